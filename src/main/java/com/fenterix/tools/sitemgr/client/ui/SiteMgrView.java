/*
 * Shows the sites returned by a SiteMgrIntf in a single-selection table, and turns add, remove and
 * modify actions into remote calls on that manager. Each action is guarded by a permission check
 * for the logged-in user. Each table row is a Vector whose first element is the SiteIntf itself,
 * followed by its display URI, user, password and description; renderers draw the site's name in
 * the first column and mask the password column. Add and modify open a modal SiteModifyDialog over
 * a SiteModifyView that is seeded with every site in the table, and read the edited site back only
 * when the dialog reports OK. Confirmed actions write a user operation log through a lazily
 * fetched UserOPLogMgr held in a static field.
 */
package com.fenterix.tools.sitemgr.client.ui;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.tools.sitemgr.common.Module;
import com.fenterix.tools.sitemgr.common.SiteReferredException;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;
import com.fenterix.tools.sitemgr.common.intf.SiteMgrIntf;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class SiteMgrView implements ISiteMgrView {
  /**
   * The header strings are looked up from Messages once, when the class loads. getAllColumnNames
   * returns them in this order, which must match the order in which fillTableModel adds values to
   * each row.
   */
  private static final String SITE_NAME = Messages.getString("SiteMgrView.SiteName");
  private static final String SITE_URL = Messages.getString("SiteMgrView.SiteURL");
  private static final String SITE_USER = Messages.getString("SiteMgrView.SiteUser");
  private static final String SITE_PASSWORD = Messages.getString("SiteMgrView.SitePassword");
  private static final String SITE_DESC = Messages.getString("SiteMgrView.SiteDesc");

  private static final String COLUMN_NAMES[] = {
                                                  SITE_NAME,
                                                  SITE_URL,
                                                  SITE_USER,
                                                  SITE_PASSWORD,
                                                  SITE_DESC
                                                };


  /**
   * Holds the row last read by getSelectedSite or chosen by a moveSelection method, with -1
   * meaning none. Deleting rows does not adjust it, so moveSelection2Next and
   * moveSelection2Previous clamp it against the current row count.
   */
  int lastRow = -1;
  int lastColumn = -1;

  /**
   * getGUI runs here so the table already exists before a listener is added or refresh is called;
   * the moveSelection methods and showDialog read the table field directly.
   */
  public SiteMgrView(SiteMgrIntf siteMgr) {
    this.siteMgr = siteMgr;
    getGUI();
  }

  /**
   * The listener goes on the table rather than the outer panel, so it receives clicks on rows.
   */
  public void addViewActionListener(MouseListener listener) {
    getTable().addMouseListener(listener);
  }
  private JComponent gui = null;

  /**
   * The panel is built once and cached in gui, so later calls return the same panel. Its titled
   * border wraps an etched border between two empty insets.
   */
  public JComponent getGUI() {
    if (gui == null) {
      JPanel pan = new JPanel(new BorderLayout());
      gui = pan;
      pan.add(getTable().getDisplayer(), BorderLayout.CENTER);
      pan.setBorder(
                    BorderFactory.createTitledBorder(
                                                     BorderFactory.createCompoundBorder(
                                                                                        BorderFactory.createEmptyBorder(2, 5, 5, 5),
                                                                                        BorderFactory.createCompoundBorder(
                                                                                                                           BorderFactory.createEtchedBorder(),
                                                                                                                           BorderFactory.createEmptyBorder(0, 3, 3, 3)
                                                                                                                           )),
                                                     Messages.getString("SiteModifyView.SiteInfomation")
                                                     ));
      getTable().setRowHeight(20);
    }
    return gui;
  }

  private JTable table = null;

  /**
   * Creates the table on the first call only. The anonymous UBaseTable supplies the column names,
   * treats each row target that is a Vector as that row's cell values, sets width ratios of
   * 3:4:2:3:4 across the five columns, and picks custom renderers for the site and password
   * columns.
   */
  private UBaseTable getTable(){
    if (table == null) {
      table = new UBaseTable() {
        private static final long serialVersionUID = -3356102948646510607L;

        // These indexes match the order in which fillTableModel adds values: the site object at 0
        // and the password at 3.
        private static final int COL_SITE = 0;
        private static final int COL_PASSWORD = 3;

        public Vector getAllColumnNames() {
          Vector v = new Vector(5);
          v.addElement(SITE_NAME);
          v.addElement(SITE_URL);
          v.addElement(SITE_USER);
          v.addElement(SITE_PASSWORD);
          v.addElement(SITE_DESC);
          return v;
        }


        // Rows are appended as Vectors, so a row target is its own list of cell values; any other
        // target gives null.
        public Vector getValueByTarget(Object obj) {
          if (!(obj instanceof Vector)) {
            return null;
          }
          return (Vector)obj;
        }
          
        public int[] getColumnWidthRatio() {
          return new int[] {3, 4, 2, 3, 4};
        }
          
      // Whatever font is passed in, the table always uses Main.STD_FONT.
      public void setFont(Font font) {
        super.setFont(Main.STD_FONT);
      }

      // For columns 1, 2 and 4 this returns null, which leaves those columns to UBaseTable's
      // handling of a null renderer.
      public TableCellRenderer getColumnRenderer(int column) {
        if (column == COL_SITE) {
          return siteNameCellRenderer;
        }
        if (column == COL_PASSWORD) {
          return sitePasswordCellRenderer;
        }
        return null;
      }

      };
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    }
    return (UBaseTable)table;
  }

  /**
   * Empties the table first by deleting row 0 until the count reaches zero, so repeated refreshes
   * do not pile up duplicate rows. It then appends one row per site, in the order siteMgr returns
   * them. A RemoteException from getSites leaves the table empty; one from fillTableModel leaves
   * it partly filled.
   */
  public void refresh() throws RemoteException{ 
    UBaseTable tab = getTable();
    if(tab.getRowCount() > 0) {
      //do not add up the number of SiteMgrView refresh. Firstly, clear TableModel
      while(tab.getRowCount() > 0) {
        tab.deleteRow(tab.getTargetByRow(0));
      }
    }
    SiteIntf[] sites = siteMgr.getSites();
    for (int i = 0; i < sites.length; i++) {
      fillTableModel(sites[i]);
    } //end for

  }

  // moves the selection to the latest selected row, or to the first row if none was selected
  public int moveSelection2Next(){
    int rowCount = table.getRowCount();
    int currentRow = -1;
    if (rowCount<=0) {
      currentRow = -1;
    } else {
      // With 4 rows: lastRow -1 selects row 0, lastRow 6 is clamped to row 3, and lastRow 2
      // reselects row 2.
      if (lastRow<=-1) {
        currentRow = 0;
      } else if (lastRow > rowCount-1){
        currentRow = rowCount-1;
      } else {
        currentRow = lastRow;
      }
    }
    if (currentRow >= 0)
      getTable().setRowSelectionInterval(currentRow, currentRow);
    // lastRow becomes the chosen row, or -1 when the table is empty.
    lastRow=currentRow;
    return currentRow;
  }
  //reselect the latest selected row
  public int moveSelection2Current() {
    // lastRow is used as it stands, without clamping to the row count, so it must still be a valid
    // row index here.
    int rowCount = table.getRowCount();
    if (rowCount <= 0) {
      return -1;
    }
    if (lastRow >= 0)
      getTable().setRowSelectionInterval(lastRow, lastRow);
    return lastRow;
  }

  // moves the selection to the row before the latest selected row
  public int moveSelection2Previous(){
    int rowCount = table.getRowCount();
    int currentRow = -1;
    if (rowCount<=0) {
      currentRow = -1;
    } else {
      // With 4 rows: lastRow 2 selects row 1, lastRow 0 gives -1, and lastRow 9 is clamped to row
      // 3. When lastRow is -1 it stays -1.
      if (lastRow<=-1) {
        currentRow = -1;
      } else if (lastRow > rowCount-1){
        currentRow = rowCount-1;
      } else {
        currentRow = lastRow-1;
      }
    }
    // When currentRow is -1 the existing selection is left as it is, although lastRow still
    // becomes -1.
    if (currentRow >= 0)
      getTable().setRowSelectionInterval(currentRow, currentRow);
    lastRow=currentRow;
    return currentRow;
  }

  /**
   * The element order must match getAllColumnNames and the COL_ indexes. The SiteIntf itself goes
   * in column 0, so the name renderer can draw it and getSelectedSite can find it. Each getter
   * here can throw RemoteException.
   */
  private void fillTableModel(SiteIntf site) throws RemoteException {

    UBaseTable tab = getTable();
    Vector rowData = new Vector();
    rowData.add(site);
    rowData.add(site.getDisplayURI());
    rowData.add(site.getUser());
    rowData.add(site.getPassword());
    rowData.add(site.getDescription());
    tab.appendRow(rowData);
  }
  
  //get the selected site
  public SiteIntf getSelectedSite() {
    try {
      UBaseTable tab = getTable();
      // Reading the selection also stores it in lastRow, so onRemoveAction and onModifyAction
      // leave lastRow at the row they acted on.
      lastRow = tab.getSelectedRow();
      if (lastRow == -1) {
        return null;
      }
      Vector v = (Vector)tab.getTargetByRow(lastRow);
      // Scans the row's Vector for the first SiteIntf instead of assuming it is at index 0.
      for (int len = 0; len < v.size(); len++) {
        if (v.elementAt(len) instanceof SiteIntf) {
          return (SiteIntf)v.elementAt(len);
        }
      }
      return null;
    } catch (Exception exx) {
      System.err.println("[SiteMgrView] getSelectedSite() exception");
      return null;
    }
  }

  /**
   * Privilege names passed to NmsClientUtil.checkPermission for the add, remove and modify
   * actions.
   */
  final String ADD_PRIVILEGE = "addSite";
  final String REMOVE_PRIVILEGE = "removeSite";
  final String MODIFY_PRIVILEGE = "modifySite";
  /**
   * Read once when the view is constructed, so permission checks use the user who was logged in at
   * that time; writeUserOPLog reads the name again on each call.
   */
  String username = UTopoUIContext.getInstance().getLoginUserName();

  //handle add site action
  public boolean onAddAction() throws RemoteException {
    // When permission is denied, a warning naming the user in parentheses is shown and false is
    // returned without opening any dialog.
    if (!NmsClientUtil.checkPermission(username, ADD_PRIVILEGE)) {
      //show warning dialog if this user has no add privilege
      String errorMsg = Messages.getString("NoPrivilege.SiteMgr.Add") + "(" + username + ")";
      JOptionPane.showMessageDialog(getGUI(),
                                    errorMsg,
                                    Messages.getString("Warning"),
                                    JOptionPane.WARNING_MESSAGE);
      return false;
    }
    
    // The single-argument constructor gives a view with no site, for entering a new one.
    SiteModifyView modifyView = new SiteModifyView(siteMgr);
    SiteModifyDialog dialog = showDialog(modifyView, Messages.getString("AddSite"));
    if (!dialog.isOK()) {
      return false;
    }
    SiteIntf site = modifyView.getSite();
    siteMgr.addSite(site);
    // The log entry is written only for a non-null site; the remote addSite call has already been
    // made.
    if (site != null) {
        String siteName = site.getName();
        writeUserOPLog(siteName, Messages.getString("SiteMgr.Add"), Messages.getString("SiteMgr.Add.Z") + siteName, (short) 1);
    }
    return true;
  }
  //handle delete site action
  public boolean onRemoveAction() throws SiteReferredException, RemoteException {
    if (!NmsClientUtil.checkPermission(username, REMOVE_PRIVILEGE)) {
      //show warning dialog if this user has no delete privilege
      String errorMsg = Messages.getString("NoPrivilege.SiteMgr.Remove") + "(" + username + ")";
      JOptionPane.showMessageDialog(getGUI(),
                                    errorMsg,
                                    Messages.getString("Warning"),
                                    JOptionPane.WARNING_MESSAGE);
      return false;
    }
    
    SiteIntf site = getSelectedSite();
    if (site == null) {
      return false;
    }
    // The site is removed only on YES; NO or closing the confirmation returns false.
    if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(getGUI(),
                                                              Messages.getString("DeleteConfirm"),
                                                              Messages.getString("Warning"),
                                                              JOptionPane.YES_NO_OPTION,
                                                              JOptionPane.WARNING_MESSAGE)) {
      siteMgr.removeSite(site);
      // The site name is read again through getSelectedSite, from the table row that is still
      // selected after the remote removal.
      String siteName = getSelectedSite().getName();
      writeUserOPLog(siteName , Messages.getString("SiteMgr.Remove"), Messages.getString("SiteMgr.Remove.Z") + siteName, (short) 1);
      return true;
    }

    return false;
  }

  public boolean onModifyAction() throws SiteReferredException, RemoteException{
    if (!NmsClientUtil.checkPermission(username, MODIFY_PRIVILEGE)) {
      //show warning dialog if this user has no modify privilege
      String errorMsg = Messages.getString("NoPrivilege.SiteMgr.Modify") + "(" + username + ")";
      JOptionPane.showMessageDialog(getGUI(),
                                    errorMsg,
                                    Messages.getString("Warning"),
                                    JOptionPane.WARNING_MESSAGE);
      return false;
    }
    
    SiteIntf site = getSelectedSite();
    if (site == null) {
      return false;
    }
    // The two-argument constructor seeds the view with the selected site for editing.
    SiteModifyView modifyView = new SiteModifyView(site, siteMgr);
    SiteModifyDialog dialog = showDialog(modifyView, Messages.getString("ModifySite"));
    if (!dialog.isOK()) {
      return false;
    }
    // The site returned by the view replaces the local reference before modifySite is called.
    site = modifyView.getSite();
    siteMgr.modifySite(site);
    // The logged name comes from the table's selected row, not from the site the view returned.
    String siteName = getSelectedSite().getName();
    writeUserOPLog(siteName, Messages.getString("SiteMgr.Modify"), Messages.getString("SiteMgr.Modify.Z") + siteName, (short) 1);
    return true;
  }

  /**
   * Collects the SiteIntf from each row into a set and passes it to the view before the dialog is
   * built, then centres the packed dialog on the screen. The dialog is modal, so setVisible(true)
   * blocks until OK or Cancel hides it, and isOK on the returned dialog then reflects the user's
   * choice.
   */
  private SiteModifyDialog showDialog(SiteModifyView modifyView, String title) {

    int row = table.getRowCount();
    UBaseTable tab = getTable();
    Set set = new HashSet();
    for (int i = 0; i < row; i++) {
      Vector v = (Vector)tab.getTargetByRow(i);
      SiteIntf obj = null;
      for (int len = 0; len < v.size(); len++) {
        if (v.elementAt(len) instanceof SiteIntf) {
          obj = (SiteIntf)v.elementAt(len);
          set.add(obj);
          break;
        }
      }
    }
    modifyView.setExistSite(set);
    SiteModifyDialog dialog = new SiteModifyDialog(modifyView);
    dialog.pack();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Uses the size that pack gave the dialog: a 400x300 dialog on a 1920x1080 screen is placed at
    // (760, 390).
    dialog.setLocation((screen.width - dialog.getWidth())/2, (screen.height - dialog.getHeight())/2);
    dialog.setTitle(title);
    dialog.setVisible(true);
    return dialog;
  }


  private SiteMgrIntf siteMgr;

   
    /**
     * Single static renderer instances shared by all tables that use them.
     */
    static final SiteNameCellRenderer siteNameCellRenderer = new SiteNameCellRenderer();

    static final class SiteNameCellRenderer extends DefaultTableCellRenderer {

      public Component getTableCellRendererComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     boolean hasFocus,
                                                     int row,
                                                     int column) {

        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The column 0 value is the SiteIntf that fillTableModel put there; its name replaces the
        // default text, and any other value type would fail the cast.
        SiteIntf site = (SiteIntf)value;
        label.setText(site.getName());
          label.setFont(Main.STD_FONT);
        return label;
      }
    }

    static final SitePasswordCellRenderer sitePasswordCellRenderer = new SitePasswordCellRenderer();

    static final class SitePasswordCellRenderer extends DefaultTableCellRenderer {

      public Component getTableCellRendererComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     boolean hasFocus,
                                                     int row,
                                                     int column) {

        JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Any non-null password is shown as six asterisks whatever its length; a null value keeps
        // the empty text set by the superclass.
        if (value != null) {
          label.setText("******");
        }
          label.setFont(Main.STD_FONT);
        return label;
      }
    }

    static final SiteModulesCellRenderer siteModulesCellRenderer = new SiteModulesCellRenderer();

  //render the cell, input value is a object.
  static final class SiteModulesCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {

      JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      label.setText(getCellText(value));
      return label;
    }

    /**
     * Joins the modules as module-item pairs separated by commas and drops the trailing comma. Two
     * modules A/x and B/y give "A-x,B-y", and an empty array gives "". The value must be a
     * Module[].
     */
    private String getCellText(Object value) {
      StringBuffer buffer = new StringBuffer();
      Module[] modules = (Module[])value;
      for (int i = 0; i < modules.length; i++) {
        buffer.append(modules[i].getModule()).append("-").append(modules[i].getItem()).append(",");
      }
      if (buffer.length() > 0) {
        buffer.deleteCharAt(buffer.length() - 1);
      }
      return buffer.toString();
    }
  }

  //--------record User operation log
    private static UserOPLogMgr theUserOPLogMgr = null;

    /**
     * Fetches the manager through the "LogFEMgr" API and caches it in the static field shared by
     * all views. If that fails, the stack trace is printed and null is returned, and the next call
     * tries again.
     */
    private UserOPLogMgr getUserOPLogAPI() {
        if (theUserOPLogMgr == null) {
            try {
                LogMgr logMgr = (LogMgr) NmsClientUtil.getAPI("LogFEMgr");
                theUserOPLogMgr = logMgr.getUserOPLogMgrAPI();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return theUserOPLogMgr;
    }

    /**
     * write user operate log to user log database
     * @param operateobj operate object,such as site name
     * @param operation operate type,add,modify or remove
     * @param notation log message
     * @param logStatus indicate operate success or fail
     */
    private void writeUserOPLog(String operateobj, String operation,
                                String notation, short logStatus) {
        // Every entry uses level 5, passes the client host IP for both host arguments, and is
        // stamped with the current time as a java.sql.Date.
        int level = 5;
        String hostname = Main.CLIENT_HOST_IP;
        String username = UTopoUIContext.getInstance().getLoginUserName();
        java.sql.Date logTime = new java.sql.Date(System.currentTimeMillis());
        UserOPLog log = new UserOPLog(level, hostname, hostname, username,
                                      operateobj, operation, notation);
        log.setTime(logTime);
        log.setLogStatus(logStatus);
        // Any failure, including a null manager from getUserOPLogAPI, is caught and printed, so a
        // logging failure never aborts the action that called it.
        try {
            getUserOPLogAPI().log(log);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("write user operation log failed");
        }
    }
}
