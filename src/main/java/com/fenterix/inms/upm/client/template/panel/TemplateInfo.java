/*
 * Builds an HTML page once, at construction: the data source name, one two-column table row per
 * tag (name, value) and a comma-separated line of report type labels. The page is shown in a
 * non-editable JEditorPane inside the scroll pane that getPanel returns. Every text taken from the
 * data passes through escape before it goes into the markup. Outside the wizard, the scroll pane
 * also gets a column header holding a button that opens TemplateMODetail on a copy of the tag list
 * and the data source.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Read-only summary of a template: its data source, its conditions (the template's tags, name
 * and value) and its report types, as a table in a scroll pane. The wizard's check page shows the
 * conditions being made, the template view those stored, with a button that shows the measurement
 * objects they cover.
 */
public class TemplateInfo
{
    private final JScrollPane panel;

    public TemplateInfo(List tags, DataSource dataSource, List types)
    {
        this(tags, dataSource, types, false);
    }

    public TemplateInfo(List tags, DataSource dataSource, List types, boolean inWizard)
    {
        StringBuffer html = new StringBuffer("<html><body>");
        if (dataSource != null)
        {
            html.append("<p><b>").append(escape(TextResource.getText("template_datasource"))).append(":</b> ")
                    .append(escape(dataSource.getName())).append("</p>");
        }
        html.append("<table border=1 cellspacing=0 cellpadding=2>");
        // The null test sits in the loop condition, so a null tag list gives an empty table and no
        // exception.
        for (int i = 0; tags != null && i < tags.size(); i++)
        {
            Tag tag = (Tag) tags.get(i);
            html.append("<tr><td>").append(escape(tag.strTagName)).append("</td><td>")
                    .append(escape(tag.strTagValue)).append("</td></tr>");
        }
        html.append("</table>");
        // Without report types, the whole paragraph, label included, is left out.
        if (types != null && !types.isEmpty())
        {
            html.append("<p><b>").append(escape(TextResource.getText("template_report_types"))).append(":</b> ");
            for (int i = 0; i < types.size(); i++)
            {
                ReportType type = (ReportType) types.get(i);
                // Each label is looked up under report_type_ plus the lower-cased type code. The
                // separator goes before every label except the first.
                html.append(i == 0 ? "" : ", ").append(escape(TextResource.getText("report_type_"
                        + Character.toLowerCase(type.type))));
            }
            html.append("</p>");
        }
        html.append("</body></html>");
        JEditorPane text = new JEditorPane("text/html", html.toString());
        text.setEditable(false);
        panel = new JScrollPane(text);
        if (!inWizard)
        {
            // the measurement objects of the stored template, read from its MO tags
            final ArrayList moTags = new ArrayList(tags);
            JButton objects = new UPMButton(TextResource.getText("view_Template_MoTitle"));
            objects.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    new TemplateMODetail(moTags, dataSource).showDialog();
                }
            });
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttons.add(objects);
            panel.setColumnHeaderView(buttons);
        }
    }

    private static String escape(String s)
    {
        if (s == null)
        {
            return "";
        }
        // Ampersands are replaced first, so the entities added for < and > are not escaped a
        // second time. For example, a<b&c becomes a&lt;b&amp;c. A null text yields an empty
        // string.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public JScrollPane getPanel()
    {
        return panel;
    }
}
