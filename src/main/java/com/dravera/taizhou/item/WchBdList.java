/*
 * Binds one approval-flow row for a leave, going-out or overtime request, choosing labels, dates
 * and styles by the row's FlowRefTable. From flow state and a permission string it also decides
 * which action the details link offers and whether delete is shown. set() stores the row, its
 * adapter position and the permission in fields, resets the action state, runs changeData and then
 * fills the views; the click listeners and onSuccess read those fields later. Deleting asks for
 * confirmation and posts the matching delete method with the row's Id. On success the row is
 * removed from the adapter.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.http.HttpUtil;
import com.landetia.util.AbDateUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaWchBdList;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.frg.FrgTxl;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.util.UtilDate;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

public class WchBdList extends BaseItem  {

	public TextView mTextView_name,mTextView_more, mTextView_time, mTextView_del,
			mTextView_xiangqing, mTextView_lb, mTextView_address,
			mTextView_time1, mTextView_time_j1, mTextView_time2,
			mTextView_time_j2, mTextView_shy, mTextView_ld,mTextView_bq;
	public MImageView mMImageView;
	public LinearLayout mLinearLayout_top;
	
	public WchBdList(View view) {
		contentview = view;
		context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wch_bd_list, null);
		convertView.setTag(new WchBdList(convertView));
		return convertView;
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_name = ((TextView) contentview.findViewById(R.id.mTextView_name));
		mTextView_time = ((TextView) contentview.findViewById(R.id.mTextView_time));
		mTextView_xiangqing = ((TextView) contentview.findViewById(R.id.mTextView_xiangqing));
		mTextView_lb = ((TextView) contentview.findViewById(R.id.mTextView_lb));
		mTextView_address = ((TextView) contentview.findViewById(R.id.mTextView_address));
		mTextView_time1 = ((TextView) contentview.findViewById(R.id.mTextView_time1));
		mTextView_time_j1 = ((TextView) contentview.findViewById(R.id.mTextView_time_j1));
		mTextView_time2 = ((TextView) contentview.findViewById(R.id.mTextView_time2));
		mTextView_time_j2 = ((TextView) contentview.findViewById(R.id.mTextView_time_j2));
		mTextView_shy = ((TextView) contentview.findViewById(R.id.mTextView_shy));
		mTextView_ld = ((TextView) contentview.findViewById(R.id.mTextView_ld));
		mTextView_del = ((TextView) contentview.findViewById(R.id.mTextView_del));
		mMImageView = ((MImageView) findViewById(R.id.mMImageView));
		mTextView_bq = (TextView) findViewById(R.id.mTextView_bq);
		mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
		mTextView_more = (TextView) findViewById(R.id.mTextView_more);
		// The listeners read the item field at click time rather than capturing a row, so they act
		// on whatever row set() last bound to this reused view. A FlowRefTable that matches none
		// of the three tables does nothing.
		mTextView_xiangqing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (item.FlowRefTable.equals(F.refTable_OaLeave)) {
					// Opens FrgPubWeb inside TitleAct and passes key-value extras: the row, its
					// table, the page title, and the add and edit URL paths. The two branches
					// below differ only in those values.
					Helper.startActivity(context, FrgPubWeb.class,
							TitleAct.class, "item",item,"RefTable",F.refTable_OaLeave,"title_tou","请假申请","addUrl","/Oa/OaLeaveMobile/add?a=","editUrl","/Oa/OaLeaveMobile/edit?id=");
				}
				if (item.FlowRefTable.equals(F.refTable_OaGoing)) {
					Helper.startActivity(context, FrgPubWeb.class,
							TitleAct.class, "item",item,"RefTable",F.refTable_OaGoing,"title_tou","外出申请","addUrl","/Oa/OaGoingMobile/add?a=","editUrl","/Oa/OaGoingMobile/edit?id=");
				}
				if (item.FlowRefTable.equals(F.refTable_OaWorking)) {
					Helper.startActivity(context, FrgPubWeb.class,
							TitleAct.class, "item",item,"RefTable",F.refTable_OaWorking,"title_tou","加班申请","addUrl","/Oa/OaWorkingMobile/add?a=","editUrl","/Oa/OaWorkingMobile/edit?id=");
				}
			}
		});
		mTextView_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The negative button has no listener, so choosing it only closes the dialog. The
				// delete request is sent only from the positive button.
				new AlertDialog.Builder(context)  
		        .setTitle("确认删除")  
		        .setMessage("确定吗？")  
		        .setPositiveButton("是", new DialogInterface.OnClickListener() {  
		            public void onClick(DialogInterface dialog, int which) {  
		            	if (item.FlowRefTable.equals(F.refTable_OaLeave)) {
		        			// Passes this holder as the callback object, so the reply can be
		        			// handled by the onSuccess override below.
		        			HttpUtil.loadUrlPost(context,WchBdList.this,F.METHOD_OALEAVEDEL,"id",item.Id);
		        		}
		            	if (item.FlowRefTable.equals(F.refTable_OaGoing)) {
		            		HttpUtil.loadUrlPost(context,WchBdList.this,F.METHOD_OAGOINGDEL,"id",item.Id);
		        		}
		            	if (item.FlowRefTable.equals(F.refTable_OaWorking)) {
		            		HttpUtil.loadUrlPost(context,WchBdList.this,F.METHOD_OAWORKINGDEL,"id",item.Id);
		        		}
		                }  
		        })  
		        .setNegativeButton("否", null)  
		        .show(); 
				
			}
		});
	}
	public ModelXmBdList.RowsBean item;
	public AdaWchBdList mAdaWchBdList;
	public int position;
	public String permission ;
	@Override
	public void onSuccess(String methodName, String content) {
		Helper.toast("删除成功", context);
		mAdaWchBdList.remove(position);
		Frame.HANDLES.sentAll("FrgBgbd", 0, null);
		
		
	}

	/**
	 * 0 view details, 1 edit, 2 handle approval, 3 complete archive info. set() starts each row
	 * from these defaults; changeData raises them from the row's flow state and permission.
	 */
	public int EditStatus = 0;
	/**
	 * Controls whether the delete text view is shown; set() resets it to false before changeData
	 * may turn it on.
	 */
	public boolean DelStatus = false;

	public void set(final ModelXmBdList.RowsBean item,
			final int position, AdaWchBdList mAdaWchBdList, String permission) {
		this.item = item;
		this.position = position;
		this.mAdaWchBdList = mAdaWchBdList;
		this.permission = permission;
		// The reset matters because the holder is reused: without it, a row would inherit the
		// previous row's action and delete visibility. A null or empty permission skips
		// changeData, which leaves the row view-only with no delete.
		EditStatus = 0;
		DelStatus = false;
		if(!TextUtils.isEmpty(permission))
			changeData();
		
		if (DelStatus) {
			mTextView_del.setVisibility(View.VISIBLE);
		} else {
			mTextView_del.setVisibility(View.GONE);
		}
		if (EditStatus == 0) {
			mTextView_xiangqing.setText("查看详情>");
		} else if (EditStatus == 1) {
			mTextView_xiangqing.setText("修改信息>");
		} else if (EditStatus == 2) {
			mTextView_xiangqing.setText("处理审批>");
		} else if (EditStatus == 3) {
			mTextView_xiangqing.setText("完善信息>");
		}
		
		// Starts from the placeholder "0" and scans every employee in FrgTxl.mBaseEmployeeBeans
		// without a break. If several match the creator, the last one's EmpHead wins; with no
		// match the placeholder stays.
		mMImageView.setObj("0");
		for (ModelEmploee.RowsBean mRowsBean : FrgTxl.mBaseEmployeeBeans) {
			if(mRowsBean.EmpID == item.CreatorEmpId){
				mMImageView.setObj(mRowsBean.EmpHead);
			}
		}
		mMImageView.setCircle(true);
		
		mTextView_name.setText(item.CreatorEmpName);
		mTextView_time.setText("申请时间："
				+ UtilDate.changeTime(item.CreationTime, "yyyy-MM-dd HH:mm"));
		mTextView_ld.setText(item.FlowStatusName);
		// "审批结束" is tested before "轮到", so a name containing both gets shape_wancheng. Any other
		// non-empty name gets shape_bty, and a null or empty one gets shape_zcun.
		if (!TextUtils.isEmpty(item.FlowStatusName)) {
			if (item.FlowStatusName.contains("审批结束"))
				mLinearLayout_top.setBackgroundResource(R.drawable.shape_wancheng);
			else if (item.FlowStatusName.contains("轮到"))
				mLinearLayout_top.setBackgroundResource(R.drawable.shape_yellow);
			else
				mLinearLayout_top.setBackgroundResource(R.drawable.shape_bty);
		}else{
			mLinearLayout_top.setBackgroundResource(R.drawable.shape_zcun);
		}

		// Each table block resets the texts and text styles it uses, because a recycled row may
		// have been drawn for another table.
		if (item.FlowRefTable.equals(F.refTable_OaLeave)) {
			// The field is cleared first so neither span leaves old text behind. Hours are checked
			// after days and overwrite them: TimeSpanDay "1.5" with TimeSpanHour "0" shows 1.5天,
			// while "2" with "4" shows 4小时.
			mTextView_time_j2.setText("");
			if (!TextUtils.isEmpty(item.TimeSpanDay)
					&& Double.valueOf(item.TimeSpanDay) > 0) {
				mTextView_time_j2.setText(item.TimeSpanDay + "天");
			}
			if (!TextUtils.isEmpty(item.TimeSpanHour)
					&& Double.valueOf(item.TimeSpanHour) > 0) {
				mTextView_time_j2.setText(item.TimeSpanHour + "小时");
			}
			mTextView_address.setText(Html.fromHtml("请假类别："
					+ "<font color='#888888'>" + item.LeaveTypeName
					+ "</font>"));
			mTextView_lb.setText("请假时间：");
			mTextView_shy.setText(Html.fromHtml("请假原因："
					+ "<font color='#888888'>" + item.ApplyNote
					+ "</font>"));
			mTextView_bq.setText("/");
			// 请假
			mTextView_time1.setText(UtilDate.changeTime(item.ApplyBeginDate, "yyyy-MM-dd"));
			mTextView_time_j1.setText(AbDateUtil.getWeekNumber(UtilDate.changeTime(item.ApplyBeginDate), "yyyy-MM-dd")+"  ");
			mTextView_time2.setText("请假");
			mTextView_time2.setTextAppearance(context, R.style.text_style_11_gray);
			mTextView_time_j2.setTextAppearance(context, R.style.text_style_17_black);
		}
		if (item.FlowRefTable.equals(F.refTable_OaGoing)) {

			mTextView_lb.setText(Html.fromHtml("外出类别："
					+ "<font color='#888888'>" + item.GoingTypeName +"("+item.ApplyTotalDayNum+"天)"
					+ "</font>"));
			mTextView_address.setText(Html.fromHtml("外出地点："
					+ "<font color='#888888'>" + item.ApplyTarget
					+ "</font>"));
			mTextView_shy.setText(Html.fromHtml("外出事由："
					+ "<font color='#888888'>" + item.ApplyNote
					+ "</font>"));
			mTextView_bq.setText(">");
			// 外出
			mTextView_time1.setText(UtilDate.changeTime(item.ApplyBeginDate, "yyyy-MM-dd"));
			// On the start date, TimeSpanAm 0 gives 上午 and any other value gives 中午. On the end
			// date, TimeSpanPm 1 gives 中午 and any other value gives 下午.
			mTextView_time_j1.setText(AbDateUtil.getWeekNumber(UtilDate.changeTime(item.ApplyBeginDate), "yyyy-MM-dd")+"  "+(item.TimeSpanAm==0?"上午":"中午"));
			mTextView_time2.setText(UtilDate.changeTime(item.ApplyEndDate, "yyyy-MM-dd"));
			mTextView_time2.setTextAppearance(context, R.style.text_style_17_black);
			mTextView_time_j2.setText(AbDateUtil.getWeekNumber(UtilDate.changeTime(item.ApplyEndDate), "yyyy-MM-dd")+"  "+(item.TimeSpanPm==1?"中午":"下午"));
			mTextView_time_j2.setTextAppearance(context, R.style.text_style_11_gray);
			mTextView_more.setText("工作部门："+item.DeptName+"         出差人："+item.EmpIDs);
			mTextView_more.setVisibility(View.VISIBLE);
		}else{
			mTextView_more.setVisibility(View.GONE);
		}
		if (item.FlowRefTable.equals(F.refTable_OaWorking)) {
			mTextView_time_j2.setText(item.WorkOverHour + "小时");
			mTextView_address.setText(Html.fromHtml("加班地点："
					+ "<font color='#888888'>" + item.ApplyTarget
					+ "</font>"));
			mTextView_lb.setText("加班日期：");
			mTextView_shy.setText(Html.fromHtml("加班事由："
					+ "<font color='#888888'>" + item.ApplyNote
					+ "</font>"));
			mTextView_bq.setText("/");
			// 加班
			mTextView_time1.setText(UtilDate.changeTime(item.ApplyBeginDate, "yyyy-MM-dd"));
			mTextView_time_j1.setText(AbDateUtil.getWeekNumber(UtilDate.changeTime(item.ApplyBeginDate), "yyyy-MM-dd")+"  ");
			mTextView_time2.setText("加班");
			mTextView_time2.setTextAppearance(context, R.style.text_style_11_gray);
			mTextView_time_j2.setTextAppearance(context, R.style.text_style_17_black);
		}
	}

	/**
	 * Sets EditStatus and DelStatus from the row's flow state; status IDs other than those tested
	 * keep the defaults from set(). permission is matched by substring. For example, "edit,del"
	 * with a null FlowStatusName gives the creator EditStatus 1 and DelStatus true, and leaves
	 * anyone else at 0 and false.
	 */
	public void changeData() {
		if (item.FlowStatusName == null)
		{
			if (permission.contains("alledit")) {
				EditStatus = 1;
				DelStatus = true;
			} else if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
				EditStatus = permission.contains("edit") ? 1 : 0;
				DelStatus = permission.contains("del") ? true : false;
			}
		} else if (item.FlowStatusID == 4) // 4
		{
			EditStatus = 0;
			if (permission.contains("alledit"))
				DelStatus = true;
			else if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
				DelStatus = permission.contains("del") ? true : false;
			}
		} else if (item.FlowStatusID == 3) // 3
		{
			// 归档完善操作
			if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
				EditStatus = 3;
				DelStatus = true;
			} else if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID
					&& !TextUtils.isEmpty(item.FlowFinishControls)) {
				EditStatus = permission.indexOf("edit") > -1 ? 3 : 0;
				DelStatus = permission.indexOf("del") > -1 ? true : false;
			}
		} else if (item.FlowStatusID == 2) // 2
		{
			// Wrapping both sides in commas makes the test match whole IDs. With FlowTurnedEmpIDs
			// "12,7", EmpID 7 finds ",7," in ",12,7," but EmpID 2 does not find ",2,". Users not
			// in the list keep the defaults.
			if (("," + item.FlowTurnedEmpIDs + ",").indexOf(","
					+ com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
				// A name starting with 退回 at node order 1 puts the row back in edit mode under the
				// usual delete rule. At any later node, it offers the approval action instead.
				if (item.FlowStatusName.indexOf("退回") == 0) {
					if (item.FlowNodeOrder == 1) {
						EditStatus = 1;
						if (permission.indexOf("alledit") > -1) {
							DelStatus = true;
						} else if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
							DelStatus = permission.contains("del") ? true : false;
						}
					} else {
						EditStatus = 2;
						DelStatus = false;
					}

				} else {
					// Node type -1 with FlowMultiSignStatus 1 is view-only; every other
					// combination offers approval. Delete is never shown in this branch.
					if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
						EditStatus = 0;
						DelStatus = false;
					} else {
						EditStatus = 2;
						DelStatus = false;
					}
				}
			}
		}
	}
}
