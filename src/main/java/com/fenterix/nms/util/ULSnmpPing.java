/*
 * Probes a host's SNMP agent through SnmpTarget. Each call builds a new SnmpTarget and uses the
 * host field when the host argument is null, and the community field when a community argument is
 * null. snmpping sends one get and reports false only when no value came back with error code 5.
 * nodeping reads five system objects in one get-list request and returns them keyed by name, or
 * null. The fields start as public, localhost and 161; no method passes port to the target.
 */
package com.fenterix.nms.util;

import com.fenterix.snmp.beans.SnmpTarget;

import java.util.Hashtable;

/**
 * ULSnmpPing provides a method for a SNMP ping that can
 * be used to test if the SNMP service is running on a given host.
 * The default host is the localhost and the default port is 161.
 *
 *
 */

public class ULSnmpPing {

    /**
     * Community string that will be used to verifying the existence
     * of the SNMP agent on currently managed element
     */
    public String community;

    /**
     * currently managed element to ping
     */
    public String host;

    /**
     * port number
     */
    public int port;

    public ULSnmpPing() {
        super();
        community = "public";
        host = "localhost";
        port = 161;
    }

    /**
     * Leaves the community at the SnmpTarget default rather than the community field.
     */
    public Hashtable nodeping( String host ) {
        if( com.fenterix.snmp.snmp2.DefaultSnmpAPI.info )
            System.err.println( "nodeping(String "+ host + ")" );

        SnmpTarget target = new SnmpTarget();
        if( host == null )
            target.setTargetHost( this.host );
        else
            target.setTargetHost( host );
        // The five IDs are requested in this order, and ret[0] to ret[4] are read back by that
        // same position, so reordering them here means changing the keys below.
        target.setObjectID(".1.3.6.1.2.1.1.1.0");
        // set any other objects in the list
        target.addObjectID(".1.3.6.1.2.1.1.2.0");
        target.addObjectID(".1.3.6.1.2.1.1.4.0");
        target.addObjectID(".1.3.6.1.2.1.1.5.0");
        target.addObjectID(".1.3.6.1.2.1.1.6.0");
        String[] ret = target.snmpGetList();
        // Any other reply length, including a partial answer, gives null rather than a table with
        // gaps.
        if(ret!= null && ret.length==5){
            Hashtable hashT = new Hashtable(5);
            hashT.put("sysDescr",ret[0]);
            hashT.put("sysObjectID",ret[1]);
            hashT.put("sysContact",ret[2]);
            hashT.put("sysName",ret[3]);
            hashT.put("sysLocation",ret[4]);
            return hashT;
        }else{
            return null;
        }
    }

    /**
     * This method pings any host reached by this managed element for existence
     * of a SNMP Agent.
     */
    public boolean snmpping( String host ) {
        // Like nodeping(String), this leaves the community at the SnmpTarget default and ignores
        // the community field.
        if( com.fenterix.snmp.snmp2.DefaultSnmpAPI.info )
            System.err.println( "snmpping(String "+ host + ")" );

        SnmpTarget target = new SnmpTarget();
        if( host == null )
            target.setTargetHost( this.host );
        else
            target.setTargetHost( host );
        target.setObjectID(".1.3.6.1.2.1.1.2.0");
        String value = target.snmpGet();

        // A null value on its own still counts as reachable; only a null value together with error
        // code 5 gives false, so any other failure returns true.
        if( value == null && target.getErrorCode()==5 ){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the same single get as snmpping(String) but with a community; a null community falls
     * back to the community field.
     */
    public boolean snmpping( String host,String community) {

        if( com.fenterix.snmp.snmp2.DefaultSnmpAPI.info )
            System.err.println( "snmpping(String "+ host + ")" );

        SnmpTarget target = new SnmpTarget();
        if( host == null )
            target.setTargetHost( this.host );
        else
            target.setTargetHost( host );
        if(community == null)
            target.setCommunity( this.community );
        else target.setCommunity(community);
        target.setObjectID(".1.3.6.1.2.1.1.2.0");

        String value = target.snmpGet();
        // As in snmpping(String), only a null value with error code 5 means no agent answered.
        if( value == null && target.getErrorCode()==5){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the same five objects as nodeping(String), but with a community; a null community
     * falls back to the community field.
     */
    public Hashtable nodeping( String host,String community ) {

        if( com.fenterix.snmp.snmp2.DefaultSnmpAPI.info )
            System.err.println( "nodeping(String "+ host + ")" );

        SnmpTarget target = new SnmpTarget();
        if( host == null )
            target.setTargetHost( this.host );
        else
            target.setTargetHost( host );
        if(community == null)
            target.setCommunity( this.community );
        else target.setCommunity(community);

        target.setObjectID(".1.3.6.1.2.1.1.1.0");
        // set any other objects in the list
        target.addObjectID(".1.3.6.1.2.1.1.2.0");
        target.addObjectID(".1.3.6.1.2.1.1.4.0");
        target.addObjectID(".1.3.6.1.2.1.1.5.0");
        target.addObjectID(".1.3.6.1.2.1.1.6.0");
        String[] ret = target.snmpGetList();

        if(ret!= null && ret.length==5){
            Hashtable hashT = new Hashtable(5);
            hashT.put("sysDescr",ret[0]);
            hashT.put("sysObjectID",ret[1]);
            hashT.put("sysContact",ret[2]);
            hashT.put("sysName",ret[3]);
            hashT.put("sysLocation",ret[4]);
            return hashT;
        }else{
            return null;
        }
    }

    /**
     * Also passes retries and timeout to the target before the request, in whatever units
     * SnmpTarget uses; the other methods leave both at the target's defaults.
     */
    public Hashtable nodeping( String host,String community,int retries,int timeout) {

        if( com.fenterix.snmp.snmp2.DefaultSnmpAPI.info )
            System.err.println( "nodeping(String "+ host + ")" );

        SnmpTarget target = new SnmpTarget();
        if( host == null )
            target.setTargetHost( this.host );
        else
            target.setTargetHost( host );
        if(community == null)
            target.setCommunity( this.community );
        else target.setCommunity(community);
        target.setRetries(retries);
        target.setTimeout(timeout);

        target.setObjectID(".1.3.6.1.2.1.1.1.0");
        // set any other objects in the list
        target.addObjectID(".1.3.6.1.2.1.1.2.0");
        target.addObjectID(".1.3.6.1.2.1.1.4.0");
        target.addObjectID(".1.3.6.1.2.1.1.5.0");
        target.addObjectID(".1.3.6.1.2.1.1.6.0");
        String[] ret = target.snmpGetList();

        // Returns null early on a missing reply or any count other than five values, before the
        // table is built.
        if (ret == null || ret.length != 5) return null;

        Hashtable hashT = new Hashtable(5);
        hashT.put("sysDescr",ret[0]);
        hashT.put("sysObjectID",ret[1]);
        hashT.put("sysContact",ret[2]);
        hashT.put("sysName",ret[3]);
        hashT.put("sysLocation",ret[4]);
        return hashT;
    }

}
