/*
 * Fills PsjlList item views with ModelPsjlList rows. A tap builds a ModelXmBdList.RowsBean from
 * FormID, CreatorEmpId and FlowStatusID, tagged with F.refTable_IsoFormDesOutPutReview, and opens
 * FrgPubWeb in TitleAct with it. A long press opens a confirmation only when F.getDelPermission
 * returns true for the row and the permission. On confirmation it posts
 * F.METHOD_IsoFormDesOutPutReviewdel with the FormID, and the row is dropped only after that
 * request succeeds.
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
import com.dravera.taizhou.item.PsjlList;
import com.dravera.taizhou.model.ModelPsjlList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaPsjlList extends MAdapter<ModelPsjlList.RowsBean> {
    public AdaPsjlList(Context context, List<ModelPsjlList.RowsBean> array) {
        super(context, array);
    }
    /**
     * This stays null until setPermission is called. It is read on each long press, not when the
     * row is bound.
     */
    private String permission;

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final ModelPsjlList.RowsBean item = get(position);
        if (mView == null) {
            mView = PsjlList.getView(getContext(), parent);
        }
        PsjlList mPsjlList = (PsjlList) mView.getTag();
        mPsjlList.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v){
                // A new bean is built on every tap. Only the four fields set below are filled, and
                // FormID serves as FlowRefID.
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                mModelXmBdList.FlowRefID = item.FormID;
                mModelXmBdList.FlowRefTable =F.refTable_IsoFormDesOutPutReview;
                mModelXmBdList.CreatorEmpId =item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                // "RefTable" repeats the bean's FlowRefTable. The title and the add and edit paths
                // go with it as extras.
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "item", mModelXmBdList, "RefTable", F.refTable_IsoFormDesOutPutReview
                        , "title_tou", "设计评审记录", "addUrl", "/iso/IsoFormDesOutPutReviewMobile/add?a="
                        , "editUrl", "/iso/IsoFormDesOutPutReviewMobile/edit?id=");
            }
        });
        mView.setOnLongClickListener(new OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                // A false result skips the dialog completely, yet the press is still consumed by
                // the return below.
                if(F.getDelPermission(item,permission))
                new AlertDialog.Builder(getContext()).setTitle("确认删除").setMessage("确定吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This runs only from the positive button. "否" has a null listener, which
                        // only closes the dialog.
                        HttpUtil.loadUrlPost(getContext(), new HttpResponseListenerSon() {

                            // The start, finish and failure callbacks do nothing, so a failed post
                            // changes nothing here.
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinish() {
                            }

                            @Override
                            public void onFailure(int statusCode, String content,
                                                  Throwable error) {

                            }

                            @Override
                            public void onSuccess(String url, String content) {
                               // The deleted row itself leaves the list, wherever it now
                               // stands; a failed request leaves the list as it is.
                               getList().remove(item);
                               // Redraws the list after the direct edit of getList(), so the
                               // removed row disappears.
                               notifyDataSetChanged();
                            }
                        }, F.METHOD_IsoFormDesOutPutReviewdel, "id", item.FormID);
                    }
                }).setNegativeButton("否", null).show();
                // Returning true consumes the long press even when no dialog was shown, so no tap
                // follows it.
                return true;
            }
        });
        return mView;
    }

    /**
     * The value is read again on each long press, so no rebind is needed after this call.
     */
    public void setPermission(String permission) {
        this.permission = permission;
    }
}
