/*
 * Robolectric tests for the mail screens: folder tabs, reading with attachments, search by keyword
 * and date range, composing, drafts, reply, forward, deletion and access limits, all run against
 * an in-process ApiServer. Each test starts the server and logs in as admin, and two tests log in
 * again as another user. The private helpers press buttons in the action sheets of the list, an
 * open mail and the compose screen through the latest dialog, and pick a recipient in the people
 * picker. They also set date pickers and find or count rows in the server store. closed must
 * follow each compose screen that sends, saves or deletes, because otherwise the finished screen
 * would keep reacting to later sheet messages.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.bar;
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
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dravera.taizhou.R;
import com.dravera.taizhou.TestApp;
import com.dravera.taizhou.item.YoujianList;
import com.dravera.taizhou.server.ApiServer;
import com.landetia.newMenu.DateDfSelectDialog;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Mail: folders, reading, searching, writing, drafts, replying, forwarding, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {

	/**
	 * Started anew for each test by start and stopped by stop. The assertions read its store()
	 * tables.
	 */
	private ApiServer server;

	@Before
	public void start() throws Exception {
		server = TestApp.startServer();
		TestApp.login("admin", "123456");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void readsEachFolderAndOpensAMailWithItsAttachment() {
		Activity a = inbox();
		FrgYoujianList f = screen(a);
		// Sent mail is absent from the inbox until the sent tab is chosen.
		assertFalse(texts(f.getView()).contains("周报汇总"));
		f.mTextView_fajian.performClick();
		waitForText(a, "周报汇总");
		f.mTextView_caogao.performClick();
		waitForText(a, "年度总结");
		f.mTextView_laji.performClick();
		waitForText(a, "车辆保养提醒");
		f.mTextView_shoujian.performClick();
		waitForText(a, "输变电项目设计进度");
		((YoujianList) row(f.mAbPullListView, "输变电项目设计进度")).mLinearLayout_content.performClick();
		Activity d = next();
		waitForText(d, "发信人：张三");
		FrgYoujianDetail fd = screen(d);
		// The attachment count is filled in after the mail loads, so the test polls for it.
		waitUntil(() -> "1".contentEquals(fd.mTextView_count.getText()));
		assertTrue(texts(fd.getView()).contains("收信人：管理员,李四\n发送时间：2016-12-05\n各位好："));
		// Opening the mail sets ReadFlag to 1 on read row 1.
		assertEquals(1L, server.store().row("OaMailRead", 1).get("ReadFlag"));
		fd.mLinearLayout_fj.performClick();
		waitForText(next(), "进度表.txt");
	}

	@Test
	public void searchesByKeywordAndByDates() {
		Activity a = inbox();
		FrgSousuoYj s = search(a);
		s.mTextView_key.setText("会议");
		bar(s.getActivity()).mTextView_right.performClick();
		waitUntil(() -> !texts(a.getWindow().getDecorView()).contains("输变电项目设计进度"));
		assertTrue(texts(a.getWindow().getDecorView()).contains("合同评审会议通知"));

		s = search(a);
		s.mTextView_1.performClick();
		pick(s.mDateSelectDialog, 2016, 12, 14);
		s.mTextView_2.performClick();
		pick(s.mDateSelectDialog2, 2016, 12, 31);
		assertEquals("2016-12-14", s.mTextView_1.getText().toString());
		bar(s.getActivity()).mTextView_right.performClick();
		waitForText(a, "设计变更说明");
		// The range from 2016-12-14 to 2016-12-31 brings in one mail and leaves out the one the
		// keyword search found.
		assertFalse(texts(a.getWindow().getDecorView()).contains("合同评审会议通知"));
	}

	@Test
	public void writesAndSendsAMailToAColleague() throws Exception {
		Activity a = inbox();
		FrgXieyoujian c = compose(a);
		recipient(c, "李四");
		c.mEditText_title.setText("图纸会审安排");
		c.mEditText_nr.setText("明天上午会审。");
		sheet(c, R.id.btn_1);
		closed(c);
		Map<String, Object> mail = mail("图纸会审安排");
		// MailReceiveEmpID holds the recipient's EmpID as a string, and exactly one OaMailRead row
		// references the new mail.
		assertEquals("3", mail.get("MailReceiveEmpID"));
		assertEquals(1, count("OaMailRead", "MailID", mail.get("Id")));
		((FrgYoujianList) screen(a)).mTextView_fajian.performClick();
		waitForText(a, "图纸会审安排");

		TestApp.login("lisi", "123456");
		// After logging in, the recipient finds the mail in the inbox.
		waitForText(inbox(), "图纸会审安排");
	}

	@Test
	public void savesADraftReopensItAndDeletesIt() {
		Activity a = inbox();
		FrgXieyoujian c = compose(a);
		c.mEditText_title.setText("项目周例会纪要");
		sheet(c, R.id.btn_1);
		// Sending without a recipient is refused by toast, while saving as a draft with btn_2
		// needs none and stores Flag 1.
		assertEquals("请选择收件人", ShadowToast.getTextOfLatestToast());
		sheet(c, R.id.btn_2);
		closed(c);
		assertEquals(1L, mail("项目周例会纪要").get("Flag"));

		FrgYoujianList f = screen(a);
		f.mTextView_caogao.performClick();
		waitForText(a, "项目周例会纪要");
		((YoujianList) row(f.mAbPullListView, "项目周例会纪要")).mLinearLayout_content.performClick();
		FrgXieyoujian d = screen(next());
		waitUntil(() -> "项目周例会纪要".contentEquals(d.mEditText_title.getText()));
		sheet(d, R.id.btn_3);
		closed(d);
		// btn_3 on a reopened draft removes it from the OaMail table, and the draft list follows.
		assertEquals(0, count("OaMail", "MailTitle", "项目周例会纪要"));
		waitUntil(() -> !texts(f.getView()).contains("项目周例会纪要"));
	}

	@Test
	public void repliesToAndForwardsAMail() {
		Activity d = open(FrgYoujianDetail.class, TitleAct.class, "id", "1", "type", 1);
		waitForText(d, "发信人：张三");
		FrgXieyoujian r = action(d, R.id.btn_1);
		waitUntil(() -> "回复：输变电项目设计进度".contentEquals(r.mEditText_title.getText()));
		// A reply prefills the title with the reply prefix and puts the original sender in the
		// recipients field.
		assertEquals("张三", r.mTextView_name.getText().toString());
		sheet(r, R.id.btn_1);
		closed(r);
		assertEquals(1, count("OaMailRead", "MailID", mail("回复：输变电项目设计进度").get("Id")));

		FrgXieyoujian w = action(d, R.id.btn_2);
		waitUntil(() -> "1".contentEquals(w.mTextView_count.getText()));
		recipient(w, "王五");
		sheet(w, R.id.btn_1);
		closed(w);
		Object id = mail("转发：输变电项目设计进度").get("Id");
		assertEquals(1, count("OaMailRead", "MailID", id));
		// A forward carries the attachment along, so the new mail gets its own Attach row.
		assertEquals(1, count("Attach", "AttachRefID", id));
	}

	/** Slides the mail row open as a finger does, so that its 删除 shows. */
	private static YoujianList slidOpen(YoujianList row) {
		long t = SystemClock.uptimeMillis();
		// Down at x 300, moves to 200 and then 0, and up at 0, all at y 10 and one timestamp: a
		// 300 px drag to the left.
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
			row.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
		}
		// The drag must leave the row's delete area visible on screen.
		assertTrue(row.mLinearLayout_delete.isShown());
		return row;
	}

	@Test
	public void deletesFromTheListAndFromTheOpenMail() {
		Activity a = inbox();
		FrgYoujianList f = screen(a);
		slidOpen((YoujianList) row(f.mAbPullListView, "合同评审会议通知")).mButton_delete.performClick();
		waitUntil(() -> !texts(f.getView()).contains("合同评审会议通知"));
		// Deleting from the inbox only flags the read row IsDeleted, and the mail then shows in
		// the trash tab.
		assertEquals(true, server.store().row("OaMailRead", 3).get("IsDeleted"));
		for (int i = 0; i < f.mAbPullListView.getChildCount(); i++) {
			if (f.mAbPullListView.getChildAt(i) instanceof YoujianList) {
				// After the delete, no other row may be left slid open.
				assertFalse(((YoujianList) f.mAbPullListView.getChildAt(i)).mLinearLayout_delete.isShown());
			}
		}
		f.mTextView_laji.performClick();
		waitForText(a, "合同评审会议通知");
		((YoujianList) row(f.mAbPullListView, "合同评审会议通知")).mButton_delete.performClick();
		waitUntil(() -> !texts(f.getView()).contains("合同评审会议通知"));
		// Deleting again from the trash removes the read row entirely.
		assertEquals(null, server.store().row("OaMailRead", 3));

		f.mTextView_shoujian.performClick();
		waitForText(a, "输变电项目设计进度");
		((YoujianList) row(f.mAbPullListView, "输变电项目设计进度")).mLinearLayout_content.performClick();
		Activity d = next();
		waitForText(d, "发信人：张三");
		bar(d).mImageView_right.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_3).performClick();
		waitUntil(d::isFinishing);
		waitUntil(() -> !texts(f.getView()).contains("输变电项目设计进度"));
		// Deleting from an open mail through btn_3 of its more sheet finishes that screen, drops
		// the row from the list and flags the read row.
		assertEquals(true, server.store().row("OaMailRead", 1).get("IsDeleted"));
	}

	@Test
	public void blindCopyHidesTheRecipientsAndOthersCannotOpenAMail() throws Exception {
		// Mail 6 shows its recipients masked.
		waitForText(open(FrgYoujianDetail.class, TitleAct.class, "id", "6", "type", 1), "收信人：******");
		TestApp.login("zhaoliu", "123456");
		open(FrgYoujianDetail.class, TitleAct.class, "id", "1", "type", 1);
		// Another user opening mail 1 gets the not-found toast instead of the mail.
		waitUntil(() -> "邮件不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
	}

	private Activity inbox() {
		Activity a = open(FrgYoujianList.class, TitleAct.class);
		waitForText(a, "输变电项目设计进度");
		return a;
	}

	/** "more" of the mail list, then 筛选. */
	private static FrgSousuoYj search(Activity list) {
		bar(list).mImageView_right.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		return screen(next());
	}

	/** "more" of the mail list, then 写邮件. */
	private static FrgXieyoujian compose(Activity list) {
		bar(list).mImageView_right.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
		return screen(next());
	}

	/** "more" of an open mail, then a button of its action sheet that opens the compose screen. */
	private static FrgXieyoujian action(Activity detail, int button) {
		bar(detail).mImageView_right.performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return screen(next());
	}

	/** A button of the compose screen's action sheet. */
	private static void sheet(FrgXieyoujian c, int button) {
		bar(c.getActivity()).mImageView_right.performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		// Lets the sheet's action run before the caller checks toasts or waits for the screen to
		// close.
		TestApp.idle();
	}

	/** Picks one person in the people picker opened from the recipients field. */
	private static void recipient(FrgXieyoujian c, String name) {
		c.mTextView_name.performClick();
		Activity p = next();
		waitForText(p, name);
		row(((FrgXzRenyuan) screen(p)).mAbPullListView, name).performClick();
		bar(p).mTextView_right.performClick();
		// The wait ends once the field holds exactly the picked name, so the picker must have
		// returned a single person.
		waitUntil(() -> name.contentEquals(c.mTextView_name.getText()));
	}

	/**
	 * Waits until the compose screen has closed itself, then unregisters it as its onDestroy would
	 * (nothing destroys a finished activity here); a live one would still get the sheet's messages.
	 */
	private static void closed(FrgXieyoujian c) {
		waitUntil(() -> c.getActivity().isFinishing());
		// Removing the screen from Frame.HANDLES keeps later sheet messages from reaching a screen
		// that has already finished.
		Frame.HANDLES.remove(c);
	}

	private static void pick(DateDfSelectDialog dialog, int year, int month, int day) {
		// Months are passed 1-based but DatePicker counts from 0, so month 12 becomes 11.
		dialog.mDatePicker.updateDate(year, month - 1, day);
		dialog.mButton_ok.performClick();
	}

	private Map<String, Object> mail(String title) {
		for (Map<String, Object> m : server.store().rows("OaMail")) {
			if (title.equals(m.get("MailTitle"))) {
				return m;
			}
		}
		// Fails the test when no OaMail row has the given title; otherwise the first match is
		// returned.
		throw new AssertionError("no mail " + title);
	}

	private int count(String table, String column, Object value) {
		int n = 0;
		for (Map<String, Object> r : server.store().rows(table)) {
			// Compares as strings so that stored ids and flags match whatever numeric type or
			// string they hold; a value of 5L matches a stored 5 or "5".
			n += String.valueOf(value).equals(String.valueOf(r.get(column))) ? 1 : 0;
		}
		return n;
	}
}
