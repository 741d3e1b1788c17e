/*
 * Builds, for each managed-element type, a copy of the given field configuration. Each copy's
 * property table lists the software versions recorded for that type in the UTMESTAT table, and the
 * copies are returned in type order.
 */
package com.fenterix.em.broadband.common.inventory.util;

import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.server.PropLoader;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.ResultSet;
import java.util.Vector;

public class NESoftwareVersionLoader implements PropLoader
{
    public Vector getProp(FieldConfig aFieldConfig, String emsid)
    {
        Vector retVec = new Vector();
        // GROUP BY removes repeated (type, version) pairs. ORDER BY keeps all rows of one type
        // next to each other, which the loop relies on to create only one config per type.
        String sqlStatement =
            "select MOType, SWVersion from UTMESTAT "
            + "group by MOType, SWVersion order by MOType";

        try
        {
            ResultSet rs = DBAccess.getInstance().executeQuery(
                    sqlStatement, true);

            if (rs != null)
            {
                String previousMOType = "";
                FieldConfig previousConf = null;
                
                while (rs.next())
                {
                    String MOType = rs.getString("MOType");
                    String SWVersion = rs.getString("SWVersion");
                    
                    // One config per MO type, collecting all its software versions
                    if (!previousMOType.equals(MOType))
                    {
                        // Each new type gets its own clone. Its prop key gets the type as a
                        // prefix, so type "A" with key "k" becomes "A|k".
                        previousConf = (FieldConfig) aFieldConfig.clone();
                        previousMOType = MOType;
                        previousConf.setPropkey(MOType + "|"
                                + previousConf.getPropkey());
                        retVec.addElement(previousConf);
                    }

                    // The version string is used as both key and value, so repeated versions
                    // collapse into one entry.
                    previousConf.getHtProperty().put(SWVersion, SWVersion);
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure, including in the query, is printed. The vector built so far is then
            // returned, and it may be empty.
            ex.printStackTrace(System.err);
        }

        return retVec;
    }
}
