// Stands in for the company's web API: its flow engine (pending work, approval actions, approval history) and task reminders.
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A flow (table `Flow`) runs a record (`FlowRefTable`/`FlowRefID`) through the nodes of its table
 * (`FlowNode`, RefTable "*" for tables without nodes of their own) in `NodeOrder`; one person
 * (`FlowNodeEmpId`) holds the current node. FlowStatusID: 2 running, 3 rejected, 4 finished. Every
 * action is kept in `FlowExe` and copied into the record's own Flow* columns.
 */
final class FlowApi {

    static final int RUNNING = 2;
    static final int REJECTED = 3;
    static final int FINISHED = 4;
    /** The record columns that mirror its flow. */
    private static final List<String> MIRRORED = Arrays.asList("FlowID", "FlowName", "FlowStatusID", "FlowStatusName",
            "FlowNodeOrder", "FlowNodeTypeID", "FlowTurnedEmpIDs", "FlowMultiSignStatus");

    private FlowApi() {
    }

    /**
     * `core/PubFlow/GetToDoList` (statusID "1" waiting for the user, "2" handled by the user; modular
     * 1 project flows, 2 form flows): ModelXmBdList PLIST of Flow rows, latest step first.
     */
    static Object toDoList(Req q) {
        Store s = q.store();
        boolean waiting = !"2".equals(q.p("statusID").trim());
        long modular = q.l("modular", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : s.rows("Flow")) {
            if (modular != 0 && Api.num(f.get("Modular")) != modular) continue;
            if (waiting ? isHolder(f, q.empId()) : handledBy(s, f, q.empId())) rows.add(f);
        }
        rows.sort(Comparator.comparing((Map<String, Object> f) -> Api.str(f.get("FlowNodeDate"))).reversed());
        return Api.list(q, "Flow", rows);
    }

    /**
     * `core/PubFlow/FlowWidget` (_refTable, _refID, _flowNodeID, _action): `load` and `load_*` answer
     * the step (ModelJDInfo: which actions the user has, the steps and people to choose); `next`,
     * `back`, `transfer`, `change`, `reject` and `finish` act on the flow as its current holder.
     */
    static Object widget(Req q) {
        Map<String, Object> f = flowOf(q.store(), q.p("_refTable"), q.p("_refID"));
        if (f == null) return Api.result(false, "该记录没有流程");
        String action = q.p("_action").trim();
        if (action.equals("load") || action.startsWith("load_")) return step(q, f, action);
        return act(q, f, action);
    }

    /** `core/PubFlow/GetFlowExe` (id = FlowID): ModelShPjdList LIST of the flow's actions in order. */
    static Object flowExe(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : q.store().rows("FlowExe")) {
            if (Api.str(e.get("FlowID")).equals(q.p("id").trim())) rows.add(e);
        }
        rows.sort(Comparator.comparing((Map<String, Object> e) -> Api.str(e.get("ExeActionDate"))));
        return Api.list(q, "FlowExe", rows);
    }

    /**
     * `design/DesTask/TaskRemindListJson` (itemStatus Now = arranged or running, Finished, Back =
     * sent back, Waiting = not arranged; showAll "1" for everyone's, else the user's): ModelybrwList.
     */
    static Object taskReminds(Req q) {
        List<Long> states;
        switch (q.p("itemStatus").trim()) {
            case "Finished":
                states = Arrays.asList(3L);
                break;
            case "Back":
                states = Arrays.asList(5L);
                break;
            case "Waiting":
                states = Arrays.asList(0L);
                break;
            default:
                states = Arrays.asList(1L, 2L);
        }
        boolean all = "1".equals(q.p("showAll").trim());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("DesTaskRemind")) {
            if (states.contains(Api.num(r.get("ItemStatus"))) && (all || Api.num(r.get("ItemEmpId")) == q.empId())) {
                rows.add(r);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("rows", Api.views(q.store(), "DesTaskRemind", Api.page(q, rows)));
        return out;
    }

    private static Map<String, Object> step(Req q, Map<String, Object> f, String action) {
        Store s = q.store();
        boolean running = Api.num(f.get("FlowStatusID")) == RUNNING;
        boolean holder = isHolder(f, q.empId());
        long order = Api.num(f.get("FlowNodeOrder"));
        int may = holder ? 1 : 0;
        int mayBack = holder && order > 1 ? 1 : 0;
        Map<String, Object> next = node(s, f, order + 1);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Result", true);
        out.put("IsFinished", !running);
        out.put("IsFlowFinished", !running);
        out.put("IsLastStep", next == null);
        out.put("IsNew", order <= 1);
        out.put("FlowID", f.get("FlowID"));
        out.put("FlowRefID", f.get("FlowRefID"));
        out.put("FlowNodeID", f.get("FlowNodeID"));
        out.put("NodeName", f.get("FlowNodeName"));
        out.put("FlowMultiSignID", f.get("FlowMultiSignID"));
        out.put("FlowName", f.get("FlowName"));
        out.put("CreatorEmpId", f.get("CreatorEmpId"));
        out.put("UserID", q.empId());
        out.put("UserName", q.empName());
        out.put("Date", Api.now());
        out.put("NextAction", may);
        out.put("BackAction", mayBack);
        out.put("RejectAction", mayBack);
        out.put("FinishAction", mayBack);
        out.put("ChangeAction", may);
        out.put("DefaultNote", action.equals("load_back") || action.equals("load_reject") ? "" : "同意");
        out.put("IsNoteRequired", action.equals("load_back") || action.equals("load_reject"));
        List<Map<String, Object>> steps = new ArrayList<>();
        if (action.equals("load") || action.equals("load_next")) {
            steps.add(next == null ? endStep() : stepOf(next, users(s, next, f)));
        } else if (action.equals("load_back")) {
            for (long o = order - 1; o >= 1; o--) {
                Map<String, Object> n = node(s, f, o);
                if (n != null) steps.add(stepOf(n, users(s, n, f)));
            }
        } else if (action.equals("load_transfer") || action.equals("load_change")) {
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> u : s.rows("User")) {
                if (Api.num(u.get("EmpID")) != q.empId() && !Boolean.TRUE.equals(u.get("EmpIsDeleted"))) others.add(u);
            }
            steps.add(stepOf(node(s, f, order), others));
        }
        out.put("NextSteps", steps);
        out.put("DefaultChoosedStep", steps.isEmpty() ? 0 : steps.get(0).get("NodeID"));
        return out;
    }

    private static Map<String, Object> act(Req q, Map<String, Object> f, String action) {
        Store s = q.store();
        if (!isHolder(f, q.empId())) return Api.result(false, "当前步骤不由您办理");
        if (q.l("_flowNodeID", -1) != Api.num(f.get("FlowNodeID"))) return Api.result(false, "流程已变化，请刷新后再办理");
        long order = Api.num(f.get("FlowNodeOrder"));
        Map<String, Object> to = null;
        Map<String, Object> handler = s.row("User", firstId(q.p("_nextEmpIDs")));
        String name;
        switch (action) {
            case "next":
                Map<String, Object> next = node(s, f, order + 1);
                if (next == null) {
                    end(f, FINISHED, "审批结束");
                    name = "提交";
                    break;
                }
                if (Api.num(next.get("NodeID")) != q.l("_nextNodeID", 0)) return Api.result(false, "请选择下一步骤");
                if (handler == null || !contains(users(s, next, f), handler)) return Api.result(false, "请选择下一步处理人");
                to = next;
                name = "提交";
                break;
            case "back":
                to = s.row("FlowNode", q.p("_nextNodeID").trim());
                if (to == null || Api.num(to.get("NodeOrder")) >= order || node(s, f, Api.num(to.get("NodeOrder"))) != to) {
                    return Api.result(false, "请选择退回的步骤");
                }
                if (Api.num(to.get("NodeOrder")) == 1) handler = s.row("User", f.get("CreatorEmpId"));
                if (handler == null || !contains(users(s, to, f), handler)) return Api.result(false, "请选择退回给谁");
                name = "退回";
                break;
            case "transfer":
            case "change":
                if (handler == null || Api.num(handler.get("EmpID")) == q.empId()) return Api.result(false, "请选择接手的人");
                to = node(s, f, order);
                name = action.equals("transfer") ? "工作移交" : "换人处理";
                break;
            case "reject":
                end(f, REJECTED, "已否决");
                name = "直接否决";
                break;
            case "finish":
                end(f, FINISHED, "审批结束");
                name = "直接完成";
                break;
            default:
                return Api.result(false, "不支持的操作：" + action);
        }
        Map<String, Object> exe = new LinkedHashMap<>();
        exe.put("Id", s.nextId("FlowExe"));
        exe.put("FlowID", f.get("FlowID"));
        exe.put("FlowNodeID", f.get("FlowNodeID"));
        exe.put("FlowNodeName", f.get("FlowNodeName"));
        exe.put("ExeActionID", s.nextId("FlowExe"));
        exe.put("ActionName", name);
        exe.put("ExeEmpId", q.empId());
        exe.put("ExeEmpName", q.empName());
        exe.put("ExeNote", q.p("_note"));
        exe.put("ExeActionDate", Api.now());
        exe.put("NewExeActionDate", Api.now().substring(0, 16).replace('T', ' '));
        exe.put("ExeArgEmpId", to == null ? 0L : handler.get("EmpID"));
        exe.put("ExeArgEmpName", to == null ? "" : handler.get("EmpName"));
        s.rows("FlowExe").add(exe);
        String turned = Api.str(f.get("FlowTurnedEmpIDs"));
        if (!("," + turned + ",").contains("," + q.empId() + ",")) {
            f.put("FlowTurnedEmpIDs", turned.isEmpty() ? String.valueOf(q.empId()) : turned + "," + q.empId());
        }
        if (to != null) {
            boolean toStart = Api.num(to.get("NodeOrder")) == 1;
            f.put("FlowNodeID", to.get("NodeID"));
            f.put("FlowNodeName", to.get("NodeName"));
            f.put("FlowNodeOrder", to.get("NodeOrder"));
            f.put("FlowNodeTypeID", toStart ? 0L : 1L);
            f.put("FlowNodeEmpId", handler.get("EmpID"));
            f.put("FlowNodeEmpName", handler.get("EmpName"));
            f.put("FlowStatusID", (long) RUNNING);
            f.put("FlowStatusName", action.equals("back") ? "退回到" + (toStart ? "发起人" : Api.str(to.get("NodeName")))
                    : "轮到" + handler.get("EmpName") + "审批");
        }
        f.put("FlowNodeDate", Api.now());
        Map<String, Object> record = s.has(Api.str(f.get("FlowRefTable"))) ? s.row(Api.str(f.get("FlowRefTable")), f.get("FlowRefID")) : null;
        if (record != null) {
            for (String c : MIRRORED) record.put(c, f.get(c));
        }
        Map<String, Object> out = Api.result(true, "处理成功");
        out.put("FlowStatusName", f.get("FlowStatusName"));
        return out;
    }

    private static void end(Map<String, Object> f, int status, String statusName) {
        f.put("FlowStatusID", (long) status);
        f.put("FlowStatusName", statusName);
        f.put("FlowNodeEmpId", 0L);
        f.put("FlowNodeEmpName", "");
        f.put("FlowFinishDate", Api.now());
    }

    /** The latest flow of the record. */
    private static Map<String, Object> flowOf(Store s, String refTable, String refId) {
        Map<String, Object> found = null;
        for (Map<String, Object> f : s.rows("Flow")) {
            if (Api.str(f.get("FlowRefTable")).equalsIgnoreCase(refTable.trim()) && Api.str(f.get("FlowRefID")).equals(refId.trim())
                    && (found == null || Api.num(f.get("FlowID")) > Api.num(found.get("FlowID")))) {
                found = f;
            }
        }
        return found;
    }

    private static boolean isHolder(Map<String, Object> f, long empId) {
        return Api.num(f.get("FlowStatusID")) == RUNNING && Api.num(f.get("FlowNodeEmpId")) == empId;
    }

    private static boolean handledBy(Store s, Map<String, Object> f, long empId) {
        for (Map<String, Object> e : s.rows("FlowExe")) {
            if (Api.num(e.get("FlowID")) == Api.num(f.get("FlowID")) && Api.num(e.get("ExeEmpId")) == empId) return true;
        }
        return false;
    }

    /** The node of the flow's table (or of "*") at the given order; null past the last. */
    private static Map<String, Object> node(Store s, Map<String, Object> f, long order) {
        String table = Api.str(f.get("FlowRefTable"));
        boolean own = false;
        for (Map<String, Object> n : s.rows("FlowNode")) {
            if (Api.str(n.get("RefTable")).equalsIgnoreCase(table)) own = true;
        }
        for (Map<String, Object> n : s.rows("FlowNode")) {
            if (Api.str(n.get("RefTable")).equalsIgnoreCase(own ? table : "*") && Api.num(n.get("NodeOrder")) == order) return n;
        }
        return null;
    }

    /** Who may hold a node: the flow's creator for the first, else the node's EmpIDs. */
    private static List<Map<String, Object>> users(Store s, Map<String, Object> node, Map<String, Object> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (Api.num(node.get("NodeOrder")) == 1) {
            Map<String, Object> creator = s.row("User", f.get("CreatorEmpId"));
            if (creator != null) out.add(creator);
            return out;
        }
        for (String id : Api.str(node.get("EmpIDs")).split(",")) {
            Map<String, Object> u = id.trim().isEmpty() ? null : s.row("User", id.trim());
            if (u != null) out.add(u);
        }
        return out;
    }

    private static boolean contains(List<Map<String, Object>> users, Map<String, Object> user) {
        for (Map<String, Object> u : users) {
            if (Api.num(u.get("EmpID")) == Api.num(user.get("EmpID"))) return true;
        }
        return false;
    }

    private static String firstId(String ids) {
        return ids.split(",")[0].trim();
    }

    /** A NextSteps entry (ModelJDInfo.NextStepsBean) offering the given people, the first chosen. */
    private static Map<String, Object> stepOf(Map<String, Object> node, List<Map<String, Object>> people) {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("NodeName", node.get("NodeName"));
        st.put("NodeID", node.get("NodeID"));
        st.put("NodeType", Api.num(node.get("NodeOrder")) == 1 ? 0 : 1);
        st.put("Order", node.get("NodeOrder"));
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> p : people) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("Name", p.get("EmpName"));
            u.put("ID", p.get("EmpID"));
            u.put("Order", Api.str(p.get("EmpOrder")));
            users.add(u);
        }
        st.put("Users", users);
        st.put("DefaultChoosedUser", people.isEmpty() ? 0 : people.get(0).get("EmpID"));
        st.put("ChoosedUsers", people.isEmpty() ? "" : Api.str(people.get(0).get("EmpID")));
        st.put("ChoosedUserNames", people.isEmpty() ? "" : Api.str(people.get(0).get("EmpName")));
        return st;
    }

    /** The step past the last node: the flow ends, nobody to choose. */
    private static Map<String, Object> endStep() {
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("NodeName", "结束");
        st.put("NodeID", 0);
        st.put("NodeType", 9);
        st.put("Order", 0);
        st.put("Users", new ArrayList<>());
        st.put("DefaultChoosedUser", 0);
        st.put("ChoosedUsers", "");
        st.put("ChoosedUserNames", "");
        return st;
    }
}
