// Stands in for the company's web API: the table from path to handler.
package com.dravera.taizhou.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paths with a handler of their own; every other `area/Table/action` path gets the generic action of
 * {@link Api} on the table its controller names (or that `_table.Path` maps it to). Paths are matched
 * case-insensitively, without the query. One line per path, in the section of its area; put an area's
 * handler code in a class of its own (like {@link CoreApi}).
 */
final class Routes {

    static final class Route {
        final ApiServer.Handler handler;
        /** Answered without a session. */
        final boolean open;

        Route(ApiServer.Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // core: login, chat token, attachments (the user directory and profile are generic: table User)
        open("core/main/checkuserlogin1", CoreApi::login);
        on("Core/RongYun/GetToken", CoreApi::token);
        on("core/ProcessFile/GetAttachFiles", CoreApi::attachFiles);
        on("core/ProcessFile/Upload", CoreApi::upload);
        on("core/ProcessFile/Download", CoreApi::download);
        // shared screens: web forms, attachments
        WebFormApi.routes();
        // OA applications
        on("oa/OaLeave/json", OaApi::flagList);
        on("oa/OaGoing/json", OaApi::flagList);
        on("oa/OaOfrece/json", OaApi::flagList);
        on("oa/OaStampUse/json", OaApi::flagList);
        on("oa/OaCar/save", OaApi::carSave);
        on("oa/OaCarUse/GetDirverList", OaApi::driverList);
        // projects and engineering
        on("project/Project/jsonNew", ProjectApi::projectJsonNew);
        on("project/Project/editInfo", ProjectApi::projectInfo);
        on("Project/Project/EngInfo", ProjectApi::engInfo);
        on("api/v1/busi/engineeringNodeHtmlHttp", ProjectApi::nodeHtml);
        on("design/desevent/editInfo", ProjectApi::eventInfo);
        on("design/DesEvent/save", ProjectApi::eventSave);
        on("design/desreceive/GetDesReceiveJson", ProjectApi::receiveFiles);
        on("core/ProcessFile/TaskCreateFolder", ProjectApi::createFolder);
        on("core/ProcessFile/Delete", ProjectApi::deleteFiles);
        on("project/ProjSub/editInfo", ProjectApi::projSubInfo);
        on("api/v1/Chat/relativeGroupList", ProjectApi::relativeGroups);
        // pending work, ISO forms, approvals
        on("core/PubFlow/GetToDoList", FlowApi::toDoList);
        on("core/PubFlow/FlowWidget", FlowApi::widget);
        on("core/PubFlow/GetFlowExe", FlowApi::flowExe);
        on("design/DesTask/TaskRemindListJson", FlowApi::taskReminds);
        on("Project/Project/projChildinfo", ProjectApi::projectInfo);
        // contracts, customers, contacts
        on("bussiness/BussContract/editInfo", BusinessApi::contractInfo);
        on("bussiness/BussContract/GetProjList", BusinessApi::contractProjects);
        on("bussiness/BussContractSub/editInfo", BusinessApi::subContractInfo);
        on("bussiness/BussContractSub/GetProjSubList", BusinessApi::subContractProjects);
        on("bussiness/BussCustomer/json", BusinessApi::customers);
        on("bussiness/BussCustomer/sublistJson", BusinessApi::subCustomers);
        on("bussiness/BussCustomerLinkMan/editInfo", BusinessApi::linkManInfo);
        on("bussiness/BussCustomerLinkMan/save", BusinessApi::linkManSave);
        // mail
        on("oa/OaMail/mailreceivejson", MailApi::inbox);
        on("oa/OaMail/mailsendjson", MailApi::sent);
        on("oa/OaMail/mailjunkjson", MailApi::junk);
        on("oa/OaMail/editInfo", MailApi::editInfo);
        on("oa/OaMail/save", MailApi::save);
        on("oa/OaMail/del", MailApi::delSent);
        on("oa/OaMailRead/del", MailApi::delReceived);
        on("oa/OaMail/GetAttachListForMailForward", MailApi::forwardFiles);
        // notices, news, messages, forum
        on("oa/Message/GetList", NewsApi::messages);
        on("oa/Message/EditInfo", NewsApi::message);
        open("oa/OaNew/ShowImage", NewsApi::newsImage);
        on("design/DesTask/ProjectPlanListJson", NewsApi::projects);
        on("design/DesDiscuss/json", NewsApi::posts);
        on("design/DesDiscuss/GetDiscussInfo", NewsApi::post);
        on("design/DesDiscuss/GetReplyData", NewsApi::replies);
        on("design/DesDiscuss/saveReply", NewsApi::saveReply);
        on("design/DesDiscuss/delReply", NewsApi::delReply);
        on("design/DesDiscuss/del", NewsApi::delPost);
        // directory, chat groups, profiles
        on("Core/RongYun/GetGroupList", ChatApi::groupList);
        on("Core/RongYun/editInfo", ChatApi::groupInfo);
        on("Core/RongYun/CreateGroup", ChatApi::createGroup);
        on("core/ProcessFile/UploadForRYGroup", ChatApi::uploadGroupImage);
        on("core/user/ChangeAvatar1", ChatApi::changeAvatar);
        on("core/User/SaveProfileSetting", ChatApi::saveProfile);
        open("core/user/ShowAvatar", ChatApi::showPicture);
        open("Core/RongYun/ShowGroupImage", ChatApi::showPicture);
        // login, home, settings, update check
        on("core/PubFlow/GetAmount", AppApi::amount);
        open("core/AppVersions/GetAppVersionsInfoByNew", AppApi::latestVersion);
        open("core/AppVersions/Download", AppApi::download);
        open("core/AppVersions/Help", AppApi::help);
    }

    private Routes() {
    }

    /** A path that needs the session cookie. */
    static void on(String path, ApiServer.Handler handler) {
        ROUTES.put(ApiServer.normalize(path).toLowerCase(Locale.ROOT), new Route(handler, false));
    }

    /** A path answered without a session (login, the update check). */
    static void open(String path, ApiServer.Handler handler) {
        ROUTES.put(ApiServer.normalize(path).toLowerCase(Locale.ROOT), new Route(handler, true));
    }

    static Route find(String lowerPath) {
        return ROUTES.get(lowerPath);
    }
}
