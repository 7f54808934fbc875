/*
 * Hosts the app's main screen once the user is logged in. create first clears the launcher badge
 * count on vivo, Huawei and Samsung devices. It then sets StrictMode policies, registers a
 * screen-state receiver and starts LocService. Next it installs the chat click callbacks and
 * builds a five-tab SlidingFragment. Finally it fires several startup requests, and onSuccess
 * routes each reply by its method key. disposeMsg lets other screens trigger reloads, toggle tab
 * indicators or force a logout, and the static mModelQunList holds the most recent group list for
 * other code to read.
 */
package com.dravera.taizhou.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.ab.http.HttpUtil;
import com.landetia.ModelUsreInfo;
import com.landetia.frg.FrgPtDetail;
import com.landetia.newMenu.OnCheckChange;
import com.landetia.newMenu.OnPageScroll;
import com.landetia.newMenu.OnPageSelset;
import com.landetia.newMenu.SlidingFragment;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.act.ActWmChooseAddress;
import com.dravera.taizhou.model.ModelBanBen;
import com.dravera.taizhou.model.ModelQunList;
import com.dravera.taizhou.model.ModelQunZiLiao;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelybrwList;
import com.dravera.taizhou.service.LocService;
import com.dravera.taizhou.service.PushReceiver;
import com.dravera.taizhou.service.ScreenBroadcastReceiver;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.ParamsManager;
import com.mdx.framework.utility.Helper;

import io.rong.app.RongCloudEvent;
import io.rong.app.callback.CallBackOnly;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.RichContentMessage;

import java.io.File;

public class FrgHome extends BaseFrg implements OnPageSelset,
		OnCheckChange, OnPageScroll
{
	/**
	 * Built once, when the class loads, from the external storage root; imageUri below wraps the
	 * same path as a file Uri.
	 */
	public static final String IMAGE_FILE_LOCATION = Environment
			.getExternalStorageDirectory() + "/fabu.jpg";// 用户头像位置
	public Uri imageUri = Uri.fromFile(new File(IMAGE_FILE_LOCATION));
	public static ModelQunList mModelQunList;
	public SlidingFragment mSlidingFragment;
	public FragmentManager fragmentManager;
	public LinearLayout mLinearLayout_content;

	protected void create(Bundle savedInstanceState)
	{
		try
		{
			// Each branch resets that vendor's launcher badge to 0 for the LoadingAct entry point,
			// through the broadcast or content-provider call that launcher accepts. The brand is
			// trimmed and upper-cased before it is compared with the PushReceiver constants, and
			// any failure is only printed, so the layout still loads.
			if (Build.BRAND.trim().toUpperCase()
					.equals(PushReceiver.SYSTEM_VIVO))
			{
				Intent intent = new Intent(
						"launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
				intent.putExtra("packageName", getContext()
						.getPackageName());
				intent.putExtra("className",
						"com.mdx.framework.activity.LoadingAct");
				intent.putExtra("notificationNum", 0);
				getContext().sendBroadcast(intent);
			}
			else if (Build.BRAND.trim().toUpperCase()
					.equals(PushReceiver.SYSTEM_HUAWEI))
			{
				Bundle extra = new Bundle();
				extra.putString("package", "com.dravera.taizhou");
				extra.putString("class",
						"com.mdx.framework.activity.LoadingAct");
				extra.putInt("badgenumber", 0);
				getContext()
						.getContentResolver()
						.call(Uri
								.parse("content://com.huawei.android.launcher.settings/badge/"),
								"change_badge", null, extra);
			}
			else if (Build.BRAND.trim().toUpperCase()
					.equals(PushReceiver.SYSTEM_SAMSUNG))
			{
				Intent intent = new Intent(
						"android.intent.action.BADGE_COUNT_UPDATE");
				intent.putExtra("badge_count", 0);
				intent.putExtra("badge_count_package_name", getContext()
						.getPackageName());
				intent.putExtra("badge_count_class_name",
						"com.mdx.framework.activity.LoadingAct");
				getContext().sendBroadcast(intent);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// The content view must exist before initView, which looks up mLinearLayout_content.
		// loaddata then mounts the tab fragment into that container.
		setContentView(R.layout.frg_home);
		peiZhi();
		// 注册一个监听屏幕开关的广播接收者
		startScreenBroadcastReceiver();
		getActivity().startService(new Intent(getContext(), LocService.class));
		initView();
		loaddata();
	}

	@SuppressLint("NewApi")
	public void peiZhi()
	{
		// Disk and network access on this thread is only logged. A leaked SQLite object, however,
		// is logged and then ends the process because of penaltyDeath.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build());
	}

	public void disposeMsg(int what, Object msg)
	{
		// Message codes, as handled here: 0 takes a Boolean for the indicator at position 1; 121
		// reloads the group list; 110 and 120 refresh one user's or one group's data from a chat
		// id; 3 handles a login from another device; 4 recomputes the unread indicator.
		switch (what)
		{
			case 0: {
				boolean i = (Boolean) msg;
				mSlidingFragment.setIsShow(i, 1);
				break;
			}
			case 121: {
				// Passing Integer.MAX_VALUE as rows requests every group in a single page. The
				// prune in onSuccess needs that, because it treats the reply as the full list.
				loadUrlPost(F.METHOD_BASEGROUPPAGELIST, "page", "1", "rows",
						Integer.MAX_VALUE);
				break;
			}
			case 110: {
				String id = RongCloudEvent.rid2UserId(msg.toString());
				// The reply comes back through onSuccess under this literal method name and is
				// parsed as ModelUsreInfo.
				loadUrlPostNoShow("core/user/editInfo", "id", id);
				break;
			}
			case 120: {
				String GroupID = RongCloudEvent.rid2GroupId(msg.toString());
				// The method key is the group-info path plus the id. It therefore matches none of
				// the named branches in onSuccess and falls into its final else, which parses
				// ModelQunZiLiao.
				loadUrlGet(F.METHOD_GROUPINFO + GroupID);
				break;
			}
			case 3: {
				// This forced logout clears the stored JSON, stops JPush and logs out of RongIM.
				// It then opens the login screen with FLAG_ACTIVITY_CLEAR_TOP over IndexAct.
				Helper.toast("异地登录", getContext());
				F.clearJson();
				// 解绑设备
				JPushInterface.stopPush(getContext());
				RongIM.getInstance().logout();
				Helper.startActivity(getContext(),
						Intent.FLAG_ACTIVITY_CLEAR_TOP, FrgLogin.class,
						IndexAct.class);
				break;
			}
			case 4: {
				// Private and group unread counts are added together. For example, 0 private and 3
				// group gives 3, so the indicator at position 2 is shown; only a total of 0 hides
				// it.
				int count = RongIM
						.getInstance()
						.getRongIMClient()
						.getUnreadCount(Conversation.ConversationType.PRIVATE);
				int count2 = RongIM
						.getInstance()
						.getRongIMClient()
						.getUnreadCount(Conversation.ConversationType.GROUP);
				if ((count + count2) > 0)
					mSlidingFragment.setIsShow(true, 2);
				else
					mSlidingFragment.setIsShow(false, 2);
				break;
			}
		}
	}

	private void initView()
	{
		findVMethod();

	}

	private void findVMethod()
	{
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
		// Installs a process-wide callback object on io.rong.app.F that the chat UI invokes. Only
		// the rich-content, personal-profile, delayed-delete and address-choice hooks do anything;
		// the rest are empty.
		io.rong.app.F.mCallBackOnly = new CallBackOnly()
		{

			@Override
			public void goReturnDo(Object o)
			{
			}

			@Override
			public void go2UUDetail(Object o)
			{
			}

			@Override
			public void go2PubDetail(Object o)
			{//查看详情
				RichContentMessage mRichContentMessage = ((RichContentMessage) o);
				Helper.startActivity(getContext(), FrgPtDetail.class,
						NoTitleAct.class, "title", "详情", "url",
						mRichContentMessage.getUrl());
			}

			@Override
			public void go2NewFriendClass(Object o)
			{
			}

			@Override
			public void go2HbDetail(Object o)
			{
			}

			@Override
			public void go2geRenDetail(Object messageContent)
			{
				// Converts the chat id to a user id and parses it as an int. An id that is not
				// numeric throws NumberFormatException here.
				String userId = RongCloudEvent.rid2UserId(messageContent
						.toString());
				Helper.startActivity(getContext(), FrgGerenZiliao.class,
						NoTitleAct.class, "id", Integer.parseInt(userId));
			}

			@Override
			public void go2FileDetail(Object o)
			{

			}

			@Override
			public void go2delaydel(final Object o)
			{
				final Message message = (Message) o;
				final ContactNotificationMessage contactContentMessage = (ContactNotificationMessage) message
						.getContent();
				// Runs on a background thread and removes two conversations: the one the message
				// belongs to, and the private conversation with the user named as the
				// notification's source.
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						RongIM.getInstance()
								.getRongIMClient()
								.removeConversation(
										message.getConversationType(),
										message.getTargetId());
						RongIM.getInstance()
								.getRongIMClient()
								.removeConversation(
										Conversation.ConversationType.PRIVATE,
										contactContentMessage.getSourceUserId());
					}
				}).start();
			}

			@Override
			public void goMpClass(Object o)
			{
			}

			@Override
			public void goFhbClass(Object o)
			{
			}

			@Override
			public void QiangHb(Object o, Context context)
			{
			}

			@Override
			public void go2AddressChoose(Object o)
			{
				startActivity(new Intent(getActivity(),
						ActWmChooseAddress.class).putExtra("from", o
						.toString()));
			}

			@Override
			public void go2QunDetail(Object o)
			{
			}
		};
	}

	public void loaddata()
	{
		// The version check is sent first. Its reply is handled by the METHOD_UPDATE branch of
		// onSuccess.
		loadNoCookie(F.METHOD_UPDATE, false);
		// The tab host is added to the content container and put on the back stack. The five
		// addContentView calls below set the tab order: home, discover, chat, contacts, personal.
		mSlidingFragment = new SlidingFragment(this);
		fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.mLinearLayout_content, mSlidingFragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		int count = RongIM.getInstance().getRongIMClient()
				.getUnreadCount(Conversation.ConversationType.PRIVATE);
		int count2 = RongIM.getInstance().getRongIMClient()
				.getUnreadCount(Conversation.ConversationType.GROUP);
		// 会话列表
		RongIMClient.getInstance()
				.getConversationList(Conversation.ConversationType.GROUP);
		mSlidingFragment
				.addContentView(new FrgShouye(), "首页", R.drawable.btn_checked_1);
		mSlidingFragment
				.addContentView(new FrgFaxian(), "发现", R.drawable.btn_checked_2);
		// When there is at least one unread private or group message, the chat tab is added
		// through the four-argument overload with an empty string. Otherwise the three-argument
		// form is used.
		if ((count + count2) > 0)
		{
			mSlidingFragment.addContentView(new FrgGoutong(), "沟通",
					R.drawable.btn_checked_3, "");
		}
		else
		{
			mSlidingFragment.addContentView(new FrgGoutong(), "沟通",
					R.drawable.btn_checked_3);
		}
		mSlidingFragment
				.addContentView(new FrgTxl(), "通讯录", R.drawable.btn_checked_4);
		mSlidingFragment.addContentView(new FrgGeren(), "个人",
				R.drawable.btn_checked_5);
		mSlidingFragment.setFadeDegree(0.5f);
		// Five is the number of tabs added above.
		mSlidingFragment.setOffscreenPageLimit(5);
		loadUrlPost(F.METHOD_BASEGROUPPAGELIST, "page", "1", "rows",
				Integer.MAX_VALUE);// 群组
		// The project-reminder request and the two to-do requests each ask for page 1 with one
		// row. Their replies pass only the size of that page to FrgFaxian, not a total.
		loadUrlPost(F.METHOD_TASKREMINDLISTJSON, "showAll", "0", "itemStatus",
				"Now", "page", "1", "rows", "1");// 项目提醒
		// Both calls hit the same endpoint with modular 1 or 2. The second argument is the key
		// that onSuccess matches, "xmbd" or "bgbd", which keeps the two replies apart.
		loadPost(F.METHOD_GETTODOLIST, "xmbd", "statusID", "1", "modular", "1",
				"page", "1", "rows", "1");// 项目变动
		loadPost(F.METHOD_GETTODOLIST, "bgbd", "statusID", "1", "modular", "2",
				"page", "1", "rows", "1");// 报告变动
	}

	public void onSuccess(String method, String result)
	{
		// Replies are routed by the method key they were requested under. Any key not matched here
		// is treated as a group-detail reply.
		if (method.equals("core/user/editInfo"))
		{
			Gson gs = new Gson();
			ModelUsreInfo mModelUsreInfo = gs.fromJson(result,
					ModelUsreInfo.class);
			F.reFreashQiTa(mModelUsreInfo);
		}
		else if (method.equals(F.METHOD_BASEGROUPPAGELIST))
		{
			Gson gs = new Gson();
			// Stored in the static field, so it stays available after this fragment is gone.
			mModelQunList = gs.fromJson(result, ModelQunList.class);
			// Prunes the local group conversations against the fresh server list. A conversation
			// survives only if its target id equals the "ChatStr" parameter followed by some row's
			// GroupID. For example, with prefix P and GroupID 12, the target P12 is kept and any
			// other group target is removed. This expects rows to be present in the reply.
			if (RongIMClient.getInstance().getConversationList(
					Conversation.ConversationType.GROUP) != null)
			{
				for (final Conversation mConversation : RongIMClient
						.getInstance().getConversationList(
								Conversation.ConversationType.GROUP))
				{
					boolean isGoon = true;
					for (ModelQunList.RowsBean item : mModelQunList.rows)
					{
						if ((ParamsManager.get("ChatStr") + item.GroupID)
								.equals(mConversation.getTargetId()))
						{
							isGoon = false;
							break;
						}
					}
					if (isGoon)
					{
						RongIM.getInstance()
								.getRongIMClient()
								.removeConversation(
										Conversation.ConversationType.GROUP,
										mConversation.getTargetId());
					}
				}
			}
		}
		else if (method.equals(F.METHOD_TASKREMINDLISTJSON))
		{
			Gson gs = new Gson();
			ModelybrwList mModelybrwList = gs.fromJson(result,
					ModelybrwList.class);
			// Sends code 0 with the row count to every FrgFaxian handler. The "xmbd" and "bgbd"
			// branches below do the same with codes 1 and 2.
			Frame.HANDLES.sentAll("FrgFaxian", 0, mModelybrwList.rows.size());
		}
		else if (method.equals("xmbd"))
		{
			Gson gs = new Gson();
			ModelXmBdList mModelXmBdList = gs.fromJson(result,
					ModelXmBdList.class);
			Frame.HANDLES.sentAll("FrgFaxian", 1, mModelXmBdList.rows.size());
		}
		else if (method.equals("bgbd"))
		{
			Gson gs = new Gson();
			ModelXmBdList mModelXmBdList = gs.fromJson(result,
					ModelXmBdList.class);
			Frame.HANDLES.sentAll("FrgFaxian", 2, mModelXmBdList.rows.size());
		}
		else if (method.equals(F.METHOD_UPDATE))
		{
			ModelBanBen mModelBanBen = new ModelBanBen();
			mModelBanBen = F.json2Model(result,
					mModelBanBen.getClass());
			// An update starts only when the server reports a state and its VersionsCode is
			// strictly greater than the installed version code. Equal versions do nothing.
			if (mModelBanBen.stateValue != null
					&& mModelBanBen.stateValue.VersionsCode > F
							.getversioncode(getContext()))
				HttpUtil.updateApk(getActivity(),
						mModelBanBen.stateValue.UpdatePath);
		}
		else
		// 查询群组详细资料
		{
			ModelQunZiLiao mModelQunZiLiao = F.json2Model(
					result, ModelQunZiLiao.class);
			F.reFreashQiTaQun(mModelQunZiLiao);
		}
	}

	@Override
	public void onCheckedChanged(int event, int index)
	{
	}

	@Override
	public void OnPageSelseTed(int position)
	{
	}

	@Override
	public void OnPageScroll(int position, float positionOffset,
			int positionOffsetPixels)
	{
		// Called on every scroll callback, so FrgTxl receives code 1 many times during a single
		// swipe.
		Frame.HANDLES.sentAll("FrgTxl", 1, null);
	}

	/** 屏幕开关的广播接收者，页面的视图销毁时注销 */
	private ScreenBroadcastReceiver mScreenBroadcastReceiver;

	/** 注册一个监听屏幕开关的广播接收者 */
	private void startScreenBroadcastReceiver()
	{
		// Listens for screen on, screen off and user present. The receiver is registered on the
		// activity, and onDestroyView unregisters it from there, so these two calls must stay
		// paired.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
		getActivity().registerReceiver(mScreenBroadcastReceiver, filter);
	}

	@Override
	public void onDestroyView()
	{
		getActivity().unregisterReceiver(mScreenBroadcastReceiver);
		super.onDestroyView();
	}

}
