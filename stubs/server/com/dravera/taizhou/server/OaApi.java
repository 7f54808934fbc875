// Stands in for the company's web API: the OA application paths that are more than the generic actions (area "oa").
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Handlers of the "oa" area: the tabbed application lists, the vehicle status save, the driver list. */
final class OaApi {

    private OaApi() {
    }

    /**
     * The tabbed lists (`oa/OaLeave/json` ...): `flag` "2" ("我发起的") keeps the user's own rows, "1"
     * ("我收到的") all rows the user may see; otherwise as the generic list (queryInfo, Keys, paging).
     */
    static Object flagList(Req q) {
        String table = q.store().tableFor(q.path.substring(0, q.path.lastIndexOf('/')));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows(table)) {
            if (!"2".equals(q.p("flag").trim()) || Api.num(r.get("CreatorEmpId")) == q.empId()) {
                rows.add(r);
            }
        }
        return Api.list(q, table, rows);
    }

    /**
     * `oa/OaCar/save` (Id, CarState = a "085_" BaseID, CarName, CarNumber, CarSeat, EmpTel, EmpTelWX,
     * QualificationsEmpID): allowed with "alledit", with "edit" on a car the user registered, or for a
     * qualification editor named in QualificationsEmpID; sets the state and its name. STATE reply.
     */
    static Object carSave(Req q) {
        Store s = q.store();
        Map<String, Object> car = s.row("OaCar", q.p("Id"));
        if (car == null) return Api.save(q, "OaCar");
        String permission = s.permission("OaCar", q.empId());
        boolean may = permission != null && (permission.contains("alledit")
                || permission.contains("edit") && Api.num(car.get("CreatorEmpId")) == q.empId())
                || Api.str(car.get("QualificationsEmpID")).contains(q.empName());
        if (!may) return Api.fail("没有修改权限");
        Map<String, Object> state = null;
        for (Map<String, Object> b : s.rows("BaseData")) {
            if (Api.str(b.get("BaseID")).equals(q.p("CarState").trim()) && Api.str(b.get("BaseOrder")).startsWith("085_")) state = b;
        }
        if (state == null) return Api.fail("车辆状态不存在");
        car.put("CarState", Api.num(state.get("BaseID")));
        car.put("CarStateName", state.get("BaseName"));
        String[][] fields = {{"CarName", "CarName"}, {"CarNumber", "CarNumber"}, {"EmpTel", "DriverEmpNameTel"},
                {"EmpTelWX", "DriverEmpTelWx"}, {"QualificationsEmpID", "QualificationsEmpID"}};
        for (String[] f : fields) {
            if (!q.p(f[0]).isEmpty()) car.put(f[1], q.p(f[0]));
        }
        if (q.l("CarSeat", 0) > 0) car.put("CarSeat", q.l("CarSeat", 0));
        return Api.ok(Api.num(car.get("Id")), "保存成功");
    }

    /** `oa/OaCarUse/GetDirverList`: a bare array `[{CarDriver, Id}]`, one entry per driver of the cars. */
    static Object driverList(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Map<String, Object> car : q.store().rows("OaCar")) {
            String driver = Api.str(car.get("DriverEmpName"));
            if (driver.isEmpty() || !seen.add(driver)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("CarDriver", driver);
            d.put("Id", car.get("Id"));
            out.add(d);
        }
        return out;
    }
}
