package com.fenterix.ems.epon.iad.got6000.proxy.r100;

/**
 * One column of a bulk-table file: its name, OID, SNMP type (2 integer, 4 string, 64 IP address,
 * 65/66 counter/gauge, 67 time ticks, 70 counter64, 100/101 raw bytes, 0 skipped) and its fixed
 * length in bytes.
 */
public class MibItem
{
    private final String name;

    private final String oid;

    private final int type;

    /**
     * The fixed byte size of this column in every row, whatever its type.
     */
    private final int length;

    /**
     * The values are kept as given; MibSchemaFactory adds the leading dot to the OID before this.
     */
    public MibItem(String aName, String anOid, int aType, int aLength)
    {
        name = aName;
        oid = anOid;
        type = aType;
        length = aLength;
    }

    public String getName()
    {
        return name;
    }

    public String getOid()
    {
        return oid;
    }

    public int getType()
    {
        return type;
    }

    public int getLength()
    {
        return length;
    }
}
