/*
 * Lists design-change forms (ModelBgsqList rows) through BgsjList holders. A tap copies the row's
 * id, creator and flow status into a ModelXmBdList.RowsBean tied to F.refTable_IsoFormDesChange
 * and opens FrgPubWeb with the design-change URLs, the same item shape AdaBd passes. A long press
 * is allowed when F.getDelPermission accepts the row and the permission string from setPermission;
 * it asks for confirmation, posts a delete by FormID and drops the row on success.
 */
package com.dravera.taizhou.ada;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.HttpUtil;
import com.ab.util.HttpResponseListenerSon;
import com.dravera.taizhou.F;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.item.BgsjList;
import com.dravera.taizhou.model.ModelBgsqList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaBgsjList extends MAdapter<ModelBgsqList.RowsBean> {

	public AdaBgsjList(Context context, List<ModelBgsqList.RowsBean> data) {
		super(context, data);
	}

	/**
	 * Null until setPermission is called, and read at each long press, so it can be set after the
	 * list is shown.
	 */
	private String permission;
	@Override
	public View getview(int position, View view, ViewGroup parent) {
		final ModelBgsqList.RowsBean item = get(position);
		if (view == null) {
			view = BgsjList.getView(getContext(), parent);
		}
		final BgsjList mBgsjList = (BgsjList) view.getTag();
		mBgsjList.set(item);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
				// FormID becomes FlowRefID, the field AdaBd also relies on; unlike AdaBd, no
				// statusID extra is sent from this list.
				mModelXmBdList.FlowRefID = item.FormID;
				mModelXmBdList.FlowRefTable = F.refTable_IsoFormDesChange;
				mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
				mModelXmBdList.FlowStatusID = item.FlowStatusID;
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", mModelXmBdList, "RefTable",
							F.refTable_IsoFormDesChange, "title_tou", "设计变更申请",
							"addUrl", "/iso/IsoFormDesChangeMobile/add?a=",
							"editUrl", "/iso/IsoFormDesChangeMobile/edit?id=");
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// When the check fails nothing appears, but the press is still consumed by the
				// return true below.
				if (F.getDelPermission(item,permission)) {
					new AlertDialog.Builder(getContext())
							.setTitle("确认删除")
							.setMessage("确定吗？")
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											HttpResponseListenerSon mHttpResponseListener = new HttpResponseListenerSon() {
												@Override
												public void onStart() {
												}

												@Override
												public void onFinish() {
												}

												@Override
												public void onFailure(
														int statusCode,
														String content,
														Throwable error) {
												}

												@Override
												public void onSuccess(
														String methodName,
														String json) {
													// The deleted row itself leaves the list, wherever it now
													// stands; a failed request leaves the list as it is.
													AdaBgsjList.this.getList().remove(item);
													AdaBgsjList.this.notifyDataSetChanged();
												}
											};
											// Sent only after the positive button is pressed; "否"
											// has a null listener and just closes the dialog.
											HttpUtil.loadUrlPost(getContext(),
													mHttpResponseListener,
													F.METHOD_IsoFormDesChangedel,
													"id", item.FormID);
										}
									}).setNegativeButton("否", null).show();
				}
				// Returning true marks the long press handled, so the view does not also deliver a
				// click that would open the form.
				return true;
			}
		});
		return view;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}
}
