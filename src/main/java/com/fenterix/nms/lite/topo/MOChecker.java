package com.fenterix.nms.lite.topo;

import com.fenterix.nms.lite.configfilereader.AttributeItem;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.momodel.MOIntf;

import java.util.List;
import java.util.Properties;

/**
 * Holds only static checks; the private constructor keeps it from being instantiated.
 */
public class MOChecker {
    private MOChecker(){}

    /**
     * Check if the parameter MO can be add to database now.
     * 
     * @param aMo
     * @param isCareDN
     *            whether care the DN.
     * @return true if the DN (when cared) and all non-nullable fields are set
     */
    public synchronized static boolean canAdd(MOIntf aMo, boolean isCareDN) {

        // DN is required only when isCareDN is set; otherwise a missing DN passes.
        if (isCareDN && aMo.getDN() == null) {
            ULoggerUtil.getLogger("Topo").error("[MOChecker] I care DN, but MO doesn't provide DN");
            return false;
        }

        Properties properties = aMo.getProperties();

        List dbFieldList = InformationModelConfigReader.getDBFieldList(InformationModelConfigReader
                .getMoModelName(aMo.getClass()));

        for (int i = 0; i < dbFieldList.size(); i++) {
            AttributeItem item = (AttributeItem) dbFieldList.get(i);
            
            // DN and ParentDN are skipped whatever their nullable setting, so only the isCareDN
            // check above governs them.
            if(item.getName().equalsIgnoreCase("DN")
                     || (item.getName().equalsIgnoreCase("ParentDN"))){
                continue;
            }
            // Any nullable value other than "true", in any case, makes the field required.
            if (!item.getNullable().equalsIgnoreCase("true")) {
                // Only presence is checked, so an empty string counts as set. An empty field list
                // lets every MO pass.
                if (properties.getProperty(item.getName()) == null) {
                    ULoggerUtil.getLogger("Topo").error(
                            "[MOChecker] Model ["
                                    + InformationModelConfigReader.getMoModelName(aMo.getClass())
                                    + "] Field [" + item.getName() + "] shouldn't be null!");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Check if the parameter MO can be updated to database now.
     * 
     * @param aMo
     * @param isCareDN
     *            whether care the DN.
     * @return the same result as {@link #canAdd(MOIntf, boolean)}
     */
    public synchronized static boolean canUpdate(MOIntf aMo, boolean isCareDN) {
        // Updates are held to exactly the same rules as adds.
        return canAdd(aMo, isCareDN);
    }
}
