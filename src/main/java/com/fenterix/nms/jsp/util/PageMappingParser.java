/*
 * Reads a page-mapping XML document into in-memory tables of modules, page entries, per-operation
 * entries, default roles, privilege types and URL aliases, and answers lookups over them.
 * onParsingBegin creates every collection and must run before handleData. handleData files each
 * node by its name and keeps the open Module, Page and Role in buffer fields, so nested nodes
 * attach to their parent. On a master parser, which only setSupportedEMSIds creates, onParsingEnd
 * loads matching files from per-EMS conf directories with non-master parsers and merges their
 * tables in, keeping entries that already exist. Lookups scan the vectors in order and return the
 * first match.
 */
package com.fenterix.nms.jsp.util;

import com.fenterix.nms.common.MiscUtil;
import com.fenterix.nms.taskapi.XMLBasicParser;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.PrivilegeRelation;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PageMappingParser extends XMLBasicParser {

    /**
     * Modules in document order; each group holds the page URLs of one Module node, and findGroup
     * searches this list by module id.
     */
    private Vector pageMappingGroups = null;
    /**
     * Every PageMapping built from Page, URLEntry and Operating nodes, plus entries merged from
     * slave files; URL and ID lookups scan it in order, so the first match wins.
     */
    private Vector pageMappingEntries = null;

    private String language = "chinese";

    /**
     * Prefix put before each page's helpurl attribute in createPageMapping; only a master parser
     * replaces it from the root node's helpdocroot attribute, so slave parsers keep this default.
     */
    private String helpDocRootPath = "/jsp/HelpUtility.jsp?helpID=";

    // Operation 信息存在此Vector里。
    private Vector operationInfoList = null;
    /**
     * Page ID that marks a page open to every user; isEmptyModule and getPageMappingIDListByRoleId
     * treat pages carrying it as not needing a privilege.
     */
    public static final String FREE_PRIVILEGEID = "_OpenForAnyUser_";
    private String theMasterDocFile = null;
    private boolean isMaster = false;
    private PageMappingParser theSlaveParser = null;

    /**
     * Set only by setSupportedEMSIds; onParsingEnd uses it to choose which conf subdirectories to
     * scan for slave files.
     */
    private Vector supportedEMSIds = null;
    public static final String EMSID_ALL = "all";

    /**
     * Makes this parser the master. onParsingEnd merges slave files only when isMaster is true,
     * and this is the only place that sets it to true, so it has to be called before the document
     * is loaded.
     */
    void setSupportedEMSIds(Vector _v) {
        supportedEMSIds = _v;
        theMasterDocFile = getXMLFile();
        isMaster = true;
    }

    /**
     * Returns true when _emsId names at least one EMS that the environment adaptor reports as
     * supported. Callers pass an exc_emsid attribute, so true means the node is dropped, while a
     * missing or empty attribute returns false and excludes nothing.
     */
    private boolean includeEMSStrictly(String _emsId) { //规则严格一点，只要不支持这个emsid，就算不支持
        if (_emsId != null && !_emsId.equals(""))
            return emsidIsInList(_emsId, InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS());
        else
            return false;
    }
    /**
     * Separator for emsid attributes that list several ids.
     */
    static String _ANCHOR_ = ";";
    /**
     * Null, empty and "all" in any case match everything. Without a separator the whole string
     * must be in the list; with one, any listed id is enough, e.g. "A;B" against [B] returns true.
     * A separator at index 0 fails the pos check, so ";B" is looked up as one whole id.
     */
    private boolean emsidIsInList(String _emsId, Vector _allIdList) {

        if (_emsId == null || _emsId.length() < 1)
            return true;

        if (_emsId.equalsIgnoreCase(EMSID_ALL))
            return true;

        if (_allIdList == null)
            return false;

        int pos = _emsId.indexOf(_ANCHOR_);
        if (pos <= 0) {
            return (_allIdList.contains(_emsId));
        } else {
            Vector tmp_emsIdList = MiscUtil.stringlist2Vector(_emsId, _ANCHOR_);
            // A null split result counts as a match.
            if (tmp_emsIdList == null) {
                return true;
            }
            for (int i = 0; i < tmp_emsIdList.size(); i++) {
                if (_allIdList.contains(tmp_emsIdList.elementAt(i))) {
                    tmp_emsIdList = null;
                    return true;
                }
            }
            tmp_emsIdList = null;
            return false;
        }

    }
    /**
     * Always returns true, so the emsid checks in handleData never reject a Module, Page, Role,
     * IncludedModule or PrivilegeType.
     */
    private boolean isIncludeEMS(String _emsId) {
        return true;
    }

    public PageMappingParser() {
        super();
    }

    public PageMappingParser(String sXmlFile) {
        super(sXmlFile);
    }

    public void setLauguage(String lang) {
        this.language = lang;
    }

    public String getHelpDocRootPath() {
        return this.helpDocRootPath;
    }

    /**
     * Exact, case-sensitive match on module id; returns null while the group list has not been
     * created.
     */
    PageMappingGroup findGroup(String moduleId) {

        if (null == pageMappingGroups) {
            return null;
        }

        for (int i = 0; i < pageMappingGroups.size(); i++) {
            PageMappingGroup aGroup = (PageMappingGroup) pageMappingGroups.elementAt(i);
            if (aGroup.getModuleId().equals(moduleId))
                return aGroup;
        }// for
        return null;
    }

    /**
     * Matches on the role's display name, not its id; doDataMerge uses this to skip slave roles
     * whose name is already present.
     */
    private DefaultRole findRole(String roleName) {
        if (null == defaultRoleList) {
            return null;
        }
        for (int i = 0; i < defaultRoleList.size(); i++) {
            DefaultRole aRole = (DefaultRole) defaultRoleList.elementAt(i);
            if (aRole.name.equals(roleName))
                return aRole;
        }// for
        return null;
    }

    /**
     *@return all PageMappingGroups in a Vector, The Element is PageMappingGroup
     *object.It contains the URLs belong to one group.
     */
    public java.util.Vector getModuleList() {
        return this.pageMappingGroups;
    }

    /**
     *@return ModuleId list (Vector). The element is moduleID (String object)
     */
    public Vector getModuleIdList() {
        if (this.pageMappingGroups == null) {
            return null;
        }
        java.util.Vector vRtn = new java.util.Vector(this.pageMappingGroups.size());
        for (int i = 0; i < pageMappingGroups.size(); i++) {
            PageMappingGroup aGroup = (PageMappingGroup) this.pageMappingGroups.elementAt(i);
            vRtn.addElement(aGroup.getModuleId());

        }// for

        return vRtn;
    }

    /*
     * get All PageMapping Entries or by Module Key
     */
    public Vector getPageMappingList(String moduleId) {
        // A null moduleId returns the shared entry vector itself. Otherwise each URL of the group
        // is resolved through getPageMappingByURL, so the result follows the group's URL order and
        // holds null where no entry has that URL; an unknown module is logged and gives null.
        if (moduleId == null) {
            return this.pageMappingEntries;
        }

        PageMappingGroup aGroup = this.findGroup(moduleId);
        if (aGroup == null) {
            System.out.println(getXMLFile() + "|" + "NOT find this PageMapping module:" + moduleId);
            return null;
        }

        java.util.Vector pageURLs = aGroup.getPageURLList();
        java.util.Vector pageMappings = new java.util.Vector(pageURLs.size());
        for (int i = 0; i < pageURLs.size(); i++) {
            String oneURL = (String) pageURLs.elementAt(i);
            pageMappings.addElement(getPageMappingByURL(oneURL));
        }// for
        return pageMappings;
    }

    /**
     * Case-insensitive match, and the first entry with the ID wins, which for IDs shared by
     * URLEntry copies or a group privilege ID is the earliest one added.
     */
    public PageMapping getPageMappingByID(String pageID) {
        if (this.pageMappingEntries == null) {
            return null;
        }

        for (int i = 0; i < this.pageMappingEntries.size(); i++) {
            PageMapping aPageMapping = (PageMapping) this.pageMappingEntries.elementAt(i);
            if (aPageMapping.getPageID().equalsIgnoreCase(pageID)) {
                return aPageMapping;
            }
        }// for loop
        return null;
    }

    /**
     * Case-insensitive match where the first entry wins; doDataMerge relies on this to decide
     * whether a slave entry's URL is new.
     */
    public PageMapping getPageMappingByURL(String pageURL) {
        if (this.pageMappingEntries == null) {
            return null;
        }

        for (int i = 0; i < this.pageMappingEntries.size(); i++) {
            PageMapping aPageMapping = (PageMapping) this.pageMappingEntries.elementAt(i);
            if (aPageMapping.getPageURL().equalsIgnoreCase(pageURL)) {
                return aPageMapping;
            }
        }// for

        return null;
    }
    static String TAG_ROOT = "PageMapping";
    static String TAG_MODULE = "Module";
    static String TAG_PAGE = "Page";
    static String TAG_OPERATING = "Operating";
    static String TAG_OperationDisplayEntry = "OperationDisplayEntry";
    /**
     * Page node currently being filled; URLEntry and Operating nodes copy from it, and it is reset
     * at each Page so children of a skipped page are ignored.
     */
    private PageMapping aPageMappingBuffer = null;
    /**
     * Module node currently open; set to null when a module is excluded, so that module's Page
     * nodes are dropped.
     */
    private PageMappingGroup aGroupBuffer = null;
    /**
     * Static, so the value is shared by all parsers; it starts true and is only ever set to false,
     * by a master root node with help_active set to false.
     */
    public static boolean isHelpActive = true;
    public static String _opcode_ = "opcode";
    /**
     * emsid of the last RoleGroup, copied into each Role parsed under it.
     */
    private String currentRoleEMSId = null;
    /**
     * Role most recently created; IncludedModule nodes add their module ids to it.
     */
    private DefaultRole oneRole = null;
    private boolean bNeedUpdatePrivilege = true;
    private boolean bNeedUpdateRole = true;

    public boolean isNeedUpdatePrivilege() {
        return bNeedUpdatePrivilege;
    }

    public boolean isNeedUpdateRole() {
        return bNeedUpdateRole;
    }

    public boolean isNeedCleanPrivilegeFirst() {
        return bCleanPrivilegeFirst;
    }
    private boolean bCleanPrivilegeFirst = true;

    /**
     * Maps each extra URL from a URLEntry node to its page's ID; getPageIDByMoreURLMapping uses an
     * exact-key lookup, unlike the case-insensitive list searches.
     */
    private Hashtable htMoreURL_OnePageID = new Hashtable();

    /**
     * Wildcard URL to page ID, filled by addPageMappingEntryToList and merged in from slave
     * parsers.
     */
    private Hashtable htAsteriskURL_PageID = null; // only those which contain *

    // character are included.

    String getPageIDByMoreURLMapping(String pageUrl) {
        Object rtn = htMoreURL_OnePageID.get(pageUrl);
        if (rtn == null)
            return null;
        else
            return (String) rtn;
    }

    Hashtable getAsteriskURLTable() {
        return htAsteriskURL_PageID;
    }

    private void addPageMappingEntryToList(PageMapping _entry) {
        pageMappingEntries.addElement(_entry);
        // check if the url include *
        if (_entry.getPageURL().indexOf("*") > 0) {
            htAsteriskURL_PageID.put(_entry.getPageURL(), _entry.getPageID());
        }

    }

    /**
     * Handles one node by its name. Module, Page and RoleGroup leave context in the buffer fields
     * for the nested nodes that follow, so the nesting in the file decides where URLEntry,
     * Operating and IncludedModule results go. Every branch returns true except a Module whose id
     * is already known, which returns false and leaves aGroupBuffer unchanged.
     */
    protected boolean handleData(String sNodeName, String nodeValue, Hashtable htAttr, boolean isLeaf) {

        if (sNodeName.equals(TAG_ROOT) && isLeaf == false) {
            // Root attributes are honoured only on the master parser.
            if (isMaster) {
                if (htAttr.get("helpdocroot") != null) {

                    this.helpDocRootPath = (String) htAttr.get("helpdocroot");
                }

                String help_active = (String) htAttr.get("help_active");
                if (help_active != null && help_active.equalsIgnoreCase("false")) {
                    // Writes the static field, so help stays off for every parser from then on.
                    this.isHelpActive = false;
                }
            }

        } else if (sNodeName.equals(TAG_MODULE) && isLeaf == false) {
            String moduleId = (String) htAttr.get("id");

            PageMappingGroup tmp = this.findGroup(moduleId);
            if (tmp != null) {
                return false;
            }

            /*
             * to see if this module should be excluded on current envconfiguration
             */
            String exc_emsId = (String) htAttr.get("exc_emsid");
            // An exc_emsid that names any supported EMS drops the whole module; clearing
            // aGroupBuffer makes the Page nodes that follow return early.
            if (includeEMSStrictly(exc_emsId)) {
                System.out.println(getXMLFile() + "|" + "PageMapping Info of EMS:" + exc_emsId + " is being Excluded on current release.");
                this.aGroupBuffer = null;
                return true;
            }

            /*
             * to see if current EMSType supports this EMS's pages
             */
            String emsId = (String) htAttr.get("emsid");
            if (!isIncludeEMS(emsId)) {
                System.out.println(getXMLFile() + "|" + "PageMapping Info of EMS:" + emsId + " is not supported on current release.");
                this.aGroupBuffer = null;
                return true;
            }

            aGroupBuffer = new PageMappingGroup();
            // A group privilege ID replaces the page ID of every Page under this module, and of
            // the parent page of every Operating node.
            String groupedPrivilegeID = (String) htAttr.get("group_privilegeid");
            if (groupedPrivilegeID != null && groupedPrivilegeID.length() > 0) {
                this.aGroupBuffer.setGroupPrivilegeID(groupedPrivilegeID);
                System.out.println(getXMLFile() + "|" + "Just Use PrivilegeID:" + groupedPrivilegeID + " for Page Module:" + moduleId);

            }
            aGroupBuffer.setModuleId(moduleId);
            String pt = (String) htAttr.get("privilege_type");
            aGroupBuffer.setEMSId(emsId);
            aGroupBuffer.setPrivilegeType(pt);
            pageMappingGroups.addElement(aGroupBuffer);

        } else if (sNodeName.equals(TAG_PAGE)) {

            // Cleared first, so URLEntry and Operating nodes under an excluded page find no buffer
            // and are skipped.
            this.aPageMappingBuffer = null;
            if (aGroupBuffer == null) {
                return true;
            }

            /**
             *to see if this page should be excluded on current config
             */
            String exc_emsId = (String) htAttr.get("exc_emsid");
            if (this.includeEMSStrictly(exc_emsId)) {
                return true;
            }

            /**
             *to see if current EMSType supports this page
             */
            String _emsId = (String) htAttr.get("emsid");
            if (this.isIncludeEMS(_emsId)) {
                aPageMappingBuffer = createPageMapping(htAttr);
                // The page inherits its module's privilege type.
                this.aPageMappingBuffer.setPrivilegeType(this.aGroupBuffer.getPrivilegeType());
                if (this.aGroupBuffer.getGroupPrivilegeID() != null) {
                    this.aPageMappingBuffer.setPageID(this.aGroupBuffer.getGroupPrivilegeID());
                }
                // The URL goes both into the group, for getPageMappingList, and into the entry
                // list, where the group's URL is resolved later.
                this.aGroupBuffer.addPageURL(aPageMappingBuffer.getPageURL());
                this.addPageMappingEntryToList(this.aPageMappingBuffer);
            }

        } else if (sNodeName.equalsIgnoreCase("URLEntry")) {
            if (aPageMappingBuffer == null) {
                return true;
            }

            // A copy of the current page reachable at another URL, with the same ID, help URL,
            // label, description and type but no title or status. The URL is also recorded in
            // htMoreURL_OnePageID so getPageIDByMoreURLMapping can resolve it.
            PageMapping newOne = new PageMapping();

            newOne.setPageHelpURL(aPageMappingBuffer.getPageHelpURL());
            newOne.setPageID(aPageMappingBuffer.getPageID());
            newOne.setPrivilegeLabel(aPageMappingBuffer.getLabel(), aPageMappingBuffer.getLabel());
            newOne.setPrivilegeDesc(aPageMappingBuffer.getPrivilegeDesc());
            newOne.setPrivilegeType(aPageMappingBuffer.getPrivilegeType());
            String thePageID = aPageMappingBuffer.getPageID();
            String theURLVal = (String) htAttr.get("value");
            newOne.setPageURL(theURLVal);
            htMoreURL_OnePageID.put(theURLVal, thePageID);
            addPageMappingEntryToList(newOne);
        } else if (sNodeName.equals(TAG_OPERATING) && isLeaf == true) {

            if (aGroupBuffer == null || aPageMappingBuffer == null) {
                return true;
            }

            // Each operation becomes its own entry, with its own privilege ID and label, whose URL
            // is the page URL plus an opcode query. For example, page "/jsp/alarm.jsp" with opcode
            // "3" gives "/jsp/alarm.jsp?opcode=3". That URL is added to the group, so
            // getPageMappingList returns the entry with its module.
            String priviledgeId = (String) htAttr.get("privilegeid");
            String opCodeVal = (String) htAttr.get(_opcode_);

            /**
             *Create another 'PageMapping' entry for the operation, append opcode
             *to the actual URL which has same actual URL as parent "Page"
             */
            PageMapping subEntry = new PageMapping();
            subEntry.setPageID(priviledgeId);
            subEntry.setPageURL(aPageMappingBuffer.getPageURL() + "?" + _opcode_ + "=" + opCodeVal);
            subEntry.setPageTitle(aPageMappingBuffer.getPageTitle());
            subEntry.setPageHelpURL(aPageMappingBuffer.getPageHelpURL());
            subEntry.setPageStatus(aPageMappingBuffer.getPageStatus());
            // The label attribute is chosen by the environment language, en_label or cn_label.
            String abbr_Lan = null;
            if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
                abbr_Lan = "en";
            } else {
                abbr_Lan = "cn";
            }
            String theLabel = (String) htAttr.get(abbr_Lan + "_label");
            subEntry.setPrivilegeLabel(theLabel, theLabel);
            subEntry.setPrivilegeDesc((String) htAttr.get("privilege_desc"));
            subEntry.setPrivilegeType(aGroupBuffer.getPrivilegeType());
            if (this.aGroupBuffer.getGroupPrivilegeID() != null) {
                aPageMappingBuffer.setPageID(this.aGroupBuffer.getGroupPrivilegeID());
            }

            this.aGroupBuffer.addPageURL(subEntry.getPageURL());
            /*
             * add One PageMapping as one entry when it has opcode
             */
            addPageMappingEntryToList(subEntry);

        } else if (sNodeName.equals(TAG_OperationDisplayEntry) && isLeaf == true) {

            // Keeps the raw attribute table of each OperationDisplayEntry; getOperationInfo
            // returns them as stored.
            this.operationInfoList.addElement(htAttr);

        } else if (sNodeName.equals("InitSecurityInfo") && isLeaf == false) {
            String needUpdatePrivilege = (String) htAttr.get("update_privilege");
            String needUpdateRole = (String) htAttr.get("update_role");
            // Any value except "false" in any case, including a missing attribute, means update.
            if (needUpdatePrivilege != null && needUpdatePrivilege.equalsIgnoreCase("false")) {
                bNeedUpdatePrivilege = false;
            } else {
                bNeedUpdatePrivilege = true;
            }

            if (needUpdateRole != null && needUpdateRole.equalsIgnoreCase("false")) {
                bNeedUpdateRole = false;
            } else {
                bNeedUpdateRole = true;
            }

            // Clean-first is true only when update_privilege is "true" in any case, so a missing
            // attribute gives update true but clean false.
            String tmp = (String) htAttr.get("update_privilege");
            if (tmp != null && tmp.equalsIgnoreCase("true")) {
                bCleanPrivilegeFirst = true;
            } else {
                bCleanPrivilegeFirst = false;
            }

            System.out.println(getXMLFile() + "|" + " Need update privilege data:" + bNeedUpdatePrivilege + ",Need update default role data:"
                    + bNeedUpdateRole);

        } else if (sNodeName.equals("RoleGroup") && isLeaf == false) {
            // Context for the Role nodes that follow; a RoleGroup without attributes clears it.
            if (htAttr != null)
                currentRoleEMSId = (String) htAttr.get("emsid");
            else
                currentRoleEMSId = null;
        } else if (sNodeName.equals("Role")) {
            if (!isIncludeEMS(currentRoleEMSId)) {
                System.out.println(getXMLFile() + "|" + "Default Role Info of EMS:" + currentRoleEMSId + " is not supported on current release.");
                return true;
            }
            oneRole = new DefaultRole();
            oneRole.emsId = currentRoleEMSId;
            oneRole.desc = (String) htAttr.get("desc");
            oneRole.id = (String) htAttr.get("id");
            String abbr_Lan = null;
            if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
                abbr_Lan = "en";
            } else {
                abbr_Lan = "cn";
            }
            oneRole.name = (String) htAttr.get(abbr_Lan + "_name");
            // A missing or non-numeric status keeps the default of 1.
            try {
                oneRole.status = Integer.parseInt((String) htAttr.get("status"));
            } catch (Exception ex_nouse) {
            }

            this.defaultRoleList.addElement(oneRole);

        } else if (sNodeName.equals("IncludedModule")) {
            if (!isIncludeEMS(currentRoleEMSId)) {
                return true;
            }
            String _moduleId = (String) htAttr.get("id");

            // The [All] marker is stored as given, and getPageMappingIDListByRoleId expands it to
            // every entry. Any other id is added only if a Module with that id appeared earlier in
            // the same file; otherwise a warning is logged.
            if (_moduleId != null && _moduleId.equals(ALL_MODULEID)) {
                // All modules in the portal should be accessible for this role.
                oneRole.includedModules.addElement(_moduleId);
            } else {
                Object tmpModule = findGroup(_moduleId);
                if (tmpModule == null) {
                    System.out.println(getXMLFile() + "|" + "[PageMappingParser-Warning]:Not find this module ID:" + _moduleId + " under Role:"
                            + oneRole.id);
                } else {
                    oneRole.includedModules.addElement(_moduleId);
                }

            }
        } else if (sNodeName.equals("PrivilegeType") && isLeaf == true) {
            // An exc_emsid naming a supported EMS drops this privilege type, as for modules and
            // pages.
            String exc_emsId = (String) htAttr.get("exc_emsid");
            if (this.includeEMSStrictly(exc_emsId)) {
                System.out.println(getXMLFile() + "|" + "PrivilegeType with emsid:" + exc_emsId
                        + " is excluded for supportting on current release.");
                return true;
            }

            /*
             * to see if current EMSType supports this privilege type
             */
            String _emsId = (String) htAttr.get("emsid");
            if (!this.isIncludeEMS(_emsId)) {
                if (_emsId == null) {
                    _emsId = "N/A";
                }
                System.out.println(getXMLFile() + "|" + "PrivilegeType with emsid:" + _emsId + " is not supported on current release.");
                return true;
            }

            String tmp = null;
            try {
                tmp = (String) htAttr.get("id");
                PrivilegeTypeInfo aInfo = new PrivilegeTypeInfo();
                // A missing or non-numeric id throws here; the stack trace is printed and the type
                // is skipped.
                aInfo.typeId = Integer.parseInt(tmp);
                String abbr_Lan;
                // The attribute key here is zh or en rather than cn, and the same localized text
                // is stored in both name fields.
                if (InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
                    abbr_Lan = "zh";
                } else {
                    abbr_Lan = "en";
                }
                aInfo.enTypeName = (String) htAttr.get(abbr_Lan);
                aInfo.zhTypeName = (String) htAttr.get(abbr_Lan);
                // Keyed by the decimal form of the parsed id, so an id of "07" is stored under
                // "7".
                privilegeTypeList.put(String.valueOf(aInfo.typeId), aInfo);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return true;
    }
    /**
     * Static counter shared by all parser instances; it gives pages without a URL distinct
     * placeholder URLs.
     */
    static int i = 0;

    /**
     * Builds the base entry for a Page node. As a side effect it registers the page's parent
     * privilege, and its license item when one is given, with the PrivilegeRelation singleton
     * under the page's own id, even when a group privilege ID later replaces that id.
     */
    private PageMapping createPageMapping(Hashtable htAttr) {

        String pageId = (String) htAttr.get("id");

        String pageUrl = (String) htAttr.get("url");
        // A missing, empty or "n/a" url becomes "Applet" plus the counter, e.g. Applet0 then
        // Applet1, so URL lookups stay distinct.
        if (pageUrl == null || pageUrl.length() == 0 || pageUrl.equalsIgnoreCase("n/a")) {
            pageUrl = "Applet" + i++;
        }

        String pageTitle = (String) htAttr.get("title");
        String pageHelpUrl = (String) htAttr.get("helpurl");
        String privStatus = (String) htAttr.get("priv_status");
        String sParentPrivilegeID = (String) htAttr.get("parentid");
        String sLicenseKey = (String) htAttr.get("LicenseItem");
        PrivilegeRelation.getInstance().addPrivilegeRelation(pageId, sParentPrivilegeID);
        // 如果licenseKey不为空则维护一个<privilegeid--licenseKey>的键对
        if (sLicenseKey != null && !"".equals(sLicenseKey)) {
            PrivilegeRelation.getInstance().addLicenseRelation(pageId, sLicenseKey);
        }
        // Status defaults to "1" when the attribute is absent.
        if (privStatus == null) {
            privStatus = "1";
        }
        PageMapping aNewEntry = new PageMapping();
        aNewEntry.setPageID(pageId);
        aNewEntry.setPageTitle(pageTitle);
        aNewEntry.setPageURL(pageUrl);
        aNewEntry.setPageStatus(privStatus);
        String abbr_Lan = null;
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese()) {
            abbr_Lan = "en";
        } else {
            abbr_Lan = "cn";
        }
        String theLabel = (String) htAttr.get(abbr_Lan + "_label");
        aNewEntry.setPrivilegeLabel(theLabel, theLabel);
        aNewEntry.setPrivilegeDesc((String) htAttr.get("privilege_desc"));

        getPageMappingByURL(aNewEntry.getPageURL());
        // Help IDs get the root prefix, e.g. helpurl "alarm" becomes
        // "/jsp/HelpUtility.jsp?helpID=alarm" with the default root; a null or empty helpurl is
        // kept as it is.
        if (pageHelpUrl != null && pageHelpUrl.length() > 0) {
            pageHelpUrl = helpDocRootPath + pageHelpUrl;
        }

        aNewEntry.setPageHelpURL(pageHelpUrl);
        return aNewEntry;
    }

    // ***********************************************************************
    // The interfaces for Privilege Parser ********************************
    // ***********************************************************************

    class PrivilegeTypeInfo {

        /**
         * Numeric id from the id attribute, also used in string form as the key in
         * privilegeTypeList.
         */
        int typeId;
        String enTypeName;
        String zhTypeName;
    }

    Hashtable getPrivilegeTypes() {
        return this.privilegeTypeList;
    }
    /**
     * Privilege type id string to PrivilegeTypeInfo; created by onParsingBegin and extended by
     * doDataMerge.
     */
    private Hashtable privilegeTypeList = null;

    /**
     * 获取非空的PrivilegeType
     */
    public int[] getPrivilegeTypesNoEmpty() {
        // Keeps only types that isEmptyModule reports as non-empty. ary is sized for all keys and
        // then trimmed to the i kept values, e.g. keys 1, 2 and 3 with type 2 empty give a
        // two-element array. The order follows Hashtable enumeration, and null is returned when
        // nothing is kept.
        Hashtable htTypes = this.getPrivilegeTypes();
        if (htTypes == null) {
            return null;
        }
        Enumeration keys = htTypes.keys();
        int[] ary = new int[htTypes.size()]; // 可能的PrivilegeIDs
        int i = 0;
        while (keys.hasMoreElements()) {
            int iPrivID = Integer.parseInt((String) keys.nextElement());

            if (!this.isEmptyModule(iPrivID))
                ary[i++] = iPrivID;
        }
        if (i == 0)
            return null;
        int[] ret = new int[i];
        System.arraycopy(ary, 0, ret, 0, i);
        return ret;
    }

    /**
     * 判断是否为空的Module
     */
    public boolean isEmptyModule(int priv) {
        // A type is non-empty once any module of that type, without the free group privilege ID,
        // has a page whose ID is not the free ID. It is empty otherwise, including when no module
        // has the type; modules with a blank type are ignored. No group list gives false, and any
        // exception, such as a non-numeric type, gives true.
        try {
            if (this.pageMappingGroups == null)
                return false;
            for (int i = 0; i < this.pageMappingGroups.size(); i++) {
                PageMappingGroup aGroup = (PageMappingGroup) pageMappingGroups.elementAt(i);
                if (aGroup == null)
                    continue;
                String strPriv = aGroup.getPrivilegeType();
                if (strPriv == null || strPriv.equalsIgnoreCase(""))
                    continue;
                if (Integer.parseInt(strPriv) == priv) {
                    String strGroupPriv = aGroup.getGroupPrivilegeID();
                    // group privilegeID is not free
                    if (strGroupPriv == null || !strGroupPriv.equalsIgnoreCase(FREE_PRIVILEGEID)) {
                        Vector pageMappingList2 = this.getPageMappingList(aGroup.getModuleId());

                        // no pages ==> empty

                        if (pageMappingList2 != null)
                            for (int k = 0; k < pageMappingList2.size(); k++) {

                                PageMapping one = (PageMapping) pageMappingList2.elementAt(k);
                                if (!one.getPageID().equalsIgnoreCase(PageMappingParser.FREE_PRIVILEGEID)) {
                                    return false;
                                }
                            }

                    }
                }
            }
            return true;
        } catch (Exception e) {
            System.err.println(getXMLFile() + "|" + "isEmptyModule func cause Exception,privilegeID:" + priv);
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Attribute tables of the OperationDisplayEntry nodes, in document order.
     */
    Vector getOperationInfo() {
        return this.operationInfoList;
    }

    /**
     * Default role read from a Role node; includedModules holds module ids or the [All] marker.
     */
    class DefaultRole {

        public String id;

        public String emsId; // 可以有多个emsid,由分号分隔

        public String name;

        public String desc = "--";

        public int status = 1;

        private Vector includedModules = new Vector(); // value is module id: a String

        // object

        // [All] 表示include全部的模块

        public String toString() {
            if (emsId == null)
                return "id:" + id + ",name:" + name;
            return "id:" + id + ",name:" + name + ",emsid:" + emsId;
        }

        public Vector getIncludedModules() {
            return includedModules;
        }
    }// class DefaultRole
    /**
     * Roles in document order, followed by slave roles whose name was new when doDataMerge ran.
     */
    private Vector defaultRoleList = null;
    public static final String ALL_MODULEID = "[All]"; // 表示include全部的模块

    public Vector getDefaultRoleList() {
        return this.defaultRoleList;
    }

    /*
     * This is important methond to know which PageMapping included under
     * one RoleID.
     */
    // *******************************************************************************
    // *******************************************************************************
    // *******************************************************************************
    // **********************Caution : wantFreePrivilege******************************
    // *******************************************************************************
    // *******************************************************************************
    // *******************************************************************************
    public Vector getPageMappingIDListByRoleId(String roleId, boolean wantFreePrivilege) {
        // With no role id the whole entry vector is returned, holding PageMapping objects rather
        // than ID strings.
        if (roleId == null)
            return this.getPageMappingList(null);

        java.util.Vector vRtn = new java.util.Vector(20);

        String tmpModuleId = null;
        Vector theModuleIdList = null;
        boolean includeAllModuleIdList = false; // include all PageMapping ID into
        // privilege table

        boolean isOver = false;
        int i = 0;
        // Only the first role whose id matches is used; the break at the end of its branch stops
        // the loop.
        for (; (!isOver) && i < defaultRoleList.size(); i++) {
            DefaultRole tmpRole = (DefaultRole) defaultRoleList.elementAt(i);
            if (tmpRole.id.equals(roleId)) {
                theModuleIdList = tmpRole.getIncludedModules();

                // With [All], each module pass would fetch every entry, so the first non-null full
                // list is taken once and isOver ends both loops.
                if (theModuleIdList.contains(ALL_MODULEID)) {
                    includeAllModuleIdList = true;
                }

                for (int k = 0; k < theModuleIdList.size(); k++) {

                    tmpModuleId = (String) theModuleIdList.elementAt(k);
                    Vector pagemapList = null;
                    if (!includeAllModuleIdList) {
                        pagemapList = getPageMappingList(tmpModuleId);
                    } else {
                        pagemapList = getPageMappingList(null);
                    }

                    if (pagemapList != null) {
                        System.out.println(getXMLFile() + "|" + "Find PageMapping module:" + tmpModuleId + ",size=" + pagemapList.size());

                        for (int m = 0; m < pagemapList.size(); m++) {
                            PageMapping oneEntry = (PageMapping) pagemapList.elementAt(m);

                            // With wantFreePrivilege false, pages carrying FREE_PRIVILEGEID are
                            // left out, e.g. a module with page IDs p1 and _OpenForAnyUser_ gives
                            // [p1] when filtering and both otherwise. IDs are not deduplicated, so
                            // a page reached through several modules or URLs repeats.
                            if (wantFreePrivilege) {
                                vRtn.addElement(oneEntry.getPageID());
                            } else {
                                if (oneEntry.getPageID() == null || !oneEntry.getPageID().equals(PageMappingParser.FREE_PRIVILEGEID))
                                    vRtn.addElement(oneEntry.getPageID());
                            }
                        }// for

                        if (includeAllModuleIdList) {
                            isOver = true;
                            break;
                        }
                    }
                }// for
                // only the first role with this id is used
                break;
            } else {
                continue;
            }
        }// for ,each default Role
        // An unknown role, or one with no pages, gives null rather than an empty vector.
        if (vRtn.size() == 0)
            vRtn = null;

        return vRtn;
    }

    protected void onParsingBegin() {
        // Fresh containers for each parse, so a reload does not mix documents. operationInfoList
        // is cleared in place when it exists, so a vector obtained from getOperationInfo earlier
        // is emptied too.
        pageMappingEntries = new java.util.Vector(30);
        pageMappingGroups = new java.util.Vector(10);
        if (this.operationInfoList != null)
            this.operationInfoList.clear();
        else
            this.operationInfoList = new java.util.Vector();
        privilegeTypeList = new Hashtable();
        defaultRoleList = new java.util.Vector(5);
        this.htMoreURL_OnePageID = new Hashtable();
        this.htAsteriskURL_PageID = new Hashtable(); // only those which contain *
        // character are included.
    }

    protected void onParsingEnd() {

        // for master doc file only
        if (isMaster) { // master XML file case
            // store all entries which are NOT included in the
            // origin file.
            Vector theConfFileList = getNeededConfFileList(supportedEMSIds, this.getXMLFile());
            if (theConfFileList == null)
                return;
            for (int i = 0; i < theConfFileList.size(); i++) {

                String oneConfFile = (String) theConfFileList.elementAt(i);
                // One new parser per file, marked non-master so its own onParsingEnd looks for no
                // further files, and theSlaveParser ends up holding the last one. A failed load is
                // logged and skipped, while a successful one is merged into this parser's tables.
                theSlaveParser = new PageMappingParser(oneConfFile);
                theSlaveParser.isMaster = false;

                try {

                    System.out.println(getXMLFile() + "|" + "To load other PageMapping conf file:" + oneConfFile);
                    boolean bLoaded = theSlaveParser.doLoad();
                    if (!bLoaded) {
                        System.err.println(getXMLFile() + "|" + "Failed to load PageMapping conf file:" + oneConfFile);
                    } else {
                        doDataMerge(theSlaveParser);
                    }
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }

        }
    }

    protected void onParsingError() {
    }

    private void doDataMerge(PageMappingParser slaveParser) {

        int cnt = 0;
        int i = 0;

        cnt = 0;
        // A slave entry is added only when no entry already has its URL, compared without case, so
        // master entries, which are loaded first, win over slave entries with the same URL.
        for (i = 0; i < slaveParser.pageMappingEntries.size(); i++) {
            PageMapping oneRow = (PageMapping) slaveParser.pageMappingEntries.elementAt(i);
            // check if the key has been in list, if no, add one permanently.
            if (this.getPageMappingByURL(oneRow.getPageURL()) == null) {
                this.pageMappingEntries.add(oneRow);
                cnt++;
            }
        }
        System.out.println(getXMLFile() + "|" + "Merge PageMapping Entries:" + cnt + " rows from file:" + slaveParser.getXMLFile());

        //	if not exists, insert it, otherwise merge its page URLs
        cnt = 0;
        // A new module is added whole; for a known module, the slave's URLs are appended to the
        // master group.
        for (i = 0; i < slaveParser.pageMappingGroups.size(); i++) {
            PageMappingGroup oneRow = (PageMappingGroup) slaveParser.pageMappingGroups.elementAt(i);
            PageMappingGroup theGroup = this.findGroup(oneRow.getModuleId());
            if (theGroup == null) {
                this.pageMappingGroups.add(oneRow);
            } else {
                Vector vlist = oneRow.getPageURLList();
                for (int j = 0; j < oneRow.getPageURLList().size(); j++) {
                    theGroup.addPageURL((String) vlist.get(j));
                }
            }
        }

        // Merging of the hashtables is left to MiscUtil.mergeTwoHashtable.
        MiscUtil.mergeTwoHashtable(this.privilegeTypeList, slaveParser.privilegeTypeList);

        //	if not exists, insert it
        cnt = 0;
        // Roles are deduplicated by name, not by id.
        for (i = 0; i < slaveParser.defaultRoleList.size(); i++) {
            DefaultRole oneRow = (DefaultRole) slaveParser.defaultRoleList.elementAt(i);
            // check if the key has been in list, if no, add one permanently.
            if (this.findRole(oneRow.name) == null) {
                this.defaultRoleList.add(oneRow);
                cnt++;
            }
        }

        MiscUtil.mergeTwoHashtable(this.htMoreURL_OnePageID, slaveParser.htMoreURL_OnePageID);
        MiscUtil.mergeTwoHashtable(this.htAsteriskURL_PageID, slaveParser.htAsteriskURL_PageID);

    }

    // get the slave conf files under conf/<emsid>/
    private Vector getNeededConfFileList(Vector allSupportedEMSIdList, String confFileBase) {

        Vector vRtn = null;
        vRtn = new Vector();

        // Splits confFileBase at its last '.', e.g. "/opt/app/conf/PageMapping.xml" gives the name
        // base "PageMapping" and the suffix "xml". Without a dot pos stays 0, so the name base is
        // empty and matches every file name.
        int pos = 0;
        int len = confFileBase.length();
        for (int i = len - 1; i >= 0; i--) {
            char oneChar = confFileBase.charAt(i);
            if (oneChar == '.') {
                pos = i;
                break;
            }
        }
        String theLeft = confFileBase.substring(0, pos);
        String theSuffix = confFileBase.substring(pos + 1);
        for (int i = 0; i < allSupportedEMSIdList.size(); i++) {
            try {
                // Only '/' is treated as a path separator when taking the name part.
                int p1 = theLeft.lastIndexOf("/");
                String fileNameBase = theLeft.substring(p1 + 1);
                // Each supported EMS id maps to the directory rootDir + "conf/<id>/"; a missing
                // directory lists as null and adds nothing.
                String path = ULPureUtils.rootDir + "conf/" +
                        (String) allSupportedEMSIdList.elementAt(i) + "/";

                File aFile = new File(path);
                String[] allFiles = aFile.list();
                // A file is chosen when its name contains the name base and the suffix anywhere,
                // so "PageMapping_x.xml" and "OldPageMapping.xml.bak" both match.
                for (int j = 0; allFiles != null && j < allFiles.length; j++) {
                    String sOnefile = allFiles[j];

                    /*
                     * to check if this file is match our need
                     */
                    if ((sOnefile.indexOf(fileNameBase) >= 0) && (sOnefile.indexOf(theSuffix) >= 0)) {
                        System.out.println("### One configurate is added : " + path + sOnefile);
                        vRtn.addElement(path + sOnefile);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }// for

        return vRtn;

    }

}
