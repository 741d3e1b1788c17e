/*
 * Holds one filter condition: a logic display pair, the NamePair of the item filtered on, an
 * operator display pair and a text value. The fields have package access, so classes in this
 * package can read them directly as well as through the getters.
 */
package com.fenterix.inms.upm.client.template.datamodel;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class TemplateDataFilter
{

    TemplateDisplayPair logic = null;

    NamePair item = null;

    TemplateDisplayPair operator = null;

    /**
     * Starts as an empty string, but the four-argument constructor and setValue store whatever is
     * passed, including null.
     */
    String value = "";

    public TemplateDataFilter(TemplateDisplayPair logic, NamePair item, TemplateDisplayPair operator, String value)
    {
        super();
        this.logic = logic;
        this.item = item;
        this.operator = operator;
        this.value = value;
    }
    
    public TemplateDataFilter()
    {
        
    }

    public TemplateDisplayPair getLogic()
    {
        return logic;
    }

    public void setLogic(TemplateDisplayPair logic)
    {
        this.logic = logic;
    }

    public NamePair getItem()
    {
        return item;
    }

    public void setItem(NamePair item)
    {
        this.item = item;
    }

    public TemplateDisplayPair getOperator()
    {
        return operator;
    }

    public void setOperator(TemplateDisplayPair operator)
    {
        this.operator = operator;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
