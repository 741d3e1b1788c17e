/*
 * Holds a display name, which may be a NamePair or any other object, together with a Vector of
 * index entries, and looks entries up by name. clone builds a new IndexSet with its own vector, so
 * adding or removing entries on the copy leaves the source unchanged.
 */
package com.fenterix.inms.upm.client.template.entities;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.Vector;

public class IndexSet
{
    public Object sDisplayName ;

    public Vector vIndexSet;

    public IndexSet(Object sDisplayNameIn, Vector vIndexIn)
    {
        sDisplayName = sDisplayNameIn;

        vIndexSet = vIndexIn;
    }

    /**
     * To clone a index set object.
     */
    public Object clone()
    {
        Object displayName;
        // Only a NamePair display name gets a fresh copy; any other display object is shared with
        // the clone.
        if (this.getDisplayName() instanceof NamePair)
        {
            displayName = new NamePair (((NamePair)this.getDisplayName()).name, ((NamePair)this.getDisplayName()).displayName);
        }
        else
        {
            displayName = this.getDisplayName();
        }
        // The new vector holds the same element references, so the entries themselves are not
        // duplicated.
        Vector vIndexIn = new Vector();

        for (int i = 0; i < this.getNames().size(); i++)
        {
            vIndexIn.add(this.getNames().get(i));
        }
        IndexSet indexSet = new IndexSet(displayName, vIndexIn);

        return indexSet;
    }
   
    public Vector getNames()
    {
        return vIndexSet;
    }
    
    // Returns the first entry when no entry matches the name.
    public Object getDisplayNameByName(String strName)
    {
        // An empty vector makes the final get(0) throw ArrayIndexOutOfBoundsException.
        int index = 0;
        Object obj = null;
        for (int i=0; i<vIndexSet.size(); i++)
        {
            obj = vIndexSet.get(i);
            // NamePair entries match on their name field and String entries on plain equality;
            // entries of any other type are skipped.
            if (obj instanceof NamePair)
            {
                if (((NamePair)obj).name.equals(strName))
                {
                    index = i;
                    break;
                }                
            }
            else if (obj instanceof String)
            {
                if (obj.toString().equals(strName))
                {
                    index = i;
                    break;
                }               
            }
        }
        return vIndexSet.get(index);
    }

    public void setNames(Vector namesIn)
    {
        vIndexSet = namesIn;
    }

    public Object getDisplayName()
    {
        return sDisplayName;
    }

    public void setDisplayName(Object sDisplayNameIn)
    {
        sDisplayName = sDisplayNameIn;
    }

    public String toString()
    {
        return sDisplayName.toString();
    }

}
