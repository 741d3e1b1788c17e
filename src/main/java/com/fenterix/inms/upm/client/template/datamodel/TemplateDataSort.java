/*
 * Holds one sort entry: its position number, the NamePair of the column sorted on and an order
 * display pair, with equality defined on all three.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class TemplateDataSort
{
    int NO = 0;
    
    NamePair Item = null;
    
    TemplateDisplayPair order = null;

    public TemplateDataSort()
    {
        
    }

    public TemplateDataSort(int nO, NamePair item, TemplateDisplayPair order)
    {
        super();
        this.NO = nO;
        this.Item = item;
        this.order = order;
    }
    
    public int getNO()
    {
        return NO;
    }

    public void setNO(int nO)
    {
        this.NO = nO;
    }

    public NamePair getItem()
    {
        return Item;
    }

    public void setItem(NamePair item)
    {
        this.Item = item;
    }

    public TemplateDisplayPair getOrder()
    {
        return order;
    }

    public void setOrder(TemplateDisplayPair order)
    {
        this.order = order;
    }
    
    /**
     * Two sorts are equal when their item names match ignoring case, their numbers match exactly
     * and their order names match ignoring case; display names are not compared. A null item or
     * order on either side throws NullPointerException, so both must be set first.
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof TemplateDataSort))
            return false;
        TemplateDataSort that = (TemplateDataSort)obj;
        
        if(!this.getItem().name.equalsIgnoreCase(that.getItem().name))
            return false;
        if(this.getNO() != that.getNO())
            return false;
        if(!this.getOrder().name.equalsIgnoreCase(that.getOrder().name))
            return false;
        return true;
    }
    
}
