/*
 * Keeps a group's features in the order they were added and answers, by a linear search on the
 * exact name, whether a feature belongs to the group and whether it is switched off.
 */
package com.fenterix.nms.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Features switched together: a group whose value is "false" switches all its features off;
 * otherwise each feature's own value decides.
 */
public class FeatureGroup implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String name;
    private String value;
    private List features = new ArrayList();

    public FeatureGroup(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    void add(Feature feature)
    {
        features.add(feature);
    }

    public List getFeatures()
    {
        return features;
    }

    public boolean exist(String featureName)
    {
        return find(featureName) != null;
    }

    public boolean isDisable(String featureName)
    {
        // The group's own value is checked first, in any letter case, so "FALSE" turns off even
        // names the group does not hold.
        if ("false".equalsIgnoreCase(value))
        {
            return true;
        }
        Feature feature = find(featureName);
        // Only a found feature whose value is "false", ignoring case, is off; an unknown name or
        // any other value, null included, gives false.
        return feature != null && "false".equalsIgnoreCase(feature.getValue());
    }

    private Feature find(String featureName)
    {
        // The first feature with the exact, case-sensitive name wins, so a later duplicate is
        // never consulted.
        for (int i = 0; i < features.size(); i++)
        {
            Feature feature = (Feature) features.get(i);
            if (feature.getName().equals(featureName))
            {
                return feature;
            }
        }
        return null;
    }
}
