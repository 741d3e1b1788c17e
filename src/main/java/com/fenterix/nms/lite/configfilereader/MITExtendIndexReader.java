/*
 * Holds a set of index names in one lazily created shared instance; package code adds names and
 * getIndexs hands out the set.
 */
package com.fenterix.nms.lite.configfilereader;

import java.util.HashSet;

public class MITExtendIndexReader
{
    private static MITExtendIndexReader instance = null;

    private String configfile = "conf/mitextendindex.xml";

    private HashSet indexList;

    private MITExtendIndexReader()
    {
        indexList = new HashSet();
    }

    public static MITExtendIndexReader getInstance()
    {
        if (instance == null)
        {
            instance = new MITExtendIndexReader();
        }

        return instance;
    }
    
    protected void addIndexName(String sIndex)
    {
        // Adding a name already in the HashSet has no effect, and iteration order is not insertion
        // order.
        indexList.add(sIndex);    
    }
    
    public HashSet getIndexs()
    {
        return indexList;
    }
}
