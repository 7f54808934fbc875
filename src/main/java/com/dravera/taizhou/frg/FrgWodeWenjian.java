/*
 * Lists downloaded files from the saved download records without contacting a server. loaddata
 * turns off pull-to-refresh and loading more, keeps each record whose local file exists and is at
 * least endPosition bytes long, and sets the kept records as the adapter once.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaWodeWenjian;
import com.dravera.taizhou.model.ModelFile;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.widget.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的文件：附件详情里下载完的文件
 */
public class FrgWodeWenjian extends BaseFrg {
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_skht_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
    }

    public void loaddata() {
        // The list comes from local records, so there is no further page to fetch.
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        // 记录里也有暂停的下载：只列出本地文件已下载完的
        List<ModelFile> mModelFiles = new ArrayList<ModelFile>();
        for (ModelFile mModelFile : F.getModelFileList()) {
            File f = AdaWodeWenjian.localFile(mModelFile);
            // Example: a record with endPosition 1000 and a 600-byte local file is left out, while
            // a file of 1000 bytes or more is listed. A missing file fails exists() and is left
            // out.
            if (f.exists() && f.length() >= mModelFile.endPosition) {
                mModelFiles.add(mModelFile);
            }
        }
        mAbPullListView.setAdapter(new AdaWodeWenjian(getContext(), mModelFiles));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我的文件");
    }
}
