package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.util.TableHeaderRender;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Table of the thresholds of a TCA job group. Its model is replaced whenever the notification type
 * or the clear value setting changes; setHeaderRenderer then dresses the new columns.
 */
public class TCAThresholdTable extends JTable
{
    public TCAThresholdTable(TCAThresholdTableModelBase model)
    {
        super(model);
        setRowHeight(20);
        getTableHeader().setReorderingAllowed(false);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // super(model) has already created the columns, so the renderer and editor can be
        // installed here.
        setHeaderRenderer();
    }

    /**
     * Installs the header renderer and, when the model has a severity column, a combo box editor
     * offering the four severities.
     */
    public void setHeaderRenderer()
    {
        // Call this again after every setModel: columns created from the new model carry no cell
        // editor.
        getTableHeader().setDefaultRenderer(new TableHeaderRender(this));
        for (int i = 0; i < getColumnModel().getColumnCount(); i++)
        {
            TableColumn column = getColumnModel().getColumn(i);
            // Columns are matched by header text, so any other header keeps the default editor.
            if (TCAClientResource.SEVERIITY.equals(column.getHeaderValue()))
            {
                // These strings must be ones parseSeverity recognises; any other text would read
                // back as SEVERITY_CLEAR.
                JComboBox severities = new JComboBox(new String[] {TCAClientResource.CRITICAL,
                        TCAClientResource.MAJOR, TCAClientResource.MINOR, TCAClientResource.WARNING});
                column.setCellEditor(new DefaultCellEditor(severities));
            }
        }
    }
}
