package com.fenterix.platform.client.swing.calendar;

import javax.swing.event.ChangeListener;

/**
 * 月份改变监听者.
 * 
 */
interface MonthListener extends ChangeListener {

	/**
	 * 日期点击事件.
	 * 
	 */
	void dealClicked();

	/**
	 * 日期双击事件.
	 * 
	 */
	void dealDoubleClicked();
}
