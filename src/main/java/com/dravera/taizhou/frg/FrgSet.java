/*
 * Shows the size of the data, file and image caches and clears one of them after the user
 * confirms. loaddata creates mRunnable, which shows the sizes again, and shows them once. A click
 * on a row calls clear with that cache's manager, and the dialog's confirm button hands mRunnable
 * to the manager's clear. Clearing the image cache also empties Frame.IMAGECACHE.
 */
package com.dravera.taizhou.frg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.mdx.framework.Frame;
import com.mdx.framework.cache.CacheFileManager;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.UnitConver;
import com.mdx.framework.widget.ActionBar;

/**
 * 更多设置：数据、文件、图片缓存各自的大小，分别清除
 */
public class FrgSet extends BaseFrg {

	public LinearLayout clk_mLinearLayout_data, clk_mLinearLayout_file, clk_mLinearLayout_image;
	public TextView mTextView_data, mTextView_file, mTextView_image;
	// 清除完成后刷新显示的缓存大小
	private Runnable mRunnable;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_set);
		initView();
		loaddata();
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("更多设置");
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		clk_mLinearLayout_data = (LinearLayout) findViewById(R.id.clk_mLinearLayout_data);
		clk_mLinearLayout_file = (LinearLayout) findViewById(R.id.clk_mLinearLayout_file);
		clk_mLinearLayout_image = (LinearLayout) findViewById(R.id.clk_mLinearLayout_image);
		mTextView_data = (TextView) findViewById(R.id.mTextView_data);
		mTextView_file = (TextView) findViewById(R.id.mTextView_file);
		mTextView_image = (TextView) findViewById(R.id.mTextView_image);
		clk_mLinearLayout_data.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_file.setOnClickListener(Helper.delayClickLitener(this));
		clk_mLinearLayout_image.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {
		// Must exist before any row is clicked, since clear hands it to the manager; loaddata runs
		// from create, before any click can happen.
		mRunnable = new Runnable() {

			@Override
			public void run() {
				showSize();
			}
		};
		showSize();
	}

	private void showSize() {
		// Each size is the manager's TEMPFILES.tempSize, formatted by UnitConver.getBytesSize.
		mTextView_data.setText(UnitConver.getBytesSize(DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize));
		mTextView_file.setText(UnitConver.getBytesSize(FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize));
		// The image figure adds Frame.IMAGECACHE.getsize() to the file size, which is why clearing
		// images also cleans that cache.
		mTextView_image.setText(UnitConver.getBytesSize(ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + Frame.IMAGECACHE.getsize()));
	}

	@Override
	public void onClick(View v) {
		if (R.id.clk_mLinearLayout_data == v.getId()) {
			clear("数据缓存", DataStoreCacheManage.FILEMANAGER, false);
		} else if (R.id.clk_mLinearLayout_file == v.getId()) {
			clear("文件缓存", FileStoreCacheManage.FILEMANAGER, false);
		} else if (R.id.clk_mLinearLayout_image == v.getId()) {
			clear("图片缓存", ImageStoreCacheManage.FILEMANAGER, true);
		}
	}

	/**
	 * name is used only in the question text, and isImage decides whether Frame.IMAGECACHE is
	 * emptied too. Cancel only closes the dialog, so nothing is cleared.
	 */
	private void clear(String name, final CacheFileManager manager, final boolean isImage) {
		new AlertDialog.Builder(getActivity()).setMessage("是否清除" + name).setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (isImage) {
					Frame.IMAGECACHE.clean();
					Frame.IMAGECACHE.cleanCache();
				}
				manager.clear(mRunnable);
				dialog.dismiss();
			}
		}).setNegativeButton("取消", null).create().show();
	}
}
