/*
 * Binds ModelYyList.RowsBean rows to YyList item views and gives each row two gestures. A tap
 * builds a ModelXmBdList.RowsBean from the row's id, creator and flow status, then opens FrgPubWeb
 * in TitleAct with the stamp-use reference table and its info and edit paths. A long press is
 * allowed only when F.getDelPermission accepts the row and the value from setPermission. It then
 * asks for confirmation and posts a delete request, and only a successful reply removes the row
 * and refreshes the list.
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
import com.dravera.taizhou.item.YyList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelYyList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaYyList extends MAdapter<ModelYyList.RowsBean> {
    /**
     * Read by each long press when it happens, so setPermission affects later presses; null until
     * set.
     */
    private String permission;

    public AdaYyList(Context context, List<ModelYyList.RowsBean> mListData) {
        super(context, mListData);
    }

    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {
        final ModelYyList.RowsBean item = get(position);
        // A view is built only when none is recycled, and the cast below relies on YyList.getView
        // having stored its YyList holder as the view tag.
        if (convertView == null) {
            convertView = YyList.getView(getContext(), parent);
        }
        final YyList mYyList = (YyList) convertView.getTag();
        mYyList.set(item);
        // Listeners are replaced on each bind, so a recycled view acts on the row it now shows,
        // not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                mModelXmBdList.FlowRefID = item.Id;
                mModelXmBdList.FlowRefTable = F.refTable_OaStampUse;
                mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                Helper.startActivity(getContext(), FrgPubWeb.class, TitleAct.class, "item", mModelXmBdList, "RefTable", F.refTable_OaStampUse,
                        "title_tou", "用印申请", "addUrl", "/Oa/OaStampUseMobile/Info?a=", "editUrl", "/Oa/OaStampUseMobile/editInfo?id=");
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (F.getDelPermission(item, permission)) {
                    new AlertDialog.Builder(getContext()).setTitle("确认删除").setMessage("确定吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            HttpUtil.loadUrlPost(getContext(), new HttpResponseListenerSon() {

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onFinish() {
                                }

                                @Override
                                public void onFailure(int errorCode, String content, Throwable error) {
                                }

                                @Override
                                public void onSuccess(String methodName, String content) {
                                    // The deleted row itself leaves the list, wherever it now
                                    // stands; a failed request leaves the list as it is.
                                    getList().remove(item);
                                    notifyDataSetChanged();
                                }
                            }, F.METHOD_OaStampUsedel, "id", item.Id);
                        }
                    }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, so the tap listener does not also fire,
                // even when no permission is granted.
                return true;
            }
        });
        return convertView;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

}
