/*
 * Wraps a library LeafSyntax object and forwards each query to it unchanged, so type code, range,
 * size and enumeration data come straight from the loaded MIB. Only createVariable adds work: it
 * turns the library's variable and exception types into this package's SnmpVar and
 * DefaultSnmpException.
 */
package com.fenterix.snmp.mibs;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.snmp2.SnmpException;
import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpVar;

public class SnmpLeafSyntax {

    private LeafSyntax adventnetLeafSyntax;

    /**
     * Package-private: SnmpMibNode builds one from its wrapped node's syntax. The cast throws
     * ClassCastException if the object passed in is not a LeafSyntax.
     */
    SnmpLeafSyntax(Object wrappedObject) {
        adventnetLeafSyntax = (LeafSyntax) wrappedObject;
    }

    public boolean isConstrained() {
        return adventnetLeafSyntax.isConstrained();
    }

    public boolean isRanged() {
        return adventnetLeafSyntax.isRanged();
    }

    public byte getType() {
        return adventnetLeafSyntax.getType();
    }

    public long getMin() {
        return adventnetLeafSyntax.getMin();
    }

    public long getMax() {
        return adventnetLeafSyntax.getMax();
    }

    public String getName() {
        return adventnetLeafSyntax.getName();
    }

    public int getSize() {
        return adventnetLeafSyntax.getSize();
    }

    public boolean isEnumerated() {
        return adventnetLeafSyntax.isEnumerated();
    }

    public int[] getEnumint() {
        return adventnetLeafSyntax.getEnumint();
    }

    public String[] getEnumlabels() {
        return adventnetLeafSyntax.getEnumlabels();
    }

    public String getDescription() {
        return adventnetLeafSyntax.getDescription();
    }

    public SnmpVar createVariable(String value) throws DefaultSnmpException {
        try {
            // The library parses the text against this syntax, and its variable is then rewrapped
            // as an SnmpVar. On a library SnmpException, only the message is carried into the
            // DefaultSnmpException, not the original exception.
            return SnmpVar.createVariable(adventnetLeafSyntax.createVariable(value));
        } catch (SnmpException ex) {
            throw new DefaultSnmpException(ex.getMessage());
        }
    }
}
