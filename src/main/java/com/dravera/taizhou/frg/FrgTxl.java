/*
 * Shows the contact directory. All employees are fetched in one POST, sorted by the pinyin of
 * either the name or the department, and listed with an A–Z side bar and a live search list. A
 * third tab pages through groups instead. The radio group sets type, and the comparator, adapters,
 * side-bar lookup and filter all read it, so each name or department tab switch must re-sort and
 * rebuild the adapter. Numbered messages handled in disposeMsg reload either list, hide the letter
 * popup or refresh the user header.
 */
package com.dravera.taizhou.frg;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.landetia.view.CallBackOnly;
import com.landetia.view.SideBar;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaQunList;
import com.dravera.taizhou.ada.AdaTxl;
import com.dravera.taizhou.ada.AdaTxlSousuo;
import com.dravera.taizhou.item.DialogCreateGroup;
import com.dravera.taizhou.model.ModelEmploee;
import com.dravera.taizhou.model.ModelQunList;
import com.dravera.taizhou.pullview.AbPullListView;
import com.dravera.taizhou.view.PinyinComparator;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgTxl extends BaseFrg {


    public MImageView clk_mMImageView_touxiang;
    public TextView clk_mTextView_name;
    public ImageView clk_mImageView_more;
    public AbPullListView mAbPullListView;
    public AbPullListView mAbPullListView_qunzu;
    public RadioButton mRadioButton_1;
    public RadioButton mRadioButton_2;
    public RadioButton mRadioButton_3;
    public EditText mEditText_sousuo;
    public SideBar mSideBar;
    public TextView dialog;
    public RadioGroup mRadioGroup;
    public RelativeLayout mRelativeLayout;
    public AbPullListView mAbPullListView_sousuo;

    /**
     * Unsorted copy of the latest employee response. It stays in response order because it is
     * filled before the sort in onSuccess. Being public and static, it is shared by every
     * instance.
     */
    public static List<ModelEmploee.RowsBean> mBaseEmployeeBeans = new ArrayList<>();
    /**
     * Backing list for the main adapter and the source for search filtering; it is sorted in place
     * on each load and each name or department tab switch.
     */
    public List<ModelEmploee.RowsBean> mBaseEmployeeBeans_data = new ArrayList<>();

    /**
     * 0 keys sorting, side-bar lookup and search on EmpName, 1 keys them on EmpDepName; the group
     * tab leaves the value unchanged.
     */
    public int type = 0;


    @Override
    protected void create(Bundle savedInstanceState) {
        // Views must be bound by initView before loaddata, which configures them and posts the
        // first request.
        setContentView(R.layout.frg_txl);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Message 0 reloads the group list, 1 hides the letter popup, 2 refetches all employees,
        // and 200 refreshes the header from the shared user info; other codes are ignored.
        switch (what) {
            case 0:
                mAbPullListView_qunzu.pullLoad();
                break;
            case 1:
                if (dialog != null)
                    dialog.setVisibility(View.GONE);
                break;
            case 2:
                loadUrlPost(F.METHOD_ALLLIST, "page", "1", "rows", Integer.MAX_VALUE);
                break;
            case 200:
                clk_mTextView_name.setText(com.landetia.F.mModelUsreInfo.model.EmpName);
                clk_mMImageView_touxiang.setObj(com.landetia.F.mModelUsreInfo.model.EmpHead);
                clk_mMImageView_touxiang.setCircle(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String url, String content) {
        // Every loadUrlPost response here is parsed as an employee list, since the requests this
        // class posts itself are all for METHOD_ALLLIST.
        ModelEmploee mModelEmploee = new Gson().fromJson(content, ModelEmploee.class);

        mBaseEmployeeBeans_data = mModelEmploee.rows;
        // The shared static list is refilled from each response, so a reload through message 2
        // replaces the employees instead of appending them again.
        mBaseEmployeeBeans.clear();
        for (ModelEmploee.RowsBean item : mBaseEmployeeBeans_data)
            mBaseEmployeeBeans.add(item);
        // Sorting after the copy leaves the static list in response order; a new AdaTxl is built
        // because the adapter also takes type.
        Collections.sort(mBaseEmployeeBeans_data, new PinyinComparator(type));
        mAbPullListView.setAdapter(new AdaTxl(getContext(), mBaseEmployeeBeans_data, type));
    }

    private void initView() {
        findVMethod();


    }


    private void findVMethod() {
        clk_mMImageView_touxiang = (MImageView) findViewById(R.id.clk_mMImageView_touxiang);
        clk_mTextView_name = (TextView) findViewById(R.id.clk_mTextView_name);
        clk_mImageView_more = (ImageView) findViewById(R.id.clk_mImageView_more);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mAbPullListView_qunzu = (AbPullListView) findViewById(R.id.mAbPullListView_qunzu);
        mRadioButton_1 = (RadioButton) findViewById(R.id.mRadioButton_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.mRadioButton_2);
        mRadioButton_3 = (RadioButton) findViewById(R.id.mRadioButton_3);
        mEditText_sousuo = (EditText) findViewById(R.id.mEditText_sousuo);
        mSideBar = (SideBar) findViewById(R.id.mSideBar);
        dialog = (TextView) findViewById(R.id.dialog);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
        mAbPullListView_sousuo = (AbPullListView) findViewById(R.id.mAbPullListView_sousuo);
        // Clicks on the avatar, name and more icon reach onClick through the delayed-click wrapper
        // from Helper.
        clk_mMImageView_touxiang.setOnClickListener(Helper.delayClickLitener(FrgTxl.this));
        clk_mTextView_name.setOnClickListener(Helper.delayClickLitener(FrgTxl.this));
        clk_mImageView_more.setOnClickListener(Helper.delayClickLitener(FrgTxl.this));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the search text fires onTextChanged with an empty string, which hides
                // the search list and shows the main layout again before the tab changes.
                com.landetia.F.closeSoftKey(getActivity());
                mEditText_sousuo.setText("");
                switch (checkedId) {
                    case R.id.mRadioButton_1:
                        type = 0;
                        // Re-sorting by the new key makes entries sharing a first letter adjacent,
                        // which the side bar's first-match scan relies on.
                        Collections.sort(mBaseEmployeeBeans_data, new PinyinComparator(type));
                        mAbPullListView.setAdapter(new AdaTxl(getContext(), mBaseEmployeeBeans_data, type));

                        mAbPullListView.setVisibility(View.VISIBLE);
                        mEditText_sousuo.setVisibility(View.VISIBLE);
                        mSideBar.setVisibility(View.VISIBLE);
                        mAbPullListView_qunzu.setVisibility(View.GONE);
                        break;
                    case R.id.mRadioButton_2:
                        type = 1;
                        Collections.sort(mBaseEmployeeBeans_data, new PinyinComparator(type));
                        mAbPullListView.setAdapter(new AdaTxl(getContext(), mBaseEmployeeBeans_data, type));

                        mAbPullListView.setVisibility(View.VISIBLE);
                        mEditText_sousuo.setVisibility(View.VISIBLE);
                        mSideBar.setVisibility(View.VISIBLE);
                        mAbPullListView_qunzu.setVisibility(View.GONE);
                        break;
                    // The group tab hides the employee list, search box and side bar but keeps the
                    // old type, so coming back to a name or department tab re-sorts anyway.
                    case R.id.mRadioButton_3:
                        mAbPullListView.setVisibility(View.GONE);
                        mEditText_sousuo.setVisibility(View.GONE);
                        mSideBar.setVisibility(View.GONE);
                        mAbPullListView_qunzu.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    public void loaddata() {
        // The employee and search lists hold the whole result, so pull-to-refresh and load-more
        // stay off; only the group list pages, sending its page and rows under these keys.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView_sousuo.setPullRefreshEnable(false);
        mAbPullListView_sousuo.setPullLoadEnable(false);
        mAbPullListView_qunzu.setPageIndex_key("page");
        mAbPullListView_qunzu.setPageSize_key("rows");
        mAbPullListView_qunzu.setPostApiLoadParams(F.METHOD_BASEGROUPPAGELIST);
        // An empty adapter is set first; each later group response builds a new AdaQunList from
        // the parsed rows.
        mAbPullListView_qunzu.setAdapter(new AdaQunList(getContext(), new ArrayList<ModelQunList.RowsBean>()));
        mAbPullListView_qunzu.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter<?> onSuccess(String url, String content) {
                ModelQunList mModelQunList = new Gson().fromJson(content, ModelQunList.class);
                return new AdaQunList(getContext(), mModelQunList.rows);
            }
        });
        // Page 1 with Integer.MAX_VALUE rows asks for every employee in one response; message 2
        // repeats the same request.
        loadUrlPost(F.METHOD_ALLLIST, "page", "1", "rows", Integer.MAX_VALUE);
        clk_mTextView_name.setText(com.landetia.F.mModelUsreInfo.model.EmpName);
        clk_mMImageView_touxiang.setObj(com.landetia.F.mModelUsreInfo.model.EmpHead);
        clk_mMImageView_touxiang.setCircle(true);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setText(s);
                dialog.setVisibility(View.VISIBLE);
                //该字母首次出现的位置
                int position = getPositionForSection(s.charAt(0), ((AdaTxl) mAbPullListView.getmAdapter()).getList());
                if (position != -1) {
                    // Example: if 'Z' first matches at index 4, row 5 is selected, one past the
                    // adapter index. If nothing matches and '#' was touched, the list jumps to the
                    // top; any other miss leaves it where it is.
                    mAbPullListView.setSelection(position + 1);
                } else if (s.equals("#")) {
                    mAbPullListView.setSelection(0);
                }
            }

            @Override
            public void onUp() {

            }
        });
        mSideBar.setTextView(dialog);
        mEditText_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps the main layout for the search list and filters the full
                // sorted list again, not the previous result.
                if (s.toString().equals("")) {
                    mRelativeLayout.setVisibility(View.VISIBLE);
                    mAbPullListView_sousuo.setVisibility(View.GONE);
                } else {
                    mRelativeLayout.setVisibility(View.GONE);
                    mAbPullListView_sousuo.setVisibility(View.VISIBLE);
                    filterData(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据字母表的位置对应的ListView的位置
     */
    public int getPositionForSection(char section, List<ModelEmploee.RowsBean> mUserInfoBeans) {
        // Entries whose key field (name or department, by type) is empty are skipped. For the
        // rest, the pinyin of the first character is upper-cased and its first letter is compared
        // with section. The first matching index is returned, or -1 if none matches.
        for (int i = 0; i < mUserInfoBeans.size(); i++) {
            if (TextUtils.isEmpty(type == 0 ? mUserInfoBeans.get(i).EmpName : mUserInfoBeans.get(i).EmpDepName)) {
                continue;
            }
            String sortStr = type == 0 ? com.landetia.F.toPinYin(mUserInfoBeans.get(i).EmpName.charAt(0)) : com.landetia.F.toPinYin(mUserInfoBeans.get(i).EmpDepName.charAt(0));
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    public void filterData(String filterStr) {
        // Keeps an entry if the typed text occurs anywhere in its key field, or if the pinyin of
        // the key's first character starts with it, checked both upper-cased and as returned.
        // Example: with type 0, typing "Z" keeps every name whose first character's upper-cased
        // pinyin begins with Z, plus any name containing a literal "Z".
        List<ModelEmploee.RowsBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mBaseEmployeeBeans_data;
        } else {
            filterDateList.clear();
            for (ModelEmploee.RowsBean sortModel : mBaseEmployeeBeans_data) {
                String name = type == 0 ? sortModel.EmpName : sortModel.EmpDepName;
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (name.indexOf(filterStr.toString()) != -1
                        || com.landetia.F.toPinYin((type == 0 ? sortModel.EmpName.charAt(0) : sortModel.EmpDepName.charAt(0))).toUpperCase().startsWith(filterStr.toString())
                        || com.landetia.F.toPinYin((type == 0 ? sortModel.EmpName.charAt(0) : sortModel.EmpDepName.charAt(0))).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        mAbPullListView_sousuo.setAdapter(new AdaTxlSousuo(getContext(), filterDateList));
    }

    @Override
    public void onClick(View v) {
        // The avatar or name opens the profile screen for the logged-in user's EmpID; the more
        // icon opens a bottom dialog built from DialogCreateGroup.
        if (R.id.clk_mMImageView_touxiang == v.getId()
                || R.id.clk_mTextView_name == v.getId()) {
            Helper.startActivity(
                    getContext(), FrgGerenZiliao.class,
                    NoTitleAct.class, "id", F.mModelUsreLogin.UserInfo.EmpID);
        } else if (R.id.clk_mImageView_more == v.getId()) {
            final View view = DialogCreateGroup.getView(getContext(), null);
            com.landetia.F.showBottomDialog(getContext(), view, new CallBackOnly() {
                @Override
                public void goReturnDo(Dialog mDialog) {
                    ((DialogCreateGroup) view.getTag()).set(mDialog);
                }
            });
        }
    }

}
