package com.ab.view.listener;

import com.mdx.framework.adapter.MAdapter;

public interface AbOnListViewListener {
	/**
	 * 加载数据成功回调
	 * @param state 状态
	 * @param content 返回内容
	 * @return MAdapter Adapter大对象
	 */
	public MAdapter onSuccess(String state, String content);
}
