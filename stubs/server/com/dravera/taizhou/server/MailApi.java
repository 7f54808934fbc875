// Stands in for the company's web API: the internal mail of area "oa" (OaMail, OaMailRead).
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A mailbox per user. Table OaMail holds each mail once {Id, MailTitle, MailNote (html), MailDate,
 * MailIsBBC, Flag (1 draft, 0 sent), MailReceiveEmpID ("2,3"), MailReceiveEmpName, CreatorEmpId,
 * CreatorEmpName, SendDeleted (gone from the sender's sent folder)}; table OaMailRead holds one row per
 * recipient {Id, MailID, EmpID, EmpName, ReadFlag (0/1), IsDeleted (in that user's trash)}. Sending a
 * mail (save with Flag 0) adds the OaMailRead rows of its recipients. Every folder's rows carry the
 * mail's Id, so detail, attachments and deletes all name a mail by its OaMail Id.
 */
final class MailApi {

    private MailApi() {
    }

    /** `oa/OaMail/mailreceivejson`: the user's inbox, newest first (ModelYjList). */
    static Object inbox(Req q) {
        return Api.list(q, "OaMail", received(q, false));
    }

    /** `oa/OaMail/mailjunkjson` (+ txtCondtion, DateLower, DateUpper): the user's trash. */
    static Object junk(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String text = q.p("txtCondtion").trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> r : received(q, true)) {
            String day = Api.str(r.get("MailDate")).substring(0, 10);
            if (!text.isEmpty() && !(Api.str(r.get("MailTitle")) + Api.str(r.get("MailEmpName")))
                    .toLowerCase(Locale.ROOT).contains(text)) continue;
            if (!q.p("DateLower").isEmpty() && day.compareTo(q.p("DateLower").replace('/', '-')) < 0) continue;
            if (!q.p("DateUpper").isEmpty() && day.compareTo(q.p("DateUpper").replace('/', '-')) > 0) continue;
            rows.add(r);
        }
        return Api.list(q, "OaMail", rows);
    }

    /** `oa/OaMail/mailsendjson`: the user's sent mails, or with Flag=1 the drafts. */
    static Object sent(Req q) {
        long flag = q.l("Flag", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : q.store().rows("OaMail")) {
            if (Api.num(m.get("CreatorEmpId")) == q.empId() && Api.num(m.get("Flag")) == flag
                    && !Boolean.TRUE.equals(m.get("SendDeleted"))) {
                rows.add(row(m, Api.num(m.get("Id")), Api.str(m.get("MailReceiveEmpName")), false));
            }
        }
        return Api.list(q, "OaMail", newestFirst(rows));
    }

    /**
     * `oa/OaMail/editInfo` (Id, ReceiveFlag): ModelYjDetail {model, SendEmp (the recipients' names)} of a
     * mail the user sent or received; ReceiveFlag=1 marks it read.
     */
    static Object editInfo(Req q) {
        Map<String, Object> mail = q.store().row("OaMail", q.p("Id"));
        Map<String, Object> read = mail == null ? null : readRow(q, Api.num(mail.get("Id")));
        if (mail == null || (!mine(q, mail) && read == null)) return Api.result(false, "邮件不存在或已删除");
        if (read != null && q.l("ReceiveFlag", 0) == 1) read.put("ReadFlag", 1L);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("model", Api.view(q.store(), "OaMail", mail));
        out.put("SendEmp", Api.str(mail.get("MailReceiveEmpName")));
        return out;
    }

    /**
     * `oa/oamail/save` (Id, MailTitle, MailNote, MailIsBBC, Flag, MailReceiveEmpID, MailReceiveEmpName,
     * file manifest): a new mail or the user's own draft; Flag 0 sends it to MailReceiveEmpID.
     */
    static Object save(Req q) {
        String id = q.p("Id");
        Map<String, Object> old = id.isEmpty() || id.equals("0") ? null : q.store().row("OaMail", id);
        if (old != null && (!mine(q, old) || Api.num(old.get("Flag")) != 1)) return Api.fail("只能修改自己的草稿");
        boolean send = q.l("Flag", 0) == 0;
        if (send && q.p("MailReceiveEmpID").trim().isEmpty()) return Api.fail("请选择收件人");
        Map<String, Object> state = Api.save(q, "OaMail");
        if (Api.num(state.get("stateType")) != 0) return state;
        Map<String, Object> mail = q.store().row("OaMail", state.get("stateValue"));
        mail.put("MailDate", Api.now());
        mail.putIfAbsent("SendDeleted", false);
        if (send) {
            for (String emp : q.p("MailReceiveEmpID").split(",")) {
                Map<String, Object> user = emp.trim().isEmpty() ? null : q.store().row("User", emp.trim());
                if (user == null) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Id", q.store().nextId("OaMailRead"));
                r.put("MailID", mail.get("Id"));
                r.put("EmpID", user.get("EmpID"));
                r.put("EmpName", user.get("EmpName"));
                r.put("ReadFlag", 0L);
                r.put("IsDeleted", false);
                q.store().rows("OaMailRead").add(r);
            }
        }
        return state;
    }

    /**
     * `oa/OaMail/del` (id, DelType; or `?IsResum=true&id=`): the sender's delete. A draft is removed, a
     * sent mail leaves the sent folder while its recipients keep it.
     */
    static Object delSent(Req q) {
        Map<String, Object> mail = q.store().row("OaMail", q.p("id"));
        if (mail == null || !mine(q, mail) || Boolean.TRUE.equals(mail.get("SendDeleted"))) {
            return Api.fail("邮件不存在或已删除");
        }
        if (Api.num(mail.get("Flag")) == 1) {
            q.store().rows("OaMail").remove(mail);
        } else {
            mail.put("SendDeleted", true);
        }
        return Api.ok(1, "删除成功");
    }

    /**
     * `oa/OaMailRead/del` (id = the mail's Id, DelType; or `?IsResum=true&id=`): the recipient's delete.
     * DelType=true removes the mail from the trash for good; otherwise it goes to the trash, where it can
     * still be found.
     */
    static Object delReceived(Req q) {
        Map<String, Object> read = readRow(q, q.l("id", 0));
        if (read == null) return Api.fail("邮件不存在或已删除");
        if ("true".equalsIgnoreCase(q.p("DelType"))) {
            q.store().rows("OaMailRead").remove(read);
        } else {
            read.put("IsDeleted", true);
        }
        return Api.ok(1, "删除成功");
    }

    /**
     * `oa/OaMail/GetAttachListForMailForward` (id): copies of the mail's attachments, not yet bound to any
     * record (ModelFjList), so that saving the forward binds the copies through its file manifest.
     */
    static Object forwardFiles(Req q) {
        Map<String, Object> mail = q.store().row("OaMail", q.p("id"));
        if (mail == null || (!mine(q, mail) && readRow(q, Api.num(mail.get("Id"))) == null)) {
            return Api.result(false, "邮件不存在或已删除");
        }
        Store s = q.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : new ArrayList<>(s.rows("Attach"))) {
            if (!"OaMail".equalsIgnoreCase(Api.str(a.get("AttachRefTable"))) || Api.num(a.get("AttachRefID")) != Api.num(mail.get("Id"))) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>(a);
            long id = s.nextId("Attach");
            copy.put("AttachID", id);
            copy.put("AttachGUID", UUID.randomUUID().toString());
            copy.put("AttachRefID", 0L);
            copy.put("AttachEmpID", q.empId());
            copy.put("AttachEmpName", q.empName());
            copy.put("AttachDateUpload", Api.now());
            s.rows("Attach").add(copy);
            byte[] bytes = s.file(Api.num(a.get("AttachID")));
            if (bytes != null) s.putFile(id, bytes);
            rows.add(CoreApi.fileRow(copy));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("rows", rows);
        return out;
    }

    /** The user's received mails, in the trash or not, newest first. */
    private static List<Map<String, Object>> received(Req q, boolean trash) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("OaMailRead")) {
            Map<String, Object> mail = q.store().row("OaMail", r.get("MailID"));
            if (mail != null && Api.num(r.get("EmpID")) == q.empId() && Boolean.TRUE.equals(r.get("IsDeleted")) == trash) {
                rows.add(row(mail, Api.num(r.get("Id")), Api.str(mail.get("CreatorEmpName")), Api.num(r.get("ReadFlag")) == 0));
            }
        }
        return newestFirst(rows);
    }

    /** A ModelYjList row; MailFlag "fa fa-envelope" marks an unread mail. */
    private static Map<String, Object> row(Map<String, Object> mail, long mailId, String empName, boolean unread) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Id", mail.get("Id"));
        r.put("MailID", mailId);
        r.put("MailTitle", mail.get("MailTitle"));
        r.put("MailEmpName", empName);
        r.put("CreatorEmpName", mail.get("CreatorEmpName"));
        r.put("MailFlag", unread ? "fa fa-envelope" : "fa fa-envelope-o");
        r.put("MailNote", mail.get("MailNote"));
        r.put("MailDate", mail.get("MailDate"));
        return r;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((x, y) -> Api.str(y.get("MailDate")).compareTo(Api.str(x.get("MailDate"))));
        return rows;
    }

    private static boolean mine(Req q, Map<String, Object> mail) {
        return Api.num(mail.get("CreatorEmpId")) == q.empId();
    }

    /** The user's OaMailRead row of the mail, or null. */
    private static Map<String, Object> readRow(Req q, long mailId) {
        for (Map<String, Object> r : q.store().rows("OaMailRead")) {
            if (Api.num(r.get("MailID")) == mailId && Api.num(r.get("EmpID")) == q.empId()) return r;
        }
        return null;
    }
}
