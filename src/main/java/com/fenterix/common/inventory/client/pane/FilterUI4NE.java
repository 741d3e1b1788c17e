/*
 * Builds a filter form for network elements and copies what the user enters into a
 * FilterCriteria4NE. createComponents creates the labels, text fields and combo boxes and loads
 * their choices from InventoryDataSource. It ends by calling refresh, so the software-version list
 * matches the selected NE type, and the type combo's listener calls refresh again on each change.
 * layoutComponents arranges the controls after that. getObject checks the IP range first and only
 * then writes the fields, so a rejected range leaves the criteria object unchanged.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.client.SimilarViewException;
import com.fenterix.common.inventory.model.FilterCriteria4NE;
import com.fenterix.common.topo.discovery.util.IPAddressParseUtil;
import com.fenterix.common.topo.discovery.util.InvalidIPAddressException;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FilterUI4NE extends BaseSimilarView {
	/**
	 * The same string is used as the object-type key in the getFieldValues calls below.
	 */
	public String getID() {
		return "inv_type_ne";
	}

	/**
	 * Returns objToFill itself, and anything that is not a FilterCriteria4NE passes through
	 * unchecked. When the IP range has only one bound, a malformed bound or a reversed order, it
	 * moves focus to the field at fault and throws SimilarViewException.
	 */
	public java.lang.Object getObject(Object objToFill)
			throws SimilarViewException {
		if (objToFill instanceof FilterCriteria4NE) {
            String strFromIP = tfFromIP.getText();
            String strToIP = tfToIP.getText();
            // Both bounds are given, so each must be a valid IP address and the range must not run
            // backwards.
            if(!SwingCommon.isStringNull(strFromIP) && !SwingCommon.isStringNull(strToIP)){
                // The from bound is checked before the to bound, so when both are malformed only
                // the from field gets focus and its message.
                if (SwingCommon.getValidIPAddress(strFromIP) == null) {
                    tfFromIP.requestFocus();
                    throw new SimilarViewException(
                            TextResourceAPI
                                    .getString("inv_message_filter_ne_fromip_invalid"));
                }else if (SwingCommon.getValidIPAddress(strToIP) == null) {
                    tfToIP.requestFocus();
                    throw new SimilarViewException(
                            TextResourceAPI
                                    .getString("inv_message_filter_ne_toip_invalid"));
                }else{
                    try {
                        long from = IPAddressParseUtil.ip2long(strFromIP);
                        long to = IPAddressParseUtil.ip2long(strToIP);
                        // A zero difference means equal bounds, and it passes. If ip2long yields
                        // 10 for the from bound and 3 for the to bound, subValue is -7 and the
                        // range is rejected.
                        long subValue = (to - from);
                        if (subValue < 0) {
                            throw new SimilarViewException(
                                    TextResourceAPI.getString("inv_message_filter_ne_ip_order_invalid"));
                        }
                    } catch (InvalidIPAddressException e) {
                        // This exception is only printed, so execution continues and the criteria
                        // are filled as if the order check had passed.
                        e.printStackTrace();
                    } 
                }
            }else{
                // At least one bound is empty here. A lone from bound or a lone to bound is
                // rejected with a message naming the missing one. When both are empty nothing is
                // checked.
                if(!SwingCommon.isStringNull(strFromIP)){
                    tfToIP.requestFocus();
                    throw new SimilarViewException(
                            TextResourceAPI.getString("inv_message_filter_ne_toip_need_input"));
                }else if(!SwingCommon.isStringNull(strToIP)){
                    tfFromIP.requestFocus();
                    throw new SimilarViewException(
                            TextResourceAPI.getString("inv_message_filter_ne_fromip_need_input"));
                }
            }

			// Reached only after the checks above have passed or been skipped, so the setters
			// never see a half-filled or reversed range.
			FilterCriteria4NE c = (FilterCriteria4NE) objToFill;
			c.setNEType(cbNEType.getSelectedValue());
            c.setLabel(SwingCommon.getString(tfNELabel));
			c.setFromIP(SwingCommon.getString(tfFromIP));
			c.setToIP(SwingCommon.getString(tfToIP));
            // Reads from the combo that refresh last filled for the NE type selected at that time.
            c.setSoftwareVer(cbSoftwareVersion.getSelectedValue());
			c.setStatus(cbStatus.getSelectedValue());
        }
        return objToFill;
    }

    /**
     * Order matters here: cbNEType and cbSoftwareVersion must both exist before refresh runs,
     * which is why the listener and the first refresh come last.
     */
    protected void createComponents() {
        lbNEType = new JLabel(TextResourceAPI.getString("inv_label_ne_type"), SwingConstants.LEFT);
        lbNELabel = new JLabel(TextResourceAPI.getString("inv_label_ne_label"), SwingConstants.LEFT);
        lbFromIP = new JLabel(TextResourceAPI.getString("inv_label_ne_fromip"), SwingConstants.LEFT);
        lbToIP = new JLabel(TextResourceAPI.getString("inv_label_ne_toip"), SwingConstants.LEFT);
        lbSoftwareVersion = new JLabel(TextResourceAPI.getString("inv_label_ne_softwareversion"), SwingConstants.LEFT);
        lbStatus = new JLabel(TextResourceAPI.getString("inv_label_ne_status"), SwingConstants.LEFT);
        
        InventoryDataSource datasource = InventoryDataSource.getInstance();

        // sort the NE types by display value, keeping each id with its value
        TextIDValuePair fieldValues = datasource.getFieldValues(
                "inv_type_ne", "type");
        // valueBak and idBak keep the unsorted order. Index j in one still matches index j in the
        // other after allValues is sorted in place.
        String[] allValues = fieldValues.getAllValues();
        String[] valueBak = new String[allValues.length];
        for (int i = 0; i < allValues.length; i++) {
            valueBak[i] = allValues[i];
        }
        String[] allIds = fieldValues.getAllIDs();
        String[] idBak = new String[allIds.length];
        for (int i = 0; i < allIds.length; i++) {
            idBak[i] = allIds[i];
        }
        // Sorts by natural String order, which is case-sensitive.
        Arrays.sort(allValues);
        List l = Arrays.asList(valueBak);
        // For each sorted value, indexOf finds its original index and copies the id from that
        // index. For example, values {Switch, Access} with ids {1, 2} sort to {Access, Switch},
        // and the ids become {2, 1}. If display values repeat, every copy gets the id of the first
        // occurrence.
        for (int i = 0; i < valueBak.length; i++) {
            int j = l.indexOf(allValues[i]);
            allIds[i] = idBak[j];
        }
        // The combo is built from this rebuilt pair, not from fieldValues, so the types appear in
        // sorted order.
        TextIDValuePair valuePair = new TextIDValuePair(allIds, allValues);
        cbNEType = new JComboBoxEx(valuePair, true);
        cbNEType.setPreferredSize(new Dimension(120, 21));
        tfNELabel = new JTextField();
        tfNELabel.setPreferredSize(new Dimension(120, 21));
        tfFromIP = new JTextField();
        tfFromIP.setPreferredSize(new Dimension(120, 21));
        tfToIP = new JTextField();
        tfToIP.setPreferredSize(new Dimension(120, 21));
        // Starts empty, and refresh fills it for the selected NE type.
        cbSoftwareVersion = new JComboBoxEx();
        cbSoftwareVersion.setPreferredSize(new Dimension(120, 21));
        cbStatus = new JComboBoxEx(
                datasource.getFieldValues("inv_type_ne",
                        "operationState"), true);
        cbStatus.setPreferredSize(new Dimension(120, 21));

        // Keeps the software-version choices in step with the NE type whenever the selection
        // changes.
        cbNEType.addControlledActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        // The first fill, so the version list matches the type selected when the form opens.
        refresh();
    }

    /**
     * Each control is registered under a letter key, and the strings below group those keys as
     * label and field pairs, four keys per string.
     */
    protected void layoutComponents() {
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbNEType, "A");
        lh.addGUIElement(cbNEType, "B");
        lh.addGUIElement(lbNELabel, "C");
        lh.addGUIElement(tfNELabel, "D");
        lh.addGUIElement(lbFromIP, "E");
        lh.addGUIElement(tfFromIP, "F");
        lh.addGUIElement(lbToIP, "G");
        lh.addGUIElement(tfToIP, "H");
        lh.addGUIElement(lbSoftwareVersion, "I");
        lh.addGUIElement(cbSoftwareVersion, "J");
        lh.addGUIElement(lbStatus, "M");
        lh.addGUIElement(cbStatus, "N");

        // K and L are never registered, so the status label and combo use M and N.
        String[] stra = { "ABCD", "EFGH", "IJMN" };

        // Stores the result in the inherited view field, with the control grid placed at
        // BorderLayout.NORTH.
        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

    /*
     * @return the NE type and the version field name, joined by "|"
     */
    private String getFieldKey(String strNEType, boolean isSoftware) {
        // For example, type NE1 with isSoftware false gives "NE1|hwVersion".
        return strNEType + "|" + (isSoftware ? "swVersion"
                : "hwVersion");
    }

    /**
     * Replaces the software-version choices with the ones the data source returns for the selected
     * NE type. Hardware versions are not loaded here.
     */
    private void refresh() {
        InventoryDataSource datasource = InventoryDataSource.getInstance();
        String strCurrentNEType = cbNEType.getSelectedValue();
        cbSoftwareVersion.setValues(datasource.getNEVersion(strCurrentNEType,
                "swVersion"), true);
    }

    /**
     * These controls stay null until createComponents runs, and getObject, refresh and
     * layoutComponents all read them.
     */
    private JLabel lbNEType = null;
    private JLabel lbNELabel = null;
    private JLabel lbFromIP = null;
    private JLabel lbToIP = null;
    private JLabel lbSoftwareVersion = null;
    private JLabel lbStatus =null;
    
    private JComboBoxEx cbNEType = null;
    private JTextField tfNELabel = null;
    private JTextField tfFromIP = null;
    private JTextField tfToIP = null;
    private JComboBoxEx cbSoftwareVersion = null;
    private JComboBoxEx cbStatus = null;

}
