/*
 * Models a map link symbol that extends UMapSymbol with source and destination node names and a
 * media type. getProperties layers these onto the symbol's properties, copyTo copies them along
 * with the base symbol fields onto another link, and compare matches two links by their
 * getProperties results.
 */
package com.fenterix.common.topo.model;

import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>Description: this Object represent a link: got by R4-Equiptment</p>
 *
 */

public class UMapLink extends UMapSymbol
{
    private String srcNodeName;
    private String destNodeName;
    private int linkMediaType;

    /**
     * Media type codes; the linkMediaType field starts at 0, which matches none of them until
     * setLinkMediaType is called.
     */
    public static final int LinkMediaType_Normal = 1;
    public static final int LinkMediaType_EponActive = 2;
    public static final int LinkMediaType_EponDeActive = 3;

    public String getSrcNodeName() {
        return srcNodeName;
    }

    public void setSrcNodeName(String srcnodename) {
        this.srcNodeName = srcnodename;
    }

    public String getDestNodeName() {
        return destNodeName;
    }

    public void setDestNodeName(String desnodename) {
        this.destNodeName = desnodename;
    }

    public int getLinkMediaType() {
        return linkMediaType;
    }

    public void setLinkMediaType(int linkmediatype) {
        this.linkMediaType = linkmediatype;
    }

    public Properties getProperties()
    {
        Properties prop = super.getProperties();
        if(prop == null)
            prop = new Properties();
        // Null node names remove their keys, so the result holds an end name only when this link
        // has one.
        if(this.srcNodeName != null)
            prop.put("srcNodeName", this.srcNodeName);
        else
            prop.remove("srcNodeName");
        if(this.destNodeName != null)
            prop.put("destNodeName", this.destNodeName);
        else
            prop.remove("destNodeName");
        prop.put("linkMediaType", String.valueOf(this.linkMediaType));
        return prop;
    }

    public void copyTo(UMapLink newObj)
    {
        newObj.setSymbolId(this.getSymbolId());
        newObj.setParentSymbolId(this.getParentSymbolId());
        newObj.setObjType(this.getObjType());
        newObj.setObjId(this.getObjId());
        newObj.setX(this.getX());
        newObj.setY(this.getY());
        newObj.setIcon(this.getIcon());
        newObj.setLabel(this.getLabel());
        newObj.setLinkMediaType(this.getLinkMediaType());
        // Unlike UMapLeaf.copyTo, node names are copied even when null, overwriting newObj's
        // values.
        newObj.setSrcNodeName(this.getSrcNodeName());
        newObj.setDestNodeName(this.getDestNodeName());
    }

    public boolean compare(UMapLink linkObj)
    {
        try
        {
            Properties prop = this.getProperties();
            Properties comp = linkObj.getProperties();
            // With equal sizes, each key of prop being equal in comp means both property sets
            // match. A key present only in prop gives null from comp, so equals fails; a null
            // linkObj is caught and returns false.
            if(prop.size() != comp.size())
                return false;
            Enumeration e = prop.keys();
            while(prop != null && e.hasMoreElements())
            {
                String key = (String)e.nextElement();
                if(!prop.getProperty(key).equals(comp.getProperty(key)))
                    return false;
            }
            return true;
        }
        catch(Exception e)
        {
            return false;
        }
    }

}
