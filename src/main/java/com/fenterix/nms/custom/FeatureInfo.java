package com.fenterix.nms.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The features switched on or off per NE type (conf/CustomFeature.xml, merged with the EMSs'
 * copies). A feature that no list names is on.
 */
public class FeatureInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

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
                return list.isDisable(featureName);
            }
        }
        return false;
    }

    /**
     * Whether the feature is off in every NE type's list (false when there is no list).
     */
    public boolean isAllNEDisable(String featureName)
    {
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
}
