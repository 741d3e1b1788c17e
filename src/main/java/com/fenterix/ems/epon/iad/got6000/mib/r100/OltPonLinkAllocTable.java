package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Read-only bean for a table keyed by slot, port and alloc ID, held at index positions 0, 1 and 2.
 * No add, modify or delete is defined, so the value setters change only this object.
 */
public class OltPonLinkAllocTable extends SnmpMibBean
{

	public final static String oltPonLinkAllocSlotNo = "oltPonLinkAllocSlotNo";
	public final static String oltPonLinkAllocPortNo = "oltPonLinkAllocPortNo";
	public final static String oltPonLinkAllocId = "oltPonLinkAllocId";
	public final static String oltPonLinkAllocType = "oltPonLinkAllocType";
	public final static String oltPonLinkAllocIdState = "oltPonLinkAllocIdState";
	public final static String oltPonLinkAllocUsCounterRxByte = "oltPonLinkAllocUsCounterRxByte";

	public OltPonLinkAllocTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * Columns 4 to 6 carry the data values. The three index columns are registered but never read
	 * as values.
	 */
	protected void init()
	{
		initProperty(oltPonLinkAllocSlotNo, new SnmpMibBeanProperty(
				oltPonLinkAllocSlotNo,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.1",
				(byte) 2));
		initProperty(oltPonLinkAllocPortNo, new SnmpMibBeanProperty(
				oltPonLinkAllocPortNo,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.2",
				(byte) 2));
		initProperty(oltPonLinkAllocId, new SnmpMibBeanProperty(
				oltPonLinkAllocId,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.3",
				(byte) 2));
		// The value getters cast columns 4 to 6 to Long, so any change to the type code here must
		// keep that cast valid.
		initProperty(oltPonLinkAllocType, new SnmpMibBeanProperty(
				oltPonLinkAllocType,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.4",
				(byte) 66));
		initProperty(oltPonLinkAllocIdState, new SnmpMibBeanProperty(
				oltPonLinkAllocIdState,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.5",
				(byte) 66));
		initProperty(oltPonLinkAllocUsCounterRxByte, new SnmpMibBeanProperty(
				oltPonLinkAllocUsCounterRxByte,
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.35.1.6",
				(byte) 66));
	}

	/**
	 * @return SlotNoIndex of OltPonLinkAllocTable
	 */
	public Integer getOltPonLinkAllocSlotNo()
	{
		// Positions 0, 1 and 2 follow index columns 1, 2 and 3. Each getter and its setter must
		// use the same position for the same index.
		return (Integer) getIndex(0);
	}
	/**
	 * Set SlotNoIndex of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocSlotNo
	 *            SlotNoIndex to set
	 */
	public void setOltPonLinkAllocSlotNo(Integer aOltPonLinkAllocSlotNo)
	{
		setIndex(0, aOltPonLinkAllocSlotNo);
	}

	/**
	 * @return PortNoIndex of OltPonLinkAllocTable
	 */
	public Integer getOltPonLinkAllocPortNo()
	{
		return (Integer) getIndex(1);
	}
	/**
	 * Set PortNoIndex of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocPortNo
	 *            PortNoIndex to set
	 */
	public void setOltPonLinkAllocPortNo(Integer aOltPonLinkAllocPortNo)
	{
		setIndex(1, aOltPonLinkAllocPortNo);
	}

	/**
	 * @return AllocIdIndex of OltPonLinkAllocTable
	 */
	public Integer getOltPonLinkAllocId()
	{
		return (Integer) getIndex(2);
	}
	/**
	 * Set AllocIdIndex of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocId
	 *            AllocIdIndex to set
	 */
	public void setOltPonLinkAllocId(Integer aOltPonLinkAllocId)
	{
		setIndex(2, aOltPonLinkAllocId);
	}


	/**
	 * @return Value of getOltPonLinkAllocType
	 */
	public Long getOltPonLinkAllocType()
	{
		return (Long) getProperty(oltPonLinkAllocType).getValue();
	}
	/*      
	 * Set Value of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocType
	 *            Value to set
	 */
	public void setOltPonLinkAllocType(Long aOltPonLinkAllocType)
	{
		getProperty(oltPonLinkAllocType).setValue(aOltPonLinkAllocType);
	}


	/**
	 * @return Value of getOltPonLinkAllocIdState
	 */
	public Long getOltPonLinkAllocIdState()
	{
		return (Long) getProperty(oltPonLinkAllocIdState).getValue();
	}
	/*      
	 * Set Value of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocIdState
	 *            Value to set
	 */
	public void setOltPonLinkAllocIdState(Long aOltPonLinkAllocIdState)
	{
		getProperty(oltPonLinkAllocIdState).setValue(aOltPonLinkAllocIdState);
	}


	/**
	 * @return Value of getOltPonLinkAllocUsCounterRxByte
	 */
	public Long getOltPonLinkAllocUsCounterRxByte()
	{
		return (Long) getProperty(oltPonLinkAllocUsCounterRxByte).getValue();
	}
	/*      
	 * Set Value of OltPonLinkAllocTable.
	 * 
	 * @param aOltPonLinkAllocUsCounterRxByte
	 *            Value to set
	 */
	public void setOltPonLinkAllocUsCounterRxByte(Long aOltPonLinkAllocUsCounterRxByte)
	{
		getProperty(oltPonLinkAllocUsCounterRxByte).setValue(aOltPonLinkAllocUsCounterRxByte);
	}


	/**
	 * Retrieves corresponding table entry of this instance through SNMP
	 * protocol.
	 * 
	 * @return true if retrieves successfully, false otherwise
	 * @throws MibBeanException
	 */

	public boolean retrieve() throws MibBeanException
	{
		// All three index values must be set before this call, because together they select the
		// row that load() reads.
		prepareRead(super
				.getProperty(oltPonLinkAllocType));
		prepareRead(super
				.getProperty(oltPonLinkAllocIdState));
		prepareRead(super
				.getProperty(oltPonLinkAllocUsCounterRxByte));
		return load();
	}

	/**
	 * Retrieves all table entries of this instance through SNMP protocol.
	 * 
	 * @return all table entries
	 * @throws MibBeanException
	 */
	public Vector retrieveAll() throws MibBeanException
	{
		prepareRead(super
				.getProperty(oltPonLinkAllocType));
		prepareRead(super
				.getProperty(oltPonLinkAllocIdState));
		prepareRead(super
				.getProperty(oltPonLinkAllocUsCounterRxByte));
		// Three entries, one per index position used by the getters.
		return loadAll(new int[] { 1, 1, 1 });
	}
}
