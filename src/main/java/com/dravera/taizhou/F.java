/*
 * Holds process-wide app state and helpers: relative server endpoint paths and table names as
 * static strings, the logged-in user restored from default SharedPreferences, and utilities for
 * JSON, escaped text, time, chat-cache refresh, stored file records and package version info.
 * Class loading reads Frame.CONTEXT, so that must be set before F is first touched. init() resets
 * the session globals here and in com.landetia.F. It wipes the stored login when the stored
 * version marker lacks the current version code, then rebuilds the login model and cookie from
 * preferences. clearJson() is the inverse, and getDelPermission() reads the loaded user to decide
 * per list row whether deleting is allowed.
 */
package com.dravera.taizhou;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.landetia.ModelUsreInfo;
import com.google.gson.Gson;
import com.dravera.taizhou.model.ModelBgsqList;
import com.dravera.taizhou.model.ModelCgList;
import com.dravera.taizhou.model.ModelFile;
import com.dravera.taizhou.model.ModelJfList;
import com.dravera.taizhou.model.ModelPsjlList;
import com.dravera.taizhou.model.ModelQunZiLiao;
import com.dravera.taizhou.model.ModelUsreLogin;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelXmJhsList;
import com.dravera.taizhou.model.ModelYcList;
import com.dravera.taizhou.model.ModelYyList;
import com.mdx.framework.Frame;
import com.mdx.framework.commons.ParamsManager;

import io.rong.app.App;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A static-only holder: every field and method is static, so the fields act as globals shared by
 * all callers on any thread with no locking.
 */
public class F {

    /**
     * A shared flag that starts as true.
     */
    public static boolean isShowDialog = true;

    /**
     * Location globals start at 0.0 and an empty string until other code assigns them, so 0.0
     * can't be told apart from a real reading at those coordinates.
     */
    public static double latitude = 0.0;
    public static double longitude = 0.0;
    public static String locationAddress = "";
    /**
     * The download page address, kept as a mutable static string.
     */
    public static String DOWNLOAD_URL = "https://www.pgyer.com/8CwE";
    public static String city = "";
    /**
     * Both paths are computed once, when the class loads, from the external storage root at that
     * moment; a later change of storage state does not update them.
     */
    public static String filePath = Environment.getExternalStorageDirectory() + "/示例文件夹";
    public static String imgePath = Environment.getExternalStorageDirectory() + "/JQPIC";
    /**
     * HTTP method names as plain strings.
     */
    public static String POST = "POST";
    public static String GET = "GET";

    /**
     * Endpoint paths with no host. Paths ending in '=' expect a value appended directly, such as
     * an id or page size; paths ending in '/' take a trailing path segment; the rest are used as
     * they stand.
     */
    public static String METHOD_LOGIN = "core/main/checkuserlogin1";
    public static String METHOD_ALLLIST = "core/user/json";
    public static String METHOD_GETTOKEN = "Core/RongYun/GetToken";
    /**
     * Evaluated during class initialization and reads Frame.CONTEXT and the app_name resource, so
     * Frame.CONTEXT must already be set when F is first touched or class loading fails.
     */
    public static String METHOD_UPDATE = "core/AppVersions/GetAppVersionsInfoByNew?appName=" + Frame.CONTEXT.getResources().getString(R.string.app_name) + "&deviceModel=Android";
    public static String METHOD_UPDATE_USERINFO = "core/User/SaveProfileSetting";
    public static String METHOD_EDITINFO = "core/user/editInfo";
    public static String METHOD_EMPLOYEELISTNODELETE = "api/v1/sys/employeeListNoDelete";
    public static String METHOD_GETLIST = "oa/Message/GetList";
    public static String METHOD_OANOTICE = "oa/OaNotice/json";
    public static String METHOD_APPROVEREMINDS = "api/v1/sys/approveReminds/";
    public static String METHOD_PERSONALREMINDS = "api/v1/sys/personalReminds/";
    public static String METHOD_GROUP = "Core/RongYun/CreateGroup";
    public static String METHOD_UPDATEGROUP = "Core/RongYun/UpdateGroup";
    public static String METHOD_UPLOADFILE = "core/ProcessFile/UploadForRYGroup";
    public static String METHOD_CHANGEAVATAR1 = "core/user/ChangeAvatar1";
    public static String METHOD_MYRELATIVEGROUPLIST = "api/v1/Chat/myRelativeGroupList";
    public static String METHOD_GROUPINFO = "Core/RongYun/editInfo?id=";
    public static String METHOD_DELETEGROUP = "Core/RongYun/DeleteGroup?GroupID=";
    public static String METHOD_QUITGROUP = "Core/RongYun/QuitGroup?id=";
    public static String METHOD_BASEGROUPPAGELIST = "Core/RongYun/GetGroupList";
    public static String METHOD_CATEGORY = "project/Project/jsonNew?category=0";
    public static String METHOD_ISOTASKNOTIFYGETLIST = "iso/IsoTaskNotify/GetList";
    public static String METHOD_ISOFORMDESCHANGE_LIST = "iso/IsoFormDesChange/json";
    public static String METHOD_ISOFORMPROJECTPUBLISH_LIST = "iso/IsoFormProjectPublish/jsonNew";
    public static String METHOD_ISOFORMDESOUTPUTREVIEW_LIST = "iso/IsoFormDesOutPutReview/json";
    public static String METHOD_ISOFORMPROJECTDELIVER_LIST = "iso/IsoFormProjectDeliver/jsonNew";
    public static String METHOD_OACAR_LIST = "oa/OaCar/json";
    public static String METHOD_ISOFORMDESINPUTREVIEW_LIST = "iso/IsoFormDesInputReview/json";
    public static String METHOD_GETDESRECEIVEJSON = "design/desreceive/GetDesReceiveJson";
    public static String METHOD_PROJECTEDITINFO = "project/Project/editInfo?Id=";
    public static String METHOD_PROJCHILDINFO = "Project/Project/projChildinfo?Id=";
    public static String METHOD_COMBOGRIDJSON = "project/Project/combogridJson";
    public static String METHOD_CATEGORY1 = "project/Project/jsonNew?category=1";
    public static String METHOD_JSONPHASE = "project/Project/jsonPhase";
    public static String METHOD_GETPROJLIST = "bussiness/BussContract/GetProjList";
    public static String METHOD_GETPROJSUBLIST = "bussiness/BussContractSub/GetProjSubList";
    /**
     * IsPublic=0 is fixed in the path, and callers append the id after RefID=.
     */
    public static String METHOD_RELATIVEGROUPLIST = "api/v1/Chat/relativeGroupList?IsPublic=0&RefID=";
    public static String METHOD_PROJECTPLANLISTJSON = "design/DesTask/ProjectPlanListJson?FormMenu=ProjDiscuss";
    public static String METHOD_PLANTABLELIST = "design/DesTask/ProjectPlanListJson";
    public static String METHOD_ENGINEERING = "api/v1/busi/engineering/";
    public static String METHOD_PROJSUB_INFO = "project/ProjSub/editInfo?id=";
    public static String METHOD_ENGINEERINGBYATTACH = "api/v1/design/engineeringByAttach/";
    public static String METHOD_OAEQUIPMENT = "oa/OaEquipment/json";
    public static String METHOD_ENGINEERINGNODEHTMLHTTP = "api/v1/busi/engineeringNodeHtmlHttp?EngID=";
    public static String METHOD_DESEVENT = "design/DesEvent/json";
    public static String METHOD_DESEVENTEDITINFO = "design/desevent/editInfo?id=";
    public static String METHOD_ENGINERRINGLOG = "api/v1/busi/enginerringLog/";
    public static String METHOD_DESEVENT_ADD = "design/DesEvent/save";
    public static String METHOD_ENGINEERINGFILE_ADD = "api/v1/busi/engineeringFile/";
    public static String METHOD_ENGINEERINGFILEPAGE = "design/desreceive/GetDesReceiveJson";
    public static String METHOD_ENGINERRINGFILE = "api/v1/busi/enginerringFile/";
    public static String METHOD_PROJSUB = "project/ProjSub/json";
    public static String METHOD_BUSSCONTRACT = "bussiness/BussContract/json";
    public static String METHOD_BUSSCONTRACT_INFO = "bussiness/busscontract/editInfo?Id=";
    public static String METHOD_BUSSFEEPLAN = "bussiness/BussFeePlan/json";
    public static String METHOD_BUSSFEEFACT = "bussiness/BussFeeFact/json";
    public static String METHOD_BUSSFEEINVOICE = "bussiness/BussFeeInvoice/json";
    public static String METHOD_TASKWORKLISTJSON = "design/DesTask/TaskWorkListJson";
    public static String METHOD_BUSSCONTRACTSUB = "bussiness/BussContractSub/json";
    public static String METHOD_BUSSCONTRACTSUB_INFO = "bussiness/busscontractsub/editInfo?Id=";
    public static String METHOD_BUSSCUSTOMER_INFO = "bussiness/busscustomer/editInfo?id=";
    public static String METHOD_CONTRACTSUBFEEFACTPAGE = "api/v1/busi/contractSubFeeFactPage?ConSubID=";
    public static String GETDISCUSSINFO = "design/DesDiscuss/GetDiscussInfo";
    public static String METHOD_DELREPLY = "design/DesDiscuss/delReply";
    public static String METHOD_DEL = "design/DesDiscuss/del";
    public static String METHOD_CONTRACTSUBFEEINVOICEPAGE = "api/v1/busi/contractSubFeeInvoicePage?ConSubID=";
    public static String METHOD_BUSSCUSTOMER = "bussiness/BussCustomer/json?TypeID=0";
    public static String BUSSCUSTOMERLINKMANALL = "bussiness/BussCustomerLinkMan/json?CustID=&&CustLinkManType=";
    public static String METHOD_BUSSCUSTOMERLINKMAN = "bussiness/BussCustomerLinkMan/json?CustID=";
    public static String METHOD_SUBLISTJSON = "bussiness/BussCustomer/sublistJson";
    public static String METHOD_ENGINEERINGPERSONAL = "api/v1/design/engineeringPersonal/";
    public static String METHOD_BUSSCUSTOMERLINKMAN_SAVE = "bussiness/BussCustomerLinkMan/save";
    public static String METHOD_TASKREMINDLISTJSON = "design/DesTask/TaskRemindListJson";
    public static String METHOD_OACARUSE = "oa/OaCarUse/jsoncar_ref";
    public static String METHOD_BUSSCUSTOMERLINKMAN_INFO = "bussiness/BussCustomerLinkMan/editInfo?id=";
    public static String METHOD_TASKINFOAPPROVEINFO = "design/DesTask/TaskInfoApproveInfo?from=Remind&Id=";
    public static String METHOD_GETDIRVERLIST = "oa/OaCarUse/GetDirverList";
    public static String METHOD_TASKINFOAPPROVEGETDESTASKAPPROVEALLATTACHDATAJSON = "design/DesTask/TaskInfoApproveGetDesTaskApproveAllAttachDataJson?TaskId=";
    public static String METHOD_DESTASKCHECK = "design/DesTaskCheck/json";
    public static String METHOD_ENGINEERINGPERSONALEXCHANGEPAGE = "api/v1/design/engineeringPersonalExchangePage?EngineeringID=";
    public static String METHOD_SUGGESTION = "api/v1/design/suggestion/";
    public static String METHOD_UPLOADCHECKIMAGE = "api/v1/design/UploadCheckimage?CheckDesignID=";
    /**
     * Ends in PageSize=, so the caller appends the page size and any further parameters.
     */
    public static String METHOD_ENGINEERINGSTOPPAGE = "api/v1/busi/engineeringStopPage?PageSize=";
    public static String METHOD_ENGINEERINGHISTORYPAGE = "api/v1/busi/engineeringHistoryPage";
    public static String METHOD_DESDISCUSS = "design/DesDiscuss/json";
    public static String METHOD_OaCar_save = "oa/OaCar/save";
    public static String METHOD_PROJECT = "Project/Project/EngInfo?id=";
    public static String METHOD_DYNAMIC = "api/v1/sys/Dynamic/";
    public static String METHOD_GETREPLYDATA = "design/DesDiscuss/GetReplyData";
    public static String METHOD_DESDISCUSSSAVE = "design/DesDiscuss/save";
    public static String METHOD_DESDISCUSSSAVEREPLY = "design/DesDiscuss/saveReply";
    public static String METHOD_MAILRECEIVEJSON = "oa/OaMail/mailreceivejson?Read=0";
    public static String METHOD_MAILSENDJSON = "oa/OaMail/mailsendjson";
    public static String METHOD_CAOGAO = "oa/OaMail/mailsendjson?Flag=1";
    public static String METHOD_MAILJUNKJSON = "oa/OaMail/mailjunkjson";
    public static String METHOD_OACARUSE_INFO = "OA/OaCarUse/editPhone";
    public static String METHOD_OAEQUIPGET_INFO = "Oa/OaEquipGet/infoPhone";
    public static String METHOD_OAMAIL = "oa/oamail/save";
    public static String METHOD_OAMAILDETAIL = "oa/OaMail/editInfo";
    public static String METHOD_OAMAILDEL = "oa/OaMailRead/del";
    public static String METHOD_OAWORKINGDEL = "oa/OaWorking/del";
    public static String METHOD_OAGOINGDEL = "oa/OaGoing/del";
    public static String METHOD_OALEAVEDEL = "oa/OaLeave/del";
    public static String METHOD_OaStampUsedel = "oa/OaStampUse/del";
    public static String METHOD_IsoFormProjectDeliverdel = "oa/IsoFormProjectDeliver/del";
    public static String METHOD_OaEquipGetFlowdel = "oa/OaEquipGetFlow/del";
    public static String METHOD_CarUsedel = "oa/OaCarUse/del";
    public static String METHOD_OAMAILDELCG = "oa/OaMail/del";
    public static String METHOD_OAHUIFU = "oa/OaMail/del?IsResum=true&id=";
    public static String METHOD_OAHUIFU_READ = "oa/OaMailRead/del?IsResum=true&id=";
    public static String METHOD_OANEW = "oa/OaNew/json";
    public static String METHOD_OANEWSREADALL = "api/v1/oa/OaNewsReadAll";
    public static String METHOD_OaNotice = "oa/OaNotice/editInfo?Id=";
    public static String METHOD_OANEWS = "oa/OaNew/editInfo?Id=";
    public static String METHOD_FLOWWIDGET = "core/PubFlow/FlowWidget";
    public static String METHOD_APPROVEWHENSTART = "api/v1/sys/approveWhenStart?RefTable=";
    public static String METHOD_APPROVEWHENNOW = "api/v1/sys/approveWhenNow?ApproveNodeID=";
    public static String METHOD_APPROVENEXT = "api/v1/sys/approveNext/";
    public static String METHOD_APPROVEDIRECTLYFINISH = "api/v1/sys/approveDirectlyFinish/";
    public static String METHOD_APPROVEHANDOVER = "api/v1/sys/approveHandover/";
    public static String METHOD_APPROVEBACK = "api/v1/sys/approveBack/";
    public static String METHOD_APPROVEDISAGREE = "api/v1/sys/approveDisagree/";
    public static String METHOD_APPROVEPROGRESS = "api/v1/sys/approveProgress/";
    public static String METHOD_GETFLOWEXE = "core/PubFlow/GetFlowExe";
    public static String METHOD_GETTODOLISTBYNAME = "core/PubFlow/GetToDoListByName";
    public static String METHOD_GETTODOLIST = "core/PubFlow/GetToDoList";
    public static String METHOD_OAEQUIPGET = "oa/OaEquipGet/json";
    public static String METHOD_OASTAMPUSE = "oa/OaStampUse/json";
    public static String METHOD_OAWORKING = "oa/OaWorking/json";
    public static String METHOD_OALEAVE = "oa/OaLeave/json";
    public static String METHOD_OAGOING = "oa/OaGoing/json";
    public static String METHOD_OaOfrece = "oa/OaOfrece/json";
    public static String METHOD_OACARUSEJSON = "oa/OaCarUse/json";
    public static String METHOD_ISOFORMDESCHANGE = "iso/IsoFormDesChange/json";
    public static String METHOD_ISOFORMDESINPUTREVIEW = "iso/IsoFormDesInputReview/json";
    public static String METHOD_ISOFORMDESOUTPUTREVIEW = "iso/IsoFormDesOutputReview/json";
    public static String METHOD_BUSSPROJINFORECORDS = "bussiness/BussProjInfoRecords/jsonMy";
    public static String METHOD_GETCUSTOMERLISTCOMBOBOXWITHCOUNT = "bussiness/BussCustomer/GetCustomerListComboboxWithCount?TopCount=10";
    public static String METHOD_PROJDISCUSSLISTVIEW = "design/DesDiscuss/ProjDiscussListView";
    public static String METHOD_MESSAGE_INFO = "oa/Message/EditInfo";
    public static String METHOD_LEAVEAPPROVEPAGELIST = "api/v1/oa/leaveApprovePageList?ApproveStatus=";
    public static String METHOD_LEAVEPAGELIST = "api/v1/oa/leavePageList?IsPublic=1&PageSize=";
    public static String METHOD_LEAVE = "api/v1/oa/Leave/";
    public static String METHOD_GOINGAPPROVEPAGELIST = "api/v1/oa/goingApprovePageList?ApproveStatus=";
    public static String METHOD_GOINGPAGELIST = "api/v1/oa/goingPageList?IsPublic=1&PageSize=";
    public static String METHOD_Going = "api/v1/oa/Going/";
    public static String METHOD_WORKOVERAPPROVEPAGELIST = "api/v1/oa/workOverApprovePageList?ApproveStatus=";
    public static String METHOD_WORKOVERPAGELIST = "api/v1/oa/workOverPageList?IsPublic=1&PageSize=";
    public static String METHOD_WORKOVER = "api/v1/oa/workOver/";
    public static String METHOD_JQGOINGPAGELIST = "api/v1/oa/JQGoingPageList?IsPublic=1&PageSize=";
    public static String METHOD_ProjectPlanListJson = "design/DesTask/ProjectPlanListJson";
    public static String METHOD_JQGOING = "api/v1/oa/JQGoing/";
    public static String METHOD_GETATTACHFILES = "core/ProcessFile/GetAttachFiles";
    public static String METHOD_GETATTACHFILES_WW = "bussiness/BussCustomer/sublistJson";
    public static String METHOD_GETMAILS = "core/Layout/GetMails";
    public static String METHOD_GETATTCHLISTFORMAILFORWARD = "oa/OaMail/GetAttachListForMailForward";
    public static String METHOD_CLEARTEMP = "api/v1/attach/clearTemp?ctrlID=";
    public static String METHOD_UPLOAD = "core/ProcessFile/Upload";
    public static String METHOD_DELETE = "core/ProcessFile/Delete";
    public static String METHOD_OACHECKIN = "oa/OaCheckIn/json";
    public static String METHOD_CHECKINGIN = "oa/OaCheckIn/CheckingIn";
    public static String METHOD_TASKCREATEFOLDER = "core/ProcessFile/TaskCreateFolder";
    public static String METHOD_MENUJSON = "core/menu/menujson";
    public static String METHOD_IsoTaskNotifydel = "iso/IsoTaskNotify/del";
    public static String METHOD_IsoFormDesChangedel = "iso/IsoFormDesChange/del";
    public static String METHOD_IsoFormProjectPublishdel = "iso/IsoFormProjectPublish/del";
    public static String METHOD_IsoFormDesOutPutReviewdel = "iso/IsoFormDesOutPutReview/del";
    public static String METHOD_IsoFormDesInputReviewdel = "iso/IsoFormDesInputReview/del";
    public static String METHOD_GetAmount = "core/PubFlow/GetAmount";
    /**
     * Table-name strings, each equal to the text after its refTable_ prefix; no method in this
     * class reads them.
     */
    public static String refTable_OaMail = "OaMail";
    public static String refTable_Project = "Project";
    public static String refTable_IsoFormDesChange = "IsoFormDesChange";
    public static String refTable_DesEvent = "DesEvent";
    public static String refTable_BussContractSub = "BussContractSub";
    public static String refTable_LinkMan = "LinkMan";
    public static String refTable_Customer = "Customer";
    public static String refTable_SubCustomer = "SubCustomer";
    public static String refTable_ProjSub = "ProjSub";
    public static String refTable_BussContract = "BussContract";
    public static String refTable_Engineering = "Engineering";
    public static String refTable_OaNotice = "OaNotice";
    public static String refTable_OaNew = "OaNew";
    public static String refTable_EngineeringFile = "EngineeringFile";
    public static String refTable_IsoFormDesOutPutReview = "IsoFormDesOutPutReview";
    public static String refTable_IsoFormProjectDeliver = "IsoFormProjectDeliver";
    public static String refTable_IsoFormProjectPublish = "IsoFormProjectPublish";
    public static String refTable_IsoFormDesInputReview = "IsoFormDesInputReview";
    public static String refTable_IsoTaskNotify = "IsoTaskNotify";
    public static String refTable_OaStampUse = "OaStampUse";
    public static String refTable_DesReceive = "DesReceive";
    public static String refTable_CarUse = "CarUse";
    public static String refTable_OaLeave = "OaLeave";
    public static String refTable_OaWorking = "OaWorking";
    public static String refTable_OaGoing = "OaGoing";
    public static String refTable_OaOfreceFlow = "OaOfreceFlow";
    public static String refTable_OaFileReceive = "OaFileReceive";
    public static String refTable_OaFileSend = "OaFileSend";
    public static String refTable_OaEquipGetFlow = "OaEquipGetFlow";

    /**
     * The logged-in session model, null when no login is stored; init() fills it from preferences
     * and clearJson() nulls it.
     */
    public static ModelUsreLogin mModelUsreLogin;

    /**
     * Rebuilds session state from default SharedPreferences and can be called again; a logout
     * already stored on disk ends up reflected in memory.
     */
    public static void init() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        // Reset first so that, when the stored JSON is empty, the globals stay blank instead of
        // keeping a previous user.
        com.landetia.F.cookie = "";
        mModelUsreLogin = null;
        com.landetia.F.mModelUsreInfo = null;
        // The stored marker has the form "<versionCode>,false" as written below, and the test is a
        // substring match. With version 57, a stored "57,false" skips the wipe, while an empty
        // marker or one lacking "57" clears the login and stops push once.
        if (TextUtils.isEmpty(getUserJson("isNeedClear")) ||
                !getUserJson("isNeedClear").contains(getversioncode(Frame.CONTEXT) + "")) {
            // clearJson blanks the stored login, so the two reads below find empty strings and the
            // user stays logged out after a version change.
            F.clearJson();
            JPushInterface.stopPush(Frame.CONTEXT);
            // Written after the wipe, so the next init with the same version code skips it.
            saveUserJson(getversioncode(Frame.CONTEXT) + ",false", "isNeedClear");
        }
        // An empty string means logged out; clearJson writes exactly that value.
        if (!settings.getString("mModelUsreLogin", "").isEmpty()) {
            mModelUsreLogin = new Gson().fromJson(settings.getString("mModelUsreLogin", ""), ModelUsreLogin.class);
            // The cookie is built from the employee id and session id, with the AgentID part left
            // without a value; it requires UserInfo to be present in the stored login JSON.
            com.landetia.F.cookie = "UID=" + mModelUsreLogin.UserInfo.EmpID + "; ASP.NET_SessionId=" + mModelUsreLogin.SessionID + "; AgentID=" +
                    "; expires=Fri, 20-May-1983 16:00:00 GMT; path=/";

        }
        // Independent of the login entry: user info is restored whenever its own key is non-empty,
        // even if the login entry is empty.
        if (!settings.getString("mModelUsreInfo", "").isEmpty()) {
            com.landetia.F.mModelUsreInfo = new Gson().fromJson(settings.getString("mModelUsreInfo", ""), ModelUsreInfo.class);

        }
    }

    /**
     * The result has the type of mclass. Malformed JSON makes Gson throw.
     */
    public static <T> T json2Model(String json, Class<T> mclass) {
        // Gson returns null, rather than throwing, when json is null or empty.
        return new Gson().fromJson(json, mclass);
    }

    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        // The length is read once; the index can also jump forward inside the loop body.
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr
                        .charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(
                                unicodeStr.substring(i + 2, i + 6), 16));
                        // Together with the loop's i++, this moves past all six chars of the
                        // escape.
                        i += 5;
                    } catch (NumberFormatException e) {
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else
                    retBuf.append(unicodeStr.charAt(i));
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();

    }

    /**
     * Pushes one user's id, name and portrait into the chat SDK's user cache. The chat id is the
     * ChatUserStr parameter followed by EmpID. The portrait URL is PortraitUrlNew followed by
     * EmpHead, or by 0 when EmpHead is null or empty. Any exception, including one from a null
     * argument or model, is swallowed and nothing is reported.
     */
    public static void reFreashQiTa(com.landetia.ModelUsreInfo mModelUsreInfo) {
        try {
            UserInfo userInfo = new UserInfo(
                    ParamsManager.get("ChatUserStr") + mModelUsreInfo.model.EmpID,
                    mModelUsreInfo.model.EmpName,
                    Uri.parse(ParamsManager.get("PortraitUrlNew") + ((mModelUsreInfo.model.EmpHead == null || TextUtils.isEmpty(mModelUsreInfo.model.EmpHead)) ? "0" : mModelUsreInfo.model.EmpHead)));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception ex) {

        }
    }

    /**
     * The group counterpart of reFreashQiTa: the id is ChatStr plus GroupID, and the portrait is
     * PortraitUrlGroupNew plus PortraitUri, or 0 when that is empty. A null stateValue does
     * nothing, and other failures, such as a null Model, are swallowed.
     */
    public static void reFreashQiTaQun(ModelQunZiLiao mModelQunZiLiao) {
        try {
            if (mModelQunZiLiao.stateValue != null) {
                RongIM.getInstance().refreshGroupInfoCache(new Group(ParamsManager.get("ChatStr") + mModelQunZiLiao.stateValue.Model.GroupID, mModelQunZiLiao.stateValue.Model.GroupName, Uri.parse(ParamsManager.get("PortraitUrlGroupNew") + (TextUtils.isEmpty(mModelQunZiLiao.stateValue.Model.PortraitUri) ? "0" : mModelQunZiLiao.stateValue.Model.PortraitUri))));

            }
        } catch (Exception ex) {

        }
    }

    /**
     * Formats the current moment in the device's default locale and time zone. A new
     * SimpleDateFormat is made per call, so no formatter instance is shared between callers. An
     * invalid pattern throws IllegalArgumentException.
     */
    public static String getCurrentTime(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String currentTime = sdf.format(date);
        return currentTime;
    }

    /**
     * Connects only when App.getCurProcessName(context) equals the package name; otherwise it
     * returns without connecting, and the callback is never invoked.
     */
    public static void connect(final String token, Context context, RongIMClient.ConnectCallback mConnectCallback) {
        if (context.getApplicationInfo().packageName.equals(App.getCurProcessName(context))) {

            RongIM.connect(token, mConnectCallback);
        }
    }

    /**
     * Returns the stored string for key, or an empty string when the key is absent; init relies on
     * that to treat a missing marker as empty.
     */
    public static String getUserJson(String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        return settings.getString(key, "");
    }

    /**
     * commit() writes synchronously on the calling thread, so the value is stored before the
     * method returns; its boolean result is ignored.
     */
    public static void saveUserJson(final String json, String key) {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        settings.edit().putString(key, json)
                .commit();
    }

    /**
     * Stores a file record in the JSON list under mModelFiles, replacing the first earlier record
     * with the same fileName. The new record goes to the end, so the list stays ordered by last
     * add: adding b, then a, then b again gives a, b.
     */
    public static void addModelFile(ModelFile mModelFile) {
        List<ModelFile> mModelFiles = getModelFileList();
        // The break right after remove is required, because continuing a for-each over a list that
        // was just modified throws ConcurrentModificationException.
        for (ModelFile mModelFile1 : mModelFiles) {
            if (mModelFile1.fileName.equals(mModelFile.fileName)) {
                mModelFiles.remove(mModelFile1);
                break;
            }
        }
        mModelFiles.add(mModelFile);
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        // The whole list is re-serialized and rewritten on each add, so the cost grows with the
        // number of records.
        settings.edit().putString("mModelFiles", new Gson().toJson(mModelFiles)).commit();
    }

    /**
     * Reads mModelFiles back into a new mutable ArrayList, which addModelFile needs in order to
     * remove and append. With nothing stored, getString returns an empty string, Gson yields null,
     * and an empty list comes back.
     */
    public static List<ModelFile> getModelFileList() {
        List<ModelFile> mModelFiles = new ArrayList<ModelFile>();
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        ModelFile[] data = new Gson().fromJson(settings.getString("mModelFiles", ""), ModelFile[].class);
        if (data != null && data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                mModelFiles.add(data[i]);
            }
        }
        return mModelFiles;
    }

    /**
     * Logs the session out in memory and on disk. Both keys are set to an empty string instead of
     * being removed, which init's isEmpty checks read as no stored session. Other keys, such as
     * mModelFiles, isFirstInstall and isNeedClear, are kept.
     */
    public static void clearJson() {
        com.landetia.F.cookie = "";
        mModelUsreLogin = null;
        com.landetia.F.mModelUsreInfo = null;
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        settings.edit().putString("mModelUsreLogin", "").commit();
        settings.edit().putString("mModelUsreInfo", "").commit();
    }

    /**
     * Only closes the FrgLogin screen.
     */
    public static void showToast2Login(final Context context) {
        Frame.HANDLES.close("FrgLogin");
    }

    /**
     * True until saveFirstInstall has run once on this install, because the key is absent before
     * then and the default is true.
     */
    public static boolean isFirstInstall() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        return settings.getBoolean("isFirstInstall", true);
    }

    /**
     * Only ever writes false; no method here sets the flag back to true, and clearJson leaves it
     * alone.
     */
    public static void saveFirstInstall() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
        settings.edit().putBoolean("isFirstInstall", false)
                .commit();
    }

    /**
     * Copies the element references into a new Object array of the same length, so later
     * structural changes to the list don't affect the array. A null list throws
     * NullPointerException.
     */
    public static Object[] list2Array(List list) {
        return list.toArray(new Object[list.size()]);
    }

    /**
     * Arrays.asList wraps the given array without copying: setting an element writes through to
     * arr, and add or remove throw UnsupportedOperationException.
     */
    public static List<Object> Array2list(Object[] arr) {
        return Arrays.asList(arr);
    }


    /**
     * Hides the keyboard using the window token of the activity's decor view. HIDE_NOT_ALWAYS
     * leaves the keyboard open if it was shown with SHOW_FORCED.
     */
    public static void closeSoftKey(Activity act) {
        InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = act.getWindow().getDecorView().getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns a new mutable list holding five identical fixed strings on each call.
     */
    public static List<String> getData() {
        List<String> datas = new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            datas.add("11111111");
        }
        return datas;
    }

    /**
     * Closes every screen registered with Frame.HANDLES; stored preferences, including the login,
     * are not changed.
     */
    public static void close() {
        Frame.HANDLES.closeAll();
        PreferenceManager.getDefaultSharedPreferences(Frame.CONTEXT);
    }


    /**
     * Loads the app icon through the package manager and returns the bitmap held by that drawable.
     * The cast requires the icon to load as a BitmapDrawable; any other drawable type throws
     * ClassCastException.
     */
    public static Bitmap getAppIcon(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) applicationInfo.loadIcon(packageManager);
        Bitmap appIcon = bitmapDrawable.getBitmap();
        return appIcon;
    }


    /**
     * Unlike getversioncode, this lets the package lookup exception propagate, so callers must
     * handle it. versionName may be null when the manifest sets none.
     */
    public static String getVersionName(Context mContext) throws Exception {
// 获取PackageManager
        PackageManager packageManager = mContext.getPackageManager();
// 获取package信息
        PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);

        String version = packInfo.versionName;

        return version;
    }

    /**
     * Returns 0 when the package lookup fails, in which case init stores and compares the marker
     * for version 0.
     */
    public static int getversioncode(Context mContext) {
        int versionCode = 0;
        try {
            PackageManager packageManager = mContext.getPackageManager();
// 获取package信息
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);

            versionCode = packInfo.versionCode;
        } catch (Exception ex) {

        }

        return versionCode;
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount or a removed card returns false.
     */
    public static boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Decides whether the current user may delete a list row, based on the row's flow state and
     * the permission string. All checks are substring matches, so "alledit" or "del" anywhere in
     * permission counts. The creator checks read com.landetia.F.mModelUsreInfo.model, which
     * must be loaded beforehand. Car-use, purchase and stamp-use rows carry the same flow fields and
     * are judged as flow rows (ModelXmBdList); rows of any other type return false.
     */
    public static boolean getDelPermission(Object obj, String permission) {
        // Stays false unless a branch below sets it, so a flow status not handled there denies.
        boolean result = false;
        // A Gson round trip writes the row to JSON and reads it back as ModelXmBdList.RowsBean,
        // copying the fields whose JSON names match; fields missing from the source are left unset
        // by the JSON. The converted row then reaches the ModelXmBdList branch below.
        if (obj instanceof ModelYcList.RowsBean || obj instanceof ModelCgList.RowsBean || obj instanceof ModelYyList.RowsBean) {
            obj = new Gson().fromJson(new Gson().toJson(obj), ModelXmBdList.RowsBean.class);
        }
        // With no permission string no row may be deleted.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        // The same rules apply to each row type. With a null FlowStatusName or FlowStatusID 4,
        // alledit allows any row, and otherwise only the creator may delete, with del.
        // FlowStatusID 3 follows that rule only when FlowFinishControls is non-empty. FlowStatusID
        // 2 applies it only for a user listed in FlowTurnedEmpIDs, a status name starting with the
        // prefix tested below, and FlowNodeOrder 1. Any other status denies.
        if (obj instanceof ModelXmJhsList.RowsBean) {
            ModelXmJhsList.RowsBean item = (ModelXmJhsList.RowsBean) obj;
            // The null status name is tested before FlowStatusID, so such a row follows this rule
            // whatever its id.
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    // For example, permission "view,del" passes on a row created by the current
                    // user, and the same permission on another user's row denies.
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                // For example, permission "alledit" with an empty FlowFinishControls falls to the
                // else branch, where the empty controls deny even the creator.
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                // Wrapping both sides in commas makes this an exact member test. For
                // FlowTurnedEmpIDs "12,345", EmpID 345 matches ",345,", while EmpID 34 does not,
                // because ",34," is not in ",12,345,". A null FlowTurnedEmpIDs becomes the text
                // null and matches nobody.
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    // The status name must begin with this prefix (indexOf returns 0); the same
                    // text later in the name does not count.
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        // Only node order 1 qualifies; any other order leaves result false.
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        } else if (obj instanceof ModelBgsqList.RowsBean) {

            // Same decision rules as the ModelXmJhsList branch, applied to this row type's fields.
            ModelBgsqList.RowsBean item = (ModelBgsqList.RowsBean) obj;
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        } else if (obj instanceof ModelXmBdList.RowsBean) {

            // Reached both by ModelXmBdList rows passed in directly and by the rows converted at
            // the top of the method.
            ModelXmBdList.RowsBean item = (ModelXmBdList.RowsBean) obj;
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                // As in the other branches, status 3 needs a non-empty FlowFinishControls on both
                // the alledit path and the creator path.
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        } else if (obj instanceof ModelPsjlList.RowsBean) {

            // Same decision rules as the ModelXmJhsList branch, applied to this row type's fields.
            ModelPsjlList.RowsBean item = (ModelPsjlList.RowsBean) obj;
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        } else if (obj instanceof ModelXmBdList.RowsBean) {

            ModelXmBdList.RowsBean item = (ModelXmBdList.RowsBean) obj;
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        } else if (obj instanceof ModelJfList.RowsBean) {

            // Same decision rules as the ModelXmJhsList branch, applied to this row type's fields.
            ModelJfList.RowsBean item = (ModelJfList.RowsBean) obj;
            if (item.FlowStatusName == null) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 4) {
                if (permission.contains("alledit")) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                        if (permission.contains("del")) {
                            result = true;
                        }
                    }
                }
            } else if (item.FlowStatusID == 3) {
                if (permission.contains("alledit") && !TextUtils.isEmpty(item.FlowFinishControls)) {
                    result = true;
                } else {
                    if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID && !TextUtils.isEmpty(item.FlowFinishControls)) {
                        result = permission.indexOf("del") > -1;
                    }
                }
            } else if (item.FlowStatusID == 2) {
                if (("," + item.FlowTurnedEmpIDs + ",").indexOf("," + com.landetia.F.mModelUsreInfo.model.EmpID + ",") > -1) {
                    if (item.FlowStatusName.indexOf("退回") == 0) {
                        if (item.FlowNodeOrder == 1) {
                            if (permission.indexOf("alledit") > -1) {
                                result = true;
                            } else {
                                if (item.CreatorEmpId == com.landetia.F.mModelUsreInfo.model.EmpID) {
                                    if (permission.contains("del")) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    } else if (item.FlowNodeTypeID == -1 && item.FlowMultiSignStatus == 1) {
                        //不处理
                    } else {
                    }
                }
            }

        }


        return result;
    }
}
