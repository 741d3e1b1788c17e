/*
 * Swing form for one row of the MSTP CIST port table (GponMstpCistPortTable): initGui lays out a
 * labelled control for each column, initForm fills the port combo from the module table read over
 * SNMP, refresh copies a model row into the controls, and updateModel copies the editable controls
 * back into the model. Each enumerated column uses two arrays at matching positions, a display
 * list (TList) for the combo and a value list (VList) for the model, with getIndexFromValue
 * mapping a model value to a combo index and the selected index mapping back to a value. Port
 * names and port numbers live in two parallel Vectors filled by getPortList, and refresh and
 * updateModel translate between them, so those Vectors must be filled first. When fCommand equals
 * "Add", refresh and updateModel work on a new row instead of the model's existing one.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.BeanService;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponMstpCistPortTable;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Relies on fApplication, fStringMap, fCommand, getModel and setModel inherited from UPanel.
 */
public class GponMstpCistPortTablePanel extends UPanel {

  /**
   * Priority choices are shown as the numbers themselves: the Integer array feeds the combo and
   * the int array gives the value at the same index, so both must keep the same length and order.
   * The values rise in steps of 16 from 0 to 240, so for example index 8 holds 128.
   */
  private Integer[] ieee8021SpanningTreePortPriorityTList = {0,16,32,48,64,80,96,112,128,144,160,176,192,208,224,240};
  private int[] ieee8021SpanningTreePortPriorityVList = {0,16,32,48,64,80,96,112,128,144,160,176,192,208,224,240};
  private JComboBox tfIeee8021SpanningTreePortPriority = new JComboBox(ieee8021SpanningTreePortPriorityTList);
  /**
   * Read-only port state: values 1 to 6 line up with the six labels, so value v sits at index v -
   * 1, e.g. 5 selects the fifth label.
   */
  private int[] ieee8021SpanningTreePortStateVList = {1,2,3,4,5,6};
  private String[] ieee8021SpanningTreePortStateTList = {fStringMap.getString("disabled"),fStringMap.getString("blocking"),fStringMap.getString("listening"),fStringMap.getString("learning"),fStringMap.getString("forwarding"),fStringMap.getString("broken")};
  private JComboBox tfIeee8021SpanningTreePortState = new JComboBox(ieee8021SpanningTreePortStateTList);
  /**
   * Every true/false column in this panel uses this pattern: value 1 is at index 0 ("true") and
   * value 2 at index 1 ("false").
   */
  private int[] ieee8021SpanningTreePortEnabledVList = {1,2};
  private String[] ieee8021SpanningTreePortEnabledTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021SpanningTreePortEnabled = new JComboBox(ieee8021SpanningTreePortEnabledTList);
  /**
   * Columns shown as plain labels are read-only here; refresh is the only place that sets their
   * text.
   */
  private JLabel tfIeee8021SpanningTreePortPathCost = new JLabel();
  private JLabel tfIeee8021SpanningTreePortDesignatedRoot = new JLabel();
  private JLabel tfIeee8021SpanningTreePortDesignatedCost = new JLabel();
  private JLabel tfIeee8021SpanningTreePortDesignatedBridge = new JLabel();
  private JLabel tfIeee8021SpanningTreePortDesignatedPort = new JLabel();
  private JLabel tfIeee8021SpanningTreePortForwardTransitions = new JLabel();
  /**
   * Editable numeric column; initForm limits it to 0..200000000 and updateModel writes it back.
   */
  private IntegerTextField tfIeee8021SpanningTreeRstpPortAdminPathCost = new IntegerTextField();
  private JLabel tfIeee8021MstpCistPortComponentId = new JLabel();
  /**
   * Starts with no items; initForm adds port names, not port numbers, so selections are turned
   * into numbers through allPortIdList.
   */
  private JComboBox tfIeee8021MstpCistPortNum = new JComboBox();
  private JLabel tfIeee8021MstpCistPortUptime = new JLabel();
  private IntegerTextField tfIeee8021MstpCistPortAdminPathCost = new IntegerTextField();
  private JLabel tfIeee8021MstpCistPortDesignatedRoot = new JLabel();
  private int[] ieee8021MstpCistPortTopologyChangeAckVList = {1,2};
  private String[] ieee8021MstpCistPortTopologyChangeAckTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortTopologyChangeAck = new JComboBox(ieee8021MstpCistPortTopologyChangeAckTList);
  private JLabel tfIeee8021MstpCistPortHelloTime = new JLabel();
  private int[] ieee8021MstpCistPortAdminEdgePortVList = {1,2};
  private String[] ieee8021MstpCistPortAdminEdgePortTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortAdminEdgePort = new JComboBox(ieee8021MstpCistPortAdminEdgePortTList);
  private int[] ieee8021MstpCistPortOperEdgePortVList = {1,2};
  private String[] ieee8021MstpCistPortOperEdgePortTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortOperEdgePort = new JComboBox(ieee8021MstpCistPortOperEdgePortTList);
  private int[] ieee8021MstpCistPortMacEnabledVList = {1,2};
  private String[] ieee8021MstpCistPortMacEnabledTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortMacEnabled = new JComboBox(ieee8021MstpCistPortMacEnabledTList);
  private int[] ieee8021MstpCistPortMacOperationalVList = {1,2};
  private String[] ieee8021MstpCistPortMacOperationalTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortMacOperational = new JComboBox(ieee8021MstpCistPortMacOperationalTList);
  private int[] ieee8021MstpCistPortRestrictedRoleVList = {1,2};
  private String[] ieee8021MstpCistPortRestrictedRoleTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortRestrictedRole = new JComboBox(ieee8021MstpCistPortRestrictedRoleTList);
  private int[] ieee8021MstpCistPortRestrictedTcnVList = {1,2};
  private String[] ieee8021MstpCistPortRestrictedTcnTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortRestrictedTcn = new JComboBox(ieee8021MstpCistPortRestrictedTcnTList);
  /**
   * Read-only role: values 1 to 4 line up with root, alternate, designated and backup at indexes 0
   * to 3.
   */
  private int[] ieee8021MstpCistPortRoleVList = {1,2,3,4};
  private String[] ieee8021MstpCistPortRoleTList = {fStringMap.getString("root"),fStringMap.getString("alternate"),fStringMap.getString("designated"),fStringMap.getString("backup")};
  private JComboBox tfIeee8021MstpCistPortRole = new JComboBox(ieee8021MstpCistPortRoleTList);
  private int[] ieee8021MstpCistPortDisputedVList = {1,2};
  private String[] ieee8021MstpCistPortDisputedTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortDisputed = new JComboBox(ieee8021MstpCistPortDisputedTList);
  private JLabel tfIeee8021MstpCistPortCistRegionalRootId = new JLabel();
  private JLabel tfIeee8021MstpCistPortCistPathCost = new JLabel();
  private int[] ieee8021MstpCistPortProtocolMigrationVList = {1,2};
  private String[] ieee8021MstpCistPortProtocolMigrationTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortProtocolMigration = new JComboBox(ieee8021MstpCistPortProtocolMigrationTList);
  private int[] ieee8021MstpCistPortEnableBPDURxVList = {1,2};
  private String[] ieee8021MstpCistPortEnableBPDURxTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortEnableBPDURx = new JComboBox(ieee8021MstpCistPortEnableBPDURxTList);
  private int[] ieee8021MstpCistPortEnableBPDUTxVList = {1,2};
  private String[] ieee8021MstpCistPortEnableBPDUTxTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortEnableBPDUTx = new JComboBox(ieee8021MstpCistPortEnableBPDUTxTList);
  private int[] ieee8021MstpCistPortIsL2GpVList = {1,2};
  private String[] ieee8021MstpCistPortIsL2GpTList = {fStringMap.getString("true"),fStringMap.getString("false")};
  private JComboBox tfIeee8021MstpCistPortIsL2Gp = new JComboBox(ieee8021MstpCistPortIsL2GpTList);
  

  /**
   * Captions for the field labels: the localized column name with " : " appended.
   */
  private final String ieee8021SpanningTreePortPriority = fStringMap.getString("ieee8021SpanningTreePortPriority") + " : ";
  private final String ieee8021SpanningTreePortState = fStringMap.getString("ieee8021SpanningTreePortState") + " : ";
  private final String ieee8021SpanningTreePortEnabled = fStringMap.getString("ieee8021SpanningTreePortEnabled") + " : ";
  private final String ieee8021SpanningTreePortPathCost = fStringMap.getString("ieee8021SpanningTreePortPathCost") + " : ";
  private final String ieee8021SpanningTreePortDesignatedRoot = fStringMap.getString("ieee8021SpanningTreePortDesignatedRoot") + " : ";
  private final String ieee8021SpanningTreePortDesignatedCost = fStringMap.getString("ieee8021SpanningTreePortDesignatedCost") + " : ";
  private final String ieee8021SpanningTreePortDesignatedBridge = fStringMap.getString("ieee8021SpanningTreePortDesignatedBridge") + " : ";
  private final String ieee8021SpanningTreePortDesignatedPort = fStringMap.getString("ieee8021SpanningTreePortDesignatedPort") + " : ";
  private final String ieee8021SpanningTreePortForwardTransitions = fStringMap.getString("ieee8021SpanningTreePortForwardTransitions") + " : ";
  private final String ieee8021SpanningTreeRstpPortAdminPathCost = fStringMap.getString("ieee8021SpanningTreeRstpPortAdminPathCost") + " : ";
  private final String ieee8021MstpCistPortNum = fStringMap.getString("ieee8021MstpCistPortNum") + " : ";
  private final String ieee8021MstpCistPortUptime = fStringMap.getString("ieee8021MstpCistPortUptime") + " : ";
  private final String ieee8021MstpCistPortAdminPathCost = fStringMap.getString("ieee8021MstpCistPortAdminPathCost") + " : ";
  private final String ieee8021MstpCistPortDesignatedRoot = fStringMap.getString("ieee8021MstpCistPortDesignatedRoot") + " : ";
  private final String ieee8021MstpCistPortTopologyChangeAck = fStringMap.getString("ieee8021MstpCistPortTopologyChangeAck") + " : ";
  private final String ieee8021MstpCistPortHelloTime = fStringMap.getString("ieee8021MstpCistPortHelloTime") + " : ";
  private final String ieee8021MstpCistPortAdminEdgePort = fStringMap.getString("ieee8021MstpCistPortAdminEdgePort") + " : ";
  private final String ieee8021MstpCistPortOperEdgePort = fStringMap.getString("ieee8021MstpCistPortOperEdgePort") + " : ";
  private final String ieee8021MstpCistPortMacEnabled = fStringMap.getString("ieee8021MstpCistPortMacEnabled") + " : ";
  private final String ieee8021MstpCistPortMacOperational = fStringMap.getString("ieee8021MstpCistPortMacOperational") + " : ";
  private final String ieee8021MstpCistPortRestrictedRole = fStringMap.getString("ieee8021MstpCistPortRestrictedRole") + " : ";
  private final String ieee8021MstpCistPortRestrictedTcn = fStringMap.getString("ieee8021MstpCistPortRestrictedTcn") + " : ";
  private final String ieee8021MstpCistPortRole = fStringMap.getString("ieee8021MstpCistPortRole") + " : ";
  private final String ieee8021MstpCistPortDisputed = fStringMap.getString("ieee8021MstpCistPortDisputed") + " : ";
  private final String ieee8021MstpCistPortCistRegionalRootId = fStringMap.getString("ieee8021MstpCistPortCistRegionalRootId") + " : ";
  private final String ieee8021MstpCistPortCistPathCost = fStringMap.getString("ieee8021MstpCistPortCistPathCost") + " : ";
  private final String ieee8021MstpCistPortProtocolMigration = fStringMap.getString("ieee8021MstpCistPortProtocolMigration") + " : ";
  private final String ieee8021MstpCistPortEnableBPDURx = fStringMap.getString("ieee8021MstpCistPortEnableBPDURx") + " : ";
  private final String ieee8021MstpCistPortEnableBPDUTx = fStringMap.getString("ieee8021MstpCistPortEnableBPDUTx") + " : ";
  private final String ieee8021MstpCistPortIsL2Gp = fStringMap.getString("ieee8021MstpCistPortIsL2Gp") + " : ";
  
  
  /**
   * Parallel lists: the name at position i belongs to the port number at position i in
   * allPortIdList, and refresh and updateModel rely on that pairing.
   */
  private Vector allPortNameList=new Vector();
  private Vector allPortIdList=new Vector();
  

  /**
   * Runs the inherited init() once the application is stored by the superclass constructor.
   */
  public GponMstpCistPortTablePanel(IApplication app) {
    super(app);
    init();
  }

  /**
   * Builds the panel: a bordered grid of caption/control pairs inside an outer panel placed in the
   * centre of a BorderLayout.
   */
  public void initGui() {
    //Base info panel    
    JPanel baseInfoPanel = new JPanel();
    // The grid below gets 15 groups of 7 components (caption, control, VSpacer, caption, control,
    // VSpacer, HSpacer), matching the first two arguments, so adding or removing a field means
    // adjusting these numbers and keeping each group at seven.
    NTLayout ly = new NTLayout(15, 7, NTLayout.FILL, NTLayout.CENTER, 5, 5);
    ly.setMargins(6, 10, 6, 10);
    baseInfoPanel.setLayout(ly);
    baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
    // MSTP CIST columns come first, two per group, starting with the port selector.
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortNum));
    baseInfoPanel.add(tfIeee8021MstpCistPortNum);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortUptime));
    baseInfoPanel.add(tfIeee8021MstpCistPortUptime);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortAdminPathCost));
    // setName is called only on controls whose values updateModel writes back, twelve in all; a
    // new editable control would follow the same pattern.
    tfIeee8021MstpCistPortAdminPathCost.setName(fStringMap.getString("ieee8021MstpCistPortAdminPathCost"));
    baseInfoPanel.add(tfIeee8021MstpCistPortAdminPathCost);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortDesignatedRoot));
    baseInfoPanel.add(tfIeee8021MstpCistPortDesignatedRoot);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortTopologyChangeAck));
    baseInfoPanel.add(tfIeee8021MstpCistPortTopologyChangeAck);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortHelloTime));
    baseInfoPanel.add(tfIeee8021MstpCistPortHelloTime);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortAdminEdgePort));
    tfIeee8021MstpCistPortAdminEdgePort.setName(fStringMap.getString("ieee8021MstpCistPortAdminEdgePort"));
    baseInfoPanel.add(tfIeee8021MstpCistPortAdminEdgePort);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortOperEdgePort));
    baseInfoPanel.add(tfIeee8021MstpCistPortOperEdgePort);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortMacEnabled));
    tfIeee8021MstpCistPortMacEnabled.setName(fStringMap.getString("ieee8021MstpCistPortMacEnabled"));
    baseInfoPanel.add(tfIeee8021MstpCistPortMacEnabled);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortMacOperational));
    baseInfoPanel.add(tfIeee8021MstpCistPortMacOperational);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortRestrictedRole));
    tfIeee8021MstpCistPortRestrictedRole.setName(fStringMap.getString("ieee8021MstpCistPortRestrictedRole"));
    baseInfoPanel.add(tfIeee8021MstpCistPortRestrictedRole);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortRestrictedTcn));
    tfIeee8021MstpCistPortRestrictedTcn.setName(fStringMap.getString("ieee8021MstpCistPortRestrictedTcn"));
    baseInfoPanel.add(tfIeee8021MstpCistPortRestrictedTcn);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortRole));
    baseInfoPanel.add(tfIeee8021MstpCistPortRole);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortDisputed));
    baseInfoPanel.add(tfIeee8021MstpCistPortDisputed);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortCistRegionalRootId));
    baseInfoPanel.add(tfIeee8021MstpCistPortCistRegionalRootId);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortCistPathCost));
    baseInfoPanel.add(tfIeee8021MstpCistPortCistPathCost);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortProtocolMigration));
    tfIeee8021MstpCistPortProtocolMigration.setName(fStringMap.getString("ieee8021MstpCistPortProtocolMigration"));
    baseInfoPanel.add(tfIeee8021MstpCistPortProtocolMigration);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortEnableBPDURx));
    tfIeee8021MstpCistPortEnableBPDURx.setName(fStringMap.getString("ieee8021MstpCistPortEnableBPDURx"));
    baseInfoPanel.add(tfIeee8021MstpCistPortEnableBPDURx);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortEnableBPDUTx));
    tfIeee8021MstpCistPortEnableBPDUTx.setName(fStringMap.getString("ieee8021MstpCistPortEnableBPDUTx"));
    baseInfoPanel.add(tfIeee8021MstpCistPortEnableBPDUTx);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021MstpCistPortIsL2Gp));
    tfIeee8021MstpCistPortIsL2Gp.setName(fStringMap.getString("ieee8021MstpCistPortIsL2Gp"));
    baseInfoPanel.add(tfIeee8021MstpCistPortIsL2Gp);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    // After the MSTP columns come the spanning-tree port columns, laid out the same way.
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortPriority));
    tfIeee8021SpanningTreePortPriority.setName(fStringMap.getString("ieee8021SpanningTreePortPriority"));
    baseInfoPanel.add(tfIeee8021SpanningTreePortPriority);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortState));
    baseInfoPanel.add(tfIeee8021SpanningTreePortState);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortEnabled));
    tfIeee8021SpanningTreePortEnabled.setName(fStringMap.getString("ieee8021SpanningTreePortEnabled"));
    baseInfoPanel.add(tfIeee8021SpanningTreePortEnabled);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortPathCost));
    baseInfoPanel.add(tfIeee8021SpanningTreePortPathCost);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortDesignatedRoot));
    baseInfoPanel.add(tfIeee8021SpanningTreePortDesignatedRoot);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortDesignatedCost));
    baseInfoPanel.add(tfIeee8021SpanningTreePortDesignatedCost);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortDesignatedBridge));
    baseInfoPanel.add(tfIeee8021SpanningTreePortDesignatedBridge);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortDesignatedPort));
    baseInfoPanel.add(tfIeee8021SpanningTreePortDesignatedPort);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreePortForwardTransitions));
    baseInfoPanel.add(tfIeee8021SpanningTreePortForwardTransitions);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new JLabel(ieee8021SpanningTreeRstpPortAdminPathCost));
    tfIeee8021SpanningTreeRstpPortAdminPathCost.setName(fStringMap.getString("ieee8021SpanningTreeRstpPortAdminPathCost"));
    baseInfoPanel.add(tfIeee8021SpanningTreeRstpPortAdminPathCost);
    baseInfoPanel.add(new VSpacer());
    baseInfoPanel.add(new HSpacer());


    
    // Outer panel with two cells: the field grid on top and a VSpacer below it.
    JPanel allPanel = new JPanel();
    ly = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
    ly.setMargins(6, 10, 6, 10);
    allPanel.setLayout(ly);
    

    allPanel.add(baseInfoPanel);
    allPanel.add(new VSpacer());

    // The whole form sits in the centre so it takes the space the container gives it.
    setLayout(new BorderLayout());
    add(allPanel, BorderLayout.CENTER);
  }
  
  /**
   * Reads the module table over SNMP and, for the first module in slot 17 or slot 18 with a
   * recognized spec id, fills allPortNameList and allPortIdList with that card's port names and
   * numbers; it returns allPortNameList itself, not a copy.
   */
  private Vector getPortList() throws Exception {
      // Both lists are cleared together so a repeated call cannot leave stale or misaligned pairs.
      allPortNameList.clear();
      allPortIdList.clear();
      GPonModuleHoldStatTable moduleTable=new GPonModuleHoldStatTable(fApplication.getSnmpProxy());
      // If the refresh yields null or no rows, nothing is added and an empty list is returned at
      // the end.
      Vector v=com.fenterix.em.standard.util.BeanService.refreshTableBean(fApplication,moduleTable);
      if(v!=null&&v.size()>0){
        // Slots are checked in this order, so a matching module in slot 17 wins over one in slot
        // 18, whatever the row order in the table.
        int[] slotType={17,18};
        for(int t=0;t<slotType.length;t++){
          int n=slotType[t];
          for(int i=0;i<v.size();i++){
            // slot number of the module is its index divided by 256
            int index=Integer.parseInt(((GPonModuleHoldStatTable)v.get(i)).getIndex(0).toString())/256;
            String moduleHoldActlSpecId=((GPonModuleHoldStatTable)v.get(i)).getGponModuleHoldActlSpecId();
            // Rows without a spec id, or in another slot, are skipped.
            if(moduleHoldActlSpecId!=null&&index==n){
              // The spec id is trimmed and compared without regard to case; each branch appends a
              // name and its port number together, keeping the two lists aligned.
              if("T1CardCSM1A".equalsIgnoreCase(moduleHoldActlSpecId.trim())){
                allPortNameList.add("GEM U1/1");allPortIdList.add(49);
                allPortNameList.add("GEM U1/2");allPortIdList.add(50);
                allPortNameList.add("GEM U2/1");allPortIdList.add(51);
                allPortNameList.add("GEM U2/2");allPortIdList.add(52);
                allPortNameList.add("Trunk1");allPortIdList.add(57);
                allPortNameList.add("Trunk2");allPortIdList.add(58);
              }else if("T1CardCSM1Ac".equalsIgnoreCase(moduleHoldActlSpecId.trim())){
                allPortNameList.add("GEM U1/1");allPortIdList.add(41);
                allPortNameList.add("GEM U1/2");allPortIdList.add(42);
                allPortNameList.add("GEM U1/3");allPortIdList.add(43);
                allPortNameList.add("GEM U1/4");allPortIdList.add(44);
                allPortNameList.add("GEM U2/1");allPortIdList.add(45);
                allPortNameList.add("GEM U2/2");allPortIdList.add(46);
                allPortNameList.add("GEM U2/3");allPortIdList.add(47);
                allPortNameList.add("GEM U2/4");allPortIdList.add(48);
                allPortNameList.add("XGM U1/1");allPortIdList.add(49);
                allPortNameList.add("XGM U1/2");allPortIdList.add(50);
                allPortNameList.add("XGM U2/1");allPortIdList.add(51);
                allPortNameList.add("XGM U2/2");allPortIdList.add(52);
                allPortNameList.add("Trunk1");allPortIdList.add(57);
                allPortNameList.add("Trunk2");allPortIdList.add(58);
                allPortNameList.add("Trunk3");allPortIdList.add(59);
                allPortNameList.add("Trunk4");allPortIdList.add(60);
              }else if("T1CardCSM1B".equalsIgnoreCase(moduleHoldActlSpecId.trim())){
                allPortNameList.add("CSM GE1"); allPortIdList.add(41);
                allPortNameList.add("CSM GE2"); allPortIdList.add(42);
                allPortNameList.add("CSM GE3"); allPortIdList.add(43);
                allPortNameList.add("CSM GE4"); allPortIdList.add(44);
                allPortNameList.add("CSM GE5"); allPortIdList.add(45);
                allPortNameList.add("CSM GE6"); allPortIdList.add(46);
                allPortNameList.add("CSM GE7"); allPortIdList.add(47);
                allPortNameList.add("CSM GE8"); allPortIdList.add(48);
                allPortNameList.add("XGM U1/1");allPortIdList.add(49);
                allPortNameList.add("XGM U1/2");allPortIdList.add(50);
                allPortNameList.add("XGM U2/1");allPortIdList.add(51);
                allPortNameList.add("XGM U2/2");allPortIdList.add(52);
                allPortNameList.add("Trunk1");allPortIdList.add(57);
                allPortNameList.add("Trunk2");allPortIdList.add(58);
                allPortNameList.add("Trunk3");allPortIdList.add(59);
                allPortNameList.add("Trunk4");allPortIdList.add(60);
              }
              // Returns as soon as one recognized card has filled the lists; a module in the right
              // slot with an unrecognized spec id adds nothing, so the scan moves on.
              if(allPortNameList.size()>0){
            	  return allPortNameList;
              }
            }
          }
            
        }
            
      }
      // Reached when no module matched; the list is empty in that case.
      return allPortNameList; 
  }

  /**
   * Fills the port combo and sets numeric ranges; if reading the ports throws, the trace is
   * printed, no ports are added, and the ranges are still set because they come after the catch.
   */
  protected void initForm() {
	  try {
		  Vector ports = this.getPortList();
		  // Items are added to whatever the combo already holds; names are added in list order, so
		  // a combo index equals a position in allPortIdList.
		  for(int i=0; i<ports.size(); i++){
			  tfIeee8021MstpCistPortNum.addItem(ports.elementAt(i));
		  }
	  } catch (Exception e) {
		e.printStackTrace();
	  }
	 
	  // Both admin path cost fields accept 0 to 200000000.
	  tfIeee8021SpanningTreeRstpPortAdminPathCost.setValueScope(0, 200000000);
	  tfIeee8021MstpCistPortAdminPathCost.setValueScope(0, 200000000);
  }

  /**
   * Copies the current model row into the controls, or prepares the form for a new row in "Add"
   * mode.
   */
  public void refresh() {
    // These six combos mirror read-only columns (updateModel never writes them), so they are
    // disabled on every call, including in "Add" mode.
    tfIeee8021SpanningTreePortState.setEnabled(false);
    tfIeee8021MstpCistPortTopologyChangeAck.setEnabled(false);
    tfIeee8021MstpCistPortOperEdgePort.setEnabled(false);
    tfIeee8021MstpCistPortMacOperational.setEnabled(false);
    tfIeee8021MstpCistPortRole.setEnabled(false);
    tfIeee8021MstpCistPortDisputed.setEnabled(false);
    // In "Add" mode there is no row to show yet, so only the port selector is enabled and the
    // other controls keep their current selections.
    if("Add".equals(fCommand)){
	    tfIeee8021MstpCistPortNum.setEnabled(true);    	
    	return;
    }
    // With no model set, the controls are left as they are.
    GponMstpCistPortTable mbean  = (GponMstpCistPortTable) getModel();
    if (mbean == null) {
      return;
    }
    // getIndexFromValue turns each model value into a combo index; an unlisted value falls back to
    // index 0, e.g. a priority of 100 would show as 0.
    tfIeee8021SpanningTreePortPriority.setSelectedIndex(getIndexFromValue(ieee8021SpanningTreePortPriorityVList, (int)mbean.getIeee8021SpanningTreePortPriority()));
    tfIeee8021SpanningTreePortState.setSelectedIndex(getIndexFromValue(ieee8021SpanningTreePortStateVList, (int)mbean.getIeee8021SpanningTreePortState()));
    tfIeee8021SpanningTreePortEnabled.setSelectedIndex(getIndexFromValue(ieee8021SpanningTreePortEnabledVList, (int)mbean.getIeee8021SpanningTreePortEnabled()));
    tfIeee8021SpanningTreePortPathCost.setText(mbean.getIeee8021SpanningTreePortPathCost().toString());
    tfIeee8021SpanningTreePortDesignatedRoot.setText(mbean.getIeee8021SpanningTreePortDesignatedRootDisplay());
    tfIeee8021SpanningTreePortDesignatedCost.setText(mbean.getIeee8021SpanningTreePortDesignatedCost().toString());
    tfIeee8021SpanningTreePortDesignatedBridge.setText(mbean.getIeee8021SpanningTreePortDesignatedBridgeDisplay());
    tfIeee8021SpanningTreePortDesignatedPort.setText(mbean.getIeee8021SpanningTreePortDesignatedPortDisplay());
    tfIeee8021SpanningTreePortForwardTransitions.setText(mbean.getIeee8021SpanningTreePortForwardTransitions().toString());
    tfIeee8021SpanningTreeRstpPortAdminPathCost.setValue(((int)mbean.getIeee8021SpanningTreeRstpPortAdminPathCost()));
    tfIeee8021MstpCistPortComponentId.setText(mbean.getIeee8021MstpCistPortComponentId().toString());
    // The row's port number is looked up in allPortIdList and the name at the same position is
    // selected; for example, with the T1CardCSM1A list, port 57 is at position 4 and selects
    // "Trunk1". If the number is absent, the combo selection is left unchanged.
    int portIdx = allPortIdList.indexOf(Integer.valueOf(mbean.getIeee8021MstpCistPortNum().toString()));
    if (portIdx >= 0) {
      tfIeee8021MstpCistPortNum.setSelectedItem(allPortNameList.get(portIdx));
    }
    tfIeee8021MstpCistPortUptime.setText(mbean.getIeee8021MstpCistPortUptime().toString());
    tfIeee8021MstpCistPortAdminPathCost.setValue(((int)mbean.getIeee8021MstpCistPortAdminPathCost()));
    tfIeee8021MstpCistPortDesignatedRoot.setText(mbean.getIeee8021MstpCistPortDesignatedRootDisplay());
    tfIeee8021MstpCistPortTopologyChangeAck.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortTopologyChangeAckVList, (int)mbean.getIeee8021MstpCistPortTopologyChangeAck()));
    tfIeee8021MstpCistPortHelloTime.setText(mbean.getIeee8021MstpCistPortHelloTime().toString());
    tfIeee8021MstpCistPortAdminEdgePort.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortAdminEdgePortVList, (int)mbean.getIeee8021MstpCistPortAdminEdgePort()));
    tfIeee8021MstpCistPortOperEdgePort.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortOperEdgePortVList, (int)mbean.getIeee8021MstpCistPortOperEdgePort()));
    tfIeee8021MstpCistPortMacEnabled.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortMacEnabledVList, (int)mbean.getIeee8021MstpCistPortMacEnabled()));
    tfIeee8021MstpCistPortMacOperational.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortMacOperationalVList, (int)mbean.getIeee8021MstpCistPortMacOperational()));
    tfIeee8021MstpCistPortRestrictedRole.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortRestrictedRoleVList, (int)mbean.getIeee8021MstpCistPortRestrictedRole()));
    tfIeee8021MstpCistPortRestrictedTcn.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortRestrictedTcnVList, (int)mbean.getIeee8021MstpCistPortRestrictedTcn()));
    tfIeee8021MstpCistPortRole.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortRoleVList, (int)mbean.getIeee8021MstpCistPortRole()));
    tfIeee8021MstpCistPortDisputed.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortDisputedVList, (int)mbean.getIeee8021MstpCistPortDisputed()));
    tfIeee8021MstpCistPortCistRegionalRootId.setText(mbean.getIeee8021MstpCistPortCistRegionalRootIdDisplay());
    tfIeee8021MstpCistPortCistPathCost.setText(mbean.getIeee8021MstpCistPortCistPathCost().toString());
    tfIeee8021MstpCistPortProtocolMigration.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortProtocolMigrationVList, (int)mbean.getIeee8021MstpCistPortProtocolMigration()));
    tfIeee8021MstpCistPortEnableBPDURx.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortEnableBPDURxVList, (int)mbean.getIeee8021MstpCistPortEnableBPDURx()));
    tfIeee8021MstpCistPortEnableBPDUTx.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortEnableBPDUTxVList, (int)mbean.getIeee8021MstpCistPortEnableBPDUTx()));
    tfIeee8021MstpCistPortIsL2Gp.setSelectedIndex(getIndexFromValue(ieee8021MstpCistPortIsL2GpVList, (int)mbean.getIeee8021MstpCistPortIsL2Gp()));

    // When editing an existing row the port is its key, so the selector is locked; only "Add" mode
    // enables it.
    tfIeee8021MstpCistPortNum.setEnabled(false);
  }

  /**
   * Writes the editable controls into the model; in "Add" mode a new row bean bound to the
   * application's SNMP proxy replaces the model first.
   */
  public void updateModel() {
    if("Add".equals(fCommand)){
      // Done before getModel so the writes below go into the new row, not the previously shown
      // one.
      setModel(new GponMstpCistPortTable(fApplication.getSnmpProxy()));
    }
    GponMstpCistPortTable mbean  = (GponMstpCistPortTable) getModel();
    if (mbean == null) {
      return;
    }
    if("Add".equals(fCommand)){
      // A new row always gets component id 1 and the port number that pairs with the selected
      // name.
      mbean.setIeee8021MstpCistPortComponentId(1);
      // The selected index doubles as the position in allPortIdList; this requires a selected
      // port, since an index of -1 would make the lookup throw.
      mbean.setIeee8021MstpCistPortNum(Integer.parseInt(allPortIdList.get(tfIeee8021MstpCistPortNum.getSelectedIndex()).toString()));
    }
    // Each selected combo index is turned back into its model value, e.g. index 8 of the priority
    // combo writes 128; the read-only columns are not written.
    mbean.setIeee8021SpanningTreePortPriority((Integer)ieee8021SpanningTreePortPriorityVList[tfIeee8021SpanningTreePortPriority.getSelectedIndex()]);
    mbean.setIeee8021SpanningTreePortEnabled((Integer)ieee8021SpanningTreePortEnabledVList[tfIeee8021SpanningTreePortEnabled.getSelectedIndex()]);
    // The text form of the field's value is parsed as an int, so a value that does not parse
    // throws NumberFormatException.
    mbean.setIeee8021SpanningTreeRstpPortAdminPathCost(Integer.parseInt(tfIeee8021SpanningTreeRstpPortAdminPathCost.getValue()+""));
    mbean.setIeee8021MstpCistPortAdminPathCost(Integer.parseInt(tfIeee8021MstpCistPortAdminPathCost.getValue()+""));
    mbean.setIeee8021MstpCistPortAdminEdgePort((Integer)ieee8021MstpCistPortAdminEdgePortVList[tfIeee8021MstpCistPortAdminEdgePort.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortMacEnabled((Integer)ieee8021MstpCistPortMacEnabledVList[tfIeee8021MstpCistPortMacEnabled.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortRestrictedRole((Integer)ieee8021MstpCistPortRestrictedRoleVList[tfIeee8021MstpCistPortRestrictedRole.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortRestrictedTcn((Integer)ieee8021MstpCistPortRestrictedTcnVList[tfIeee8021MstpCistPortRestrictedTcn.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortProtocolMigration((Integer)ieee8021MstpCistPortProtocolMigrationVList[tfIeee8021MstpCistPortProtocolMigration.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortEnableBPDURx((Integer)ieee8021MstpCistPortEnableBPDURxVList[tfIeee8021MstpCistPortEnableBPDURx.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortEnableBPDUTx((Integer)ieee8021MstpCistPortEnableBPDUTxVList[tfIeee8021MstpCistPortEnableBPDUTx.getSelectedIndex()]);
    mbean.setIeee8021MstpCistPortIsL2Gp((Integer)ieee8021MstpCistPortIsL2GpVList[tfIeee8021MstpCistPortIsL2Gp.getSelectedIndex()]);

  }
  /**
   * Linear search of a value list; the returned position is used as the combo index because each
   * combo's items are in the same order as its value list.
   */
  public int getIndexFromValue(int[] list, int v) {
    for (int i = 0; i != list.length; i++) {
      if (list[i] == v) {
        return i;
      }
    }
    // An unlisted value maps to index 0, the first choice, rather than failing; with the
    // true/false lists that means "true".
    return 0;
  }
  
}
