// Stands in for the company's web API: the app's published versions and its help page, and the home screen's pending counts.
package com.dravera.taizhou.server;

import java.util.Base64;
import java.util.Map;

/**
 * Versions are rows of table AppVersions {ID, AppName, DeviceModel, VersionsCode, VersionsName, UpdateInfo,
 * UpdatePath (relative to the site), FileSize, CreateDate, isDelete, Package ("base64:" bytes, never sent)};
 * the help page is built from table AppHelp {Id, Title, Content}.
 */
final class AppApi {

    private AppApi() {
    }

    /**
     * `core/AppVersions/GetAppVersionsInfoByNew` (appName, deviceModel; no session): ModelBanBen, STATE
     * shape with the newest version of that app and device as stateValue (its UpdatePath made absolute on
     * this site), or stateValue null when none is published.
     */
    static Object latestVersion(Req q) {
        Map<String, Object> newest = null;
        for (Map<String, Object> v : q.store().rows("AppVersions")) {
            if (Api.num(v.get("isDelete")) == 0 && Api.str(v.get("AppName")).equals(q.p("appName"))
                    && Api.str(v.get("DeviceModel")).equalsIgnoreCase(q.p("deviceModel"))
                    && (newest == null || Api.num(v.get("VersionsCode")) > Api.num(newest.get("VersionsCode")))) {
                newest = v;
            }
        }
        if (newest == null) return Api.state(1, null, "没有发布的版本");
        Map<String, Object> value = Api.view(q.store(), "AppVersions", newest);
        value.put("UpdatePath", "http://" + q.header("Host") + "/" + ApiServer.VDIR + "/" + newest.get("UpdatePath"));
        return Api.ok(value, "");
    }

    /** `core/AppVersions/Download?id=` (no session): the version's package. */
    static Object download(Req q) {
        Map<String, Object> v = q.store().row("AppVersions", q.p("id").trim());
        String pkg = v == null ? "" : Api.str(v.get("Package"));
        if (!pkg.startsWith("base64:")) return Reply.text(404, "文件不存在");
        return Reply.bytes(200, "application/vnd.android.package-archive", Base64.getDecoder().decode(pkg.substring(7)));
    }

    /** `core/AppVersions/Help` (no session): the help page, one section per AppHelp row. */
    static Object help(Req q) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>帮助</title></head><body>");
        for (Map<String, Object> h : q.store().rows("AppHelp")) {
            sb.append("<h3>").append(h.get("Title")).append("</h3><p>").append(h.get("Content")).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    /**
     * `core/PubFlow/GetAmount`: ModelCount {Result, OaStampUse, OaLeave, OaGoing, OaOfrece}, how many running
     * flows of each of these tables wait for the user (a flow's RefTable may carry a "Flow" suffix).
     */
    static Object amount(Req q) {
        Map<String, Object> out = Api.result(true, "");
        for (String table : new String[]{"OaStampUse", "OaLeave", "OaGoing", "OaOfrece"}) {
            long n = 0;
            for (Map<String, Object> f : q.store().rows("Flow")) {
                String ref = Api.str(f.get("FlowRefTable"));
                if ((ref.equalsIgnoreCase(table) || ref.equalsIgnoreCase(table + "Flow"))
                        && Api.num(f.get("FlowStatusID")) == FlowApi.RUNNING && Api.num(f.get("FlowNodeEmpId")) == q.empId()) {
                    n++;
                }
            }
            out.put(table, n);
        }
        return out;
    }
}
