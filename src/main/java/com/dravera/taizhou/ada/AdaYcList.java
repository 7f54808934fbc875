/*
 * Binds vehicle-use request rows to YcList item views. A tap builds a ModelXmBdList.RowsBean from
 * the row's Id, creator and flow status and opens FrgPubWeb with the car-use table constant and
 * URL paths. A long press that F.getDelPermission allows for the row and the stored permission
 * asks for confirmation. Confirming posts a delete with the row's Id, and on success the row is
 * removed from the adapter's list.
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
import com.dravera.taizhou.item.YcList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelYcList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaYcList extends MAdapter<ModelYcList.RowsBean> {
    //用车申请
    public AdaYcList(Context context, List<ModelYcList.RowsBean> data) {
        super(context, data);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {

        final ModelYcList.RowsBean item = get(position);
        if (convertView == null)
            convertView = YcList.getView(getContext(), parent);
        // The holder comes from the view's tag and must come from YcList.getView, or the cast
        // throws.
        YcList mYcList = (YcList) convertView.getTag();
        mYcList.set(item);
        // Listeners are replaced on every bind so that a recycled view acts on its current row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelXmBdList.RowsBean mRowsBean = new ModelXmBdList.RowsBean();
                mRowsBean.FlowRefTable = F.refTable_CarUse;
                // This form type has no FormID, so the row's own Id serves as FlowRefID.
                mRowsBean.FlowRefID = item.Id;
                mRowsBean.CreatorEmpId = item.CreatorEmpId;
                mRowsBean.FlowStatusID = item.FlowStatusID;
                // Extras are name, value pairs: the built row, the reference table, the header
                // title, and add and edit URL prefixes under the Oa path. The edit prefix ends in
                // "id=" for an id to be appended.
                Helper.startActivity(getContext(), FrgPubWeb.class,
                        TitleAct.class, "item", mRowsBean, "RefTable",
                        F.refTable_CarUse,
                        "title_tou", "用车申请", "addUrl", "/Oa/OaCarMobile/add?a=","editUrl","/Oa/OaCarMobile/edit?id=");

            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // If permission is denied, the press opens nothing but is still consumed below.
                if( F.getDelPermission(item,permission)) {

                    new AlertDialog.Builder(getContext()).setTitle("确认删除")
                            .setMessage("确定吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Posts to F.METHOD_CarUsedel with the row's Id, not a FormID,
                                    // as "id". The list changes only in onSuccess.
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
                                    }, F.METHOD_CarUsedel, "id", item.Id);
                                }
                            }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, so no click follows it to open the
                // request page.
                return true;
            }
        });
        return convertView;
    }
    /**
     * Although declared below getview, Java fields are visible throughout the class. The
     * long-press listener reads this one when the press happens.
     */
    private String permission;

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
