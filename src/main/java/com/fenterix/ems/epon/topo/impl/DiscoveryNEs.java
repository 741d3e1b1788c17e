package com.fenterix.ems.epon.topo.impl;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.ems.epon.snmp.SnmpUtility;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.discovery.INeCreator;
import com.fenterix.nms.discovery.NECreatorMgr;

import java.util.Properties;
import java.util.Vector;

/**
 * NE discovery of the broadband creators (DefaultNodeCreator): the search asks the address by
 * SNMP for its NE type and version, the install creates the NE through the creator registered
 * for its type.
 */
public class DiscoveryNEs {

	/**
	 * Created on first use under the class lock. The instance keeps no state.
	 */
	private static DiscoveryNEs instance = null;

	public static synchronized DiscoveryNEs getInstance() {
		if ( instance == null ) {
			instance = new DiscoveryNEs();
		}
		return instance;
	}

	/**
	 * Returns null when the address does not answer SNMP or is an NE of another type. A node
	 * already in the topology comes back marked as existing, with its MO name. The label, when
	 * none is given, is the type and the address.
	 */
	public DiscoveryNode processSearch( DiscoveryNode node ) throws Exception {
		Properties neProperty = node.getProperties();
		String neIp = node.getIpAddress();
		// The defaults are "public" and port 161. A non-numeric snmpPort throws out of this
		// method.
		String community = neProperty.getProperty( "readCommunity", "public" );
		int port = Integer.parseInt( neProperty.getProperty( "snmpPort", "161" ) );

		if ( !SnmpUtility.snmpPing( neIp, port, community ) ) {
			return null;
		}
		String neType = SnmpUtility.getNeType( neIp, port, community );
		// The NE type must equal, exactly, the type the node was searched for.
		if ( neType == null || !neType.equals( node.getNEType() ) ) {
			return null;
		}

		Properties params = new Properties();
		params.setProperty( "ipAddress", neIp );
		// The node is matched by IP address; when several names match, only the first is used.
		Vector names = UTopoAPI.getAPI().getObjectNamesWithProps( params );
		if ( names != null && names.size() > 0 ) {
			node.setExist( true );
			node.setMoName( ( String ) names.elementAt( 0 ) );
		}

		// as DefaultNodeCreator: a failed version query keeps "1.0.0"
		String neVersion = "1.0.0";
		// A failed version query does not drop the node.
		try {
			neVersion = SnmpUtility.getNeVersion( neType, neIp, port, community );
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}
		node.setVersion( neVersion );
		// A label that is already given is kept.
		if ( node.getUserLabel() == null ) {
			node.setUserLabel( neType + "_" + neIp );
		}
		return node;
	}

	/**
	 * Creates the found NE, installed (operation state 1) or planned (0).
	 */
	public Vector processDiscovery( DiscoveryNode node ) throws Exception {
		INeCreator creator = NECreatorMgr.getInstance().getCreateNEImpl( node.getNEType() );
		if ( creator == null ) {
			// With no creator registered for the type, nothing is created.
			throw new Exception( "No NE creator for the NE type " + node.getNEType() + "." );
		}
		Properties neProperty = node.getProperties();
		// "1" unless the node is planned.
		neProperty.setProperty( "operationState", node.isPlanning() ? "0" : "1" );
		return creator.createNE( neProperty );
	}
}
