// Stands in for the company's web API: the table from path to handler.
package com.dravera.taizhou.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Paths with a handler of their own; every other `area/Table/action` path gets the generic action of
 * {@link Api} on the table its controller names (or that `_table.Path` maps it to). Paths are matched
 * case-insensitively, without the query. One line per path, in the section of its area; put an area's
 * handler code in a class of its own (like {@link CoreApi}).
 */
final class Routes {

    static final class Route {
        final ApiServer.Handler handler;
        /** Answered without a session. */
        final boolean open;

        Route(ApiServer.Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        // core: login, chat token, attachments (the user directory and profile are generic: table User)
        open("core/main/checkuserlogin1", CoreApi::login);
        on("Core/RongYun/GetToken", CoreApi::token);
        on("core/ProcessFile/GetAttachFiles", CoreApi::attachFiles);
        on("core/ProcessFile/Upload", CoreApi::upload);
        on("core/ProcessFile/Download", CoreApi::download);
        // shared screens: web forms, attachments (issue 5)
        // OA applications (issue 6)
        // projects and engineering (issue 7)
        // pending work, ISO forms, approvals (issue 8)
        // contracts, customers, contacts (issue 9)
        // mail (issue 10)
        // notices, news, messages, forum (issue 11)
        // directory, chat groups, profiles (issue 12)
        // login, home, settings, update check (issue 14)
    }

    private Routes() {
    }

    /** A path that needs the session cookie. */
    static void on(String path, ApiServer.Handler handler) {
        ROUTES.put(ApiServer.normalize(path).toLowerCase(Locale.ROOT), new Route(handler, false));
    }

    /** A path answered without a session (login, the update check). */
    static void open(String path, ApiServer.Handler handler) {
        ROUTES.put(ApiServer.normalize(path).toLowerCase(Locale.ROOT), new Route(handler, true));
    }

    static Route find(String lowerPath) {
        return ROUTES.get(lowerPath);
    }
}
