/*
 * Shows an SNMP table filtered by slot, port and ONU selections from a filter panel placed at the
 * top. On the first refresh the table pane is composed from this pane's name and put in the
 * center. Each refresh or filter action then runs actionPerformed. That method looks up how many
 * index values the panel's table takes in tablePanelID, fills them from the filter, sets a dotted
 * index prefix on the table's bean and reloads the table. A mouse listener on the table disables
 * Modify buttons while several rows are selected.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.gui.SnmpTableButton;
import com.fenterix.em.standard.snmp.gui.SnmpTablePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;

public class OnuTablePane extends UPanel implements ActionListener
{
    /**
     * Created in initGui, with this pane registered as its listener, so each filter action
     * re-indexes and reloads the table.
     */
    private OnuFilterPanel filterPane = null;
    /**
     * Composed on the first refresh from this pane's name and kept afterwards; actionPerformed
     * expects it to exist.
     */
    private SnmpTablePane snmpPanel;
    // number of index columns -> names of the panels using that many
    private Map<Integer, Set<String>> tablePanelID = new HashMap<Integer, Set<String>>();
    
	public OnuTablePane(IApplication app)
	{
		super(app);
		init();
        initTablePanelID();
	}
	
    /**
     * Groups the known panel names by how many index values their table takes. A name missing from
     * every set gets no index array from getIndex.
     */
    private void initTablePanelID() {
        String[] indexCount2Array  = {
                "OltTcoutPmTable_Panel",
                "OltNniEthPortPmTable_Panel",
                "Test15MinCurrentPMData_Panel", 
                "Test15MinHistoryPMData_Panel", 
                "Test24HourCurrentPMData_Panel",
                "Test24HourHistoryPMData_Panel"};
        String[] indexCount3Array  = {
                "OnuCfg",
                "OnuStatus",
                "OnuDynamicStatus",
                "GponFecPmTable_Panel",
                "OnuFecPmTable_Panel"};
        String[] indexCount4Array  = {
                "OnuVirtualPortCfg",
                "OnuEthUniCfg",
                "OnuPotsUniCfg",
                "OnuAniCfgTable_Panel",
                "OnuMcSubsciberStatusTable_Panel",
                "OnuIpIfCfgTable_Panel",
                "OnuTcontPmTable_Panel",
                "OnuGenPortPmTable_Panel",
                "OnuEthPortPmTable_Panel",
                "GponOntSipCallPMHist_Panel",
                "GponOntSipAgentCallPMHist_Panel",
                "GponOntRTPHist_Panel",
                "GponOntCallControlHistDataTable_Panel"};
        String[] indexCount5Array  = {
                "OnuDynamicMultiGroupTable_Panel"};
        String[] indexCount6Array  = {
                "OltMacBridgeFDBTable_Panel",
                "OnuMacBridgeFDBTable_Panel"};
        Set<String> indexCount2 = new HashSet<String>();
        Set<String> indexCount3 = new HashSet<String>();
        Set<String> indexCount4 = new HashSet<String>();
        Set<String> indexCount5 = new HashSet<String>();
        Set<String> indexCount6 = new HashSet<String>();
        CollectionUtils.addAll(indexCount2, indexCount2Array);
        CollectionUtils.addAll(indexCount3, indexCount3Array);
        CollectionUtils.addAll(indexCount4, indexCount4Array);
        CollectionUtils.addAll(indexCount5, indexCount5Array);
        CollectionUtils.addAll(indexCount6, indexCount6Array);
        tablePanelID.put(Integer.valueOf(2), indexCount2);
        tablePanelID.put(Integer.valueOf(3), indexCount3);
        tablePanelID.put(Integer.valueOf(4), indexCount4);
        tablePanelID.put(Integer.valueOf(5), indexCount5);
        tablePanelID.put(Integer.valueOf(6), indexCount6);
    }

    public void initGui() {
        filterPane = new OnuFilterPanel(fApplication);
        filterPane.addActionListener(this);
        setLayout(new BorderLayout());
        add(filterPane, BorderLayout.NORTH);
    }

	protected void initForm()
	{
	}

	public void refresh()
	{
	    filterPane.refresh();
	    if(snmpPanel == null){
	    	IGuiComposer composer = fApplication.getActiveDeviceManager().getGuiComposer();
	    	snmpPanel = (SnmpTablePane)composer.composeSnmpTablePane(getName());
		    // After each mouse release, Modify buttons are disabled while more than one row is
		    // selected and enabled otherwise; other button types are left untouched.
		    snmpPanel.getTable().addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					Vector ButtonList = snmpPanel.getButtonList();
					if (ButtonList == null) {
						return;
					}
					for (int x = 0; x < ButtonList.size(); x++) {
						SnmpTableButton tableButton = (SnmpTableButton) ButtonList
								.get(x);
						String tType = tableButton.getType();
						if (tType.equals("Modify")) {
							if (snmpPanel.getTable().getSelectedRowCount() > 1)
								tableButton.getAction().setEnabled(false);
							else
								tableButton.getAction().setEnabled(true);
						}
					}
				}
			});
			add(snmpPanel, BorderLayout.CENTER);
	    }
	    // The event argument is never read, so passing null just applies the current filter and
	    // reloads the table.
	    actionPerformed(null);
	}

	public void actionPerformed(ActionEvent e) {
	    SnmpMibBean bean = (SnmpMibBean)snmpPanel.getModel();
	        // A null result, for panels not listed in tablePanelID, leaves the bean's indexes
	        // unchanged; the prefix is still set.
	        String[] index = getIndex(getName());
	        if(index != null){
		        for(int i=0; i<index.length; i++){
		        	bean.setIndex(i, index[i]);
		        }
	        }
	    bean.setIndexPrefix(getIndexPrefix());
	    snmpPanel.refresh();
	}

    /**
     * Builds one index string per index column from the filter. For slot 1, port 3, ONU 5, a
     * four-index panel gets {"1","3","4","0"}. A two-index panel gets {"1","2"} and hides the
     * logical-port control. The ONU id, and the port id for two-index panels, is shifted down by
     * one, with 0 kept as "0".
     */
    private String[] getIndex(String panel) {
        String[] index = null;
        for (int indexCount : tablePanelID.keySet()) {
            if (!tablePanelID.get(indexCount).contains(panel)) {
                continue;
            }
            index = new String[indexCount];
            index[0] = "" + filterPane.getSelectedSlotId();
            if (2 == indexCount) {
                if (filterPane.getSelectedPortId() > 0)
                    index[1] = "" + (filterPane.getSelectedPortId() - 1);
                else
                    index[1] = "0" ;
                filterPane.setLogicalPortVisible(false);
            }
            else {
                index[1] = "" + filterPane.getSelectedPortId();
                filterPane.setLogicalPortVisible(true);
                
                if ( filterPane.getSelectedOnuId() != 0)
                    index[2] = "" + (filterPane.getSelectedOnuId() - 1);
                else
                    index[2] = "0";
                
                for (int i = 3; i < indexCount; i++) {
                    index[i] = "0" ;
                }
            }
            // Each name appears in only one set, so the first match ends the search.
            break;
        }
        return index;
    }

	/**
	 * Builds a dotted prefix from the unshifted filter ids and stops at the first id equal to 0.
	 * Slot 1, port 3, ONU 5 gives "1.3.5", ONU 0 gives "1.3", port 0 gives "1", and slot 0 gives
	 * null whatever the rest.
	 */
	private String getIndexPrefix() {
	    if(filterPane.getSelectedSlotId() != 0){
		    if(filterPane.getSelectedPortId() == 0){
		        return "" + filterPane.getSelectedSlotId();
		    }else if(filterPane.getSelectedOnuId() == 0){
		        return filterPane.getSelectedSlotId() + "." + filterPane.getSelectedPortId();
		    }else{
		        return filterPane.getSelectedSlotId() + "." + filterPane.getSelectedPortId() + "." + filterPane.getSelectedOnuId();
		    }
	    }
	    return null;
	}
}
