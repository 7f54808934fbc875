// Stands in for the company's web API: chat groups, own profile settings and avatars.
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Chat groups are rows of table RongYun {GroupID, GroupName, GroupNote, HeadImage, PortraitUri, Members
 * ("1,2,3": EmpIDs), CreateEmp, CreateDate, RefID, RefTable, IsPublic, IsDelete}. Uploaded pictures are
 * Attach rows whose AttachGUID is the picture's path, served by ShowAvatar / ShowGroupImage.
 */
final class ChatApi {

    private ChatApi() {
    }

    /** `Core/RongYun/GetGroupList` (page, rows): ModelQunList {total, rows} of the groups the user is in. */
    static Object groupList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : q.store().rows("RongYun")) {
            if (Api.num(g.get("IsDelete")) == 0 && members(g).contains(String.valueOf(q.empId()))) {
                rows.add(g);
            }
        }
        return Api.paged(q, rows);
    }

    /** `Core/RongYun/editInfo?id=`: ModelQunZiLiao, STATE shape with {Model: group} as stateValue. */
    static Object groupInfo(Req q) {
        Map<String, Object> g = q.store().row("RongYun", q.p("id"));
        if (g == null) return Api.fail("群组不存在");
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("Model", g);
        return Api.ok(value, "");
    }

    /**
     * `Core/RongYun/CreateGroup` (GroupName, GroupNote, Members "2,4", HeadImage): a new group of the
     * creator and the members; STATE with the new GroupID (text) as stateValue.
     */
    static Object createGroup(Req q) {
        if (q.p("GroupName").trim().isEmpty()) return Api.fail("请输入群名称");
        Set<String> members = new LinkedHashSet<>();
        members.add(String.valueOf(q.empId()));
        for (String m : q.p("Members").split(",")) {
            if (!m.trim().isEmpty()) members.add(m.trim());
        }
        Store s = q.store();
        long id = s.nextId("RongYun");
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("GroupID", id);
        g.put("GroupName", q.p("GroupName").trim());
        g.put("GroupNote", q.p("GroupNote"));
        g.put("RefID", 0L);
        g.put("RefTable", "");
        g.put("IsPublic", false);
        g.put("IsDelete", 0L);
        g.put("CreateEmp", q.empId());
        g.put("CreateDate", Api.now());
        g.put("HeadImage", q.p("HeadImage"));
        g.put("PortraitUri", q.p("HeadImage"));
        g.put("Members", String.join(",", members));
        s.rows("RongYun").add(0, g);
        return Api.ok(String.valueOf(id), "创建成功");
    }

    /** `core/ProcessFile/UploadForRYGroup` (multipart picture): STATE with the picture's path as stateValue. */
    static Object uploadGroupImage(Req q) {
        String path = savePicture(q, "RongYun");
        return path == null ? Api.fail("没有上传文件") : Api.ok(path, "上传成功");
    }

    /** `core/user/ChangeAvatar1` (multipart picture): the user's EmpHead becomes the picture's path. */
    static Object changeAvatar(Req q) {
        String path = savePicture(q, "User");
        if (path == null) return Api.fail("没有上传文件");
        q.store().row("User", q.empId()).put("EmpHead", path);
        return Api.ok(path, "上传成功");
    }

    /** `core/User/SaveProfileSetting` (EmpTel, EmpNote, EmpTitle): the user's own settings; STATE reply. */
    static Object saveProfile(Req q) {
        Map<String, Object> user = q.store().row("User", q.empId());
        for (String k : new String[]{"EmpTel", "EmpNote", "EmpTitle"}) {
            if (q.has(k)) user.put(k, q.p(k));
        }
        return Api.ok(q.empId(), "保存成功");
    }

    /** `core/user/ShowAvatar?path=` and `Core/RongYun/ShowGroupImage?path=`: the picture's bytes. */
    static Object showPicture(Req q) {
        for (Map<String, Object> a : q.store().rows("Attach")) {
            if (Api.str(a.get("AttachGUID")).equals(q.p("path"))) {
                byte[] bytes = q.store().file(Api.num(a.get("AttachID")));
                if (bytes != null) return Reply.bytes(200, "image/jpeg", bytes);
            }
        }
        return Reply.text(404, "图片不存在");
    }

    /** Stores the request's file as an Attach row of the folder; its path ("User/1203.jpg"), or null. */
    private static String savePicture(Req q, String folder) {
        Req.Part part = q.file(null);
        if (part == null || part.bytes.length == 0) return null;
        String name = part.fileName == null ? "" : part.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String path = folder + "/" + q.store().nextId("Attach") + ext;
        CoreApi.addAttach(q, name, ext, part.bytes, path, 0, folder, 0);
        return path;
    }

    private static Set<String> members(Map<String, Object> g) {
        Set<String> out = new LinkedHashSet<>();
        for (String m : Api.str(g.get("Members")).split(",")) {
            if (!m.trim().isEmpty()) out.add(m.trim());
        }
        return out;
    }
}
