// Stands in for the company's web API: the mobile form pages (add, edit, act on a flow) that the app's FrgPubWeb shows in a WebView.
package com.dravera.taizhou.server;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * `area/XxxMobile/add?a=` (new record) and `area/XxxMobile/edit?id=` (the record whose key is id) answer a
 * plain HTML form of the table's fields, built from the store. The page saves through the generic
 * `area/Table/save`; on a record whose flow step the user holds it also offers 提交/退回 through
 * `core/PubFlow/FlowWidget`. After a save or an action it calls `app.saved()`, and a project field
 * gets a 选择项目 button calling `app.chooseProject()`; the app answers with `setProject(row)`.
 */
final class WebFormApi {

    /** The form pages the app opens: controller path, add action, edit action. */
    private static final String[][] FORMS = {
            {"Oa/OaCarMobile", "add", "edit"}, {"Oa/OaEquipGetMobile", "add", "edit"},
            {"Oa/OaFileReceiveMobile", "add", "edit"}, {"Oa/OaFileSendMobile", "add", "edit"},
            {"Oa/OaGoingMobile", "add", "edit"}, {"Oa/OaLeaveMobile", "add", "edit"},
            {"Oa/OaOfreceMobile", "add", "edit"}, {"Oa/OaWorkingMobile", "add", "edit"},
            {"Oa/OaStampUseMobile", "Info", "editInfo"}, {"Project/ProjectMobile", "addMajor", "editMajor"},
            {"iso/IsoFormDesChangeMobile", "add", "edit"}, {"iso/IsoFormDesInputReviewMobile", "add", "edit"},
            {"iso/IsoFormDesOutPutReviewMobile", "add", "edit"}, {"iso/IsoFormProjectDeliverMobile", "add", "edit"},
            {"iso/IsoFormProjectPublishMobile", "add", "edit"}, {"iso/IsoTaskNotifyMobile", "add", "edit"}};

    /** Tables not named as the controller without "Mobile", or as a flow's FlowRefTable. */
    private static final Map<String, String> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("oacar", "OaCarUse");
        TABLES.put("caruse", "OaCarUse");
        TABLES.put("oaequipgetflow", "OaEquipGet");
        TABLES.put("oaofreceflow", "OaOfrece");
    }

    private WebFormApi() {
    }

    static void routes() {
        for (String[] f : FORMS) {
            Routes.on(f[0] + "/" + f[1], WebFormApi::page);
            Routes.on(f[0] + "/" + f[2], WebFormApi::page);
        }
    }

    private static String table(String name) {
        return TABLES.getOrDefault(name.toLowerCase(Locale.ROOT), name);
    }

    static Object page(Req q) {
        String controllerPath = q.path.substring(0, q.path.lastIndexOf('/'));
        String controller = controllerPath.substring(controllerPath.lastIndexOf('/') + 1);
        Store s = q.store();
        String table = s.name(table(controller.substring(0, controller.length() - "Mobile".length())));
        String key = s.key(table);
        boolean edit = q.has("id");
        Map<String, Object> row = edit ? s.row(table, q.p("id").trim()) : null;
        if (edit && row == null) return Reply.raw(404, "text/html; charset=utf-8", "<html><body>记录不存在</body></html>");
        Map<String, Object> fields = new LinkedHashMap<>();
        if (row != null) {
            fields.putAll(Api.view(s, table, row));
        } else if (!s.rows(table).isEmpty()) {
            for (String c : Api.view(s, table, s.rows(table).get(0)).keySet()) fields.put(c, "");
        }
        String permission = s.permission(table, q.empId());
        boolean canSave = permission == null || permission.contains(edit ? "edit" : "add");

        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><form id=\"f\" onsubmit=\"return save()\">");
        h.append(input("hidden", key, row == null ? "0" : Api.str(row.get(key))));
        for (Map.Entry<String, String> e : q.params().entrySet()) {
            if (!e.getKey().equalsIgnoreCase("a") && !e.getKey().equalsIgnoreCase("id") && !e.getKey().equalsIgnoreCase("statusID")) {
                h.append(input("hidden", e.getKey(), e.getValue()));
            }
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String c = e.getKey();
            if (c.equalsIgnoreCase(key) || c.startsWith("Creat") || c.startsWith("Flow") || e.getValue() instanceof Iterable
                    || e.getValue() instanceof Map) {
                continue;
            }
            h.append("<p><label>").append(esc(c)).append("</label>").append(input("text", c, Api.str(e.getValue())));
            if (c.equalsIgnoreCase("ProjName")) {
                h.append("<button type=\"button\" onclick=\"app.chooseProject()\">选择项目</button>");
            }
            h.append("</p>");
        }
        if (canSave) h.append("<button>保存</button>");
        h.append("</form>");

        Map<String, Object> flow = edit ? flowOf(s, table, q.p("id").trim()) : null;
        if (flow != null) {
            h.append("<p>").append(esc(Api.str(flow.get("FlowName")))).append("：").append(esc(Api.str(flow.get("FlowStatusName"))))
                    .append("</p>");
            if (Api.num(flow.get("FlowStatusID")) == FlowApi.RUNNING && Api.num(flow.get("FlowNodeEmpId")) == q.empId()) {
                h.append("<p><label>意见</label><input id=\"note\" value=\"同意\"></p>"
                        + "<button onclick=\"act('next')\">提交</button>");
                if (Api.num(flow.get("FlowNodeOrder")) > 1) h.append("<button onclick=\"act('back')\">退回</button>");
            }
        }
        String base = "/" + ApiServer.VDIR + "/";
        String area = controllerPath.substring(0, controllerPath.indexOf('/'));
        h.append("<p id=\"msg\"></p><script>")
                .append("var KEY='").append(key).append("',SAVE='").append(base).append(area).append('/').append(table)
                .append("/save',FLOW='").append(base).append("core/PubFlow/FlowWidget',REF=")
                .append(flow == null ? "{}" : ApiServer.GSON.toJson(ref(flow))).append(";")
                .append("function post(u,o,f){var a=[];for(var k in o)a.push(encodeURIComponent(k)+'='+encodeURIComponent(o[k]));"
                        + "var x=new XMLHttpRequest();x.open('POST',u);"
                        + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                        + "x.onload=function(){f(JSON.parse(x.responseText))};x.send(a.join('&'));}")
                .append("function msg(m){document.getElementById('msg').textContent=m;}")
                .append("function save(){var f=document.getElementById('f'),o={};"
                        + "for(var i=0;i<f.elements.length;i++){var e=f.elements[i];if(e.name)o[e.name]=e.value;}"
                        + "post(SAVE,o,function(r){msg(r.stateMsg||r.Message);"
                        + "if(r.stateType===0){f.elements[KEY].value=r.stateValue;app.saved();}});return false;}")
                .append("function act(a){var o={};for(var k in REF)o[k]=REF[k];o._action='load_'+a;"
                        + "post(FLOW,o,function(r){var st=r.NextSteps&&r.NextSteps[0];if(!st){msg(r.Message);return;}"
                        + "o._action=a;o._nextNodeID=st.NodeID;o._nextEmpIDs=st.ChoosedUsers;"
                        + "o._note=document.getElementById('note').value;"
                        + "post(FLOW,o,function(r2){msg(r2.Message);if(r2.Result)app.saved();});});}")
                .append("function setProject(p){var f=document.getElementById('f').elements;"
                        + "if(f.ProjName)f.ProjName.value=p.ProjName;if(f.ProjNumber)f.ProjNumber.value=p.ProjNumber;"
                        + "if(f.ProjID)f.ProjID.value=p.Id;if(f.ProjId)f.ProjId.value=p.Id;}")
                .append("</script></body></html>");
        return Reply.raw(200, "text/html; charset=utf-8", h.toString());
    }

    /** The latest flow of the record, its FlowRefTable naming the table directly or through {@link #TABLES}. */
    private static Map<String, Object> flowOf(Store s, String table, String id) {
        Map<String, Object> found = null;
        for (Map<String, Object> f : s.rows("Flow")) {
            if (table(Api.str(f.get("FlowRefTable"))).equalsIgnoreCase(table) && Api.str(f.get("FlowRefID")).equals(id)
                    && (found == null || Api.num(f.get("FlowID")) > Api.num(found.get("FlowID")))) {
                found = f;
            }
        }
        return found;
    }

    private static Map<String, Object> ref(Map<String, Object> flow) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("_refTable", Api.str(flow.get("FlowRefTable")));
        out.put("_refID", Api.str(flow.get("FlowRefID")));
        out.put("_flowNodeID", Api.str(flow.get("FlowNodeID")));
        return out;
    }

    private static String input(String type, String name, String value) {
        return "<input type=\"" + type + "\" name=\"" + esc(name) + "\" value=\"" + esc(value) + "\">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
