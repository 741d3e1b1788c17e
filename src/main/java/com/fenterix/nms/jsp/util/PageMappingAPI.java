package com.fenterix.nms.jsp.util;

import com.fenterix.nms.common.MiscUtil;
import com.fenterix.nms.jsp.model.UserSecuritySessionInfo;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthenticationMgr;
import com.fenterix.nms.securitydb.AuthorizationMgr;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is used to find the security pageid from the jsp page url
 */
public class PageMappingAPI {

    /**
     * Stays null until init, and most lookups use it directly, so init must run first.
     */
    PageMappingParser theParser = null;  //used to parse the PageMapping XML file;
    /**
     * This field is static, so the language from the last real init applies to every caller.
     * getPrivilegeTypeName gives English names only for "english".
     */
    private static String language = "english";

    private static PageMappingAPI _instance = null;  //singleton instance


    /**
     * Builds an anchor that opens url in a popup window named target. The page check is skipped
     * when the page id is null or "_OpenForAnyUser_", or when the user is "root" (both compared
     * ignoring case). If the user is not authorized, url is swapped for the first page of the same
     * privilege type the user may open. If there is no such page, or the access time check fails,
     * the result is "<br>" + msg as plain text with no link. Any exception gives an empty string.
     */
    public static String getLink4AppletWin(String errPage, String url, String target, String msg, UserSecuritySessionInfo session) {
        try {
            PageMappingAPI api = PageMappingAPI.getInstance();
            String strPageID = "";

            AuthMgr am = SMAPIUtils.getAuthAPI();
            AuthorizationMgr aum = am.getAuthorizationMgrAPI();
            String strUserName = "";

            strPageID = api.getPageID(url);
            String privType = api.getPagePrivType(url);
            strUserName = session.getUserName();
            if ((strPageID != null) && (!strPageID.equalsIgnoreCase("_OpenForAnyUser_")) && (!strUserName.equalsIgnoreCase("root"))) {
                boolean ret = aum.isAuthorized(strUserName, strPageID);
                String baseMsg = strPageID;

                if (!ret) {
                    // not authorized for this page: fall back to the first page of the same type the user may open
                    Vector urls = getUserPageURL(strUserName, privType);
                    if (urls == null || urls.size() == 0) {
                        SecuritydbProperties.getResourceString("No_Privilege");
                        return "<br>" + msg;
                    } else {
                        url = (String) urls.get(0);
                    }
                }
                AuthenticationMgr authenticationMgr = am.getAuthenticationMgrAPI();

                // Runs against the current time, even when url was swapped above.
                ret = authenticationMgr.checkAccessTime(session.getUserName(), new Date());

                if (!ret) {
                    SecuritydbProperties.getResourceString("No_Privilege");
                    return "<br>" + msg;

                }
            }
            String onclick = "javascript:popup=window.open('";

            // return false cancels the normal link click, so the href is used only when the script
            // does not run.
            onclick = onclick + url + "'," + "'" + target + "'" + " );popup.focus();return false;";
            return "<a target=\"" + target + "\"" + " class=nav href=\"" + url + "\" "
                    + " onclick=\"" + onclick + "\" >" + msg + "</a>";
        } catch (Exception ex) {
            return "";
        }

    }


    /**
     * Returns the urls of pages with this privilege type whose page id is in the user's privilege
     * list, kept in mapping list order. Returns null when privType is null, or when the privilege
     * list is empty or could not be read (remote and SQL errors are printed and treated as no
     * privileges). Returns an empty Vector when nothing matches.
     */
    public static Vector getUserPageURL(String username, String privType) {
        if (privType == null) {
            return null;
        }
        Vector authPrivs = null;
        try {
            authPrivs = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().getPrivilegeList(username);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (authPrivs == null || authPrivs.size() == 0) {
            return null;
        }

        Vector allUrls = PageMappingAPI.getInstance().listPageURL(privType);
        Vector result = new Vector();
        for (int i = 0; allUrls != null && i < allUrls.size(); i++) {
            // The id is resolved with the full getPageID rules, so wildcard and derived default
            // ids can match too.
            String privId = PageMappingAPI.getInstance().getPageID((String) allUrls.get(i));
            if (authPrivs.contains(privId)) {
                result.addElement(allUrls.get(i));
            }
        }
        return result;
    }

    private PageMappingAPI() {
    }


    /**
     * get PageMappingAPI instance.
     *
     * @return PageMappingAPI instance
     */
    public static PageMappingAPI getInstance() {
        // Created on the first call and shared by all callers afterwards.
        if (_instance != null)
            return _instance;

        _instance = new PageMappingAPI();
        return _instance;
    }

    /**
     * This is a default PageMappingAPI build method.
     * <p/>
     * By default, language is Chinese
     *
     * @return the initialized PageMappingAPI instance
     */
    public static PageMappingAPI getDefaultAPI() {
        PageMappingAPI api = getInstance();

        // Because init does nothing once a file is loaded, this fixed path and "chinese" take
        // effect only if nothing was loaded before.
        api.init("c:/Judo/Implementation/conf/ngnms/PageMapping.xml", "chinese");

        return api;
    }

    /**
     * Reloads the parsed XML file, if a parser exists.
     */
    public void refresh() {
        if (theParser != null) {
            theParser.reload();
        }
    }

    public PageMappingParser getPageMappingParser() {
        return theParser;
    }

    /**
     * This method will init PageMappingAPI object.
     * <p/>
     * You must call this method before getPageID, getPageHelpURL
     *
     * @param xmlDoc   the XML Document uri to describe
     * @param language for now, only support simple Chinese 'chinese' and English 'english'
     */

    public void init(String xmlDoc, String language) {
        // Once the parser has loaded, later calls are ignored, even with another file or language.
        // Use refresh to reload.
        if (theParser != null && theParser.isLoaded()) {
            return;
        }
        PageMappingAPI.language = language;
        theParser = new PageMappingParser(xmlDoc);
        // setSupportedEMSIds must be called before init to affect this load.
        theParser.setSupportedEMSIds(theSupportedEMSIds);
        theParser.setLauguage(language);
        theParser.doLoad();
    }

    private Vector theSupportedEMSIds = null;

    public void setSupportedEMSIds(Vector emsIdList) {
        theSupportedEMSIds = emsIdList;
    }


    /**
     * This method get a PageMapping object with the given Page URL.
     *
     * @param pageURL the page url
     * @return a PageMapping object which include the page's id, url
     */
    public PageMapping getPageMapping(String pageURL) {
        return theParser.getPageMappingByURL(pageURL);
    }

    public String getLanguage() {
        return language;
    }

    public static final String asterisk_string = "*";

    /**
     * Get page ID by it url
     *
     * @param pageURL the page url
     * @return the PageID, if not find, a default page id made from the url
     */

    public String getPageID(String pageURL) {
        // Lookup order: the extra url mappings, then an exact url entry with a non-empty id, then
        // the wildcard table, then an id derived from the url. Among the wildcards, the first
        // match in the table's key order wins.
        String thePageID = theParser.getPageIDByMoreURLMapping(pageURL);
        if (thePageID != null) {
            return thePageID;
        }

        PageMapping tmp = getPageMapping(pageURL);
        String rtn = null;
        if (tmp != null) {
            rtn = tmp.getPageID();
        }

        if (rtn != null && rtn.length() > 0) {
            return rtn;
        }

        // not found in general pageURL mapping table
        // now ,try to see it match the wild card url in the wild card url map
        Enumeration wildcard_keys = theParser.getAsteriskURLTable().keys();
        String wildUrl;
        while (wildcard_keys.hasMoreElements()) {
            // find one wild url
            wildUrl = (String) wildcard_keys.nextElement();
            if (wildCardUrlIsMatched(pageURL, wildUrl)) {
                return (String) theParser.getAsteriskURLTable().get(wildUrl);
            }
        }

        // wildcard map not contain this url's privilege ID either
        // now, make an default privilege ID
        String defaultPageId = getDefaultPageIDForUrl(pageURL);

        return defaultPageId;
    }

    /**
     * Checks whether a url matches a wild card url.
     *
     * @param _srcUrl, the user input url need to match wildCardUrl.
     * @param _wildCardUrl the wild card url, with one '*' that is not its first char;
     * the source url must start with the part before '*', end with the part after it,
     * and have the same count of '/' separated parts.
     *
     * @return  true if the _srcUrl and _wildCardUrl is match, otherwise false
     */
    private static boolean wildCardUrlIsMatched(String _srcUrl, String _wildCardUrl) {
        // A pattern with no '*', or one starting with '*', never matches.
        int pos = _wildCardUrl.indexOf("*");
        if (pos > 0) {
            String sLeft = _wildCardUrl.substring(0, pos);
            String sRight = _wildCardUrl.substring(pos + 1);

            // Together with the end check below, this requires sRight to be a suffix. An empty
            // right part (a pattern ending in '*') matches any ending.
            int pos1 = _srcUrl.lastIndexOf(sRight);
            if (pos1 >= 0) {
                // found the right string, we need to sure the left string also exists and
                // the right string(include / char) exist in the end of the source string
                if (_srcUrl.indexOf(sLeft) == 0 && pos1 == _srcUrl.length() - sRight.length()) {
                    // make sure the count of "/" are equals
                    Vector v1 = MiscUtil.stringlist2Vector(_srcUrl, "/");
                    Vector v2 = MiscUtil.stringlist2Vector(_wildCardUrl, "/");
                    if (v1 != null && v2 != null) {
                        return v1.size() == v2.size();
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * make the default page id (the part after "jsp/" without ".jsp",
     * with / replaced by _ and . removed)
     *
     * @param theUrl
     * @return the default page id
     */
    static String getDefaultPageIDForUrl(String theUrl) {

        // Example: "/nms/jsp/alarm/list.jsp?x=1" becomes "alarm/list.jsp?x=1" after the first
        // "jsp/", then "alarm/list" before ".jsp", then "alarm_list". A null url gives null, and
        // any exception gives the url unchanged.
        if (theUrl == null) {
            return null;
        }
        try {
            int pos = theUrl.indexOf("jsp/");
            String tmp = theUrl;
            if (pos >= 0) {
                tmp = theUrl.substring(pos + 4, theUrl.length());
            }
            pos = tmp.indexOf(".jsp");
            if (pos >= 0) {
                tmp = tmp.substring(0, pos);
            }

            StringBuffer buf = new StringBuffer();
            char oneChar;
            for (int i = 0; i < tmp.length(); i++) {
                oneChar = tmp.charAt(i);
                if (oneChar == '/') {
                    oneChar = '_';
                }
                if (oneChar != '.') {
                    buf.append(oneChar);
                }
            }
            return buf.toString();
        } catch (Exception e) {
            return theUrl;
        }
    }

    // make the default help url  (fullpath)
    // helproot + jsp/HelpUtility.jsp
    static String getDefaultHelpUrlForUrl(String helpRoot, String theUrl) {
        if (theUrl == null) {
            return null;
        }
        // The url only decides null or not, so every page gets the same help page under the help
        // root.
        return helpRoot + "jsp/HelpUtility.jsp";
    }

    /**
     * Get page's help file URL by it url
     *
     * @param pageUrl pageUrl get from request.getRequestURI() method
     * @return the Page's help file URL, if not find, the default help url
     */

    public String getPageHelpURL(String pageUrl) {
        PageMapping tmp = getPageMapping(pageUrl);
        String rtn = null;
        if (tmp != null) {
            rtn = tmp.getPageHelpURL();
        }

        if (rtn != null && rtn.length() > 0) {
            return rtn;
        }

        // now, generate an default help file for this url
        String defaultPageHelpUrl = getDefaultHelpUrlForUrl(theParser.getHelpDocRootPath(), pageUrl);

        return defaultPageHelpUrl;
    }

    /**
     * Get operating id
     *
     * @param pageId the page id
     * @param opCode operating code
     * @return  the pageId
     */
    public String getOperatingId(String pageId, String opCode) {
        // opCode is ignored, so the operating id is always the page id.
        return pageId;
    }

    /**
     * Get all operations info from parser
     *
     * @return Vector  the operations info
     */

    private Vector getOperationInfo() {
        if (theParser == null) {
            System.out.println("theParser is null");
        }
        return theParser.getOperationInfo();
    }

    /**
     * Return the operating id which is used for security system log
     *
     * @param srcOperatingId the parameter should be get from PageMappingAPI.getOperatingId function
     * @return the label of the page with this id, or srcOperatingId if there is none
     */
    public static String getOperatingIdForLog(String srcOperatingId) {
        // Gives the page label in the current language, falling back to the id itself when no
        // entry has it.
        PageMapping oneEntry = getInstance().getPageMappingParser().getPageMappingByID(srcOperatingId);
        if (oneEntry == null) {
            return srcOperatingId;
        }
        return oneEntry.getLabel();
    }

    /**
     * List all page ID in PageMapping.xml file
     *
     * @return all page id in PageMapping.xml file
     */

    public String[] listPageID() {
        Vector allEntries = theParser.getPageMappingList(null);
        if (allEntries == null)
            return null;
        String[] sIds = new String[allEntries.size()];
        PageMapping tmp;
        for (int i = 0; i < allEntries.size(); i++) {
            tmp = (PageMapping) allEntries.elementAt(i);
            sIds[i] = tmp.getPageID();
        }
        return sIds;
    }

    /**
     * List all page URL in PageMapping.xml file
     *
     * @return all page url in PageMapping.xml file
     */

    public String[] listPageURL() {
        Vector allEntries = theParser.getPageMappingList(null);
        if (allEntries == null)
            return null;
        String[] sUrls = new String[allEntries.size()];
        PageMapping tmp;
        for (int i = 0; i < allEntries.size(); i++) {
            tmp = (PageMapping) allEntries.elementAt(i);
            sUrls[i] = tmp.getPageURL();
        }
        return sUrls;
    }

    /**
     * List the page URLs of the given privilege type in PageMapping.xml file
     *
     * @return the page urls of this privilege type
     */

    public Vector listPageURL(String privType) {
        if (privType == null) {
            return null;
        }
        Vector allEntries = theParser.getPageMappingList(null);
        if (allEntries == null)
            return null;
        Vector sUrls = new Vector();
        PageMapping tmp;
        for (int i = 0; i < allEntries.size(); i++) {
            tmp = (PageMapping) allEntries.elementAt(i);
            // Entries never given a type carry "1", so getPrivilegeType is never null here.
            if (tmp.getPrivilegeType().equalsIgnoreCase(privType))
                sUrls.addElement(tmp.getPageURL());
        }

        return sUrls;
    }


    /**
     * Null when the url has no exact mapping entry. Wildcard and derived ids give no type, and
     * getUserPageURL then returns null.
     */
    public String getPagePrivType(String url) {
        PageMapping tmp = getPageMapping(url);
        if (tmp == null)
            return null;
        return tmp.getPrivilegeType();
    }

    /**
     * Get the privilege types info parsed from the xml with no empty privilegeType
     *
     * @return int[] contain the privilege types id,
     */
    public int[] getPrivilegeTypes() {
        return getPrivilegeTypesNoEmpty();
    }

    // the privilege types with pages, an empty array if there are none
    public int[] getPrivilegeTypesNoEmpty() {
        // Never returns null, so callers can loop over the result directly.
        int[] ret = theParser.getPrivilegeTypesNoEmpty();
        if (ret == null)
            return new int[0];
        else
            return ret;
    }

    // get the privilege name
    public String getPrivilegeTypeName(int typeId) {
        Hashtable htTypes = theParser.getPrivilegeTypes();
        // Types are keyed by the decimal string of the id, for example 3 as "3".
        PageMappingParser.PrivilegeTypeInfo aTypeInfo = (PageMappingParser.PrivilegeTypeInfo) htTypes.get(String.valueOf(typeId));
        if (aTypeInfo == null)
            return "UnknownPrivilegeType";
        else {
            // Only "english", in any case, picks the English name. Any other language gives the
            // Chinese one.
            if (language.equalsIgnoreCase("english"))
                return aTypeInfo.enTypeName;
            else
                return aTypeInfo.zhTypeName;
        }
    }

}
