/*
 * Binds a popup layout of three buttons shown in a Dialog and turns their clicks into navigation.
 * getView inflates the layout and builds the holder, and the constructor looks up the buttons and
 * routes their clicks to onClick through Helper.delayClickLitener. The caller must then call set
 * with the dialog and a type before any click, because onClick dismisses mDialog first. The first
 * button opens FrgXieyoujian in a TitleAct, the second opens FrgSousuoYj with type passed under
 * the key "type", and cancel only closes the dialog.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgSousuoYj;
import com.dravera.taizhou.frg.FrgXieyoujian;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

public class GuolvyoujianPop extends BaseItem {

	public GuolvyoujianPop(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.item_guolvyoujian_pop, null);
		GuolvyoujianPop holder = new GuolvyoujianPop(v);
		v.setTag(holder);
		return v;
	}

	public Button btn_1;
	public Button btn_2;
	public Button btn_canel;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		btn_1 = (Button) contentview.findViewById(R.id.btn_1);
		btn_2 = (Button) contentview.findViewById(R.id.btn_2);
		btn_canel = (Button) contentview.findViewById(R.id.btn_canel);

		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));
	}

	/**
	 * Call this before the first click; with no dialog set, mDialog is null when onClick dismisses
	 * it.
	 */
	public void set(Dialog dialog, int t) {
		mDialog = dialog;
		type = t;
	}

	public Dialog mDialog;
	public int type = 1;

	@Override
	public void onClick(View v) {
		mDialog.dismiss();
		if (R.id.btn_1 == v.getId()) {
			Helper.startActivity(context, FrgXieyoujian.class, TitleAct.class);
		} else if (R.id.btn_2 == v.getId()) {
			Helper.startActivity(context, FrgSousuoYj.class, TitleAct.class,"type",type);
		} else if (R.id.btn_canel == v.getId()) {

		}
	}
}
