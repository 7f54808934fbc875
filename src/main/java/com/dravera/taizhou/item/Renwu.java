/*
 * Renders a task row from a ModelybrwList row. It shows a title built from two JSON path arrays, a
 * status label with the responsible person, and the actual finish time with the action. set parses
 * ItemPath1 and ItemPath2 with org.json and joins each element's "text" with ">". Any parse
 * failure is swallowed, so the title stays empty.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelybrwList;
import com.dravera.taizhou.util.UtilDate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Renwu extends BaseItem {

	public Renwu(View v) {
		contentview = v;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup mViewGroup) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_renwu,
				null);
		Renwu holder = new Renwu(v);
		v.setTag(holder);
		return v;
	}

	public TextView mTextView_title;
	public TextView mTextView_content1;
	public TextView mTextView_content2;

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_title = (TextView) contentview
				.findViewById(R.id.mTextView_title);
		mTextView_content1 = (TextView) contentview
				.findViewById(R.id.mTextView_content1);
		mTextView_content2 = (TextView) contentview
				.findViewById(R.id.mTextView_content2);
	}

	/**
	 * Returns true only when the string parses as a JSON array. Plain text or malformed input
	 * raises a JSONException, which is printed and gives false.
	 */
	private static boolean jsonIsArray(String json) {
		boolean isarray = false;
		try {

			JSONArray jsonArray = new JSONArray(json);
			if (jsonArray != null) {
				isarray = true;
			} else {
				isarray = false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isarray;
	}

	public void set(ModelybrwList.RowsBean item) {

		// The title is cleared first because a reused row would otherwise keep the previous item's
		// title whenever parsing fails below.
		mTextView_title.setText("");
		try {
			// Only ItemPath1 is checked first; a malformed ItemPath2 or an element without "text"
			// throws and is caught below, leaving the title empty.
			if (jsonIsArray(item.ItemPath1)) {
				String path = "";
				JSONArray jsonArrayPath = new JSONArray(item.ItemPath1);
				for (int j = 0; j < jsonArrayPath.length(); j++) {
					// opt returns the raw element, so an element that is not an object makes this
					// cast throw and ends the whole title build.
					JSONObject jsonObjectPath = (JSONObject) jsonArrayPath
							.opt(j);
					path = path + ">" + jsonObjectPath.getString("text");
				}
				jsonArrayPath = new JSONArray(item.ItemPath2);
				for (int k = 0; k < jsonArrayPath.length(); k++) {
					JSONObject jsonObjectPath = (JSONObject) jsonArrayPath
							.opt(k);
					path = path + ">" + jsonObjectPath.getString("text");
				}
				// Drops the leading ">", giving "A>B>C". When both arrays are empty, path is ""
				// and substring(1) throws, so the title stays empty.
				mTextView_title.setText((path.substring(1, path.length())));
			}
		} catch (Exception e) {
		}

		String status = "";

		// ItemStatus values 0 to 5 map to fixed labels. Any other value leaves status empty, so
		// the line shows only the label and the name.
		switch (item.ItemStatus) {
		case 0:
			status = "未安排";
			break;
		case 1:
			status = "已安排";
			break;
		case 2:
			status = "进行中";
			break;
		case 3:
			status = "已完成";
			break;
		case 4:
			status = "已停止";
			break;
		case 5:
			status = "已回退";
			break;
		}
		mTextView_content1.setText("状态："+status+"     负责人："+item.ItemEmpName);
		mTextView_content2.setText("实际完成："+UtilDate.changeTime(item.DateActualFinish)+"     操作："+item.ItemAction);
	}

}
