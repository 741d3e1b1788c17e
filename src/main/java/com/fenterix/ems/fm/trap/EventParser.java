/*
 * Maps an SNMP trap onto an Event using one parsed definition per Event field, and carries the
 * keys that say which traps it serves: enterprise, generic trap (GT) and specific trap (ST) when
 * type is 0, otherwise a trap OID. parseTrap runs each definition through Parsers.applyTrapDefn
 * against the PDU and stores each result in the event. getProperties and setProperties turn the
 * whole parser into flat string properties and back, with Parsers.vectorToString and
 * Parsers.parseTrapDefn converting each field. Keys that setProperties does not recognise are kept
 * as extra definitions, and getProperties writes them back out.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class EventParser implements Serializable
{

    String sLogFile = "logs/EventParser.txt";

    private String name = "NewEventParser";

    private int type = 0;        //type : 0 SNMPv1 , 1 SNMPv2c
    private String trapOid = "";
    private String enterprise = "";
    /**
     * GT and ST use -1 to mean unset; setProperties falls back to -1 when the value is blank or
     * not an integer.
     */
    private int GT = -1;
    private int ST = -1;


    /**
     * Each definition is whatever Parsers.parseTrapDefn returned for its string; a field stays
     * null until a setter or setProperties assigns it, and parseTrap and getProperties hand that
     * value on unchanged.
     */
    private Vector eventIdDefn;
    private Vector entityTypeDefn;
    private Vector entityInstanceDefn;
    private Vector neIdDefn;
    private Vector domainDefn;
    private Vector networkDefn;
    private Vector mapNameDefn;
    private Vector sourceDefn;
    private Vector messageDefn;
    private Vector seqNoDefn;

    /**
     * Maps each extra property name to its parsed definition; stays null until setProperties finds
     * leftover keys or setUserProperties is called.
     */
    private Hashtable userPropertyHash = null;

    public EventParser()
    {
    }


    /**
     * Writes into the given event and returns that same object, so callers may chain the call or
     * ignore the result.
     */
    public Event parseTrap(Event event, SnmpPDU pdu)
    {
        event.setEventId(Parsers.applyTrapDefn(eventIdDefn, pdu));
        event.setEntityType(Parsers.applyTrapDefn(entityTypeDefn, pdu));
        event.setEntityInstance(Parsers.applyTrapDefn(entityInstanceDefn, pdu));
        event.setNeId(Parsers.applyTrapDefn(neIdDefn, pdu));
        event.setDomain(Parsers.applyTrapDefn(domainDefn, pdu));
        event.setNetwork(Parsers.applyTrapDefn(networkDefn, pdu));
        event.setMapName(Parsers.applyTrapDefn(mapNameDefn, pdu));
        event.setSource(Parsers.applyTrapDefn(sourceDefn, pdu));
        event.setMessage(Parsers.applyTrapDefn(messageDefn, pdu));
        // The sequence-number definition must yield an integer string; if it yields anything else,
        // including null, Integer.parseInt throws, the trace goes to standard error and the event
        // keeps whatever sequence number it already had.
        try
        {
            event.setSeqNo(Integer.parseInt(Parsers.applyTrapDefn(seqNoDefn, pdu)));
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }

        return event;
    }


    public Properties getProperties()
    {
        // User properties go in first, so a user key with the same name as a standard key, such as
        // name, is overwritten by the standard value below; a null result means there are no user
        // properties.
        Properties p = getUserProperties();

        if(p==null){
            p = new Properties();
        }

        p.put("name", name);
        p.put("type", String.valueOf(type));
        // Only the match keys for the current type are written: with type 1 the output holds
        // trapOid but no enterprise, GT or ST.
        if (type == 0)
        {
            p.put("enterprise", enterprise);
            p.put("GT", String.valueOf(GT));
            p.put("ST", String.valueOf(ST));
        }
        else
        {
            p.put("trapOid", trapOid);
        }

        p.put("eventIdDefn", Parsers.vectorToString(eventIdDefn));
        p.put("entityTypeDefn", Parsers.vectorToString(entityTypeDefn));
        p.put("entityInstanceDefn", Parsers.vectorToString(entityInstanceDefn));
        p.put("neIdDefn", Parsers.vectorToString(neIdDefn));
        p.put("domainDefn", Parsers.vectorToString(domainDefn));
        p.put("networkDefn", Parsers.vectorToString(networkDefn));
        p.put("mapNameDefn", Parsers.vectorToString(mapNameDefn));
        p.put("sourceDefn", Parsers.vectorToString(sourceDefn));
        p.put("messageDefn", Parsers.vectorToString(messageDefn));
        p.put("seqNoDefn", Parsers.vectorToString(seqNoDefn));

        return p;
    }

    /**
     * Reads settings out of p and removes each recognised key from it, so the caller's Properties
     * object is changed and ends up holding only the leftover keys. A key that is absent leaves
     * its field as it was.
     */
    public void setProperties(Properties p)
    {
        if (p == null)
            return;

        String value = null;
        if ((value = (String) p.remove("name")) != null)
        {
            name = value.trim();
        }

        if ((value = (String) p.remove("type")) != null)
        {
            // Parsed without a guard: a non-numeric type throws NumberFormatException out of the
            // method after name has already been set.
            type = Integer.parseInt(value);
        }
        // The type read just above decides which match keys are consumed; keys for the other type
        // stay in p and become user properties, so with type 0 a trapOid entry is stored as a user
        // definition.
        if (type == 0)
        {
            if ((value = (String) p.remove("enterprise")) != null)
                enterprise = value;

            value = (String) p.remove("GT");
            if (value != null)
            {
                // For example "  " gives -1, "abc" gives -1 plus a message on standard error, and
                // "6" gives 6.
                if (value.trim().equals(""))
                {
                    GT = -1;
                }
                else
                {
                    try
                    {
                        GT = Integer.parseInt(value);
                    }
                    catch (NumberFormatException e)
                    {
                        GT = -1;
                        System.err.println("Invalid Integer value for GT : "+value+" . "+e);
                    }
                }
            }
            value = (String) p.remove("ST");
            if (value != null)
            {
                if (value.trim().equals(""))
                {
                    ST = -1;
                }
                else
                {
                    try
                    {
                        ST = Integer.parseInt(value);
                    }
                    catch (NumberFormatException e)
                    {
                        ST = -1;
                        System.err.println("Invalid Integer value for ST : "+value+" . "+e);
                    }
                }
            }

        }
        else
        {
            if ((value = (String) p.remove("trapOid")) != null)
                trapOid = value;
        }
        if ((value = (String) p.remove("eventIdDefn")) != null)
            eventIdDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("entityTypeDefn")) != null)
            entityTypeDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("entityInstanceDefn")) != null)
            entityInstanceDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("neIdDefn")) != null)
            neIdDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("domainDefn")) != null)
            domainDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("networkDefn")) != null)
            networkDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("mapNameDefn")) != null)
            mapNameDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("sourceDefn")) != null)
            sourceDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("messageDefn")) != null)
            messageDefn = Parsers.parseTrapDefn(value);
        if ((value = (String) p.remove("seqNoDefn")) != null)
            seqNoDefn = Parsers.parseTrapDefn(value);

        // The map is replaced only when keys are left over; with none left, the previous user
        // properties are kept.
        if(p.size()>0){
            userPropertyHash = new Hashtable(p.size());
        }

        for(Enumeration en = p.propertyNames();en.hasMoreElements();){
            String property = (String)en.nextElement();
            String definString = (String)p.get(property);

            // Every leftover value is parsed as a definition, and the pair is stored only when the
            // parse result is not null.
            Vector definVector = Parsers.parseTrapDefn(definString);
            if( property != null && definString !=null &&
                    definVector != null){
                userPropertyHash.put(property,definVector);
            }
        }
    }


    /**
     * Rebuilds the string forms from the parsed definitions on each call, and returns null rather
     * than an empty Properties when there are none.
     */
    public Properties getUserProperties(){
        Properties uP = null;
        if(userPropertyHash!= null && userPropertyHash.size() > 0){
            uP = new Properties();
            for(Enumeration en = userPropertyHash.keys();en.hasMoreElements();){
                String key = (String)en.nextElement();
                Vector v = (Vector)userPropertyHash.get(key);
                uP.put(key,Parsers.vectorToString(v));
            }
        }
        return uP;
    }

    /**
     * Replaces the whole map whenever p is not null, even when p is empty; a null p leaves the
     * current map untouched.
     */
    public void setUserProperties(Properties p){
         if(p!=null){
             userPropertyHash = new Hashtable(10);
             for(Enumeration en = p.keys();en.hasMoreElements();){
                 String key = (String)en.nextElement();
                 String property = p.getProperty(key);
                 userPropertyHash.put(key,Parsers.parseTrapDefn(property) );
             }
         }
    }

    public String getTrapParserName()
    {
        return name;
    }

    /**
     * The name is trimmed, so it must not be null.
     */
    public void setTrapParserName(String name)
    {
        this.name = name.trim();
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public String getEnterprise()
    {
        return enterprise;
    }

    public void setEnterprise(String enterprise)
    {
        this.enterprise = enterprise;
    }

    public int getGT()
    {
        return GT;
    }

    public void setGT(int GT)
    {
        this.GT = GT;
    }

    public int getST()
    {
        return ST;
    }

    public void setST(int ST)
    {
        this.ST = ST;
    }

    public String getTrapOID()
    {
        return trapOid;
    }

    public void setTrapOID(String trapOid)
    {
        this.trapOid = trapOid;
    }

    /**
     * Each getter below returns the string form of its parsed definition, and each setter replaces
     * the whole definition by parsing a new string.
     */
    public String getEventId()
    {
        return Parsers.vectorToString(eventIdDefn);
    }

    public void setEventId(String defn)
    {
        eventIdDefn = Parsers.parseTrapDefn(defn);
    }

    public String getEntityType()
    {
        return Parsers.vectorToString(entityTypeDefn);
    }

    public void setEntityType(String defn)
    {
        entityTypeDefn = Parsers.parseTrapDefn(defn);
    }

    public String getEntityInstance()
    {
        return Parsers.vectorToString(entityInstanceDefn);
    }

    public void setEntityInstance(String defn)
    {
        entityInstanceDefn = Parsers.parseTrapDefn(defn);
    }

    public String getNeId()
    {
        return Parsers.vectorToString(neIdDefn);
    }

    public void setNeId(String defn)
    {
        neIdDefn = Parsers.parseTrapDefn(defn);
    }

    public String getDomain()
    {
        return Parsers.vectorToString(domainDefn);
    }

    public void setDomain(String defn)
    {
        domainDefn = Parsers.parseTrapDefn(defn);
    }

    public String getNetwork()
    {
        return Parsers.vectorToString(networkDefn);
    }

    public void setNetwork(String defn)
    {
        networkDefn = Parsers.parseTrapDefn(defn);
    }

    public String getMapName()
    {
        return Parsers.vectorToString(mapNameDefn);
    }

    public void setMapName(String defn)
    {
        mapNameDefn = Parsers.parseTrapDefn(defn);
    }

    public String getSource()
    {
        return Parsers.vectorToString(sourceDefn);
    }

    public void setSource(String defn)
    {
        sourceDefn = Parsers.parseTrapDefn(defn);
    }

    public String getMessage()
    {
        return Parsers.vectorToString(messageDefn);
    }

    public void setMessage(String defn)
    {
        messageDefn = Parsers.parseTrapDefn(defn);
    }

    public String getSeqNo()
    {
        return Parsers.vectorToString(seqNoDefn);
    }

    public void setSeqNo(String defn)
    {
        seqNoDefn = Parsers.parseTrapDefn(defn);
    }

    /**
     * The arguments are handed to StringCompareUtil.checkString in reverse order: sample first,
     * then dest.
     */
    private boolean checkString(String dest, String sample)
    {
        return StringCompareUtil.checkString(sample, dest);
    }
}
