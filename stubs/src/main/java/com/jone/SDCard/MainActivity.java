// Stand-in for the SD-card file picker library's screen: lists the folders and files under the
// external storage; a folder opens, a file is returned as extra "data" (a DataFile) with RESULT_OK.
package com.jone.SDCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends Activity {

	private File mRoot;
	private final List<File> mFiles = new ArrayList<File>();
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("选择文件");
		ListView mListView = new ListView(this);
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File f = mFiles.get(position);
				if (f.isDirectory()) {
					show(f);
				} else {
					setResult(RESULT_OK, new Intent().putExtra("data", new DataFile(f)));
					finish();
				}
			}
		});
		setContentView(mListView);
		mRoot = Environment.getExternalStorageDirectory();
		show(mRoot);
	}

	/** Folders first, then files, each by name; ".." leads back up while below the root. */
	private void show(File dir) {
		mFiles.clear();
		mAdapter.clear();
		if (!dir.equals(mRoot)) {
			mFiles.add(dir.getParentFile());
			mAdapter.add("..");
		}
		File[] list = dir.listFiles();
		if (list != null) {
			Arrays.sort(list, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					if (a.isDirectory() != b.isDirectory()) {
						return a.isDirectory() ? -1 : 1;
					}
					return a.getName().compareToIgnoreCase(b.getName());
				}
			});
			for (File f : list) {
				mFiles.add(f);
				mAdapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
			}
		}
	}
}
