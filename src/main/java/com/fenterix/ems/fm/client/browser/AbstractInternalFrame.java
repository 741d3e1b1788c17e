/*
 * Builds a closable, resizable internal window that hosts one alarm, history alarm or event panel,
 * chosen by a panel type string, and titles it after the view it shows. The main constructor picks
 * the panel class and compares the view id against the current user's default view names to choose
 * a localized title. It then puts the panel in the centre of the content pane. The getters pass
 * the table and table model through from that panel.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * <P>
 * AbstractInternalFrame is base external of AlarmBrowser
 * NmsAlarmInternalFrame,NmsHistoryInternalFrame,NmsEventInternalFrame
 * contains common field among these child internalFrame, also provides
 * construction methods for its child internalFrames
 * 
 */

public class AbstractInternalFrame extends JInternalFrame {

	public AbstractInternalFrame(String sPanelType, String viewId, AlarmDetailInfoPanel alarmDetailPane) {
		this(sPanelType, "", viewId, alarmDetailPane);
	}

	public AbstractInternalFrame(String title, boolean resizable,
			boolean closable, boolean maximizable, boolean iconifible) {
		// This form leaves viewId empty and nmsClientPanel null, so getNmsClientPanel returns null
		// and getModel and getTable throw NullPointerException on a frame built this way.
		super(title, resizable, closable, maximizable, iconifible);

	}

	public AbstractInternalFrame(String sPanelType, String sTitle, String viewId, AlarmDetailInfoPanel alarmDetailPane) {
		super("", true, true, true, true);
		this.viewId = viewId;
		Image im = FMClientUtil.getImage("flange.gif");
		ImageIcon icon = new ImageIcon(im);
		setFrameIcon(icon);
		// A first title made of the localized type plus the view id; each branch below replaces
		// it.
		setTitle(FMClientUtil.getString(sPanelType) + ":" + viewId);
		// Type matching ignores case, and any type other than alarm or historyalarm, including an
		// unknown one, gets an event panel.
		if (sPanelType.equalsIgnoreCase("alarm")) {
			nmsClientPanel = new NmsAlarmPanel(viewId, alarmDetailPane);
			// Default view ids have the form user_kind_type, so for user op1 the all-alarms view
			// is op1_all_alarm and the critical one is op1_Critical_alarm.
			String sDefaultViewName = FMClientUtil.getUserName() + "_" + "all"
					+ "_" + "alarm";
			String sDefaultCritView = FMClientUtil.getUserName() + "_"
					+ "Critical" + "_" + "alarm";
			String sDefaultMajorView = FMClientUtil.getUserName() + "_"
					+ "Major" + "_" + "alarm";
			String sDefaultMinorView = FMClientUtil.getUserName() + "_"
					+ "Minor" + "_" + "alarm";
			String sDefaultWarnView = FMClientUtil.getUserName() + "_"
					+ "Warning" + "_" + "alarm";
			// The match ignores case; a default view gets a localized name plus the browser state
			// suffix, while any other view id is shown as it is, still with that suffix.
			if (viewId.equalsIgnoreCase(sDefaultViewName)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("AllAlarms") + "  " + "("
						+ FMClientUtil.getString("BrowserState") + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultCritView)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("DefaultCritView") + "  "
						+ "(" + FMClientUtil.getString("BrowserState") + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultMajorView)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("DefaultMajorView") + "  "
						+ "(" + FMClientUtil.getString("BrowserState") + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultMinorView)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("DefaultMinorView") + "  "
						+ "(" + FMClientUtil.getString("BrowserState") + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultWarnView)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("DefaultWarnView") + "  "
						+ "(" + FMClientUtil.getString("BrowserState") + ")");
			} else {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ viewId + "  " + "("
						+ FMClientUtil.getString("BrowserState") + ")");
			}
		} else if (sPanelType.equalsIgnoreCase("historyalarm")) {
			nmsClientPanel = new NmsHistoryPanel(viewId, alarmDetailPane);
			String sDefaultViewName = FMClientUtil.getUserName() + "_"
					+ "all" + "_" + "historyalarm";
			// History and event frames recognise only the all view, and their titles carry no
			// browser state suffix.
			if (viewId.equalsIgnoreCase(sDefaultViewName)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("AllHistoryAlarms"));
			} else {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ viewId);
			}
		} else {
			nmsClientPanel = new NmsEventPanel(viewId, alarmDetailPane);
			String sDefaultViewName = FMClientUtil.getUserName() + "_" + "all"
					+ "_" + "event";
			if (viewId.equalsIgnoreCase(sDefaultViewName)) {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("AllEvents"));

			} else {
				setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ viewId);

			}
		}

		Container context = getContentPane();
		context.setLayout(new BorderLayout());
		// The CENTER position lets the panel take all the space of the content pane.
		context.add(nmsClientPanel, BorderLayout.CENTER);

		setSize(800, 600);
		setBorder(BorderFactory.createEtchedBorder());
	}

	public String getViewId() {
		return viewId;
	}

	public NmsClientPanel getNmsClientPanel() {
		return nmsClientPanel;
	}

	public NmsClientTableModel getModel() {
		// Delegates to the hosted panel, so the model belongs to the panel rather than to the
		// frame.
		return nmsClientPanel.getTableModel();
	}

	public JTable getTable() {
		return nmsClientPanel.getTable();
	}

	/** view name. */
	String viewId = "";

	/** Class/Object encloses JTable and TableModel. */
	private NmsClientPanel nmsClientPanel = null;

}
