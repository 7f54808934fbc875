// Stands in for the company's web API: system messages, the news image and the project discussion forum.
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Handlers of notices, news, messages and the forum that are more than the generic actions of
 * {@link Api}. Notices (OaNotice) and news (OaNew) lists and forms, and saving a post (DesDiscuss),
 * are generic.
 */
final class NewsApi {

    /**
     * The plan-row columns (EmpIDs) of the project choice's RoleJoinProject (FrgSousuoXm's 参与角色, sent from 1):
     * 3 项目负责人, 4 专业负责人, 5 设计人员; 2 项目组成员 is any of them; 1 全部 filters nothing.
     */
    private static final String[] ROLES = {"ProjEmpId", "SpecEmpIds", "DesignEmpIds"};

    private NewsApi() {
    }

    /** `oa/Message/GetList`: the logged-in user's messages (Message.MessToEmpId), LIST shape. */
    static Object messages(Req q) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : q.store().rows("Message")) {
            if (Api.num(m.get("MessToEmpId")) == q.empId()) mine.add(m);
        }
        return Api.list(q, "Message", mine);
    }

    /** `oa/Message/EditInfo` (id): the message as FORM; the recipient's first reading sets MessReadDate. */
    static Object message(Req q) {
        Map<String, Object> m = q.store().row("Message", q.p("id"));
        if (m != null && Api.num(m.get("MessToEmpId")) == q.empId() && Api.str(m.get("MessReadDate")).startsWith("1900")) {
            m.put("MessReadDate", Api.now());
        }
        return Api.form(q, "Message");
    }

    /** `oa/OaNew/ShowImage` (path): the news picture, the Attach file whose AttachName is path. */
    static Object newsImage(Req q) {
        for (Map<String, Object> a : q.store().rows("Attach")) {
            byte[] bytes = q.store().file(Api.num(a.get("AttachID")));
            if (Api.str(a.get("AttachName")).equals(q.p("path")) && bytes != null) {
                return Reply.bytes(200, "image/png", bytes);
            }
        }
        return Reply.text(404, "图片不存在");
    }

    /**
     * `design/DesTask/ProjectPlanListJson` (FormMenu ProjDiscuss: projects open for discussion, ModelxmdtList;
     * ProjInfoRegister: engineering items [ProjID], ModelGcXxList, or the project choice [RoleJoinProject],
     * ModelXmChooseList): the DesProjectPlan rows in which the user has the role, filtered by the generic fields.
     */
    static Object projects(Req q) {
        long role = q.l("RoleJoinProject", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("DesProjectPlan")) {
            boolean mine = role <= 1;
            for (int i = 0; i < ROLES.length; i++) {
                if (role == 2 || role == i + 3) mine |= Arrays.asList(Api.str(r.get(ROLES[i])).split(",")).contains("" + q.empId());
            }
            if (mine) rows.add(r);
        }
        return Api.list(q, "DesProjectPlan", rows);
    }

    /**
     * `design/DesDiscuss/json` (TalkRefId, TalkRefTable): posts of a record, newest first, each with
     * ReplyCount and HY ("replies/reads") counted now.
     */
    static Object posts(Req q) {
        Map<String, Object> out = Api.list(q, "DesDiscuss");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object r : (List<?>) out.get("rows")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) r;
            rows.add(counted(q.store(), row));
        }
        out.put("rows", rows);
        return out;
    }

    /** `design/DesDiscuss/GetDiscussInfo` (id): one more reading of the post; the post (a ModelgzdtList row). */
    static Object post(Req q) {
        Map<String, Object> row = q.store().row("DesDiscuss", q.p("id"));
        if (row == null) return Api.result(false, "帖子不存在或已删除");
        row.put("ReadCount", Api.num(row.get("ReadCount")) + 1);
        return counted(q.store(), row);
    }

    /** `design/DesDiscuss/GetReplyData` (TalkId): the post's replies, oldest first (ModelDtetail). */
    static Object replies(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>(q.store().rows("DesDiscussReply"));
        rows.sort(Comparator.comparingLong(r -> Api.num(r.get("Id"))));
        return Api.list(q, "DesDiscussReply", rows);
    }

    /** `design/DesDiscuss/saveReply` (ReplyContent, TalkId): a reply to an existing post, STATE shape. */
    static Object saveReply(Req q) {
        if (q.store().row("DesDiscuss", q.p("TalkId")) == null) return Api.fail("帖子不存在或已删除");
        return Api.save(q, "DesDiscussReply");
    }

    /** `design/DesDiscuss/delReply` (id): removes one's own reply, STATE shape. */
    static Object delReply(Req q) {
        Map<String, Object> row = q.store().row("DesDiscussReply", q.p("id"));
        if (row != null && Api.num(row.get("CreatorEmpId")) != q.empId()) return Api.fail("只能删除自己的回复");
        return Api.del(q, "DesDiscussReply");
    }

    /** `design/DesDiscuss/del` (id): removes one's own post and its replies, STATE shape. */
    static Object delPost(Req q) {
        Map<String, Object> row = q.store().row("DesDiscuss", q.p("id"));
        if (row != null && Api.num(row.get("CreatorEmpId")) != q.empId()) return Api.fail("只能删除自己的帖子");
        Map<String, Object> out = Api.del(q, "DesDiscuss");
        if (row != null) {
            q.store().rows("DesDiscussReply").removeIf(r -> Api.num(r.get("TalkId")) == Api.num(row.get("Id")));
        }
        return out;
    }

    private static Map<String, Object> counted(Store s, Map<String, Object> post) {
        Map<String, Object> out = Api.view(s, "DesDiscuss", post);
        long replies = 0;
        for (Map<String, Object> r : s.rows("DesDiscussReply")) {
            if (Api.num(r.get("TalkId")) == Api.num(post.get("Id"))) replies++;
        }
        long reads = Api.num(post.get("ReadCount"));
        out.put("ReplyCount", replies);
        out.put("ReadCount", reads);
        out.put("HY", replies + "/" + reads);
        return out;
    }
}
