/*
 * Maps rows of a device SNMP table of current FEC performance counters onto a bean. The
 * constructor hands the proxy to SnmpMibBean and then calls init, which registers each column name
 * with its OID and type tag. The getters and setters read and write either those registered
 * properties or the four index slots. A caller sets all four index values and then calls retrieve
 * for that one row, or calls retrieveAll, which returns a Vector from loadAll. The class has read
 * paths only, with no prepareSave or save calls.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
* Current FEC performance monitoring data.<p>
*/
public class OnuFecPmCurTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuFecPmCurSlotNo = "onuFecPmCurSlotNo";
	/**
	 * Each constant serves both as the key passed to initProperty and as the name given to its
	 * SnmpMibBeanProperty, and the accessors look properties up by these same strings, so a rename
	 * must keep every use in step.
	 */
	public static final String onuFecPmCurPortNo = "onuFecPmCurPortNo";
	public static final String onuFecPmCurLogicalPortNo = "onuFecPmCurLogicalPortNo";
	public static final String onuFecPmCurIntervalType = "onuFecPmCurIntervalType";
	public static final String onuFecPmCurValidityTag = "onuFecPmCurValidityTag";
	/**
	 * The six counter columns from here down are registered with type tag 70 in init and are read
	 * back as BigInteger, unlike the Integer and Long index and validity-tag columns.
	 */
	public static final String onuFecPmCurOnuAniGPmRxCorrectedBytes = "onuFecPmCurOnuAniGPmRxCorrectedBytes";
	public static final String onuFecPmCurOnuAniGPmRxCorrectedCodeWords = "onuFecPmCurOnuAniGPmRxCorrectedCodeWords";
	public static final String onuFecPmCurOnuAniGPmRxUncorrectableCodeWords = "onuFecPmCurOnuAniGPmRxUncorrectableCodeWords";
	public static final String onuFecPmCurOnuAniGPmRxTotalCodeWords = "onuFecPmCurOnuAniGPmRxTotalCodeWords";
	public static final String onuFecPmCurOnuAniGPmRxFECSeconds = "onuFecPmCurOnuAniGPmRxFECSeconds";
	public static final String onuFecPmCurOnuAniGPmRxCorrectedBits = "onuFecPmCurOnuAniGPmRxCorrectedBits";

	
  /**
   * Constructor for this model.
   *
   * @param aSnmpProxy - An ISnmpProxy
   */
  public OnuFecPmCurTable(ISnmpProxy aSnmpProxy) {
        // init runs only after super has stored the proxy, so the property registrations happen on
        // a base bean that already holds its proxy.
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
		initProperty(onuFecPmCurSlotNo, new SnmpMibBeanProperty(onuFecPmCurSlotNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.1",(byte)2));
		// The first four columns, .1 to .4, are the index columns reached through getIndex(0) to
		// getIndex(3); they are registered here but never passed to prepareRead.
		initProperty(onuFecPmCurPortNo, new SnmpMibBeanProperty(onuFecPmCurPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.2",(byte)2));
		initProperty(onuFecPmCurLogicalPortNo, new SnmpMibBeanProperty(onuFecPmCurLogicalPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.3",(byte)2));
		// The interval type uses tag 0x42, the same tag the threshold profile table uses for its
		// Long columns, which is why its index accessor casts to Long rather than Integer.
		initProperty(onuFecPmCurIntervalType, new SnmpMibBeanProperty(onuFecPmCurIntervalType,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.4",(byte)0x42));
		// The validity tag is an Integer column with tag 2; it and each column after it is queued
		// for reading by both retrieve and retrieveAll.
		initProperty(onuFecPmCurValidityTag, new SnmpMibBeanProperty(onuFecPmCurValidityTag,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.7",(byte)2));
		initProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.8",(byte)70));
		initProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.9",(byte)70));
		initProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.10",(byte)70));
		initProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.11",(byte)70));
		initProperty(onuFecPmCurOnuAniGPmRxFECSeconds, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxFECSeconds,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.12",(byte)70));
		initProperty(onuFecPmCurOnuAniGPmRxCorrectedBits, new SnmpMibBeanProperty(onuFecPmCurOnuAniGPmRxCorrectedBits,".1.3.6.1.4.1.40476.1.3.20.1.5.3.46.1.13",(byte)70));
  }
  
  		
	/*Index(0,0)*/
	public Integer getOnuFecPmCurSlotNo(){
		// Index slot 0 holds the slot number, and the cast to Integer throws ClassCastException if
		// slot 0 holds anything else.
		return (Integer)this.getIndex(0);
	}

	public void setOnuFecPmCurSlotNo(Integer aOnuFecPmCurSlotNo){
		this.setIndex(0,aOnuFecPmCurSlotNo);
	}

	/*Index(1,0)*/
	public Integer getOnuFecPmCurPortNo(){
		return (Integer)this.getIndex(1);
	}

	public void setOnuFecPmCurPortNo(Integer aOnuFecPmCurPortNo){
		this.setIndex(1,aOnuFecPmCurPortNo);
	}

	/*Index(2,0)*/
	public Integer getOnuFecPmCurLogicalPortNo(){
		return (Integer)this.getIndex(2);
	}

	public void setOnuFecPmCurLogicalPortNo(Integer aOnuFecPmCurLogicalPortNo){
		this.setIndex(2,aOnuFecPmCurLogicalPortNo);
	}

	/*Index(3,0)*/
	public Long getOnuFecPmCurIntervalType(){
		// Slot 3 is cast to Long, and setOnuFecPmCurIntervalType accepts only a Long, which keeps
		// this getter and its setter consistent.
		return (Long)this.getIndex(3);
	}

	public void setOnuFecPmCurIntervalType(Long aOnuFecPmCurIntervalType){
		this.setIndex(3,aOnuFecPmCurIntervalType);
	}

		
		/*Integer*/
		public Integer getOnuFecPmCurValidityTag(){
			return (Integer)this.getProperty(onuFecPmCurValidityTag).getValue();	
		}

		public void setOnuFecPmCurValidityTag(Integer aOnuFecPmCurValidityTag){
			this.getProperty(onuFecPmCurValidityTag).setValue(aOnuFecPmCurValidityTag);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxCorrectedBytes(){
			// Counter values come back as BigInteger objects, so callers compare them with
			// compareTo or equals, not with ==.
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxCorrectedBytes(BigInteger aOnuFecPmCurOnuAniGPmRxCorrectedBytes){
			this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes).setValue(aOnuFecPmCurOnuAniGPmRxCorrectedBytes);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxCorrectedCodeWords(){
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxCorrectedCodeWords(BigInteger aOnuFecPmCurOnuAniGPmRxCorrectedCodeWords){
			this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords).setValue(aOnuFecPmCurOnuAniGPmRxCorrectedCodeWords);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxUncorrectableCodeWords(){
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxUncorrectableCodeWords(BigInteger aOnuFecPmCurOnuAniGPmRxUncorrectableCodeWords){
			this.getProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords).setValue(aOnuFecPmCurOnuAniGPmRxUncorrectableCodeWords);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxTotalCodeWords(){
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxTotalCodeWords(BigInteger aOnuFecPmCurOnuAniGPmRxTotalCodeWords){
			this.getProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords).setValue(aOnuFecPmCurOnuAniGPmRxTotalCodeWords);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxFECSeconds(){
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxFECSeconds).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxFECSeconds(BigInteger aOnuFecPmCurOnuAniGPmRxFECSeconds){
			this.getProperty(onuFecPmCurOnuAniGPmRxFECSeconds).setValue(aOnuFecPmCurOnuAniGPmRxFECSeconds);	
		}

		
		/*BigInteger*/
		public BigInteger getOnuFecPmCurOnuAniGPmRxCorrectedBits(){
			return (BigInteger)this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBits).getValue();	
		}

		public void setOnuFecPmCurOnuAniGPmRxCorrectedBits(BigInteger aOnuFecPmCurOnuAniGPmRxCorrectedBits){
			this.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBits).setValue(aOnuFecPmCurOnuAniGPmRxCorrectedBits);	
		}

	
	/**
	 * Queues the seven non-index columns for reading, then loads the single row addressed by the
	 * four index values, so all four index setters must be called first; load's boolean result is
	 * returned unchanged.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuFecPmCurValidityTag));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxFECSeconds));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBits));

		return this.load();
	}

	/**
	 * Queues the same seven columns as retrieve, then walks the table with loadAll instead of
	 * addressing one row, and returns the rows it collects as a Vector.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuFecPmCurValidityTag));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBytes));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxUncorrectableCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxTotalCodeWords));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxFECSeconds));
		this.prepareRead(super.getProperty(onuFecPmCurOnuAniGPmRxCorrectedBits));

		// one entry per index column
		return this.loadAll(new int[] { 1, 1, 1, 1 });
	}
}
