package com.landetia.error;

/**
 * 选择头像的结果回调
 */
public class PopUpdataPhoto {

	public interface OnReceiverPhoto {
		/**
		 * @param photoPath 裁剪后图片的路径
		 * @param width 图片宽
		 * @param height 图片高
		 */
		void onReceiverPhoto(String photoPath, int width, int height);
	}
}
