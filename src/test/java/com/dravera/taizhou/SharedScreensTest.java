/*
 * Robolectric tests that drive the shared screens against a fresh local API replacement: the
 * attachment list and detail with whole, resumed and failed downloads, the local file list, form
 * attachments and the FrgPubWeb form host. Each test starts a server in setUp and stops it in
 * tearDown. Each test logs in before it opens a screen, which supplies the session that downloads
 * and the WebView cookie rely on. The form tests read the served page, pull the endpoints out of
 * it by regex and post what its script would send. They then call the host's JavaScript interface
 * and leave through the title bar.
 */
package com.dravera.taizhou;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;

import com.dravera.taizhou.frg.FrgBgsqList;
import com.dravera.taizhou.frg.FrgBianjiLianxiren;
import com.dravera.taizhou.frg.FrgFujianDetail;
import com.dravera.taizhou.frg.FrgFujianList;
import com.dravera.taizhou.frg.FrgPubWeb;
import com.dravera.taizhou.frg.FrgWodeWenjian;
import com.dravera.taizhou.frg.FrgYcList;
import com.dravera.taizhou.model.ModelFile;
import com.dravera.taizhou.server.ApiServer;
import com.jone.SDCard.DataFile;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The shared screens: attachment list, download, my files, form attachments and the web form host. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

	/**
	 * The replacement for the current test; tests change its store's rows and files to set inputs
	 * and read them back to check what the screens saved.
	 */
	private ApiServer server;

	@Before
	public void setUp() {
		// startServer also resets Frame.HANDLES and the shared cookie, so no screen or session
		// from an earlier test receives this test's replies.
		server = startServer();
	}

	@After
	public void tearDown() {
		// Stopping here lets the next test start its own server and store.
		server.stop();
	}

	/** The page the replacement serves for the form, fetched with the cookie the WebView was given. */
	private static String page(String path) throws Exception {
		// The cookie is looked up for the base URI the server set, so this checks that the form
		// host handed the login's session to the WebView before the page is fetched with it.
		String cookie = CookieManager.getInstance().getCookie(BaseConfig.getUri());
		assertTrue(cookie, cookie.contains("ASP.NET_SessionId=" + F.mModelUsreLogin.SessionID));
		return post(path, "", cookie);
	}

	private static String pageVar(String page, String regex) {
		// Returns group 1 of the first match, and fails with the whole page as the message when
		// nothing matches; for example "SAVE='/web/a/save'" with the SAVE regex gives "a/save".
		Matcher m = Pattern.compile(regex).matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	/** Saving or acting in the page, then the user leaves through the title bar's back. */
	private static void savedAndLeft(FrgPubWeb web) {
		((FrgPubWeb.JsApp) shadowOf(web.mWebView).getJavascriptInterface("app")).saved();
		// saved() must come before back, since the list only reloads when the host has been told
		// the page saved.
		bar(web.getActivity()).mTextView_back.performClick();
		assertTrue(web.getActivity().isFinishing());
	}

	/** 李四 opens the attachments of project 801, as its screens do, once the rows are in. */
	private static Activity attachments() throws Exception {
		login("lisi", "123456");
		Activity list = open(FrgFujianList.class, TitleAct.class, "id", "801", "refTable", F.refTable_Project);
		// row() throws when the row is not yet laid out, so callers rely on this wait for the list
		// reply.
		waitForText(list, "站址照片.png");
		return list;
	}

	@Test
	public void attachmentDownloadsAndShowsInMyFiles() throws Exception {
		// Downloads need mounted external storage; the missing-storage test leaves it unset at
		// first and then removes it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity list = attachments();
		assertTrue(shown(list).contains("初步设计说明.txt"));
		row(list, "站址照片.png").performClick();
		Activity detail = next();
		FrgFujianDetail d = screen(detail);
		assertTrue(shown(detail), shown(detail).contains("上传人：张三") && shown(detail).contains("文件类型：png"));
		d.mTextView_xiazai.performClick();
		// The button reads 打开 only once the download has finished; waitUntil keeps idling the main
		// looper so its posts run.
		waitUntil(() -> "打开".equals(d.mTextView_xiazai.getText().toString()));
		// 502 is the store's file for this attachment, as the later putFile(502, …) calls show, so
		// the local copy must match it byte for byte.
		assertArrayEquals(server.store().file(502), Files.readAllBytes(d.f.toPath()));

		// The local file list shows what the detail screen downloaded; tapping a row starts
		// ACTION_VIEW with the file URI and a type taken from the extension.
		Activity mine = open(FrgWodeWenjian.class, TitleAct.class);
		row(mine, "站址照片.png").performClick();
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(d.f), view.getData());
		assertEquals("image/png", view.getType());
	}

	@Test
	public void attachmentOfAnySizeDownloadsWholeAndOnlyWholeCountsDone() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity list = attachments();
		File local = null;
		// The sizes sit around the 1024-byte block: one byte, exactly one block, one block plus
		// one, and four blocks plus 904.
		for (int size : new int[] {1, 1024, 1025, 5000}) {
			byte[] bytes = new byte[size];
			// Seeding with the size gives each round fixed bytes.
			new java.util.Random(size).nextBytes(bytes);
			server.store().putFile(502, bytes);
			if (local != null) {
				// Deleting the last round's file makes each round download from the start, not
				// resume or count as done.
				local.delete();
			}
			row(list, "站址照片.png").performClick();
			FrgFujianDetail d = screen(next());
			d.mTextView_xiazai.performClick();
			waitUntil(() -> "打开".equals(d.mTextView_xiazai.getText().toString()));
			assertArrayEquals(bytes, Files.readAllBytes(d.f.toPath()));
			local = d.f;
		}
		// Cutting the 5000-byte file to 4999 must make the screen offer 继续下载, not 打开, so a file
		// one byte short does not count as done.
		Files.write(local.toPath(), java.util.Arrays.copyOf(Files.readAllBytes(local.toPath()), 4999));
		row(list, "站址照片.png").performClick();
		assertEquals("继续下载", ((FrgFujianDetail) screen(next())).mTextView_xiazai.getText().toString());
	}

	@Test
	public void pausedThenResumedDownloadKeepsEveryByte() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity list = attachments();
		byte[] bytes = new byte[5000];
		new java.util.Random(5000).nextBytes(bytes);
		bytes[1024] = 7;
		server.store().putFile(502, bytes);
		// what a visit paused after the first block leaves: 1024 bytes and tiShi()'s record
		File local = new File(Environment.getExternalStorageDirectory(), "蓝星文件夹" + F.mModelUsreLogin.UserInfo.EmpID + "/站址照片.png");
		local.getParentFile().mkdirs();
		Files.write(local.toPath(), java.util.Arrays.copyOf(bytes, 1024));
		ModelFile record = new ModelFile();
		record.fileName = "站址照片.png";
		// The record says bytes 1024 to 4999 are still due, with an inclusive end: 5000 - 1 =
		// 4999.
		record.startPosition = 1024;
		record.endPosition = bytes.length - 1;
		F.addModelFile(record);
		row(list, "站址照片.png").performClick();
		FrgFujianDetail d = screen(next());
		assertEquals("继续下载", d.mTextView_xiazai.getText().toString());
		// a pause that arrives before the first block: the worker reads one block and stops
		d.isPause = true;
		d.mRunnable.run();
		// The resume must write the block the paused worker read exactly once, so the whole 5000
		// bytes match.
		d.mTextView_xiazai.performClick();
		waitUntil(() -> "打开".equals(d.mTextView_xiazai.getText().toString()));
		assertArrayEquals(bytes, Files.readAllBytes(d.f.toPath()));
	}

	@Test
	public void downloadTellsOfMissingStorageAndOfAnEmptyFile() throws Exception {
		Activity list = attachments();
		row(list, "站址照片.png").performClick();
		FrgFujianDetail d = screen(next());
		// Removing storage only after the detail is open puts the check on the download click.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		d.mTextView_xiazai.performClick();
		waitUntil(() -> "请先插入内存卡".equals(ShadowToast.getTextOfLatestToast()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A zero-byte attachment ends with the 已下载 toast.
		server.store().putFile(502, new byte[0]);
		row(list, "站址照片.png").performClick();
		((FrgFujianDetail) screen(next())).mTextView_xiazai.performClick();
		waitUntil(() -> "已下载".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void formAttachmentUploadsAndDeletes() throws Exception {
		login("wangwu", "123456");
		Activity edit = open(FrgBianjiLianxiren.class, TitleAct.class, "title", "新增联系人", "CustID", "1");
		// The attachment row of the contact form opens the attachment list; its right title button
		// starts a picker for a result.
		edit.findViewById(R.id.mLinearLayout_fj).performClick();
		Activity files = next();
		bar(files).mTextView_right.performClick();
		Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
		File f = File.createTempFile("接线图", ".txt");
		Files.write(f.toPath(), "110kV主接线".getBytes(StandardCharsets.UTF_8));
		// The picker's answer is fed back as a DataFile extra named data, which starts the upload.
		shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", new DataFile(f)));
		waitForText(files, f.getName());
		// The upload is the last Attach row, tied to the LinkMan table, with the stored bytes
		// equal to the picked file.
		Map<String, Object> a = server.store().rows("Attach").get(server.store().rows("Attach").size() - 1);
		assertEquals(f.getName(), a.get("AttachName"));
		assertEquals("LinkMan", a.get("AttachRefTable"));
		assertArrayEquals(Files.readAllBytes(f.toPath()), server.store().file((Long) a.get("AttachID")));
		// The form's count follows uploads and deletes: 1 here, 0 after the confirmed long press.
		waitUntil(() -> "1".equals(texts(edit.findViewById(R.id.mTextView_count)).trim()));

		row(files, f.getName()).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "0".equals(texts(edit.findViewById(R.id.mTextView_count)).trim()));
		assertFalse(shown(files).contains(f.getName()));
	}

	@Test
	public void newRecordFormSavesAndListReloads() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgYcList.class, TitleAct.class);
		waitForText(list, "现场勘察");
		bar(list).mImageView_right.performClick();
		// form() also checks that the WebView loaded the base URL plus this path.
		FrgPubWeb web = form("/Oa/OaCarMobile/add?a=");
		assertEquals("用车申请", bar(web.getActivity()).mTextView_title.getText().toString());
		String page = page("/Oa/OaCarMobile/add?a=");
		assertTrue(page, page.contains("name=\"UsePurpose\"") && page.contains("保存"));
		// what the page's save() sends
		String save = pageVar(page, "SAVE='/web/([^']+)'");
		post(save, "Id=0&UsePurpose=" + URLEncoder.encode("变电站验收", "UTF-8") + "&UsePlace=" + URLEncoder.encode("黄岩", "UTF-8"),
				com.landetia.F.cookie);
		savedAndLeft(web);
		waitForText(list, "变电站验收");
	}

	@Test
	public void existingRecordFormActsOnItsFlow() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgBgsqList.class, TitleAct.class);
		waitForText(list, "路桥110kV变电站扩建");
		row(list, "路桥110kV变电站扩建").performClick();
		FrgPubWeb web = form("/iso/IsoFormDesChangeMobile/edit?id=1");
		String page = page("/iso/IsoFormDesChangeMobile/edit?id=1");
		assertTrue(page, page.contains("value=\"主变基础加宽\"") && page.contains("轮到张三审批") && page.contains("提交"));
		// what the page's act('next') sends: the offered step, then the action
		JSONObject ref = new JSONObject(pageVar(page, "REF=(\\{[^}]*\\})"));
		String flow = pageVar(page, "FLOW='/web/([^']+)'");
		String form = "_refTable=" + ref.getString("_refTable") + "&_refID=1&_flowNodeID=" + ref.getString("_flowNodeID");
		// load_next answers with the steps on offer; the first one's node and chosen users feed
		// the next action.
		JSONObject step = new JSONObject(post(flow, form + "&_action=load_next", com.landetia.F.cookie)).getJSONArray("NextSteps").getJSONObject(0);
		String done = post(flow, form + "&_action=next&_nextNodeID=" + step.get("NodeID") + "&_nextEmpIDs=" + step.getString("ChoosedUsers"),
				com.landetia.F.cookie);
		assertTrue(done, new JSONObject(done).getBoolean("Result"));
		savedAndLeft(web);
		// The reloaded list shows the record's new flow state.
		waitForText(list, "轮到管理员审批");
	}

	@Test
	public void projectChoiceAnswersFormAndLeavingUnsavedKeepsList() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgBgsqList.class, TitleAct.class);
		waitForText(list, "路桥110kV变电站扩建");
		bar(list).mImageView_right.performClick();
		FrgPubWeb web = form("/iso/IsoFormDesChangeMobile/add?a=");
		String page = page("/iso/IsoFormDesChangeMobile/add?a=");
		assertTrue(page, page.contains("name=\"ProjName\" value=\"\"") && page.contains("app.chooseProject()"));
		// the page's 选择项目 opens the picker; the chosen row comes back to the page
		((FrgPubWeb.JsApp) shadowOf(web.mWebView).getJavascriptInterface("app")).chooseProject();
		Activity picker = next();
		waitForText(picker, "椒江变电站扩建");
		row(picker, "椒江变电站扩建").performClick();
		// Idling delivers the picker's result to the host, which closes the picker.
		idle();
		assertTrue(picker.isFinishing());
		// The chosen row reaches the page as a javascript: URL calling setProject with the row's
		// JSON.
		String js = shadowOf(web.mWebView).getLastLoadedUrl();
		assertTrue(js, js.startsWith("javascript:setProject(") && js.contains("\"Id\":2") && js.contains("椒江变电站扩建"));
		// Changing the store behind the list, then leaving without saved(), must not reload the
		// list, so the changed name stays off it.
		server.store().rows("IsoFormDesChange").get(0).put("ProjName", "别处改过");
		bar(web.getActivity()).mTextView_back.performClick();
		assertTrue(web.getActivity().isFinishing());
		idle();
		assertFalse(shown(list).contains("别处改过"));
	}
}
