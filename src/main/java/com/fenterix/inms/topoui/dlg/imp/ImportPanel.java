/*
 * Lays out three labelled rows (target group, domain combo box, file field with a browse button)
 * above a results table. The dialog reads the typed file name, the chosen domain id and the table
 * through the getters. One GridBagConstraints object is reused for every cell, so each row must
 * reset whatever width or weight the previous cell left set.
 */
package com.fenterix.inms.topoui.dlg.imp;

import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The body of the import dialog: the group the nodes go into, the domain the imported NEs join,
 * the XML file to read (typed or chosen) and the table of per-node results.
 */
public class ImportPanel extends JPanel {

    public ImportPanel(List domainList, String groupLabel) {
        super(new BorderLayout());
        JPanel top = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(3, 3, 3, 3);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Column 0 holds the labels. Weight 0 keeps it narrow while column 1 takes the spare
        // width.
        gbc.gridx = 0; gbc.gridy = 0; gbc.weightx = 0;
        top.add(new JLabel(TextResourceAPI.getString("label_importne_group")), gbc);
        // Width 2 spans both the field column and the browse column, so the group label lines up
        // with the file field.
        gbc.gridx = 1; gbc.gridwidth = 2; gbc.weightx = 1;
        top.add(new JLabel(groupLabel), gbc);

        // gridwidth goes back to 1 because the previous cell left it at 2.
        gbc.gridx = 0; gbc.gridy = 1; gbc.gridwidth = 1; gbc.weightx = 0;
        top.add(new JLabel(TextResourceAPI.getString("label_mo_domainbelong")), gbc);
        // The list is copied into a Vector, and a null list gives an empty combo box.
        cmbDomain = new JComboBox(domainList == null ? new Vector() : new Vector(domainList));
        gbc.gridx = 1; gbc.gridwidth = 2; gbc.weightx = 1;
        top.add(cmbDomain, gbc);

        // Here gridwidth 1 puts the file field in column 1 and the browse button in column 2.
        gbc.gridx = 0; gbc.gridy = 2; gbc.gridwidth = 1; gbc.weightx = 0;
        top.add(new JLabel(TextResourceAPI.getString("label_importne_file")), gbc);
        tfFile = new JTextField();
        gbc.gridx = 1; gbc.weightx = 1;
        top.add(tfFile, gbc);
        JButton btBrowse = new JButton(TextResourceAPI.getString("button_browse"));
        btBrowse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens a load dialog filtered to XML files. A cancel returns null and leaves the
                // typed name as it was.
                String name = SwingCommon.getUserChoosedFileName(ImportPanel.this,
                        new String[] { "XML File", ".xml" }, FileDialog.LOAD);
                if (name != null) {
                    tfFile.setText(name);
                }
            }
        });
        gbc.gridx = 2; gbc.weightx = 0;
        top.add(btBrowse, gbc);

        add(top, BorderLayout.NORTH);
        _table = new ImportResultTable();
        add(new JScrollPane(_table), BorderLayout.CENTER);
    }

    public String getFileName() {
        // Trimmed, so a name typed with stray spaces still matches, and an all-blank field reads
        // as empty.
        return tfFile.getText().trim();
    }

    public void requestFileFieldFocus() {
        tfFile.requestFocus();
    }

    public UBaseTable get_table() {
        return _table;
    }

    /** null when the user has no domain to choose. */
    public String getSelectedDomainId() {
        Object obj = cmbDomain.getSelectedItem();
        // Also null when the selected item is not a UserControlledDomain.
        return (obj instanceof UserControlledDomain) ? ((UserControlledDomain) obj).getId() : null;
    }

    /** One row per imported node or group (ImportNeData): number, label, result. */
    private static class ImportResultTable extends UBaseTable {
        public Vector getAllColumnNames() {
            Vector v = new Vector(3);
            v.addElement(TextResourceAPI.getString("column_importne_no"));
            v.addElement(TextResourceAPI.getString("column_importne_label"));
            v.addElement(TextResourceAPI.getString("column_importne_result"));
            return v;
        }

        public Vector getValueByTarget(Object obj) {
            if (!(obj instanceof ImportNeData)) {
                return null;
            }
            ImportNeData data = (ImportNeData) obj;
            Vector v = new Vector(3);
            v.addElement(data.getNo());
            v.addElement(data.getLabel());
            v.addElement(data.getResult());
            return v;
        }

        public int[] getColumnWidthRatio() {
            // Column widths in proportion 1:3:5, so the result column gets five ninths of the
            // table width.
            return new int[] { 1, 3, 5 };
        }
    }

    /**
     * Declared here but assigned in the constructor, before any getter can be called.
     */
    private JComboBox cmbDomain;
    private JTextField tfFile;
    private ImportResultTable _table;
}
