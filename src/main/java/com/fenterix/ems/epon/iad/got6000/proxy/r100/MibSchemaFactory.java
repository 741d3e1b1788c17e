package com.fenterix.ems.epon.iad.got6000.proxy.r100;

import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * The layouts of the bulk-table files the device writes (FtpProxy.loadTable), read once from
 * MibSchema.xml beside this class: a Table element per table with its id and its Item columns in
 * file order (the index columns first), each with name, oid, type and length as MibItem has them.
 * A table is found by the OID of any of its columns.
 */
public class MibSchemaFactory
{
    private static ILogger fLogger = LoggerController.createLogger(MibSchemaFactory.class);

    /**
     * Null until the first getSchema call. It is filled once and then only read, under the class
     * lock.
     */
    private static Map<String, MibTable> fSchemas;

    /**
     * The table that has a column of the OID (with or without the leading dot), null when no
     * table of the file has it.
     */
    public static synchronized MibTable getSchema(String anOid)
    {
        // Loaded on the first lookup only. A failed load keeps its empty or partial map, so
        // MibSchema.xml is not read again.
        if (fSchemas == null)
        {
            fSchemas = load();
        }
        return fSchemas.get(anOid.startsWith(".") ? anOid : "." + anOid);
    }

    private static Map<String, MibTable> load()
    {
        Map<String, MibTable> schemas = new HashMap<String, MibTable>();
        try
        {
            InputStream in = MibSchemaFactory.class.getResourceAsStream("MibSchema.xml");
            // A missing resource leaves the map empty, so every lookup returns null.
            if (in == null)
            {
                fLogger.error("No MibSchema.xml");
                return schemas;
            }
            try
            {
                Element root = new SAXBuilder().build(in).getRootElement();
                for (Iterator it = root.getChildren("Table").iterator(); it.hasNext();)
                {
                    Element table = (Element) it.next();
                    List<MibItem> items = new ArrayList<MibItem>();
                    for (Iterator itemIt = table.getChildren("Item").iterator(); itemIt.hasNext();)
                    {
                        Element item = (Element) itemIt.next();
                        String oid = item.getAttributeValue("oid");
                        // A missing oid or a non-numeric type or length throws. The catch below
                        // ends the load, and the tables read before it stay.
                        items.add(new MibItem(item.getAttributeValue("name"), oid.startsWith(".") ? oid : "." + oid,
                                              Integer.parseInt(item.getAttributeValue("type")),
                                              Integer.parseInt(item.getAttributeValue("length"))));
                    }
                    // One MibTable is shared by all of its column OIDs. An OID listed in two
                    // tables maps to the later one.
                    MibTable schema = new MibTable(Integer.valueOf(table.getAttributeValue("id")), items);
                    for (MibItem item : items)
                    {
                        schemas.put(item.getOid(), schema);
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            fLogger.error("Cannot read MibSchema.xml", e);
        }
        return schemas;
    }
}
