package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgXieyoujian;
import com.dravera.taizhou.model.ModelYjDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

/**
 * Action sheet of an open mail: reply, forward, delete. The caller must call set with the hosting
 * Dialog before any button is tapped, because every click dismisses that dialog first.
 */
public class YoujiancaozuoPop extends BaseItem {

	public Button btn_1;
	public Button btn_2;
	public Button btn_3;
	public Button btn_canel;
	public Dialog item;
	public String id;
	/**
	 * The folder the mail was opened from: 1 inbox, 2 sent, 4 trash; it picks the delete call.
	 */
	public int type;
	public ModelYjDetail mModelYjDetail;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_youjiancaozuo_pop, null);
		convertView.setTag(new YoujiancaozuoPop(convertView));
		return convertView;
	}

	public YoujiancaozuoPop(View view) {
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_canel = (Button) findViewById(R.id.btn_canel);

		btn_1.setOnClickListener(Helper.delayClickLitener(this));
		btn_2.setOnClickListener(Helper.delayClickLitener(this));
		btn_3.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));
	}

	/**
	 * mModelYjDetail is null while the mail is still loading; reply and forward wait for it.
	 */
	public void set(String id, Dialog item, int type, ModelYjDetail mModelYjDetail) {
		this.id = id;
		this.item = item;
		this.type = type;
		this.mModelYjDetail = mModelYjDetail;
	}

	@Override
	public void onClick(View view) {
		item.dismiss();
		if (R.id.btn_1 == view.getId() && mModelYjDetail != null) {
			// type 5: the compose screen answers the sender with this mail quoted
			Helper.startActivity(context, FrgXieyoujian.class, TitleAct.class, "id", mModelYjDetail.model.Id + "", "type", 5);
		} else if (R.id.btn_2 == view.getId() && mModelYjDetail != null) {
			// type 6: the compose screen forwards this mail with copies of its attachments
			Helper.startActivity(context, FrgXieyoujian.class, TitleAct.class, "id", mModelYjDetail.model.Id + "", "type", 6);
		} else if (R.id.btn_3 == view.getId()) {
			// A received mail goes to the trash, a sent one leaves the sent folder, and a mail
			// already in the trash is deleted for good, as the list's swipe delete does.
			if (type == 4)
				HttpUtil.loadUrlPost(context, this, F.METHOD_OAMAILDEL, "id", id, "DelType", "true");
			else if (type == 2)
				HttpUtil.loadUrlPost(context, this, F.METHOD_OAHUIFU + id);
			else
				HttpUtil.loadUrlPost(context, this, F.METHOD_OAHUIFU_READ + id);
		}
	}

	@Override
	public void onSuccess(String url, String content) {
		if (url.equals(F.METHOD_OAMAILDEL) || url.equals(F.METHOD_OAHUIFU + id) || url.equals(F.METHOD_OAHUIFU_READ + id)) {
			Helper.toast("删除成功", context);
			// FrgYoujianDetail closes itself and has the list reloaded
			Frame.HANDLES.sentAll("FrgYoujianDetail", 0, null);
		}
	}
}
