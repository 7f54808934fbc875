/*
 * Sorts employee rows with PinyinComparator(0) and checks that names with no letter initial come
 * first as the '#' group, and the rest follow by the pinyin of the first character.
 */
package com.dravera.taizhou.view;

import static org.junit.Assert.assertEquals;

import com.dravera.taizhou.model.ModelEmploee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PinyinComparatorTest {

	/**
	 * Builds a row with only a name and a department set; the expected order follows the names
	 * alone.
	 */
	private static ModelEmploee.RowsBean emp(String name, String dep) {
		ModelEmploee.RowsBean r = new ModelEmploee.RowsBean();
		r.EmpName = name;
		r.EmpDepName = dep;
		return r;
	}

	@Test
	public void namesSortByPinyinWithHashGroupFirst() {
		List<ModelEmploee.RowsBean> list = new ArrayList<ModelEmploee.RowsBean>(Arrays.asList(
				emp("周杰", "设计部"), emp("阿强", "综合部"), emp("", "财务部"), emp("王芳", "办公室"),
				emp("bob", "安装部"), emp("123", "工程部"), emp("王安", "设计部")));
		// The empty name and "123" stay in input order within the '#' group, and Latin "bob" is
		// placed by its own letter among the pinyin initials.
		Collections.sort(list, new PinyinComparator(0));
		List<String> names = new ArrayList<String>();
		for (ModelEmploee.RowsBean r : list)
			names.add(r.EmpName);
		// '#' (empty name, digits) first, then A, B, W (wang an before wang fang), Z
		assertEquals(Arrays.asList("", "123", "阿强", "bob", "王安", "王芳", "周杰"), names);
	}
}
