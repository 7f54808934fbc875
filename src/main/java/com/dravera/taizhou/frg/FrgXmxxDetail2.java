/*
 * Shows the engineering-information list of a project in a pull-to-load list. findVMethod binds
 * the list with an empty adapter and points its loader at F.METHOD_CATEGORY1 with the project id.
 * A listener then turns each JSON array reply into a fresh adapter.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.text.TextUtils;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaXmxxDetail2;
import com.dravera.taizhou.model.ModelXmGcXxList;
import com.dravera.taizhou.model.ModelXmxxDetail;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 项目信息>工程信息
 * 
 * 
 */
public class FrgXmxxDetail2 extends BaseFrg
{

    public ModelXmxxDetail mModelXmxxDetail;
    public String          id;

    @Override
    protected void create(Bundle savedInstanceState)
    {
        id = getArguments().getString("id");
        setContentView(R.layout.frg_xmxx_detail_2);
        initView();
        loaddata();
    }

    /**
     * Only stores the detail. It has an effect only if called before create, where findVMethod may
     * take the id from it.
     */
    public void setmModelXmxxDetail(ModelXmxxDetail mModelXmxxDetail)
    {
        this.mModelXmxxDetail = mModelXmxxDetail;
    }

    public FrgXmxxDetail2()
    {
    }

    public FrgXmxxDetail2(String id)
    {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void disposeMsg(int type, Object obj)
    {
    }

    private void initView()
    {
        this.findVMethod();
    }

    public AbPullListView mAbPullListView;

    private void findVMethod()
    {
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mAbPullListView.setAdapter(new AdaXmxxDetail2(getContext(), new ArrayList<ModelXmGcXxList>()));
        // The id argument wins. The detail's model Id is used only when the argument is empty and
        // a detail was set earlier; with neither, no load parameters are set here.
        if (!TextUtils.isEmpty(id))
        {
            mAbPullListView.setPostApiLoadParams(F.METHOD_CATEGORY1, "id", id);// 再添加参数
        }
        else if (mModelXmxxDetail != null)
        {
            mAbPullListView.setPostApiLoadParams(F.METHOD_CATEGORY1, "id", mModelXmxxDetail.model.Id);// 再添加参数
        }

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String methodName, String content)
            {
                // The reply is a bare JSON array, not an object with rows, so it is parsed
                // straight into an array and wrapped as a list.
                ModelXmGcXxList[] modelXmList = new Gson().fromJson(content, ModelXmGcXxList[].class);
                return new AdaXmxxDetail2(getContext(), Arrays.asList(modelXmList));
            }
        });
    }

    public void loaddata()
    {

    }
}
