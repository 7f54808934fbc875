/*
 * Edits one text value and sends it back as a message. create reads the receiver "from" and the
 * code "EDT" before building the view, because the save listener needs both. loaddata fills the
 * field from the intent. The action bar's right button passes the trimmed text to
 * Frame.HANDLES.sentAll and closes the screen.
 */
package com.landetia.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.BaseFrg;
import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

/**
 * 编辑一项文字（手机号、备注…）：data 是原来的内容，max 是最多几个字，hint 是这一项的名字；
 * 保存时把文字作为消息 EDT 发给 from，然后关闭。
 */
public class FrgPubBianJi extends BaseFrg {

    public EditText mEditText_content;

    public String from;
    public int EDT;

    @Override
    protected void create(Bundle savedInstanceState) {
        from = getActivity().getIntent().getStringExtra("from");
        // A missing "EDT" extra gives 0.
        EDT = getActivity().getIntent().getIntExtra("EDT", 0);
        setContentView(R.layout.frg_pub_bianji);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mEditText_content = (EditText) findViewById(R.id.mEditText_content);
    }

    public void loaddata() {
        // The length filter is set before setText, so an existing value longer than the limit is
        // cut down to it; without a "max" extra the limit is 150.
        mEditText_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getActivity().getIntent().getIntExtra("max", 150))});
        mEditText_content.setHint(getActivity().getIntent().getStringExtra("hint"));
        mEditText_content.setText(getActivity().getIntent().getStringExtra("data"));
        // Moves the cursor after the last character, so typing continues at the end.
        mEditText_content.setSelection(mEditText_content.getText().length());
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(getActivity().getIntent().getStringExtra("hint"));
        mHeadlayout.setRText("保存");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(from, EDT, mEditText_content.getText().toString().trim());
                finish();
            }
        });
    }
}
