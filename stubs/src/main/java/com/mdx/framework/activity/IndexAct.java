// Stand-in for the UI framework the app is built on: host activity without a title bar.
package com.mdx.framework.activity;

public class IndexAct extends MActivityActionbar {

	@Override
	protected boolean hasTitle() {
		return false;
	}
}
