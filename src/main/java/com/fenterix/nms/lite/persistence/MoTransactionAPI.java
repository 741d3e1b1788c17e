package com.fenterix.nms.lite.persistence;

import java.sql.SQLException;

/**
 * Transaction adaptive for MO(MOIntf) to DB and back
 */
public interface MoTransactionAPI
{
  /**
   * Expected order: begin, then either commit or rollback.
   */
  public void begin() throws SQLException;
  public void commit() throws SQLException;
  public void rollback() throws SQLException;
}
