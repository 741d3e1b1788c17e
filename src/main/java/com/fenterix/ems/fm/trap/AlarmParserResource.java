/*
 * Builds in-memory lookup tables of AlarmParser objects read by CommonParserLoader from a
 * configuration file, and answers lookups by trap identity. Loading runs through
 * loadAndInitParsers into initMemoryParsers, which replaces every table at once; the synchronized
 * getters then read those tables. Type 0 parsers with generic type 6 go into a two-level table
 * keyed by enterprise and then by specific type, other type 0 parsers are keyed by generic type,
 * and all remaining types are keyed by trap OID. The enterprise-specific and OID-keyed parsers
 * also record alarm id to OID mappings in both directions.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NmsLog;

import java.io.File;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads the AlarmParser definitions from a configuration file and keeps all
 * such parsers in lookup tables.
 */
public class AlarmParserResource implements Serializable {

    public String sLogFile = "logs/AlarmParserResource.txt";
    /**
     * True only after the last load built the tables without an exception.
     */
    boolean succ = false;
    Hashtable parsers = new Hashtable(1000);
    Vector alarmIds = new Vector();
    Hashtable v2parsers = new Hashtable(1000);
    Hashtable stdv1parser = new Hashtable(20);
    Hashtable id2oid = new Hashtable();
    Hashtable oid2id = new Hashtable();
    String confile = null;

    public AlarmParserResource(String file) {
        confile = file; //save the value first
        loadAndInitParsers(confile);
    }

    public void loadAndInitParsers(String confile) {
        File tstFile = new File(confile);

        // Only the flag is set here; the load below is still attempted.
        if (!tstFile.isFile()) {
            succ = false;
        }

        try {
            Vector vec = CommonParserLoader.loadAlarmParser(confile);

            // A null result returns early, leaving the current tables and the flag unchanged.
            if (vec == null) {
                return;
            }

            initMemoryParsers(vec);

            succ = true;
        } catch (Exception e) {
            e.printStackTrace(System.err);
            succ = false; //system fail
        }
    }

    public void reInitParsers(String file) {
        confile = file; //save the value first
        loadAndInitParsers(confile);
    }

    public void reInitParsers() {
        loadAndInitParsers(confile);
    }

    /**
     * Because this method and every getter synchronize on this object, a lookup runs either wholly
     * before or wholly after a rebuild.
     */
    private synchronized void initMemoryParsers(Vector alarmPs) {
        if (alarmPs == null) {
            return;
        }

        //clear the resource.
        alarmIds = null;
        parsers = null;
        v2parsers = null;
        stdv1parser = null;
        id2oid = null;
        oid2id = null;
        // Fresh tables mean a parser dropped from the file is gone after a reload rather than
        // lingering from the previous load.
        alarmIds = new Vector();
        parsers = new Hashtable(1000);
        v2parsers = new Hashtable(1000);
        stdv1parser = new Hashtable(20);
        id2oid = new Hashtable();
        oid2id = new Hashtable();

        int size = alarmPs.size();
        AlarmParser parser = null;

        for (int i = 0; i < size; i++) {
            parser = (AlarmParser) alarmPs.elementAt(i);

            String ide = parser.getAlarmId();
            // Ids are appended in load order, and duplicates are kept.
            alarmIds.add(ide);

            int typ = parser.getType();

            if (typ == 0) { //standard SNMP
                int gt = parser.getGT();

                if (gt == 6) { //enterprise specific
                    String en = parser.getEnterprise();
                    String st = parser.getST() + "";

                    // For example, enterprise "1.3.6.1.4.1.9" with specific type 5 gives the key
                    // "1.3.6.1.4.1.9.5". When two parsers share the same id or key, the later one
                    // overwrites the earlier mapping.
                    String tmpoid = en + "." + st;
                    id2oid.put(ide, tmpoid); //save for search
                    oid2id.put(tmpoid, ide); //save for search

                    if (parsers.containsKey(en)) { //the profile for the en exists
                        Hashtable tmp = (Hashtable) parsers.get(en);

                        NmsLog.debug(sLogFile,
                                "enterprise " + en + " has been exists, ");
                        st = parser.getST() + "";
                        tmp.put(st, parser); //add the parser for the st.
                        NmsLog.debug(sLogFile,
                                "add parser to table. pasername:" +
                                parser.getTrapParserName() + "st:" + st + "; en:" +
                                en);
                    } else { //create profile for the new en

                        Hashtable tmp = new Hashtable(100);
                        // The specific type is stored as its decimal string, so getParser(en,
                        // speciftype) must be called with a string such as "5", not an int.
                        st = parser.getST() + "";
                        tmp.put(st, parser);
                        parsers.put(en, tmp);
                        NmsLog.debug(sLogFile,
                                "enterprise " + en +
                                " does not exists, put en to hash");
                        NmsLog.debug(sLogFile,
                                "add parser to resource. pasername:" +
                                parser.getTrapParserName() + "st:" + st + " ; en:" +
                                en);
                    }
                } else { //standard v1
                    // The key is the generic type as a string, for example "0", and a later parser
                    // with the same generic type replaces the earlier one.
                    stdv1parser.put(gt + "", parser);
                    NmsLog.debug(sLogFile,
                            "adding stardard v1 paser: gt=" + gt);
                }
            } else { //v2c trap
                String toid = parser.getTrapOID();

                id2oid.put(ide, toid); //save for search
                oid2id.put(toid, ide); //save for search
                // A later parser with the same OID replaces the earlier one.
                v2parsers.put(toid, parser);
            }
        }
    }

    /**
     * get the parser suiteable for the alarm
     *  return null if not success */
    public synchronized AlarmParser getParser(String en, boolean isV2C) {
        // In the v1 case the en argument is used as the generic-type string key, not as an
        // enterprise.
        if (isV2C) {
            return getV2CParser(en);
        } else {
            return getStandardV1Parser(en);
        }
    }

    public synchronized AlarmParser getStandardV1Parser(String gt) {
        if (stdv1parser == null) {
            return null;
        }

        AlarmParser tmp = (AlarmParser) stdv1parser.get(gt);

        return tmp;
    }

    public synchronized AlarmParser getV2CParser(String toid) {
        if (v2parsers == null) {
            return null;
        }

        AlarmParser tmp = (AlarmParser) v2parsers.get(toid);

        return tmp;
    }

    /**
     * get the pasrser for the en and specific type
     */
    public synchronized AlarmParser getParser(String en, String speciftype) {
        NmsLog.debug(sLogFile, "get parser for" + en + "," + speciftype);

        AlarmParser tmp = null;

        // Returns null when either the enterprise or the specific type has no entry.
        if (parsers.containsKey(en)) { //the profile for the en exists
            Hashtable aa = (Hashtable) parsers.get(en);

            if (aa.containsKey(speciftype)) {
                tmp = (AlarmParser) aa.get(speciftype);
                NmsLog.debug(sLogFile, "get parser succ");
            } else {
                NmsLog.debug(sLogFile, "get parser error");
            }
        }

        return tmp;
    }

    /**
     * Returns the field itself; a reload assigns a new vector, so a caller keeps the old list.
     */
    public synchronized Vector getAlarmIds() {
        return alarmIds;
    }

    public synchronized String getAlarmIdFromOid(String toid) {
        return (String) oid2id.get(toid);
    }

    public synchronized String getOidFromAlarmId(String alarmId) {
        return (String) id2oid.get(alarmId);
    }
}
