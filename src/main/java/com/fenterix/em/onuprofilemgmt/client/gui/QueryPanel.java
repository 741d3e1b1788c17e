/*
 * Builds the search form for ONU profile assignments and runs paged queries from it. Clicking
 * Query runs validateCondition on the date range first. clickQuery then turns the widgets into a
 * ProfileAssignSearchCondition through createCondition, asks the remote profile operation for the
 * matching count, and passes the condition to the owning panel's OnuTable through doQuery for page
 * one. The last built condition is kept in cond, so doQuery does nothing until a query has been
 * built, and later calls reuse it with another page. The MAC and LOID radio buttons each enable
 * only their own text field.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.onu.OnuTable;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class QueryPanel extends JPanel {
    private static final long serialVersionUID = 2558931999230903368L;
    /**
     * Owning panel that supplies the page bar, table and selection state that each query updates.
     */
    protected QueryAssignPanel fAssignPanel;
    // create an object stores query conditions
    ProfileAssignSearchCondition cond;
    // components define
    private JLabel lNeType = new JLabel(RES.getString("NE_Type"));
    /**
     * Index 0 of each combo box is the localized "All" entry, which createCondition treats as no
     * filter; any other entry is sent as its shown text.
     */
    private String[] strNeTypes = { RES.getString("All"), "BBS4000", "BBS1000+" };
    private JComboBox boxNeType = new JComboBox(strNeTypes);

    private JLabel lOnuType = new JLabel(RES.getString("Onu_Type"));
    /**
     * ONU type choices are not sent as shown: createCondition turns the selected text into a
     * hardware type number through ActionValidUtil.getHwType.
     */
    private String[] strOnuTypes = { RES.getString("All"), "ONU2016i-e", "ONU204i-h" };
    private JComboBox boxOnuType = new JComboBox(strOnuTypes);
    private JRadioButton rOnuMac = new JRadioButton(RES.getString("MAC"));
    private JRadioButton rOnuLOID = new JRadioButton(RES.getString("LOID"));
    private JTextField txtOnuMac = new StringTextField(9);
    private JTextField txtOnuLOID = new StringTextField(9);

    private JLabel lOnuLable = new JLabel(RES.getString("Onu_Label"));
    private JTextField txtOnuLabel = new StringTextField(9);

    private JLabel lProfileName = new JLabel(RES.getString("Profile_Name"));
    private JTextField txtProfileName = new StringTextField(9);

    private JLabel lAssignResult = new JLabel(RES.getString("Assign_Result"));
    /**
     * createCondition maps each index here to an assign result code, so reordering this array
     * changes which code is sent.
     */
    private String[] strAssignResult = { RES.getString("All"), RES.getString("Part_Success"), RES.getString("Success"),
            RES.getString("None_Assigned") };
    private JComboBox boxAssignResult = new JComboBox(strAssignResult);

    private JLabel lIpFrom = new JLabel(RES.getString("OLT_IP_From"));
    private IPAddressField txtIpFrom = new IPAddressField();
    private JLabel lIpTo = new JLabel(RES.getString("To"));
    private IPAddressField txtIpTo = new IPAddressField();

    private JLabel lLogicalPort = new JLabel(RES.getString("Logical_Port"));
    private JTextField txtLogicalPort = new StringTextField(9);

    private JLabel lDateFrom = new JLabel(RES.getString("OLT_Date_From"));
    private CalendarComboBox txtDateFrom = new CalendarComboBox(true, true);
    private JLabel lDateTo = new JLabel(RES.getString("To"));
    private CalendarComboBox txtDateTo = new CalendarComboBox(true, true);

    /**
     * Page size used for the first page of a query; it starts at 1 and is replaced by the page
     * bar's size on every query.
     */
    private int fixPageSize = 1;

    private JButton btnQuery = new JButton(RES.getString("Query"));
    private JButton btnSaveQuery = new JButton(RES.getString("Save_Query"));

    // take a note of how many Ne Services match the query condition
    private int neCount;

    public QueryPanel(QueryAssignPanel panel) {
        fAssignPanel = panel;
        initGui();

    }

    /**
     * Returns the count from the last successful query, or 0 before any query.
     */
    public int getNeCount() {
        return neCount;
    }

    public void initGui() {
        NTLayout layout = new NTLayout(2, 2, NTLayout.FILL, NTLayout.CENTER, 15, 15);
        NTLayout layoutMain = new NTLayout(3, 9, NTLayout.FILL, NTLayout.BOTTOM, 15, 15);
        layout.setMargins(5, 10, 5, 5);
        setLayout(layout);
        // lineMain receives 27 components in three runs of nine, each run ending with an HSpacer,
        // so adding or removing a widget shifts every later cell.
        JPanel lineMain = new JPanel(layoutMain);
        JPanel line2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        txtLogicalPort.setToolTipText(RES.getString("logicalport_format_help"));
        lLogicalPort.setToolTipText(RES.getString("logicalport_format_help"));
        txtDateFrom.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        // Removing all items leaves the editor text empty until a date is picked, and
        // validateCondition and createCondition read empty text as no date bound.
        txtDateFrom.removeAllItems();
        txtDateTo.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        txtDateTo.removeAllItems();
        // The group keeps MAC and LOID mutually exclusive, so createCondition sends at most one of
        // them.
        ButtonGroup bg = new ButtonGroup();
        bg.add(rOnuLOID);
        bg.add(rOnuMac);
        lineMain.add(lNeType);
        lineMain.add(boxNeType);
        lineMain.add(lIpFrom);
        lineMain.add(txtIpFrom);
        lineMain.add(lIpTo);
        lineMain.add(txtIpTo);
        lineMain.add(lLogicalPort);
        lineMain.add(txtLogicalPort);
        lineMain.add(new HSpacer());

        /*************** line 2 **************/
        lineMain.add(lOnuType);
        lineMain.add(boxOnuType);
        lineMain.add(lDateFrom);
        lineMain.add(txtDateFrom);
        lineMain.add(lDateTo);
        lineMain.add(txtDateTo);
        lineMain.add(rOnuMac);
        lineMain.add(txtOnuMac);
        lineMain.add(new HSpacer());
        /*************** line 3 **************/
        lineMain.add(lOnuLable);
        lineMain.add(txtOnuLabel);
        lineMain.add(lProfileName);
        lineMain.add(txtProfileName);
        lineMain.add(lAssignResult);
        lineMain.add(boxAssignResult);
        lineMain.add(rOnuLOID);
        lineMain.add(txtOnuLOID);
        lineMain.add(new HSpacer());
        /*************** line 4 **************/
        line2.add(btnQuery);
        // The spacer after the button is 15 plus the LOID field's width minus the button's width,
        // which ties the button's position in the right-aligned row to the field column.
        line2.add(new HSpacer(
                15 + (int) txtOnuLOID.getPreferredSize().getWidth() - (int) btnQuery.getPreferredSize().getWidth()));
        add(lineMain);
        add(new HSpacer());
        add(line2);
        add(new HSpacer());
        // set the default query condition
        rOnuMac.setSelected(true);
        txtOnuMac.setEnabled(true);
        txtOnuLOID.setEnabled(false);
        btnQuery.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // An invalid date range stops here, before any remote call is made.
                if (validateCondition())
                    clickQuery();
            }
        });

        rOnuMac.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enables the MAC field and disables the LOID field, so the field in use always
                // follows the selected button.
                if (rOnuMac.isSelected()) {
                    txtOnuMac.setEnabled(true);
                    txtOnuLOID.setEnabled(false);
                } else {
                    txtOnuMac.setEnabled(false);
                }
            }
        });
        rOnuLOID.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Mirror of the MAC listener: enables the LOID field and disables the MAC field.
                if (rOnuLOID.isSelected()) {
                    txtOnuLOID.setEnabled(true);
                    txtOnuMac.setEnabled(false);
                } else {
                    txtOnuLOID.setEnabled(false);
                }
            }
        });
    }

    public boolean validateCondition() {
        // If either date is blank the range is not checked at all, so a single bound always
        // passes.
        if (txtDateFrom.getEditor().getItem().equals("") || txtDateTo.getEditor().getItem().equals("")) {
            return true;
        } else {
            // Both dates are parsed as yyyy-MM-dd in the default time zone, giving local midnight,
            // and are compared as milliseconds: equal days pass, and a from day later than the to
            // day shows a message and returns false.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            String datefrom = txtDateFrom.getSelectedItem().toString();
            String dateto = txtDateTo.getSelectedItem().toString();
            try {
                Date ddfrom = sdf.parse(datefrom);
                Date ddto = sdf.parse(dateto);
                if (ddfrom.getTime() > ddto.getTime()) {
                    JOptionPane.showMessageDialog(this, RES.getString("FromDate_should_before_ToDate"));
                    return false;
                }
            } catch (ParseException e) {
                JOptionPane.showMessageDialog(this, RES.getString("Date_format_error"));
                return false;
            }

            return true;
        }
    }

    public void clickQuery() {
        try {
            // build the query condition object.
            createCondition();
            // If the new condition reports "NoSelected" as its full path, the user is told to pick
            // a node or group in the topology tree and nothing is queried.
            if ("NoSelected".equals(cond.getFullPath())) {
                JOptionPane.showMessageDialog(fAssignPanel,
                        RES.getString("Please_select_node_or_group_on_left_topo_tree"));
                return;
            }
            // Remote count call; a RemoteException skips every later step, so the page bar, the
            // table and the selection keep their previous state.
            neCount = ProfileUtils.getProfileOp().getCount(cond);
            // update the PageBar category message
            fAssignPanel.getPagebar().setNeCount(neCount);
            // The page size is read after the count is set, and it is used both to load page one
            // and in the page bar's count text.
            fixPageSize = fAssignPanel.getPagebar().getPageSize();
            doQuery(1, fixPageSize);

            fAssignPanel.getPagebar().setCountInfo(neCount, 1, fixPageSize);
            fAssignPanel.getPagebar().currentPage = 1;

            // Clears any selection left over from the previous result set.
            fAssignPanel.setSelectedAll(false);
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Ceiling division of count by cpp, e.g. count 25, cpp 10 gives 2 remainder 5, so 3 pages;
     * count 20 gives exactly 2. A cpp of 0 throws ArithmeticException.
     */
    public int getPageCount(int count, int cpp) {
        int re = count / cpp;
        if (count % cpp == 0) {
            return re;
        }
        return re + 1;
    }

    /**
     * Each call replaces cond with a fresh object, so a filter that is cleared in the form is also
     * dropped from the next query.
     */
    public ProfileAssignSearchCondition createCondition() {
        cond = new ProfileAssignSearchCondition();
        if (0 != boxNeType.getSelectedIndex()) {
            cond.setNeType(boxNeType.getSelectedItem().toString());
        }

        if (0 != boxOnuType.getSelectedIndex()) {
            cond.setRealOnuType(
                    Integer.toString(ActionValidUtil.getHwType(boxOnuType.getSelectedItem().toString())));
        }

        // Only the field of the selected radio button is used, and only when it is non-empty; text
        // left in the other field is ignored.
        if (rOnuMac.isSelected() && !"".equals(txtOnuMac.getText())) {
            cond.setMac(txtOnuMac.getText());
        } else if (rOnuLOID.isSelected() && !"".equals(txtOnuLOID.getText())) {
            cond.setLoid(txtOnuLOID.getText());
        }

        if (!"".equals(txtOnuLabel.getText()))
            cond.setOnuLabel(txtOnuLabel.getText());

        if (!"".equals(txtProfileName.getText()))
            cond.setProfilename(txtProfileName.getText());

        // Index 1 sends code 3, index 2 sends 1 and index 3 sends 0; index 0 sets no assign
        // result.
        if (1 == boxAssignResult.getSelectedIndex())
            cond.setAssignResult(3);
        else if (2 == boxAssignResult.getSelectedIndex())
            cond.setAssignResult(1);
        else if (3 == boxAssignResult.getSelectedIndex())
            cond.setAssignResult(0);

        if (!"0.0.0.0".equals(txtIpFrom.getIPString()))
            cond.setFromIp(txtIpFrom.getIPString());
        if (!"0.0.0.0".equals(txtIpTo.getIPString()))
            cond.setToIp(txtIpTo.getIPString());
        if (!"".equals(txtLogicalPort.getText()))
            cond.setLogicalPort(txtLogicalPort.getText());
        // Same local-midnight parsing as validateCondition, so both bounds are the start of the
        // chosen day. A parse failure only prints the stack trace and leaves that bound unset.
        if (!txtDateFrom.getEditor().getItem().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setTimeZone(TimeZone.getDefault());
            String d = txtDateFrom.getSelectedItem().toString();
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
            String d = txtDateTo.getSelectedItem().toString();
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
     * Pushes the stored condition, page number and rows per page into the owning panel's table,
     * then refreshes it; it does nothing before the first condition is built.
     */
    public void doQuery(int page, int cpp) {
        if (cond == null) {
            return;
        }
        OnuTable table = fAssignPanel.getTable();
        table.setCondition(cond);
        table.setPage(page);
        table.setCountPerPage(cpp);
        table.refresh();
    }
}
