/*
 * Fills JfList item views with ModelJfList rows and gives each row two gestures. A tap copies
 * FormID, CreatorEmpId and FlowStatusID into a new ModelXmBdList.RowsBean tagged with
 * F.refTable_IsoFormProjectDeliver, then opens FrgPubWeb in TitleAct with it. A long press asks
 * for confirmation only when F.getDelPermission returns true for the row and the permission field.
 * After confirmation it posts F.METHOD_IsoFormProjectDeliverdel with the row's FormID. The row
 * leaves the list only in the success callback.
 */
package com.dravera.taizhou.ada;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

import com.ab.http.HttpUtil;
import com.ab.util.HttpResponseListenerSon;
import com.dravera.taizhou.F;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.item.JfList;
import com.dravera.taizhou.model.ModelJfList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaJfList extends MAdapter<ModelJfList.RowsBean> {
    public AdaJfList(Context context, List<ModelJfList.RowsBean> array) {
        super(context, array);
    }

    /**
     * This stays null until setPermission is called. It is read on every long press, so a later
     * call also takes effect for rows that are already shown.
     */
    private String permission;

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelJfList.RowsBean item = get(position);
        if (mView == null) {
            mView = JfList.getView(getContext(), parent);
        }
        JfList mJfList = (JfList) mView.getTag();
        mJfList.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v){
                // FormID, not an Id field, is what goes out as FlowRefID, and the delete request
                // below sends the same FormID as "id".
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                mModelXmBdList.FlowRefID = item.FormID;
                mModelXmBdList.FlowRefTable = F.refTable_IsoFormProjectDeliver;
                mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                // "RefTable" repeats the bean's FlowRefTable. The extras also carry a page title
                // and the add and edit paths for this form.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "item", mModelXmBdList, "RefTable", F.refTable_IsoFormProjectDeliver
                        , "title_tou", "项目交付登记", "addUrl", "/iso/IsoFormProjectDeliverMobile/add?a="
                        , "editUrl", "/iso/IsoFormProjectDeliverMobile/edit?id=");
            }
        });
        mView.setOnLongClickListener(new OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                // When this returns false, no dialog is built, but the press is still consumed by
                // the return below.
                if (F.getDelPermission(item, permission))
                    new AlertDialog.Builder(getContext()).setTitle("确认删除").setMessage("确定吗？").setPositiveButton("是",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The post is sent only from the positive button. The negative
                                    // button has a null listener, so it just closes the dialog.
                                    HttpUtil.loadUrlPost(getContext(),
                                            new HttpResponseListenerSon() {

                                                // The start, finish and failure callbacks are empty,
                                                // so nothing in this adapter reacts to them.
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
                            public void onSuccess(String methodName, String content) {
                                // The deleted row itself leaves the list, wherever it now
                                // stands; a failed request leaves the list as it is.
                                getList().remove(item);
                                // The list was changed directly through getList(), so this call is
                                // needed to make the view redraw without the row.
                                notifyDataSetChanged();
                            }
                                            }, F.METHOD_IsoFormProjectDeliverdel, "id", item.FormID);
                                }
                            }).setNegativeButton("否", null).show();
                // Returning true consumes the long press whether or not a dialog appeared, so the
                // click listener does not also run.
                return true;
            }
        });
        return mView;
    }

    /**
     * The value is read when a long press happens, so calling this after rows are bound needs no
     * rebind.
     */
    public void setPermission(String permission) {
        this.permission = permission;
    }
}
