/*
 * Edits one entry of the SNMP community table through a text field for the community name and a
 * combo box for its access level, backed by a GponSnmpCommunityTable model. The inherited fCommand
 * picks the mode. When it equals "Add", refresh leaves the fields editable and updateModel builds
 * a fresh model on the SNMP proxy. Otherwise refresh copies the model into the widgets and locks
 * the name. Before an existing entry is saved, validateFrom refuses it if its name matches a
 * community the application itself uses. Access values and their labels sit in parallel arrays
 * linked by getIndexFromValue.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSnmpCommunityTable;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GponSnmpCommunityTablePanel extends UPanel
{

    /**
     * Create instance of the panel according to the application IApplication input
     */
    public GponSnmpCommunityTablePanel(IApplication application)
    {
        super(application);
        // Field initializers run once super(application) returns, so the widgets and label strings
        // declared below already exist when init() is called.
        init();
    }

    public void initGui()
    {
        //Organize the panel
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(3, 4, NTLayout.FILL, NTLayout.CENTER, 1, 1);
        layout.setMargins(6, 1, 6, 1);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponSnmpCommunity));
        baseInfoPanel.add(tfUtsGponSnmpCommunity);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponSnmpCommunityAccess));
        tfUtsGponSnmpCommunityAccess.setName(fStringMap.getString("GponSnmpCommunityAccess"));
        baseInfoPanel.add(tfUtsGponSnmpCommunityAccess);
        baseInfoPanel.add(new HSpacer());
        baseInfoPanel.add(new HSpacer());

        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.CENTER, NTLayout.CENTER, 5, 3);
        layout.setMargins(6, 1, 6, 1);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());

        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    {

    }

    public void refresh()
    {
        // In Add mode the name is opened for typing and nothing is read from the model.
        if ("Add".equals(fCommand))
        {
            tfUtsGponSnmpCommunity.setEnabled(true);
            return;
        }
        GponSnmpCommunityTable mbean = (GponSnmpCommunityTable) getModel();
        tfUtsGponSnmpCommunity.setText(mbean.getGponSnmpCommunity());
        // An existing entry keeps its name; only the access level can change.
        tfUtsGponSnmpCommunity.setEnabled(false);

        // Maps the stored access value to a combo position. For example, 1 gives index 1, the
        // readOnly label, and an unlisted value falls back to index 0.
        tfUtsGponSnmpCommunityAccess.setSelectedIndex(getIndexFromValue(utsGponSnmpCommunityAccessVList, mbean.getGponSnmpCommunityAccess()));
    }

    public boolean validateFrom()
    {
        if ("Add".equals(fCommand))
        {
            return true;
        }else
        {
            GponSnmpCommunityTable mbean = (GponSnmpCommunityTable) getModel();
            String readCommunity = fApplication.getSnmpProxy().getReadCommunity();
            String writeCommunity = fApplication.getSnmpProxy().getWriteCommunity();
            // only the part after the first '|' is the community name itself
            readCommunity = readCommunity.substring(readCommunity.indexOf("|") + 1);
            writeCommunity = writeCommunity.substring(writeCommunity.indexOf("|") + 1);
            // If there is no '|', indexOf gives -1 and the whole string is kept; for "x|public"
            // the compared name is "public". A match shows a message and returns false, so this
            // session's own communities cannot be changed here.
            if (mbean.getGponSnmpCommunity().equals(readCommunity) || mbean.getGponSnmpCommunity().equals(writeCommunity))
            {
                String errorMsg = "Can not delete or modify current communities";
                // Without a string map the English text is shown as is.
                errorMsg = fStringMap == null ? errorMsg : fStringMap.getString(errorMsg);
                JOptionPane.showMessageDialog(fApplication.getTopMostFrame(), errorMsg);
                return false;
            }
            return true;
        }
    }

    public void updateModel()
    {
        // A new row object is made only for Add; otherwise the loaded model is edited.
        if ("Add".equals(fCommand))
            setModel(new GponSnmpCommunityTable(fApplication.getSnmpProxy()));
        GponSnmpCommunityTable mbean = (GponSnmpCommunityTable) getModel();

        if ("Add".equals(fCommand))
        {
            // The name is written only when adding, matching its locked field in edit mode.
            mbean.setGponSnmpCommunity(tfUtsGponSnmpCommunity.getText());
        }
        // The selected index picks the stored value: index 0 gives 2 (readWrite) and index 1 gives
        // 1 (readOnly).
        mbean.setGponSnmpCommunityAccess(new Integer(utsGponSnmpCommunityAccessVList[tfUtsGponSnmpCommunityAccess.getSelectedIndex()]));
    }

    /**
     * Parallel to the label array below: combo position i stands for the value at position i here.
     */
    private int[] utsGponSnmpCommunityAccessVList = {2, 1};
    private String[] utsGponSnmpCommunityAccessTList = {fStringMap.getString("readWrite"), fStringMap.getString("readOnly")};
    private JComboBox tfUtsGponSnmpCommunityAccess = new JComboBox(this.utsGponSnmpCommunityAccessTList);
    private int[] utsGponSnmpCommunityRowStatusVList = {1, 2, 5, 4, 3, 6};
    private String[] utsGponSnmpCommunityRowStatusTList =
            {
                    fStringMap.getString("active"), fStringMap.getString("notInService"), fStringMap.getString("createAndWait"),
                    fStringMap.getString("createAndGo"), fStringMap.getString("notReady"), fStringMap.getString("destroy")
            };
    private JComboBox tfUtsGponSnmpCommunityRowStatus = new JComboBox(this.utsGponSnmpCommunityRowStatusTList);
    private final String utsGponSnmpCommunity = fStringMap.getString("GponSnmpCommunity") + " : ";

    private final String utsGponSnmpCommunityAccess = fStringMap.getString("GponSnmpCommunityAccess") + " : ";

    private StringTextField tfUtsGponSnmpCommunity = new StringTextField();
    /**
     * Linear search that returns the first position holding v, or 0 when v is absent, so an
     * unknown value shows the first entry.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[ i ] == v)
            {
                return i;
            }
        }
        return 0;
    }
}
