/*
 * Binds approval-flow rows of ModelXmBdList.RowsBean to views built by Bd, and turns a tap on a
 * row into opening FrgPubWeb inside TitleAct. The row's FlowRefTable picks the form title and the
 * pair of relative add and edit URLs. These are passed along with the row itself, the adapter's
 * statusID and the table name. A row whose FlowRefID is 0 only shows a toast, and a table name
 * that matches none of the constants checked here opens nothing.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.F;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.item.Bd;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaBd extends MAdapter<ModelXmBdList.RowsBean> {
	/**
	 * Read only when a row is clicked, not when it is bound, so a value set after the list is
	 * shown still reaches every later click. It is passed to FrgPubWeb under the key "statusID"
	 * and is null until a caller sets it.
	 */
	public String statusID;

	public AdaBd(Context context, List<ModelXmBdList.RowsBean> data) {
		super(context, data);

	}

	@Override
	public View getview(int position, View view, ViewGroup parent) {
		final ModelXmBdList.RowsBean item = get(position);
		// A null view means there is none to recycle, so Bd.getView builds one; the cast below
		// relies on that view carrying its Bd holder as the tag.
		if (view == null) {
			view = Bd.getView(getContext(), parent);
		}
		final Bd mBd = (Bd) view.getTag();
		mBd.set(item);
		// The listener is replaced on every bind so a recycled view always opens the row now at
		// this position, not the one it last showed.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A zero reference id is rejected before any table check: the toast reports the
				// bad data and no screen opens.
				if (item.FlowRefID == 0){
					Helper.toast("数据问题， FlowRefID为0", getContext());
					return;
				}
				// Each table check below is a separate if with no else, and every launch passes
				// the same keys: the row as "item", "statusID", "RefTable", the title under
				// "title_tou", and the URL prefixes "addUrl" and "editUrl". For example, a row
				// whose FlowRefTable equals F.refTable_OaLeave fails every other test and opens
				// the form titled 请假申请 with "/Oa/OaLeaveMobile/add?a=" and
				// "/Oa/OaLeaveMobile/edit?id=".
				if (item.FlowRefTable.equals(F.refTable_CarUse))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_CarUse
							, "title_tou", "用车申请"
							, "addUrl", "/Oa/OaCarMobile/add?a="
							, "editUrl", "/Oa/OaCarMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_OaEquipGetFlow))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaEquipGetFlow
							, "title_tou", "采购申请"
							, "addUrl", "/Oa/OaEquipGetMobile/add?a="
							, "editUrl", "/Oa/OaEquipGetMobile/edit?id=");

				// The project form uses the addMajor and editMajor paths rather than plain add and
				// edit.
				if (item.FlowRefTable.equals(F.refTable_Project))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_Project
							, "title_tou", "项目信息登记"
							, "addUrl", "/Project/ProjectMobile/addMajor?a="
							, "editUrl", "/Project/ProjectMobile/editMajor?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoFormDesChange))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoFormDesChange
							, "title_tou", "设计变更申请"
							, "addUrl", "/iso/IsoFormDesChangeMobile/add?a="
							, "editUrl", "/iso/IsoFormDesChangeMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoFormProjectPublish))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoFormProjectPublish
							, "title_tou", "项目出版登记"
							, "addUrl", "/iso/IsoFormProjectPublishMobile/add?a="
							, "editUrl", "/iso/IsoFormProjectPublishMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoFormProjectDeliver))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoFormProjectDeliver
							, "title_tou", "项目交付登记"
							, "addUrl", "/iso/IsoFormProjectDeliverMobile/add?a="
							, "editUrl", "/iso/IsoFormProjectDeliverMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoFormDesOutPutReview))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoFormDesOutPutReview
							, "title_tou", "设计评审记录"
							, "addUrl",
							"/iso/IsoFormDesOutPutReviewMobile/add?a="
							, "editUrl",
							"/iso/IsoFormDesOutPutReviewMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoFormDesInputReview))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoFormDesInputReview
							, "title_tou", "设计输入评审"
							, "addUrl",
							"/iso/IsoFormDesInputReviewMobile/add?a="
							, "editUrl",
							"/iso/IsoFormDesInputReviewMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_IsoTaskNotify))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_IsoTaskNotify
							, "title_tou", "项目设计计划书"
							, "addUrl", "/iso/IsoTaskNotifyMobile/add?a="
							, "editUrl", "/iso/IsoTaskNotifyMobile/edit?id=");

				// Unlike the other branches, the stamp-use form passes Info and editInfo paths
				// rather than add and edit.
				if (item.FlowRefTable.equals(F.refTable_OaStampUse))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaStampUse
							, "title_tou", "用印申请"
							, "addUrl", "/Oa/OaStampUseMobile/Info?a="
							, "editUrl", "/Oa/OaStampUseMobile/editInfo?id=");

				if (item.FlowRefTable.equals(F.refTable_OaLeave))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaLeave
							, "title_tou", "请假申请"
							, "addUrl", "/Oa/OaLeaveMobile/add?a="
							, "editUrl", "/Oa/OaLeaveMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_OaGoing))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaGoing
							, "title_tou", "外出申请"
							, "addUrl", "/Oa/OaGoingMobile/add?a="
							, "editUrl", "/Oa/OaGoingMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_OaOfreceFlow))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaOfreceFlow
							, "title_tou", "公务接待"
							, "addUrl", "/Oa/OaOfreceMobile/add?a="
							, "editUrl", "/Oa/OaOfreceMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_OaFileReceive))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaFileReceive
							, "title_tou", "收文管理"
							, "addUrl", "/Oa/OaFileReceiveMobile/add?a="
							, "editUrl", "/Oa/OaFileReceiveMobile/edit?id=");

				if (item.FlowRefTable.equals(F.refTable_OaFileSend))
					Helper.startActivity(getContext(), FrgPubWeb.class,
							TitleAct.class, "item", item, "statusID", statusID
							, "RefTable", F.refTable_OaFileSend
							, "title_tou", "发文管理"
							, "addUrl", "/Oa/OaFileSendMobile/add?a="
							, "editUrl", "/Oa/OaFileSendMobile/edit?id=");
			}
		});
		return view;
	}
}
