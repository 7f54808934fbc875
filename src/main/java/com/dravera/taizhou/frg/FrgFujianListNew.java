/*
 * Edits a form's attachments. The list passed in as "mModelWenjianUploads" is copied and shown
 * with no paging and no pull refresh. The upload button opens MainActivity to pick a file, and the
 * picked DataFile is uploaded to METHOD_UPLOAD. The reply becomes a row: it is appended to
 * mModelWenjianUploads, which the adapter shares, then the adapter is refreshed and the row is
 * sent to the screen named by "from" as message 102. Message 103 from the adapter is forwarded to
 * that same screen.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaFujianListNew;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.jone.SDCard.DataFile;
import com.jone.SDCard.MainActivity;
import com.landetia.util.AbDateUtil;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单的附件（可上传、长按删除）：上传成功的附件发 102 给 from，删除的发 103
 */
public class FrgFujianListNew extends BaseFrg {
    public AbPullListView mAbPullListView;
    public String refTable, from;
    public ArrayList<ModelFjList.RowsBean> mModelWenjianUploads = new ArrayList<ModelFjList.RowsBean>();
    public AdaFujianListNew mAdaFujianListNew;

    @SuppressWarnings("unchecked")
    @Override
    protected void create(Bundle savedInstanceState) {
        refTable = getActivity().getIntent().getStringExtra("refTable");
        // from is the name Frame.HANDLES.sentAll uses to reach the form for both 102 and 103.
        from = getActivity().getIntent().getStringExtra("from");
        // 复制一份：打开它的表单自己按 102/103 增删它的附件
        List<ModelFjList.RowsBean> list = (List<ModelFjList.RowsBean>) getActivity().getIntent().getSerializableExtra("mModelWenjianUploads");
        if (list != null) {
            mModelWenjianUploads.addAll(list);
        }
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 103:
                // 列表里的行已由 AdaFujianListNew 删掉
                Frame.HANDLES.sentAll(from, 103, obj);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    public void loaddata() {
        // Rows only come from the copied list and from uploads, so pull loading and pull
        // refreshing are both turned off.
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        // The adapter holds the same list object, so adding to mModelWenjianUploads and calling
        // notifyDataSetChanged is enough to show a new row.
        mAdaFujianListNew = new AdaFujianListNew(getContext(), mModelWenjianUploads, refTable);
        mAbPullListView.setAdapter(mAdaFujianListNew);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled whenever data is present, whatever requestCode and resultCode are.
        if (data != null) {
            DataFile file = (DataFile) data.getSerializableExtra("data");
            // 整个文件一块上传，保存表单时再绑定到记录
            loadUrlPost(F.METHOD_UPLOAD,
                    "file", file.getmFile(),
                    "name", file.getFileName(),
                    "chunk", "0",
                    "chunks", "1",
                    "refTable", refTable,
                    "fileID", file.getFileId(),
                    "mode", "0",
                    "lastModifiedTime", AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void onSuccess(String method, String json) {
        if (method.equals(F.METHOD_UPLOAD)) {
            // The upload reply is read as one attachment row.
            ModelFjList.RowsBean mRowsBean = new Gson().fromJson(json, ModelFjList.RowsBean.class);
            mModelWenjianUploads.add(mRowsBean);
            mAdaFujianListNew.notifyDataSetChanged();
            // The same row object sits in this list and is also sent to the form.
            Frame.HANDLES.sentAll(from, 102, mRowsBean);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("附件");
        mHeadlayout.setRText("上传");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1. The picked file comes back through onActivityResult.
                startActivityForResult(new Intent(getContext(), MainActivity.class), 1);
            }
        });
    }
}
