package com.dravera.taizhou.view;

import com.dravera.taizhou.model.ModelGkdwRight;

import java.util.Comparator;

/**
 * 单位联系人按联系人姓名的拼音排序，"#" 组在最前面，规则与 PinyinComparator 相同
 */
public class PinyinComparatorGk implements Comparator<ModelGkdwRight.RowsBean> {

	@Override
	public int compare(ModelGkdwRight.RowsBean o1, ModelGkdwRight.RowsBean o2) {
		return PinyinComparator.sortKey(o1.CustLinkManName).compareTo(PinyinComparator.sortKey(o2.CustLinkManName));
	}
}
