/*
 * Builds a Swing dialog that finds network elements with the current discovery protocol and
 * installs the chosen ones under a domain and a topology group. Each protocol gets one policy and
 * one result pane, created on first use and kept in two hashtables, so switching protocols swaps
 * the displayed panes while keeping earlier input. The discovery button runs searchNEs, which
 * queries the map API node by node on a SwingWorker behind a cancellable wait dialog and feeds
 * each hit to the result pane. ok() checks labels, the domain, and group privilege, then installs
 * on another worker, and returns false so the dialog stays open to show per-node outcomes.
 * closed() drops the group choice and clears DiscoverCommon's shared state.
 */
package com.fenterix.inms.topoui.discovery;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.inms.topoui.GroupSelectPanel;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog body that also acts as the DiscoveryCoordinator for the policies it creates.
 * createComponents must run before layoutUI, because layoutUI reads the domain and group fields
 * that createComponents fills.
 */
public class UINEDiscover extends UIEntityAUCP implements DiscoveryCoordinator {
    
    /**
     * DiscoverCommon is initialized before asking for a default protocol. If no default exists,
     * the constructor throws NoProtocolException and the dialog is never built, so the "SNMP"
     * field initializer only survives until this assignment.
     */
    public UINEDiscover() throws NoProtocolException {
        DiscoverCommon.initialize();
        this.currentProtocol = DiscoverCommon.getDefaultProtocol();
        if (this.currentProtocol == null)
            throw new NoProtocolException();
        
        setDialogType(18);
        initialize();
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString("title_ne_discovery");
    }
    
    protected int getButtonAlignment() {
        return FlowLayout.RIGHT;
    }
    
    protected void createComponents() {
        this.btnDiscovery = SwingCommon.createButton(TextResourceAPI.getString("btn_discovery_ne"), "", this);
        this.btnDiscovery.setPreferredSize(new Dimension(80, 24));
        this.btnDiscovery.setMargin(new Insets(0, 0, 0, 0));
        
        this.lbDomain = new JLabel(TextResourceAPI.getString("label_mo_domainbelong"));
        // The first domain is preselected and then disabled. An empty domain vector would make
        // get(0) throw here.
        Vector vUserDomains = TServerAgent.getInstance().getUserDomains();
        this.listDomain = new MultiItemSelector(vUserDomains);
        Vector vecSelected = new Vector();
        vecSelected.add(vUserDomains.get(0));
        this.listDomain.setSelectedChoices(vecSelected);
        this.listDomain.setItemEnable(0, false);// can't select ALL.
        

        
        this.lbGroup = new JLabel(TextResourceAPI.getString("DiscoveryPolicy_AddTo_Group") + ':');
        this.tfGroup = new JTextField();
        this.tfGroup.setPreferredSize(new Dimension(150, 21));
        this.tfGroup.setEditable(false);
        this.btnGroup = SwingCommon.createButton("...", "", this);
        this.btnGroup.setPreferredSize(new Dimension(22, 21));
    }
    
    protected void layoutUI() {
        //------------------------
        // Discovery Policy Panel
        //------------------------
        JComponent compPolicy = getCurrentPolicy().getDisplayer();
        
        JPanel panelDiscoverBtn = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelDiscoverBtn.add(this.btnDiscovery);
        panelDiscoverBtn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 1));
        
        JPanel panelNorth = new JPanel();
        panelNorth.setLayout(new BorderLayout(5, 2));
        panelNorth.add(compPolicy, BorderLayout.CENTER);
        panelNorth.add(panelDiscoverBtn, BorderLayout.SOUTH);
        panelNorth.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(5, 5, 5, 5),
                        BorderFactory.createTitledBorder(
                                TextResourceAPI.getString("titledborder_discovery_policy"))));
        
        //--------------------
        // Discovery Result Panel
        //--------------------
        JComponent compResult = getCurrentResult().getDisplayer();
        JPanel panelSelected = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        // The select-all buttons are field-initialized rather than built in createComponents, so
        // layoutUI can size them and wire them here.
        this.btnSelectAll.setPreferredSize(new Dimension(80, 24));
        this.btnUnSelectAll.setPreferredSize(new Dimension(80, 24));
        
        this.btnSelectAll.setMargin(new Insets(0, 0, 0, 0));
        this.btnUnSelectAll.setMargin(new Insets(0, 0, 0, 0));
        
        panelSelected.add(this.btnSelectAll);
        panelSelected.add(this.btnUnSelectAll);
        this.btnSelectAll.addActionListener(this);
        this.btnUnSelectAll.addActionListener(this);
        
        JPanel panelCenter = new JPanel();
        panelCenter.setLayout(new BorderLayout(5, 0));
        panelCenter.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(5, 5, 5, 5),
                        BorderFactory.createTitledBorder(
                                TextResourceAPI.getString("titledborder_discovered_ne_list"))));
        panelCenter.add(compResult, BorderLayout.CENTER);
        panelCenter.add(panelSelected, BorderLayout.SOUTH);
        
        //--------------------------
        // Discovered Install Panel
        //--------------------------
        JPanel panelSouth = new JPanel(new BorderLayout(5, 0));
        JPanel panelDomain = new JPanel(new FlowLayout(FlowLayout.LEFT));
        
        // The wrapper panel gives the domain selector a fixed 200x21 size inside a FlowLayout,
        // which would otherwise use the selector's own preferred size.
        JPanel listMODPanel = new JPanel(new BorderLayout());
        listMODPanel.add(this.listDomain, BorderLayout.CENTER);
        listMODPanel.setPreferredSize(new Dimension(200, 21));
        
        panelDomain.add(this.lbDomain);
        panelDomain.add(listMODPanel);
        
        JPanel panelGroup = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelGroup.add(this.lbGroup);
        panelGroup.add(this.tfGroup);
        panelGroup.add(this.btnGroup);
        
        panelSouth.add(panelDomain, BorderLayout.WEST);
        panelSouth.add(panelGroup, BorderLayout.EAST);
        panelSouth.setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(5, 5, 15, 5),
                        BorderFactory.createCompoundBorder(
                                BorderFactory.createTitledBorder(TextResourceAPI.getString("titledborder_discovered_install_policy")),
                                BorderFactory.createEmptyBorder(5, 0, 6, 0))));
        
        //-------------------------------
        // Common to Dialog
        //-------------------------------
        this.setLayout(new BorderLayout(0, 5));
        this.add(panelNorth, BorderLayout.NORTH);
        this.add(panelCenter, BorderLayout.CENTER);
        this.add(panelSouth, BorderLayout.SOUTH);
    }
    
    protected void initUIStatus() {
        // Preferred, maximum and minimum are all the same, and opened() turns off resizing, so the
        // dialog stays at 700x530.
        this.setPreferredSize(new Dimension(700, 530));
        this.setMaximumSize(new Dimension(700, 530));
        this.setMinimumSize(new Dimension(700, 530));
    }
    
    protected void initValue() {
        this.tfGroup.setText(TextResourceAPI.getString("physical_view"));
    }

    protected void opened() {
        // super.opened() runs first so the base dialog and its buttons exist before button 2 is
        // relabelled and this.dlg is used.
        super.opened();
        this.setButtonText(2, TextResourceAPI.getString("btn_install_ne_after_discovery"));
        this.dlg.setResizable(false);
    }
    
    protected void closed() {
        super.closed();
        // Without these resets, the next open would reuse the old group and whatever
        // DiscoverCommon kept from this session.
        this.selectedGroup = null;
        DiscoverCommon.clear();
    }
    
    public void protocolChanged(String newProtocol) {
        // removeAll discards every child component so layoutUI can rebuild from scratch with the
        // new protocol's panes. Panes for earlier protocols stay cached in the hashtables, so
        // returning to one shows its previous input and results.
        this.removeAll();
        
        this.currentProtocol = newProtocol;
        layoutUI();
        
        // validate is needed because components were added to a panel that is already showing.
        this.validate();
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == this.btnDiscovery) {
            searchNEs();
            
        } else if (e.getSource() == this.btnSelectAll) {
            ((BaseResultPane)getCurrentResult()).getTable().selectAllData();

        }else if (e.getSource() == this.btnUnSelectAll) {
            ((BaseResultPane)getCurrentResult()).getTable().unSelectAllData();
                    
        } else if (e.getSource() == this.btnGroup) {
            // The picker opens with the current choice. The field and the text box change only
            // when the user confirms, so cancelling leaves the previous group, or null for the
            // physical view.
            GroupSelectPanel selector = new GroupSelectPanel(this.selectedGroup);

            selector.showDialog(this, true, true);

            
            if (selector.isCanceled() == false) {
                this.selectedGroup = selector.getSelectedGroup();
                this.tfGroup.setText(selector.getGroupTreePath());
            }
            
        } else
            super.actionPerformed(e);
    }
    
    private DiscoveryPolicy getCurrentPolicy() {
        // Lookup key is the protocol string. Lazily creating here means only protocols the user
        // actually visits get a policy object.
        DiscoveryPolicy policy = (DiscoveryPolicy)this.htProtocol2Policy.get(this.currentProtocol);
        if (policy == null) {
            policy = DiscoverCommon.createPolicy(this.currentProtocol);
            // Registering this dialog lets the policy call back through the DiscoveryCoordinator
            // interface, for example to reach protocolChanged.
            policy.setCoordinator(this);
            this.htProtocol2Policy.put(this.currentProtocol, policy);
        }
        return policy;
    }
    
    private DiscoveryResult getCurrentResult() {
        // Results are cached per protocol like policies, but no coordinator is set on them.
        DiscoveryResult result = (DiscoveryResult)this.htProtocol2Result.get(this.currentProtocol);
        if (result == null) {
            result = DiscoverCommon.createResult(this.currentProtocol);
            this.htProtocol2Result.put(this.currentProtocol, result);
        }
        return result;
    }
    
    private void searchNEs() {
        // An empty or null discovery list returns silently, without a message and without clearing
        // earlier results.
        final Vector vDiscoverList = getCurrentPolicy().getDiscoveryList();
        if (SwingCommon.getVectorLength(vDiscoverList) == 0)
            return;
        
        DiscoverCommon.dump(vDiscoverList);
        // Earlier results are reset before the worker starts, so the pane shows only this run's
        // finds.
        getCurrentResult().reset();
        
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                // The wait dialog is passed to the worker as its user object. It is fetched once
                // and then reused by construct and finished.
                if (this.waitDialog == null) this.waitDialog = (StdWorkerDialog)getUserObject();
                
                UMapAPI mapapi = Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
                // Cancellation is checked before each node, so a cancel stops after the current
                // searchNode call returns rather than interrupting it.
                for(int i = 0; i < SwingCommon.getVectorLength(vDiscoverList) && !this.waitDialog.isCanceled(); i++) {
                    DiscoveryNode node = (DiscoveryNode)vDiscoverList.elementAt(i);
                    this.waitDialog.setMessage(
                            TextResourceAPI.getString(
                                    "message_discover_searching",
                                    DiscoverCommon.getDescription(node)));
                    DiscoveryNode nodeNew = null;
                    // A failed search is printed and treated as not found, so one bad address does
                    // not end the loop over the remaining nodes.
                    try {
                        nodeNew = mapapi.searchNode(node);
                    } catch (Exception e) {
                    	e.printStackTrace();
                    	nodeNew = null;
                    }
                    if (nodeNew != null)
                        getCurrentResult().nodeFound(nodeNew);
                }
                // The operation log is written only for a run that was not cancelled. A failure to
                // log is printed and does not affect the results already shown.
                if(this.waitDialog.isCanceled() == false) {
                	try{
                		mapapi.logForOpt(
                				Main.getInstance().getClientID(),
                				getCurrentPolicy().getLogObject(),
                				TextResourceAPI.getString("log_type_ne_discovery"),
                				getCurrentPolicy().getLogNotation(),
                				3,
                				true);
                	}catch(Exception e) {
                		e.printStackTrace();
                	}
        		}
                return null;
            }
            public void finished() {
                super.finished();
                // Closing the wait dialog in finished runs after construct returns, whether the
                // loop ended normally or by cancel.
                waitDialog.close();
            }
            private StdWorkerDialog waitDialog = null;
        };
        
        // The dialog receives the job and is modal over this.dlg. The worker later reads the
        // dialog back through getUserObject.
        new StdWorkerDialog(this.dlg,
                job,
                TextResourceAPI.getString("title_discover_search_ne"),
                "",
                true,
                true,
                600);
    }
    
    protected boolean ok() {
        final Vector vInstallList = getCurrentResult().getInstallList();
        // Checks run in this order: labels, then the empty list, then the domain, then privilege.
        // Any failure returns false, which keeps the dialog open with nothing installed.
        if(!checkNELabel(vInstallList))
        	return false;
        if (SwingCommon.getVectorLength(vInstallList) == 0) {
            SwingCommon.showInfoMessage(this, TextResourceAPI.getString("message_discover_no_node_to_install"));
            return false;
        }
        
        //Check domain.
        if(this.listDomain != null){
        	if(SwingCommon.getVectorLength(this.listDomain.getSelections()) == 0){
        		this.listDomain.requestFocus();
        		SwingCommon.showInfoMessage(this, TextResourceAPI.getString("message_select_domain"));
        		return false;
        	}
        }

        //Check group privilege.
        boolean blpermission = true;
            // With no group chosen, or with the physical view's own symbol chosen, privilege is
            // checked on the physical view symbol. Any other group is checked directly.
            if (selectedGroup != null) {
                if (selectedGroup.getSymbolId().equals(TViewsManager.
                    getInstance().getPhysicalView().getViewSymbol().getSymbolId()) != true)
                    blpermission = judgePrivilege(selectedGroup);
                else
                    blpermission = judgePrivilege(TViewsManager.getInstance().
                                                  getPhysicalView().getViewSymbol());
            } else
                blpermission = judgePrivilege(TViewsManager.getInstance().
                                              getPhysicalView().getViewSymbol());

        if (blpermission == false)
            return false;
        
        DiscoverCommon.dump(vInstallList);
        
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                if (this.waitDialog == null) this.waitDialog = (StdWorkerDialog)getUserObject();

                String strDomainId = "";
                Vector vecSelDomain = listDomain.getSelections();
                // The selected domain ids are joined with commas and the trailing comma is cut
                // off. For example, ids a and b give "a,b," and then "a,b". An empty selection
                // gives null, although ok() has already rejected that case.
                if(vecSelDomain != null && vecSelDomain.size() >= 1){
                	for(int i=0; i<vecSelDomain.size(); i++){
                		strDomainId += ((UserControlledDomain)vecSelDomain.get(i)).getId() + ",";
                	}
                	strDomainId = strDomainId.substring(0, strDomainId.length() - 1);
                }else{
                	strDomainId = null;
                }
                
                // Without a chosen group, nodes go under the root topology view id.
                String strGroupId = "Root_Topo_View.netmap";
                if(selectedGroup != null){
                	strGroupId = selectedGroup.getSymbolId();
                }

                UMapAPI mapapi = Main.getInstance().getUIDisplayManager().getMapAPIByProxy();
                for(int i = 0; i < SwingCommon.getVectorLength(vInstallList) && !this.waitDialog.isCanceled(); i++) {
                    DiscoveryNode node = (DiscoveryNode)vInstallList.elementAt(i);
                    // Domain and parent are written onto each node object before installNode, so
                    // the node carries its own placement to the server.
                    node.setSelectedDomainId(strDomainId);
                    node.setParentSymbolID(strGroupId);
                    
                    this.waitDialog.setMessage(
                            TextResourceAPI.getString(
                                    "message_discover_installing",
                                    DiscoverCommon.getDescription(node)));
                    
                    String message = null;
                    try {
                    	// Without a group, installNode is called directly. A chosen group first
                    	// has the node's NE type checked against it, and a disallowed type gets a
                    	// localized message instead of an install call.
                    	if(selectedGroup == null)
                    		message = mapapi.installNode(Main.getInstance().getClientID(), strGroupId, node);
                    	else if(canNEInstallUnderGroup(selectedGroup, node))
                    		message = mapapi.installNode(Main.getInstance().getClientID(), strGroupId, node);
                    	else
                    		message = TextResourceAPI.getString("message_discovery_ne_not_allowed_in_group", selectedGroup.getLabel());
                    } catch (Exception e) {
                    	e.printStackTrace();
                        // The exception text becomes the node's outcome message, so a failure
                        // shows in the result pane instead of aborting the batch.
                        message = e.getMessage();
                    }
                    // Every processed node is reported, whether it was installed, refused for its
                    // group, or failed. The message is whatever installNode returned, or the
                    // refusal or exception text.
                    getCurrentResult().nodeInstalled(node, message);
                }
                return null;
            }
            public void finished() {
                super.finished();
                waitDialog.close();
            }
            private StdWorkerDialog waitDialog = null;
        };
        
        new StdWorkerDialog(this.dlg,
                job,
                TextResourceAPI.getString("title_discover_install_ne"),
                "",
                true,
                true,
                600);
        
        // for install, don't close this dialog.
        return false;
    }
    
    /**
     * Scans the nodes in list order and stops at the first empty or invalid user label, after
     * showing an error on the main frame rather than on this dialog.
     */
    private boolean checkNELabel(Vector vInstallList){
        for(int i = 0; i < vInstallList.size(); i++){
            DiscoveryNode node = (DiscoveryNode) vInstallList.elementAt(i);
            String strUserLabel = node.getUserLabel();
            if (SwingCommon.isStringNull(strUserLabel)) {
                JOptionPane.showMessageDialog(
                        Main.getInstance().getMainFrame(),
                        TextResourceAPI.getString("label_is_not_allowed_to_be_null"),
                        TextResourceAPI.getString("title_error"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (SwingCommon.isValidLabel(strUserLabel) == false) {
                JOptionPane.showMessageDialog(
                        Main.getInstance().getMainFrame(),
                        TextResourceAPI.getString("some_chars_not_allowed_in_label"),
                        TextResourceAPI.getString("title_error"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Builds a throwaway UMapLeaf carrying only the node's NE type and the root view name, just
     * enough for the group manager's type rule. Any exception counts as not allowed, so the node
     * is refused instead of installed.
     */
    private boolean canNEInstallUnderGroup(USubMap group, DiscoveryNode node){
        try{
        	UMapLeaf ne = new UMapLeaf();
        	ne.setObjType(node.getNEType());
        	ne.setViewname("Root_Topo_View.netmap");
            return CustomizedGroupMgrV2.getInstance().isNETypeAllowed(group, ne);
        }catch(Exception e){
        	e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Thrown by the constructor when DiscoverCommon has no default protocol, letting callers skip
     * opening the dialog.
     */
    public static class NoProtocolException extends Exception {
        public NoProtocolException() {
        }
        public NoProtocolException(String message) {
            super(message);
        }
        public NoProtocolException(Throwable cause) {
            super(cause);
        }
        public NoProtocolException(String message, Throwable cause) {
            super(message, cause);
        }
    }
    
    /**
     * Delegates the privilege check to EditLockManager with the main frame as parent. A false
     * result makes ok() return without installing.
     */
    private boolean judgePrivilege(USubMap group) {
        return EditLockManager.getInstance().judgePrivilege(ClientEnv.instance().getMainFrame(), group, true,false);
    }
    
    /**
     * Initial value is always replaced in the constructor by DiscoverCommon's default protocol.
     */
    private String currentProtocol = "SNMP"; //$NON-NLS-1$
    /**
     * Maps a protocol string to its DiscoveryPolicy. Entries are added by getCurrentPolicy and are
     * never removed while the dialog object lives.
     */
    private Hashtable htProtocol2Policy = new Hashtable();
    /**
     * Maps a protocol string to its DiscoveryResult, filled the same way by getCurrentResult.
     */
    private Hashtable htProtocol2Result = new Hashtable();
    
    private JButton btnDiscovery = null;
    private JLabel lbDomain = null;
    private MultiItemSelector listDomain = null;
    private JLabel lbGroup = null;
    private JTextField tfGroup = null;
    private JButton btnGroup = null;
    /**
     * Null means the physical view, which is the default shown in tfGroup by initValue. It is
     * reset to null on close.
     */
    private USubMap selectedGroup = null;
    
    /**
     * Package-private and created with the object, before createComponents, which is why layoutUI
     * can use them without null checks.
     */
    JButton btnSelectAll = new JButton(TextResourceAPI.getString("discover_select_all"));
    JButton btnUnSelectAll = new JButton(TextResourceAPI.getString("discover_unselect_all"));
}
