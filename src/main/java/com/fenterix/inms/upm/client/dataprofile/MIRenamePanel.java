/*
 * A wizard page that lets the user rename the measurement items picked on the previous page, then
 * assembles the data profile. The constructor sorts the rows by display name and lays them out in
 * a three-column editable table. Each row is a Vector holding the item, its original measurement
 * item and its data source, and the table reads and writes rows through the CommonTablePanelIntf
 * callbacks here. When the wizard moves on, next() checks the new names for clashes and then calls
 * getDataProfile(). That call reads the data source and index pages through the wizard, so
 * setWizard must be called first.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.common.gui.CommonTablePanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonTablePanelIntf;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.dataprofile.DataProfileMeasureItem;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MIRenamePanel
    extends JPanel
    implements CommonTablePanelIntf,
               WizardPage
{


    private static final long serialVersionUID = -8750425248023121932L;
    /**
     * Holds the row Vectors built by the selection page; only column 0 has an editor.
     */
    CommonTablePanel itemPanel;
    String [] titles = {TextResource.getText("dp_column_MI_name"), 
         TextResource.getText("dp_column_MI_originalName"),
         TextResource.getText("dp_column_original_datasource")};

    UTBaseWizard wizard ;
    /**
     * The list is sorted in place before it is shown, so the caller's list also ends up reordered.
     */
    public MIRenamePanel(List items)
    {
        super();
        init(sort(items));
    }

    /**
     * Orders rows by the displayName of element 0 of each row Vector. Collections.sort changes the
     * given list, and the same list is returned. For example, rows named "b" and "a" come back as
     * "a", "b".
     */
    public List sort(List items)
    {
        Collections.sort(items, new Comparator()
        {
            public int compare(Object arg0, Object arg1)
            {
                Vector dpmi1 = (Vector) arg0;
                Vector dpmi2 = (Vector) arg1;
                // String.compareTo can return any size of int; the branches below reduce it to -1,
                // 0 or 1.
                int result = ( (DataProfileMeasureItem) dpmi1.get(0)).getNamePair().displayName.
                    compareTo( ( (DataProfileMeasureItem) dpmi2.get(0)).getNamePair().displayName);
                if (result < 0)
                {
                    return -1;
                }
                else if (result > 0)
                {
                    return 1;

                }
                return 0;

            }
        });

        return items;
    }
    public void init(List items)
    {
        itemPanel = new CommonTablePanel(titles , this ,false , false);
        itemPanel.setEditable(true);
        // Makes each row as tall as a default combo box so that the text field editor fits.
        itemPanel.getTable().setRowHeight((int)new JComboBox().getPreferredSize().getHeight());
        itemPanel.setBorder(BorderFactory.createTitledBorder(TextResource.getText("dp_title_rename_item")));

        itemPanel.insertRows(items);
        // Only the new-name column is editable; the original-name and data-source columns are
        // display only.
        itemPanel.setTextFieldColumn(0,new JTextField());
        JPanel uPanel = new JPanel();
        uPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        uPanel.add(new JLabel(TextResource.getText("dp_text_rename_item")));
        this.setLayout(new BorderLayout());
        this.add(uPanel, BorderLayout.NORTH);
        this.add(itemPanel , BorderLayout.CENTER);
        this.setBorder(BorderFactory.createEmptyBorder(5 , 5 , 5 ,5));
    }
    /**
     * Each table row object is already the Vector from the selection page, so no conversion is
     * done.
     */
    public Vector objectToVector(Object o)
    {
        return (Vector)o;
    }

    public Object buildObject(String stringValue, Object oldValue)
    {
        return null;
    }

    /**
     * Stores the edited text as showDisplayName only. displayName is copied from it later, in
     * checkMeasurementItems. Any other kind of object is replaced by the raw string.
     */
    public Object modifyObject(Object o, String newValue)
    {
        if (o instanceof MeasurementItem)
        {
            MeasurementItem item = (MeasurementItem)o;
            item.getNamePair().showDisplayName = newValue ;
            return item;
        }
        return newValue;
    }

    public Object getAddObject()
    {
        return null;
    }

    public List getAddObjects()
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

    public List reload()
    {
        return null;
    }

    /**
     * A row's object is its first element, the renameable measure item.
     */
    public Object vectorToObject(Vector v)
    {
        return v.get(0);
    }

    public String getStringValue(Object o)
    {
        if (o instanceof DataSource)
        {
            return ((DataSource)o).getName();
        }
        if (o instanceof MeasurementItem)
        {
            return ( (MeasurementItem) o).getNamePair().toString();
        }
        return o.toString();

    }

    public void viewObject(Object o)
    {

    }

    /**
     * Builds the profile from this page and from other wizard pages looked up by key. That lookup
     * needs the wizard to be a DataProfileWizard holding pages "DataSourceSelectPanel" and
     * "IndexSetupPanel". Granularity, measurement-type set, NE type, OMC type and version all come
     * from the first selected data source only.
     */
    public DataProfile getDataProfile()
    {
        DataProfile dataProfile = new DataProfile();
        DataSourceSelectPanel dssp = (DataSourceSelectPanel) ((DataProfileWizard)wizard).getWizardPage("DataSourceSelectPanel");
        DataSource dataSource = (DataSource)dssp.getDataSources().get(0);
        dataProfile.setGranularity(dataSource.getGranularity());
        dataProfile.setMTSetName(dataSource.getMeasurementType().getMTS().getNamePair().name);
        dataProfile.setMTDisPlayName(dataSource.getMeasurementType().getMTS().getNamePair().toString());
        dataProfile.setNETypeName(dataSource.getMeasurementType().getMTS().getNeType().getNamePair().name);
        dataProfile.setNETypeDisPlayName(dataSource.getMeasurementType().getMTS().getNeType().getNamePair().toString());
        dataProfile.setOMCTypeName(dataSource.getMeasurementType().getOMCType());
        // The OMC type has no separate display form here, so the same value is used for both name
        // and display name.
        dataProfile.setOMCTypeDisPlayName(dataSource.getMeasurementType().getOMCType());

        dataProfile.setMTName(dssp.getMTName());
        dataProfile.setMTDisPlayName(dssp.getMTName());
        dataProfile.setVersion(dataSource.getMeasurementType().getMTS().getVersion());
        dataProfile.setName(dssp.getDataProfileName());

        dataProfile.setDataSources(dssp.getDataSources());
        dataProfile.setRepeatTime(dssp.getRepeatTime());
        IndexSetupPanel isp = (IndexSetupPanel) ( (DataProfileWizard) wizard).getWizardPage(
        "IndexSetupPanel");
        dataProfile.setIndices(isp.getIndices());

        // Reading the items also commits any cell edit still in progress.
        dataProfile.setMeasurementItems(getMeasuremnetItems());
        return dataProfile;
    }

    public List getMeasuremnetItems()
    {
        // Ends any edit still open in the name column, so text the user has typed but not
        // confirmed reaches the item before the rows are read.
        itemPanel.getColumn(0).getCellEditor().stopCellEditing();
        List items = itemPanel.getAllObjects();

        return items;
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
        return TextResource.getText("dp_title_rename_item");
    }

    public JPanel getDisplayer()
    {
        wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
        wizard.setButtonEnabled(WizardConstants.BUT_MIDDLE_PAGE);
        return this;
    }

    // Rejects duplicated new display names; otherwise applies each new name as the display name.
    public boolean checkMeasurementItems()
    {
        // Compares every pair of items, so the cost is quadratic. Items with no new name are
        // skipped. The copy into displayName happens during the scan, so items checked before a
        // clash is found are already renamed. Example: with new names A, B, A, item 0 is renamed
        // on j=0 and j=1, then j=2 matches. The dialog then shows the already-copied name "A" and
        // the method returns false.
        List MIs = getMeasuremnetItems();
        for (int i = 0 ; i < MIs.size() ;i++)
        {
            DataProfileMeasureItem mi = (DataProfileMeasureItem)MIs.get(i);
            for (int j = 0 ; j < MIs.size() ;j++)
            {
                DataProfileMeasureItem compareMI = (DataProfileMeasureItem)MIs.get(j);
                if(mi.getNamePair().showDisplayName != null )
                {
                    if(mi.getNamePair().showDisplayName.equals(compareMI.getNamePair().showDisplayName) && i!=j)
                    {
                        DialogTool.showInfoDialog(wizard.getDialog(),TextResource.getText("dp_select_checkMeasurementItem_duplicatedDisplayname_error")+":"+mi.getNamePair().displayName );
                        return false ;
                    }
                    else
                    {
                       mi.getNamePair().displayName =  mi.getNamePair().showDisplayName;
                    }

                }

            }
        }

        return true;

    }

    /**
     * Throwing SwitchVetoException keeps the wizard on this page. Otherwise a new check page is
     * built from the assembled profile every time the user goes forward.
     */
    public WizardPage next() throws SwitchVetoException
    {
        if (!checkMeasurementItems())
        {
            throw new SwitchVetoException();
        }
        DataProfileCheckPanel panel = new DataProfileCheckPanel(getDataProfile());


        return panel ;
    }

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
        return "MIRenamePanel";
    }

    public Object getPageDataModel()
    {
        return null;
    }

    /**
     * Always reports the page as changed, so callers relying on this treat it as needing a
     * rebuild.
     */
    public boolean isPageUpdate(Object oldObject)
    {
        return true;
    }
}
