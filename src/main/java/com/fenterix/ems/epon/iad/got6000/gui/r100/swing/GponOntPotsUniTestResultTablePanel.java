/*
 * Shows the POTS UNI test report text from its GponOntPotsUniTestResultTable model, read-only in a
 * scroll pane, and reads the bean from the device each time refresh is called.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntPotsUniTestResultTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The report of the POTS UNI line test of the ONT UNI its model (a GponOntPotsUniTestResultTable)
 * is keyed to; refresh reads it from the device.
 */
public class GponOntPotsUniTestResultTablePanel extends UPanel {
    private JTextArea taReport = new JTextArea();

    public GponOntPotsUniTestResultTablePanel(IApplication app) {
        super(app);
        // The model is built on the application's SNMP proxy; refresh casts getModel() back to
        // this type, so a different model would fail there.
        setModel(new GponOntPotsUniTestResultTable(app.getSnmpProxy()));
        init();
    }

    protected void initGui() {
        taReport.setEditable(false);
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(fStringMap.getString("GponOntPotsUniTestReport")));
        add(new JScrollPane(taReport), BorderLayout.CENTER);
    }

    public void refresh() {
        GponOntPotsUniTestResultTable mbean = (GponOntPotsUniTestResultTable) getModel();
        BeanService.refreshBean(fApplication, mbean);
        String report = mbean.getGponOntPotsUniTestReport();
        // A null report clears the text.
        taReport.setText(report == null ? "" : report);
    }
}
