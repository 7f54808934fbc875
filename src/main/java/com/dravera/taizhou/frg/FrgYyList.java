/*
 * Shows a paged request list loaded from F.METHOD_OASTAMPUSE, with two tabs that set flag to "1"
 * or "2". loaddata attaches an empty adapter, sets a page size of 200 and makes the first request
 * with flag. Each response becomes a new AdaYyList, and its permission string decides whether the
 * header buttons stay visible. A tab click sets flag, and changeState re-issues the request for
 * that tab; a what 500 keyword search keeps the current flag, and what 0 calls pullLoad. The
 * header has a filter button that opens the shared search screen and an add button that opens an
 * AddYybd bottom dialog.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.landetia.view.CallBackOnly;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaYyList;
import com.dravera.taizhou.item.AddYybd;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelYyList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

/**
 * 用印申请列表
 */
public class FrgYyList extends BaseFrg {
 

    public AbPullListView mAbPullListView;
    public TextView mTextView_shoujian, mTextView_fajian;
    public ImageView mImageView_shoujian, mImageView_fajian;
public String flag="1";//当前选中的标签，作为请求参数 flag 发送



    @Override
    protected void create(Bundle savedInstanceState) {
        // Same layout as the car-use list; the two tab views are looked up in findVMethod.
        setContentView(R.layout.frg_xmsjjhs_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();

    }


    private void findVMethod() {
        mAbPullListView=(AbPullListView)findViewById(R.id.mAbPullListView);
        mTextView_shoujian = (TextView) findViewById(R.id.mTextView_shoujian);
        mImageView_shoujian = (ImageView) findViewById(R.id.mImageView_shoujian);
        mTextView_fajian = (TextView) findViewById(R.id.mTextView_fajian);
        mImageView_fajian = (ImageView) findViewById(R.id.mImageView_fajian);

        mTextView_shoujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is set before changeState because changeState reads it when rebuilding the
                // request; the same holds for the second tab.
                flag="1";
                changeState(mTextView_shoujian, mImageView_shoujian );
            }
        });
        mTextView_fajian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag="2";
                changeState(mTextView_fajian, mImageView_fajian);
            }
        });

    }

    /**
     * Resets both tabs to black with their indicators hidden and highlights the given one. It then
     * replaces the request parameters with flag alone, so an earlier keyword search is dropped.
     */
    public void changeState(TextView view, ImageView image) {

        mTextView_shoujian.setTextColor(getResources().getColor(R.color.black));
        mTextView_fajian.setTextColor(getResources().getColor(R.color.black));
        mImageView_shoujian.setVisibility(View.GONE);
        mImageView_fajian.setVisibility(View.GONE);

        view.setTextColor(getResources().getColor(R.color.A));
        image.setVisibility(View.VISIBLE);
        mAbPullListView.setPostApiLoadParams(F.METHOD_OASTAMPUSE, "flag", flag);
    }



    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {


            // Pulls the list again with whatever request parameters are current.
            case 0:
                mAbPullListView.pullLoad();
                break;

            case 500://搜索

                // One ListBean with Key "StampEmpesult" carries the keyword; Key is set after add
                // but is still serialized, because the list holds the same object until toJson
                // runs.
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Value = msg.toString();
                modelXwSearch.list.add(mListBean);
                mListBean.Key="StampEmpesult";
                // queryInfo is the model's JSON wrapped in brackets as a one-element array, and
                // flag is sent again so the search stays on the current tab.
                mAbPullListView.setPostApiLoadParams(F.METHOD_OASTAMPUSE, "queryInfo", "["+new Gson().toJson(modelXwSearch)+"]", "flag", flag);
                break;



        }

    }

    public void loaddata() {

        mAbPullListView.setAdapter(new AdaYyList(getContext(), new ArrayList<ModelYyList.RowsBean>()));

        // The page number and page size are sent as page and rows, and setPageSize sets the page
        // size to 200.
        mAbPullListView.setPageIndex_key("page");
        mAbPullListView.setPageSize_key("rows");
        mAbPullListView.setPageSize(200);
       

        // The first request carries the field's initial flag "1", matching the mTextView_shoujian
        // tab.
        mAbPullListView.setPostApiLoadParams(F.METHOD_OASTAMPUSE, "flag", flag);

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {


            @Override
            public MAdapter onSuccess(String url, String strJson) {

                // The permission string goes to the adapter currently attached; the returned
                // AdaYyList is built from this response's rows.
                ModelYyList mModelYyList = new Gson().fromJson(strJson, ModelYyList.class);
                ((AdaYyList) mAbPullListView.getmAdapter()).setPermission(mModelYyList.permission);

                // The header buttons are hidden only when permission is non-empty and contains no
                // "add"; null or empty leaves both visible.
                if (!TextUtils.isEmpty(mModelYyList.permission))
                    if (!mModelYyList.permission.contains("add")) {
                        mHeadlayout.setRightGone();
                        mHeadlayout.setRight2Gone();
                    }
                return new AdaYyList( getContext(), mModelYyList.rows);
            }
        });


    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("用印");


        mHeadlayout.setRight2Bacgroud(R.drawable.filter);
        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "from" identifies this fragment to the search screen, and "hint" sets its
                // prompt.
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgYyList", "hint", "申请理由");

            }
        });

        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog's AddYybd is read back from the view's tag and given only the
                // dialog.
                View view = AddYybd.getView(getContext(), null);
                com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {
                    @Override
                    public void goReturnDo(Dialog mDialog) {

                        ((AddYybd) view.getTag()).set(  mDialog);

                    }
                });
            }
        });

    }

}
