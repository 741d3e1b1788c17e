/*
 * Precomputed lookup tables for inventory tables and detail views, built once in the constructor
 * from MOConfig objects keyed by inventory type. The constructor walks each type's field configs
 * to collect column headers, keys and widths, detail names and keys, table widths, value types and
 * sort key mappings, which the getters then read by type name. Field configs and display values
 * are fetched lazily into caches guarded by synchronized methods, and nothing here clears them.
 * Column tables use the type name as given; type and display-value tables use its upper-case form.
 */
package com.fenterix.common.inventory.model.conf;

import com.fenterix.common.topo.utmapapi.util.GenericTools;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class InventoryConfig implements Serializable {
    //ColumnHeader
    private Hashtable htColumnHead = new Hashtable();

    //ColumnWidth
    private Hashtable htColumnWidth = new Hashtable();

    //ColumnKey
    private Hashtable htColumnKey = new Hashtable();

    //TableWidth
    private Hashtable htTableWidth = new Hashtable();


    private Hashtable htTotalTypes = new Hashtable();

    private Hashtable htDetailName = new Hashtable();

    private Hashtable htDetailPropKey = new Hashtable();

    private Hashtable htSortKeyValues = new Hashtable(); //排序键与字段值的对应
        
    /**
     * properties must map String type names to MOConfig values, or the casts fail.
     */
    public InventoryConfig(Hashtable properties) {
        allProp = properties;
        if (allProp != null) {
            Enumeration m_enum = allProp.keys();
            while (m_enum.hasMoreElements()) {
            	
                Vector vecColumnHead = new Vector();
                Vector vecColumnWidth = new Vector();
                Vector vecColumnKey = new Vector();
                Vector vecDetailName = new Vector();
                Vector vecDetailPropKey = new Vector();

                Hashtable htTypes = new Hashtable();

                String key = (String) m_enum.nextElement();
                MOConfig moCoinfig = (MOConfig) allProp.get(key);

               
                if (moCoinfig != null) {
                    htTableWidth.put(key, new Integer(moCoinfig.getWidth()));

                    Vector vecFieldConfig = moCoinfig.getVecField();
                    if (vecFieldConfig != null) {
                        for (int i = 0; i < vecFieldConfig.size(); i++) {
                            FieldConfig fdConfig = (FieldConfig) vecFieldConfig.elementAt(i);
                            String propkey = fdConfig.getPropkey();
                            String type = fdConfig.getType();
                            boolean bNeedDisplay = fdConfig.isDisplay();           //IMTableModel
                            boolean bNeedDisplayDetail = fdConfig.isDisplayDetail();   //Attribute Detail Info
                            // Only displayed fields become columns, and a propkey already seen for
                            // this type is skipped, so the first field with a key sets its title
                            // and width; head, key and width vectors grow together and stay
                            // index-aligned.
                            if ((bNeedDisplay) && !(vecColumnKey.contains(fdConfig.getPropkey()))) {
                                vecColumnHead.add(fdConfig.getTitle());
                                vecColumnKey.add(fdConfig.getPropkey());
                                vecColumnWidth.add(new Integer(fdConfig.getDisplayWidth()));
                            }
                            // Same first-wins rule for the detail view, driven by its own flag, so
                            // a field can be a detail entry without being a column or the reverse.
                            if (bNeedDisplayDetail && !vecDetailPropKey.contains(fdConfig.getPropkey())) {
                                vecDetailName.add(fdConfig.getTitle());
                                vecDetailPropKey.add(fdConfig.getPropkey());
                            }

                            // Unlike the column vectors, a later field with the same propkey
                            // overwrites the earlier type.
                            if (propkey != null && type != null) {
                                htTypes.put(propkey, type);
                            }
                            String sortKey = fdConfig.getSortKey();
                            if (!sortKey.equals("")) {
                                // The sort key table is shared across types, so equal sort keys
                                // overwrite each other, with the winner set by Hashtable key
                                // order.
                                htSortKeyValues.put(sortKey, propkey);
                            }
                        }
                    }
                }
                //为Map添加元素
                htColumnHead.put(key, vecColumnHead);               	
                htColumnKey.put(key, vecColumnKey);                
                htColumnWidth.put(key, vecColumnWidth);                
                htDetailName.put(key, vecDetailName);                
                htDetailPropKey.put(key, vecDetailPropKey);
                // Stored under the upper-case type so getTypes and getDisplayValue match any case
                // of the type name.
                htTotalTypes.put(key.toUpperCase(), htTypes);
                htDispalyValues.put(key.toUpperCase(), moCoinfig);
            }
        }
    }

    public String getPropKeyBySortKey(String sortKey) {
        return (String) htSortKeyValues.get(sortKey);
    }

    public Vector getColumnHeadNames(String inventoryType) {
        return (Vector) htColumnHead.get(inventoryType);
    }

    public MOConfig getMOConfig(String inventoryType){
        return (MOConfig)allProp.get(inventoryType);
    }

    /**
     * Matches the field's name, not its title, and returns "" when none matches; the type must be
     * configured so getMOConfig returns an MOConfig.
     */
    public String getPropKeyByColumnName(String inventoryType,String columnName){
        MOConfig moConfig = getMOConfig(inventoryType);
        Vector vecFields = moConfig.getVecField();
        for (int i = 0; i < vecFields.size(); i++) {
            FieldConfig fdConfig = (FieldConfig) vecFields.elementAt(i);
            if (fdConfig != null && fdConfig.getName().equals(columnName)) {
                return fdConfig.getPropkey();
            }
        }
        return "";
    }

    /**
     * Cache for getFieldConfig keyed by type and propkey.
     */
    private Map<InventoryConfigKey, FieldConfig> invConfigMap = new HashMap<InventoryConfigKey, FieldConfig>();

    /**
     * A first lookup scans the type's fields by exact propkey and caches the match, the last one
     * when several share the key. The type name is case-sensitive here, and a miss is not cached,
     * so unknown keys rescan and return null each time.
     */
    public synchronized FieldConfig getFieldConfig(String inventoryType, String propKey) {
    	InventoryConfigKey key = new InventoryConfigKey(inventoryType, propKey);
    	FieldConfig result = null;
    	if(!invConfigMap.containsKey(key)) {
            MOConfig moConfig = (MOConfig) allProp.get(inventoryType);
            if (moConfig != null) {
                Vector vec = moConfig.getVecField();
                for (int i = 0; i < vec.size(); i++) {
                    FieldConfig fdConfig = (FieldConfig) vec.elementAt(i);
                    if (fdConfig.getPropkey().equals(propKey)) {
                    	result = fdConfig;
                    	invConfigMap.put(key, result);
                    }
                }
            }           
    	} else {
    		result = invConfigMap.get(key);
    	}    	
        return result;
    }

    /**
     * Unboxes the stored widths into an array index-aligned with getColumnKeys; null for an
     * unknown type.
     */
    public int[] getColumnWidthRadio(String inventoryType) {
        Vector vec = (Vector) htColumnWidth.get(inventoryType);
        if (vec != null) {
            int[] ints = new int[vec.size()];
            for (int i = 0; i < vec.size(); i++) {
                Integer ojb = (Integer) vec.elementAt(i);
                ints[i] = ojb.intValue();
            }
            return ints;
        }
        return null;
    }

    public Vector getColumnKeys(String inventoryType) {
        return (Vector) htColumnKey.get(inventoryType);
    }

    public Vector getDetailNames(String inventoryType) {
        return (Vector) htDetailName.get(inventoryType);
    }

    public Vector getDetailPropKeys(String inventoryType) {
        return (Vector) htDetailPropKey.get(inventoryType);
    }

    public int getTableWidth(String inventoryType) {
        Integer obj = (Integer) htTableWidth.get(inventoryType);
        if (obj != null && GenericTools.isInteger(obj.toString())) {
            return obj.intValue();
        }
        return 0;
    }

    public Hashtable getTypes(String inventoryType) {
        return (Hashtable) htTotalTypes.get(inventoryType.toUpperCase());
    }

    //MOConfig by upper-case inventory type
    private Hashtable htDispalyValues = new Hashtable();
    /**
     * Memo of getDisplayValue results keyed by type, propkey and raw value; grows with each
     * distinct triple resolved.
     */
    private Map<DisplayValueKey, Object> displayValueMap = new HashMap<DisplayValueKey, Object>();

    /**
     * On a miss, finds the field whose propkey equals key ignoring case, looks up name in its
     * value table and converts the hit by the type registered for key: a field STATE mapping "1"
     * to "Up" gives GenericTools.transferType(type, "Up") for name "1". Only a found field is
     * cached; otherwise null returns and is recomputed next time, which UUtil reads as no display
     * value.
     */
    public synchronized Object getDisplayValue(String inventoryType, String key, String name) {
    	//此处为优化getDisplayValue速度，利用缓存所有的getDisplayValue值
    	DisplayValueKey displayKey = new DisplayValueKey(inventoryType, key, name);
    	Object result = null;
    	if(!displayValueMap.containsKey(displayKey)){
    		
    		MOConfig moConfig = (MOConfig) htDispalyValues.get(inventoryType.toUpperCase());
    		Hashtable htTypes = (Hashtable) htTotalTypes.get(inventoryType.toUpperCase());
    		if (moConfig != null) {
    			Vector vec = moConfig.getVecField();
    			for (int i = 0; i < vec.size(); i++) {
    				FieldConfig fdConfig = (FieldConfig) vec.elementAt(i);
    				if (fdConfig != null && fdConfig.getPropkey().equalsIgnoreCase(key)) {
    					Hashtable propertySet = fdConfig.getHtProperty();
    					if (propertySet != null) {
    						String value = (String) propertySet.get(name);
    						String type = (String) htTypes.get(key);
    						result = GenericTools.transferType(type, value);
    						displayValueMap.put(displayKey, result);
    					}
    				}
    			}
    		}
    	} else {
    		result = displayValueMap.get(displayKey);
    	}
    	
        return result;
    }

    

    /**
     * The MOConfig table passed to the constructor; getMOConfig, getFieldConfig and
     * getNEWholeNetworkHide read it by exact type name.
     */
    Hashtable allProp = null;

    /**
     * Reads the hide flag from the type's MOConfig, so the type must be configured.
     */
    public boolean getNEWholeNetworkHide(String inventoryType){
        MOConfig moConfig = (MOConfig) allProp.get(inventoryType);
        return moConfig.isbHideAllNE();
    }

}
