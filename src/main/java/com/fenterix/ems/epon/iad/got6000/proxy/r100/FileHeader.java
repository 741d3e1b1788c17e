package com.fenterix.ems.epon.iad.got6000.proxy.r100;

/**
 * The header of a bulk-table file: its format version and the number of rows that follow.
 */
public class FileHeader
{
    private byte version;

    /**
     * The number of rows after the header, each laid out by the table's MibItem columns.
     */
    private int rowCount;

    public void setVersion(byte aVersion)
    {
        version = aVersion;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public void setRowCount(int aRowCount)
    {
        rowCount = aRowCount;
    }
}
