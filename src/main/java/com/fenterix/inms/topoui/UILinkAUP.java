/*
 * Runs a link dialog in one of two modes, chosen by the constructor. In create mode it proposes a
 * label built from the two NE labels, along with the default type. ok() then checks the label, and
 * createLink asks the map API to add the link, logs it and reads the new link back from the links
 * at the A end. In modify mode the type is read-only and only the label can change, so ok() sends
 * a relabelled copy of the link to the server. linkResult is set only when ok() succeeds.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.momodel.LinkMO;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The platform's link dialog: creates a link between two NEs of the physical view (label and
 * type), or shows a link and lets its label be changed. getLink() gives the created or changed
 * link, or null when the dialog was cancelled or the server refused.
 */
public class UILinkAUP extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    /**
     * Used both as the proposed type and when the type field is left blank.
     */
    private static final String DEFAULT_LINK_TYPE = "Link";
    /** The map operation log's "Add Link" (general.properties). */
    private static final int Log4AddLink = 5;

    /**
     * neA and neZ are set only in create mode and link only in modify mode; initValue and ok()
     * pick which ones to read by the mode.
     */
    private UMapLeaf neA = null;
    private UMapLeaf neZ = null;
    private UMapLink link = null;
    private UMapLink linkResult = null;

    private JTextField tfLabel = null;
    private JTextField tfType = null;
    private JLabel lbAEnd = null;
    private JLabel lbZEnd = null;

    /** Creating a link between the two NEs. */
    public UILinkAUP(UMapLeaf _neA, UMapLeaf _neZ) {
        setMode(MODE_CREATE);
        neA = _neA;
        neZ = _neZ;
        initialize();
    }

    /** The properties of a link; its label may be changed. */
    public UILinkAUP(UMapLink _link) {
        setMode(MODE_MODIFY);
        link = _link;
        initialize();
    }

    /**
     * Null until ok() succeeds; after a create it can still be null when no read-back link
     * matched.
     */
    public UMapLink getLink() {
        return linkResult;
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString(getMode() == MODE_CREATE ? "title_create_link" : "title_link_properties");
    }

    protected void createComponents() {
        tfLabel = new JTextField(20);
        tfType = new JTextField(20);
        lbAEnd = new JLabel();
        lbZEnd = new JLabel();
    }

    protected void layoutUI() {
        JPanel fields = new JPanel(new GridBagLayout());
        addRow(fields, 0, TextResourceAPI.getString("label_link_label"), tfLabel);
        addRow(fields, 1, TextResourceAPI.getString("label_link_type"), tfType);
        addRow(fields, 2, TextResourceAPI.getString("label_link_aend"), lbAEnd);
        addRow(fields, 3, TextResourceAPI.getString("label_link_zend"), lbZEnd);
        setLayout(new BorderLayout());
        add(fields, BorderLayout.CENTER);
    }

    /**
     * Puts the caption, with a colon appended, in the first column of the row and the field in the
     * second; only the field stretches to take the spare width.
     */
    private static void addRow(JPanel panel, int row, String label, Component field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(4, 8, 4, 8);
        c.anchor = GridBagConstraints.WEST;
        panel.add(new JLabel(label + ":"), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        panel.add(field, c);
    }

    protected void initUIStatus() {
        // The type can be entered only while creating; an existing link's type is only shown.
        tfType.setEditable(getMode() == MODE_CREATE);
    }

    protected void initValue() {
        if (getMode() == MODE_CREATE) {
            // NEs labelled R1 and R2 give the proposed label R1-R2.
            tfLabel.setText(neA.getLabel() + "-" + neZ.getLabel());
            tfType.setText(DEFAULT_LINK_TYPE);
            lbAEnd.setText(neA.getLabel());
            lbZEnd.setText(neZ.getLabel());
        } else {
            tfLabel.setText(link.getLabel());
            // Shown as the NE type table's display label, or as the raw type when the table does
            // not know it.
            tfType.setText(UTopoUIContext.getInstance().getMOTypeLabel(link.getObjType()));
            lbAEnd.setText(getEndLabel(link.getSrcNodeName()));
            lbZEnd.setText(getEndLabel(link.getDestNodeName()));
        }
    }

    /**
     * Falls back to the id itself when the physical view has no symbol for it.
     */
    private static String getEndLabel(String symbolId) {
        UMapSymbol ne = TViewsManager.getInstance().getMapSymbolBySymbolIdInPhysicalView(symbolId);
        return ne == null ? symbolId : ne.getLabel();
    }

    protected boolean ok() {
        // Trimmed, so a label made only of spaces counts as empty and is refused.
        String label = tfLabel.getText().trim();
        if (label.length() == 0) {
            SwingCommon.showErrorMessage(getParentDialog(), TextResourceAPI.getString("MapEdit_Label_IsNull"));
            return false;
        }
        if (getMode() == MODE_CREATE) {
            return createLink(label, tfType.getText().trim().length() == 0 ? DEFAULT_LINK_TYPE : tfType.getText().trim());
        }
        UMapLink changed;
        try {
            // The server gets a copy, so the link on show stays unchanged if the server refuses;
            // when cloning is not supported, the link itself takes the new label.
            changed = (UMapLink) link.clone();
        } catch (CloneNotSupportedException ex) {
            changed = link;
        }
        changed.setLabel(label);
        // A null answer means the server accepted the change; any other answer is shown as the
        // error and ok() returns false.
        String message = TServerAgent.getInstance().modifySymbol(changed);
        if (message != null) {
            SwingCommon.showErrorMessage(getParentDialog(), message);
            return false;
        }
        linkResult = changed;
        return true;
    }

    /**
     * The server makes the link object and its symbol in the physical view; the new symbol is read
     * back (the link of that label between the two NEs).
     */
    private boolean createLink(String label, String type) {
        try {
            LinkMO mo = new LinkMO();
            mo.setSourceDN(neA.getSymbolId());
            mo.setDestinationDN(neZ.getSymbolId());
            ClientEnv.instance().getMapAPI().addLink(mo, label, type);
            // Written only after addLink returns without an exception, so a refused link is not
            // logged.
            TServerAgent.getInstance().writeLogToServer(label, MessageResourceAPI.getString(Log4AddLink), "", 4, true);
            Vector links = ClientEnv.instance().getMapAPI().getLinksBySrcOrDestSymbolid(neA.getSymbolId());
            for (int i = 0; links != null && i < links.size(); i++) {
                UMapLink one = (UMapLink) links.elementAt(i);
                // The Z end may be stored as either end. The loop does not stop at a match, so
                // when several links match, the last one wins.
                if (label.equals(one.getLabel()) && (neZ.getSymbolId().equals(one.getDestNodeName())
                    || neZ.getSymbolId().equals(one.getSrcNodeName()))) {
                    linkResult = one;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            SwingCommon.showErrorMessage(getParentDialog(), ex.getMessage() != null ? ex.getMessage() : ex.toString());
            return false;
        }
    }
}
