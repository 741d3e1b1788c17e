package com.fenterix.inms.snmp.util;

/**
 * What SnmpUtil needs to know of a MIB table index column to encode and decode instance
 * identifiers: its OID and label, its ASN.1 type and syntax (equivname: the syntax it is
 * equivalent to, for example NetworkAddress), its fixed size (0 when variable) and whether its
 * length is implied.
 */
public class MibInfoNode
{
    String oid;
    String label;
    int type;
    String syntaxName;
    String equivname;
    int size;
    /**
     * When true, the index value is encoded without a length prefix.
     */
    boolean imply;

    /** Whether the index has a fixed length (size). */
    boolean isFixedLen()
    {
        // A size of 0 or less means the length varies.
        return size > 0;
    }
}
