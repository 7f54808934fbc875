package io.rong.app.callback;

import android.content.Context;

/**
 * 聊天界面里的点击回调，由主页设置到 io.rong.app.F.mCallBackOnly
 */
public abstract class CallBackOnly {

	/**
	 * Parameters are Object, so each implementation casts to the type given on its method. QiangHb
	 * is the only one that also takes a Context.
	 */
	public abstract void goReturnDo(Object o);

	/** 点击用户 */
	public abstract void go2UUDetail(Object o);

	/** 点击图文消息，参数为 RichContentMessage */
	public abstract void go2PubDetail(Object o);

	/** 新朋友 */
	public abstract void go2NewFriendClass(Object o);

	/** 红包详情 */
	public abstract void go2HbDetail(Object o);

	/** 点击头像，参数为聊天用户 id */
	public abstract void go2geRenDetail(Object o);

	/** 点击文件消息 */
	public abstract void go2FileDetail(Object o);

	/** 删除好友通知，参数为 Message */
	public abstract void go2delaydel(Object o);

	/** 名片 */
	public abstract void goMpClass(Object o);

	/** 发红包 */
	public abstract void goFhbClass(Object o);

	/** 抢红包 */
	public abstract void QiangHb(Object o, Context context);

	/** 选择位置，参数的 toString() 作为 "from" 传给选择界面 */
	public abstract void go2AddressChoose(Object o);

	/** 群详情 */
	public abstract void go2QunDetail(Object o);
}
