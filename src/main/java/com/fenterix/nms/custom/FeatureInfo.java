package com.fenterix.nms.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fenterix.nms.custom.inf.FeatureInfoInf;

/**
 * The features switched on or off per NE type (conf/CustomFeature.xml, merged with the EMSs'
 * copies). A feature that no list names is on.
 */
public class FeatureInfo implements Serializable, FeatureInfoInf
{
    private static final long serialVersionUID = 1L;

    /**
     * Lists in file order. For an NE type, the first list that names it decides, so a later list
     * naming the same type is never read.
     */
    private List neFeatureLists = new ArrayList();

    void add(NEFeatureList list)
    {
        neFeatureLists.add(list);
    }

    /**
     * Whether the feature is off for the NE type.
     */
    public boolean isNEDisable(String neType, String featureName)
    {
        for (int i = 0; i < neFeatureLists.size(); i++)
        {
            NEFeatureList list = (NEFeatureList) neFeatureLists.get(i);
            if (list.hasNE(neType))
            {
                // Only the first matching list counts, even if it does not name the feature.
                return list.isDisable(featureName);
            }
        }
        // No list names the type, so every feature is on for it.
        return false;
    }

    /**
     * Whether the feature is off in every NE type's list (false when there is no list).
     */
    public boolean isAllNEDisable(String featureName)
    {
        // Without this check the loop below would not run and true would come back for an empty
        // set.
        if (neFeatureLists.isEmpty())
        {
            return false;
        }
        for (int i = 0; i < neFeatureLists.size(); i++)
        {
            if (!((NEFeatureList) neFeatureLists.get(i)).isDisable(featureName))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The bound service (the first commit's FeatureInfo_Stub): the server's own code looks it up
     * locally as a FeatureInfo; a client gets this copy by value, since the exported object itself
     * would go over RMI as its stub.
     */
    public FeatureInfo getFeatureInfo()
    {
        FeatureInfo copy = new FeatureInfo();
        // The copy shares this object's list. Only the wrapper is new, and it is not exported, so
        // it travels by value.
        copy.neFeatureLists = neFeatureLists;
        return copy;
    }
}
