// Stands in for the company's web API: contracts, customer and outsourcing units and their contacts (area "bussiness").
package com.dravera.taizhou.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Handlers of the "bussiness" area that are more than the generic actions of {@link Api}. */
final class BusinessApi {

    private BusinessApi() {
    }

    /** `bussiness/BussCustomer/json` (TypeID): the customer units, LIST shape (ModelGkdwLeft). */
    static Object customers(Req q) {
        return Api.list(q, "BussCustomer", units(q, false));
    }

    /** `bussiness/BussCustomer/sublistJson`: the outsourcing units, LIST shape (ModelWbdwLeft). */
    static Object subCustomers(Req q) {
        return Api.list(q, "BussCustomer", units(q, true));
    }

    private static List<Map<String, Object>> units(Req q, boolean sub) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows("BussCustomer")) {
            if (Boolean.TRUE.equals(r.get("CustIsSub")) == sub) out.add(r);
        }
        return out;
    }

    /** `bussiness/BussContract/editInfo` (Id): FORM of the contract plus ProjIDs, its projects comma-separated. */
    static Object contractInfo(Req q) {
        Map<String, Object> out = Api.form(q, "BussContract");
        out.put("ProjIDs", ids(related(q, "BusProjContractRelation", "ConID", q.p("id")), "ProjID"));
        return out;
    }

    /** `bussiness/BussContract/GetProjList` (projIDs, ConID): the contract's projects (ModelShkGcList). */
    static Object contractProjects(Req q) {
        List<Map<String, Object>> rows = related(q, "BusProjContractRelation", "ConID", q.p("ConID"));
        if (!q.p("projIDs").isEmpty()) {
            List<String> want = Arrays.asList(q.p("projIDs").split(","));
            rows.removeIf(r -> !want.contains(Api.str(r.get("ProjID"))));
        }
        return Api.paged(q, rows);
    }

    /** `bussiness/BussContractSub/editInfo` (Id): FORM of the subcontract plus ProjSubIDs, its outsourced projects. */
    static Object subContractInfo(Req q) {
        Map<String, Object> out = Api.form(q, "BussContractSub");
        out.put("ProjSubIDs", ids(related(q, "ProjSub", "ConSubID", q.p("id")), "Id"));
        return out;
    }

    /** `bussiness/BussContractSub/GetProjSubList` (ProjSubIDs): those outsourced projects with their subcontract (ModelFkgcList). */
    static Object subContractProjects(Req q) {
        List<String> want = Arrays.asList(q.p("ProjSubIDs").split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : q.store().rows("ProjSub")) {
            if (!want.contains(Api.str(p.get("Id")))) continue;
            Map<String, Object> r = new LinkedHashMap<>(p);
            Map<String, Object> con = q.store().row("BussContractSub", p.get("ConSubID"));
            if (con != null) {
                r.put("ConSubName", con.get("ConSubName"));
                r.put("ConSubNumber", con.get("ConSubNumber"));
            }
            rows.add(r);
        }
        return Api.paged(q, rows);
    }

    /** `bussiness/BussCustomerLinkMan/editInfo` (id): FORM of the contact plus its unit's CustName and the Gender choices (ModelLXRDetail). */
    static Object linkManInfo(Req q) {
        Map<String, Object> out = Api.form(q, "BussCustomerLinkMan");
        Map<String, Object> cust = q.store().row("BussCustomer", ((Map<?, ?>) out.get("model")).get("CustID"));
        out.put("CustName", cust == null ? "" : cust.get("CustName"));
        List<Map<String, Object>> gender = new ArrayList<>();
        for (String g : new String[]{"男", "女"}) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("Text", g);
            o.put("Value", g);
            gender.add(o);
        }
        out.put("Gender", gender);
        return out;
    }

    /**
     * `bussiness/BussCustomerLinkMan/save`: the generic save, refused without a name; the contact takes
     * its unit's name and type (0 customer, 1 outsourcing unit).
     */
    static Object linkManSave(Req q) {
        if (q.p("CustLinkManName").trim().isEmpty()) return Api.fail("请输入姓名");
        Map<String, Object> state = Api.save(q, "BussCustomerLinkMan");
        Map<String, Object> row = q.store().row("BussCustomerLinkMan", state.get("stateValue"));
        Map<String, Object> cust = row == null ? null : q.store().row("BussCustomer", row.get("CustID"));
        if (cust != null) {
            row.put("CustName", cust.get("CustName"));
            row.put("CustLinkManType", Boolean.TRUE.equals(cust.get("CustIsSub")) ? 1L : 0L);
        }
        return state;
    }

    private static List<Map<String, Object>> related(Req q, String table, String column, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : q.store().rows(table)) {
            if (Api.str(r.get(column)).equals(id)) out.add(r);
        }
        return out;
    }

    private static String ids(List<Map<String, Object>> rows, String column) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(Api.str(r.get(column)));
        return String.join(",", out);
    }
}
