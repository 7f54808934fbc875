// Stands in for the company's web API: one request, its query and form/multipart fields together.
package com.dravera.taizhou.server;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as the handlers see it. Field names are case-insensitive (as ASP.NET model binding is);
 * query and body fields are merged, the body winning.
 */
public final class Req {

    /** A file field of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Path without the leading "/", in the case the app sent it. */
    public final String path;
    private final ApiServer server;
    private final Headers headers;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Part> files = new LinkedHashMap<>();
    /** The logged-in user's row of table User; null only on open paths. */
    Map<String, Object> user;

    Req(ApiServer server, String path, Headers headers, String rawQuery, byte[] body) {
        this.server = server;
        this.path = path;
        this.headers = headers;
        parseUrlEncoded(rawQuery, false);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), true);
        }
    }

    public Store store() {
        return server.store();
    }

    ApiServer server() {
        return server;
    }

    /** The field's value, "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The first non-empty one of several field names. */
    public String p(String... names) {
        for (String n : names) {
            if (!p(n).isEmpty()) return p(n);
        }
        return "";
    }

    public long l(String name, long def) {
        try {
            return Long.parseLong(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** All fields (case-insensitive keys, read-only). */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The named file field, or the first file when name is null. */
    public Part file(String name) {
        if (name == null) return files.isEmpty() ? null : files.values().iterator().next();
        return files.get(name);
    }

    public long empId() {
        return user == null ? 0 : ((Number) user.get("EmpID")).longValue();
    }

    public String empName() {
        return user == null ? "" : String.valueOf(user.get("EmpName"));
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A cookie of the Cookie header ("UID=1; ASP.NET_SessionId=...; AgentID="), "" when absent. */
    public String cookie(String name) {
        for (String line : headers.getOrDefault("Cookie", Collections.emptyList())) {
            for (String c : line.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0 && c.substring(0, eq).trim().equalsIgnoreCase(name)) {
                    return c.substring(eq + 1).trim();
                }
            }
        }
        return "";
    }

    /** The last path segment ("json" of "oa/OaLeave/json"). */
    public String action() {
        int i = path.lastIndexOf('/');
        return path.substring(i + 1);
    }

    private void parseUrlEncoded(String s, boolean latin1) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), latin1);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), latin1);
            if (!k.isEmpty()) params.put(k, v);
        }
    }

    private static String decode(String s, boolean latin1) {
        // A body is read as ISO-8859-1 bytes, so raw UTF-8 bytes in it come out right as well as %XX.
        String raw = latin1 ? new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : s;
        try {
            return URLDecoder.decode(raw, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = Math.max(headEnd + 4, next - 2);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Part(name.group(1), file.group(1), data));
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
