/*
 * Static slot for one MapUtilsIntf: getMapUtils returns null until setMapUtils runs, and each
 * later set replaces it.
 */
package com.fenterix.nms.securitydb;

public class MapUtilsFactory {
    private static MapUtilsIntf maputils = null;
    public MapUtilsFactory() {
	}

    public static void setMapUtils(MapUtilsIntf _mapu){
    	maputils = _mapu;
    }
    
    public static MapUtilsIntf getMapUtils(){
    	return maputils;
    }
}
