/*
 * Robolectric tests for scanning, location and address choice. Each test starts a local API server
 * and logs in first, and stops the server afterwards. scan saves a picture, opens the home shell,
 * taps the scan tile and builds the CaptureActivity that was started. homeAt opens the shell, runs
 * the location service it launched and feeds it one simulated location. The tests then check the
 * intents started, the location fields of F and the message sent to a group conversation.
 */
package com.dravera.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.device.Camera;
import com.device.MapSearch;
import com.dravera.taizhou.act.CaptureActivity;
import com.dravera.taizhou.frg.FrgHome;
import com.dravera.taizhou.server.ApiServer;
import com.dravera.taizhou.service.LocService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mdx.framework.activity.IndexAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

/** Device pieces: QR scan (camera stand-in, real decoding), location into F, address for a chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestApp.startServer();
		TestApp.login("zhangsan", "123456");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the home shell as the login does; its location service gets one fix. */
	private void homeAt(double latitude, double longitude) {
		TestApp.open(FrgHome.class, IndexAct.class);
		// The shell must have asked for LocService; getNextStartedService also removes it from the
		// queue, so later checks see only newer starts.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LocService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run started services by itself, so the test builds this one and
		// calls onStartCommand.
		Robolectric.buildService(LocService.class, started).create().startCommand(0, 1);
		Location loc = new Location(LocationManager.NETWORK_PROVIDER);
		loc.setLatitude(latitude);
		loc.setLongitude(longitude);
		loc.setTime(System.currentTimeMillis());
		// simulateLocation hands the location to the manager's registered listeners; idle then
		// runs the work they post.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(loc);
		TestApp.idle();
	}

	/**
	 * Opens the home shell as the login does and taps its home page's scan tile, with the camera
	 * seeing the picture; the scanner's answer goes back through the shell. Returns the scanner.
	 */
	private Activity scan(Bitmap picture) throws Exception {
		File file = new File(app.getCacheDir(), "camera.png");
		// PNG is lossless, so the black and white modules survive exactly.
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Camera.setPicture(file.getPath());
		Activity home = TestApp.open(FrgHome.class, IndexAct.class);
		home.findViewById(R.id.clk_mLinearLayout_sys).performClick();
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		Activity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
		// Robolectric does not route results between activities, so a finished scanner's result
		// code and intent are handed to the shell here; a scanner still open has no result to
		// pass.
		if (capture.isFinishing()) {
			shadowOf(home).receiveResult(started.intent, shadowOf(capture).getResultCode(),
					shadowOf(capture).getResultIntent());
		}
		return capture;
	}

	@Test
	public void scanQrCodeOpensItsUrl() throws Exception {
		for (String url : new String[] {"http://127.0.0.1/web/Oa/OaCarMobile/edit?id=5", "http://127.0.0.1/web/search?key=台州变电站"}) {
			// The CHARACTER_SET hint encodes the text as UTF-8, which the Chinese query in the
			// second URL needs.
			BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240,
					java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
			Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
			for (int x = 0; x < 240; x++) {
				for (int y = 0; y < 240; y++) {
					// BitMatrix is read as (x, y), and each set cell becomes one black pixel.
					picture.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			Activity capture = scan(picture);
			assertEquals(url, shadowOf(capture).getResultIntent().getStringExtra("result"));
			// The shell is expected to answer a scan result with an ACTION_VIEW intent for exactly
			// the decoded text.
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(url, opened.getDataString());
		}
	}

	@Test
	public void pictureWithoutCodeStaysOpenWithoutResult() throws Exception {
		Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		blank.eraseColor(Color.WHITE);
		Activity capture = scan(blank);
		assertFalse(capture.isFinishing());
		assertNull(shadowOf(capture).getResultIntent());
		TestApp.waitForText(capture, "未识别到二维码");
		// Drains every started activity and checks that none is a view intent, so no page was
		// opened.
		for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
			assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
		}
	}

	@Test
	public void homeKeepsLocationInFWhileScreenIsOn() {
		homeAt(28.6820, 121.4475);
		assertEquals(28.6820, F.latitude, 1e-9);
		assertEquals(121.4475, F.longitude, 1e-9);
		// no geocoder answer here: the address is the coordinates
		assertEquals("28.682,121.4475", F.locationAddress);
		// Turning the screen off must stop LocService, and unlocking must start it again.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestApp.idle();
		assertEquals(LocService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		TestApp.idle();
		assertEquals(LocService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void chooseAddressForChat() {
		homeAt(28.6561, 121.4208);
		MapSearch.addPlace("台州市政府", "椒江区市府大道100号", 28.6570, 121.4210);
		MapSearch.addPlace("临海市政府", "临海市古城街道", 28.8580, 121.1450);
		io.rong.app.F.mCallBackOnly.go2AddressChoose("G_7");
		Activity a = TestApp.next();
		ListView list = a.findViewById(R.id.mListView);
		// Two rows: the current position, shown as coordinates, then one of the two added places.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("当前位置\n28.6561,121.4208", list.getAdapter().getItem(0));
		assertEquals("台州市政府\n椒江区市府大道100号", list.getAdapter().getItem(1));
		// Picking a row must send a location message to group "G_7" and close the picker; the
		// conversation's latest message is read back to check this.
		shadowOf(list).performItemClick(1);
		LocationMessage sent = (LocationMessage) RongIMClient.getInstance()
				.getConversation(Conversation.ConversationType.GROUP, "G_7").getLatestMessage().getContent();
		assertEquals("椒江区市府大道100号", sent.getPoi());
		assertEquals(28.6570, sent.getLat(), 1e-9);
		assertTrue(a.isFinishing());
	}
}
