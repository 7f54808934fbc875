/*
 * Tests AbPullListView paging and HttpUtil's handling of refused replies against a local
 * ApiServer. Setup logs in over HTTP as admin and stores the reply the way the login screen does,
 * so later requests carry a session cookie. The first test checks that page 1 fills the adapter
 * the screen set, that new parameters replace the rows, that further pages are appended until a
 * short page, and that a reload does not double rows. Because replies arrive over real HTTP, the
 * helpers alternate real sleeps with main looper idling.
 */
package com.dravera.taizhou.pullview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.HttpUtil;
import com.ab.util.HttpResponseListenerSon;
import com.ab.view.listener.AbOnListViewListener;
import com.dravera.taizhou.F;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.server.ApiServer;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.config.BaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The paged list against the web API replacement, after a real login. */
@RunWith(RobolectricTestRunner.class)
public class AbPullListViewTest {

    private ApiServer server;
    private Activity activity;

    @Before
    public void login() {
        // Port 0 lets the server take any free port; baseUrl then points BaseConfig at it.
        server = ApiServer.start(0);
        BaseConfig.setUri(server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener hand the reply back, since captured
        // locals must be effectively final.
        final String[] reply = new String[1];
        HttpUtil.loadUrlPost(activity, new Listener() {
            @Override
            public void onSuccess(String method, String content) {
                reply[0] = content;
            }
        }, F.METHOD_LOGIN, "name", "admin", "password", "123456");
        idleUntil(() -> reply[0] != null);
        // stored the way the login screen keeps it; init builds the session cookie from it
        F.saveUserJson(F.getversioncode(Frame.CONTEXT) + ",false", "isNeedClear");
        F.saveUserJson(reply[0], "mModelUsreLogin");
        F.init();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Minimal adapter: a new TextView per row showing EmpName, with no view reuse.
     */
    static class AdaNames extends MAdapter<ModelEmploee.RowsBean> {
        AdaNames(android.content.Context context, List<ModelEmploee.RowsBean> list) {
            super(context, list);
        }

        @Override
        public View getview(int position, View convertView, ViewGroup parent) {
            TextView v = new TextView(getContext());
            v.setText(get(position).EmpName);
            return v;
        }
    }

    @Test
    public void pagesAreAppendedToTheCurrentAdapterAndPageOneReplacesThem() {
        AbPullListView list = new AbPullListView(activity);
        activity.setContentView(list);
        AdaNames first = new AdaNames(activity, new ArrayList<ModelEmploee.RowsBean>());
        list.setAdapter(first);
        list.setPageSize(2);
        list.setPullLoadEnable(false);
        list.setPostApiLoadParams(F.METHOD_ALLLIST);
        list.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String method, String json) {
                return new AdaNames(activity, new Gson().fromJson(json, ModelEmploee.class).rows);
            }
        });
        // paging off: page 1 only, into the adapter the screen set
        idleUntil(() -> first.getCount() == 2);
        assertEquals("[管理员, 张三]", names(list));
        assertSame(first, list.getmAdapter());

        // a new search replaces the rows; its parameters go with every page
        list.setPostApiLoadParams(F.METHOD_ALLLIST, "EmpDepID", 1);
        // With EmpDepID 1 every page request carries the department filter, and the earlier rows
        // are replaced rather than extended.
        idleUntil(() -> names(list).equals("[管理员, 赵六]"));
        assertEquals("[管理员, 赵六]", names(list));

        // paging on: the end of the list is on screen, so pages 2 and 3 follow until a short page
        list.setPullLoadEnable(true);
        list.setPostApiLoadParams(F.METHOD_ALLLIST);
        // With page size 2 and the server's five users, pages 1 and 2 bring two rows each and page
        // 3 one; that short page ends paging, and the extra 500 ms shows that no fourth request
        // adds rows.
        idleUntil(() -> first.getCount() == 5);
        idle(Duration.ofMillis(500));
        List<String> all = new ArrayList<String>();
        for (Map<String, Object> u : server.store().rows("User")) {
            all.add(String.valueOf(u.get("EmpName")));
        }
        assertEquals(all.toString(), names(list));

        // pull to reload: page 1 again replaces, nothing is doubled
        server.store().rows("User").get(0).put("EmpName", "系统管理员");
        all.set(0, "系统管理员");
        // The first user is renamed on the server only, so the new name appears in the list only
        // after the reload fetches page 1 again.
        list.pullLoad();
        idleUntil(() -> names(list).equals(all.toString()));
        idle(Duration.ofMillis(500));
        assertEquals(all.toString(), names(list));
        assertSame(first, list.getmAdapter());
    }

    @Test
    public void aRefusedRequestShowsTheServerMessageAndIsNotHandedOn() {
        com.landetia.F.cookie = "";
        // Slot 0 records onFinish and slot 1 onSuccess; an empty cookie makes the server refuse
        // the request, so finish runs, success must not, and the server's message is shown as a
        // toast.
        final boolean[] calls = new boolean[2];
        HttpUtil.loadUrlPost(activity, new Listener() {
            @Override
            public void onFinish() {
                calls[0] = true;
            }

            @Override
            public void onSuccess(String method, String content) {
                calls[1] = true;
            }
        }, F.METHOD_ALLLIST);
        idleUntil(() -> calls[0]);
        assertFalse(calls[1]);
        assertEquals("登录已超时，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    private static String names(AbPullListView list) {
        List<String> names = new ArrayList<String>();
        // Reads the rows of whatever adapter the list currently holds, so it reflects replacements
        // as well as appends.
        for (Object row : list.getmAdapter().getList()) {
            names.add(((ModelEmploee.RowsBean) row).EmpName);
        }
        return names.toString();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Waits at most 10 s of real time in 50 ms idle slices, then asserts, failing with "no
        // reply in time".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(50));
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    private static void idle(Duration d) {
        long end = System.currentTimeMillis() + d.toMillis();
        // The do-while runs at least one 20 ms step even for a zero duration; real sleeps give the
        // HTTP threads time while looper idling delivers their callbacks.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Empty callbacks; each use overrides what it watches. */
    static class Listener implements HttpResponseListenerSon {
        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
        }

        @Override
        public void onSuccess(String method, String content) {
        }
    }
}
