/*
 * Shows up to four entry buttons for one project's related features and opens the matching screen
 * when one is tapped. The constructor stores type, task group id, project id and refTable in the
 * arguments, and create reads them back. loaddata hides buttons according to type, and onClick
 * picks the target by view id and passes on the stored values.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

/**
 * 项目信息>相关功能入口
 * 
 * 
 */
public class FrgXmxxDetail3 extends BaseFrg
{

    public int    type;
    public String TaskGroupId;
    public String id;
    public String refTable;

    @Override
    protected void create(Bundle savedInstanceState)
    {
        type = getArguments().getInt("type");
        TaskGroupId = getArguments().getString("TaskGroupId");
        id = getArguments().getString("id");
        refTable = getArguments().getString("refTable");
        setContentView(R.layout.frg_xmxx_detail_3);
        initView();
        loaddata();
    }

    public FrgXmxxDetail3()
    {
    }

    /**
     * Writes every value to the arguments Bundle, because create overwrites the fields from that
     * Bundle.
     */
    public FrgXmxxDetail3(int type, String taskGroupId, String id, String refTable)
    {
        this.type = type;
        this.TaskGroupId = taskGroupId;
        this.id = id;
        this.refTable = refTable;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("TaskGroupId", taskGroupId);
        args.putString("id", id);
        args.putString("refTable", refTable);
        setArguments(args);
    }

    private void initView()
    {
        this.findVMethod();
    }

    private void findVMethod()
    {
        clk_mTextView_tl = (TextView) findViewById(R.id.clk_mTextView_tl);
        clk_mTextView_jsh = (TextView) findViewById(R.id.clk_mTextView_jsh);
        clk_mTextView_wj = (TextView) findViewById(R.id.clk_mTextView_wj);
        clk_mTextView_jd = (TextView) findViewById(R.id.clk_mTextView_jd);
        // Each button hands its click to this fragment's onClick below.
        clk_mTextView_tl.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_jsh.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_wj.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_jd.setOnClickListener(Helper.delayClickLitener(this));
    }

    public TextView clk_mTextView_tl, clk_mTextView_jsh, clk_mTextView_wj, clk_mTextView_jd;

    public void loaddata()
    {
        // Buttons are hidden from the end of the row. Type 1 leaves only the first, 2 the first
        // two and 3 the first three; any other value, including 0 when no type was passed, leaves
        // all four.
        switch (type)
        {
            case 1:
                clk_mTextView_jsh.setVisibility(View.GONE);
                clk_mTextView_wj.setVisibility(View.GONE);
                clk_mTextView_jd.setVisibility(View.GONE);
                break;
            case 2:
                clk_mTextView_wj.setVisibility(View.GONE);
                clk_mTextView_jd.setVisibility(View.GONE);
                break;
            case 3:
                clk_mTextView_jd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (R.id.clk_mTextView_tl == v.getId())
        {
            // Key names differ between targets, such as "taskGroupId" here and "TaskGroupId" for
            // the next screen, so keep each key exactly as written for its target.
            Helper.startActivity(getContext(), FrgTlQunzu.class, TitleAct.class, "taskGroupId", TaskGroupId, "refTable", refTable);
        }
        else if (R.id.clk_mTextView_jsh == v.getId())
        {
            Helper.startActivity(getContext(), FrgGcjshList.class, TitleAct.class, "id", id, "TaskGroupId", TaskGroupId);
        }
        else if (R.id.clk_mTextView_wj == v.getId())
        {
            Helper.startActivity(getContext(), FrgGcwjList.class, TitleAct.class, "TaskGroupId", TaskGroupId);
        }
        else if (R.id.clk_mTextView_jd == v.getId())
        {
            Helper.startActivity(getContext(), FrgGcjd.class, TitleAct.class, "projID", id, "taskGroupId", TaskGroupId);
        }
    }
}
