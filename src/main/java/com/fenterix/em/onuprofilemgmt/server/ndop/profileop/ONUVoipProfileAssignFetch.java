/*
 * Builds the SNMP beans used to read an ONU port's VoIP profile, choosing them by the VoIP
 * protocol value read from the OLT. The value NONE returns null; SIP gives the two SIP beans plus
 * the fax/modem bean; H248 gives the two H.248 beans plus the fax/modem bean; any other value
 * gives an empty vector. Each bean is keyed by module, device 1, port and logical port, taken from
 * parts 1 to 3 of the dash-separated logical port. removeFromMapProperties drops those four key
 * fields from a properties map.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.profileop;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoipFaxmodemCfg;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoipH248_1;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoipH248_2;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoipSIP;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoipSIP_2;

import java.util.Map;
import java.util.Vector;

public class ONUVoipProfileAssignFetch extends AbstractProfileAssignFetch {	

	/**
	 * These are matched against the value returned by retriveVoipProtocol.
	 */
	public static int NONE = 1;
	public static int SIP = 2;
	public static int H248 = 3;
	
	public Vector<SnmpMibBean> getSnmpMibBeans(ICommonPortModel model,
			String profile) {
		
		Vector<SnmpMibBean> beanVec = new Vector<SnmpMibBean>();
		
		OnuProfileAssignInfoModel paramModel = (OnuProfileAssignInfoModel) model;
		String logicalPort = paramModel.getLogicalport();
		String []port=logicalPort.split("\\-");
		
		ONUVoipSIP sip = new ONUVoipSIP(
				createSnmpProxy(paramModel.getOltip()));
		// The protocol is read before any index is set on sip; the same object is then reused as
		// the first SIP bean.
		int voipProt = sip.retriveVoipProtocol();
		
		// none protocol
		if (voipProt == NONE) {
			// Returns null here, not an empty vector, unlike the unmatched case at the end.
			return null;
		}
		
		// sip protocol
		if (voipProt == SIP) {
			// Parts 1, 2 and 3 of the logical port give module, port and logical port, so
			// "x-1-4-2" yields 1, 4 and 2.
			sip.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			sip.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			sip.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			sip.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(sip);
			
			ONUVoipSIP_2 sip2 = new ONUVoipSIP_2(
					createSnmpProxy(paramModel.getOltip()));
			sip2.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			sip2.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			sip2.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			sip2.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(sip2);
			
			// The fax/modem bean is built the same way in both branches and is always added last.
			ONUVoipFaxmodemCfg faxmodem = new ONUVoipFaxmodemCfg(
					createSnmpProxy(paramModel.getOltip()));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(faxmodem);
			
		}
		
		// h248 protocol
		if (voipProt == H248) {
			ONUVoipH248_1 h248_1 = new ONUVoipH248_1(
					createSnmpProxy(paramModel.getOltip()));
			h248_1.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			h248_1.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			h248_1.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			h248_1.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(h248_1);
			
			ONUVoipH248_2 h248_2 = new ONUVoipH248_2(
					createSnmpProxy(paramModel.getOltip()));
			h248_2.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			h248_2.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			h248_2.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			h248_2.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(h248_2);
			
			ONUVoipFaxmodemCfg faxmodem = new ONUVoipFaxmodemCfg(
					createSnmpProxy(paramModel.getOltip()));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer.parseInt(port[1]));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer.parseInt(port[2]));
			faxmodem.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer.parseInt(port[3]));
			
			beanVec.add(faxmodem);
			
		}
		
		// A protocol value that matches none of the three constants reaches this point with an
		// empty vector.
		return beanVec;
	}
	
	protected void removeFromMapProperties(Map properties){
		// Removes the four index fields shared by every bean built above.
		properties.remove("utsDot3Onu2CtcCombinedFeaturesModuleId");
		properties.remove("utsDot3Onu2CtcCombinedFeaturesDeviceId");
		properties.remove("utsDot3Onu2CtcCombinedFeaturesPortId");
		properties.remove("utsDot3Onu2CtcCombinedFeaturesLogicalPortId");
	}	
	

}
