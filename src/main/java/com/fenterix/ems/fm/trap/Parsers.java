package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.io.Serializable;
import java.util.Vector;

/**
 * The definitions of the alarm and event parsers: text in which "$" names a value of the trap.
 * "$N" is the value of the N-th variable binding as received (1-based; in an SNMPv2 trap $1 is
 * sysUpTime and $2 the trap OID), "$Agent" (or "$Source") the sender's address, "$Enterprise",
 * "$GenericType", "$SpecificType", "$TrapOID" and "$Uptime" the trap's header values; "$$" is a
 * "$" itself. Any other text is kept as it is. A parsed definition is a Vector of String (text)
 * and Parsers.Var (a value) elements.
 */
public class Parsers {

    /** A "$name" element of a parsed definition. */
    static class Var implements Serializable {
        String name;

        Var(String name) {
            this.name = name;
        }
    }

    public static Vector parseTrapDefn(String defn) {
        Vector v = new Vector();
        if (defn == null) {
            return v;
        }
        StringBuffer text = new StringBuffer();
        int i = 0;
        while (i < defn.length()) {
            char c = defn.charAt(i);
            if (c != '$') {
                text.append(c);
                i++;
                continue;
            }
            // "$$" becomes one "$" of text and does not start a name.
            if (i + 1 < defn.length() && defn.charAt(i + 1) == '$') {
                text.append('$');
                i += 2;
                continue;
            }
            int j = i + 1;
            // A "$" followed by digits takes all of them ("$12" is binding 12). Otherwise it takes
            // a run of letters, so "$Agent:" stops before the ':'.
            if (j < defn.length() && Character.isDigit(defn.charAt(j))) {
                while (j < defn.length() && Character.isDigit(defn.charAt(j)))
                    j++;
            } else {
                while (j < defn.length() && Character.isLetter(defn.charAt(j)))
                    j++;
            }
            // A "$" followed by neither a digit nor a letter, or at the end, is kept as text.
            if (j == i + 1) {
                text.append(c);
                i++;
                continue;
            }
            // The text before the name becomes its own element, so text and Var elements
            // alternate.
            if (text.length() > 0) {
                v.addElement(text.toString());
                text.setLength(0);
            }
            v.addElement(new Var(defn.substring(i + 1, j)));
            i = j;
        }
        if (text.length() > 0) {
            v.addElement(text.toString());
        }
        return v;
    }

    public static String applyTrapDefn(Vector defn, SnmpPDU pdu) {
        StringBuffer sb = new StringBuffer();
        if (defn == null) {
            return sb.toString();
        }
        for (int i = 0; i < defn.size(); i++) {
            Object o = defn.elementAt(i);
            if (o instanceof Var) {
                sb.append(value(((Var) o).name, pdu));
            } else {
                sb.append(o);
            }
        }
        return sb.toString();
    }

    private static String value(String name, SnmpPDU pdu) {
        try {
            if (Character.isDigit(name.charAt(0))) {
                int n = Integer.parseInt(name);
                Vector binds = pdu.getVariableBindings();
                // A number outside the bindings received gives "", e.g. "$5" for a trap with 3
                // bindings.
                if (n < 1 || n > binds.size()) {
                    return "";
                }
                // 1-based: "$2" is element 1 of the bindings.
                return ((SnmpVarBind) binds.elementAt(n - 1)).getVariable().toString().trim();
            }
            if (name.equalsIgnoreCase("Agent") || name.equalsIgnoreCase("Source")) {
                return pdu.getRemoteHost();
            }
            if (name.equalsIgnoreCase("Enterprise")) {
                return pdu.getEnterprise() == null ? "" : pdu.getEnterprise().toString();
            }
            if (name.equalsIgnoreCase("GenericType")) {
                return pdu.getTrapType() + "";
            }
            if (name.equalsIgnoreCase("SpecificType")) {
                return pdu.getSpecificType() + "";
            }
            if (name.equalsIgnoreCase("TrapOID")) {
                String oid = TrapFilterWrapper.getTrapOID(pdu);
                return oid == null ? "" : oid;
            }
            if (name.equalsIgnoreCase("Uptime")) {
                return pdu.getUpTime() + "";
            }
        } catch (Exception e) {
            // An error while reading the PDU gives "" for this name instead of failing the whole
            // text.
            return "";
        }
        // An unknown name stays as written, e.g. "$Foo" gives "$Foo".
        return "$" + name;
    }

    /** The definition text of a parsed definition; null gives null. */
    public static String vectorToString(Vector defn) {
        if (defn == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < defn.size(); i++) {
            Object o = defn.elementAt(i);
            if (o instanceof Var) {
                sb.append('$').append(((Var) o).name);
            } else {
                String s = o.toString();
                for (int k = 0; k < s.length(); k++) {
                    // Each "$" of text is doubled, so parseTrapDefn() reads the same elements
                    // back.
                    sb.append(s.charAt(k) == '$' ? "$$" : String.valueOf(s.charAt(k)));
                }
            }
        }
        return sb.toString();
    }
}
