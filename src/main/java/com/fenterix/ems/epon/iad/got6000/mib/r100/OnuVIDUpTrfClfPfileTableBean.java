package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * ONU VID upstream traffic classification profile table (profile group 1.3.2, after the P-bit classification (10) and priority queue mapping (11) profiles); here read for the name a profile index stands for. Index: the profile and its entry; column 3 the profile name.
 */
public class OnuVIDUpTrfClfPfileTableBean extends SnmpMibBean {
	public static final String onuVIDUpTrfClfPfileTableName = "onuVIDUpTrfClfPfileTableName";

	public OnuVIDUpTrfClfPfileTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// The name is column 3 of this table, which has a two-part index. Type 4 (OCTET STRING)
		// matches the String cast.
		initProperty(onuVIDUpTrfClfPfileTableName, new SnmpMibBeanProperty(onuVIDUpTrfClfPfileTableName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.12.1.3", (byte)4));
	}

	public void setOnuVIdUpTrfClfPfileTableIndex1(Integer aOnuVIdUpTrfClfPfileTableIndex1) {
		this.setIndex(0, aOnuVIdUpTrfClfPfileTableIndex1);
	}

	public void setOnuVIdUpTrfClfPfileTableIndex2(Integer aOnuVIdUpTrfClfPfileTableIndex2) {
		// Second index part. Set both parts before retrieve, since the row is picked by the pair.
		this.setIndex(1, aOnuVIdUpTrfClfPfileTableIndex2);
	}

	public String getOnuVIDUpTrfClfPfileTableName() {
		return (String) this.getProperty(onuVIDUpTrfClfPfileTableName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuVIDUpTrfClfPfileTableName));
		return this.load();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// Only the first index part shows, so entries of one profile print the same.
		return getOnuVIDUpTrfClfPfileTableName() + "[" + getIndex(0) + "]";
	}
}

