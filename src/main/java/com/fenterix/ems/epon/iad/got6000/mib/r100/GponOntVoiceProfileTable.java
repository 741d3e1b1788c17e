package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONT voice (control) profile table (media group 1.3.3.5 of the ONT VoIP tree, between the media (1) and RTP (3) profiles); here read for the name a profile index stands for. Index: the profile; column 2 the profile name.
 */
public class GponOntVoiceProfileTable extends SnmpMibBean {
	public static final String gponOntVoiceProfileName = "gponOntVoiceProfileName";

	public GponOntVoiceProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(gponOntVoiceProfileName, new SnmpMibBeanProperty(gponOntVoiceProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.5.2.1.2", (byte)4));
	}

	public void setGponOntVoiceProfileIndex(Integer aGponOntVoiceProfileIndex) {
		this.setIndex(0, aGponOntVoiceProfileIndex);
	}

	public String getGponOntVoiceProfileName() {
		return (String) this.getProperty(gponOntVoiceProfileName).getValue();
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntVoiceProfileName));
		return this.load();
	}

	/** Every profile (a ProfileChooser lists them by their pane). */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntVoiceProfileName));
		return this.loadAll(new int[] {1});
	}

	/** Shown as "name[index]". */
	public String toString() {
		return getGponOntVoiceProfileName() + "[" + getIndex(0) + "]";
	}
}

