/*
 * Builds the SNMP MIB beans that carry one ONU profile type and tells the base class which bean
 * properties are index columns rather than profile values. The base class calls getSnmpMibBeans
 * once and caches the returned vector for both fetch and assign. Every bean's index comes from the
 * logical port string split on "-": fields 1, 2 and 3 become module, port and logical port, and
 * the device id is fixed at 1. UNI profile types also look up the bound logical port by its key
 * and add the UNI port index. All beans for one OLT IP share a single proxy through
 * createSnmpProxy.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.profileop;

import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileAssignInfoManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Dot3Onu2CtcEtherPortDSolicing;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Dot3Onu2CtcEtherPortPolicing;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Dot3Onu2QoSTable;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Dot3OnuEtherPortMVlanList;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Dot3OnuEtherPortMaxMcGroupNum;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.ONUVoIPCommonProfileBean;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.Onu2CtcServiceSlaTable;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.OnuMulticastFastLeaveAdminControlBean;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.OnuMulticastSwitchBean;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.UNIMulticastProfile3;
import com.fenterix.em.onuprofilemgmt.server.ndop.mib.VlanModeConfigMBean;

import java.util.Map;
import java.util.Vector;

public class DefaultProfileAssignFetch extends AbstractProfileAssignFetch {

	@Override
	public Vector<SnmpMibBean> getSnmpMibBeans(
			final ICommonPortModel pCommonPortModel, final String profileType) {
		// An unknown profile type leaves this vector empty rather than null. Fetch then returns an
		// empty map, and assign writes no bean and reports RESULT 1.
		Vector<SnmpMibBean> re = new Vector<SnmpMibBean>();
		// This type and Multicast, QoS and SLA need an OnuProfileAssignInfoModel; the cast throws
		// ClassCastException for any other model type.
		if (profileType.equals("PROFILE_TYPE_VoIP_Common")) {// voip
																// common,
																// assign
																// to
																// ONU
			OnuProfileAssignInfoModel profileAssignInfo = (OnuProfileAssignInfoModel) pCommonPortModel;

			ONUVoIPCommonProfileBean bean = new ONUVoIPCommonProfileBean(
					createSnmpProxy(profileAssignInfo.getOltip()));
			String logicalPort = profileAssignInfo.getLogicalport();
			// For a logical port "a-2-7-1", lport[1] is 2 (module), lport[2] is 7 (port) and
			// lport[3] is 1 (logical port). lport[0] is never read. The string needs at least four
			// parts, or indexing throws ArrayIndexOutOfBoundsException.
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer
					.parseInt(lport[1]));
			// The device id is always 1, whatever the logical port string holds.
			bean.setUtsDot3Onu2CtcCombinedFeaturesDeviceId(1);
			bean.setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer
					.parseInt(lport[2]));
			bean.setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer
					.parseInt(lport[3]));
			re.add(bean);
		}

		// Both UNI bandwidth beans get the same index. Assign modifies them in vector order and
		// stops at the first failure, so policing is written before DSolicing.
		if (profileType.equals("PROFILE_TYPE_UNI_Bandwidth")) { // uniPolicy
																// &&
																// uniSolicitor
																// use
																// this
																// profile
			OnuProfileUniInfo profileAssignInfo = (OnuProfileUniInfo) pCommonPortModel;
			// UNI types get an OnuProfileUniInfo and must find the bound logical port model under
			// its oltlogicalportid. The OLT IP and logical port string are read from that model,
			// not from the UNI info.
			OnuProfileAssignInfoModel bindLogicalPortModel = OnuProfileAssignInfoManager
					.getInstance()
					.getByKey(profileAssignInfo.getOltlogicalportid());
			Dot3Onu2CtcEtherPortPolicing bean = new Dot3Onu2CtcEtherPortPolicing(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			String logicalPort = bindLogicalPortModel.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean.setUtsDot3OnuDeviceId(1);
			bean.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			// The UNI port string is trimmed before parsing, so surrounding spaces are allowed.
			// Any non-numeric content throws NumberFormatException.
			bean.setUtsDot3OnuEtherPortIndex(Integer.parseInt(profileAssignInfo
					.getUniport().trim()));

			Dot3Onu2CtcEtherPortDSolicing bean1 = new Dot3Onu2CtcEtherPortDSolicing(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			bean1.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean1.setUtsDot3OnuDeviceId(1);
			bean1.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean1.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			bean1.setUtsDot3OnuEtherPortIndex(Integer
					.parseInt(profileAssignInfo.getUniport().trim()));
			re.add(bean);
			re.add(bean1);
		}
		if (profileType.equals("PROFILE_TYPE_UNI_Port_Vlan")) {// defaultvlan&vlan
																// mode
																// use
																// this
																// profile
			OnuProfileUniInfo profileAssignInfo = (OnuProfileUniInfo) pCommonPortModel;
			OnuProfileAssignInfoModel bindLogicalPortModel = OnuProfileAssignInfoManager
					.getInstance()
					.getByKey(profileAssignInfo.getOltlogicalportid());
			// This type adds only one bean, indexed exactly like the bandwidth beans.
			VlanModeConfigMBean bean = new VlanModeConfigMBean(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			String logicalPort = bindLogicalPortModel.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean.setUtsDot3OnuDeviceId(1);
			bean.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			bean.setUtsDot3OnuEtherPortIndex(Integer.parseInt(profileAssignInfo
					.getUniport().trim()));
			re.add(bean);
		}
		// Two beans share one proxy and one index. They use the utsDot3OnuCtc* property names,
		// which removeFromMapProperties strips as well.
		if (profileType.equals("PROFILE_TYPE_Multicast")) { // ONUMulticastProfile
															// uses
															// this
															// profile
			OnuProfileAssignInfoModel profileAssignInfo = (OnuProfileAssignInfoModel) pCommonPortModel;
			OnuMulticastSwitchBean bean = new OnuMulticastSwitchBean(
					createSnmpProxy(profileAssignInfo.getOltip()));
			String logicalPort = profileAssignInfo.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3OnuCtcModuleId(Integer.parseInt(lport[1]));
			bean.setUtsDot3OnuCtcDeviceId(1);
			bean.setUtsDot3OnuCtcPortId(Integer.parseInt(lport[2]));
			bean.setUtsDot3OnuCtcLogicalPortId(Integer.parseInt(lport[3]));
			re.add(bean);
			OnuMulticastFastLeaveAdminControlBean bean1 = new OnuMulticastFastLeaveAdminControlBean(
					createSnmpProxy(profileAssignInfo.getOltip()));
			bean1.setUtsDot3OnuCtcModuleId(Integer.parseInt(lport[1]));
			bean1.setUtsDot3OnuCtcDeviceId(1);
			bean1.setUtsDot3OnuCtcPortId(Integer.parseInt(lport[2]));
			bean1.setUtsDot3OnuCtcLogicalPortId(Integer.parseInt(lport[3]));
			re.add(bean1);
		}
		// A single QoS table bean, indexed by logical port only, with no UNI port index.
		if (profileType.equals("PROFILE_TYPE_QoS")) {// use
														// onu
														// qos
														// onuperport
														// entrance
														// mapping
			OnuProfileAssignInfoModel profileAssignInfo = (OnuProfileAssignInfoModel) pCommonPortModel;
			Dot3Onu2QoSTable bean = new Dot3Onu2QoSTable(
					createSnmpProxy(profileAssignInfo.getOltip()));
			String logicalPort = profileAssignInfo.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean.setUtsDot3OnuDeviceId(1);
			bean.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			re.add(bean);
		}

		// The SLA bean uses its own index property names, which are removed as a separate group
		// below.
		if (profileType.equals("PROFILE_TYPE_SLA")) {// use
														// this
														// profile
														// under
														// onu
														// carrier
														// service
			OnuProfileAssignInfoModel profileAssignInfo = (OnuProfileAssignInfoModel) pCommonPortModel;
			Onu2CtcServiceSlaTable bean = new Onu2CtcServiceSlaTable(
					createSnmpProxy(profileAssignInfo.getOltip()));
			String logicalPort = profileAssignInfo.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3Onu2CtcServiceSlaModuleId(Integer
					.parseInt(lport[1]));
			bean.setUtsDot3Onu2CtcServiceSlaDeviceId(1);
			bean.setUtsDot3Onu2CtcServiceSlaPortId(Integer.parseInt(lport[2]));
			bean
					.setUtsDot3Onu2CtcServiceSlaLogicalPortId(Integer
							.parseInt(lport[3]));
			re.add(bean);
		}

		// Three beans share the bound port's index and UNI port. Assign writes them in this order:
		// the VLAN list, then the group limit, then UNIMulticastProfile3.
		if (profileType.equals("PROFILE_TYPE_UNI_Multicast")) { // uni
																// multicast
																// profile
																// contains
																// three
																// beans
																// ,use
																// this
																// profile
			OnuProfileUniInfo profileAssignInfo = (OnuProfileUniInfo) pCommonPortModel;
			OnuProfileAssignInfoModel bindLogicalPortModel = OnuProfileAssignInfoManager
					.getInstance()
					.getByKey(profileAssignInfo.getOltlogicalportid());
			Dot3OnuEtherPortMVlanList bean = new Dot3OnuEtherPortMVlanList(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			String logicalPort = bindLogicalPortModel.getLogicalport();
			String lport[] = logicalPort.split("\\-"); 
			bean.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean.setUtsDot3OnuDeviceId(1);
			bean.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			bean.setUtsDot3OnuEtherPortIndex(Integer.parseInt(profileAssignInfo
					.getUniport().trim()));
			re.add(bean);

			Dot3OnuEtherPortMaxMcGroupNum bean1 = new Dot3OnuEtherPortMaxMcGroupNum(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			bean1.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean1.setUtsDot3OnuDeviceId(1);
			bean1.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean1.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			bean1.setUtsDot3OnuEtherPortIndex(Integer
					.parseInt(profileAssignInfo.getUniport().trim()));
			re.add(bean1);

			UNIMulticastProfile3 bean2 = new UNIMulticastProfile3(
					createSnmpProxy(bindLogicalPortModel.getOltip()));
			bean2.setUtsDot3OnuModuleId(Integer.parseInt(lport[1]));
			bean2.setUtsDot3OnuDeviceId(1);
			bean2.setUtsDot3OnuPortId(Integer.parseInt(lport[2]));
			bean2.setUtsDot3OnuLogicalPortId(Integer.parseInt(lport[3]));
			bean2.setUtsDot3OnuEtherPortIndex(Integer
					.parseInt(profileAssignInfo.getUniport().trim()));
			re.add(bean2);

		}

		// Each profileType string matches at most one branch above, so the vector holds only that
		// type's beans.
		return re;
	}

	/**
	 * getAllProperties calls this for fetch, assign and result updates. Removed keys are never
	 * read from profile parameters and never reported, so the index set in getSnmpMibBeans is not
	 * overwritten by a null or zero value. Removing a key a bean lacks changes nothing, so one
	 * list serves all bean types.
	 */
	@Override
	protected void removeFromMapProperties(Map m) {
		// Index properties of ONUVoIPCommonProfileBean.
		m.remove("utsDot3Onu2CtcCombinedFeaturesModuleId"); 
		m.remove("utsDot3Onu2CtcCombinedFeaturesDeviceId"); 
		m.remove("utsDot3Onu2CtcCombinedFeaturesPortId"); 
		m.remove("utsDot3Onu2CtcCombinedFeaturesLogicalPortId"); 

		// Index properties shared by the UNI beans and Dot3Onu2QoSTable, including the UNI port
		// index.
		m.remove("utsDot3OnuModuleId"); 
		m.remove("utsDot3OnuDeviceId"); 
		m.remove("utsDot3OnuPortId"); 
		m.remove("utsDot3OnuLogicalPortId"); 
		m.remove("utsDot3OnuEtherPortIndex"); 

		// Index properties of the two multicast beans.
		m.remove("utsDot3OnuCtcModuleId"); 
		m.remove("utsDot3OnuCtcDeviceId"); 
		m.remove("utsDot3OnuCtcPortId"); 
		m.remove("utsDot3OnuCtcLogicalPortId");

		m.remove("utsDot3OnuModuleId"); 
		m.remove("utsDot3OnuDeviceId"); 
		m.remove("utsDot3OnuPortId"); 
		m.remove("utsDot3OnuLogicalPortId"); 

		// Index properties of Onu2CtcServiceSlaTable.
		m.remove("utsDot3Onu2CtcServiceSlaModuleId"); 
		m.remove("utsDot3Onu2CtcServiceSlaDeviceId"); 
		m.remove("utsDot3Onu2CtcServiceSlaPortId"); 
		m.remove("utsDot3Onu2CtcServiceSlaLogicalPortId"); 

	}

}
