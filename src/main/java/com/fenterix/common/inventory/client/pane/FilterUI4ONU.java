/*
 * Builds a filter form for ONUs with two combo boxes, type and admin status, and copies the
 * selections into a FilterCriteria4ONU. The NE and port forms take their label text from
 * TextResourceAPI, but this form looks it up in the ONU object configuration through getTitle.
 * createComponents must run before layoutComponents and getObject, because both read the controls
 * it creates.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4ONU;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class FilterUI4ONU extends BaseSimilarView {
    public String getID() {
        return "inv_type_onu";
    }

    /**
     * Nothing is checked here, and objects that are not FilterCriteria4ONU are returned unchanged.
     */
    public java.lang.Object getObject(Object objToFill) {
        if (objToFill instanceof FilterCriteria4ONU) {
            FilterCriteria4ONU c = (FilterCriteria4ONU) objToFill;
            c.setType(cbONUType.getSelectedValue());
            c.setAdminState(cbAdminStatus.getSelectedValue());
        }
        return objToFill;
    }

    protected void createComponents() {
        // The label text comes from the configured field whose property key matches. If no field
        // matches, the label is empty.
        lbONUType = new JLabel(getTitle("type"), SwingConstants.LEFT);
        lbAdminStatus = new JLabel(getTitle("status"), SwingConstants.LEFT);

        InventoryDataSource datasource = InventoryDataSource.getInstance();

        cbONUType = new JComboBoxEx(datasource.getFieldValues(
                "inv_type_onu", "type"), true);
        cbONUType.setPreferredSize(new Dimension(120, 21));
        // The values of the "status" field supply the admin-state choices.
        cbAdminStatus = new JComboBoxEx(datasource.getFieldValues(
                "inv_type_onu", "status"),
                true);
        cbAdminStatus.setPreferredSize(new Dimension(120, 21));
    }

    protected void layoutComponents() {
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(lbONUType, "A");
        lh.addGUIElement(cbONUType, "B");
        lh.addGUIElement(lbAdminStatus, "C");
        lh.addGUIElement(cbAdminStatus, "D");

        String[] stra = { "ABCD" };

        view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
                (byte) 1), BorderLayout.NORTH);
    }

    /**
     * Searches the ONU configuration's field list in order and returns the title of the first
     * FieldConfig whose propkey equals propKey. It returns an empty string for a null key, a
     * missing configuration or no match.
     */
    private String getTitle(String propKey) {
        String retTitle = "";
        if (propKey == null) {
            return "";
        }

        MOConfig moConf = InventoryDataSource.getInstance().getConfig()
                .getMOConfig("inv_type_onu");
        if (moConf != null) {
            for (int i = 0; i < moConf.getVecField().size(); i++) {
                FieldConfig fdConf = (FieldConfig) moConf.getVecField().get(i);
                // Because equals is called on propKey, a field whose propkey is null is skipped
                // rather than throwing.
                if (propKey.equals(fdConf.getPropkey())) {
                    retTitle = fdConf.getTitle();
                    break;
                }
            }
        }
        return retTitle;
    }

    /**
     * These are null until createComponents runs.
     */
    private JLabel lbONUType = null;
    private JLabel lbAdminStatus = null;

    private JComboBoxEx cbONUType = null;
    private JComboBoxEx cbAdminStatus = null;

}
