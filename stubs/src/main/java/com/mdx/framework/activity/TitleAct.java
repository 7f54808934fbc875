// Stand-in for the UI framework the app is built on: host activity with a title bar.
package com.mdx.framework.activity;

public class TitleAct extends MActivityActionbar {
}
