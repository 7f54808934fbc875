// Stand-in for the device camera: there is no preview; taking a picture reads the picture file
// given to setPicture into a Bitmap, null when none.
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
		if (sPicture == null) {
			return null;
		}
		try {
			byte[] data = Files.readAllBytes(Paths.get(sPicture));
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			return null;
		}
	}
}
