// Stands in for the company's web API: a raw HTTP reply (status, type, headers, body).
package com.dravera.taizhou.server;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What a handler returns when plain JSON with status 200 is not enough (files, cookies, errors). */
public final class Reply {
    final int status;
    final String contentType;
    final byte[] body;
    final List<Map.Entry<String, String>> headers = new ArrayList<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(Object value) {
        return raw(200, "application/json; charset=utf-8", ApiServer.GSON.toJson(value));
    }

    public static Reply text(int status, String text) {
        return raw(status, "text/plain; charset=utf-8", text);
    }

    public static Reply raw(int status, String contentType, String body) {
        return new Reply(status, contentType, ApiServer.utf8(body));
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public Reply header(String name, String value) {
        headers.add(new AbstractMap.SimpleEntry<>(name, value));
        return this;
    }
}
