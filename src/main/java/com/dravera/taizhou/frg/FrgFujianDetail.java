package com.dravera.taizhou.frg;

/**
 * 附件详情：打开它的页面都按这个名字启动，画面就是 FrgFujianDetailNew
 */
public class FrgFujianDetail extends FrgFujianDetailNew {
}
