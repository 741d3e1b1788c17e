/*
 * Creates, validates and resynchronizes network element nodes in the topology database from
 * property sets. createNE builds a ULNode from the given properties. Only when operationState is
 * "1" does it validate the NE and read its software version over SNMP; otherwise it marks the node
 * with status 5 for a later sync. syncNE later rereads the version and moves status 5 to 1.
 * Storing goes through the protected createImpl and syncImpl, and the version lookup through
 * getNeVersion, so subclasses can replace each; search and discovery go straight to the
 * DiscoveryNEs singleton.
 */
package com.fenterix.ems.epon.topo.impl;

import com.fenterix.common.topo.discovery.api.DiscoveryIntf;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.em.broadband.common.util.OEMServerUtils;
import com.fenterix.ems.epon.snmp.SnmpUtility;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.topodb.naming.NamingServiceUtil;
import com.fenterix.nms.discovery.INeCreator;
import com.fenterix.nms.topodb.ULNode;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public abstract class DefaultNodeCreator implements INeCreator,
		DiscoveryIntf {

	public Vector createNE( Properties neProperty ) throws Exception {

		ULNode tmpNode = new ULNode();

		// Set user label of NE
		String neLabel = neProperty.getProperty( "userLabel" );
		tmpNode.setDisplayName( neLabel );

		// Set type of NE
		String neType = neProperty.getProperty( "type" );
		tmpNode.setType( neType );

		// Set Ip address of NE
		String neIp = neProperty.getProperty( "ipAddress" );
		tmpNode.setIpAddress( neIp );

		// Set community of NE
		String community =
				neProperty.getProperty( "readCommunity",
						"public" );
		tmpNode.setCommunity( community );

		// Set write community string
		String writeCommunity =
				neProperty
						.getProperty( "writeCommunity", "private");
		tmpNode.setWriteCommunity( writeCommunity );

		// Set SNMP port
		int port = 161;
		// A non-numeric snmpPort is swallowed and leaves port at 161.
		try {
			port =
					Integer.parseInt( neProperty.getProperty( "snmpPort",
							"161" ) );
			if ( port <= 0 ) {
				throw new Exception( "The specified port can not less than 0." );
			}
		} catch (Exception ex) {

		}
		tmpNode.setSnmpport( port );

		// Set MOName
		String moName = NamingServiceUtil.getNamingService().generate( null,
				neType );
		// The MO name comes from the naming service keyed by NE type, not from the label or IP.
		tmpNode.setName( moName );

		// operationState must be present: a missing value makes the equals call below throw
		// NullPointerException before anything is stored.
		String neCreatedType = neProperty.getProperty( "operationState" );

		// only a NE created with operation state 1 is validated and queried
		if ( neCreatedType.equals( "1" ) ) {
			try {
				// A failed validation propagates, so an invalid NE is never added.
				this.checkValid( neProperty );
			} catch ( Exception ex ) {
				throw ex;
			}

			// get Sw version
			String neVersion = "1.0.0";

			// If the SNMP lookup throws, the version stays "1.0.0" and creation continues.
			try {
				neVersion = getNeVersion( neType, neIp, port, community );
			} catch ( Exception ex ) {
				ex.printStackTrace();
			}

			// Set software version of NE
			neProperty.setProperty( "swVersion", neVersion );
			neProperty.setProperty( "softwareVersion", neVersion );
			neProperty.setProperty( "allowChildren", "true" );
			tmpNode.setStatus( 1 );

		} else {
			 // Status 5 marks a node created without contact; syncNE turns it into 1.
			 tmpNode.setStatus(5);// later syn
		}

		// Set extraProperty of NE
		tmpNode.setProperties( ( Properties ) ( neProperty.clone() ) );

		// The node receives a clone of the properties, including the version keys set above, so
		// later edits to neProperty do not reach it.
		return createImpl( tmpNode );
	}

	/**
	 * Returns a one-element Vector with the node when addObject succeeds, else an empty Vector.
	 */
	protected Vector createImpl( ULNode tmpNode ) throws Exception {
		Vector retVec = new Vector();
		if ( UTopoAPI.getAPI().addObject( tmpNode ) ) {
			retVec.add( tmpNode );
		}
		return retVec;
	}

	protected String getNeVersion( String neType, String ip, int port,
			String getCommunity ) throws Exception {
		return SnmpUtility.getNeVersion( neType, ip, port, getCommunity );
	}

	/**
	 * Rereads the stored properties, so ipAddress and readCommunity must exist (trim on a missing
	 * one throws). A non-numeric snmpPort throws NumberFormatException here instead of defaulting.
	 */
	public ULNode syncNE( String neName ) throws Exception {

		Properties neProperty = UTopoAPI.getAPI().getNodeProperties( neName );

		// Get type of node
		String neType = neProperty.getProperty( "type", "" );

		// Get ip address of node
		String neIp = neProperty.getProperty( "ipAddress" ).trim();

		// Get community of node
		String community = neProperty.getProperty( "readCommunity" ).trim();

		// Get Snmp port
		String snmpPortStr = neProperty.getProperty( "snmpPort",
				"161" ).trim();
		int port = Integer.parseInt( snmpPortStr );

		ULNode node = UTopoAPI.getAPI().getNode( neName );

		// get NE Version
		String neVersion = "1.0.0";
		try {
			neVersion = getNeVersion( neType, neIp, port, community );
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}

		// Only an empty version aborts: a lookup that throws keeps "1.0.0", so the sync then
		// succeeds with that default.
		if ( "".equals( neVersion ) ) {
			throw new Exception( "Failed to get NE version." );
		}

		// Set software version of node
		neProperty.setProperty( "swVersion", neVersion );
		neProperty.setProperty( "softwareVersion", neVersion );
		neProperty.setProperty( "type", neType );

		// Set properties of node
		node.setProperties( ( Properties ) ( neProperty.clone() ) );

		if ( node.getStatus() == 5 ) {
			node.setStatus( 1 );
		}

		// Returns null rather than throwing when updateObject reports false.
		if ( syncImpl( node ) ) {
			return node;
		}
		return null;
	}

	// save the updated node
	protected boolean syncImpl( ULNode node ) throws Exception {
		return UTopoAPI.getAPI().updateObject( node );
	}

	public DiscoveryNode processSearch( DiscoveryNode discoveryNode )
			throws Exception {
		return DiscoveryNEs.getInstance().processSearch( discoveryNode );
	}

	public Vector processDiscovery( DiscoveryNode discoveryNode )
			throws Exception {
		return DiscoveryNEs.getInstance().processDiscovery( discoveryNode );
	}

	/**
	 * Checks run in order and the first failure throws: IP already used by a node, non-numeric
	 * port, no SNMP answer, then a type mismatch. The expected type is "type", else "neType", else
	 * "". Since an empty real type already throws, an expected "" always ends in the mismatch
	 * error.
	 */
	public void checkValid( Properties neProperty ) throws Exception {
		// check ip address
		String neIP = neProperty.getProperty( "ipAddress" ).trim();
		if ( isIpAddressInUse( neIP ) ) {
			throw new Exception( "The specified IP " + neIP + " has existed." );
		}

		// Get community of node
		String community = neProperty.getProperty( "readCommunity", "public" ).trim();

		// Get Snmp port
		String snmpPortStr = neProperty.getProperty( "snmpPort", "161" ).trim();
		int port = 161;
		try {
			port = Integer.parseInt( snmpPortStr );
		} catch (Exception e) {
			throw new Exception( "The specified port is invalid: "
					+ snmpPortStr );
		}

		// check that the NE answers SNMP
		if ( !SnmpUtility.snmpPing( neIP, port, community ) ) {
			throw new Exception( "The specified IP " + neIP + " is inactive." );
		}
		
		String  installedNeType = neProperty.getProperty( "type" );
		if(installedNeType == null)
			installedNeType = neProperty.getProperty("neType", "");

		String neType = SnmpUtility.getNeType( neIP, port, community );
		if ( neType == null || neType.length() == 0 ) {
			throw new Exception( "Failed to find the ne which ip address is "
					+ neIP + "." );
		}

		if(!neType.equals(installedNeType))
		{
			throw new Exception("Created NE type is " + OEMServerUtils.getLabelByNEType(installedNeType) + ", but real NE type is " + OEMServerUtils.getLabelByNEType(neType) + ".");
		}
	}

	/**
	 * Any lookup exception is treated as no match, so the IP counts as free.
	 */
	protected boolean isIpAddressInUse( String anIpAddress )
			throws RemoteException {
		Properties params = new Properties();

		params.setProperty( "ipAddress", anIpAddress );
		Vector nodeList = null;

		try {
			nodeList = UTopoAPI.getAPI().getObjectNamesWithProps( params );
		} catch (Exception e) {
		}

		return nodeList != null && nodeList.size() > 0;
	}
}
