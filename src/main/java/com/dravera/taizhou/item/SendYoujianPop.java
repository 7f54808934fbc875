/*
 * Builds the content view of an email action dialog and handles its button clicks. getView
 * inflates the layout and attaches the holder, and set must then supply the Dialog and the mail id
 * before any click arrives. Each click first dismisses the dialog. The first two buttons broadcast
 * codes 0 and 1 to "FrgXieyoujian" through Frame.HANDLES.sentAll. The other two post a delete
 * request, and onSuccess for that request shows a toast and broadcasts code 2 to the same target.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;

/**
 * View holder for the dialog layout; the dialog and id it acts on arrive later through set.
 */
public class SendYoujianPop extends BaseItem
{

	public Button btn_1;
	public Button btn_2;
	public Button btn_3;
	public Button btn_4;
	public Button btn_canel;
	public LinearLayout mLinearLayout_del;
	public Dialog item;
	public String id;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		// The viewGroup argument is not used; inflating with a null root is why the InflateParams
		// lint warning is suppressed.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_send_youjian_pop, null);
		// The tag holds this holder so callers can get it back with getTag.
		convertView.setTag(new SendYoujianPop(convertView));
		return convertView;
	}

	public SendYoujianPop(View view)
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
		btn_1 = (Button) contentview.findViewById(R.id.btn_1);
		btn_2 = (Button) contentview.findViewById(R.id.btn_2);
		btn_canel = (Button) contentview.findViewById(R.id.btn_canel);
		// btn_3, btn_4 and the delete section are looked up through the inherited findViewById
		// instead of contentview.
		btn_3 = (Button) findViewById(R.id.btn_3);

		btn_4 = (Button) findViewById(R.id.btn_4);
		mLinearLayout_del = (LinearLayout) findViewById(R.id.mLinearLayout_del);

		// Every button's listener is made by Helper.delayClickLitener around this item, so each
		// click reaches onClick.
		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_3.setOnClickListener(Helper.delayClickLitener(this));
		btn_4.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));

	}

	/**
	 * Must run before any click, because onClick dismisses item without checking it for null.
	 */
	public void set(Dialog item, String type, String id)
	{
		this.item = item;
		this.id = id;
		// Only the type 草稿邮件 makes the delete section visible; any other type leaves it as the
		// layout set it.
		if ("草稿邮件".equals(type))
			mLinearLayout_del.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view)
	{
		item.dismiss();
		if (R.id.btn_1 == view.getId())
		{
			Frame.HANDLES.sentAll("FrgXieyoujian", 0, null);

		} else if (R.id.btn_2 == view.getId())
		{
			Frame.HANDLES.sentAll("FrgXieyoujian", 1, null);
		} else if (R.id.btn_3 == view.getId())
		{
			// btn_3 and btn_4 differ only in the DelType flag they send, "false" or "true".
			deleteOmail(id, "false");
		} else if (R.id.btn_4 == view.getId())
		{
			deleteOmail(id, "true");
		} else if (R.id.btn_canel == view.getId())
		{
		}
	}

	@Override
	public void onSuccess(String url, String content)
	{
		// Only the delete endpoint's response is handled; responses for any other url are ignored.
		if (url.equals(F.METHOD_OAMAILDELCG))
		{
			Helper.toast("删除成功", context);
			Frame.HANDLES.sentAll("FrgXieyoujian", 2, null);
		}
	}

	/**
	 * Posts id and DelType as form fields to F.METHOD_OAMAILDELCG, with this item receiving the
	 * response.
	 */
	public void deleteOmail(String id, String ischedi)
	{
		HttpUtil.loadUrlPost(context, this, F.METHOD_OAMAILDELCG, "id", id, "DelType", ischedi);
	}
}
