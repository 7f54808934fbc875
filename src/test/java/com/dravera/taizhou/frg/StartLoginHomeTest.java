/*
 * Robolectric tests walk the app from its launch screen through login, the home shell with its
 * tabs, tiles and badges, and the personal page, talking to a local ApiServer. Each test gets a
 * server from startServer and empties the IM client's conversation list before it runs, and stops
 * the server after it. Tests change the server's store rows directly to set up what later requests
 * return. The app's shadow records every activity it starts: peekNextStartedActivity leaves the
 * intent queued, while getNextStartedActivity takes it, so the next check sees the following one.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.server.ApiServer;
import com.landetia.ModelUsreInfo;
import com.landetia.frg.FrgPtDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.LoadingAct;
import com.mdx.framework.config.BaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The start, login, the home shell and its tabs, personal settings and the update check (issue 14). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StartLoginHomeTest {

	/**
	 * Set in start and stopped in stop; tests reach its store to add, edit or remove rows that the
	 * app's next request sees.
	 */
	private ApiServer server;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void start() {
		server = startServer();
		// The client is reached through getInstance in every test, so conversations one test
		// creates (as the home test does) would still be listed in the next without this loop.
		for (Conversation c : RongIMClient.getInstance().getConversationList()) {
			RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId());
		}
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Starts the app as the launcher does: the screen LoadingAct opens. */
	private static Activity launch() {
		// setup runs LoadingAct through create, start and resume; the screen it leads to is
		// whatever next() returns.
		Robolectric.buildActivity(LoadingAct.class).setup();
		return next();
	}

	/** The activity the app starts next, once it does. */
	private Activity started() {
		// Polls until the shadow application holds a start intent; peeking leaves it queued so
		// next() can still take it.
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		return next();
	}

	private static String className(Activity a) {
		// Screens opened through the framework's generic activities carry the fragment's class
		// name in this extra, which tests compare with FrgX.class.getName().
		return a.getIntent().getStringExtra("className");
	}

	private static void click(View v) {
		// Advancing the looper clock 600 ms first keeps consecutive clicks at least 600 ms apart
		// in looper time; idle() then runs the work the click posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		v.performClick();
		idle();
	}

	private static void confirm() {
		// Presses the positive button of the most recently shown dialog, so it must follow the
		// click that opened that dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * Depth-first search for the first CheckedTextView whose text equals title; returns null when
	 * none matches, so callers that chain a call on the result fail with a NullPointerException.
	 */
	private static CheckedTextView tab(View v, String title) {
		if (v instanceof CheckedTextView && title.equals(((TextView) v).getText().toString())) {
			return (CheckedTextView) v;
		}
		// The instanceof test is in the loop condition, so a leaf view ends the loop at once and
		// the method returns null.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			CheckedTextView t = tab(((ViewGroup) v).getChildAt(i), title);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	private static ViewPager pager(View v) {
		// Once v itself is a ViewPager the loop does not run and the final line returns v;
		// otherwise the first pager found depth-first wins.
		for (int i = 0; !(v instanceof ViewPager) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ViewPager p = pager(((ViewGroup) v).getChildAt(i));
			if (p != null) {
				return p;
			}
		}
		return v instanceof ViewPager ? (ViewPager) v : null;
	}

	private static View dot(Activity home, String title) {
		// The badge dot is taken as the second child of the tab's parent, so this depends on the
		// home layout placing the dot right after the tab's text view.
		return ((ViewGroup) tab(home.getWindow().getDecorView(), title).getParent()).getChildAt(1);
	}

	private static Activity home() throws Exception {
		// The saved login lets open bring FrgHome up inside IndexAct directly, skipping the launch
		// screen.
		login("zhangsan", "123456");
		return open(FrgHome.class, IndexAct.class);
	}

	@Test
	public void startsAtLoginLogsInAndIsSentBackWhenLoggedInElsewhere() {
		Activity login = launch();
		FrgLogin l = screen(login);
		// The login screen shows exactly two texts, the app title and the login button, joined
		// with newlines.
		assertEquals("台州项目管理\n登录\n", texts(login.getWindow().getDecorView()));
		l.mEditText_name.setText("zhangsan");
		l.mEditText_password.setText("654321");
		click(l.clk_mButton_login);
		// A wrong password only shows the server's error toast; the stored login stays empty.
		waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", F.getUserJson("mModelUsreLogin"));

		l.mEditText_password.setText("123456");
		click(l.clk_mButton_login);
		// A correct password starts FrgHome and finishes the login activity; the user info, the
		// session cookie and the IM connection are set up for user id 2.
		Activity home = started();
		assertEquals(FrgHome.class.getName(), className(home));
		assertTrue(login.isFinishing());
		assertEquals("张三", F.json2Model(F.getUserJson("mModelUsreInfo"), ModelUsreInfo.class).model.EmpName);
		// The cookie carries the user id and the session id from the login reply; the rest of the
		// string is fixed.
		assertEquals("UID=2; ASP.NET_SessionId=" + F.mModelUsreLogin.SessionID + "; AgentID=; expires=Fri, 20-May-1983 16:00:00 GMT; path=/",
				com.landetia.F.cookie);
		assertEquals("token-2", RongIM.getInstance().getCurrentUserId());

		// A kick from the IM server sends the app back to the login screen with a toast and clears
		// the stored login.
		RongIMClient.getInstance().kickedOffline();
		Activity back = started();
		assertEquals(FrgLogin.class.getName(), className(back));
		assertEquals("异地登录", ShadowToast.getTextOfLatestToast());
		assertEquals("", F.getUserJson("mModelUsreLogin"));
	}

	@Test
	public void savedLoginSurvivesRestartUntilLogout() throws Exception {
		login("zhangsan", "123456");
		// With a login already stored, LoadingAct goes straight on to FrgHome.
		launch();
		Activity home = started();
		assertEquals(FrgHome.class.getName(), className(home));
		waitForText(home, "关于春节放假的通知");

		click(tab(home.getWindow().getDecorView(), "个人"));
		click(home.findViewById(R.id.clk_mLinearLayout_logout));
		confirm();
		// Logout opens login with FLAG_ACTIVITY_CLEAR_TOP so the screens above it are dropped, and
		// it disconnects the IM user.
		Intent out = shadowOf(app).getNextStartedActivity();
		assertEquals(FrgLogin.class.getName(), out.getStringExtra("className"));
		assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals("", F.getUserJson("mModelUsreLogin"));
		assertNull(RongIM.getInstance().getCurrentUserId());

		Activity again = launch();
		// After logout a relaunch stays on the login screen: one second of looper time passes and
		// nothing else is started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(screen(again) instanceof FrgLogin);
		assertNull(shadowOf(app).peekNextStartedActivity());
	}

	@Test
	public void newVersionWipesSavedLogin() throws Exception {
		login("zhangsan", "123456");
		// the marker an older version (11) left
		F.saveUserJson("11,false", "isNeedClear");
		// The stored marker names version 11 and the running build writes 12, so launch wipes the
		// saved login and user info and rewrites the marker.
		Activity again = launch();
		idle();
		assertTrue(screen(again) instanceof FrgLogin);
		assertNull(shadowOf(app).peekNextStartedActivity());
		assertNull(F.mModelUsreLogin);
		assertEquals("", F.getUserJson("mModelUsreInfo"));
		assertEquals("12,false", F.getUserJson("isNeedClear"));
	}

	@Test
	public void homeTabsTilesAndMessages() throws Exception {
		Activity home = home();
		View root = home.getWindow().getDecorView();
		String[] tabs = {"首页", "发现", "沟通", "通讯录", "个人"};
		// Tabs are visited in the order 1, 2, 3, 4, 0 so every click changes the selection; each
		// tab must end checked with the pager on the same index.
		for (int i : new int[]{1, 2, 3, 4, 0}) {
			click(tab(root, tabs[i]));
			assertTrue(tabs[i], tab(root, tabs[i]).isChecked());
			assertEquals(tabs[i], i, pager(root).getCurrentItem());
		}
		// Each entry is an R.id field name, the fragment's simple class name expected in
		// "className", and the expected "title" extra, where null means the intent carries no
		// title.
		String[][] tiles = {{"mRadioButton_1", "FrgXtxxList", null}, {"mRadioButton_2", "FrgXiangmutaolunList", null},
				{"mRadioButton_3", "FrgYoujianList", null}, {"mLinearLayout_zixun", "FrgTozhiguanli", "通知管理"},
				{"clk_mLinearLayout_xwgl", "FrgTozhiguanli", "新闻管理"}, {"clk_mLinearLayout_xmxx", "FrgXmxxList", null},
				{"clk_mLinearLayout_gchxx", "FrgGcxxList", null}, {"clk_mLinearLayout_wbgch", "FrgWbgcList", null},
				{"clk_mLinearLayout_shkht", "FrgSkhtList", null}, {"clk_mLinearLayout_fkht", "FrgFkhtList", null},
				{"clk_mLinearLayout_gkdw", "FrgGkdw", "顾客单位"}, {"clk_mLinearLayout_wbdw", "FrgGkdw", "外包单位"},
				{"clk_mLinearLayout_zbrw", "FrgWcBgList", "请假单"}, {"clk_mLinearLayout_ywrw", "FrgWcBgList", "出差申请"},
				{"clk_mLinearLayout_gwjd", "FrgGwjdList", "公务接待"}, {"clk_mLinearLayout_yc", "FrgYcList", null},
				{"clk_mLinearLayout_jhsh", "FrgXmsjjhsList", null}, {"clk_mLinearLayout_bg", "FrgBgsqList", null},
				{"clk_mLinearLayout_cb", "FrgCbdjList", null}, {"clk_mLinearLayout_pshjl", "FrgPsjlList", null},
				{"clk_mLinearLayout_shrpsh", "FrgSrosList", null}, {"clk_mLinearLayout_yzh", "FrgYyList", null},
				{"clk_mLinearLayout_jf", "FrgJfList", null}, {"clk_mLinearLayout_cljl", "FrgCarList", null},
				{"clk_mTextView_name", "FrgGerenZiliao", null}};
		for (String[] t : tiles) {
			// R.id is looked up by field name through reflection; a name missing from R.id throws
			// NoSuchFieldException and fails the test.
			click(home.findViewById(R.id.class.getField(t[0]).getInt(null)));
			// getNextStartedActivity takes the intent off the queue, so each tile is checked
			// against its own intent.
			Intent i = shadowOf(app).getNextStartedActivity();
			assertEquals(t[0], "com.dravera.taizhou.frg." + t[1], i.getStringExtra("className"));
			assertEquals(t[0], t[2], i.getStringExtra("title"));
		}
		click(home.findViewById(R.id.clk_mLinearLayout_sys));
		// The scan tile starts CaptureActivity by component, not through the className extra.
		assertEquals("com.dravera.taizhou.act.CaptureActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// 121: group conversations of groups the user is no longer in go
		RongIMClient.getInstance().getOrCreateConversation(Conversation.ConversationType.GROUP, "G_1201", "设计一所");
		RongIMClient.getInstance().getOrCreateConversation(Conversation.ConversationType.GROUP, "G_1203", "已解散的群");
		Frame.HANDLES.sentAll("FrgHome", 121, null);
		// Removal is awaited because it may finish after the message is handled; only G_1201 is
		// expected to remain.
		waitUntil(() -> RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, "G_1203") == null);
		assertEquals(1, RongIMClient.getInstance().getConversationList(Conversation.ConversationType.GROUP).size());
		// 4: the 沟通 dot follows the unread count
		RongIMClient.getInstance().getOrCreateConversation(Conversation.ConversationType.PRIVATE, "U_3", "李四").setUnreadMessageCount(2);
		// With two unread messages the dot must show; once the conversation is gone the same
		// message hides it again.
		Frame.HANDLES.sentAll("FrgHome", 4, null);
		idle();
		assertEquals(View.VISIBLE, dot(home, "沟通").getVisibility());
		RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "U_3");
		Frame.HANDLES.sentAll("FrgHome", 4, null);
		idle();
		assertEquals(View.GONE, dot(home, "沟通").getVisibility());
	}

	/**
	 * Adds n pending Flow rows (status 2) waiting on employee 2, the logged-in user. Ids are 1400
	 * plus the current row count, so each is distinct: with 10 rows stored, the first new one is
	 * 1410 and the next 1411.
	 */
	private void flows(String table, int n) {
		for (int i = 0; i < n; i++) {
			Map<String, Object> f = new LinkedHashMap<>();
			f.put("FlowID", 1400L + server.store().rows("Flow").size());
			f.put("FlowRefTable", table);
			f.put("FlowStatusID", 2L);
			f.put("FlowNodeEmpId", 2L);
			server.store().rows("Flow").add(f);
		}
	}

	@Test
	public void badgesAreCappedAndHidden() throws Exception {
		flows("OaStampUse", 150);
		flows("OaLeave", 1);
		flows("OaOfreceFlow", 2);
		Activity home = home();
		TextView stamp = home.findViewById(R.id.mTextView_count);
		waitUntil(() -> stamp.getVisibility() == View.VISIBLE);
		// 150 stamp-use flows are shown as "99"; count3 shows the single leave flow, count2 the
		// two flows of the third table, and count4, which has no flows, stays hidden.
		assertEquals("99", stamp.getText().toString());
		assertEquals("1", ((TextView) home.findViewById(R.id.mTextView_count3)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.mTextView_count4).getVisibility());
		assertEquals("2", ((TextView) home.findViewById(R.id.mTextView_count2)).getText().toString());

		// Dropping employee 2's flows and sending message 0 to FrgShouye makes it reload, and
		// badges with a zero count hide.
		server.store().rows("Flow").removeIf(f -> Long.valueOf(2).equals(f.get("FlowNodeEmpId")));
		Frame.HANDLES.sentAll("FrgShouye", 0, null);
		waitUntil(() -> stamp.getVisibility() == View.GONE);
		assertEquals(View.GONE, home.findViewById(R.id.mTextView_count3).getVisibility());
	}

	@Test
	public void updateCheckFindsNoneThenNewer() throws Exception {
		Activity home = home();
		click(tab(home.getWindow().getDecorView(), "个人"));
		click(home.findViewById(R.id.clk_mLinearLayout_update));
		waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(app).peekNextStartedActivity());

		// Raising the stored version code to 13, above the running 12, makes the second check
		// download update.apk (22 bytes from the server) and open it as an APK.
		server.store().row("AppVersions", 2).put("VersionsCode", 13L);
		click(home.findViewById(R.id.clk_mLinearLayout_update));
		waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(22, new File(home.getFilesDir(), "update.apk").length());
	}

	@Test
	public void personalJobsAndClearingTheCache() throws Exception {
		File image = new File(app.getCacheDir(), "imagecache/a.png");
		image.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(image)) {
			// 3000 bytes shows as 3000 / 1024 = 2.93KB; clearing after confirmation shows "0B" and
			// deletes the file.
			out.write(new byte[3000]);
		}
		Activity home = home();
		click(tab(home.getWindow().getDecorView(), "个人"));
		TextView size = home.findViewById(R.id.mTextView_size);
		assertEquals("2.93KB", size.getText().toString());
		click(home.findViewById(R.id.clk_mLinearLayout_clear));
		confirm();
		waitUntil(() -> "0B".equals(size.getText().toString()));
		assertTrue(!image.exists());

		click(home.findViewById(R.id.mLinearLayout_user));
		Intent profile = shadowOf(app).getNextStartedActivity();
		assertEquals(FrgGerenZiliao.class.getName(), profile.getStringExtra("className"));
		// The profile opens for id 2, the logged-in user.
		assertEquals(2, profile.getIntExtra("id", 0));
		click(home.findViewById(R.id.clk_mLinearLayout_xiazaiguanli));
		assertEquals(FrgWodeWenjian.class.getName(), shadowOf(app).getNextStartedActivity().getStringExtra("className"));
		click(home.findViewById(R.id.clk_mLinearLayout_guanyu));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("v1.2"));
		click(home.findViewById(R.id.clk_mLinearLayout_help));
		// Help opens FrgPtDetail, whose web view loads the help page under the configured base
		// URI.
		FrgPtDetail help = screen(next());
		assertEquals(BaseConfig.getUri() + "core/AppVersions/Help", shadowOf(help.mWebView).getLastLoadedUrl());

		try (FileOutputStream out = new FileOutputStream(image)) {
			out.write(new byte[3000]);
		}
		File data = new File(app.getCacheDir(), "data/reply.json");
		data.getParentFile().mkdirs();
		// A 1024-byte data file shows as 1.00KB beside the 2.93KB of images; clearing images
		// resets only the image row and deletes only the image file.
		try (FileOutputStream out = new FileOutputStream(data)) {
			out.write(new byte[1024]);
		}
		click(home.findViewById(R.id.clk_mLinearLayout_set));
		FrgSet set = screen(next());
		assertEquals("2.93KB", set.mTextView_image.getText().toString());
		assertEquals("1.00KB", set.mTextView_data.getText().toString());
		click(set.clk_mLinearLayout_image);
		confirm();
		waitUntil(() -> "0B".equals(set.mTextView_image.getText().toString()));
		assertTrue(!image.exists());
	}
}
