package com.fenterix.inms.topoui.v2;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.topo.api.UMapEditErrorCode;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.util.MessageResourceAPI;

import java.net.InetAddress;
import java.util.Date;
import java.util.Vector;

/**
 * The topology client's calls to the server's topology and map APIs. Each change returns null on
 * success and otherwise the text to show: a map edit error code of the server is turned into its
 * message, and an exception into its message.
 */
public class TServerAgent {

    private static TServerAgent instance = null;

    private TServerAgent() {
    }

    public static synchronized TServerAgent getInstance() {
        if (instance == null) {
            instance = new TServerAgent();
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    private static int clientId() {
        return Main.getInstance().getClientID();
    }

    /** null for a success code, else its message. */
    private static String codeToMessage(int code) {
        // Every code at or above SUCCESS counts as success; only lower codes give a message.
        if (code >= UMapEditErrorCode.SUCCESS) {
            return null;
        }
        // The code's string is a key into the text resources.
        return TextResourceAPI.getString(UMapEditErrorCode.getString(code));
    }

    private static String exceptionToMessage(Exception ex) {
        ex.printStackTrace();
        // Never null, so a failure is never taken for success by callers that test for null.
        return ex.getMessage() != null ? ex.getMessage() : ex.toString();
    }

    /** The domains the login user may put NEs in (names). */
    public Vector getUserDomains() {
        try {
            // A failed call and a user without domains both give an empty Vector.
            Vector v = ClientEnv.instance().getAPIProxy().getDomainByUser(ClientEnv.instance().getCurrentUser());
            return v == null ? new Vector() : v;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Vector();
        }
    }

    public ViewData[] getAllViewData() {
        try {
            // A failed call and a user without views both give an empty array.
            ViewData[] views = ClientEnv.instance().getMapAPI().getViewArray(ClientEnv.instance().getCurrentUser());
            return views == null ? new ViewData[0] : views;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ViewData[0];
        }
    }

    public String createView(ViewData data) {
        try {
            // The server's string is returned as is, not looked up in the text resources.
            return ClientEnv.instance().getMapAPI().createView(clientId(), data);
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String modifyView(ViewData data) {
        try {
            return ClientEnv.instance().getMapAPI().modifyView(clientId(), data);
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String deleteView(UViewSymbol viewSymbol) {
        try {
            return ClientEnv.instance().getMapAPI().deleteView(clientId(), viewSymbol.getSymbolId());
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String createGroup(USubMap group) {
        return addSymbol(group);
    }

    public String modifyGroup(USubMap group) {
        return modifySymbol(group);
    }

    public String addSymbol(UMapSymbol symbol) {
        try {
            return codeToMessage(ClientEnv.instance().getMapAPI().addMapSymbol(clientId(), symbol));
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String modifySymbol(UMapSymbol symbol) {
        try {
            return codeToMessage(ClientEnv.instance().getMapAPI().modifyMapSymbol(clientId(), symbol));
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String deleteGroup(USubMap group) {
        return deleteSymbol(group);
    }

    /**
     * Deletes a group of a user view with everything in it; the texts of what failed.
     */
    public Vector deleteWholeGroup(USubMap group) {
        try {
            Vector v = ClientEnv.instance().getMapAPI().deleteWholeGroup(clientId(), group);
            // An empty Vector means everything was deleted; an exception gives one text.
            return v == null ? new Vector() : v;
        } catch (Exception ex) {
            Vector v = new Vector();
            v.addElement(exceptionToMessage(ex));
            return v;
        }
    }

    /** Removes the NE's symbol from its map. */
    public String deleteNE(UMapSymbol ne) {
        return deleteSymbol(ne);
    }

    /** The map operation log's "Delete Link" (general.properties). */
    private static final int Log4DeleteLink = 8;

    /**
     * Deletes a link of the physical view: its managed object (LinkMO) with its symbols, as the
     * map API's addLink made them.
     */
    public String deleteLink(UMapLink link) {
        try {
            // Only the object id is sent. The log is written only after removeLink returns, so a
            // failed delete is not logged.
            ClientEnv.instance().getMapAPI().removeLink(link.getObjId());
            writeLogToServer(link.getLabel(), MessageResourceAPI.getString(Log4DeleteLink), "", 4, true);
            return null;
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    private String deleteSymbol(UMapSymbol symbol) {
        try {
            return codeToMessage(ClientEnv.instance().getMapAPI().deleteMapSymbol(clientId(), symbol));
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    /** Removes the managed object of the NE from the topology. */
    public String deleteNode(String objId) {
        try {
            String str = ClientEnv.instance().getTopoAPI().deleteObject(clientId(), objId);
            // The server's string is a key into the text resources.
            return str == null ? null : TextResourceAPI.getString(str);
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String canDeleteNE(UMapSymbol ne) {
        try {
            return codeToMessage(ClientEnv.instance().getMapAPI().canDeleteMapSymbol(clientId(), ne));
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    /**
     * Creates (or, when imported, imports) the NE with its symbol. Returns the Vector of the new
     * symbols, or the text of the failure.
     */
    public Object createNE(ManagedElement me, UMapLeaf ne, boolean isImport) {
        try {
            Vector v = isImport ? ClientEnv.instance().getMapAPI().importNode(clientId(), me, ne)
                : ClientEnv.instance().getMapAPI().createNE(clientId(), me, ne);
            // A null or empty result counts as a failure. Any String element is a failure key,
            // even alongside symbols.
            if (v == null || v.size() == 0) {
                return TextResourceAPI.getString("Failed to create NE");
            }
            for (int i = 0; i < v.size(); i++) {
                if (v.elementAt(i) instanceof String) {
                    return TextResourceAPI.getString((String) v.elementAt(i));
                }
            }
            // Callers tell success from failure by whether the result is a Vector or a String.
            return v;
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    /**
     * me may be null when only the symbol changes (its position, say).
     */
    public String modifyNE(ManagedElement me, UMapLeaf ne, boolean bPostCheck) {
        try {
            // Without a managed element only the symbol is saved, and bPostCheck is not used.
            if (me == null) {
                return modifySymbol(ne);
            }
            String str = ClientEnv.instance().getMapAPI().modifyNE(clientId(), me, ne, bPostCheck);
            return str == null ? null : TextResourceAPI.getString(str);
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    public String preHook(ManagedElement oldMe, ManagedElement newMe) {
        try {
            return ClientEnv.instance().getMapAPI().preHook(clientId(), oldMe, newMe);
        } catch (Exception ex) {
            return exceptionToMessage(ex);
        }
    }

    /**
     * Moves each NE symbol under the group of the same index; the first failure's text, or null.
     */
    public String changeParentSymbolIdOfNEs(Vector vLeafs, Vector vNewParentSymbolIds) {
        // Both Vectors are read by the same index, so the second must be at least as long. Leaves
        // before a failure stay moved, and the failing leaf keeps its new parent id locally.
        for (int i = 0; i < vLeafs.size(); i++) {
            UMapSymbol leaf = (UMapSymbol) vLeafs.elementAt(i);
            leaf.setParentSymbolId((String) vNewParentSymbolIds.elementAt(i));
            String str = modifySymbol(leaf);
            if (str != null) {
                return str;
            }
        }
        return null;
    }

    public ManagedElement getMONodeByNEId(String neId) {
        if (neId == null) {
            return null;
        }
        try {
            return ClientEnv.instance().getTopoAPI().getUMEOrMEByObjectId(neId);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public ManagedElement getMONodeByMapLeaf(UMapLeaf ne) {
        return getMONodeByNEId(ne.getObjId());
    }

    /**
     * With includeUnmanaged an unmanaged NE's object is found too.
     */
    public ManagedElement getMONodeByMapLeaf(UMapLeaf ne, boolean includeUnmanaged) {
        if (!includeUnmanaged) {
            return getMONodeByMapLeaf(ne);
        }
        try {
            return ClientEnv.instance().getTopoAPI().getUMEOrMEByObjectId(ne.getObjId());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Writes an operation log of the login user on the server.
     */
    public void writeLogToServer(String operateObj, String operation, String notation, int level, boolean isSuccess) {
        // These fallbacks are used when the local host cannot be resolved. If getHostName fails
        // after getHostAddress, the real address is paired with "localhost".
        String ip = "127.0.0.1";
        String hostName = "localhost";
        try {
            ip = InetAddress.getLocalHost().getHostAddress();
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        UserOPLog log = new UserOPLog(level, ip, hostName, ClientEnv.instance().getCurrentUser(), operateObj,
            operation, notation);
        log.setTime(new Date(System.currentTimeMillis()));
        // A status of 1 marks success and -1 failure.
        log.setLogStatus(isSuccess ? (short) 1 : (short) -1);
        try {
            // A failure to log is only printed and never reaches the caller.
            NmsClientUtil.getUserOPLogAPI().log(log);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
