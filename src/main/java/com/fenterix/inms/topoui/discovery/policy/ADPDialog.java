/*
 * Provides the Swing form for creating, editing or viewing one automatic discovery policy, and
 * sends a new or changed policy to the server. createComponents builds the widgets, layoutUI
 * places them, initUIStatus sets which widgets show and which can be edited, and initValue fills
 * them from the policy in modify and property modes. The protocol combo decides which group of
 * fields is visible, and ok() reads only that group. The three time spinners share one date model.
 * ok() validates through checkInputField, builds a new DiscoveryPolicy, passes it to ADPProxy, and
 * on success updates the ADPPanel table.
 */
package com.fenterix.inms.topoui.discovery.policy;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.discovery.util.IPAddressParseUtil;
import com.fenterix.common.topo.discovery.util.InvalidIPAddressException;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.inms.topoui.GroupSelectPanel;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.discovery.DiscoverCommon;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class ADPDialog extends UIEntityAUCP {
	
	/// Layout Compoents
	private JPanel northPanel = null;
	private JLabel lbPolicyName = null;
	private CSizeLimitTextField txtPolicyName = null;
	private JLabel lbPolicyCycle = null;
	private JComboBox cmbPolicyCycle = null;
	private JLabel lbPolicyMomentOnce = null;
	private JLabel lbPolicyMomentDaily = null;
	private JLabel lbPolicyMomentWeekly = null;
	private SpinnerDateModel momentModel = null;
	private JSpinner momentSpinnerOnce = null;
	private JSpinner momentSpinnerDaily = null;
	private JSpinner momentSpinnerWeekly = null;
	private JSpinner.DateEditor dateEditorFromOnce = null;
	private JSpinner.DateEditor dateEditorFromDaily = null;
	private JSpinner.DateEditor dateEditorFromWeekly = null;
	
	private JLabel lbProtocolType = null;
	private JComboBox cmbProtocolType = null;
	
	private JLabel lbSNMPNEType = null;
	private MultiItemSelector tfSNMPNEType = null;
	
	private JLabel lbUNCPNEType = null;
	private MultiItemSelector tfUNCPNEType = null;
	
    private JLabel lbRCJNEType = null;
    private MultiItemSelector tfRCJNEType = null;

	private JLabel lbStartIP = null;
	private JTextField tfStartIP = null;
	
	private JLabel lbEndIP = null;
	private JTextField tfEndIP = null;
	
	private JLabel lbSNMPReadCommunity = null;
	private JTextField tfSNMPReadCommunity = null;
	
	private JLabel lbSNMPWriteCommunity = null;
	private JTextField tfSNMPWriteCommunity = null;
	
	private JLabel lbSNMPPort = null;
	private JTextField tfSNMPPort = null;
	
	//for RPC
	private JLabel lbGWIP = null;
	private JTextField tfGWIP = null;
	private JLabel lbRPCIndex = null;
	private JTextField tfRPCIndex = null;
	private JLabel lbExample = null;
	
	private JCheckBox ckIsFindProxyNE = null;
	private JPanel  southPanel= null;
	private JLabel lbPolicyGroup = null;
	private JTextField txtPolicyGroup = null;
	/**
	 * Built at declaration rather than in createComponents, so the button already exists when
	 * createComponents attaches its listener.
	 */
	private JButton  btnPolicyGroup =new JButton("...");
	private JLabel lbAddToDomain = null;
	private MultiItemSelector tfDomain = null;
	private JLabel lbFirstTimeFind =null;
	private JComboBox cmbFirstTimeFind =null;
	private JLabel lbInstalledNE =null;
	private JComboBox cmbInstalledNE =null;
	
	/// Data
	private Vector vDoMainList = null;
	
	/**
	 * Per-type NE metadata from the server profile; neTypeChanged asks it whether a type allows
	 * editing the find-proxy flag and what that flag defaults to.
	 */
	private NodeEntityInfo infoHolder = null;
	
	/**
	 * Mirrors the protocol combo selection; protocolChanged updates it, and ok(), checkInputField
	 * and checkGroupConstraint use it to choose which fields to read.
	 */
	private String currentProtocol = DiscoverCommon.getDefaultProtocol();
	
	/**
	 * Target topology group; null until the user picks one or initValue resolves the policy's
	 * owner group, and ok() then falls back to the root view.
	 */
	private USubMap selectedGroup = null;
	
	//work mode: 10 = create, 11 = modify, 12 = property (read-only)
	private int workMode = 10;
	
	/**
	 * Policy being edited or shown; in create mode it is not read, and in modify mode it is the
	 * old row that ADPPanel.updateRow replaces.
	 */
	private DiscoveryPolicy currentPolicy = null;
	
	/**
	 * Type of the selected ADPCycle, refreshed by cycleChanged.
	 */
	private int currentCycle = 1;
	
	/**
	 * Mode and policy are stored before initialize() so they are set by the time any of the
	 * overridden setup methods read them.
	 */
	public ADPDialog(DiscoveryPolicy policy,int mode) {
		super();
		workMode = mode;
		currentPolicy = policy;
		
		// The profile entry is cast straight to NodeEntityInfo; neTypeChanged calls methods on it
		// without a null check.
		infoHolder = (NodeEntityInfo)Main.getInstance().
                                 getServerProfileInfo().get("entire_moentryinfo");
		
		initialize();
	}

	/**
	 * Creates every widget and listener but sets no policy values; the moment, protocol and
	 * NE-type listeners drive the visibility logic in cycleChanged, protocolChanged and
	 * neTypeChanged.
	 */
	protected void createComponents() {
		lbPolicyName = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_Name") + ':');
		txtPolicyName = new CSizeLimitTextField("", 64);
		txtPolicyName.setPreferredSize(new Dimension(120,21));
		
		lbPolicyCycle = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_Discovery_cycle") + ':');
		cmbPolicyCycle = new JComboBox(ADPUtil.getAllCycles());
		cmbPolicyCycle.setPreferredSize(new Dimension(120,21));
		// Every change of cycle swaps which of the three moment spinners is visible.
		cmbPolicyCycle.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				cycleChanged();
			}
		});
		
		// A single model backs all three spinners, so a time typed in one stays when the cycle
		// changes, and ok() reads the date from this model rather than from a spinner.
		momentModel = new SpinnerDateModel();
        // The arrow buttons step the hour unless the date editor moves the step field to match the
        // caret.
        momentModel.setCalendarField(Calendar.HOUR);
        Date date = new Date();     
                                           
        // Sets the minutes of the current time to zero, so the default start time is on the hour;
        // for example 14:37 becomes 14:00.
        date.setMinutes(0);                                        
        momentModel.setValue(date);
        
        lbPolicyMomentOnce = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_Discovery_moment") + ':');
		momentSpinnerOnce = new JSpinner();
        momentSpinnerOnce.setModel(momentModel);
        momentSpinnerOnce.setPreferredSize(new Dimension(120,22));
        // Once shows the full date; daily shows only the time of day, and weekly shows the weekday
        // name and the time.
        dateEditorFromOnce = new JSpinner.DateEditor(momentSpinnerOnce, "yyyy-MM-dd HH:mm");
        momentSpinnerOnce.setEditor(dateEditorFromOnce);
        
        lbPolicyMomentDaily = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_Discovery_moment") + ':');
		momentSpinnerDaily = new JSpinner();
        momentSpinnerDaily.setModel(momentModel);
        momentSpinnerDaily.setPreferredSize(new Dimension(120,22));
        dateEditorFromDaily = new JSpinner.DateEditor(momentSpinnerDaily, "HH:mm");
        momentSpinnerDaily.setEditor(dateEditorFromDaily);
        
        lbPolicyMomentWeekly = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_Discovery_moment") + ':');
		momentSpinnerWeekly = new JSpinner();
        momentSpinnerWeekly.setModel(momentModel);
        momentSpinnerWeekly.setPreferredSize(new Dimension(120,22));
        dateEditorFromWeekly = new JSpinner.DateEditor(momentSpinnerWeekly, "EEEE HH:mm");
        momentSpinnerWeekly.setEditor(dateEditorFromWeekly);
        
		lbProtocolType = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_ProtocolType") + ':');
		cmbProtocolType = new JComboBox(DiscoverCommon.getAllProtocols());
		cmbProtocolType.setPreferredSize(new Dimension(120,21));
		cmbProtocolType.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				protocolChanged();
			}
		});
		
		lbSNMPNEType = new JLabel(TextResourceAPI.getString("label_discover_netype"));
		// Each protocol gets its own selector filled with the display labels of its NE types,
		// sorted without regard to case; ok() later maps each chosen label back to its type id.
		Vector snmpNeTypes = DiscoverCommon.getNETypeLabelsByProtocol("SNMP", "platform_auto_discoveryne");
		SwingCommon.sortVectorIgnoreCase(snmpNeTypes);
		tfSNMPNEType = new MultiItemSelector(snmpNeTypes);
		tfSNMPNEType.setPreferredSize(new Dimension(120,21));
		// Any text change in the selector runs neTypeChanged, so the find-proxy checkbox follows
		// the current selection.
		tfSNMPNEType.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e){
				neTypeChanged(tfSNMPNEType);
			}
		});
		
		lbUNCPNEType = new JLabel(TextResourceAPI.getString("label_discover_netype"));
		Vector uncpNeTypes = DiscoverCommon.getNETypeLabelsByProtocol("UNCP", "platform_auto_discoveryne");
		SwingCommon.sortVectorIgnoreCase(uncpNeTypes);
		tfUNCPNEType = new MultiItemSelector(uncpNeTypes);
		tfUNCPNEType.setPreferredSize(new Dimension(120,21));
		tfUNCPNEType.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e){
				neTypeChanged(tfUNCPNEType);
			}
		});

        lbRCJNEType = new JLabel(TextResourceAPI.getString("label_discover_netype"));
        Vector rcjNeTypes = DiscoverCommon.getNETypeLabelsByProtocol("RCJ", "platform_auto_discoveryne");
        SwingCommon.sortVectorIgnoreCase(rcjNeTypes);
        // This selector gets no caret listener, so changing RCJ types does not call neTypeChanged.
        tfRCJNEType = new MultiItemSelector(rcjNeTypes);
        
        lbStartIP = new JLabel(TextResourceAPI.getString("label_discover_startip"),JLabel.LEFT);
		tfStartIP = new JTextField();
		tfStartIP.setPreferredSize(new Dimension(120,21));
		
		lbEndIP = new JLabel(TextResourceAPI.getString("label_discover_endip"), JLabel.LEFT);
		tfEndIP = new JTextField();
		tfEndIP.setPreferredSize(new Dimension(120,21));
		
		lbSNMPReadCommunity = new JLabel(TextResourceAPI.getString("label_discover_snmpreadcommunity"), JLabel.LEFT);
		// Usual SNMP defaults: read community public, write community private, UDP port 161.
		tfSNMPReadCommunity = new JTextField("public");
		tfSNMPReadCommunity.setPreferredSize(new Dimension(120,21));
		
		lbSNMPWriteCommunity = new JLabel(TextResourceAPI.getString("label_discover_snmpwritecommunity"), JLabel.LEFT);
		tfSNMPWriteCommunity = new JTextField("private");
		tfSNMPWriteCommunity.setPreferredSize(new Dimension(120,21));
		
		lbSNMPPort = new JLabel(TextResourceAPI.getString("label_discover_snmpport"),  JLabel.LEFT);
		tfSNMPPort = new JTextField("161");
		tfSNMPPort.setPreferredSize(new Dimension(120,21));
		
		//for RPC
		lbGWIP = new JLabel(TextResourceAPI.getString("label_discover_gwwrt_ip"), JLabel.LEFT);
		tfGWIP = new JTextField();
		tfGWIP.setPreferredSize(new Dimension(120,21));
		lbRPCIndex = new JLabel(TextResourceAPI.getString("label_discover_rpc_index"), JLabel.LEFT);
		tfRPCIndex = new JTextField();
		tfRPCIndex.setPreferredSize(new Dimension(120,21));
		lbExample = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_rpcindex_format"), JLabel.LEFT);
		
		ckIsFindProxyNE = new JCheckBox(TextResourceAPI.getString("DiscoveryPolicy_FindProxyNE"));
		
		lbPolicyGroup = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_AddTo_Group") + ':');
		txtPolicyGroup = new JTextField();
		txtPolicyGroup.setPreferredSize(new Dimension(170,21));
		btnPolicyGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectTargetGroup();
			}
		});
		lbAddToDomain = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_AddTo_Domain") + ':');
		// Entry 0 of this list is handled specially in initValue: it is preselected in create mode
		// and its item is disabled when selected.
		vDoMainList = ADPUtil.getMODList();
		tfDomain = new MultiItemSelector(vDoMainList);
		tfDomain.setPreferredSize(new Dimension(120,21));
		
		lbFirstTimeFind = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_FirstTimeFind") + ':');
		cmbFirstTimeFind = new JComboBox(ADPUtil.getAllFirstDiscoverChoice());
		cmbFirstTimeFind.setPreferredSize(new Dimension(120,21));
		
		lbInstalledNE = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_InstalledNE")+':');
		cmbInstalledNE = new JComboBox(ADPUtil.getAllInstalledNEDiscoverChoice());
		cmbInstalledNE.setPreferredSize(new Dimension(120,21));
	}

	/**
	 * LayoutHelper links each widget to a one-character key, and each string in the row array
	 * lists the keys for one row, label first; the order of strings is the order of rows.
	 */
	protected void layoutUI() {
		LayoutHelper northLayout = new LayoutHelper();
		
		//add discovery timer properties
		northLayout.addGUIElement(lbPolicyName,"A");
		northLayout.addGUIElement(txtPolicyName,"B");
		
		northLayout.addGUIElement(lbPolicyCycle,"C");
		northLayout.addGUIElement(cmbPolicyCycle,"D");
		
		northLayout.addGUIElement(lbPolicyMomentOnce,"E");
		northLayout.addGUIElement(momentSpinnerOnce,"F");
		
		northLayout.addGUIElement(lbPolicyMomentDaily,"G");
		northLayout.addGUIElement(momentSpinnerDaily,"H");
		
		northLayout.addGUIElement(lbPolicyMomentWeekly,"I");
		northLayout.addGUIElement(momentSpinnerWeekly,"J");
				
		northLayout.addGUIElement(lbProtocolType, "K");
		northLayout.addGUIElement(cmbProtocolType,"L");
		
		northLayout.addGUIElement(lbSNMPNEType,"M");
		northLayout.addGUIElement(tfSNMPNEType,"N");
		
		northLayout.addGUIElement(lbUNCPNEType,"O");
		northLayout.addGUIElement(tfUNCPNEType,"P");
		
        northLayout.addGUIElement(lbRCJNEType,"5");
        northLayout.addGUIElement(tfRCJNEType,"6");

		northLayout.addGUIElement(lbStartIP,"Q");
		northLayout.addGUIElement(tfStartIP,"R");
		
		northLayout.addGUIElement(lbEndIP,"S");
		northLayout.addGUIElement(tfEndIP,"T");

		northLayout.addGUIElement(lbSNMPReadCommunity,"U");
		northLayout.addGUIElement(tfSNMPReadCommunity, "V");
		
		northLayout.addGUIElement(lbSNMPWriteCommunity, "1");
		northLayout.addGUIElement(tfSNMPWriteCommunity, "2");
		
		northLayout.addGUIElement(lbSNMPPort, "3");
		northLayout.addGUIElement(tfSNMPPort, "4");
		
		//for RPC
		northLayout.addGUIElement(lbGWIP, "W");
		northLayout.addGUIElement(tfGWIP, "X");
		northLayout.addGUIElement(lbRPCIndex, "Y");
		northLayout.addGUIElement(tfRPCIndex, "Z");
		northLayout.addGUIElement(lbExample, "#");
		
		northLayout.addGUIElement(ckIsFindProxyNE,"$");
		
//		"#" was add for lbExample
//		W and X for lbGWIP and tfGWIP
		String[] north = new String[]{"AB", "CD", "EF", "GH", "IJ", "KL",
                "MN", "OP", "56", "QR", "ST", "UV",
                "12", "34","WX","YZ",
                "#","$"};
		
		// When every NE type has the find-proxy option disabled, the "$" row is left out, so the
		// checkbox is never placed; the preferred height below drops to match.
		if (DiscoverCommon.isAllNEDisabledFindProxyNE()) {
		    north = new String[]{"AB", "CD", "EF", "GH", "IJ", "KL",
                      "MN", "OP", "56", "QR", "ST", "UV",
                      "12", "34","WX","YZ",
                      "#"};
		}
		
		northPanel =northLayout.layout(north,(byte) 1); 
		northPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(
				                     BorderFactory.createEmptyBorder(2,5,3,5),
				                     BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				                    		                                           BorderFactory.createEmptyBorder(0,1,0,1))),
				                     TextResourceAPI.getString("DiscoveryPolicy_titledborder_discovery")));
		
		LayoutHelper southLayout = new LayoutHelper();
		// Makes the browse button square and the same height as the text field next to it.
		btnPolicyGroup.setPreferredSize(new Dimension(21,21));
		JPanel bPan = new JPanel();
		bPan.setLayout(new BoxLayout(bPan, BoxLayout.X_AXIS));
		bPan.add(txtPolicyGroup);
		bPan.add(Box.createHorizontalStrut(3));
		bPan.add(btnPolicyGroup);
		bPan.setBorder(BorderFactory.createEmptyBorder());
		
		//add handle properties
		southLayout.addGUIElement(lbInstalledNE,"A");
		southLayout.addGUIElement(cmbInstalledNE,"B");		
		southLayout.addGUIElement(lbFirstTimeFind,"C");
		southLayout.addGUIElement(cmbFirstTimeFind,"D");		
		southLayout.addGUIElement(lbPolicyGroup,"E");
		southLayout.addGUIElement(bPan, "F");
		southLayout.addGUIElement(lbAddToDomain,"H");
		southLayout.addGUIElement(tfDomain,"I");		
		
		// The domain row (HI) is placed before the group row (EF), even though the keys were added
		// in the other order.
		String[] group = new String[]{"AB", "CD","HI", "EF"};
		JPanel sPan =southLayout.layout(group,(byte) 1);
	
		southPanel =new JPanel(new BorderLayout());
		
		sPan.setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createCompoundBorder(
								BorderFactory.createEmptyBorder(0, 5, 5, 5), 
								BorderFactory.createCompoundBorder(
										BorderFactory.createEtchedBorder(), 
										BorderFactory.createEmptyBorder(0, 1, 0, 1))), 
						TextResourceAPI.getString("DiscoveryPolicy_titledborder_handle")));

		southPanel.add(sPan, BorderLayout.NORTH);		
		setLayout(new BorderLayout());
		add(northPanel,BorderLayout.NORTH);
		add(southPanel,BorderLayout.CENTER);
		
		// Property mode also switches the base dialog to MODE_PROPERTY; workModeChanged then makes
		// the fields read-only.
		if (workMode == 12) {
			setMode(MODE_PROPERTY);
		}
		
        if (DiscoverCommon.isAllNEDisabledFindProxyNE()) {
            setPreferredSize(new Dimension(435, 500));
        } else {
            setPreferredSize(new Dimension(435, 535));
        }
		
	}

	/**
	 * workModeChanged runs last because protocolChanged, through neTypeChanged, can enable the
	 * find-proxy checkbox, and property mode must then disable it again.
	 */
	protected void initUIStatus() {
		cycleChanged();
		protocolChanged();
		workModeChanged();
	}

	/**
	 * Mode 10 fills only defaults; any other mode copies every field from currentPolicy, and a
	 * null policy in those modes only logs a warning.
	 */
	protected void initValue() {
		if (workMode == 10) {
			cmbPolicyCycle.setSelectedItem(ADPUtil.STR_CYCLE_ONCE);
			cmbProtocolType.setSelectedItem(currentProtocol);
			
			Vector vDomains = new Vector();
			// In create mode the first domain is preselected and its item disabled, so it stays
			// selected.
			vDomains.add(vDoMainList.get(0));
			tfDomain.setSelectedChoices(vDomains);
			
			tfDomain.setItemEnable(0, false);
			
			// The checkbox starts off; neTypeChanged turns it on once a selected NE type allows
			// it.
			ckIsFindProxyNE.setSelected(false);
			ckIsFindProxyNE.setEnabled(false);
		} else if (currentPolicy != null) {
			txtPolicyName.setText(currentPolicy.getName());
			cmbPolicyCycle.setSelectedItem(ADPUtil.getCycle(currentPolicy.getCycle()));
			// Setting the shared model updates all three spinners at once.
			momentModel.setValue(new Date(currentPolicy.getExecutedTime()));
			
			cmbProtocolType.setSelectedItem(currentPolicy.getProtocolType());
            
			// The policy stores NE type ids but the selectors show labels, so each id in a copy of
			// the list is replaced by its label before selection.
			Vector vNeTypes = new Vector(currentPolicy.getNeType());
			for (int i = 0; i < vNeTypes.size(); i++) {
				vNeTypes.set(i, DiscoverCommon.getMOTypeLabel((String)vNeTypes.get(i)));
			}
			
			// Only the selector for the policy's own protocol is filled; RPC policies fill none.
			if (currentPolicy.getProtocolType().equalsIgnoreCase("SNMP")) {
				tfSNMPNEType.setSelectedChoices(vNeTypes);
			} else if (currentPolicy.getProtocolType().equalsIgnoreCase("UNCP")){
				tfUNCPNEType.setSelectedChoices(vNeTypes);
			} else if (currentPolicy.getProtocolType().equalsIgnoreCase("RCJ")){
				tfRCJNEType.setSelectedChoices(vNeTypes);
			}
			
			tfStartIP.setText(currentPolicy.getStartIPAddress());
			tfEndIP.setText(currentPolicy.getEndIPAddress());
			tfSNMPReadCommunity.setText(currentPolicy.getReadCommunity());
			tfSNMPWriteCommunity.setText(currentPolicy.getWriteCommunity());
			tfSNMPPort.setText(String.valueOf(currentPolicy.getSnmpport()));
			tfGWIP.setText(currentPolicy.getGWIPAddress());
			// The index is always shown as start-end, even when both ends are equal (for example
			// 5-5); checkInputField and ok() accept both forms.
			tfRPCIndex.setText(currentPolicy.getStartRPCIndex()+"-"+currentPolicy.getEndRPCIndex());
			// The checkbox is enabled only when the stored flag is true; a stored false leaves it
			// disabled until neTypeChanged decides otherwise.
			if(currentPolicy.getFindProxyNE())
			{
				ckIsFindProxyNE.setEnabled(true);
				ckIsFindProxyNE.setSelected(true);
			}
			else
			{
				ckIsFindProxyNE.setSelected(false);
				ckIsFindProxyNE.setEnabled(false);
			}
			
			// An owner group that ADPUtil cannot resolve shows as N/A and leaves selectedGroup
			// null.
			selectedGroup = ADPUtil.getGroup(currentPolicy.getOwnerGroup());
			String group = selectedGroup == null ? "N/A" : selectedGroup.getLabel();
			txtPolicyGroup.setText(group);
			
			List domains = currentPolicy.getAddToDomain();
			// A null domain list shows a single placeholder domain labelled N/A instead of an
			// empty selection.
			if (domains == null) {
				UserControlledDomain domain = new UserControlledDomain();
				domain.setLabel("N/A");
				Vector vSelect = new Vector();
				vSelect.add(domain);
				tfDomain.setSelectedChoices(vSelect);
			} else {
				Vector vDomains = new Vector(domains.size());
				boolean bglobal = false;
				
				// Each stored domain id is matched, trimmed and case-insensitive, against the
				// known domains; ids with no match are dropped, and a match at index 0 locks that
				// item as in create mode.
				for (int i = 0; i < domains.size(); i++) {
					for (int j = 0; j < vDoMainList.size(); j++) {
						UserControlledDomain tmp = (UserControlledDomain)vDoMainList.get(j);
						if(tmp.getId().trim().equalsIgnoreCase(((String)domains.get(i)).trim()))
						{
							vDomains.add(tmp);
							if (j == 0)
								bglobal = true;
							break;
						}
					}
				}
				
				tfDomain.setSelectedChoices(vDomains);
				if (bglobal == true)
					tfDomain.setItemEnable(0, false);
			}
			
			cmbFirstTimeFind.setSelectedItem(ADPUtil.getFirstDiscoverChoice(currentPolicy.getChoiceOfFirstTimeDiscovery()));
			cmbInstalledNE.setSelectedItem(ADPUtil.getInstalledNEDiscoverChoice(currentPolicy.getChoiceOfInstalledNE()));
		} else {
			System.err.println("Warning! Incorrect open method!!!");
		}
	}

	/**
	 * Returns false to keep the user in the form on any validation or server error, and true only
	 * after the server accepts the policy and the table row is added or updated.
	 */
	protected boolean ok() {	    
		int snmpport = -1;
		// The port is parsed before the other checks, so a bad port is reported first; an empty
		// field gives -1. For example "16x" shows the invalid-port message and moves focus back to
		// the field.
		if (currentProtocol.equalsIgnoreCase("SNMP")) {
		    if (!SwingCommon.isStringNull(tfSNMPPort.getText())) {
		        try {
		            snmpport = Integer.parseInt(tfSNMPPort.getText());
		        } catch (NumberFormatException e) {
		            SwingCommon.showErrorMessage(this, TextResourceAPI.getString("message_discovery_snmpport_invalid"));
		            tfSNMPPort.requestFocus();
		            return false;
		        }
		    } else {
		        snmpport = -1;
		    }
		}
		
		boolean ret = true;
		
		// checkInputField shows its own message, so here a false result is only passed back.
		if((ret = checkInputField()) != true){
			return ret;
		} else {
			DiscoveryPolicy policy = new DiscoveryPolicy();
			policy.setName(txtPolicyName.getText());
			// The cycle type and the spinner time together form the schedule; with a daily or
			// weekly cycle the date part of the model is still sent, even though those spinners do
			// not show it.
			ADPCycle cycle = (ADPCycle)cmbPolicyCycle.getSelectedItem();
			policy.setCycle(cycle.getType());
			System.out.println("[ADPDialog] executedTime=" + momentModel.getDate().toString());
			policy.setExecutedTime(momentModel.getDate().getTime());			
			String type = (String)cmbProtocolType.getSelectedItem();
			policy.setProtocolType(type);
			Vector netypes = new Vector();
			// Each protocol branch reads only the fields that protocolChanged made visible, and
			// fields of other protocols are not set on the policy.
			if(type.equalsIgnoreCase("RPC")) {
				policy.setGWIPAddress(tfGWIP.getText());
		
				// index is either a single number or a "start-end" range
				String indexR = tfRPCIndex.getText();
				// Plain text is tried as a single index first; for "3-7" parseInt throws, and the
				// fallback splits at the dash into start 3 and end 7. checkInputField has already
				// rejected text that fits neither form.
				try {
					int index = Integer.parseInt(indexR);
					policy.setStartRPCIndex(index);
					policy.setEndRPCIndex(index);
				} catch (Exception e) {
					int startIndex = Integer.parseInt(indexR.substring(0, indexR.indexOf('-')));
					int endIndex = Integer.parseInt(indexR.substring(indexR.indexOf('-')+1));
					policy.setStartRPCIndex(startIndex);
					policy.setEndRPCIndex(endIndex);
				}
				
				netypes.addElement("RPC");
				policy.setNeType(netypes);
			} else if (type.equalsIgnoreCase("UNCP")) {
				policy.setStartIPAddress(tfStartIP.getText());
				policy.setEndIPAddress(tfEndIP.getText());
				// netypes keeps the selected labels, and neTypes holds the matching type ids that
				// are sent to the server.
				netypes = tfUNCPNEType.getSelectedChoices();
				
				List neTypes = new Vector();
				for (int i = 0; i < netypes.size(); i++) {
					neTypes.add(DiscoverCommon.getNETypeByLabe((String)netypes.get(i)));
				}
				policy.setNeType(neTypes);
			} else if (type.equalsIgnoreCase("RCJ")) {
	            policy.setStartIPAddress(tfStartIP.getText());
	            policy.setEndIPAddress(tfEndIP.getText());
	            netypes = tfRCJNEType.getSelectedChoices();
	            
	            List neTypes = new Vector();
	            for (int i = 0; i < netypes.size(); i++) {
	                neTypes.add(DiscoverCommon.getNETypeByLabe((String)netypes.get(i)));
	            }
	            policy.setNeType(neTypes);
			}
			
			else {
				// SNMP branch, also taken for any protocol not matched above; only this branch
				// sends the communities and port.
				policy.setStartIPAddress(tfStartIP.getText());
				policy.setEndIPAddress(tfEndIP.getText());
				policy.setReadCommunity(tfSNMPReadCommunity.getText());
				policy.setWriteCommunity(tfSNMPWriteCommunity.getText());
				policy.setSnmpport(snmpport);
				
				netypes = tfSNMPNEType.getSelectedChoices();
				
				List neTypes = new Vector();
				for (int i = 0; i < netypes.size(); i++) {
					neTypes.add(DiscoverCommon.getNETypeByLabe((String)netypes.get(i)));
				}				
				policy.setNeType(neTypes);
			}
			
			policy.setFindProxyNE(ckIsFindProxyNE.isSelected());
			//about group
			if (selectedGroup != null) {
				policy.setOwnerGroup(selectedGroup.getSymbolId());
			} else {
				policy.setOwnerGroup("Root_Topo_View.netmap");
			}			
			
			// Domains are sent as their id strings, not as domain objects.
			Vector vSelectedDomains = tfDomain.getSelectedChoices();
			Vector vSelectedDomainIds = new Vector(vSelectedDomains.size());
			for (int i = 0; i < vSelectedDomains.size(); i++) {
				vSelectedDomainIds.add(
				        ((UserControlledDomain)vSelectedDomains.elementAt(i)).getId());
			}
			policy.setAddToDomain(vSelectedDomainIds);	
			
			// The two handling combos hold ADPFDNode and ADPISNode items, and each policy value is
			// read from the selected item.
			ADPFDNode fdnode = (ADPFDNode)cmbFirstTimeFind.getSelectedItem();
			policy.setChoiceOfFirstTimeDiscovery(fdnode.getPolicy());
			
			ADPISNode isnode = (ADPISNode)cmbInstalledNE.getSelectedItem();
			policy.setChoiceOfInstalledNE(isnode.getPolicy());
			
			String result = null;
			
			// A null result means success; a non-null result is an error text from the server. Any
			// mode other than 10 or 11 sends nothing, so result stays null.
			if (workMode == 10) {
				result = ADPProxy.getInstance().addAutoDiscoveryPolicy(policy);
				if(result == null) {
					// After the server call, the id list is swapped back to the selected labels
					// (or the single "RPC" entry), so the table row shows labels.
					policy.setNeType(netypes);
					ADPPanel.getInstance().appendRow(policy);
				}
			} else if (workMode == 11) {
				result = ADPProxy.getInstance().modifyAutoDiscoveryPolicy(policy);
				if (result == null) {
					policy.setNeType(netypes);
					ADPPanel.getInstance().updateRow(currentPolicy, policy);
				}
			}
			
			if(result != null) {
				ret = false;
				SwingCommon.showErrorMessage(this, result);
			}
			return ret;
		}
	}
	
	/**
	 * Any mode other than 10 or 11 gets the property title.
	 */
	protected String getDialogTitle() {		
		if (workMode == 10) {
			return TextResourceAPI.getString("DiscoveryPolicy_Add_Title");
		} else if (workMode == 11) {
			return TextResourceAPI.getString("DiscoveryPolicy_Modify_Title");
		} else {
            return TextResourceAPI.getString("DiscoveryPolicy_Property_Title");
		}
	}

	/**
	 * Shows only the label and field pairs that the chosen protocol needs and hides the rest; the
	 * checkbox is reset first, and only SNMP and UNCP then set it again from their NE selection.
	 */
	private void protocolChanged() {
		ckIsFindProxyNE.setEnabled(false);
		ckIsFindProxyNE.setSelected(false);
		
		currentProtocol = (String)cmbProtocolType.getSelectedItem();
			
		if (currentProtocol.equalsIgnoreCase("SNMP")) {
			lbSNMPNEType.setVisible(true);
			tfSNMPNEType.setVisible(true);
			
			lbUNCPNEType.setVisible(false);
			tfUNCPNEType.setVisible(false);

			lbRCJNEType.setVisible(false);
			tfRCJNEType.setVisible(false);

			lbStartIP.setVisible(true);
			tfStartIP.setVisible(true);

			lbEndIP.setVisible(true);
			tfEndIP.setVisible(true);

			lbSNMPReadCommunity.setVisible(true);
			tfSNMPReadCommunity.setVisible(true);
			
			lbSNMPWriteCommunity.setVisible(true);
			tfSNMPWriteCommunity.setVisible(true);
			
			lbSNMPPort.setVisible(true);
			tfSNMPPort.setVisible(true);
			
			//for RPC
			lbGWIP.setVisible(false);
			tfGWIP.setVisible(false);
			lbRPCIndex.setVisible(false);
			tfRPCIndex.setVisible(false);
			lbExample.setVisible(false);
			
			// The new protocol's current NE selection decides the checkbox again.
			neTypeChanged(tfSNMPNEType);
		} else if (currentProtocol.equalsIgnoreCase("UNCP")) {
			lbSNMPNEType.setVisible(false);
			tfSNMPNEType.setVisible(false);

			lbUNCPNEType.setVisible(true);
			tfUNCPNEType.setVisible(true);

            lbRCJNEType.setVisible(false);
            tfRCJNEType.setVisible(false);

            lbStartIP.setVisible(true);
			tfStartIP.setVisible(true);

			lbEndIP.setVisible(true);
			tfEndIP.setVisible(true);

			lbSNMPReadCommunity.setVisible(false);
			tfSNMPReadCommunity.setVisible(false);
			
			lbSNMPWriteCommunity.setVisible(false);
			tfSNMPWriteCommunity.setVisible(false);
			
			lbSNMPPort.setVisible(false);
			tfSNMPPort.setVisible(false);
			
			lbGWIP.setVisible(false);
			tfGWIP.setVisible(false);
			lbRPCIndex.setVisible(false);
			tfRPCIndex.setVisible(false);
			lbExample.setVisible(false);
			
			neTypeChanged(tfUNCPNEType);
		} else if (currentProtocol.equalsIgnoreCase("RPC")) {
			lbSNMPNEType.setVisible(false);
			tfSNMPNEType.setVisible(false);
			
			lbUNCPNEType.setVisible(false);
			tfUNCPNEType.setVisible(false);

            lbRCJNEType.setVisible(false);
            tfRCJNEType.setVisible(false);

            lbStartIP.setVisible(false);
			tfStartIP.setVisible(false);
			
			lbEndIP.setVisible(false);
			tfEndIP.setVisible(false);
			
			lbSNMPReadCommunity.setVisible(false);
			tfSNMPReadCommunity.setVisible(false);
			
			lbSNMPWriteCommunity.setVisible(false);
			tfSNMPWriteCommunity.setVisible(false);
			
			lbSNMPPort.setVisible(false);
			tfSNMPPort.setVisible(false);
			
			lbGWIP.setVisible(true);
			tfGWIP.setVisible(true);
			lbRPCIndex.setVisible(true);
			tfRPCIndex.setVisible(true);
			lbExample.setVisible(true);
			
		} else if (currentProtocol.equalsIgnoreCase("RCJ")) {
            lbSNMPNEType.setVisible(false);
            tfSNMPNEType.setVisible(false);
            
            lbUNCPNEType.setVisible(false);
            tfUNCPNEType.setVisible(false);
            
            lbRCJNEType.setVisible(true);
            tfRCJNEType.setVisible(true);
            
            lbStartIP.setVisible(true);
            tfStartIP.setVisible(true);
            
            lbEndIP.setVisible(true);
            tfEndIP.setVisible(true);
            
            lbSNMPReadCommunity.setVisible(false);
            tfSNMPReadCommunity.setVisible(false);
            
            lbSNMPWriteCommunity.setVisible(false);
            tfSNMPWriteCommunity.setVisible(false);
            
            lbSNMPPort.setVisible(false);
            tfSNMPPort.setVisible(false);
            
            lbGWIP.setVisible(false);
            tfGWIP.setVisible(false);
            lbRPCIndex.setVisible(false);
            tfRPCIndex.setVisible(false);
            lbExample.setVisible(false);
		}
	}
	
	/**
	 * Starts with the checkbox off, then scans the selected labels in order; the first type whose
	 * attach value can be edited enables the checkbox with that type's default and stops the scan.
	 * With types A, B, C where only B is editable, B's default is used; an empty selection leaves
	 * the checkbox disabled.
	 */
	private void neTypeChanged(MultiItemSelector mis) {
		Vector netypes = mis.getSelectedChoices();		
		String typeStr = "";
		ckIsFindProxyNE.setSelected(false);
		ckIsFindProxyNE.setEnabled(false);
		
		for (int i = 0; i < netypes.size(); i++) {
			typeStr = DiscoverCommon.getNETypeByLabe((String)netypes.get(i));
			if (infoHolder.getEnableEditAttachValue(typeStr)) {
				ckIsFindProxyNE.setEnabled(true);
                ckIsFindProxyNE.setSelected(infoHolder.getDefaultAttachValue(typeStr));
				break;
			} else {
				ckIsFindProxyNE.setSelected(false);
				ckIsFindProxyNE.setEnabled(false);
			}
		}
	}
	
	/**
	 * Shows the moment spinner that fits the cycle: full date for once, time only for daily,
	 * weekday and time for weekly; any other type leaves visibility as it was.
	 */
	private void cycleChanged(){
		currentCycle = ((ADPCycle)cmbPolicyCycle.getSelectedItem()).getType();
		
		// 0 = once, 1 = daily, 2 = weekly
		if (currentCycle == 0) {
			lbPolicyMomentOnce.setVisible(true);
			momentSpinnerOnce.setVisible(true);
			
			lbPolicyMomentDaily.setVisible(false);
			momentSpinnerDaily.setVisible(false);			
			lbPolicyMomentWeekly.setVisible(false);
			momentSpinnerWeekly.setVisible(false);
		} else if (currentCycle == 1) {
			lbPolicyMomentOnce.setVisible(false);
			momentSpinnerOnce.setVisible(false);
			
			lbPolicyMomentDaily.setVisible(true);
			momentSpinnerDaily.setVisible(true);			
			lbPolicyMomentWeekly.setVisible(false);
			momentSpinnerWeekly.setVisible(false);
		} else if (currentCycle == 2) {
			lbPolicyMomentOnce.setVisible(false);
			momentSpinnerOnce.setVisible(false);
			
			lbPolicyMomentDaily.setVisible(false);
			momentSpinnerDaily.setVisible(false);			
			lbPolicyMomentWeekly.setVisible(true);
			momentSpinnerWeekly.setVisible(true);
		}		
	}
	
	/**
	 * Modify mode locks only the policy name. Property mode makes the widgets read-only but leaves
	 * the group button enabled, and selectTargetGroup then leaves the text unchanged.
	 */
	private void workModeChanged() {
		if (workMode == 10) {
			txtPolicyGroup.setEditable(false);
			btnPolicyGroup.setEnabled(true);
		}else if (workMode == 11) {
			txtPolicyName.setEditable(false);
			txtPolicyGroup.setEditable(false);
			btnPolicyGroup.setEnabled(true);
		} else if (workMode == 12) {
			txtPolicyName.setEditable(false);
			cmbPolicyCycle.setEditable(false);
			momentSpinnerOnce.setEnabled(false);
			momentSpinnerDaily.setEnabled(false);
			momentSpinnerWeekly.setEnabled(false);
			cmbProtocolType.setEditable(false);
			tfSNMPNEType.setEnabled(false);
			tfUNCPNEType.setEnabled(false);
			tfStartIP.setEditable(false);
			tfEndIP.setEditable(false);
			tfSNMPReadCommunity.setEditable(false);
			tfSNMPWriteCommunity.setEditable(false);
			tfSNMPPort.setEditable(false);
			//for RPC
			tfGWIP.setEditable(false);
			tfRPCIndex.setEditable(false);
			ckIsFindProxyNE.setEnabled(false);
			txtPolicyGroup.setEditable(false);
			btnPolicyGroup.setEnabled(true);
			tfDomain.setEnabled(false);
			cmbFirstTimeFind.setEditable(false);
			cmbInstalledNE.setEditable(false);
		}
	}
	

	/**
	 * The chooser opens on the current group; a cancel keeps selectedGroup as it was, and in
	 * property mode the field text is not changed.
	 */
	private void selectTargetGroup() {
		GroupSelectPanel selector = new GroupSelectPanel( selectedGroup);
		selector.showDialog(this,true, true);
		if (!selector.isCanceled()) {
			selectedGroup = selector.getSelectedGroup();
			if(workMode!=12)
				txtPolicyGroup.setText(selector.getGroupTreePath());
		}
	}
	
	/**
	 * Passes the whole text of the visible selector to the group check as one type string, or
	 * "RPC" when no selector applies; any exception counts as not allowed.
	 */
	private boolean checkGroupConstraint() {
	    try {
	        String neTypes = "";
	        if (currentProtocol.equals("SNMP"))
	            neTypes= tfSNMPNEType.getText();
	        else if (currentProtocol.equals("UNCP"))
	            neTypes = tfUNCPNEType.getText();
	        else if (currentProtocol.equals("RCJ"))
	            neTypes = tfRCJNEType.getText();
	        else
	            neTypes = "RPC";
	        
	        if (canNEInstallUnderGroup(selectedGroup, neTypes))
	            return true;
	        else
	            return false;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}
	
	/**
	 * Builds a temporary UMapLeaf under the root view with the given type, so CustomizedGroupMgrV2
	 * can decide whether that type may go under the group; any exception counts as not allowed.
	 */
	private boolean canNEInstallUnderGroup(USubMap group, String netype) {
		try {
			UMapLeaf ne = new UMapLeaf();
			ne.setObjType(netype);
			ne.setViewname("Root_Topo_View.netmap");
			return CustomizedGroupMgrV2.getInstance().isNETypeAllowed(group, ne);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing its own message: name, NE
	 * types, group text, then either the RPC fields or the IP range and the group constraint.
	 */
	private boolean checkInputField() {
		//check policy name, not empty, invalid check
		String name = txtPolicyName.getText().trim();
		if (name.equals("")){
			SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_Name_Not_Empty"));
			return false;
		} else if (!isValidPolicyName(name)) {
			SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_Name_Invalid"));
			return false;
		}
		
		// RPC has no type selector, so the fixed "RPC" string passes the empty check and marks the
		// RPC path below.
		String neTypes = "";
		if (currentProtocol.equals("SNMP")) {
			neTypes= tfSNMPNEType.getText();
		} else if (currentProtocol.equals("UNCP")) {
		    neTypes = tfUNCPNEType.getText();
		} else if (currentProtocol.equals("RCJ")) {
		    neTypes = tfRCJNEType.getText();
		} else {
			neTypes = "RPC";
		}
		
		neTypes = neTypes.trim();
		
		if(neTypes.equals("")) {
			SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_NEType_Not_Empty"));
			return false;
		}		

		String group = txtPolicyGroup.getText().trim();
		if (group.equals("")) {
			SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_Group_Not_Empty"));
			return false;
		}		
		
		// The RPC path returns after its own two fields and skips the IP range checks and
		// checkGroupConstraint.
		if (neTypes.equalsIgnoreCase("RPC")) {
			//for RPC
			String gwIP = tfGWIP.getText().trim();
			if (gwIP.equals("")) {
				SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_GWIP_NOT_EMPTY"));
				return false;
			}			
			if(SwingCommon.getValidIPAddress(gwIP) == null)
			{
			    SwingCommon.showErrorMessage(this,
						TextResourceAPI.getString("DiscoveryPolicy_Error_Invalid_IP"));
				return false;
			}
			
			String rpcIndex = tfRPCIndex.getText().trim();
			if (rpcIndex.equals("")) {
				SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_RPCIndex_NOT_EMPTY"));
				return false;
			}
			// index must be a single number or a "start-end" range
			try {
				// Same parse as ok(): "12" is read as one number; "3-7" is split at the dash;
				// "abc" or "3-" throws and is reported as an invalid index.
				String indexR = tfRPCIndex.getText();
				try {
					Integer.parseInt(indexR);
				} catch (Exception e) {
					Integer.parseInt(indexR.substring(0, indexR.indexOf('-')));
					Integer.parseInt(indexR.substring(indexR.indexOf('-')+1));
				}
			} catch (Exception exx) {
				System.err.println("[ADPDialog] invalid RPC index format");
				SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_RPCIndex_Invalid"));
				return false;
			}
			
			return true;
		}		
		
		//check ip address format
		String fromIp = tfStartIP.getText().trim();
		if (fromIp.equals("")) {
			SwingCommon.showErrorMessage(this,
					TextResourceAPI.getString("DiscoveryPolicy_Error_FromIP_Not_Empty"));
			return false;
		}
		if(SwingCommon.getValidIPAddress(fromIp) == null)
		{
		    SwingCommon.showErrorMessage(this,
					TextResourceAPI.getString("DiscoveryPolicy_Error_FromIP_Not_Empty"));
			return false;
		}
		
		String toIp = tfEndIP.getText().trim();
		if (toIp.equals("")){
			SwingCommon.showErrorMessage(this,
					TextResourceAPI.getString("DiscoveryPolicy_Error_EndIP_Not_Empty"));
			return false;
		}
		if(SwingCommon.getValidIPAddress(toIp) == null)
		{
		    SwingCommon.showErrorMessage(this,
					TextResourceAPI.getString("DiscoveryPolicy_Error_FromIP_Not_Empty"));
			return false;
		}
		
		//check IP value
		try {
			// The two addresses may be at most 1024 apart: values 100 and 1124 pass, while 100 and
			// 1125 give 1025 and fail. If parsing throws InvalidIPAddressException, the trace is
			// printed and the checks go on.
			long from = IPAddressParseUtil.ip2long(fromIp);
			long to = IPAddressParseUtil.ip2long(toIp);
			
			long iprange = Math.abs(from - to);
			
			if (iprange > 1024L){
				SwingCommon.showErrorMessage(this,
						TextResourceAPI.getString("DiscoveryPolicy_Error_Invalid_IP_Scope") 
								+ 1024);
				return false;
			}
			
			// The order is checked after the distance, so from 200 and to 100 pass the range test
			// (100) but fail here because to - from is -100.
			long subValue = to - from;			
			if(subValue < 0){
				SwingCommon.showErrorMessage(this,
						TextResourceAPI.getString("DiscoveryPolicy_Error_Invalid_IP_Order"));
				return false;
			}			
		} catch (InvalidIPAddressException e) {
			e.printStackTrace();
		}
		
		// Runs only after all field checks pass, so the group check sees validated input.
		if (checkGroupConstraint() == false) {
			SwingCommon.showErrorMessage(this, TextResourceAPI.getString("DiscoveryPolicy_Error_NotAllowed_InGroup", selectedGroup.getLabel()));
			return false;
		}		
		
		return true;
	}
	
	/**
	 * Accepts letters, digits, space characters and - . _ @ :; for example "core-sw_01" passes and
	 * "a/b" fails on the slash. An empty string passes here, but checkInputField has already
	 * rejected empty names.
	 */
	private boolean isValidPolicyName(String policyName) {
		char c;
		
		for(int i =0; i<policyName.length(); i++) {
			c = policyName.charAt(i);
			if (Character.isLetterOrDigit(c) || 
					Character.isSpaceChar(c) ||
					c == '-'||c == '.' ||
					c == '_'||c == '@' ||
					c == ':') {
				continue;
			}
			
			return false;
		}
		
		return true;
	}	
}
