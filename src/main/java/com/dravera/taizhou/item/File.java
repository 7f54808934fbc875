/*
 * Shows one attachment entry as an icon and its name; the entry's extension decides between a
 * folder icon and a file icon.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelgchwjList;

/**
 * Inside this package the name File hides java.io.File, so any use of that class here needs its
 * full name.
 */
public class File extends BaseItem {

	public LinearLayout itemView;
	public ImageView icon;
	public TextView file_name;
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.item_file, null);
		v.setTag(new File(v));
		return v;
	}

	public File(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		icon = (ImageView) findViewById(R.id.icon);
		file_name = (TextView) findViewById(R.id.file_name);
		itemView = (LinearLayout) findViewById(R.id.itemView);
	}

	public void set(ModelgchwjList.RowsBean item) {
		// Only an AttachExt of exactly "." gets the folder icon, and every other value gets the
		// file icon. AttachExt must be non-null, because equals is called on it.
		if(item.AttachExt.equals(".")){//文件夹
			icon.setImageResource(R.drawable.folder);
		}else{//文件
			icon.setImageResource(R.drawable.file);
		}
		file_name.setText(item.AttachName);
	}

	/**
	 * Clicks on this holder do nothing.
	 */
	@Override
	public void onClick(View v) {
	}

	
}
