/*
 * Shows one project's details in three tabs hosted as child fragments, plus workflow buttons when
 * opened from a to-do row. The intent gives either an "id" string or a serialized "item" RowsBean,
 * and the row's FlowRefID replaces id. With a row, loaddata posts F.METHOD_FLOWWIDGET tagged "_JD"
 * to decide which bottom buttons stay, and GETs project child info tagged "info", which fills
 * mModelXmxxDetail for tabs 1 and 2. Each bottom button opens DialogSub after setting an _action
 * on the row. A message 300 carrying ModelAddPub is posted to F.METHOD_FLOWWIDGET, and its success
 * toasts, tells FrgXmbd to reload with action 0, and closes the screen.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.view.CallBackOnly;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.DialogSub;
import com.dravera.taizhou.item.ShenpjinduPop;
import com.dravera.taizhou.model.ModeXmAdd;
import com.dravera.taizhou.model.ModelAddPub;
import com.dravera.taizhou.model.ModelJDInfo;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelXmxxDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

//项目信息head
public class FrgXmxxDetail extends BaseFrg {

    public TextView mTextView_1;
    public ImageView mImageView_shoujian;
    public TextView mTextView_2;
    public ImageView mImageView_fajian;
    public TextView mTextView_3;
    public ImageView mImageView_caogao;

    public LinearLayout mLinearLayout_content, mLinearLayout_bottom;

    public FrgXmxxDetail1 mFrgXmxxDetail1;
    public FrgXmxxDetail2 mFrgXmxxDetail2;
    public FrgXmxxDetail3 mFrgXmxxDetail3;
    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        //项目信息进入方式
        // 1.id
        // 2.待办对象
        id = getActivity().getIntent().getStringExtra("id");
        // When "item" is present, id becomes the row's FlowRefID as text; for example, FlowRefID
        // 42 gives "42".
        mRowsBean = (ModelXmBdList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        if (mRowsBean != null) {
            id = mRowsBean.FlowRefID + "";
        }
        // The layout must exist before initView looks up views, and initView must run before
        // loaddata, which uses mFrgXmxxDetail1 and mLinearLayout_bottom.
        setContentView(R.layout.frg_xmxx_detail);
        initView();
        loaddata();
    }


    @Override
    public void disposeMsg(int action, Object valueAction) {
        //表示提交
        switch (action){
            // valueAction must be a ModelAddPub. Its flow fields are copied into ModeXmAdd, and
            // FatherProjID and _guid come from mModelXmxxDetail, so the "info" response must
            // already have arrived.
            case 300:
                ModelAddPub mModelAddPub = (ModelAddPub)valueAction;
                ModeXmAdd mModeXmAdd = new ModeXmAdd();
                mModeXmAdd._refID = mModelAddPub._refID;
                mModeXmAdd._refTable = mModelAddPub._refTable;
                mModeXmAdd._flowNodeID = mModelAddPub._flowNodeID;
                mModeXmAdd._action = mModelAddPub._action;
                mModeXmAdd._flowMultiSignID = mModelAddPub._flowMultiSignID;
                mModeXmAdd._note = mModelAddPub._note;
                mModeXmAdd._nextNodeID = mModelAddPub._nextNodeID;
                mModeXmAdd._nextEmpIDs = mModelAddPub._nextEmpIDs;
                mModeXmAdd.FatherProjID = mModelXmxxDetail.model.Id;
                mModeXmAdd._guid =mModelXmxxDetail.Guid ;

                // onSuccess matches this result by a url equal to F.METHOD_FLOWWIDGET, unlike the
                // "_JD" tagged load.
                loadUrlPost(F.METHOD_FLOWWIDGET, "_guid", mModelXmxxDetail.Guid, "FatherProjID", mModeXmAdd.FatherProjID,
                        "_refID", mModeXmAdd._refID, "_refTable", mModeXmAdd._refTable,
                        "_flowNodeID", mModeXmAdd._flowNodeID, "_action", mModeXmAdd._action, "_flowMultiSignID", mModeXmAdd._flowMultiSignID,
                        "_nextNodeID", mModeXmAdd._nextNodeID, "_nextEmpIDs", mModeXmAdd._nextEmpIDs, "_note", mModeXmAdd._note, "_processor", mModeXmAdd._processor);

                break;

        }
    }

    private void initView() {
        findVMethod();

    }

    private void findVMethod() {

        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mImageView_caogao = (ImageView) findViewById(R.id.mImageView_caogao);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);

        mTextView_tijiao = (TextView) findViewById(R.id.mTextView_tijiao);
        mTextView_back = (TextView) findViewById(R.id.mTextView_back);
        mTextView_yj = (TextView) findViewById(R.id.mTextView_yj);
        mTextView_fj = (TextView) findViewById(R.id.mTextView_fj);
        mTextView_finishi = (TextView) findViewById(R.id.mTextView_finishi);
        mTextView_hr = (TextView) findViewById(R.id.mTextView_hr);
        mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);

        // From a to-do row, tabs 1 and 2 get an empty id and receive their data through
        // setmModelXmxxDetail after "info". Otherwise they get id directly. Tab 3 always takes 1,
        // id and the project table.
        if(mRowsBean!=null){
            mFrgXmxxDetail1 = new FrgXmxxDetail1("");
            mFrgXmxxDetail2 = new FrgXmxxDetail2("");
        }else {
            mFrgXmxxDetail1 = new FrgXmxxDetail1(id);
            mFrgXmxxDetail2 = new FrgXmxxDetail2(id);
        }

        mFrgXmxxDetail3 = new FrgXmxxDetail3(1, id, "", F.refTable_Project);
        mTextView_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeState(mTextView_1, mImageView_shoujian);
                chageFrgment(mFrgXmxxDetail1);
            }
        });
        mTextView_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeState(mTextView_2, mImageView_fajian);
                chageFrgment(mFrgXmxxDetail2);
            }
        });
        mTextView_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeState(mTextView_3, mImageView_caogao);
                chageFrgment(mFrgXmxxDetail3);
            }
        });
        // The six bottom buttons share this fragment's onClick, which switches on the view id.
        mTextView_tijiao.setOnClickListener(this);
        mTextView_back.setOnClickListener(this);
        mTextView_yj.setOnClickListener(this);
        mTextView_fj.setOnClickListener(this);
        mTextView_finishi.setOnClickListener(this);
        mTextView_hr.setOnClickListener(this);
    }

    /**
     * All three tabs are reset before the given one is highlighted. Unlike FrgXmbd, nothing is
     * reloaded here.
     */
    public void changeState(TextView mTextView, ImageView mImageView) {
        mTextView_1.setTextColor(getResources().getColor(R.color.black));
        mTextView_2.setTextColor(getResources().getColor(R.color.black));
        mTextView_3.setTextColor(getResources().getColor(R.color.black));

        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);
        mImageView_caogao.setVisibility(View.GONE);


        mTextView.setTextColor(getResources().getColor(R.color.A));
        mImageView.setVisibility(View.VISIBLE);

    }

    /**
     * replace keeps a single tab fragment in mLinearLayout_content. The same three instances are
     * reused on every tap.
     */
    public void chageFrgment(Fragment toFrgment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.mLinearLayout_content, toFrgment);
        ft.commit();

    }


    //==========底部按钮===========
    public TextView mTextView_tijiao;
    public TextView mTextView_back;
    public TextView mTextView_yj;
    public TextView mTextView_fj;
    public TextView mTextView_finishi;
    public TextView mTextView_hr;

    public ModelXmBdList.RowsBean mRowsBean;
    public String id;
    @Override
    public void onSuccess(String url, String result) {

        // url here is the tag given to each load: "_JD" for button state, "info" for the project
        // detail, and the bare method for a submit.
        if (url.equals(F.METHOD_FLOWWIDGET + "_JD")) {
            //按钮初始化
            ModelJDInfo mModelJDInfo = F.json2Model(result,ModelJDInfo.class);
            // IsFinished hides the whole bottom bar. Each action count of 0 or less hides its own
            // button; for example, BackAction 0 hides mTextView_back, while NextAction 2 keeps
            // mTextView_tijiao. IsNew hides mTextView_yj.
            if (mModelJDInfo.IsFinished) {
                mLinearLayout_bottom.setVisibility(View.GONE);
            }
            if (mModelJDInfo.NextAction <= 0) {
                mTextView_tijiao.setVisibility(View.GONE);
            }
            if (mModelJDInfo.BackAction <= 0) {
                mTextView_back.setVisibility(View.GONE);
            }
            if (mModelJDInfo.IsNew) {
                mTextView_yj.setVisibility(View.GONE);
            }
            if (mModelJDInfo.RejectAction <= 0) {
                mTextView_fj.setVisibility(View.GONE);
            }
            if (mModelJDInfo.FinishAction <= 0) {
                mTextView_finishi.setVisibility(View.GONE);
            }

            if (mModelJDInfo.ChangeAction <= 0) {
                mTextView_hr.setVisibility(View.GONE);
            }

        } //提交
        else if (url.equals(F.METHOD_FLOWWIDGET)) {
            Helper.toast("处理成功", getContext());
            // 刷新待办列表
            Frame.HANDLES.sentAll("FrgXmbd", 0, null);
            // The screen closes only after the broadcast has been sent, and only on a successful
            // submit.
            finish();
        }else if (url.equals("info")) {
            // The parsed detail is shared with tabs 1 and 2 below and read later by message 300.
            mModelXmxxDetail = F.json2Model(result,ModelXmxxDetail.class);
            //直接赋值为节点编号
            mModelXmxxDetail.firstChildId = "" + mRowsBean.FlowRefID;
            // mRowsBean is non-null here, because "info" is requested only when a row exists.
            mFrgXmxxDetail1.setmModelXmxxDetail(mModelXmxxDetail);
            mFrgXmxxDetail2.setmModelXmxxDetail(mModelXmxxDetail);
        }

    }

    public ModelXmxxDetail mModelXmxxDetail;

    /**
     * Tab 1 is attached without a changeState call, so its highlight comes from the layout's
     * starting look.
     */
    public void loaddata() {
        //默认显示第一页
        chageFrgment(mFrgXmxxDetail1);
        //如果是待办
        if (mRowsBean != null) {
            //显示底部按钮
            mLinearLayout_bottom.setVisibility(View.VISIBLE);

            // This and the "info" request are both in flight with no fixed order of responses. The
            // second argument is the tag that onSuccess sees as url.
            loadPost(F.METHOD_FLOWWIDGET, F.METHOD_FLOWWIDGET + "_JD", "_refID",
                    mRowsBean.FlowRefID, "_refTable", mRowsBean.FlowRefTable, "_flowNodeID",
                    mRowsBean.FlowNodeID, "_action", "load", "_flowMultiSignID",
                    mRowsBean.FlowMultiSignID);
            // The FlowRefID is appended to the method path; for example, 42 gives
            // F.METHOD_PROJCHILDINFO + "42", tagged "info".
            loadGet(F.METHOD_PROJCHILDINFO + mRowsBean.FlowRefID, "info");

        }

    }

    /**
     * Each button opens a centered DialogSub. In the callback it writes a "load_*" _action onto
     * mRowsBean before handing the row over, so mRowsBean must be non-null here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTextView_tijiao:
                final View nextView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), nextView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        // _action is set before DialogSub.set so that the dialog receives the row
                        // with this action.
                        mRowsBean._action = "load_next";
                        ((DialogSub) nextView.getTag()).set(dialog, "提交", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
            case R.id.mTextView_back:
                final View backView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), backView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        mRowsBean._action = "load_back";
                        ((DialogSub) backView.getTag()).set(dialog, "回退", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
            case R.id.mTextView_yj:
                final View transferView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), transferView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        mRowsBean._action = "load_transfer";
                        ((DialogSub) transferView.getTag()).set(dialog, "工作移交", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
            case R.id.mTextView_fj:
                final View rejectView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), rejectView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        // Reject and finish hand the row to setNoLoad, while submit, back,
                        // transfer and change use set.
                        mRowsBean._action = "load_reject";
                        ((DialogSub) rejectView.getTag()).setNoLoad(dialog, "直接否决", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
            case R.id.mTextView_finishi:
                final View finishView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), finishView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        mRowsBean._action = "load_finish";
                        ((DialogSub) finishView.getTag()).setNoLoad(dialog, "直接完成", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
            case R.id.mTextView_hr:
                final View changeView = DialogSub.getView(getContext(), null);
                com.landetia.F.showCenterDialog(getContext(), changeView, new CallBackOnly() {

                    @Override
                    public void goReturnDo(Dialog dialog) {
                        mRowsBean._action = "load_change";
                        ((DialogSub) changeView.getTag()).set(dialog, "换人处理", mRowsBean,
                                "FrgXmxxDetail", null, "");
                    }
                });
                break;
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("项目信息");
        // The more button exists only for a to-do row. It opens ShenpjinduPop in a bottom dialog
        // with that row.
        if(mRowsBean!=null) {
            mHeadlayout.setRightBacgroud(R.drawable.more);
            mHeadlayout.setRightOnclicker(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    final View view = ShenpjinduPop.getView(getContext(), null);
                    com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {

                        @Override
                        public void goReturnDo(Dialog dialog) {
                            ((ShenpjinduPop) view.getTag()).set(dialog, mRowsBean);
                        }
                    });
                }
            });
        }

    }
}
