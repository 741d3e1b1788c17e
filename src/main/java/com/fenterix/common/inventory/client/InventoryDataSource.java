/*
 * Keeps one client-side cache of inventory data fetched from the InventoryAPI found in the
 * front-end registry: field value lists, supported catalogs, configuration, and the region-to-site
 * and site-to-NE tables. getInstance creates the object on its first call; after clear() sets a
 * static flag, the next getInstance call reloads the location and NE tables through loadData,
 * which also derives the flat site and NE lists. Filter, statistics and version queries are passed
 * straight to the inventory manager API. Index-aligned string arrays map each inventory type id to
 * its statistics type ids and to the class names of its table, detail, filter and statistics
 * panes, limited to the catalogs the server reports.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.api.InventoryAPI;
import com.fenterix.common.inventory.model.FilterCriteria;
import com.fenterix.common.inventory.model.Region;
import com.fenterix.common.inventory.model.Site;
import com.fenterix.common.inventory.model.StatCriteria;
import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Hold all global data needed by GUI.
 * Provide some commonly used methods.
 * Thread unsafe.
 */
public class InventoryDataSource
{
    /**
     * Created lazily by getInstance and then kept for the life of the class; clear() never
     * discards it, it only marks it for reload.
     */
    private static InventoryDataSource instance;

    /**
     * Fetches the field scope, catalogs and configuration once, then the location tables through
     * loadData. If the registry lookup or any fetch throws, inventoryapi is set to null; loadData
     * then hits an exception inside its own try block, catches it and leaves every location table
     * empty.
     */
    private InventoryDataSource()
    {
        try {
            inventoryapi = (InventoryAPI) UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("InventoryAPI");
            htAllFields = inventoryapi.getInventoryManagerAPI().getAllFieldScope();
            vSupportedCatalogs = inventoryapi.getInventoryManagerAPI().getSupportedCatalogs();
            config = inventoryapi.getInventoryManagerAPI().getInventoryConfig();
        } catch (Exception ex) {
            ex.printStackTrace();
            inventoryapi = null;
        }
        loadData();
    }

    /**
     * Combines lazy creation with deferred reload: a first call builds and loads the object, and
     * any later call made after clear() runs loadData once more before returning the same
     * instance.
     */
    public static synchronized InventoryDataSource getInstance()
    {
        if (instance == null) {
            instance = new InventoryDataSource();
        }

        // A freshly created instance has just loaded, yet the flag is still checked here; either
        // way it is reset, so only one reload follows each clear().
        if (isClear) {
            instance.loadData();
            isClear = false;
        }

        return instance;
    }

    /**
     * Rebuilds the region and NE views from two server tables: region to Vector of Site, and site
     * id to Vector of NEs. Field scope, catalogs and configuration are not refreshed here.
     */
    private void loadData()
    {
        // drop results of an earlier load so a reload does not duplicate entries
        vAllSites.clear();
        vAllNEs.clear();
        htRegion2NEs.clear();

        // On failure the fields keep whatever the previous load stored, or stay null on the first
        // load; the null checks below turn a missing table into an empty one.
        try {
            htRegion2Sites = inventoryapi.getInventoryManagerAPI().getAllLocations();
            htSite2NEs = inventoryapi.getInventoryManagerAPI().getAllNEs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (htRegion2Sites == null) {
            htRegion2Sites = new Hashtable();
        }

        if (htSite2NEs == null) {
            htSite2NEs = new Hashtable();
        }

        // Flattens every region's sites into vAllSites; a region whose value is null adds nothing.
        Enumeration enums = htRegion2Sites.elements();
        while (enums.hasMoreElements()) {
            Vector vSitesUnderARegion = (Vector) enums.nextElement();
            if (vSitesUnderARegion != null) {
                vAllSites.addAll(vSitesUnderARegion);
            }
        }

        //construct htRegion2NEs
        enums = htRegion2Sites.keys();
        while (enums.hasMoreElements()) {
            Region region = (Region) enums.nextElement();
            Vector vSitesUnderRegion = (Vector) htRegion2Sites.get(region);

            Vector vNEsUnderRegion = new Vector();
            // A region with a null site vector has length 0 here, so it still gets an entry with
            // an empty NE vector.
            for (int i = 0; i < SwingCommon.getVectorLength(vSitesUnderRegion); i++) {
                Site site = (Site) vSitesUnderRegion.elementAt(i);
                // NE vectors are keyed by site id, not by the Site object, so getNE looks them up
                // the same way.
                Vector v = (Vector) htSite2NEs.get(site.getId());
                if (v != null) {
                    vNEsUnderRegion.addAll(v);
                    vAllNEs.addAll(v);
                }
            }
            htRegion2NEs.put(region, vNEsUnderRegion);
        }

        // NEs under this special key belong to no site, so they are added to the global list only
        // and never appear under any region.
        Vector v = (Vector) htSite2NEs.get("KEY_NO_SITE_NE");
        if (v != null) {
            vAllNEs.addAll(v);
        }
    }

    /**
     * Only raises the flag; the reload happens later, inside the next getInstance call.
     */
    public static void clear()
    {
        isClear = true;
    }

    /**
     * Returns the field's ids and display values with the values in ascending order and each id
     * kept beside its value. Returns null when the field scope failed to load or the table or
     * field is unknown.
     */
    public TextIDValuePair getFieldValues(String strTableName, String strFieldName)
    {
        if (htAllFields == null) {
            return null;
        }

        Hashtable ht = (Hashtable) htAllFields.get(strTableName);
        if (ht == null || ht.get(strFieldName) == null) {
            return null;
        }

        TextIDValuePair pair = (TextIDValuePair) ht.get(strFieldName);
        String[] allValues = pair.getAllValues();
        // The original orders of values and ids are kept in these copies, because allValues is
        // sorted in place below and allIds is then overwritten.
        String[] valueBak = new String[allValues.length];
        for (int i = 0; i < allValues.length; i++) {
            valueBak[i] = allValues[i];
        }

        String[] allIds = pair.getAllIDs();
        String[] idBak = new String[allIds.length];
        for (int i = 0; i < allIds.length; i++) {
            idBak[i] = allIds[i];
        }

        //do sort with value.
        Arrays.sort(allValues);

        //re-sort the allIds
        List l = Arrays.asList(valueBak);
        // For each sorted value, its position in the original list gives the id that belonged to
        // it. Example: values {"b","a"} with ids {"2","1"} sort to {"a","b"}; "a" sat at index 1,
        // so allIds becomes {"1","2"}.
        for (int i = 0; i < valueBak.length; i++) {
            int j = l.indexOf(allValues[i]);
            allIds[i] = idBak[j];
        }

        TextIDValuePair valuePair = new TextIDValuePair(allIds, allValues);

        return valuePair;
    }

    /**
     * Reverse lookup from a display value to its id in the named table and field; returns null
     * when the field scope is missing or strValue is null.
     */
    public String getFieldID(String strTableName, String strFieldName, String strValue)
    {
        if (htAllFields == null || strValue == null) {
            return null;
        }

        Hashtable ht = (Hashtable) htAllFields.get(strTableName);
        TextIDValuePair pair = (TextIDValuePair) ht.get(strFieldName);

        return pair.getIDByValue(strValue);
    }

    /**
     * Falls back to returning strID unchanged when the field scope, the table or the field is
     * missing, so callers can always show something.
     */
    public String getFieldValue(String strTableName, String strFieldName, String strID)
    {
        if (htAllFields == null || strID == null) {
            return strID;
        }

        Hashtable ht = (Hashtable) htAllFields.get(strTableName);
        if (ht == null) {
            return strID;
        }

        TextIDValuePair pair = (TextIDValuePair) ht.get(strFieldName);
        if (pair == null) {
            return strID;
        }

        return pair.getValueByID(strID);
    }

    /**
     * Does not throw: on failure it returns the caught exception object in place of the result, so
     * callers must test the returned value's type.
     */
    public Object getFilterResult(FilterCriteria criteria)
    {
        try {
            return inventoryapi.getInventoryManagerAPI().getFilterResult(criteria);
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex;
        }
    }

    /**
     * The server's int count is wrapped in an Integer; as with getFilterResult, a failure returns
     * the exception itself.
     */
    public Object getFilterPortResultCount(FilterCriteria criteria)
    {
        try {
            return new Integer(inventoryapi.getInventoryManagerAPI().getFileterPortResultCount(criteria));
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex;
        }
    }

    /**
     * Same contract as getFilterResult: either the statistics result or the exception that was
     * raised.
     */
    public Object getStatisticsResult(StatCriteria statCriteria)
    {
        try {
            return inventoryapi.getInventoryManagerAPI().getStatisticsResult(statCriteria);
        } catch (Exception ex) {
            ex.printStackTrace();
            return ex;
        }
    }

    /**
     * With a null parent, returns a new vector of every Region key; with a region, returns that
     * region's own site vector from the cache, or null when the region is unknown.
     */
    public Vector getLocationTree(Object parent)
    {
        if (htRegion2Sites == null)
            return null;

        if (parent == null) {
            Vector v = new Vector();
            Enumeration enums = htRegion2Sites.keys();
            while (enums.hasMoreElements())
                v.addElement(enums.nextElement());

            return v;
        } else {
            return (Vector) htRegion2Sites.get(parent);
        }
    }

    /**
     * A null region means all sites across every region, taken from the flat list built by
     * loadData.
     */
    public Vector getSites(Region region)
    {
        if (!(region == null)) {
            return this.getLocationTree(region);
        }
        return vAllSites;
    }

    /**
     * The most specific argument wins: a site gives that site's NEs by id, otherwise a region
     * gives its NEs, and with both null every NE is returned, including those under no site.
     */
    public Vector getNE(Region region, Site site)
    {
        if (!(site == null)) {
            return (Vector) htSite2NEs.get(site.getId());
        }
        if (!(region == null)) {
            return (Vector) htRegion2NEs.get(region);
        }
        return vAllNEs;
    }

    /**
     * Inventory type id strings reported by the server; null if the constructor's fetch failed.
     */
    public Vector getSupportedCatalogs()
    {
        return vSupportedCatalogs;
    }

    /**
     * Filled only as a side effect of getTypeLabelById, mapping a text label back to the type id
     * it was looked up from.
     */
    private Hashtable htTypeLabel2Id = new Hashtable();

    /**
     * Resolves the text resource for a type id and records the reverse mapping; if two ids share a
     * label, the later call's id is kept.
     */
    public String getTypeLabelById(String typeid)
    {
        String str = TextResourceAPI.getString(typeid);
        if (str != null) {
            htTypeLabel2Id.put(str, typeid);
        }

        return str;
    }

    /**
     * Returns null for any label that was never produced by getTypeLabelById on this instance.
     */
    public String getTypeIdByLabel(String typelabel)
    {
        return (String) htTypeLabel2Id.get(typelabel);
    }

    /**
     * Master list of inventory type ids; its index aligns each row of STR_ARRAY_STAT_TYPE_ID and
     * the table, detail and filter class name arrays, 15 entries in each.
     */
    private String[] STR_ARRAY_INV_TYPE_ID = new String[]{
            "inv_type_ne",
            "inv_type_chassis",
            "inv_type_shelf",
            "inv_type_slot",
            "inv_type_motherboard",
            "inv_type_sub_slot",
            "inv_type_board",
            "inv_type_module",
            "inv_type_port",
            "inv_type_serverne",
            "inv_type_host",
            "inv_type_appmodule",
            "inv_type_ipterminal",
            "inv_type_onu",
            "inv_type_gepononu",
    };

    /**
     * Returns the whole row of statistics type ids for the given inventory type, or null when the
     * id is not in the list.
     */
    public String[] getStatTypeIdByInventoryTypeId(String invtypeid)
    {
        if (invtypeid == null) {
            return null;
        }

        for (int i = 0; i < STR_ARRAY_INV_TYPE_ID.length; i++) {
            if (invtypeid.equals(STR_ARRAY_INV_TYPE_ID[i])) {
                return STR_ARRAY_STAT_TYPE_ID[i];
            }
        }

        return null;
    }

    /**
     * Returns the first inventory type whose row contains the statistics id. Example:
     * "inv_stat_holder_install" sits in the rows for shelf, motherboard and sub slot, and the
     * search stops at shelf.
     */
    public String getInventoryTypeIdByStatTypeId(String stattypeid)
    {
        if (stattypeid == null) {
            return null;
        }

        for (int i = 0; i < STR_ARRAY_INV_TYPE_ID.length; i++) {
            for (int j = 0; j < STR_ARRAY_STAT_TYPE_ID[i].length; j++) {
                if (stattypeid.equals(STR_ARRAY_STAT_TYPE_ID[i][j])) {
                    return STR_ARRAY_INV_TYPE_ID[i];
                }
            }
        }

        return null;
    }


    /**
     * Row i lists the statistics type ids offered for inventory type i in STR_ARRAY_INV_TYPE_ID.
     */
    private String[][] STR_ARRAY_STAT_TYPE_ID = new String[][]{
            {"inv_stat_ne_install",
                    "inv_stat_ne_version"},

            {"inv_stat_chassis_install"},

            {"inv_stat_holder_install"},

            {"inv_stat_slot_install"},

            {"inv_stat_holder_install"},

            {"inv_stat_holder_install"},

            {"inv_stat_board_install",
                    "inv_stat_board_version"},

            {"inv_stat_module_install",
                    "inv_stat_module_version"},

            {"inv_stat_port_install"},

            {"inv_stat_serverne_install",
                    "inv_stat_serverne_version"},

            {"inv_stat_host_install",
                    "inv_stat_host_os"},

            {"inv_stat_appmodule_install",
                    "inv_stat_appmodule_version"},

            {"inv_stat_ipterminal_install",
                    "inv_stat_ipterminal_service",
                    "inv_stat_ipterminal_version"},

            {"inv_stat_onu_install"},

            {"inv_stat_gepononu_install"}
    };

    /**
     * Index-aligned with STR_ARRAY_INV_TYPE_ID; entry i names the table class for inventory type
     * i.
     */
    private String[] STR_ARRAY_ENTITY_TABLE_CLASSNAME = new String[]{
            "com.fenterix.common.inventory.client.table.EntityTableNE",
            "com.fenterix.common.inventory.client.table.EntityTableHolderChassis",
            "com.fenterix.common.inventory.client.table.EntityTableHolderShelf",
            "com.fenterix.common.inventory.client.table.EntityTableHolderSlot",
            "com.fenterix.common.inventory.client.table.EntityTableHolderMotherBoard",
            "com.fenterix.common.inventory.client.table.EntityTableHolderSubslot",
            "com.fenterix.common.inventory.client.table.EntityTableBoard",
            "com.fenterix.common.inventory.client.table.EntityTableModule",
            "com.fenterix.common.inventory.client.table.EntityTablePort",
            "com.fenterix.common.inventory.client.table.EntityTableServerNE",
            "com.fenterix.common.inventory.client.table.EntityTableHost",
            "com.fenterix.common.inventory.client.table.EntityTableAppModule",
            "com.fenterix.common.inventory.client.table.EntityTableIPTerminal",
            "com.fenterix.common.inventory.client.table.EntityTableONU",
            "com.fenterix.common.inventory.client.table.EntityTableGeponONU",
    };

    /**
     * Index-aligned with STR_ARRAY_INV_TYPE_ID; entry i names the detail class for inventory type
     * i.
     */
    private String[] STR_ARRAY_ENTITY_DETAIL_CLASSNAME = new String[]{
            "com.fenterix.common.inventory.client.detail.EntityDetailNE",
            "com.fenterix.common.inventory.client.detail.EntityDetailHolderChassis",
            "com.fenterix.common.inventory.client.detail.EntityDetailHolderShelf",
            "com.fenterix.common.inventory.client.detail.EntityDetailHolderSlot",
            "com.fenterix.common.inventory.client.detail.EntityDetailHolderMotherBoard",
            "com.fenterix.common.inventory.client.detail.EntityDetailHolderSubslot",
            "com.fenterix.common.inventory.client.detail.EntityDetailBoard",
            "com.fenterix.common.inventory.client.detail.EntityDetailModule",
            "com.fenterix.common.inventory.client.detail.EntityDetailPort",
            "com.fenterix.common.inventory.client.detail.EntityDetailServerNE",
            "com.fenterix.common.inventory.client.detail.EntityDetailHost",
            "com.fenterix.common.inventory.client.detail.EntityDetailAppModule",
            "com.fenterix.common.inventory.client.detail.EntityDetailIPTerminal",
            "com.fenterix.common.inventory.client.detail.EntityDetailONU",
            "com.fenterix.common.inventory.client.detail.EntityDetailGeponONU"
    };

    /**
     * Index-aligned with STR_ARRAY_INV_TYPE_ID; entry i names the filter pane class for inventory
     * type i.
     */
    private String[] STR_ARRAY_FILTERUI_CLASSNAME = new String[]{
            "com.fenterix.common.inventory.client.pane.FilterUI4NE",
            "com.fenterix.common.inventory.client.pane.FilterUI4HolderChassis",
            "com.fenterix.common.inventory.client.pane.FilterUI4HolderShelf",
            "com.fenterix.common.inventory.client.pane.FilterUI4HolderSlot",
            "com.fenterix.common.inventory.client.pane.FilterUI4HolderMotherBoard",
            "com.fenterix.common.inventory.client.pane.FilterUI4HolderSubslot",
            "com.fenterix.common.inventory.client.pane.FilterUI4Board",
            "com.fenterix.common.inventory.client.pane.FilterUI4Module",
            "com.fenterix.common.inventory.client.pane.FilterUI4Port",
            "com.fenterix.common.inventory.client.pane.FilterUI4ServerNE",
            "com.fenterix.common.inventory.client.pane.FilterUI4Host",
            "com.fenterix.common.inventory.client.pane.FilterUI4AppModule",
            "com.fenterix.common.inventory.client.pane.FilterUI4IPTerminal",
            "com.fenterix.common.inventory.client.pane.FilterUI4ONU",
            "com.fenterix.common.inventory.client.pane.FilterUI4GeponONU"
    };


    /**
     * Each statistics type id listed once, 21 entries; its index aligns the statistics criteria
     * and result class name arrays.
     */
    private String[] STR_ARRAY_FLAT_STAT_TYPE_ID = new String[]{
            "inv_stat_ne_install",
            "inv_stat_ne_version",
            "inv_stat_holder_install",
            "inv_stat_chassis_install",
            "inv_stat_slot_install",
            "inv_stat_board_install",
            "inv_stat_board_version",
            "inv_stat_module_install",
            "inv_stat_module_version",
            "inv_stat_port_install",
            "inv_stat_host_install",
            "inv_stat_host_os",
            "inv_stat_serverne_install",
            "inv_stat_serverne_version",
            "inv_stat_appmodule_install",
            "inv_stat_appmodule_version",
            "inv_stat_ipterminal_install",
            "inv_stat_ipterminal_service",
            "inv_stat_ipterminal_version",
            "inv_stat_onu_install",
            "inv_stat_gepononu_install"
    };

    /**
     * Index-aligned with STR_ARRAY_FLAT_STAT_TYPE_ID; entry k names the criteria pane class for
     * statistics type k.
     */
    private String[] STR_ARRAY_STAT_CRITERIA_CLASSNAME = new String[]{
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4NEInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4NEVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4HolderInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ChassisInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4SlotInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4BoardInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4BoardVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ModuleInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ModuleVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4PortInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4HostInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4HostOS",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ServerNEInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ServerNEVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4AppModuleInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4AppModuleVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4IPTerminalInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4IPTerminalService",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4IPTerminalVersion",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4ONUInstall",
            "com.fenterix.common.inventory.client.pane.StatCriteriaUI4GeponONUInstall"
    };

    /**
     * Index-aligned with STR_ARRAY_FLAT_STAT_TYPE_ID; entry k names the result pane class for
     * statistics type k.
     */
    private String[] STR_ARRAY_STAT_RESULT_CLASSNAME = new String[]{
            "com.fenterix.common.inventory.client.pane.StatResultUI4NEInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4NEVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4HolderInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ChassisInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4SlotInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4BoardInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4BoardVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ModuleInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ModuleVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4PortInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4HostInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4HostOS",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ServerNEInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ServerNEVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4AppModuleInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4AppModuleVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4IPTerminalInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4IPTerminalService",
            "com.fenterix.common.inventory.client.pane.StatResultUI4IPTerminalVersion",
            "com.fenterix.common.inventory.client.pane.StatResultUI4ONUInstall",
            "com.fenterix.common.inventory.client.pane.StatResultUI4GepopnONUInstall"
    };


    /**
     * Builds class names in the order of the server's catalogs; a catalog not present in
     * STR_ARRAY_INV_TYPE_ID is skipped without notice.
     */
    public Vector getEntityTableClassNames()
    {
        Vector v = new Vector();

        for (int i = 0; i < SwingCommon.getVectorLength(vSupportedCatalogs); i++) {
            String str = (String) vSupportedCatalogs.elementAt(i);

            for (int j = 0; j < STR_ARRAY_INV_TYPE_ID.length; j++) {
                if (str.equals(STR_ARRAY_INV_TYPE_ID[j])) {
                    SwingCommon.addElementToVector(v, STR_ARRAY_ENTITY_TABLE_CLASSNAME[j]);
                    break;
                }
            }
        }

        return v;
    }

    /**
     * Same catalog walk as getEntityTableClassNames, picking from the detail class name array
     * instead.
     */
    public Vector getEntityDetailClassNames()
    {
        Vector v = new Vector();

        for (int i = 0; i < SwingCommon.getVectorLength(vSupportedCatalogs); i++) {
            String str = (String) vSupportedCatalogs.elementAt(i);

            for (int j = 0; j < STR_ARRAY_INV_TYPE_ID.length; j++) {
                if (str.equals(STR_ARRAY_INV_TYPE_ID[j])) {
                    SwingCommon.addElementToVector(v, STR_ARRAY_ENTITY_DETAIL_CLASSNAME[j]);
                    break;
                }
            }
        }

        return v;
    }

    /**
     * Same catalog walk as getEntityTableClassNames, picking from the filter pane class name array
     * instead.
     */
    public Vector getFilterUIClassNames()
    {
        Vector v = new Vector();

        for (int i = 0; i < SwingCommon.getVectorLength(vSupportedCatalogs); i++) {
            String str = (String) vSupportedCatalogs.elementAt(i);

            for (int j = 0; j < STR_ARRAY_INV_TYPE_ID.length; j++) {
                if (str.equals(STR_ARRAY_INV_TYPE_ID[j])) {
                    SwingCommon.addElementToVector(v, STR_ARRAY_FILTERUI_CLASSNAME[j]);
                    break;
                }
            }
        }

        return v;
    }

    /**
     * Two lookups per catalog: inventory type to its statistics ids, then each statistics id to
     * its position in the flat list, which indexes the criteria class name.
     */
    public Vector getStatCriteriaUIClassNames()
    {
        Vector v = new Vector();

        for (int i = 0; i < SwingCommon.getVectorLength(vSupportedCatalogs); i++) {
            String[] straStatTypes = getStatTypeIdByInventoryTypeId(
                    (String) vSupportedCatalogs.elementAt(i));
            // An unknown catalog is reported on standard error and skipped rather than ending the
            // walk.
            if (straStatTypes == null) {
                System.err.println("Something wrong in getStatCriteriaUIClassNames");
                continue;
            }

            for (int j = 0; j < straStatTypes.length; j++) {
                for (int k = 0; k < STR_ARRAY_FLAT_STAT_TYPE_ID.length; k++) {
                    if (straStatTypes[j].equals(STR_ARRAY_FLAT_STAT_TYPE_ID[k])) {
                        SwingCommon.addElementToVector(v, STR_ARRAY_STAT_CRITERIA_CLASSNAME[k]);
                        break;
                    }
                }
            }
        }

        return v;
    }

    /**
     * Same two-step mapping as getStatCriteriaUIClassNames, picking from the statistics result
     * class name array.
     */
    public Vector getStatResultUIClassNames()
    {
        Vector v = new Vector();

        for (int i = 0; i < SwingCommon.getVectorLength(vSupportedCatalogs); i++) {
            String[] straStatTypes = getStatTypeIdByInventoryTypeId(
                    (String) vSupportedCatalogs.elementAt(i));
            if (straStatTypes == null) {
                System.err.println("Something wrong in getStatResultUIClassNames");
                continue;
            }

            for (int j = 0; j < straStatTypes.length; j++) {
                for (int k = 0; k < STR_ARRAY_FLAT_STAT_TYPE_ID.length; k++) {
                    if (straStatTypes[j].equals(STR_ARRAY_FLAT_STAT_TYPE_ID[k])) {
                        SwingCommon.addElementToVector(v, STR_ARRAY_STAT_RESULT_CLASSNAME[k]);
                        break;
                    }
                }
            }
        }

        return v;
    }

    public InventoryConfig getConfig()
    {
        return config;
    }

    /**
     * Returns propKey itself unless the configuration has a field for this inventory type with the
     * same property key and transfer-sort enabled, in which case that field's sort key is
     * returned.
     */
    public String getSortKey(String InventoryType, String propKey)
    {
        String sortKey = propKey;
        if (null == config)
            return sortKey;
        MOConfig moConfig = config.getMOConfig(InventoryType);
        Vector vec = moConfig.getVecField();
        for (int i = 0; i < vec.size(); ++i) {
            FieldConfig fdConfig = (FieldConfig)vec.elementAt(i);
            if (fdConfig.getPropkey().equals(propKey)) {
                // A matching field without transfer-sort ends the search and keeps propKey.
                if (!fdConfig.isTransferSort()) {
                    break;
                }
                sortKey = fdConfig.getSortKey();
                break;
            }
        }
        return sortKey;
    }

    //records the inventory type which is currently in running
    private String runningInventoryType = null;
    public String getRunningInventoryType() {
        return runningInventoryType;
    }
    /**
     * Only stored here; nothing in this class reads it besides the getter.
     */
    public void setRunningInventoryType(String runningInventoryType) {
        this.runningInventoryType = runningInventoryType;
    }

    /**
     * Null when the registry lookup or a constructor fetch failed.
     */
    private InventoryAPI inventoryapi = null;
    /**
     * Region to Vector of Site, replaced on each loadData call.
     */
    private Hashtable htRegion2Sites = null;
    private Vector vAllSites = new Vector();
    /**
     * Site id to Vector of NEs, plus the special no-site key, replaced on each loadData call.
     */
    private Hashtable htSite2NEs = null;
    /**
     * Region to Vector of NEs, cleared and rebuilt by loadData from the two tables above.
     */
    private Hashtable htRegion2NEs = new Hashtable();
    private Vector vAllNEs = new Vector();
    private Vector vSupportedCatalogs = null;
    /**
     * Table name to a Hashtable of field name to TextIDValuePair; loaded once in the constructor.
     */
    private Hashtable htAllFields = null;
    private InventoryConfig config = null;
    
    public InventoryAPI getInventoryApi() {
		return inventoryapi;
	}

	/**
	 * Static, so it is set by clear() even before an instance exists; getInstance reads and resets
	 * it.
	 */
	private static boolean isClear = false;


	/**
	 * Unlike the filter and statistics calls, failure returns null instead of the exception.
	 */
	public TextIDValuePair getNEVersion(String neType,String versionType){
		
	
		try {
			return inventoryapi.getInventoryManagerAPI().getNEVersion(neType,versionType);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Failure returns null, the same as getNEVersion.
	 */
	public TextIDValuePair getBoardVersion(String boardType,String versionType){
		
		
		try {
			
			return inventoryapi.getInventoryManagerAPI().getBoardVersion(boardType,versionType);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
}
