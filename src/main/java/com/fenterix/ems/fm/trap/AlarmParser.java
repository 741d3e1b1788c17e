package com.fenterix.ems.fm.trap;

import com.fenterix.ems.fm.Severity;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Alarm parser definition that maps the contents of a trap to alarm fields.
 * This is a javabean so that it can be stored and restored as properties.
 */
public class AlarmParser implements Serializable {
    /**
     * nothing
     */
    static String sLogFile = "logs/AlarmParser.txt";
    private String name =
            "New Alarm Parser"; // User name used to identify parser objects
    /**
     * Selects how the trap is identified. 0 means enterprise with GT and ST, and any other value
     * means trapOid. getProperties and setProperties read and write only the fields of the
     * selected kind.
     */
    private int type = 0;
    private String trapOid = "";   //if type != 0.
    private String enterprise = ""; //if type ==0.
    /**
     * GT and ST stay at -1 until set. setProperties also maps a blank or non-integer value to -1.
     */
    private int GT = -1;
    private int ST = -1;
    private Vector alarmIdDefn;

    private Vector entityDefn;

    private Vector entityTypeDefn;

    private Vector entityInstanceDefn;

    private Vector probableCauseDefn;

    private Vector specialReasonDefn;

    private Vector addInfoDefn;


    private Vector neIdDefn;

    private Vector networkDefn;

    private Vector domainDefn;

    private Vector mapNameDefn;

    private Vector sourceDefn;

    private Vector categoryDefn;

    private Vector severityDefn;

    private Vector messageDefn;

    private Vector seqNoDefn;

    private Vector helpDefn;
    /**
     * Maps each leftover property name to its parsed definition vector. It stays null until user
     * properties are set, and until then getUserProperties returns null.
     */
    private Hashtable userPropertyHash = null;

    //----------------------------------------------------
    /**
     * Parse the alarm to extract nm system specific items (alarm ID, entity,
     * etc). Based on the definitions it finds in this parser it constructs
     * each such item from the uninterpreted alarm.
     *
     * @param event A empty Alarm object to fill.
     *
     * @param inalarm The uninterpreted alarm.
     */
    public Alarm parseTrap(Alarm event, SnmpPDU inalarm) {
        // apply first as we might need it's value in later steps
        // keep a severity number from the agent, otherwise use the default severity
        int s = 6;   // default severity
        // With no severity definition the alarm always gets the default 6.
        if (severityDefn != null) {
            String sever = "";
            try {
                sever = Parsers.applyTrapDefn(severityDefn, inalarm).trim();
                s = Integer.parseInt(sever);
            } catch (NumberFormatException ne) {
                if (Severity.getSeverity(sever) == null) //not a valid severity
                {
                    s = 6;
                }
            }
        }

        // This also catches an integer that parsed but that Severity does not recognise, so
        // setSeverity only ever receives a known level or 6.
        if (Severity.getSeverity(s) == null) //not a valid severity
        {
            s = 6;
        }

        event.setSeverity(s);

        event.setAlarmId(Parsers.applyTrapDefn(alarmIdDefn, inalarm));

        event.setEntity(Parsers.applyTrapDefn(entityDefn, inalarm));
        event.setEntityType(Parsers.applyTrapDefn(entityTypeDefn, inalarm));
        event.setEntityInstance(Parsers.applyTrapDefn(entityInstanceDefn,
                inalarm));
        event.setProbableCause(Parsers.applyTrapDefn(probableCauseDefn,
                inalarm));
        event.setSpecialReason(Parsers.applyTrapDefn(specialReasonDefn,
                inalarm));
        event.setAddInfo(Parsers.applyTrapDefn(addInfoDefn, inalarm));


        event.setNeId(Parsers.applyTrapDefn(neIdDefn, inalarm));
        event.setNetwork(Parsers.applyTrapDefn(networkDefn, inalarm));
        event.setDomain(Parsers.applyTrapDefn(domainDefn, inalarm));
        event.setMapName(Parsers.applyTrapDefn(mapNameDefn, inalarm));
        event.setSource(Parsers.applyTrapDefn(sourceDefn, inalarm));
        event.setCategory(Parsers.applyTrapDefn(categoryDefn, inalarm));
        event.setMessage(Parsers.applyTrapDefn(messageDefn, inalarm));

        // the sequence number is only set when it parses as an integer
        String temp = Parsers.applyTrapDefn(seqNoDefn, inalarm);
        // Any exception, including one from a null or non-numeric value, is swallowed, and the
        // alarm's sequence number is left as it was.
        try {
            event.setSeqNo(Integer.parseInt(temp));
        } catch (Exception e) {
            // ignore if no is not trustable
        }

        // set help info to alarm
        event.setHelp(Parsers.applyTrapDefn(helpDefn, inalarm));

        // This is the caller's own Alarm, filled in place, not a copy.
        return event;
    }

    //----------------------------------------------------
    /**
     * get a list of attributes of the object as properties.
     *
     * @return Properties
     */
    public Properties getProperties() {
        // Starting from the user properties means a user key with the same name as a parser field
        // is overwritten below. getUserProperties builds a fresh object, so these writes do not
        // reach userPropertyHash.
        Properties p = getUserProperties();

        if (p == null) {
            p = new Properties();
        }

        p.put("name", name);
        p.put("type", String.valueOf(type));

        // Only the identification fields of the current type are written, so a later setProperties
        // with the same type restores them.
        if (type == 0) {
            p.put("enterprise", enterprise);
            p.put("GT", String.valueOf(GT));
            p.put("ST", String.valueOf(ST));
        } else {
            p.put("trapOid", trapOid);
        }

        p.put("alarmIdDefn", Parsers.vectorToString(alarmIdDefn));
        p.put("entityDefn", Parsers.vectorToString(entityDefn));
        p.put("entityTypeDefn", Parsers.vectorToString(entityTypeDefn));
        p.put("entityInstanceDefn", Parsers.vectorToString(entityInstanceDefn));
        p.put("probableCauseDefn", Parsers.vectorToString(probableCauseDefn));
        p.put("specialReasonDefn", Parsers.vectorToString(specialReasonDefn));
        p.put("addInfoDefn", Parsers.vectorToString(addInfoDefn));

        p.put("neIdDefn", Parsers.vectorToString(neIdDefn));
        p.put("networkDefn", Parsers.vectorToString(networkDefn));
        p.put("domainDefn", Parsers.vectorToString(domainDefn));
        p.put("mapNameDefn", Parsers.vectorToString(mapNameDefn));
        p.put("sourceDefn", Parsers.vectorToString(sourceDefn));
        p.put("categoryDefn", Parsers.vectorToString(categoryDefn));
        // This is written under severityDefn, not severity. setProperties reads both keys and
        // applies severityDefn last.
        p.put("severityDefn", Parsers.vectorToString(severityDefn));
        p.put("messageDefn", Parsers.vectorToString(messageDefn));
        p.put("seqNoDefn", Parsers.vectorToString(seqNoDefn));
        p.put("helpDefn", Parsers.vectorToString(helpDefn));

        return p;
    }

    /**
     * Set properties as attributes for this object. The parser properties are
     * removed from the given object; any remaining ones are kept as user
     * properties.
     *
     * @param p Properties object.
     */
    public void setProperties(Properties p) {
        // A null argument leaves every field unchanged.
        if (p == null) {
            return;
        }

        String parm = null;

        // Every key is removed from p as it is read. The caller's Properties is therefore modified
        // and at the end holds only keys this parser did not recognise.
        if ((parm = (String) p.remove("name")) != null) {
            this.name = parm.trim();
        }


        // Type is read before the identification fields because the branch below depends on it.
        // Without a type key, the current type decides. A non-integer type throws
        // NumberFormatException after name has already been set.
        if ((parm = (String) p.remove("type")) != null) {
            this.type = Integer.parseInt(parm);
        }

        // Keys for the other type are not removed here. For example, a trapOid key given with type
        // 0 ends up among the user properties.
        if (this.type == 0) {
            if ((parm = (String) p.remove("enterprise")) != null) {
                this.enterprise = parm;
            }

            parm = (String) p.remove("GT");

            if (parm != null) {
                if (parm.trim().equals("")) {
                    this.GT = -1;
                } else {
                    try {
                        this.GT = Integer.parseInt(parm);
                    } catch (NumberFormatException ne) {
                        this.GT = -1;
                        System.err.println("Invalid Integer value for GT : " +
                                parm + " . " + ne);
                    }
                }
            }


            parm = (String) p.remove("ST");

            if (parm != null) {
                if (parm.trim().equals("")) {
                    this.ST = -1;
                } else {
                    try {
                        this.ST = Integer.parseInt(parm);
                    } catch (NumberFormatException ne) {
                        this.ST = -1;
                        System.err.println("Invalid Integer value for ST : " +
                                parm + " . " + ne);
                    }
                }
            }
        } else {
            if ((parm = (String) p.remove("trapOid")) != null) {
                this.trapOid = parm;
            }
        }

        // A literal severity that is not a known integer level becomes 6. A value starting with $
        // is passed to the definition parser unchanged.
        if ((parm = (String) p.remove("severity")) != null) {

            if (!parm.startsWith("$") //not setup a trap arg.
                    ) {
                try {
                    Severity ser = Severity.getSeverity(Integer.parseInt(parm));

                    if (ser == null) {
                        parm = "6"; //default severity
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    parm = "6";
                }
            }

            this.severityDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("alarmIdDefn")) != null) {
            this.alarmIdDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("entityDefn")) != null) {
            this.entityDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("entityTypeDefn")) != null) {
            this.entityTypeDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("entityInstanceDefn")) != null) {
            this.entityInstanceDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("probableCauseDefn")) != null) {
            this.probableCauseDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("specialReasonDefn")) != null) {
            this.specialReasonDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("addInfoDefn")) != null) {
            this.addInfoDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("neIdDefn")) != null) {
            this.neIdDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("networkDefn")) != null) {
            this.networkDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("domainDefn")) != null) {
            this.domainDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("mapNameDefn")) != null) {
            this.mapNameDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("sourceDefn")) != null) {
            this.sourceDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("categoryDefn")) != null) {
            this.categoryDefn = Parsers.parseTrapDefn(parm);
        }

        // Applied after the severity key, so when both keys are present this one wins.
        if ((parm = (String) p.remove("severityDefn")) != null) {
            this.severityDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("messageDefn")) != null) {
            this.messageDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("seqNoDefn")) != null) {
            this.seqNoDefn = Parsers.parseTrapDefn(parm);
        }

        if ((parm = (String) p.remove("helpDefn")) != null) {
            this.helpDefn = Parsers.parseTrapDefn(parm);
        }

        // With no leftover keys the existing user properties are kept, not cleared.
        if (p.size() > 0) {
            this.userPropertyHash = new Hashtable(p.size());
        }

        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String args = (String) e.nextElement();
            String defn = (String) p.get(args);
            Vector v = Parsers.parseTrapDefn(defn);

            // Keys for which parseTrapDefn returns null are not stored.
            if (v != null) {
                this.userPropertyHash.put(args, Parsers.parseTrapDefn(defn));
            }
        }
    }

    /**
     * get a list of user properties for the object as properties.
     *
     * @return Properties for this parser.
     */
    public Properties getUserProperties() {
        // Returns null rather than an empty Properties when there are no user properties, so
        // callers must check.
        Properties p = null;

        if ((this.userPropertyHash != null) &&
                (this.userPropertyHash.size() > 0)) {
            p = new Properties();

            for (Enumeration e = this.userPropertyHash.keys();
                    e.hasMoreElements();) {
                String key = (String) e.nextElement();
                Vector propertyValue = (Vector) this.userPropertyHash.get(key);
                p.put(key, Parsers.vectorToString(propertyValue));
            }
        }

        return p;
    }

    /**
     * Set properties user defined for this parser object.
     *
     * @param p definitions to be parsed.
     */
    public void setUserProperties(Properties p) {
        // A null argument keeps the current user properties. Otherwise they are replaced as a
        // whole, not merged.
        if (p != null) {
            this.userPropertyHash = new Hashtable(10);

            for (Enumeration e = p.keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                String defn = p.getProperty(key);
                this.userPropertyHash.put(key, Parsers.parseTrapDefn(defn));
            }
        }
    }

    /**
     * Get the name of this event parser.
     *
     * @return The name of this event parser.
     */
    public String getTrapParserName() {
        return this.name;
    }

    /**
     * Set the name of this alarm parser.
     *
     * @param value The name to set.
     */
    public void setTrapParserName(String value) {
        // The name is trimmed, and a null value throws NullPointerException.
        this.name = value.trim();
    }

    /**
     * set the type of the snmp alarm to be parsed
     *
     * @param t The type to set.
     */
    public void setType(int t) {
        // Changing the type switches which identification fields getProperties writes and which
        // lookup table AlarmParserResource files this parser under.
        this.type = t;
    }

    /**
     * get the type of the snmp alarm to be parsed
     */
    public int getType() {
        return this.type;
    }

    /**
     * Get the enterprise associated with this profile.
     *
     * @return The enterprise associated with this profile.
     */
    public String getEnterprise() {
        return this.enterprise;
    }

    /**
     * Set enterprise
     *
     * @param value enterprise
     */
    public void setEnterprise(String value) {
        this.enterprise = value;
    }

    /*
     * get the generic-type
     */
    public int getGT() {
        return this.GT;
    }

    /**
     * Set the generic-type
     *
     * @param value generic-type
     */
    public void setGT(int value) {
        // Only a GT of 6 makes AlarmParserResource key this parser by enterprise and ST. Any other
        // GT is keyed by GT alone.
        this.GT = value;
    }

    /*
     * get the specific-type
     */
    public int getST() {
        return this.ST;
    }

    /**
     * Set the specific-type
     *
     * @param value ST
     */
    public void setST(int value) {
        this.ST = value;
    }

    /*
     * get the TrapOid
     */
    public String getTrapOID() {
        return this.trapOid;
    }

    /**
     * Set the TrapOID
     *
     * @param value String value
     */
    public void setTrapOID(String value) {
        this.trapOid = value;
    }

    /**
     * Get the message defn.
     *
     * @return The message defn.
     */
    public String getMessage() {
        // Definition getters return the string form built by Parsers.vectorToString. The matching
        // setters parse it back with Parsers.parseTrapDefn and replace the stored vector.
        return Parsers.vectorToString(this.messageDefn);
    }

    /**
     * Set message definition
     *
     * @param value message definition
     */
    public void setMessage(String value) {
        this.messageDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the entity defn.
     *
     * @return The entity defn.
     */
    public String getEntity() {
        return Parsers.vectorToString(this.entityDefn);
    }

    /**
     * Set entity definition.
     *
     * @param value Entity definition.
     */
    public void setEntity(String value) {
        this.entityDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the category defn.
     *
     * @return The category defn.
     */
    public String getCategory() {
        return Parsers.vectorToString(this.categoryDefn);
    }

    public void setCategory(String value) {
        this.categoryDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the domain defn.
     *
     * @return The domain defn.
     */
    public String getDomain() {
        return Parsers.vectorToString(this.domainDefn);
    }

    /**
     * Set domain definition.
     *
     * @param value domain definition.
     */
    public void setDomain(String value) {
        this.domainDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the network defn.
     *
     * @return The network defn.
     */
    public String getNetwork() {
        return Parsers.vectorToString(this.networkDefn);
    }

    /**
     * Set network definition.
     *
     * @param value network definition.
     */
    public void setNetwork(String value) {
        this.networkDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the NE id defn.
     *
     * @return The NE id defn.
     */
    public String getNeId() {
        return Parsers.vectorToString(this.neIdDefn);
    }

    /**
     * Set NE id definition.
     *
     * @param value NE id definition.
     */
    public void setNeId(String value) {
        this.neIdDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the source defn.
     *
     * @return The source defn.
     */
    public String getSource() {
        return Parsers.vectorToString(this.sourceDefn);
    }

    /**
     * Set source definition.
     *
     * @param value source definition.
     */
    public void setSource(String value) {
        this.sourceDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get the map defn.
     *
     * @return The map defn.
     */
    public String getMapName() {
        return Parsers.vectorToString(this.mapNameDefn);
    }

    /**
     * Set map name definition.
     *
     * @param value map name definition.
     */
    public void setMapName(String value) {
        this.mapNameDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get help defn.
     *
     * @return help defn
     */
    public String getHelp() {
        return Parsers.vectorToString(this.helpDefn);
    }

    /**
     * Set help defn.
     *
     * @param value help defn
     */
    public void setHelp(String value) {
        this.helpDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get alarm id defn.
     *
     * @return alarm id defn.
     */
    public String getAlarmId() {
        // AlarmParserResource uses this string form as the parser's alarm ID and as the key of its
        // id and oid tables.
        return Parsers.vectorToString(this.alarmIdDefn);
    }

    /**
     * Set alarm id defn.
     *
     * @param value alarm id defn
     */
    public void setAlarmId(String value) {
        this.alarmIdDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get sequence number defn.
     *
     * @return sequence number defn
     */
    public String getSeqNo() {
        return Parsers.vectorToString(this.seqNoDefn);
    }

    /**
     * Set sequence number defn.
     *
     * @param value sequence number defn
     */
    public void setSeqNo(String value) {
        this.seqNoDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Get entity type defn.
     *
     * @return entity type defn
     */
    public String getEntityType() {
        return Parsers.vectorToString(this.entityTypeDefn);
    }

    /**
     * Set entity type defn.
     *
     * @param value entity type defn
     */
    public void setEntityType(String value) {
        this.entityTypeDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * Set entity instance defn.
     *
     * @param value entity instance defn
     */
    public void setEntityInstance(String value) {
        this.entityInstanceDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * get entity instance defn.
     *
     * @return entity instance defn
     */
    public String getEntityInstance() {
        return Parsers.vectorToString(this.entityInstanceDefn);
    }

    /**
     * Set probable cause defn.
     *
     * @param value probable cause defn
     */
    public void setProbableCause(String value) {
        this.probableCauseDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * get probable cause defn.
     *
     * @return probable cause defn
     */
    public String getProbableCause() {
        return Parsers.vectorToString(this.probableCauseDefn);
    }

    /**
     * Set special reason defn.
     *
     * @param value special reason defn
     */
    public void setSpecialReason(String value) {
        this.specialReasonDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * get special reason defn.
     *
     * @return special reason defn
     */
    public String getSpecialReason() {
        return Parsers.vectorToString(this.specialReasonDefn);
    }

    public void setAddInfo(String value) {
        this.addInfoDefn = Parsers.parseTrapDefn(value);
    }

    /**
     * get addition info defn.
     *
     * @return addition info defn
     */
    public String getAddInfo() {
        return Parsers.vectorToString(this.addInfoDefn);
    }

    /**
     * Get the vector representing the message definition.
     *
     * @return The vector representing the message definition.
     */
    Vector getTextDefnVector() {
        // Returns the stored vector itself, so changes to it change this parser's message
        // definition.
        return messageDefn;
    }

    /**
     * Set the vector representing the message definition.
     *
     * @param defnVector vector representing the definition.
     */
    void setTextDefnVector(Vector defnVector) {
        // Keeps the caller's vector by reference, so later changes to it affect parsing.
        messageDefn = defnVector;
    }

    /**
     * Check a string against a pattern.
     *
     * @param pattern The pattern to match with the string.
     * @param alarmString The string to match with the pattern.
     * @return Boolean indicating true (pass) or false (fail).
     */
    private boolean checkString(String pattern, String alarmString) {
        // StringCompareUtil takes the alarm string first and the pattern second, the reverse of
        // this method's order.
        return StringCompareUtil.checkString(alarmString, pattern);
    }
} //AlarmParser
