/*
 * Shows a modal dialog that lists the trouble shoots of one NE type, picked from a combo box, with
 * each alarm's original and redefined severity, and lets the user edit the redefined severity and
 * save it. initComponents loads the first type's rows in display-id order into the shared data
 * array, which RedefineTableModel reads directly. fetchAlarmRedefinition and sortAlarmRedefinition
 * refill data from the server and keep troubleShootVect in the same row order, because the
 * severity editor looks objects up by row. Edits collect in redefinedHash; OK sends each to the
 * server, writes an operation log entry, reloads and hides the dialog. Header buttons sort by any
 * column and show an arrow, and showDialog blocks until OK or Cancel and returns the chosen
 * option.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Package-private, so it is built only from within this package; the owning AlarmSettingDialog is
 * both the modal parent and, through its parent field, the window the dialog is centred on.
 */
class AlarmRedefineAddDialog extends JDialog
{
    private JComboBox ruleComboBox;
	 private JTable redefinedTable;
    JTableHeader tableHeader = null;
    private JButton applyBt;
    private JButton closeBt;
    private JButton findBtn;
 	ClientAlarmAPI alarmapi = null;    
    Topo2FMClientAPI moApi= null;
    /**
     * Five cells per row: display id, cause, specific reason, original severity, redefined
     * severity. RedefineTableModel reads this field on every call, so assigning a new array and
     * then firing fireTableDataChanged is how the rows change; this single initial row is what
     * exists while buildTable creates the columns.
     */
    Object[][] data = new Object[][] {{"Alarm 1", "Alarm Type1", "Alarm Type1", "Critical", "Major"}};
    RedefineTableModel reDefineTableModel;
    /**
     * Scanned by the editor and both renderers, which take index j plus one as the severity
     * number.
     */
    String[] severityName = {
							"Critical",
							"Major",
							"Minor",
							"Warning",
							"Clear"
						};
	/**
	 * Indexed directly by severity number, so index 0 is blank and 1 to 5 give the same names as
	 * severityName; a severity outside 0 to 5 throws when rows are filled.
	 */
	String[] sevName = {"", "Critical", "Major",
							"Minor",
							"Warning",
							"Clear"
						};
    /**
     * The same JTable as redefinedTable; buildTable stores it here before returning it.
     */
    JTable table;
    /**
     * Holds the TroubleShoot objects in table row order; the severity editor reads
     * troubleShootVect.get(row), so every reload or sort rebuilds it in the same order as data.
     */
    private java.util.Vector troubleShootVect;
    
    UFaultAPI utfaultAPI = null;
    protected String userName = null;
    protected String clientIPAddress = null;
    AlarmSettingDialog alarmSettingDialog = null;
    ColorRender cellRender = null;
    /**
     * Pending edits not yet sent to the server, keyed by NE type plus alarm id; filled by the
     * severity editor and emptied only when OK completes.
     */
    Hashtable redefinedHash = null;
    /**
     * Only OK sets OK_OPTION; closing by the window frame leaves the value unchanged.
     */
    int returnValue = JOptionPane.CANCEL_OPTION; 
    TableHeaderCellRender cellRenderer;
    private JButton[] columnButtons;
    /**
     * One direction per column, flipped before each sort, so the first click on a column sorts
     * ascending.
     */
    private boolean[] ascendingFlag;
    private ImageIcon[] imageIcons;
	/**
	 * NE type plus alarm id of rows whose severity already differed from the reference when
	 * loaded; OK logs an add for keys not in here and a modify or delete otherwise. It only grows,
	 * and repeated loads may add the same key again, which contains() does not mind.
	 */
	Vector alreadyRefefinedRows = new Vector();


	/**
	 * The dialog is modal, so setVisible(true) blocks until OK or Cancel hides it; the value they
	 * set is then returned.
	 */
	public int showDialog()
	{
		setLocationRelativeTo(alarmSettingDialog.parent);
		setVisible(true);	
		return returnValue;
	}
    /**
     * Field initializers, columnNames among them, have run by the time build() is called, which
     * createHeaderRanders relies on.
     */
    AlarmRedefineAddDialog(AlarmSettingDialog alarmSettingDialog)
    {
		super(alarmSettingDialog,true);
		this.alarmSettingDialog = alarmSettingDialog;
		getContentPane().add(build());
		setTitle(getString("Redefine"));		
		pack();
    }
	
    /**
     * Lets the anonymous listeners, where this is the listener, reach the dialog to hide it.
     */
    public JDialog getThis()
    {
        return this;
    }
	
	/**
	 * Fetches the API handles, fills the type combo, builds the table, loads the first type's rows
	 * and creates the buttons, all before build() lays them out.
	 */
	private void initComponents()
	{
		alarmapi = FMClientUtil.getAlarmAPI();
		utfaultAPI = FMClientUtil.getFaultAPI();
		userName = FMClientUtil.getUserName();
		clientIPAddress = FMClientUtil.getClientAddress();
		troubleShootVect = new java.util.Vector();
		redefinedHash = new Hashtable();
		moApi = FMClientUtil.getMoAPI();
		String[] as1 = { 
		        "Redefined Summary", 	
			    "GW1", "GW2", "GW3", "GW4" 
		                  };
		
		ruleComboBox = new JComboBox();
		ruleComboBox.setPreferredSize(new Dimension(200, 21));
        ruleComboBox.setRenderer(new NETypeComboRenderer()); 
		ruleComboBox.setEditable(false);
		
		// add NE type names in the combobox, ordered by display name
		Vector neTypVec = moApi.getAllTroubleShootTypes();
		java.util.List neDisTypeList = new ArrayList();
        Hashtable neTypeMap = new Hashtable();
		for(int i = 0; i < neTypVec.size(); i ++){
            Properties prop = (Properties)neTypVec.get(i);
            String typeName = prop.getProperty("name");
            String displayName = prop.getProperty("displayName");
            neTypeMap.put(displayName, typeName);
            neDisTypeList.add(displayName);
        }
        // Display names are mapped back to type names so the combo holds type names in
        // display-name order; e.g. Alpha for t2 and Beta for t1 gives items t2, t1, which
        // NETypeComboRenderer shows as Alpha, Beta.
        Collections.sort(neDisTypeList);
		for(int i = 0; i < neDisTypeList.size(); i ++){
            ruleComboBox.addItem(neTypeMap.get(neDisTypeList.get(i)));
        }
		
        // Built before any rows are loaded, because the filling below goes through
        // reDefineTableModel, which buildTable creates.
        redefinedTable = buildTable();
		
		Vector vect = new Vector();
        // Adding to an empty combo selects the first item, so this is the first type in display
        // order, or null when there are no types.
        troubleShootVect = alarmapi.getAllNETroubleShoots((String) ruleComboBox.getSelectedItem());

		// sort the trouble shoots by alarm display id
		Hashtable sortHash = new Hashtable();
		ArrayList wordList = new ArrayList();
		for(int i=0; i<troubleShootVect.size(); i++) {
			TroubleShoot ts = (TroubleShoot) troubleShootVect.get(i);
			wordList.add(ts.getAlarmDisplayId().trim());
			sortHash.put(ts.getAlarmDisplayId().trim(), ts);
		}
        try{
			Collections.sort(wordList);
 	
            Iterator iter = wordList.iterator();
			vect.clear();
			// Emptied and refilled from sortHash so troubleShootVect holds the same objects as
			// vect in the same order.
			troubleShootVect.clear();
			while(iter.hasNext()){
				String str = (String)iter.next();
				vect.add(sortHash.get(str));
				troubleShootVect.add(sortHash.get(str));
			}
        }catch(Exception ex){
            ex.printStackTrace();
        }

		// The array is sized to every trouble shoot; rows with a -1 severity get blank severity
		// cells below.
		data = new Object[vect.size()][5];
		for ( int i = 0; i < vect.size(); i++ ) {
			TroubleShoot ts = (TroubleShoot) vect.get(i);
			
			// A severity of -1 on either side leaves this row's severity cells blank and never
			// marks it as redefined.
			if(ts.getSeverity() == -1 || ts.getRefSeverity() == -1){
				data[i] = new Object[] {ts.getAlarmDisplayId(), FMClientUtil.getNativeString(ts.getCause()),
						FMClientUtil.getNativeString(ts.getSpecificReason()), "", ""};
				continue;
			}
			int severity =  ts.getSeverity();
			int redSeverity =  ts.getRefSeverity();
			if(severity != redSeverity){
				// Alarms are stored by NE type and alarm id, as the keys of redefinedHash, so
				// the set holds whatever order or type the table shows later.
				alreadyRefefinedRows.add(ts.getNeType() + ts.getAlarmId());
			}	
			// These writes land in the new data array, since the model reads the data field on
			// each call.
			reDefineTableModel.setValueAt(ts.getAlarmDisplayId(),i,0);
			reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts.getCause()),i,1);
			reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts.getSpecificReason()),i,2);
			reDefineTableModel.setValueAt(getString(sevName[severity]),i,3);
			reDefineTableModel.setValueAt(getString(sevName[redSeverity]),i,4);
		}
        // Installs a fresh editor and puts ColorRender back on column 4, replacing the
        // ColorRenderForOriginalSev that buildTable set after its own call.
        setUpSportColumn(table.getColumnModel().getColumn(4));
		reDefineTableModel.fireTableDataChanged();
		// Registered after the combo is filled, so adding the first items does not trigger a
		// reload. A type change reloads in id order and clears the header arrow, since the
		// previous column sort no longer applies.
		ruleComboBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			fetchAlarmRedefinition();
			resetSortIndicator();
			}
		}
		);
           
		findBtn = new JButton(getString("Find"));
		findBtn.setMnemonic('F');
		findBtn.setPreferredSize(new Dimension(80, 24));
		findBtn.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					new FindInView(alarmSettingDialog, reDefineTableModel,table);
				}
			}
		);
		applyBt = new JButton(getString("Ok"));
		applyBt.setMnemonic('O');
		applyBt.setPreferredSize(new Dimension(80, 24));
		applyBt.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){

					String selectedNeType = null;
					boolean originalSeverityRestored = false;
					boolean severityModified = false;
					try {
						int rCnt = reDefineTableModel.getRowCount();
						int cCnt = reDefineTableModel.getColumnCount();
						String alarmId = "";
						// Each pending edit is sent with updateTroubleShoot before its log entry
						// is written, in Hashtable order. The two flags and alarmId are never
						// reset inside the loop, so each log call gets the joined ids of all
						// entries handled so far; e.g. a new alarm 101 followed by a previously
						// redefined 205 now restored logs ADD with "101," and then DELETE with
						// "101,205".
						for ( Enumeration m_enum = redefinedHash.keys(); m_enum.hasMoreElements(); )
						{
							// Keys are the NE type and alarm id recorded by the severity editor.
							String key = (String) m_enum.nextElement();
							TroubleShoot trbleSht = (TroubleShoot) redefinedHash.get(key);
							alarmapi.updateTroubleShoot(trbleSht);
							alarmId = alarmId + trbleSht.getAlarmId();
							if(m_enum.hasMoreElements()){
								alarmId += ",";
							}
							// Equal severities mean the redefinition was undone; different ones
							// mean it is set or changed.
							if(trbleSht.getSeverity() == trbleSht.getRefSeverity()){
								originalSeverityRestored = true;
							}else{
								severityModified = true;
							}
							// A failed log write is only printed, and the loop moves on to the
							// next edit.
							try{
								// A key not redefined at load time is logged as an add, whatever
								// the flags hold.
								if(!alreadyRefefinedRows.contains(key)){
									System.out.println("--->ADD ");
                                    utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_SEVREDEFINE_ADD, alarmId, getString("SeverityRedefine"));
								}else{
									if(originalSeverityRestored){
										utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_SEVREDEFINE_DELETE, alarmId, getString("SeverityRedefine"));
										System.out.println("---> Delete");
									}else{
										if(severityModified){
											System.out.println("---> Modify");
											utfaultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_SEVREDEFINE_MODIFY, alarmId, getString("SeverityRedefine"));
										}
									}

								}
							}catch(Exception ex){
								System.out.println("Exception while writing into operation log for \"alarm redefine\" function");
							}
						}
						// The reload rebuilds the rows from the server.
						// The size check comes before clear() so the message appears only when
						// something was saved.
						fetchAlarmRedefinition();	
						if(redefinedHash.size() > 0){
							JOptionPane.showMessageDialog(alarmSettingDialog, getString("Alarmhasbeenredefined"));
						}
						redefinedHash.clear();
						returnValue = JOptionPane.OK_OPTION;
						getThis().setVisible(false);
					} catch (Exception ee) {
						System.out.println("Exception "+ee);
						ee.printStackTrace();
					}
				}
			}
		);
		// Cancel only hides the dialog; redefinedHash and any TroubleShoot objects already changed
		// by the editor stay as they are.
		closeBt = new JButton(getString("Cancel"));
		closeBt.setMnemonic('C');
		closeBt.setPreferredSize(new Dimension(80, 24));
		closeBt.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					returnValue = JOptionPane.CANCEL_OPTION;					
					getThis().setVisible(false);
				}
			}
		);
	}

	/**
	 * Reloads the selected type's rows and orders them by the given model column, ascending when
	 * sortType is true and reversed otherwise. Appending the display id to each key makes rows
	 * with equal column text fall back to id order, and the keys are ordered through a TreeSet of
	 * Collator keys.
	 */
	public void sortAlarmRedefinition(int column, boolean sortType) {
		try {
			Vector vect1 = new Vector();
			troubleShootVect.removeAllElements();
			vect1 = alarmapi.getAllNETroubleShoots((String) ruleComboBox
					.getSelectedItem());
			// Fetched a second time, but cleared and refilled below, so it ends up holding the
			// vect1 objects in sorted order, matching the rows the editor indexes.
			troubleShootVect = alarmapi.getAllNETroubleShoots((String) 
					ruleComboBox.getSelectedItem());
			// sort keys are "<column value>#$<alarm display id>"
			Hashtable sortHash = new Hashtable();
			ArrayList wordList = new ArrayList();
			// The default-locale Collator orders the keys; the TreeSet keeps one entry per
			// distinct collation key.
			Collator collator = Collator.getInstance();
			Set set = new TreeSet();
			for (int i = 0; i < vect1.size(); i++) {
				TroubleShoot ts = (TroubleShoot) vect1.get(i);
				if (column == 0) {
					wordList.add(ts.getAlarmDisplayId() + "#$"
							+ ts.getAlarmDisplayId());
					set.add(collator.getCollationKey(ts.getAlarmDisplayId()
							+ "#$" + ts.getAlarmDisplayId()));
				} else if (column == 1) {
					String pc = ts.getCause();
					// A blank cause uses a single space as its sort text.
					if (pc.trim().equals("")) {
						wordList.add(" " + "#$" + ts.getAlarmDisplayId().trim());
						set.add(collator.getCollationKey(" " + "#$"
								+ ts.getAlarmDisplayId().trim()));
					} else {
						wordList.add(ts.getCause().trim().toUpperCase() + "#$"
								+ ts.getAlarmDisplayId().trim());
						set.add(collator.getCollationKey(FMClientUtil.getNativeString(ts.getCause())
								+ "#$" + ts.getAlarmDisplayId().trim()));
					}
				} else if (column == 2) {
					String sp = ts.getSpecificReason();
					if (sp.trim().equals("")) {
						wordList.add(" " + "#$" + ts.getAlarmDisplayId().trim());
						set.add(collator.getCollationKey(" " + "#$"
								+ ts.getAlarmDisplayId().trim()));
					} else {
						wordList.add(ts.getSpecificReason() + "#$"
								+ ts.getAlarmDisplayId());
						set.add(collator.getCollationKey(FMClientUtil.getNativeString(ts
								.getSpecificReason())
								+ "#$" + ts.getAlarmDisplayId().trim()));
					}
				} else if (column == 3) {
					// severityName holds severity n at index n-1, so only severities 1..5 and -1
					// (sorted as blank) are valid here. Any other value throws, and the outer
					// catch only logs it.
					String sevKey = ts.getSeverity() == -1 ? " " : severityName[ts.getSeverity()-1];
					wordList.add(sevKey + "#$"
							+ ts.getAlarmDisplayId());
					set.add(collator.getCollationKey(sevKey
							+ "#$" + ts.getAlarmDisplayId()));
				} else if (column == 4) {
					String sevKey = ts.getRefSeverity() == -1 ? " " : severityName[ts.getRefSeverity()-1];
					wordList.add(sevKey + "#$"
							+ ts.getAlarmDisplayId());
					set.add(collator.getCollationKey(sevKey
							+ "#$" + ts.getAlarmDisplayId()));
				}
				// Keyed by the trimmed display id, which is the second token recovered from each
				// collation key below.
				sortHash.put(ts.getAlarmDisplayId().trim(), ts);
			}
			try {
				Iterator iter = set.iterator();
				
				vect1.clear();
				troubleShootVect.clear();
				Vector vect = new Vector();
				String str = null;
				while(iter.hasNext()) {
					CollationKey key = (CollationKey) iter.next();
					str = key.getSourceString();
					vect.add(str);
				}
				if (sortType) {
					for (int i = 0; i < vect.size(); i++) {
						str = (String) vect.get(i);
						// StringTokenizer treats '#' and '$' each as a delimiter and skips runs of
						// them, so "Major#$A7" yields "Major" then "A7", and the second token
						// finds the row in sortHash.
						StringTokenizer strTknzr = new StringTokenizer(str,
								"#$");
						String str1 = strTknzr.nextToken();
						String str2 = strTknzr.nextToken();
						vect1.add(sortHash.get(str2));
						troubleShootVect.add(sortHash.get(str2));
					}
				} else {
					// Descending walks the collator order backwards.
					for (int i = vect.size()-1; i >= 0; i--) {
						str = (String) vect.get(i);
						StringTokenizer strTknzr = new StringTokenizer(str,
								"#$");
						String str1 = strTknzr.nextToken();
						String str2 = strTknzr.nextToken();
						vect1.add(sortHash.get(str2));
						troubleShootVect.add(sortHash.get(str2));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Filled the same way fetchAlarmRedefinition fills it, but in the sorted order.
			data = null;
			data = new Object[vect1.size()][5];
			for (int i = 0; i < vect1.size(); i++) {
				TroubleShoot ts = (TroubleShoot) vect1.get(i);

				if (ts.getSeverity() == -1 || ts.getRefSeverity() == -1) {
					data[i] = new Object[] {ts.getAlarmDisplayId(), FMClientUtil.getNativeString(ts.getCause()),
							FMClientUtil.getNativeString(ts.getSpecificReason()), "", ""};
					continue;
				}
				int severity = ts.getSeverity();
				int redSeverity = ts.getRefSeverity();
				if (severity != redSeverity) {
					alreadyRefefinedRows.add(ts.getNeType() + ts.getAlarmId());
				}
				reDefineTableModel.setValueAt(ts.getAlarmDisplayId(), i, 0);
				reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts.getCause()),
						i, 1);
				reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts
						.getSpecificReason()), i, 2);
				
				reDefineTableModel.setValueAt(getString(sevName[severity]), i, 3);
				reDefineTableModel.setValueAt(getString(sevName[redSeverity]), i, 4);
			}

		} catch (Exception ee) {
			System.out.println("Exception " + ee);
			ee.printStackTrace();
		}
		reDefineTableModel.fireTableDataChanged();
	}

	/**
	 * Reloads the selected NE type's trouble shoots and shows them in display-id order, rebuilding
	 * data and troubleShootVect together so that table row i is troubleShootVect.get(i). Used on a
	 * type change and after OK; any exception is printed and the table is still told its data
	 * changed.
	 */
	public void fetchAlarmRedefinition() {
		try {
			Vector vect1 = new Vector();
			troubleShootVect.removeAllElements();
			vect1 = alarmapi.getAllNETroubleShoots((String) ruleComboBox
					.getSelectedItem());
			// Reassigned from a second fetch, but cleared and refilled below with the vect1
			// objects, so the editor changes the same objects the table shows.
			troubleShootVect = alarmapi.getAllNETroubleShoots((String) ruleComboBox
					.getSelectedItem());
			// sort the trouble shoots by alarm display id
			Hashtable sortHash = new Hashtable();
			ArrayList wordList = new ArrayList();
			for (int i = 0; i < vect1.size(); i++) {
				TroubleShoot ts = (TroubleShoot) vect1.get(i);
				wordList.add(ts.getAlarmDisplayId().trim());
				sortHash.put(ts.getAlarmDisplayId().trim(), ts);
			}
			try {
				// Natural String order compares by character code, so "A10" comes before "A9".
				Collections.sort(wordList);

				Iterator iter = wordList.iterator();
				vect1.clear();
				troubleShootVect.clear();
				while (iter.hasNext()) {
					String str = (String) iter.next();
					vect1.add(sortHash.get(str));
					troubleShootVect.add(sortHash.get(str));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			data = null;
			data = new Object[vect1.size()][5];
			for (int i = 0; i < vect1.size(); i++) {
				TroubleShoot ts = (TroubleShoot) vect1.get(i);
				if (ts.getSeverity() == -1 || ts.getRefSeverity() == -1) {
					data[i] = new Object[] {ts.getAlarmDisplayId(), FMClientUtil.getNativeString(ts.getCause()),
							FMClientUtil.getNativeString(ts.getSpecificReason()), "", ""};
					continue;
				}
				int severity = ts.getSeverity();
				int redSeverity = ts.getRefSeverity();
				if (severity != redSeverity) {
					alreadyRefefinedRows.add(ts.getNeType() + ts.getAlarmId());
				}
				reDefineTableModel.setValueAt(ts.getAlarmDisplayId(),
						i, 0);
				reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts.getCause()),
						i, 1);
				reDefineTableModel.setValueAt(FMClientUtil.getNativeString(ts
						.getSpecificReason()), i, 2);

				
				reDefineTableModel.setValueAt(getString(sevName[severity]),
						i, 3);
				reDefineTableModel.setValueAt(getString(sevName[redSeverity]),
						i, 4);

			}
			
		} catch (Exception ee) {
			System.out.println("---> Exception in fetchAlarmRedefinition : "
					+ ee);
			ee.printStackTrace();
		}
		reDefineTableModel.fireTableDataChanged();
	}
        
	/**
	 * Looks a text up by key through FMClientUtil.
	 */
	public String getString(String key){
		return FMClientUtil.getString(key);
	}

    /**
     * initComponents must run first, since the panels below add the components it creates. The
     * type combo and Find sit at the top, the scrolling table in the centre, OK and Cancel at the
     * bottom.
     */
    public JComponent build()
    {
		initComponents();
        JPanel northPan = new JPanel(new BorderLayout());
		JPanel comboxPan = new JPanel(new FlowLayout(FlowLayout.LEFT));
		comboxPan.add(new JLabel(getString("allRedefinedAlarms")));
		comboxPan.add(new JLabel("     "));
		comboxPan.add(ruleComboBox);
		
        JPanel btnPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPan.add(findBtn);

        northPan.add(comboxPan, BorderLayout.WEST);
        northPan.add(btnPan, BorderLayout.EAST);
        northPan.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));


        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(applyBt);
        buttonPanel.add(closeBt);


        JScrollPane sp = new JScrollPane(redefinedTable);
        sp.setPreferredSize(new Dimension(600, 200));

        JPanel conPan = new JPanel(new BorderLayout());		
		conPan.add(northPan,BorderLayout.NORTH);
        conPan.add(sp, BorderLayout.CENTER);
        conPan.add(buttonPanel, BorderLayout.SOUTH);
		conPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		Actions.registerHelp("fm_redefine", conPan, alarmSettingDialog);
        return conPan;
    }
	
    /**
     * Creates the model and the JTable, sets column widths, installs the button header renderers
     * and the sort click handler, and loads the arrow icons used by disPlaySortIndecator.
     */
    private JTable buildTable()
	{
        reDefineTableModel = new RedefineTableModel();
        table = new JTable(reDefineTableModel);
	    // setUpSportColumn installs ColorRender here, and the next line replaces it with
	    // ColorRenderForOriginalSev.
	    setUpSportColumn(table.getColumnModel().getColumn(4));
	    table.getColumnModel().getColumn(4).setCellRenderer(new ColorRenderForOriginalSev());
	
		TableColumnModel columnModel = null;
		columnModel = table.getColumnModel();
		TableColumn tableColumn = columnModel.getColumn(0);
		tableColumn.setPreferredWidth(140);
		tableColumn=columnModel.getColumn(1);
		tableColumn.setPreferredWidth(190);
		tableColumn=columnModel.getColumn(2);
		tableColumn.setPreferredWidth(190);
		tableColumn=columnModel.getColumn(3);
		tableColumn.setPreferredWidth(100);
		tableColumn=columnModel.getColumn(4);
		tableColumn.setPreferredWidth(100);

	tableHeader = table.getTableHeader();
	cellRenderer = new TableHeaderCellRender();
	createHeaderRanders();
	// Fixed column order keeps view column j equal to model column j, which the header renderer
	// relies on when it indexes columnButtons.
	tableHeader.setReorderingAllowed(false);
	tableHeader.setToolTipText(getString("ClickToSort"));
	tableHeader.addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			tableHeader_HandleMouseClick(e);
		}
	});
		
	table.setRowHeight(20);

	// Index 0 is the down arrow and index 1 the up arrow; disPlaySortIndecator picks 1 for
	// ascending.
	imageIcons = new ImageIcon[2];
	imageIcons[0] = FMClientUtil.getImageIcon("down.png");
	imageIcons[1] = FMClientUtil.getImageIcon("up.png");

        return table;
    }
    
    /**
     * Gives the column a combo editor offering the four severities from Critical to Warning, with
     * Clear not offered, and a ColorRender renderer. Each combo action copies the selected row's
     * column 3 and 4 texts back into that row's TroubleShoot as severity numbers and records it in
     * redefinedHash.
     */
    public void setUpSportColumn(TableColumn sportColumn) 
    {
        //Set up the editor for the sport cells.
        JComboBox comboBox = new JComboBox();
		comboBox.addItem(getString("Critical"));
		comboBox.addItem(getString("Major"));
		comboBox.addItem(getString("Minor"));
		comboBox.addItem(getString("Warning"));
		comboBox.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// The selected row serves as both the model row and the index into
					// troubleShootVect; this holds because the table has no row sorter and every
					// reload keeps troubleShootVect in row order.
					int row = table.getSelectedRow();
					if (row != -1)
					{
						TroubleShoot trbleSht = (TroubleShoot) troubleShootVect.get(row);
						Object obj = reDefineTableModel.getValueAt(row, 0);
						obj = reDefineTableModel.getValueAt(row, 3);
						// Cell text is compared with each localized name, ignoring case; a match
						// at j sets severity j+1, e.g. "Minor" sets 3, while a blank cell matches
						// nothing and leaves the value unchanged.
						for(int j=0; j<severityName.length; j++)
						{
							if (getString(severityName[j]).equalsIgnoreCase(getString((String)obj)))
							{
								int sevNumber = j+1;
								trbleSht.setSeverity(sevNumber);
							}
						}
			
						obj = reDefineTableModel.getValueAt(row, 4);
						for(int j=0; j<severityName.length; j++)
						{
							if (getString(severityName[j]).equalsIgnoreCase(getString((String)obj)))
							{
								int sevNumber = j+1;
								trbleSht.setRefSeverity(sevNumber);
							}
						}
						// Edits are keyed by NE type and alarm id, as alreadyRefefinedRows is, so
						// they outlast a sort or a change of type. A second edit of the same alarm
						// replaces the first.
						redefinedHash.put(trbleSht.getNeType() + trbleSht.getAlarmId(), trbleSht);
					}
					// Paints the table at once so the colour renderers show the new value.
					table.paint(table.getGraphics());
				}
			}
		);
        sportColumn.setCellEditor(new DefaultCellEditor(comboBox));
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setToolTipText(getString("ClickForRedefinedSeverity"));
		cellRender = new ColorRender();
        sportColumn.setCellRenderer(cellRender);
        //Set up tool tip for the sport column header.
        TableCellRenderer headerRenderer = sportColumn.getHeaderRenderer();
        if (headerRenderer instanceof DefaultTableCellRenderer) {
            ((DefaultTableCellRenderer)headerRenderer).setToolTipText(
                                    "Click the sport to see a list of choices");
        }
    }
	
	/**
	 * Asks the server, not the pending edits, whether any redefinition exists.
	 */
	public boolean isAnyAlarmRedefined()
	{
		Hashtable hashtble = alarmapi.getAllRedefinedTroubleShoots();
		int size = hashtble.size();
		if (size > 0)
			return true;
        else
            return false;
	}
	
	/**
	 * Localized once when the dialog is created; createHeaderRanders also uses these as button
	 * labels and to look up columns by header name.
	 */
	final String[] columnNames = {
									getString("alarmId"),
									getString("ProbableCause"),
									getString("specialReason"),
									getString("OriginalSeverity"),
									getString("RedefinedServerity")
								 };
	/**
	 * Model column that last received an arrow from disPlaySortIndecator.
	 */
	int currentDisplayIndicatorColumn;

	//-------------------------------------------------------

    class RedefineTableModel extends AbstractTableModel {
        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

		/**
		 * The class comes from row 0's cell, which is a String for every row this dialog fills.
		 */
		public Class getColumnClass(int c) 
		{
										
            return getValueAt(0, c).getClass();
        }

        /**
         * Only the two severity columns, model columns 3 and 4, accept edits.
         */
        public boolean isCellEditable(int row, int col) 
		{
			if (col <= 2) return false;
           return true;
        }

        /**
         * The Integer branch parses text when row 0 already holds an Integer in that column and
         * drops the value if parsing fails. With the Strings this dialog stores, the other branch
         * runs: it stores only rows inside the array but fires the update either way.
         */
        public void setValueAt(Object value, int row, int col) 
		{
						
		    if (data[0][col] instanceof Integer
				&& !(value instanceof Integer)) 
			{
				try 
				{
					data[row][col] = new Integer(value.toString());
					fireTableCellUpdated(row, col);
				} 
				catch (NumberFormatException e) 
				{
				}
			} 
			else 
			{

				if ( row < data.length)
				{
					data[row][col] = value;
				}
                fireTableCellUpdated(row, col);
			}
        }
    }
	
	//-------------------------------------------------------

	private void tableHeader_HandleMouseClick(MouseEvent e) {
		// Converts the click's x position to a model column; -1, outside any column, is ignored.
		TableColumnModel columnModel = redefinedTable.getColumnModel();
		int viewColumn = columnModel.getColumnIndexAtX(e.getX());
		int column = redefinedTable.convertColumnIndexToModel(viewColumn);
		String[] displayFields = columnNames; 
		// Only single clicks sort; each one flips that column's direction, sorts and moves the
		// arrow.
		if (e.getClickCount() == 1 && column != -1) {
			try {
				String field = displayFields[column];
				ascendingFlag[column] = !ascendingFlag[column];
				sortAlarmRedefinition(column,ascendingFlag[column]);
				disPlaySortIndecator(column, ascendingFlag[column]);
			} catch (Exception ex) {
				ex.printStackTrace();
                System.out.println("Error in sorting, ignoring..."+ex);
			}
		}
		repaint();
	}

	/**
	 * Clears the arrow from every header button, then puts the up arrow for ascending or the down
	 * arrow otherwise on the sorted column and remembers it.
	 */
	private void disPlaySortIndecator(int index, boolean ascending) {
		String[] fields = columnNames;
		for (int i = 0; i < fields.length; i++) {
			columnButtons[i].setIcon(null);
			if (i == index) {
				if (ascending)
					columnButtons[i].setIcon(imageIcons[1]);
				else
					columnButtons[i].setIcon(imageIcons[0]);
				currentDisplayIndicatorColumn = i;
				columnButtons[i].setHorizontalTextPosition(SwingConstants.LEFT);
				columnButtons[i]
						.setHorizontalAlignment(SwingConstants.CENTER);
			}
		}
		tableHeader.revalidate();
		tableHeader.repaint();
	}

	/**
	 * Removes every arrow; ascendingFlag is left as it is, so the next click on a column continues
	 * from its last direction.
	 */
	public void resetSortIndicator() {
		String[] fields = columnNames;
		int fieldsLength = fields.length;
		for (int i = 0; i < fieldsLength; i++) {
			columnButtons[i].setIcon(null);
			if (i == currentDisplayIndicatorColumn) {
				columnButtons[i].setIcon(null);
				columnButtons[i].setHorizontalTextPosition(SwingConstants.LEFT);
				columnButtons[i]
						.setHorizontalAlignment(SwingConstants.CENTER);
			}
		}
		tableHeader.revalidate();
		tableHeader.repaint();
	}

	/**
	 * Each JButton only serves as a rendering stamp, so it looks like a button but receives no
	 * clicks; these reach the header mouse listener. Every column shares the one
	 * TableHeaderCellRender.
	 */
	private void createHeaderRanders() {
		String[] fields = columnNames;
		columnButtons = new JButton[fields.length];
		ascendingFlag = new boolean[fields.length];
		for (int i = 0; i < fields.length; i++) {
			String keyValue = "";
				// fields already holds localized names, so each label is such a name passed
				// through getString a second time.
				keyValue = FMClientUtil.getString(fields[i]);
			JButton bt = new JButton(keyValue);
			bt.setPreferredSize(new Dimension(85,21));
			bt.setMargin(new Insets(2, 0, 0, 0));
			columnButtons[i] = bt;
			ascendingFlag[i] = false;

			String colName = table.getColumnName(i);
			table.getColumn(colName).setHeaderRenderer(cellRenderer);
		}
	}

	class TableHeaderCellRender extends JComponent

			implements TableCellRenderer {

		/**
		 * Returns the prepared button for column j, or a blank button when j is out of range or
		 * that button is missing.
		 */
		public Component getTableCellRendererComponent(JTable jtable,

				Object obj, boolean flag, boolean flag1, int i, int j) 
		{
			try 
			{
				if (j < reDefineTableModel.getColumnCount()
						&& columnButtons[j] != null) 
				{
					return columnButtons[j];

				}

			} catch (Exception exception) {
				return new JButton("");
			}
			if (columnButtons[j] == null) return new JButton("");
			return columnButtons[j];
		}

		/**
		 * Forwards a look-and-feel change to each header button, since the buttons are reached
		 * only through this renderer.
		 */
		public void updateUI() {
			if (columnButtons == null || columnButtons.length <= 0) {
				return;
			}
	
			for (int i = 0; i < columnButtons.length; i++) 
			{
				if (columnButtons[i] != null)
					columnButtons[i].updateUI();
			}
		}
	}

	//inner class for highlighting current severity in redefine table

	class ColorRender extends DefaultTableCellRenderer 
	{

		public ColorRender() {}

		/**
		 * Used on the redefined severity column: when its text differs from the original severity
		 * to its left, the cell takes FMClientUtil.getColor for the redefined severity, and equal
		 * texts, two blank cells included, stay white. E.g. Minor next to Major gives getColor(3),
		 * and text matching no name gives getColor(0).
		 */
		public Component getTableCellRendererComponent(JTable table, 

		Object value, boolean isSelected, boolean isFocused, int row, int column){

			Component component = super.getTableCellRendererComponent(table, 

			value, isSelected, isFocused, row, column);
			if(!table.getValueAt(row,column-1).equals(table.getValueAt(row, column))){ 
				int sevNumber = 0;
				for(int j=0; j<severityName.length; j++)
				if ((getString(severityName[j]).equalsIgnoreCase((String)table.getValueAt(row, column))))

				{sevNumber = j+1;}
				
				Color sevColor = FMClientUtil.getColor(sevNumber);
				((JLabel)component).setBackground(sevColor);
				((JLabel)component).setForeground(Color.black);
			}
			else{
				((JLabel)component).setBackground(Color.white);
				((JLabel)component).setForeground(Color.black);
			}
			return component;
		}
	}


//inner class for highlighting original severity in redefine table

	class ColorRenderForOriginalSev extends DefaultTableCellRenderer 
	{

		public ColorRenderForOriginalSev() {}

		/**
		 * Mirrors ColorRender for a column whose right neighbour holds the redefined severity,
		 * colouring by its own text when the two differ. It stays on no column once
		 * setUpSportColumn runs again after buildTable.
		 */
		public Component getTableCellRendererComponent(JTable table, 

			Object value, boolean isSelected, boolean isFocused, int row, int column){

				Component component = super.getTableCellRendererComponent(table, 

			value, isSelected, isFocused, row, column);

			if(!table.getValueAt(row, column).equals(table.getValueAt(row,column+1))){ 
				int sevNumber = 0;
				for(int j=0; j<severityName.length; j++)
				if ((getString(severityName[j]).equalsIgnoreCase((String)table.getValueAt(row,column))))
				{sevNumber = j+1;}
				
				Color sevColor = FMClientUtil.getColor(sevNumber);
				((JLabel)component).setBackground(sevColor);
				((JLabel)component).setForeground(Color.black);
			}
			else{
				((JLabel)component).setBackground(Color.white);
				((JLabel)component).setForeground(Color.black);
			}
			return component;
		}
	}

    class NETypeComboRenderer extends JLabel implements ListCellRenderer 
	{
        public NETypeComboRenderer() 
		{
            setOpaque(true);
        }
        /**
         * Combo items are NE type names; each is shown under its display name, dark grey when
         * selected and light grey otherwise.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,
           boolean isSelected, boolean cellHasFocus) 
		   {
            String neTypeName = value.toString();
            setText(getNETypeDisplayName(neTypeName));
            setBackground(isSelected ? Color.DARK_GRAY : Color.LIGHT_GRAY);
            setForeground(isSelected ? Color.LIGHT_GRAY : Color.black);
            return this;
        }
    }

    /**
     * Maps type name to display name; filled on the first lookup and never refreshed.
     */
    Properties neTypeProp = null;

    /**
     * Builds the map from the server on first use; a type with no entry is shown under its own
     * name.
     */
    String getNETypeDisplayName(String neType) {
        if (neTypeProp == null) {
            Vector vect = moApi.getAllTroubleShootTypes();
            neTypeProp = new Properties();
            for (int i = 0; i < vect.size(); i++) {
                Properties prop = (Properties) vect.get(i);
                neTypeProp.put(prop.getProperty("name"), prop.getProperty("displayName"));
            }
            System.out.println("===> neTypeProp : " + neTypeProp);
        }

        if (neTypeProp.containsKey(neType)) {
            return neTypeProp.getProperty(neType);
        }

        return neType;
    }
	
}
