/*
 * Sends SNMP get, get-bulk, get-next and set requests to one agent, and converts between text and
 * the SNMP variable types. The agent's address, port and read/write communities are fixed at
 * construction. Each public request method borrows a session from the shared SnmpSessionFactory,
 * builds a PDU for the stored target, sends it synchronously and releases the session in a finally
 * block. In bulk-set mode, chosen by the six-argument constructor, setVarBinds writes one text
 * line per varbind to the supplied writer instead of contacting the agent. Static helpers encode
 * and decode table instance suffixes against MibInfoNode index descriptors, and
 * adjustGetBulkTableWithRow pivots getBulk's per-column lists into rows keyed by instance.
 */
package com.fenterix.inms.snmp.util;

import com.fenterix.snmp.SnmpSessionFactory;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpCounter;
import com.fenterix.snmp.snmp2.SnmpCounter64;
import com.fenterix.snmp.snmp2.SnmpGauge;
import com.fenterix.snmp.snmp2.SnmpInt;
import com.fenterix.snmp.snmp2.SnmpIpAddress;
import com.fenterix.snmp.snmp2.SnmpNetworkAddress;
import com.fenterix.snmp.snmp2.SnmpNull;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpOpaque;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpSession;
import com.fenterix.snmp.snmp2.SnmpString;
import com.fenterix.snmp.snmp2.SnmpTimeticks;
import com.fenterix.snmp.snmp2.SnmpUnsignedInt;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.io.BufferedWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This <code>SnmpUtil</code> class provides some common utility functions for 
 * accessing SNMP data.
 */
public class SnmpUtil {

	private static final Log LOG = LogFactory.getLog(SnmpUtil.class);
    /**
     * octetstring类型。
     */
    public static final byte OCTECTSTRING = (byte) 0x65;
	   
    /**
     * Definition of a value for the unknown integer
     */
    public static final int VALUE_UNKNOWN = -12345;

    
    /**
     * string to indicate the SNMP version
     */
    public final String SNMP_VERSION_V1="V1";
    public final String SNMP_VERSION_V2="V2";
    public final String SNMP_VERSION_V2C="V2C";
    public final String SNMP_VERSION_V3="V3";

	/**IP and SNMP port for the equipment*/
	private String ipAddress;
	private int port;
	
	//** SNMP Timeout value in msecond's
    private int timeout = SNMP_TIME_OUT;
	/**Read and write community names*/
	private String readCommunity;
	/**
	 * Both communities are copied into every PDU built here, so get requests also carry the write
	 * community and set requests also carry the read community.
	 */
	private String writeCommunity;
	
	/**bulk set table flag,default is normal set*/
	private boolean bBulkSet = false;
	/**bufferedWriter object used to write bulk set files*/
	private BufferedWriter bw = null;
	/**
	 * Default timeout in milliseconds (30000, that is 30 seconds); it initialises the timeout
	 * field until setTimeout changes it.
	 */
	public static final int SNMP_TIME_OUT = 30000;

	/**
	 * The host is normalised to numeric dotted form through getInetAddress; for a null or empty
	 * address getInetAddress returns null and the getHostAddress call then throws
	 * NullPointerException, so no instance is created.
	 */
	public SnmpUtil(String ipAddress, int port, String readCommunity, String writeCommunity) {
		this.ipAddress  = getInetAddress(ipAddress).getHostAddress();
		this.port = port;
		this.readCommunity = readCommunity;
		this.writeCommunity = writeCommunity;
	}	
	
	/**
	 * The address is built from parsed bytes with InetAddress.getByAddress, which performs no name
	 * lookup; any exception during parsing leaves the result null.
	 */
	private InetAddress getInetAddress(String address) {
		InetAddress addr = null;
		if (address != null && address.length() != 0) {
			try {
				byte[] addrs = parseAddress(address);
				addr = InetAddress.getByAddress(addrs);
			} catch (Exception e) {
				addr = null;
			}
		}
		return addr;
	}
	
   /**
    * Returns a 4-byte array in every case; positions that receive no token stay 0.
    */
   private static byte[] parseAddress(String ipAddress) {
        byte[] addrs = new byte[4];

        int i = 0;
        // The tokenizer is built from a pattern of four groups separated by literal dots, and at
        // most four tokens are consumed from it.
        RegexTokenizer st = new RegexTokenizer(ipAddress, RegexTokenizer.createLinePattern("(.*)\\.(.*)\\.(.*)\\.(.*)"));
        // Each token goes through toInt with default 0 and is narrowed to a byte, so "300" becomes
        // 44 (300 - 256) and "x" becomes 0.
        while (st.hasMoreTokens() && i < 4) {
            addrs[i++] = (byte) toInt(st.nextToken(), 0);
        }
        return addrs;
    }
    /**
     * Returns defaultValue for null or for text that Integer.parseInt rejects, such as "12a" or "
     * 7" with a leading space.
     */
    private static int toInt(String str, int defaultValue) {
	if (str == null) {
	    return defaultValue;
	}
	try {
	    return (Integer.parseInt(str));
	} catch (NumberFormatException nfe) {
	    return defaultValue;
	}
    }

	/**
	 * Switches the instance into bulk-set mode, after which both setVarBinds methods write lines
	 * to bufferedWriter rather than send set requests; no method here flushes or closes the
	 * writer, so that stays with the caller.
	 */
	public SnmpUtil(String ipAddress, int port, String readCommunity, String writeCommunity, boolean isBulkSet, BufferedWriter bufferedWriter) {
		this(ipAddress, port, readCommunity, writeCommunity);
		
		//usably for the setVarBinds method
		bBulkSet = true;
		//bulk set mode, write to file
		bw = bufferedWriter;
	}

      /**
     * Return time out value for SNMP operation in msecond's
     */   
    public int getTimeout() {
        return timeout;
    }

    /**
     * Set time out value for SNMP operation in msecond's
     */    
    public void setTimeout(int timeout) {
        // The new value is used by every later PDU built in getBulk, getVarBind, getVarBinds,
        // setVarBind, the one-argument setVarBinds and getNext; the two-argument setVarBinds uses
        // its own timeout parameter instead.
        this.timeout = timeout;
    }
    
    /**
     * Sessions are borrowed from a shared factory; each caller in this class hands them back
     * through closeSession in a finally block, so a failing send does not keep the session.
     */
    private SnmpSession openSession() throws DefaultSnmpException {
    	return SnmpSessionFactory.getInstance().getSnmpSession();
    }
    
    private void closeSession(SnmpSession session) {
    	SnmpSessionFactory.getInstance().releaseSnmpSession(session);
    }

    /**
     * Use SNMP get bulk request
     * @param entryOID
     * @param oidList
     * @return SnmpVarbind table, the key is the column object string, the value is the varbind list
     */
    public Map<String, List<SnmpVarBind>> getBulk(String entryOID, List<String> oidList, int maxRepetitions)throws DefaultSnmpException {
    	// Bad arguments give null rather than an exception, so callers must check the result for
    	// null as well as handle thrown errors.
    	if(entryOID == null || oidList == null || maxRepetitions <= 0) {
    		LOG.error("SnmpUtil.getBulk:entryOID, oidList or max repetition is null, node=" + ipAddress);
    		
    		return null;
    	}
    	    	
        SnmpPDU resp_pdu = null;
        SnmpSession session = openSession();
        try {
            session.setVersion(1);
            
            //add table index
            Map<String, List<SnmpVarBind>> hashTable = new HashMap<String, List<SnmpVarBind>>();
            // Every requested column starts with an empty list, so columns with no rows still
            // appear in the result and hashTable.get returns a list for any listed column.
            for (String strKey : oidList) {
            	hashTable.put(strKey, new LinkedList<SnmpVarBind>());
            }
            
            // strOID is the walk cursor: each request asks for the entries after it, and it
            // advances to the last OID seen in each response.
            String strOID = entryOID;
            SnmpOID oid;
            boolean isBelong2Table;

            // The loop has no exit condition of its own; it ends either by returning the table or
            // by an exception.
            while (true) {
                // build get bulk snmp request
                SnmpPDU pdu = new SnmpPDU();
                pdu.setCommand((byte) -91);
                pdu.setRemoteHost(ipAddress);
                pdu.setRemotePort(port);
                pdu.setCommunity(readCommunity);
                pdu.setWriteCommunity(writeCommunity);
                pdu.setTimeout(timeout);
                
                //setting the bulk get all the first varbind in this table
                pdu.setNonRepeaters(0);
                // With no non-repeaters the single binding is repeated up to maxRepetitions times,
                // so one response holds up to that many successors of strOID; for example,
                // maxRepetitions 10 over a 3-column, 4-row table needs at least two round trips.
                pdu.setMaxRepetitions(maxRepetitions);
 
            	oid = new SnmpOID(strOID);
            	pdu.addVariableBinding(new SnmpVarBind(oid, null));                
                // syncSend blocks until the agent answers or the PDU timeout expires.
                resp_pdu = session.syncSend(pdu);
                //check whether received a response
				if (resp_pdu == null) {
					LOG.error("[SnmpUtil::getBulk] syncSend pdu return null, node=" + ipAddress);

					// A missing response ends the walk with an InternalException naming the
					// community, host and request bindings; rows collected so far are dropped.
					throw new InternalException(String.format("NULL PDU --- %s@%s, snmp bindings:\n%s", readCommunity, ipAddress, pdu.getVariableBindings()));
				}

				// Any non-zero error status also aborts the whole walk instead of returning the
				// partial rows.
				if (resp_pdu.getErrstat() != 0) {
					String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex() + " errorinfo = " + resp_pdu.getError() + " node = " + ipAddress;
					throw new InternalException(cause);
				}
                
                //filter the varbind with OID
				for (int i = 0; i < resp_pdu.getVariableBindings().size(); i++) {
					SnmpVarBind varbind = resp_pdu.getVariableBinding(i);
					//the response varbind is a bad varbind
					if (varbind == null) {
						continue;
					}
					String strVarOID = varbind.getObjectID().toString();
					// if the variable is duplicated
					if (strOID.equals(strVarOID)) {
						// If the agent echoes the requested OID, the cursor cannot advance and the
						// same request would repeat forever, so the table gathered so far is
						// returned.
						return hashTable;
					}
					// check table or not and belong to one table
					String strKey = contain(strVarOID, oidList);
					
					// A varbind under a listed column is stored and moves the cursor; because
					// contain returns the first listed column that matches, that column's list
					// receives it.
					if (strKey != null) {
						List<SnmpVarBind> varList = hashTable.get(strKey);
						if(varList != null) {
							strOID = strVarOID;
							varList.add(varbind);
						}
						continue;
					} else {
						// An OID inside entryOID but under no listed column is skipped, while the
						// cursor still moves past it; the first OID outside entryOID, such as the
						// first entry of the next table, ends the walk.
						isBelong2Table = (strVarOID.startsWith(entryOID)) ? true : false;
						if(!isBelong2Table)
							return hashTable;
						
					}
					strOID = strVarOID;
				}
			}
        } finally {
            closeSession(session);
        }
    }

    /**
     * Use SNMP Get on one OID
     * @param strOID - Object Id in string format
     * @return SnmpVarBind
     */
	public SnmpVarBind getVarBind(String strOID) throws DefaultSnmpException {
		// A null OID gives null; every other failure surfaces as an exception.
		if(strOID == null) {
			LOG.error("SnmpUtil.getVarBind:OID string is null, node=" + ipAddress);
    		
    		return null;
		}

        SnmpPDU resp_pdu = null;
        SnmpSession session  = openSession();
        try {
            session.setVersion(1);
            SnmpPDU pdu = new SnmpPDU();
            pdu.setCommand((byte) -96);
            pdu.setRemoteHost(ipAddress);
            pdu.setRemotePort(port);
            pdu.setCommunity(readCommunity);
            pdu.setWriteCommunity(writeCommunity);
            pdu.setTimeout(timeout);                      

			SnmpOID oid = new SnmpOID(strOID);
            SnmpVarBind varbind = new SnmpVarBind(oid, null);
			pdu.addVariableBinding(varbind);
			
            resp_pdu = session.syncSend(pdu);
            
			if(resp_pdu == null) {
				LOG.error("[SnmpUtil::getVarbind]  syncSend pdu return null, node=" + ipAddress);
				
				throw new InternalException();
			} else if(resp_pdu.getErrstat() != 0) {
				String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex()
				+ " errorinfo = " + resp_pdu.getError() + " node = " + ipAddress;
				
				throw new InternalException(cause);
			}
			
			// Only the first response binding is returned, matching the single binding that was
			// sent.
			varbind = resp_pdu.getVariableBinding(0);
            return varbind;
            
        } finally {
            closeSession(session);
        }
        
	}
	
	/**
	 * Use SNMP Get on a list of OIDs
	 * @param oidList - Object Id List in string format
	 * @return SnmpVarBind list
	 */
	public List<SnmpVarBind> getVarBinds(List<String> oidList) throws DefaultSnmpException {
		if (oidList == null) {
			LOG.error("SnmpUtil.getVarBinds: OID list is null, node=" + ipAddress);

			return null;
		}

		SnmpPDU resp_pdu = null;
		SnmpSession session = openSession();
        try {
            session.setVersion(1);
            SnmpPDU pdu = new SnmpPDU();
            pdu.setCommand((byte) -96);
            pdu.setRemoteHost(ipAddress);
            pdu.setRemotePort(port);
            pdu.setCommunity(readCommunity);
            pdu.setWriteCommunity(writeCommunity);
            pdu.setTimeout(timeout);
            
			// All OIDs go into one PDU in list order, so the agent answers them in a single
			// exchange; an empty list sends a PDU with no bindings.
			for (String strOID : oidList) {
				SnmpOID oid = new SnmpOID(strOID);
				SnmpVarBind varbind = new SnmpVarBind(oid, null);
				pdu.addVariableBinding(varbind);
			}
            
			resp_pdu = session.syncSend(pdu);
            
			if(resp_pdu == null) {
				LOG.error("[SnmpUtil::getVarbinds]  syncSend pdu return null, node=" + ipAddress);
				
				throw new InternalException(String.format("NULL PDU --- %s@%s, snmp bindings:\n%s", readCommunity, ipAddress, pdu.getVariableBindings()));
			} else if(resp_pdu.getErrstat() != 0) {
				String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex()
				+ " errorinfo = " + resp_pdu.getError() + " node = " + ipAddress;
				
				throw new InternalException("SNMP ERROR! " + cause);
			}
			
			// The bindings are returned in a new list owned by the caller rather than as the
			// response PDU's own list.
			List<SnmpVarBind> resultList = new LinkedList<SnmpVarBind>();
			resultList.addAll(resp_pdu.getVariableBindings());
            return resultList;				
        } finally {
            closeSession(session);
        }
	}
    
    /**
     * Use SNMP Set request on one OID
     * @param varbind
     * @return 0   if set is successful
     * @return -1  if incorrect parameter found
     */
	public int setVarBind(SnmpVarBind varbind) throws DefaultSnmpException {
		// Returns -1 only for a null varbind and 0 only after an error-free response; a null or
		// error response throws instead.
		if(varbind == null) {
			LOG.error("SnmpUtil.setVarBind: varbinding object is null, node=" + ipAddress);
    		
    		return -1;
		}
		
        SnmpPDU resp_pdu = null;
        SnmpSession session  = openSession();
        try {            
            session.setVersion(1);
            SnmpPDU pdu = new SnmpPDU();
            pdu.setCommand((byte) -93);
            pdu.setRemoteHost(ipAddress);
            pdu.setRemotePort(port);
            pdu.setCommunity(readCommunity);
            pdu.setWriteCommunity(writeCommunity);
            pdu.setTimeout(timeout);
            pdu.addVariableBinding(varbind);

            resp_pdu = session.syncSend(pdu);
            if(resp_pdu == null) {
				LOG.error("[SnmpUtil::setVarbind]  syncSend pdu return null, node=" + ipAddress);	
				
				throw new InternalException("RESPONSE_PDU_NULL");
			} else if(resp_pdu.getErrstat() != 0) {
				String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex()
				+ " errorinfo = " + resp_pdu.getError() + " node = " + ipAddress;
				
				throw new InternalException("SNMPERROR! " + cause);
			}
			
        } finally {
            closeSession(session);
        }
        
        return 0;
	}	
    
	/*
     * Use SNMP Set request on multiple OID in a mibtree,
     * or write them to the bulk set file in bulk set mode
     * @param varbindList all the varbinds of a mibtree 
     * @param timeout SNMP timeout in msecond's
     * @return 0   if set is successful
     * @return -1  if incorrect parameter or unknown type found
     * @return 236793099 if I/O Exception is thrown.
     */ 
	public int setVarBinds(List varbindList,int timeout) throws DefaultSnmpException{
		if (varbindList == null) {
			LOG.error("SnmpUtil.setVarBinds: incorrect parameters, node="	+ ipAddress);
			return -1;
		}
		
		//the varbindList is not null but it's size is zero, just return 
		if (varbindList.size() == 0) {
			// An empty list is logged as an error but still counts as success, returning 0 without
			// opening a session or touching the writer.
			LOG.error("SnmpUtil.setVarBinds: incorrect parameters, node="	+ ipAddress + " with empty varbindList");

			return 0;
		}
		
		// In bulk mode nothing is sent; each varbind becomes a line "<oid>:<tag>:<value>" in the
		// writer, so an SnmpInt of 5 gives a line ending in ":I:5".
		if (bBulkSet) {//bulk set mode
			if (bw == null) {
				LOG.error("SnmpUtil.setVarBinds: the bufferedWriter object is null, node="	+ ipAddress);
				return -1;
			}

			// The raw List is iterated as SnmpVarBind elements; an element of any other type fails
			// with ClassCastException.
			ListIterator<SnmpVarBind> iter = varbindList.listIterator();
			while (iter.hasNext()) {
				SnmpVarBind varbind = iter.next();
				StringBuffer strLine = new StringBuffer();
				
       	String strOID = varbind.getObjectID().toString();
       	// strip the leading character
       	if (strOID.startsWith("")) {
       		strOID = strOID.substring(1);
       	}
       	strLine.append(strOID);
				
				// The tag follows the variable's type code: 2 gives I, 4 gives H or S, 6 gives O,
				// 64 gives P and 66 gives U. These are the same codes that createVariable maps to
				// SnmpInt, SnmpString, SnmpOID, the address types and the gauge types.
				switch(varbind.getVariable().getType()) {
					case 2: {
						strLine.append(":I:");
						strLine.append(varbind.getVariable().toValue().toString());
						break;
					} 
					case 4: {
						// Only variables whose type string equals SnmpOctetString, ignoring case,
						// are hex-encoded through convertToOctetString, so "AB" is written as the
						// digit pairs 41 and 42; other type-4 values are written as plain text. A
						// blank value becomes the literal NULL in either form.
						if(varbind.getVariable().getTypeString().equalsIgnoreCase("SnmpOctetString")){
							strLine.append(":H:");
							Object value = varbind.getVariable().toValue();
			                if ((null == value) || value.toString().trim().length() == 0) {
			                	strLine.append("NULL");
			                } else {
			                	strLine.append(convertToOctetString(value.toString()));
			                }
							break;
						}
						strLine.append(":S:");
						Object value = varbind.getVariable().toValue();
		                if ((null == value) || value.toString().trim().length() == 0) {
		                	strLine.append("NULL");
		                } else {
		                	strLine.append(value.toString());
		                }
						
						break;
					}
					case 6: {
						strLine.append(":O:");
						strLine.append(varbind.getVariable().toValue().toString());

						break;
					} case 64:{
						strLine.append(":P:");
						// The P tag uses the variable's toString rather than toValue.
						strLine.append(varbind.getVariable().toString());

						break;
					}
					case 66: {
						strLine.append(":U:");
						strLine.append(varbind.getVariable().toValue().toString());

						break;
					}				
					
					default: {
						LOG.error("SnmpUtil.setVarBinds: the SnmpVar's type is unkown: " + varbind.getVariable().getTypeString());	
						
						// Lines already written for earlier varbinds stay in the writer when a
						// later varbind has an unsupported type, so the file can hold a partial
						// set.
						return -1; //invalid type
					}
				}
				
				//write to the file
				try {
					// A write failure stops the loop at once with 236793099; lines written before
					// it remain in the writer.
					bw.write(strLine.toString(), 0, strLine.length());
					bw.newLine();
				}catch(IOException ioe){
					LOG.error("SnmpUtil.setVarBinds: IOException is thrown: " + ioe.toString() + ", node=" + ipAddress);

					return 236793099;
				}
			}

			return 0;
		} else { //normal set mode
			SnmpPDU resp_pdu = null;

			SnmpSession session = openSession();
			try {
				// This overload applies its timeout argument to both the session and the PDU and
				// ignores the timeout field.
				session.setTimeout(timeout);
				session.setVersion(1);
				SnmpPDU pdu = new SnmpPDU();
				pdu.setCommand((byte) -93);
				pdu.setRemoteHost(ipAddress);
				pdu.setRemotePort(port);
				pdu.setCommunity(readCommunity);
				pdu.setWriteCommunity(writeCommunity);
				pdu.setTimeout(timeout);

				// Every varbind goes into one set PDU, so the agent receives them as a single
				// request and a non-zero error status fails the whole call.
				ListIterator<SnmpVarBind> iter = varbindList.listIterator();
				while (iter.hasNext()) {
					SnmpVarBind varbind = iter.next();

					pdu.addVariableBinding(varbind);
				}

				resp_pdu = session.syncSend(pdu);
				if (resp_pdu == null) {
					LOG.error("[SnmpUtil::setVarbinds]  syncSend pdu return null, node=" + ipAddress);

					throw new InternalException("RESPONSE_PDU_NULL");
				} else if (resp_pdu.getErrstat() != 0) {
					String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex() + " errorinfo = " + resp_pdu.getError() + " node = "+ ipAddress;

					throw new InternalException("SNMPERROR" + cause);
				}

				return 0;
			} finally {
				closeSession(session);
			}
		}
	}
    
    /*
     * Use SNMP Set request on multiple OID in a mibtree,
     * or write them to the bulk set file in bulk set mode
     * @param varbindList all the varbinds of a mibtree 
     * @return 0   if set is successful
     * @return -1  if incorrect parameter or unknown type found
     * @return 236793099 if I/O Exception is thrown.
     */ 
	public int setVarBinds(List<SnmpVarBind> varbindList) throws DefaultSnmpException {
		// Behaves like the two-argument overload, except that it uses the timeout field and
		// applies it only to the PDU, not to the session.
		if (varbindList == null) {
			LOG.error("SnmpUtil.setVarBinds: incorrect parameters, node=" + ipAddress);

			return -1;
		}
		
		//the varbindList is not null but it's size is zero, just return 
		if (varbindList.size() == 0) {
			LOG.error("SnmpUtil.setVarBinds: incorrect parameters, node=" + ipAddress + " with empty varbindList");

			return 0;
		}
		
		// Bulk mode writes the same line format and uses the same return codes as the two-argument
		// overload.
		if (bBulkSet) {	//bulk set mode
			if (bw == null) {
				LOG.error("SnmpUtil.setVarBinds: the bufferedWriter object is null, node=" + ipAddress);

				return -1;
			}

			Iterator<SnmpVarBind> iter = varbindList.iterator();
			while (iter.hasNext()) {
				SnmpVarBind varbind = iter.next();
				StringBuffer strLine = new StringBuffer();
				
	        		String strOID = varbind.getObjectID().toString();
	        		// strip the leading character
	        		if (strOID.startsWith("")) {
	        			strOID = strOID.substring(1);
	        		}
	        		strLine.append(strOID);

				switch(varbind.getVariable().getType()) {
					case 2: {
						strLine.append(":I:");
						strLine.append(varbind.getVariable().toValue().toString());
						break;
					} 
					case 4: {
						if (varbind.getVariable().getTypeString().equalsIgnoreCase("SnmpOctetString")) {
							strLine.append(":H:");
							Object value = varbind.getVariable().toValue();
			                if ((null == value) || value.toString().trim().length() == 0) {
			                	strLine.append("NULL");
			                } else {
			                	strLine.append(convertToOctetString(value.toString()));
			                }
							break;
						}

						strLine.append(":S:");
						// an empty value is written as NULL to keep the file readable
						Object value = varbind.getVariable().toValue();
		                if ((null == value) || value.toString().trim().length() == 0) {
		                	strLine.append("NULL");
		                } else {
		                	strLine.append(value.toString());
		                }

						break;
					}
					case 6: {
						strLine.append(":O:");
						strLine.append(varbind.getVariable().toValue().toString());

						break;
					} case 64:{
						strLine.append(":P:");
						strLine.append(varbind.getVariable().toString());

						break;
					}
					case 66: {
						strLine.append(":U:");
						strLine.append(varbind.getVariable().toValue().toString());

						break;
					}				
					
					default: {
						LOG.error("SnmpUtil.setVarBinds: the SnmpVar's type is unkown: " + varbind.getVariable().getTypeString());	
						
						return -1; //invalid type
					}
				}
				
				//write to the file
				try {
					bw.write(strLine.toString(), 0, strLine.length());
					bw.newLine();
				}catch(IOException ioe){
					LOG.error("SnmpUtil.setVarBinds: IOException is thrown: " + ioe.toString());

					return 236793099;
				}
			}

			return 0;
		} else {
			SnmpSession session  = openSession();
			try {
				session.setVersion(1);
				SnmpPDU pdu = new SnmpPDU();
				pdu.setCommand((byte) -93);
				// Only this send path also sets the agent address on the PDU.
				pdu.setAgentAddr(ipAddress);
				pdu.setRemoteHost(ipAddress);
				pdu.setRemotePort(port);
				pdu.setCommunity(readCommunity);
				pdu.setWriteCommunity(writeCommunity);
				pdu.setTimeout(timeout);

				SnmpPDU resp_pdu = null;

				Iterator<SnmpVarBind> iter = varbindList.iterator();
				while (iter.hasNext()) {
					SnmpVarBind varbind = iter.next();

					pdu.addVariableBinding(varbind);
				}

				resp_pdu = session.syncSend(pdu);
				if (resp_pdu == null) {
					LOG.error("[SnmpUtil::setVarbinds]  syncSend pdu return null, node=" + ipAddress);

					throw new InternalException("RESPONSE_PDU_NULL");
				} else if (resp_pdu.getErrstat() != 0) {
					String cause = " errstat = " + resp_pdu.getErrstat() + " errindex = " + resp_pdu.getErrindex() + " errorinfo = " + resp_pdu.getError() + " node = " + ipAddress;

					throw new InternalException("SNMPERROR:" + cause);
				}

				return 0;
			}finally {
				closeSession(session);
			}
		}
	}
	
    /**
     * Returns the first entry of oidList whose suffixed form prefixes oid, so list order decides
     * the match when one listed OID starts another; null input or no match gives null.
     */
    private String contain(String oid, List<String> oidList) {
        if (oid != null && oidList != null) {
        	for(String strOID : oidList) {
        		String strOIDWithSuffix = strOID + "";
        		if (oid.startsWith(strOIDWithSuffix))
                    return strOID;
        	}
        }

        return null;
    }	
	
    /**
     * Builds an SnmpVar from text for the given type code. Types 4, 64 and 66 call equals on
     * syntaxName, so it must be non-null for them, and a type code not handled below returns null.
     */
    public static SnmpVar createVariable(String value, String hint, int type,
            String syntaxName) throws DefaultSnmpException {
   
        // Three fixed-size syntaxes are parsed token by token into raw bytes: MacAddress needs 6
        // tokens, Unsigned256 needs 32 and Unsigned128 needs 16. Any other syntax keeps the text
        // together with the hint.
        if (type == 4) {
       	
            //for the "MacAddress", "Unsigned256" and "Unsigned128" type
            if (syntaxName.equals("MacAddress")) {
         	
                int bytePos = 0;
                StringTokenizer tokenizer = new StringTokenizer(value, "");

                // A wrong token count is rejected before any byte is parsed.
                if (tokenizer.countTokens() != 6) {
                    throw new DefaultSnmpException("Invalid format for: " + value);
                }
 
                byte byteValues[] = new byte[6];
                
                String token;
                
                while (tokenizer.hasMoreTokens()) {
                    try {
                        token = tokenizer.nextToken();
                       
                        // Each token is hexadecimal and must fit in a byte: "1A" gives 26, "100"
                        // (256) is rejected and "zz" fails parsing.
                        int intValue = Integer.parseInt(token, 16);
                           
                        if(intValue <= 0xff) {
                            byteValues[bytePos++] = (byte) (intValue & 0xFF);
                        } else {
                            throw new DefaultSnmpException("Invalid format for: " + value);
                        }

                    } catch (NumberFormatException e) {
                        throw new DefaultSnmpException(e.getMessage() + ":" + value);
                    }
                }

                return new SnmpString(byteValues);
            }  else if (syntaxName.equals("Unsigned256")  ) {
             	
                int bytePos = 0;
                StringTokenizer tokenizer = new StringTokenizer(value, "");

                if (tokenizer.countTokens() != 32) {
                    throw new DefaultSnmpException("Invalid format for: " + value);
                }
 
                byte byteValues[] = new byte[32];
                
                String token;
                
                while (tokenizer.hasMoreTokens()) {
                    try {
                        token = tokenizer.nextToken();
                       
                        int intValue = Integer.parseInt(token, 16);
                           
                        if(intValue <= 0xff) {
                            byteValues[bytePos++] = (byte) (intValue & 0xFF);
                        } else {
                            throw new DefaultSnmpException("Invalid format for: " + value);
                        }

                    } catch (NumberFormatException e) {
                        throw new DefaultSnmpException(e.getMessage() + ":" + value);
                    }
                }

                return new SnmpString(byteValues);
            } else if (syntaxName.equals("Unsigned128")) {
            		                	
                int bytePos = 0;
                StringTokenizer tokenizer = new StringTokenizer(value, "");

                if (tokenizer.countTokens() != 16) {
                    throw new DefaultSnmpException("Invalid format for: " + value);
                }
 
                byte byteValues[] = new byte[16];
                
                String token;
                
                while (tokenizer.hasMoreTokens()) {
                    try {
                        token = tokenizer.nextToken();
                           
                        int intValue = Integer.parseInt(token, 16);
                           
                        if(intValue <= 0xff) {
                            byteValues[bytePos++] = (byte) (intValue & 0xFF);
                        } else {
                            throw new DefaultSnmpException("Invalid format for: " + value);
                        }

                    } catch (NumberFormatException e) {
                        throw new DefaultSnmpException(e.getMessage() + ":" + value);
                    }
                }

                return new SnmpString(byteValues);                
            } else {    	
                return new SnmpString(value, hint);
            }
        }

        // Type 64 builds an SnmpNetworkAddress only for syntax NetworkAddress, and an
        // SnmpIpAddress for any other syntax.
        if (type == 64) {
            if (syntaxName.equals("NetworkAddress")) {
                return new SnmpNetworkAddress(value);
            } else {
                return new SnmpIpAddress(value);
            }
        }

        if (type == 5) {
            return new SnmpNull();
        }

        if (type == 68) {
            return new SnmpOpaque(value);
        }

        if (type == 6) {
            return new SnmpOID(value);
        }

        // Quoted forms go through parseHexFormat, so "'1F'H" becomes 31 and "'101'B" becomes 5;
        // plain text is read as decimal. Catching IllegalArgumentException also catches its
        // subclass NumberFormatException, so both malformed quotes and bad digits become a
        // DefaultSnmpException.
        if (type == 2) {
            int integerValue = 0;
            try {				
                String intv = parseHexFormat(value, type);
                if (intv != null) {
                    integerValue = Integer.parseInt(intv);
                    
                } else {

                    integerValue = Integer.parseInt(value);
                }
            } catch (IllegalArgumentException ie) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            }
            return new SnmpInt(integerValue);
        }

        // Timeticks are parsed the same way but into a long, so values need not fit in an int.
        if (type == 67) {
            long tick = 0;
            try {
                String strTick = parseHexFormat(value, type);
                if (strTick != null) {
                    tick = (new Long(strTick)).longValue();
                } else {
                    tick = (new Long(value)).longValue();
                }
            } catch (NumberFormatException ne) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            } catch (IllegalArgumentException ie) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            }
            return new SnmpTimeticks(tick);
        }

        // Only NumberFormatException is caught here, so a malformed quoted value, which
        // parseHexFormat rejects with a plain IllegalArgumentException, propagates unwrapped.
        if (type == 65) {
            long counterLong = 0;
            try {
                String upString = parseHexFormat(value, type);
                if (upString != null) {
                    counterLong = (new Long(upString)).longValue();
                } else {
                    counterLong = (new Long(value)).longValue();
                }

            } catch (NumberFormatException ne) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            }
            
            return new SnmpCounter(counterLong);
        }
        // For type 70, parseHexFormat returns the quoted digits unconverted and they are parsed as
        // base 16; unquoted text is parsed as decimal by BigInteger, so values beyond the long
        // range are read before the range check.
        if(type == 70) {
            long[] counterLong = new long[2];
            BigInteger valueBigInt;
            BigInteger mask;
            String upString;
            try {
            	upString = parseHexFormat(value, type);
            	
            	if (upString != null) {
            		valueBigInt = new BigInteger(upString,16);	
                } else {
                	valueBigInt = new BigInteger(value);
                }            	  	
                // Negative values and values needing more than 64 bits are rejected. The rest is
                // split into high and low 32-bit words; for example, 4294967298 (0x100000002)
                // gives counterLong[1] = 1 and counterLong[0] = 2.
                int bitCount = valueBigInt.bitLength();
               if((bitCount <= 64)
            	   		&& valueBigInt.compareTo(new BigInteger("0"))!= -1){
	                mask = valueBigInt;
	                mask = mask.shiftRight(32);
	                counterLong[1] = mask.longValue();
	                mask = valueBigInt;
	                mask = mask.and(new BigInteger("FFFFFFFF",16));
	                counterLong[0] = mask.longValue();
	               
               }else{
            	   throw new DefaultSnmpException("Invalid format for : " + value);
               }
            } catch (NumberFormatException ne) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            } catch (IllegalArgumentException ie) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            }
            return new SnmpCounter64(counterLong);        	
        }

        // Syntax Unsigned32 yields an SnmpUnsignedInt and any other syntax an SnmpGauge, both
        // built from the same long.
        if (type == 66) {
            long gaugeLong = 0;
            try {
                String upString = parseHexFormat(value, type);
                if (upString != null) {
                    gaugeLong = (new Long(upString)).longValue();
                } else {
                    gaugeLong = (new Long(value)).longValue();
                }
       
            } catch (NumberFormatException ne) {
                throw new DefaultSnmpException("Invalid format for : " + value);
            }catch (IllegalArgumentException ie) {
                throw new DefaultSnmpException("Invalid format for : " + value);
               }
            
        	
            // the Syntaxname need to be input by user also:
            //         Unsigned32
            if (syntaxName.equals("Unsigned32")) {
                return new SnmpUnsignedInt(gaugeLong);
            } else {
            	return new SnmpGauge(gaugeLong);
            }
        }
        return null;
    }
	



   /**
    * Encodes a set of index values into a string using the ASN.1 encoding.
    * convert them into the long integer value,from one instance
    * @param indecies - Vector of Snmp index values
    * @return A long[] array containing the corresponding encoded values.
    * @exception java.lang.NumberFormatException   Thrown if there are any errors encountered during encoding
    **/
    public static long[] encodeInstanceStringWithLong(Vector indecies, Vector indexNodes) throws NumberFormatException {
    	
        // Encodes table index values into the sub-identifiers of an instance suffix. indexNodes
        // must hold a MibInfoNode at the same position as each value, because implied flags are
        // read from it. An encoding longer than the 127 scratch slots throws
        // ArrayIndexOutOfBoundsException.
        long[] instanceArray = new long[127];
        
        //used to store the cursor
        int pos = 0; 
        
        // An empty vector gives null rather than an empty array.
        if (indecies.isEmpty())  return null;   
        int i = 0;
        Object nextMibIndex;
        SnmpVar tmpVar;
        for (Enumeration e = indecies.elements(); e.hasMoreElements(); i++) {
            nextMibIndex = indexNodes.elementAt(i);
            tmpVar = (SnmpVar) e.nextElement();
            // Each integer index adds one sub-identifier, so SnmpInt 7 adds 7.
            if (tmpVar instanceof SnmpUnsignedInt) {
                instanceArray[pos++] = ((SnmpUnsignedInt) tmpVar).longValue();
            } else if (tmpVar instanceof SnmpInt){
            	instanceArray[pos++] = ((SnmpInt) tmpVar).intValue();      	
            } else {
                // A network address index is prefixed with 1, which decodeInstanceString skips
                // again for syntax NetworkAddress.
                if (tmpVar instanceof SnmpNetworkAddress){
                	instanceArray[pos++] = 1;               	
                }
                    
                // A string index adds its length and then each byte as 0-255; the length is left
                // out for an SnmpIpAddress or an implied node. For example, "ab" on a non-implied
                // node gives 2, 97, 98.
                if (tmpVar instanceof SnmpString) {
                    byte[] value = tmpVar.toBytes();
                    int i1 = value.length;
                    if (!(tmpVar instanceof SnmpIpAddress)) {
                    	// if the length of current index is implied, 
                    	// the length is not encoded
                    	boolean implied = false;
                    	
                    	   if (((MibInfoNode)nextMibIndex).imply ) {
                    	   	implied = true;                  	
                    	   }                       	
                    	   if (!implied){
                    	   	instanceArray[pos++] = i1;    
                    	   }
                    }

                    for (int i2 = 0; i2 < i1; i2++) {
                        instanceArray[pos++] = value[i2] & 0xFF;
                    }
                } else if (tmpVar instanceof SnmpOID) {
                    // An OID index adds its component count unless the node is implied, then the
                    // components themselves, so 1.3.6 gives 3, 1, 3, 6.
                    int value[] = (int[]) tmpVar.toValue();
                    boolean implied = false;
                	
                   	 if (((MibInfoNode)nextMibIndex).imply ) {
                   	 	implied = true;
                   	 }
                   	 // determine the corresponding length
                   	
                   	 if (!implied){
                   	 	instanceArray[pos++] = value.length;                      	
                   	 }
                   	
                    for (int i2 = 0; i2 < value.length; i2++){ 
                        instanceArray[pos++] =  value[i2];                 		
                    }
                }
            }
        }
                      
        // Only the first pos slots are copied, giving an array exactly as long as the encoding.
        long[] sendContainer = new long[pos];
        
        for (int j = 0; j < pos; j++){
            sendContainer[j] = instanceArray[j];                           	
        }
        return sendContainer;
    }


    /**
     * Reverses encodeInstanceStringWithLong: the instance is split into sub-identifiers and one
     * SnmpVar is rebuilt per index node, in order. The result is null if the instance runs out
     * before the nodes do, or if a node is null.
     */
    public static Vector decodeInstanceString(String instance, Vector indexNodes)
                                                                                throws NumberFormatException {
        long[] instanceArray = stringToArray(instance);

        // isImpliedLen is true when the descriptors, read with their fixed sizes, consume exactly
        // the instance length; in that case fixed-length string nodes take their declared size
        // instead of reading a length sub-identifier.
        boolean isImpliedLen = isFixedLength(instanceArray, indexNodes);
        
        int instIdx = 0;
        Vector snmpVarList = new Vector();
        Object objValue;

        MibInfoNode iNode;
        
        for (Enumeration e = indexNodes.elements(); e.hasMoreElements();) {
            try {
                
                //if instance is incorrect
                if (instIdx == instanceArray.length) {
                    // Too few sub-identifiers print the label of the node still waiting to
                    // standard error and discard everything decoded so far.
                    String errMsg = "The instance value is absent for the index mib node :";
                    if (e.hasMoreElements()) {
                        errMsg += ((MibInfoNode) e.nextElement()).label;
                    }
                    System.err.println(errMsg);
                    return null;
                }

                objValue = new SnmpNull();
                iNode = (MibInfoNode) (e.nextElement()) ;

                if (iNode != null) {
                    // Numeric node types consume one sub-identifier and are rebuilt through
                    // createVariable from its decimal text, so 7 with type 2 gives SnmpInt 7.
                    if ((iNode.type == 66) || (iNode.type == 66)
                            || (iNode.type == 65) || (iNode.type == 2)
                            || (iNode.type == 71)
                            || (iNode.type == 70)
                            || (iNode.type == 67)) {
                        // create the numeric index object 
                        objValue = createVariable(String.valueOf(instanceArray[instIdx++]), null,
                                iNode.type, iNode.syntaxName);
                    }

                    if (iNode.type == 6) {	
                        boolean implied = false;
                        if (iNode != null) {
                            if (iNode.imply) {
                                implied = true;
                            }
                        }

                        // An implied OID takes every remaining sub-identifier; otherwise the first
                        // one gives the component count.
                        int paraLen = instanceArray.length - instIdx;
                                               
                        //if the length is implied, all the rest is used
                        if (!implied){
                        	paraLen = (int) instanceArray[instIdx++];
                       	}                       	
                        
                        int[] OIDv = new int[paraLen];

                        for (int i1 = 0; i1 < paraLen; i1++) {
                            OIDv[i1] = (int) (instanceArray[instIdx++]);
                        }

                        objValue = new SnmpOID(OIDv);
                    }

                    // Address nodes take four sub-identifiers as bytes, after skipping the leading
                    // 1 that the encoder writes for syntax NetworkAddress.
                    if (iNode.type == 64) {	
                    	
                        byte[] IPBytes = new byte[4];
                        String order = iNode.syntaxName;
                       
                        if (order.equals("NetworkAddress")) {
                            instIdx++;
                        }
                        for (int i1 = 0; i1 < IPBytes.length; i1++) {
                            IPBytes[i1] = ((byte) instanceArray[instIdx++]);
                        }

                        if (order.equals("NetworkAddress")) {
                            objValue = new SnmpNetworkAddress(IPBytes);
                        } else {
                            objValue = new SnmpIpAddress(IPBytes);
                        }

                    }

                    if (iNode.type == 4
                            || iNode.type == 68) {
                        String equName = iNode.syntaxName;
                        int i1;
                        boolean implied = false;
                        
                        int paraLen = instanceArray.length - instIdx;
                    	
                        if (iNode != null) {
                            if (iNode.imply) {                          	
                            	// if the length is implied, just use all left
                          		paraLen = instanceArray.length - instIdx;
                          		implied = !implied;
                            }
                        }

                        MibInfoNode fNode = (MibInfoNode) indexNodes
                                .elementAt(0);
                                
                        if (isImpliedLen) {
                            // if the length is constant, use its size
                            if (iNode.isFixedLen()) {
                                paraLen = iNode.size;
                            }
                        } else {
                        	// unless it is a MAC address or the first index is implied,
                        	// the length is read from the instance
                            if ( !equName.equals("MacAddress") && !fNode.imply){
                           	 	paraLen = (int) instanceArray[instIdx++];                        	              	
                   		}
                     	}

                        byte[] value = new byte[paraLen];
                        for (i1 = 0; i1 < paraLen; i1++) {
                            value[i1] = (byte) (instanceArray[instIdx++] );
                        }
                   
                        objValue = new SnmpString(value);
                    }

                    // A node of a type not handled above still adds an SnmpNull, which keeps
                    // positions aligned with indexNodes.
                    snmpVarList.addElement(objValue);

                } else {
                    LOG.error("Missing MIB node or leaf node. " + "\n" + iNode);
                    return null;
                }

            } catch (Exception exp) {
                // A node whose decoding throws is logged and left out of the result, and decoding
                // carries on with the next node.
                LOG.error("Cannot decode instance: " + instance + " : " + exp);

                LOG.error("decodeInstanceString", exp);
            }
        }
        return snmpVarList;
    }

    /**
     * Turns getBulk's column-keyed lists into rows keyed by instance suffix. Each row maps every
     * index node's oid to its decoded value and every column oid to its variable. A non-null rows
     * table is filled in place, so several calls can accumulate into it.
     */
    public static Hashtable adjustGetBulkTableWithRow(Map original,
                                                          List oidList, Vector indexNodes, Hashtable rows) {
        if (original == null || oidList == null || indexNodes == null) {
            return null;
        }

        if(rows == null) {
            rows = new Hashtable(10);
        }

        ListIterator<String> iter = oidList.listIterator();
        while (iter.hasNext()) {
            String oid = iter.next();
            // original must hold a list for every oid in oidList; getBulk's result meets this
            // because it pre-creates an empty list per column.
            List column = (List) original.get(oid);
            ListIterator o = column.listIterator();
            while (o.hasNext()) {
                SnmpVarBind varBind = (SnmpVarBind) o.next();
                SnmpVar variable = varBind.getVariable();
                String instance = getInstance(varBind.getObjectID().toString(),
                        oid);

                // Index values are decoded only when an instance is first seen; later columns for
                // the same instance only add their variable.
                Hashtable row = (Hashtable) rows.get(instance);
                if (row == null) {
                    row = new Hashtable(10);
                    rows.put(instance, row);
                    Vector snmpVarList = decodeInstanceString(instance, indexNodes);
                    int i = 0;
                    
                    for (Enumeration p = indexNodes.elements(); p.hasMoreElements();) {
                        MibInfoNode mibNode = (MibInfoNode) p.nextElement();
                        // snmpVarList is read by position, one entry per index node.
                        SnmpVar var = (SnmpVar) snmpVarList.get(i++);
                        row.put(mibNode.oid, var);
                    }
                }
                row.put(oid, variable);       
            }
        }

        return rows;
    }
    
    /**
     * Return the instance part of oidInstance that follows oidObject and its separator
     * @param oidInstance
     * @param oidObject
     * @return the instance string, or null if any parameter is null
     */
    public static String getInstance(String oidInstance, String oidObject) {
        if(oidInstance == null || oidObject == null) {
            return null;
        }

        // For example, oidInstance "1.3.6.1.2.1.2.2.1.2.5" with oidObject "1.3.6.1.2.1.2.2.1.2"
        // gives "5"; an oidInstance shorter than oidObject plus one character throws
        // StringIndexOutOfBoundsException.
        return oidInstance.substring(oidObject.length() + 1);
    }
    
	/**
	 * Checks whether the instance length equals a count taken over the descriptors. OID nodes add
	 * a length sub-identifier plus that many components; address nodes add 4, or 5 for
	 * NetworkAddress; string nodes add their fixed size, or else the value found at their
	 * position; all other nodes add 1. For example, two integer indexes with instance 1.2 count to
	 * 2 and give true.
	 */
	private static boolean isFixedLength(long[] inst,Vector descriptors){
		int instLen = inst.length;
		int second = 0;
		boolean first = false;
		boolean ret = false;
		
		int size=descriptors.size();

		// The loop stops early once the count passes the instance length, which makes the result
		// false.
		for (int i = 0; i < size; i++) { 
			MibInfoNode node = (MibInfoNode)descriptors.elementAt(i);

			if(!first){
				first=true;
				
				if(node.imply){
					size --; //if the first one is implied, the last one is not checked
				}
			}
			
			int type = node.type;
			if (type == 6) {//OID type is variable length
				long len = inst[second++];
				second += len;
				if(second > inst.length) break;
			}else if(type == 64){
				boolean isNetworkAddress = node.equivname.equals("NetworkAddress");
				if(isNetworkAddress){
					second += 1;
				}
				second += 4;
				if(second > inst.length) break;
			}else if(type == 4){
				
				long len = inst[second];
				if (node.isFixedLen()){
					len=node.size;
				}
				second += len;
				if(second > inst.length) break;
			}else{
			  second += 1;
			  if(second > inst.length) break;
			}
		}
		
		if (instLen == second) {
			ret = true;
		}
		
		return ret;
	}

    private static long[] stringToArray(String str) {
        long[] snmpArglong = null;
        // Each token must parse as a long; otherwise NumberFormatException reaches the caller.
        StringTokenizer tokens = new StringTokenizer(str, "");
        snmpArglong = new long[tokens.countTokens()];
        int i = 0;

        while (tokens.hasMoreTokens()) {
            snmpArglong[i] = Long.parseLong(tokens.nextToken(""));
            i++;
        }

        return snmpArglong;

    }

     /**
     * parse the hex or binary string. If value was format 'hh'H, `hh`h, 'bb'B or `bb`b
     * the value is returned as a decimal string (or unconverted for Counter64),
     * otherwise null will be returned.
     * @param value
     * @param type
     * @return converted string or null if not applicable
     * @exception  - The exception will be thrown if value is quoted and invalid.
     */
    private static String parseHexFormat(String value, int type)throws IllegalArgumentException {
        if (value == null)
            return null;
        // Unquoted text gives null, so callers fall back to decimal parsing.
        if (!value.startsWith("'") && !value.startsWith("`"))
            return null;

        // The character before the last must be a closing quote, and values of two characters or
        // fewer are rejected; in "'1F'H" that quote is at index 3.
        int i = value.length() - 2;
        if(i > 0 ) {
            if(value.charAt(i) != '\'' &&  value.charAt(i) != '`' )
                throw new IllegalArgumentException();
        } else
            throw new IllegalArgumentException();
        String realValue = null;
        
        char c2 = value.charAt(value.length() -1);
        realValue = value.substring(1, value.length() - 2);
        // The last character picks the radix: H or h parses hex and B or b parses binary, so
        // "'1F'H" gives "31" and "'101'B" gives "5". Any other letter is rejected, and for type 70
        // the inner digits are returned unconverted.
        switch (c2) {
        case 'H':
        case 'h':
            if(type == 70){
            	return realValue;
            }
            return Long.toString(Long.parseLong(realValue, 16));

        case 'B':
        case 'b' :
            if(type == 70){
            	return realValue;
            }
        	return Long.toString(Long.parseLong(realValue, 2));
	
        default:
            throw new IllegalArgumentException();
        }
    }

	/**
	 * Return string from varbind object
	 * @return string if string object else return null
	 */
	public static String getStringVar(SnmpVarBind varBind) {
		if(varBind == null) {
			return null;
		}

        // A null varbind, a null variable and an SnmpNull all give null; any other variable gives
        // its toString.
        SnmpVar var = varBind.getVariable();
        //if it is valid
        if (var instanceof SnmpNull) {
			return null;
		}

		if (var == null) {
			return null;
		}

		String strValue = var.toString();

		return strValue;
	}

    /**
     * Get integer value from varbind
     * @return VALUE_UNKNOWN if any failure
     */
    public static int getIntVar(SnmpVarBind varBind) {
    	if(varBind == null) {
			return VALUE_UNKNOWN;
		}

        SnmpVar var = varBind.getVariable();
        
        if (var == null) {
			return VALUE_UNKNOWN;
		}

		// Only SnmpInt values are read; gauges, counters or strings give VALUE_UNKNOWN.
		if (var instanceof SnmpInt) {
			return ((SnmpInt)var).intValue();
		}
		
        return VALUE_UNKNOWN;
    }


    /**
     * Get unsigned integer value from varbind
     * @return VALUE_UNKNOWN if any failure
     */
    public static long getUnsignedIntVar(SnmpVarBind varBind) {
    	if(varBind == null) {
			return VALUE_UNKNOWN;
		}

        SnmpVar var = varBind.getVariable();
        
        if (var == null) {
			return VALUE_UNKNOWN;
		}

		// Only SnmpUnsignedInt is read; for anything else the sentinel is returned, widened to
		// long.
		if (var instanceof SnmpUnsignedInt ) {
			return ((SnmpUnsignedInt )var).longValue();
		}
		
        return VALUE_UNKNOWN;
    }
    
  /**
   * Return the bytes of an octet string varbind as a string, one char per byte
   * @param vb
   * @return the string, or null if the variable is not a SnmpString
   */
   public static String getOctetString(SnmpVarBind vb){
		if(vb == null){
			return null;
		}
		
		if (!(vb.getVariable() instanceof SnmpString)) {
		return null;
		}
		
		SnmpString ss = (SnmpString)vb.getVariable();
		byte[] bytes = ss.toBytes();
		char[] cha = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
		// The two steps keep each character in 0-255: byte -1 first widens to 0xFFFF and the mask
		// turns it into 0xFF, so bytes map one-to-one to chars.
		cha[i] = (char) (((char)0) | bytes[i]);
		cha[i] = (char) (((char)0xff) & cha[i]);
		}
		return new String(cha);
   }
   
   

	public static String getIPString(SnmpVarBind vb) {
        if(vb == null) {
          return null;
        }

        if(vb.getVariable() instanceof SnmpNull) {
          return null;
        }

        // The all-zero address is treated like an absent value.
        if (vb.getVariable().toString().equals("0.0.0.0"))
            return null;
        
        return vb.getVariable().toString();
      }	
    

    /**
     * Used to convert ASCII strings into SnmpStrings that snmp can handle.
     *
     * @param str String
     * @return SnmpString
     */
    public static SnmpString getBinSnmpString(String str) {
        if (str == null) {
            return null;
        }

        // getBytes uses the platform default charset, so non-ASCII characters can encode
        // differently across platforms.
        return new SnmpString(str.getBytes());
    }	
    


    /**
     * Is input object pointed to a SnmpNull object.
     * @param obj Object
     * @return boolean
     */
    public static boolean isSnmpNull(Object obj) {
        // Returns true for null as well as for an SnmpNull.
        if(obj == null) {
            return true;
        }

        if (obj instanceof SnmpNull ) {
            return true;
        }

        return false;
    }
   
    
	/**
	 * Get SNMPV1 trap OID value
	 * @param pdu PDU for SNMPV1 trap coming.
	 * @return TrapObjectID from the PDU.
	 */
	public static String getSnmpV1TrapOid(SnmpPDU pdu) {
		if(pdu == null) {
			LOG.error("[SnmpUtil.getSnmpV1TrapOid]: SNMP pdu is null.");

			return null;
		}

        // The key starts from the trap's enterprise OID. The specific trap number is appended only
        // for generic type 6, so other generic traps from one enterprise share a key.
        SnmpOID trapOID = pdu.getEnterprise();
		StringBuffer talkBuf = new StringBuffer();
		talkBuf.append(trapOID.toString());

		int genericType = pdu.getTrapType();
		int specificType = pdu.getSpecificType();

		// enterprise specific trap
		if(genericType == 6) {
			talkBuf.append("").append(specificType);
		}

		return talkBuf.toString();
	}
	
    public String getNmpVersion(){
        // Always returns the V2C label; it is not read from any session.
        return this.SNMP_VERSION_V2C;
    }
    
	/**
	 * Convert the inStr to Hex by octet
	 * 
	 * @param inStr
	 * @return
	 */
    public static String convertToOctetString(String inStr) {
        if (null == inStr) {
            return "";
        }

        StringBuffer sb = new StringBuffer("");
        char[] chs = inStr.toCharArray();
        for (int i = 0; i < chs.length; i++) {
            // Integer.toHexString yields one to four digits for a char. A single digit is padded
            // to two and all digits are upper-cased, so 'A' gives 41 and a tab gives 09, while
            // chars above 0xFF give three or four digits.
            String hexStr = Integer.toHexString(chs[i]);
            if (hexStr.length() < 2){
            	hexStr = "0" + hexStr;
            }
            
            sb.append(hexStr.toUpperCase());
            sb.append("");
        }

        // The result is trimmed; null input gives an empty string.
        return sb.toString().trim();
    }
    
	/**
	 * Walks a table one GetNext at a time from firstEntryOID, reusing one session for every
	 * request. Varbinds are grouped under the listed column they match, in a TreeMap ordered by
	 * key string. Failures inside the walk are caught, and the rows gathered so far are returned.
	 */
	public TreeMap<String, List<SnmpVarBind>> getMibTableWithGetNext(String firstEntryOID, List<String> oidList) {
		if (firstEntryOID == null || oidList == null) {
			LOG.error("SnmpUtil.getBulkUseGetNext:entryOID, oidList  is null, node=" + ipAddress);
			return null;
		}
		
		//there are the "id.1.1.1"/"id.1.2.1".."id.2.1.1"...
		TreeMap<String, List<SnmpVarBind>> resultMap = new TreeMap<String, List<SnmpVarBind>>();
		
		SnmpSession session  = null;
		try { 
			session = openSession();
            session.setVersion(1);
            
            String oid = firstEntryOID;
			boolean isBelong2Table = true;
			while (isBelong2Table) {
				// getNext returns null on any failure; dereferencing that result then throws, and
				// the Throwable handler ends the walk with the rows gathered so far.
				SnmpVarBind nextBind = getNext(oid, session);
				oid = nextBind.getObjectID().toString();
				//"id.1.1.1"/"id.1.2.1".."id.2.1.1"...
				String strKey = contain(oid, oidList);
				// The walk stops at the first OID outside firstEntryOID; OIDs inside it but under
				// no listed column are passed over without being stored.
				isBelong2Table = (oid.startsWith(firstEntryOID)) ? true : false;
				if (isBelong2Table && strKey != null) {
					if (resultMap.get(strKey) != null) {
						resultMap.get(strKey).add(nextBind);
					} else {
						List<SnmpVarBind> list = new ArrayList<SnmpVarBind>();
						list.add(nextBind);
						resultMap.put(strKey, list);
					}
				}
			}
		} catch (DefaultSnmpException e) {
			// The stack trace is printed and the partial map is still returned.
			e.printStackTrace();
		} catch (Throwable e) {
			// any other failure: return what has been collected so far
		}finally{
            closeSession(session);
        }
		
		return resultMap;
	}
    
	/**
	 * Sends one GetNext for strOID on the caller's session and returns the first binding; the
	 * caller opens and releases the session. Any exception, including the one built for a non-zero
	 * error status, is printed and turns into a null result.
	 */
	private SnmpVarBind getNext(String strOID, SnmpSession session) {
		SnmpVarBind varbind = null;
		try {
			// build get next snmp request
			SnmpPDU pdu = new SnmpPDU();
			pdu.setCommand((byte) -95);
			pdu.setRemoteHost(ipAddress);
			pdu.setRemotePort(port);
			pdu.setCommunity(readCommunity);
			pdu.setWriteCommunity(writeCommunity);
			pdu.setTimeout(timeout);

			SnmpOID oid = new SnmpOID(strOID);
			pdu.addVariableBinding(new SnmpVarBind(oid, null));
			pdu = session.syncSend(pdu);
			// check whether received a response
			if (pdu == null) {
				LOG.error("[SnmpUtil::getNext] syncSend pdu return null, node=" + ipAddress);
			}
			if (pdu.getErrstat() != 0) {
				String cause = " errstat = " + pdu.getErrstat() + " errindex = " + pdu.getErrindex() + " errorinfo = " + pdu.getError() + " node = " + ipAddress;
				throw new NullPointerException(cause);
			}
			varbind = pdu.getVariableBinding(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return varbind;
	}
}
