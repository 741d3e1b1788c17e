/*
 * Calendar panel that combines a localized month spinner, a year spinner limited to 1970 through
 * 4000, a MonthPanel day grid and an optional hour:minute:second spinner. setDate loads
 * currentDate and pushes it into every sub-widget, while getDate reads the MonthPanel, so the grid
 * holds the selected date. Spinner changes arrive in stateChanged, grid changes through
 * OnMonthChange and time text edits through ChangeRefirer. Each of these paths notifies either the
 * listeners in changeListeners or the month listeners. The time spinner works on one field at a
 * time, chosen from the caret position in the time text.
 */
package com.fenterix.platform.client.swing.calendar;

import com.fenterix.platform.client.swing.spinner.ArraySpinnerModel;
import com.fenterix.platform.common.utils.DateUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 日期选择器.
 * 
 */
public class CalendarPicker extends JPanel implements
		javax.swing.event.ChangeListener {

	private static final long serialVersionUID = -366346401857989233L;
	/**
	 * Working calendar behind the spinners; stateChanged shifts it by year and day differences.
	 */
	private java.util.Calendar currentDate = java.util.Calendar.getInstance();
	private List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
	private JSpinner monthSpinner;
	private JSpinner yearSpinner;
	private MonthPanel monthPanel;

	private TimeTextField timeField = new TimeTextField("00:00:00");
	private JPanel timePane = null;
	private boolean showTime = false;
	/**
	 * Set while the spinner listener rewrites the time text; the click handler returns early while
	 * it is set.
	 */
	private boolean inChange = false;
	/**
	 * Shared by the time spinner and both handlers: it holds the number of the field under the
	 * caret, with maximum 23 for hours and 59 otherwise.
	 */
	private final SpinnerNumberModel model = new SpinnerNumberModel(1, 0, 59, 1);
	protected SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	/**
	 * 构造函数.<br>
	 * 控件默认不显示时间
	 */
	public CalendarPicker() {
		this(false);
	}

	/**
	 * 构造函数.
	 * 
	 * @param showTime
	 *            是否顯示時間
	 */
	public CalendarPicker(boolean showTime) {
		this.showTime = showTime;
		initUI();
		// Registered after initUI has built the spinners and before setDate, so the spinner
		// updates made inside setDate already reach stateChanged.
		monthSpinner.getModel().addChangeListener(this);
		yearSpinner.getModel().addChangeListener(this);
		setDate(new Date(System.currentTimeMillis()));
	}

	/**
	 * 初始化UI.
	 */
	private void initUI() {
		JPanel northPanel = new JPanel();
		monthSpinner = new JSpinner();
		yearSpinner = new JSpinner();
		monthSpinner.setModel(new ArraySpinnerModel(DateUtils
				.getLocalizedMonthNames(this.getLocale())));
		yearSpinner.setModel(new SpinnerNumberModel(new Integer(1970),
				new Integer(1970), new Integer(4000), new Integer(1)));
		yearSpinner.setEditor(new JSpinner.NumberEditor(yearSpinner, "####"));

		this.setLayout(new BorderLayout());
		// 208 allows for the calendar plus the time row; setShowTime below sets the final height.
		this.setPreferredSize(new Dimension(200, 188 + 20));
		northPanel.setLayout(new GridBagLayout());
		northPanel.setPreferredSize(new Dimension(200, 22));
		northPanel.setMinimumSize(new Dimension(200, 22));
		northPanel.setMaximumSize(new Dimension(200, 22));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 2, 0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1;
		northPanel.add(monthSpinner, gbc);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 0, 2, 0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1;
		northPanel.add(yearSpinner, gbc);

		monthPanel = new MonthPanel(this);
		monthPanel.addChangeListener(new OnMonthChange());
		this.add(northPanel, BorderLayout.NORTH);
		this.add(BorderLayout.CENTER, monthPanel);

		timePane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		timeField.setPreferredSize(new Dimension(80, 22));
		JSpinner sp = new JSpinner(model);
		sp.setPreferredSize(new Dimension(80, 22));
		sp.setEditor(timeField);
		timePane.add(sp);
		this.add(BorderLayout.SOUTH, timePane);
		this.setShowTime(showTime);

		timeField.getDocument().addDocumentListener(new ChangeRefirer());
		timeField.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (inChange) {
					return;
				}
				// Counts colons before the caret to pick the field: in 12:34:56 a caret at 4
				// passes one colon, so tp is 1 and the minutes, 34, are loaded into the model.
				int pos = timeField.getCaretPosition();
				String text = timeField.getTimeText();
				int tp = 0;
				for (int i = 0; i < text.length() && i < pos; i++) {
					if (text.charAt(i) == ':') {
						tp++;
					}
				}
				String[] times = timeField.getTimeText().split(":");
				model.setValue(new Integer(times[tp]));
				if (tp == 0) {
					// Hours get maximum 23; minutes and seconds get 59.
					model.setMaximum(new Integer(23));
				} else {
					model.setMaximum(new Integer(59));
				}
			}
		});

		sp.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				int pos = timeField.getCaretPosition();
				String text = timeField.getTimeText();
				int tp = 0;
				int i = 0;
				for (i = 0; i < text.length() && i < pos; i++) {
					if (text.charAt(i) == ':') {
						tp++;
					}
				}

				int value = ((Number) sp.getValue()).intValue();
				String[] times = timeField.getTimeText().split(":");
				// If the user typed 40 in the minutes while the model still holds 34, then 34 is
				// neither 39 nor 41, so the typed 40 wins and the spinner is reset to it.
				int tValue = Integer.parseInt(times[tp]);

				// 只接受微调按钮带来的加减1，否则以文本中的值为准
				if (!(value == tValue + 1 || value == tValue - 1)) {
					sp.setValue(new Integer(tValue));
					value = tValue;
				}

				// 避免出现一天24小时以上的时间。
				if ((tp == 0 && value > 23)) {
					value = 23;
					sp.setValue(new Integer(23));
				}

				// Pads to two digits: 5 becomes 05, while 12 stays 12.
				if (value >= 10) {
					times[tp] = value + "";
				} else {
					times[tp] = "0" + value;
				}

				// The rewrite fires document events, so ChangeRefirer reports the new time;
				// restoring the caret keeps the same field active for the next arrow press.
				inChange = true;
				timeField.setText(times[0] + ":" + times[1] + ":" + times[2]);
				timeField.setCaretPosition(pos);
				inChange = false;
			}
		});
	}

	/**
	 * Add listener.
	 * 
	 * @param l
	 *            the l
	 */
	public void addChangeListener(ChangeListener l) {
		// Null and duplicate listeners are ignored, so each listener is notified at most once per
		// event.
		if (l == null) {
			return;
		}
		if (changeListeners.contains(l)) {
			return;
		}
		changeListeners.add(l);
	}

	/**
	 * Fire change.
	 */
	protected void fireStateChanged() {
		ChangeEvent ev = new ChangeEvent(this);
		// Iterates by index over the live list, so a listener added during notification is also
		// called in the same pass.
		for (int i = 0; i < changeListeners.size(); i++) {
			changeListeners.get(i).stateChanged(ev);
		}
	}

	/**
	 * Remove listener.
	 * 
	 * @param l
	 *            the l
	 */
	public void removeChangeListener(ChangeListener l) {
		if (l == null) {
			return;
		}
		if (!changeListeners.contains(l)) {
			return;
		}
		changeListeners.remove(l);
	}

	/**
	 * 添加月份Listener.
	 * 
	 * @param l
	 *            the l
	 */
	public void addMonthListener(MonthListener l) {
		monthPanel.addMonthListener(l);
	}

	public void removeMonthListener(MonthListener l) {
		monthPanel.removeMonthListener(l);
	}

	/**
	 * Gets the date.
	 * 
	 * @return the date
	 */
	public Date getDate() {
		return monthPanel.getDate();
	}

	/**
	 * 设置日期.
	 * 
	 * @param newDate
	 *            日期，为空时使用当前时间
	 */
	public void setDate(Date newDate) {
		if (currentDate == null) {
			currentDate = Calendar.getInstance();
		}
		currentDate.setTime(null == newDate ? new Date() : newDate);
		// The grid, spinners and time text are all driven from currentDate; the spinner updates
		// re-enter stateChanged, and the time text change reaches ChangeRefirer.
		monthPanel.setCalendar(currentDate);
		monthPanel.setLocale(this.getLocale());
		monthSpinner.setValue(DateUtils.getMonthName(currentDate
				.get(Calendar.MONTH), this.getLocale()));
		yearSpinner.setValue(new Integer(currentDate.get(Calendar.YEAR)));

		timeField.setText(timeFormat.format(currentDate.getTime()));
		model.setValue(new Integer(currentDate.get(Calendar.SECOND)));

		this.repaint();
		// Listeners are notified last, after every sub-widget has been updated.
		this.fireStateChanged();
	}

	/**
	 * 监视器的State改变. 将会引起月份的变更和年的变更。
	 * 
	 * @param e
	 *            the e
	 */

	public void stateChanged(ChangeEvent e) {
		Object src = e.getSource();
		int dm;
		int dy;
		// Takes the grid's current day and the spinner's year as differences from currentDate and
		// adds both, so the chosen day is kept while the year moves: grid day 15, currentDate day
		// 10 and the spinner one year ahead give dm 5 and dy 1.
		if (src == yearSpinner.getModel()) {
			GregorianCalendar gc = new GregorianCalendar();
			Date dt = this.getDate();
			gc.setTime(dt);
			dm = gc.get(Calendar.DATE) - currentDate.get(Calendar.DATE);
			dy = ((Number) yearSpinner.getValue()).intValue()
					- currentDate.get(Calendar.YEAR);

			currentDate.add(Calendar.DATE, dm);
			currentDate.add(Calendar.YEAR, dy);
			monthPanel.setCalendar(currentDate);
			monthPanel.setLocale(this.getLocale());
			monthPanel.repaint();
		} else if (src == monthSpinner.getModel()) {
			// The spinner holds a localized month name; DateUtils.getMonthId maps it back using
			// the same locale that built the list.
			String monthStr = (String) monthSpinner.getValue();
			int monthId = DateUtils.getMonthId(monthStr, this.getLocale());
			monthPanel.setMonth(monthId);
		}
		fireStateChanged();
	}

	/**
	 * 帮助类.
	 * 
	 * 
	 */
	private class OnMonthChange implements javax.swing.event.ChangeListener {
		/**
		 * 转发月份面板的改变事件.
		 * 
		 * @param e
		 *            the e
		 */
		public void stateChanged(ChangeEvent e) {
			fireStateChanged();
		}
	}

	/**
	 * 获得本地化属性.
	 * 
	 * @return the locale
	 * @see javax.swing.JComponent#getLocale()
	 */
	public Locale getLocale() {
		// Falls back to Locale.US when the default locale is not among Calendar's available
		// locales; month names and the grid both use this result.
		Locale[] locales = Calendar.getAvailableLocales();
		for (int i = 0; i < locales.length; i++) {
			if (locales[i].equals(Locale.getDefault())) {
				return Locale.getDefault();
			}
		}
		return Locale.US;
	}

	/**
	 * 获取是否显示时间.
	 * 
	 * @return
	 */
	public final boolean isShowTime() {
		return showTime;
	}

	/**
	 * 设置是否显示时间.
	 * 
	 * @param showTime
	 */
	public final void setShowTime(boolean showTime) {
		// 210 leaves room for the time row, and 188 drops it.
		this.showTime = showTime;
		if (this.showTime) {
			timePane.setVisible(true);
			this.setPreferredSize(new Dimension(200, 210));
		} else {
			timePane.setVisible(false);
			this.setPreferredSize(new Dimension(200, 188));
		}
	}

	/**
	 * 获取时间值.
	 */
	public final long getTimeValue() {
		return timeField.getTimeValue();
	}

	/**
	 * Forwards every insert, remove and attribute change of the time text to
	 * monthPanel.fireMonthClicked, including edits made by setDate and by the spinner handler.
	 */
	private class ChangeRefirer implements DocumentListener {

		public void changedUpdate(DocumentEvent e) {
			monthPanel.fireMonthClicked();
		}

		public void insertUpdate(DocumentEvent e) {
			monthPanel.fireMonthClicked();
		}

		public void removeUpdate(DocumentEvent e) {
			monthPanel.fireMonthClicked();
		}
	}
}
