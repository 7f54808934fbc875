/*
 * Builds a title-less dialog in code, with a DatePicker above an OK button. Pressing the button
 * dismisses the dialog and, if a listener was set through setOnSelected, passes it the picked date
 * as text.
 */
package com.landetia.newMenu;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Locale;

/**
 * 选日期的对话框：选好年月日后点“确定”，把“yyyy-MM-dd”交给 OnSelected。
 * 构造的第二个参数（调用处都传 null）和 mode（都传 3：年月日）不改变它的样子。
 */
public class DateDfSelectDialog extends Dialog {

	public interface OnSelected {
		void onSelected(Dialog dia, String selected);
	}

	public DatePicker mDatePicker;
	public Button mButton_ok;
	private OnSelected mOnSelected;

	public DateDfSelectDialog(Context context, Object obj, int mode) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout mLinearLayout = new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mDatePicker = new DatePicker(context);
		mButton_ok = new Button(context);
		mButton_ok.setText("确定");
		mLinearLayout.addView(mDatePicker);
		mLinearLayout.addView(mButton_ok);
		setContentView(mLinearLayout);
		mButton_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mOnSelected != null) {
					// DatePicker months count from 0, so one is added, and the format zero-pads
					// each part: month index 0 becomes "01".
					mOnSelected.onSelected(DateDfSelectDialog.this, String.format(Locale.CHINA, "%04d-%02d-%02d",
							mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth()));
				}
			}
		});
	}

	public void setOnSelected(OnSelected l) {
		mOnSelected = l;
	}
}
