package com.dravera.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.Frame;
import com.mdx.framework.Handles;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests: the web API replacement, a real login against it, opening screens the
 * way the app does, and waiting for replies on the main looper.
 */
public final class TestApp {

	private TestApp() {
	}

	/**
	 * Starts a fresh replacement and points the app's server setting at it. Screens of earlier tests
	 * stay registered in this JVM (Robolectric destroys no finished activity), so the handles start anew.
	 */
	public static ApiServer startServer() {
		Frame.HANDLES = new Handles();
		// Port 0 takes any free port; the app's base URL follows from it.
		ApiServer server = ApiServer.start(0);
		BaseConfig.setUri(server.baseUrl());
		// Clears the cookie so no session of an earlier test reaches this one.
		com.landetia.F.cookie = "";
		return server;
	}

	/**
	 * Logs in against the replacement and stores the login as the app keeps it; F.init then
	 * restores it the way the app does at start (cookie, models).
	 */
	public static void login(String name, String password) throws Exception {
		F.init();
		// A null cookie sends no Cookie header: the login request carries no session.
		String json = post("core/main/checkuserlogin1", "name=" + URLEncoder.encode(name, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8"), null);
		F.saveUserJson(json, "mModelUsreLogin");
		// Restores the saved login so that F.mModelUsreLogin and com.landetia.F.cookie are set for
		// the next request, which needs both.
		F.init();
		String info = post("core/user/editInfo", "id=" + F.mModelUsreLogin.UserInfo.EmpID, com.landetia.F.cookie);
		F.saveUserJson(info, "mModelUsreInfo");
		// Restores the info too, so both models are loaded as at app start.
		F.init();
	}

	/** A plain request to the replacement, for checking what it stored. */
	public static String post(String path, String form, String cookie) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(BaseConfig.getUri() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		try (OutputStream out = c.getOutputStream()) {
			// Callers URL-encode the values themselves; the body is sent as UTF-8.
			out.write(form.getBytes("UTF-8"));
		}
		// An error status throws from getInputStream, so a failing reply fails the test.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			in.transferTo(buf);
			return buf.toString("UTF-8");
		}
	}

	/** Opens a screen as the app does and returns its started host activity. */
	public static Activity open(Class<?> frg, Class<? extends Activity> host, Object... extras) {
		Helper.startActivity(RuntimeEnvironment.getApplication(), frg, host, extras);
		return next();
	}

	/** Builds the activity the app started last (after a click, or Helper.startActivity). */
	@SuppressWarnings("unchecked")
	public static Activity next() {
		Application app = RuntimeEnvironment.getApplication();
		// The intent is taken off the queue, so each started activity is built only once.
		Intent intent = shadowOf(app).getNextStartedActivity();
		if (intent == null) {
			fail("no activity was started");
		}
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() runs the activity through create, start and resume; idle() then runs the
			// work that posted.
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			idle();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen a host activity shows. */
	@SuppressWarnings("unchecked")
	public static <T extends MFragment> T screen(Activity host) {
		return (T) ((MActivityActionbar) host).getMFragment();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for at most twenty seconds. */
	public static void waitUntil(BooleanSupplier condition) {
		// Each round idles the main looper, so replies posted there are delivered while waiting.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met in time");
			}
			try {
				// The pause lets the server and worker threads move on between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** All the texts shown under a view, one per line. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Skips GONE and INVISIBLE views together with everything under them.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts add no blank lines.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), sb);
			}
		}
	}

	/** Waits until the activity's window shows the text. */
	public static void waitForText(Activity a, String text) {
		waitUntil(() -> texts(a.getWindow().getDecorView()).contains(text));
	}

	/** The title bar of a host activity. */
	public static ActionBar bar(Activity a) {
		return ((MActivityActionbar) a).getTitleBar();
	}

	/** All the texts the activity's window shows. */
	public static String shown(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The visible view showing exactly the text, or null. */
	public static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Exact match, unlike row(), which matches by contains.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View hit = find(((ViewGroup) v).getChildAt(i), text);
				if (hit != null) {
					return hit;
				}
			}
		}
		return null;
	}

	/** Clicks the nearest clickable view around the text shown. */
	public static void click(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), text);
		// Climbs to the nearest parent holding a click listener, as rows often carry it rather
		// than their texts.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** The child of the list whose texts contain the text. */
	public static View row(ViewGroup list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only children the list has laid out are searched; the first whose texts contain the
			// text wins.
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	/** The row of the activity's pull list showing the text. */
	public static View row(Activity a, String text) {
		return row((ViewGroup) a.findViewById(R.id.mAbPullListView), text);
	}

	/** Searches through the list's filter button and FrgSousuoPub, then waits for the rows (gone may be null). */
	public static void search(Activity list, String key, String gone, String kept) {
		bar(list).mImageView_right2.performClick();
		Activity search = next();
		((EditText) search.findViewById(R.id.mTextView_key)).setText(key);
		bar(search).mTextView_right.performClick();
		// Waits for both: the dropped row gone, when given, and the kept row shown.
		waitUntil(() -> (gone == null || !shown(list).contains(gone)) && shown(list).contains(kept));
	}

	/** The form screen started last; its URL is the base URL plus the given path. */
	public static FrgPubWeb form(String path) {
		FrgPubWeb web = screen(next());
		assertEquals(BaseConfig.getUri() + path, shadowOf(web.mWebView).getLastLoadedUrl());
		return web;
	}

	/** Long-presses the row and confirms the delete dialog if one comes up; false when none does. */
	public static boolean longPressDelete(Activity a, String text) {
		// A new dialog is told by identity against the last one before the press, so an earlier
		// dialog is not confirmed again.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		row(a, text).performLongClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == before) {
			return false;
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return true;
	}
}
