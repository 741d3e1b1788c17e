package com.fenterix.ems.fm.trap.forward;

import com.fenterix.snmp.SnmpSessionFactory;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpIpAddress;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpSession;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.net.InetAddress;
import java.util.Vector;

/**
 * This class provides a centralized static method for an NMS client
 * to forward traps to other NMS agents in the network.<br>
 * A trap is sent to every enabled destination for which at least one
 * of its filters accepts the alarm.
 */
public class TrapForwardMgr
{
  private static final String OID_AgentIpAddress = ".1.3.6.1.6.3.18.1.3.0";
  
  /**
   * forward trap to multiple target as long as satisfy with the configure.
   */
  public static void forwardTrap( com.fenterix.snmp.snmp2.SnmpPDU pdu , AlarmModel alarm)
  {
    // only while the service is enabled (the window's Service Status)
    if( !TrapForwardConfReader.getInstance().getMgrConf().getServiceStatus() ){
      return;
    }
    //get all targets to be sent the trap
    Vector allDest = TrapForwardConfReader.getInstance().getAllDestination();
    // With no destinations configured, the trap is dropped without any send.
    if( allDest == null || allDest.size() < 1 ){
      return;
    }    
    for( int i=0; i<allDest.size(); i++ )
    {
      TrapForwardTarget oneTarget = (TrapForwardTarget)allDest.elementAt(i);
      if( !oneTarget.isEnable() ){
        //this target is disabled
        continue;
      }
      //check if the trap conform with the filter configuration
      Vector allFilter = TrapForwardConfReader.getInstance().getAllFilter(oneTarget);
      // A null filter list means this target receives nothing.
      for(int j=0; allFilter != null && j<allFilter.size(); j++ )
      {
        TrapForwardFilter oneFilter = (TrapForwardFilter)allFilter.elementAt(j);
        // One send per target: the first filter that accepts the alarm triggers it, and the break
        // below skips the remaining filters.
        if( oneFilter.isNeedSend(alarm)){
          try {
            TrapForwardMgr.send( pdu, oneTarget.getIpAddress(),oneTarget.getPort());
          } catch (Exception e ) {
            e.printStackTrace();
          }
          break;
        }
      }
    }
  }

  /**
  * Sends a copy of the trap to the given destination.
  * @param snmpPDU  The trap, the variable bindings in the trap should
  *        have been setup.
  * @param targetHost  The destination hostname.
  * @param targetPort  The destination port number.
  * @return  The number of bytes sent, or 0 when nothing was sent or sending failed.
  */
  private static int send( com.fenterix.snmp.snmp2.SnmpPDU snmpPDU , String targetHost,
                          int targetPort) throws com.fenterix.snmp.snmp2.DefaultSnmpException
  {
    try {
      SnmpPDU newPDU = getSnmpPDU( snmpPDU );
      int ret = 0;
      if( newPDU != null ){
        // Read before setRemoteHost overwrites it; this host becomes the agent address of the
        // forwarded trap.
        String localAddress = newPDU.getRemoteHost();
        //set the destination host and port
        newPDU.setRemoteHost(  targetHost );
        newPDU.setRemotePort(  targetPort );
        //set the local agent address
        newPDU.setAgentAddr( localAddress );
        //Construct the Trap Sender
        SnmpSession session = (SnmpSession)SnmpSessionFactory.getInstance().makeObject();
        //Send the trap
        ret = session.send(newPDU);
      }
      // 0 when getSnmpPDU returned null, i.e. the pdu version is not 0, 1 or 2.
      return ret;
    }
    catch ( Exception e ) {
      e.printStackTrace();
      return 0;
    }
  }

  /*
  * Copies the pdu and sets the agent address of the copy; returns null for unsupported versions.
  */
  private static SnmpPDU getSnmpPDU( SnmpPDU pdu )  throws Exception
  {
    SnmpPDU cloneobject = null;

    // Versions 1 and 2 carry the agent address as a snmpTrapAddress.0 binding; version 0 uses the
    // pdu's agent address field instead.
    if( (pdu.getVersion() == 2)||(pdu.getVersion() == 1)){

      cloneobject = pdu.copy();
      //get the origional SNMP pdu vector
      int oriVarNum=0;
      Vector oriVe = cloneobject.getVariableBindings();
      if( oriVe != null ){
        oriVarNum = oriVe.size();
      }

      //if the last binding is snmpTrapAddress.0 (.1.3.6.1.6.3.18.1.3.0) holding a local ip then remove it.
      SnmpVarBind varb = cloneobject.getVariableBinding(oriVarNum-1);
      boolean addAgentAddress = true;
      if( varb != null )
      {
        SnmpOID agentAddrOid = varb.getObjectID();
        SnmpVar agentAddrVal = varb.getVariable();
        // An existing snmpTrapAddress.0 with a non-loopback value is kept and no second one is
        // added; a loopback or null value is removed and replaced below.
        if((agentAddrOid != null)&&(agentAddrOid.toString().trim().equals( OID_AgentIpAddress ))){
          if( agentAddrVal != null && isLocalIp(agentAddrVal.toString()) ) {
            addAgentAddress = true;
            cloneobject.removeVariableBinding( oriVarNum - 1 );
          }
          else {
            addAgentAddress = false;
          }
        }
      }
      if( addAgentAddress ) {
        //create and add snmpTrapAddress.0 (.1.3.6.1.6.3.18.1.3.0)
        String remHost = cloneobject.getRemoteHost();
        // A loopback or null host is swapped for this machine's address, so the receiver never
        // gets 127.0.0.1.
        if( isLocalIp( remHost ) ) {
          remHost = InetAddress.getLocalHost().getHostAddress();
        }
        SnmpOID oid = new SnmpOID(OID_AgentIpAddress);
        SnmpIpAddress sip = new SnmpIpAddress( remHost );
        com.fenterix.snmp.snmp2.SnmpVarBind varbind = new com.fenterix.snmp.snmp2.SnmpVarBind(oid,sip);
        cloneobject.addVariableBinding(varbind);
      }
    }
    //version 1
    else if (pdu.getVersion() == 0)
    {
      // Only a loopback or null agent address is rewritten; any other address is forwarded
      // unchanged.
      InetAddress inet = pdu.getAgentAddress();
      cloneobject= pdu.copy();

      if(inet != null)
      {
        String ipAddress=inet.getHostAddress();
        if( isLocalIp( ipAddress ) ) {
          String remHost = cloneobject.getRemoteHost();
          InetAddress agentInet = null;
          if( isLocalIp( remHost ) ){
            agentInet = InetAddress.getLocalHost();
          }
          else {
            // May resolve a host name; an UnknownHostException propagates to send, which prints it
            // and returns 0.
            agentInet = InetAddress.getByName( remHost );
          }
          //set the agent address
          cloneobject.setAgentAddress(agentInet);
        }
      }
    }

    return cloneobject;
  }

  private static boolean isLocalIp( String ip )
  {
    return  (ip == null || ip.trim().equals("127.0.0.1"));
  }
}
