/*
 * Collects the choices of a manual upgrade of NEs of one type: a version from an editable combo
 * box, the image location and the image file list. The fields sit in three label-and-field rows.
 * checkCommit rejects an empty file list. getProperties copies the NE type and the trimmed field
 * values into a new Properties. commit does nothing, so the values are only read through
 * getProperties.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ICommitView;
import com.fenterix.nfms.client.view.save.ManualOperationView;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * The choices of a manual upgrade of NEs of one type: the version, the image location on the server
 * and the image files (relative to it, separated by ";") to transfer.
 */
public class ManualUpgradeView extends JPanel implements ICommitView {


    /**
     * Fixed at construction and copied into every Properties that getProperties returns.
     */
    private final String neType;

    private final JComboBox cbVersion;

    private final JTextField tfLocation;

    private final JTextField tfFiles = new JTextField(32);

    public ManualUpgradeView(ManualOperationView parentView, String neType, String[] versions,
            String imageLocation) {
        this.neType = neType;
        cbVersion = new JComboBox(versions);
        // Editable, so a version not in the given list can be typed in.
        cbVersion.setEditable(true);
        // Starts with the location passed in, and the user can change it.
        tfLocation = new JTextField(imageLocation, 32);
        setBorder(new EtchedBorder());
        // Three rows of two columns, one label and field pair per row, in the order added below.
        setLayout(new GridLayout(3, 2, 6, 6));
        add(new JLabel(UIRes.getString("upgrade.version") + ":"));
        add(cbVersion);
        add(new JLabel(UIRes.getString("image.location") + ":"));
        add(tfLocation);
        add(new JLabel(UIRes.getString("image.files") + ":"));
        add(tfFiles);
    }

    public String checkCommit() {
        // Only the file list is checked. An empty version or location still passes.
        if (tfFiles.getText().trim().length() == 0)
            return UIRes.getString("no.image.selected");
        return null;
    }

    public void commit() {
    }

    public Properties getProperties() {
        Properties props = new Properties();
        props.setProperty("ne_type", neType);
        Object version = cbVersion.getSelectedItem();
        // With no selected or typed item, the version is stored as an empty string rather than
        // left unset.
        props.setProperty("upgrade_version", version == null ? "" : version.toString());
        props.setProperty("image_location", tfLocation.getText().trim());
        // Stored as typed apart from trimming, with names separated by ";" and not checked against
        // the server.
        props.setProperty("image_files", tfFiles.getText().trim());
        return props;
    }

    public Component getView() {
        return this;
    }
}
