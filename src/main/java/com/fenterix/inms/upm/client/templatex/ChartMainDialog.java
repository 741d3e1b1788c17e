/*
 * Lists the charts stored on the server for one template and lets the user add, modify or remove
 * them in a modal dialog. load fills two parallel lists from the server: the chart names shown in
 * the JList and the ChartEntity objects at the same positions, so a selected row index picks the
 * matching entity. edit builds an editor for the name, domain axis, divide index and range axes
 * inside an option dialog. It then saves the template's full chart list with the new or replaced
 * entity and reloads both lists from the server. chart turns the editor's current field values
 * into a ChartEntity, used for both saving and preview.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagSet;
import com.fenterix.inms.upm.common.templatex.ChartEntity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The advanced charts of a template: the charts saved for it on the server, which can be added,
 * modified (RangeAxisSettingPanel, previewed through PreviewSettingDialog) and removed.
 */
public class ChartMainDialog extends JDialog
{
    private final ReportTemplate template;

    /** The names of the charts, as listed. */
    private final DefaultListModel charts = new DefaultListModel();

    /** The charts (ChartEntity) saved for the template, in the order listed. */
    private final List saved = new ArrayList();

    public ChartMainDialog(Frame owner, ReportTemplate template)
    {
        // The third constructor argument makes the dialog modal, so it blocks the owner frame
        // while it is shown.
        super(owner, TemplateTextConstant.ADVANCED_CHART + " - " + template.getName(), true);
        this.template = template;
        getContentPane().setLayout(new BorderLayout());
        final JList list = new JList(charts);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton add = new JButton(TextResource.getText("btn_add"));
        add.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Index -1 marks a new chart, which edit appends to the list instead of replacing
                // an entry.
                edit(new ChartEntity(), -1);
            }
        });
        JButton modify = new JButton(TextResource.getText("btn_modify"));
        modify.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // getSelectedIndex gives -1 when no row is selected; the message is shown instead
                // of opening the editor.
                if (list.getSelectedIndex() < 0)
                {
                    JOptionPane.showMessageDialog(ChartMainDialog.this, TemplateTextConstant.CHART_SELECT_CHART);
                    return;
                }
                // The row index also serves as the position in saved, because load adds names and
                // entities in the same order.
                edit((ChartEntity) saved.get(list.getSelectedIndex()), list.getSelectedIndex());
            }
        });
        JButton delete = new JButton(TextResource.getText("btn_del"));
        delete.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The call gets only the template id, so it acts on the template's charts as a
                // whole. The shown names are cleared only when it returns true.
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
        buttons.add(add);
        buttons.add(modify);
        buttons.add(delete);
        buttons.add(close);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The list is filled before the dialog is shown, so it opens with the charts already on
        // the server.
        load();
        setSize(500, 400);
    }

    private void load()
    {
        // Both lists are emptied first, so a reload replaces their contents rather than appending.
        // A null map from the server leaves them empty.
        charts.clear();
        saved.clear();
        Map loaded = TemplateClientUtils.loadChart(template.getId());
        if (loaded == null)
        {
            return;
        }
        // List order follows the map's iteration order. The names are added in that same order, so
        // index i in both lists refers to the same chart.
        saved.addAll(loaded.values());
        for (Iterator it = saved.iterator(); it.hasNext();)
        {
            charts.addElement(((ChartEntity) it.next()).getName());
        }
    }

    /**
     * Defines the chart (a new one at index -1) over the template's indices and measurement
     * items: its name, domain axis, divide index and range axis sets, with a preview; Save stores
     * the template's charts with it.
     */
    private void edit(ChartEntity chart, int index)
    {
        // The axis choices come from the template's selected parameters, which TagSet turns into
        // tags. Chart indices come first, then measurement items; both are offered as the domain
        // axis, but only indices can serve as the divide index.
        TagSet tags = new TagSet(TemplateClientUtil.getTagListByReportParam(TemplateClientUtil.getSelectedTemplateParam(template.getId())));
        final List mis = TemplateClientUtils.getMeasurementItems(tags);
        List indices = TemplateClientUtils.getChartIndices(TemplateClientUtils.getIndices(tags));
        List axes = new ArrayList(indices);
        axes.addAll(mis);
        final JTextField name = new JTextField(chart.getName());
        final JComboBox domain = new JComboBox(axes.toArray());
        final JComboBox divide = new JComboBox(indices.toArray());
        // The empty entry at index 0 means no divide index. chart maps it back to null because it
        // is not a NamePair.
        divide.insertItemAt("", 0);
        divide.setSelectedItem(chart.getDivideIndex() == null ? "" : (Object) chart.getDivideIndex());
        if (chart.getDomainAxis() != null)
        {
            // A non-editable combo box ignores an item that is not in its list, so a stored axis
            // missing from the choices leaves the first item selected, as with a new chart.
            domain.setSelectedItem(chart.getDomainAxis());
        }
        final RangeAxisSettingPanel ranges = new RangeAxisSettingPanel((NamePair) domain.getSelectedItem(),
                new ArrayList(mis), chart.getRangeAxisEntities());
        ranges.initData();
        domain.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Changing the domain axis rebuilds the range axis panel for the new axis.
                ranges.setDomainAxis((NamePair) domain.getSelectedItem());
                ranges.updateRangeAxisSettingPanel();
            }
        });
        JButton preview = new JButton(TemplateTextConstant.CHART_BUTTON_PREVIEW);
        preview.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The preview runs only once the range axis settings pass check. The current name
                // is passed separately, because chart does not set one.
                if (ranges.check())
                {
                    // owned by the editor, which blocks this dialog while it is shown
                    SwingUtils.showDialog(new PreviewSettingDialog((JDialog) SwingUtilities.getWindowAncestor(
                            (Component) e.getSource()), new PreviewSettingPanel(name.getText(), chart(domain, divide, ranges), mis)));
                }
            }
        });
        JPanel axis = new JPanel(new GridLayout(0, 2));
        axis.add(new JLabel(TemplateTextConstant.CHART_NAME));
        axis.add(name);
        axis.add(new JLabel(TemplateTextConstant.CHART_DOMAIN_AXIS));
        axis.add(domain);
        axis.add(new JLabel(TemplateTextConstant.CHART_DIVIDE_INDEX));
        axis.add(divide);
        axis.add(preview);
        JPanel editor = new JPanel(new BorderLayout());
        editor.add(axis, BorderLayout.NORTH);
        editor.add(ranges, BorderLayout.CENTER);
        editor.setPreferredSize(new Dimension(700, 450));
        Object[] options = {TemplateTextConstant.CHART_BUTTON_SAVE, TemplateTextConstant.CHART_BUTTON_CLOSE};
        // The editor panel is the same object in every round, so after a warning it comes back
        // with the user's input still in it. Only option 0, Save, keeps the loop going; Close or
        // closing the window ends it without saving.
        while (JOptionPane.showOptionDialog(this, editor, TemplateTextConstant.CHART_SET_CHART, JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, options, options[0]) == 0)
        {
            int same = charts.indexOf(name.getText());
            // A name is rejected when it is blank after trimming, or when another row already uses
            // exactly that text. same equal to index lets a modified chart keep its own name. For
            // example, editing row 2 named Load gives same 2, which passes; a new chart named Load
            // gives same 2 against index -1 and is refused.
            if (name.getText().trim().length() == 0 || (same >= 0 && same != index))
            {
                JOptionPane.showMessageDialog(this, same < 0 ? TemplateTextConstant.CHART_EMPTY_NAME_WARN
                        : TemplateTextConstant.CHART_DUPLICATED_NAME_WARN);
            }
            else if (ranges.check())
            {
                ChartEntity edited = chart(domain, divide, ranges);
                edited.setName(name.getText());
                // The whole list is sent: saved with the edited chart appended when it is new, or
                // placed at its index in place of the old one.
                List all = new ArrayList(saved);
                if (index < 0)
                {
                    all.add(edited);
                }
                else
                {
                    all.set(index, edited);
                }
                TemplateClientUtils.saveChart(template.getId(), all);
                // The loop is left only after a successful save; every rejected round shows the
                // editor again.
                break;
            }
        }
        // Reloading after both save and cancel makes the list show what the server holds.
        load();
    }

    /** The chart the editor's fields define. */
    private static ChartEntity chart(JComboBox domain, JComboBox divide, RangeAxisSettingPanel ranges)
    {
        // Each call builds a new entity, so a preview does not change any chart held in saved.
        ChartEntity chart = new ChartEntity();
        chart.setDomainAxis((NamePair) domain.getSelectedItem());
        chart.setDivideIndex(divide.getSelectedItem() instanceof NamePair ? (NamePair) divide.getSelectedItem() : null);
        chart.setRangeAxisEntities(ranges.getRangeAxisEntities());
        return chart;
    }
}
