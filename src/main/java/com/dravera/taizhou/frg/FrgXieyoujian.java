/*
 * A compose screen that writes a new mail, edits a draft, replies to a mail or forwards it. Intent
 * extras are read first, then the views are bound and loaddata starts the requests. Replies are
 * sorted by method name in onSuccess, while other screens report picked people and attachment
 * changes through disposeMsg. Recipients are held twice: ids_data keeps them in picker form, and
 * mTextView_name shows the names. save checks the input and posts the mail; a positive stateValue
 * closes the screen and sends message 1 to FrgYoujianList.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.util.AbDateUtil;
import com.landetia.view.CallBackOnly;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.item.SendYoujianPop;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelJishi;
import com.dravera.taizhou.model.ModelYjDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 写邮件. Without extras a new mail; with "id" the mail of that id is loaded and "type" says what to
 * make of it: 3 edit the draft, 5 reply to its sender, 6 forward it with its attachments. The
 * action sheet (SendYoujianPop) sends 0 to send, 1 to save as draft, and 2 once the draft is
 * deleted.
 */
public class FrgXieyoujian extends BaseFrg {

	public TextView mTextView_name;
	public EditText mEditText_title;
	public EditText mEditText_nr;
	public LinearLayout mLinearLayout_fj;
	public TextView mTextView_count;

	public String id;
	public int type;
	/**
	 * Recipients as "EmpID," entries, the form the people picker preselects from.
	 */
	public String ids_data = "";
	/**
	 * Attachments to send with the mail. The draft or forward load fills it, message 102 adds an
	 * entry and 103 removes one, and mTextView_count shows its size.
	 */
	public ArrayList<ModelFjList.RowsBean> mModelWenjianUploads = new ArrayList<ModelFjList.RowsBean>();
	/**
	 * The Flag of the last save: "0" sent, "1" draft.
	 */
	public String flag;

	@Override
	protected void create(Bundle savedInstanceState) {
		id = getActivity().getIntent().getStringExtra("id");
		type = getActivity().getIntent().getIntExtra("type", 0);
		setContentView(R.layout.frg_xieyoujian);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		switch (what) {
		case 0://发送
			save("0");
			break;
		case 1://存草稿
			save("1");
			break;
		case 2://草稿已删除
			finish();
			Frame.HANDLES.sentAll("FrgYoujianList", 1, null);
			break;
		case 101:
			@SuppressWarnings("unchecked")
			List<ModelEmploee.RowsBean> mBaseEmployeeBeans = (List<ModelEmploee.RowsBean>) msg;
			String names = "";
			ids_data = "";
			for (ModelEmploee.RowsBean mBaseEmployeeBean : mBaseEmployeeBeans) {
				names += mBaseEmployeeBean.EmpName + ",";
				ids_data += mBaseEmployeeBean.EmpID + ",";
			}
			// Drops the comma the loop leaves after the last name. The people picker shown here
			// refuses an empty choice.
			mTextView_name.setText(names.substring(0, names.length() - 1));
			break;
		case 102:
			mModelWenjianUploads.add((ModelFjList.RowsBean) msg);
			mTextView_count.setText("" + mModelWenjianUploads.size());
			break;
		case 103:
			ModelFjList.RowsBean mRowsBean = (ModelFjList.RowsBean) msg;
			for (ModelFjList.RowsBean item : mModelWenjianUploads) {
				// Entries are matched by ID, so the first attachment with the same ID is removed.
				if (mRowsBean.ID == item.ID) {
					mModelWenjianUploads.remove(item);
					// Breaking right after the remove keeps the for-each from using its iterator
					// after the list has changed.
					break;
				}
			}
			mTextView_count.setText("" + mModelWenjianUploads.size());
			break;
		}
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mEditText_title = (EditText) findViewById(R.id.mEditText_title);
		mEditText_nr = (EditText) findViewById(R.id.mEditText_nr);
		mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
		mTextView_count = (TextView) findViewById(R.id.mTextView_count);

		mTextView_name.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes ids_data so the picker can pre-tick the current recipients; the picker
				// answers with message 101 to "FrgXieyoujian".
				Helper.startActivity(getContext(), FrgXzRenyuan.class, TitleAct.class, "id", ids_data, "from", "FrgXieyoujian");
			}
		}));
		mLinearLayout_fj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands over the current attachment list; changes come back as messages 102 and
				// 103.
				Helper.startActivity(getContext(), FrgFujianListNew.class, TitleAct.class, "refTable", F.refTable_OaMail,
						"mModelWenjianUploads", mModelWenjianUploads, "from", "FrgXieyoujian");
			}
		});
	}

	public void loaddata() {
		// A new mail has no id, so nothing is loaded.
		if (TextUtils.isEmpty(id)) {
			return;
		}
		loadUrlGet(F.METHOD_OAMAILDETAIL, "Id", id, "ReceiveFlag", "0");
		// A draft brings its own attachments and a forward brings the original's; a reply loads
		// none.
		if (type == 3) {
			loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable", F.refTable_OaMail);
		} else if (type == 6) {
			loadUrlPost(F.METHOD_GETATTCHLISTFORMAILFORWARD, "id", id);
		}
	}

	@Override
	public void onSuccess(String method, String json) {
		if (method.equals(F.METHOD_OAMAILDETAIL)) {
			ModelYjDetail.ModelBean mail = F.json2Model(json, ModelYjDetail.class).model;
			// MailNote is stored as HTML, so it is turned back into plain text before it is shown
			// or quoted.
			String text = Html.fromHtml(mail.MailNote == null ? "" : mail.MailNote).toString().trim();
			if (type == 3) {
				mEditText_title.setText(mail.MailTitle);
				mEditText_nr.setText(text);
				// A draft keeps its own title, body and recipients.
				setRecipients(mail.MailReceiveEmpID, mail.MailReceiveEmpName);
			} else {
				String quote = "\n\n------ 原邮件 ------\n发信人：" + mail.CreatorEmpName + "\n" + text;
				mEditText_nr.setText(quote);
				if (type == 5) {
					mEditText_title.setText("回复：" + mail.MailTitle);
					// A reply goes only to the sender. For example, CreatorEmpId 7 makes ids_data
					// "7,". A forward leaves the recipients empty.
					setRecipients("" + mail.CreatorEmpId, mail.CreatorEmpName);
				} else {
					mEditText_title.setText("转发：" + mail.MailTitle);
				}
			}
		} else if (method.equals(F.METHOD_GETATTACHFILES) || method.equals(F.METHOD_GETATTCHLISTFORMAILFORWARD)) {
			ModelFjList mModelFjList = F.json2Model(json, ModelFjList.class);
			mModelWenjianUploads.addAll(mModelFjList.rows);
			mTextView_count.setText("" + mModelWenjianUploads.size());
		} else if (method.equals(F.METHOD_OAMAIL)) {
			ModelJishi mModelJishi = F.json2Model(json, ModelJishi.class);
			if (mModelJishi.stateValue > 0) {
				// flag was stored by save, so the toast matches the action that was posted.
				Helper.toast("0".equals(flag) ? "发送成功" : "已存草稿", getContext());
				finish();
				Frame.HANDLES.sentAll("FrgYoujianList", 1, null);
			} else {
				Helper.toast(mModelJishi.stateMsg, getContext());
			}
		}
	}

	/**
	 * ids and names are comma-separated in the same order, as the mail stores them.
	 */
	private void setRecipients(String ids, String names) {
		// Adds the trailing comma the picker form needs, e.g. "12,34" becomes "12,34,".
		ids_data = TextUtils.isEmpty(ids) ? "" : ids + ",";
		mTextView_name.setText(names);
	}

	/**
	 * Flag "0" sends the mail, "1" keeps it as a draft; a draft being edited is saved under its own
	 * id, anything else as a new mail.
	 */
	public void save(String flag) {
		String title = mEditText_title.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			Helper.toast("请输入主题", getContext());
			return;
		}
		// A draft may be saved with no recipients, but a mail cannot be sent without one.
		if ("0".equals(flag) && TextUtils.isEmpty(ids_data)) {
			Helper.toast("请选择收件人", getContext());
			return;
		}
		this.flag = flag;
		// The attachment list is sent as escaped markup. Each file piece starts after a pending
		// "&lt;" and ends with a new "&lt;", so the closing "/Files" completes the last tag.
		String uploadFile = "&lt;Root&gt;&lt;Files RefTable=\"" + F.refTable_OaMail + "\"&gt;&lt;";
		for (ModelFjList.RowsBean mRowsBean : mModelWenjianUploads) {
			// One file named a.doc with IDD x adds: File FileName="a.doc"
			// LastModifiedTime="<now>"&gt;x&lt;/File&gt;&lt; — the time is the moment of saving,
			// not the file's own.
			uploadFile += "File FileName=\"" + mRowsBean.Name + "\" LastModifiedTime=\""
					+ AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\"&gt;" + mRowsBean.IDD + "&lt;/File&gt;&lt;";
		}
		uploadFile += "/Files&gt;&lt;/Root&gt;";
		// Only an edited draft reuses its id; every other case posts id "0". The body is
		// HTML-encoded with line breaks turned into <br/>, the form that onSuccess reads back.
		// Recipient ids lose their last comma, e.g. "12,34," becomes "12,34".
		loadUrlPost(F.METHOD_OAMAIL, "Id", type == 3 ? id : "0", "MailTitle", title,
				"MailNote", TextUtils.htmlEncode(mEditText_nr.getText().toString()).replace("\n", "<br/>"),
				"MailIsBBC", "0", "Flag", flag,
				"MailReceiveEmpID", TextUtils.isEmpty(ids_data) ? "" : ids_data.substring(0, ids_data.length() - 1),
				"MailReceiveEmpName", mTextView_name.getText().toString(), "$uplohad$_cache_y12$t1m", uploadFile);
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle(type == 3 ? "编辑草稿" : type == 5 ? "回复邮件" : type == 6 ? "转发邮件" : "写邮件");
		mHeadlayout.setRightBacgroud(R.drawable.more);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final View view = SendYoujianPop.getView(getContext(), null);
				com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {
					@Override
					public void goReturnDo(Dialog mDialog) {
						// The delete buttons only show for a draft that is already stored
						((SendYoujianPop) view.getTag()).set(mDialog, type == 3 ? "草稿邮件" : "", id);
					}
				});
			}
		});
	}
}
