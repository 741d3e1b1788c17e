/*
 * Label that shows a date in a chosen pattern, by default h:mm:ss a, with the full yyyy-MM-dd
 * HH:mm:ss form as its tooltip. With a positive refresh interval in seconds, a repeating Swing
 * timer sets the given Date to the current time and redraws both texts on the event thread;
 * otherwise the text stays fixed.
 */
package com.fenterix.platform.client.swing.calendar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * 日期显示Label.
 * 
 */
public class DateTimeLabel extends JLabel {
	/**
	 * serial Version UID.
	 */
	private static final long serialVersionUID = -8538649100421013461L;

	/**
	 * Full format string.
	 */
	private static final DateFormat fullFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Format string.
	 */
	protected DateFormat format;

	/**
	 * 刷新定时器.
	 */
	private Timer timer;

	/**
	 * 以当前时间构造，每秒刷新.
	 */
	public DateTimeLabel() {
		this(new Date(), 1);
	}

	/**
	 * 构造函数.
	 * 
	 * @param date
	 * @param refreshInterval
	 */
	public DateTimeLabel(final Date date, int refreshInterval) {
		this(date, refreshInterval, "h:mm:ss a");
	}

	/**
	 * 构造函数.
	 * 
	 * @param date
	 * @param refreshInterval
	 *            刷新间隔（秒），不大于0时不刷新
	 * @param formatString
	 */
	public DateTimeLabel(final Date date, int refreshInterval,
			String formatString) {
		format = new SimpleDateFormat(formatString);
		this.setText(format.format(date));
		this.setToolTipText(fullFormat.format(date));
		if (refreshInterval > 0) {
			// Converts seconds to timer milliseconds: an interval of 1 gives 1000 ms.
			int delay = refreshInterval * 1000;
			
			ActionListener taskPerformer = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Writes into the Date passed to the constructor, so the caller's object
					// changes too.
					date.setTime(System.currentTimeMillis());
					DateTimeLabel.this.setText(format.format(date));
					DateTimeLabel.this.setToolTipText(fullFormat.format(date));
				}
			};
			
			timer = new Timer(delay, taskPerformer);
			timer.setRepeats(true);
			timer.start();
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void finalize() throws Throwable {
		// The timer exists only when a refresh was requested.
		if (timer != null) {
			timer.stop();
		}
		super.finalize();
	}
}
