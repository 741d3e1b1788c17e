/*
 * Loads every EventParser from a file through CommonParserLoader and indexes them by trap kind:
 * enterprise-specific SNMPv1 traps by enterprise and then specific-trap string, other SNMPv1 traps
 * by generic-trap string, and all others by trap OID. A reload rebuilds all three tables from
 * scratch. The rebuild and every lookup synchronize on this object, so lookups wait until a
 * rebuild is complete. succ records whether the last load went through.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.io.File;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class EventParserResource implements Serializable {
  public String sLogFile = "logs/EventParserResource.txt";

  /**
   * Set false when the file is missing or loading throws, and true after indexing; left unchanged
   * when the loader returns null.
   */
  boolean succ = false;

  /**
   * Maps each enterprise string to a Hashtable from specific-trap string to EventParser.
   */
  Hashtable parsers = new Hashtable(1000);

  Hashtable v2parsers = new Hashtable(1000);

  Hashtable stdv1parser = new Hashtable(20);

  String parsersFileName;

  public EventParserResource(String filename) {
    this.parsersFileName = filename;
    loadAndInitParsers(this.parsersFileName);
  }

  public void loadAndInitParsers(String filename) {

    NmsLog.debug(sLogFile, "loading parsers from file: " + filename);

    File f = new File(filename);
    // A missing file is only logged; the load is still attempted, and its outcome decides succ.
    if (f.isFile() == false) {
      NmsLog.error(sLogFile, "parser file : "+filename+ " does not exists");
      succ = false;
    }

    try {
      Vector all = CommonParserLoader.loadEventParser(filename);
      if (all == null)
      {
        NmsLog.debug(sLogFile, "Error loading parser from file " + filename);
        return;
      }
      // If indexing throws part way through, the new tables keep only the parsers added before the
      // failure, and succ becomes false.
      initMemoryParsers(all);
      succ = true;
      NmsLog.debug(sLogFile, "init parser resource successful");
    } catch (Exception e) {
      NmsLog.error(sLogFile, "error in geting parser from file: "+filename+"; "+NMSUtil.getExceptionString(e));
      succ = false;
    }

  }

  public void reInitParsers(String filename) {
    this.parsersFileName = filename;
    loadAndInitParsers(this.parsersFileName);
  }

  public void reInitParsers() {
    loadAndInitParsers(this.parsersFileName);
  }

  private synchronized void initMemoryParsers(Vector all) {
    if(all==null)
      return;

    // clear object first
    parsers = null;
    v2parsers = null;
    stdv1parser = null;

    parsers = new Hashtable(1000);
    v2parsers = new Hashtable(1000);
    stdv1parser = new Hashtable(20);
    for (int i = 0; i < all.size(); i++) {

      EventParser temp = (EventParser) all.elementAt(i);

      int type = temp.getType();

      if (type == 0) {
        String en = temp.getEnterprise();
        int gt = temp.getGT();

        // generic trap 6: enterprise specific
        if (gt == 6) {
          // When two parsers share an enterprise and an ST, the one later in the file replaces the
          // earlier one.
          if (parsers.containsKey(en)) {
            Hashtable tmp = (Hashtable) parsers.get(en);
            NmsLog.debug(sLogFile, "enterprise " + en + " has been exists, ");

            // ST is keyed by its decimal string: enterprise E with ST 5 is stored at
            // parsers[E]["5"], and an unset ST becomes "-1".
            String st = temp.getST() + "";
            tmp.put(st, temp);
            NmsLog.debug(sLogFile,"add parser to table. pasername:"+temp.getTrapParserName()+"st:"+st+"; en:"+en);
          } else {
            Hashtable tmp = new Hashtable(100);

            String st = temp.getST() + "";
            tmp.put(st, temp);
            parsers.put(en, tmp);
            NmsLog.debug(sLogFile, "enterprise " + en + " does not exists, put en to hash");
            NmsLog.debug(sLogFile,"add parser to resource. pasername:"+temp.getTrapParserName()+"st:"+st+" ; en:"+en);
          }

        }
        else
        {
            // Any GT other than 6, including -1 for unset, is keyed by its decimal string; a later
            // parser with the same GT replaces an earlier one.
            stdv1parser.put(gt+"", temp);
            NmsLog.debug(sLogFile, "adding stardard v1 paser: gt="+gt);
        }
      } else {
        // Every type other than 0 is indexed by trap OID as a v2c parser.
        String oid = temp.getTrapOID();
        v2parsers.put(oid, temp);
      }

    }
  }

  /**
   * id is a trap OID when isV2C is true, and otherwise a generic-trap number as a string, such as
   * "0".
   */
  public synchronized EventParser getParser(String id, boolean isV2C) {
    if (isV2C)
      return getV2CParser(id);
    else
      return getStandardV1Parser(id);
  }


  public synchronized EventParser getStandardV1Parser(String gt) {

    if (stdv1parser == null)
      return null;

    EventParser parser = (EventParser)stdv1parser.get(gt);

    return parser;
  }


  public synchronized EventParser getV2CParser(String id) {
    if (v2parsers == null)
      return null;

    return (EventParser) v2parsers.get(id);
  }

  /**
   * specifytype must be the specific-trap number in the same decimal form used when indexing;
   * returns null when either the enterprise or the specific trap has no parser.
   */
  public synchronized EventParser getParser(String enterprise, String specifytype) {
    NmsLog.debug(sLogFile, "get parser for" + enterprise + "," + specifytype);
    EventParser e = null;
    if (parsers.containsKey(enterprise)) {
      // resource exists
      Hashtable tmp = (Hashtable) parsers.get(enterprise);

      if (tmp.containsKey(specifytype)) {

        e = (EventParser) tmp.get(specifytype);
        NmsLog.debug(sLogFile, "get parser succ");
      }
      else
        NmsLog.debug(sLogFile, "get parser error");
    }

    return e;
  }

}
