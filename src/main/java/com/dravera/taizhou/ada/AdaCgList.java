/*
 * Lists purchase requests (ModelCgList rows) through CgList holders. A tap maps the row onto a
 * ModelXmBdList.RowsBean tied to F.refTable_OaEquipGetFlow and opens FrgPubWeb with the
 * purchase-form URLs, matching what AdaBd opens for that table. A long press is allowed when
 * F.getDelPermission accepts the row and the permission string; it asks for confirmation, posts a
 * delete by the row's Id and removes that row once the call succeeds.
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
import com.dravera.taizhou.item.CgList;
import com.dravera.taizhou.model.ModelCgList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaCgList extends MAdapter<ModelCgList.RowsBean> {

    public AdaCgList(Context context, List<ModelCgList.RowsBean> data) {
        super(context, data);
    }

    /**
     * Null until setPermission is called; it is read fresh at every long press rather than
     * captured at bind time.
     */
    private String permission;

    @Override
    public View getview(int position, View view, ViewGroup parent) {
        final ModelCgList.RowsBean item = get(position);
        if (view == null) {
            view = CgList.getView(getContext(), parent);
        }
        final CgList mCgList = (CgList) view.getTag();
        mCgList.set(item);
        // Set again on every bind so a recycled view acts on the row now shown at this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's Id becomes FlowRefID and the creator and flow status carry over, so
                // FrgPubWeb gets the same item type AdaBd passes; unlike AdaBd, no statusID extra
                // is sent.
                ModelXmBdList.RowsBean mRowsBean = new ModelXmBdList.RowsBean();
                mRowsBean.FlowRefTable = F.refTable_OaEquipGetFlow;
                mRowsBean.FlowRefID = item.Id;
                mRowsBean.CreatorEmpId = item.CreatorEmpId;
                mRowsBean.FlowStatusID = item.FlowStatusID;
                Helper.startActivity(getContext(), FrgPubWeb.class,
                        TitleAct.class, "item", mRowsBean, "RefTable",
                        F.refTable_OaEquipGetFlow, "title_tou",
                        "采购申请", "addUrl",
                        "/Oa/OaEquipGetMobile/add?a=", "editUrl",
                        "/Oa/OaEquipGetMobile/edit?id=");
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When F.getDelPermission returns false no dialog appears, yet the press is still
                // consumed by the return true below.
                if (F.getDelPermission(item, permission)) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("确认删除")
                            .setMessage("确定吗？")
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                            // Only onSuccess has a body; the start, finish and
                                            // failure hooks do nothing and show no message.
                                            HttpResponseListenerSon mHttpResponseListener = new HttpResponseListenerSon() {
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
                                                public void onSuccess(
                                                        String methodName,
                                                        String json) {
                                                    // The deleted row itself leaves the list, wherever it now
                                                    // stands; a failed request leaves the list as it is.
                                                    AdaCgList.this.getList().remove(item);
                                                    AdaCgList.this.notifyDataSetChanged();
                                                }
                                            };
                                            // Posted only after the positive button is pressed;
                                            // the negative button has a null listener and just
                                            // closes the dialog. For example, a row with Id 7
                                            // posts "id" = 7 to F.METHOD_OaEquipGetFlowdel.
                                            HttpUtil.loadUrlPost(getContext(),
                                                    mHttpResponseListener,
                                                    F.METHOD_OaEquipGetFlowdel,
                                                    "id", item.Id);
                                        }
                                    }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, so releasing it does not also fire the
                // click listener and open the form.
                return true;
            }
        });
        return view;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
