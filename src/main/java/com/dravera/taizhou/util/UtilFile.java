package com.dravera.taizhou.util;

import java.text.DecimalFormat;

/**
 * 文件相关的小工具
 */
public class UtilFile {

	/**
	 * 字节数转成 B、KB、MB、GB 的显示文字
	 */
	public static String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024.0 * 1024)) + "MB";
		}
		return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
	}
}
