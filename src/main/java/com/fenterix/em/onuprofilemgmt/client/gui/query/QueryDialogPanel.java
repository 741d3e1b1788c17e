/*
 * Builds a Swing form for defining a profile-assignment search, previewing its results, or saving
 * it as a named query. The constructor lays out the widgets, then a SwingWorker creates the
 * topology chooser on the event thread and, if a query was passed in, fills the form from it
 * through setQuery. OK validates the form with the name required and stores the condition through
 * DBUtil, refreshes the owning QueryTreePanel and closes the dialog. Preview validates without the
 * name and hands the condition to QueryTreePanel.query. The field fSymbol links the two paths: the
 * chooser writes it and createCondition reads it.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.query;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.CheckBoxTopoTree;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.client.util.SupportedNeType;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.inms.topoui.Main;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

public class QueryDialogPanel extends JPanel {

    /**
     * Text shown in the NE-group field while fSymbol holds the "SelectedAll" marker, meaning no
     * topology restriction.
     */
    private String selectedAllNe = RES.getString("Selected_All_NE");

    public static enum Status {
        Add, Modify, SaveAs
    }

    private QueryTreePanel fQueryTreePanel;
    private Status fStatus;

    //GUI:
	//Basic Query
    private JLabel lQueryName = new JLabel(RES.getString("Query_Name") + ":");
    private JTextField fQueryName = new JTextField();

    private JLabel lTopo = new JLabel(RES.getString("NE_Group") + ":");
    private JTextField fTopo = new JTextField();
    /**
     * Either the marker "SelectedAll", which createCondition turns into an empty full path, or the
     * symbol string returned by the CheckBoxTopoTree when the chooser's OK is pressed.
     */
    private String fSymbol = "SelectedAll";
    private JButton fTopoButton = new JButton("...");

    private JLabel lNeType = new JLabel(RES.getString("NE_Type") + ":");
    /**
     * Index 0 means no NE-type filter; createCondition tests the index, and only the later entries
     * are sent as literal type names.
     */
    private String[] strNeTypes = {RES.getString("All_NE_Type"), "BBS4000", "BBS1000+"};
    private JComboBox boxNeType = new JComboBox(strNeTypes);

    private JLabel lOnuType = new JLabel(RES.getString("Onu_Type") + ":");
    /**
     * Index 0 applies no filter, index 1 maps to the "Support" marker, and later entries are
     * converted to hardware-type codes through ActionValidUtil.
     */
    private String[] strOnuTypes = {RES.getString("All_NE_Type"), RES.getString("AllSupported"), "ONU2016i-e", "ONU204i-h"};
    private JComboBox boxOnuType = new JComboBox(strOnuTypes);

    //Advance Query
    private JLabel rOnuMac = new JLabel(RES.getString("ONU_MAC") + ":");
    private JLabel rOnuLOID = new JLabel(RES.getString("ONU_LOID") + ":");
    private JTextField txtOnuMac = new StringTextField(9);
    private JTextField txtOnuLOID = new StringTextField(9);
    private JLabel lOnuLable = new JLabel(RES.getString("Onu_Label") + ":");
    private JTextField txtOnuLabel = new StringTextField(9);

    private JLabel lProfileName = new JLabel(RES.getString("Profile_Name") + ":");
    private JTextField txtProfileName = new StringTextField(9);
    private JLabel lAssignResult = new JLabel(RES.getString("Assign_Result") + ":");
    /**
     * Selected indices are translated to numeric result codes in createCondition (1 becomes 3, 2
     * becomes 1), and getResultIndex performs the reverse mapping when a query is loaded.
     */
    private String[] strAssignResult = {RES.getString("All"), RES.getString("Part_Success"), RES.getString("Success")};
    private JComboBox boxAssignResult = new JComboBox(strAssignResult);
    private JLabel lIpFrom = new JLabel(RES.getString("OLT_IP_From") + ":");
    private IPAddressField txtIpFrom = new IPAddressField();
    private JLabel lIpTo = new JLabel(RES.getString("To") + ":");
    private IPAddressField txtIpTo = new IPAddressField();

    private JLabel lLogicalPort = new JLabel(RES.getString("Logical_Port") + ":");
	private JTextField txtLogicalPort = new StringTextField(9);

    private JLabel lDateFrom = new JLabel(RES.getString("OLT_Date_From") + ":");
    /**
     * An empty editor text means the date bound is unset; any other text is parsed as yyyy-MM-dd.
     */
    private CalendarComboBox txtDateFrom = new CalendarComboBox(true, true);
    private JLabel lDateTo = new JLabel(RES.getString("To") + ":");
    private CalendarComboBox txtDateTo = new CalendarComboBox(true, true);

    //buttons
    private JButton fOKButton = new JButton(RES.getString("OK"));
    private JButton fPreiewButton = new JButton(RES.getString("Preview"));
    private JButton fCancelButton = new JButton(RES.getString("Cancel"));

    /**
     * The query passed in for editing; in Modify mode its id is copied onto the newly built
     * condition before the update.
     */
    private ProfileAssignSearchCondition fQuery;

    /**
     * Assigned only in the worker's done(), so setQuery and the "..." button both depend on it
     * having been created by then.
     */
    private SelectTopoPanel selectTopoPanel;

    public QueryDialogPanel(QueryTreePanel queryTreePanel, Status status) {

        this(queryTreePanel, status, null);
    }

    /**
     * Widgets are built first; filling them from aQuery waits until the chooser panel exists,
     * because setQuery needs that chooser's tree.
     */
    public QueryDialogPanel(QueryTreePanel queryTreePanel, Status status, ProfileAssignSearchCondition aQuery) {
		
        fQueryTreePanel = queryTreePanel;
        fStatus = status;
        fQuery = aQuery;

        initGui();
        initTopoPanel();
    }

    private void initTopoPanel() {

        // done() runs on the event dispatch thread, so creating the tree panel and filling the
        // form from there keeps Swing access on that thread; the order inside done() matters
        // because setQuery reads selectTopoPanel.
        SwingWorker<Void, Void> tWorker = new SwingWorker<Void, Void>() {

			@Override
            protected Void doInBackground() throws Exception {

                return void.class.newInstance();
            }

            @Override
            protected void done() {

                selectTopoPanel = new SelectTopoPanel();
                if (fQuery != null) {
                    setQuery(fQuery);
                }
            }
        };
        tWorker.execute();
    }

    private void initGui() {

        // A single column that stacks the form panel above the button row.
        FormLayout layout = new FormLayout("p", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        //center
        builder.append(createCenter());
        //buttons
        builder.append(createButton());

        add(builder.getPanel(), BorderLayout.CENTER);
    }

    private Component createButton() {

        JPanel buttonPanel = new JPanel();
        // Saving requires a non-blank query name; validFrom(true) enforces this before save builds
        // the condition.
        fOKButton.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
                if (validFrom(true)) {
                    save();
                }
            }
        });

        // Preview runs the same date checks but allows an empty name, since nothing is stored.
        fPreiewButton.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
                if (validFrom(false)) {
                    preview();
                }
            }
        });

        fCancelButton.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
                // Closes whichever dialog hosts this panel; save reuses this handler through
                // doClick.
                JDialog d = GuiUtil.getParentDialog(QueryDialogPanel.this);
                d.dispose();
            }
        });

        buttonPanel.add(fOKButton);
        buttonPanel.add(fPreiewButton);
        buttonPanel.add(fCancelButton);

        return buttonPanel;
    }

    private Component createCenter() {

		// init components
        fTopo.setEditable(false);
        fTopo.setText(selectedAllNe);
        fTopoButton.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is modal, so this call blocks until the chooser's OK or Cancel
                // disposes it; the same selectTopoPanel instance is re-added each time, so the
                // tree keeps its check state between openings.
                JDialog d = new JDialog(GuiUtil.getParentDialog(QueryDialogPanel.this), true);
                d.setTitle(RES.getString("Choose_Ne_Group"));
                d.add(selectTopoPanel);
                d.pack();
                d.setLocationRelativeTo(d.getParent());
                d.setVisible(true);
            }
        });

		txtLogicalPort.setToolTipText(RES.getString("logicalport_format_help"));
		lLogicalPort.setToolTipText(RES.getString("logicalport_format_help"));

        // Clearing the items leaves the editor blank, which the rest of the class treats as an
        // unset date bound.
        txtDateFrom.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        txtDateFrom.removeAllItems();
        txtDateTo.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        txtDateTo.removeAllItems();

        //layout
        FormLayout layout = new FormLayout("max(40dlu;p), 4dlu, 100dlu, 10dlu, p, 4dlu, 82dlu,3dlu,15dlu", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();

        //Basic Query
        builder.append(lQueryName, fQueryName);
        builder.append(lTopo, fTopo, fTopoButton);
        builder.append(lNeType, boxNeType);

        builder.append(lOnuType);
        builder.append(boxOnuType, 3);

		builder.append(lLogicalPort, txtLogicalPort);
        builder.append(lOnuLable);
        builder.append(txtOnuLabel, 3);

        //Advance Query
        builder.append(rOnuMac, txtOnuMac);

        builder.append(rOnuLOID);
        builder.append(txtOnuLOID, 3);

        builder.append(lIpFrom, txtIpFrom);
        builder.append(lIpTo);
        builder.append(txtIpTo, 3);

        builder.append(lDateFrom, txtDateFrom);
        builder.append(lDateTo);
        builder.append(txtDateTo, 3);

        builder.append(lProfileName, txtProfileName);
        builder.append(lAssignResult);
        builder.append(boxAssignResult, 3);

        return builder.getPanel();
    }

    private void save() {

        ProfileAssignSearchCondition condition = createCondition();

        // The tree returns "NoSelected" when nothing is checked; saving is refused then, while
        // preview does not check it.
        if ("NoSelected".equals(condition.getFullPath())) {
            JOptionPane.showMessageDialog(this,
                                          RES.getString("Please_select_node_or_group_on_left_topo_tree"));
            return;
        }

        boolean success = saveSuccess(condition);
        if (success) {
            fQueryTreePanel.refresh();
            // After the message is dismissed, the dialog closes by clicking Cancel
            // programmatically, which reuses its dispose handler.
            JOptionPane.showMessageDialog(this, RES.getString("Message_Save_Query_Success"));
            //close dialog
            fCancelButton.doClick();
        } else {
            JOptionPane.showMessageDialog(this, RES.getString("Message_Save_Query_Fail"));
        }
    }

    private void preview() {

        fQueryTreePanel.query(createCondition());
    }

    private boolean saveSuccess(ProfileAssignSearchCondition condition) {

        boolean success = false;
        // SaveAs inserts a new record just like Add, so the original query stays unchanged; only
        // Modify carries over fQuery's id, because createCondition never sets one.
        if (fStatus == Status.Add || fStatus == Status.SaveAs) {
            success = DBUtil.addQuery(condition);
        } else if (fStatus == Status.Modify) {
            condition.setId(fQuery.getId());
            success = DBUtil.modifyQuery(condition);
        }
        return success;
    }

    private ProfileAssignSearchCondition createCondition() {

        ProfileAssignSearchCondition cond = new ProfileAssignSearchCondition();

        if ("SelectedAll".equals(fSymbol)) {
            cond.setFullPath("");
        } else  {
            cond.setFullPath(fSymbol);
        }

        cond.setQueryName(fQueryName.getText());
		cond.setUserName(Main.USER_NAME);

        // The combo text itself, such as "BBS4000", becomes the NE type.
        if (boxNeType.getSelectedIndex() != 0) {
            cond.setNeType((boxNeType.getSelectedItem().toString()));
        }

        if (boxOnuType.getSelectedIndex() != 0) {       //"ALL" is not selected
            if (boxOnuType.getSelectedIndex() == 1) {       // all supported
                cond.setRealOnuType("Support");
            } else {
                // The model name is converted to its hardware-type code and stored as a string;
                // setQuery turns it back into a model name with convertHwType.
                cond.setRealOnuType(String.valueOf(ActionValidUtil.getHwType(boxOnuType.getSelectedItem().toString())));
            }
        }


        if (!"".equals(txtOnuMac.getText())) {
            cond.setMac(txtOnuMac.getText());
        }
        if (!"".equals(txtOnuLOID.getText())) {
            cond.setLoid(txtOnuLOID.getText());
        }
		if (!"".equals(txtOnuLabel.getText())) {
            cond.setOnuLabel(txtOnuLabel.getText());
        }
        if (!"".equals(txtProfileName.getText())) {
            cond.setProfilename(txtProfileName.getText());
        }
        // For example, choosing Part_Success (index 1) stores result code 3 and Success (index 2)
        // stores 1, while All (index 0) leaves the result unset.
        if (boxAssignResult.getSelectedIndex() == 1) {
            cond.setAssignResult(3);
        } else if (boxAssignResult.getSelectedIndex() == 2) {
            cond.setAssignResult(1);
        } else if (boxAssignResult.getSelectedIndex() == 3) {
            cond.setAssignResult(0);
        }
        if (!"0.0.0.0".equals(txtIpFrom.getIPString())) {
            cond.setFromIp(txtIpFrom.getIPString());
        }
        if (!"0.0.0.0".equals(txtIpTo.getIPString())) {
            cond.setToIp(txtIpTo.getIPString());
        }
		if (!"".equals(txtLogicalPort.getText())) {
            cond.setLogicalPort(txtLogicalPort.getText());
        }
        // The text is parsed as the start of that day in the local time zone and stored as epoch
        // milliseconds; text that fails to parse only prints a stack trace and leaves the bound
        // unset.
        if (!txtDateFrom.getEditor().getItem().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            String d = txtDateFrom.getEditor().getItem().toString();
            try {
                java.util.Date dd = sdf.parse(d);
                cond.setFromDate(dd.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!txtDateTo.getEditor().getItem().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            String d = txtDateTo.getEditor().getItem().toString();
            try {
                java.util.Date dd = sdf.parse(d);
                cond.setToDate(dd.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return cond;
    }

    /**
     * The name is checked only for saving. Date order is checked only when both bounds are filled,
     * and equal dates pass. A single bound is accepted here even if it later fails to parse in
     * createCondition.
     */
    private boolean validFrom(boolean isSave) {

        if (isSave && isNull(fQueryName.getText())) {
            JOptionPane.showMessageDialog(this, RES.getString("Msg_QueryName_is_null"));
            return false;
        }

        if (!txtDateFrom.getEditor().getItem().equals("")
                && !txtDateTo.getEditor().getItem().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            String datefrom = txtDateFrom.getEditor().getItem().toString();
            String dateto = txtDateTo.getEditor().getItem().toString();
            try {
                java.util.Date ddfrom = sdf.parse(datefrom);
                java.util.Date ddto = sdf.parse(dateto);
                if (ddfrom.getTime() <= ddto.getTime()) {
                    return true;
                } else {
                    JOptionPane.showMessageDialog(this, RES.getString("FromDate_should_before_ToDate"));
                    return false;
                }
            } catch (ParseException e) {
                JOptionPane.showMessageDialog(this, RES.getString("Date_format_error"));
                return false;
            }
        }
        return true;
    }

    /**
     * Whitespace-only text also counts as empty.
     */
    private boolean isNull(String text) {
        return null == text || ("").equals(text.trim());
    }

    /**
     * Fills the widgets from a stored query. The name is copied only in Modify mode, so SaveAs
     * starts with the old filters but a blank name. A non-empty full path requires selectTopoPanel
     * to already exist.
     */
    public void setQuery(ProfileAssignSearchCondition query) {

        fQuery = query;
        if (fStatus == Status.Modify) {
            fQueryName.setText(query.getQueryName());
        }
        if ((null != query.getFullPath() && !"".equals(query.getFullPath()))) {
            fSymbol = query.getFullPath();

            // Checking the stored symbols in the tree keeps the chooser and the displayed group
            // text consistent with fSymbol.
            CheckBoxTopoTree tree = selectTopoPanel.getTopoTree();
            tree.setSelectedSymbols(fSymbol);
            fTopo.setText(tree.getSelectedTreeNodeText());
        } else {
            fSymbol = "SelectedAll";
            fTopo.setText(selectedAllNe);
        }

        String neType = query.getNeType();
        if (neType == null) {
            boxNeType.setSelectedIndex(0);
        } else {
            boxNeType.setSelectedItem(neType);
        }

        // This mirrors createCondition: "Support" selects index 1, a supported hardware code
        // selects its model name, and anything else falls back to no filter.
        if ("Support".equals(query.getRealOnuType())) {
            boxOnuType.setSelectedIndex(1);
        } else if (SupportedNeType.isSupportedOnu(query.getRealOnuType())) {
            boxOnuType.setSelectedItem(ActionValidUtil.convertHwType(query.getRealOnuType()));
        } else{
            boxOnuType.setSelectedIndex(0);
        }

        txtLogicalPort.setText(query.getLogicalPort());
        txtOnuLabel.setText(query.getOnuLabel());
        txtOnuMac.setText(query.getMac());
        txtOnuLOID.setText(query.getLoid());
        txtIpFrom.setValue(query.getFromIp());
        txtIpTo.setValue(query.getToIp());

        // Unset dates are stored as non-positive values and are shown as blank, so re-saving
        // without edits keeps them unset.
        txtDateFrom.getEditor().setItem(formatDate(query.getFromDate()));
        txtDateTo.getEditor().setItem(formatDate(query.getToDate()));

        txtProfileName.setText(query.getProfilename());
        boxAssignResult.setSelectedIndex(getResultIndex(query.getAssignResult()));
    }

    /**
     * Values of zero or below mean no date and give an empty string; other values are formatted as
     * local yyyy-MM-dd.
     */
    private String formatDate(long fromDate) {

        if (fromDate <= 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new java.util.Date(fromDate));
    }

    /**
     * The inverse of createCondition's mapping: code 3 gives index 1, code 1 gives index 2, and
     * every other code, including 0, gives index 0 (All).
     */
    private int getResultIndex(int assignResult) {

        int selectIndex = 0;
        switch (assignResult) {
            case 0:
                selectIndex = 0;
                break;
            case 1:
                selectIndex = 2;
                break;
            case 3:
                selectIndex = 1;
                break;
            default:
                selectIndex = 0;
        }
        return selectIndex;
    }

    /**
     * The content of the modal NE-group chooser. It is created once, and its tree is initialized
     * from fSymbol at construction time.
     */
    private class SelectTopoPanel extends JPanel {

        private JButton okButton = new JButton(RES.getString("OK"));
        private JButton cancelButton = new JButton(RES.getString("Cancel"));

        private CheckBoxTopoTree topoTree;

        /**
         * 弹出选择Toponode窗口的JPanel
         */
        private SelectTopoPanel() {

            topoTree = new CheckBoxTopoTree();
            init();
            topoTree.setSelectedSymbols(fSymbol);
        }

        private void init() {
            setLayout(new BorderLayout());
            add(new JScrollPane(topoTree), BorderLayout.CENTER);
            add(createButtons(), BorderLayout.SOUTH);
            setPreferredSize(new Dimension(300, 300));
        }

        private Component createButtons() {

            JPanel panel = new JPanel();

            okButton.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent e) {

                    // Writes the checked symbols and their display text back into the outer form,
                    // then closes the dialog through Cancel's handler.
                    fSymbol = topoTree.getSelectedSymbols();
                    //for dialog display
                    fTopo.setText(topoTree.getSelectedTreeNodeText());
                    cancelButton.doClick();
                }
            });

            cancelButton.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent e) {
                    // Disposing only closes the host dialog; the panel and its tree stay alive and
                    // are re-added the next time the chooser opens.
                    JDialog d = GuiUtil.getParentDialog(SelectTopoPanel.this);
                    d.dispose();
                }
            });

            panel.add(okButton);
            panel.add(cancelButton);

            return panel;
        }

        /**
         * setQuery uses this to check the stored symbols and to read the matching display text.
         */
        public CheckBoxTopoTree getTopoTree() {
            return topoTree;
        }
    }
}
