package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import java.util.List;

/**
 * The layout of the bulk-table file of one MIB table: the table id the device knows it by and its
 * columns in file order, the index columns first.
 */
public class MibTable
{
    private final Integer tableid;

    private final List<MibItem> items;

    public MibTable(Integer aTableId, List<MibItem> anItems)
    {
        tableid = aTableId;
        // The list is kept, not copied; every column OID key in MibSchemaFactory returns this same
        // instance.
        items = anItems;
    }

    public Integer getTableid()
    {
        return tableid;
    }

    public List<MibItem> getItems()
    {
        return items;
    }
}
