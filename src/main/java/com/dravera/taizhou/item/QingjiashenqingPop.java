/*
 * Binds a popup layout with two action buttons and a cancel button, and registers this item as the
 * click handler for each one through Helper.delayClickLitener. getView inflates the layout and
 * stores the holder as its tag, and onClick tells the buttons apart by view id. Unlike
 * GuolvyoujianPop, it keeps no dialog or type.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravera.taizhou.R;
import com.mdx.framework.utility.Helper;

public class QingjiashenqingPop extends BaseItem {

	public QingjiashenqingPop(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.item_qingjiashenqing_pop, null);
		QingjiashenqingPop holder = new QingjiashenqingPop(v);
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

	/**
	 * The lookups are used straight away, so the layout must define btn_1, btn_2 and btn_canel, or
	 * the listener calls throw.
	 */
	private void findVMethod() {
		btn_1 = (Button) contentview.findViewById(R.id.btn_1);
		btn_2 = (Button) contentview.findViewById(R.id.btn_2);
		btn_canel = (Button) contentview.findViewById(R.id.btn_canel);
		
		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void set(String item) {
	}

	@Override
	public void onClick(View v) {
		if(R.id.btn_1 == v.getId()){
			
		}else if(R.id.btn_2 == v.getId()){
			
		}else if(R.id.btn_canel == v.getId()){
			
		}
	}
}
