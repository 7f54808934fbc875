/*
 * Robolectric tests for the notice and news lists, system messages and the project forum. Each
 * test gets its own ApiServer and logs in as zhangsan, then drives the screens with clicks and
 * typed text. The tests check both the text on screen and the rows the server has stored. Screens
 * opened from other screens are reached through next(), and the screen's fragment through
 * screen(). The server field is the only state the test methods share.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.bar;
import static com.dravera.taizhou.TestApp.login;
import static com.dravera.taizhou.TestApp.next;
import static com.dravera.taizhou.TestApp.open;
import static com.dravera.taizhou.TestApp.row;
import static com.dravera.taizhou.TestApp.screen;
import static com.dravera.taizhou.TestApp.texts;
import static com.dravera.taizhou.TestApp.waitForText;
import static com.dravera.taizhou.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.dravera.taizhou.TestApp;
import com.dravera.taizhou.item.DtdetailList;
import com.dravera.taizhou.item.XtxxList;
import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Notices and news, system messages, and the project discussion forum. */
@RunWith(RobolectricTestRunner.class)
public class NewsForumTest {

	private ApiServer server;

	@Before
	public void start() throws Exception {
		// The server is started before the login, so the login request has a server to reach;
		// stop() shuts it down after every test.
		server = TestApp.startServer();
		login("zhangsan", "123456");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void searchesAndReadsNoticesWithAttachmentAndNewsWithImage() {
		Activity a = open(FrgTozhiguanli.class, TitleAct.class, "title", "通知管理");
		waitForText(a, "安全生产检查通知");
		// The title bar's right image button opens the search screen, which the next line picks up
		// as the activity just started.
		bar(a).mImageView_right.performClick();
		FrgSousuoPub s = screen(next());
		s.mTextView_key.setText("春节");
		bar(s.getActivity()).mTextView_right.performClick();
		// The search is typed on the search screen, but the result is checked on the list activity
		// a: the key 春节 must drop the safety-check notice from that list.
		waitUntil(() -> !texts(a.getWindow().getDecorView()).contains("安全生产检查通知"));
		row(((FrgTozhiguanli) screen(a)).mAbPullListView, "关于春节放假的通知").performClick();
		Activity d = next();
		FrgXinwenDetail fd = screen(d);
		// Waiting for the attachment count to read 1 means the detail has loaded before its text
		// is checked.
		waitUntil(() -> "1".contentEquals(fd.mTextView_count.getText()));
		// One joined string checks the order of the fields: title, publisher, type, publish time,
		// then the body.
		assertTrue(texts(fd.getView()).contains("关于春节放假的通知\n发布人：管理员\n类型：1\n发布时间：2017-02-08 09:00:00\n2月15日至2月21日放假"));
		// Clicking the attachment row opens a file screen that must list the notice's attached
		// file.
		fd.mLinearLayout_fj.performClick();
		waitForText(next(), "放假安排.txt");

		// The same fragment class shows news instead of notices when its title extra is 新闻管理.
		Activity n = open(FrgTozhiguanli.class, TitleAct.class, "title", "新闻管理");
		waitForText(n, "公司新闻");
		row(((FrgTozhiguanli) screen(n)).mAbPullListView, "台州湾输变电工程通过初设评审").performClick();
		FrgXinwenDetail fn = screen(next());
		waitForText(fn.getActivity(), "本月初设评审顺利通过");
		assertTrue(texts(fn.getView()).contains("类型：公司新闻"));
		// The image counts as loaded only once a BitmapDrawable of width 4 is set, which is the
		// size of the image the server sends.
		waitUntil(() -> fn.mImageView.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) fn.mImageView.getDrawable()).getBitmap().getWidth() == 4);
	}

	@Test
	public void readsOwnSystemMessagesAndMarksThemRead() {
		Activity a = open(FrgXtxxList.class, TitleAct.class);
		waitForText(a, "请审批：张三的请假单");
		FrgXtxxList f = screen(a);
		// Only the user's own messages are listed, so the 会议提醒 message must be absent.
		assertFalse(texts(f.getView()).contains("会议提醒"));
		// A read message hides its new marker, while the unread one below shows it.
		assertEquals(View.GONE, ((XtxxList) row(f.mAbPullListView, "项目资料已更新").getTag()).mImageView_new.getVisibility());
		View unread = row(f.mAbPullListView, "请审批：张三的请假单");
		assertEquals(View.VISIBLE, ((XtxxList) unread.getTag()).mImageView_new.getVisibility());
		unread.performClick();
		Activity d = next();
		waitForText(d, "请假单待您审批。");
		assertTrue(texts(d.getWindow().getDecorView()).contains("自动发送：是     发送人：管理员\n发送日期：2017-02-12"));
		// Before the open, the stored read date of message 2 starts with 1900. Opening the message
		// must replace it, so the prefix check shows that the message was marked read.
		assertFalse(String.valueOf(server.store().row("Message", 2).get("MessReadDate")).startsWith("1900"));
	}

	@Test
	public void writesRepliesToAndDeletesAPost() {
		Activity p = posts();
		bar(p).mImageView_right.performClick();
		FrgFbdt w = screen(next());
		w.mEditText_title.setText("接地方案");
		w.mEditText_content.setText("建议采用铜覆钢接地网。");
		bar(w.getActivity()).mTextView_right.performClick();
		waitForText(p, "接地方案");
		// The test expects the post it just wrote at index 0 of the DesDiscuss rows.
		Map<String, Object> post = server.store().rows("DesDiscuss").get(0);
		assertEquals("接地方案", post.get("TalkTitle"));
		// The reference id and group id tie the new post to the project chosen in posts().
		assertEquals(1101L, post.get("TalkRefId"));
		assertEquals(6L, post.get("TalkGroupId"));

		row(((FrgGzdtList) screen(p)).mAbPullListView, "接地方案").performClick();
		Activity d = next();
		waitForText(d, "建议采用铜覆钢接地网。");
		bar(d).mTextView_right.performClick();
		FrgFbpl r = screen(next());
		r.mEditText.setText("同意，按此设计。");
		bar(r.getActivity()).mTextView_right.performClick();
		// Floor #1 is the first reply on the new post.
		waitForText(d, "楼层：#1");
		FrgDtdetailList fd = screen(d);
		waitForText(d, "回复：1");
		// The reply is linked to the post through TalkId, which equals the post's Id.
		assertEquals(post.get("Id"), server.store().rows("DesDiscussReply").get(0).get("TalkId"));

		((DtdetailList) row(fd.mAbPullListView, "同意，按此设计。").getTag()).mTextView_del.performClick();
		waitUntil(() -> !texts(fd.getView()).contains("楼层：#1"));
		// Deleting this reply leaves one DesDiscussReply row, the seeded reply on another post.
		assertEquals(1, server.store().rows("DesDiscussReply").size());
		// Deleting the post from its header closes the detail screen and removes the post from the
		// list behind it.
		fd.mDtdetailTop.mTextView_del.performClick();
		waitUntil(d::isFinishing);
		waitUntil(() -> !texts(p.getWindow().getDecorView()).contains("接地方案"));
		assertEquals(1, server.store().rows("DesDiscuss").size());
	}

	@Test
	public void refusesAnUntitledPostAndOffersNoDeleteOnOthersWriting() {
		Activity p = posts();
		bar(p).mImageView_right.performClick();
		FrgFbdt w = screen(next());
		w.mEditText_content.setText("没有标题的内容");
		bar(w.getActivity()).mTextView_right.performClick();
		// Idling runs the pending main-looper work, so the refusal toast exists before it is read.
		TestApp.idle();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		assertFalse(w.getActivity().isFinishing());
		// The untitled post is not saved, so only the seeded post stays stored.
		assertEquals(1, server.store().rows("DesDiscuss").size());

		row(((FrgGzdtList) screen(p)).mAbPullListView, "初设方案讨论").performClick();
		Activity d = next();
		waitForText(d, "同意，出线按四回预留。");
		FrgDtdetailList fd = screen(d);
		waitForText(d, "回复：1");
		// The list showed 1/5 for replies and reads; opening the detail must raise the stored
		// ReadCount from 5 to 6.
		waitUntil(() -> Long.valueOf(6).equals(server.store().row("DesDiscuss", 1).get("ReadCount")));
		// This post and its reply were written by someone else, so neither offers a delete.
		assertEquals(View.GONE, fd.mDtdetailTop.mTextView_del.getVisibility());
		assertEquals(View.GONE, ((DtdetailList) row(fd.mAbPullListView, "楼层：#1").getTag()).mTextView_del.getVisibility());
	}

	/** 项目讨论 → the first project's posts. */
	private static Activity posts() {
		Activity a = open(FrgXiangmutaolunList.class, TitleAct.class);
		waitForText(a, "台州湾110kV输变电工程");
		row(((FrgXiangmutaolunList) screen(a)).mAbPullListView, "台州湾110kV输变电工程").performClick();
		Activity p = next();
		// The 1/5 reply and read counts of the seeded post show that the project's post list has
		// loaded.
		waitForText(p, "回复/阅读：1/5");
		return p;
	}
}
