/*
 * Wraps a single NamePair as a function entry whose text in lists comes from the pair's display
 * name.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class FunctionItem
{
    NamePair namepair = null;

    public FunctionItem(NamePair namepair)
    {
        this.namepair = namepair;
    }
    
    public FunctionItem()
    {
        
    }

    public NamePair getNamepair()
    {
        return namepair;
    }

    public void setNamepair(NamePair namepair)
    {
        this.namepair = namepair;
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#toString() */
    @Override
    public String toString()
    {
        // Throws NullPointerException when no pair was set, as after the no-argument constructor.
        return getNamepair().displayName;
    }    
}
