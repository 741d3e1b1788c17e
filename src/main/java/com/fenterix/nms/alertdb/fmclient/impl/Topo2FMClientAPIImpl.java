/*
 * Adapts the topology UI and topology server to the fault-management client. It answers NE,
 * NE-group and NE-type queries as Vectors of Properties keyed "name", "displayName", "type",
 * "ipAddress" and "parentKey", drawn from the map API, the topo API or the server info API. It
 * also rewrites alarm filter criteria between the client's "source" keys and the topology's "neId"
 * keys, opens device management frames, and sets severity colours. Remote handles and alarm
 * display column lists are cached lazily in static fields, so all instances share them and the
 * first successful load wins. Most methods catch failures, print them and return null, an empty
 * result or false.
 */
package com.fenterix.nms.alertdb.fmclient.impl;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SeverityInfo;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UDvmFrameIF;
import com.fenterix.inms.topoui.UIDvmFrameMgr;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.inms.topoui.UINEContextInfo;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.alertdb.RemoteEventAPI;
import com.fenterix.nms.helpsys.HelpUtilityHolder;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.util.SwingCommon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Element;

/**
 * Every interface method is answered from process-wide singletons such as UTopoUIContext, ScoaAPI
 * and FMClientUtil, so an instance carries almost no state of its own.
 */
public class Topo2FMClientAPIImpl implements Topo2FMClientAPI {
    /**
     * Set by every constructor; the -1 default applies only until the four-argument constructor
     * runs.
     */
    private String theIpAddr = null;
    private int thePort = -1;

    // constructor
    public Topo2FMClientAPIImpl() throws Exception {
        // The host, RMI port and credentials all come from FMClientUtil; any exception it throws
        // reaches the caller of new.
        this(FMClientUtil.getHost(), FMClientUtil.getRMIPort(), FMClientUtil.getUserName(), FMClientUtil.getPassword());
    }

    public Topo2FMClientAPIImpl(String ipAddr, String user) throws Exception {
        // 1099 is the standard RMI registry port.
        this(ipAddr, 1099, user);
    }

    public Topo2FMClientAPIImpl(String ipAddr, int port, String user) throws Exception {
        this(ipAddr, port, user, null);
    }

    /**
     * Every constructor ends here, and only the host and port are stored. The user and password
     * are not kept in any field.
     */
    public Topo2FMClientAPIImpl(String ipAddr, int port, String user, String password) throws Exception {
        theIpAddr = ipAddr;
        thePort = port;
    }

    @Override
    public Vector getAllNeGroupTypeNames() {
        // Returns the NE group type list from the entire topo map configuration as given, or null
        // if reaching Main or its configuration throws.
        try {
            Vector ve = Main.getInstance().getEntireTopoMapConfInfo()
                .getNEGroupTypes();
            System.out.println("getAllNeGroupTypeNames=" + ve);
            return ve;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Vector getAllNeNameByGroupName(String groupName) {
        Vector _ve = new Vector();
        // Reads the map tree under the given group and keeps the object id of each symbol that has
        // both an object type and an object id. Symbols without them, such as ones not bound to a
        // managed object, are skipped. A null tree gives an empty vector, and an exception gives
        // null.
        try {
            Vector ve = UTopoUIContext.getInstance().getAPIProxy().getMapAPI()
                .getMapTree(groupName);
            for (int i = 0; ve != null && i < ve.size(); i++) {
                UMapSymbol ums = (UMapSymbol) ve.elementAt(i);
                if (ums != null && null != ums.getObjType()
                    && null != ums.getObjId()) {
                    _ve.add(ums.getObjId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        System.out.println("groupName=" + groupName
            + "getAllNeNameByGroupName=" + _ve);
        return _ve;
    }

    @Override
    public String[] getAllNETypesName() {
        try {
            // The server list is extended in place with two pseudo types, so ["A","B"] becomes
            // ["A","B","Platform","EMS"], and the array is sized after that. A null list from the
            // server gives a null array, because str1 is never created.
            List ve = ScoaAPI.getApiFactory().getServerInfoAPI()
                .getALLInstalledMETypes_includedHostedME();
            System.err.println("getAllNETypesName>>getNETypes=" + ve);
            String[] str1 = null;
            if (ve != null) {
                ve.add("Platform");
                ve.add("EMS");
                str1 = new String[ve.size()];
            }
            for (int i = 0; ve != null && i < ve.size(); i++) {
                str1[i] = (String) ve.get(i);
                System.err.println("[" + i + "]=" + str1[i]);
            }
            return str1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Vector getNEByType(String typeName) {
        // A null type gives null rather than an empty vector, so callers can tell "no type asked"
        // apart from "no match".
        if (typeName == null) {
            return null;
        }
        Vector _ve = new Vector();
        try {
            // First fetches every object name from the topo API, then resolves all of them in one
            // getObjects call, so the whole model is scanned once for each query.
            Vector ve = UTopoUIContext.getInstance().getAPIProxy()
                .getTopoAPI().getObjectNames();
            System.err.println("getNEByType>>getObjectNames=" + ve);
            Vector elements = UTopoUIContext.getInstance().getAPIProxy()
                .getTopoAPI().getObjects(ve);
            for (int i = 0; ve != null && i < elements.size(); i++) {
                // Each element has its own try block, so one element that fails to cast or read is
                // printed and skipped while the scan goes on.
                try {
                    ManagedElement me = (ManagedElement) elements.elementAt(i);
                    // The type must match exactly, case included. Only displayName, name (the MO
                    // name, as alarms name their NE) and type are copied into the result.
                    if (me != null && 0 == typeName.compareTo(me.getType())) {
                        Properties tmpProp = me.getProperties();
                        Properties newProp = new Properties();

                        if (tmpProp.getProperty("displayName") != null)
                            newProp.setProperty("displayName", tmpProp
                                .getProperty("displayName"));
                        if (me.getMOName() != null)
                            newProp.setProperty("name", me.getMOName());
                        if (tmpProp.getProperty("type") != null)
                            newProp.setProperty("type", tmpProp
                                .getProperty("type"));
                        _ve.add(newProp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        System.err.println("getNEByType>>ret=" + _ve);
        return _ve;
    }

    @Override
    public Vector getAllNetworkElements() {
        // Only MEs the user has privilege for are returned, unless the user is a super user.
        long t0 = System.currentTimeMillis();
        boolean isSuperUser = false;
        try {
            // If the super-user check throws, isSuperUser stays false and the result falls back to
            // the user's authorised MO list.
            isSuperUser = FMClientUtil.getFaultAPI().isSuperUser(
                FMClientUtil.getUserName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Vector mos = getAllMOByUser(FMClientUtil.getUserName());
        long t1 = System.currentTimeMillis();
        System.out.println("getAllNetworkElement->getAllMOByUser() cost: "
            + (t1 - t0));
        Vector _ve = new Vector();
        try {
            try {
                // getAllObjects is called with the argument 2, and only UMapLeaf symbols are kept
                // from what it returns.
                Vector mapObjects = UTopoUIContext.getInstance().getAPIProxy()
                    .getMapAPI().getAllObjects(2);
                long t2 = System.currentTimeMillis();
                System.out.println("getAllNetworkElement->getAllObjects() cost: "
                    + (t2 - t1));
                for (int j = 0; mapObjects != null && j < mapObjects.size(); j++) {
                    if ((UMapSymbol) mapObjects.elementAt(j) instanceof UMapLeaf) {

                        UMapLeaf ne = (UMapLeaf) mapObjects.elementAt(j);
                        Properties prop = new Properties();
                        // Properties.setProperty rejects null values, so a leaf with a null label,
                        // type or IP address throws here. The inner catch then returns only the
                        // entries gathered so far.
                        prop.setProperty("name", ne.getObjId());
                        prop.setProperty("displayName", ne.getLabel());
                        prop.setProperty("type", ne.getObjType());
                        prop.setProperty("ipAddress", ne.getIpAddress());
                        prop.setProperty("parentKey", ne.getParentSymbolId());

                        // The filter compares the leaf's object id against the MO names granted to
                        // the user. A super user gets every leaf.
                        if (isSuperUser || mos.contains(ne.getObjId()))
                            _ve.addElement(prop);
                    }
                }
                long t3 = System.currentTimeMillis();
                System.out.println("getAllNetworkElement->process above result cost: "
                    + (t3 - t2));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return _ve;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Per-instance cache of the remote authorisation manager, filled on the first getAllMOByUser
     * call and reused afterwards.
     */
    private com.fenterix.nms.securitydb.AuthMgr theAuthMgrAPI = null;

    public Vector getAllMOByUser(String user) {
        // The default empty vector is what comes back if the lookup or the remote call throws. A
        // successful call returns the remote list as is, which may itself be null.
        Vector vt = new Vector();
        try {
            if (theAuthMgrAPI == null) {
                String SERVERNAME = FMClientUtil.getHost();
                int Rmi_Port = FMClientUtil.getRMIPort();
                String RMI_ID_AUTH = "AuthMgr";
                String RMISERVER2 = "rmi://" + SERVERNAME + ":" + Rmi_Port + "/"
                    + RMI_ID_AUTH;
                theAuthMgrAPI = (AuthMgr) Naming.lookup(RMISERVER2);
            }
            Vector nameList = theAuthMgrAPI.getAuthorizationMgrAPI()
                .getMONameList(user);
            vt = nameList;
            return vt;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vt;
    }

    @Override
    public Properties getNeProperties(String name) {
        try {
            // The symbol is looked up by object name with a null second argument. If no symbol is
            // found, the getObjId call throws and the method returns null.
            UMapSymbol ums = UTopoUIContext.getInstance().getAPIProxy()
                .getMapAPI().getMapSymbol(name, null);
            Properties _newprop = new Properties();
            if (ums.getObjId() != null)
                _newprop.setProperty("name", ums.getObjId());
            if (ums.getLabel() != null)
                _newprop.setProperty("displayName", ums.getLabel());
            if (ums.getObjType() != null)
                _newprop.setProperty("type", ums.getObjType());
            Vector v = new Vector();
            v.addElement(ums.getObjId());
            // The IP address is taken from the managed element, not the map symbol, so a second
            // topo lookup by object id is needed. An empty result makes elementAt(0) throw, which
            // also gives null.
            Vector mes = UTopoUIContext.getInstance().getAPIProxy()
                .getTopoAPI().getObjects(v);
            ManagedElement me = (ManagedElement) mes.elementAt(0);
            if (me != null && me.getIpAddress() != null)
                _newprop.setProperty("ipAddress", me.getIpAddress());
            if (ums.getParentSymbolId() != null)
                _newprop.setProperty("parentKey", ums.getParentSymbolId());
            System.err.println("getNeProperties" + _newprop);
            return _newprop;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Vector getAllNeGroups() {
        Vector _ve = new Vector();
        try {
            // The root map goes in first as a synthetic group with no parentKey, so callers can
            // treat it as the top of the group tree.
            String Rootmap = "Root_Topo_View.netmap";
            Properties prop = new Properties();
            prop.setProperty("name", Rootmap);
            prop.setProperty("displayName", "Root");
            prop.setProperty("type", "NEGROUP");
            _ve.add(prop);

            // If the recursive walk fails at the top level it returns null, and the result then
            // holds only the root entry.
            Vector ve2 = getAllNeGroups(Rootmap);
            for (int j = 0; ve2 != null && j < ve2.size(); j++) {
                _ve.add(ve2.elementAt(j));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        System.err.println("getAllNeGroups>>ret=" + _ve);
        return _ve;
    }

    /**
     * Depth-first pre-order walk. Each submap is added, followed at once by its whole subtree,
     * with parentKey set to the id of the map it was found in. For example, Root holding G1, which
     * holds G2, gives [G1 with parent Root, G2 with parent G1]. An exception at any level gives
     * null for that subtree, and the caller skips it.
     */
    private Vector getAllNeGroups(String parent) {
        Vector _ve = new Vector();

        try {
            Vector ve = UTopoUIContext.getInstance().getAPIProxy().getMapAPI()
                .getMapTree(parent);
            for (int i = 0; ve != null && i < ve.size(); i++) {
                UMapSymbol ums = (UMapSymbol) ve.elementAt(i);
                if (ums instanceof USubMap) {
                    Properties prop = new Properties();
                    if (ums.getSymbolId() != null)
                        prop.setProperty("name", ums.getSymbolId());
                    if (ums.getLabel() != null)
                        prop.setProperty("displayName", ums.getLabel());
                    prop.setProperty("type", "NEGROUP");
                    prop.setProperty("parentKey", parent);

                    _ve.add(prop);
                    Vector ve2 = getAllNeGroups(ums.getSymbolId());
                    for (int j = 0; ve2 != null && j < ve2.size(); j++) {
                        _ve.add(ve2.elementAt(j));
                    }
                }
            }
            return _ve;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Vector getAllNeGroupNames() {
        Vector _ve = new Vector();
        try {
            Vector ve = getAllNeGroups();
            // Order follows getAllNeGroups, so "Root" is always first whenever the group walk
            // succeeds. Entries without a display name are left out.
            for (int i = 0; ve != null && i < ve.size(); i++) {
                Properties prop = (Properties) ve.elementAt(i);
                if (prop != null && prop.getProperty("displayName") != null)
                    _ve.add(prop.getProperty("displayName"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        System.err.println("getAllNeGroupNames>>ret=" + _ve);
        return _ve;
    }

    /**
     * Converts client-side criteria back to topology keys. It edits the passed Properties in place
     * and returns that same object.
     */
    @Override
    public Properties getViewCretiraProp(Properties prop) {
        String source = prop.getProperty("source");
        // "All" in any letter case is left as "source", so only a real selection becomes neId.
        // Both source keys are dropped together.
        if (source != null && !source.equalsIgnoreCase("All")) {
            prop.put("neId", source);
            prop.remove("source");
            prop.remove("source_displayName");
        }
        // neGroup and neType are kept, and only their display labels, which getCriteriaProp adds,
        // are removed.
        String neGroup = prop.getProperty("neGroup");
        if (neGroup != null) {
            prop.remove("neGroup_displayName");
        }
        String neType = prop.getProperty("neType");
        if (neType != null) {
            prop.remove("neTypeLable");
        }
        String severity = prop.getProperty("severity");
        if (severity != null && !severity.equalsIgnoreCase("All")) {
            // Every character '5' in the severity string is replaced with "-1", so "3,5" becomes
            // "3,-1". The same mapping is applied in getCriteriaProp.
            severity = severity.replaceAll("5", "-1");
            prop.put("severity", severity);
        }
        return prop;
    }

    @Override
    public Properties getCriteriaProp(Properties prop) {
        try {
            String severity = prop.getProperty("severity");
            if (severity != null && !severity.equalsIgnoreCase("All")) {
                severity = severity.replaceAll("5", "-1");
                prop.put("severity", severity);
            }

            String neId = prop.getProperty("neId");
            if (neId != null) {
                // neId is moved to "source", and a parallel "source_displayName" is added. Its
                // labels follow the id order, with a leading "!" ignored.
                String neDisplayNames = getDisplayNames(neId);
                prop.put("source", neId);
                prop.put("source_displayName", neDisplayNames);
                prop.remove("neId");
            }
            String neGroup = prop.getProperty("neGroup");
            if (neGroup != null) {
                prop.put("neGroup_displayName", getGroupDisplayNames(neGroup));
            }
            String neType = prop.getProperty("neType");
            String neTypeLable = "";
            if (neType != null) {
                // Type labels come from the NodeEntityInfo stored under "entire_moentryinfo" in
                // the system profile of the cached API proxy.
                Hashtable ht = _lookupAPIProxy()
                    .getSystemProfile();
                NodeEntityInfo info = (NodeEntityInfo) ht
                    .get("entire_moentryinfo");
                StringTokenizer strTknzr = new StringTokenizer(neType, ",");
                while (strTknzr.hasMoreTokens()) {
                    String type = strTknzr.nextToken();
                    // A leading "!" is stripped before the label lookup and is not kept in the
                    // label list, so "A,!B" gives "labelA,labelB".
                    if (type.startsWith("!")) {
                        type = type.substring(1);
                    }
                    String typeLabel = info.getMOTypeLabel(type);
                    // The empty-string check decides whether a comma is needed. An empty first
                    // label therefore means the next label is not preceded by a comma.
                    if (neTypeLable.equalsIgnoreCase("")) {
                        neTypeLable = typeLabel;
                    } else {
                        neTypeLable += "," + typeLabel;
                    }
                }
                prop.put("neTypeLable", neTypeLable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return prop;
    }

    private String getGroupDisplayNames(String neGroups) {
        String result = "";
        // The values "" and "All" (case-insensitive) are returned as given, with no lookup.
        if (neGroups.equalsIgnoreCase("") || neGroups.equalsIgnoreCase("All")) {
            result = neGroups;
            return result;
        }
        StringTokenizer strTknzr = new StringTokenizer(neGroups, ",");
        while (strTknzr.hasMoreTokens()) {
            String negrp = strTknzr.nextToken();
            String neName = getGrpDisplayName(negrp);
            // The comma is added only once the result is non-empty. So if "g1,g2" has an unknown
            // g1, whose label resolves to "", the result is just g2's label and not ",label".
            if (result.equalsIgnoreCase("")) {
                result = neName;
            } else {
                result += "," + neName;
            }

        }
        return result;
    }

    private String getGrpDisplayName(String groupName) {
        try {
            // The "!" prefix is stripped here rather than in getGroupDisplayNames. Groups are
            // looked up as submaps, while NEs in getNEDisplayName are looked up as map symbols.
            if (groupName.startsWith("!")) {
                groupName = groupName.substring(1);
            }
            UMapSymbol ums = _lookupAPIProxy().getMapAPI().getSubMap(groupName);
            if (ums == null) {
                // An unknown group, or a RemoteException below, gives "" so that joining in the
                // caller keeps going.
                return "";
            }
            return ums.getLabel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getDisplayNames(String neIds) {
        String result = "";
        // Same rules as getGroupDisplayNames: "" and "All" pass through, and a leading "!" is
        // stripped before each lookup.
        if (neIds.equalsIgnoreCase("") || neIds.equalsIgnoreCase("All")) {
            result = neIds;
            return result;
        }
        StringTokenizer strTknzr = new StringTokenizer(neIds, ",");
        while (strTknzr.hasMoreTokens()) {
            String neId = strTknzr.nextToken();
            if (neId.startsWith("!")) {
                neId = neId.substring(1);
            }
            String neName = getNEDisplayName(neId);
            if (result.equalsIgnoreCase("")) {
                result = neName;
            } else {
                result += "," + neName;
            }

        }
        return result;
    }

    private String getNEDisplayName(String neId) {
        try {
            UMapSymbol ums = _lookupAPIProxy().getMapAPI().getMapSymbol(neId,
                null);
            if (ums == null) {
                return "";
            }
            return ums.getLabel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Static, so the first instance to call _lookupAPIProxy fixes the proxy for every instance.
     */
    private static UAPIProxy apiproxy = null;

    /**
     * Lazily caches the UTopoUIContext proxy. Later changes to the context's proxy are not seen
     * once this field is set.
     */
    private UAPIProxy _lookupAPIProxy() {
        if (apiproxy == null) {
            apiproxy = UTopoUIContext.getInstance().getAPIProxy();
        }
        return apiproxy;
    }

    @Override
    public void locate(Properties prop) {
        System.out.println("prop is : " + prop);
        try {
            UINEContextInfo neInfo = new UINEContextInfo();
            neInfo.objName = prop.getProperty("neId");
            // The element is looked up by MO name through the remote topo API. A missing element,
            // an unreachable one or an unmanaged one gets an error dialog and no frame.
            ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                .getMEByMoName(neInfo.objName);
            if (me == null
                || me.getUsageState() == ManagedElement.USAGE_UNREACHABLE
                || me.getOperationState() == ManagedElement.OPSTATE_UNMANAGED) {

                SwingCommon
                    .showErrorMessage(null, TextResourceAPI.getString("Node")
                        + TextResourceAPI
                            .getString("message_ne_cannot_be_managed"));
                return;
            }
            neInfo.neType = me.getType();

            // Finds the menu item with the number (short) 5, the NE's type and the "Device
            // Management" entry. Its actionValue is taken as the frame class name. A missing item
            // throws, and the outer catch prints the error.
            UIMenuItemData menuitemdata = UIMenuDataMgr.getInstance()
                .getMenuItemData((short) 5, neInfo.neType, "Device Management");
            String className = menuitemdata.actionValue;
            System.out.println("get DVM className is " + className
                + " which dvm type is" + neInfo.neType);
            Object _handleInstance = null;
            try {
                // The class is created through its no-argument constructor and must implement
                // UDvmFrameIF. Otherwise the cast on the call to openDVM throws and is caught by
                // the outer handler.
                _handleInstance = Class.forName(className).newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
            neInfo.objLabel = prop.getProperty("neName");
            openDVM(neInfo, (UDvmFrameIF) _handleInstance);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * There are three outcomes. A frame already open for this NE is reused and handlerObj is
     * dropped. Reaching MAX_OPEN_DVMFRAME refuses with a dialog. Otherwise handlerObj is set up,
     * shown and registered.
     */
    private void openDVM(UINEContextInfo neInfo, UDvmFrameIF handlerObj) {

        UDvmFrameIF dvmFrame = null;
        try {
            dvmFrame = UIMenuDataMgr.getInstance().getDvmFrameMgr()
                .getFrame(neInfo);
            // if frame has been open ,do something such as reuse it
            if (dvmFrame != null) {
                System.out
                    .println("[TopoUI]Get DvM Frame from frame cache list");
                // The context is set again before showing, so a reused frame shows the labels of
                // this request.
                dvmFrame.setNEContextInfo(neInfo);
                dvmFrame.showMe(true);
                return;
            }

            /*
             * if current opeded frames are approaching to the max designed
             * number,do something such as simple disallow open current dvm item
             */
            else if (
                UIMenuDataMgr.getInstance().getDvmFrameMgr()
                    .getOpenFramesTotal() >= UIDvmFrameMgr.MAX_OPEN_DVMFRAME) {
                String msg = TextResourceAPI
                    .getString("Current Dvm Frames are open in maximum.");

                SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                    msg);
                return;
            } else {
                dvmFrame = handlerObj;
                dvmFrame.setNEContextInfo(neInfo);
                // initMe runs only when the frame has no main panel yet. setNEContextInfo is
                // always called before it, so initialisation sees the NE.
                if (dvmFrame.getMainPanel() == null)
                    dvmFrame.initMe();
                long t2 = System.currentTimeMillis();
                String _objname = "neInfo is null";
                if (neInfo != null) {
                    _objname = neInfo.objName;
                }
                SomeUtils.D_PrintTimeConsuming("*** Execute UDvmFrameIF Menu Action:<"
                    + _objname + ">", 0L, t2);

                // the following statement will open the frame show to the user
                if (!dvmFrame.getIsInternal())
                    dvmFrame.showMe(true);
                else {
                    System.out.println("Sorry, Currently Still Not Supporting Internal Frame integration on DvmFrame,className:"
                        + handlerObj.getClass().getName());
                    // Internal and external frames are both shown the same way. The branch differs
                    // only in the log message.
                    dvmFrame.showMe(true);
                }

            }
            // Only new frames reach this point, because the reuse and refusal paths return early.
            // Registering the frame here is what lets the next call find it through getFrame.
            UIMenuDataMgr.getInstance().getDvmFrameMgr().addFrame(dvmFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNETypeByNEId(String NEId) {

        // Returns the same constant for every id, including null.
        return "MSC";
    }

    @Override
    public void showHelp(String helpID, Component parentComp) {
        System.out.println("Help ID is : " + helpID);
        // helpID must not be null, because equals runs before the try block. "alarm" is redirected
        // to the "current_alarm" topic.
        if (helpID.equals("alarm"))
            helpID = "current_alarm";
        try {
            // Dialog parents use the Dialog overload. Any other component, including null, is cast
            // to Frame, and a component that is not a Frame throws ClassCastException, which is
            // caught and printed.
            if (parentComp instanceof Dialog)
                HelpUtilityHolder.openHelpDocument((Dialog) parentComp,
                    helpID);
            else
                HelpUtilityHolder.openHelpDocument((Frame) parentComp,
                    helpID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // remove all * from the string
    private String removeStar(String str) {

        int i = str.indexOf('*');
        // The loop runs only while a star is found past index 0. So "a*b*" becomes "ab", but "*ab"
        // comes back unchanged because indexOf returns 0.
        while (i > 0) {
            str = str.substring(0, i) + str.substring(i + 1, str.length());
            i = str.indexOf('*');
        }
        return str;
    }

    @Override
    public Properties getAllNEInformation() {
        Properties neProp = new Properties();
        // Builds a name-to-displayName map from getAllNetworkElements, so it gets the same
        // per-user filtering. Duplicate names keep the last display name.
        Vector neVect = getAllNetworkElements();
        int neVectSize = neVect.size();
        for (int i = 0; i < neVectSize; i++) {
            String neName = ((Properties) neVect.get(i)).getProperty("name");
            String neDisplayName = ((Properties) neVect.get(i))
                .getProperty("displayName");
            neProp.put(neName, neDisplayName);
        }
        return neProp;
    }

    @Override
    public Properties getAllNEGroupInformation() {
        Properties neProp = new Properties();
        // The map includes the synthetic root entry, keyed by "Root_Topo_View.netmap" with the
        // value "Root".
        Vector neVect = getAllNeGroups();
        int neVectSize = neVect.size();
        for (int i = 0; i < neVectSize; i++) {
            String neGrpName = ((Properties) neVect.get(i)).getProperty("name");
            String neGrpDisplayName = ((Properties) neVect.get(i))
                .getProperty("displayName");
            neProp.put(neGrpName, neGrpDisplayName);
        }
        return neProp;
    }

    /**
     * Shared across instances. It stays null after a failed lookup, so the next getEventAPI call
     * tries again.
     */
    private static RemoteEventAPI eventApi = null;

    /**
     * Returns null when the lookup fails. The callers shown here wrap their use in try blocks that
     * catch Exception, so a null handle turns into their fallback value.
     */
    private RemoteEventAPI getEventAPI() {
        try {
            if (eventApi == null)
                eventApi = (RemoteEventAPI) NmsClientUtil
                    .getBEAPI("UEventAPI");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventApi;
    }

    @Override
    public Vector getAllNETypes() {
        System.out
            .println("[Topo2FMClientAPIImpl] : try to get all NE types info, include name/displayname!");
        Vector vNEType = new Vector();
        try {
            // Unlike getAllNETypesName, no Platform or EMS entries are added here;
            // getAllTroubleShootTypes appends them. A null list or a RemoteException gives an
            // empty or partial vector, never null.
            List ve = ScoaAPI.getApiFactory().getServerInfoAPI()
                .getALLInstalledMETypes_includedHostedME();
            if (ve == null) {
                return vNEType;
            }
            for (int i = 0; i < ve.size(); i++) {
                String neType = (String) ve.get(i);
                String neTypeLabel = UTopoUIContext.getInstance()
                    .getMOTypeLabel(neType);
                Properties neTypes = new Properties();
                neTypes.put("name", neType);
                neTypes.put("displayName", neTypeLabel);
                vNEType.add(neTypes);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return vNEType;
    }

    @Override
    public boolean doesNeSupportSync(String neName) {
        System.out
            .println("[Topo2FMClientAPIImpl] : doesNeSupportSync is called, neName = "
                + neName);
        boolean result = false;
        // Returns false for a null or empty name, an unknown element or any exception. Otherwise
        // the answer comes from the event API for the element's type, not from the element itself.
        if (neName == null || "".equals(neName)) {
            return result;
        }
        try {
            // get the ME from the topo BE and check its type
            ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                .getMEByMoName(neName);
            if (me == null) {
                return result;
            }
            result = getEventAPI().isSupportAlarmSync(me.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isNeReachable(String neName) {
        System.out
            .println("[Topo2FMClientAPIImpl] : isNeReachable is called, neName = "
                + neName);
        boolean result = false;
        if (neName == null || "".equals(neName)) {
            return result;
        }
        try {
            ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI()
                .getMEByMoName(neName);
            if (me == null) {
                return result;
            }
            // get ManagedElement usagestate
            result = (me.getUsageState() == ManagedElement.USAGE_REACHABLE);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Vector getAllTroubleShootTypes() {
        // the vector holds name/displayName properties
        Vector tsTypes = new Vector();
        // Replaces the empty vector created just above. The two pseudo types are then appended in
        // the same order as in getAllNETypesName.
        tsTypes = getAllNETypes();

        Properties prop = new Properties();
        prop.put("name", "Platform");
        prop.put("displayName", "Platform");
        tsTypes.add(prop);

        Properties prop2 = new Properties();
        prop2.put("name", "EMS");
        // The EMS label is looked up through FMClientUtil resources, while the Platform label
        // stays literal.
        prop2.put("displayName", FMClientUtil.getString("EMS"));
        tsTypes.add(prop2);
        return tsTypes;
    }

    @Override
    public Element getTheFMMenuRootElement() {
        Element root = null;
        try {
            root = getEventAPI().getTheFMMenuRootElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * The six column caches are static and each is filled on first use from the event API by its
     * own key. A failed load leaves the cache null, so the next call retries.
     */
    public static Vector deFaultEventDispColumns = null;
    public static Vector allEventDispColumns = null;
    public static Vector deFaultHistoryAlarmDispColumns = null;
    public static Vector allHistoryAlarmDispColumns = null;
    public static Vector deFaultCurrentAlarmDispColumns = null;
    public static Vector allCurrentAlarmDispColumns = null;

    @Override
    public String getDefaultEventDisplayStr() {
        if (null == deFaultEventDispColumns) {
            try {
                deFaultEventDispColumns = getEventAPI()
                    .getAlarmDisplayColumns("defaulteventalarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuffer strBuffer = new StringBuffer();
        String sRtn = "";
        // Entries are joined with ";" and the trailing separator is cut off, so ["a","b"] gives
        // "a;b". A null or empty list gives "".
        int deFaultEventDispColumnsSize = deFaultEventDispColumns == null ? 0
            : deFaultEventDispColumns.size();
        for (int i = 0; i < deFaultEventDispColumnsSize; i++) {
            strBuffer.append(deFaultEventDispColumns.elementAt(i));
            strBuffer.append(";");
        }
        if (!strBuffer.toString().equals(""))
            sRtn = strBuffer.substring(0, strBuffer.length() - 1);
        return sRtn;
    }

    @Override
    public Vector getAllEventDisplayColumns() {
        // Returns the cached vector itself, or null if the event API could not be reached.
        if (null == allEventDispColumns) {
            try {
                allEventDispColumns = getEventAPI().getAlarmDisplayColumns(
                    "eventalarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allEventDispColumns;
    }

    @Override
    public String getDefaultCurAlarmDisplayStr() {
        if (null == deFaultCurrentAlarmDispColumns) {
            try {
                deFaultCurrentAlarmDispColumns = getEventAPI()
                    .getAlarmDisplayColumns("defaultalarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuffer strBuffer = new StringBuffer();
        String sRtn = "";
        int deFaultCurrentAlarmDispColumnsSize = deFaultCurrentAlarmDispColumns == null ? 0
            : deFaultCurrentAlarmDispColumns.size();
        for (int i = 0; i < deFaultCurrentAlarmDispColumnsSize; i++) {
            strBuffer.append(deFaultCurrentAlarmDispColumns.elementAt(i));
            strBuffer.append(";");
        }
        if (!strBuffer.toString().equals(""))
            sRtn = strBuffer.substring(0, strBuffer.length() - 1);
        return sRtn;
    }

    @Override
    public Vector getAllAlarmDisplayColumns() {
        if (null == allCurrentAlarmDispColumns) {
            try {
                allCurrentAlarmDispColumns = getEventAPI()
                    .getAlarmDisplayColumns("alarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allCurrentAlarmDispColumns;
    }

    @Override
    public String getDefaultHisAlarmDisplayStr() {
        // Same join as getDefaultEventDisplayStr, using the "defaulthistoryalarm" column list.
        StringBuffer strBuffer = new StringBuffer();
        if (null == deFaultHistoryAlarmDispColumns) {
            try {
                deFaultHistoryAlarmDispColumns = getEventAPI()
                    .getAlarmDisplayColumns("defaulthistoryalarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String sRtn = "";
        int deFaultHistoryAlarmDispColumnsSize = deFaultHistoryAlarmDispColumns == null ? 0
            : deFaultHistoryAlarmDispColumns.size();
        for (int i = 0; i < deFaultHistoryAlarmDispColumnsSize; i++) {
            strBuffer.append(deFaultHistoryAlarmDispColumns.elementAt(i));
            strBuffer.append(";");
        }
        if (!strBuffer.toString().equals(""))
            sRtn = strBuffer.substring(0, strBuffer.length() - 1);
        return sRtn;
    }

    @Override
    public Vector getAllHisAlarmDisplayColumns() {
        if (null == allHistoryAlarmDispColumns) {
            try {
                allHistoryAlarmDispColumns = getEventAPI()
                    .getAlarmDisplayColumns("historyalarm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return allHistoryAlarmDispColumns;
    }

    @Override
    public boolean updateAlarmDisplayColumns(String clientType,
        Vector displayColumns) {
        try {
            // The server is updated first, and the cache is changed only when it reports success.
            // The cache then holds the caller's own vector object.
            boolean bRet = getEventAPI().updateAlarmDisplayColumns(clientType,
                displayColumns);
            // update cache
            if (bRet) {
                // Only the three default keys refresh a cache. Updates for "eventalarm", "alarm"
                // or "historyalarm" leave those caches as they were until the process restarts.
                if ("defaulteventalarm".equals(clientType)) {
                    deFaultEventDispColumns = displayColumns;
                } else if ("defaultalarm".equals(clientType)) {
                    deFaultCurrentAlarmDispColumns = displayColumns;
                } else if ("defaulthistoryalarm".equals(clientType)) {
                    deFaultHistoryAlarmDispColumns = displayColumns;
                }
            }
            return bRet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Properties changeFilterRuleCritProp(Properties prop) {

        String source = prop.getProperty("source");
        if (source == null) {
            return prop;
        }
        StringTokenizer strTknzr = new StringTokenizer(source, ",");
        String neId = "";

        while (strTknzr.hasMoreTokens()) {
            String src = strTknzr.nextToken();

            // Tokens containing "_*" are dropped, so "ne1,ne1_*,ne2,ne2_*" gives neId "ne1,ne2".
            // changeBackFilterRuleCritProp restores the pairs.
            if (src.indexOf("_*") != -1) {
                continue;
            }
            if (neId.equals("")) {
                neId += src;
            } else {
                neId += "," + src;

            }
        }
        prop.remove("source");
        prop.put("neId", neId);
        System.out
            .println("[Topo2FMClientAPIImpl] : changeFilterRuleCritProp source->neId :"
                + neId);
        return prop;
    }

    @Override
    public Properties changeBackFilterRuleCritProp(Properties prop) {
        String neId = prop.getProperty("neId");
        if (neId == null) {
            return prop;
        }
        StringTokenizer strTknzr = new StringTokenizer(neId, ",");
        String source = "";
        while (strTknzr.hasMoreTokens()) {
            String ne = strTknzr.nextToken();

            // Each NE expands to itself plus its "_*" form, so "ne1,ne2" gives
            // "ne1,ne1_*,ne2,ne2_*". That is the form changeFilterRuleCritProp reduces back.
            source += ne + "," + ne + "_*";
            if (strTknzr.hasMoreTokens()) {
                source += ",";
            }
        }

        prop.remove("neId");
        prop.put("source", source);
        System.out
            .println("[Topo2FMClientAPIImpl] : changeBackFilterRuleCritProp neId->source :"
                + source);
        return prop;
    }

    @Override
    public void locateToNE(Properties prop) {
        System.out.println("locate>>" + prop);
        // A missing neId is passed on as "" rather than null.
        String neid = prop.getProperty("neId");
        if (neid == null) {
            neid = "";
        }

        UTopoUIContext.getInstance().locateNEByName(neid);
    }

    @Override
    public void setSeverityColor(Properties prop) {
        Hashtable ht = new Hashtable();
        String str = prop.getProperty("Critical");
        // For example, the Critical default "255-0-0" becomes new Color(255, 0, 0).
        if (str == null)
            str = "255-0-0";
        Color color = tranColor(str);
        ht.put("Critical", color);

        str = prop.getProperty("Major");
        if (str == null)
            str = "255-200-0";
        color = tranColor(str);
        ht.put("Major", color);

        str = prop.getProperty("Minor");
        if (str == null)
            str = "255-255-0";
        color = tranColor(str);
        ht.put("Minor", color);

        str = prop.getProperty("Warning");
        if (str == null)
            str = "0-255-255";
        color = tranColor(str);
        ht.put("Warning", color);

        SeverityInfo.setSeverityColorInfo(ht);
    }

    private static Color tranColor(String str) {
        StringTokenizer st = new StringTokenizer(str, "-");
        int count = st.countTokens();
        // Anything other than exactly three dash-separated parts gives null, and that null is
        // stored in the table as is. Non-numeric parts throw NumberFormatException, and values
        // outside 0 to 255 make the Color constructor throw IllegalArgumentException.
        if (count != 3)
            return null;
        int[] co = new int[count];
        for (int i = 0; i < count; i++) {
            co[i] = Integer.parseInt(st.nextToken());
        }

        return new Color(co[0], co[1], co[2]);
    }

}
