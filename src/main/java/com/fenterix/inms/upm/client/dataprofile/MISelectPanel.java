/*
 * A wizard page that shows the measurement items of each chosen data source as a checkable tree
 * and turns the checked ones into rows for the rename page. init builds one node per data source,
 * with that source's measurement items beneath it, and starts with the root selected and every
 * node expanded. getSelectMeasurementItems walks the data source nodes and, for each checked item,
 * builds a record Vector. next() hands that list to a new MIRenamePanel. getCMISources walks the
 * tree the same way but yields SimpleVariable name pairs.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonTreePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonTreePanelIntf;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.dataprofile.DataProfileCMI;
import com.fenterix.inms.upm.common.dataprofile.DataProfileMeasureItem;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class MISelectPanel
    extends JPanel
    implements CommonTreePanelIntf,WizardPage
{

    CommonTreePanel itemPanel;
    DefaultMutableTreeNode cmiParentNode;
    UTBaseWizard wizard;

    public MISelectPanel(List dataSources)
    {
        super();
        init(dataSources);
    }

    public void init(List dataSources)
    {
        // Both selection getters below depend on this two-level layout: root, then data sources,
        // then measurement items.
        itemPanel = new CommonTreePanel("" , this );
        itemPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TextResource.
            getText("dp_title_MIList")),
                                                               BorderFactory.createEmptyBorder(0, 5, 5, 5)));
        itemPanel.getTree().setRootVisible(false);
        DefaultMutableTreeNode parent = itemPanel.getRoot();
        for (int i = 0,
             n = dataSources.size(); i < n; i++)
        {
            DataSource ds = (DataSource) dataSources.get(i);
            DefaultMutableTreeNode node = itemPanel.insertNode(parent, ds);
            MeasurementItem[] items = ds.getMeasureItems();
            for (int j = 0, m = items.length; j < m; j++)
            {
               itemPanel.insertNode(node, items[j]);
            }


        }
        // The root is selected and all nodes are expanded so that the page opens with every item
        // visible.
        itemPanel.setSelected(itemPanel.getRoot(), true);
        itemPanel.expandALLChildNodes(parent);


        this.setLayout( new BorderLayout() );
        this.add(itemPanel, BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel();
        JButton testBtn = new UPMButton("Test");
        testBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                System.out.println(getSelectMeasurementItems());
            }
        });



        JButton createCMIBtn = new UPMButton(TextResource.getText("btn_dp_createCMI"));
        createCMIBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // The dialog is given the main wizard's dialog as owner and starts with an empty
                // list.
                DataProfileCMIDialog dialog = new DataProfileCMIDialog(  DataProfileMainDialog.getInstance().getWizard().getDialog() ,   new ArrayList());
                dialog.setTitle(TextResource.getText("btn_dp_CMI_title"));
                dialog.setSize( 600 , 400 );
                dialog.show();

            }
        });



        JPanel uPanel = new JPanel();
        uPanel.add(new JLabel(TextResource.getText("dp_text_select_item")));

        this.add(buttonPanel, BorderLayout.SOUTH);


        this.setBorder(BorderFactory.createEmptyBorder(5 , 5 ,0 ,5));

    }

    /**
     * Builds one variable per checked item. Both name and display name are prefixed with the data
     * source ID and a dot. For example, source ID 12 and item name "rx" give "12.rx".
     */
    public List getCMISources()
    {
        Vector v = new Vector();

        DefaultMutableTreeNode root =(DefaultMutableTreeNode) itemPanel.getRoot();
        int dataSourceNum = root.getChildCount();
        for (int i = 0 , n = dataSourceNum ;i <n ;i++)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(i);
            List items = itemPanel.getSelectedChildObjects(node);
            for (int j = 0 , m = items.size() ; j < m ;j++)
            {
                MeasurementItem originalItem = (MeasurementItem)items.get(j);
                v.add(
                    new SimpleVariable(((DataSource)node.getUserObject()).getID()+"."+ originalItem.getNamePair().name ,
                                       ((DataSource) node.getUserObject()).getID()+"."+originalItem.getNamePair().toString()));
            }

        }
        return v ;
    }

    /**
     * Each record is ordered [new DataProfileMeasureItem, original MeasurementItem, DataSource],
     * which is the order MIRenamePanel shows as its name, original-name and data-source columns. A
     * new measure item is created on every call, so edits made to an earlier result are not
     * carried into the next.
     */
    public List getSelectMeasurementItems()
    {
        Vector v = new Vector();
        DefaultMutableTreeNode root =(DefaultMutableTreeNode) itemPanel.getRoot();
        int dataSourceNum = root.getChildCount();
        for (int i = 0 , n = dataSourceNum ;i <n ;i++)
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(i);
            List items = itemPanel.getSelectedChildObjects(node);
            for (int j = 0 , m = items.size() ; j < m ;j++)
            {
                Vector record = new Vector();
                MeasurementItem originalItem = (MeasurementItem)items.get(j);

                // Here the ID and item name are joined with no separator, unlike getCMISources.
                // For example, ID 12 and name "rx" give "12rx".
                DataProfileMeasureItem item = new DataProfileMeasureItem(((DataSource)node.getUserObject()).getID()+originalItem.getNamePair().name ,
                                                                              originalItem.getNamePair().toString() ,
                                                                              originalItem.getDataType(),originalItem.getPretreatType(),
                                                                         originalItem.getCalculateType(),((DataSource)node.getUserObject()), originalItem);

                (item ).setDataType(originalItem.getDataType());
                record.add(item);
                record.add(originalItem);
                record.add((DataSource)node.getUserObject());
                v.add(record);
            }

        }
        return v;
    }


    public List getChildObjects(Object parent)
    {
        return null;
    }

    /**
     * Any object of a type not handled here shows as an empty label instead of its toString.
     */
    public String getStringValue(Object o)
    {
        if (o instanceof DataSource)
        {
            return ( (DataSource) o).getName();
        }
        if (o instanceof MeasurementItem)
        {
            return ( (MeasurementItem) o).getNamePair().toString();
        }
        if(o instanceof DataProfileCMI)
        {
            return ((DataProfileCMI)o).getNamePair().toString();
        }
        if(o instanceof String)
        {
            return o.toString();
        }
        return "";
    }
    public Object getAddObject(Object parent)
    {
        return null;
    }

    public List getAddObjects(Object parent)
    {
        return null;
    }

    public boolean removeObject(Object o)
    {
        return false;
    }

    public boolean removeObjects(List l)
    {
        return false;
    }

    public boolean reloadObjects(Object parent)
    {
        return false;
    }

    public String[] getMenus(Object object)
    {
        return new String[0];
    }

    public Object modifyObject(Object o, String s)
    {
        return null;
    }

    public void setWizard(UTBaseWizard wizard)
    {
        this.wizard = wizard;
    }

    public WizardRoadmap getContents()
    {
        return null;
    }

    public String getPageTopic()
    {
        return TextResource.getText("dp_title_select_item");
    }

    public JPanel getDisplayer()
    {
         wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
         wizard.setButtonEnabled(WizardConstants.BUT_MIDDLE_PAGE);
        return this ;
    }


    /**
     * An empty selection shows an error and vetoes the move. Otherwise a new rename page is built
     * from the current selection each time, so renames typed on an earlier visit are not kept.
     */
    public WizardPage next() throws SwitchVetoException
    {

        List l = getSelectMeasurementItems();
        if(l.isEmpty())
        {
            DialogTool.showInfoDialog(wizard.getDialog(),TextResource.getText("dp_select_item_error") );
            throw new SwitchVetoException();
        }


        MIRenamePanel panel = new MIRenamePanel(l);


        return panel ;

    }

    public void back() throws SwitchVetoException
    {
    }

    public boolean buttonClicked(int buttonIndex)
    {
        return true ;
    }

    public String getHelpID()
    {
        return null;
    }

    public String getPageKey()
    {
        return "MISelectPanel";
    }

    /**
     * The selection list acts as the page's snapshot, and isPageUpdate compares a freshly built
     * list against it.
     */
    public Object getPageDataModel()
    {
        return getSelectMeasurementItems();
    }

    public boolean isPageUpdate(Object oldObject)
    {
        // Rebuilds the selection and reports a change when it is not equal to the earlier
        // snapshot, so the result depends on how the record Vectors' elements compare.
        return (!(getSelectMeasurementItems().equals(oldObject))) ;
    }
}
