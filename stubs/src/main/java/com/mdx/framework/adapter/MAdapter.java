// Stand-in for the UI framework the app is built on: list adapter base over a List<T>;
// subclasses build rows in getview().
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {
	private Context mContext;
	private List<T> mList;

	public MAdapter(Context context, List<T> list) {
		mContext = context;
		mList = list == null ? new ArrayList<T>() : list;
	}

	public abstract View getview(int position, View convertView, ViewGroup parent);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getview(position, convertView, parent);
	}

	public T get(int position) {
		return mList.get(position);
	}

	public Context getContext() {
		return mContext;
	}

	public List<T> getList() {
		return mList;
	}

	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public void AddAll(List<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}
}
