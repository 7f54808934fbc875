/*
 * Binds project-publish form rows to XmcbList item views. A tap copies the row's FormID, creator
 * and flow status into a ModelXmBdList.RowsBean and opens FrgPubWeb with this form's reference
 * table and add and edit URL paths. A long press runs F.getDelPermission with the row and the
 * permission set through setPermission. If that allows it, a confirmation dialog appears, and
 * confirming posts a delete with the row's FormID. On success the row is removed from the
 * adapter's list and the list view is refreshed.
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
import com.dravera.taizhou.item.XmcbList;
import com.dravera.taizhou.model.ModelCbdjList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaXmcbList extends MAdapter<ModelCbdjList.RowsBean> {
//项目出版管理
    public AdaXmcbList(Context context, List<ModelCbdjList.RowsBean> data) {
        super(context, data);
    }
/**
 * Read by the long-press listener at the moment of the press, so a setPermission call after
 * binding still applies to visible rows.
 */
private String permission;
    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {

        final ModelCbdjList.RowsBean item = get(position);
        if (convertView == null)
            convertView = XmcbList.getView(getContext(), parent);
        // The cast relies on the tag placed on views built by XmcbList.getView and throws for any
        // other tag type.
        XmcbList mXmcbList = (XmcbList) convertView.getTag();
        mXmcbList.set(item);

        // Both listeners are replaced on every bind because a recycled view would otherwise keep
        // listeners holding the previous row's item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到流程状态信息
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                // FrgPubWeb expects a flow-style row, so FormID is copied into FlowRefID, and the
                // table constant tells it which form table that ID belongs to.
                mModelXmBdList.FlowRefID = item.FormID;
                mModelXmBdList.FlowRefTable = F.refTable_IsoFormProjectPublish;
                mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                // Extras are name, value pairs: the built row, the reference table, the header
                // title, and the URL prefixes for adding and editing. The edit prefix ends in
                // "id=" so an id can be appended.
                Helper.startActivity(getContext(), FrgPubWeb.class,
                        TitleAct.class, "item", mModelXmBdList, "RefTable",
                        F.refTable_IsoFormProjectPublish,
                        "title_tou", "项目出版登记", "addUrl",
                        "/iso/IsoFormProjectPublishMobile/add?a=","editUrl","/iso/IsoFormProjectPublishMobile/edit?id=");



            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When permission is denied, no dialog opens, but the press is still consumed by
                // the return below.
                if( F.getDelPermission(item,permission)) {
                    new AlertDialog.Builder(getContext()).setTitle("确认删除")
                            .setMessage("确定吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Posts to F.METHOD_IsoFormProjectPublishdel with the row's
                                    // FormID under the name "id". Nothing in the list changes
                                    // until onSuccess runs.
                                    HttpUtil.loadUrlPost(getContext(), new HttpResponseListenerSon() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onFailure(int statusCode, String content, Throwable error) {

                                        }

                                        @Override
                                        public void onSuccess(String methodName, String content) {
                                            // The deleted row itself leaves the list, wherever it now
                                            // stands; a failed request leaves the list as it is.
                                            getList().remove(item);
                                            // Makes the list view drop the removed row from the
                                            // screen.
                                            notifyDataSetChanged();
                                        }
                                    }, F.METHOD_IsoFormProjectPublishdel, "id", item.FormID);
                                }
                            }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, so Android does not follow it with a
                // click that would open the form page.
                return true;
            }
        });

        return convertView;
    }
    /**
     * Only stores the value and does not refresh rows. Long presses read it when they happen.
     */
    public void setPermission(String permission){
        this.permission=permission;
    }
}
