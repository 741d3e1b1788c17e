package com.fenterix.tools.sitemgr.common;

import java.io.Serializable;

/**
 * A module/item pair used as an identity; detail is carried along but is ignored by equals and
 * hashCode.
 */
public final class Module implements Serializable
{
    private static final long serialVersionUID = 3978984388195332152L;

    private final String module;
    private final String item;
    private final String detail;

    /**
     * construct a Module with its module name,The <code>item</code> and <code>detail</code>
     * will be set to "null". Both "null" and <code>null</code> means NULL.
     * @param module Not <code>null</code> module name
     * @throws IllegalArgumentException If module is null
     */
    public Module(String module)
    {
        this(module, null);
    }

    /**
     * construct a Module with its module and item,There is no available detail
     * so The <code>detail</code> will be set to "null". Both "null" and <code>null</code>
     * means NULL.
     * @param module Not <code>null</code> name of module
     * @param item available item
     * @throws IllegalArgumentException If module is null
     */
    public Module(String module, String item)
    {
        this(module, item, null);
    }

    /**
     * construct a module with all its attribute
     * @param module Not <code>null</code> module
     * @param item available item or <code>null</code> to set to "null"
     * @param detail available detail or <code>null</code> to set it to "null"
     * @throws IllegalArgumentException If module is <code>null</code>
     */
    public Module(String module, String item, String detail)
    {
        if(module == null)
        {
            throw new IllegalArgumentException("Module should not be null");//$NON-NLS-1$
        }
        this.module = module;
        // A null item or detail is stored as the string "null", so both fields are never null.
        // Module("a") equals Module("a", "null").
        if(item != null)
        {
            this.item = item;
        }
        else
        {
            this.item = "null";//$NON-NLS-1$
        }

        if(detail != null)
        {
            this.detail = detail;
        }
        else
        {
            this.detail = "null";//$NON-NLS-1$
        }
    }

    /**
     * Get the detail
     * @return detail or "null" if there is no detail
     */
    public String getDetail()
    {
        return detail;
    }
    /**
     * Get the available item
     * @return item or "null" if there is no available item
     */
    public String getItem()
    {
        return item;
    }

    /**
     * Get the module's name
     * @return none <code>null</code> module
     */
    public String getModule()
    {
        return module;
    }

    /**
     * Two Module objects are equal if their module and item are all equal,while
     * the detail is not a part of equality consideration
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof Module))
            return false;
        Module modo = (Module)obj;
        // Detail is not compared, so Module("a","b","x") equals Module("a","b","y"). Since the
        // constructor never leaves item null, the null branch never applies.
        return
            this.module.equals(modo.module) &&
            (item == null ? modo.item == null : item.equals(modo.item));
    }

    /**
     * Two Module objects will return the same hashCode if they are considered
     * equal by the equals method
     */
    @Override
    public int hashCode()
    {
        // XOR of module and item hashes; this matches equals because detail is excluded.
        int hc = module.hashCode();
        if(item != null)
            hc ^= item.hashCode();
        return hc;
    }

    /**
     * Pump the module info into a String
     */
    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer("Module["); //$NON-NLS-1$
        result.append("module=").append(module);//$NON-NLS-1$
        result.append(", item=").append(item);//$NON-NLS-1$
        result.append(", detail=").append(detail);//$NON-NLS-1$
        return result.toString();
    }
}
