/*
 * Keeps one counter per object type in memory so that names can be numbered in order, and persists
 * those counters in the MOCOUNTER table. The first getInstance call loads every stored row into
 * the map and starts a background thread. That thread calls syncSequenceToDB every INTEVAL
 * milliseconds, and shutDown code can also call it directly. createSeq raises a counter or creates
 * one, and each counter it touches is flagged as changed. syncSequenceToDB writes only flagged
 * counters and then clears their flags. Both methods are synchronized on the instance, so a
 * counter cannot be raised while a sync is writing it.
 */
package com.fenterix.inms.topodb.naming;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.SQLException;
import java.util.HashMap;

import sun.jdbc.rowset.CachedRowSet;

public final class MappingTable
    implements Runnable {

  static final String COUNTER_TABLE = "MOCOUNTER";
  public static final String KEY = "mokey";
  public static final String VALUE = "counter";

  private static MappingTable inst;

  private HashMap map = new HashMap();

  public static MappingTable getInstance() {
    if (inst == null) {
      inst = new MappingTable();
    }

    return inst;
  }

  private MappingTable() {
    loadmoType_SeqNOTableFromDB();

    new Thread(this, "MappingTable for naming").start();
  }

  /**
   * Columns are read by position, with column 1 as the type and column 2 as the counter, so this
   * depends on the table's column order. Any SQLException is printed and leaves the map with
   * whatever rows were read before it.
   */
  private void loadmoType_SeqNOTableFromDB() {
    try {
      CachedRowSet rs = DBAccess.getInstance().executeQuery("select * from " +
          COUNTER_TABLE);
      String moType = null;
      int seqNO = 0;
      while (rs.next()) {
        moType = rs.getString(1);
        seqNO = rs.getInt(2);
        // Rows with no type are skipped, because the type is the map key and the key value in the
        // update statement.
        if (moType == null) {
          continue;
        }
        // The SeqNO constructor flags the counter as changed, so the first sync writes every
        // loaded row back once.
        map.put(moType, new SeqNO(seqNO));
      }
      rs.close();
    }
    catch (SQLException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sleeps before each sync, so the first write happens about 5 seconds after construction. Any
   * exception is printed inside the loop, so later cycles still run.
   */
  public void run() {
    while (true) {
      try {
        Thread.sleep(INTEVAL);
        syncSequenceToDB();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public synchronized void syncSequenceToDB() {
    // Iterates over a copy of the key set.
    Object[] types = map.keySet().toArray();
    for (int i = 0; i < types.length; i++) {
      String type = (String) types[i];
      SeqNO seqNO = (SeqNO) map.get(type);
      // Only counters raised or created since the last sync are written. For example, with 50
      // types and 2 changed, the database sees 2 statements.
      if (seqNO.isChanged()) {
        updateSeqToDB(type, seqNO.getSequence());
        seqNO.setChanged(false);
      }
    }
  }

  private void updateSeqToDB(String moType, int seq) {
    try {
      int i;
      String sql = null;
      // escape quotes so the type cannot break out of the SQL literal
      String safeType = (moType == null) ? null : moType.replace("'", "''");
      sql = "update " + COUNTER_TABLE + " set " + VALUE + "=" + seq + " where " + KEY + "='" + safeType + "'";
      i = DBAccess.getInstance().executeUpdate(sql);
      // Zero updated rows means this type has no row yet, so it is inserted. The values are given
      // positionally as (type, counter), in the same column order the loader reads.
      if (i == 0) {
        sql = "insert into " + COUNTER_TABLE + " values('" + safeType + "'," + seq + ")";
        DBAccess.getInstance().executeUpdate(sql);
      }
    }
    catch (SQLException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the next number for the type. An unknown type starts at 1. A type loaded with 7
   * returns 8, then 9 on the next call. The result lives only in memory until the next sync flags
   * it to the database.
   */
  public synchronized int createSeq(String moType) {
    SeqNO objSeq = (SeqNO) map.get(moType);
    int theNO = 0;
    if (objSeq != null) {
      objSeq.increase();
      theNO = objSeq.getSequence();
    }
    else {
      theNO = 1;
      map.put(moType, new SeqNO(theNO));
    }
    return theNO;
  }

  /**
   * Holds one counter value and a dirty flag. Both the constructor and increase set the flag, and
   * only syncSequenceToDB clears it.
   */
  class SeqNO {
    private int seq = 0;
    private boolean isChanged;

    public SeqNO(int seq) {
      this.seq = seq;
      setChanged(true);
    }

    public int getSequence() {
      return seq;
    }

    public void increase() {
      seq++;
      setChanged(true);
    }

    public boolean isChanged() {
      return isChanged;
    }

    public void setChanged(boolean changed) {
    isChanged = changed;
    }
  }

  /**
   * Pause between background syncs, in milliseconds (5 seconds).
   */
  private static final long INTEVAL = 5000;
}
