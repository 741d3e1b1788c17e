/*
 * Checks whether a remote API name is bound in the RMI registry on the server host at port 1099,
 * and returns its full rmi URL if so, or null otherwise.
 */
package com.fenterix.nms.common;

import com.fenterix.nms.lite.LiteContext;

import java.rmi.ConnectException;
import java.rmi.Naming;

public class ULPureServerUtils {
    
    public static String getRMIURL(String apiName) throws Exception {
        if (apiName == null)
            return null;
        
        try {
            String hostName = LiteContext.getServerHost();
            int port = 1099;
            String[] urlList = Naming.list("rmi://" + hostName + ":" + port);
            String tmpStr = "rmi://" + hostName + ":" + port + "/" + apiName;

            for (int i = 0; i < urlList.length; i++) {
                // Naming.list gives entries without the scheme, so they are compared after adding
                // the "rmi:" prefix, as an exact string match.
                if (tmpStr.equals("rmi:" + urlList[i]))
                    return tmpStr;
            }

        } catch (ConnectException e) {
            throw e;
		}
		
		return null;
	}
}
