package com.dravera.taizhou.view;

import android.text.TextUtils;

import com.dravera.taizhou.model.ModelEmploee;

import java.util.Comparator;

/**
 * 通讯录按拼音排序：type 0 按姓名，type 1 按部门名。
 * 首字母不是 A-Z 的（包括空名字）归到 "#" 组，排在最前面。
 */
public class PinyinComparator implements Comparator<ModelEmploee.RowsBean> {

	private int type;

	public PinyinComparator(int type) {
		this.type = type;
	}

	@Override
	public int compare(ModelEmploee.RowsBean o1, ModelEmploee.RowsBean o2) {
		return sortKey(type == 0 ? o1.EmpName : o1.EmpDepName)
				.compareTo(sortKey(type == 0 ? o2.EmpName : o2.EmpDepName));
	}

	/**
	 * 名字每个字的拼音（大写）连起来；首字母不在 A-Z 的前面加 "#"
	 */
	static String sortKey(String name) {
		if (TextUtils.isEmpty(name)) {
			return "#";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			String py = com.landetia.F.toPinYin(name.charAt(i));
			sb.append(TextUtils.isEmpty(py) ? String.valueOf(name.charAt(i)) : py.toUpperCase());
		}
		char first = sb.charAt(0);
		if (first < 'A' || first > 'Z') {
			sb.insert(0, '#');
		}
		return sb.toString();
	}
}
