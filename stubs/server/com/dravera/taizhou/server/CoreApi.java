// Stands in for the company's web API: login, the chat token and the attachment files (area "core").
package com.dravera.taizhou.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Handlers of the "core" area that are more than the generic actions of {@link Api}. */
final class CoreApi {

    private CoreApi() {
    }

    /**
     * `core/main/checkuserlogin1` (name, password): checks them against table User (EmpLogin,
     * EmpPassword), opens a session and answers ModelUsreLogin: {Result, Message, SessionID,
     * UserInfo{EmpID, EmpName, EmpDepID, EmpDepName}, BaseData[], BaseEmployee[]}, with the session
     * cookies set too. A wrong name or password answers {Result:false, Message}.
     */
    static Object login(Req q) {
        Map<String, Object> user = null;
        for (Map<String, Object> u : q.store().rows("User")) {
            if (Api.str(u.get("EmpLogin")).equalsIgnoreCase(q.p("name").trim())
                    && Api.str(u.get("EmpPassword")).equals(q.p("password"))
                    && !Boolean.TRUE.equals(u.get("EmpIsDeleted"))) {
                user = u;
            }
        }
        if (q.p("name").trim().isEmpty() || user == null) {
            return Api.result(false, "用户名或密码错误");
        }
        long empId = Api.num(user.get("EmpID"));
        String session = q.server().openSession(empId);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"EmpID", "EmpName", "EmpDepID", "EmpDepName"}) info.put(k, user.get(k));
        List<Map<String, Object>> base = new ArrayList<>();
        for (Map<String, Object> b : q.store().rows("BaseData")) base.add(new LinkedHashMap<>(b));
        base.sort(Comparator.comparing(b -> Api.str(b.get("BaseOrder"))));
        List<Map<String, Object>> emps = new ArrayList<>();
        for (Map<String, Object> u : q.store().rows("User")) {
            if (Boolean.TRUE.equals(u.get("EmpIsDeleted"))) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            for (String k : new String[]{"EmpID", "EmpName", "EmpDepID", "EmpDepName", "EmpOrder"}) e.put(k, u.get(k));
            emps.add(e);
        }
        emps.sort(Comparator.comparingLong(e -> Api.num(e.get("EmpOrder"))));
        Map<String, Object> out = Api.result(true, "登录成功");
        out.put("SessionID", session);
        out.put("UserInfo", info);
        out.put("BaseData", base);
        out.put("BaseEmployee", emps);
        return Reply.json(out)
                .header("Set-Cookie", "ASP.NET_SessionId=" + session + "; path=/; HttpOnly")
                .header("Set-Cookie", "UID=" + empId + "; path=/");
    }

    /** `Core/RongYun/GetToken`: the chat token of the logged-in user, STATE shape with the token as stateValue. */
    static Object token(Req q) {
        return Api.ok("token-" + q.empId(), "获取成功");
    }

    /**
     * `core/ProcessFile/GetAttachFiles` (refID, refTable): ModelFjList {total, rows[{ID, IDD, Name, Type,
     * Size, Version, EmpName, UploadDate, LastModifyDate, AttachID, AttachVersionID}]} of the Attach rows
     * bound to that record (folders, AttachExt ".", left out).
     */
    static Object attachFiles(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : q.store().rows("Attach")) {
            if (Api.str(a.get("AttachRefTable")).equalsIgnoreCase(q.p("refTable"))
                    && Api.str(a.get("AttachRefID")).equals(q.p("refID"))
                    && !".".equals(a.get("AttachExt"))) {
                rows.add(fileRow(a));
            }
        }
        return Api.paged(q, rows);
    }

    /**
     * `core/ProcessFile/Upload` (multipart: file, name, refID, refTable, parentID, fileID, ...): stores the
     * bytes as a new Attach row, bound to refID/refTable when given (else kept until a save's manifest
     * names its IDD), and answers that file as a GetAttachFiles row.
     */
    static Object upload(Req q) {
        Req.Part part = q.file("file") != null ? q.file("file") : q.file(null);
        if (part == null) return Api.fail("没有上传文件");
        String name = q.p("name", "fileName");
        if (name.isEmpty()) name = part.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        Map<String, Object> a = addAttach(q, name, ext, part.bytes, UUID.randomUUID().toString(), q.l("refID", 0),
                q.p("refTable"), q.l("parentID", 0));
        if (!q.p("lastModifiedTime").isEmpty()) a.put("AttachDateChange", q.p("lastModifiedTime"));
        return fileRow(a);
    }

    /** A new Attach row of the user (a folder when bytes is null), stored with its bytes. */
    static Map<String, Object> addAttach(Req q, String name, String ext, byte[] bytes, String guid, long refId,
            String refTable, long parentId) {
        Store s = q.store();
        long id = s.nextId("Attach");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("AttachID", id);
        a.put("AttachName", name);
        a.put("AttachExt", ext);
        a.put("AttachSize", bytes == null ? 0L : (long) bytes.length);
        a.put("AttachVer", 1L);
        a.put("AttachGUID", guid);
        a.put("AttachRefID", refId);
        a.put("AttachRefTable", refTable);
        a.put("AttachParentID", parentId);
        a.put("AttachEmpID", q.empId());
        a.put("AttachEmpName", q.empName());
        a.put("AttachDateUpload", Api.now());
        a.put("AttachDateChange", Api.now());
        s.rows("Attach").add(a);
        if (bytes != null) s.putFile(id, bytes);
        return a;
    }

    /** `core/ProcessFile/Download` (id[, type]): the file's bytes; a `Range: bytes=a-b` request gets 206. */
    static Object download(Req q) {
        Map<String, Object> a = q.store().row("Attach", q.p("id"));
        byte[] bytes = a == null ? null : q.store().file(Api.num(a.get("AttachID")));
        if (bytes == null) return Reply.text(404, "文件不存在");
        String type = contentType(Api.str(a.get("AttachName")));
        String disposition = "attachment; filename*=UTF-8''"
                + java.net.URLEncoder.encode(Api.str(a.get("AttachName")), StandardCharsets.UTF_8).replace("+", "%20");
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(q.header("Range") == null ? "" : q.header("Range"));
        if (range.find() && !range.group(1).isEmpty()) {
            int from = (int) Math.min(Long.parseLong(range.group(1)), bytes.length);
            int to = range.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(range.group(2)), bytes.length - 1);
            if (from > to) {
                return Reply.text(416, "").header("Content-Range", "bytes */" + bytes.length);
            }
            return Reply.bytes(206, type, Arrays.copyOfRange(bytes, from, to + 1))
                    .header("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                    .header("Accept-Ranges", "bytes").header("Content-Disposition", disposition);
        }
        return Reply.bytes(200, type, bytes).header("Accept-Ranges", "bytes").header("Content-Disposition", disposition);
    }

    /**
     * A save's file manifest (`$uplohad$_cache_y12$t1m`, entity-escaped
     * `<Root><Files RefTable="T"><File FileName=".." LastModifiedTime="..">IDD</File>...</Files></Root>`)
     * binds the uploaded files it names to the saved row; files of that row it no longer names are removed.
     */
    static void bindFiles(Req q, long rowId) {
        if (!q.has("$uplohad$_cache_y12$t1m")) return;
        String xml = q.p("$uplohad$_cache_y12$t1m").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&");
        Matcher files = Pattern.compile("<Files\\s+RefTable=\"([^\"]*)\"").matcher(xml);
        if (!files.find()) return;
        String refTable = files.group(1);
        Set<String> named = new HashSet<>();
        Matcher file = Pattern.compile("<File\\b[^>]*>([^<]*)</File>").matcher(xml);
        while (file.find()) named.add(file.group(1).trim());
        List<Map<String, Object>> attach = q.store().rows("Attach");
        attach.removeIf(a -> Api.str(a.get("AttachRefTable")).equalsIgnoreCase(refTable)
                && Api.num(a.get("AttachRefID")) == rowId && !named.contains(Api.str(a.get("AttachGUID"))));
        for (Map<String, Object> a : attach) {
            if (named.contains(Api.str(a.get("AttachGUID")))) {
                a.put("AttachRefID", rowId);
                a.put("AttachRefTable", refTable);
            }
        }
    }

    /** An Attach row in the GetAttachFiles (ModelFjList) shape. */
    static Map<String, Object> fileRow(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ID", a.get("AttachID"));
        r.put("IDD", a.get("AttachGUID"));
        r.put("Name", a.get("AttachName"));
        r.put("Type", "attach");
        r.put("Size", a.get("AttachSize"));
        r.put("Version", a.get("AttachVer"));
        r.put("EmpName", a.get("AttachEmpName"));
        r.put("UploadDate", a.get("AttachDateUpload"));
        r.put("LastModifyDate", a.get("AttachDateChange"));
        r.put("AttachID", a.get("AttachID"));
        r.put("AttachVersionID", a.get("AttachID"));
        return r;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "txt":
                return "text/plain; charset=utf-8";
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "doc":
            case "docx":
                return "application/msword";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            default:
                return "application/octet-stream";
        }
    }
}
