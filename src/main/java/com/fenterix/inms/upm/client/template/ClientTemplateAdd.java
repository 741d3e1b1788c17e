/*
 * Swing panel that holds a JTabbedPane reference set and read by callers; it builds no components
 * itself.
 */
package com.fenterix.inms.upm.client.template;

import javax.swing.JTabbedPane;

public class ClientTemplateAdd extends javax.swing.JPanel
{
    private JTabbedPane tabpan = null;
    public JTabbedPane getTabbedPane()
    {
        return this.tabpan;
    }

    public void setTabbedPane(JTabbedPane tabpan)
    {
        this.tabpan = tabpan;
    }
}
