/*
 * Stand-in for com.adventnet.snmp.mibs.MibOperations of the AdventNet SNMP API (commercial, not
 * served by any registry): reads SMIv1/SMIv2 MIB module files (OBJECT IDENTIFIER, OBJECT-TYPE,
 * MODULE-IDENTITY, OBJECT-IDENTITY, NOTIFICATION-TYPE, TRAP-TYPE, groups and compliances, type
 * assignments and TEXTUAL-CONVENTIONs) into one tree under the well-known roots, and answers OIDs
 * by name, nodes by OID and names for OIDs from it.
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MibOperations {

    private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|::=|\\.\\.|[{}(),;|]|[^\\s{}(),;|\"]+?(?=\\.\\.|[\\s{}(),;|\"]|$)");
    private static final String[] BASE = { "INTEGER:2", "Integer32:2", "OCTET:4", "BITS:4", "OBJECT:6", "IpAddress:64",
            "NetworkAddress:64", "Counter:65", "Counter32:65", "Gauge:66", "Gauge32:66", "Unsigned32:66",
            "TimeTicks:67", "Opaque:68", "Counter64:70", "DisplayString:4", "PhysAddress:4", "MacAddress:4",
            "DateAndTime:4", "TruthValue:2", "RowStatus:2", "StorageType:2", "TimeStamp:67", "TimeInterval:2",
            "TestAndIncr:2", "AutonomousType:6", "RowPointer:6", "VariablePointer:6", "InetAddress:4",
            "InetAddressType:2", "InetPortNumber:66", "SnmpAdminString:4", "InterfaceIndex:2" };

    private final MibNode root = new MibNode(null, 0, null);
    private final Map<String, MibNode> byLabel = new HashMap<String, MibNode>();
    private final Map<String, String> types = new HashMap<String, String>();
    /** The SYNTAX tokens and description of each textual convention or type assignment read. */
    private final Map<String, List<String>> conventions = new HashMap<String, List<String>>();
    private final Map<String, String> conventionText = new HashMap<String, String>();
    private boolean loadFromCompiledMibs;

    public MibOperations() {
        MibNode iso = add("iso", 1, root);
        MibNode internet = add("internet", 1, add("dod", 6, add("org", 3, iso)));
        add("directory", 1, internet);
        add("mib-2", 1, add("mgmt", 2, internet));
        add("experimental", 3, internet);
        add("enterprises", 1, add("private", 4, internet));
        add("security", 5, internet);
        add("snmpV2", 6, internet);
        add("zeroDotZero", 0, add("ccitt", 0, root));
        add("joint-iso-ccitt", 2, root);
        for (String b : BASE)
            types.put(b.substring(0, b.indexOf(':')), b.substring(b.indexOf(':') + 1));
    }

    private MibNode add(String label, int number, MibNode parent) {
        MibNode n = parent.children.get(number);
        if (n == null)
            n = new MibNode(label, number, parent);
        byLabel.put(label, n);
        return n;
    }

    MibNode node(String label) {
        return byLabel.get(label);
    }

    /** Whether to read precompiled forms of the modules; this stand-in always reads the module text. */
    public void setLoadFromCompiledMibs(boolean load) {
        // The flag goes into a field that no other method reads, so loadMibModule parses the
        // module source either way, whereas in AdventNet setting it makes loading use compiled
        // forms of the modules.
        loadFromCompiledMibs = load;
    }

    /** Loads the modules named, separated by spaces (files, else class-path resources). */
    public void loadMibModules(String names) throws MibException, IOException, FileNotFoundException {
        for (String n : names.trim().split("\\s+"))
            if (n.length() > 0)
                loadMibModule(n);
    }

    public void loadMibModule(String name) throws MibException, IOException, FileNotFoundException {
        byte[] text;
        File f = new File(name);
        if (f.isFile())
            text = Files.readAllBytes(f.toPath());
        else {
            InputStream in = MibOperations.class.getClassLoader().getResourceAsStream(name);
            if (in == null)
                throw new FileNotFoundException(name);
            try {
                text = in.readAllBytes();
            } finally {
                in.close();
            }
        }
        parse(new String(text, StandardCharsets.ISO_8859_1));
    }

    /** The OID of a name ("sysDescr", "sysDescr.0", "1.3.6.1.2.1.1.1.0"), or null. */
    public SnmpOID getSnmpOID(String name) {
        String n = name.trim();
        if (n.startsWith("."))
            n = n.substring(1);
        if (n.matches("\\d+(\\.\\d+)*"))
            return new SnmpOID("." + n);
        int dot = n.indexOf('.');
        String label = dot < 0 ? n : n.substring(0, dot);
        MibNode node = byLabel.get(label);
        if (node == null)
            return null;
        SnmpOID oid = new SnmpOID("." + node.getNumberedOIDString() + (dot < 0 ? "" : n.substring(dot)));
        return oid.toIntArray() == null ? null : oid;
    }

    /** The node of exactly this OID, or null. */
    public MibNode getMibNode(SnmpOID oid) {
        MibNode n = getNearestNode(oid);
        return n != null && n.ids().length == oid.toIntArray().length ? n : null;
    }

    /** The deepest node the OID lies in, or null. */
    public MibNode getNearestNode(SnmpOID oid) {
        int[] ids = oid.toIntArray();
        if (ids == null)
            return null;
        MibNode at = root;
        for (int id : ids) {
            MibNode c = at.children.get(id);
            if (c == null)
                break;
            at = c;
        }
        return at == root ? null : at;
    }

    /** The OID as its nearest node's label and the rest in numbers, e.g. "sysDescr.0". */
    public String toString(SnmpOID oid) {
        MibNode n = getNearestNode(oid);
        if (n == null)
            return oid.toString();
        int[] ids = oid.toIntArray();
        StringBuilder sb = new StringBuilder(n.label);
        for (int i = n.ids().length; i < ids.length; i++)
            sb.append('.').append(ids[i]);
        return sb.toString();
    }

    /** One "name: value" line per variable binding of the PDU. */
    public String varBindsToString(SnmpPDU pdu) {
        StringBuilder sb = new StringBuilder();
        for (Object o : pdu.getVariableBindings()) {
            SnmpVarBind vb = (SnmpVarBind) o;
            sb.append(toString(vb.getObjectID())).append(": ").append(vb.getVariable()).append('\n');
        }
        return sb.toString();
    }

    // ---- the module text

    private void parse(String text) throws MibException {
        List<String> t = new ArrayList<String>();
        Matcher m = TOKEN.matcher(stripComments(text));
        while (m.find())
            t.add(m.group());
        int begin = t.indexOf("BEGIN");
        if (begin < 2 || !"DEFINITIONS".equals(t.get(1)))
            throw new MibException("not a MIB module (no DEFINITIONS ::= BEGIN)");
        String module = t.get(0);
        // types first, since a module may use a type (such as a row's SEQUENCE) before defining it
        read(t, begin + 1, module, true);
        read(t, begin + 1, module, false);
    }

    private void read(List<String> t, int i, String module, boolean typesOnly) {
        while (i < t.size() && !"END".equals(t.get(i))) {
            String w = t.get(i);
            if ("IMPORTS".equals(w) || "EXPORTS".equals(w)) {
                while (i < t.size() && !";".equals(t.get(i)))
                    i++;
                i++;
                continue;
            }
            int assign = t.subList(i, t.size()).indexOf("::=");
            if (assign < 0)
                break;
            assign += i;
            List<String> head = t.subList(i, assign);
            if (head.size() == 1) {
                i = typeAssignment(w, t, assign + 1);
                continue;
            }
            int end = valueEnd(t, assign + 1);
            if (!typesOnly)
                define(module, w, head, t.subList(assign + 1, end));
            i = end;
        }
    }

    /** The text without its comments (from -- to the next -- or the end of the line). */
    private static String stripComments(String line) {
        StringBuilder sb = new StringBuilder();
        boolean inString = false, inComment = false;
        for (int k = 0; k < line.length(); k++) {
            char c = line.charAt(k);
            if (c == '\n')
                inComment = false;
            if (!inComment && c == '"')
                inString = !inString;
            if (!inString && c == '-' && k + 1 < line.length() && line.charAt(k + 1) == '-') {
                inComment = !inComment;
                k++;
                continue;
            }
            if (!inComment)
                sb.append(c);
        }
        return sb.toString();
    }

    /** Type ::= TEXTUAL-CONVENTION ... SYNTAX x | Type ::= base | Type ::= SEQUENCE {...}: notes the base type. */
    private int typeAssignment(String name, List<String> t, int i) {
        if ("TEXTUAL-CONVENTION".equals(t.get(i))) {
            int s = t.subList(i, t.size()).indexOf("SYNTAX") + i;
            int d = t.subList(i, s).indexOf("DESCRIPTION");
            if (d >= 0)
                conventionText.put(name, t.get(i + d + 1).replace("\"", ""));
            types.put(name, base(t.get(s + 1)));
            int end = skipSyntax(t, s + 1);
            conventions.put(name, new ArrayList<String>(t.subList(s + 1, end)));
            return end;
        }
        if ("SEQUENCE".equals(t.get(i)) && "{".equals(t.get(i + 1))) {
            types.put(name, "SEQ");
            return skipBraces(t, i + 1);
        }
        types.put(name, base(t.get(i)));
        int end = skipSyntax(t, i);
        conventions.put(name, new ArrayList<String>(t.subList(i, end)));
        return end;
    }

    private String base(String type) {
        String b = types.get("[APPLICATION".equals(type) ? "Opaque" : type);
        return b == null ? "4" : b;
    }

    private static int skipBraces(List<String> t, int i) {
        int depth = 0;
        do {
            if ("{".equals(t.get(i)) || "(".equals(t.get(i)))
                depth++;
            else if ("}".equals(t.get(i)) || ")".equals(t.get(i)))
                depth--;
            i++;
        } while (depth > 0 && i < t.size());
        return i;
    }

    private static int skipSyntax(List<String> t, int i) {
        i++;
        while (i < t.size() && ("STRING".equals(t.get(i)) || "IDENTIFIER".equals(t.get(i)) || "OF".equals(t.get(i))))
            i++;
        if (i < t.size() && ("{".equals(t.get(i)) || "(".equals(t.get(i))))
            i = skipBraces(t, i);
        if (i < t.size() && "(".equals(t.get(i)))
            i = skipBraces(t, i);
        return i;
    }

    /** The end of the value after ::= : a brace group or a single number (TRAP-TYPE). */
    private static int valueEnd(List<String> t, int i) {
        return "{".equals(t.get(i)) ? skipBraces(t, i) : i + 1;
    }

    private void define(String module, String label, List<String> head, List<String> value) {
        String macro = head.get(1);
        if ("TRAP-TYPE".equals(macro)) {
            int e = head.indexOf("ENTERPRISE");
            MibNode ent = e < 0 ? null : byLabel.get(head.get(e + 1));
            if (ent == null)
                return;
            MibNode zero = add(ent.label + "#0", 0, ent);
            MibNode n = add(label, Integer.parseInt(value.get(0)), zero);
            describe(n, module, "TRAPTYPE", head);
            return;
        }
        if (!"{".equals(value.get(0)))
            return;
        MibNode parent = null;
        int k = 1;
        for (; k < value.size() - 1; k++) {
            String v = value.get(k);
            Matcher m = Pattern.compile("([\\w-]+)\\((\\d+)\\)").matcher(v);
            if (m.matches())
                parent = add(m.group(1), Integer.parseInt(m.group(2)), parent == null ? root : parent);
            else if (v.matches("\\d+") && parent != null && k < value.size() - 2)
                parent = add(parent.label + "." + v, Integer.parseInt(v), parent);
            else if (v.matches("\\d+"))
                break;
            else if ("(".equals(value.get(Math.min(k + 1, value.size() - 1))) && k + 3 < value.size()) {
                parent = add(v, Integer.parseInt(value.get(k + 2)), parent == null ? root : parent);
                k += 3;
            } else {
                parent = byLabel.get(v);
                if (parent == null)
                    return; // its parent is in a module not loaded
            }
        }
        if (parent == null || k >= value.size() - 1)
            return;
        MibNode n = add(label, Integer.parseInt(value.get(k)), parent);
        String m = "OBJECT".equals(macro) ? "OIDEntry" : "OBJECT-TYPE".equals(macro) ? macro : macro.replace("-", "");
        if ("MODULEIDENTITY".equals(m))
            m = "MODULEENTITY";
        describe(n, module, m, head);
    }

    private void describe(MibNode n, String module, String macro, List<String> head) {
        n.module = module;
        n.macro = macro;
        for (int k = 2; k < head.size(); k++) {
            String w = head.get(k);
            if ("SYNTAX".equals(w))
                syntax(n, head, k + 1);
            else if ("ACCESS".equals(w) || "MAX-ACCESS".equals(w))
                n.access = access(head.get(k + 1));
            else if ("STATUS".equals(w))
                n.status = head.get(k + 1);
            else if ("DESCRIPTION".equals(w))
                n.description = head.get(k + 1).replace("\"", "");
            else if ("INDEX".equals(w) || "OBJECTS".equals(w) || "VARIABLES".equals(w)) {
                for (int j = k + 2; j < head.size() && !"}".equals(head.get(j)); j++)
                    if (!",".equals(head.get(j)) && !"IMPLIED".equals(head.get(j)))
                        ("INDEX".equals(w) ? n.index : n.objects).add(head.get(j));
            }
        }
    }

    private void syntax(MibNode n, List<String> head, int k) {
        String name = head.get(k);
        if ("SEQUENCE".equals(name)) {
            n.macro = "TABLE";
            return;
        }
        String base = types.get(name);
        if ("SEQ".equals(base)) {
            n.macro = "ROW";
            return;
        }
        byte type = (byte) Integer.parseInt(base(name));
        if ("OCTET".equals(name) || "OBJECT".equals(name))
            name = name + " " + head.get(++k);
        LeafSyntax s = new LeafSyntax(name, type);
        if (!constraints(s, head, k + 1) && conventions.containsKey(name)) {
            List<String> tc = conventions.get(name);
            constraints(s, tc, "OCTET".equals(tc.get(0)) || "OBJECT".equals(tc.get(0)) ? 2 : 1);
        }
        if (conventionText.containsKey(name))
            s.description = conventionText.get(name);
        n.syntax = s;
    }

    /** Reads named numbers or a range/size at k into the syntax; false when there is none. */
    private static boolean constraints(LeafSyntax s, List<String> head, int k) {
        if (k < head.size() && "{".equals(head.get(k))) {
            List<String> labels = new ArrayList<String>();
            List<Integer> values = new ArrayList<Integer>();
            for (k++; k + 3 < head.size() && !"}".equals(head.get(k)); k++)
                if (!",".equals(head.get(k))) {
                    labels.add(head.get(k));
                    values.add(Integer.parseInt(head.get(k + 2)));
                    k += 3;
                }
            s.enumLabels = labels.toArray(new String[0]);
            s.enumValues = new int[values.size()];
            for (int j = 0; j < values.size(); j++)
                s.enumValues[j] = values.get(j);
        } else if (k < head.size() && "(".equals(head.get(k))) {
            boolean size = "SIZE".equals(head.get(k + 1));
            int j = size ? k + 3 : k + 1;
            s.min = Long.parseLong(head.get(j));
            s.max = j + 2 < head.size() && "..".equals(head.get(j + 1)) ? Long.parseLong(head.get(j + 2)) : s.min;
            if (size)
                s.sized = true;
            else
                s.ranged = true;
        } else
            return false;
        return true;
    }

    private static int access(String a) {
        switch (a) {
        case "accessible-for-notify":
            return 1;
        case "read-only":
            return 2;
        case "read-write":
            return 3;
        case "read-create":
            return 4;
        case "write-only":
            return 5;
        default:
            return 0;
        }
    }
}
