/*
 * Binds a system message record to a list row. getView inflates the layout and attaches a holder
 * that finds the text views and the new-message marker. set shows the title, the auto-send flag
 * with the sender, and the send date, and it shows or hides the marker based on the read date. The
 * content line and the read-date line get their text but are then hidden with GONE, so they stay
 * invisible.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelSystemList;
import com.dravera.taizhou.util.UtilDate;

/**
 * @功能：系统消息 Item类
 */
public class XtxxList extends BaseItem {

	@SuppressLint("InflateParams")
	public static View getView(final Context c, ViewGroup parent) {
		View view = LayoutInflater.from(c).inflate(R.layout.item_xtxx_list,
				null);
		view.setTag(new XtxxList(view));
		return view;
	}

	public TextView mTextView_title, mTextView_content, mTextView_remark1,
			mTextView_remark2, mTextView_remark3;
	public ImageView mImageView_new;

	public XtxxList(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);

		mTextView_content = (TextView) contentview
				.findViewById(R.id.mTextView_content);

		mTextView_remark1 = (TextView) contentview
				.findViewById(R.id.mTextView_remark1);

		mTextView_remark2 = (TextView) contentview
				.findViewById(R.id.mTextView_remark2);

		mImageView_new = (ImageView) findViewById(R.id.mImageView_new);

		mTextView_remark3 = (TextView) findViewById(R.id.mTextView_remark3);
	}

	public void set(final ModelSystemList.RowsBean item) {

		// Requires getMessReadDate to return a string of at least four characters; a null or
		// shorter value throws here. A value beginning "1900" makes the marker VISIBLE, and any
		// other prefix hides it.
		if (item.getMessReadDate().substring(0, 4).equals("1900")) {
			mImageView_new.setVisibility(View.VISIBLE);
		} else {
			mImageView_new.setVisibility(View.GONE);
		}

		// 消息标题
		mTextView_title.setText(item.getMessTitle());

		// 消息内容
		mTextView_content.setText(item.getMessLinkTitle());
		mTextView_content.setVisibility(View.GONE);

		// 是否自动发送
		mTextView_remark1.setText("自动发送："
				+ (item.isMessIsSystem() ? "是" : "否") + "     发送人："
				+ item.getMessEmpName());

		// 消息发送日期
		mTextView_remark2.setText("发送日期："
				+ UtilDate
						.formatMatchDate(item.getMessDate(), "yyyy-MM-dd"));

		// 消息阅读日期 （阅读日期为1900开头的为未读）
		mTextView_remark3.setText("阅读日期："
				+ UtilDate.formatMatchDate(item.getMessReadDate(),
						"yyyy-MM-dd"));
		mTextView_remark3.setVisibility(View.GONE);
	}

}
