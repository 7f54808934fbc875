/*
 * Renders one mail row in a swipeable list. set binds a ModelYjList.RowsBean, a type and the
 * owning adapter, then fills in the sender, the subject and a relative time, and shows a reminder
 * icon for unread rows. The click listeners are wired once in findVMethod and read the item and
 * type fields at click time, so each rebinding through set changes what those same listeners act
 * on. Tapping the content opens a compose screen for type 3 and a detail screen for any other
 * type. The delete button only posts a message to FrgYoujianList.
 */
package com.dravera.taizhou.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaYoujianList;
import com.dravera.taizhou.frg.FrgXieyoujian;
import com.dravera.taizhou.frg.FrgYoujianDetail;
import com.dravera.taizhou.model.ModelYjList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.SwipMoreView;

import java.util.Date;

public class YoujianList extends SwipMoreView {
	public TextView mTextView_title;
	public TextView mTextView_time;
	public TextView mTextView_content;
	public Button mButton_delete;
	public LinearLayout mLinearLayout_delete;
	public LinearLayout mLinearLayout_content;
	public int type;
	/**
	 * This is the row shown now. It stays null until set runs, and both click listeners
	 * dereference it, so set must run before any click.
	 */
	public ModelYjList.RowsBean item;
	public AdaYoujianList mAdaYoujianList;

	public YoujianList(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_youjian_list,
				this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_time = (TextView) findViewById(R.id.mTextView_time);
		mTextView_content = (TextView) findViewById(R.id.mTextView_content);
		mButton_delete = (Button) findViewById(R.id.mButton_delete);
		mLinearLayout_delete = (LinearLayout) findViewById(R.id.mLinearLayout_delete);
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
		mButton_delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends what 0 with the row Id to the handler named FrgYoujianList; this view
				// removes nothing by itself.
				Frame.HANDLES.sentAll("FrgYoujianList", 0, item.Id);
			}
		});
		mLinearLayout_content.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 3 opens FrgXieyoujian and any other type opens FrgYoujianDetail; both get
				// the id as a string and the type as an int.
				if (type == 3) {
					Helper.startActivity(getContext(), FrgXieyoujian.class,
							TitleAct.class, "id", item.Id + "", "type", type);
				} else {
					// The flag is switched away from "fa fa-envelope" before opening the detail,
					// so when the adapter refresh binds this row again, set drops its reminder
					// icon.
					item.MailFlag = "fa fa-envelope-o";
					mAdaYoujianList.notifyDataSetChanged();
					Helper.startActivity(getContext(),
							FrgYoujianDetail.class, TitleAct.class, "id", item.Id
									+ "", "type", type);
				}

			}
		});
		reset();
	}

	public void set(ModelYjList.RowsBean item, int type,
					AdaYoujianList mAdaYoujianList) {
		this.item = item;
		this.type = type;
		this.mAdaYoujianList = mAdaYoujianList;
		reset();
		mTextView_title.setText(item.MailEmpName);
		mTextView_content.setText(item.MailTitle);
		// The blue icon shows only when the flag equals "fa fa-envelope" and type is 1; type 2
		// with the same flag gets no icon. A null MailFlag throws here.
		if (item.MailFlag.equals("fa fa-envelope") && type == 1) {
			mTextView_title.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.remind_round_blue_xiao, 0, 0, 0);
		} else {
			mTextView_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// The mail date and the current time are parsed with the same pattern, and getIntervalTime
		// takes the current time first and the mail date second.
		Date date = UtilDate.ConverToDate(item.MailDate,
				"yyyy-MM-dd'T'HH:mm:ss.SSS");
		Date dateNow = UtilDate.ConverToDate(
				F.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS"),
				"yyyy-MM-dd'T'HH:mm:ss.SSS");
		mTextView_time.setText(UtilDate.getIntervalTime(dateNow, date));
	}

	/**
	 * The content layout is handed over as the sliding part and the delete layout as the revealed
	 * part; only left swipes are enabled.
	 */
	@Override
	public View swipView() {
		return mLinearLayout_content;
	}

	@Override
	public View moreView() {
		return mLinearLayout_delete;
	}

	@Override
	public boolean swipLeftAble() {
		return true;
	}

	@Override
	public boolean swipRightAble() {
		return false;
	}
}
