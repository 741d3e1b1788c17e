/*
 * Looks up and binds RMI remote objects in the registry at the primary back-end host and the RMI
 * port taken from the application contexts.
 */
package com.fenterix.util;

public class RMIUtils {
    public static String getBEHost(){
        return com.fenterix.nms.befe.BEFEContext.getPrimaryBEHost();
    }
    public static String getRMIPort(){
        return String.valueOf(com.fenterix.nms.lite.LiteContext.getRmiPort());
    }
    public static java.rmi.Remote getRemoteAPI(String apiName){
        String beHost = RMIUtils.getBEHost();

        try {
            // The URL has the form "//host:port/apiName"; any lookup failure, including an unbound
            // name, returns null.
            return java.rmi.Naming.lookup("//"+beHost+":"+RMIUtils.getRMIPort()+"/"+apiName);
        }catch(Exception ex){
            return null;
        }
    }
    public static void bindRemoteAPI(String apiName, java.rmi.Remote theAPI){
        com.fenterix.nms.common.ULRMIUtil.bindObjectInRegistry(theAPI,apiName, true);
    }
    private static String theNMSServerIP = null;
    public static String getNMSServerIP(){
        return com.fenterix.nms.lite.LiteContext.getServerHost();
    }
}
