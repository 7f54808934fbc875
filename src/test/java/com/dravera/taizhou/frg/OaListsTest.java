/*
 * Robolectric tests for the OA application lists behind the home tiles: leave, trips, receptions,
 * car use, stamps, purchases, vehicles and drivers. Each test starts its own ApiServer and logs in
 * as the user whose rights it needs, so add, filter and delete controls can be checked both
 * present and absent. A list is opened and checked by row text, then searched. Rows are deleted by
 * button or long press, and the store is checked afterwards. Clicking a row or an add button must
 * open the web form whose URL form() checks.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The OA application lists of the home tiles, against the web API replacement (a tall screen shows every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OaListsTest {

	private ApiServer server;

	@Before
	public void setUp() {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns the stored row of a table by id; after a delete the tests expect null here.
	 */
	private Map<String, Object> stored(String table, long id) {
		return server.store().row(table, id);
	}

	@Test
	public void leaveListDeletesOwnDraftAndOpensForms() throws Exception {
		login("zhangsan", "123456");
		// The same FrgWcBgList serves both leave and trips, picked by the method and refTable
		// extras.
		Activity list = open(FrgWcBgList.class, TitleAct.class, "title", "请假单", "method", F.METHOD_OALEAVE, "refTable", F.refTable_OaLeave);
		waitForText(list, "家中有事");
		String own = texts(row(list, "家中有事"));
		// The user's own draft shows a weekday worked out from its date (2016-12-12 is a Monday),
		// its length, and an edit link.
		assertTrue(own, own.contains("2016-12-12") && own.contains("星期一") && own.contains("2天") && own.contains("修改信息>"));
		String other = texts(row(list, "医院复查"));
		// Someone else's application shows only a view link and no delete.
		assertTrue(other, other.contains("星期三") && other.contains("4小时") && other.contains("查看详情>") && !other.contains("删除"));
		row(list, "医院复查").findViewById(R.id.mTextView_xiangqing).performClick();
		form("/Oa/OaLeaveMobile/edit?id=2");
		row(list, "家中有事").findViewById(R.id.mTextView_del).performClick();
		// Deleting asks for confirmation, and the positive button confirms it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> !shown(list).contains("家中有事"));
		assertNull(stored("OaLeave", 1));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// a new application: the form saves, and leaving it reloads the list
		bar(list).mImageView_right.performClick();
		FrgPubWeb web = form("/Oa/OaLeaveMobile/add?a=");
		// The save request goes straight to the server, as the form page would send it. The reason
		// is URL-encoded because it is Chinese text.
		post("oa/OaLeave/save", "LeaveTypeName=婚假&ApplyNote=" + java.net.URLEncoder.encode("办理婚礼", "UTF-8")
				+ "&ApplyBeginDate=2016-12-19T08:00:00&TimeSpanDay=5", com.landetia.F.cookie);
		// The page's script bridge reports the save, and leaving the form must reload the list
		// with the new reason.
		web.new JsApp().saved();
		web.back();
		waitForText(list, "办理婚礼");
	}

	@Test
	public void tripListSearchedByApplicant() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgWcBgList.class, TitleAct.class, "title", "出差申请", "method", F.METHOD_OAGOING, "refTable", F.refTable_OaGoing);
		waitForText(list, "变电站现场踏勘");
		String trip = texts(row(list, "变电站现场踏勘"));
		// Trip times show a weekday plus the part of the day, and the travellers are joined with a
		// comma.
		assertTrue(trip, trip.contains("星期一  上午") && trip.contains("星期三  下午") && trip.contains("出差人：张三,李四") && trip.contains("删除"));
		assertTrue(texts(row(list, "拜访业主单位")).contains("星期五  中午"));
		// As the calls with an empty key show, search's third argument is the row that must drop
		// out (null for none) and the fourth is the row that must remain.
		search(list, "李四", "变电站现场踏勘", "拜访业主单位");
		assertFalse(texts(row(list, "拜访业主单位")).contains("删除"));
		row(list, "拜访业主单位").findViewById(R.id.mTextView_xiangqing).performClick();
		// The opened form carries the list's refTable in its RefTable extra.
		assertEquals(F.refTable_OaGoing, form("/Oa/OaGoingMobile/edit?id=2").getActivity().getIntent().getStringExtra("RefTable"));
	}

	@Test
	public void tripListWithoutAddRightHidesAddAndFilter() throws Exception {
		login("wangwu", "123456");
		Activity list = open(FrgWcBgList.class, TitleAct.class, "title", "出差申请", "method", F.METHOD_OAGOING, "refTable", F.refTable_OaGoing);
		waitForText(list, "拜访业主单位");
		// wangwu lacks the add right, so the add and filter buttons are gone and no row offers a
		// delete.
		assertEquals(View.GONE, bar(list).mImageView_right.getVisibility());
		assertEquals(View.GONE, bar(list).mImageView_right2.getVisibility());
		assertFalse(shown(list).contains("删除"));
	}

	@Test
	public void receptionListTabsSearchAndForm() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgGwjdList.class, TitleAct.class, "title", "公务接待");
		waitForText(list, "温岭建设集团");
		assertTrue(shown(list).contains("接待时间:2016-12-06    来客单位:台州供电公司"));
		// The sent tab hides the received reception, and the received tab brings it back.
		list.findViewById(R.id.mTextView_fajian).performClick();
		waitUntil(() -> !shown(list).contains("温岭建设集团"));
		list.findViewById(R.id.mTextView_shoujian).performClick();
		waitForText(list, "温岭建设集团");
		search(list, "合同", "台州供电公司", "温岭建设集团");
		row(list, "温岭建设集团").performClick();
		form("/Oa/OaOfreceMobile/edit?id=2");
	}

	@Test
	public void carUseListDeletesOnlyWhatPermissionAllows() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgYcList.class, TitleAct.class);
		waitForText(list, "现场勘察");
		assertTrue(shown(list).contains("驾驶员：赵六    流程进度:未审批"));
		search(list, "椒江", "现场勘察", "送审图纸");
		// longPressDelete returns false when the long press offers no delete; this row belongs to
		// someone else.
		assertFalse(longPressDelete(list, "送审图纸"));
		row(list, "送审图纸").performClick();
		form("/Oa/OaCarMobile/edit?id=2");
		// An empty key restores the full list before the own row is deleted.
		search(list, "", null, "现场勘察");
		assertTrue(longPressDelete(list, "现场勘察"));
		waitUntil(() -> !shown(list).contains("现场勘察"));
		// The long-press delete removes car-use row 1 from the store.
		assertNull(stored("OaCarUse", 1));
	}

	@Test
	public void stampListAddsThroughStampChooserAndDeletes() throws Exception {
		login("lisi", "123456");
		Activity list = open(FrgYyList.class, TitleAct.class);
		waitForText(list, "施工图出图");
		search(list, "投标", "施工图出图", "投标文件盖章");
		assertFalse(longPressDelete(list, "投标文件盖章"));
		row(list, "投标文件盖章").performClick();
		form("/Oa/OaStampUseMobile/editInfo?id=1");
		search(list, "", null, "施工图出图");
		assertTrue(longPressDelete(list, "施工图出图"));
		waitUntil(() -> !shown(list).contains("施工图出图"));
		assertNull(stored("OaStampUse", 2));
		bar(list).mImageView_right.performClick();
		// The add button opens a stamp chooser dialog. Its btn_5 closes the dialog and opens the
		// add form with OaStampId=5.
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(R.id.btn_5).performClick();
		assertFalse(chooser.isShowing());
		assertEquals("公章登记", form("/Oa/OaStampUseMobile/Info?a=&OaStampId=5").getActivity().getIntent().getStringExtra("title_tou"));
	}

	@Test
	public void purchaseListSearchDeleteAndForm() throws Exception {
		login("admin", "123456");
		Activity list = open(FrgCgList.class, TitleAct.class);
		waitForText(list, "打印耗材");
		assertTrue(shown(list).contains("金额：1200.5      申请时间：2016-12-05"));
		// the title bar's image buttons show their words; 新增 opens the add form
		assertTrue(shown(list).contains("筛选\n新增"));
		// click finds the view around the text 新增, which opens the add form.
		click(list, "新增");
		form("/Oa/OaEquipGetMobile/add?a=");
		search(list, "椒江", "图纸晒印", "打印耗材");
		// in progress and not returned to its first node: not even alledit deletes it
		assertFalse(longPressDelete(list, "打印耗材"));
		row(list, "打印耗材").performClick();
		form("/Oa/OaEquipGetMobile/edit?id=2");
		search(list, "", null, "图纸晒印");
		assertTrue(longPressDelete(list, "图纸晒印"));
		waitUntil(() -> !shown(list).contains("图纸晒印"));
		assertNull(stored("OaEquipGet", 1));
	}

	@Test
	public void vehicleStatusChangedByQualificationEditor() throws Exception {
		login("zhaoliu", "123456");
		Activity list = open(FrgCarList.class, TitleAct.class);
		waitForText(list, "浙J·B5678");
		assertTrue(texts(row(list, "浙J·B5678")).contains("状态：维修中"));
		row(list, "浙J·B5678").findViewById(R.id.mTextView_xg).performClick();
		// The status dialog's first item sets the car to normal. The store must then hold both the
		// name 正常 and the code 1.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("正常", stored("OaCar", 2).get("CarStateName"));
		assertEquals(1L, stored("OaCar", 2).get("CarState"));
		assertTrue(texts(row(list, "浙J·B5678")).contains("状态：正常"));
		// Searching 别克 must drop B5678 and keep A1234.
		search(list, "别克", "浙J·B5678", "浙J·A1234");
	}

	@Test
	public void vehicleStatusNotOfferedWithoutRights() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgCarList.class, TitleAct.class);
		waitForText(list, "浙J·A1234");
		// zhangsan lacks the rights to edit vehicles, so no row offers a status change.
		assertFalse(shown(list).contains("修改状态"));
	}

	@Test
	public void driverPickedFromDriverList() throws Exception {
		login("zhangsan", "123456");
		Activity list = open(FrgDirverList.class, TitleAct.class);
		waitForText(list, "王五");
		assertTrue(shown(list).contains("赵六"));
		row(list, "王五").performClick();
		// Picking a driver finishes the list screen.
		waitUntil(list::isFinishing);
	}
}
