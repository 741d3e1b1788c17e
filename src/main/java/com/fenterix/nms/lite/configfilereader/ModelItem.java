/*
 * Describes one model: its name, table, category, naming and cache options, and a table of
 * attribute items, each carrying an index used for ordering. addExtendModelFields merges the
 * fields of an extended model into that table and moves the model's own items past them. The list
 * methods and toString all read this same table, which is shared with whoever supplied or fetched
 * it.
 */
package com.fenterix.nms.lite.configfilereader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ModelItem implements Serializable
{
    private String name;
    private String dbTablename;
    private String category;
    private boolean customDN = false;
    private String alias;
    private String pkgName;
    private String extendsClass;
    private String cachePolicy;
    private boolean userProperty = false;
    private boolean addedExtendFields = false;

    /**
     * Values are AttributeItem objects; the keys are the ones matched against an extended model's
     * field keys.
     */
    private Hashtable AttributeItems = new Hashtable();

    public ModelItem()
    {
    }

    public ModelItem(String aName, String aDbTablename, String aCategory,
                     boolean bCustomDN, String anAlias, String aPkgName,
                     String aExtendsClass, String aCachePolicy,
                     boolean bUserProperty, Hashtable attributeItems)
    {
        name = aName;
        dbTablename = aDbTablename;
        category = aCategory;
        customDN = bCustomDN;
        alias = anAlias;
        pkgName = aPkgName;
        extendsClass = aExtendsClass;
        cachePolicy = aCachePolicy;
        userProperty = bUserProperty;
        // The given Hashtable is kept itself, not copied, so later changes through either
        // reference affect both.
        AttributeItems = attributeItems;
    }

    protected boolean addExtendModelFields(Map extendsFields)
    {
        // for extend model confirm
        boolean ret = true;

        Iterator it = extendsFields.keySet().iterator();
        while (it.hasNext())
        {

            // Stops at the first key already present and reports false, but the merge below still
            // runs.
            if (AttributeItems.containsKey(it.next()))
            {
                System.err.println(
                            "InformationModel.xml find duplicate attribute name in model:" +
                            name +
                            " and its extends model.");

                ret = false;
                break;
            }
        }

        // for extend model to attribute items

        int count = extendsFields.size();
        // Each own item's index is raised by the number of extend fields, e.g. with 2 extend
        // fields an own item at index 0 moves to 2, so own items come after that many positions.
        Iterator iter = AttributeItems.values().iterator();
        while (iter.hasNext())
        {
            AttributeItem item = (AttributeItem)iter.next();
            item.index += count;
        }
        // On a duplicate key the extend field replaces the model's own item, whose index was
        // already shifted.
        AttributeItems.putAll(extendsFields);

        // Set even when a duplicate was found.
        addedExtendFields = true;

        return ret;
    }

    public void setCategory(String aCategory)
    {
        category = aCategory;
    }

    public String getName()
    {
        return name;
    }

    public String getDbTablename()
    {
        return dbTablename;
    }

    public String getCategory()
    {
        return category;
    }

    public boolean isCustomDN()
    {
        return customDN;
    }

    public String getAlias()
    {
        return alias;
    }

    public String getPkgName()
    {
        return pkgName;
    }

    public String getExtendsClassname()
    {
        return extendsClass;
    }

    public String getCachePolicy()
    {
        return cachePolicy;
    }

    public boolean isUserProperty()
    {
        return userProperty;
    }

    public boolean isAddedExtendFields()
    {
        return addedExtendFields;
    }

    public Hashtable getAttributeItems()
    {
        return AttributeItems;
    }

    public ArrayList getDBFieldList()
    {
        ArrayList myRet = new ArrayList();

        Enumeration items = AttributeItems.elements();

        while (items.hasMoreElements())
        {
            AttributeItem ai = (AttributeItem)items.nextElement();
            // Keeps items whose dbstore value is true in any letter case; the order follows
            // Hashtable enumeration, not index.
            if (ai.getDbstore().equalsIgnoreCase("true"))
            {
                myRet.add(ai);
            }
        }

        return myRet;
    }

    public ArrayList getAllFieldList()
    {
        ArrayList myRet = new ArrayList();
        Enumeration items = AttributeItems.elements();

        while (items.hasMoreElements())
        {
            AttributeItem ai = (AttributeItem)items.nextElement();
            myRet.add(ai);
        }

        return myRet;
    }

    public String toString()
    {
        String myRet = name + "," + dbTablename + "\n";

        // Emits items in index order from 0 to size-1 by scanning every item for each index, so n
        // items take n*n checks; items with an index outside that range are left out, and two
        // items sharing an index both appear.
        for (int i = 0; i < AttributeItems.size(); i++)
        {
            Iterator ie = AttributeItems.values().iterator();
            while (ie.hasNext())
            {
                AttributeItem oneItem = (AttributeItem)ie.next();
                if (oneItem.getIndex() == i)
                {
                    myRet = myRet + oneItem.toString();
                    myRet = myRet + "\n";
                }
            }
        }

        return myRet;
    }
}
