/*
 * Handles push broadcasts from the JPush SDK, parsing the JSON in EXTRA_EXTRA into a ModelPush and
 * choosing a reaction by the intent action and the model's RefTable. Group-change pushes fan out
 * refresh messages to named screens through Frame.HANDLES.sentAll. Every received notification
 * also raises a launcher badge through addAction. A tapped notification starts TitleAct hosting
 * FrgPubWeb with the record id and the add/edit URL paths for its RefTable. showNormal and
 * showNormalPuTong post local notifications and are not called from onReceive. The badge number
 * lives in the instance field count, which is shared by the three badge branches of addAction.
 */
package com.dravera.taizhou.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.FrgHome;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.model.ModelPush;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

/**
 * Must be declared as a broadcast receiver for the JPush actions for onReceive to be reached; all
 * work happens synchronously inside onReceive and the methods it calls.
 */
public class PushReceiver extends BroadcastReceiver {
    /**
     * Brand names compared against Build.BRAND after trimming and upper-casing, so each value must
     * stay upper case to ever match. Within this class only SYSTEM_VIVO, SYSTEM_HUAWEI and
     * SYSTEM_SAMSUNG are read, all in addAction.
     */
    public static String SYSTEM_XIAOMI = "XIAOMI";     //小米
    public static String SYSTEM_SAMSUNG = "SAMSUNG";   //三星
    public static String SYSTEM_HUAWEI_HONOR = "HONOR";   //华为
    public static String SYSTEM_HUAWEI = "HUAWEI";   //华为
    public static String SYSTEM_NOVA = "NOVA";         //华为
    public static String SYSTEM_SONY = "SONY";         //索尼
    public static String SYSTEM_VIVO = "VIVO";         //vivo
    public static String SYSTEM_OPPO = "OPPO";         //oppo
    public static String SYSTEM_LG = "LG";             //lg
    public static String SYSTEM_ZUK = "ZUK";           //ZUK
    public static String SYSTEM_HTC = "HTC";

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Falling back to an empty Bundle lets the getString calls below return null instead of
        // dereferencing a null extras object.
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // A registration-id broadcast is accepted and nothing is done with it.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
           // A push without extras or without a RefTable asks for nothing.
           String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The push payload arrives as a JSON string in EXTRA_EXTRA; all routing below depends
            // only on the RefTable and RefID fields of the parsed model.
            final ModelPush mModelPush = F.json2Model(extra, ModelPush.class);
            // Both checks are required because every branch below calls RefTable.equals, which
            // would throw on a null RefTable.
            if (mModelPush == null || mModelPush.RefTable == null) {
                return;
            }
            // Matching is exact and case-sensitive, so these literals must equal the sender's
            // RefTable text character for character, spelling included.
            if (mModelPush.RefTable.equals("CreateGroup")
                    ||mModelPush.RefTable.equals("EidtGroup")
                    ||mModelPush.RefTable.equals("DelGroup")
                    ) {
//                    新增群组
                Frame.HANDLES.sentAll("FrgHome", 121, null);
                // Messages go to receivers by name, with two names joined by a comma in one
                // string. The meaning of 121 and 0 is defined by those receivers, not here.
                Frame.HANDLES.sentAll("FrgTxl,FrgTlQunzu", 0, null);
            }else if (mModelPush.RefTable.equals(F.refTable_CarUse)) {//"用车申请/Oa/OaCarMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
            } else if (mModelPush.RefTable.equals(F.refTable_OaLeave)) {//请假"/Oa/OaLeaveMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
            } else if (mModelPush.RefTable.equals(F.refTable_OaEquipGetFlow)) {//采购管理"/Oa/OaEquipGetMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
            } else if (mModelPush.RefTable.equals(F.refTable_OaGoing)) {//外出申请"/Oa/OaGoingMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
            } else if (mModelPush.RefTable.equals(F.refTable_OaWorking)) {//加班申请"/Oa/OaWorkingMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
            } else if (mModelPush.RefTable.equals(F.refTable_OaMail)) {//我的邮件

            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Unlike the custom-message branch there is no early return here, because the badge
            // update below must still run when parsing fails.
            final ModelPush mModelPush = F.json2Model(extra, ModelPush.class);
            // Notifications also cover being added to or removed from a group, which the
            // custom-message branch above does not check. One without a RefTable only bumps the badge.
            if (mModelPush != null && mModelPush.RefTable != null && (mModelPush.RefTable.equals("CreateGroup")
                    ||mModelPush.RefTable.equals("EidtGroup")
                    ||mModelPush.RefTable.equals("DelGroup")
                    ||mModelPush.RefTable.equals("HasBeenAdded")//"HasBeenAdded"（你已被拉入群）
                    ||mModelPush.RefTable.equals("HasBeenRemoved")//HasBeenRemoved（你已被踢出群）；
                    )) {//自己应该收到通知
//                    新增群组
                Frame.HANDLES.sentAll("FrgHome", 121, null);
                Frame.HANDLES.sentAll("FrgTxl,FrgTlQunzu", 0, null);
            }
            // Runs for every received notification whatever its payload, so each one raises the
            // launcher badge by one.
            addAction(context);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Only EXTRA_EXTRA is read on a tap; the displayed text plays no part in where the
            // user is taken.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            final ModelPush mModelPush = F.json2Model(extra, ModelPush.class);
            // A tap on a notification whose payload cannot be parsed, or has no RefTable, does
            // nothing, because no screen is chosen for it.
            if (mModelPush == null || mModelPush.RefTable == null) {
                return;
            }
            // Every branch below has the same shape and differs only in the RefTable constant, the
            // title and the two URL paths. A new flow type is supported by adding one more branch
            // like these; any RefTable not listed falls through and the tap opens nothing.
            if (mModelPush.RefTable.equals(F.refTable_CarUse)) {//"用车申请/Oa/OaCarMobile""
                // The item carries the pushed RefID as FlowRefID together with its RefTable, which
                // is how FrgPubWeb gets the record the push refers to.
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an
                // Activity, and Android refuses to start an activity from such a context without
                // it. The trailing arguments are key/value pairs passed on to the started screen.
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_CarUse,
                        "title_tou", "用车申请",
                        "addUrl", "/Oa/OaCarMobile/add?a=",
                        "editUrl", "/Oa/OaCarMobile/edit?id="
                );
            } else if (mModelPush.RefTable.equals(F.refTable_OaLeave)) {//请假"/Oa/OaLeaveMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaLeave,
                        "title_tou", "请假申请",
                        "addUrl", "/Oa/OaLeaveMobile/add?a=",
                        "editUrl", "/Oa/OaLeaveMobile/edit?id="
                );
            } else if (mModelPush.RefTable.equals(F.refTable_OaEquipGetFlow)) {//采购管理"/Oa/OaEquipGetMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaEquipGetFlow,
                        "title_tou", "采购申请",
                        "addUrl", "/Oa/OaEquipGetMobile/add?a=",
                        "editUrl", "/Oa/OaEquipGetMobile/edit?id="
                );
            } else if (mModelPush.RefTable.equals(F.refTable_OaGoing)) {//外出申请"/Oa/OaGoingMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaGoing,
                        "title_tou", "外出申请",
                        "addUrl", "/Oa/OaGoingMobile/add?a=",
                        "editUrl", "/Oa/OaGoingMobile/edit?id="
                );
            } else if (mModelPush.RefTable.equals(F.refTable_OaStampUse)) {//用印申请"/Oa/OaStampUseMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                // This flow's paths are Info and editInfo rather than add and edit, so they cannot
                // be built from the RefTable by a common pattern.
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaStampUse,
                        "title_tou", "用印申请",
                        "addUrl", "/Oa/OaStampUseMobile/Info?a=",
                        "editUrl", "/Oa/OaStampUseMobile/editInfo?id="
                );
            } else if (mModelPush.RefTable.equals(F.refTable_IsoFormDesChange)) {//设计变更申请"/Iso/IsoFormDesChangeMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                // These ISO flow paths begin with lower-case /iso/, while the Oa flows use /Oa/;
                // each branch carries its own literal paths.
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoFormDesChange,
                        "title_tou", "设计变更申请",
                        "addUrl", "/iso/IsoFormDesChangeMobile/add?a=",
                        "editUrl", "/iso/IsoFormDesChangeMobile/edit?id="
                );
            }else if (mModelPush.RefTable.equals(F.refTable_IsoFormProjectPublish)) {//项目出版登记"/Iso/IsoFormProjectPublishMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoFormProjectPublish,
                        "title_tou", "项目出版登记",
                        "addUrl", "/iso/IsoFormProjectPublishMobile/add?a=",
                        "editUrl", "/iso/IsoFormProjectPublishMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_IsoFormDesOutPutReview)) {//设计评审记录"/Iso/IsoFormDesOutPutReviewMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoFormDesOutPutReview,
                        "title_tou", "设计评审记录",
                        "addUrl", "/iso/IsoFormDesOutPutReviewMobile/add?a=",
                        "editUrl", "/iso/IsoFormDesOutPutReviewMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_IsoFormProjectDeliver)) {//项目交付登记"/Iso/IsoFormProjectDeliverMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoFormProjectDeliver,
                        "title_tou", "项目交付登记",
                        "addUrl", "/iso/IsoFormProjectDeliverMobile/add?a=",
                        "editUrl", "/iso/IsoFormProjectDeliverMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_IsoFormDesInputReview)) {//设计输入评审"/Iso/IsoFormDesInputReviewMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoFormDesInputReview,
                        "title_tou", "设计输入评审",
                        "addUrl", "/iso/IsoFormDesInputReviewMobile/add?a=",
                        "editUrl", "/iso/IsoFormDesInputReviewMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_IsoTaskNotify)) {//项目设计计划书"/Iso/IsoTaskNotifyMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_IsoTaskNotify,
                        "title_tou", "项目设计计划书",
                        "addUrl", "/iso/IsoTaskNotifyMobile/add?a=",
                        "editUrl", "/iso/IsoTaskNotifyMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_OaOfreceFlow)) {//公务接待"/Oa/OaOfreceMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaOfreceFlow,
                        "title_tou", "公务接待",
                        "addUrl", "/Oa/OaOfreceMobile/add?a=",
                        "editUrl", "/Oa/OaOfreceMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_OaFileReceive)) {//收文管理"/Oa/OaFileReceiveMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaFileReceive,
                        "title_tou", "收文管理",
                        "addUrl", "/Oa/OaFileReceiveMobile/add?a=",
                        "editUrl", "/Oa/OaFileReceiveMobile/edit?id="
                );
            }
            else if (mModelPush.RefTable.equals(F.refTable_OaFileSend)) {//发文管理"/Oa/OaFileSendMobile""
                ModelXmBdList.RowsBean item = new ModelXmBdList.RowsBean();
                item.FlowRefID = mModelPush.RefID;
                item.FlowRefTable = mModelPush.RefTable;
                Helper.startActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK, FrgPubWeb.class, TitleAct.class,
                        "item", item,
                        "RefTable", F.refTable_OaFileSend,
                        "title_tou", "发文管理",
                        "addUrl", "/Oa/OaFileSendMobile/add?a=",
                        "editUrl", "/Oa/OaFileSendMobile/edit?id="
                );
            }
        }
    }
    /**
     * Badge number kept on this receiver instance only. It starts at 0, is pre-incremented before
     * each send so the first badge shown is 1, and is never reset or stored by this class.
     */
    int count = 0;
    /**
     * Picks one vendor-specific badge mechanism by device brand. On any brand other than the three
     * matched below nothing happens and count is not incremented.
     */
    public void addAction(Context context) {
        // Any exception from the vendor calls is printed and swallowed, so a launcher that lacks
        // the expected broadcast or provider cannot break onReceive.
        try {
            // Trimming and upper-casing normalise the brand, for example " vivo " becomes "VIVO"
            // and matches SYSTEM_VIVO.
            if (Build.BRAND.trim().toUpperCase().equals(SYSTEM_VIVO)) {
                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                intent.putExtra("packageName", context.getPackageName());
                // The badge is attached to the launcher entry activity named here. It is a fixed
                // string, so renaming that activity means changing it here and in the two branches
                // below.
                intent.putExtra("className", "com.mdx.framework.activity.LoadingAct");
                // Pre-increment means the value sent already includes this notification; with
                // count at 0 the broadcast carries 1.
                intent.putExtra("notificationNum", ++count);
                context.sendBroadcast(intent);
            } else if (Build.BRAND.trim().toUpperCase().equals(SYSTEM_HUAWEI)) {
                Bundle bundle = new Bundle();
                // The package is a literal here, unlike the other two branches that use
                // getPackageName, so it must be kept equal to the app's package by hand.
                bundle.putString("package", "com.dravera.taizhou");
                bundle.putString("class", "com.mdx.framework.activity.LoadingAct");
                bundle.putInt("badgenumber", ++count);
                // The badge is set by calling the launcher's content provider method change_badge
                // with the bundle above; a failure there is caught below.
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/" + "badge/"), "change_badge", null, bundle);
            }  else if (Build.BRAND.trim().toUpperCase().equals(SYSTEM_SAMSUNG)) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                // Same counter as the other branches; only one branch runs per call, so count
                // rises by exactly one each time a brand matches.
                intent.putExtra("badge_count", ++count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", "com.mdx.framework.activity.LoadingAct");
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts a plain notification with the given text whose tap relaunches the app's main launcher
     * entry, IndexAct, with FrgHome named in the className extra.
     */
    public void showNormal(Context context,String ContextT){
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 当用户点击通知调用 启动页面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, IndexAct.class);
        // NEW_TASK with RESET_TASK_IF_NEEDED makes the tap bring the app's task forward the way a
        // launcher icon press would.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("className", FrgHome.class);
        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier matching PendingIntent is
        // cancelled, so only the newest notification built here keeps a working tap action.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification mNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_blue)
                // 设置通知栏标题
                .setContentTitle("金曲标准版")
                .setContentText(ContextT)
                .setContentIntent(mPendingIntent) // 设置通知栏点击意图
                .build();
        // Assigning flags replaces whatever the builder set, leaving only auto-cancel, so the
        // notification is dismissed when tapped.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        // 将属性 封装到Notification中
        mNotification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
        // Nothing is posted unless F.mModelUsreLogin is set; the notification object is built
        // either way.
        if (F.mModelUsreLogin != null) {
            // The id is the current time in milliseconds cut to 32 bits, for example 1700000000000
            // becomes -807049216. Notifications posted in different milliseconds therefore stack,
            // while two posted in the same millisecond share an id and the later replaces the
            // earlier.
            mNotifyMgr.notify((int) System.currentTimeMillis(), mNotification);
        }
    }
    /**
     * Posts a notification whose tap opens TitleAct hosting the fragment named by className, with
     * obj passed as the item extra.
     */
    public  void showNormalPuTong(Context context, String message, String className, ModelXmBdList.RowsBean obj){
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 当用户点击通知调用 启动页面
        Intent intent = new Intent(context, TitleAct.class);
        intent.putExtra("className", className);
        intent.putExtra("item", obj);
        // CLEAR_TOP removes any activities above an existing TitleAct before this intent is
        // delivered to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent has its
        // extras replaced, so earlier notifications from this method also open with the latest
        // className and item.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // DEFAULT_ALL asks for the default sound, vibration and lights, and the ticker repeats the
        // title for status-bar display.
        Notification mNotification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_blue)
                // 设置通知栏标题
                .setTicker("金曲标准版")
                .setContentTitle("金曲标准版")
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(mPendingIntent) // 设置通知栏点击意图
                .build();
        // Overwrites the whole flags field after build, keeping only auto-cancel, which matches
        // what setAutoCancel already requested.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        // Same guard and time-based id as in showNormal, so posting depends on F.mModelUsreLogin
        // being set.
        if (F.mModelUsreLogin != null) {
            mNotifyMgr.notify((int) System.currentTimeMillis(), mNotification);
        }
    }
}
