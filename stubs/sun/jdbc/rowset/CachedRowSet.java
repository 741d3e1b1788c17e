/*
 * Stand-in for sun.jdbc.rowset.CachedRowSet, the old rowset class of the early JDBC rowset
 * preview, which no registry serves. It keeps the rows of a query in memory after its
 * connection is gone by handing on to the JDK's cached row set (javax.sql.rowset,
 * RowSetProvider). Callers use it as a java.sql.ResultSet (every ResultSet method hands on),
 * fill it with populate(ResultSet) and count its rows with size().
 */
package sun.jdbc.rowset;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import javax.sql.rowset.RowSetProvider;

/**
 * Only java.sql.ResultSet, populate and size are offered here; the rowset's own command, execute
 * and acceptChanges methods of the class this imitates, which was itself a javax.sql.RowSet, are
 * not present.
 */
public class CachedRowSet implements ResultSet {

    private final javax.sql.rowset.CachedRowSet rowSet;

    public CachedRowSet() throws SQLException {
        rowSet = RowSetProvider.newFactory().createCachedRowSet();
    }

    /** Copies every row of the given result set into this row set. */
    public void populate(ResultSet data) throws SQLException {
        rowSet.populate(data);
    }

    /** The number of rows held. */
    public int size() {
        return rowSet.size();
    }

    // java.sql.ResultSet, handed on to the JDK's cached row set

    public boolean absolute(int a0) throws SQLException {
        return rowSet.absolute(a0);
    }
    public void afterLast() throws SQLException {
        rowSet.afterLast();
    }
    public void beforeFirst() throws SQLException {
        rowSet.beforeFirst();
    }
    public void cancelRowUpdates() throws SQLException {
        rowSet.cancelRowUpdates();
    }
    public void clearWarnings() throws SQLException {
        rowSet.clearWarnings();
    }
    public void close() throws SQLException {
        rowSet.close();
    }
    public void deleteRow() throws SQLException {
        rowSet.deleteRow();
    }
    public int findColumn(String a0) throws SQLException {
        return rowSet.findColumn(a0);
    }
    public boolean first() throws SQLException {
        return rowSet.first();
    }
    public java.sql.Array getArray(String a0) throws SQLException {
        return rowSet.getArray(a0);
    }
    public java.sql.Array getArray(int a0) throws SQLException {
        return rowSet.getArray(a0);
    }
    public java.io.InputStream getAsciiStream(String a0) throws SQLException {
        return rowSet.getAsciiStream(a0);
    }
    public java.io.InputStream getAsciiStream(int a0) throws SQLException {
        return rowSet.getAsciiStream(a0);
    }
    public java.math.BigDecimal getBigDecimal(String a0, int a1) throws SQLException {
        return rowSet.getBigDecimal(a0, a1);
    }
    public java.math.BigDecimal getBigDecimal(String a0) throws SQLException {
        return rowSet.getBigDecimal(a0);
    }
    public java.math.BigDecimal getBigDecimal(int a0, int a1) throws SQLException {
        return rowSet.getBigDecimal(a0, a1);
    }
    public java.math.BigDecimal getBigDecimal(int a0) throws SQLException {
        return rowSet.getBigDecimal(a0);
    }
    public java.io.InputStream getBinaryStream(String a0) throws SQLException {
        return rowSet.getBinaryStream(a0);
    }
    public java.io.InputStream getBinaryStream(int a0) throws SQLException {
        return rowSet.getBinaryStream(a0);
    }
    public java.sql.Blob getBlob(String a0) throws SQLException {
        return rowSet.getBlob(a0);
    }
    public java.sql.Blob getBlob(int a0) throws SQLException {
        return rowSet.getBlob(a0);
    }
    public boolean getBoolean(String a0) throws SQLException {
        return rowSet.getBoolean(a0);
    }
    public boolean getBoolean(int a0) throws SQLException {
        return rowSet.getBoolean(a0);
    }
    public byte getByte(String a0) throws SQLException {
        return rowSet.getByte(a0);
    }
    public byte getByte(int a0) throws SQLException {
        return rowSet.getByte(a0);
    }
    public byte[] getBytes(String a0) throws SQLException {
        return rowSet.getBytes(a0);
    }
    public byte[] getBytes(int a0) throws SQLException {
        return rowSet.getBytes(a0);
    }
    public java.io.Reader getCharacterStream(String a0) throws SQLException {
        return rowSet.getCharacterStream(a0);
    }
    public java.io.Reader getCharacterStream(int a0) throws SQLException {
        return rowSet.getCharacterStream(a0);
    }
    public java.sql.Clob getClob(String a0) throws SQLException {
        return rowSet.getClob(a0);
    }
    public java.sql.Clob getClob(int a0) throws SQLException {
        return rowSet.getClob(a0);
    }
    public int getConcurrency() throws SQLException {
        return rowSet.getConcurrency();
    }
    public String getCursorName() throws SQLException {
        return rowSet.getCursorName();
    }
    public java.sql.Date getDate(String a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getDate(a0, a1);
    }
    public java.sql.Date getDate(String a0) throws SQLException {
        return rowSet.getDate(a0);
    }
    public java.sql.Date getDate(int a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getDate(a0, a1);
    }
    public java.sql.Date getDate(int a0) throws SQLException {
        return rowSet.getDate(a0);
    }
    public double getDouble(String a0) throws SQLException {
        return rowSet.getDouble(a0);
    }
    public double getDouble(int a0) throws SQLException {
        return rowSet.getDouble(a0);
    }
    public int getFetchDirection() throws SQLException {
        return rowSet.getFetchDirection();
    }
    public int getFetchSize() throws SQLException {
        return rowSet.getFetchSize();
    }
    public float getFloat(String a0) throws SQLException {
        return rowSet.getFloat(a0);
    }
    public float getFloat(int a0) throws SQLException {
        return rowSet.getFloat(a0);
    }
    public int getHoldability() throws SQLException {
        return rowSet.getHoldability();
    }
    public int getInt(String a0) throws SQLException {
        return rowSet.getInt(a0);
    }
    public int getInt(int a0) throws SQLException {
        return rowSet.getInt(a0);
    }
    public long getLong(String a0) throws SQLException {
        return rowSet.getLong(a0);
    }
    public long getLong(int a0) throws SQLException {
        return rowSet.getLong(a0);
    }
    public java.sql.ResultSetMetaData getMetaData() throws SQLException {
        return rowSet.getMetaData();
    }
    public java.io.Reader getNCharacterStream(String a0) throws SQLException {
        return rowSet.getNCharacterStream(a0);
    }
    public java.io.Reader getNCharacterStream(int a0) throws SQLException {
        return rowSet.getNCharacterStream(a0);
    }
    public java.sql.NClob getNClob(String a0) throws SQLException {
        return rowSet.getNClob(a0);
    }
    public java.sql.NClob getNClob(int a0) throws SQLException {
        return rowSet.getNClob(a0);
    }
    public String getNString(String a0) throws SQLException {
        return rowSet.getNString(a0);
    }
    public String getNString(int a0) throws SQLException {
        return rowSet.getNString(a0);
    }
    public <T> T getObject(String a0, Class<T> a1) throws SQLException {
        return rowSet.getObject(a0, a1);
    }
    public Object getObject(String a0, java.util.Map<String, Class<?>> a1) throws SQLException {
        return rowSet.getObject(a0, a1);
    }
    public Object getObject(String a0) throws SQLException {
        return rowSet.getObject(a0);
    }
    public <T> T getObject(int a0, Class<T> a1) throws SQLException {
        return rowSet.getObject(a0, a1);
    }
    public Object getObject(int a0, java.util.Map<String, Class<?>> a1) throws SQLException {
        return rowSet.getObject(a0, a1);
    }
    public Object getObject(int a0) throws SQLException {
        return rowSet.getObject(a0);
    }
    public java.sql.Ref getRef(String a0) throws SQLException {
        return rowSet.getRef(a0);
    }
    public java.sql.Ref getRef(int a0) throws SQLException {
        return rowSet.getRef(a0);
    }
    public int getRow() throws SQLException {
        return rowSet.getRow();
    }
    public java.sql.RowId getRowId(String a0) throws SQLException {
        return rowSet.getRowId(a0);
    }
    public java.sql.RowId getRowId(int a0) throws SQLException {
        return rowSet.getRowId(a0);
    }
    public java.sql.SQLXML getSQLXML(String a0) throws SQLException {
        return rowSet.getSQLXML(a0);
    }
    public java.sql.SQLXML getSQLXML(int a0) throws SQLException {
        return rowSet.getSQLXML(a0);
    }
    public short getShort(String a0) throws SQLException {
        return rowSet.getShort(a0);
    }
    public short getShort(int a0) throws SQLException {
        return rowSet.getShort(a0);
    }
    public java.sql.Statement getStatement() throws SQLException {
        return rowSet.getStatement();
    }
    public String getString(String a0) throws SQLException {
        return rowSet.getString(a0);
    }
    public String getString(int a0) throws SQLException {
        return rowSet.getString(a0);
    }
    public java.sql.Time getTime(String a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getTime(a0, a1);
    }
    public java.sql.Time getTime(String a0) throws SQLException {
        return rowSet.getTime(a0);
    }
    public java.sql.Time getTime(int a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getTime(a0, a1);
    }
    public java.sql.Time getTime(int a0) throws SQLException {
        return rowSet.getTime(a0);
    }
    public java.sql.Timestamp getTimestamp(String a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getTimestamp(a0, a1);
    }
    public java.sql.Timestamp getTimestamp(String a0) throws SQLException {
        return rowSet.getTimestamp(a0);
    }
    public java.sql.Timestamp getTimestamp(int a0, java.util.Calendar a1) throws SQLException {
        return rowSet.getTimestamp(a0, a1);
    }
    public java.sql.Timestamp getTimestamp(int a0) throws SQLException {
        return rowSet.getTimestamp(a0);
    }
    public int getType() throws SQLException {
        return rowSet.getType();
    }
    public java.net.URL getURL(String a0) throws SQLException {
        return rowSet.getURL(a0);
    }
    public java.net.URL getURL(int a0) throws SQLException {
        return rowSet.getURL(a0);
    }
    public java.io.InputStream getUnicodeStream(String a0) throws SQLException {
        return rowSet.getUnicodeStream(a0);
    }
    public java.io.InputStream getUnicodeStream(int a0) throws SQLException {
        return rowSet.getUnicodeStream(a0);
    }
    public SQLWarning getWarnings() throws SQLException {
        return rowSet.getWarnings();
    }
    public void insertRow() throws SQLException {
        rowSet.insertRow();
    }
    public boolean isAfterLast() throws SQLException {
        return rowSet.isAfterLast();
    }
    public boolean isBeforeFirst() throws SQLException {
        return rowSet.isBeforeFirst();
    }
    public boolean isClosed() throws SQLException {
        return rowSet.isClosed();
    }
    public boolean isFirst() throws SQLException {
        return rowSet.isFirst();
    }
    public boolean isLast() throws SQLException {
        return rowSet.isLast();
    }
    public boolean isWrapperFor(Class<?> a0) throws SQLException {
        return rowSet.isWrapperFor(a0);
    }
    public boolean last() throws SQLException {
        return rowSet.last();
    }
    public void moveToCurrentRow() throws SQLException {
        rowSet.moveToCurrentRow();
    }
    public void moveToInsertRow() throws SQLException {
        rowSet.moveToInsertRow();
    }
    public boolean next() throws SQLException {
        return rowSet.next();
    }
    public boolean previous() throws SQLException {
        return rowSet.previous();
    }
    public void refreshRow() throws SQLException {
        rowSet.refreshRow();
    }
    public boolean relative(int a0) throws SQLException {
        return rowSet.relative(a0);
    }
    public boolean rowDeleted() throws SQLException {
        return rowSet.rowDeleted();
    }
    public boolean rowInserted() throws SQLException {
        return rowSet.rowInserted();
    }
    public boolean rowUpdated() throws SQLException {
        return rowSet.rowUpdated();
    }
    public void setFetchDirection(int a0) throws SQLException {
        rowSet.setFetchDirection(a0);
    }
    public void setFetchSize(int a0) throws SQLException {
        rowSet.setFetchSize(a0);
    }
    public <T> T unwrap(Class<T> a0) throws SQLException {
        return rowSet.unwrap(a0);
    }
    public void updateArray(String a0, java.sql.Array a1) throws SQLException {
        rowSet.updateArray(a0, a1);
    }
    public void updateArray(int a0, java.sql.Array a1) throws SQLException {
        rowSet.updateArray(a0, a1);
    }
    public void updateAsciiStream(String a0, java.io.InputStream a1, int a2) throws SQLException {
        rowSet.updateAsciiStream(a0, a1, a2);
    }
    public void updateAsciiStream(String a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateAsciiStream(a0, a1, a2);
    }
    public void updateAsciiStream(String a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateAsciiStream(a0, a1);
    }
    public void updateAsciiStream(int a0, java.io.InputStream a1, int a2) throws SQLException {
        rowSet.updateAsciiStream(a0, a1, a2);
    }
    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateAsciiStream(a0, a1, a2);
    }
    public void updateAsciiStream(int a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateAsciiStream(a0, a1);
    }
    public void updateBigDecimal(String a0, java.math.BigDecimal a1) throws SQLException {
        rowSet.updateBigDecimal(a0, a1);
    }
    public void updateBigDecimal(int a0, java.math.BigDecimal a1) throws SQLException {
        rowSet.updateBigDecimal(a0, a1);
    }
    public void updateBinaryStream(String a0, java.io.InputStream a1, int a2) throws SQLException {
        rowSet.updateBinaryStream(a0, a1, a2);
    }
    public void updateBinaryStream(String a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateBinaryStream(a0, a1, a2);
    }
    public void updateBinaryStream(String a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateBinaryStream(a0, a1);
    }
    public void updateBinaryStream(int a0, java.io.InputStream a1, int a2) throws SQLException {
        rowSet.updateBinaryStream(a0, a1, a2);
    }
    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateBinaryStream(a0, a1, a2);
    }
    public void updateBinaryStream(int a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateBinaryStream(a0, a1);
    }
    public void updateBlob(String a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateBlob(a0, a1, a2);
    }
    public void updateBlob(String a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateBlob(a0, a1);
    }
    public void updateBlob(String a0, java.sql.Blob a1) throws SQLException {
        rowSet.updateBlob(a0, a1);
    }
    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws SQLException {
        rowSet.updateBlob(a0, a1, a2);
    }
    public void updateBlob(int a0, java.io.InputStream a1) throws SQLException {
        rowSet.updateBlob(a0, a1);
    }
    public void updateBlob(int a0, java.sql.Blob a1) throws SQLException {
        rowSet.updateBlob(a0, a1);
    }
    public void updateBoolean(String a0, boolean a1) throws SQLException {
        rowSet.updateBoolean(a0, a1);
    }
    public void updateBoolean(int a0, boolean a1) throws SQLException {
        rowSet.updateBoolean(a0, a1);
    }
    public void updateByte(String a0, byte a1) throws SQLException {
        rowSet.updateByte(a0, a1);
    }
    public void updateByte(int a0, byte a1) throws SQLException {
        rowSet.updateByte(a0, a1);
    }
    public void updateBytes(String a0, byte[] a1) throws SQLException {
        rowSet.updateBytes(a0, a1);
    }
    public void updateBytes(int a0, byte[] a1) throws SQLException {
        rowSet.updateBytes(a0, a1);
    }
    public void updateCharacterStream(String a0, java.io.Reader a1, int a2) throws SQLException {
        rowSet.updateCharacterStream(a0, a1, a2);
    }
    public void updateCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateCharacterStream(a0, a1, a2);
    }
    public void updateCharacterStream(String a0, java.io.Reader a1) throws SQLException {
        rowSet.updateCharacterStream(a0, a1);
    }
    public void updateCharacterStream(int a0, java.io.Reader a1, int a2) throws SQLException {
        rowSet.updateCharacterStream(a0, a1, a2);
    }
    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateCharacterStream(a0, a1, a2);
    }
    public void updateCharacterStream(int a0, java.io.Reader a1) throws SQLException {
        rowSet.updateCharacterStream(a0, a1);
    }
    public void updateClob(String a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateClob(a0, a1, a2);
    }
    public void updateClob(String a0, java.io.Reader a1) throws SQLException {
        rowSet.updateClob(a0, a1);
    }
    public void updateClob(String a0, java.sql.Clob a1) throws SQLException {
        rowSet.updateClob(a0, a1);
    }
    public void updateClob(int a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateClob(a0, a1, a2);
    }
    public void updateClob(int a0, java.io.Reader a1) throws SQLException {
        rowSet.updateClob(a0, a1);
    }
    public void updateClob(int a0, java.sql.Clob a1) throws SQLException {
        rowSet.updateClob(a0, a1);
    }
    public void updateDate(String a0, java.sql.Date a1) throws SQLException {
        rowSet.updateDate(a0, a1);
    }
    public void updateDate(int a0, java.sql.Date a1) throws SQLException {
        rowSet.updateDate(a0, a1);
    }
    public void updateDouble(String a0, double a1) throws SQLException {
        rowSet.updateDouble(a0, a1);
    }
    public void updateDouble(int a0, double a1) throws SQLException {
        rowSet.updateDouble(a0, a1);
    }
    public void updateFloat(String a0, float a1) throws SQLException {
        rowSet.updateFloat(a0, a1);
    }
    public void updateFloat(int a0, float a1) throws SQLException {
        rowSet.updateFloat(a0, a1);
    }
    public void updateInt(String a0, int a1) throws SQLException {
        rowSet.updateInt(a0, a1);
    }
    public void updateInt(int a0, int a1) throws SQLException {
        rowSet.updateInt(a0, a1);
    }
    public void updateLong(String a0, long a1) throws SQLException {
        rowSet.updateLong(a0, a1);
    }
    public void updateLong(int a0, long a1) throws SQLException {
        rowSet.updateLong(a0, a1);
    }
    public void updateNCharacterStream(String a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateNCharacterStream(a0, a1, a2);
    }
    public void updateNCharacterStream(String a0, java.io.Reader a1) throws SQLException {
        rowSet.updateNCharacterStream(a0, a1);
    }
    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateNCharacterStream(a0, a1, a2);
    }
    public void updateNCharacterStream(int a0, java.io.Reader a1) throws SQLException {
        rowSet.updateNCharacterStream(a0, a1);
    }
    public void updateNClob(String a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateNClob(a0, a1, a2);
    }
    public void updateNClob(String a0, java.io.Reader a1) throws SQLException {
        rowSet.updateNClob(a0, a1);
    }
    public void updateNClob(String a0, java.sql.NClob a1) throws SQLException {
        rowSet.updateNClob(a0, a1);
    }
    public void updateNClob(int a0, java.io.Reader a1, long a2) throws SQLException {
        rowSet.updateNClob(a0, a1, a2);
    }
    public void updateNClob(int a0, java.io.Reader a1) throws SQLException {
        rowSet.updateNClob(a0, a1);
    }
    public void updateNClob(int a0, java.sql.NClob a1) throws SQLException {
        rowSet.updateNClob(a0, a1);
    }
    public void updateNString(String a0, String a1) throws SQLException {
        rowSet.updateNString(a0, a1);
    }
    public void updateNString(int a0, String a1) throws SQLException {
        rowSet.updateNString(a0, a1);
    }
    public void updateNull(String a0) throws SQLException {
        rowSet.updateNull(a0);
    }
    public void updateNull(int a0) throws SQLException {
        rowSet.updateNull(a0);
    }
    public void updateObject(String a0, Object a1, int a2) throws SQLException {
        rowSet.updateObject(a0, a1, a2);
    }
    public void updateObject(String a0, Object a1) throws SQLException {
        rowSet.updateObject(a0, a1);
    }
    public void updateObject(int a0, Object a1, int a2) throws SQLException {
        rowSet.updateObject(a0, a1, a2);
    }
    public void updateObject(int a0, Object a1) throws SQLException {
        rowSet.updateObject(a0, a1);
    }
    public void updateRef(String a0, java.sql.Ref a1) throws SQLException {
        rowSet.updateRef(a0, a1);
    }
    public void updateRef(int a0, java.sql.Ref a1) throws SQLException {
        rowSet.updateRef(a0, a1);
    }
    public void updateRow() throws SQLException {
        rowSet.updateRow();
    }
    public void updateRowId(String a0, java.sql.RowId a1) throws SQLException {
        rowSet.updateRowId(a0, a1);
    }
    public void updateRowId(int a0, java.sql.RowId a1) throws SQLException {
        rowSet.updateRowId(a0, a1);
    }
    public void updateSQLXML(String a0, java.sql.SQLXML a1) throws SQLException {
        rowSet.updateSQLXML(a0, a1);
    }
    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws SQLException {
        rowSet.updateSQLXML(a0, a1);
    }
    public void updateShort(String a0, short a1) throws SQLException {
        rowSet.updateShort(a0, a1);
    }
    public void updateShort(int a0, short a1) throws SQLException {
        rowSet.updateShort(a0, a1);
    }
    public void updateString(String a0, String a1) throws SQLException {
        rowSet.updateString(a0, a1);
    }
    public void updateString(int a0, String a1) throws SQLException {
        rowSet.updateString(a0, a1);
    }
    public void updateTime(String a0, java.sql.Time a1) throws SQLException {
        rowSet.updateTime(a0, a1);
    }
    public void updateTime(int a0, java.sql.Time a1) throws SQLException {
        rowSet.updateTime(a0, a1);
    }
    public void updateTimestamp(String a0, java.sql.Timestamp a1) throws SQLException {
        rowSet.updateTimestamp(a0, a1);
    }
    public void updateTimestamp(int a0, java.sql.Timestamp a1) throws SQLException {
        rowSet.updateTimestamp(a0, a1);
    }
    public boolean wasNull() throws SQLException {
        return rowSet.wasNull();
    }
}
