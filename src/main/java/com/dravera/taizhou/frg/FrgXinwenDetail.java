/*
 * Shows the detail of a notice or a news item picked by the intent extras "id", "type" and
 * "refTable". create reads the extras, binds the views, then loaddata posts two requests: a detail
 * request whose method key depends on whether refTable is "OaNotice", and an attachment-list
 * request. onSuccess compares the returned method name with the same strings built in loaddata to
 * choose which model to parse and which views to fill, while the attachment reply is kept in
 * mModelFjList and its total shown. Tapping the attachment row opens the attachment list only
 * after that reply has arrived with a positive total.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.image.AbImageLoader;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelXwDetail;
import com.dravera.taizhou.model.ModelXwNewDetail;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;

public class FrgXinwenDetail extends BaseFrg {
    public TextView mTextView_title, mTextView_faburen, mTextView_leixing, mTextView_time, mWebView, mTextView_count;
    public String id, type, refTable;
    public LinearLayout mLinearLayout_fj;
    public ModelXwDetail mModelXwDetail;
    public ModelFjList mModelFjList;
    public MImageView mImageView;
    @Override
    protected void create(Bundle savedInstanceState) {
        // The extras are read before loaddata and setActionBar run, and both call refTable.equals,
        // so the "refTable" extra must be present.
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getStringExtra("type");
        refTable = getActivity().getIntent().getStringExtra("refTable");
        setContentView(R.layout.frg_xinwen_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_faburen = (TextView) findViewById(R.id.mTextView_faburen);
        mTextView_leixing = (TextView) findViewById(R.id.mTextView_leixing);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mWebView = (TextView) findViewById(R.id.mWebView);
        mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
        mTextView_count = (TextView) findViewById(R.id.mTextView_count);
        mImageView = (MImageView) findViewById(R.id.mImageView);

        // String concatenation turns a missing "type" extra into the text "null".
        mTextView_leixing.setText("类型：" + type);
        mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mModelFjList stays null until the attachment reply is parsed, so taps before
                // then, or with a total of zero, do nothing.
                if (mModelFjList != null && mModelFjList.total > 0) {
                    Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", id, "refTable", refTable);
                }

            }
        });
    }

    @Override
    public void onSuccess(String methodName, String content) {
        // This key must match the string passed to loadUrlPost in loaddata character for
        // character; changing one without the other leaves the reply unhandled.
        if (methodName.equals(F.METHOD_OaNotice + id)) {
            mModelXwDetail = F.json2Model(content, ModelXwDetail.class);
            mTextView_title.setText(mModelXwDetail.getModel().getTitle());
            mTextView_faburen.setText("发布人：" + mModelXwDetail.getModel().getCreatorEmpName());
            mTextView_time.setText("发布时间：" + UtilDate.changeTime(mModelXwDetail.getModel().getCreationTime(), "yyyy-MM-dd HH:mm:ss"));
            // The body arrives as HTML and is turned into styled text by Html.fromHtml; notices
            // never show an image, so the image view is hidden.
            mWebView.setText(Html.fromHtml(mModelXwDetail.getModel().getContent()));
            mImageView.setVisibility(View.GONE);
        } else if (methodName.equals(F.METHOD_OANEWS + id + "&divid=769807111127731&iframeID=612448111123671&loadingType=datagrid&dgID=OaNewGrid&_=1481512287754")) {
            // The news reply has its own model, so the news path leaves the mModelXwDetail field
            // unchanged.
            ModelXwNewDetail mModelXwNewDetail = F.json2Model(content, ModelXwNewDetail.class);
            mTextView_title.setText(mModelXwNewDetail.model.NewsTitle);
            mTextView_faburen.setText("发布人：" + mModelXwNewDetail.model.CreatorEmpName);
            mTextView_time.setText("发布时间：" + UtilDate.changeTime(mModelXwNewDetail.model.CreationTime, "yyyy-MM-dd HH:mm:ss"));
            mWebView.setText(Html.fromHtml(mModelXwNewDetail.model.NewsContent));
            // The image is shown only when NewsImage is non-empty, and is loaded from the server
            // base URI's ShowImage path with NewsImage as the path parameter.
            if (TextUtils.isEmpty(mModelXwNewDetail.model.NewsImage)) {
                mImageView.setVisibility(View.GONE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                AbImageLoader.getInstance(getContext()).display(mImageView, BaseConfig.getUri() + "/oa/OaNew/ShowImage?path=" + mModelXwNewDetail.model.NewsImage);
            }
        } else if (methodName.equals(F.METHOD_GETATTACHFILES)) {
            mModelFjList = F.json2Model(content, ModelFjList.class);
            // The empty-string prefix makes the count text; passing the int alone to setText would
            // be read as a resource id.
            mTextView_count.setText("" + mModelFjList.total);
        }
    }

    public void loaddata() {
        // Only the exact value "OaNotice" selects the notice endpoint; any other refTable is
        // requested as news.
        if (refTable.equals("OaNotice")) {
            loadUrlPost(F.METHOD_OaNotice + id);
        } else {
            loadUrlPost(F.METHOD_OANEWS + id + "&divid=769807111127731&iframeID=612448111123671&loadingType=datagrid&dgID=OaNewGrid&_=1481512287754");
        }
        // Sent in both cases with refID and refTable as POST fields; each onSuccess branch writes
        // its own views, so the order in which the two replies are handled does not matter.
        loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable", refTable);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Uses the same refTable test as loaddata, so the title always agrees with the request
        // that was sent.
        if (refTable.equals("OaNotice")) {
            mHeadlayout.setTitle("公告详情");
        } else {
            mHeadlayout.setTitle("新闻详情");
        }

    }

}
