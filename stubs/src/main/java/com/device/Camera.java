// Stand-in for the device camera: there is no preview; taking a picture reads the picture file named
// by the setting (system property "taizhou.camera", else setPicture) into a Bitmap, null when none.
package com.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Camera {
	private static String sPicture;

	public static void setPicture(String path) {
		sPicture = path;
	}

	public static Bitmap takePicture() {
		String path = System.getProperty("taizhou.camera");
		if (path == null || path.length() == 0) {
			path = sPicture;
		}
		if (path == null) {
			return null;
		}
		try {
			byte[] data = Files.readAllBytes(Paths.get(path));
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			return null;
		}
	}
}
