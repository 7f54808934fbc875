/*
 * Lists units and their contacts in two tabs for one of two unit kinds, chosen by the "title"
 * intent extra. "顾客单位" picks the customer endpoint and AdaGukedanwei1; any other title picks the
 * sub-list endpoint and AdaWbdanwei1. The first tab is a paged unit list. The second is a contact
 * list loaded in one page, sorted with PinyinComparatorGk and jumped through with the SideBar
 * letters. The tab labels only swap which container is visible, and disposeMsg reads that
 * visibility to decide which list a search message re-queries, so each list keeps its own load
 * parameters.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.landetia.view.SideBar;
import com.google.gson.Gson;
import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaGukedanwei1;
import com.dravera.taizhou.ada.AdaGukedanwei2;
import com.dravera.taizhou.ada.AdaWbdanwei1;
import com.dravera.taizhou.model.ModelGkdwLeft;
import com.dravera.taizhou.model.ModelGkdwRight;
import com.dravera.taizhou.model.ModelSearchGk;
import com.dravera.taizhou.model.ModelWbdwLeft;
import com.dravera.taizhou.pullview.AbPullListView;
import com.dravera.taizhou.view.PinyinComparatorGk;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgGkdw extends BaseFrg {

    /**
     * mAbPullListView holds the unit tab. mAbPullListView2 holds the contact tab and must carry an
     * AdaGukedanwei2, because the side-bar listener casts its adapter to that type.
     */
    public AbPullListView mAbPullListView, mAbPullListView2;

    public TextView mTextView_1, mTextView_2;
    public TextView dialog;
    public SideBar mSideBar;
    public RelativeLayout mRelativeLayout;
    /**
     * Read from the intent in create before any view work, since loaddata, disposeMsg and
     * setActionBar all branch on it.
     */
    public String title;


    @Override
    protected void create(Bundle savedInstanceState) {
        isNeedYzh = true;
        title = getActivity().getIntent().getStringExtra("title");
        setContentView(R.layout.frg_gkdw);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int wht, Object msg) {
        switch (wht) {
            // Message 500 carries search text, wrapped as one ModelSearchGk holding one ListBean
            // and sent as a one-element JSON array. Key is set after the bean is added to the
            // list, and it still reaches the JSON because the list holds that same object.
            case 500:
                ModelSearchGk modelXwSearch = new ModelSearchGk();
                ModelSearchGk.ListBean mListBean = new ModelSearchGk.ListBean();
                mListBean.Value = msg.toString();
                modelXwSearch.list.add(mListBean);
                if (title.equals("顾客单位")) {
                    // A visible unit list means the first tab is showing, so the text filters unit
                    // names (CustName); otherwise it filters contact names (CustLinkManName) on
                    // the second tab.
                    if (mAbPullListView.getVisibility() == View.VISIBLE) {
                        mListBean.Key = "CustName";
                        mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCUSTOMER, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                    } else {
                        // The side bar is shown when the search text is empty and hidden for any
                        // other text.
                        if (TextUtils.isEmpty(mListBean.Value)) {
                            mSideBar.setVisibility(View.VISIBLE);
                        } else {
                            mSideBar.setVisibility(View.GONE);
                        }
                        mListBean.Key = "CustLinkManName";
                        // Suffix "0" selects the contact set for "顾客单位"; the else branch below
                        // sends "1", matching the rule in loaddata.
                        mAbPullListView2.setPostApiLoadParams(F.BUSSCUSTOMERLINKMANALL + "0", "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                    }
                } else {
                    if (mAbPullListView.getVisibility() == View.VISIBLE) {
                        mListBean.Key = "CustName";
                        mAbPullListView.setPostApiLoadParams(F.METHOD_SUBLISTJSON, "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                    } else {
                        if (TextUtils.isEmpty(mListBean.Value)) {
                            mSideBar.setVisibility(View.VISIBLE);
                        } else {
                            mSideBar.setVisibility(View.GONE);
                        }
                        mListBean.Key = "CustLinkManName";
                        mAbPullListView2.setPostApiLoadParams(F.BUSSCUSTOMERLINKMANALL + "1", "queryInfo", "[" + new Gson().toJson(modelXwSearch) + "]");
                    }

                }
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Finds the first contact whose name's first character, converted by com.landetia.F.toPinYin
     * and upper-cased, equals the given letter. The scan is linear and returns -1 when no row
     * matches. Example: rows whose names start with pinyin "li", "wang", "wu", asked for 'W',
     * return 1.
     */
    public int getPositionForSection(char section, List<ModelGkdwRight.RowsBean> mRowsBean) {
        for (int i = 0; i < mRowsBean.size(); i++) {
            String sortStr = mRowsBean.get(i).CustLinkManName;
            sortStr = com.landetia.F.toPinYin(sortStr.charAt(0));
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 初始化View
     *
     * @方法名称：findVMethod
     * @参数要求： （）
     */
    private void findVMethod() {
        mRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        mSideBar = (SideBar) findViewById(R.id.mSideBar);
        dialog = (TextView) findViewById(R.id.dialog);
        mAbPullListView2 = (AbPullListView) findViewById(R.id.mAbPullListView2);
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView) findViewById(R.id.mTextView_2);
        // Both tab handlers toggle the same pair: mAbPullListView for the first tab and
        // mRelativeLayout for the second. disposeMsg depends on mAbPullListView's visibility
        // staying in step with the selected tab.
        mTextView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_1.setTextColor(getResources().getColor(R.color.A));
                mTextView_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.home_pressed, 0, 0);
                mTextView_2.setTextColor(getResources().getColor(R.color.gray));
                mTextView_2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.discover, 0, 0);
                mAbPullListView.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
            }
        });
        mTextView_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_1.setTextColor(getResources().getColor(R.color.gray));
                mTextView_1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.home, 0, 0);
                mTextView_2.setTextColor(getResources().getColor(R.color.A));
                mTextView_2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.discover_pressed, 0, 0);
                mAbPullListView.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
            }
        });
        mSideBar.setTextView(dialog);
        // Touching a letter shows it in the dialog view and scrolls the contact list to that
        // letter's first match.
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                dialog.setText(s);
                dialog.setVisibility(View.VISIBLE);
                int position = getPositionForSection(s.charAt(0), ((AdaGukedanwei2) mAbPullListView2.getmAdapter()).getList());
                if (position != -1) {
                    // The list is scrolled to one past the adapter index; in the example above,
                    // 'W' at index 1 selects row 2.
                    mAbPullListView2.setSelection(position + 1);
                } else {
                    // "#" with no matching row jumps to the top; any other letter without a match
                    // leaves the scroll position unchanged.
                    if (s.equals("#")) {
                        mAbPullListView2.setSelection(0);

                    }
                }
            }

            @Override
            public void onUp() {
            }
        });
    }

    /**
     * 加载服务器数据
     *
     * @方法名称：loaddata
     * @参数要求： （）
     */
    public void loaddata() {
        // Each list starts with an empty adapter and its endpoint. The listener's onSuccess parses
        // each response with Gson and returns a fresh adapter over the parsed rows.
        if (title.equals("顾客单位")) {
            mAbPullListView.setAdapter(new AdaGukedanwei1(getContext(), new ArrayList(), title));
            mAbPullListView.setPostApiLoadParams(F.METHOD_BUSSCUSTOMER);
            mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
                @Override
                public MAdapter onSuccess(String m, String result) {
                    ModelGkdwLeft mModelGkdwLeft = new Gson().fromJson(result, ModelGkdwLeft.class);
                    return new AdaGukedanwei1(getContext(), mModelGkdwLeft.rows, title);
                }
            });
        } else {
            mAbPullListView.setAdapter(new AdaWbdanwei1(getContext(), new ArrayList(), title));
            mAbPullListView.setPostApiLoadParams(F.METHOD_SUBLISTJSON);
            mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
                @Override
                public MAdapter onSuccess(String m, String result) {
                    ModelWbdwLeft mModelWbdwLeft = new Gson().fromJson(result, ModelWbdwLeft.class);
                    return new AdaWbdanwei1(getContext(), mModelWbdwLeft.rows, title);
                }
            });
        }
        mAbPullListView2.setAdapter(new AdaGukedanwei2(getContext(), new ArrayList(), title));
        // Same "0"/"1" suffix rule as in disposeMsg.
        mAbPullListView2.setPostApiLoadParams(F.BUSSCUSTOMERLINKMANALL + (title.equals("顾客单位") ? "0" : "1"));
        // A page size of Integer.MAX_VALUE asks for the whole contact set in one load. The sort
        // below orders one response at a time, and the letter lookup scans only the adapter's
        // list.
        mAbPullListView2.setPageSize(Integer.MAX_VALUE);
        mAbPullListView2.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public MAdapter onSuccess(String m, String result) {
                ModelGkdwRight mModelGkdwRight = new Gson().fromJson(result, ModelGkdwRight.class);
                // Rows are sorted with PinyinComparatorGk before the adapter is built, so
                // getPositionForSection scans them in that order.
                Collections.sort(mModelGkdwRight.rows, new PinyinComparatorGk());
                return new AdaGukedanwei2(getContext(), mModelGkdwRight.rows, title);
            }
        });
    }

    /**
     * 功能描述：设置ACTIONBAR
     *
     * @方法名称：setActionBar
     * @参数要求： （）
     */
    @Override
    public void setActionBar(ActionBar mActionBar, final Context mContext) {
        super.setActionBar(mActionBar, mContext);
        mHeadlayout.setTitle(title);
        mHeadlayout.setRightBacgroud(R.drawable.filter);
        // The right header button opens FrgSousuoPub inside a TitleAct, passing "from" =
        // "FrgGkdw".
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgSousuoPub.class, TitleAct.class, "from", "FrgGkdw");
            }
        });
    }

}
