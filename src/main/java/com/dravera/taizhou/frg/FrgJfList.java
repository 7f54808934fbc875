/*
 * Shows a pull-to-refresh, paged list of project delivery records. loaddata sets up an
 * AbPullListView with "page" and "rows" as the paging keys and a listener that turns each JSON
 * reply into a new AdaJfList. The permission string in each reply decides whether the header
 * buttons stay visible. disposeMsg lets other screens reload the list or apply a search keyword,
 * and the header opens the search screen or a web form to add a record.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaJfList;
import com.dravera.taizhou.model.ModelJfList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;

public class FrgJfList extends BaseFrg
{

	public AbPullListView mAbPullListView;

	protected void create(Bundle savedInstanceState)
	{
		setContentView(R.layout.frg_xmsjjhs_list);
		initView();
		loaddata();
	}

	private void initView()
	{
		findVMethod();
	}

	private void findVMethod()
	{
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	@Override
	public void disposeMsg(int what, Object msg)
	{
		switch (what)
		{
			case 0: {
				// Code 0 reloads the list.
				mAbPullListView.pullLoad();
				break;
			}
			case 500: {
				// Code 500 points the list at the same endpoint with the message text as the
				// KeyJQSearch parameter, so later loads are filtered by that keyword.
				mAbPullListView.setPostApiLoadParams(
						F.METHOD_ISOFORMPROJECTDELIVER_LIST,
						"KeyJQSearch", msg.toString());
				break;
			}
		}
	}

	public void loaddata()
	{
		// Starts with an empty adapter so the list has one before the first reply arrives.
		mAbPullListView.setAdapter(new AdaJfList(getContext(),
				new ArrayList<ModelJfList.RowsBean>()));
		mAbPullListView.setPageIndex_key("page");
		mAbPullListView.setPageSize_key("rows");
		mAbPullListView
				.setPostApiLoadParams(F.METHOD_ISOFORMPROJECTDELIVER_LIST);
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener()
		{

			public MAdapter onSuccess(String url, String result)
			{
				Gson gs = new Gson();
				ModelJfList mModelJfList = gs.fromJson(result,
						ModelJfList.class);
				((AdaJfList) mAbPullListView.getmAdapter())
						.setPermission(mModelJfList.permission);
				// The two right-hand header buttons are hidden only when a permission string is
				// present and lacks "add". A null or empty permission leaves them visible. The
				// permission is set on the adapter the list currently holds, while the adapter
				// returned below is built from the rows alone.
				if (!TextUtils.isEmpty(mModelJfList.permission)
						&& !mModelJfList.permission.contains("add"))
				{
					mHeadlayout.setRightGone();
					mHeadlayout.setRight2Gone();
				}
				return new AdaJfList(getContext(), mModelJfList.rows);
			}
		});
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context)
	{
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("项目交付登记");
		mHeadlayout.setRight2Bacgroud(R.drawable.filter);
		mHeadlayout.setRight2Onclicker(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The "from" value names this screen for the search page, and the hint text lists
				// the fields to search by.
				Helper.startActivity(getContext(), FrgSousuoPub.class,
						TitleAct.class, "from", "FrgJfList", "hint",
						"项目编号，项目名称");// 查询
			}
		});
		mHeadlayout.setRightBacgroud(R.drawable.add_dt);
		mHeadlayout.setRightOnclicker(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the web form and passes the ref table, the title, and the add and edit
				// paths. For editing, a record id is appended to editUrl after "id=".
				Helper.startActivity(getContext(), FrgPubWeb.class,
						TitleAct.class, "RefTable",
						F.refTable_IsoFormProjectDeliver, "title_tou",
						"项目交付登记", "addUrl",
						"/iso/IsoFormProjectDeliverMobile/add?a=",
						"editUrl",
						"/iso/IsoFormProjectDeliverMobile/edit?id=");
			}
		});
	}
}
