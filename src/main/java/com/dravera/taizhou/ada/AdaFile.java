/*
 * Lists attachment entries through File holders. A tap on an entry whose AttachExt is exactly "."
 * sends its AttachID with code 0 to "FrgGcwjList"; any other entry is copied into a
 * ModelFjList.RowsBean and opened in FrgFujianDetail. A long press asks for confirmation, then
 * sends the id as a string with code 1 to the same handler, which is left to update the list.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.dravera.taizhou.F;
import com.dravera.taizhou.frg.FrgFujianDetail;
import com.dravera.taizhou.item.File;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.model.ModelgchwjList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaFile extends MAdapter<ModelgchwjList.RowsBean> {

	public AdaFile(Context context, List<ModelgchwjList.RowsBean> data) {
		super(context, data);
	}

	@Override
	public View getview(int position, View view, ViewGroup parent) {
		final ModelgchwjList.RowsBean item = get(position);
		if (view == null) {
			view = File.getView(getContext(), parent);
		}
		File mFile = (File) view.getTag();
		mFile.set(item);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.AttachExt.equals(".")){
					Frame.HANDLES.sentAll("FrgGcwjList", 0, item.AttachID);
				}else {
					// 普通附件列表 下载
					ModelFjList.RowsBean mRowsBean = new ModelFjList.RowsBean();
					mRowsBean.ID = item.AttachID;
					mRowsBean.Name = item.AttachName;
					mRowsBean.EmpName = item.AttachEmpName;
					mRowsBean.LastModifyDate = item.AttachDateChange;
					mRowsBean.UploadDate = item.AttachDateUpload;
					// Type and the refTable extra are fixed values, not taken from the row, so
					// they are the same for every entry opened here.
					mRowsBean.Type = "attach";
					mRowsBean.Size = item.AttachSize;
					mRowsBean.Version = item.AttachVer;
					Helper.startActivity(getContext(), FrgFujianDetail.class, TitleAct.class,
							"data", mRowsBean, "refTable", F.refTable_DesReceive);
				}

			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				com.landetia.F.yShoure(getContext(), "确定删除", "", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// This adapter removes nothing itself; code 1 and the string form of
						// AttachID set this delete message apart from the code-0 message sent on
						// tap.
						Frame.HANDLES.sentAll("FrgGcwjList", 1, item.AttachID+"");
					}
				});
				return true;
			}
		});
		return view;
	}
}
