/*
 * Models a map leaf symbol that extends UMapSymbol with an IP address and a managed flag.
 * getProperties layers these two values onto the symbol's properties, copyTo copies symbol and
 * leaf fields onto another leaf, and compare decides equality by matching the two leaves'
 * getProperties results key by key.
 */
package com.fenterix.common.topo.model;

import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>Description: this object represent a leaf: Bridge, BTS, OLT, Other</p>
 */

public class UMapLeaf extends UMapSymbol
{
    private String ipAddress;
    private boolean managed = true;

    public String getIpAddress(){
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress){
        this.ipAddress = ipAddress;
    }

    public boolean isManaged() {
        return managed;
    }
    public void setManaged(boolean managed) {
        this.managed = managed;
    }

    public Properties getProperties() {
       Properties prop = super.getProperties();
       if(prop == null)
           prop = new Properties();
       // A null address removes the key, so the returned properties carry ipAddress only when this
       // leaf has one.
       if(this.ipAddress != null)
           prop.put("ipAddress", this.ipAddress);
       else
           prop.remove("ipAddress");
       prop.put("managed", String.valueOf(this.managed));

       return prop;
   }

   public void copyTo(UMapLeaf newObj)
   {
       newObj.setSymbolId(this.getSymbolId());
       newObj.setParentSymbolId(this.getParentSymbolId());
       newObj.setObjType(this.getObjType());
       newObj.setObjId(this.getObjId());
       newObj.setX(this.getX());
       newObj.setY(this.getY());
       newObj.setIcon(this.getIcon());
       newObj.setLabel(this.getLabel());
       newObj.setManaged(this.isManaged());
       newObj.setViewSymbolId(this.getViewSymbolId());

       // A null or blank address is not copied, so newObj then keeps its own ipAddress; viewname
       // likewise is skipped when null.
       if(this.getIpAddress() != null && this.getIpAddress().trim().length() != 0)
       {
           newObj.setIpAddress(this.getIpAddress());
       }
       if(this.getViewname() != null)
       {
           newObj.setViewname(this.getViewname());
       }
       newObj.setSecondParentId(this.getSecondParentId());
       newObj.setInSecondParent(this.isInSecondParent());
       newObj.setSecondParentActive(this.isSecondParentActive());
   }

   public boolean compare(UMapLeaf leafObj)
   {
       try
       {
           Properties prop = this.getProperties();
           Properties comp = leafObj.getProperties();
           // Equal sizes plus every key of prop matching in comp proves the two sets are equal, so
           // one pass is enough. Any exception, such as a null leafObj, yields false.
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
