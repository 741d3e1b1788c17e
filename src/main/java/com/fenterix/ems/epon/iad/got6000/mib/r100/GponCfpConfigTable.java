/*
 * Maps one row of a protection configuration table on the device to a bean whose named properties
 * each carry an OID and a type code registered in init. The row is addressed by a single index,
 * read and written through index slot 0 rather than through a property. retrieve and retrieveAll
 * queue reads of the six data columns and then call load or loadAll, after which the typed getters
 * cast the loaded values. modify queues three of those columns and writes them with save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponCfpConfigTable extends SnmpMibBean
{
   
	public GponCfpConfigTable(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        // init runs right after the superclass constructor, so every property is registered before
        // the bean is handed to a caller.
        init();
    }
	protected void init()
      {
        // The Id column is registered as a property, but the accessors use index slot 0 and
        // neither retrieve nor modify queues it, so the row identity travels only through the
        // index.
        initProperty("GponCfpConfigId", new SnmpMibBeanProperty("GponCfpConfigId", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.1", (byte) 2));
        // The getters cast the columns registered with 66 to Long and those registered with 2 to
        // Integer, so changing a code here means changing the matching cast.
        initProperty("GponCfpConfigwork", new SnmpMibBeanProperty("GponCfpConfigwork", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.2", (byte) 66));
        initProperty("GponCfpConfigprotect", new SnmpMibBeanProperty("GponCfpConfigprotect", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.3", (byte) 66));
        initProperty("GponCfpConfigmode", new SnmpMibBeanProperty("GponCfpConfigmode", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.4", (byte) 2));
        initProperty("GponCfpConfigrevertmode", new SnmpMibBeanProperty("GponCfpConfigrevertmode", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.5", (byte) 2));
        initProperty("GponCfpConfigwrt", new SnmpMibBeanProperty("GponCfpConfigwrt", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.6", (byte) 2));
        initProperty("GponCfpConfigconfigtype", new SnmpMibBeanProperty("GponCfpConfigconfigtype", ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.7", (byte) 2));
       }

    public static final String GponCfpConfigId = "GponCfpConfigId";
    public static final String GponCfpConfigwork = "GponCfpConfigwork";
    public static final String GponCfpConfigprotect = "GponCfpConfigprotect";
    public static final String GponCfpConfigmode = "GponCfpConfigmode";
    public static final String GponCfpConfigrevertmode = "GponCfpConfigrevertmode";
    public static final String GponCfpConfigwrt ="GponCfpConfigwrt";
    public static final String GponCfpConfigconfigtype ="GponCfpConfigconfigtype";

   /**
    * Returns index slot 0, the only index component this table uses, since CFPConfigTableIndex has
    * one entry.
    */
   public Integer getGponCfpConfigId()
   {
	  return (Integer) this.getIndex(0);
   }
   public void setGponCfpConfigId(Integer aUtsGponCfpConfigId)
   {
	   this.setIndex(0,aUtsGponCfpConfigId);
   }
   
   public Long getGponCfpConfigwork()
   {
	   return (Long) getProperty("GponCfpConfigwork").getValue();
   }
   public void setGponCfpConfigwork(Long aUtsGponCfpConfigwork)
   {
	   getProperty("GponCfpConfigwork").setValue(aUtsGponCfpConfigwork);
   }
   public Long getGponCfpConfigprotect()
   {
	   return (Long) getProperty("GponCfpConfigprotect").getValue();
   }
   public void setGponCfpConfigprotect(Long aUtsGponCfpConfigprotect)
   {
	   getProperty("GponCfpConfigprotect").setValue(aUtsGponCfpConfigprotect);
   }
   public Integer getGponCfpConfigmode()
   {
	   return (Integer) getProperty("GponCfpConfigmode").getValue();
   }
   public void setGponCfpConfigmode(Integer aUtsGponCfpConfigmode)
   {
	   getProperty("GponCfpConfigmode").setValue(aUtsGponCfpConfigmode);
   }
   public Integer getGponCfpConfigrevertmode()
   {
	   return (Integer) getProperty("GponCfpConfigrevertmode").getValue();
   }
   public void setGponCfpConfigrevertmode(Integer aUtsGponCfpConfigrevertmode)
   {
	   getProperty("GponCfpConfigrevertmode").setValue(aUtsGponCfpConfigrevertmode);
   }
   public Integer getGponCfpConfigwrt()
   {
	   return (Integer) getProperty("GponCfpConfigwrt").getValue();
   }
   public void setGponCfpConfigwrt(Integer aUtsGponCfpConfigwrt)
   {
	   getProperty("GponCfpConfigwrt").setValue(aUtsGponCfpConfigwrt);
   }
   public Integer getGponCfpConfigconfigtype()
   {
	   return (Integer) getProperty("GponCfpConfigconfigtype").getValue();
   }
   public void setGponCfpConfigconfigtype(Integer aUtsGponCfpConfigconfigtype)
   {
	   getProperty("GponCfpConfigconfigtype").setValue(aUtsGponCfpConfigconfigtype);
   }
   /**
    * Queues all six data columns for the row whose index was set through setGponCfpConfigId, then
    * load fetches them in one request.
    */
   public boolean retrieve()
      throws MibBeanException
   {
	   prepareRead(super.getProperty("GponCfpConfigwork"));
	   prepareRead(super.getProperty("GponCfpConfigprotect"));
	   prepareRead(super.getProperty("GponCfpConfigmode"));
	   prepareRead(super.getProperty("GponCfpConfigrevertmode"));
	   prepareRead(super.getProperty("GponCfpConfigwrt"));
	   prepareRead(super.getProperty("GponCfpConfigconfigtype"));
        
        return load();
   }
   
   /**
    * Queues the same six columns as retrieve and walks the whole table with loadAll, splitting row
    * indexes by the layout in CFPConfigTableIndex.
    */
   public Vector retrieveAll()
      throws MibBeanException
   {
     	   prepareRead(super.getProperty("GponCfpConfigwork"));
    	   prepareRead(super.getProperty("GponCfpConfigprotect"));
    	   prepareRead(super.getProperty("GponCfpConfigmode"));
    	   prepareRead(super.getProperty("GponCfpConfigrevertmode"));
    	   prepareRead(super.getProperty("GponCfpConfigwrt"));
    	   prepareRead(super.getProperty("GponCfpConfigconfigtype"));
        return loadAll(CFPConfigTableIndex);
   }
   
   /**
    * Only work, protect and mode are queued for save. Values set through
    * setGponCfpConfigrevertmode, setGponCfpConfigwrt or setGponCfpConfigconfigtype stay local and
    * are not sent by this method.
    */
   public boolean modify()
      throws MibBeanException
   {
       
	   prepareSave(getProperty("GponCfpConfigwork")); 
	   prepareSave(getProperty("GponCfpConfigprotect"));
	   prepareSave(getProperty("GponCfpConfigmode"));
       return save();
   }
   
   /**
    * One entry, matching the single index component that getIndex(0) reads.
    */
   private static final int[] CFPConfigTableIndex = new int[] {
	   1};

}
