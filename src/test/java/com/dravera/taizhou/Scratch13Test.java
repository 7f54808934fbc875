package com.dravera.taizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravera.taizhou.frg.FrgHome;
import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.activity.IndexAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Scratch13Test {
	@Test
	public void home() throws Exception {
		ApiServer server = TestApp.startServer();
		TestApp.login("zhangsan", "123456");
		Activity home = TestApp.open(FrgHome.class, IndexAct.class);
		Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		System.out.println("SERVICE " + s);
		io.rong.app.F.mCallBackOnly.go2AddressChoose("G_7");
		Activity a = TestApp.next();
		System.out.println("NEXT " + a + " " + a.getIntent().getStringExtra("from"));
		server.stop();
	}
}
