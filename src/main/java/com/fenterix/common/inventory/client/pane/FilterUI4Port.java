/*
 * Builds a port filter form with four combo boxes: port type, application type, bandwidth and
 * media type. Each box is filled from the inventory data source's values for the port object type.
 * getObject copies the four selections into a FilterCriteria4Port without any checks.
 * createComponents must run before layoutComponents, which registers the label and combo pairs and
 * builds the view.
 */
package com.fenterix.common.inventory.client.pane;

import com.fenterix.common.inventory.client.BaseSimilarView;
import com.fenterix.common.inventory.client.InventoryDataSource;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class FilterUI4Port extends BaseSimilarView {
	public String getID() {
		return "inv_type_port";
	}

	/**
	 * Any other object type is returned unchanged.
	 */
	public java.lang.Object getObject(Object objToFill) {
		if (objToFill instanceof FilterCriteria4Port) {
			FilterCriteria4Port c = (FilterCriteria4Port) objToFill;
			c.setPortType(cbPortType.getSelectedValue());
			c.setApplicationType(cbApplicationType.getSelectedValue());
			c.setBandwidth(cbBandwidth.getSelectedValue());
			c.setMediaType(cbMediaType.getSelectedValue());
		}
		return objToFill;
	}

	protected void createComponents() {
		lbPortType = new JLabel(TextResourceAPI
				.getString("inv_label_port_PortType"), SwingConstants.LEFT);
		lbApplicationType = new JLabel(TextResourceAPI
				.getString("inv_label_port_ApplicationType"),
				SwingConstants.LEFT);
		lbBandwidth = new JLabel(TextResourceAPI
				.getString("inv_label_port_Bandwidth"), SwingConstants.LEFT);
		lbMediaType = new JLabel(TextResourceAPI
				.getString("inv_label_port_MediaType"), SwingConstants.LEFT);

		InventoryDataSource datasource = InventoryDataSource.getInstance();

		// Each combo takes its choices from getFieldValues, using the port object-type key and one
		// field name.
		cbPortType = new JComboBoxEx(datasource.getFieldValues(
				"inv_type_port", "type"), true);
		cbPortType.setPreferredSize(new Dimension(120, 21));
		cbApplicationType = new JComboBoxEx(datasource.getFieldValues(
				"inv_type_port", "apptype"),
				true);
		cbApplicationType.setPreferredSize(new Dimension(120, 21));
		cbBandwidth = new JComboBoxEx(datasource.getFieldValues(
				"inv_type_port", "bandwidth"),
				true);
		cbBandwidth.setPreferredSize(new Dimension(120, 21));
		cbMediaType = new JComboBoxEx(datasource.getFieldValues(
				"inv_type_port", "mediatype"),
				true);
		cbMediaType.setPreferredSize(new Dimension(120, 21));
	}

	protected void layoutComponents() {
		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(lbPortType, "A");
		lh.addGUIElement(cbPortType, "B");
		lh.addGUIElement(lbApplicationType, "C");
		lh.addGUIElement(cbApplicationType, "D");
		lh.addGUIElement(lbBandwidth, "E");
		lh.addGUIElement(cbBandwidth, "F");
		lh.addGUIElement(lbMediaType, "G");
		lh.addGUIElement(cbMediaType, "H");

		// Two groups of four keys: port type and application type first, then bandwidth and media
		// type.
		String[] stra = { "ABCD", "EFGH" };

		view = SwingCommon.createBorderLayoutContainer(lh.layout(stra,
				(byte) 1), BorderLayout.NORTH);
	}

	/**
	 * These controls are null until createComponents runs, and layoutComponents and getObject read
	 * them.
	 */
	private JLabel lbPortType = null;
	private JLabel lbApplicationType = null;
	private JLabel lbBandwidth = null;
	private JLabel lbMediaType = null;

	private JComboBoxEx cbPortType = null;
	private JComboBoxEx cbApplicationType = null;
	private JComboBoxEx cbBandwidth = null;
	private JComboBoxEx cbMediaType = null;
}
