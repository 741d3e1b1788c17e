/*
 * Stand-in for com.adventnet.snmp.mibs.LeafSyntax of the AdventNet SNMP API (commercial, not
 * served by any registry): the SYNTAX of a MIB object as its module gives it: the type's name,
 * its ASN.1 tag, a range or size constraint and named numbers; it turns text into a value of it.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpOpaque;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import java.math.BigInteger;

public class LeafSyntax {

    final String name;
    final byte type;
    boolean ranged;
    boolean sized;
    long min;
    long max;
    String[] enumLabels = new String[0];
    int[] enumValues = new int[0];
    String description = "";

    LeafSyntax(String name, byte type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public byte getType() {
        return type;
    }

    public boolean isConstrained() {
        return ranged || sized;
    }

    public boolean isRanged() {
        return ranged;
    }

    /** The lower bound of the range, or of the size. */
    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    /** The fixed size (SIZE (n)), else 0. */
    public int getSize() {
        return sized && min == max ? (int) min : 0;
    }

    public boolean isEnumerated() {
        return enumLabels.length > 0;
    }

    public int[] getEnumint() {
        return enumValues.clone();
    }

    public String[] getEnumlabels() {
        return enumLabels.clone();
    }

    /** The description of the textual convention the syntax comes from ("" for a base type). */
    public String getDescription() {
        return description;
    }

    /** The value the text stands for (a named number may be given by its name). */
    public SnmpVar createVariable(String value) throws SnmpException {
        String v = value.trim();
        for (int i = 0; i < enumLabels.length; i++)
            if (enumLabels[i].equals(v))
                v = String.valueOf(enumValues[i]);
        try {
            SnmpVar var;
            switch (type) {
            case 2:
                var = new SnmpInt(Integer.parseInt(v));
                break;
            case 4:
                var = new SnmpString(value);
                break;
            case 6:
                var = new SnmpOID(v);
                if (((SnmpOID) var).toIntArray() == null)
                    throw new SnmpException("Invalid OID: " + value);
                break;
            case 64:
                var = new SnmpIpAddress(v);
                break;
            case 65:
                var = new SnmpCounter(Long.parseLong(v));
                break;
            case 66:
                var = new SnmpGauge(Long.parseLong(v));
                break;
            case 67:
                var = new SnmpTimeticks(Long.parseLong(v));
                break;
            case 68:
                var = new SnmpOpaque(value);
                break;
            case 70:
                var = new SnmpCounter64(new BigInteger(v));
                break;
            default:
                throw new SnmpException("Unsupported syntax " + name);
            }
            check(var, value);
            return var;
        } catch (IllegalArgumentException e) {
            throw new SnmpException("Invalid value \"" + value + "\" for " + name);
        }
    }

    private void check(SnmpVar var, String text) throws SnmpException {
        if (isEnumerated() && var instanceof SnmpInt) {
            int n = ((SnmpInt) var).intValue();
            for (int e : enumValues)
                if (e == n)
                    return;
            throw new SnmpException("Value " + text + " is not one of the named values of " + name);
        }
        long n;
        if (sized && var instanceof SnmpString)
            n = var.toBytes().length;
        else if (ranged && var instanceof SnmpInt)
            n = ((SnmpInt) var).intValue();
        else if (ranged && var.toValue() instanceof Long)
            n = (Long) var.toValue();
        else
            return;
        if (n < min || n > max)
            throw new SnmpException("Value " + text + " is out of range " + min + ".." + max + " of " + name);
    }
}
