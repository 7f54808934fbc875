// Stand-in for the UI framework the app is built on: the title bar of TitleAct. A back button
// on the left, the title in the middle, and on the right a second image button, an image
// button and a text button (the last two share setRightOnclicker). An image button shows its
// placeholder icon with a word under it.
package com.mdx.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class ActionBar extends FrameLayout {
	public TextView mTextView_back;
	public TextView mTextView_title;
	public TextView mImageView_right2;
	public TextView mImageView_right;
	public TextView mTextView_right;

	private boolean mHasRightImage;
	private boolean mHasRightText;

	/** The word under each placeholder icon, by the icon's resource name. */
	private static final Map<String, String> WORDS = Map.of("add_dt", "新增", "filter", "筛选", "more", "更多", "edit", "编辑", "upload", "上传");

	public ActionBar(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x2b, 0x8c, 0xe0));
		setMinimumHeight(dp(48));

		mTextView_title = new TextView(context);
		mTextView_title.setTextColor(Color.WHITE);
		mTextView_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mTextView_title.setGravity(Gravity.CENTER);
		mTextView_title.setSingleLine(true);
		mTextView_title.setPadding(dp(72), 0, dp(72), 0);
		addView(mTextView_title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), Gravity.CENTER));

		mTextView_back = new TextView(context);
		mTextView_back.setText("< 返回");
		mTextView_back.setTextColor(Color.WHITE);
		mTextView_back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTextView_back.setGravity(Gravity.CENTER_VERTICAL);
		mTextView_back.setPadding(dp(12), 0, dp(12), 0);
		addView(mTextView_back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
		mTextView_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});

		LinearLayout right = new LinearLayout(context);
		right.setOrientation(LinearLayout.HORIZONTAL);
		right.setGravity(Gravity.CENTER_VERTICAL);
		addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));

		mImageView_right2 = newImageButton(context);
		right.addView(mImageView_right2, new LinearLayout.LayoutParams(dp(44), dp(48)));
		mImageView_right = newImageButton(context);
		right.addView(mImageView_right, new LinearLayout.LayoutParams(dp(44), dp(48)));

		mTextView_right = new TextView(context);
		mTextView_right.setTextColor(Color.WHITE);
		mTextView_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTextView_right.setGravity(Gravity.CENTER_VERTICAL);
		mTextView_right.setPadding(dp(12), 0, dp(12), 0);
		mTextView_right.setVisibility(View.GONE);
		right.addView(mTextView_right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
	}

	private TextView newImageButton(Context context) {
		TextView image = new TextView(context);
		image.setTextColor(Color.WHITE);
		image.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		image.setGravity(Gravity.CENTER);
		image.setPadding(0, dp(3), 0, 0);
		image.setVisibility(View.GONE);
		return image;
	}

	private int dp(int dp) {
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setTitle(String title) {
		mTextView_title.setText(title);
	}

	/** Replaces the default back action (finishing the activity). */
	public void setLeftOnclicker(OnClickListener l) {
		mTextView_back.setOnClickListener(l);
	}

	public void setRText(String text) {
		mTextView_right.setText(text);
		mTextView_right.setVisibility(View.VISIBLE);
		mHasRightText = true;
	}

	public void setRightBacgroud(int resId) {
		mImageView_right.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		mImageView_right.setText(WORDS.get(getResources().getResourceEntryName(resId)));
		mImageView_right.setVisibility(View.VISIBLE);
		mHasRightImage = true;
	}

	/** The listener of the right image button and of the right text button. */
	public void setRightOnclicker(OnClickListener l) {
		mImageView_right.setOnClickListener(l);
		mTextView_right.setOnClickListener(l);
	}

	public void setRightGone() {
		mImageView_right.setVisibility(View.GONE);
		mTextView_right.setVisibility(View.GONE);
	}

	public void setRightShow() {
		mImageView_right.setVisibility(mHasRightImage ? View.VISIBLE : View.GONE);
		mTextView_right.setVisibility(mHasRightText ? View.VISIBLE : View.GONE);
	}

	public void setRight2Bacgroud(int resId) {
		mImageView_right2.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		mImageView_right2.setText(WORDS.get(getResources().getResourceEntryName(resId)));
		mImageView_right2.setVisibility(View.VISIBLE);
	}

	public void setRight2Onclicker(OnClickListener l) {
		mImageView_right2.setOnClickListener(l);
	}

	public void setRight2Gone() {
		mImageView_right2.setVisibility(View.GONE);
	}
}
