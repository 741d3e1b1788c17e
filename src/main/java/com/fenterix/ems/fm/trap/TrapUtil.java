/*
 * Helper routines for SNMP trap handling: they decode raw datagrams into PDUs and convert bytes to
 * and from hex text. They also turn PDUs that no parser handled into default events, and build
 * filter wrappers from the attribute lists of XML elements. Two static Hashtables shared by every
 * caller act as per NE-type registries of alarm and event parser resources. The synchronized
 * accessors lock on the class. The alarm ID/OID lookups go through getAlarmParserResourceHash and
 * give null, or an empty Vector, when a type has no resource registered.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.snmp.snmp2.SnmpMessage;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class TrapUtil
{
	/**
	 * Log file used by every NmsLog call in this class.
	 */
	private static String sLogFile = "lgos/TrapUtil.txt";
	/** The alarm parser resource hash. */
	public static Hashtable alarmParserResourceHash = new Hashtable();
	
    /** The event parser resource hash. */
	public static Hashtable eventParserResourceHash = new Hashtable();
    public void init()
    {
    }

    public static String printOctets(byte[] oct)
    {
        StringBuffer strbuf = new StringBuffer();
        int lcnt = 0;
        int nPerLine = 20;

        int len = oct.length;
        for (int i = 0; i < len; i++)
        {
            // lcnt counts bytes on the current line; the post-increment test is first true at the
            // 21st byte, so a newline goes before bytes 21, 41 and so on, and lcnt restarts at 1
            // for that byte.
            if (lcnt++ > (nPerLine - 1))
            {
                lcnt = 1;
                strbuf.append("\n");
            }
            // byteToInt keeps the value in 0..255, so there are at most two hex digits; one digit
            // is padded, e.g. 10 gives a then 0a, and -1 gives ff, each followed by a space.
            String s = Integer.toString(byteToInt(oct[i]), 16);
            if (s.length() < 2)
            {
                s = "0" + s;
            }
            strbuf.append(s + " ");
        }
        return strbuf.toString();
    }

    // get the integer conversion from an octet
    // positive value in all instances!!
    public static int byteToInt(byte val)
    {
        // The mask drops the sign extension of the widening cast, e.g. byte -1 becomes 0xffffffff
        // and then 255.
        return (int)val & 0x00ff;
    }

    // read the pdu
    public static SnmpPDU getPDUFromBytes(byte[] buf, String remoteHost,
                                          int remotePort)
    {
        // Any exception is printed and swallowed; pdu stays null only if the failure came before
        // getPDU returned, otherwise that PDU is returned as it stands, so a non-null result alone
        // does not show that decode and the host settings completed.
        SnmpPDU pdu = null;
        try
        {
            SnmpMessage packet = new SnmpMessage(buf);
            pdu = packet.getPDU();
            pdu.decode();
            pdu.setDNSLookup(false);
            pdu.setRemoteHost(remoteHost);
            pdu.setRemotePort(remotePort);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return pdu;
    }

    public static byte[] getByteFromOctets(String octets)
    {
        byte[] ret = null;
        // Lowercasing lets A-F take the letter branch of getByteOfStr; each pair of chars becomes
        // one byte and an odd last char is dropped, e.g. "0A1f" gives {0x0a, 0x1f} and "abc" gives
        // one byte 0xab.
        octets = octets.toLowerCase();

        int octlen = octets.length();
        int datalen = octlen / 2;
        ret = new byte[datalen];
        for (int i = 0; i < datalen; i++)
        {
            ret[i] = getByteOfStr(octets.charAt(2 * i), octets.charAt(2 * i
                                                                     + 1));
        }
        return ret;
    }

    public static byte getByteOfStr(char c1, char c2)
    {
        int f1, f2;
        // Any char at or above 'a' is read as a letter digit and anything else as an offset from
        // '0'; input is not checked for valid hex.
        if (c1 >= 'a')
        {
            f1 = c1 - 'a' + 10;
        }
        else
        {
            f1 = c1 - '0';
        }
        if (c2 >= 'a')
        {
            f2 = c2 - 'a' + 10;
        }
        else
        {
            f2 = c2 - '0';
        }

        // E.g. 'f','f' gives 15*16+15=255, and the cast keeps the low 8 bits, byte -1.
        int ret = f1 * 16 + f2;
        return (byte)ret;
    }

    public static void genereteDefaultEvent(SnmpPDU pdu)
    {
        // Events for unparsed PDUs are built and queued only while the
        // FMUtil.generateUnparsedEvent flag is set; otherwise nothing is logged or queued.
        if (FMUtil.generateUnparsedEvent)
        {
            Event evt = createDefaultEvent(pdu);
            CommonGenerator.addEvent(evt);
        }
    }

    public static Event createDefaultEvent(SnmpPDU pdu)
    {
        String spdu = printPdu(pdu);
        NmsLog.error(sLogFile, "unparsable pdu received: ");
        NmsLog.error(sLogFile, spdu);
        Event evt = new Event();
        evt.setCreateTime(System.currentTimeMillis());

        String remoteIp = pdu.getRemoteHost();
        // The sender's host string serves as both NE id and source.
        evt.setNeId(remoteIp);
        evt.setSource(remoteIp);

        // The var-bind text is appended right after the specifictype value with no separator.
        String sMes = "enterprise=" + pdu.getEnterprise() + ";specifictype=" +
                      pdu.getSpecificType();

        String message = pdu.printVarBinds();
        evt.setMessage("UnParsable PDU received from " + remoteIp + "; " + sMes +
                       message);
        return evt;
    }

    public static String printPdu(SnmpPDU pdu)
    {
        String ret = "";
        // Reads the map from SnmpUtil.getPduVarHash, not from the method of that name below;
        // Hashtable key order is unspecified, so the key=value lines come in no fixed order.
        Hashtable table = SnmpUtil.getPduVarHash(pdu);
        for (Enumeration e = table.keys(); e.hasMoreElements(); )
        {
            String key = (String)e.nextElement();
            String value = (String)table.get(key);
            ret = ret + key + "=" + value + "\n";
        }
        return ret;
    }

    public static Hashtable getPduVarHash(SnmpPDU pdu)
    {
        Hashtable table = new Hashtable(10);
        Vector all = pdu.getVariableBindings();
        for (int i = 0; i < all.size(); i++)
        {
            SnmpVarBind varbind = (SnmpVarBind)all.elementAt(i);
            // OID and value are both trimmed strings; a repeated OID overwrites the earlier entry,
            // so only its last value is kept.
            String objkey = varbind.getObjectID().toString().trim();
            String objval = varbind.getVariable().toString().trim();
            table.put(objkey, objval);
        }
        return table;
    }

    public static Vector loadTrapFilters(String filename)
    {
        Vector vector = new Vector();

        try
        {
            // On any exception the file name is logged and the filters read so far are returned,
            // so a failure part-way gives a partial or empty Vector.
            XMLDataReader roots = new XMLDataReader(filename, false);
            Vector nodes = roots.getRootChildNodes();
            if( nodes != null && nodes.size() > 0 )
            {
                for(int i=0; i<nodes.size(); i++)
                {
                    XMLNode node = (XMLNode) nodes.elementAt(i);
                    // only element nodes describe filters
                    if( node.getNodeType()==1)
                    {	TrapFilterWrapper wrapper = new TrapFilterWrapper();
                        // Each element's attributes, converted by FMUtil.getProperties, become the
                        // wrapper's Properties.
                        Hashtable table = node.getAttributeList();
                        Properties prop = FMUtil.getProperties(table);
                        wrapper.setProperties(prop);

                        vector.add(wrapper);
                        NmsLog.debug(sLogFile, "loadTrapFilters(), adding trap filter:"+wrapper.getFilterName());
                    }
                }
            }
        }
        catch (Exception e)
        {
        	NmsLog.error(sLogFile, "Exception loading trap filter from file:"+filename);
        }
        return vector;
    }

    public static Vector loadEventGenerators(String file)
    {
        // Event generator files are read in the filter format, so the Vector holds
        // TrapFilterWrapper objects.
        return loadTrapFilters(file);
    }

    public static Vector loadAlarmGenerators(String file)
    {
        // Alarm generator files are read the same way, giving TrapFilterWrapper objects.
        return loadTrapFilters(file);
    }

    /**
     * Sets the alarm parser resource hash.
     * 
     * @param neType the ne type
     * @param resouces the resouces
     */
    public static synchronized void setAlarmParserResourceHash(String neType,
    		AlarmParserResource resouces)
    {
    	alarmParserResourceHash.put(neType, resouces);
    }

    /**
     * Gets the alarm parser resource hash.
     * 
     * @param neType the ne type
     * 
     * @return the alarm parser resource hash
     */
    public static synchronized AlarmParserResource getAlarmParserResourceHash(
                    String neType)
    {
    	// An unregistered type gives null.
    	if(alarmParserResourceHash.containsKey(neType))
    	{
    		return (AlarmParserResource)alarmParserResourceHash.get(neType);
    	}
    	else
    	{
    		return null;
    	}
    }
    
    /**
     * Gets the event parser resource hash.
     * 
     * @param neType the ne type
     * 
     * @return the event parser resource hash
     */
    public static synchronized EventParserResource getEventParserResourceHash(
    		String neType)
    {
    	if(eventParserResourceHash.containsKey(neType))
    	{
    		return (EventParserResource)eventParserResourceHash.get(neType);
    	}
    	else
    	{
    		return null;
    	}
    }
    
    /**
     * Sets the event parser resource hash.
     * 
     * @param neType the ne type
     * @param resouces the resouces
     */
    public static synchronized void setEventParserResourceHash(String neType,
    							EventParserResource resouces)
    {
    	eventParserResourceHash.put(neType, resouces);
    }


    /**
     * Get alarm id list.
     * 
     * @param neType the ne type
     * 
     * @return the vector
     */
    public static Vector getNeAlarmIds(String neType)
    {
    	// An unknown type yields a new empty Vector; a known type returns whatever getAlarmIds
    	// gives.
    	Vector vector = new Vector();
    	AlarmParserResource resouce = getAlarmParserResourceHash(neType);
    	if (resouce == null)
    	{
    		return vector;
    	}
    	else
    	{
    		vector = resouce.getAlarmIds();
    	}
    	return vector;
    }
    
    /**
     * Gets the oidby id.
     * 
     * @param neType the ne type
     * @param alarmId the alarm id
     * 
     * @return the oidby id
     */
     public static String getOidbyId(String neType, String alarmId)
    {
    	// null means no resource is registered for neType; otherwise the resource maps the alarm
    	// id to its OID.
    	AlarmParserResource resouce = getAlarmParserResourceHash(neType);
    	if (resouce == null)
    	{
    		return null;
    	}
    	else
    	{
    		return resouce.getOidFromAlarmId(alarmId);
    	}
    }

         /**
          * Gets the idby oid.
          * 
          * @param neType the ne type
          * @param oid the oid
          * 
          * @return the idby oid
          */
     public static String getIdbyOid(String neType, String oid)
    {
    	// The reverse of getOidbyId: null for an unregistered type, otherwise the resource maps
    	// the OID to its alarm id.
    	AlarmParserResource resouce = getAlarmParserResourceHash(neType);
    	if (resouce == null)
    	{
    		return null;
    	}
    	else
    	{
    		return resouce.getAlarmIdFromOid(oid);
    	}
    }
 



}
