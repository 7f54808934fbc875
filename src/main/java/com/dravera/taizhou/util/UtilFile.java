package com.dravera.taizhou.util;

import com.mdx.framework.utility.UnitConver;

/**
 * 文件相关的小工具
 */
public class UtilFile {

	/**
	 * 字节数转成 B、KB、MB、GB 的显示文字
	 */
	public static String FormetFileSize(long size) {
		return UnitConver.getBytesSize(size);
	}
}
