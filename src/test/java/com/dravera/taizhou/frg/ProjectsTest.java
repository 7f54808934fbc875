/*
 * Robolectric tests for projects, engineering items, notes, folders and files, progress,
 * outsourced projects, discussion groups and the staff picker. Each test starts its own ApiServer
 * and logs in as zhangsan. Screens are driven through clicks, dialogs and activity results handed
 * back to file pickers. The tests check the screen text, a web view's HTML, a Rong IM conversation
 * and the server's stored rows. The local click() adds a 600 ms clock advance before each text
 * click. The local row() looks up a stored row by a column value.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.TestApp;
import com.dravera.taizhou.server.ApiServer;
import com.dravera.taizhou.util.UtilFile;
import com.jone.SDCard.DataFile;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Projects, engineering items, their notes, files and progress, outsourced projects and discussion groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProjectsTest {

	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = startServer();
		login("zhangsan", "123456");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Clicks the nearest clickable view around the text, after the double-click guard's time. */
	private static void click(Activity a, String text) {
		// Advancing the main looper's clock keeps clicks in one test far enough apart.
		// TestApp.click must be named in full because this method hides the static import of the
		// same name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		TestApp.click(a, text);
	}

	private Map<String, Object> row(String table, String column, Object value) {
		// Scans the table's rows and returns the first whose column equals value, or null when
		// none does. value must not be null, since equals is called on it.
		return server.store().rows(table).stream().filter(r -> value.equals(r.get(column))).findFirst().orElse(null);
	}

	@Test
	public void projectsSearchedAndOpened() {
		Activity list = open(FrgXmxxList.class, TitleAct.class);
		waitForText(list, "台州湾110kV输变电工程");
		assertTrue(shown(list).contains("路桥10kV配网改造工程"));
		// The project list shows names without a phase suffix; the 工程信息 entry of the detail shows
		// names with one.
		assertFalse(shown(list).contains("(初步设计)"));
		bar(list).mImageView_right.performClick();
		Activity search = next();
		((EditText) search.findViewById(R.id.mTextView_key)).setText("台州湾");
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(list).contains("路桥10kV配网改造工程"));
		click(list, "台州湾110kV输变电工程");
		Activity detail = next();
		waitForText(detail, "TZGH-2017-01");
		assertTrue(shown(detail).contains("设计一所,经营部,"));
		// An attachment count of 1 shows that the detail has finished loading.
		waitUntil(() -> ((TextView) detail.findViewById(R.id.mTextView_count)).getText().toString().equals("1"));
		click(detail, "工程信息");
		waitForText(detail, "台州湾110kV输变电工程(施工图设计)");
	}

	@Test
	public void projectChoiceNarrowedToTheUsersRole() {
		Activity picker = open(FrgXmChoose.class, TitleAct.class);
		waitForText(picker, "椒江变电站扩建");
		assertTrue(shown(picker).contains("等级：220kV") && shown(picker).contains("接受部门：设计一所"));
		bar(picker).mImageView_right.performClick();
		Activity search = next();
		((Spinner) search.findViewById(R.id.mSpinner2)).setSelection(2, true);
		idle();
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(picker).contains("椒江变电站扩建") && shown(picker).contains("台州湾变电站电气一次"));
	}

	@Test
	public void seededProjectShowsPhaseVoltageDepartmentAndTheFileSizeServed() {
		Activity list = open(FrgXmxxList.class, TitleAct.class);
		waitForText(list, "温岭东部新区110kV配套工程");
		// Values missing from the seeded project must not be printed as the word null.
		assertFalse(shown(list).contains("null"));
		click(list, "温岭东部新区110kV配套工程");
		Activity detail = next();
		waitForText(detail, "TZ-2016-081");
		assertEquals("设计一所", ((TextView) detail.findViewById(R.id.mTextView_14)).getText().toString());
		Activity files = open(FrgFujianList.class, TitleAct.class, "id", "701", "refTable", F.refTable_Project);
		waitForText(files, "项目任务书.txt");
		click(files, "项目任务书.txt");
		// The size shown must equal the formatted byte length of the file the store holds for id
		// 701.
		waitForText(next(), "文件大小：" + UtilFile.FormetFileSize(server.store().file(701).length));
	}

	@Test
	public void projectAttachmentRowDoesNothingUntilTheDetailHasArrived() {
		Activity detail;
		// While this thread holds the store's monitor, the detail is expected not to have arrived,
		// so the attachment row must start no activity.
		synchronized (server.store()) {
			detail = open(FrgXmxxDetail.class, TitleAct.class, "id", "701");
			detail.findViewById(R.id.mLinearLayout_fj).performClick();
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		waitForText(detail, "XM2017-701");
		detail.findViewById(R.id.mLinearLayout_fj).performClick();
		// Once the detail has loaded, the same row opens the attachment list.
		assertTrue(screen(next()) instanceof FrgFujianList);
	}

	@Test
	public void engineeringItemsOfAProjectBrowsedAndOneOpened() {
		Activity project = open(FrgXmxxDetail.class, TitleAct.class, "id", "701");
		click(project, "工程信息");
		waitForText(project, "台州湾110kV输变电工程(初步设计)");
		click(project, "台州湾110kV输变电工程(初步设计)");
		Activity list = next();
		waitForText(list, "台州湾变电站电气一次");
		assertTrue(shown(list).contains("台州湾110kV送出线路"));
		// Only items under the clicked phase entry are listed, so an item from another entry stays
		// out.
		assertFalse(shown(list).contains("台州湾变电站土建施工图"));
		click(list, "台州湾变电站电气一次");
		Activity detail = next();
		waitForText(detail, "GC2017-721");
		assertTrue(shown(detail).contains("100MVA") && shown(detail).contains("主变及110kV配电装置设计"));
	}

	@Test
	public void engineeringNoteAddedWithRecipientAndAttachmentThenEdited() throws Exception {
		// The note list is opened for item 721 and task group 731; the new note must be stored
		// against group 731.
		Activity list = open(FrgGcjshList.class, TitleAct.class, "id", "721", "TaskGroupId", "731");
		waitForText(list, "电气一次设计交底");
		assertTrue(shown(list).contains("记事类型:工作记事"));
		bar(list).mImageView_right.performClick();
		Activity add = next();
		((EditText) add.findViewById(R.id.mEditText_title)).setText("二次接线复核");
		((EditText) add.findViewById(R.id.mEditText_nr)).setText("请复核保护屏接线。");
		// The name field is clicked directly rather than through click(), so the clock is advanced
		// here by hand.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		add.findViewById(R.id.mTextView_name).performClick();
		Activity picker = next();
		waitForText(picker, "李四");
		click(picker, "李四");
		bar(picker).mTextView_right.performClick();
		waitUntil(() -> ((TextView) add.findViewById(R.id.mTextView_name)).getText().toString().equals("李四"));
		add.findViewById(R.id.mLinearLayout_fj).performClick();
		Activity files = next();
		bar(files).mTextView_right.performClick();
		// The file picker is started for a result. The test answers it with a temp file wrapped in
		// a DataFile under the extra named data.
		Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
		File f = File.createTempFile("jiexian", ".txt");
		Files.write(f.toPath(), "接线图".getBytes("UTF-8"));
		shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", new DataFile(f)));
		waitUntil(() -> ((TextView) add.findViewById(R.id.mTextView_count)).getText().toString().equals("1"));
		bar(add).mTextView_right.performClick();
		waitForText(list, "二次接线复核");
		Map<String, Object> note = row("DesEvent", "EventTitle", "二次接线复核");
		Object id = note.get("Id");
		assertEquals("731", String.valueOf(note.get("EventRefId")));
		// Recipient 3 is 李四, the person picked above; the same id preselects 李四 in the picker test
		// at the end.
		assertEquals(3L, row("DesEventReceive", "EventId", id).get("AlertEmpId"));
		// The attachment is linked to the new note through AttachRefID.
		assertEquals(id, row("Attach", "AttachName", f.getName()).get("AttachRefID"));

		click(list, "二次接线复核");
		Activity detail = next();
		waitForText(detail, "附件(1个)");
		waitForText(detail, "李四");
		bar(detail).mImageView_right.performClick();
		Activity edit = next();
		waitUntil(() -> ((TextView) edit.findViewById(R.id.mTextView_name)).getText().toString().equals("李四"));
		((EditText) edit.findViewById(R.id.mEditText_nr)).setText("保护屏接线已复核。");
		bar(edit).mTextView_right.performClick();
		waitForText(detail, "保护屏接线已复核。");
		// The edit must change the stored content while keeping the recipient and the attachment.
		assertEquals("保护屏接线已复核。", note.get("EventContent"));
		assertEquals(3L, row("DesEventReceive", "EventId", id).get("AlertEmpId"));
		assertNotNull(row("Attach", "AttachName", f.getName()));
	}

	@Test
	public void engineeringFoldersBrowsedFolderCreatedFileUploadedAndDeleted() throws Exception {
		Activity list = open(FrgGcwjList.class, TitleAct.class, "TaskGroupId", "731");
		waitForText(list, "设计图纸");
		assertTrue(shown(list).contains("设计说明.txt"));
		click(list, "设计图纸");
		assertTrue(shown(list).contains("总平面布置图.txt") && !shown(list).contains("设计说明.txt"));
		// The back button returns from a folder to its parent, and idle() lets the list redraw.
		list.findViewById(R.id.backBtn).performClick();
		idle();
		assertTrue(shown(list).contains("设计说明.txt"));

		bar(list).mImageView_right.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("会议资料");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForText(list, "会议资料");
		Map<String, Object> folder = row("Attach", "AttachName", "会议资料");
		// A folder is stored as an Attach row with extension "." that refers to task group 731.
		assertEquals(".", folder.get("AttachExt"));
		assertEquals(731L, folder.get("AttachRefID"));

		click(list, "会议资料");
		// The second image button uploads a file into the folder now open.
		bar(list).mImageView_right2.performClick();
		Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
		File f = File.createTempFile("jiyao", ".txt");
		Files.write(f.toPath(), "会议纪要".getBytes("UTF-8"));
		shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", new DataFile(f)));
		waitForText(list, f.getName());
		// A finished upload leaves the progress dialog at 100.
		assertEquals(100, ((FrgGcwjList) screen(list)).mProgressDialog.getProgress());
		Map<String, Object> file = row("Attach", "AttachName", f.getName());
		// The uploaded file's parent is the new folder's AttachID, and its table is DesReceive.
		assertEquals(folder.get("AttachID"), file.get("AttachParentID"));
		assertEquals("DesReceive", file.get("AttachRefTable"));

		View v = find(list.getWindow().getDecorView(), f.getName());
		// Climbs from the name text to the first long-clickable ancestor, which is the row.
		while (!v.isLongClickable()) {
			v = (View) v.getParent();
		}
		v.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> !shown(list).contains(f.getName()));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(null, row("Attach", "AttachName", f.getName()));
	}

	@Test
	public void engineeringProgressShown() {
		Activity a = open(FrgGcjd.class, TitleAct.class, "projID", "721", "taskGroupId", "731");
		WebView web = (WebView) a.findViewById(R.id.mWebView);
		// The progress page is built as HTML and loaded with loadDataWithBaseURL; the test waits
		// until that call has happened.
		waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("初设评审") && html.contains("已完成") && html.contains("进行中"));
		// A stage that is not in this item's progress must not appear.
		assertFalse(html.contains("路径协议"));
		assertEquals("工程进度", bar(a).mTextView_title.getText().toString());
	}

	@Test
	public void outsourcedProjectsFilteredAndOpened() {
		Activity list = open(FrgWbgcList.class, TitleAct.class);
		waitForText(list, "外委项目名称：路桥配网测量外委");
		bar(list).mImageView_right.performClick();
		FrgSousuoWb search = screen(next());
		// a type ticked, then the picker left without OK: no type is chosen
		search.mSpinner.performClick();
		AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
		// The index of the type comes from the screen's own list of type names.
		shadowOf(types).clickOnItem(search.list_str.indexOf("勘测分包"));
		types.cancel();
		assertEquals("", search.mSpinner.getText().toString());
		search.mTextView_key.setText("台州湾变");
		bar(search.getActivity()).mTextView_right.performClick();
		waitUntil(() -> !shown(list).contains("外委项目名称：路桥配网测量外委") && shown(list).contains("台州湾变土建施工图外委"));
		// Outsourced rows are found by their label text together with the name.
		click(list, "外委项目名称：台州湾变土建施工图外委");
		Activity detail = next();
		waitForText(detail, "WW2017-771");
		String info = shown(detail);
		assertTrue(info.contains("台州宏远设计院") && info.contains("施工图") && info.contains("土建"));
		click(detail, "相关功能");
		click(detail, "项目讨论");
		Activity groups = next();
		waitForText(groups, "土建外委协调组");
	}

	@Test
	public void projectDiscussionGroupsOpened() {
		Activity list = open(FrgXmxxList.class, TitleAct.class);
		waitForText(list, "台州湾110kV输变电工程");
		View row = find(list.getWindow().getDecorView(), "台州湾110kV输变电工程");
		// Climbs from the project name until an ancestor holds the discussion button.
		while (row.findViewById(R.id.mImageButton_tl) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.mImageButton_tl).performClick();
		Activity groups = next();
		waitForText(groups, "台州湾项目讨论组");
		// Only the project's own groups are listed; a group of an engineering item is absent.
		assertFalse(shown(groups).contains("电气一次设计组"));
		click(groups, "台州湾项目讨论组");
		// Opening the group must leave a Rong IM group conversation with id G_781.
		assertNotNull(RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, "G_781"));
	}

	@Test
	public void pickerPreselectsAndRefusesAnEmptyChoice() {
		// The id extra is a comma-terminated list of preselected staff ids, here only 李四's id 3.
		Activity picker = open(FrgXzRenyuan.class, TitleAct.class, "id", "3,", "from", "FrgAddJsh");
		waitForText(picker, "李四");
		View li = find(picker.getWindow().getDecorView(), "李四");
		View zhang = find(picker.getWindow().getDecorView(), "张三");
		assertTrue(((CheckBox) ((View) li.getParent()).findViewById(R.id.mCheckBox)).isChecked());
		assertFalse(((CheckBox) ((View) zhang.getParent()).findViewById(R.id.mCheckBox)).isChecked());
		// Clicking 李四 clears the only tick, so OK must be refused with a toast and the picker
		// stays open.
		click(picker, "李四");
		bar(picker).mTextView_right.performClick();
		assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}
}
