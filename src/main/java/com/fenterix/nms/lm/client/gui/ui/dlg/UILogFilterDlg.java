/*
 * Lets the user choose a filter level for the operation (user) log and for the system log, and
 * sends changed levels to the log manager through LogManagerClient. The constructors fill both
 * combo boxes with LOG_LEVELS. showAsSimpleDialog wraps this panel in a CommonDialog with OK,
 * Cancel and Apply buttons. initDialog reads the current filters from the server, turns each one
 * into a combo index kept as a baseline, and only then attaches listeners. The listeners compare
 * each selection with its baseline, set a per-log change flag and enable Apply. perform sends OK
 * and Apply to ok(), which rebuilds a filter from each changed index, sends it, collects error
 * text and shows a per-log result summary.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.DoubleDetailExceptionDialog;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.CommonDialog;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.swing.JComboBox;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * <p>Description: NEL log filter dialog.</p>
 */
@SuppressWarnings("serial")
public class UILogFilterDlg extends UILogFilterPanel implements Constants {

    /**
     * dialog contains this dialog,or frame,based on need
     */
    private CommonDialog fCommonDialog = null;

    /**
     * the flag if data was modified into temporary filter policy
     */
    boolean fIsDataChanged = false;

    /**
     * the flag if user log filter policy was modified
     */
    boolean bUsrLogChanged = false;

    /**
     * the flag if system log filter policy was modified
     */
    boolean bSysLogChanged = false;

    /**
     * the exception if fail to set user log filter policy
     */
    String fUserException = null;

    /**
     * the exception if fail to set system log filter policy
     */
    String fSysException = null;

    /** the previous user log filter level */
    int oldUserFilterLevel;

    /** the previous system log filter level */
    int oldSysFilterLevel;

    /**
     * The parent's type later decides which CommonDialog constructor showAsSimpleDialog uses.
     */
    public UILogFilterDlg(Dialog parent) {
        fParentComponent = parent;
        initData();
    }

    public UILogFilterDlg(Frame parent) {
        fParentComponent = parent;
        initData();
    }

    /**
     * Must run after fillDialogData; otherwise the setSelectedIndex calls made while loading would
     * mark both logs as changed. Each call adds one more listener to each combo.
     */
    private void initListener() {
        JComboBoxOperationLog.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                //when user log filter policy was modified,set userlogChanged flag=true.
                if (oldUserFilterLevel != JComboBoxOperationLog.getSelectedIndex()) {
                    bUsrLogChanged = true;
                    changState(true);
                } else {
                    bUsrLogChanged = false;
                }
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                }
            }
        });

        JComboBoxSystemLog.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                //when system log filter policy was modified,set syslogChanged flag= true
                if (oldSysFilterLevel != JComboBoxSystemLog.getSelectedIndex()) {
                    bSysLogChanged = true;
                    changState(true);
                } else {
                    bSysLogChanged = false;
                }
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                }
            }
        });

    }

    /**
     * Both combos start at index 0 until fillDialogData replaces the selection with the server's
     * values.
     */
    private void initData() {
        fillComboBox(JComboBoxOperationLog, LOG_LEVELS, 0);
        fillComboBox(JComboBoxSystemLog, LOG_LEVELS, 0);
    }

    /**
     * fill data for combox.
     * @param lComboBox JComboBox
     * @param items Object[]
     * @param selectedIndex int
     */
    private void fillComboBox(JComboBox lComboBox, Object[] items, int selectedIndex) {
        // Clearing first lets the same combo be refilled without duplicate entries.
        if (lComboBox.getItemCount() > 0) {
            lComboBox.removeAllItems();
        }
        for (int i = 0; i < items.length; i++) {
            lComboBox.addItem(items[i]);
        }
        lComboBox.setSelectedIndex(selectedIndex);
    }

    /**
     * show this dialog as simple dialog.
     */
    public void showAsSimpleDialog() {
        String strTitle = null;
        int butflag = 0;
        strTitle = getTitle();
        // OK (2) | Cancel (8) | Apply (32)
        butflag = 42;
        if (null == fCommonDialog) {
            if (fParentComponent != null) {
                if (fParentComponent instanceof Dialog) {
                    fCommonDialog = new CommonDialog((Dialog) fParentComponent, this, butflag, strTitle);
                } else if (fParentComponent instanceof Frame) {
                    fCommonDialog = new CommonDialog((Frame) fParentComponent, this, butflag, strTitle);
                }
            }

            // When the parent is null, or is neither a Dialog nor a Frame, no dialog exists and
            // nothing is shown.
            if (null == fCommonDialog) {
                return;
            }

            // Makes OK (button id 2) the root pane's default button, so Enter triggers it, but
            // only if the button already sits in a root pane.
            JRootPane rootpane = SwingUtilities.getRootPane(fCommonDialog.getButtonInstance(2));
            if (null != rootpane) {
                rootpane.setDefaultButton(fCommonDialog.getButtonInstance(2));

            }
            fCommonDialog.setFonts(LMClientUtil.SM_FONT, butflag);
            fCommonDialog.setSize(336, 220);
            fCommonDialog.centerDialog();
            fCommonDialog.setResizable(false);
            // Apply starts disabled; changState enables it when a combo moves away from its
            // baseline.
            setApplyButton(false);
            fCommonDialog.setVisible(true);
        } else {
            // A repeated show reuses the existing dialog as it is; it does not reload filters from
            // the server.
            fCommonDialog.setVisible(true);
        }
    }

    /**
     * set "Apply" Button enabled.
     * @param enabled boolean
     */
    private void setApplyButton(boolean enabled) {
        if (fCommonDialog != null) {
            fCommonDialog.getButtonInstance(32).setEnabled(enabled);
        }
    }

    /**
     * get the title of this dialog
     * @return String
     */
    private String getTitle() {
        return MgProperties.getResourceString("Set Log Filter Policy");
    }

    /**
     * if the OK button pressed,invoke the method ok(), if the cancel button pressed,invoke the method
     * cancel();
     * @param nResourceID int
     * @return boolean
     */
    public boolean perform(int nResourceID) {
        // OK (2) and Apply (32) go through ok(); 8 and 128 go through cancel(), which always
        // returns true. With data changed, the Apply path of ok() always returns false, so perform
        // returns false for it.
        switch (nResourceID) {
            case 2:
            case 32:
                if (!ok(nResourceID)) {
                    return false;
                }
                break;
            case 8:
            case 128:
                if (!cancel()) {
                    return false;
                }
            default:
                break;
        }
        return true;
    }

    /**
     * initialize the dialog data.
     */
    public void initDialog() {
        // Loading comes before the listeners; see initListener for why this order is needed.
        fillDialogData();
        initListener();
    }

    /**
     * get dialog data.
     */
    private void fillDialogData() {
        // Each filter holds a Hashtable keyed by Integer levels starting at 1. The number of
        // levels whose destination is "NO" or that are absent becomes the combo index. For
        // example, levels 1 and 2 set to "NO" and levels 3 to 6 set to "DATABASE" give j=2.
        // getSysLogFilter turns index 2 back into that same split.
        SysLogFilter sysLogFilter = new SysLogFilter();
        UserOPLogFilter userOPLogFilter = new UserOPLogFilter();
        LogManagerClient clientApi = new LogManagerClient();
        /* get common system log filter policy. */
        try {
            sysLogFilter = (SysLogFilter) clientApi.getLogFilter("SYSTEM_LOG");
        } catch (RemoteException e) {
            sysLogFilter = null;
            LMClientUtil.showExceptionDialogByCode(fCommonDialog,e.getCause().getMessage());
            return;
        }
        try {
            userOPLogFilter = (UserOPLogFilter) clientApi.getLogFilter("USER_LOG");
        } catch (RemoteException e) {
            userOPLogFilter = null;
            LMClientUtil.showExceptionDialogByCode(fCommonDialog,e.getCause().getMessage());
            return;
        }
        if ((sysLogFilter != null) && (sysLogFilter.getFilterList() != null)) {
            FilterUnit filterunit = null;
            Hashtable filterList = sysLogFilter.getFilterList();
            int j = 0;
            for (int i = 0; i < filterList.size(); i++) {
                filterunit = (FilterUnit) filterList.get(new Integer(i + 1));
                if (null != filterunit) {
                    if (filterunit.getDestination().equals("NO")) {
                        j++;
                    }
                } else {
                    j++;
                }
            }
            // When all six levels are filtered out, the combo is disabled and keeps its current
            // selection, which then becomes the baseline.
            if (j == 6) {
                JComboBoxSystemLog.setEnabled(false);
            } else {
                JComboBoxSystemLog.setEnabled(true);
                JComboBoxSystemLog.setSelectedIndex(j);
            }
            // The baseline is read back from the combo, so it always matches what the user sees.
            oldSysFilterLevel = JComboBoxSystemLog.getSelectedIndex();
        } else {
            JComboBoxSystemLog.setEnabled(false);
        }
        if ((userOPLogFilter != null) && (userOPLogFilter.getFilterList() != null)) {
            FilterUnit filterunit = null;
            Hashtable filterList = userOPLogFilter.getFilterList();
            int j = 0;
            for (int i = 0; i < filterList.size(); i++) {
                filterunit = (FilterUnit) filterList.get(new Integer(i + 1));
                if (null != filterunit) {
                    if (filterunit.getDestination().equals("NO")) {
                        j++;
                    }
                } else {
                    j++;
                }
            }
            if (j == 6) {
                JComboBoxOperationLog.setEnabled(false);
            } else {
                JComboBoxOperationLog.setEnabled(true);
                JComboBoxOperationLog.setSelectedIndex(j);
            }
            oldUserFilterLevel = JComboBoxOperationLog.getSelectedIndex();

        } else {
            JComboBoxOperationLog.setEnabled(false);
        }
    }

    private boolean cancel() {
        return true;
    }

    private boolean ok(int nResourceID) {
        // Without a recorded change, OK and Apply both succeed at once, with no server call and no
        // result dialog.
        if (!fIsDataChanged) {
            return true;
        }
        fUserException = null;
        fSysException = null;
        
        // Both filters are always built from the current selections, even when only one of them is
        // sent.
        SysLogFilter sysLogFilter = getSysLogFilter();
        UserOPLogFilter userLogFilter = getUserLogFilter();
        LogManagerClient clientApi = new LogManagerClient();

        //if system log filter policy was modified,report the exception if there is.
        if (oldSysFilterLevel != JComboBoxSystemLog.getSelectedIndex() && bSysLogChanged) {
            try {
                clientApi.setLogFilter(sysLogFilter, "SYSTEM_LOG");
            } catch (RemoteException e) {
                // The cause's message is treated as an error code; without a cause, a fixed code
                // is used. A null lookup result is replaced with an empty string so the failure is
                // still recorded as non-null.
                if (null != e.getCause()) {                    
                    fSysException = LMClientUtil.getExceptionMessageByCode(e.getCause().getMessage());
                } else {
                    fSysException = LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L));
                }
                if (null == fSysException) {
                    fSysException = "";
                }
            }
        }
        //if user log filter policy was modified,report the exception if there is
        if (oldUserFilterLevel != JComboBoxOperationLog.getSelectedIndex() && bUsrLogChanged) {
            try {
                clientApi.setLogFilter(userLogFilter, "USER_LOG");
            } catch (RemoteException e) {
                if (null != e.getCause()) {                    
                    fUserException = LMClientUtil.getExceptionMessageByCode(e.getCause().getMessage());
                } else {
                    fUserException = LMClientUtil.getExceptionMessageByCode(String.valueOf(20001L));
                }
                if (null == fUserException) {
                    fUserException = "";
                }
            }
        }
        //if invoking setLogFilter method was successfully,set apply button's enabled false.
        if (nResourceID == 32) {
            if (null == fUserException && null == fSysException) {
                setApplyButton(false);
                fIsDataChanged = false;
            }
            DoubleDetailExceptionDialog exceptionDlg = createExceptionDialog(fCommonDialog,fSysException,fUserException);
            exceptionDlg.setVisible(true);
            if (null == fUserException) {
                oldUserFilterLevel = JComboBoxOperationLog.getSelectedIndex();
                bUsrLogChanged = false;
            }
            if (null == fSysException) {
                oldSysFilterLevel = JComboBoxSystemLog.getSelectedIndex();
                bSysLogChanged = false;
            }
            return false;
        }

        // For OK, the result dialog is deferred and parented to the main frame. It reads the error
        // fields when it runs, which is after this method has returned true.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                DoubleDetailExceptionDialog exceptionDlg = createExceptionDialog(LMClientStore.getInstance().getMainFrame(),fSysException,fUserException);
                exceptionDlg.setVisible(true);
            }
        });
        return true;
    }

    /**
     * The Frame and Dialog overloads differ only in the parent type passed to
     * DoubleDetailExceptionDialog.
     */
    public DoubleDetailExceptionDialog createExceptionDialog(Frame parent,String sysException,String userException){
        DoubleDetailExceptionDialog exceptionDlg = new DoubleDetailExceptionDialog(parent, MgProperties.getResourceString("Set Filter Policy Result"));
        setExceptionDialog(exceptionDlg,sysException,userException);
        return exceptionDlg;
    }

    public DoubleDetailExceptionDialog createExceptionDialog(Dialog parent,String sysException,String userException){
        DoubleDetailExceptionDialog exceptionDlg = new DoubleDetailExceptionDialog(parent, MgProperties.getResourceString("Set Filter Policy Result"));
        setExceptionDialog(exceptionDlg,sysException,userException);
        return exceptionDlg;
    }

    /**
     * Each log is reported as "Modified", "Failure" or "Not_Modified" from its change flag and its
     * error text. For example, if the user log changed and failed with message M while the system
     * log is unchanged, the user line shows "Failure", the system line shows "Not_Modified", and
     * the detail holds only M.
     */
    private void setExceptionDialog(DoubleDetailExceptionDialog exceptionDlg,String sysException,String userException){
        if (bUsrLogChanged) {
            exceptionDlg.setUserLabel(MgProperties.getResourceString("Set Operation Log Filter Policy:"));
            if (null == userException) {
                exceptionDlg.setUserMsg(MgProperties.getResourceString("Modified"));
            } else {
                exceptionDlg.setUserMsg(MgProperties.getResourceString("Failure"));
            }
            //if system log filter policy was not modified ,show "not modified".
            if (!bSysLogChanged) {
                exceptionDlg.setSysMsg(MgProperties.getResourceString("Not_Modified"));
            }
        } else {
            exceptionDlg.setUserLabel(MgProperties.getResourceString("Set Operation Log Filter Policy:"));
            exceptionDlg.setUserMsg(MgProperties.getResourceString("Not_Modified"));
        }

        if (bSysLogChanged) {
            exceptionDlg.setSysLabel(MgProperties.getResourceString("Set System Log Filter Policy:"));
            if (null == sysException) {
                exceptionDlg.setSysMsg(MgProperties.getResourceString("Modified"));
            } else {
                exceptionDlg.setSysMsg(MgProperties.getResourceString("Failure"));
            }
            //if user log filter policy was not modified ,show "not modified".
            if (!bUsrLogChanged) {
                exceptionDlg.setUserMsg(MgProperties.getResourceString("Not_Modified"));
            }
        } else {
            exceptionDlg.setSysLabel(MgProperties.getResourceString("Set System Log Filter Policy:"));
            exceptionDlg.setSysMsg(MgProperties.getResourceString("Not_Modified"));
        }
        // The HTML detail collects reasons only for logs that changed and failed; when there are
        // none, the exception message is set to null instead of an empty HTML shell.
        boolean hasException = false;
        StringBuffer exception = new StringBuffer();
        exception.append("<html><font size=3>");
        //compose the exception information for operation log if there is
        if (bUsrLogChanged) {
            if (userException != null) {
                hasException = true;
                exception.append(MgProperties.getResourceString("The failure reason for operation log filter policy:"));
                exception.append("<br>");
                exception.append(userException);
                exception.append("<br>");
                exception.append("<br>");
            }
        }
        //compose the exception information for system log if there is.
        if (bSysLogChanged) {
            if (sysException != null) {
                hasException = true;
                exception.append(MgProperties.getResourceString("The failure reason for system log filter policy:"));
                exception.append("<br>");
                exception.append(sysException);
            }
        }
        exception.append("<font></html>");

        if (!hasException) {
            exceptionDlg.setExceptionMessage(null);
        } else {
            exceptionDlg.setExceptionMessage(exception.toString());
        }
    }

    /**
     * build the user log filter from the selected level.
     *
     * @return UserOPLogFilter
     */
    private UserOPLogFilter getUserLogFilter() {
        // index is the selection plus one: levels 1 to index-1 go to "NO" and levels index to 6 go
        // to "DATABASE". Selecting 0 keeps all six levels in the database, and selecting 2 drops
        // levels 1 and 2.
        UserOPLogFilter userLogFilter = null;
        userLogFilter = new UserOPLogFilter();
        int index = JComboBoxOperationLog.getSelectedIndex() + 1;
        for (int i = 1; i < index; i++) {
            FilterUnit filterUnit = new FilterUnit();
            filterUnit.setLevel(i);
            filterUnit.setDestination("NO");

            userLogFilter.addFilter(filterUnit);
        }
        for (int i = index; i <= 6; i++) {
            FilterUnit filterUnit = new FilterUnit();
            filterUnit.setLevel(i);
            filterUnit.setDestination("DATABASE");
            userLogFilter.addFilter(filterUnit);
        }
        return userLogFilter;
    }

    /**
     * build the system log filter from the selected level.
     *
     * @return SysLogFilter
     */
    private SysLogFilter getSysLogFilter() {
        // Same level split as getUserLogFilter, applied to the system-log combo.
        SysLogFilter sysLogFilter = null;
        sysLogFilter = new SysLogFilter();
        int index = JComboBoxSystemLog.getSelectedIndex() + 1;
        for (int i = 1; i < index; i++) {
            FilterUnit filterUnit = new FilterUnit();
            filterUnit.setLevel(i);
            filterUnit.setDestination("NO");

            sysLogFilter.addFilter(filterUnit);
        }
        for (int i = index; i <= 6; i++) {
            FilterUnit filterUnit = new FilterUnit();
            filterUnit.setLevel(i);
            filterUnit.setDestination("DATABASE");
            sysLogFilter.addFilter(filterUnit);
        }
        return sysLogFilter;
    }

    /**
     * change button enabled if policy modified(apply button changes).
     * @param enabled boolean
     */
    private void changState(boolean enabled) {
        setApplyButton(enabled);
        fIsDataChanged = enabled;
    }

}
