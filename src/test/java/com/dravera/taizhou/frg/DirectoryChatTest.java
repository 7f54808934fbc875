/*
 * Robolectric tests drive the directory screen, its group tab, group creation, the chat tab and
 * the user's own profile against an in-process ApiServer. They check both the widgets and the rows
 * in the server's store. Before each test, start brings up a fresh server, logs in through the
 * shared TestApp helpers and empties the IM client's conversation list. The private helpers open
 * the directory once it has loaded, read the logged-in user's User row, write a picture file for
 * the image picker, choose it in the latest alert dialog, and advance the main looper clock.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravera.taizhou.R;
import com.dravera.taizhou.server.ApiServer;
import com.landetia.frg.FrgPubBianJi;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.BaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import io.rong.app.RongCloudEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

/** Directory, chat groups, the conversation list and profiles (issue 12), logged in as 李四 (EmpID 3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class DirectoryChatTest {

	/**
	 * Started anew for each test by start and stopped by stop. Its store() holds the tables the
	 * app reads and writes, and the assertions read those tables directly.
	 */
	private ApiServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
		login("lisi", "123456");
		// Removes every conversation the IM client holds, so the conversation and unread
		// assertions only see conversations made during the test itself.
		for (Conversation c : RongIMClient.getInstance().getConversationList()) {
			RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId());
		}
	}

	@After
	public void stop() {
		server.stop();
	}

	private static FrgTxl txl() {
		// open starts the fragment in a NoTitleAct and screen returns that fragment. Waiting for
		// the entry listed last under Z means the employee list has been drawn.
		FrgTxl t = screen(open(FrgTxl.class, NoTitleAct.class));
		waitForText(t.getActivity(), "赵六");
		return t;
	}

	private Map<String, Object> me() {
		// Row 3 of the User table is the logged-in user (EmpID 3), so edits made through the
		// profile screens can be read back from it.
		return server.store().row("User", 3);
	}

	private static void pickPicture() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// mkdirs comes first because FileOutputStream throws if the pictures directory does not
		// exist yet.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "tx.png"))) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void choosePicture() {
		// Clicks the first item of the most recent alert dialog. The avatar and portrait flows
		// show this dialog when their image is tapped.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	private static void later() {
		// Moves the main looper clock 600 ms ahead and runs what falls due. The tests call it
		// between two presses of the same confirm button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void browsesDirectoryByPersonAndDepartmentAndFilters() {
		FrgTxl t = txl();
		// In person mode each employee sits under the letter heading of the name, followed by the
		// department. The exact joined text pins both the order and the grouping.
		assertEquals("G\n管理员\n综合办公室\nL\n李四\n设计一所\nW\n王五\n经营部\nZ\n张三\n设计一所\n赵六\n综合办公室\n", texts(t.mAbPullListView));
		// the A-Z bar: touching Z shows the letter, message 1 (page scrolled) hides it
		long now = SystemClock.uptimeMillis();
		// Touching 2 px above the bottom edge of the side bar lands on its last letter, Z.
		t.mSideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, t.mSideBar.getHeight() - 2, 0));
		assertEquals("Z", t.dialog.getText().toString());
		assertEquals(View.VISIBLE, t.dialog.getVisibility());
		Frame.HANDLES.sentAll("FrgTxl", 1, null);
		// Lets the handler run the message before the visibility check.
		idle();
		assertEquals(View.GONE, t.dialog.getVisibility());

		t.mEditText_sousuo.setText("张");
		idle();
		assertEquals("张三\n设计一所\n", texts(t.mAbPullListView_sousuo));
		t.mEditText_sousuo.setText("Z");
		// Typing the letter Z matches both employees under the Z heading, so the search covers the
		// letter index as well as the Chinese name.
		idle();
		assertEquals("张三\n设计一所\n赵六\n综合办公室\n", texts(t.mAbPullListView_sousuo));
		t.mEditText_sousuo.setText("");
		// Clearing the text hides the search list at once, with no idle needed.
		assertEquals(View.GONE, t.mAbPullListView_sousuo.getVisibility());

		t.mRadioButton_2.performClick();
		idle();
		// Department mode lists each department followed by its employees, each with a title.
		assertEquals("经营部\n王五\n经营主管\n设计一所\n李四\n设计师\n张三\n项目经理\n综合办公室\n管理员\n系统管理员\n赵六\n驾驶员\n",
				texts(t.mAbPullListView));
	}

	@Test
	public void opensColleagueProfileAndStartsPrivateChat() {
		FrgTxl t = txl();
		row(t.mAbPullListView, "张三").performClick();
		// next() returns the activity the row click started, and screen returns its fragment.
		FrgGerenZiliao p = screen(next());
		waitForText(p.getActivity(), "项目经理");
		assertTrue(texts(p.getView()).contains("张三\n部门\n设计一所\n职称\n项目经理\n手机号\n13800000002\n备注\n主持输变电项目设计\n发消息"));
		p.mLinearLayout_fs.performClick();
		// The send-message row opens a PRIVATE conversation whose target id is U_ plus the EmpID,
		// titled with the colleague's name.
		assertEquals("张三", RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "U_2").getConversationTitle());
	}

	@Test
	public void browsesMyGroupsAndOpensOne() {
		FrgTxl t = txl();
		t.mRadioButton_3.performClick();
		waitForText(t.getActivity(), "全体员工");
		String s = texts(t.mAbPullListView_qunzu);
		assertTrue(s, s.contains("台州湾项目讨论组") && s.contains("电气一次设计组") && s.contains("设计一所\n所内日常沟通"));
		// Two stored groups must be absent from the group tab.
		assertTrue(s, !s.contains("土建外委协调组") && !s.contains("已解散的群"));
		row(t.mAbPullListView_qunzu, "全体员工").performClick();
		// Tapping a group opens a GROUP conversation whose target id is G_ plus the group id,
		// titled with the group name.
		assertEquals("全体员工", RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, "G_1202").getConversationTitle());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void createsGroupWithMembersAndPortrait() throws Exception {
		pickPicture();
		FrgTxl t = txl();
		t.clk_mImageView_more.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
		FrgCreateQun c = screen(next());
		c.mTextView_ok.performClick();
		// Validation checks the name first, then the members, and reports each failure by toast.
		assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
		c.mEditText_name.setText("通信专业群");
		later();
		c.mTextView_ok.performClick();
		assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());

		c.mTextView_renyuan.performClick();
		FrgXzRenyuan x = screen(next());
		waitForText(x.getActivity(), "王五");
		row(x.mAbPullListView, "张三").performClick();
		row(x.mAbPullListView, "王五").performClick();
		bar(x.getActivity()).mTextView_right.performClick();
		idle();
		// Picked people come back as their names, joined by a comma in the order they were tapped.
		assertEquals("张三,王五", c.mTextView_renyuan.getText().toString());

		c.mMImageView.performClick();
		choosePicture();
		// The submit waits until HeadImage is filled from the chosen picture. The stored group
		// must carry that same value.
		waitUntil(() -> !c.HeadImage.isEmpty());
		later();
		c.mTextView_ok.performClick();
		waitUntil(() -> c.getActivity().isFinishing());
		Map<String, Object> g = server.store().rows("RongYun").get(0);
		assertEquals("通信专业群", g.get("GroupName"));
		// The creator's EmpID comes first, followed by the picked people in pick order: 3, then 2
		// and 4.
		assertEquals("3,2,4", g.get("Members"));
		assertEquals(c.HeadImage, g.get("HeadImage"));
		t.mRadioButton_3.performClick();
		waitForText(t.getActivity(), "通信专业群");
	}

	@Test
	public void chatTabShowsIncomingConversationsWithNamesFromInfoProviders() throws Exception {
		// Registers the info providers that the conversation list uses to turn target ids into
		// names.
		RongCloudEvent.init();
		Activity home = open(FrgHome.class, IndexAct.class);
		click(home, "沟通");
		RongIMClient.getInstance().receiveMessage(Message.obtain("U_2", Conversation.ConversationType.PRIVATE,
				RichContentMessage.obtain("图纸已更新", "http://127.0.0.1/t")));
		RongIMClient.getInstance().receiveMessage(Message.obtain("G_1202", Conversation.ConversationType.GROUP,
				RichContentMessage.obtain("本周例会", "http://127.0.0.1/m")));
		// FrgHome fetches the info the providers ask for (110 / 120); the list redraws with the names
		waitForText(home, "全体员工\n[图文] 本周例会\n1\n张三\n[图文] 图纸已更新\n1\n");
		assertEquals(BaseConfig.getUri() + "Core/RongYun/ShowGroupImage?path=0", RongIM.getInstance().getGroupInfoFromCache("G_1202").getPortraitUri().toString());
		click(home, "[图文] 图纸已更新");
		// Opening the private conversation clears its unread count right away. The list badge goes
		// later, hence the wait below.
		assertEquals(0, RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE));
		waitUntil(() -> !shown(home).contains("[图文] 图纸已更新\n1\n"));
	}

	@Test
	public void editsOwnPhoneAndRemark() {
		FrgTxl t = txl();
		FrgGerenZiliao p;
		// Clicks made while this block holds the store's lock fall before the profile has loaded,
		// as the comment inside the block states.
		synchronized (server.store()) {
			t.clk_mTextView_name.performClick();
			p = screen(next());
			// tapped before the profile has arrived: nothing to edit yet
			Object loading = ShadowAlertDialog.getLatestAlertDialog();
			p.mEditText_phone.performClick();
			p.mEditText_remark.performClick();
			p.mMImageView.performClick();
			// None of the three taps may start an activity or open a dialog beyond the one already
			// showing.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			assertEquals(loading, ShadowAlertDialog.getLatestAlertDialog());
		}
		waitForText(p.getActivity(), "设计师");
		// On the user's own profile the send-message row is hidden.
		assertEquals(View.GONE, p.mLinearLayout_fs.getVisibility());

		p.mEditText_phone.performClick();
		FrgPubBianJi e = screen(next());
		e.mEditText_content.setText("1391234");
		bar(e.getActivity()).mTextView_right.performClick();
		idle();
		// A 7-digit number fails the phone format check, so the toast shows and neither the store
		// nor the field changes.
		assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
		assertEquals("13800000003", me().get("EmpTel"));
		assertEquals("13800000003", p.mEditText_phone.getText().toString());

		p.mEditText_phone.performClick();
		e = screen(next());
		// The editor opens prefilled with the value that was last saved.
		assertEquals("13800000003", e.mEditText_content.getText().toString());
		e.mEditText_content.setText("13912345678");
		bar(e.getActivity()).mTextView_right.performClick();
		waitUntil(() -> "13912345678".equals(me().get("EmpTel")));
		assertEquals("13912345678", p.mEditText_phone.getText().toString());

		p.mEditText_remark.performClick();
		e = screen(next());
		e.mEditText_content.setText("负责通信设计");
		bar(e.getActivity()).mTextView_right.performClick();
		waitUntil(() -> "负责通信设计".equals(me().get("EmpNote")));
		// Saving the remark leaves the phone saved earlier untouched.
		assertEquals("13912345678", me().get("EmpTel"));
		assertEquals("负责通信设计", p.mEditText_remark.getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void changesOwnAvatar() throws Exception {
		pickPicture();
		FrgTxl t = txl();
		t.clk_mMImageView_touxiang.performClick();
		FrgGerenZiliao p = screen(next());
		waitForText(p.getActivity(), "设计师");
		p.mMImageView.performClick();
		choosePicture();
		waitUntil(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
		String head = (String) me().get("EmpHead");
		assertTrue(head, head.startsWith("User/"));
		// Removing every non-digit from EmpHead leaves the numeric id, and the store must hold a
		// file under it.
		assertNotNull(server.store().file(Long.parseLong(head.replaceAll("\\D", ""))));
		// the profile reloads, the headers (200) and the directory (2) follow
		waitUntil(() -> head.equals(com.landetia.F.mModelUsreInfo.model.EmpHead));
		waitUntil(() -> t.mBaseEmployeeBeans_data.stream().anyMatch(r -> r.EmpID == 3 && head.equals(r.EmpHead)));
		// After the reload, the fragment's list and the static FrgTxl.mBaseEmployeeBeans end up
		// the same size.
		assertEquals(t.mBaseEmployeeBeans_data.size(), FrgTxl.mBaseEmployeeBeans.size());
		// The IM user info cached for U_3 carries the new head path as its path query parameter.
		assertEquals(head, RongIM.getInstance().getUserInfoFromCache("U_3").getPortraitUri().getQueryParameter("path"));
	}
}
