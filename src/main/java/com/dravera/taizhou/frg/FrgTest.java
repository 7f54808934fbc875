/*
 * Downloads one file over HTTP with pause and resume, writing it to external storage and showing
 * progress on a ProgressBar. The download task is built once in loaddata and submitted to a
 * single-thread executor on each tap of the download text. The stop text sets the volatile isPause
 * flag, which the loop checks after every read. Byte positions live in the shared ModelFile, so a
 * later run can request only the range from startPosition to endPosition. peiZhi sets StrictMode
 * to log disk and network access on the calling thread and to end the process on leaked SQLite
 * objects.
 */
package com.dravera.taizhou.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landetia.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelFile;
import com.mdx.framework.utility.Helper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FrgTest extends BaseFrg {
	public LinearLayout activity_main;
	public TextView mTextView_xiazai,mTextView_stop;
	public ProgressBar mProgressBar,mProgressBar1,mProgressBar2;
	public ModelFile mModelFile=new ModelFile();
	/**
	 * Volatile because click handlers on the UI thread write it and the executor thread reads it
	 * inside the download loop.
	 */
	public volatile boolean isPause;
	@SuppressLint("NewApi")
	public void peiZhi() {
		// A thread policy affects only the thread that sets it, which is the thread running
		// create, not the executor thread that does the download.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork() // or
																		// .detectAll()
																		// for
																		// all
																		// detectable
																		// problems
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build());
	}
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.test);
		peiZhi();
		initView();
		loaddata();
	}

	private void initView() {

		findVMethod();
	}
	
	private void findVMethod() {
		activity_main=(LinearLayout)findViewById(R.id.activity_main);
		mTextView_xiazai=(TextView)findViewById(R.id.mTextView_xiazai);
		mTextView_stop=(TextView)findViewById(R.id.mTextView_stop);
		mProgressBar=(ProgressBar)findViewById(R.id.mProgressBar);
		mProgressBar1=(ProgressBar)findViewById(R.id.mProgressBar1);
		mProgressBar2=(ProgressBar)findViewById(R.id.mProgressBar2);
		
		mModelFile.path="http://192.168.0.192/jqwebmvc/core/ProcessFile/Download?id=152&type=attach";
		mModelFile.savePath=Environment.getExternalStorageDirectory()+"/下载文件";
		mModelFile.fileName="a.apk";
		mTextView_xiazai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isPause=false;
				// The same Runnable is submitted each time. With one pool thread, repeated taps
				// queue and run one after another, never in parallel.
				mExecutors.submit(mRunnable);
			}
		});
		mTextView_stop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isPause=true;
			}
		});
	}
	public ExecutorService mExecutors=Executors.newFixedThreadPool(1);
	public Runnable mRunnable;
	public void loaddata() {
		//启动一个新的线程来下载文件
		mRunnable=new Runnable() {
			
			@Override
			public void run() {
				try {
					//存放文件路径
					File saveDir=new File(mModelFile.savePath);
					if (!saveDir.exists()) {
						// mkdir creates only the last directory level, which is enough here
						// because its parent is the external storage root.
						saveDir.mkdir();
					}
					final File file=new File(saveDir+"/"+mModelFile.fileName);
					URL url=new URL(mModelFile.path);
					HttpURLConnection conn=(HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setRequestProperty("cookie", F.cookie);
				
					// 判断文件维断点续传，只需修改Range属性，以格式Range：bytes=0-2000
					if (mModelFile.endPosition > 0&&file.length()>0) {
						conn.setRequestProperty("Range", "bytes="
								+ mModelFile.startPosition + "-" + mModelFile.endPosition);
					}else {//不设置请求头部，设置显示文件大小默认可用
						mModelFile.startPosition=0;
					}
					conn.setConnectTimeout(5000);
					// Only a 200 reply resets endPosition to length minus one, for example 99999
					// for 100000 bytes, and sets the bar maximum; a ranged reply keeps the earlier
					// values. An unknown length of -1 gives -2, so the check below shows the toast
					// instead of downloading.
					if (conn.getResponseCode() == 200) {
						mModelFile.endPosition=conn.getContentLength()-1;
						mProgressBar.setMax(conn.getContentLength());
						System.out.println("max" + conn.getContentLength());
					}
					// The file size is compared with the last byte index. A complete 100000-byte
					// file against 99999 is treated as done, while a new empty file proceeds once
					// endPosition is positive.
					if (file.length()<mModelFile.endPosition) {
						InputStream is = conn.getInputStream();
						// "rwd" writes content to storage on each write. Seeking to startPosition
						// places resumed bytes right after those already saved.
						RandomAccessFile raf=new RandomAccessFile(file, "rwd");
						raf.seek(mModelFile.startPosition);
						byte[] buffer = new byte[1024* 4];
						int len = -1;
						while ((len = is.read(buffer)) != -1) {
							// 停止下载，不能写入文件，只需更新文件终止位置（对于停止时正在写入的位置不保存）
							if (isPause) {
								// On pause the buffer just read is not written; startPosition
								// stays where the written bytes end, so resume fetches it again.
								break;
							}
							raf.write(buffer, 0, len);
							// startPosition grows by exactly the bytes written, so it always
							// equals the file offset the next resume must request.
							mModelFile.startPosition=mModelFile.startPosition+len;
							mProgressBar.setProgress((int)mModelFile.startPosition);
						}
						is.close();
						raf.close();
						conn.disconnect();
					}else {//已下载完成，不再下载
						Helper.toast("已下载", getContext());
					}
					
				} catch (Exception e) {
					// Any failure, including a connect that exceeds 5000 ms, is only printed.
					// startPosition keeps the offset reached, so the next tap can resume from
					// there.
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * The same read-and-write loop with the progress bar and model passed in. It sends Range
	 * whenever endPosition is positive without looking at the file size, opens the file with "rw"
	 * and reads 1 KiB at a time. It stops on the fragment's shared isPause flag.
	 */
	private class DownloadThread extends Thread {
		private ProgressBar progressBar;
		private ModelFile mModelFile;

		public DownloadThread(ProgressBar progressBar,ModelFile mModelFile) {
			super();
			this.progressBar = progressBar;
			this.mModelFile=mModelFile;
		}

		@Override
		public void run() {
			try {
				URL url = new URL(mModelFile.path);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// 判断文件维断点续传，只需修改Range属性，以格式Range：bytes=0-2000
				if (mModelFile.endPosition > 0) {
					conn.setRequestProperty("Range", "bytes="
							+ mModelFile.startPosition + "-" + mModelFile.endPosition);
				}
				conn.setConnectTimeout(5000);
				if (conn.getResponseCode() == 200) {
					mModelFile.endPosition = conn.getContentLength()-1; // 更新文件终止位置，即文件大小
					progressBar.setMax(conn.getContentLength());
					System.out.println("max" + conn.getContentLength());
				}
				InputStream is = conn.getInputStream();

				File saveDir=new File(mModelFile.savePath);
				if (!saveDir.exists()) {
					saveDir.mkdir();
				}
				File file=new File(saveDir+"/"+mModelFile.fileName);
				RandomAccessFile raf=new RandomAccessFile(file, "rw");
				raf.seek(mModelFile.startPosition);
				byte[] buffer = new byte[1024];
				int len = -1;
				while ((len = is.read(buffer)) != -1) {
					// 停止下载，不能写入文件，只需更新文件终止位置（对于停止时正在写入的位置不保存）
					if (isPause) {
						// The printed startPosition is the resume offset, because the buffer just
						// read was never written.
						System.out.println("modelFile.startPosition=="
								+ mModelFile.startPosition);
						break;
					}
					raf.write(buffer, 0, len);
					mModelFile.startPosition=mModelFile.startPosition+len;
					progressBar.setProgress((int)mModelFile.startPosition);
				}
				is.close();
				raf.close();
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
