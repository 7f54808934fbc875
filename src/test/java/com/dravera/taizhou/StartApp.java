package com.dravera.taizhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dravera.taizhou.server.ApiServer;
import com.mdx.framework.activity.LoadingAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the manifest's launcher under Robolectric with the web API replacement, prints
 * the texts on the screen and writes target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ApiServer server = TestApp.startServer();
		// -Dlogin=name/password: start with that login saved, as after an earlier session
		String login = System.getProperty("login", "");
		if (login.contains("/")) {
			// Splits at the first '/', so a password may contain '/'.
			TestApp.login(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
		}
		Activity shown = Robolectric.buildActivity(LoadingAct.class).setup().get();
		// follow the screens the app opens (also after replies) until it settles for 3 seconds
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			TestApp.idle();
			// peek leaves the intent for next(), which takes and builds it.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			if (next != null) {
				shown = TestApp.next();
				end = System.currentTimeMillis() + 3000;
			}
			Thread.sleep(50);
		}
		View root = shown.getWindow().getDecorView();
		System.out.println("== screen: " + shown.getClass().getSimpleName());
		System.out.print(TestApp.texts(root));
		// At least 1×1, since Bitmap.createBitmap rejects a zero width or height when the window
		// was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory the run starts in.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== wrote " + png.getAbsolutePath());
		server.stop();
	}
}
