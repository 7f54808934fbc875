// Stands in for the company's web API: projects, engineering items and their notes, files and progress, outsourced projects and record discussion groups.
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers of the project and engineering paths that are more than the generic actions of {@link Api}.
 * Engineering items are the `DesProjectPlan` plan rows (Id, ProjID, TaskGroupId); their notes are `DesEvent`
 * rows with `DesEventReceive` recipients, their files `Attach` rows of table DesReceive, their progress
 * `EngineeringNode` rows; chat groups are `RongYun` rows (RefID, RefTable).
 */
final class ProjectApi {

    private ProjectApi() {
    }

    /**
     * `project/Project/jsonNew` (category): 0 a page of the top projects (ParentId 0, ModelXmList),
     * 1 the child projects of `id` as a bare array (ModelXmGcXxList[]).
     */
    static Object projectJsonNew(Req q) {
        long parent = q.p("category").equals("1") ? q.l("id", -1) : 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("Project")) {
            if (Api.num(r.get("ParentId")) == parent) rows.add(r);
        }
        if (parent == 0) return Api.list(q, "Project", rows);
        return Api.views(q.store(), "Project", Api.filter(q, rows));
    }

    /**
     * `project/Project/editInfo` and `Project/Project/projChildinfo` (Id): ModelXmxxDetail {model, Guid,
     * firstChildId, Childs}; the project's own attachments are bound to it, so firstChildId is its Id.
     */
    static Object projectInfo(Req q) {
        Map<String, Object> out = Api.form(q, "Project");
        @SuppressWarnings("unchecked")
        Map<String, Object> model = (Map<String, Object>) out.get("model");
        model.putIfAbsent("ProjJoinDepIds", "");
        long id = Api.num(model.get("Id"));
        out.put("Guid", Api.str(model.get("Guid")));
        out.put("firstChildId", "" + id);
        List<Map<String, Object>> childs = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("Project")) {
            if (id != 0 && Api.num(r.get("ParentId")) == id) childs.add(r);
        }
        out.put("Childs", Api.views(q.store(), "Project", childs));
        return out;
    }

    /** `Project/Project/EngInfo` (id = the item's Id): the engineering item flat (ModelGchxxDetail). */
    static Object engInfo(Req q) {
        for (Map<String, Object> r : q.store().rows("DesProjectPlan")) {
            if (Api.str(r.get("Id")).equals(q.p("id"))) {
                Map<String, Object> out = new LinkedHashMap<>(r);
                out.put("EngID", r.get("Id"));
                out.put("EngName", r.get("ProjName"));
                out.put("EngNumber", r.get("ProjNumber"));
                out.put("EngEmpName", r.get("ProjPhaseEmpName"));
                out.put("EngPhaseName", r.get("ProjPhaseName"));
                out.put("StartDatePlan", r.get("DatePlanStart"));
                out.put("FinishDatePlan", r.get("DatePlanFinish"));
                return out;
            }
        }
        return "";
    }

    /**
     * `api/v1/busi/engineeringNodeHtmlHttp` (EngID): the engineering item's progress nodes as an HTML
     * table (node, person, planned and actual date, state), in node order.
     */
    static Object nodeHtml(Req q) {
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("EngineeringNode")) {
            if (Api.str(r.get("EngID")).equals(q.p("EngID"))) nodes.add(r);
        }
        nodes.sort(Comparator.comparingLong(r -> Api.num(r.get("NodeOrder"))));
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (nodes.isEmpty()) {
            sb.append("<p>暂无进度节点</p>");
        } else {
            sb.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\" width=\"100%\">")
                    .append("<tr><th>节点</th><th>负责人</th><th>计划日期</th><th>完成日期</th><th>状态</th></tr>");
            boolean current = true;
            for (Map<String, Object> n : nodes) {
                String fact = day(n.get("FactDate"));
                String state = !fact.isEmpty() ? "已完成" : current ? "进行中" : "未开始";
                if (fact.isEmpty()) current = false;
                sb.append("<tr><td>").append(esc(n.get("NodeName"))).append("</td><td>").append(esc(n.get("NodeEmpName")))
                        .append("</td><td>").append(day(n.get("PlanDate"))).append("</td><td>").append(fact)
                        .append("</td><td>").append(state).append("</td></tr>");
            }
            sb.append("</table>");
        }
        return Reply.raw(200, "text/html; charset=utf-8", sb.append("</body></html>").toString());
    }

    /** `design/desevent/editInfo` (id): ModelJshiDetail {model, list = the note's recipients}. */
    static Object eventInfo(Req q) {
        Map<String, Object> out = Api.form(q, "DesEvent");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("DesEventReceive")) {
            if (Api.str(r.get("EventId")).equals(q.p("id"))) list.add(r);
        }
        out.put("list", list);
        return out;
    }

    /**
     * `design/DesEvent/save`: stores the note as the generic save does, then its recipients from
     * SubEmpId ("EmpID-DepID,..."), replacing the earlier ones.
     */
    static Object eventSave(Req q) {
        Map<String, Object> state = Api.save(q, "DesEvent");
        long id = Api.num(state.get("stateValue"));
        if (id <= 0) return state;
        Store s = q.store();
        List<Map<String, Object>> receive = s.rows("DesEventReceive");
        receive.removeIf(r -> Api.num(r.get("EventId")) == id);
        for (String pair : q.p("SubEmpId").split(",")) {
            String[] ids = pair.trim().split("-");
            Map<String, Object> user = ids[0].isEmpty() ? null : s.row("User", ids[0]);
            if (user == null) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("Id", s.nextId("DesEventReceive"));
            r.put("EventId", id);
            r.put("AlertEmpId", user.get("EmpID"));
            r.put("AlertEmpName", user.get("EmpName"));
            r.put("AlertEmpDepId", ids.length > 1 ? Api.num(ids[1]) : Api.num(user.get("EmpDepID")));
            r.put("AlertEmpDepName", user.get("EmpDepName"));
            r.put("IsReceive", true);
            r.put("IsRead", false);
            r.put("ReceiveContent", "");
            receive.add(r);
        }
        return state;
    }

    /**
     * `design/desreceive/GetDesReceiveJson` (taskGroupId): the engineering item's folders and files
     * (ModelgchwjList), each with its parent as `_parentId`.
     */
    static Object receiveFiles(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : q.store().rows("Attach")) {
            if (Api.str(a.get("AttachRefTable")).equalsIgnoreCase("DesReceive")
                    && Api.str(a.get("AttachRefID")).equals(q.p("taskGroupId"))) {
                Map<String, Object> r = new LinkedHashMap<>(a);
                r.put("_parentId", Api.num(a.get("AttachParentID")));
                r.put("state", ".".equals(a.get("AttachExt")) ? "closed" : "open");
                rows.add(r);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("rows", rows);
        return out;
    }

    /**
     * `core/ProcessFile/TaskCreateFolder` (AttachRefID, AttachRefTable, AttachName, AttachParentID): a
     * folder (AttachExt ".") in that folder; a name already there or an empty one is refused.
     */
    static Object createFolder(Req q) {
        String name = q.p("AttachName").trim();
        if (name.isEmpty()) return Api.result(false, "文件夹名不能为空");
        Store s = q.store();
        for (Map<String, Object> a : s.rows("Attach")) {
            if (Api.str(a.get("AttachRefTable")).equalsIgnoreCase(q.p("AttachRefTable"))
                    && Api.str(a.get("AttachRefID")).equals(q.p("AttachRefID"))
                    && Api.num(a.get("AttachParentID")) == q.l("AttachParentID", 0)
                    && Api.str(a.get("AttachName")).equals(name)) {
                return Api.result(false, "文件夹已存在");
            }
        }
        CoreApi.addAttach(q, name, ".", null, java.util.UUID.randomUUID().toString(), q.l("AttachRefID", 0),
                q.p("AttachRefTable"), q.l("AttachParentID", 0));
        return Api.result(true, "创建成功");
    }

    /** `core/ProcessFile/Delete` (idSet): removes those files, and folders with all they hold. */
    static Object deleteFiles(Req q) {
        List<Map<String, Object>> attach = q.store().rows("Attach");
        List<Long> gone = new ArrayList<>();
        for (String id : q.p("idSet").split(",")) {
            if (!id.trim().isEmpty()) gone.add(Api.num(id.trim()));
        }
        int before = attach.size();
        for (int i = 0; i < gone.size(); i++) {
            long parent = gone.get(i);
            for (Map<String, Object> a : attach) {
                if (Api.num(a.get("AttachParentID")) == parent && !gone.contains(Api.num(a.get("AttachID")))) {
                    gone.add(Api.num(a.get("AttachID")));
                }
            }
        }
        attach.removeIf(a -> gone.contains(Api.num(a.get("AttachID"))));
        return attach.size() == before ? Api.result(false, "文件不存在或已删除") : Api.result(true, "删除成功");
    }

    /** `project/ProjSub/editInfo` (id): ModelWbGcXxDetail {model, ProjName, ProjNumber} of the outsourced project. */
    static Object projSubInfo(Req q) {
        Map<String, Object> out = Api.form(q, "ProjSub");
        @SuppressWarnings("unchecked")
        Map<String, Object> model = (Map<String, Object>) out.get("model");
        Map<String, Object> project = q.store().row("Project", model.get("ProjID"));
        out.put("ProjName", project != null ? project.get("ProjName") : model.get("ProjName"));
        out.put("ProjNumber", project != null ? project.get("ProjNumber") : model.get("ProjNumber"));
        out.put("CreatorEmpId", model.get("CreatorEmpId"));
        return out;
    }

    /**
     * `api/v1/Chat/relativeGroupList` (RefID, RefTable, IsPublic=0): the discussion groups opened for
     * that record (ModelQunList), not deleted.
     */
    static Object relativeGroups(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : q.store().rows("RongYun")) {
            if (Api.str(g.get("RefID")).equals(q.p("RefID"))
                    && (q.p("RefTable").isEmpty() || Api.str(g.get("RefTable")).equalsIgnoreCase(q.p("RefTable")))
                    && Api.num(g.get("IsDelete")) == 0
                    && (Boolean.TRUE.equals(g.get("IsPublic")) == q.p("IsPublic").equals("1"))) {
                rows.add(g);
            }
        }
        return Api.paged(q, rows);
    }

    private static String day(Object date) {
        String d = Api.str(date);
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    private static String esc(Object v) {
        return Api.str(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
