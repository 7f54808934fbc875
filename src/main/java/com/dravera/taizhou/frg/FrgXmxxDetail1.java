/*
 * Shows the basic-information page of one project. create reads the id argument, and loaddata
 * requests the project detail tagged "info". onSuccess parses that reply into mModelXmxxDetail and
 * setData fills the text views; setmModelXmxxDetail is a second way in that fills them from a
 * detail the caller supplies. setData also posts a request for the project's attachments, and
 * onSuccess turns that reply into a count. Coded fields such as manager, type and department are
 * looked up in the lists held by F.mModelUsreLogin, so that data must be loaded before setData
 * runs.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelXmxxDetail;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

/**
 * 项目信息>基础信息
 * 
 * 
 */
public class FrgXmxxDetail1 extends BaseFrg
{

    /**
     * Set either by the "info" reply or through setmModelXmxxDetail; the attachment click and
     * every step of setData read it.
     */
    public ModelXmxxDetail mModelXmxxDetail;
    public String          id;

    /**
     * Order matters: the layout must be inflated and the views bound by initView before loaddata
     * runs, because setData writes straight into those views.
     */
    @Override
    protected void create(Bundle savedInstanceState)
    {
        id = getArguments().getString("id");
        setContentView(R.layout.frg_xmxx_detail_1);
        initView();
        loaddata();
    }

    /**
     * Fills the views at once, so call it only after create has bound them. It also starts the
     * attachment-count request, because setData sends it.
     */
    public void setmModelXmxxDetail(ModelXmxxDetail mModelXmxxDetail)
    {
        this.mModelXmxxDetail = mModelXmxxDetail;
        setData();
    }

    /**
     * Empty constructor used when the system re-creates the fragment; the id then comes from the
     * restored arguments.
     */
    public FrgXmxxDetail1()
    {
    }

    /**
     * Puts the id in the arguments Bundle as well as the field, because create reads it from there
     * and that Bundle outlives re-creation of the fragment.
     */
    public FrgXmxxDetail1(String id)
    {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    private void initView()
    {
        this.findVMethod();
    }

    private void findVMethod()
    {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_code = (TextView) findViewById(R.id.mTextView_code);

        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
        mTextView_4 = (TextView) findViewById(R.id.mTextView_4);
        mTextView_5 = (TextView) findViewById(R.id.mTextView_5);
        mTextView_6 = (TextView) findViewById(R.id.mTextView_6);
        mTextView_7 = (TextView) findViewById(R.id.mTextView_7);
        mTextView_8 = (TextView) findViewById(R.id.mTextView_8);
        mTextView_9 = (TextView) findViewById(R.id.mTextView_9);
        mTextView_10 = (TextView) findViewById(R.id.mTextView_10);
        mTextView_11 = (TextView) findViewById(R.id.mTextView_11);
        mTextView_12 = (TextView) findViewById(R.id.mTextView_12);

        mTextView_13 = (TextView) findViewById(R.id.mTextView_13);
        mTextView_14 = (TextView) findViewById(R.id.mTextView_14);
        mTextView_15 = (TextView) findViewById(R.id.mTextView_15);
        mTextView_16 = (TextView) findViewById(R.id.mTextView_16);
        mTextView_17 = (TextView) findViewById(R.id.mTextView_17);
        mTextView_18 = (TextView) findViewById(R.id.mTextView_18);
        mTextView_19 = (TextView) findViewById(R.id.mTextView_19);

        mTextView_20 = (TextView) findViewById(R.id.mTextView_20);
        mTextView_21 = (TextView) findViewById(R.id.mTextView_21);
        mTextView_22 = (TextView) findViewById(R.id.mTextView_22);
        mTextView_23 = (TextView) findViewById(R.id.mTextView_23);

        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);

        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Uses mModelXmxxDetail when tapped, so a tap before any detail has loaded does
                // nothing.
                if (mModelXmxxDetail != null)
                {
                    // Opens the attachment list with the same firstChildId and refTable that
                    // setData sends for the count, so the list matches the number shown.
                    Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", mModelXmxxDetail.firstChildId, "refTable", F.refTable_Project);
                }
            }
        });
    }

    public LinearLayout mLinearLayout_fj;
    public TextView mTextView_title, mTextView_code;
    public TextView mTextView_1, mTextView_2, mTextView_3, mTextView_4, mTextView_5, mTextView_6, mTextView_7, mTextView_8, mTextView_9, mTextView_10, mTextView_11, mTextView_12;
    public TextView mTextView_13, mTextView_14, mTextView_15, mTextView_16, mTextView_17, mTextView_18, mTextView_19;
    public TextView mTextView_20, mTextView_21, mTextView_22, mTextView_23;
    public TextView mTextView_count;

    /**
     * Precondition: mModelXmxxDetail and its model are non-null and the views are bound.
     */
    public void setData()
    {
        // Requests the attachment list; onSuccess uses its reply to set mTextView_count.
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", mModelXmxxDetail.firstChildId, "refTable", F.refTable_Project);

        mTextView_title.setText(mModelXmxxDetail.model.ProjName);
        mTextView_code.setText(mModelXmxxDetail.model.ProjNumber);

        // 项目经理
        mTextView_1.setText(mModelXmxxDetail.model.ProjEmpName);
        // Shows the name carried in the detail first, then replaces it with the name from the
        // employee list when an EmpID equals ProjEmpId. With no match the detail's own name stays.
        for (ModelUsreLogin.BaseEmployeeBean mBaseDataBean : F.mModelUsreLogin.BaseEmployee)
        {
            if (mBaseDataBean.EmpID == mModelXmxxDetail.model.ProjEmpId)
            {
                mTextView_1.setText(mBaseDataBean.EmpName);
                break;
            }
        }

        // 项目类型
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            // Each of these lookups scans BaseData for a BaseID equal to one coded field and stops
            // at the first hit. With no hit the view keeps whatever text it already had, which may
            // be left from an earlier setData call.
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ProjTypeID)
            {
                mTextView_2.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 项目分类
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ProjPropertyID)
            {
                mTextView_3.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 设备电压等级
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ProjVoltID)
            {
                mTextView_4.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 电压等级
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ColAttType2)
            {
                mTextView_5.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 设备区域
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ColAttType4)
            {
                mTextView_6.setText(mBaseDataBean.BaseName);
                break;
            }
        }

        mTextView_7.setText(mModelXmxxDetail.model.TaskBasisName);
        mTextView_8.setText(mModelXmxxDetail.model.TaskBasisNumber);
        mTextView_9.setText(mModelXmxxDetail.model.CustName);
        mTextView_10.setText(mModelXmxxDetail.model.CustLinkMan);
        mTextView_11.setText(mModelXmxxDetail.model.CustLinkTel);
        mTextView_12.setText(mModelXmxxDetail.model.CustLinkWeb);

        // 任务来源
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ProjTaskSource)
            {
                mTextView_13.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 项目所属部门
        for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
        {
            if (mBaseDataBean.BaseID == mModelXmxxDetail.model.ProjDepId)
            {
                mTextView_14.setText(mBaseDataBean.BaseName);
                break;
            }
        }
        // 参与部门，逗号分隔的ID转为名称
        String deps = "";
        // Turns comma-separated department ids into names by matching each id against BaseID as
        // text. Ids with no match are dropped, and every match adds its name plus a comma, so
        // "12,34" with both found gives "A,B," with a trailing comma. An empty string splits into
        // one empty id that never matches, so deps stays empty.
        String[] ids = mModelXmxxDetail.model.ProjJoinDepIds.split(",");
        for (int i = 0, leng = ids.length; i < leng; i++)
        {
            for (ModelUsreLogin.BaseDataBean mBaseDataBean : F.mModelUsreLogin.BaseData)
            {
                if (("" + mBaseDataBean.BaseID).equals(ids[i]))
                {
                    deps += mBaseDataBean.BaseName + ",";
                    break;
                }
            }
        }
        mTextView_15.setText(deps);

        mTextView_16.setText(mModelXmxxDetail.model.CreatorEmpName);
        mTextView_17.setText(UtilDate.changeTime(mModelXmxxDetail.model.DateCreate));
        mTextView_18.setText(UtilDate.changeTime(mModelXmxxDetail.model.DatePlanStart));
        mTextView_19.setText(UtilDate.changeTime(mModelXmxxDetail.model.DatePlanFinish));

        mTextView_20.setText(mModelXmxxDetail.model.ProjTaskContent);
        mTextView_21.setText(mModelXmxxDetail.model.ProjFeeSource);
        mTextView_22.setText(mModelXmxxDetail.model.ProjDemand);
        mTextView_23.setText(mModelXmxxDetail.model.ProjNoteOther);
    }

    @Override
    public void onSuccess(String methodName, String content)
    {
        // The "info" tag is the one loadGet passes in loaddata. setData then sends the attachment
        // request, whose reply comes back under F.METHOD_GETATTACHFILES.
        if (methodName.equals("info"))// 加载数据
        {
            mModelXmxxDetail = F.json2Model(content, ModelXmxxDetail.class);
            setData();
        }
        else if (methodName.equals(F.METHOD_GETATTACHFILES))
        {
            ModelFjList mModelFjList = F.json2Model(content, ModelFjList.class);
            // The count is the number of rows in this reply, shown as text.
            mTextView_count.setText(mModelFjList.rows.size() + "");
        }
    }

    public void loaddata()
    {
        // With no id nothing is requested, and the page stays empty unless setmModelXmxxDetail
        // supplies a detail.
        if (!TextUtils.isEmpty(id))
        {
            // The project id is appended to a fixed query string, and the reply is tagged "info"
            // for onSuccess.
            loadGet(F.METHOD_PROJECTEDITINFO + id + "&divid=769807111127731&iframeID=612448111123671&loadingType=datagrid&dgID=OaNewGrid&_=1481512287754", "info");
        }
    }
}
