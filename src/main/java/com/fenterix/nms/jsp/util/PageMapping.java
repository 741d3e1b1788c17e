/*
 * Holds one page entry (id, URL, title, help URL, labels in two languages, privilege type,
 * description and status) plus parallel lists of privilege ids and operation codes filled by
 * addPriviledge. Most setters replace null with a default: "" for id and URL, "1" for status and
 * type, "--" for description. A null label falls back to the page id, so setPageID must be called
 * before setPrivilegeLabel for that fallback to work. getLabel picks the Chinese or English label
 * from the environment adaptor's isUseChinese flag, and getPriviledgeIdByOpcode maps an operation
 * code back to its privilege id.
 */
package com.fenterix.nms.jsp.util;

import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.util.Vector;

public class PageMapping {
    private String pageID;

    private String pageURL;
    private String pageTitle;

    private String pageHelpURL;
    /**
     * privildgeIds and operationCodes are parallel: entry i of one pairs with entry i of the
     * other. Both stay null until the first addPriviledge call.
     */
    private Vector privildgeIds = null;
    private Vector operationCodes = null;
    private String enLabel;
    /**
     * Page Label in Chinese
     */
    private String cnLabel;

    //following is the privilege type from PageMapping.xml file
    private String privilegeType = "1";
    /**
     * Before any setter call this is "---", while setPrivilegeDesc(null) gives "--".
     */
    private String privilegeDesc = "---";

    /**
     * Null until setPageStatus is called; that setter turns null into "1".
     */
    private String pageStaus = null;

    public void setPageID(String id) {
        this.pageID = id;
        if (pageID == null)
            pageID = "";
    }

    public void setPageURL(String url) {
        this.pageURL = url;
        if (pageURL == null)
            pageURL = "";
    }

    public void setPageStatus(String status) {
        pageStaus = status;
        if (pageStaus == null)
            pageStaus = "1";
    }

    public String getPageStatus() {
        return pageStaus;
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    public void setPageHelpURL(String helpUrl) {
        pageHelpURL = helpUrl;
    }

    /**
     * A null label takes pageID's current value, which is still null if setPageID has not been
     * called yet.
     */
    public void setPrivilegeLabel(String _cnLabel, String _enLabel) {
        cnLabel = _cnLabel;
        enLabel = _enLabel;
        if (cnLabel == null) {
            cnLabel = pageID;
        }
        if (enLabel == null) {
            enLabel = pageID;
        }
    }

    public String getLabel() {
        if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) return cnLabel;
        return enLabel;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String _privilegeDesc) {
        privilegeDesc = _privilegeDesc;
        if (privilegeDesc == null) {
            privilegeDesc = "--";
        }
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String _privilegeType) {
        privilegeType = _privilegeType;
        if (privilegeType == null) {
            privilegeType = "1";
        }
    }

    public PageMapping() {
    }

    public String getPageID() {
        return pageID;
    }

    public String getPageURL() {
        return pageURL;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageHelpURL() {
        return pageHelpURL;
    }

    /**
     * Both vectors are created together and appended together so their indices stay aligned.
     * Duplicates are kept and the result is always true.
     */
    public boolean addPriviledge(String aPriviledgeId, String opCode) {
        if (privildgeIds == null) {
            privildgeIds = new Vector();
            operationCodes = new Vector();
        }
        privildgeIds.addElement(aPriviledgeId);
        operationCodes.addElement(opCode);
        return true;
    }

    public Vector getPriviledgeIds() {
        return privildgeIds;
    }

    public Vector getOperationCodes() {
        return operationCodes;
    }

    /**
     * Returns the privilege id at the first index whose opcode matches case-insensitively.
     * Example: after addPriviledge("P1","add") and addPriviledge("P2","del"), "DEL" gives "P2". A
     * null opcode is compared as "". If nothing matches, or no privilege was ever added (the
     * vectors are null and the exception is caught), the result is null.
     */
    public String getPriviledgeIdByOpcode(String opcode) {
        try {
            if (opcode == null) {
                opcode = "";
            }
            for (int i = 0; i < operationCodes.size(); i++) {
                String oneOpcode = (String) operationCodes.elementAt(i);
                if (oneOpcode.equalsIgnoreCase(opcode)) {
                    return (String) privildgeIds.elementAt(i);
                }
            }
            return null;
        }
        catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        String sRtn = "";

        // Labels are shown as Chinese label followed by the English one in parentheses.
        sRtn = "PageID:" + pageID
                + ",PageURL:" + pageURL
                + ",Label:" + cnLabel + "(" + enLabel + ")"
                + ",PrivilegeDesc:" + privilegeDesc
                + ",privilegeType:" + privilegeType;
        return sRtn;
    }
}
