/*
 * Binds project-design-plan rows to XmsjjhsList item views. A tap builds a ModelXmBdList.RowsBean
 * from the row's FormID, creator and flow status and opens FrgPubWeb with this form's table
 * constant and add and edit URL paths. A long press first asks F.getDelPermission about the row
 * and the stored permission. If that allows it, a confirmation dialog follows, and confirming
 * posts a delete with the row's FormID. On success the row is removed from the adapter's list.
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
import com.dravera.taizhou.item.XmsjjhsList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelXmJhsList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaXmsjjhsList extends MAdapter<ModelXmJhsList.RowsBean> {
    //项目设计计划书
    public AdaXmsjjhsList(Context context, List<ModelXmJhsList.RowsBean> data) {
        super(context, data);
    }
    /**
     * Package-private and set through setPermission. The long-press listener reads it at press
     * time, not at bind time.
     */
    String permission;
    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {

        final ModelXmJhsList.RowsBean item = get(position);
        if (convertView == null)
            convertView = XmsjjhsList.getView(getContext(), parent);
        // The holder comes from the view's tag, so recycled views must have been built by
        // XmsjjhsList.getView, or the cast throws.
        XmsjjhsList mXmsjjhsList = (XmsjjhsList) convertView.getTag();
        mXmsjjhsList.set(item);
        // Listeners are set anew on each bind so that a recycled view acts on the row now at this
        // position and not on the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到流程状态信息
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                // FrgPubWeb works with flow-style rows, so the plan's FormID becomes FlowRefID,
                // tagged with this form's reference table.
                mModelXmBdList.FlowRefID = item.FormID;
                mModelXmBdList.FlowRefTable = F.refTable_IsoTaskNotify;
                mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                // Extras are name, value pairs: the built row, the reference table, the header
                // title, and the add and edit URL prefixes. The edit prefix ends in "id=" for an
                // id to follow.
                Helper.startActivity(getContext(), FrgPubWeb.class,
                        TitleAct.class, "item", mModelXmBdList, "RefTable",
                        F.refTable_IsoTaskNotify,
                        "title_tou", "项目设计计划书", "addUrl",
                        "/iso/IsoTaskNotifyMobile/add?a=","editUrl","/iso/IsoTaskNotifyMobile/edit?id=");

            }
        });


        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If permission is denied, the long press does nothing visible but is still
                // consumed.
                if( F.getDelPermission(item,permission)) {
                    new AlertDialog.Builder(getContext()).setTitle("确认删除")
                            .setMessage("确定吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Posts to F.METHOD_IsoTaskNotifydel with the row's FormID as
                                    // "id". The adapter's list is touched only in onSuccess.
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
                                            // Refreshes the list view so the removed row
                                            // disappears.
                                            notifyDataSetChanged();
                                        }
                                    }, F.METHOD_IsoTaskNotifydel, "id", item.FormID);
                                }
                            }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, which keeps Android from also firing the
                // click that opens the form page.
                return true;
            }
        });
        return convertView;
    }
    public void setPermission(String permission){
        this.permission=permission;
    }
}
