// Stands in for the company's web API: its database, in memory, loaded from the seed JSON files.
package com.dravera.taizhou.server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Tables of rows (ordered maps), loaded from every `*.json` file of the classpath folder
 * `com/dravera/taizhou/server/seed/`, in file-name order. Each file maps table name to an array of rows;
 * a table named in several files gets the rows of all of them. Table names are case-insensitive.
 * <p>
 * Meta tables (names starting with "_") configure the others:
 * <ul>
 * <li>`_table`: {Table, Key (id column, default "Id"), Path (comma-separated "area/Controller" paths
 * that use this table, when the controller is not named as the table), Hide (comma-separated columns
 * never sent)};</li>
 * <li>`_permission`: {Table, EmpID (0 = everyone else), Permission ("add,edit,del" ...)}: a table named
 * here gets a `permission` in its list and form replies, and save/del check it.</li>
 * </ul>
 * Table `Attach` holds the files; a seed row may carry its content as text in `AttachContent`
 * ("base64:..." for binary), which is moved into the file store.
 */
public final class Store {

    static final String SEED = "com/dravera/taizhou/server/seed";

    private final Map<String, List<Map<String, Object>>> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> names = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<Long, byte[]> files = new HashMap<>();

    static Store load() {
        Store s = new Store();
        Map<String, URL> seeds = seedFiles();
        if (seeds.isEmpty()) {
            throw new IllegalStateException("no seed files in classpath folder " + SEED);
        }
        for (Map.Entry<String, URL> e : seeds.entrySet()) {
            try (InputStream in = e.getValue().openStream(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> file = ApiServer.GSON.fromJson(r,
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
                for (Map.Entry<String, List<Map<String, Object>>> t : file.entrySet()) {
                    s.rows(t.getKey()).addAll(t.getValue());
                }
            } catch (IOException | RuntimeException ex) {
                throw new IllegalStateException("bad seed file " + e.getKey(), ex);
            }
        }
        for (Map<String, Object> row : s.rows("Attach")) {
            Object content = row.remove("AttachContent");
            if (content != null) {
                String c = content.toString();
                s.files.put(Api.num(row.get("AttachID")), c.startsWith("base64:")
                        ? Base64.getDecoder().decode(c.substring(7)) : c.getBytes(StandardCharsets.UTF_8));
            }
        }
        return s;
    }

    /** Seed file name -> URL; the first classpath root holding a name wins. */
    private static Map<String, URL> seedFiles() {
        Map<String, URL> out = new TreeMap<>();
        try {
            Enumeration<URL> roots = Store.class.getClassLoader().getResources(SEED);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] list = new File(root.toURI()).listFiles((d, n) -> n.endsWith(".json"));
                    if (list == null) continue;
                    for (File f : list) out.putIfAbsent(f.getName(), f.toURI().toURL());
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        String n = en.nextElement().getName();
                        if (n.startsWith(SEED + "/") && n.endsWith(".json") && n.indexOf('/', SEED.length() + 1) < 0) {
                            out.putIfAbsent(n.substring(SEED.length() + 1), Store.class.getClassLoader().getResource(n));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** The table's rows, the live list (created empty if the table is new). */
    public synchronized List<Map<String, Object>> rows(String table) {
        names.putIfAbsent(table, table);
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized boolean has(String table) {
        return tables.containsKey(table);
    }

    /** The table's name as the seed spells it. */
    public synchronized String name(String table) {
        return names.getOrDefault(table, table);
    }

    /** The row whose key column equals id, or null. */
    public synchronized Map<String, Object> row(String table, Object id) {
        if (!has(table)) return null;
        String key = key(table);
        String want = Api.str(id);
        for (Map<String, Object> r : rows(table)) {
            if (Api.str(r.get(key)).equals(want)) return r;
        }
        return null;
    }

    /** The id column: `_table.Key`, default "Id". */
    public synchronized String key(String table) {
        String k = meta(table, "Key");
        return k.isEmpty() ? "Id" : k;
    }

    /** Columns never sent for this table (`_table.Hide`). */
    public synchronized List<String> hidden(String table) {
        List<String> out = new ArrayList<>();
        for (String h : meta(table, "Hide").split(",")) {
            if (!h.trim().isEmpty()) out.add(h.trim());
        }
        return out;
    }

    /** The next free id of the table (max + 1). */
    public synchronized long nextId(String table) {
        long max = 0;
        String key = key(table);
        for (Map<String, Object> r : rows(table)) {
            max = Math.max(max, Api.num(r.get(key)));
        }
        return max + 1;
    }

    /**
     * The table an `area/Controller` path works on: one whose `_table.Path` names it, else the table
     * named as the controller; null when there is none.
     */
    public synchronized String tableFor(String controllerPath) {
        for (Map<String, Object> m : rows("_table")) {
            for (String p : Api.str(m.get("Path")).split(",")) {
                if (!p.trim().isEmpty() && ApiServer.normalize(p.trim()).equalsIgnoreCase(controllerPath)) {
                    return Api.str(m.get("Table"));
                }
            }
        }
        String controller = controllerPath.substring(controllerPath.lastIndexOf('/') + 1);
        return !controller.startsWith("_") && has(controller) ? name(controller) : null;
    }

    /**
     * The user's rights on the table from `_permission`: the row for the user, else the EmpID 0 row,
     * else ""; null when the table has no `_permission` rows at all.
     */
    public synchronized String permission(String table, long empId) {
        boolean configured = false;
        String everyone = "";
        for (Map<String, Object> m : rows("_permission")) {
            if (!Api.str(m.get("Table")).equalsIgnoreCase(table)) continue;
            configured = true;
            long emp = Api.num(m.get("EmpID"));
            if (emp == empId) return Api.str(m.get("Permission"));
            if (emp == 0) everyone = Api.str(m.get("Permission"));
        }
        return configured ? everyone : null;
    }

    /** The stored bytes of an Attach row. */
    public synchronized byte[] file(long attachId) {
        return files.get(attachId);
    }

    public synchronized void putFile(long attachId, byte[] bytes) {
        files.put(attachId, bytes);
    }

    private String meta(String table, String column) {
        for (Map<String, Object> m : rows("_table")) {
            if (Api.str(m.get("Table")).equalsIgnoreCase(table)) return Api.str(m.get(column)).trim();
        }
        return "";
    }
}
