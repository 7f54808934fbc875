/*
 * Robolectric tests cover the pending-work screen, the ISO form lists, native approval actions
 * with their progress, and push notifications, all run against an in-process ApiServer. Results
 * are checked through the widgets and the store rows. setUp starts the server and logs in, and
 * several tests log in again as another user partway through. opensForm takes the activity the
 * last click started and checks the URL its web view loaded. pendingProject fetches the single
 * pending project the way the pending list does, so the detail screen receives an identical item.
 * flowDialog presses an approval button and returns the dialog it opens.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Pending work, the ISO form lists, native approval and its progress, against the web API replacement. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

	/**
	 * Started anew for each test by setUp and stopped by tearDown. Assertions read and seed its
	 * store() tables directly.
	 */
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

	private static void opensForm(String urlEnd) {
		// next() takes the started activity from the started-activity queue, so the caller must
		// have triggered exactly the navigation being checked.
		FrgPubWeb web = screen(next());
		String url = shadowOf(web.mWebView).getLastLoadedUrl();
		// Only the end of the URL is compared, so the base URI from the configuration does not
		// affect the check.
		assertTrue(url, url.endsWith(urlEnd));
	}

	private Map<String, Object> flow(long id) {
		return server.store().row("Flow", id);
	}

	/** The pending project item as the pending list hands it on. */
	private static ModelXmBdList.RowsBean pendingProject() throws Exception {
		// Posts the same query the pending list sends, authenticated with the cookie from the last
		// login. Exactly one row must come back.
		String json = post("core/PubFlow/GetToDoList", "statusID=1&modular=1&page=1&rows=10", com.landetia.F.cookie);
		List<ModelXmBdList.RowsBean> rows = F.json2Model(json, ModelXmBdList.class).rows;
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	private static Dialog flowDialog(Activity detail, int button) {
		detail.findViewById(button).performClick();
		// Lets the dialog build and show before getLatestDialog picks it up.
		idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void taskRemindersInFourStates() {
		Activity list = open(FrgFaxian.class, NoTitleAct.class);
		((RadioButton) list.findViewById(R.id.mRadioButton_1)).setChecked(true);
		waitForText(list, "温岭东部新区110kV配套工程>初步设计>电气一次");
		assertTrue(shown(list).contains("状态：已安排     负责人：张三"));
		// The dot is polled on its own, apart from the row text, because it may show after the
		// rows do.
		waitUntil(() -> list.findViewById(R.id.mImageView_dot_1).getVisibility() == View.VISIBLE);
		assertFalse(shown(list).contains("通信"));
		list.findViewById(R.id.mTextView_fajian).performClick();
		// Each tab switch waits for text found only in that tab's list.
		waitForText(list, "实际完成：2016-11-28     操作：设计");
		list.findViewById(R.id.mTextView_caogao).performClick();
		waitForText(list, "椒江220kV输变电工程>施工图>电气二次");
		assertTrue(shown(list).contains("状态：已回退"));
		list.findViewById(R.id.mTextView_laji).performClick();
		waitForText(list, "状态：未安排     负责人：张三");
	}

	@Test
	public void designPlanListSearchedAndOpened() {
		Activity list = open(FrgXmsjjhsList.class, TitleAct.class);
		waitForText(list, "椒江220kV输变电工程");
		assertTrue(shown(list).contains("登记时间：2016-12-05     流程进度：轮到管理员审批"));
		search(list, "黄岩", "椒江220kV输变电工程", "黄岩配网改造工程");
		row(list, "黄岩配网改造工程").performClick();
		opensForm("/iso/IsoTaskNotifyMobile/edit?id=3");
	}

	@Test
	public void designChangeDeletedOnlyWhenFlowAndPermissionAllow() {
		Activity list = open(FrgBgsqList.class, TitleAct.class);
		waitForText(list, "电缆沟");
		assertTrue(shown(list).contains("工程部位：主变基础     变更原因：2016-12-06复勘发现软土层"));
		// another's request in approval: no delete
		assertFalse(longPressDelete(list, "路桥110kV变电站扩建"));
		assertTrue(longPressDelete(list, "椒江220kV输变电工程"));
		waitUntil(() -> !shown(list).contains("椒江220kV输变电工程"));
		// A delete removes the row from both the screen and the IsoFormDesChange table.
		assertNull(server.store().row("IsoFormDesChange", 2));
	}

	@Test
	public void publicationListOpensAddAndEditForms() {
		Activity list = open(FrgCbdjList.class, TitleAct.class);
		waitForText(list, "申请人：王五     申请日期：2016-11-25");
		assertFalse(longPressDelete(list, "黄岩配网改造工程"));
		row(list, "黄岩配网改造工程").performClick();
		opensForm("/iso/IsoFormProjectPublishMobile/edit?id=2");
		bar(list).mImageView_right.performClick();
		// A row click opens the edit form with that row's id, while the bar's right icon opens the
		// add form.
		opensForm("/iso/IsoFormProjectPublishMobile/add?a=");
	}

	@Test
	public void newPublicationDatedInTheFormOfTheListedOnes() throws Exception {
		Activity list = open(FrgCbdjList.class, TitleAct.class);
		waitForText(list, "申请日期：2016-11-25");
		bar(list).mImageView_right.performClick();
		FrgPubWeb web = screen(next());
		// Saves the record by posting to the server directly, then tells the page's JS interface
		// that a save happened.
		post("iso/IsoFormProjectPublish/save", "FormID=0&ProjName=三门核电送出工程", com.landetia.F.cookie);
		((FrgPubWeb.JsApp) shadowOf(web.mWebView).getJavascriptInterface("app")).saved();
		bar(web.getActivity()).mTextView_back.performClick();
		// The new row is dated today as yyyy-MM-dd, the format LocalDate.toString produces and the
		// listed dates use, for example 2016-11-25.
		waitForText(list, "申请人：张三     申请日期：" + LocalDate.now() + "\n");
	}

	@Test
	public void reviewRecordsFollowTheUsersRights() throws Exception {
		Activity list = open(FrgPsjlList.class, TitleAct.class);
		waitForText(list, "主持人：王五    地点：三楼会议室");
		// edit only: no add, no search, and not even the own record may go
		assertEquals(View.GONE, bar(list).mImageView_right.getVisibility());
		assertEquals(View.GONE, bar(list).mImageView_right2.getVisibility());
		assertFalse(longPressDelete(list, "椒江220kV输变电工程"));
		row(list, "三门核电送出工程").performClick();
		opensForm("/iso/IsoFormDesOutPutReviewMobile/edit?id=1");

		// After logging in as admin, the same record can be deleted and its row leaves the store.
		login("admin", "123456");
		Activity all = open(FrgPsjlList.class, TitleAct.class);
		waitForText(all, "椒江220kV输变电工程");
		assertTrue(longPressDelete(all, "椒江220kV输变电工程"));
		waitUntil(() -> server.store().row("IsoFormDesOutPutReview", 2) == null);
	}

	@Test
	public void inputReviewListSearchedByKeys() {
		Activity list = open(FrgSrosList.class, TitleAct.class);
		waitForText(list, "承担部门：设计一所    登记人：李四");
		row(list, "温岭东部新区110kV配套工程").performClick();
		opensForm("/iso/IsoFormDesInputReviewMobile/edit?id=1");
		search(list, "不存在的项目", "温岭东部新区110kV配套工程", "");
	}

	@Test
	public void deliveryDeletedThroughItsOwnPath() {
		Activity list = open(FrgJfList.class, TitleAct.class);
		waitForText(list, "申请人：李四");
		assertFalse(longPressDelete(list, "椒江220kV输变电工程"));
		// Of the two listed records only one offers a delete, and its row then leaves the list and
		// the IsoFormProjectDeliver table.
		assertTrue(longPressDelete(list, "黄岩配网改造工程"));
		waitUntil(() -> !shown(list).contains("黄岩配网改造工程"));
		assertNull(server.store().row("IsoFormProjectDeliver", 1));
	}

	@Test
	public void pendingProjectSubmittedToTheNextStep() throws Exception {
		Activity detail = open(FrgXmxxDetail.class, TitleAct.class, "item", pendingProject());
		waitForText(detail, "温岭东部新区110kV配套工程");
		// The bottom action bar shows only after the flow state has loaded, so the button list is
		// read afterwards.
		waitUntil(() -> detail.findViewById(R.id.mLinearLayout_bottom).getVisibility() == View.VISIBLE);
		assertTrue(shown(detail).contains("提交\n退回\n移交\n否决\n结束\n换人"));
		Dialog dialog = flowDialog(detail, R.id.mTextView_tijiao);
		RadioGroup users = dialog.findViewById(R.id.mRadioGroup_user);
		// With a single candidate handler, the dialog checks that one itself.
		waitUntil(() -> users.getChildCount() == 1 && ((RadioButton) users.getChildAt(0)).isChecked());
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("经营部审核\n处理人\n王五"));
		((EditText) dialog.findViewById(R.id.mEditText_note)).setText("同意立项");
		dialog.findViewById(R.id.btn_ok).performClick();
		waitUntil(() -> "经营部审核".equals(flow(3).get("FlowNodeName")));
		waitUntil(() -> ShadowToast.showedToast("处理成功"));
		// The detail screen closes itself after a successful submit.
		assertTrue(detail.isFinishing());
		assertEquals(4L, flow(3).get("FlowNodeEmpId"));
		// The node's handler becomes EmpID 4, and FlowTurnedEmpIDs lists the handlers so far as
		// comma-separated ids.
		assertEquals("3,2", flow(3).get("FlowTurnedEmpIDs"));
		assertEquals("轮到王五审批", server.store().row("Project", 801).get("FlowStatusName"));
		List<Map<String, Object>> exe = server.store().rows("FlowExe");
		// The newest FlowExe row holds the note typed in the dialog.
		assertEquals("同意立项", exe.get(exe.size() - 1).get("ExeNote"));
	}

	@Test
	public void sendingBackNeedsANoteAndHandsTheItemToTheCreator() throws Exception {
		ModelXmBdList.RowsBean item = pendingProject();
		Activity detail = open(FrgXmxxDetail.class, TitleAct.class, "item", item);
		waitUntil(() -> detail.findViewById(R.id.mLinearLayout_bottom).getVisibility() == View.VISIBLE);
		Dialog dialog = flowDialog(detail, R.id.mTextView_back);
		RadioGroup steps = dialog.findViewById(R.id.mRadioGroup_step);
		waitUntil(() -> steps.getChildCount() == 1);
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("项目登记\n处理人\n李四"));
		dialog.findViewById(R.id.btn_ok).performClick();
		idle();
		assertEquals("请填写处理意见", ShadowToast.getTextOfLatestToast());
		// An empty note is refused by toast, and the flow stays with its current handler, EmpID 2.
		assertEquals(2L, flow(3).get("FlowNodeEmpId"));
		((EditText) dialog.findViewById(R.id.mEditText_note)).setText("缺少可研批复");
		// Moves the clock 600 ms before the second press of the same confirm button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		dialog.findViewById(R.id.btn_ok).performClick();
		waitUntil(() -> "退回到发起人".equals(flow(3).get("FlowStatusName")));
		// Sending back puts the node in the hands of EmpID 3, the person who created the item.
		assertEquals(3L, flow(3).get("FlowNodeEmpId"));

		// the item is no longer the user's: a second try is refused and stores nothing
		int actions = server.store().rows("FlowExe").size();
		Activity again = open(FrgXmxxDetail.class, TitleAct.class, "item", item);
		// Reopened, the screen hides the submit button and drops the change-handler action.
		waitUntil(() -> again.findViewById(R.id.mTextView_tijiao).getVisibility() == View.GONE);
		assertFalse(shown(again).contains("换人"));
		String reply = post(F.METHOD_FLOWWIDGET, "_refID=801&_refTable=Project&_flowNodeID=1&_action=next&_nextNodeID=2&_nextEmpIDs=2",
				com.landetia.F.cookie);
		// A next action posted by hand for a step the user no longer holds is refused by the
		// server.
		assertTrue(reply, reply.contains("当前步骤不由您办理"));
		assertEquals(actions, server.store().rows("FlowExe").size());
	}

	@Test
	public void approvalProgressAndAttachmentsFromMore() throws Exception {
		Activity detail = open(FrgXmxxDetail.class, TitleAct.class, "item", pendingProject());
		waitForText(detail, "温岭东部新区110kV配套工程");
		bar(detail).mImageView_right.performClick();
		idle();
		// btn_1 of the more sheet opens the approval progress list as a new activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
		Activity progress = next();
		waitForText(progress, "项目登记：提交");
		assertTrue(shown(progress).contains("办理人：李四     交给：张三     时间：2016-12-08 08:30\n意见：新项目登记"));
		bar(detail).mImageView_right.performClick();
		idle();
		// btn_2 starts the attachment list. Its intent extras carry the class name, the record id
		// as a string and the ref table.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		Intent files = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FrgFujianList.class.getName(), files.getStringExtra("className"));
		assertEquals("801", files.getStringExtra("id"));
		assertEquals("Project", files.getStringExtra("refTable"));
	}

	@Test
	public void pendingAndHandledItemsOpenTheirForms() {
		Activity faxian = open(FrgFaxian.class, NoTitleAct.class);
		waitForText(faxian, "部门审核");
		String pending = shown(faxian);
		assertTrue(pending.contains("李四\n轮到张三审批\n设计变更申请\n部门审核\n2016-12-07"));
		assertTrue(pending.contains("设计评审记录") && !pending.contains("项目设计计划书"));
		waitUntil(() -> faxian.findViewById(R.id.mImageView_dot_3).getVisibility() == View.VISIBLE);
		faxian.findViewById(R.id.mTextView_fajian).performClick();
		// The handled tab shows a finished item and drops the pending one seen before.
		waitUntil(() -> shown(faxian).contains("审批结束") && !shown(faxian).contains("设计评审记录"));
		row(faxian, "轮到管理员审批").performClick();
		// Forms opened from this tab carry statusID=2, while the tab chosen below yields
		// statusID=1.
		opensForm("/iso/IsoTaskNotifyMobile/edit?id=1&statusID=2");

		((RadioButton) faxian.findViewById(R.id.mRadioButton_2)).setChecked(true);
		waitForText(faxian, "项目信息登记");
		waitUntil(() -> faxian.findViewById(R.id.mImageView_dot_2).getVisibility() == View.VISIBLE);
		row(faxian, "项目信息登记").performClick();
		opensForm("/Project/ProjectMobile/editMajor?id=801&statusID=1");
	}

	private static void push(String action, String extra) {
		// Builds the broadcast that JPush delivers, with the app package as category and the JSON
		// payload in EXTRA_EXTRA, then idles so the receiver runs.
		Intent intent = new Intent(action);
		intent.addCategory("com.dravera.taizhou");
		intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		idle();
	}

	@Test
	public void incomingAndOutgoingDocumentsOpenTheirStoredRecords() throws Exception {
		login("wangwu", "123456");
		Activity faxian = open(FrgFaxian.class, NoTitleAct.class);
		waitForText(faxian, "收文管理");
		row(faxian, "收文管理").performClick();
		opensForm("/Oa/OaFileReceiveMobile/edit?id=1&statusID=1");
		// Posting to the form URL shows that the store serves the seeded record.
		assertTrue(post("Oa/OaFileReceiveMobile/edit?id=1", "", com.landetia.F.cookie).contains("2017年电网建设计划"));
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"Title\":\"发文管理\",\"RefTable\":\"OaFileSend\",\"RefID\":1}");
		// A form reached from a notification gets the id only, with no statusID.
		opensForm("/Oa/OaFileSendMobile/edit?id=1");
		assertTrue(post("Oa/OaFileSendMobile/edit?id=1", "", com.landetia.F.cookie).contains("椒江变电站扩建可研报告"));
	}

	@Test
	public void goingRequestOpensTheGoingFormFromThePendingListAndFromItsNotification() throws Exception {
		login("wangwu", "123456");
		// Copies Flow row 6 into a new map and points the copy at OaGoing record 3 under FlowID
		// 99. The seeded row itself is left unchanged.
		Map<String, Object> going = new LinkedHashMap<>(flow(6));
		going.putAll(Map.of("FlowID", 99L, "FlowName", "外出申请", "FlowRefTable", F.refTable_OaGoing, "FlowRefID", 3L,
				"FlowNodeDate", "2017-01-20T09:00:00.000"));
		server.store().rows("Flow").add(going);
		Activity faxian = open(FrgFaxian.class, NoTitleAct.class);
		waitForText(faxian, "外出申请");
		row(faxian, "外出申请").performClick();
		// peek leaves the intent queued, so opensForm can still consume it through next().
		assertEquals(F.refTable_OaGoing, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("RefTable"));
		opensForm("/Oa/OaGoingMobile/edit?id=3&statusID=1");
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"Title\":\"外出申请\",\"RefTable\":\"OaGoing\",\"RefID\":3}");
		assertEquals(F.refTable_OaGoing, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("RefTable"));
		opensForm("/Oa/OaGoingMobile/edit?id=3");
	}

	@Test
	public void openedNotificationShowsItsFormAndAPushWithoutATableAsksForNothing() {
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"Title\":\"设计变更申请\",\"RefTable\":\"IsoFormDesChange\",\"RefID\":1}");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		// The receiver starts the form outside any activity, which Android only allows when
		// FLAG_ACTIVITY_NEW_TASK is set.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		opensForm("/iso/IsoFormDesChangeMobile/edit?id=1");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.dravera.taizhou"));
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"Title\":\"通知\"}");
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"Title\":\"通知\"}");
		// A message with no extras, a received notification, and an opened notification without
		// RefTable must each start no activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void groupPushReloadsTheGroupList() {
		Activity groups = open(FrgTlQunzu.class, TitleAct.class, "taskGroupId", "701", "refTable", F.refTable_Project);
		waitForText(groups, "台州湾项目讨论组");
		Map<String, Object> g = new LinkedHashMap<>(server.store().rows("RongYun").stream()
				.filter(r -> "台州湾项目讨论组".equals(r.get("GroupName"))).findFirst().get());
		g.put("GroupID", 899L);
		g.put("GroupName", "台州湾送电组");
		server.store().rows("RongYun").add(g);
		// A CreateGroup push must make the open group list reload and show the group added above.
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"Title\":\"新建群组\",\"RefTable\":\"CreateGroup\",\"RefID\":899}");
		waitForText(groups, "台州湾送电组");
	}
}
