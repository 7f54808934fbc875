/*
 * Robolectric tests for the receivable and payable contract screens, customer and outsourcing
 * units and their contacts, run against the API replacement as wangwu. setUp resets the handle
 * registry, starts the server and logs in. Tests seed or change store rows, drive screens with
 * TestApp's open, click, search and wait helpers, and read the store to check what saves wrote.
 * Some tests hold the store's monitor around taps so those taps come before a reply arrives. One
 * test keeps the activity controller to recreate the screen.
 */
package com.dravera.taizhou.frg;

import static com.dravera.taizhou.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelWbgcList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.dravera.taizhou.server.ApiServer;
import com.jone.SDCard.DataFile;
import com.mdx.framework.Frame;
import com.mdx.framework.Handles;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Contracts, customer and outsourcing units and their contacts, against the web API replacement. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

	/**
	 * This test's replacement; tests read and seed its store directly.
	 */
	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		// Screens of earlier tests stay registered in this JVM; a save must reach only this test's.
		Frame.HANDLES = new Handles();
		server = startServer();
		// Every test here runs as wangwu with a stored session.
		login("wangwu", "123456");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The first contact row with exactly this name, or null when none has it.
	 */
	private Map<String, Object> linkMan(String name) {
		return server.store().rows("BussCustomerLinkMan").stream()
				.filter(r -> name.equals(r.get("CustLinkManName"))).findFirst().orElse(null);
	}

	@Test
	public void receivableContractSearchedAndOpenedThroughItsTabs() {
		// a contract of fulfil type 1317 is shown, and owed, by its total amount
		server.store().row("BussContract", 2).putAll(Map.of("ConFulfilType", 1317L, "SumConFee", 50.5));
		Activity list = open(FrgSkhtList.class, TitleAct.class);
		waitForText(list, "黄岩220kV线路勘察合同");
		// The second number keeps two decimals while received keeps one, as in 80.0 received and
		// 40.00 owed.
		assertTrue(shown(list).contains("已收款(万元)：80.0    未收款(万元)：40.00"));
		assertTrue(shown(list).contains("合同金额(万元)：50.5\n已收款(万元)：0.0    未收款(万元)：50.50"));
		bar(list).mImageView_right.performClick();
		Activity search = next();
		((EditText) search.findViewById(R.id.mTextView_key)).setText("SK2016-001");
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(list).contains("黄岩220kV线路勘察合同"));
		click(list, "椒江110kV变电站设计合同");
		Activity detail = next();
		waitForText(detail, "LS-0001");
		String info = shown(detail);
		assertTrue(info.contains("设计合同") && info.contains("履行中") && info.contains("台州供电公司"));
		// Each tab loads its own reply, so each tab waits for its own text.
		click(detail, "相关工程");
		waitForText(detail, "椒江变间隔改造工程");
		assertTrue(shown(detail).contains("合同金额(万元)：80.0"));
		click(detail, "收费开票");
		waitForText(detail, "1条合同开票");
		String fees = shown(detail);
		assertTrue(fees.contains("2条计划收费") && fees.contains("1条实际收费") && fees.contains("增值税发票"));
	}

	@Test
	public void payableContractFilteredAndOpened() {
		Activity list = open(FrgFkhtList.class, TitleAct.class);
		waitForText(list, "黄岩线路测量咨询合同");
		bar(list).mImageView_right.performClick();
		Activity search = next();
		search.findViewById(R.id.mTextView_2).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is the status 执行中; the chosen statuses come back joined with a trailing comma.
		shadowOf(dialog).clickOnItem(0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("执行中,", ((TextView) search.findViewById(R.id.mTextView_2)).getText().toString());
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(list).contains("黄岩线路测量咨询合同"));
		assertTrue(shown(list).contains("外委合同状态：执行中    外委合同单位：华东勘测设计所"));
		click(list, "椒江变土建设计分包合同");
		Activity detail = next();
		waitForText(detail, "FK2016-001");
		String info = shown(detail);
		assertTrue(info.contains("设计分包") && info.contains("华东勘测设计所") && info.contains("GD-101"));
		click(detail, "外委工程");
		waitForText(detail, "椒江变土建外委");
	}

	@Test
	public void contactAddedWithAttachmentThenEdited() throws Exception {
		Activity unit = open(FrgGkdwDetail.class, TitleAct.class, "id", "1", "title", "顾客单位");
		waitForText(unit, "台州市椒江区市府大道1号");
		click(unit, "联系人");
		waitForText(unit, "陈静   专责");
		bar(unit).mImageView_right.performClick();
		Activity form = next();
		int before = server.store().rows("BussCustomerLinkMan").size();
		bar(form).mTextView_right.performClick();
		idle();
		// Saving with no name only shows a toast; the store count must stay the same.
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.store().rows("BussCustomerLinkMan").size());

		((EditText) form.findViewById(R.id.mTextView_name)).setText("孙丽");
		// The second radio button stores the sex as 女, as checked below.
		form.findViewById(R.id.mRadioButton_2).performClick();
		((EditText) form.findViewById(R.id.mTextView_phone)).setText("13900000009");
		form.findViewById(R.id.mLinearLayout_fj).performClick();
		Activity files = next();
		bar(files).mTextView_right.performClick();
		Intent pick = shadowOf(files).getNextStartedActivityForResult().intent;
		File f = File.createTempFile("名片联系人", ".txt");
		Files.write(f.toPath(), "孙丽".getBytes("UTF-8"));
		shadowOf(files).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", new DataFile(f)));
		// The count becomes 1 only after the attachment has uploaded, before the contact is saved.
		waitUntil(() -> "1".equals(((TextView) form.findViewById(R.id.mTextView_count)).getText().toString()));
		bar(form).mTextView_right.performClick();
		// A unit's contact row shows the name, three spaces, then the job, so an empty job leaves
		// trailing spaces; after the edit it reads 孙丽   经理.
		waitForText(unit, "孙丽   ");
		assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
		Map<String, Object> row = linkMan("孙丽");
		assertEquals("女", row.get("CustLinkManSex"));
		// CustName comes from unit 1, whose screen opened the form.
		assertEquals("台州供电公司", row.get("CustName"));
		long id = ((Number) row.get("Id")).longValue();
		// The attachment is tied to the new contact by the LinkMan table and the contact's Id.
		assertTrue(server.store().rows("Attach").stream().anyMatch(a -> "LinkMan".equals(a.get("AttachRefTable"))
				&& ((Number) a.get("AttachRefID")).longValue() == id));

		click(unit, "孙丽   ");
		Activity man = next();
		waitForText(man, "13900000009");
		waitUntil(() -> "1".equals(((TextView) man.findViewById(R.id.mTextView_count)).getText().toString()));
		bar(man).mImageView_right.performClick();
		Activity edit = next();
		waitUntil(() -> "孙丽".equals(((EditText) edit.findViewById(R.id.mTextView_name)).getText().toString()));
		((EditText) edit.findViewById(R.id.mTextView_zhiw)).setText("经理");
		bar(edit).mTextView_right.performClick();
		waitForText(man, "经理");
		assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
		assertEquals("经理", linkMan("孙丽").get("CustLinkManJob"));
		// The edit changed the row in place: the count is still one more than before the add.
		assertEquals(before + 1, server.store().rows("BussCustomerLinkMan").size());
		waitForText(unit, "孙丽   经理");
	}

	@Test
	public void customerAndOutsourcingUnitsSearchedAndOpened() {
		Activity units = open(FrgGkdw.class, TitleAct.class, "title", "顾客单位");
		waitForText(units, "黄岩供电公司");
		assertFalse(shown(units).contains("华东勘测设计所"));
		bar(units).mImageView_right.performClick();
		Activity search = next();
		((EditText) search.findViewById(R.id.mTextView_key)).setText("黄岩");
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(units).contains("台州供电公司"));
		click(units, "黄岩供电公司");
		Activity unit = next();
		waitForText(unit, "台州市黄岩区劳动北路2号");
		assertTrue(shown(unit).contains("电网企业"));

		Activity subs = open(FrgGkdw.class, TitleAct.class, "title", "外包单位");
		waitForText(subs, "台州测绘服务部");
		assertFalse(shown(subs).contains("台州供电公司"));
		click(subs, "华东勘测设计所");
		Activity sub = next();
		waitForText(sub, "送电,变电,");
		assertTrue(shown(sub).contains("设计单位") && shown(sub).contains("乙级"));
	}

	@Test
	public void contactsInPinyinOrderSearchedAndOpened() {
		// Adds 20 contacts to unit 2, so the adapter holds 23 rows while the screen lays out only
		// some of them.
		for (int i = 0; i < 20; i++) {
			server.store().rows("BussCustomerLinkMan").add(new java.util.HashMap<>(Map.of("Id", 100L + i, "CustID", 2L,
					"CustName", "黄岩供电公司", "CustLinkManType", 0L, "CustLinkManName", "张工" + i)));
		}
		Activity units = open(FrgGkdw.class, TitleAct.class, "title", "顾客单位");
		waitForText(units, "台州供电公司");
		click(units, "联系人");
		waitForText(units, "王明");
		assertEquals(23, ((AbPullListView) units.findViewById(R.id.mAbPullListView2)).getmAdapter().getCount());
		String s = shown(units);
		// Each first contact under a letter comes with its letter header, in the order C, L, W.
		assertTrue(s, s.contains("C\n陈静") && s.indexOf("陈静") < s.indexOf("L\n李华") && s.indexOf("李华") < s.indexOf("W\n王明"));
		assertFalse(s.contains("赵工"));
		View side = units.findViewById(R.id.mSideBar);
		// The touch lands in the middle of slot 23, counting from 0, of 27 equal slots; the letter
		// dialog shows W for that slot.
		float y = side.getHeight() * (23.5f / 27);
		side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
		assertEquals("W", ((TextView) units.findViewById(R.id.dialog)).getText().toString());

		bar(units).mImageView_right.performClick();
		Activity search = next();
		((EditText) search.findViewById(R.id.mTextView_key)).setText("陈");
		bar(search).mTextView_right.performClick();
		waitUntil(() -> !shown(units).contains("王明"));
		// A search result hides the letter side bar.
		assertEquals(View.GONE, side.getVisibility());
		Activity man;
		// While the store's monitor is held the contact has not arrived, so tapping edit must
		// start no activity.
		synchronized (server.store()) {
			click(units, "陈静");
			man = next();
			// edit tapped before the contact has arrived
			bar(man).mImageView_right.performClick();
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		waitForText(man, "台州供电公司");
		assertTrue(shown(man).contains("建设部") && shown(man).contains("13900000002"));
		bar(man).mImageView_right.performClick();
		// Once the contact is shown, edit opens FrgBianjiLianxiren, named in the className extra.
		assertEquals(FrgBianjiLianxiren.class.getName(), next().getIntent().getStringExtra("className"));
	}

	/** Opens a screen as the app does and keeps the controller of its started host activity. */
	private static ActivityController<TitleAct> start(Class<?> frg, Object... extras) {
		// Keeping the controller, not just the activity, is what lets the test call recreate().
		Helper.startActivity(RuntimeEnvironment.getApplication(), frg, TitleAct.class, extras);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(TitleAct.class, intent).setup();
	}

	@Test
	public void contractAndOutsourcedProjectDetailsShownAgainAfterTheActivityIsRecreated() {
		ActivityController<TitleAct> contract = start(FrgFkhtDetail.class, "id", "1", "ConSubName", "华东勘测设计所");
		waitForText(contract.get(), "FK2016-001");
		// After recreate the detail must load and show the contract again.
		contract.recreate();
		waitForText(contract.get(), "FK2016-001");

		ModelWbgcList.RowsBean item = new ModelWbgcList.RowsBean();
		// Only the Id is set; the detail loads the rest by it and shows WW2017-771.
		item.Id = 771;
		ActivityController<TitleAct> project = start(FrgWbgchxxDetail.class, "item", item);
		waitForText(project.get(), "WW2017-771");
		project.recreate();
		waitForText(project.get(), "WW2017-771");
	}

	@Test
	public void receivableContractProjectsTabTappedBeforeTheInfoReply() {
		Activity list = open(FrgSkhtList.class, TitleAct.class);
		waitForText(list, "椒江110kV变电站设计合同");
		Activity detail;
		// The projects tab is tapped while the store's monitor is held, before the info reply; the
		// tab's list must still arrive afterwards.
		synchronized (server.store()) {
			click(list, "椒江110kV变电站设计合同");
			detail = next();
			click(detail, "相关工程");
		}
		waitForText(detail, "椒江变间隔改造工程");
	}

	@Test
	public void payableContractOutsourcedTabShowsItsOwnProjectsAfterAnotherContract() {
		// Gives contract 2 its own outsourced project, so the tab must show that project and not
		// the one left over from contract 1.
		server.store().rows("ProjSub").add(new HashMap<>(Map.of("Id", 902L, "ConSubID", 2L, "SubName", "黄岩线路测量外委")));
		Activity list = open(FrgFkhtList.class, TitleAct.class);
		waitForText(list, "椒江变土建设计分包合同");
		click(list, "椒江变土建设计分包合同");
		waitForText(next(), "FK2016-001");
		Activity detail;
		synchronized (server.store()) {
			click(list, "黄岩线路测量咨询合同");
			detail = next();
			click(detail, "外委工程");
		}
		waitForText(detail, "黄岩线路测量外委");
		assertFalse(shown(detail).contains("椒江变土建外委"));
	}
}
