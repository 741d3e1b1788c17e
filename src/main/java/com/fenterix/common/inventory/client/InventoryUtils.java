/*
 * Static helpers for the inventory client: a group identity check and lookup of localized table
 * column headers. A static initializer fills a Hashtable that maps each inventory type or
 * statistics key to an ordered array of text-resource IDs. getHeaderIDs returns that array, and
 * getHeaderTexts passes it through getTextResources2Array, which resolves each ID with
 * TextResourceAPI.getString and keeps the order. The table is filled once at class load and only
 * read after that, so every caller gets the same stored array objects.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.common.inventory.model.Group;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;

import java.util.Hashtable;
import java.util.Vector;

public class InventoryUtils {
	/**
	 * Two groups count as equal when both are null or when their IDs match through
	 * SwingCommon.isStringEqual; names, parents and other fields are not compared.
	 */
	public static boolean isGroupEqual(Group group1, Group group2)
	{
		if(group1 == null && group2 == null)
			return true;
		// Reached only when at least one group is non-null, so exactly one null means unequal, and
		// the ID comparison below never gets a null group.
		if(group1 == null || group2 == null)
			return false;

		return SwingCommon.isStringEqual(group1.getId(), group2.getId());
	}

	/**
	 * Resolves each resource ID to its localized text at the same index, so column i of the result
	 * belongs to ID i; a null array returns null rather than an empty array, and an empty array
	 * returns an empty array.
	 */
	public static String[] getTextResources2Array(String ids[])
	{
		if(ids == null)
			return null;
		
		// Sized to the input so positions line up one to one, e.g. the six holder header IDs give
		// a six-element text array.
		String[] texts = new String[ids.length];
		for(int i=0; i<ids.length; i++)
		{
			texts[i] = TextResourceAPI.getString(ids[i]);
		}
		
		return texts;
	}	

	/**
	 * Same resolution as getTextResources2Array, collected into a raw Vector in input order for
	 * Swing APIs that take a Vector; null in still gives null out.
	 */
	public static Vector getTextResources2Vector(String ids[])
	{
		if(ids == null)
			return null;
		
		Vector v = new Vector();
		for(int i=0; i<ids.length; i++)
		{
			v.addElement(TextResourceAPI.getString(ids[i]));
		}
		
		return v;
	}	
	
	/**
	 * Returns the array registered for a key such as "inv_type_ne", or null for an unregistered
	 * key; a null key makes Hashtable.get throw NullPointerException. The array handed back is the
	 * one stored in the table.
	 */
	public static String[] getHeaderIDs(String key)
	{
		return (String[])htID2HeaderIDs.get(key);
	}
	
	public static String[] getHeaderTexts(String inventoryType)
	{
		// An unregistered type returns null here because getTextResources2Array passes null
		// through; "inv_type_holder", for example, yields six localized column titles.
		return getTextResources2Array(getHeaderIDs(inventoryType));
	}
	
	
	 /**
	  * Filter-table column IDs in display order; every filter array here begins with the region
	  * and site columns, followed by columns specific to that inventory type.
	  */
	 private static String[] headeridsFilterNE={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_ne_label",
	    	"inv_tableheader_ne_category",
	    	"inv_tableheader_ne_type",
	    	"inv_tableheader_ne_ipaddlist",
	    	"inv_tableheader_ne_location",
	    	"inv_tableheader_ne_softversion",
	    	"inv_tableheader_ne_hardversion",
	    	"inv_tableheader_ne_planningstatus",   	      	 	    	
	    };

	    private static String[] headeridsFilterAppModule={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_appmodule_appname",
	    	"inv_tableheader_appmodule_type",
	    	"inv_tableheader_appmodule_version",
	    	"inv_tableheader_appmodule_hamode",
	    	"inv_tableheader_appmodule_standbymode",
	    	"inv_tableheader_appmodule_status",
	    };

	    private static String[] headeridsFilterBoard={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_board_nelabel",    	
	    	"inv_tableheader_board_index",
	    	"inv_tableheader_board_type",
	    	"inv_tableheader_board_fpgaversion",
	    	"inv_tableheader_board_softwareversion",
	    	"inv_tableheader_board_hardwareversion",
	    	"inv_tableheader_board_firmwareversion",
	    	"inv_tableheader_board_adminstatus",    	    		  	    	    	
	    };
	    
	    private static String[] headeridsFilterHolder={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_holder_rackid",
	    	"inv_tableheader_holder_holderid",
	    	"inv_tableheader_holder_type",
	    	"inv_tableheader_holder_state",
	    };
	    	    
	    private static String[] headeridsFilterHost={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_host_name",
	    	"inv_tableheader_host_location",
	    	"inv_tableheader_host_iplist",
	    	"inv_tableheader_host_osname",
	    	"inv_tableheader_host_release",
	    	"inv_tableheader_host_version",
	    	"inv_tableheader_host_platform",
	    	"inv_tableheader_host_cpucapacity",
	    	"inv_tableheader_host_memorycapacity",
	    	"inv_tableheader_host_diskcapacity",
	    };

	    
	    private static String[] headeridsFilterModule={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_module_nelabel",    	
	    	"inv_tableheader_module_index",
	    	"inv_tableheader_module_type",
	    	"inv_tableheader_module_version",
	    	"inv_tableheader_module_adminstatus",    	    		  	    	    	    	    	
	    };
	    
	    private static String[] headeridsFilterPort={
	    	"inv_tableheader_ne_region",
	    	"inv_tableheader_ne_site",
	    	"inv_tableheader_port_nelabel",    	
	    	"inv_tableheader_port_boardindex",
	    	"inv_tableheader_port_portindex",
	    	"inv_tableheader_port_interfacetype",
	    	"inv_tableheader_port_apptype",	    	
	    	"inv_tableheader_port_adminstatus",
	    	"inv_tableheader_port_bandwidth",
	    	"inv_tableheader_port_mediatype",	    		  	    	    	    	
	    };
	    
	    
	    /**
	     * Statistics-result column IDs; every statistics array begins with the scope column and
	     * contains the count column, with any grouping column placed between them.
	     */
	    private static String[] headeridsStatAppModuleInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_appmodule_apptype",
	    	"inv_tableheader_statresult_count",	    	
	    };
	    
	    private static String[] headeridsStatAppModuleVersion={
	    	"inv_tableheader_statresult_scope",	    		    	
	    	"inv_tableheader_statresult_appmodule_appversion",
	    	"inv_tableheader_statresult_count",	    		    	
	    };

	    private static String[] headeridsStatBoardInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_board_type",
	    	"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_board_lockedcount",	    		    	
	    };

	    private static String[] headeridsStatBoardVersion={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_board_version",
	    	"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_board_lockedcount",	    		    	
	    };
	    
	    /**
	     * Holder, chassis and slot statistics have no grouping column: just scope, the total count
	     * and one extra count.
	     */
	    private static String[] headeridsStatHolderInstall={
	    	"inv_tableheader_statresult_scope",	    		    	
	    	"inv_tableheader_statresult_count",	    	
	    	"inv_tableheader_statresult_holder_emptycount",
	    };
	    
	    private static String[] headeridsStatChassisInstall={
	    	"inv_tableheader_statresult_scope",	    		    	
	    	"inv_tableheader_statresult_count",	    	
	    	"inv_tableheader_statresult_holder_planningcount",
	    };
	    
	    private static String[] headeridsStatSlotInstall={
	    	"inv_tableheader_statresult_scope",	    		    	
	    	"inv_tableheader_statresult_count",	    	
	    	"inv_tableheader_statresult_holder_emptycount",
	    };
	    
	    private static String[] headeridsStatHostInstall={
	    	"inv_tableheader_statresult_scope",
	    	"inv_tableheader_statresult_host_platformtype",
	    	"inv_tableheader_statresult_count",
	    };
	    
	    private static String[] headeridsStatHostOS={
	    	"inv_tableheader_statresult_scope",
	    	"inv_tableheader_statresult_host_releaseversion",
	    	"inv_tableheader_statresult_count",
	    };
	    
	    private static String[] headeridsStatModuleInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_module_type",
			"inv_tableheader_statresult_count",
			"inv_tableheader_statresult_module_lockedcount",	    	   
	    };
	    
	    private static String[] headeridsStatModuleVersion={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_module_version",
			"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_module_lockedcount",	    	   
	    };
	    
	    private static String[] headeridsStatNEInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_ne_type",
	    	"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_ne_planningcount",	    	 	   
	    };
	    
	    private static String[] headeridsStatNEVersion={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_ne_version",
	    	"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_ne_planningcount",	    	 	   
	    };

	    private static String[] headeridsStatPortInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_port_interfacetype",
	    	"inv_tableheader_statresult_count",
	    	"inv_tableheader_statresult_port_lockedcount",		    	 	   
	    };

	    /**
	     * ONU install statistics use the same four column IDs, in the same order, as port install
	     * statistics.
	     */
	    private static String[] headeridsStatONUInstall={
		    	"inv_tableheader_statresult_scope",	    	
		    	"inv_tableheader_statresult_port_interfacetype",
		    	"inv_tableheader_statresult_count",
		    	"inv_tableheader_statresult_port_lockedcount",		    	 	   
    };

	    private static String[] headeridsStatGeponONUInstall={
	    	"inv_tableheader_statresult_scope",	    	
	    	"inv_tableheader_statresult_melabel",
	    	"inv_tableheader_statresult_count",
	    	};

	    
	    /**
	     * Registry from table key to header-ID array; it is written only by the static block below
	     * and read through getHeaderIDs.
	     */
	    private static Hashtable htID2HeaderIDs = new Hashtable();
	    
	    /**
	     * Runs once when the class is initialized, before any static method can read the table.
	     * Keys starting with inv_type_ select filter tables and keys starting with inv_stat_
	     * select statistics tables; adding a table needs both an array above and a put here, and
	     * reusing a key replaces the earlier array.
	     */
	    static
	    {
	    	htID2HeaderIDs.put("inv_type_ne", headeridsFilterNE);
	    	htID2HeaderIDs.put("inv_type_appmodule", headeridsFilterAppModule);
	    	htID2HeaderIDs.put("inv_type_board", headeridsFilterBoard);
	    	htID2HeaderIDs.put("inv_type_holder", headeridsFilterHolder);
	    	htID2HeaderIDs.put("inv_type_host", headeridsFilterHost);    	    	
	    	htID2HeaderIDs.put("inv_type_module", headeridsFilterModule);
	    	htID2HeaderIDs.put("inv_type_port", headeridsFilterPort);    	

	    	htID2HeaderIDs.put("inv_stat_appmodule_install", headeridsStatAppModuleInstall);
	    	htID2HeaderIDs.put("inv_stat_appmodule_version", headeridsStatAppModuleVersion);
	    	htID2HeaderIDs.put("inv_stat_board_install", headeridsStatBoardInstall);
	    	htID2HeaderIDs.put("inv_stat_board_version", headeridsStatBoardVersion);
	    	htID2HeaderIDs.put("inv_stat_holder_install", headeridsStatHolderInstall);
	    	htID2HeaderIDs.put("inv_stat_chassis_install", headeridsStatChassisInstall);
	    	htID2HeaderIDs.put("inv_stat_slot_install", headeridsStatSlotInstall);
	    	htID2HeaderIDs.put("inv_stat_host_install", headeridsStatHostInstall);
	    	htID2HeaderIDs.put("inv_stat_host_os", headeridsStatHostOS);
	    	htID2HeaderIDs.put("inv_stat_module_install", headeridsStatModuleInstall);
	    	htID2HeaderIDs.put("inv_stat_module_version", headeridsStatModuleVersion);
	    	htID2HeaderIDs.put("inv_stat_ne_install", headeridsStatNEInstall);
	    	htID2HeaderIDs.put("inv_stat_ne_version", headeridsStatNEVersion);
	    	htID2HeaderIDs.put("inv_stat_port_install", headeridsStatPortInstall);
	    	htID2HeaderIDs.put("inv_stat_onu_install", headeridsStatONUInstall);
	    	htID2HeaderIDs.put("inv_stat_gepononu_install", headeridsStatGeponONUInstall);

	    }
}
