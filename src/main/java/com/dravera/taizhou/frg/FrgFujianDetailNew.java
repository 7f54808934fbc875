/*
 * Shows the details of one attachment taken from the activity's intent and downloads it, with
 * pause and resume, into a per-employee folder on external storage. The download button's label
 * acts as the state: 下载 becomes 暂停, 暂停 and 继续下载 alternate, and 打开 appears once the file is
 * complete. loaddata builds one Runnable that runs on AbHttpClient's executor. The Runnable and
 * the UI thread share mModelFile's startPosition and endPosition, and the volatile isPause flag.
 * Progress is read from F.getModelFileList() on load and stored with F.addModelFile when the
 * download completes or the page is left through tiShi.
 */
package com.dravera.taizhou.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.http.AbHttpClient;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFile;
import com.dravera.taizhou.model.ModelFjList;
import com.dravera.taizhou.util.UtilDate;
import com.dravera.taizhou.util.UtilFile;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import io.rong.app.F;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 附件详情(可下载）
 *
 */
public class FrgFujianDetailNew extends BaseFrg {
    /**
     * Read from the intent extra "data". Its Name, ID and Type set the local path, the request URL
     * and the labels, so a missing extra makes loaddata throw.
     */
    public ModelFjList.RowsBean data;
    public String refTable;
    public TextView mTextView_title, mTextView_leixing, mTextView_shangchuanren, mTextView_daxiao, mTextView_time, mTextView_banben, mTextView_xiugaitime, mTextView_xiazai;
    public ProgressBar mProgressBar;
    /**
     * Local copy of the attachment, set in loaddata. It resolves to the same location the Runnable
     * writes, because both join the save folder with localFileName of the attachment name.
     */
    public File f;
    /**
     * Null until loaddata builds it; the same instance is executed for every start and resume.
     */
    public Runnable mRunnable;
    /**
     * Volatile so the worker thread sees the UI thread's write without locking.
     */
    public volatile boolean isPause;
    /**
     * Starts as a blank record; loaddata swaps in a saved record only when a partial download is
     * found.
     */
    public ModelFile mModelFile = new ModelFile();

    @Override
    protected void create(Bundle savedInstanceState) {
        data = (ModelFjList.RowsBean) getActivity().getIntent().getSerializableExtra("data");
        refTable = getActivity().getIntent().getStringExtra("refTable");
        ((MActivityActionbar) getActivity()).setSwipeBackEnable(false);
        setContentView(R.layout.frg_fujian_detail);

        // Views must be bound first, because loaddata writes to them at once.
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();

    }

    /***
     * 绑定控件
     */

    private void findVMethod() {
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_leixing = (TextView) findViewById(R.id.mTextView_leixing);
        mTextView_shangchuanren = (TextView) findViewById(R.id.mTextView_shangchuanren);
        mTextView_daxiao = (TextView) findViewById(R.id.mTextView_daxiao);
        mTextView_time = (TextView) findViewById(R.id.mTextView_time);
        mTextView_xiugaitime = (TextView) findViewById(R.id.mTextView_xiugaitime);

        mProgressBar = (ProgressBar) findViewById(R.id.mProgressBar);
        mTextView_xiazai = (TextView) findViewById(R.id.mTextView_xiazai);

        mTextView_banben = (TextView) findViewById(R.id.mTextView_banben);


        mTextView_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label picks the action, so the label strings must match the
                // ones set in loaddata and the Runnable exactly.
                if (mTextView_xiazai.getText().toString().trim().equals("下载")) {
                    // A fresh start discards any partial file. With the file length now 0, the
                    // Runnable takes its no-Range branch and resets startPosition to 0.
                    deleteFile(f);
                    mTextView_xiazai.setText("暂停");
                    isPause = false;
                    // Fresh start and resume both run the same task; it decides from mModelFile
                    // whether to send a Range request. Its run() is synchronized, so a resumed run
                    // waits for the earlier one to end.
                    AbHttpClient.mExecutorService.execute(mRunnable);
                } else if (mTextView_xiazai.getText().toString().trim().equals("继续下载")) {
                    mTextView_xiazai.setText("暂停");
                    isPause = false;
                    AbHttpClient.mExecutorService.execute(mRunnable);
                } else if (mTextView_xiazai.getText().toString().trim().equals("打开")) {
                    openFile(f, getContext());

                } else if (mTextView_xiazai.getText().toString().trim().equals("暂停")) {
                    // The pause is cooperative: the worker only checks isPause after each read, so
                    // at most one more buffer is read; it is dropped and fetched again on resume.
                    isPause = true;
                    mTextView_xiazai.setText("继续下载");
                }
            }
        });
    }

    /**
     * 打开文件
     * @param file
     */
    public static void openFile(File file, Context context) {

        // Any failure, such as no installed app handling the MIME type, is silently ignored.
        try {
            Intent intent = new Intent();

            // Needed because the context passed in need not be an Activity, and Android requires
            // this flag to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setAction(Intent.ACTION_VIEW);

            String type = F.getMIMEType(file);

            intent.setDataAndType(Uri.fromFile(file), type);

            context.startActivity(intent);

        }  catch (Exception e) {

        }

    }


    /**
     * Deletes recursively: a directory's children go first, because only an empty directory can be
     * deleted. The later delete then removes the directory itself, or repeats harmlessly for a
     * plain file.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    /***
     * 加载数据
     */

    public void loaddata() {
        // Path is external storage root, then the folder name joined with the employee ID, then
        // the last component of the attachment name.
        f = new File(Environment.getExternalStorageDirectory() + "/" + "蓝星文件夹" + com.dravera.taizhou.F.mModelUsreLogin.UserInfo.EmpID + "/" + localFileName(data.Name));
        mTextView_xiazai.setText("下载");
        // Saved records are matched by file name and only while the local file exists; the break
        // keeps the first match. The loop variable shadows the field, which is why it is assigned
        // explicitly below.
        for (ModelFile mModelFile : com.dravera.taizhou.F.getModelFileList()) {
            if (mModelFile.fileName.equals(data.Name) && f.exists()) {
                // endPosition is the last byte index (content length minus 1), so a 1000-byte file
                // is complete once its length passes 999.
                if (f.exists() && f.length() > mModelFile.endPosition) {
                    mTextView_xiazai.setText("打开");
                    mProgressBar.setVisibility(View.GONE);

                } else {
                    // Adopting the saved record lets the Runnable send a Range request starting
                    // from its startPosition.
                    this.mModelFile = mModelFile;
                    mTextView_xiazai.setText("继续下载");

                    // Temporary maximum; the Runnable sets it to the full content length when the
                    // server answers 200.
                    mProgressBar.setMax((int) mModelFile.endPosition);
                    mProgressBar.setProgress((int) mModelFile.startPosition);
                }
                break;
            }
        }

        // Set on whichever record is current, so a saved record's path, folder and name are
        // refreshed from this attachment.
        mModelFile.path = BaseConfig.getUri()
                + "/core/ProcessFile/Download?id="
                + data.ID + "&type="
                + data.Type;//文件下载地址
        mModelFile.savePath = Environment.getExternalStorageDirectory() + "/" + "蓝星文件夹" + com.dravera.taizhou.F.mModelUsreLogin.UserInfo.EmpID + "/";//下载到本地的保存地址
        mModelFile.fileName = data.Name;


        //"名称", "文件类型", "上传人", "文件大小", "上传时间", "版本号", "修改时间"
        mTextView_title.setText(data.Name);
        // Takes the text after the last dot: "plan.v2.pdf" gives "pdf". A name without a dot gives
        // lastIndexOf -1, so the whole name is shown.
        mTextView_leixing.setText("文件类型：" + data.Name.substring(data.Name.lastIndexOf(".") + 1));
        mTextView_shangchuanren.setText("上传人：" + data.EmpName);
        mTextView_daxiao.setText("文件大小：" + UtilFile.FormetFileSize(data.Size));
        mTextView_time.setText("上传时间：" + UtilDate.formatMatchDate(data.UploadDate, "yyyy-MM-dd"));

        mTextView_banben.setText("版本号：" + data.Version);
        mTextView_xiugaitime.setText("修改时间：" + UtilDate.formatMatchDate(data.LastModifyDate, "yyyy-MM-dd"));

        // synchronized on the Runnable itself, which is the same object for every execute call.
        mRunnable = new Runnable() {

            @Override
            public synchronized void run() {
                try {
                    if (com.landetia.F.ExistSDCard()) {
                        File saveDir = new File(mModelFile.savePath);
                        if (!saveDir.exists()) {
                            // mkdir creates only the last level, which sits directly under the
                            // external storage root.
                            saveDir.mkdir();
                        }
                        File file = new File(mModelFile.savePath + "/" + localFileName(mModelFile.fileName));

                        URL url = new URL(mModelFile.path);
                        HttpURLConnection conn = (HttpURLConnection) url
                                .openConnection();

                        conn.setRequestMethod("GET");
                        // Sends the app's session cookie with the request.
                        conn.setRequestProperty("cookie", com.landetia.F.cookie);
                        // 设置下载文件的位置
                        if (mModelFile.endPosition > 0 && file.length() > 0) {
                            conn.setRequestProperty("Range", "bytes="
                                    + mModelFile.startPosition + "-"
                                    + mModelFile.endPosition);
                            Log.i("下载", "strt:" + mModelFile.startPosition
                                    + "end:" + mModelFile.endPosition);

                        } else {
                            // No saved end or no local bytes, so writing starts from byte 0.
                            mModelFile.startPosition = 0;
                            Log.i("下载", "归0");
                        }

                        conn.setConnectTimeout(5000);
                        // Only a 200 reply resets the end. A ranged reply keeps endPosition from
                        // the saved record: a 10000-byte body gives endPosition 9999 and a maximum
                        // of 10000.
                        if (conn.getResponseCode() == 200) {
                            mModelFile.endPosition = conn.getContentLength() - 1;

                            mProgressBar.setMax(conn.getContentLength());
                            Log.i("下载", "max" + conn.getContentLength());

                        }

                        // If the local file already holds the byte at endPosition, nothing is read and
                        // the user is told it is downloaded.
                        if (file.length() <= mModelFile.endPosition) {
                            InputStream is = conn.getInputStream();
                            RandomAccessFile raf = new RandomAccessFile(file,
                                    "rw");
                            // Seeking to startPosition places the new bytes right after those
                            // already saved.
                            raf.seek(mModelFile.startPosition);
                            // 写入到文件中
                            byte[] buffer = new byte[1024];
                            int len = -1;
                            while ((len = is.read(buffer)) != -1 && file.length() <= mModelFile.endPosition) {
                                if (isPause) {
                                    break;
                                } else {
                                    raf.write(buffer, 0, len);
                                    // startPosition advances by each written chunk and becomes the
                                    // next Range start.
                                    mModelFile.startPosition = mModelFile.startPosition + len;
                                    mProgressBar.setProgress((int) mModelFile.startPosition);
                                }
                            }
                            is.close();
                            raf.close();
                            conn.disconnect();
                            // Complete once the write position reaches the last index: starting at
                            // 0 with 10000 bytes leaves startPosition at 10000, which is at least
                            // 9999.
                            if (mModelFile.startPosition >= mModelFile.endPosition) {
                                // The label and the saved list are updated on the UI thread.
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        mTextView_xiazai.setText("打开");
                                        // Saving the finished record makes loaddata show 打开 on a
                                        // later visit.
                                        com.dravera.taizhou.F.addModelFile(mModelFile);
                                    }
                                });

                            }

                        } else {
                            Helper.toast("已下载", getContext());

                        }

                    } else {

                        Helper.toast("请先插入内存卡", getContext());
                    }

                } catch (Exception e) {
                    // Failures such as the 5-second connect timeout are only logged, and the label
                    // stays at 暂停.
                    e.printStackTrace();

                }
            }
        };
    }


    /**
     * 取附件名称的最后一级作为本地文件名
     */
    private static String localFileName(String name) {
        // Keeps only the last path component, so "a/b/report.pdf" gives "report.pdf". "." or ".."
        // would point at the folder or its parent, so they become "_" or "__".
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return base.replace('.', '_');
        }
        return base;
    }


    /***
     * 暂停下载、保存进度并关闭页面
     */
    public void tiShi() {
        // Setting the flag first stops the worker after its current read, before the record is
        // saved and the page closes.
        isPause = true;
        com.dravera.taizhou.F.addModelFile(mModelFile);
        FrgFujianDetailNew.this.finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only mid-download: with a maximum of 10000 and progress 4096, tiShi
        // runs. At 0 or at full progress the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mProgressBar.getProgress() > 0 && mProgressBar.getProgress() < mProgressBar.getMax()) {
            tiShi();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("附件详情");


        // The header's left button always pauses and saves, whatever the progress.
        mHeadlayout.setLeftOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                tiShi();
            }

        });

    }
}
