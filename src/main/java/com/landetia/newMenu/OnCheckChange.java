package com.landetia.newMenu;

/**
 * 底部菜单选中改变接口
 * 
 */
public interface OnCheckChange {
	/**
	 * @param event 选中菜单的View id
	 * @param index 选中菜单的位置
	 */
	public void onCheckedChanged(int event, int index);
}
