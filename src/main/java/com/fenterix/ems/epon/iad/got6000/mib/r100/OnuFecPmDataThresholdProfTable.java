/*
 * Maps rows of a device SNMP table of FEC threshold profiles onto a bean that can be read,
 * changed, created and removed, with each row keyed by a single Long index. init registers the
 * data columns plus a row-status column. retrieve and retrieveAll queue the five non-index columns
 * and load them. modify, add and delete queue values with prepareSave and write them with save.
 * add and delete differ from modify by also setting and saving the row status, which creates or
 * destroys the row on the agent.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU FEC PM Data Threshold Table.<p>
*/
public class OnuFecPmDataThresholdProfTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuFecPmDataThresholdProfIndex = "onuFecPmDataThresholdProfIndex";
	/**
	 * The profile index is the table's only index; it is read through getIndex(0) rather than a
	 * property getter, so it is never queued for read or save.
	 */
	public static final String onuFecPmDataThresholdProfileName = "onuFecPmDataThresholdProfileName";
	/**
	 * This and the next three constants are the threshold columns, each a Long value registered
	 * with tag 0x42 in init.
	 */
	public static final String onuFecPmDatacorrectedBytes = "onuFecPmDatacorrectedBytes";
	public static final String onuFecPmDataCorrectedCodeWords = "onuFecPmDataCorrectedCodeWords";
	public static final String onuFecPmDataUncorrectableCodeWords = "onuFecPmDataUncorrectableCodeWords";
	public static final String onuFecPmDataFecSeconds = "onuFecPmDataFecSeconds";

	
  /**
   * Constructor for this model.
   *
   * @param aSnmpProxy - An ISnmpProxy
   */
  public OnuFecPmDataThresholdProfTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
  }
  
  /**
   * Defined the structure of this MIB table including
   * properties in the table and index properties that will be used
   * to find the exact instance of one row of this table.
   */
  protected void init() {
	  	  
		/*Columns*/
		initProperty(onuFecPmDataThresholdProfIndex, new SnmpMibBeanProperty(onuFecPmDataThresholdProfIndex,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.1",(byte)0x42));
		// The profile name is the only string column, with tag 4, and is also what toString
		// returns.
		initProperty(onuFecPmDataThresholdProfileName, new SnmpMibBeanProperty(onuFecPmDataThresholdProfileName,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.2",(byte)4));
		initProperty(onuFecPmDatacorrectedBytes, new SnmpMibBeanProperty(onuFecPmDatacorrectedBytes,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.3",(byte)0x42));
		initProperty(onuFecPmDataCorrectedCodeWords, new SnmpMibBeanProperty(onuFecPmDataCorrectedCodeWords,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.4",(byte)0x42));
		initProperty(onuFecPmDataUncorrectableCodeWords, new SnmpMibBeanProperty(onuFecPmDataUncorrectableCodeWords,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.5",(byte)0x42));
		initProperty(onuFecPmDataFecSeconds, new SnmpMibBeanProperty(onuFecPmDataFecSeconds,".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.6",(byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.14.1.101",(byte)2));
  }
  
  		
	/*Index(0)*/
	public Long getOnuFecPmDataThresholdProfIndex(){
		// The cast to Long matches the 0x42 tag that the index column is registered with.
		return (Long)this.getIndex(0);
	}

	public void setOnuFecPmDataThresholdProfIndex(Long aOnuFecPmDataThresholdProfIndex){
		this.setIndex(0,aOnuFecPmDataThresholdProfIndex);
	}

		
		/*String*/
		public String getOnuFecPmDataThresholdProfileName(){
			return (String)this.getProperty(onuFecPmDataThresholdProfileName).getValue();	
		}

		public void setOnuFecPmDataThresholdProfileName(String aOnuFecPmDataThresholdProfileName){
			this.getProperty(onuFecPmDataThresholdProfileName).setValue(aOnuFecPmDataThresholdProfileName);	
		}

		
		/*Long*/
		public Long getOnuFecPmDatacorrectedBytes(){
			return (Long)this.getProperty(onuFecPmDatacorrectedBytes).getValue();	
		}

		public void setOnuFecPmDatacorrectedBytes(Long aOnuFecPmDatacorrectedBytes){
			this.getProperty(onuFecPmDatacorrectedBytes).setValue(aOnuFecPmDatacorrectedBytes);	
		}

		
		/*Long*/
		public Long getOnuFecPmDataCorrectedCodeWords(){
			return (Long)this.getProperty(onuFecPmDataCorrectedCodeWords).getValue();	
		}

		public void setOnuFecPmDataCorrectedCodeWords(Long aOnuFecPmDataCorrectedCodeWords){
			this.getProperty(onuFecPmDataCorrectedCodeWords).setValue(aOnuFecPmDataCorrectedCodeWords);	
		}

		
		/*Long*/
		public Long getOnuFecPmDataUncorrectableCodeWords(){
			return (Long)this.getProperty(onuFecPmDataUncorrectableCodeWords).getValue();	
		}

		public void setOnuFecPmDataUncorrectableCodeWords(Long aOnuFecPmDataUncorrectableCodeWords){
			this.getProperty(onuFecPmDataUncorrectableCodeWords).setValue(aOnuFecPmDataUncorrectableCodeWords);	
		}

		
		/*Long*/
		public Long getOnuFecPmDataFecSeconds(){
			return (Long)this.getProperty(onuFecPmDataFecSeconds).getValue();	
		}

		public void setOnuFecPmDataFecSeconds(Long aOnuFecPmDataFecSeconds){
			this.getProperty(onuFecPmDataFecSeconds).setValue(aOnuFecPmDataFecSeconds);	
		}

	
	/**
	 * Queues the five data columns, then loads the row chosen by the index set through
	 * setOnuFecPmDataThresholdProfIndex.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuFecPmDataThresholdProfileName));
		this.prepareRead(super.getProperty(onuFecPmDatacorrectedBytes));
		this.prepareRead(super.getProperty(onuFecPmDataCorrectedCodeWords));
		this.prepareRead(super.getProperty(onuFecPmDataUncorrectableCodeWords));
		this.prepareRead(super.getProperty(onuFecPmDataFecSeconds));

		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuFecPmDataThresholdProfileName));
		this.prepareRead(super.getProperty(onuFecPmDatacorrectedBytes));
		this.prepareRead(super.getProperty(onuFecPmDataCorrectedCodeWords));
		this.prepareRead(super.getProperty(onuFecPmDataUncorrectableCodeWords));
		this.prepareRead(super.getProperty(onuFecPmDataFecSeconds));

		// loadAll gets a single-element array here, one element for the single index column, where
		// the current-data table with four index columns passes four.
		return this.loadAll(new int[] { 2 });
	}
	/**
	 * Writes the same five data columns to the row named by the index but leaves rowStatus
	 * unqueued, unlike add and delete.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(onuFecPmDataThresholdProfileName));
		prepareSave(getProperty(onuFecPmDatacorrectedBytes));
		prepareSave(getProperty(onuFecPmDataCorrectedCodeWords));
		prepareSave(getProperty(onuFecPmDataUncorrectableCodeWords));
		prepareSave(getProperty(onuFecPmDataFecSeconds));

		return save();
	}

	/**
	 * Queues the same five columns as modify, then sets rowStatus and queues it as well, so the
	 * whole new row goes out in one save call; the index must be set first because it names the
	 * new row.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(onuFecPmDataThresholdProfileName));
		prepareSave(getProperty(onuFecPmDatacorrectedBytes));
		prepareSave(getProperty(onuFecPmDataCorrectedCodeWords));
		prepareSave(getProperty(onuFecPmDataUncorrectableCodeWords));
		prepareSave(getProperty(onuFecPmDataFecSeconds));

		// 4 = createAndGo
		super.setRowStatus(new Integer(4));
		// The rowStatus property registered in init is queued after setRowStatus, so it joins the
		// data columns in this save.
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Queues only rowStatus, so none of the row's data columns are sent; the index must already
	 * name the row to remove.
	 */
	public boolean delete() throws MibBeanException {
		// 6 = destroy
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
  /**
   * Uses the profile name as the bean's text form, so two profiles with the same name print the
   * same.
   */
  public String toString() {
    return this.getOnuFecPmDataThresholdProfileName();
  }
}
