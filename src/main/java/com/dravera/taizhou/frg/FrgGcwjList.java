/*
 * Browses a project's files as a folder tree held in memory. One request fetches every row for the
 * TaskGroupId, and getData keeps just the rows whose _parentId matches the folder being shown. The
 * open folder is the field id, with 0 as the root; message 0 sets it from obj, while goBack and
 * the back key move it to the parent recorded on the folder's own row. Creating a folder,
 * uploading a picked file or deleting (message 1) each post a request, and each success reloads
 * the full list and redraws the open folder. Upload progress arrives as message 220 and drives a
 * horizontal progress dialog.
 */
package com.dravera.taizhou.frg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.landetia.util.AbDateUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaFile;
import com.dravera.taizhou.model.ModelgchwjList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.jone.SDCard.DataFile;
import com.jone.SDCard.MainActivity;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class FrgGcwjList extends BaseFrg {
    public AbPullListView mAbPullListView;
    /**
     * Flat list of every row from the last fetch; getData and goBack both scan it, so it must be
     * loaded before either runs.
     */
    public ModelgchwjList mModelgchwjList;
    public String TaskGroupId;
    public ProgressDialog mProgressDialog;

    @Override
    protected void create(Bundle savedInstanceState) {
        TaskGroupId = getActivity().getIntent().getStringExtra("TaskGroupId");
        setContentView(R.layout.frg_gcwj_list);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                // obj carries the folder id as text; the list is replaced with that folder's
                // children.
                id = Integer.valueOf(obj.toString());
                mAbPullListView.getmAdapter().clear();
                mAbPullListView.getmAdapter().AddAll(getData(id));
                break;
            case 220:
                // The value is set against the maximum of 100 given to the dialog in findVMethod.
                mProgressDialog.setProgress(Integer.valueOf(obj.toString()));
                break;
            case 1:
                // obj is sent as idSet; the list is reloaded only once the delete succeeds.
                loadUrlPost(F.METHOD_DELETE, "idSet", obj.toString(), "mode", "0");
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        // The dialog is built once and reused for every upload; onActivityResult shows it and the
        // upload success branch dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置风格为水平进度条
        mProgressDialog.setMessage("文件上传...");
        mProgressDialog.setMax(100);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        // Both pull gestures are off because all rows arrive in a single request.
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public void loaddata() {
        loadUrlPost(
                F.METHOD_GETDESRECEIVEJSON,
                "taskGroupId", TaskGroupId
        );
    }

    @Override
    public void onSuccess(String url, String result) {
        if (url.equals(F.METHOD_GETDESRECEIVEJSON)) {
            mModelgchwjList = F
                    .json2Model(result, ModelgchwjList.class);
            // The first fetch has no adapter yet, so one is created for the root; later fetches
            // after an upload, create or delete keep the adapter and redraw the folder currently
            // open.
            if (mAbPullListView.getmAdapter() != null) {
                mAbPullListView.getmAdapter().clear();
                mAbPullListView.getmAdapter().AddAll(getData(id));
            } else {
                mAbPullListView.setAdapter(new AdaFile(getContext(), getData(0)));
            }

        } else if (url.equals(F.METHOD_UPLOAD)) {
            mProgressDialog.dismiss();
            loadUrlPost(F.METHOD_GETDESRECEIVEJSON, "taskGroupId", TaskGroupId);
            Helper.toast("文件上传成功", getContext());
        } else if (url.equals(F.METHOD_TASKCREATEFOLDER)) {
            loadUrlPost(F.METHOD_GETDESRECEIVEJSON, "taskGroupId", TaskGroupId);
            Helper.toast("文件夹创建成功", getContext());
        } else if (url.equals(F.METHOD_DELETE)) {
            loadUrlPost(F.METHOD_GETDESRECEIVEJSON, "taskGroupId", TaskGroupId);
            Helper.toast("删除成功", getContext());
        }
    }

    public void goBack() {
        // Finds the open folder's row and moves id to its parent. Opening folder 12 whose
        // _parentId is 5 and going back shows folder 5's children. If no row matches, id stays
        // unchanged.
        for (ModelgchwjList.RowsBean item : mModelgchwjList.rows) {
            if (id == item.AttachID) {
                id = item._parentId;
                break;
            }
        }
        mAbPullListView.getmAdapter().clear();
        mAbPullListView.getmAdapter().AddAll(getData(id));
    }

    /**
     * Keeps response order while filtering, and as a side effect shows the back button only when
     * the requested folder is not the root.
     */
    public List<ModelgchwjList.RowsBean> getData(int _parentId) {
        List<ModelgchwjList.RowsBean> mRowsBeans = new ArrayList<>();
        for (ModelgchwjList.RowsBean item : mModelgchwjList.rows) {
            if (_parentId == item._parentId) {
                mRowsBeans.add(item);
            }
        }
        if (_parentId != 0) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        return mRowsBeans;
    }


    /**
     * Folder currently open, 0 for the root; it is sent as parentID on upload and as
     * AttachParentID on folder creation, so new items land in the open folder.
     */
    public int id = 0;
    public ImageView backBtn;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back climbs one folder only below the root; at the root the key falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && id != 0) {
            goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    public DataFile file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is uploaded and the dialog is not shown.
        if (data != null) {
            file = (DataFile) data.getSerializableExtra("data");
            // The whole file is sent as chunk 0 of 1, tied to the open folder and project and
            // stamped with the current time; progress is shown through the dialog opened right
            // after.
            loadUrlPostNoShow(F.METHOD_UPLOAD,
                    "file", file.getmFile(),
                    "name", file.getFileName(),
                    "chunk", "0",
                    "chunks", "1",
                    "parentID", id,
                    "refID", TaskGroupId,
                    "refTable", F.refTable_DesReceive,
                    "fileID", file.getFileId(),
                    "mode", "0",
                    "lastModifiedTime", AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss")
            );
            mProgressDialog.show();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("工程文件");
        mHeadlayout.setRightBacgroud(R.drawable.add_dt);
        mHeadlayout.setRight2Bacgroud(R.drawable.upload);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The typed text becomes the folder name; AttchId 0 and the open folder id are
                // sent with it.
                final EditText mEditText = new EditText(getContext());
                new AlertDialog.Builder(getContext()).setTitle("请输入文件夹名")
                        .setView(mEditText)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadUrlPost(F.METHOD_TASKCREATEFOLDER,
                                        "AttchId", 0,
                                        "AttachRefID", TaskGroupId,
                                        "AttachRefTable", F.refTable_DesReceive,
                                        "AttachName", mEditText.getText().toString(),
                                        "AttachParentID", id);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        mHeadlayout.setRight2Onclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // onActivityResult does not check this request code; any result that carries data
                // is treated as a picked file.
                startActivityForResult(new Intent(getContext(), MainActivity.class), 1);
            }
        });
    }
}
