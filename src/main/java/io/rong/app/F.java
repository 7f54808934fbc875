package io.rong.app;

import io.rong.app.callback.CallBackOnly;

import java.io.File;
import java.util.Locale;

/**
 * 聊天部分共用的静态数据和工具
 */
public class F {

	/** 聊天界面的点击回调，主页设置 */
	public static CallBackOnly mCallBackOnly;

	/**
	 * Each row pairs a lower-case extension, dot included, with its MIME type.
	 */
	private static final String[][] MIME_MapTable = {
			{".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"},
			{".avi", "video/x-msvideo"}, {".bmp", "image/bmp"}, {".c", "text/plain"},
			{".doc", "application/msword"},
			{".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
			{".xls", "application/vnd.ms-excel"},
			{".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
			{".ppt", "application/vnd.ms-powerpoint"},
			{".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
			{".gif", "image/gif"}, {".htm", "text/html"}, {".html", "text/html"}, {".java", "text/plain"},
			{".jpeg", "image/jpeg"}, {".jpg", "image/jpeg"}, {".log", "text/plain"}, {".m4a", "audio/mp4a-latm"},
			{".mp3", "audio/x-mpeg"}, {".mp4", "video/mp4"}, {".mpeg", "video/mpeg"}, {".pdf", "application/pdf"},
			{".png", "image/png"}, {".rar", "application/x-rar-compressed"}, {".rtf", "application/rtf"},
			{".txt", "text/plain"}, {".wav", "audio/x-wav"}, {".wps", "application/vnd.ms-works"},
			{".xml", "text/plain"}, {".zip", "application/zip"}};

	/**
	 * 按文件扩展名取 MIME 类型，认不出的返回任意类型
	 */
	public static String getMIMEType(File file) {
		String type = "*/*";
		String fName = file.getName();
		int dotIndex = fName.lastIndexOf(".");
		// A name without a dot has no extension.
		if (dotIndex < 0) {
			return type;
		}
		// The extension keeps its dot and is lower-cased, so "Report.PDF" matches ".pdf"; a name
		// ending in a dot gives "." and matches no row.
		String end = fName.substring(dotIndex).toLowerCase(Locale.getDefault());
		for (int i = 0; i < MIME_MapTable.length; i++) {
			// The whole table is scanned, so if an extension were listed twice the last row would
			// win.
			if (end.equals(MIME_MapTable[i][0])) {
				type = MIME_MapTable[i][1];
			}
		}
		return type;
	}
}
