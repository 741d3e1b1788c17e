package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The advanced charts of a template: the charts saved for it on the server, which can be
 * removed.
 */
public class ChartMainDialog extends JDialog
{
    private final ReportTemplate template;

    private final DefaultListModel charts = new DefaultListModel();

    public ChartMainDialog(Frame owner, ReportTemplate template)
    {
        // The template must not be null; its name is read for the title.
        super(owner, TemplateTextConstant.ADVANCED_CHART + " - " + template.getName(), true);
        this.template = template;
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(new JList(charts)), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton delete = new JButton(TextResource.getText("btn_del"));
        delete.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Removes the charts by the template id; the list is emptied only when the call
                // reports success, so a failure keeps it as it was.
                if (TemplateClientUtils.deleteChart(ChartMainDialog.this.template.getId()))
                {
                    charts.clear();
                }
            }
        });
        JButton close = new JButton(TextResource.getText("btn_cls"));
        close.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        buttons.add(delete);
        buttons.add(close);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        load();
        setSize(500, 400);
    }

    private void load()
    {
        // Cleared first, so a call shows only what the server returns now.
        charts.clear();
        Map saved = TemplateClientUtils.loadChart(template.getId());
        if (saved == null)
        {
            // No saved charts leaves the list empty.
            return;
        }
        for (Iterator it = new ArrayList(saved.values()).iterator(); it.hasNext();)
        {
            // Only the map's values are listed, in the order the map gives them.
            charts.addElement(it.next());
        }
    }
}
