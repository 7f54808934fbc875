package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXzRenyuan;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员: the whole directory with a check box per person. "id" holds the EmpIDs already chosen
 * ("12,34,"), which start ticked; "确定" sends the ticked people to the screen named by "from" as
 * message 101 and closes.
 */
public class FrgXzRenyuan extends BaseFrg {

    public AbPullListView mAbPullListView;

    public String ids;
    public String from;
    public List<ModelEmploee.RowsBean> mBaseEmployeeBeans = new ArrayList<ModelEmploee.RowsBean>();

    @Override
    protected void create(Bundle savedInstanceState) {
        // ids is null when the caller passes none, and then nobody starts ticked.
        ids = getActivity().getIntent().getStringExtra("id");
        from = getActivity().getIntent().getStringExtra("from");
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        // Refresh and paging are turned off because the whole directory arrives in one request.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);
    }

    public void loaddata() {
        // Page 1 with Integer.MAX_VALUE rows asks for everyone at once.
        loadUrlPost(F.METHOD_ALLLIST, "page", "1", "rows", Integer.MAX_VALUE);
    }

    @Override
    public void onSuccess(String method, String json) {
        ModelEmploee mModelEmploee = new Gson().fromJson(json, ModelEmploee.class);
        mBaseEmployeeBeans = mModelEmploee.rows;
        // The ids string is "EmpID," repeated, so a leading comma makes every entry ",EmpID,".
        String checked = "," + (ids == null ? "" : ids);
        for (ModelEmploee.RowsBean item : mBaseEmployeeBeans) {
            // With ids "12,34," the string is ",12,34,". EmpID 3 looks for ",3,", so it does not
            // match inside 34.
            item.isChecked = checked.contains("," + item.EmpID + ",");
        }
        mAbPullListView.setAdapter(new AdaXzRenyuan(getContext(), mBaseEmployeeBeans));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择人员");
        mHeadlayout.setRText("确定");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Until the directory arrives the list is empty, so only the toast shows.
                List<ModelEmploee.RowsBean> list = new ArrayList<ModelEmploee.RowsBean>();
                for (ModelEmploee.RowsBean item : mBaseEmployeeBeans) {
                    if (item.isChecked) {
                        list.add(item);
                    }
                }
                // The receivers drop the last character of the joined names, so an empty choice
                // is not sent.
                if (list.isEmpty()) {
                    Helper.toast("请选择人员", getContext());
                    return;
                }
                // The receiver casts the message to List<ModelEmploee.RowsBean>, as FrgXieyoujian
                // does for 101.
                Frame.HANDLES.sentAll(from, 101, list);
                finish();
            }
        });
    }
}
