/*
 * Reads the rule file once, on the first getInstance call, filling two tables that map each
 * trimmed ipAddr to its rule properties. Setters add or replace a set. Getters look one up by
 * address. saveToFile writes both tables back under a DOC-ROOT node. Nodes of any type other than
 * 1, or with other names, are skipped.
 */
package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLDataWriter;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.FMUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The per-NE correlation rules (suppression and counting), one set of properties per NE address
 * (property "ipAddr"), kept in conf/alert/alarmcorrelation.conf as elements suppressionRule and
 * countingRule whose attributes are the properties.
 */
public class AlarmCorrelationMgr {

    static String confFile = "conf/alert/alarmcorrelation.conf";
    private static AlarmCorrelationMgr instance = null;
    private Hashtable suppressionRules = new Hashtable();
    private Hashtable countingRules = new Hashtable();

    private AlarmCorrelationMgr() {
        Vector nodes = new XMLDataReader(confFile, false).getRootChildNodes();
        for (int i = 0; i < nodes.size(); i++) {
            XMLNode node = (XMLNode) nodes.elementAt(i);
            // saveToFile writes its nodes with type 1, so a saved file reads back in.
            if (node.getNodeType() != 1) {
                continue;
            }
            Properties p = FMUtil.getProperties(node.getAttributeList());
            if ("suppressionRule".equals(node.getNodeName())) {
                // A later rule with the same address replaces an earlier one in the table.
                setFMSuprressionRule(p);
            } else if ("countingRule".equals(node.getNodeName())) {
                setFMCountingRule(p);
            }
        }
    }

    public static synchronized AlarmCorrelationMgr getInstance() {
        if (instance == null) {
            instance = new AlarmCorrelationMgr();
        }
        return instance;
    }

    /**
     * A null set, or one whose ipAddr is missing or blank, stores nothing and returns false. The
     * key is trimmed, so " a " and "a" share one entry.
     */
    private static boolean put(Hashtable rules, Properties pro) {
        String ip = pro == null ? null : pro.getProperty("ipAddr");
        if (ip == null || ip.trim().equals("")) {
            return false;
        }
        rules.put(ip.trim(), pro);
        return true;
    }

    public synchronized boolean setFMSuprressionRule(Properties pro) {
        return put(suppressionRules, pro);
    }

    public synchronized Properties getFMSuprressionRuleByIPAddr(String ipAddr) {
        // The lookup trims too, to match the stored key. A null address returns null instead of
        // reaching Hashtable.get, which throws on null.
        return ipAddr == null ? null : (Properties) suppressionRules.get(ipAddr.trim());
    }

    public synchronized boolean setFMCountingRule(Properties pro) {
        return put(countingRules, pro);
    }

    public synchronized Properties getFMCountingRuleByIPAddr(String ipAddr) {
        return ipAddr == null ? null : (Properties) countingRules.get(ipAddr.trim());
    }

    public synchronized void saveToFile() {
        XMLNode root = new XMLNode();
        root.setNodeName("DOC-ROOT");
        // Rules in the written file follow the tables' enumeration order, not the order they were
        // read in.
        addNodes(root, "suppressionRule", suppressionRules);
        addNodes(root, "countingRule", countingRules);
        new XMLDataWriter(confFile, root);
    }

    private static void addNodes(XMLNode root, String name, Hashtable rules) {
        for (Enumeration e = rules.elements(); e.hasMoreElements();) {
            Properties p = (Properties) e.nextElement();
            XMLNode node = new XMLNode();
            node.setNodeName(name);
            node.setNodeType(1);
            // Every property becomes an attribute, ipAddr included, so the key is there again when
            // the file is read back.
            for (Enumeration k = p.propertyNames(); k.hasMoreElements();) {
                String key = (String) k.nextElement();
                node.setAttribute(key, p.getProperty(key));
            }
            root.addChildNode(node);
        }
    }
}
