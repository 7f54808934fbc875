/*
 * Shows one customer contact's details and counts the files attached to it. The contact id and the
 * customer title come from the launching intent. loaddata sends two requests, one for the contact
 * and one for its attachments, and onSuccess matches each reply by its method key before filling
 * the text views. Tapping the company name opens that customer's detail screen, the attachment row
 * opens the file list, and the header's edit button opens the contact editor once the contact has
 * loaded. disposeMsg code 0 repeats both requests.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelLXRDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

public class FrgLianxirenDetail extends BaseFrg
{

	public String id;
	public TextView mTextView_code;
	public TextView mTextView_title;
	public TextView mTextView_1;
	public TextView mTextView_2;
	public TextView mTextView_3;
	public TextView mTextView_4;
	public TextView mTextView_5;
	public TextView mTextView_6;
	public LinearLayout mLinearLayout_fj;
	public ModelLXRDetail mModelLXRDetail;
	public TextView mTextView_count;
	public String title;

	@Override
	protected void create(Bundle savedInstanceState)
	{
		// Both values are read as strings. A null id would still be appended to the request path
		// in loaddata.
		id = getActivity().getIntent().getStringExtra("id");
		title = getActivity().getIntent().getStringExtra("title");
		setContentView(R.layout.frg_lianxiren_detail);
		initView();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object msg)
	{
		switch (what)
		{
			case 0: {
				// Code 0 sends both requests again, which refreshes the fields and the attachment
				// count.
				loaddata();
				break;
			}
		}
	}

	private void initView()
	{
		findVMethod();

	}

	private void findVMethod()
	{
		mTextView_code = (TextView) findViewById(R.id.mTextView_code);
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) findViewById(R.id.mTextView_3);
		mTextView_4 = (TextView) findViewById(R.id.mTextView_4);
		mTextView_5 = (TextView) findViewById(R.id.mTextView_5);
		mTextView_6 = (TextView) findViewById(R.id.mTextView_6);
		mLinearLayout_fj = (LinearLayout) findViewById(R.id.mLinearLayout_fj);
		mTextView_count = (TextView) findViewById(R.id.mTextView_count);
		mLinearLayout_fj.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Helper.startActivity(getContext(), FrgFujianList.class,
						TitleAct.class, "id", id, "refTable",
						F.refTable_LinkMan);
			}
		});
		mTextView_title.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Ignores the tap until the contact reply has set mModelLXRDetail. It then closes
				// any open FrgGkdwDetail handles and starts a fresh one with
				// FLAG_ACTIVITY_CLEAR_TOP, passing the contact's CustID and the title received in
				// the intent.
				if (mModelLXRDetail == null)
					return;
				Frame.HANDLES.close("FrgGkdwDetail");
				Helper.startActivity(getContext(),
						Intent.FLAG_ACTIVITY_CLEAR_TOP, FrgGkdwDetail.class,
						TitleAct.class, "id", "" + mModelLXRDetail.model.CustID,
						"title", title);
			}
		});
	}

	public void loaddata()
	{
		// The detail path is the base path plus the contact id, and onSuccess matches its reply by
		// building the same string. The attachment query is tied to the contact by refID and the
		// linkman ref table.
		loadUrlGet(F.METHOD_BUSSCUSTOMERLINKMAN_INFO + id);
		loadUrlPost(F.METHOD_GETATTACHFILES, "refID", id, "refTable",
				F.refTable_LinkMan);
	}

	public void onSuccess(String method, String result)
	{
		// Fills the header from the contact name and the customer name, then the six fields in
		// order: department, sex, job, phone, web and note.
		if (method.equals(F.METHOD_BUSSCUSTOMERLINKMAN_INFO + id))
		{
			mModelLXRDetail = F.json2Model(result,
					ModelLXRDetail.class);
			mTextView_code.setText(mModelLXRDetail.model.CustLinkManName);
			mTextView_title.setText(mModelLXRDetail.CustName);
			mTextView_1.setText(mModelLXRDetail.model.CustLinkManDepartMent);
			mTextView_2.setText(mModelLXRDetail.model.CustLinkManSex);
			mTextView_3.setText(mModelLXRDetail.model.CustLinkManJob);
			mTextView_4.setText(mModelLXRDetail.model.CustLinkManTel);
			mTextView_5.setText(mModelLXRDetail.model.CustLinkManWeb);
			mTextView_6.setText(mModelLXRDetail.model.CustLinkManNote);
		}
		else if (method.equals(F.METHOD_GETATTACHFILES))
		{
			ModelFjList mModelFjList = F.json2Model(result,
					ModelFjList.class);
			// Shows the number of attachment rows, for example "3" when the reply lists three
			// files.
			mTextView_count.setText("" + mModelFjList.rows.size());
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context)
	{
		super.setActionBar(actionBar, context);
		// The edit button opens the contact editor with a "编辑联系人" title and passes both the
		// contact's CustID and its id.
		mHeadlayout.setTitle("联系人信息");
		mHeadlayout.setRightBacgroud(R.drawable.edit);
		mHeadlayout.setRightOnclicker(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Nothing to edit until the contact has arrived.
				if (mModelLXRDetail != null)
					Helper.startActivity(getContext(), FrgBianjiLianxiren.class,
							TitleAct.class, "title", "编辑联系人", "CustID",
							mModelLXRDetail.model.CustID + "", "id", id);
			}
		});
	}
}
