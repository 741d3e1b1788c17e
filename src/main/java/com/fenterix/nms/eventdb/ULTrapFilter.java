/*
 * Redeclares TrapFilter's applyTrapFilter, which maps an SnmpPDU to an Object result.
 */
package com.fenterix.nms.eventdb;

import com.fenterix.ems.fm.trap.TrapFilter;
import com.fenterix.snmp.snmp2.SnmpPDU;

/** Interface of trapFilters. */
public interface ULTrapFilter extends TrapFilter
{
	@Override
	public Object applyTrapFilter(SnmpPDU pdu);
}
