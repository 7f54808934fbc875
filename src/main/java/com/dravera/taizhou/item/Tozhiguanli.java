/*
 * Binds one list row with a title, a time and HTML content, used for both notices (ModelTZhList)
 * and news (ModelNewsList). Each overload of set writes all three text views, so a recycled row
 * keeps no text from the previous kind. The content is parsed with Html.fromHtml, so its markup is
 * shown as styled text.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelNewsList;
import com.dravera.taizhou.model.ModelTZhList;

public class Tozhiguanli extends BaseItem
{

	public TextView mTextView_title;
	public TextView mTextView_time;
	public TextView mTextView_content;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is not used; inflating without a parent is why the lint warning
		// is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_tozhiguanli, null);
		convertView.setTag(new Tozhiguanli(convertView));
		return convertView;
	}

	public Tozhiguanli(View view)
	{
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView()
	{
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod()
	{
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
	}

	public void set(ModelTZhList.RowsBean item)
	{
		mTextView_title.setText(item.getTitle());
		// Joining with "" turns the creation time into a String whatever its type, so setText
		// never reads it as a resource id.
		mTextView_time.setText(item.getCreationTime()+"");
		// Html.fromHtml turns markup in the content into styled text, so tags are not shown as
		// plain characters.
		mTextView_content.setText(Html.fromHtml(item.getContent()));
	}

	/**
	 * For news, the type name is the title and the news title fills the HTML content line.
	 */
	public void set(ModelNewsList.RowsBean item)
	{
		mTextView_title.setText(item.NewsTypeName);
		mTextView_time.setText(item.NewsDate +"");
		mTextView_content.setText(Html.fromHtml(item.NewsTitle));
	}
}
