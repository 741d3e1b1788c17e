/*
 * Loads the client's menu configuration XML files from the server and turns them into menu,
 * submenu, menu-item, group-type, link-menu and client-hook registrations. initialize builds the
 * file list: a base file, then one file per configuration directory, plus per-type files for "BB".
 * It then fetches each file and hands it to a FileParser. The parser keeps its parse state in the
 * outer object's fields, and that state carries from one file to the next. The state is the
 * current menu name, the current menu type, the buffer of items and the current group type. Items
 * are collected in the buffer and only stored in htMenuName2Menu when the next MENU starts or
 * parsing ends. Callers must get the singleton and run initialize before the stored menus can be
 * read.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.util.CachedServerResources;
import com.fenterix.inms.global.EMSIdUtil;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIMenuData;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.inms.topoui.UISubMenuData;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupProperty;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.entity.TMenuItemDef;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.MiscUtil;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.XMLBasicParser;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class ClientMenuReader {

    /**
     * Private, so the only instance is the one created by getInstance.
     */
    private ClientMenuReader() {}; //It's a singleton class

    /**
     * Rebuilds the menu map, the name list and the hook list, then parses every needed file in
     * list order. The base file therefore comes first, and its menus and items are stored before
     * any EMS-specific file is read. The parse-state fields are not reset here. Any exception
     * stops the loading of the remaining files and is only printed.
     */
    public void initialize() {
        try {
            htMenuName2Menu = new Hashtable();
            vMenuNames = new Vector(5);
            vHookClassLists = new Vector();
            ServerInfoAPI serverApi = ScoaAPI.getApiFactory().getServerInfoAPI();
            List allEMSNames = serverApi.getAllValidConfDirs();
            // Copied into a Vector because it is both the input to getNeededConfFileList and the
            // set that every emsid and exc_emsid attribute is checked against while parsing.
            theAllEMSIds = new Vector(allEMSNames);

            Vector vAllFileList = new Vector();
            vAllFileList.add("inms/INMSClientMenuConfiguration.xml");
            // Example: with configuration directories ["BB","X"], the list becomes
            // inms/INMSClientMenuConfiguration.xml, then BB/INMSClientMenuConfiguration.xml, then
            // one BB/INMSClientMenuConfiguration_<type>.xml per installed ME type, then
            // X/INMSClientMenuConfiguration.xml.
            vAllFileList.addAll(getNeededConfFileList(theAllEMSIds));

            // Passed to every FileParser; handleData sets upmEnable as soon as this list holds
            // "UPM" in any letter case.
            List tools = serverApi.getGlobalInstalledTools();

            String host = serverApi.getServerHost();
            String httpPort = serverApi.getServerHttpPort();
            for (int i = 0; i < SwingCommon.getVectorLength(vAllFileList); i++) {
                // Every listed path is relative to the server's "conf/" directory and is read
                // through CachedServerResources from the server host and HTTP port.
                String file = "conf/" + (String) vAllFileList.elementAt(i);
                new FileParser(tools, CachedServerResources.getStream(host, httpPort, file)).doLoad();
            }
            // Reached only when every file was fetched and parsed without an exception escaping.
            LinkManager.getInstance().setNMSClientMenuConfigXMLLoaded(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lazily creates the single instance under the class lock; the new instance has no maps until
     * initialize is called on it.
     */
    public static synchronized ClientMenuReader getInstance() {
        if (instance == null) {
            instance = new ClientMenuReader();
        }

        return instance;
    }

    /**
     * Empties the current instance and drops it, so the next getInstance returns a fresh reader
     * that needs initialize again.
     */
    public static void clear() {
        if (instance == null) {
            return;
        }

        instance.destroy();
        instance = null;
    }

    /**
     * Only the menu map and the name list are emptied; the hook list, the EMS ids, upmEnable and
     * the parse-state fields keep their values.
     */
    public void destroy() {
        if (htMenuName2Menu != null) {
            htMenuName2Menu.clear();
        }
        if (vMenuNames != null) {
            vMenuNames.clear();
        }
    }

    /**
     * Looks the menu up without the "Node" fallback and compares each item's label, which holds
     * the item's name attribute. A menu opened fresh keeps its buffer out of the map until it is
     * flushed, so repeats inside that same declaration are not seen here. A menu reopened through
     * the stored-items branch uses the stored Vector as its buffer, so repeats in it are found.
     */
    private boolean hasMenuItem(String menuName, String itemName) {
        Vector menuItems = getMenu(menuName, false);
        if (menuItems == null) {
           return false;
        }
        for (int i=0;i<menuItems.size();i++) {
           UIMenuItemData oneItem = (UIMenuItemData)menuItems.elementAt(i);
           if (oneItem.label.equals(itemName)) {
              return true;
           }
        }
        return false;
    }

    /**
     * Returns the items of the named menu, or of the "Node" menu if useDefault is set and the name is unknown.
     * @param menuName String
     * @return Vector
     */
    private Vector getMenu(String menuName, boolean useDefault) {
        // The map is null only before the first initialize; after destroy it is empty, not null.
        if (htMenuName2Menu == null) {
            return null;
        } else if (menuName == null) {
            return null;
        }
        try {
            // Returns the stored Vector itself, so changes made through it change the stored menu.
            // Example: getMenu("Foo", true) with no "Foo" entry returns the "Node" entry, or null
            // if that is missing too. A value that is not a Vector ends in the catch and null.
            Vector vRtn = (Vector)htMenuName2Menu.get(menuName);
            if (vRtn != null) {
                return vRtn;
            } else {
                if (useDefault) {
                    vRtn = (Vector)htMenuName2Menu.get(MENU_NODE);
                } else {
                    vRtn = null;
                }
            }
            return vRtn;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the live list of hook class names, in the order first seen and without repeats.
     */
    public Vector getClientHookList() {
        return vHookClassLists;
    }

    /**
     * Maps the client language to an abbreviation: "english" gives en, "japanese" gives ja, and
     * anything else gives zh. It reads "<abbr>_displaylabel" and falls back to "displaylabel".
     * Example: language "English" with en_displaylabel="Open" returns "Open". For zh the label
     * goes through a gb2312 conversion; if that fails, the trace is printed and the label is kept
     * as read.
     */
    private static String getMenuDisplayLabel(Hashtable htAttr) {
        String lanAbbr = "zh";
        String language = ClientEnv.instance().getLanguage();
        if (language.toLowerCase().equals("english")) {
            lanAbbr = "en";
        } else if (language.toLowerCase().equals("japanese")) {
            lanAbbr = "ja";
        }
        String _label = (String)htAttr.get(lanAbbr + "_displaylabel");
        if (_label == null) {
            _label = (String) htAttr.get("displaylabel");
        }
        if (lanAbbr.equals("zh")) {
            try {
                _label = EncodingTransformer._ConvertString(_label, "gb2312");
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }

        return _label;
    }

    /**
     * Uses the same language mapping as getMenuDisplayLabel, but reads "<abbr>_label" with no
     * fallback. It returns null when the key is absent, and the caller then uses the moproperty
     * value. Conversion happens only for a non-null zh label.
     */
    private static String getGroupTypeLabel(Hashtable htAttr) {
        String lanAbbr = "zh";
        String language = ClientEnv.instance().getLanguage();
        if (language.toLowerCase().equals("english")) {
            lanAbbr = "en";
        } else if (language.toLowerCase().equals("japanese")) {
            lanAbbr = "ja";
        }
        String _label = (String) htAttr.get(lanAbbr + "_label");
        if (lanAbbr.equals("zh") && (_label != null)) {
            try {
                _label = EncodingTransformer._ConvertString(_label, "gb2312");
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }

        return _label;
    }

    /**
     * One parser per file. handleData receives each node's name, value and attributes.
     * onParsingEnd stores the last open menu. All results go to outer-object fields or to the
     * managers.
     */
    private class FileParser extends XMLBasicParser {

        private List tools;

        public FileParser(List tools, InputStream is) {
            super(is);
            this.tools = tools;
        }

        /**
         * Orders the two names with compareTo before joining them with "##", so both orders give
         * the same key. Example: ("OLT","ONU") and ("ONU","OLT") both give "OLT##ONU". A null
         * argument throws NullPointerException.
         */
        private String combine(String one, String two) {
            int comp = one.compareTo(two);
            String ret = null;
            if (comp <= 0) ret = one + "##" + two;
            else ret = two+"##"+one;

            return ret;

        }
        protected boolean handleData(String sNodeName, String sNodeVal, Hashtable htAttr, boolean isLeaf) {

            String sName = null;
            // Runs on every node. upmEnable is only ever set to true here and is never set back to
            // false by this class.
            for(int i=0;i<tools.size();i++){
                sName = (String)tools.get(i);
                if("UPM".equalsIgnoreCase(sName)){
                    upmEnable = true;
                    break;
                }
            }



            // Container nodes set currentMenuType. It stays in force for every following MENU and
            // MENU-ITEM until another container node appears, and it decides where those nodes are
            // routed.
            if (sNodeName.equalsIgnoreCase("PopupContextMenus")) {
                currentMenuType = 5;
            } else if (sNodeName.equalsIgnoreCase("MenuBar") || sNodeName.equalsIgnoreCase("PlatformMenus")) {
                currentMenuType = 1;
            } else if (sNodeName.equalsIgnoreCase("ToolBar")) {
                currentMenuType = 3;
            } else if (sNodeName.equalsIgnoreCase("LinkPopupContextMenus")) {
                currentMenuType = 139;
            } else if (sNodeName.equalsIgnoreCase("CustomizeGroupType")) {
                CustomizedGroupMgrV2.getInstance().addConstraint(getString(htAttr, "constraint"));
            } else if (sNodeName.equalsIgnoreCase("GroupType")) {
                // modelname is applied only when it is non-empty. Create-dialog visibility is
                // switched off only by "false" in any case; other values leave the GroupType
                // default. The type name is kept so that later property nodes attach to this group
                // type.
                GroupType gt = new GroupType();
                gt.setTypeName(getString(htAttr, "name"));
                gt.setTypeLabel(getMenuDisplayLabel(htAttr));
                gt.setIconName(getString(htAttr, "icon"));
                String modelName = getString(htAttr, "modelname");
                if (modelName != null && !modelName.equals("")) {
                    gt.setModelName(modelName);
                }
                String isVisibleInCreate = getString(htAttr, "isVisibleInCreate");
                if (isVisibleInCreate != null) {
                    if ("false".equalsIgnoreCase(isVisibleInCreate))
                        gt.setVisibleInCreate(false);
                }
                currentGroupType = gt.getTypeName();
                CustomizedGroupMgrV2.getInstance().addGroupType(gt);
            } else if (sNodeName.equalsIgnoreCase("GruopProperty")) {
                if (currentGroupType == null)
                    return true;
                String moProp = (String) htAttr.get("moproperty");
                if (moProp == null)
                    return true;
                String label = getGroupTypeLabel(htAttr);
                if (label == null)
                    label = moProp;

                GroupProperty groupProp = new GroupProperty(moProp, label);
                String isMandatory = (String) htAttr.get("is_mandatory");
                if (isMandatory != null && isMandatory.equalsIgnoreCase("true"))
                    groupProp.setMandatory(true);
                String enumValues = (String) htAttr.get("enum_values");
                if (enumValues != null && enumValues.length() > 0) {
                    Vector theVec = MiscUtil.stringlist2Vector(enumValues, ";");
                    if (theVec != null)
                        groupProp.setEnumValues(theVec);
                }
                String defaultValue = (String) htAttr.get("default_value");
                if (defaultValue != null)
                    groupProp.setDefaultValue(defaultValue);
                String allowModify = (String) htAttr.get("allow_modify");
                if (allowModify != null) {
                    if (allowModify.equalsIgnoreCase("false"))
                        groupProp.setAllowModify(false);
                }
                String showOnCreateGroupDlg = (String) htAttr.get("show_on_creategroup_dialog");
                if (showOnCreateGroupDlg != null) {
                    if (showOnCreateGroupDlg.equalsIgnoreCase("false"))
                        groupProp.setShowOnCreateGroupDlg(false);
                }
                CustomizedGroupMgrV2.getInstance().addGrouTypeProp(currentGroupType, groupProp);
            } else if (sNodeName.equalsIgnoreCase("CombinedLinkPopupContextMenus")) {
                currentMenuType = 140;
            } else if(sNodeName.equalsIgnoreCase("AllTopoClientPopupMenus")) {
                currentMenuType = TOPOCLIENT_POPUP;
            }

            boolean hasLicense = false;

            // The checks run in a fixed order before the previous buffer is flushed: UPM
            // exclusion, depends, an already-stored name, exc_emsid, then emsid. A menu rejected
            // by any of them leaves the previous menu's buffer unstored at that point.
            if (sNodeName.equalsIgnoreCase("MENU")) {
                String name = (String)htAttr.get("name");

                // When UPM is not installed, the "Performance Management" menu-bar menu is not
                // registered. The previous menu's buffer is flushed, and no buffer is started for it.
                if (currentMenuType == 1 && !upmEnable
                        && "Performance Management".equalsIgnoreCase(name)) {
                    if (vMenusBuffer != null) {
                        htMenuName2Menu.put(currentMenuName, vMenusBuffer);
                    }
                    vMenusBuffer = null;
                    currentMenuName = (String) htAttr.get("name");
                    return true;
                }

                String depends = (String)htAttr.get("depends");

                // A MENU skipped here returns before the current menu name and buffer change, so
                // both keep their previous values.
                if (depends != null && FeatureInfoClient.getInstance().
                    getFeatureInfo().isAllNEDisable(depends)) {
                    return true;
                }

                //there is no need to get the same menu twice.
                String menuName = (String) htAttr.get("name");
                // The first declaration of a menu name that has been stored wins. Its name still
                // becomes current and its stored items become the buffer, so that later items can
                // be checked against the stored items by hasMenuItem and new ones are added to them.
                Vector vRtn = (Vector)htMenuName2Menu.get(menuName);
                if (vRtn != null) {
                    if (vMenusBuffer != null) {
                        htMenuName2Menu.put(currentMenuName, vMenusBuffer);
                    }
                    vMenusBuffer = vRtn;
                    currentMenuName = (String) htAttr.get("name");
                    return true;
                }

                //Skip the menu if it is excluded for, or not meant for, the installed EMS types.
                String exc_emsIdOfMenuItem = (String)htAttr.get("exc_emsid");
                if (EMSIdUtil.includeEMSStrictly(theAllEMSIds, exc_emsIdOfMenuItem)) {
                    return true;
                }

                String _emsIdOfMenuItem = (String) htAttr.get("emsid");

                if (!EMSIdUtil.isIncludeEMS(theAllEMSIds, _emsIdOfMenuItem)) {
                    return true;
                }

                // Stores the previous menu's collected items under its name before switching.
                // Items live only in the buffer until this flush or onParsingEnd.
                if (vMenusBuffer != null) {
                    htMenuName2Menu.put(currentMenuName, vMenusBuffer);
                }

                // Link popup menus get no buffer of their own. Their items are forwarded to
                // LinkManager under this name, and onParsingEnd does not store a buffer for this
                // type.
                if (currentMenuType == 139) {
                    currentMenuName = (String) htAttr.get("name");
                    String strTag = (String) htAttr.get("def_menutag");
                    if (!SwingCommon.isStringNull(strTag)) {
                        LinkManager.getInstance().putLinkTypeTag(currentMenuName, strTag);
                    }
                    return true;
                } else if(currentMenuType == 140) {
                    String onesidenetype = (String)htAttr.get("onesidenetype");
                    String theothernetype = (String)htAttr.get("theothernetype");

                    String combine = combine(onesidenetype, theothernetype);


                    currentMenuName = combine;

                    return true;
                }

                currentMenuName = (String) htAttr.get("name");
                vMenusBuffer = new Vector();

                // Reaching here with a known name means the name was declared again before its
                // buffer was flushed. Example: MENU A, item x, MENU A stores [x] under A at the
                // flush above, then removes it here, and A starts again with an empty buffer.
                if (vMenuNames.contains(currentMenuName)) {
                    htMenuName2Menu.remove(currentMenuName);
                } else {
                    vMenuNames.addElement(currentMenuName);
                }

                // Falls back to the internal name when neither a language-specific nor a plain
                // display label exists. The menu is registered with the current menu type.
                String menuLabel = getMenuDisplayLabel(htAttr);
                if (menuLabel == null)
                    menuLabel = currentMenuName;

                UIMenuData _newData = new UIMenuData(currentMenuName, menuLabel, currentMenuType);

                String _mnemonic = (String) htAttr.get("mnemonic");
                if (_mnemonic != null) {
                    _newData.mnemonic = _mnemonic;
                }

                UIMenuDataMgr.getInstance().addMenu(_newData);
            } else if (sNodeName.equalsIgnoreCase("SUBMENU")) {
                String sParentMenu = (String) htAttr.get("parent");
                String menuLabel = getMenuDisplayLabel(htAttr);
                String name = (String) htAttr.get("name");
                // A submenu is registered with its parent attribute only; it does not change the
                // current menu or the buffer.
                UISubMenuData subMenu = new UISubMenuData(name, menuLabel, (short) 1);
                subMenu.parentMenuName = sParentMenu;
                UIMenuDataMgr.getInstance().addSubMenu(subMenu);
            } else if (sNodeName.equalsIgnoreCase("MENU-ITEM")) {
                // Items under AllTopoClientPopupMenus skip every filter below and go straight to
                // TMenuConstructor.
                if(currentMenuType == TOPOCLIENT_POPUP) {
                    processTopoClientPopupMenus(htAttr);
                    return true;
                }


                String exc_emsIdOfMenuItem = (String)htAttr.get("exc_emsid");
                if (EMSIdUtil.includeEMSStrictly(theAllEMSIds, exc_emsIdOfMenuItem)) {
                    return true;
                }

                String _emsIdOfMenuItem = (String) htAttr.get("emsid");

                if (!EMSIdUtil.isIncludeEMS(theAllEMSIds, _emsIdOfMenuItem)) {
                    return true;
                }

                String depends = (String)htAttr.get("depends");

                if (depends != null && FeatureInfoClient.getInstance().getFeatureInfo().isAllNEDisable(depends)) {
                    return true;
                }

                // Keeps the item when any ";"-separated type, once trimmed, is one of the NE types
                // in the current topo map. Example: "OLT; ONU" with types [ONU] keeps it through
                // the trimmed " ONU". With no match, the item is logged and dropped.
                String supported_netype = (String)htAttr.get("supported_netype");
                if (supported_netype != null) {
                    Vector vCurrentNETypes = Main.getInstance().getEntireTopoMapConfInfo().getNETypes();
                    StringTokenizer token = new StringTokenizer(supported_netype, ";");
                    boolean bFound = false;
                    while (token.hasMoreTokens()) {
                        String str = token.nextToken();
                        if (vCurrentNETypes.contains(str.trim())) {
                            bFound = true;
                            break;
                        }
                    }
                    if (!bFound) {
                        System.out.println("The menu item \"" + htAttr.get("name") + "\" was deleted for NE type constraint");

                        return true;
                    }
                }

                // Link menu items go to LinkManager with all of their attributes, keyed by the
                // current link menu name or by the combined NE-type key.
                if (currentMenuType == 139) {
                    LinkManager.getInstance().addLinkMenuItems(currentMenuName, htAttr);
                    return true;
                }  else if (currentMenuType == 140) {
                    LinkManager.getInstance().addLinkMenuItems(currentMenuName, htAttr);
                    return true;
                }

                String menuItemName = (String) htAttr.get("name");

                //There is no need to add the duplicated menu item to the menu.
                if (hasMenuItem(currentMenuName, menuItemName)) {
                    return true;
                }

                // A toolbar item named "UPM" is dropped unless a parsed tools list contained UPM.
                if (currentMenuType == 3 && "UPM".equalsIgnoreCase(menuItemName) && !upmEnable) {
                    return true;
                }

                UIMenuItemData itemData = new UIMenuItemData();
                // Items without a name are dropped, since the name is the key that hasMenuItem
                // matches on.
                if (menuItemName == null || menuItemName.length() < 1) {
                    return true;
                }

                //Is there any separator ?
                String isSeparator = (String) htAttr.get("is_separator");
                if (isSeparator != null && isSeparator.equalsIgnoreCase("true")) {
                    itemData.isSeparator = true;
                }

                String displayLabel = getMenuDisplayLabel(htAttr);

                String actionType = (String) htAttr.get("action_type");
                if (actionType == null) {
                    // An item with no action_type is treated as a GUI action.
                    actionType = ACTIONTYPE_GUI;
                }

                String actionValue = (String) htAttr.get("action_value");


                String pid = (String) htAttr.get("pid");
                if (pid != null) {
                    itemData.privilegeId = pid;
                }


                String isRadio = (String) htAttr.get("is_radio");
                if (isRadio != null && isRadio.equalsIgnoreCase("true")) {
                    itemData.isRadio = true;
                }

                // Selection state is set only for radio items, and only a defaultvalue of "true"
                // selects the item.
                if (itemData.isRadio) {
                    String defaultSelectedVal = (String) htAttr.get("defaultvalue");
                    if (defaultSelectedVal != null && defaultSelectedVal.equalsIgnoreCase("true")) {
                        itemData.isSelected = true;
                    } else {
                        itemData.isSelected = false;
                    }
                }

                itemData.label = menuItemName;
                if (displayLabel != null && displayLabel.length() > 0) {
                    itemData.displayLabel = displayLabel;
                } else {
                    itemData.displayLabel = menuItemName;
                }

                itemData.actionType = actionType;
                itemData.actionValue = actionValue;

                if (_emsIdOfMenuItem != null) {
                    itemData.emdId = _emsIdOfMenuItem;
                }

                // A non-numeric index is ignored, and the item keeps its default position.
                if (htAttr.get("index") != null) {
                    Object theIndex = htAttr.get("index");
                    try {
                        int nIndex = Integer.parseInt((String) theIndex);
                        itemData.position = nIndex;
                    } catch (Exception exx) {}
                }

                // The item is added before its remaining fields are set; because it is the same
                // object, those later assignments are still seen through the buffer. With no
                // buffer, the item is still registered below.
                if (vMenusBuffer != null) {
                    vMenusBuffer.addElement(itemData);
                }

                String _iconPath = (String) htAttr.get("icon_path");
                if (_iconPath != null) {
                    itemData.iconPath = _iconPath;
                }

                String toolBarIconPath = (String)htAttr.get("toolbar_icon");
                if(toolBarIconPath != null){
                    itemData.toolbarIconPath = toolBarIconPath;
                }

                String isDefaultToolbarIcon = (String)htAttr.get("is_default_toobar_icon");
                if(isDefaultToolbarIcon != null && isDefaultToolbarIcon.equalsIgnoreCase("true")) {
                    itemData.isDefaultToolbarIcon = true;
                }

                String _mnemonic = (String) htAttr.get("mnemonic");
                if (_mnemonic != null) {
                    itemData.mnemonic = _mnemonic;
                }

                String _accelerator = (String) htAttr.get("accelerator");
                if (_accelerator != null) {
                    itemData.accelerator = _accelerator;
                }

                String _accelerator_modifiers = (String) htAttr.get("accelerator_modifiers");
                if (_accelerator_modifiers != null) {
                    itemData.accelerator_modifiers = _accelerator_modifiers;
                }

                String _iconPath_selected = (String) htAttr.get("icon_path_selected");
                if (_iconPath_selected != null) {
                    itemData.iconPathSelected = _iconPath_selected;
                }

                // An item with a parent attribute is tied to that parent and leaves parentMenuName
                // unset; otherwise it belongs to the current menu.
                String sParentMenu = (String) htAttr.get("parent");
                if (sParentMenu != null) {
                    itemData.parent = sParentMenu;
                } else {
                    itemData.parentMenuName = currentMenuName;
                }

                UIMenuDataMgr.getInstance().addMenuItem(itemData, currentMenuType);
            } else if (sNodeName.equalsIgnoreCase("ClientHook")) {
                String _strHookClsName = (String) htAttr.get("class");
                if (!vHookClassLists.contains(_strHookClsName)) {
                    vHookClassLists.addElement(_strHookClsName);
                }
            } else if (sNodeName.equalsIgnoreCase("LinkConfigEntry")) {
                LinkManager.getInstance().addLinkConfigEntry((String) htAttr.get("class"));
            } else if (sNodeName.equalsIgnoreCase("LinkResource")) {
                LinkManager.getInstance().addLinkResource(htAttr);
            }

            return true;
        }

        /**
         * Stores the last open menu, except for link menu types, which have no buffer of their
         * own. The buffer field is not cleared, so it is still set when the next file starts.
         */
        protected void onParsingEnd() {
            if (vMenusBuffer != null && currentMenuType != 139 && currentMenuType != 140) {
                htMenuName2Menu.put(currentMenuName, vMenusBuffer);
            }
        }

        /**
         * A node with an action_value becomes a full definition with pid, icon, check and radio
         * flags. One without it carries only name, label, sequence and parent.
         */
        private void processTopoClientPopupMenus(Hashtable htAttr) {
            TMenuItemDef mid = null;

            String actionValue = getString(htAttr, "action_value");
            if(actionValue != null) {
                mid = new TMenuItemDef(getString(htAttr, "name"),
                                        getMenuDisplayLabel(htAttr),
                                      getString(htAttr, "pid"),
                                      getString(htAttr, "icon_path"),
                                      getBoolean(htAttr, "is_check"),
                                      getBoolean(htAttr, "is_radio"),
                                      getString(htAttr, "action_value"),
                                      getString(htAttr, "sequence"),
                                      getString(htAttr, "parent"));
            } else {
                mid = new TMenuItemDef(getString(htAttr, "name"),
                                        getMenuDisplayLabel(htAttr),
                                      getString(htAttr, "sequence"),
                                      getString(htAttr, "parent"));
            }

            TMenuConstructor.getInstance().addMenuItemDef(mid);
        }
        private String getString(Hashtable htAttr, String tag) {
            return (String)htAttr.get(tag);
        }

        /**
         * True only when the attribute compares equal to "true" through SwingCommon.isStringEqual;
         * a missing attribute gives false.
         */
        private boolean getBoolean(Hashtable htAttr, String tag) {
            return SwingCommon.isStringEqual((String)htAttr.get(tag), "true");
        }
    }

    private static ClientMenuReader instance = null;
    /**
     * Maps a menu name to its Vector of UIMenuItemData; filled by the buffer flushes during
     * parsing.
     */
    private Hashtable htMenuName2Menu = null;
    private Vector vHookClassLists = null;
    /**
     * Names of menus opened fresh, in order; used to detect a second declaration of the same name.
     */
    private Vector vMenuNames = null;

    /**
     * Items of the menu being parsed. It may be the very Vector already stored in the map when a
     * stored menu is reopened.
     */
    private Vector vMenusBuffer = null;

    private Vector theAllEMSIds = null;

    private boolean upmEnable = false;

    public static final String ACTIONTYPE_GUI = "gui";

    public static final String MENU_NODE = "Node";

    public static final String MENUITEM_LOCATINGALERT = "Locating Alert";

    public static final String MENUITEM_DEVICEMGR = "Device Management";

    public static final String MENUITEM_ALERTLIST = "NE Alert List";

    public static final String __specialUrl = "__SpecialUrl__";

    /**
     * The name of the menu that following MENU-ITEMs belong to; for combined link menus it is the
     * joined NE-type key.
     */
    private String currentMenuName = null;

    private short currentMenuType = 0;

    private String currentGroupType = null;


    private static final String TARGET_FILE_NAME = "INMSClientMenuConfiguration";

    private static final String TARGET_FILE_SUFFIX = "xml";

    /**
     * The currentMenuType value set by AllTopoClientPopupMenus nodes; MENU-ITEMs under it are sent
     * to processTopoClientPopupMenus.
     */
    private static final short TOPOCLIENT_POPUP = 13897;

    /**
     * Builds one path per configuration directory. "BB", in any case, also gets one file per
     * installed ME type. Example: BB with types [T1] gives BB/INMSClientMenuConfiguration.xml and
     * BB/INMSClientMenuConfiguration_T1.xml. An exception is swallowed, and the paths gathered so
     * far are returned.
     */
    private static Vector getNeededConfFileList(Vector theAllEMSIds) {
        Vector ret = new Vector();
        if (theAllEMSIds == null) return ret;
        String name = TARGET_FILE_NAME;
        String extension = "." + TARGET_FILE_SUFFIX;
        try {
            for (int i = 0; i < theAllEMSIds.size(); i++) {
                String ems = (String) theAllEMSIds.elementAt(i);
                ret.add(ems + "/" + name + extension);
                if (ems.equalsIgnoreCase("BB")) {
                    List dvms = ScoaAPI.getApiFactory().getServerInfoAPI().getEMSInstalledMETypes(ems);
                    for (int j = 0; j < dvms.size(); j++) {
                        String type = (String) dvms.get(j);
                        ret.add(ems + "/" + name + "_" + type + extension);
                    }
                }
            }
        } catch (Exception e) {
        }

        return ret;
    }
}
