/*
 * Shows one paged window of fault records (alarms, history alarms or events) from an
 * NmsClientTableModel in an NmsTableView. A header holds navigation buttons, total and range
 * fields, a page-length combo, Refresh and Save; alarm panels also get a browser/monitor switch
 * and optional severity lights. Subclasses supply the ClientAPI, the panel type and the default
 * display fields, and the constructors load the model from a view id, from criteria properties or
 * from correlated rows before building the view. Each paging action asks the model to move its
 * window, copies the model's start and end back into startIndex and endIndex, and calls
 * updateViewStatus to redraw the header. Refresh, range and page-length changes, state switches
 * and whole-view saves run in a SwingWorker behind a StdWorkerDialog. Exports go through a file
 * chooser that writes CSV, text or XML for the loaded page, the selected rows or the whole view
 * fetched from the server.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.dialogs.AlarmTablePrint;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.Light;
import com.fenterix.ems.fm.client.util.OperationPrivilege;
import com.fenterix.ems.fm.client.util.SoundLoader;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.view.UserView;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.TableModel;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Subclasses supply getClientAPI, getPanelType and getDefaultDisplayFields; the view constructors
 * call the first two before any subclass field initializer has run, so implementations must not
 * rely on their own instance fields. The panel registers itself as listener on its own buttons,
 * the page-length combo, the table model and the NmsTableView.
 */
public abstract class NmsClientPanel extends JPanel implements ActionListener,
ItemListener, TableModelListener, NmsTableViewListener {

	/**
	 * Model for the visible window of rows; it stays null when retrieveView throws, and
	 * initTableView then builds no components. updateViewStatus, getViewRange and actionPerformed
	 * test it for null before use.
	 */
	protected NmsClientTableModel tableData;

	/**
	 * Wrapper view; its inner JTable is reached through clientTable.clientTable, and its
	 * tableHeader carries the sort tooltip.
	 */
	protected NmsTableView clientTable = null;

	/**
	 * Rows per page, parsed from the selected page-length item; NEXT, PREVIOUS, HOME and END pass
	 * it to the model. It stays 0 on the correlation path, which never reads the combo.
	 */
	protected int pageLength;

	/**
	 * Set by initTableView to getPanelType() or to "ALARM_CORRELATION"; only a case-insensitive
	 * match on "alarm" adds the state combo and light panel, and it also picks the XML row element
	 * name on save.
	 */
	protected String clientType = "Alarm"; // Alarm, event

	private JLabel lbTotal, lbPageLength; // Faults: Event/Alarm

	private JTextField totalObjects; // Faults: Event/Alarm

	/**
	 * Read-only "start-end" display; a double click on it opens the view range dialog through
	 * mListener, and most actions append a double-click hint to its tooltip.
	 */
	protected JTextField viewRange; // Faults: Event/Alarm

	protected JComboBox pageLengthChoice; // Faults: Event/Alarm

	private JButton nextButton, prevButton, firstButton, lastButton,
	refreshButton, saveButton; // Faults: Event/Alarm

	/**
	 * True only for the Properties constructor; customizeThePanel adds the Save button only when
	 * it is set.
	 */
	private boolean isNeFrame = false; // Faults: Event/Alarm

	private JPanel headerPanel = null; // Faults: Event/Alarm

	/**
	 * Rebuilt by each getViewRange call; the VIEW_RANGE_OK and VIEW_RANGE_CANCEL branches hide and
	 * dispose it.
	 */
	private JDialog viewRangeDialog = null; // Faults: Event/Alarm

	private JTextField startIdText, endIdText; // Faults: Event/Alarm

	/**
	 * Backing list of page-length choices; customizeThePanel replaces it with "100" to "500" and
	 * builds pageLengthChoice on it, after which updateViewLength appends any model increment that
	 * is not listed.
	 */
	protected Vector incrementsVector = null; // Faults: Event/Alarm

	public JDialog dialog = null; // Faults: Event/Alarm

	protected AlarmDetailInfoPanel alarmDetailPane = null; // Faults: Event/Alarm

	/**
	 * startIndex and endIndex mirror the model's 1-based window after every navigation or model
	 * change and drive the button states in updateViewStatus.
	 */
	protected int endIndex = 0; // Faults: Event/Alarm

	protected int startIndex = 0;

	/**
	 * Last committed window; a cancelled page-length change writes these back into the range
	 * field.
	 */
	protected int prevStartIndex = 0;

	protected int prevEndIndex = 0;

	/**
	 * Holds the model's increment captured just before switching to monitor state.
	 */
	private int browserStateViewLength = 0; // Alarm View

	/**
	 * Built only for alarm panels when SHOW_ALARM_LIGHT_PANEL is "true"; it is hidden in browser
	 * state and shown while monitoring.
	 */
	public JPanel alarmLightIndicator = null; // show_alarm

	protected Image img; // show_alarm

	protected Dimension dm; // show_alarm

	/**
	 * Compared case-insensitively with "true"; customizeThePanel overwrites it from the client
	 * parameter for alarm panels, falling back to "false" when missing or empty.
	 */
	public String showLightPanel = "false"; // false for default

	public String selectSoundBlaster = "true"; // show_alarm

	protected ClientAPI clientapi = null; // Faults: Event/Alarm

	/**
	 * Indexes 0 to 3 are the Critical, Major, Minor and Warning buttons, whose action commands are
	 * "0" to "3"; index 4 is built but not added to the toolbar. Entries stay null until
	 * addLightPanel runs.
	 */
	public Light[] lights = new Light[5]; // show_alarm

	private Image[] images = new Image[10]; // show_alarm

	/**
	 * Sound file names for severities 0 to 3, handed to SoundLoader in that order so audios lines
	 * up with lights.
	 */
	private String[] sounds = new String[4]; // show_alarm

	/**
	 * resetLightPanel stops the four severity sounds only while this is true.
	 */
	public boolean isRing = false; // show_alarm

	/**
	 * Static, so one playing flag per severity is shared by every panel instance.
	 */
	public static boolean[] isAudioPlaying = new boolean[5];

	/**
	 * Static AudioClips loaded by addLightPanel, indexed like lights; each panel that builds a
	 * light panel replaces the shared vector.
	 */
	public static Vector audios;

	/**
	 * Alert count handed to each Light; getAlertCount resets all five to zero.
	 */
	private int[] severityNum = new int[5]; // show_alarm

	int oldStartIndex = 1;

	int oldBrowserIncrementLength = 100;

	/**
	 * Used only to write the operation log after a successful print or save.
	 */
	protected UFaultAPI utfaultAPI = null; // Faults: Event/Alarm

	protected String userName = null; // Faults: Event/Alarm

	protected String clientIPAddress = null; // Faults: Event/Alarm

	/**
	 * True only for the Properties constructor; Refresh then skips updating the main panel's
	 * actions and the detail info panel.
	 */
	boolean invokedFromCustomAlarmBrow = false; // Faults: Event/Alarm

	/**
	 * DEFAULT_ALARM_EVENT_PAGE_LENGTH as read in customizeThePanel; it is reselected in the combo
	 * when switching back to browser state.
	 */
	String defaultPageLength = null; // Faults: Event/Alarm

	/**
	 * Criteria-based panel: the model must be loaded before initTableView, because initTableView
	 * returns without building anything when tableData is null.
	 */
	public NmsClientPanel(Properties prop) { // Faults: Event/Alarm
		clientapi = getClientAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		invokedFromCustomAlarmBrow = true;
		isNeFrame = true;
		initTableModel(prop);
		initTableView(getPanelType());
	}

	/**
	 * Panel for a saved view id, with no detail panel attached and no Save button.
	 */
	public NmsClientPanel(String viewId) { // Faults: Event/Alarm
		clientapi = getClientAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		invokedFromCustomAlarmBrow = false;
		initTableModel(viewId);
		initTableView(getPanelType());
	}

	/**
	 * Same as the view-id constructor, except the detail panel is handed to NmsTableView when the
	 * view is built.
	 */
	public NmsClientPanel(String viewId, AlarmDetailInfoPanel alarmDetailPane) {
		clientapi = getClientAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		this.alarmDetailPane = alarmDetailPane;
		initTableModel(viewId);
		initTableView(getPanelType());
	}

	/**
	 * Rows and flag kept from the correlation constructor.
	 */
	Vector vect = null;

	boolean isCorrelated = false;

	/**
	 * Correlation panel: no server view is retrieved; the rows in vect become the model through
	 * the three-argument initTableView, and the type "ALARM_CORRELATION" keeps the state combo and
	 * light panel out.
	 */
	public NmsClientPanel(boolean isCorrelated, Vector vect) {
		clientapi = getClientAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		this.vect = vect;
		this.isCorrelated = isCorrelated;
		clientIPAddress = FMClientUtil.getClientAddress();
		initTableView("ALARM_CORRELATION", true, vect );
	}

	/**
	 * On failure the exception is only printed and tableData keeps its previous value, which is
	 * null during construction.
	 */
	public void initTableModel(String sViewId) { // Faults: Event/Alarm
		try {
			tableData = getClientAPI().retrieveView(sViewId);
		} catch (Exception e) {
			System.out.println("exception in NmsEventPanel :" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Builds a criteria Properties from prop, keeping only keys the panel type knows, and asks the
	 * ClientAPI for a matching view. Example: with prop {severity=1, title=V, foo=x} and severity
	 * among the alarm fields, the criteria become {severity=1, viewid=V}; foo is dropped.
	 */
	public void initTableModel(Properties prop) { // Faults: Event/Alarm
		try {
			Properties newProp = new Properties(); // actually this is for
			// criteria
			Vector allTheFields = new Vector();

			Vector allExtendFields = new Vector();
			// Any panel type other than alarm or historyalarm uses the event field lists.
			if (getPanelType().equalsIgnoreCase("alarm")) {
				allTheFields = FMClientUtil.getAllCurrentAlarmFields();
				allExtendFields = FMClientUtil.getAllExtendFields("alarm");
			} else if (getPanelType().equalsIgnoreCase("historyalarm")) {
				allTheFields = FMClientUtil.getAllHistoryFields();
				allExtendFields = FMClientUtil.getAllExtendFields("historyalarm");
			} else {
				allTheFields = FMClientUtil.getAllEventFields();
				allExtendFields = FMClientUtil.getAllExtendFields("event");
			}

			Object keyObj = "";
			int allTheFieldsSize = allTheFields.size();
			for (int i = 0; i < allTheFieldsSize; i++) {
				keyObj = allTheFields.elementAt(i);
				// neGroup is copied whenever a known field is absent from prop and prop has
				// neGroup, so it is included unless every known field is present; repeated puts
				// just store the same value again.
				if (prop.containsKey(keyObj)) {
					newProp.put(keyObj, prop.getProperty(keyObj.toString()));
				} else if (prop.containsKey("neGroup")) {
					newProp.put("neGroup", prop.getProperty("neGroup"));
				}
			}

			// Extended fields use get rather than getProperty, so non-string values are carried
			// over as they are.
			for (int j = 0; j < allExtendFields.size(); j++) {
				String field = (String) allExtendFields.get(j);
				if (prop.containsKey(field)) {
					newProp.put(field, prop.get(field));
				}
			}

			// The view title travels in the criteria under the key viewid.
			String viewid = prop.getProperty("title");
			if (viewid != null) {
				newProp.put("viewid", viewid);
			}

			System.out.println("Criteria : " + newProp);
			tableData = getClientAPI().retrieveView(newProp);

		} catch (Exception e) {
			System.out.println("exception in NmsEventPanel :" + e);
			e.printStackTrace();
		}
	}

	/**
	 * Builds the table view and the header panel for the given client type.
	 *
	 * @param clientType
	 */
	public void initTableView(String clientType) { // Faults: Event/Alarm
		try {
			this.clientType = clientType;
			// Without a model the method returns before creating any component, so the header,
			// buttons and key listener do not exist.
			if (tableData == null) {
				System.err.println("No data available.");
				return;
			}
			// The detail panel may be null here; it is passed through unchanged.
			clientTable = new NmsTableView(tableData, alarmDetailPane);

			clientTable.setTableType(clientType);
			clientTable.setTableModel(tableData);
			// The panel listens to both the view and the model, and the model gets a
			// back-reference through setNmsClientPanelRef, so model changes reach tableChanged and
			// updateViewStatus.
			clientTable.addNmsTableViewListener(this);
			// @todo change for smarter added as listener, or maybe should com
			// from nmstableview
			tableData.addTableModelListener(this);
			tableData.setClientType(clientType);

			tableData.setNmsClientPanelRef(this);

			incrementsVector = new Vector();
			for (int i = 10; i <= 50; i += 10) {
				incrementsVector.addElement(String.valueOf(i));
			}

			// The layout must be BorderLayout before customizeThePanel adds components with
			// BorderLayout constraints.
			setLayout(new BorderLayout());
			customizeThePanel();
			/*
			 * the following code is for the purpose of the set the initial index
			 * and increament value.
			 */

			String len = (String) pageLengthChoice.getSelectedItem();
			// The combo holds "100" to "500"; when the configured default is not in the list the
			// first item stays selected, as an uneditable JComboBox ignores unknown items. With
			// "200" configured the first page is rows 1 to 200.
			pageLength = Integer.parseInt(len);
			// The first page always starts at row 1; after refreshModel the indexes are read back
			// from the model rather than assumed.
			tableData.setViewRange(1, pageLength);
			tableData.refreshModel();
			startIndex = tableData.getStartIndex();
			endIndex = tableData.getEndIndex();
			prevStartIndex = startIndex;
			prevEndIndex = endIndex;
			// updateViewLength selects the model's increment in the combo and refreshes the header
			// state.
			updateViewLength();
			updateViewStatus();
			this.clientTable.tableHeader.setToolTipText(getString("ClickToSort"));
			// Added last so the programmatic selections above do not fire itemStateChanged and its
			// wait dialog during construction.
			pageLengthChoice.addItemListener(this);

		} catch (Exception e) {
			System.err.println("Exception : ");
			e.printStackTrace();
		}
		// Ctrl+C copy support; this runs even when the try block caught an exception, so it needs
		// clientTable to have been created.
		this.getTable().addKeyListener(new CKey());
		viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
	}

	public NmsClientPanel getThis() {
		return this;
	}

	/**
	 * Correlation variant: builds the model straight from the given rows and skips the paging
	 * set-up, so pageLength, the indexes and the combo listener are left unset.
	 */
	public void initTableView(String clientType, boolean alarmCorrelation,
			Vector vect) {
		try {
			this.clientType = clientType;

			tableData = new ClientViewData(alarmCorrelation, vect);

			if (tableData == null) {
				System.err.println("No data available.");
			}
			clientTable = new NmsTableView(tableData, alarmDetailPane);

			clientTable.setTableType(clientType);
			clientTable.setTableModel(tableData);
			clientTable.addNmsTableViewListener(this);

			tableData.addTableModelListener(this);

			incrementsVector = new Vector();
			for (int i = 10; i <= 50; i += 10) {
				incrementsVector.addElement(String.valueOf(i));
			}

			setLayout(new BorderLayout());
			customizeThePanel();
			// Loads the rows and forces an immediate revalidate, repaint and synchronous paint of
			// the table.
			tableData.refreshModel();
			clientTable.revalidate();
			clientTable.repaint();
			getTable().paint(getTable().getGraphics());
		} catch (Exception e) {
			System.err.println("Exception : ");
			e.printStackTrace();
		}

	}

	/*
	 * ---------button actionPerformed()------------- Fault Alarm Panel uses this
	 * to handle the function of the button.
	 */
	public void actionPerformed(ActionEvent e) {
		// user clicks 'Cancel' button form the view range dialog
		if (e.getActionCommand().equals("VIEW_RANGE_CANCEL")) {
			// Cancel is handled before the tableData check so the dialog closes even without a
			// model; the range is left as it was.
			viewRangeDialog.setVisible(false);
			viewRangeDialog.dispose();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
			return;
		}

		// Every other command needs the model; each navigation branch asks the model to move,
		// copies the model's new start and end back, records them as the committed window and
		// refreshes the header.
		if (tableData == null) {
			return;
		}
		/*
		 * when the next button is clicked will go to the next page
		 */

		if (e.getActionCommand().equals("NEXT")) {
			// If the next page would pass the last row, the bottom page is fetched instead.
			// Example: total 250, end 200, page 100 gives 300 > 250, so getBottom(100) runs rather
			// than getNext.
			if (tableData.getEndIndex() + pageLength > tableData
					.getTotalRowCount()) {
				tableData.getBottom(pageLength); // from database
			} else {
				tableData.getNext(pageLength);// from database
			}
			// Indexes are taken from the model, not computed here, because the model decides the
			// final window.
			startIndex = tableData.getStartIndex(); // from db
			endIndex = tableData.getEndIndex(); // from db

			// Recorded so a later cancelled page-length change can restore this range in the range
			// field.
			prevStartIndex = startIndex;
			prevEndIndex = endIndex;

			updateViewStatus();
			clientTable.revalidate();
			clientTable.repaint();
			System.out.println("EndIndex : " + endIndex);
			System.out.println("StartIndex : " + startIndex);
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
		}

		/*
		 * when the PREVIOUS button is clicked will go to the previous page.
		 */
		else if (e.getActionCommand().equals("PREVIOUS")) {

			// getPrevious moves one page back; updateViewStatus disables Home and Previous once
			// the start reaches 1.
			tableData.getPrevious(pageLength);// from database

			startIndex = tableData.getStartIndex();// from  db
			endIndex = tableData.getEndIndex(); // from  db

			prevStartIndex = startIndex;
			prevEndIndex = endIndex;

			updateViewStatus();
			clientTable.revalidate();
			clientTable.repaint();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
		}

		/*
		 * when HOME button is clicked will go the top page.
		 */
		else if (e.getActionCommand().equals("HOME")) {

			// Jumps to the first page of pageLength rows.
			tableData.getTop(pageLength);// from database

			startIndex = tableData.getStartIndex();// from DB
			endIndex = tableData.getEndIndex();// from  DB

			prevStartIndex = startIndex;
			prevEndIndex = endIndex;

			updateViewStatus();
			clientTable.revalidate();
			clientTable.repaint();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));

		} else if (e.getActionCommand().equals("END")) {

			// Jumps to the last page of pageLength rows.
			tableData.getBottom(pageLength);// from db

			startIndex = tableData.getStartIndex();// from DB
			endIndex = tableData.getEndIndex(); // from DB

			prevStartIndex = startIndex;
			prevEndIndex = endIndex;

			updateViewStatus();
			clientTable.revalidate();
			clientTable.repaint();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));

		}

		/*
		 * when the OK button on the View Range Dialog Box is clicked, will
		 * filter out according the range.
		 */
		else if (e.getActionCommand().equals("VIEW_RANGE_OK")) {
			// Copied into finals because the worker below reads them.
			final String s1 = startIdText.getText();
			final String s2 = endIdText.getText();
			/*
			 * now with the number check the two string.
			 */

			try {
				// Both values must be at most the total and start must not exceed end. Example
				// with 250 rows: 50 and 300 shows incorrectInputRange, 120 and 80 shows
				// startIndexGreater; non-numbers throw NumberFormatException and land in the catch
				// below. The dialog stays open in each case.
				if (Integer.parseInt(s1.trim()) > tableData
						.getTotalRowCount()
						|| Integer.parseInt(s2.trim()) > tableData
						.getTotalRowCount()) {
					JOptionPane.showMessageDialog(this, getString("incorrectInputRange"));
					startIdText.requestFocus();
					return;
				} else if (Integer.parseInt(s1.trim()) > Integer.parseInt(s2
						.trim())) {
					JOptionPane.showMessageDialog(this, getString("startIndexGreater"));
					startIdText.requestFocus();
					return;
				} else {
					// shows a wait dialog while the range is updated
					SwingWorker worker = new SwingWorker() {
						// Sets the requested range on the model, reloads it and syncs the
						// page-length combo; the indexes read before setViewRange are overwritten
						// once the dialog closes.
						public Object construct() {
							int start = Integer.parseInt(s1.trim());
							int end = Integer.parseInt(s2.trim());
							startIndex = tableData.getStartIndex();
							endIndex = tableData.getEndIndex();
							tableData.setViewRange(start, end); // from the db
							tableData.refreshModel(); // from the db
							updateViewLength();
							return null;
						}

						// Closes the wait dialog held as the worker's user object; construct here
						// returns null, so no message is shown.
						public void finished() {
							super.finished();
							Object objReturn = get();
							if (getUserObject() instanceof StdWorkerDialog) {
								StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
								dlgWorker.close();
							}
							if (objReturn instanceof String) {
								SwingCommon.showInfoMessage(getFrameParent(),
										objReturn);
							}
						}
					};

					// The dialog is given the worker, and isCanceled is read as soon as its
					// constructor returns.
					StdWorkerDialog dlg = new StdWorkerDialog(getFrameParent(),
							worker, getString("Please_Wait_"), getString("Operation_in_progress"), true, true,
							0);

					// On cancel the worker is finished by hand, the range dialog stays open and
					// the header is not refreshed.
					if (dlg.isCanceled()) {
						worker.finished();
						dlg.dispose();
						JOptionPane.showMessageDialog(getFrameParent(), getString("Operation_cancelled"));
						viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
						return;
					}

				}
			} catch (Exception inputCheck) {
				JOptionPane.showMessageDialog(this, getString("inputCorrectViewRange"));
				startIdText.requestFocus();
				return;
			}

			// Only reached after a successful range update.
			viewRangeDialog.setVisible(false);
			viewRangeDialog.dispose();

			startIndex = tableData.getStartIndex(); // from server
			endIndex = tableData.getEndIndex(); // from server

			updateViewStatus();
			clientTable.revalidate();
			clientTable.repaint();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));

		}

		/*
		 * when the REFRESH button clicked, will refresh the whole things.
		 */
		else if (e.getActionCommand().equals("Refresh")) {
			// shows a wait dialog while refreshing
			SwingWorker worker = new SwingWorker() {
				// Reloads the current window; unless the panel came from the Properties
				// constructor, it also refreshes the selected main panel's actions and the detail
				// panel.
				public Object construct() {
					refreshTalbe();
					if (!invokedFromCustomAlarmBrow) {
						ApplicationController.getSigletonController()
						.getSelectedMainPanel()
						.disableEnableActions();
						clientTable.refreshDetailInfoPanel();
					}
					return null;
				}

				public void finished() {
					super.finished();
					Object objReturn = get();
					if (getUserObject() instanceof StdWorkerDialog) {
						StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
						dlgWorker.close();
					}
					if (objReturn instanceof String) {
						SwingCommon.showInfoMessage(getFrameParent(), objReturn);
					}
				}
			};

			StdWorkerDialog dlg = new StdWorkerDialog(getFrameParent(),
					worker, getString("Please_Wait_"), getString("Operation_in_progress"), true, true,
					0);

			if (dlg.isCanceled()) {
				worker.finished();
				dlg.dispose();
				JOptionPane.showMessageDialog(getFrameParent(), getString("Operation_cancelled"));
				viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
				return;
			}
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
		}

		/* the actions executed for the light panel. */

		/* to stop the winking light and sound of the clicked severity */
		else if (e.getActionCommand().equals("0")) {
			// Clicking a severity light stops its winking and its sound, then
			// triggerLowerSeverityAlarm starts looping the sound of the lowest-index light still
			// winking. Example: with Critical and Minor winking, clicking "0" turns Critical off
			// and loops the Minor sound.
			if (lights[0].isWink()) {
				lights[0].turnOff();
			}
			((AudioClip) audios.elementAt(0)).stop();
			isAudioPlaying[0] = false;
			triggerLowerSeverityAlarm();
		} else if (e.getActionCommand().equals("1")) {
			if (lights[1].isWink()) {
				lights[1].turnOff();
			}
			((AudioClip) audios.elementAt(1)).stop();
			isAudioPlaying[1] = false;
			triggerLowerSeverityAlarm();
		} else if (e.getActionCommand().equals("2")) {
			if (lights[2].isWink()) {
				lights[2].turnOff();
			}
			((AudioClip) audios.elementAt(2)).stop();
			isAudioPlaying[2] = false;
			triggerLowerSeverityAlarm();
		} else if (e.getActionCommand().equals("3")) {
			if (lights[3].isWink()) {
				lights[3].turnOff();
			}
			((AudioClip) audios.elementAt(3)).stop();
			isAudioPlaying[3] = false;
			triggerLowerSeverityAlarm();
		} else if (e.getActionCommand().equals("Save")) {
			// The Save button uses save type wholeNe, so saveWholeNe runs once a file is chosen.
			saveView("wholeNe");
		}
		// Every command ends with a revalidate and repaint of the table.
		getTable().revalidate();
		getTable().repaint();
	}

	/**
	 * Severity is an index into lights, 0 to 4; the lights exist only after the light panel has
	 * been built.
	 */
	public boolean isLightWink(int severity) {
		return lights[severity].isWink();
	}

	public void setLightTurnOn(int severity) {
		lights[severity].turnOn();
	}

	/**
	 * Scans severities 0 to 3 in order and loops the sound of the first winking light only, so at
	 * most one sound is started per call.
	 */
	public void triggerLowerSeverityAlarm() {
		for (int i = 0; i < 4; i++) {
			if (lights[i].isWink()) {
				final AudioClip currentAudio = (AudioClip) audios.elementAt(i);
				currentAudio.loop();
				isAudioPlaying[i] = true;
				break;
			}
		}
	}

	/*
	 * This function is used when the page length (increment length) is
	 * changed by the client from the combo box list; every
	 * refresh/next/prev/home/end will then work on the new page length.
	 * A wait dialog is shown while the new page is loaded.
	 */
	String pageLengthVar = "100";

	/**
	 * Only the SELECTED event of each change is handled; JComboBox also fires a DESELECTED event
	 * for the old item.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED) {
			return;
		}

		// Programmatic selections made while monitoring, such as the monitor row length, end here
		// without touching the model.
		if (tableData.isMonitor()) { // if the panel is under the monitor state
			// just return.
			System.out
			.println("Panel is under monitor state and will not allow to chanage view range");
			return;

		}
		SwingWorker worker = new SwingWorker() {
			public Object construct() {

				// Applies the new length as the model's increment and reloads; the range text,
				// buttons and table are refreshed from the model's new indexes.
				String len = (String) pageLengthChoice.getSelectedItem();
				pageLength = Integer.parseInt(len);
				tableData.setIncrement(pageLength);
				tableData.refreshModel();
				startIndex = tableData.getStartIndex();// from the database
				endIndex = tableData.getEndIndex();// from the database
				viewRange.setText(startIndex + "-" + endIndex);
				updateViewStatus();
				updateTableUI();
				getTable().revalidate();
				getTable().repaint();
				return null;

			}

			public void finished() {
				super.finished();
				Object objReturn = get();
				if (getUserObject() instanceof StdWorkerDialog) {
					StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
					dlgWorker.close();
				}
				if (objReturn instanceof String) {
					SwingCommon.showInfoMessage(getFrameParent(), objReturn);
				}
			}
		};

		StdWorkerDialog dlg = new StdWorkerDialog(getFrameParent(), worker,
				"Please_Wait_", "Operation_in_progress", true, true,
				0);

		// On cancel the last accepted length is restored; the listener is detached around
		// setSelectedIndex(0) so that selection does not re-enter this method, and the range field
		// shows the last committed window.
		if (dlg.isCanceled()) {
			worker.finished();
			dlg.dispose();
			JOptionPane.showMessageDialog(getFrameParent(), getString("Operation_cancelled"));
			pageLength = Integer.parseInt(pageLengthVar);
			tableData.setIncrement(pageLength);
			pageLengthChoice.removeItemListener(getThis());
			// Index 0 is "100" in the list customizeThePanel builds.
			pageLengthChoice.setSelectedIndex(0);
			tableData.refreshModel(); // from the database
			startIndex = tableData.getStartIndex();// from the database
			endIndex = tableData.getEndIndex();// from the database
			viewRange.setText(startIndex + "-" + endIndex);
			viewRange.setText(prevStartIndex + "-" + prevEndIndex);
			updateViewStatus();
			getTable().revalidate();
			getTable().repaint();
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
			pageLengthChoice.addItemListener(getThis());
			return;
		} else {
			// On success the choice becomes the value a later cancel reverts to, and the new
			// window is committed.
			pageLengthVar = (String) pageLengthChoice.getSelectedItem();
			prevStartIndex = startIndex;
			prevEndIndex = endIndex;
			viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));

		}
	}

	/*
	 * Update the user Interface for the Table. In some sence refresh the whole
	 * screen, Nooting more. This is done by calling the function like this.
	 * clientTable.revalidate() clientTable.updateUI() this will be used in many
	 * circumstance.
	 */
	protected void updateTableUI() {
		if (this.clientTable != null) {
			this.clientTable.revalidate();
			this.clientTable.updateUI();
		}
	}

	/*
	 * Updates the total count, the view range and the navigation buttons.
	 */
	public void updateViewStatus() {
		// Without a model the header is cleared and all four navigation buttons are disabled.
		if (tableData == null) {
			totalObjects.setText("");
			viewRange.setText("");
			nextButton.setEnabled(false);
			prevButton.setEnabled(false);
			firstButton.setEnabled(false);
			lastButton.setEnabled(false);
			System.out.println("updateViewStatus(), TableModel is null");
			return;
		}
		/*
		 * Reset the Total number_ values.
		 */
		if (totalObjects != null) {
			// Rows cached but a total of 0 means the count has not arrived yet, so "waiting" is
			// shown instead of 0.
			if (this.tableData.getCacheData().size() > 0
					&& tableData.getTotalRowCount() == 0) {
				totalObjects.setText(getString("waiting"));
			} else {
				totalObjects.setText("" + tableData.getTotalRowCount());
			}
		}
		/*
		 * Update the view range text.
		 */
		if (viewRange != null) {
			// No rows gives "0-0", or "waiting" while rows are cached; a window past the end is
			// cut at the total, e.g. start 201, end 300 and total 250 shows "201-250"; otherwise
			// start-end is shown.
			if (tableData.getTotalRowCount() == 0) {
				if (tableData.getCacheData().size() > 0) {
					viewRange.setText(getString("waiting"));
				} else {
					viewRange.setText("0-0");
				}
			} else if (tableData.getEndIndex() > tableData
					.getTotalRowCount()) {
				viewRange.setText(startIndex + "-"
						+ tableData.getTotalRowCount());
			} else {
				viewRange.setText(startIndex + "-" + endIndex);
			}
		}
		/*
		 * Update the view button(next, last) on the panels.
		 */
		if (tableData.isMonitor()) {
			firstButton.setEnabled(false);
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
			lastButton.setEnabled(false);
		} else {
			// Home and Previous are off on the first page; Next and End are off once endIndex
			// reaches the total. With 250 rows, window 101-200 enables all four, and 201-250
			// disables Next and End.
			if (startIndex <= 1) { // disable home & previous button
				if (firstButton != null) {
					firstButton.setEnabled(false);
				}
				if (prevButton != null) {
					prevButton.setEnabled(false);
				}
			} else {
				if (firstButton != null) {
					firstButton.setEnabled(true);
				} // enable home & previous button
				if (firstButton != null) {
					prevButton.setEnabled(true);
				}
			}

			if (endIndex >= tableData.getTotalRowCount()) {
				if (nextButton != null) {
					nextButton.setEnabled(false);
				} // disable next & end button
				if (lastButton != null) {
					lastButton.setEnabled(false);
				}
			} else {
				if (nextButton != null) {
					nextButton.setEnabled(true);
				} // enable next & end button
				if (lastButton != null) {
					lastButton.setEnabled(true);
				}
			}
		}

	}

	/*
	 * this is for updating the Page number above the table
	 */
	public void updateViewLength() {
		// The increment is turned into a String so it matches the combo's items; a missing value
		// such as "250" is appended to the vector the combo was built on before being selected.
		// Once the page-length listener is attached, a changed selection here fires
		// itemStateChanged.
		if (tableData != null) {
			Object inc = String.valueOf(tableData.getIncrement());

			if (!incrementsVector.contains(inc)) {
				incrementsVector.addElement(inc);
			}
			pageLengthChoice.setSelectedItem(inc);
		}
		// Runs even without a model, where updateViewStatus clears the header.
		updateViewStatus();
	}

	private ArrayList criteriaSeverityList = null;

	/**
	 * Each model change re-reads the window from the model so the header follows any change the
	 * model reports.
	 */
	public void tableChanged(TableModelEvent evt) {
		if (FMClientUtil.canShowClientLog()) {
			System.out.println("NmsClientPanel-->"+"tableChanged(), startindex = "
					+ tableData.getStartIndex() + " endIndex = " + tableData.getEndIndex());
		}
		startIndex = tableData.getStartIndex();
		endIndex = tableData.getEndIndex();
		updateViewStatus();
	}

	/**
	 * Builds the header above the table and creates the controls that updateViewStatus and the
	 * handlers use, so it must run before them. Always returns true.
	 */
	protected boolean customizeThePanel() {
		JPanel pan1 = new JPanel(new BorderLayout());
		JPanel table = new JPanel(new BorderLayout());

		table.add(clientTable, BorderLayout.CENTER);

		/*
		 * Setting up the Header area of view section panel.
		 */
		headerPanel = new JPanel(new BorderLayout());
		headerPanel.setPreferredSize(new Dimension(850, 35));

		// pan1_1 holds the total, pan1_2 the range, pan1_3 the page length, pan1_4 the navigation
		// buttons, pan1_5 the state combo and pan1_6 Refresh and Save.
		JPanel pan1_1 = new JPanel(new FlowLayout(FlowLayout.CENTER)); 
		JPanel pan1_2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel pan1_5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel pan1_3_1_1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 2));
		JPanel pan1_3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel pan1_4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel pan1_6 = new JPanel(new FlowLayout(FlowLayout.CENTER));

		// pan1_1
		lbTotal = new JLabel(getString("Total") + ":");
		pan1_1.add(lbTotal);

		totalObjects = new JTextField();
		totalObjects.setEditable(false);
		totalObjects.setPreferredSize(new Dimension(70, 21));
		pan1_1.add(totalObjects);

		JLabel lbRange = new JLabel(getString("Range") + ":");
		pan1_2.add(lbRange);

		viewRange = new JTextField("0-0");
		viewRange.setHorizontalAlignment(SwingConstants.CENTER);
		viewRange.setActionCommand("Range");
		viewRange.setPreferredSize(new Dimension(85, 21));
		viewRange.setEditable(false);
		viewRange.addMouseListener(mListener);
		viewRange.setToolTipText(getString("DoubleClickToModify"));
		pan1_2.add(viewRange);

		// Panel 1.3 =================================================================

		lbPageLength = new JLabel(getString("PageLength") + ":");

		pan1_3.add(lbPageLength);
		refreshButton = new JButton(getString("Refresh"));
		refreshButton.setToolTipText(getString("Refresh"));
		refreshButton.setActionCommand("Refresh");
		refreshButton.addActionListener(this);
		// The mnemonic is the first letter of the localized label, so the label must not be empty.
		refreshButton.setMnemonic(refreshButton.getText().charAt(0));
		refreshButton.setPreferredSize(new Dimension(80, 21));
		pan1_6.add(refreshButton);

		saveButton = new JButton(getString("Save"));
		saveButton.setToolTipText(getString("Save"));
		saveButton.setActionCommand("Save");
		saveButton.addActionListener(this);
		saveButton.setMnemonic(saveButton.getText().charAt(0));
		saveButton.setPreferredSize(new Dimension(80, 21));
		// Save appears only for the Properties constructor.
		if (this.isNeFrame) {
			pan1_6.add(saveButton);
		}

		// Index 0 is browser state with paging; index 1 is monitor state, which registers the
		// model for updates and locks paging.
		JComboBox stateCombo = new JComboBox();
		stateCombo.setPreferredSize(new Dimension(135, 21));
		stateCombo.addItem(getString("currentBrowserState"));
		stateCombo.addItem(getString("currentMonitorState"));
		stateCombo.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() != ItemEvent.SELECTED) {
					return;
				} else if (((JComboBox) e.getSource()).getSelectedIndex() == 0) {
					SwingWorker worker = new SwingWorker() {
						public Object construct() {
							if (showLightPanel.equalsIgnoreCase("true")) {
								alarmLightIndicator.setVisible(false);
								resetLightPanel();
							}

							tableData.setStartIndex(1);
							tableData.setIncrement(100);

							totalObjects.setVisible(true);
							lbTotal.setVisible(true);
							this_browser_monitor_switch(true);

							// Code for enabling the different button in the
							// Tool
							// bar and the pop up menu
							System.out.println("Row Count : " + clientTable.clientTable.getRowCount());
							// Exactly one selected row enables every row action, the locate
							// actions per privilege; several rows enable only acknowledge,
							// unacknowledge and delete when OP_ACK allows; an empty table disables
							// them all. Rows present with none selected leaves the actions as they
							// were.
							if ((clientTable.clientTable.getRowCount() > 0)&& (clientTable.clientTable.getSelectedRowCount() == 1)) {
								System.out.println(" == 1");
								ActionManager.get("alarmDetail").setEnabled(true);
								if (OperationPrivilege.OP_ACK) {
									ActionManager.get("alarmAck").setEnabled(true);
									ActionManager.get("alarmunAck").setEnabled(true);
									ActionManager.get("alarmDel").setEnabled(true);
								}

								ActionManager.get("troubleShoot").setEnabled(true);
								ActionManager.get("alarmHistory").setEnabled(true);
								ActionManager.get("locateAlarm").setEnabled(OperationPrivilege.OP_PREV_ALARMLOCATE);
								ActionManager.get("locateAlarmtone").setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
								ActionManager.get("getcorrelatedalarm").setEnabled(true);

							} else if ((clientTable.clientTable.getRowCount() > 0)&& (clientTable.clientTable.getSelectedRowCount() > 1)) {
								ActionManager.get("alarmDetail").setEnabled(false);
								if (OperationPrivilege.OP_ACK) {
									ActionManager.get("alarmAck").setEnabled(true);
									ActionManager.get("alarmunAck").setEnabled(true);
									ActionManager.get("alarmDel").setEnabled(true);
								}

								ActionManager.get("troubleShoot").setEnabled(false);
								ActionManager.get("alarmHistory").setEnabled(false);
								ActionManager.get("locateAlarm").setEnabled(false);
								ActionManager.get("locateAlarmtone").setEnabled(false);
								ActionManager.get("getcorrelatedalarm").setEnabled(false);
								System.out.println(" > 1");

							} else if ((clientTable.clientTable.getRowCount() == 0)) {

								System.out.println(" == 0");
								ActionManager.get("alarmDetail").setEnabled(false);
								ActionManager.get("alarmAck").setEnabled(false);
								ActionManager.get("alarmunAck").setEnabled(false);
								ActionManager.get("alarmDel").setEnabled(false);

								ActionManager.get("troubleShoot").setEnabled(false);
								ActionManager.get("alarmHistory").setEnabled(false);
								ActionManager.get("locateAlarm").setEnabled(false);
								ActionManager.get("locateAlarmtone").setEnabled(false);
								ActionManager.get("getcorrelatedalarm").setEnabled(false);
							}

							// startIndex and endIndex are read after the model was reset to start
							// at row 1.
							FMClientUtil.setMonitorRunning(false);
							startIndex = tableData.getStartIndex();
							endIndex = tableData.getEndIndex();

							// Restores the configured page length through the page-length
							// listener, which fires when the selection changes.
							pageLengthChoice.setSelectedItem(defaultPageLength);

							updateViewStatus();
							getTable().revalidate();// validate clientTable
							getTable().repaint();// repaint
							System.out.println("---- Switched over to \"Browser State\". ----");
							viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
							return null;
						}

						public void finished() {
							super.finished();
							Object objReturn = get();
							if (getUserObject() instanceof StdWorkerDialog) {
								StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
								dlgWorker.close();
							}
							if (objReturn instanceof String) {
								SwingCommon.showInfoMessage(getFrameParent(),
										objReturn);
							}
						}
					};

					StdWorkerDialog dlg = new StdWorkerDialog(
							getFrameParent(), worker, "Please_Wait_",
							"Operation_in_progress", true, true,
							0);

					// Cancel closes the wait dialog and reports it; the tooltips are not restored
					// on this path.
					if (dlg.isCanceled()) {
						worker.finished();
						dlg.dispose();
						JOptionPane.showMessageDialog(getFrameParent(), getString("Operation_cancelled"));
						viewRange.setToolTipText(viewRange.getText() + " , " + getString("DoubleClickToModify"));
						return;
					} else {
						// Browser state restores the tooltips that monitor state clears.
						refreshButton.setToolTipText(getString("Refresh"));
						viewRange.setToolTipText(getString("DoubleClickToModify"));
						clientTable.tableHeader.setToolTipText(getString("ClickToSort"));
					}
				}

				else {
					SwingWorker worker = new SwingWorker() {

						public Object construct() {
							// Monitor state needs a successful registration; on failure the combo
							// is set back to browser state, which runs this listener again with
							// index 0.
							boolean sucessfulRegistration = registerForAlarmUpdate();
							if (sucessfulRegistration == true) {
								// Row actions stay disabled for as long as the view is monitored.
								ActionManager.get("alarmDetail").setEnabled(
										false);

								ActionManager.get("alarmAck").setEnabled(false);
								ActionManager.get("alarmunAck").setEnabled(false);

								ActionManager.get("alarmDel").setEnabled(false);

								ActionManager.get("troubleShoot").setEnabled(
										false);
								ActionManager.get("alarmHistory").setEnabled(
										false);

								ActionManager.get("locateAlarm").setEnabled(
										false);
								ActionManager.get("locateAlarmtone").setEnabled(
										false);
								ActionManager.get("getcorrelatedalarm").setEnabled(
										false);

								clientTable.resetSortIndicator();

								FMClientUtil.setMonitorRunning(true);

								if (showLightPanel.equalsIgnoreCase("true")) {
									alarmLightIndicator.setVisible(true);
									resetLightPanel();
								}

								// The browser increment is remembered, then paging restarts at row
								// 1 with MAX_MONITOR_ROW_LENGTH rows: a missing or empty value
								// gives 500, and a value that does not parse, such as "abc", also
								// gives 500.
								browserStateViewLength = tableData
								.getIncrement();
								tableData.setStartIndex(1);
								String monitorViewLength = clientapi.getParameter("MAX_MONITOR_ROW_LENGTH");
								if (monitorViewLength == null
										|| monitorViewLength.equals("")) {
									monitorViewLength = "500";
								}
								try {
									tableData.setIncrement(Integer.parseInt(monitorViewLength));
								} catch (Exception parseExp) {
									tableData.setIncrement(500);
								}
								// The total is hidden while monitoring.
								totalObjects.setVisible(false);
								lbTotal.setVisible(false);
								// Disables the paging controls, switches the title to monitor
								// state and adds a window listener that unregisters on close.
								this_browser_monitor_switch(false);

								startIndex = tableData.getStartIndex();
								endIndex = tableData.getEndIndex();

								updateViewStatus();
								getTable().revalidate();
								getTable().repaint();
								// After the refresh the combo is set to the monitor length;
								// itemStateChanged returns early for it once the model reports
								// monitor state.
								refreshTalbe();
								pageLengthChoice.setSelectedItem(monitorViewLength);
								getTable().revalidate();
								getTable().repaint();
								System.out.println("---- Switched over to \"Monitor State\". ----");
								return null;
							} else {
								stateCombo
								.setSelectedItem(getString("currentBrowserState"));
								return null;
							}

						}

						public void finished() {
							super.finished();
							Object objReturn = get();
							if (getUserObject() instanceof StdWorkerDialog) {
								StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
								dlgWorker.close();
							}
							if (objReturn instanceof String) {
								SwingCommon.showInfoMessage(getFrameParent(),
										objReturn);
							}
						}
					};

					StdWorkerDialog dlg = new StdWorkerDialog(
							getFrameParent(), worker, getString("Please_Wait_"),
							getString("Operation_in_progress"), true, true,
							0);

					// On cancel the browser paging of 100 rows from row 1 and the browser title
					// are put back and the model is unregistered.
					if (dlg.isCanceled()) {
						worker.finished();
						tableData.setStartIndex(1);
						tableData.setIncrement(100);
						this_browser_monitor_switch(true);

						startIndex = tableData.getStartIndex();
						endIndex = tableData.getEndIndex();

						updateViewStatus();
						getTable().revalidate();
						getTable().repaint();
						dlg.dispose();
						JOptionPane.showMessageDialog(getFrameParent(),
								getString("Operation_cancelled"));
						return;
					}
					else {
						// Tooltips are cleared while monitoring and restored on the way back.
						refreshButton.setToolTipText(null);
						viewRange.setToolTipText(null);
						clientTable.tableHeader.setToolTipText(null);
					}

				}
			}
		});

		pan1_5.add(stateCombo);

		// Page-length choices "100", "200", "300", "400", "500"; the combo is built directly on
		// this vector.
		incrementsVector = new Vector();
		for (int i = 100; i <= 500; i += 100) {
			incrementsVector.addElement(String.valueOf(i));
		}

		/*
		 * Add the Page Length component to the here.
		 */
		pageLengthChoice = new JComboBox(incrementsVector);
		pageLengthChoice.setPreferredSize(new Dimension(50, 21));
		pan1_3.add(pageLengthChoice);

		// When the parameter is absent it is set to "100" through the ClientAPI, while the combo
		// keeps its first item.
		defaultPageLength = clientapi.getParameter("DEFAULT_ALARM_EVENT_PAGE_LENGTH");

		if (defaultPageLength != null) {
			pageLengthChoice.setSelectedItem(defaultPageLength);
		} else {
			clientapi.setParameter("DEFAULT_ALARM_EVENT_PAGE_LENGTH", "100");
		}

		//	Panel 1.4 ====================================================================

		Image firstImage = FMClientUtil.getImage("first.gif");
		firstButton = new JButton(new ImageIcon(firstImage));
		firstButton.setToolTipText(getString("GetTop"));
		firstButton.setActionCommand("HOME");
		firstButton.addActionListener(this);
		firstButton.setPreferredSize(new Dimension(21, 21));
		FMClientUtil.makeBorderPaintAsNeeded(firstButton);

		Image prevImage = FMClientUtil.getImage("previous.gif");
		prevButton = new JButton(new ImageIcon(prevImage));
		prevButton.setActionCommand("PREVIOUS");
		prevButton.setToolTipText(getString("GetPrevious"));
		prevButton.addActionListener(this);
		prevButton.setPreferredSize(new Dimension(21, 21));
		FMClientUtil.makeBorderPaintAsNeeded(prevButton);

		Image nextImage = FMClientUtil.getImage("next.gif");
		nextButton = new JButton(new ImageIcon(nextImage));
		nextButton.addActionListener(this);
		nextButton.setToolTipText(getString("GetNext"));
		nextButton.setActionCommand("NEXT");
		nextButton.setPreferredSize(new Dimension(21, 21));
		FMClientUtil.makeBorderPaintAsNeeded(nextButton);

		Image lastImage = FMClientUtil.getImage("last.gif");
		lastButton = new JButton(new ImageIcon(lastImage));
		lastButton.setActionCommand("END");
		lastButton.setPreferredSize(new Dimension(21, 21));
		lastButton.addActionListener(this);
		lastButton.setToolTipText(getString("GetBottom"));
		FMClientUtil.makeBorderPaintAsNeeded(lastButton);

		pan1_4.add(firstButton);
		pan1_4.add(prevButton);
		pan1_4.add(nextButton);
		pan1_4.add(lastButton);

		// Left side: navigation, total and range. Right side: page length, state combo, Refresh
		// and Save.
		pan1_3_1_1.add(pan1_4);
		pan1_3_1_1.add(pan1_1);
		pan1_3_1_1.add(pan1_2);
		JPanel pan1_3_1_2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 2));
		pan1_3_1_2.add(pan1_3);
		/*
		 * Add Combo Box only when the current panel is Alarm Panel NO Event
		 * Panel
		 */
		if (this.clientType.equalsIgnoreCase("alarm")) {
			pan1_3_1_2.add(pan1_5);
		}
		pan1_3_1_2.add(pan1_6);
		headerPanel.add(pan1_3_1_1, BorderLayout.WEST);
		headerPanel.add(pan1_3_1_2, BorderLayout.EAST);

		table.add(headerPanel, BorderLayout.NORTH);
		add(table, BorderLayout.CENTER);

		/* Add light panel for alarm client */
		if (this.clientType.equalsIgnoreCase("alarm")) {
			// Light panel settings come from client parameters; empty or missing values become
			// "false".
			showLightPanel = clientapi.getParameter("SHOW_ALARM_LIGHT_PANEL");
			selectSoundBlaster = clientapi.getParameter("SELECT_SOUND_BLASTER");
			selectSoundBlaster = "true";
			if (showLightPanel == null || showLightPanel.equals("")) {
				showLightPanel = "false";
			}

			if (selectSoundBlaster == null || selectSoundBlaster.equals("")) {
				selectSoundBlaster = "false";
			}
			if (showLightPanel.equalsIgnoreCase("true")) {

				// Added hidden at the bottom; switching to monitor state makes it visible.
				alarmLightIndicator = addLightPanel();
				add(alarmLightIndicator, BorderLayout.SOUTH);
				alarmLightIndicator.setVisible(false);

			}
		}
		return true;
	}

	/*
	 * Adding the light panel for the all alarms.
	 */
	private JPanel addLightPanel() {
		// Builds the severity light toolbar; images and sound names must be set before SoundLoader
		// and the Light constructors read them.
		JPanel toolbarPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		toolbarPanel.setBorder(BorderFactory.createEtchedBorder());

		// customize the lights
		getLightImages();
		getLightSounds();

		// load the audios
		String url = FMClientUtil.getURL("com/fenterix/ems/fm/client/")
		+ "";
		SoundLoader soundLoader = new SoundLoader(sounds, url);
		audios = soundLoader.getAudioClips();

		// customize lights, or use default parameters
		getAlertCount();
		String[] textStr = new String[5];
		textStr[0] = FMClientUtil.getString("Critical");
		textStr[1] = FMClientUtil.getString("Major");
		textStr[2] = FMClientUtil.getString("Minor");
		textStr[3] = FMClientUtil.getString("Warning");
		textStr[4] = FMClientUtil.getString("new|total");

		// Each light uses the same image for both states plus the unclicked image and its label;
		// all but the last light are added and wired with their index as action command, so their
		// clicks reach actionPerformed.
		for (int i = 0; i < lights.length; i++) {
			lights[i] = new Light(images[i], images[i], FMClientUtil.getImage("alarm_unclicked.gif"),textStr[i]);
			lights[i].setAlertCount(severityNum[i]);
			if (i != lights.length - 1) {
				toolbarPanel.add(lights[i]);
				lights[i].setActionCommand(String.valueOf(i));
				lights[i].addActionListener(this);
			}
		}
		lights[0].setToolTipText(FMClientUtil.getString("criticalLight"));
		lights[1].setToolTipText(FMClientUtil.getString("majorLight"));
		lights[2].setToolTipText(FMClientUtil.getString("minorLight"));
		lights[3].setToolTipText(FMClientUtil.getString("warningLight"));
		return toolbarPanel;
	}

	/**
	 * Only zeroes the five counts; no alert data is read.
	 */
	public void getAlertCount() {
		for (int i = 0; i < 5; i++) {
			severityNum[i] = 0;
		}

	}

	private void getLightImages() {
		images[0] = FMClientUtil.getImage("alarm_clicked.gif");
		images[1] = FMClientUtil.getImage("alarm_clicked.gif");
		images[2] = FMClientUtil.getImage("alarm_clicked.gif");
		images[3] = FMClientUtil.getImage("alarm_clicked.gif");
		images[4] = FMClientUtil.getImage("05.gif");// mask to show text
		// between num and icon

	}

	/**
	 * When reading the configured audio names throws, default wav names are used for all four
	 * severities.
	 */
	private void getLightSounds() {
		try {
			FMClientUtil.getSeverityAudioFileNames();
			sounds[0] = FMClientUtil.CRITICAL_AUDIO_STR;
			sounds[1] = FMClientUtil.MAJOR_AUDIO_STR;
			sounds[2] = FMClientUtil.MINOR_AUDIO_STR;
			sounds[3] = FMClientUtil.WARNING_AUDIO_STR;
		} catch (Exception e) {
			sounds[0] = new String("critical.wav");
			sounds[1] = new String("major.wav");
			sounds[2] = new String("minor.wav");
			sounds[3] = new String("warning.wav");
		}
	}

	/**
	 * Turns off all five lights and, only when isRing is set, stops the four severity sounds and
	 * clears their playing flags.
	 */
	private void resetLightPanel() {
		// re-count alert
		getAlertCount();
		for (int i = 0; i < 5; i++) {
			lights[i].turnOff();
		}
		// stop all ringing
		if (isRing) {
			for (int i = 0; i < 4; i++) {
				((AudioClip) audios.elementAt(i)).stop();
				isAudioPlaying[i] = false;
			}
			isRing = false;
		}
		System.out.println("Resetting the alarm light panel !!!");

	}

	// The mouse Listener for the panal, will listen when the user double lick
	// on text field, will popup the feild for the user to change the view
	// range.
	MouseListener mListener = new MouseAdapter() {
		// A double click on the range field opens the range dialog, except in monitor state where
		// the range is fixed.
		public void mouseClicked(MouseEvent e) {
			if (e.getClickCount() == 2) {
				if (e.getSource() instanceof JTextField) {
					if (tableData.isMonitor()) { // if the panel is under the
						// monitor
						// state just return.
						System.out
						.println("Panel is under monitor state and will not allow to chanage view range");
						return;

					}
					getViewRange();
				}
			}
		}
	};

	/**
	 * Builds a modal dialog prefilled with the model's current start and end; setVisible blocks
	 * until actionPerformed hides it on Filter or Cancel.
	 */
	private void getViewRange() {
		if (tableData == null) {
			return;
		}

		JPanel startIndexPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JLabel startIndexLabel = new JLabel(getString("StartIndex"));
		startIdText = new JTextField("" + tableData.getStartIndex(), 5);
		startIndexPanel.add(startIndexLabel);
		startIndexPanel.add(startIdText);

		JPanel endIndexPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JLabel endIndexLabel = new JLabel(getString("EndIndex"));
		endIdText = new JTextField("" + tableData.getEndIndex(), 5);
		endIndexPanel.add(endIndexLabel);
		endIndexPanel.add(endIdText);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JButton okButton = new JButton(getString("filter"));
		okButton.setMnemonic('F');
		okButton.setPreferredSize(new Dimension(80, 24));
		okButton.setActionCommand("VIEW_RANGE_OK");
		okButton.addActionListener(this);

		JButton cancelButton = new JButton(getString("Cancel"));
		cancelButton.setMnemonic('C');
		cancelButton.setPreferredSize(new Dimension(80, 24));
		cancelButton.setActionCommand("VIEW_RANGE_CANCEL");
		cancelButton.addActionListener(this);

		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		JPanel jp = new JPanel(new BorderLayout());
		jp.add(startIndexPanel, BorderLayout.NORTH);
		jp.add(endIndexPanel, BorderLayout.CENTER);
		jp.add(buttonPanel, BorderLayout.SOUTH);

		/*
		 * The view range interface
		 */
		viewRangeDialog = new JDialog(getFrameParent(), getString("EnterViewRange"), true);
		viewRangeDialog.getContentPane().add(jp);
		viewRangeDialog.pack();
		viewRangeDialog.setLocationRelativeTo(getFrameParent());
		viewRangeDialog.setVisible(true);
	}

	/**
	 * All labels go through FMClientUtil.getString, which the exports also use to localize cell
	 * values.
	 */
	public String getString(String key) {
		return FMClientUtil.getString(key);
	}

	public int getSelectRow() {
		return clientTable.getSelectRow();
	}

	/**
	 * Returns the inner JTable of the NmsTableView; selection and key handling use it.
	 */
	public JTable getTable() {
		return clientTable.clientTable;
	}

	public NmsClientTableModel getTableModel() {
		return tableData;
	}

	protected NmsClientTableModel getNmsClientTableModel() {
		return this.tableData;
	}

	/**
	 * Replaces only the view's model; tableData is not changed.
	 */
	public boolean setTableModel(NmsClientTableModel model) {
		return clientTable.setTableModel(model);
	}

	/*
	 * this function will register this table for alarm update or event update.
	 * eventPanel will register for Event update and alarmPanel will register
	 * for alarm update.
	 */
	public boolean registerForAlarmUpdate() {
		// Delegates to the model; a false result makes the monitor switch revert to browser state.
		return tableData.registerForUpdates(this);
	}

	/*
	 * Switches between the Browser and the Monitor State.
	 */
	public void this_browser_monitor_switch(boolean isBrowserState) {

		// Switches the controls and the internal frame title; entering monitor state adds a window
		// listener that unregisters on close, while returning to browser state unregisters at
		// once.
		Container c = getContainerParent();
		String viewId = this.tableData.getViewId();

		// disableGUI(true) enables the paging controls in browser state, false disables them for
		// monitoring.
		disableGUI(isBrowserState);

		// Default view ids are the user name plus a fixed suffix, e.g. user op gives op_all_alarm
		// and op_Critical_alarm; matching ids get a localized title, and any other id shows its
		// native name.
		String sDefaultViewName = FMClientUtil.getUserName() + "_all_"
		+ "alarm";
		String sDefaultCritView = FMClientUtil.getUserName() + "_Critical_"
		+ "alarm";
		String sDefaultMajorView = FMClientUtil.getUserName() + "_Major_"
		+ "alarm";
		String sDefaultMinorView = FMClientUtil.getUserName() + "_Minor_"
		+ "alarm";
		String sDefaultWarnView = FMClientUtil.getUserName() + "_Warning_"
		+ "alarm";

		String stateString = "";
		if (!isBrowserState) {
			getFrameParent().addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					unRegisterForUpdates(false);
				}
			});
			stateString = getString("MonitorState");
		} else {
			unRegisterForUpdates(false);
			stateString = getString("BrowserState");
		}
		// Changing the panel Tilt details
		if (c instanceof JInternalFrame) {

			// Only a JInternalFrame is retitled; dialogs and frames keep their titles.
			if (viewId.equalsIgnoreCase(sDefaultViewName)) {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getString("AllAlarms") + "  " + "("
						+ stateString + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultCritView)) {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView")
						+ " : " + FMClientUtil.getString("DefaultCritView") + "  " + "("
						+ stateString + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultMajorView)) {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView")
						+ " : " + FMClientUtil.getString("DefaultMajorView") + "  " + "("
						+ stateString + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultMinorView)) {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView")
						+ " : " + FMClientUtil.getString("DefaultMinorView") + "  " + "("
						+ stateString + ")");
			} else if (viewId.equalsIgnoreCase(sDefaultWarnView)) {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView")
						+ " : " + FMClientUtil.getString("DefaultWarnView") + "  " + "("
						+ stateString + ")");
			} else {
				((JInternalFrame) c).setTitle(FMClientUtil.getString("AlarmUserView") + " : "
						+ FMClientUtil.getNativeString(viewId) + "  " + "("
						+ stateString + ")");
			}
		}

	}

	/**
	 * Stops every winking light with its sound, then every clip from SoundLoader, and unregisters
	 * the model only while it is monitoring; any exception is printed and ignored.
	 */
	public void unRegisterForUpdates(boolean isClear) {
		try {
			for (int i = 0; i < 4; i++) {
				if (showLightPanel.equalsIgnoreCase("true")) {
					if (lights[i].isWink()) {
						lights[i].turnOff();
						AudioClip currentAudio = (AudioClip) SoundLoader
						.getAudioClips1().elementAt(i);
						currentAudio.stop();
						isAudioPlaying[i] = false;
					}
				}
			}
			if (showLightPanel.equalsIgnoreCase("true")) {
				for (int i = 0; i < SoundLoader.getAudioClips1().size(); i++) {
					((AudioClip) SoundLoader.getAudioClips1().elementAt(i))
					.stop();
				}
			}
			if (tableData.isMonitor()) {
				tableData.unRegisterForUpdates();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Walks up to the nearest Dialog, Frame or JInternalFrame; the loop has no other stop, so the
	 * panel must already sit in one of them.
	 */
	protected Container getContainerParent() {
		Container c = getParent();
		while (!(c instanceof Dialog || c instanceof Frame || c instanceof JInternalFrame)) {
			c = c.getParent();
		}
		return c;
	}

	/**
	 * Returns the nearest JFrame ancestor, or null when there is none; a JInternalFrame is passed
	 * over, giving the frame that hosts the desktop.
	 */
	protected JFrame getFrameParent() {
		Container c = getParent();
		if (c == null) {
			return null;
		}

		while (!(c instanceof JFrame)) {
			if (c == null) {
				return null;
			}
			c = c.getParent();
		}

		return (JFrame) c;
	}

	/**
	 * true enables and false disables the paging controls, Refresh, the total and the page-length
	 * combo; Save and the state combo are not touched.
	 */
	public void disableGUI(boolean flag) {
		nextButton.setEnabled(flag);
		prevButton.setEnabled(flag);
		firstButton.setEnabled(flag);
		lastButton.setEnabled(flag);
		refreshButton.setEnabled(flag);

		lbTotal.setEnabled(flag);
		totalObjects.setEnabled(flag);

		lbPageLength.setEnabled(flag);
		pageLengthChoice.setEnabled(flag);
	}

	/**
	 * Reloads the current window and syncs indexes, combo, table and header; any exception is
	 * swallowed, leaving the previous display.
	 */
	public void refreshTalbe() {
		try {
			tableData.refreshModel();
			startIndex = tableData.getStartIndex();
			endIndex = tableData.getEndIndex();
			updateViewLength();
			updateTableUI();
			updateViewStatus();
		} catch (Exception e) {
		}
	}

	/*
	 * When call this function should return all the selected rows in the
	 * clientTable.
	 */
	public int[] getSelectTabelRows() {
		// Returns view row indexes of the inner JTable.
		return this.getTable().getSelectedRows();
	}

	/**
	 * Called from the constructors to fetch the API used for retrieveView and the client
	 * parameters.
	 */
	protected abstract ClientAPI getClientAPI();
	
	/**
	 * Compared with "alarm" and "historyalarm" to choose criteria fields, and passed to
	 * initTableView as the client type.
	 */
	protected abstract String getPanelType();
	
	/**
	 * Column list for the temporary view built by saveWholeNe.
	 */
	protected abstract String getDefaultDisplayFields();
	
	protected void showMessage(String what) {
		JOptionPane.showMessageDialog(getFrameParent(), what);
	}

	/**
	 * Returns JOptionPane.YES_OPTION, NO_OPTION or CLOSED_OPTION.
	 */
	protected int showConfirmDialog(String what) {
		return JOptionPane
		.showConfirmDialog(getFrameParent(), what,
				getString("areyousure"), JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Prints the table under a title made of the localized view name and, for alarm panels, the
	 * current state; a successful print is written to the operation log.
	 */
	public void printTable() {
		boolean successfulPriting = false;
		try {
			AlarmTablePrint printer = new AlarmTablePrint();
			String printTitle = "";
			String viewName = "";

			String sDefaultAlarmViewName = FMClientUtil.getUserName()
			+ "_all_" + "alarm";
			String sDefaultAlarmCritView = FMClientUtil.getUserName()
			+ "_Critical_" + "alarm";
			String sDefaultAlarmMajorView = FMClientUtil.getUserName()
			+ "_Major_" + "alarm";
			String sDefaultAlarmMinorView = FMClientUtil.getUserName()
			+ "_Minor_" + "alarm";
			String sDefaultAlarmWarnView = FMClientUtil.getUserName()
			+ "_Warning_" + "alarm";

			String sDefaultHistAlarmViewName = FMClientUtil.getUserName()
			+ "_all_" + "historyalarm";

			String sDefaultEventAlarmViewName = FMClientUtil.getUserName()
			+ "_all_" + "event";

			// Default ids for alarms, history alarms and events map to localized names; any other
			// id is shown through getNativeString.
			if (tableData.getViewId().equalsIgnoreCase(sDefaultAlarmViewName)) {
				viewName = FMClientUtil.getString("AllAlarms");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultAlarmCritView)) {
				viewName = FMClientUtil.getString("DefaultCritView");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultAlarmMajorView)) {
				viewName = FMClientUtil.getString("DefaultMajorView");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultAlarmMinorView)) {
				viewName = FMClientUtil.getString("DefaultMinorView");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultAlarmWarnView)) {
				viewName = FMClientUtil.getString("DefaultWarnView");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultHistAlarmViewName)) {
				viewName = FMClientUtil.getString("AllHistoryAlarms");
			} else if (tableData.getViewId().equalsIgnoreCase(
					sDefaultEventAlarmViewName)) {
				viewName = FMClientUtil.getString("AllEvents");
			} else {
				viewName = FMClientUtil.getNativeString(tableData.getViewId());
			}

			if (this.tableData.isMonitor()) {
				if (clientType.equalsIgnoreCase("alarm")) {
					printTitle = FMClientUtil.getString("AlarmUserView") + " : "
					+ viewName + "  " + "("
					+ FMClientUtil.getString("MonitorState") + ")";
				} else {
					printTitle = FMClientUtil.getString("AlarmUserView") + " : "
					+ viewName;
				}

			} else {
				if (clientType.equalsIgnoreCase("alarm")) {
					printTitle = FMClientUtil.getString("AlarmUserView") + " : "
					+ viewName + "  " + "("
					+ FMClientUtil.getString("BrowserState") + ")";
				} else {
					printTitle = FMClientUtil.getString("AlarmUserView") + " : "
					+ viewName;
				}

			}

			// The log entry is written only when printJTable reports success; a logging error is
			// only printed.
			successfulPriting = printer.printJTable(this.getTable(),
					printTitle);

		} catch (Exception e) {
			System.out.println("Exception in printing");
			successfulPriting = false;
			e.printStackTrace();
		}
		try {
			if (successfulPriting) {
				utfaultAPI.writeOperationLog(userName, clientIPAddress,
						FMConstant.OP_PRINT, tableData.getViewId(), "");
			}
		} catch (Exception e) {
			System.out
			.println("Exception while writing into operation log for \"Print View\" function");
		}
	}

	/**
	 * Save dialog that does the saving itself in approveSelection: it checks the name, adds an
	 * extension, confirms overwrites and large exports, then saves as currentPage, wholeView,
	 * selectRow or wholeNe.
	 */
	class fileChooser extends JFileChooser {
		String saveType = null;

		/**
		 * Set by the save methods and read afterwards to decide whether to log the save.
		 */
		boolean successfulSaving = false;

		public fileChooser(String saveType) {
			this.saveType = saveType;
		}

		@Override
		public void approveSelection() {

			/*
			 * Checks whether there is any file existing with the given
			 * name. If a file exists with the given name the user will be
			 * prompted with an OVERWRITE dialog.
			 */

			String fileExt = getFileFilter().getDescription();
			int lastIndex = fileExt.lastIndexOf('.');
			String extension = "";
			if (lastIndex > 0 && lastIndex < fileExt.length() - 1) {
				extension = fileExt.substring(lastIndex + 1).toLowerCase();
			}

			String fileName = "";
			String selectedFileName = getSelectedFile().getName();
			// A name with any of \ / : * ? " < > | is refused and the chooser stays open.
			if (selectedFileName.contains("\\") || selectedFileName.contains("/")
					|| selectedFileName.contains(":") || selectedFileName.contains("*")
					|| selectedFileName.contains("?") || selectedFileName.contains("\"")
					|| selectedFileName.contains("<") || selectedFileName.contains(">")
					|| selectedFileName.contains("|")) {
				JOptionPane.showMessageDialog(getFrameParent(),
						getString("FileNameError"));
				return;
			} else {
				// Names ending in txt, csv or xml are kept; otherwise the filter's extension is
				// appended, e.g. "alarms" with the CSV filter becomes "alarms.csv". Any other
				// filter keeps the name as typed.
				if (selectedFileName.endsWith("txt")
						|| selectedFileName.endsWith("csv")
						|| selectedFileName.endsWith("xml")) {
					fileName = getSelectedFile().getAbsolutePath();
				} else {
					if (extension.startsWith("txt")) {
						fileName = getSelectedFile().getAbsolutePath() + "."
						+ "txt";
					} else if (extension.startsWith("csv")) {
						fileName = getSelectedFile().getAbsolutePath() + "."
						+ "csv";
					} else if (extension.startsWith("xml")) {
						fileName = getSelectedFile().getAbsolutePath() + "."
						+ "xml";
					} else if (extension.startsWith("*")) {
						fileName = getSelectedFile().getAbsolutePath();
					} else {
						fileName = getSelectedFile().getAbsolutePath();
					}
				}

				File existingFile = new File(fileName);
				// Answering No to the overwrite prompt returns without approving, so the chooser
				// stays open.
				if (existingFile.exists()) {
					int result = JOptionPane.showConfirmDialog(getFrameParent(), getString("filealreadyexists"), getString("Overwrite"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					if (result != JOptionPane.YES_OPTION) {
						return;
					} else {
						setSelectedFile(existingFile);
					}
				}

				int totalRowCount = tableData.getTotalRowCount();
				// Whole-view exports over 10000 rows ask first; No closes the chooser without
				// saving.
				if (saveType.equals("wholeView") && totalRowCount > 10000) {
					int result = JOptionPane.showConfirmDialog(
							getFrameParent(),
							getString("areyousuretosave"),
							getString("save"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE);

					if (result == JOptionPane.YES_OPTION) {
						// do nothing, just proceed
					} else {
						super.approveSelection();
						return;
					}
				}

				// Final copy for the workers below.
				final String filName = fileName;
				// currentPage and selectRow save synchronously; wholeView and wholeNe run in a
				// worker behind a wait dialog whose construct reports the outcome itself.
				if (saveType.equals("currentPage")) {
					super.approveSelection();
					successfulSaving = saveCurrentPage(fileName);
				} else if (saveType.equals("wholeView")) {
					super.approveSelection();
					/*
					 * Saving the whole view runs in a separate worker thread so
					 * that the user can cancel the operation through the wait
					 * dialog.
					 */
					SwingWorker worker = new SwingWorker() {
						private StdWorkerDialog waitDialog;

						// Takes the wait dialog from the worker's user object so saveWholeView can
						// poll it for cancellation, then disposes it and reports success or
						// failure.
						public Object construct() {
							if (waitDialog == null) {
								waitDialog = (StdWorkerDialog) getUserObject();
							}
							successfulSaving = saveWholeView(filName, waitDialog);
							waitDialog.dispose();
							if (!successfulSaving) {
								JOptionPane
								.showMessageDialog(
										getFrameParent(),
										getString("ErorrAlarmOperation"));
							} else {
								JOptionPane
								.showMessageDialog(
										getFrameParent(),
										getString("OperationSuccessful"));
							}
							return null;
						}

						public void finished() {
							super.finished();
							Object objReturn = get();
							if (getUserObject() instanceof StdWorkerDialog) {
								StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
								dlgWorker.close();
							}
							if (objReturn instanceof String) {
								SwingCommon.showInfoMessage(getFrameParent(),
										objReturn);
							}
						}
					};

					StdWorkerDialog dlg = new StdWorkerDialog(getFrameParent(),
							worker, getString("Please_Wait_"), getString("Operation_in_progress"), false, true,
							0);

				} else if (saveType.equals("selectRow")) {
					super.approveSelection();
					successfulSaving = saveSelectedRows(fileName);
				} else if (saveType.equals("wholeNe")) {
					super.approveSelection();
					SwingWorker worker = new SwingWorker() {
						private StdWorkerDialog waitDialog;

						public Object construct() {
							if (waitDialog == null) {
								waitDialog = (StdWorkerDialog) getUserObject();
							}
							successfulSaving = saveWholeNe(filName, waitDialog);
							waitDialog.dispose();
							if (!successfulSaving) {
								JOptionPane
								.showMessageDialog(
										getFrameParent(),
										getString("ErorrAlarmOperation"));
							} else {
								JOptionPane
								.showMessageDialog(
										getFrameParent(),
										getString("OperationSuccessful"));
							}
							return null;
						}

						public void finished() {
							super.finished();
							Object objReturn = get();
							if (getUserObject() instanceof StdWorkerDialog) {
								StdWorkerDialog dlgWorker = (StdWorkerDialog) getUserObject();
								dlgWorker.close();
							}
							if (objReturn instanceof String) {
								SwingCommon.showInfoMessage(getFrameParent(),
										objReturn);
							}
						}
					};
					StdWorkerDialog dlg = new StdWorkerDialog(getFrameParent(),
							worker, getString("Please_Wait_"), getString("Operation_in_progress"), false, true,
							0);
				}

				// The save is logged only if successfulSaving is already true at this point.
				try {
					if (successfulSaving) {
						System.out.println("Within Successful Saving");
						utfaultAPI.writeOperationLog(userName,
								clientIPAddress, FMConstant.OP_SAVE,
								tableData.getViewId(), "");
					}
				} catch (Exception e) {
					System.out
					.println("Exception while writing into operation log for \"Save View\" function");
				}

			}
		}

	}

	/**
	 * This method will save the current page
	 *
	 * @param fileName
	 */
	public boolean saveCurrentPage(String fileName) {
		boolean successfulSaving = false;
		FileWriter out = null;
		Document doc = null;
		Element rootElem = null;
		Element subElement = null;
		try {
			TableModel tm = getTable().getModel();
			StringBuffer tempStrBfr = new StringBuffer();

			// XML keeps everything in a jdom Document written at the end; the other formats first
			// write a header line of localized column names.
			if (fileName.endsWith("xml")) {
				doc = new Document();
				rootElem = new Element(getString("customView"));
				rootElem.setAttribute("name", tableData.getViewId());
				doc.setRootElement(rootElem);
			} else {
				out = new FileWriter(new File(fileName));
				int columnCount = tm.getColumnCount();
				int rowCount = tm.getRowCount(); // may be 0
				// columnCount becomes the last index so no comma follows the last header, e.g.
				// three columns give "A,B,C".
				columnCount--;
				for (int i = 0; i < tm.getColumnCount(); i++) {
					tempStrBfr.append(getString(tm.getColumnName(i)));
					if (i != columnCount) {
						tempStrBfr.append(",");
					}
				}
				out.write(tempStrBfr.toString() + System.getProperty("line.separator"));
			}
			int tmRowCount = tm.getRowCount();
			for (int i = 0; i < tmRowCount; i++) {
				String valueToStore = "";
				// The buffer is reused for each row.
				tempStrBfr.delete(0, tempStrBfr.length());
				int tmColumnCount = tm.getColumnCount();

				// The row element is named Event for event panels and alarm otherwise.
				if (fileName.endsWith("xml")) {
					if (clientType.equalsIgnoreCase("alarm")) {
						subElement = new Element(getString("alarm"));
					} else if (clientType.equalsIgnoreCase("event")) {
						subElement = new Element(getString("Event"));
					} else {
						subElement = new Element(getString("alarm"));
					}
				}

				for (int j = 0; j < tmColumnCount; j++) {
					// ackTime of "-1" becomes empty; persistentTime is a duration where negatives
					// count as 0; other names ending in Time are epoch milliseconds formatted with
					// FMClientUtil.getDateFormat, and text that does not parse is kept as is.
					if (tm.getColumnName(j).endsWith("Time")) {
						if (tm.getColumnName(j).equalsIgnoreCase("ackTime")) {
							if (!((String) tm.getValueAt(i, j))
									.equalsIgnoreCase("-1")) {
								String tValue = tm.getValueAt(i, j) + "";
								try {
									Date date = new Date(Long
											.parseLong(tValue));
									SimpleDateFormat d = FMClientUtil
									.getDateFormat();
									tValue = d.format(date);
								} catch (Exception e) {
								}
								tempStrBfr.append(tValue);
								valueToStore = tValue;
							} else {
								tempStrBfr.append(""); // the ackTime is -1
								valueToStore = "";
							}
						} else if (tm.getColumnName(j).equalsIgnoreCase(
						"persistentTime")) {
							String tValue = "";
							if (!((String) tm.getValueAt(i, j))
									.startsWith("-")) {
								tValue = tm.getValueAt(i, j) + "";
							} else {
								tValue = "0";
							}

							try {
								tValue = FMClientUtil.getTimeDiff(Long
										.parseLong(tValue));
							} catch (Exception e) {
							}

							tempStrBfr.append(tValue);
							valueToStore = tValue;

						} else {
							String tValue = tm.getValueAt(i, j) + "";
							try {
								Date date = new Date(Long.parseLong(tValue));
								SimpleDateFormat d = FMClientUtil
								.getDateFormat();
								tValue = d.format(date);
							} catch (Exception e) {
							}
							tempStrBfr.append(tValue);
							valueToStore = tValue;
						}
					} else if (tm.getColumnName(j).equalsIgnoreCase("severity")) {
						// Severity numbers become localized names; a non-numeric value throws and
						// aborts the export.
						valueToStore = getString(FMClientUtil.getSeverityName(Integer.parseInt(tm.getValueAt(i, j) + "")));
						tempStrBfr.append(valueToStore);
					} else if (tm.getColumnName(j).equalsIgnoreCase("category")) {
						valueToStore = getString(tm.getValueAt(i, j) + "");
						tempStrBfr.append(valueToStore);
					} else if (tm.getColumnName(j).equalsIgnoreCase("clearMode")) {
						// A localized clear mode equal to "1" means auto clear; anything else is
						// manual.
						String clearMode = FMClientUtil.getString((String) tm.getValueAt(i, j));
						if (clearMode.equals("1")) {
							valueToStore = FMClientUtil.getString("autoClear");
						} else {
							valueToStore = FMClientUtil.getString("manualClear");
						}
						tempStrBfr.append(valueToStore);
					} else {
						// valueToStore keeps the value without quotes for XML.
						tempStrBfr.append("\"");
						valueToStore = FMClientUtil.getNativeString(tm.getValueAt(i, j) + "");
						tempStrBfr.append(FMClientUtil.getNativeString(tm.getValueAt(i, j) + "\""));
					}
					tempStrBfr.append(",");

					if (fileName.endsWith("xml")) {
						// Attribute names are localized column names with spaces removed and '/'
						// turned into '-', since jdom rejects such characters in names.
						subElement.setAttribute(RemoveSpace(getString(tm.getColumnName(j))), valueToStore);
					}

				}

				if (fileName.endsWith("xml")) {
					rootElem.addContent(subElement);
				} else {
					out.write(tempStrBfr.toString() + System.getProperty("line.separator"));
				}
			}
			if (fileName.endsWith("xml")) {
				// The XML is built fully in memory and written in one go, with its declared
				// encoding taken from the file.encoding property.
				XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(
				System.getProperty("file.encoding")));
				FileWriter fileWrite = new FileWriter(fileName);
				outputter.output(doc, fileWrite);
				fileWrite.close();
			}

			successfulSaving = true;
			// out is null for XML, where the document writer was already closed.
			if (out != null) {
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			successfulSaving = false;
			JOptionPane.showMessageDialog(getFrameParent(), getString("errorwhilesaving"));
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}
		return successfulSaving;
	}

	/**
	 * This method will save the whole view
	 *
	 * @param fileName
	 * @param dlg
	 */
	public boolean saveWholeView(String fileName, StdWorkerDialog dlg) {
		boolean successfulSaving = false;
		Document doc = null;
		Element rootElem = null;

		String userName = FMClientUtil.getUserName();
		String sessionId = tableData.getSessionId();

		ServerUserViewAPI serverUVApi = tableData.getServerViewAPI();
		UserView view = null;
		try {
			// The saved view definition supplies the criteria; a lookup error is ignored.
			view = serverUVApi.getView(userName, tableData.getViewId()); // server
		} catch (Exception e) {
		}

		int totalRowCount = tableData.getTotalRowCount();

		ViewData viewdata = null;
		ViewCriteria viewCriteria = new ViewCriteria(view);
		FileWriter out = null;

		// Small views: one request for rows 1 to totalRowCount.
		if (totalRowCount <= 10000) {
			System.out
			.println("-------------------------------------------------------------------");
			System.out.println("Total Row Count : " + totalRowCount);
			int startIndex = 1;
			int endIndex = totalRowCount;
			viewCriteria.setFromIndex(startIndex);
			viewCriteria.setEndIndex(endIndex);
			viewCriteria.setSortKey(getTableModel().getOrderByColumn());

			System.out.println("Before getting data from server : "
					+ new Date());
			try {
				/* viewCriteria stores the User, ViewId, fromIndex, endIndex, sortKey and IsTemporary view info */
				viewdata = serverUVApi.getData(sessionId, userName,
						viewCriteria);

				if (viewdata == null) {
					System.out.println("View Data is null !!! ");
				} else {
					if (fileName.endsWith("xml")) {
						doc = new Document();
						rootElem = new Element(getString("customView"));
						rootElem.setAttribute("name", tableData.getViewId());
						doc.setRootElement(rootElem);
					} else {
						try {
							out = new FileWriter(new File(fileName));
						} catch (Exception e) {
							System.out.println("Exception while creating a file in savingWholeView() function in NmsClientPanel.java. " + e);
							return false;
						}

						// The CSV header uses localized names of the keys the server returned.
						Vector keyVect = viewdata.getKeys();
						StringBuffer tempStrBfr = new StringBuffer();

						int keyVectSize = keyVect.size();
						for (int i = 0; i < keyVectSize; i++) {
							tempStrBfr.append(getString((String) keyVect.get(i)));

							if (i != keyVect.size()) {
								tempStrBfr.append(",");
							}
						}
						out.write(tempStrBfr.toString() + System.getProperty("line.separator"));
					}

					System.out.println("View Data Length is : "+ viewdata.getTotalLength());

					Vector dataVect = viewdata.getData();

					System.out.println("After getting data from server : "
							+ new Date());

					// XML rows are collected under rootElem and the whole document is written
					// once.
					if (fileName.endsWith("xml")) {
						successfulSaving = WriteInToFileAsXML(rootElem, viewdata,dataVect);
						XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(System.getProperty("file.encoding")));
						FileWriter fileWrite = new FileWriter(fileName);
						outputter.output(doc, fileWrite);
						fileWrite.close();
					} else {
						successfulSaving = WriteInToFile(out, viewdata, dataVect);
					}
				}
			} catch (Exception ex) {
				System.out
				.println("Exception in SaveWholeView function (NmsClientPanel.java): "
						+ ex);
			}

			System.out
			.println("-------------------------------------------------------------------");
		} else { // when we have to fetch huge database
			System.out
			.println("-------------------------------------------------------------------");
			System.out.println("Total Row Count : " + totalRowCount);
			int startIndex = 1;
			int endIndex = 2000;
			// Chunks of 2000: with 4500 rows the requests are 1-2000, 2001-4000 and 4001-4500 with
			// the end clamped; then start 6001 is not below 4500 and the loop stops.
			while (endIndex <= totalRowCount && startIndex < totalRowCount) {
				System.out.println("startIndex : " + startIndex + " ; "
						+ "endIndex : " + endIndex);

				viewCriteria.setFromIndex(startIndex);
				viewCriteria.setEndIndex(endIndex);
				viewCriteria.setSortKey(getTableModel().getOrderByColumn());

				System.out.println("Before getting data from server : "
						+ new Date());

				try {
					// Checked before each request; a cancel returns the current result at once.
					if (dlg.isCanceled()) {
						return successfulSaving;
					}
					viewdata = null;
					viewdata = serverUVApi.getData(sessionId, userName,viewCriteria);
					if (viewdata == null) {
						System.out.println("View Data is null !!! ");
					} else {
						// The first chunk creates the XML document or the file with its header.
						if (startIndex == 1) {
							if (fileName.endsWith("xml")) {
								doc = new Document();
								rootElem = new Element(getString("customView"));
								rootElem.setAttribute("name", tableData.getViewId());
								doc.setRootElement(rootElem);
							} else {
								try {
									out = new FileWriter(new File(fileName));
								} catch (Exception e) {
									System.out.println("Exception while creating a file in savingWholeView() function in NmsClientPanel.java. " + e);
									return false;
								}

								Vector keyVect = viewdata.getKeys();
								StringBuffer tempStrBfr = new StringBuffer();

								int keyVectSize = keyVect.size();
								for (int i = 0; i < keyVectSize; i++) {
									tempStrBfr.append(getString((String) keyVect.get(i)));
									if (i != keyVect.size()) {
										tempStrBfr.append(",");
									}
								}
								out.write(tempStrBfr.toString() + "\n");
								System.out.println("View Data Length is : "	+ viewdata.getTotalLength());
							}
						}
					}
				} catch (Exception ex) {
					System.out.println("Exception in SaveWholeView function (NmsClientPanel.java): "+ ex);
				}
				Vector dataVect = (viewdata == null) ? null : viewdata.getData();

				System.out.println("After getting data from server : "+ new Date());

				try {
					// A chunk with no data marks the save as failed, but a later successful chunk
					// sets it true again.
					if (dataVect == null) {
						successfulSaving = false;
					} else if (fileName.endsWith("xml")) {
						// The document grows by each chunk and is rewritten in full after it, so
						// the file holds all rows fetched so far.
						successfulSaving = WriteInToFileAsXML(rootElem,	viewdata, dataVect);
						XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(
								System.getProperty("file.encoding")));
						FileWriter fileWrite = new FileWriter(fileName);
						outputter.output(doc, fileWrite);
						fileWrite.close();
					} else {
						// CSV chunks are appended to the open writer.
						successfulSaving = WriteInToFile(out, viewdata, dataVect);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				dataVect = null;

				// Advances one chunk and clamps the end to the total.
				startIndex += 2000;
				endIndex += 2000;
				if (endIndex > totalRowCount) {
					endIndex = totalRowCount;
				}

				try { // delay for 150 milliseconds.
					Thread.sleep(150);
				} catch (InterruptedException ie) {
				}

				// Progress uses the next start: with 4500 rows, after the first chunk start is
				// 2001, giving 44.47; anything over 100 is shown as 100.
				float startInx = startIndex;
				float completedPercentage = (startInx * 100) / totalRowCount;
				DecimalFormat decimalformat = new DecimalFormat("0.00");
				String percentage = decimalformat.format(completedPercentage);
				if (completedPercentage > 100)
					percentage = "100";
				String statusMessage = percentage + getString("hasBeencompleted");
				System.out.println(percentage + "% has been completed");

			}

			System.out
			.println("-------------------------------------------------------------------");
		}

		// out is only opened for non-XML files; it is flushed and closed here.
		try {
			if (out != null) {
				out.flush();
			}
		} catch (Exception e) {
			System.out.println("Exception in SaveWholeView function while flushing out FileWriter (NmsClientPanel.java): " + e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}

		viewdata = null;
		view = null;
		viewCriteria = null;
		return successfulSaving;
	}

	/**
	 * This method will save the whole ne
	 *
	 * @param fileName
	 * @param dlg
	 */
	public boolean saveWholeNe(String fileName, StdWorkerDialog dlg) {
		boolean successfulSaving = false;
		Document doc = null;
		Element rootElem = null;

		String userName = FMClientUtil.getUserName();
		String sessionId = tableData.getSessionId();

		int totalRowCount = tableData.getTotalRowCount();

		ViewData viewdata = null;
		ServerUserViewAPI serverUVApi = tableData.getServerViewAPI();
		ViewCriteria viewcriteria = new ViewCriteria();
		viewcriteria.setUserName(userName);
		viewcriteria.setViewId("All");
		viewcriteria.setIsTemporaryView(true);
		viewcriteria.setCriteriaProperties(tableData.getCriteriaProperties());
		viewcriteria.setTableColumns(getDefaultDisplayFields());
		FileWriter out = null;

		System.out
		.println("-------------------------------------------------------------------");
		System.out.println("Total Row Count : " + totalRowCount);
		viewcriteria.setFromIndex(1);
		viewcriteria.setEndIndex(totalRowCount);
		viewcriteria.setSortKey(getTableModel().getOrderByColumn());
		viewcriteria.setIsAscending(getTableModel().isAscendingOrder());

		System.out.println("Before getting data from server : "+ new Date());
		try {
			/* viewCriteria stores the User, ViewId, fromIndex, endIndex, sortKey and IsTemporary view info */
			viewdata = serverUVApi.getData(sessionId, userName, viewcriteria);

			if (viewdata == null) {
				System.out.println("View Data is null !!! ");
			} else {
				if (fileName.endsWith("xml")) {
					doc = new Document();
					rootElem = new Element(getString("customView"));
					rootElem.setAttribute("name", tableData.getViewId());
					doc.setRootElement(rootElem);
				} else {
					try {
						out = new FileWriter(new File(fileName));
					} catch (Exception e) {
						System.out.println("Exception while creating a file in savingWholeView() function in NmsClientPanel.java. " + e);
						return false;
					}

					Vector keyVect = viewdata.getKeys();
					StringBuffer tempStrBfr = new StringBuffer();

					int keyVectSize = keyVect.size();
					for (int i = 0; i < keyVectSize; i++) {
						tempStrBfr.append(getString((String) keyVect.get(i)));
						if (i != keyVect.size()) {
							tempStrBfr.append(",");
						}
					}
					out.write(tempStrBfr.toString() + System.getProperty("line.separator"));
				}
				System.out.println("View Data Length is : "+ viewdata.getTotalLength());
				Vector dataVect = viewdata.getData();
				System.out.println("After getting data from server : "+ new Date());

				// XML is written once after all rows are added; CSV rows go through WriteInToFile.
				if (fileName.endsWith("xml")) {
					successfulSaving = WriteInToFileAsXML(rootElem, viewdata,dataVect);
					XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(System.getProperty("file.encoding")));
					FileWriter fileWrite = new FileWriter(fileName);
					outputter.output(doc, fileWrite);
					fileWrite.close();
				} else {
					successfulSaving = WriteInToFile(out, viewdata, dataVect);
				}
			}
		} catch (Exception ex) {
			System.out.println("Exception in SaveWholeView function (NmsClientPanel.java): "+ ex);
		}

		System.out.println("-------------------------------------------------------------------");
		try {
			if (out != null) {
				out.flush();
			}
		} catch (Exception e) {
			System.out.println("Exception in SaveWholeView function while flushing out FileWriter (NmsClientPanel.java): "+ e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
		}

		viewdata = null;

		return successfulSaving;
	}

	/**
	 * This method will save the selected rows
	 *
	 * @param fileName
	 */
	public boolean saveSelectedRows(String fileName) {
		boolean successfulSaving = false;
		FileWriter out = null;
		Document doc = null;
		Element rootElem = null;
		Element subElement = null;
		try {
			TableModel tm = getTable().getModel();
			StringBuffer tempStrBfr = new StringBuffer();
			if (fileName.endsWith("xml")) {
				doc = new Document();
				rootElem = new Element(getString("customView"));
				rootElem.setAttribute("name", tableData.getViewId());
				doc.setRootElement(rootElem);
			} else {
				out = new FileWriter(new File(fileName));
				int columnCount = tm.getColumnCount();
				columnCount--;
				for (int i = 0; i < tm.getColumnCount(); i++) {
					tempStrBfr.append(getString(tm.getColumnName(i)));
					if (i != columnCount) {
						tempStrBfr.append(",");
					}
				}
				out.write(tempStrBfr.toString()+ System.getProperty("line.separator"));
			}
			// Selected indexes come from the JTable and are passed to tableData.getRow.
			int[] selectRow = this.getSelectTabelRows();
			int selectRowCount = getSelectTabelRows().length;
			for (int i = 0; i < selectRowCount; i++) {
				String valueToStore = "";
				tempStrBfr.delete(0, tempStrBfr.length());
				int tmColumnCount = tm.getColumnCount();

				if (fileName.endsWith("xml")) {
					if (clientType.equalsIgnoreCase("alarm")) {
						subElement = new Element(getString("alarm"));
					} else if (clientType.equalsIgnoreCase("event")) {
						subElement = new Element(getString("Event"));
					} else {
						subElement = new Element(getString("alarm"));
					}
				}

				Properties prop = tableData.getRow(selectRow[i]);

				for (int j = 0; j < tmColumnCount; j++) {
					String columnName = tm.getColumnName(j);
					if (columnName.endsWith("Time")) {
						if (columnName.equalsIgnoreCase("ackTime")) {
							if (!((String) prop.get(columnName)).equalsIgnoreCase("-1")) {
								String tValue = prop.get(columnName) + "";
								try {
									Date date = new Date(Long.parseLong(tValue));
									SimpleDateFormat d = FMClientUtil.getDateFormat();
									tValue = d.format(date);
								} catch (Exception e) {
								}
								tempStrBfr.append(tValue);
								valueToStore = tValue;
							} else {
								tempStrBfr.append(""); // the ackTime is -1
								valueToStore = "";
							}
						} else if (columnName.equalsIgnoreCase("persistentTime")) {
							String tValue = "";
							if (!prop.getProperty(columnName).startsWith("-")) {
								tValue = prop.get(columnName) + "";
							} else {
								tValue = "0";
							}

							try {
								tValue = FMClientUtil.getTimeDiff(Long .parseLong(tValue));
							} catch (Exception e) {
							}

							tempStrBfr.append(tValue);
							valueToStore = tValue;

						} else {
							String tValue = prop.get(columnName) + "";
							try {
								Date date = new Date(Long.parseLong(tValue));
								SimpleDateFormat d = FMClientUtil.getDateFormat();
								tValue = d.format(date);
							} catch (Exception e) {
							}
							tempStrBfr.append(tValue);
							valueToStore = tValue;
						}
					} else if (columnName.equalsIgnoreCase("severity")) {
						valueToStore = getString(FMClientUtil .getSeverityName(Integer .parseInt(prop.get(columnName) + "")));
						tempStrBfr.append(valueToStore);
					} else if (columnName.equalsIgnoreCase("category")) {
						valueToStore = getString(prop.get(columnName) + "");
						tempStrBfr.append(valueToStore);
					} else if (columnName.equalsIgnoreCase("clearMode")) {
						String clearMode = FMClientUtil.getString((String)prop.get(columnName));
						if (clearMode.equals("1")) {
							valueToStore = FMClientUtil.getString("autoClear");
						} else {
							valueToStore = FMClientUtil.getString("manualClear");
						}
						tempStrBfr.append(valueToStore);
					} else {
						tempStrBfr.append("\"");
						valueToStore = FMClientUtil.getNativeString(prop.get(columnName) + "");
						tempStrBfr.append(FMClientUtil.getNativeString(prop.get(columnName) + "\""));
					}
					tempStrBfr.append(",");

					if (fileName.endsWith("xml")) {
						subElement.setAttribute(RemoveSpace(getString(columnName)), valueToStore);
					}
				}

				if (fileName.endsWith("xml")) {
					rootElem.addContent(subElement);
				} else {
					out.write(tempStrBfr.toString()+ System.getProperty("line.separator"));
				}
			}
			if (fileName.endsWith("xml")) {
				XMLOutputter outputter = new XMLOutputter(org.jdom.output.Format.getRawFormat().setIndent("  ").setEncoding(System.getProperty("file.encoding")));
				FileWriter fileWrite = new FileWriter(fileName);
				outputter.output(doc, fileWrite);
				fileWrite.close();
			}

			successfulSaving = true;
			if (out != null) {
				out.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			successfulSaving = false;
			JOptionPane.showMessageDialog(getFrameParent(), getString("errorwhilesaving"));
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}

		}
		return successfulSaving;
	}

	/**
	 * Adds one element per row of dataVect to rootElem, with one attribute per key and the same
	 * conversions as the CSV writer; NULL or missing plain values become empty. Returns false on
	 * the first exception, keeping the elements added so far.
	 */
	public boolean WriteInToFileAsXML(Element rootElem, ViewData viewdata,Vector dataVect) {
		boolean successfulSaving = false;
		try {
			Vector keyVect = viewdata.getKeys();

			int dataVectSize = dataVect.size();
			for (int i = 0; i < dataVectSize; i++) {
				Element subElement = null;
				if (clientType.equalsIgnoreCase("alarm")) {
					subElement = new Element(getString("alarm"));
				} else if (clientType.equalsIgnoreCase("event")) {
					subElement = new Element(getString("Event"));
				} else {
					subElement = new Element(getString("alarm"));
				}
				Properties valueProp = (Properties) dataVect.get(i); // get the row

				StringBuffer rowStrBfr = new StringBuffer();
				String valueToBeStored = "";
				int keyVectSize = keyVect.size();
				for (int j = 0; j < keyVectSize; j++) {
					String keyStr = (String) keyVect.get(j);
					if (keyStr.endsWith("Time")) {
						if (keyStr.equalsIgnoreCase("ackTime")) {
							if (!valueProp.getProperty(keyStr)
									.equalsIgnoreCase("-1")) {
								String tValue = valueProp.getProperty(keyStr) + "";
								try {
									Date date = new Date(Long.parseLong(tValue));
									SimpleDateFormat d = FMClientUtil.getDateFormat();
									tValue = d.format(date);
									valueToBeStored = tValue;
								} catch (Exception e) {
								}
								rowStrBfr.append(tValue);
							} else {
								rowStrBfr.append("");
								valueToBeStored = "";
							}
						} else if (keyStr.equalsIgnoreCase("persistentTime")) {
							String tValue = valueProp.getProperty(keyStr) + "";
							if (tValue.startsWith("-")) {
								tValue = "0";
							}

							try {
								tValue = FMClientUtil.getTimeDiff(Long .parseLong(tValue));
							} catch (Exception e) {
							}
							valueToBeStored = tValue;
							rowStrBfr.append(tValue);
						} else {
							String tValue = valueProp.getProperty(keyStr) + "";
							try {
								Date date = new Date(Long.parseLong(tValue));
								SimpleDateFormat d = FMClientUtil.getDateFormat();
								tValue = d.format(date);
							} catch (Exception e) {
							}
							valueToBeStored = tValue;
							rowStrBfr.append(tValue);
						}
					} else if (keyStr.equalsIgnoreCase("severity")) {
						valueToBeStored = getString(FMClientUtil .getSeverityName(Integer .parseInt(valueProp.getProperty(keyStr) + "")));
						rowStrBfr.append(valueToBeStored);
					} else if (keyStr.equalsIgnoreCase("category")) {
						valueToBeStored = getString(valueProp.getProperty(keyStr)+ "");
						rowStrBfr.append(valueToBeStored);
					} else if (keyStr.equalsIgnoreCase("clearMode")) {
						String clearMode = FMClientUtil.getString(valueProp.getProperty(keyStr) + "");
						if (clearMode.equals("1")) {
							valueToBeStored = FMClientUtil.getString("autoClear");
						} else {
							valueToBeStored = FMClientUtil.getString("manualClear");
						}
						rowStrBfr.append(valueToBeStored);
					} else {
						String str = valueProp.getProperty(keyStr);
						if (str == null || str.equalsIgnoreCase("NULL")) {
							str = "";
						}
						valueToBeStored = FMClientUtil.getNativeString(str);
						rowStrBfr.append("\"");
						rowStrBfr.append(valueToBeStored);
						rowStrBfr.append("\"");
					}
					if (j != keyVect.size()) {
						rowStrBfr.append(",");
					}
					subElement.setAttribute(RemoveSpace(getString(keyStr)),valueToBeStored);
				}
				rootElem.addContent(subElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
			successfulSaving = false;
			return successfulSaving;
		}
		successfulSaving = true;
		return successfulSaving;

	}

	/**
	 * Removes spaces and turns '/' into '-', e.g. "Ack Time/Date" gives "AckTime-Date".
	 */
	public String RemoveSpace(String str) {
		StringBuffer strBfr = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != ' ') {
				if (str.charAt(i) == '/') {
					strBfr.append("-");
				} else {
					strBfr.append(str.charAt(i));
				}
			}
		}
		return strBfr.toString();
	}

	/**
	 * Writes one CSV line per row in key order: times and durations formatted, severity, category
	 * and clear mode localized, other values quoted with NULL as empty. Returns false on the first
	 * exception; earlier lines are already written.
	 */
	public boolean WriteInToFile(FileWriter out, ViewData viewdata, Vector dataVect) {
		boolean successfulSaving = false;
		try {
			Vector keyVect = viewdata.getKeys();

			int dataVectSize = dataVect.size();
			for (int i = 0; i < dataVectSize; i++) {
				Properties valueProp = (Properties) dataVect.get(i); // get the
				// row

				StringBuffer rowStrBfr = new StringBuffer();

				int keyVectSize = keyVect.size();
				for (int j = 0; j < keyVectSize; j++) {
					String keyStr = (String) keyVect.get(j);
					if (keyStr.endsWith("Time")) {
						if (keyStr.equalsIgnoreCase("ackTime")) {
							if (!valueProp.getProperty(keyStr).equalsIgnoreCase("-1")) {
								String tValue = valueProp.getProperty(keyStr) + "";
								try {
									Date date = new Date(Long .parseLong(tValue));
									SimpleDateFormat d = FMClientUtil .getDateFormat();
									tValue = d.format(date);
								} catch (Exception e) {
								}
								rowStrBfr.append(tValue);
							} else {
								rowStrBfr.append(""); // the ackTime is -1
							}
						} else if (keyStr.equalsIgnoreCase("persistentTime")) {
							String tValue = valueProp.getProperty(keyStr) + "";
							if (tValue.startsWith("-")) {
								tValue = "0";
							}
							try {
								tValue = FMClientUtil.getTimeDiff(Long.parseLong(tValue));
							} catch (Exception e) {
							}
							rowStrBfr.append(tValue);
						} else {
							String tValue = valueProp.getProperty(keyStr) + "";
							try {
								Date date = new Date(Long.parseLong(tValue));
								SimpleDateFormat d = FMClientUtil.getDateFormat();
								tValue = d.format(date);
							} catch (Exception e) {
							}
							rowStrBfr.append(tValue);
						}
					} else if (keyStr.equalsIgnoreCase("severity")) {
						rowStrBfr.append(getString(FMClientUtil .getSeverityName(Integer.parseInt(valueProp.getProperty(keyStr) + ""))));
					} else if (keyStr.equalsIgnoreCase("category")) {
						rowStrBfr.append(getString(valueProp.getProperty(keyStr)+ ""));
					} else if (keyStr.equalsIgnoreCase("clearMode")) {
						String clearMode = FMClientUtil.getString(valueProp .getProperty(keyStr) + "");
						if (clearMode.equals("1")) {
							rowStrBfr.append(FMClientUtil.getString("autoClear"));
						} else {
							rowStrBfr.append(FMClientUtil.getString("manualClear"));
						}
					} else {
						String str = valueProp.getProperty(keyStr);
						if (str == null || str.equalsIgnoreCase("NULL")) {
							str = "";
						}
						rowStrBfr.append("\"");
						rowStrBfr.append(FMClientUtil.getNativeString(str));
						rowStrBfr.append("\"");
					}
					if (j != keyVect.size()) {
						rowStrBfr.append(",");
					}
				}

				out.write(rowStrBfr.toString()+ System.getProperty("line.separator")); // records has been written in the file.
			}
		} catch (Exception e) {
			e.printStackTrace();
			successfulSaving = false;
			return successfulSaving;
		}
		successfulSaving = true;
		return successfulSaving;

	}

	/**
	 * Opens a save chooser with CSV, text and XML filters, CSV selected; saving happens inside
	 * fileChooser.approveSelection, not after the dialog returns.
	 */
	public void saveView(String saveType) {

		JFileChooser jfc = new fileChooser(saveType);
		jfc.setDialogType(JFileChooser.SAVE_DIALOG);

		ExtFileFilter ff1 = new ExtFileFilter("csv", "CSV (*.csv)");
		jfc.addChoosableFileFilter(ff1);
		ExtFileFilter ff2 = new ExtFileFilter("txt", "Text Documents (*.txt)");
		jfc.addChoosableFileFilter(ff2);
		ExtFileFilter ff3 = new ExtFileFilter("xml", "XML format (*.xml)");
		jfc.addChoosableFileFilter(ff3);

		jfc.setFileFilter(ff1);
		// The default file name is the view id, an underscore and the current time in yyyyMMddHHmm
		// form.
		SimpleDateFormat dtfTemp = new SimpleDateFormat("yyyyMMddHHmm");
		String sTime = dtfTemp.format(new Date(System.currentTimeMillis()));
		String viewId = tableData.getViewId();
		Date savedDate = new Date();
		String defaultFileName = viewId + "_" + sTime;
		File file = new File(defaultFileName);
		jfc.setSelectedFile(file); // set the default filename when the
		// savefileChooser is poped

		int result = jfc.showSaveDialog(JOptionPane.getFrameForComponent(this));

	}

	// CODE FOR Enabling and disabling Options.

	public void viewDetailSelectedRow() {
		handleMouseDoubleClick();
	}

	/**
	 * These row action hooks have empty bodies here, so they do nothing unless a subclass
	 * overrides them.
	 */
	public void ackSelectedRows() {

	}

	public void clearSelectedRows() {

	}

	public void getCorrelatedAlarms() {

	}

	public void locateSelectedAlarm() {

	}

	public void locateAlarmToNE() {

	}

	public void alarmTroubleShoot() {
		
	}

	public void alarmHistory() {
		
	}

	public void unAckSelectedRows() {
		
	}

	/**
	 * Chooser filter: directories always pass so the user can browse; files pass when their
	 * lowercased extension equals ext, e.g. Report.CSV passes the csv filter. Files without an
	 * extension pass only an empty ext.
	 */
	class ExtFileFilter extends FileFilter {
		String ext;

		String description;

		ExtFileFilter(String ext, String descr) {
			this.ext = ext;
			this.description = descr;
		}

		public boolean accept(File f) {
			if (f != null) {
				if (f.isDirectory()) {
					return true;
				}
				String extension = getExtension(f);
				if (extension == null) {
					return (ext.length() == 0);
				}

				return (ext.equals(extension));
			}
			return false;
		}

		// method used to find the extension of the given filename
		public String getExtension(File f) {
			// Text after the last dot, lowercased; a dot in first or last position gives null, so
			// ".profile" and "a." have no extension.
			if (f != null) {
				String filename = f.getName();
				int i = filename.lastIndexOf('.');
				if (i > 0 && i < filename.length() - 1) {
					return filename.substring(i + 1).toLowerCase();
				}
			}
			return null;
		}

		public String getDescription() {
			return description;
		}

	}

	/**
	 * Copies the selected rows to the system clipboard as tab-separated text: Ctrl+C sets a flag
	 * on key press, and the copy happens on the next key release.
	 */
	class CKey extends KeyAdapter {

		boolean ctrlCPressed = false;

		public void keyPressed(KeyEvent event) {
			if (event.getKeyCode() == KeyEvent.VK_C && event.isControlDown()) {
				ctrlCPressed = true;
			}
		}

		public void keyReleased(KeyEvent event) {
			if (ctrlCPressed) {
				System.out
				.println("Ctrl+C Pressed ! ");
				StringBuffer strBuffer = getTheTableContent();

				StringSelection ss = new StringSelection(strBuffer.toString());
				java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().
				setContents(ss, null);
				ctrlCPressed = false;
			}
		}
	}

	/**
	 * Builds tab-separated text of the selected rows, one line per row with a tab after each cell;
	 * time columns are formatted as dates except an ackTime of "-1", which is empty, and severity,
	 * category and clear mode are localized.
	 */
	public StringBuffer getTheTableContent() {
		StringBuffer strBufr = new StringBuffer();
		TableModel tm = getTable().getModel();
		int rowCount = tm.getRowCount();
		int[] selectedRows = getTable().getSelectedRows();
		for (int i=0;i<selectedRows.length;i++) {
			int row= selectedRows[i];
			int tmColumnCount = tm.getColumnCount();
			for (int j = 0; j < tmColumnCount; j++) {
				if (tm.getColumnName(j).endsWith("Time")) {
					if (tm.getColumnName(j).equalsIgnoreCase("ackTime")) {
						if (!((String) tm.getValueAt(row, j)).equalsIgnoreCase("-1")) {
							String tValue = tm.getValueAt(row, j) + "";
							try {
								Date date = new Date(Long.parseLong(tValue));
								SimpleDateFormat d = FMClientUtil.getDateFormat();
								tValue = d.format(date);
							} catch (Exception e) {
							}
							strBufr.append(tValue);
						} else {
							strBufr.append(""); // the ackTime is -1
						}
					} else {
						String tValue = tm.getValueAt(row, j) + "";
						try {
							Date date = new Date(Long.parseLong(tValue));
							SimpleDateFormat d = FMClientUtil.getDateFormat();
							tValue = d.format(date);
						} catch (Exception e) {
						}
						strBufr.append(tValue);
					}
				} else if (tm.getColumnName(j).equalsIgnoreCase("severity")) {
					strBufr.append(getString(FMClientUtil .getSeverityName(Integer.parseInt(tm.getValueAt(row, j) + ""))));
				} else if (tm.getColumnName(j).equalsIgnoreCase("category")) {
					strBufr.append(getString(tm.getValueAt(row, j) + ""));
				} else if (tm.getColumnName(j).equalsIgnoreCase("clearMode")) {
					String clearMode = FMClientUtil.getString((String) tm.getValueAt(row,j));
					if (clearMode.equals("1")) {
						strBufr.append(FMClientUtil.getString("autoClear") + "");
					} else {
						strBufr.append(FMClientUtil.getString("manualClear") + "");
					}
				} else {
					strBufr.append(FMClientUtil.getNativeString(tm.getValueAt(row, j) + ""));
				}
				strBufr.append("\t");
			}
			strBufr.append("\n");
		}
		return strBufr;
	}
}
