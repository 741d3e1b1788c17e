/*
 * Static lookups of company version information and network-element type labels. Each method
 * catches any exception, prints its stack trace and returns null, so callers must handle null.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.inms.global.Global;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.version.CompanyInfo;
import com.fenterix.nms.version.inf.VersionInfoInf;

public class OEMServerUtils
{
        public static CompanyInfo getCompanyInfo()
        {
            // The cast happens outside the try, so a wrong registry object throws
            // ClassCastException to the caller. A null lookup fails inside the try and yields
            // null.
            VersionInfoInf intf = (VersionInfoInf) LiteContext.getLocalRepository().lookupObjectInRegistry(
                    "VersionInfoService");
            try
            {
                return intf.getVersionInfo().getCompanyInfo();
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return null;
        }
        
        public static String getLabelByNEType(String aNEType)
		{
			try{
				return Global.getInstance().getMOTypeLabel(aNEType);
			}
			catch(Exception ex){
				ex.printStackTrace(System.err);
				return null;
			}
		}
		
		public static String getNETypeByLabel(String aLabel)
		{
			try{
				return Global.getInstance().getNETypeByLabe(aLabel);
			}
			catch(Exception ex){
				ex.printStackTrace(System.err);
				return null;
			}
		}
}
