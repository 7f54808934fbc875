/*
 * Binds design-input-review form rows to list items and gives each row two gestures. A tap copies
 * the row's form ID, creator and flow status into a ModelXmBdList.RowsBean and opens FrgPubWeb
 * with the add and edit URL paths for this form type. A long press asks for confirmation if
 * F.getDelPermission allows it for the row and the stored permission string. Confirming posts a
 * delete with the row's FormID, and on success the row is dropped from the adapter's list. The
 * permission reaches the long-press check only through setPermission.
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
import com.dravera.taizhou.item.SrpsList;
import com.dravera.taizhou.model.ModelSrpsList;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;

public class AdaSrpsList extends MAdapter<ModelSrpsList.RowsBean> {
//设计输入评审
    public AdaSrpsList(Context context, List<ModelSrpsList.RowsBean> data) {
        super(context, data);
    }
    /**
     * Handed unchanged to F.getDelPermission on each long press. The listener reads the field when
     * the press happens, so a later setPermission call also applies to rows already on screen.
     */
    private String permission;
    public void setPermission(String permission){
        this.permission=permission;
    }
    @Override
    public View getview(final int position, View convertView, ViewGroup parent) {

        final ModelSrpsList.RowsBean item = get(position);
        if (convertView == null)
            convertView = SrpsList.getView(getContext(), parent);
        // Takes the SrpsList holder from the view's tag, and the cast throws if the tag holds
        // anything else. Recycled views must therefore come from SrpsList.getView.
        SrpsList mSrpsList = (SrpsList) convertView.getTag();
        mSrpsList.set(item);
        // Listeners are set again on every bind because a recycled view may still hold listeners
        // that captured an earlier row's item. Replacing them ties both gestures to the row now at
        // this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到流程状态信息
                ModelXmBdList.RowsBean mModelXmBdList = new ModelXmBdList.RowsBean();
                // FrgPubWeb takes a flow-style row, so the form's FormID is passed as FlowRefID
                // and the table constant names the form table it belongs to.
                mModelXmBdList.FlowRefID = item.FormID;
                mModelXmBdList.FlowRefTable = F.refTable_IsoFormDesInputReview;
                mModelXmBdList.CreatorEmpId = item.CreatorEmpId;
                mModelXmBdList.FlowStatusID = item.FlowStatusID;
                // Extras follow as name, value pairs: the built row, the reference table, the
                // header title, and the add and edit URL prefixes. The edit prefix ends in "id="
                // so an id can be appended.
                Helper.startActivity(getContext(), FrgPubWeb.class,
                        TitleAct.class, "item", mModelXmBdList, "RefTable",
                        F.refTable_IsoFormDesInputReview,
                        "title_tou", "设计输入评审", "addUrl",
                        "/iso/IsoFormDesInputReviewMobile/add?a=","editUrl","/iso/IsoFormDesInputReviewMobile/edit?id=");
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without permission the long press shows nothing, yet the return below still
                // consumes it.
                if( F.getDelPermission(item,permission)) {
                    new AlertDialog.Builder(getContext()).setTitle("确认删除")
                            .setMessage("确定吗？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Posts to F.METHOD_IsoFormDesInputReviewdel with the row's
                                    // FormID under the parameter name "id". The adapter's list
                                    // changes only in onSuccess.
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
                                            // Tells the list view the data changed, so it redraws
                                            // with one row fewer.
                                            notifyDataSetChanged();
                                        }
                                    }, F.METHOD_IsoFormDesInputReviewdel, "id", item.FormID);
                                }
                            }).setNegativeButton("否", null).show();
                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // that would open the form page.
                return true;
            }
        });
        return convertView;
    }
}
