/*
 * Shows one vehicle row and lets permitted users change its state through a picker dialog. The
 * constructor caches the views and builds two parallel lists from the logged-in user's BaseData
 * entries whose BaseOrder starts with "085_": display names and the matching beans. set stores the
 * row bean and adapter and decides whether the change link shows; a pick posts a save request
 * through HttpUtil, and onSuccess refreshes the adapter. set must run before the link is tapped,
 * because the click handler reads item.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaCarList;
import com.dravera.taizhou.model.ModelCarJlList;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.mdx.framework.utility.Helper;

import java.util.ArrayList;
import java.util.List;

public class CarList extends BaseItem 
{
	public TextView mTextView_title, mTextView_title_fu, mTextView_content,mTextView_content1,mTextView_content2,mTextView_xg;
	
	@SuppressLint("InflateParams")
	public static View getView(Context mContext, ViewGroup parent)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, null);
		view.setTag(new CarList(view));
		return view;
	}

	public CarList(View view)
	{
		super();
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
		mTextView_title = (TextView) contentview.findViewById(R.id.mTextView_title);
		mTextView_title_fu = (TextView) contentview.findViewById(R.id.mTextView_title_fu);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
		mTextView_content1 = (TextView) contentview.findViewById(R.id.mTextView_content1);
		mTextView_content2 = (TextView) contentview.findViewById(R.id.mTextView_content2);  // 状态
		mTextView_xg=(TextView) contentview.findViewById(R.id.mTextView_xg);
		
		// Clearing first keeps list and list_data index-aligned, so dialog position i maps to
		// list_data.get(i). The options are fixed at construction, so later changes to
		// F.mModelUsreLogin.BaseData are not seen by this row.
		list.clear();
		list_data.clear();
		for (ModelUsreLogin.BaseDataBean mModelData : F.mModelUsreLogin.BaseData)
		{
			if (mModelData.BaseOrder.startsWith("085_"))
			{
				list_data.add(mModelData);
				list.add(mModelData.BaseName);
			}
		}
		
		mTextView_xg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(context); // 创建一个对话框
				builder.setTitle("选择一个状态");

				String[] items = list.toArray(new String[list.size()]);
				
				builder.setItems(items,new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// 发起请求
						HttpUtil.loadUrlPost(context, CarList.this, F.METHOD_OaCar_save, "CarState", list_data.get(which).BaseID,"Id",item.Id,"CarSeat",item.CarSeat
								,"EmpTel",item.DriverEmpNameTel,"EmpTelWX",item.DriverEmpTelWx,"CarNumber",item.CarNumber,"CarName",item.CarName,"CarSeat",item.CarSeat,"QualificationsEmpID",item.QualificationsEmpID);
						
						// The name is changed locally right after the request is issued, before
						// any reply; onSuccess then redraws the list so the new name appears.
						item.CarStateName=list_data.get(which).BaseName;
					}
				});

				builder.show();// 让弹出框显示
			}
		});
	}
	
	public ModelCarJlList.RowsBean item;
	public AdaCarList mAdaCarList;
	
	@Override
	public void onSuccess(String methodName, String content)
	{
		if (methodName.equals(F.METHOD_OaCar_save))
		{
			Helper.toast("修改成功", context);
			
			// Only the save method is handled here; notifying the adapter redraws rows from their
			// beans, including the CarStateName set in the dialog.
			mAdaCarList.notifyDataSetChanged();
		}
	}

	public List<ModelUsreLogin.BaseDataBean> list_data = new ArrayList<ModelUsreLogin.BaseDataBean>();
	public List<String> list = new ArrayList<String>();
	
	
	public void set(ModelCarJlList.RowsBean mRowsBean, String permission,AdaCarList mAdaCarList)
	{
		this.item=mRowsBean;
		this.mAdaCarList=mAdaCarList;
		
		mTextView_title.setText("驾驶员：" + mRowsBean.DriverEmpName);
		mTextView_title_fu.setText("车型：" + mRowsBean.CarName + "      车牌号："+mRowsBean.CarNumber);
		mTextView_content.setText("手机号：" + mRowsBean.DriverEmpNameTel);
		mTextView_content1.setText("集团网：" + mRowsBean.DriverEmpTelWx);
		mTextView_content2.setText("状态：" + mRowsBean.CarStateName);
		
		// 权限判断
				if (permission.indexOf("alledit") > -1
						|| (permission.indexOf("edit") > -1 && com.landetia.F.mModelUsreInfo.model.EmpID == mRowsBean.CreatorEmpId)
						|| mRowsBean.QualificationsEmpID.indexOf(com.landetia.F.mModelUsreInfo.model.EmpName) > -1 // 是资质调整人
						) 
				{
					// Reached when permission contains "alledit", or contains "edit" and the
					// current user created the row, or QualificationsEmpID contains the current
					// user's name as a substring. Example: permission "edit", EmpID 7,
					// CreatorEmpId 9 and a name absent from QualificationsEmpID gives GONE; with
					// CreatorEmpId 7 it gives VISIBLE.
					mTextView_xg.setVisibility(View.VISIBLE);
				}
				else
				{
					mTextView_xg.setVisibility(View.GONE);
				}
	}
}
