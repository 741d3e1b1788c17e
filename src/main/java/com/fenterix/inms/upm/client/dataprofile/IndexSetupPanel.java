/*
 * Builds the index table for a profile made of several data sources, and hands the same sources to
 * the item page. getIndices matches indices by plain name. An index of the first source is kept
 * only if findIndex finds a same-named index in every source. It then becomes a DataProfileIndex
 * holding one IndexWrapper per source, in source order. fillTable turns that list into rows: the
 * profile index's display name, then one cell per source. The constructor calls fillTable, so an
 * overriding getIndices runs before the subclass's own constructor.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.dataprofile.DataProfileIndex;
import com.fenterix.inms.upm.common.dataprofile.IndexWrapper;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Wizard page for several data sources: the profile's indices are the indices every chosen source
 * has (same name), in the order of the first source; the table shows which index of each source
 * stands behind each of them.
 */
public class IndexSetupPanel extends JPanel implements WizardPage
{
    /**
     * Set by setWizard; getDisplayer uses it, so it must be set before the page is shown.
     */
    protected UTBaseWizard wizard;

    /**
     * The chosen sources in order; the first one decides which indices are considered and in what
     * order.
     */
    protected List dataSources;

    /**
     * Columns are set in fillTable, because their number depends on the sources.
     */
    private DefaultTableModel model = new DefaultTableModel()
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };

    public IndexSetupPanel(List dataSources)
    {
        super(new BorderLayout());
        this.dataSources = dataSources;
        add(new JLabel(TextResource.getText("dp_text_index_setup")), BorderLayout.NORTH);
        JTable table = new JTable(model);
        table.setRowHeight(20);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setBorder(BorderFactory.createTitledBorder(TextResource.getText("dp_title_dp_index_list")));
        add(scroll, BorderLayout.CENTER);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        fillTable();
    }

    /**
     * One row per index of the profile, one column per source.
     */
    protected void fillTable()
    {
        List indices = getIndices();
        List columns = new ArrayList();
        columns.add(TextResource.getText("dp_label_index"));
        for (int i = 0; i < dataSources.size(); i++)
        {
            columns.add(((DataSource) dataSources.get(i)).getName());
        }
        // Sets the column count: the index column plus one per source. setRowCount(0) then drops
        // earlier rows, so calling fillTable again does not add to them.
        model.setColumnIdentifiers(columns.toArray());
        model.setRowCount(0);
        for (int i = 0; i < indices.size(); i++)
        {
            DataProfileIndex index = (DataProfileIndex) indices.get(i);
            List row = new ArrayList();
            row.add(index.getnamePair().displayName);
            // Wrappers are in source order, so cell j+1 falls under source j's column; sources S1
            // and S2 both having index "port" give the row [display name, S1's port, S2's port].
            for (int j = 0; j < index.getIndices().size(); j++)
            {
                row.add(((IndexWrapper) index.getIndices().get(j)).getIndex().getnamePair().toString());
            }
            model.addRow(row.toArray());
        }
    }

    /**
     * The indices every source has, as DataProfileIndex objects wrapping each source's index.
     */
    public List getIndices()
    {
        List result = new ArrayList();
        // No sources, no indices.
        if (dataSources == null || dataSources.isEmpty())
        {
            return result;
        }
        IndexItem[] first = ((DataSource) dataSources.get(0)).getIndices();
        // A first source with a null index array yields no indices.
        for (int i = 0; first != null && i < first.length; i++)
        {
            String name = first[i].getnamePair().name;
            List wrappers = new ArrayList();
            for (int j = 0; j < dataSources.size(); j++)
            {
                DataSource source = (DataSource) dataSources.get(j);
                IndexItem same = findIndex(source.getIndices(), name);
                // A single source lacking the name drops the index for all of them: if the first
                // source has a and b and the second has b and c, only b is kept.
                if (same == null)
                {
                    wrappers = null;
                    break;
                }
                IndexWrapper wrapper = new IndexWrapper();
                wrapper.setDataSource(source);
                wrapper.setIndex(same);
                wrappers.add(wrapper);
            }
            if (wrappers != null)
            {
                // Name, display text and MIB type come from the first source's index.
                DataProfileIndex index = new DataProfileIndex(name, first[i].getnamePair().toString(), wrappers);
                index.setMibType(first[i].getMibType());
                result.add(index);
            }
        }
        return result;
    }

    private static IndexItem findIndex(IndexItem[] indices, String name)
    {
        // Exact, case-sensitive match on the name; the first match wins, and later duplicates are
        // ignored.
        for (int i = 0; indices != null && i < indices.length; i++)
        {
            if (indices[i].getnamePair().name.equals(name))
            {
                return indices[i];
            }
        }
        return null;
    }

    public void setWizard(UTBaseWizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardRoadmap getContents()
    {
        WizardRoadmap map = new WizardRoadmap();
        map.setContents(DataProfileWizard.indexSetupMap);
        return map;
    }

    public String getPageTopic()
    {
        return null;
    }

    public JPanel getDisplayer()
    {
        wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_MIDDLE_PAGE);
        return this;
    }

    public WizardPage next() throws SwitchVetoException
    {
        // The item page receives the same source list.
        return new MISelectPanel(dataSources);
    }

    /**
     * Going back is never refused; this page keeps nothing to undo.
     */
    public void back() throws SwitchVetoException
    {
    }

    public boolean buttonClicked(int buttonIndex)
    {
        return true;
    }

    public String getHelpID()
    {
        return null;
    }

    public String getPageKey()
    {
        return "IndexSetupPanel";
    }

    public Object getPageDataModel()
    {
        // A copy, so the model the wizard stores does not change if dataSources is changed later.
        return new ArrayList(dataSources);
    }

    public boolean isPageUpdate(Object oldObject)
    {
        // Equal lists (same sources, same order) mean no update is needed.
        return !dataSources.equals(oldObject);
    }
}
