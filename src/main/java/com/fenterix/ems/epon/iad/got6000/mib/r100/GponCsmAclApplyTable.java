/*
 * Binds ACL numbers to a port bitmap per direction, as table rows indexed by direction (slot 0)
 * and ACL number (slot 1). retrieveAll first reads every ACL row through GponCSMAclTableAll and
 * builds two lookup maps between an ACL number and its display text "name(num)". It then loads all
 * apply rows. The display getter and setter translate between that text and the ACL number index,
 * falling back to a single ACL lookup or to parsing the text when the maps miss. add and delete
 * write row status in one save, with add also sending the bitmap.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.PortBitMapUtil;

import java.util.Hashtable;
import java.util.Vector;

public class GponCsmAclApplyTable  extends SnmpMibBean {
	public GponCsmAclApplyTable(ISnmpProxy aSnmpProxy)
	   {
	      super(aSnmpProxy);
	      init();
	   } /** Construct and initial holder */
	  
	   protected void init()
	   {
	      // Direction and ACL number are registered as columns, but their accessors read and write
	      // them as index slots 0 and 1.
	      initProperty("GponCsmAclApplyDirection", new SnmpMibBeanProperty("GponCsmAclApplyDirection", ".1.3.6.1.4.1.40476.1.3.20.1.2.18.2.1.2", (byte) 2));
          initProperty("GponCsmAclApplyAclNum", new SnmpMibBeanProperty("GponCsmAclApplyAclNum", ".1.3.6.1.4.1.40476.1.3.20.1.2.18.2.1.3", (byte) 2));
          // The port bitmap is held as a byte array; getGponCsmAclApplyPortBitmapDisplay turns it
          // into port text through PortBitMapUtil.
          initProperty("GponCsmAclApplyPortBitmap", new SnmpMibBeanProperty("GponCsmAclApplyPortBitmap", ".1.3.6.1.4.1.40476.1.3.20.1.2.18.2.1.7",  (byte) 101));
          
          // Row status is written only by add and delete, and is read by retrieveAll.
          initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.18.2.1.100", (byte) 2));
	   }    

	   public static final String GponCsmAclApplyIfIndex ="GponCsmAclApplyIfIndex";
	   public static final String GponCsmAclApplyDirection ="GponCsmAclApplyDirection"; 
	   public static final String GponCsmAclApplyModuleId ="GponCsmAclApplyModuleId"; 
	   public static final String GponCsmAclApplyPortId ="GponCsmAclApplyPortId";  
	   public static final String GponCsmAclApplyLagId ="GponCsmAclApplyLagId";  
	   public static final String GponCsmAclApplyAclNum= "GponCsmAclApplyAclNum";
	   public static final String GponCsmAclApplyPortBitmap= "GponCsmAclApplyPortBitmap";
	   public static final String GponCsmAclApplyIfIndexDisplay = "GponCsmAclApplyIfIndexDisplay";
	   public static final String GponCsmAclApplyAclNumDisplay = "GponCsmAclApplyAclNumDisplay";
	   public static final String GponCsmAclApplyPortBitmapDisplay = "GponCsmAclApplyPortBitmapDisplay";
	   
	   /**
	    * Both maps are built from the same "name(num)" strings and are cleared and refilled on
	    * each retrieveAll of this bean.
	    */
	   private Hashtable<String,Integer> name2NumTList = new Hashtable<String,Integer>();
	   private Hashtable<Integer,String> num2NameTList = new Hashtable<Integer,String>();
	   
	   public Integer getGponCsmAclApplyDirection()
	   {
		 return (Integer) getIndex(0);
	   }
	   public void setGponCsmAclApplyDirection(Integer aUtsGponCsmAclApplyDirection)
	   {
		 setIndex(0,aUtsGponCsmAclApplyDirection);
	   }
	   
	   public Integer getGponCsmAclApplyModuleId()
	   {
		  return (Integer) getProperty("GponCsmAclApplyModuleId").getValue();
	   }
	   public void setGponCsmAclApplyModuleId(Integer aUtsGponCsmAclApplyModuleId)
	   {
		  getProperty("GponCsmAclApplyModuleId").setValue(aUtsGponCsmAclApplyModuleId);
	   }
	   
       public Integer getGponCsmAclApplyPortId()
	   {
		  return (Integer) getProperty("GponCsmAclApplyPortId").getValue();
	   }
	   public void setGponCsmAclApplyPortId(Integer aUtsGponCsmAclApplyPortId)
	   {
		  getProperty("GponCsmAclApplyPortId").setValue(aUtsGponCsmAclApplyPortId);
	   }
	   
	   public Integer getGponCsmAclApplyLagId()
	   {
		  return (Integer) getProperty("GponCsmAclApplyLagId").getValue();
	   }
	   public void setGponCsmAclApplyLagId(Integer aUtsGponCsmAclApplyLagId)
	   {
		  getProperty("GponCsmAclApplyLagId").setValue(aUtsGponCsmAclApplyLagId);
	   }
	   
	   public Integer getGponCsmAclApplyAclNum()
	   {
		   return (Integer) getIndex(1);
	   }
	   public void setGponCsmAclApplyAclNum(Integer aUtsGponCsmAclApplyAclNum)
	   {
		   setIndex(1,aUtsGponCsmAclApplyAclNum);   
	   }
	   
	   /**
	    * Checks the cache first. On a miss it fetches that single ACL and returns "name(num)", or
	    * just "(num)" when the name is null or the fetch throws. For example, ACL 12 named web
	    * gives "web(12)". A null ACL number makes Hashtable.containsKey throw
	    * NullPointerException.
	    */
	   public String getGponCsmAclApplyAclNumDisplay()
	   {
		   Integer num = getGponCsmAclApplyAclNum();
		   if (num2NameTList != null && num2NameTList.containsKey(num))
		   {
			   return num2NameTList.get(num);
		   }
		   
		   String name = "(" + num.toString() +")";
		   try {
			   GponCSMAclTableAll aclTableBean = new GponCSMAclTableAll(fSnmpProxy);
			   aclTableBean.setGponCsmAclNum(num);
			   aclTableBean.retrieve();
			   if ( aclTableBean.getGponCsmAclName() != null)
				   name = aclTableBean.getGponCsmAclName() + name;
		   }catch(MibBeanException e)
		   {
			   e.printStackTrace();
		   }
		   return name;   
	   }
	   
	   /**
	    * A cached display string is mapped straight to its number, then the text is parsed anyway.
	    * "web(12)" yields the substring from 4 to 6, which is "12". Text without a "(" is parsed
	    * whole except its last character, and non-digits there throw NumberFormatException.
	    */
	   public void setGponCsmAclApplyAclNumDisplay(String aUtsGponCsmAclApplyAclNum)
	   {
		   if (name2NumTList != null && name2NumTList.containsKey(aUtsGponCsmAclApplyAclNum))
		   {
			   setGponCsmAclApplyAclNum(name2NumTList.get(aUtsGponCsmAclApplyAclNum));
		   }
		   
		   // Display form is "name(num)": take the digits between the last "(" and the closing ")"
		   String aclNum = aUtsGponCsmAclApplyAclNum.substring(aUtsGponCsmAclApplyAclNum.lastIndexOf("(")+1, aUtsGponCsmAclApplyAclNum.lastIndexOf("")-1);
		   // lastIndexOf("") equals the string length, so the substring above drops exactly the
		   // final character, the closing parenthesis.
		   Integer num = Integer.parseInt(aclNum);
		  
		   setGponCsmAclApplyAclNum(num);
	   }
	   
	   public byte[] getGponCsmAclApplyPortBitmap()
	   {
          return ((byte[]) getProperty("GponCsmAclApplyPortBitmap").getValue());
	   }
	   
	   public void setGponCsmAclApplyPortBitmap(byte[] aUtsGponCsmAclApplyPortBitmap)
	   {
		   getProperty("GponCsmAclApplyPortBitmap").setValue(aUtsGponCsmAclApplyPortBitmap);
	   }
	   
	   public String getGponCsmAclApplyPortBitmapDisplay()
	   {
		   return PortBitMapUtil.getGEPortsFromBitMapValue(this.getGponCsmAclApplyPortBitmap());
	   }
	   
	   /**
	    * This setter has no effect, since the display text is derived from the byte bitmap; change
	    * ports through setGponCsmAclApplyPortBitmap.
	    */
	   public void setGponCsmAclApplyPortBitmapDisplay(String aUtsGponCsmAclApplyPortBitmap)
	   {
	   }
	   
	   /**
	    * Reads the ACL number column and the bitmap for the row whose direction and ACL number
	    * indexes were set beforehand.
	    */
	   public boolean retrieve() throws MibBeanException
	   {
		   this.prepareRead(super.getProperty("GponCsmAclApplyAclNum"));
		   this.prepareRead(super.getProperty("GponCsmAclApplyPortBitmap"));
		   return load();
	   }
	   /**
	    * The ACL table is read before loadAll so the maps are fresh when display getters run. A
	    * null or empty ACL result leaves both maps empty, so getGponCsmAclApplyAclNumDisplay falls
	    * back to a lookup per call.
	    */
	   public Vector retrieveAll()
	   throws MibBeanException
	   {

		  this.prepareRead(super.getProperty("GponCsmAclApplyPortBitmap"));
		  this.prepareRead(super.getProperty("rowStatus"));
		   
		  GponCSMAclTableAll aclTableBean = new GponCSMAclTableAll(fSnmpProxy);
		  Vector aclTable = aclTableBean.retrieveAll();
		  name2NumTList.clear();
		  num2NameTList.clear();
		  for (int i =0; aclTable != null && i < aclTable.size();i++)
		  {
			  aclTableBean =   (GponCSMAclTableAll)aclTable.get(i);
			  Integer num = aclTableBean.getGponCsmAclNum();
			  String name = "(" + num.toString() + ")";
			  if (aclTableBean.getGponCsmAclName() != null)
				 name = aclTableBean.getGponCsmAclName()  + name;
			  name2NumTList.put(name, num);
			  num2NameTList.put(num, name);
		  }
	
		  return loadAll(CsmAclApplyIndex);
	   }
	   
	   /**
	    * Builds the same "name(num)" strings as retrieveAll without touching the maps, so each
	    * choice it returns parses back to its number in setGponCsmAclApplyAclNumDisplay.
	    */
	   public Vector getAllAclNumDisplay()
	   throws MibBeanException
	   {
		   GponCSMAclTableAll aclTableBean = new GponCSMAclTableAll(fSnmpProxy);
		   Vector aclTable = aclTableBean.retrieveAll();
		   Vector allnum = new Vector();
		   for (int i =0; aclTable != null && i < aclTable.size();i++)
		   {
				  aclTableBean =   (GponCSMAclTableAll)aclTable.get(i);
				  Integer num = aclTableBean.getGponCsmAclNum();
				  String name = "(" + num.toString() + ")";
				  if (aclTableBean.getGponCsmAclName() != null)
					 name = aclTableBean.getGponCsmAclName()  + name;
				  allnum.addElement(name);
		   }
		   return allnum;
	   }
	   
	   /**
	    * Only the bitmap is saved; direction and ACL number identify the row through the index and
	    * are not changed here.
	    */
	   public boolean modify() throws MibBeanException
	   {
	      this.prepareSave(this.getProperty("GponCsmAclApplyPortBitmap"));	   
	      return save();
	   }
	  
	   public boolean add() throws MibBeanException
	   {
		  // In the standard SNMP RowStatus convention, 4 is createAndGo, so the row is created
		  // together with its bitmap in a single save.
		  super.setRowStatus(new Integer(4));
		  this.prepareSave(this.getProperty("GponCsmAclApplyPortBitmap"));	   
		  this.prepareSave(this.getProperty("rowStatus"));	   
	      return save();
	   }
	  
	   public boolean delete() throws MibBeanException
	   {
		  // In the same convention, 6 is destroy; only row status is sent.
		  super.setRowStatus(new Integer(6));
		  this.prepareSave(this.getProperty("rowStatus"));	   
	      return save();
	   }
	  /**
	   * Two entries, matching the two index slots: direction at 0 and ACL number at 1.
	   */
	  private static final int[] CsmAclApplyIndex = new int[] {
		   1,1};
}
