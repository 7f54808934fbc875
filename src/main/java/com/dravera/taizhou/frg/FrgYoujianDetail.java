/*
 * Displays one mail and its attachment count. create reads the mail id and type from the launching
 * intent and binds the views. loaddata then fires two requests: the mail detail by GET and the
 * attachment list by POST. onSuccess tells the responses apart by url, so they may arrive in
 * either order. The header's more button opens a bottom dialog whose YoujiancaozuoPop receives the
 * id, the type, the dialog and the parsed detail. A what 0 message closes the screen and tells
 * FrgYoujianList to reload.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.view.CallBackOnly;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.YoujiancaozuoPop;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelYjDetail;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

/**
 * 邮件详情
 */
public class FrgYoujianDetail extends BaseFrg {
	public TextView mTextView_title, mTextView_faburen, mTextView_leixing, mTextView_time;
	public LinearLayout mLinearLayout_fj;
	public TextView mTextView_count, mWebView;
	/**
	 * Defaults to 1 when the intent has no "type"; 1 sends ReceiveFlag "1" and any other value
	 * sends "0".
	 */
	public int type;
	public String id;
	/**
	 * Stays null until the detail response is parsed, so the action dialog receives null if it is
	 * opened before then.
	 */
	public ModelYjDetail mModelYjDetail;

	@Override
	protected void create(Bundle savedInstanceState) {
		id = getActivity().getIntent().getStringExtra("id");
		type = getActivity().getIntent().getIntExtra("type", 1);
		setContentView(R.layout.frg_youjian_detail);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		switch (what) {

		case 0:
			finish();
			// what 1 reaches FrgYoujianList.disposeMsg, which reloads its list after this screen
			// has closed.
			Frame.HANDLES.sentAll("FrgYoujianList", 1, null);
			break;


		}
	}

	private void initView() {
		findVMethod();

	}

	private void findVMethod() {
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_faburen = (TextView) findViewById(R.id.mTextView_faburen);
		mTextView_leixing = (TextView) findViewById(R.id.mTextView_leixing);
		mTextView_time = (TextView) findViewById(R.id.mTextView_time);
		mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
		mWebView = (TextView) findViewById(R.id.mWebView);

		mTextView_count = (TextView) findViewById(R.id.mTextView_count);

		mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// An empty or null id is sent as "0", so the attachment list always gets an id
				// value.
				Helper.startActivity(getContext(), FrgFujianList.class, TitleAct.class, "id", TextUtils.isEmpty(id)?"0":id
						, "refTable", F.refTable_OaMail);
			}
		});
	}

	@Override
	public void onSuccess(String url, String strJson) {
		if (url.equals(F.METHOD_OAMAILDETAIL)) {
			mModelYjDetail = F.json2Model(strJson, ModelYjDetail.class);
			mTextView_title.setText(mModelYjDetail.model.MailTitle);
			mTextView_faburen.setText("发信人：" + mModelYjDetail.model.CreatorEmpName);
			// When MailIsBBC is 1 the recipients are masked; otherwise SendEmp is shown.
			mTextView_leixing.setText("收信人：" + (mModelYjDetail.model.MailIsBBC == 1 ? "******" : mModelYjDetail.SendEmp));
			mTextView_time.setText("发送时间：" + UtilDate.changeTime(mModelYjDetail.model.MailDate));

			// mWebView is a TextView, so the MailNote HTML is rendered through Html.fromHtml
			// rather than in a web view.
			mWebView.setText(Html.fromHtml(mModelYjDetail.model.MailNote));
		}

		if (url.equals(F.METHOD_GETATTACHFILES)) {
			ModelFjList mModelFjList = F.json2Model(strJson, ModelFjList.class);
			// The label shows only how many attachment rows came back; 3 rows give "3".
			mTextView_count.setText("" + mModelFjList.rows.size());
		}
	}

	public void loaddata() {
		loadUrlGet(F.METHOD_OAMAILDETAIL, "Id", id, "ReceiveFlag", type==1?"1":"0");
		loadUrlPost(F.METHOD_GETATTACHFILES, "refID", TextUtils.isEmpty(id) ? "0" : id, "refTable", F.refTable_OaMail);
	}

	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("邮件详情");

		mHeadlayout.setRightBacgroud(R.drawable.more);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getView is called with null, and the popup object is later read back from the
				// view's tag to receive the current mail state.
				View view = YoujiancaozuoPop.getView(getContext(), null);
				com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {
					@Override
					public void goReturnDo(Dialog mDialog) {

						((YoujiancaozuoPop) view.getTag()).set(id, mDialog, type,mModelYjDetail);
					}
				});
			}
		});
	}

}
