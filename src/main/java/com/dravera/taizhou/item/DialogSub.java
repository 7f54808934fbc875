/*
 * A dialog body for acting on a flow item. set calls setNoLoad to store the row and its context,
 * then asks the flow for the next steps. onSuccess builds one radio button per step, and checking
 * a step rebuilds the user radios through setUsers. OK checks the input and sends the filled
 * ModelAddPub to the screen named by from as message 300, while cancel only dismisses the dialog.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelAddPub;
import com.dravera.taizhou.model.ModelJDInfo;
import com.dravera.taizhou.model.ModelXmBdList;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;

/**
 * 办理流程的对话框（提交、回退、移交、否决、完成、换人）。set 先按 row._action（load_next 等）
 * 取可选的步骤和处理人，setNoLoad 只填意见；确定后把办理内容（ModelAddPub）以消息 300 发给 from。
 */
public class DialogSub extends BaseItem
{

	public TextView mTextView_title;
	public TextView mTextView_user;
	public LinearLayout mLinearLayout_steps;
	public RadioGroup mRadioGroup_step;
	public RadioGroup mRadioGroup_user;
	public EditText mEditText_note;
	public Button btn_ok;
	public Button btn_canel;
	public Dialog item;
	public ModelXmBdList.RowsBean mRowsBean;
	public String from;
	public String upload;
	public String hFormType;
	/** 步骤信息；setNoLoad 时一直为 null */
	public ModelJDInfo mModelJDInfo;
	/**
	 * True only after set, so the step and user checks in onClick run only for actions that loaded
	 * options.
	 */
	public boolean isLoad;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup viewGroup)
	{

		View convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_sub, null);
		convertView.setTag(new DialogSub(convertView));
		return convertView;
	}

	public DialogSub(View view)
	{
		this.contentview = view;
		context = contentview.getContext();
		initView();
	}

	private void initView()
	{
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod()
	{
		mTextView_title = (TextView) findViewById(R.id.mTextView_title);
		mTextView_user = (TextView) findViewById(R.id.mTextView_user);
		mLinearLayout_steps = (LinearLayout) findViewById(R.id.mLinearLayout_steps);
		mRadioGroup_step = (RadioGroup) findViewById(R.id.mRadioGroup_step);
		mRadioGroup_user = (RadioGroup) findViewById(R.id.mRadioGroup_user);
		mEditText_note = (EditText) findViewById(R.id.mEditText_note);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_canel = (Button) findViewById(R.id.btn_canel);

		// Both buttons go to this holder's onClick through the delayed-click wrapper.
		btn_ok.setOnClickListener(Helper.delayClickLitener(this));
		btn_canel.setOnClickListener(Helper.delayClickLitener(this));
		mRadioGroup_step.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				View mView = group.findViewById(checkedId);
				// clearCheck in onSuccess reports an id that matches no button, so the null check
				// skips that call.
				if (mView != null)
					setUsers((ModelJDInfo.NextStepsBean) mView.getTag());
			}
		});
	}

	/**
	 * 需要选下一步骤和处理人的动作：按 mRowsBean._action 向流程取可选项
	 */
	public void set(Dialog item, String title, ModelXmBdList.RowsBean mRowsBean, String from, String upload, String hFormType)
	{
		// setNoLoad resets isLoad and hides the steps, so set must call it first and only then
		// turn both back on.
		setNoLoad(item, title, mRowsBean, from, upload, hFormType);
		isLoad = true;
		mLinearLayout_steps.setVisibility(View.VISIBLE);
		// The reply comes back to this holder's onSuccess, because it passes itself as the
		// listener.
		HttpUtil.loadUrlPost(context, this, F.METHOD_FLOWWIDGET, "_refID", mRowsBean.FlowRefID, "_refTable", mRowsBean.FlowRefTable,
				"_flowNodeID", mRowsBean.FlowNodeID, "_action", mRowsBean._action, "_flowMultiSignID", mRowsBean.FlowMultiSignID);
	}

	/**
	 * 只填意见的动作（直接否决、直接完成）
	 */
	public void setNoLoad(Dialog item, String title, ModelXmBdList.RowsBean mRowsBean, String from, String upload, String hFormType)
	{
		this.item = item;
		this.mRowsBean = mRowsBean;
		this.from = from;
		this.upload = upload;
		this.hFormType = hFormType;
		isLoad = false;
		mTextView_title.setText(title);
		mLinearLayout_steps.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(String url, String content)
	{
		mModelJDInfo = F.json2Model(content, ModelJDInfo.class);
		// The default note is only filled in when the box is empty, so text the user typed is
		// kept.
		if (TextUtils.isEmpty(mEditText_note.getText()) && !TextUtils.isEmpty(mModelJDInfo.DefaultNote))
			mEditText_note.setText(mModelJDInfo.DefaultNote);
		mRadioGroup_step.clearCheck();
		mRadioGroup_step.removeAllViews();
		// With no steps the group stays empty, and OK then asks for a step.
		if (mModelJDInfo.NextSteps == null)
			return;
		RadioButton mChecked = null;
		for (int i = 0; i < mModelJDInfo.NextSteps.size(); i++)
		{
			ModelJDInfo.NextStepsBean mStep = mModelJDInfo.NextSteps.get(i);
			RadioButton mRadioButton = new RadioButton(context);
			// Ids run 1..n in both groups, so a button can be found by the id the group reports.
			mRadioButton.setId(i + 1);
			mRadioButton.setText(mStep.NodeName);
			mRadioButton.setTag(mStep);
			mRadioGroup_step.addView(mRadioButton);
			// The first button is taken unless a step matches DefaultChoosedStep; if several
			// match, the last one wins. Steps 4, 7, 9 with default 7 check the second button, and
			// a default of 5 leaves the first checked.
			if (mChecked == null || mStep.NodeID == mModelJDInfo.DefaultChoosedStep)
				mChecked = mRadioButton;
		}
		if (mChecked != null)
			mRadioGroup_step.check(mChecked.getId());
	}

	/**
	 * 选中步骤的处理人，默认选 DefaultChoosedUser；没有人可选（流程结束）时不显示
	 */
	public void setUsers(ModelJDInfo.NextStepsBean mStep)
	{
		// 先清掉选中，不然同编号的新按钮 check 不上
		mRadioGroup_user.clearCheck();
		mRadioGroup_user.removeAllViews();
		boolean hasUser = mStep.Users != null && !mStep.Users.isEmpty();
		// The label and the user group are hidden together when the step has nobody to pick.
		mTextView_user.setVisibility(hasUser ? View.VISIBLE : View.GONE);
		mRadioGroup_user.setVisibility(hasUser ? View.VISIBLE : View.GONE);
		if (!hasUser)
			return;
		for (int i = 0; i < mStep.Users.size(); i++)
		{
			ModelJDInfo.NextStepsBean.UsersBean mUser = mStep.Users.get(i);
			RadioButton mRadioButton = new RadioButton(context);
			mRadioButton.setId(i + 1);
			mRadioButton.setText(mUser.Name);
			mRadioButton.setTag(mUser);
			mRadioGroup_user.addView(mRadioButton);
			// If no user matches DefaultChoosedUser, nobody is checked and OK asks for one.
			if (mUser.ID == mStep.DefaultChoosedUser)
				mRadioGroup_user.check(mRadioButton.getId());
		}
	}

	@Override
	public void onClick(View view)
	{
		if (R.id.btn_canel == view.getId())
		{
			item.dismiss();
		} else if (R.id.btn_ok == view.getId())
		{
			String note = mEditText_note.getText().toString().trim();
			ModelAddPub mModelAddPub = new ModelAddPub();
			// Checks run in order: the options are loaded, a note is given if one is required, a
			// step is chosen, and a user is chosen if the step has users.
			if (isLoad)
			{
				if (mModelJDInfo == null)
				{
					Helper.toast("数据加载中，请稍后", context);
					return;
				}
				if (mModelJDInfo.IsNoteRequired && TextUtils.isEmpty(note))
				{
					Helper.toast("请填写处理意见", context);
					return;
				}
				View mStepView = mRadioGroup_step.findViewById(mRadioGroup_step.getCheckedRadioButtonId());
				if (mStepView == null)
				{
					Helper.toast("请选择下一步骤", context);
					return;
				}
				ModelJDInfo.NextStepsBean mStep = (ModelJDInfo.NextStepsBean) mStepView.getTag();
				mModelAddPub._nextNodeID = mStep.NodeID;
				if (mStep.Users != null && !mStep.Users.isEmpty())
				{
					View mUserView = mRadioGroup_user.findViewById(mRadioGroup_user.getCheckedRadioButtonId());
					if (mUserView == null)
					{
						Helper.toast("请选择处理人", context);
						return;
					}
					mModelAddPub._nextEmpIDs = "" + ((ModelJDInfo.NextStepsBean.UsersBean) mUserView.getTag()).ID;
				}
			}
			// The flow fields are copied from the row for both set and setNoLoad; only set fills
			// in the next node and user.
			mModelAddPub._refID = mRowsBean.FlowRefID;
			mModelAddPub._refTable = mRowsBean.FlowRefTable;
			mModelAddPub._flowNodeID = mRowsBean.FlowNodeID;
			mModelAddPub._flowMultiSignID = mRowsBean.FlowMultiSignID;
			// load_next 取选项，办理时的动作是 next
			mModelAddPub._action = mRowsBean._action.replace("load_", "");
			mModelAddPub._note = note;
			mModelAddPub.$uplohad$_cache_y12$t1m = upload;
			mModelAddPub.hFormType = hFormType;
			// The dialog is dismissed before the result is sent to from.
			item.dismiss();
			Frame.HANDLES.sentAll(from, 300, mModelAddPub);
		}
	}
}
