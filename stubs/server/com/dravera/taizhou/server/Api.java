// Stands in for the company's web API: the generic list / editInfo / save / del of its controllers.
package com.dravera.taizhou.server;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The generic controller actions every `area/Table/action` path gets unless {@link Routes} names it:
 * <ul>
 * <li>an action containing "json" or starting with "GetList": a page of rows, LIST/PLIST shape
 * `{total, permission?, rows}`, see {@link #list(Req, String, List)};</li>
 * <li>`editInfo`: FORM shape `{model, permission?}` of the row whose key is `id`;</li>
 * <li>`save`: inserts (key absent or 0) or updates, STATE shape with the row's id as stateValue;</li>
 * <li>`del`: removes the rows of `id` (comma-separated), STATE shape.</li>
 * </ul>
 * The methods are public so that special handlers can build on them.
 */
public final class Api {

    /** Fields that never filter a list as plain keys. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("page", "rows", "pageindex",
            "pagesize", "queryinfo", "id", "_", "divid", "iframeid", "dgid"));
    /** Fields whose text is looked for in every column of a row. */
    private static final Set<String> SEARCH_ALL = new HashSet<>(Arrays.asList("txtlike", "keys", "keywords",
            "keyjqsearch"));
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private Api() {
    }

    static Object generic(Req q) {
        int slash = q.path.lastIndexOf('/');
        if (slash < 0) return null;
        String table = q.store().tableFor(q.path.substring(0, slash));
        if (table == null) return null;
        String a = q.action().toLowerCase(Locale.ROOT);
        if (a.contains("json") || a.startsWith("getlist")) return list(q, table);
        switch (a) {
            case "editinfo":
                return form(q, table);
            case "save":
                return save(q, table);
            case "del":
                return del(q, table);
            default:
                return null;
        }
    }

    public static Map<String, Object> list(Req q, String table) {
        return list(q, table, q.store().rows(table));
    }

    /**
     * `{total, permission?, rows}` of the given rows: filtered by {@link #filter}, paged by `page`/`rows` (or `PageIndex`/`PageSize`; 1-based, all rows when no size).
     */
    public static Map<String, Object> list(Req q, String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> hits = filter(q, rows);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", hits.size());
        String permission = q.store().permission(table, q.empId());
        if (permission != null) out.put("permission", permission);
        out.put("rows", views(q.store(), table, page(q, hits)));
        return out;
    }

    /**
     * The rows matching the request:
     * plain fields named as a column must equal it (an empty value, or "0" for a column ending in "ID",
     * does not filter); `txtLike`, `Keys`, `keywords`, `KeyJQSearch` are looked for in every column;
     * `queryInfo` `[{"isGroup":false,"list":[{"Key":"A,B","Value":"x","Contract":"like","filedType":"Date"}]}]`
     * must hold: items of a list all, the fields of one Key any (a prefix like "p." is dropped, Key
     * "txtLike" means every column); Contract is like, >=, <= or in (Value comma-separated).
     */
    public static List<Map<String, Object>> filter(Req q, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> query = new ArrayList<>();
        if (!q.p("queryInfo").trim().isEmpty()) {
            query = ApiServer.GSON.fromJson(q.p("queryInfo"), new TypeToken<List<Object>>() { }.getType());
        }
        for (Map<String, Object> row : rows) {
            if (plainMatch(q, row) && all(query, row)) out.add(row);
        }
        return out;
    }

    /** The requested page of the list (all of it when the request names no page size). */
    public static <T> List<T> page(Req q, List<T> rows) {
        long size = q.l(q.has("rows") ? "rows" : "PageSize", 0);
        if (size <= 0) return rows;
        long page = Math.max(1, q.l(q.has("page") ? "page" : "PageIndex", 1));
        int from = (int) Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), from + size));
    }

    /** `{total, rows}` of the rows as they are, the requested page of them. */
    public static Map<String, Object> paged(Req q, List<Map<String, Object>> rows) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", rows.size());
        out.put("rows", page(q, rows));
        return out;
    }

    /** FORM shape `{model, permission?}` of the row whose key is `id`; an empty model with key 0 if none. */
    public static Map<String, Object> form(Req q, String table) {
        Map<String, Object> row = q.store().row(table, q.p("id"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put(q.store().key(table), 0L);
        }
        out.put("model", view(q.store(), table, row));
        String permission = q.store().permission(table, q.empId());
        if (permission != null) out.put("permission", permission);
        return out;
    }

    /**
     * Inserts (key field absent, 0 or unknown) or updates the row with the request's fields. Columns
     * keep the seed's spelling and value type; a new row gets the creator fields (CreationTime in the form
     * of the stored ones) and goes first. A `$uplohad$_cache_y12$t1m` file manifest binds the uploaded
     * files to the row. STATE reply, the row's id as stateValue.
     */
    public static Map<String, Object> save(Req q, String table) {
        Store s = q.store();
        String key = s.key(table);
        String id = q.p(key, "id");
        Map<String, Object> row = id.isEmpty() || id.equals("0") ? null : s.row(table, id);
        String permission = s.permission(table, q.empId());
        if (permission != null && row == null && !permission.contains("add")) return fail("没有新增权限");
        if (permission != null && row != null && !permission.contains("edit")) return fail("没有修改权限");
        boolean insert = row == null;
        if (insert) {
            row = new LinkedHashMap<>();
            row.put(key, s.nextId(table));
        }
        for (Map.Entry<String, String> f : q.params().entrySet()) {
            String name = f.getKey();
            if (name.startsWith("$") || name.startsWith("_") || name.equalsIgnoreCase(key) || name.equalsIgnoreCase("id")) {
                continue;
            }
            String column = column(s.rows(table), name);
            row.put(column, convert(s.rows(table), column, f.getValue()));
        }
        if (insert) {
            row.putIfAbsent("CreatorEmpId", q.empId());
            row.putIfAbsent("CreatorEmpName", q.empName());
            row.putIfAbsent("CreationTime", now(s.rows(table), "CreationTime"));
            s.rows(table).add(0, row);
        }
        long rowId = num(row.get(key));
        CoreApi.bindFiles(q, rowId);
        return ok(rowId, "保存成功");
    }

    /** Removes the rows named by `id`, STATE reply with the count as stateValue. */
    public static Map<String, Object> del(Req q, String table) {
        Store s = q.store();
        String permission = s.permission(table, q.empId());
        if (permission != null && !permission.contains("del") && !permission.contains("alledit")) {
            return fail("没有删除权限");
        }
        int removed = 0;
        for (String id : q.p("id").split(",")) {
            Map<String, Object> row = id.trim().isEmpty() ? null : s.row(table, id.trim());
            if (row != null && s.rows(table).remove(row)) removed++;
        }
        return removed == 0 ? fail("记录不存在或已删除") : ok(removed, "删除成功");
    }

    /** STATE shape `{stateType, stateValue, stateMsg, url, validationResults}`. */
    public static Map<String, Object> state(int type, Object value, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("stateType", type);
        out.put("stateValue", value);
        out.put("stateMsg", msg);
        out.put("url", null);
        out.put("validationResults", null);
        return out;
    }

    public static Map<String, Object> ok(Object value, String msg) {
        return state(0, value, msg);
    }

    public static Map<String, Object> fail(String msg) {
        return state(1, 0, msg);
    }

    /** `{Result, Message}`: what the app's listeners check before a reply's own shape. */
    public static Map<String, Object> result(boolean ok, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Result", ok);
        out.put("Message", message);
        return out;
    }

    /** A copy of the row without the table's hidden columns. */
    public static Map<String, Object> view(Store s, String table, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String h : s.hidden(table)) {
            out.keySet().removeIf(k -> k.equalsIgnoreCase(h));
        }
        return out;
    }

    public static List<Map<String, Object>> views(Store s, String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(view(s, table, r));
        return out;
    }

    /** The row's value of a column named case-insensitively; null when the row has no such column. */
    public static Object field(Map<String, Object> row, String name) {
        if (row.containsKey(name)) return row.get(name) == null ? "" : row.get(name);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue() == null ? "" : e.getValue();
        }
        return null;
    }

    /** A value as the server prints it: "" for null, whole numbers without ".0". */
    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) {
            return String.valueOf(((Double) v).longValue());
        }
        return v.toString();
    }

    public static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Now, in the server's date format ("2016-12-12T10:15:30.000"). */
    public static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** Now, cut to the form the column's stored values have ("2016-12-09" keeps the day only). */
    private static String now(List<Map<String, Object>> rows, String column) {
        String now = now();
        for (Map<String, Object> r : rows) {
            String v = str(r.get(column));
            if (!v.isEmpty()) return now.substring(0, Math.min(now.length(), v.length()));
        }
        return now;
    }

    private static boolean plainMatch(Req q, Map<String, Object> row) {
        for (Map.Entry<String, String> f : q.params().entrySet()) {
            String name = f.getKey().toLowerCase(Locale.ROOT);
            String value = f.getValue().trim();
            if (value.isEmpty() || NOT_FILTERS.contains(name)) continue;
            if (SEARCH_ALL.contains(name)) {
                if (!likeAny(row, value)) return false;
                continue;
            }
            Object have = field(row, name);
            if (have == null || (value.equals("0") && name.endsWith("id"))) continue;
            if (compare(str(have), value, false) != 0) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static boolean all(List<Object> items, Map<String, Object> row) {
        for (Object o : items) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> item = (Map<String, Object>) o;
            if (item.get("list") instanceof List) {
                if (!all((List<Object>) item.get("list"), row)) return false;
            } else if (!condition(item, row)) {
                return false;
            }
        }
        return true;
    }

    private static boolean condition(Map<String, Object> item, Map<String, Object> row) {
        String value = str(item.get("Value")).trim();
        if (value.isEmpty()) return true;
        String contract = str(item.get("Contract")).trim().toLowerCase(Locale.ROOT);
        boolean date = "date".equalsIgnoreCase(str(item.get("filedType")));
        for (String key : str(item.get("Key")).split(",")) {
            key = key.trim().substring(key.trim().lastIndexOf('.') + 1);
            if (key.equalsIgnoreCase("txtLike")) {
                if (likeAny(row, value)) return true;
                continue;
            }
            Object have = field(row, key);
            if (have == null) continue;
            String h = str(have);
            boolean hit;
            switch (contract) {
                case ">=":
                    hit = compare(h, value, date) >= 0;
                    break;
                case "<=":
                    hit = compare(h, value, date) <= 0;
                    break;
                case "in":
                    hit = false;
                    for (String want : value.split(",")) {
                        for (String part : h.split(",")) {
                            if (!want.trim().isEmpty() && compare(part.trim(), want.trim(), false) == 0) hit = true;
                        }
                    }
                    break;
                default:
                    hit = h.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            if (hit) return true;
        }
        return false;
    }

    private static boolean likeAny(Map<String, Object> row, String value) {
        for (Object v : row.values()) {
            if (str(v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** Numbers by value, dates by day when asked ("2016/12/01" = "2016-12-01 08:00"), else text. */
    private static int compare(String a, String b, boolean date) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            // not both numbers
        }
        if (date) {
            String x = a.replace('/', '-');
            String y = b.replace('/', '-');
            return x.substring(0, Math.min(10, x.length())).compareTo(y.substring(0, Math.min(10, y.length())));
        }
        return a.compareTo(b);
    }

    private static String column(List<Map<String, Object>> rows, String name) {
        for (Map<String, Object> r : rows) {
            for (String k : r.keySet()) {
                if (k.equalsIgnoreCase(name)) return k;
            }
        }
        return name;
    }

    /** The text converted to the type the column has in the stored rows. */
    private static Object convert(List<Map<String, Object>> rows, String column, String text) {
        Object sample = null;
        for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext() && sample == null; ) {
            sample = it.next().get(column);
        }
        if (sample instanceof Number || sample instanceof Boolean) {
            String t = text.trim();
            if (t.isEmpty()) return null;
            try {
                if (sample instanceof Boolean) return t.equalsIgnoreCase("true") || t.equals("1") || t.equalsIgnoreCase("on");
                if (sample instanceof Long && !t.contains(".")) return Long.parseLong(t);
                return Double.parseDouble(t);
            } catch (NumberFormatException e) {
                return text;
            }
        }
        return text;
    }
}
