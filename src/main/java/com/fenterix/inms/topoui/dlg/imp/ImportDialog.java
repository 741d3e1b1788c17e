/*
 * Imports network elements and groups from an XML file into the topology, under a target group,
 * and lists a result for each item in the panel's table. ok() checks the file name, parses the
 * root element on the calling thread, clears the table, and then runs importOneElement on a
 * SwingWorker behind a cancellable wait dialog. importOneElement handles the "node" children of an
 * element first, checking, renaming and creating each NE. It then handles the "group" children,
 * creating a group MO and a topo group for each and recursing into it. The iNo row counter is
 * shared across all recursion levels, and every table change is queued through
 * SwingCommon.invokeLater.
 */
package com.fenterix.inms.topoui.dlg.imp;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupProperty;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.file.ImportExportNodeMgr;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.util.OnuUtil;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.misc.GUIDGenerator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

/**
 * Represent the import dialog.
 */

public class ImportDialog extends UIEntityAUCP {

    /**
     * The group is the import target: its label is shown in the panel, and its symbol id becomes
     * the parent of every top-level imported node and group.
     */
    public ImportDialog(List newDomainList, USubMap group) {
        this.group = group;
        domainList = newDomainList;
        setDialogType(18);
        initialize();
    }

    /**
     * Returns the title of the dialog.
     *
     * @return a String <tt>title</tt> .
     */
    protected String getDialogTitle() {
        return TextResourceAPI.getString("title_importne_dialog");
    }

    /**
     * invoked when the dialog box is opened.
     */
    protected void opened() {
        super.opened();
        setButtonText(2, TextResourceAPI.getString("import_ne_op"));
    }

    protected void createComponents() {
        // The panel receives the domain list, which createNE later reads back as the selected
        // domain id, and the target group's label.
        _panel = new ImportPanel(domainList, group.getLabel());
    }

    protected void layoutUI() {
        setLayout(new BorderLayout());
        add(_panel, BorderLayout.CENTER);
        setPreferredSize(new Dimension(500, 500));
    }

    protected void initValue() {
    }

    /**
     * OK button listener in the base ,here is import node and add it to topo.
     *
     * @return always false, so the dialog stays open.
     */
    protected boolean ok() {
        // Row numbers restart at 1 on each run and keep counting across every recursive
        // importOneElement call, so numbers are unique within one import.
        iNo = 1; // reset every time
        final String file = _panel.getFileName();
        // If the file name is missing, the user is told, the file field gets focus, and nothing is
        // imported.
        if (SwingCommon.isStringNull(file)) {
            SwingCommon.showInfoMessage(this,
                    TextResourceAPI.getString("message_importne_please_input_filename"));
            _panel.requestFileFieldFocus();
            return false;
        }

        final Element rootElement;
        try {
            // Any parse failure shows an error, logs the message and leaves the previous results
            // table untouched.
            rootElement = ImportExportNodeMgr.getInstance().getRootEleFromFile(file);
        } catch (Exception e) {
            SwingCommon.showErrorMessage(this,
                    TextResourceAPI.getString("message_importne_invalid_file"));
            System.err.println("ImportDialog - failed to loading  import file. " + e.getMessage());
            return false;
        }
        // The old results are cleared only after the file has parsed, just before the worker
        // starts appending new rows.
        _panel.get_table().setRows(null);
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                // The wait dialog is read once from the worker's user object and kept in a field,
                // so finished() can close it.
                if (waitDialog == null) {
                    waitDialog = (StdWorkerDialog) this.getUserObject();
                }
                // The top-level call has no enclosing OLT name, PON name or parent MO, so all
                // three are null.
                importOneElement(group, rootElement, waitDialog, null, null, null);
                return null;
            }


            public void finished() {
                super.finished();
                // Closes the wait dialog when construct ends, whether it ran to completion or
                // stopped early on cancel.
                waitDialog.close();
            }

            private StdWorkerDialog waitDialog = null;
        };
        new StdWorkerDialog(dlg, job, TextResourceAPI.getString("title_importne_importing_ne"), "", true, true, 600);

        // This returns false even after a successful import, so the dialog stays open and the
        // per-item results remain visible.
        return false;
    }

    /**
     * Imports one element's nodes, then its groups, into parentGroup. The last three arguments
     * carry naming context down from enclosing groups: theOltName and thePonName for ONUs and
     * splitters, and parentMO for the OLT-name update and the CBAT onuName. Each call lays out its
     * own items on a grid that is countOfRow columns wide.
     */
    private void importOneElement(USubMap parentGroup, Element element, StdWorkerDialog waitDialog,
                                  String theOltName, String thePonName, MOIntf parentMO)
    {
        // Grid cells are 1-based and local to this call, so each subgroup's items start again at
        // cell (1,1).
        int xPosition = 1;
        int yPosition = 1;
        String oltIP = null;
        String oltName = null;
        // Maps each ONU's original MO name to its new name. A CBATNet subgroup handled later in
        // this same call uses it to repoint its onuName.
        java.util.Hashtable old2newOnuNameMap = new java.util.Hashtable();

        List nodeChildren = element.getChildren("node");
        for (int i = 0; i < nodeChildren.size(); i++) {
            Element childEle = (Element) nodeChildren.get(i);
            // Cancelling stops the node loop. The group loop checks the flag again and also stops.
            if (waitDialog.isCanceled()) break;
            String strReturn = null;
            ManagedElement me = ImportExportNodeMgr.getInstance().generateME(childEle);

            // A null ME still gets a table row, with an empty label, and checkIntegrity then
            // reports it as null.
            String label = (me == null) ? "" : me.getUserLabel();
            waitDialog.setMessage(TextResourceAPI.getString("message_importne_importing", label));
            // Both objects get the same number because iNo is incremented only in the next
            // statement. olddata is the placeholder row and data carries the final result that
            // replaces it.
            ImportNeData data = new ImportNeData(label, Integer.toString(iNo));
            ImportNeData olddata = new ImportNeData(label, Integer.toString(iNo++),
                    TextResourceAPI.getString("message_ne_importing"));
            appendTableRow(olddata); // append a placeholder row

            strReturn = checkIntegrity(me);
            if (strReturn == null) {
                // Under a PONODN group, each splitter and ONU takes the enclosing OLT and PON
                // names, and its MO name is rebased onto the OLT name.
                if ("PONODN".equalsIgnoreCase(parentGroup.getObjType())) {
                    if ("Splitter".equalsIgnoreCase(me.getType())
                            || OnuUtil.isONU(me.getType())) {
                        me.setProperty("oltName", theOltName);
                        me.setProperty("ponOdnName", thePonName);

                        String oldMeName = me.getMOName();
                        String newMeName = null;
                        if (OnuUtil.isONU(me.getType())) {
                            // Example: the old name "OLD_ONU-3" under OLT "OLTB" becomes "OLTB"
                            // plus "_ONU-3", which is "OLTB_ONU-3". An ONU without "_ONU" in its
                            // name gets a GUID-based name and default SNMP settings instead.
                            if (oldMeName != null && oldMeName.indexOf("_ONU") != -1) {
                                newMeName = theOltName + oldMeName.substring(oldMeName.indexOf("_ONU"));
                            } else {
                                newMeName = "ONU+" + GUIDGenerator.getInstance().genNewID();

                                // set default snmpVersion and snmpPort properties.
                                me.setProperty("snmpVersion", "v2c");
                                me.setProperty("snmpPort", "161"); // default port
                            }

                            // This records the rename so that a CBATNet subgroup referring to the
                            // old ONU name can be redirected later in this call.
                            old2newOnuNameMap.put(oldMeName, newMeName);
                        } else if ("Splitter".equalsIgnoreCase(me.getType())) {
                            if (oldMeName != null && oldMeName.indexOf("_Splitter") != -1) {
                                newMeName = theOltName + oldMeName.substring(oldMeName.indexOf("_Splitter"));
                            } else {
                                newMeName = "Splitter+" + GUIDGenerator.getInstance().genNewID();
                            }
                        }

                        // The MO name and the "name" property are kept equal.
                        me.setMOName(newMeName);
                        me.setProperty("name", newMeName);
                    }
                } else if ("CBATNet".equalsIgnoreCase(parentGroup.getObjType())) {
                    // A CBAT-type device gets a GUID-based name, unless the parent MO supplies an
                    // onuName. In that case the onuName is copied, and a "_CBAT" suffix is rebased
                    // on it: "X_CBAT-1" under onuName "OLTB_ONU-3" becomes "OLTB_ONU-3_CBAT-1".
                    if ("CLT2161A".equalsIgnoreCase(me.getType())
                            || "CBAT".equalsIgnoreCase(me.getType())) {
                        String oldMeName = me.getMOName();
                        String newMeName = "CBAT+" + GUIDGenerator.getInstance().genNewID();
                        String newOnuName = parentMO == null ? null : parentMO.getProperty("onuName");
                        if (newOnuName != null) {
                            me.setProperty("onuName", newOnuName);
                            if (oldMeName != null && oldMeName.indexOf("_CBAT") != -1) {
                                newMeName = newOnuName + oldMeName.substring(oldMeName.indexOf("_CBAT"));
                            }
                        }

                        me.setMOName(newMeName);
                        me.setProperty("name", newMeName);
                    }
                }

                // me is non-null here because it passed checkIntegrity. A group that allows only
                // one NE type rejects every other type without creating it.
                if (parentGroup.getAllowedNEType() != null
                        && !parentGroup.getAllowedNEType().equals(me.getType())) {
                    strReturn = TextResourceAPI.getString("message_importne_invalid_netype");
                } else {
                    strReturn = createNE(me, parentGroup.getSymbolId(), xPosition, yPosition);
                }
            }
            if (strReturn == null) {
                data.setResult(TextResourceAPI.getString("import_ne_result_true"));

                // In an OLTODN group, the IP of the last successfully created node is kept and
                // later used to find the OLT's MO name.
                if ("OLTODN".equalsIgnoreCase(parentGroup.getObjType())) {
                    oltIP = me.getIpAddress();
                }
            } else {
                data.setResult(strReturn);
            }
            updateTableRow(olddata, data); // update the row with final result

            // The grid advances for every node, even a failed one. With countOfRow 10, x runs from
            // 1 to 10, then wraps to 1 as y goes up by one.
            if (xPosition % countOfRow == 0) {
                xPosition = 1;
                yPosition++;
            } else {
                xPosition++;
            }
        }

        // An OLTODN group whose OLT node was not created stops here, so none of its subgroups are
        // imported.
        if ("OLTODN".equalsIgnoreCase(parentGroup.getObjType()) && oltIP == null) {
            return;
        }

        if ("OLTODN".equalsIgnoreCase(parentGroup.getObjType())) {
            try {
                // Of the MEs registered at the OLT's IP, the first whose type starts with "BBS"
                // supplies the OLT name. A lookup exception is only printed and leaves oltName
                // null.
                List oltMEList = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEListByAddress(oltIP);
                if (oltMEList != null && oltMEList.size() > 0) {
                    for (int i = 0; i < oltMEList.size(); i++) {
                        ManagedElement oltME = (ManagedElement) oltMEList.get(i);
                        if (oltME.getType() != null && oltME.getType().startsWith("BBS")) {
                            oltName = oltME.getMOName();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (oltName == null) {
                System.out.println("ImportDialog>>>>Failed to get the oltName in the OLTODN.");
                return;
            } else {
                // The OLT name is written onto the enclosing group's MO and pushed to the server.
                // A failed update is only printed.
                if (parentMO != null) {
                    parentMO.setProperty("oltName", oltName);
                    try {
                        ScoaAPI.getApiFactory().getRemoteTopoAPI().updateMO(parentMO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        List groupChildren = element.getChildren("group");
        for (int i = 0; i < groupChildren.size(); i++) {
            Element childEle = (Element) groupChildren.get(i);
            if (waitDialog.isCanceled()) break;
            String strReturn = null;
            USubMap subGroup = ImportExportNodeMgr.getInstance().generateGroup(childEle);

            String label = (subGroup == null) ? "" : subGroup.getLabel();
            waitDialog.setMessage(TextResourceAPI.getString("message_importgroup_importing", label));
            ImportNeData data = new ImportNeData(label, Integer.toString(iNo));
            ImportNeData olddata = new ImportNeData(label, Integer.toString(iNo++),
                    TextResourceAPI.getString("message_ne_importing"));
            appendTableRow(olddata); // append a placeholder row

            // A group that cannot be generated gets a failure row, and every later step is skipped
            // because strReturn is already set.
            if (subGroup == null) {
                strReturn = TextResourceAPI.getString("message_importgroup_integrity_check_null");
            }

            // An OLTODN subgroup must contain exactly one "node" child, and its type must start
            // with "BBS".
            if (strReturn == null
                    && "OLTODN".equalsIgnoreCase(subGroup.getObjType())) {
                List subChildrenNodes = childEle.getChildren("node");
                if (subChildrenNodes.size() != 1) {
                    strReturn = "There should include only one OLT node.";
                } else {
                    ManagedElement me = ImportExportNodeMgr.getInstance().generateME(
                            (Element) subChildrenNodes.get(0));
                    if (me == null || me.getType() == null || !me.getType().startsWith("BBS")) {
                        strReturn = "The sub node should be OLT node.";
                    }
                }
            }

            MOIntf mo = null;
            String ponOdnName = null;
            if (strReturn == null) {
                // The MO is generated only for groups that passed the earlier checks. It can still
                // be null, in which case no MO is added and the symbol id is GUID-based.
                mo = ImportExportNodeMgr.getInstance().generateGroupMO(childEle, subGroup);
                strReturn = checkGroupIntegrity(subGroup, mo);
            }

            if (mo != null && strReturn == null) {
                // oltName here is the value found above for an OLTODN parent. Example: OLT "OLTB"
                // with ponCardId "2" and ponPortId "5" gives ponOdnName "OLTB_PON-2-5".
                if ("OLTODN".equalsIgnoreCase(parentGroup.getObjType())
                        && "PONODN".equalsIgnoreCase(subGroup.getObjType())) {
                    ponOdnName = oltName + "_" + "PON-"
                            + mo.getProperty("ponCardId") + "-" + mo.getProperty("ponPortId");
                    mo.setProperty("oltName", oltName);
                    mo.setProperty("ponOdnName", ponOdnName);
                } else if ("PONODN".equalsIgnoreCase(parentGroup.getObjType())
                        && "CBATNet".equalsIgnoreCase(subGroup.getObjType())) {
                    // Only ONUs renamed in this same call's node loop are found in the map. Any
                    // other onuName is left as it is.
                    String oldOnuName = mo.getProperty("onuName");
                    if (oldOnuName != null) {
                        String newOnuName = (String) old2newOnuNameMap.get(oldOnuName);
                        if (newOnuName != null) {
                            mo.setProperty("onuName", newOnuName);
                        }
                    }
                }

                try {
                    // The MO returned by the server replaces the local one, and its DN becomes the
                    // group's object id.
                    mo = ScoaAPI.getApiFactory().getRemoteTopoAPI().addMO(mo);
                    subGroup.setObjId(mo.getDN());
                } catch (Exception e) {
                    e.printStackTrace();
                    strReturn = "Failed to add group mo.";
                }
            }

            // The symbol id is the MO's DN when an MO exists, otherwise "group+" plus a new GUID.
            // The group is placed at the current grid cell of this level.
            if (strReturn == null) {
                if (mo != null) {
                    subGroup.setSymbolId(mo.getDN());
                } else {
                    subGroup.setSymbolId("group+" + GUIDGenerator.getInstance().genNewID());
                }
                subGroup.setParentSymbolId(parentGroup.getSymbolId());
                subGroup.setX(getPosition(xPosition));
                subGroup.setY(getPosition(yPosition));

                strReturn = TServerAgent.getInstance().createGroup(subGroup);
            }

            if (strReturn == null) {
                data.setResult(TextResourceAPI.getString("import_ne_result_true"));
            } else {
                // Any failure after an MO was generated deletes that MO by its DN. A failed delete
                // is only printed.
                if (mo != null) {
                    try {
                        ScoaAPI.getApiFactory().getRemoteTopoAPI().deleteMO(mo.getDN());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                data.setResult(TextResourceAPI.getString("import_group_failed") + strReturn);
            }
            updateTableRow(olddata, data); // update the row with final result

            // Only a successful group is recursed into, and only a successful group advances the
            // grid. This differs from nodes, which advance it even on failure.
            if (strReturn == null) {
                importOneElement(subGroup, childEle, waitDialog, oltName, ponOdnName, mo);

                if (xPosition % countOfRow == 0) {
                    xPosition = 1;
                    yPosition++;
                } else {
                    xPosition++;
                }
            }
        }
    }

    /**
     * Table changes go through SwingCommon.invokeLater, because importOneElement runs on the
     * worker thread.
     */
    private void appendTableRow(final ImportNeData data) {
        SwingCommon.invokeLater(new Runnable() {
            public void run() {
                _panel.get_table().appendRow(data);
            }
        });
    }

    /**
     * updateRow locates the placeholder through olddata and replaces it with data, which holds the
     * final result.
     */
    private void updateTableRow(final ImportNeData olddata, final ImportNeData data) {
        SwingCommon.invokeLater(new Runnable() {
            public void run() {
                _panel.get_table().updateRow(olddata, data);
            }
        });
    }

    /**
     * check the group is valid or not.
     *
     * @param group , <tt>group</tt> true ,return null, or else return the reason.
     */
    private String checkGroupIntegrity(USubMap group, MOIntf mo) {
        // Missing type, label and expand mode are gathered into one comma-separated list. A
        // background mode other than 0 or 1 adds a separate message. Null means the group is
        // valid.
        String strParam = "";// the parameter that is invalid
        String strInvalidBackgroupType = ""; // the background mode is invalid
        if (group == null)
            return TextResourceAPI.getString("message_importgroup_integrity_check_null");
        if (group.getObjType() == null || group.getObjType().equals("")) {
            strParam += TextResourceAPI.getString("message_importgroup_integrity_check_param_type") + ",";//type
        }
        if (group.getLabel() == null || group.getLabel().equals("")) {
            strParam += TextResourceAPI.getString("message_importgroup_integrity_check_param_label") + ",";//label
        }
        if (group.getExtendMode() == null || group.getExtendMode().equals("")) {
            strParam += TextResourceAPI.getString("message_importgroup_integrity_check_param_expandmode") + ",";//expand mode desc
        }
        //check the background mode is valid.
        if (!(group.getBackgroundMode() == 0
                || group.getBackgroundMode() == 1)) {
            strInvalidBackgroupType = TextResourceAPI.getString("message_importgroup_integrity_check_param_invalidbackgroundtype") + "";//background type is invalid
        }

        GroupType groupType = CustomizedGroupMgrV2.getInstance().getGroupTypeByTypeName(group.getObjType());
        if (groupType != null && groupType.getModelName() != null && mo != null) {
            String val;
            List listProps;
            GroupProperty gp = null;
            listProps = groupType.getExtendProps();

            for (int j = 0; j < SwingCommon.getVectorLength(listProps); j++) {
                gp = (GroupProperty) listProps.get(j);
                val = mo.getProperty(gp.getMoProperty());
                if (gp.isMandatory()) {
                    if (val != null
                            && val.equals("")) {// missing mandatory values are tolerated on import
                    }
                }
            }
        }
        // The trailing comma is trimmed. Example: a missing label and expand mode give
        // "label,expandmode" inside the error text, followed by the background message if there is
        // one.
        if (!strParam.equals("")) {
            strParam = strParam.substring(0, strParam.length() - 1);
            String strRet = TextResourceAPI.getString("message_importne_integrity_check_error", strParam);
            if (!strInvalidBackgroupType.equals(""))
                strRet += " " + strInvalidBackgroupType;
            return strRet;
        }

        if (!strInvalidBackgroupType.equals(""))
            return strInvalidBackgroupType;
        return null; // integrity ok
    }

    /**
     * Returns null when the ME is valid, otherwise the reason. Missing type, label, IP and
     * required metadata keys are collected into one list, and an invalid IP adds a separate
     * message.
     */
    private String checkIntegrity(ManagedElement me) {
        StringBuffer strParamBuffer = new StringBuffer("");
        String strParam = null;// the parameter that is invalid
        String strInvalidIP = "";// the ip is invalid
        if (me == null)

            return TextResourceAPI
                    .getString("message_importne_integrity_check_menull");

        if (me.getType() == null || me.getType().equals("")) {
            strParamBuffer.append(TextResourceAPI
                    .getString("message_importne_integrity_check_param_type"));
            strParamBuffer.append(",");
        }

        if (me.getUserLabel() == null || me.getUserLabel().equals("")) {
            strParamBuffer.append(TextResourceAPI
                    .getString("message_importne_integrity_check_param_label"));
            strParamBuffer.append(",");
        }

        if (me.getIpAddress() == null || me.getIpAddress().equals("")) {
            strParamBuffer.append(TextResourceAPI
                    .getString("message_importne_integrity_check_param_ip"));
            strParamBuffer.append(",");
        } else {
            String strValidIP = SwingCommon.getValidIPAddress(me.getIpAddress());
            // An unparseable IP is reported only when the type is null or is neither Splitter nor
            // an ONU type; those two types are accepted with any IP text.
            if (strValidIP == null && (me.getType() == null
                    || ((!me.getType().equalsIgnoreCase("Splitter")) && (!OnuUtil.isONU(me.getType()))))) {
                strInvalidIP = TextResourceAPI.getString("message_importne_integrity_check_invalidip");
            }
        }
        // Without metadata for the type, no per-key checks are made. Keys flagged as needing input
        // for node creation must have a non-empty property.
        UTopoMapConfInfo.NEMetadata metadata = Main.getInstance().getEntireTopoMapConfInfo().getNEMetadataByType(me.getType());

        if (metadata != null) {
            String val;
            Vector vKeys = metadata.getKeys();
            if (SwingCommon.getVectorLength(vKeys) > 0) {
                for (int j = 0; j < SwingCommon.getVectorLength(vKeys); j++) {
                    String strKeyName = (String) vKeys.elementAt(j);
                    if (metadata.isKeyNeedInputForCreateNode(strKeyName)) {
                        val = me.getProperty(strKeyName);
                        if (val == null
                                || val.equals("")) {
                            strParamBuffer.append(TextResourceAPI.getString("message_importne_integrity_check_param_attribute", strKeyName));
                            strParamBuffer.append(",");
                        }
                    }
                }
            }
        }
        strParam = strParamBuffer.toString();
        if (!strParam.equals("")) {
            // This drops the trailing comma before the list is formatted into the error message.
            strParam = strParam.substring(0, strParam.length() - 1);
            String strRet = TextResourceAPI
                    .getString("message_importne_integrity_check_error", strParam);
            if (!strInvalidIP.equals(""))
                strRet += " " + strInvalidIP;
            return strRet;
        }

        if (!strInvalidIP.equals(""))
            return strInvalidIP;

        return null; // integrity ok
    }

    /**
     * Creates the NE unmanaged, in the domain selected in the panel, and places its map leaf at
     * the pixel position of its grid cell. Returns null on success or an error text.
     */
    private String createNE(ManagedElement me, String parentSymbolId, int xPosition, int yPosition) {
        String domainid = _panel.getSelectedDomainId();
        me.setSelectedDomainId(domainid);
        me.setOperationState(ManagedElement.OPSTATE_UNMANAGED);

        UMapLeaf ne = new UMapLeaf();
        ne.setParentSymbolId(parentSymbolId);
        ne.setObjType(me.getType());
        ne.setLabel(me.getUserLabel());
        ne.setX(getPosition(xPosition));
        ne.setY(getPosition(yPosition));
        ne.setViewname("Root_Topo_View.netmap");

        // A String result is an error message and a Vector means success. Any other type is
        // reported with its class name.
        Object objReturn = TServerAgent.getInstance().createNE(me, ne, true);
        if (objReturn instanceof String) return (String) objReturn;
        if (objReturn instanceof Vector) return null;

        return "Invalid returned value while creating NE - " + objReturn.getClass();
    }

    /**
     * Converts a 1-based grid cell to pixels: cell 1 gives 40, and cell 10 gives 40 + 9 * 80 =
     * 760.
     */
    private int getPosition(int position) {
        return 40 + (position - 1) * xyGap;
    }

    private ImportPanel _panel = null;
    private List domainList;
    private USubMap group;

    /**
     * Table row counter, shared by every recursion level of one import run.
     */
    private int iNo = 1;
    /**
     * Pixel spacing between adjacent grid cells.
     */
    private static int xyGap = 80;
    /**
     * Number of items per grid row before wrapping to the next row.
     */
    private static int countOfRow = 10;
}
