/*
 * Reads, queries, edits and writes back an INI-style profile made of named sections that hold
 * tag/value pairs. The text is parsed once, at construction, into an ordered list of sections,
 * each with an ordered list of pairs. All later queries and edits work on that in-memory list, and
 * nothing reaches disk until saveProfile is called. getValue, setValue and deleteSession act on
 * the first section whose name matches ignoring case, while getAllTagsOfSession and
 * getPropertyOfSession gather from every match. Saving rewrites the whole file from the list, so
 * comments and blank lines in the input are not kept.
 */
package com.fenterix.nms.common;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

public class ProfileInfo {
    /**
     * One section: its name without brackets, and its pairs in the order they were read or added.
     */
    private class profileinfo {
        String sessionname;
        Vector sessioninfos = new Vector();
    }
    
    private class sessioninfo {
        String tag;
        String value;
    }
    
    private String fileName = null;
    /**
     * Sections in file order. Duplicate names are kept as separate entries, so lookups that stop
     * at the first match never see the later ones.
     */
    private Vector vinfos = new Vector();
    /**
     * Pair list of the section that init is currently filling. It stays null until the first
     * header, which is how a pair before any header is detected.
     */
    Vector m_CurrentSession = null;

    /**
     * After a successful parse the stream is closed, so the caller must not reuse it.
     */
    public ProfileInfo(InputStream i) throws IOException {
        DataInputStream in = new DataInputStream(i);
        init(in);
        in.close();
    }
    
    /**
     * Keeps the path so that saveProfile() writes back to the same file.
     */
    public ProfileInfo(String filename) throws IOException {
        fileName = filename.substring(0);
        DataInputStream in = new DataInputStream(new FileInputStream(filename));
        init(in);
        in.close();
    }

    private void init(DataInputStream in) throws IOException {
        String t, k;
        sessioninfo pro;
        vinfos = new Vector();

        // DataInputStream.readLine maps each byte to one char, so the text is read as single-byte
        // characters.
        while ((t = in.readLine()) != null) {
            t = t.trim();
            // Trimming first lets indented lines, such as the tab-indented pairs written by
            // saveProfile, parse normally.
            if (t.equals("") || t.charAt(0) == '#')
                continue;
            // A header needs both brackets after trimming: "[snmp]" starts section "snmp", while
            // "[snmp" falls through and is parsed as a pair.
            if ((t.charAt(0) == '[') && (t.charAt(t.length() - 1) == ']')) {
                profileinfo infos = new profileinfo();
                infos.sessionname = t.substring(1, t.length() - 1);
                m_CurrentSession = infos.sessioninfos;		// following tag lines belong to this session
                vinfos.addElement(infos);
                continue;
            }
            if (m_CurrentSession == null)
                throw new IOException("The Profile Format Error!");
            // Splits at the first '=', so "url=a=b" gives tag "url" and value "a=b". A line
            // without '=' rejects the whole profile.
            int i = t.indexOf("=");
            if (i == -1)
                throw new IOException("The Profile Format Error!");
            pro = new sessioninfo();
            pro.tag = t.substring(0, i);
            pro.tag = pro.tag.trim();
            pro.value = t.substring(i + 1);
            pro.value = pro.value.trim();
            m_CurrentSession.addElement(pro);
        }
    }

    /**
     * Starts with no sections and no file name, so write it with saveProfile(String), not
     * saveProfile().
     */
    public ProfileInfo() {
    }
    
    /**
     * Same as getValue, except that section and tag must match case exactly.
     */
    public String getValue2(String session, String tag) {
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equals(session)) {
                Vector session_v = info.sessioninfos;
                for (int j = 0; j < session_v.size(); j++) {
                    sessioninfo sess_info = (sessioninfo) session_v
                            .elementAt(j);
                    if (sess_info.tag.equals(tag)) {
                        return sess_info.value;
                    }
                }
                return null;
            }
        }
        return null;
    }
    
    /**
     * Returns null both when no section matches and when the first matching section lacks the tag.
     */
    public synchronized String getValue(String session, String tag) {
        tag = tag.toLowerCase();
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equalsIgnoreCase(session)) {
                Vector session_v = info.sessioninfos;
                for (int j = 0; j < session_v.size(); j++) {
                    sessioninfo sess_info = (sessioninfo) session_v
                            .elementAt(j);
                    if (sess_info.tag.equalsIgnoreCase(tag)) {
                        return sess_info.value;
                    }
                }
                return null;
            }
        }
        return null;
    }

    public Vector getAllSessions() {
        Vector sessions = new Vector();
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            sessions.addElement(info.sessionname);
        }

        return sessions;
    }
    
    /**
     * Unlike getValue, collects tags from every section whose name matches ignoring case. An
     * unknown name gives an empty Vector.
     */
    public Vector getAllTagsOfSession(String session) {
        Vector tags = new Vector();
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equalsIgnoreCase(session)) {
                Vector session_v = info.sessioninfos;
                for (int j = 0; j < session_v.size(); j++) {
                    sessioninfo sess_info = (sessioninfo) session_v
                            .elementAt(j);
                    tags.addElement(sess_info.tag);
                }
            }
        }
        
        return tags;
    }

    /**
     * Later pairs overwrite earlier ones with the same tag, across all matching sections. Keys
     * keep their stored case, so lookups in the returned Properties are case-sensitive.
     */
    public Properties getPropertyOfSession(String session) {
        Properties p = new Properties();

        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equalsIgnoreCase(session)) {
                Vector session_v = info.sessioninfos;
                for (int j = 0; j < session_v.size(); j++) {
                    sessioninfo sess_info = (sessioninfo) session_v
                            .elementAt(j);
                    p.put(sess_info.tag, sess_info.value);
                }
            }
        }

        return p;
    }

    /**
     * Updates the first matching tag; otherwise it appends the pair to the first matching section;
     * otherwise it appends a new section at the end. The tag is lowercased first, so a new tag is
     * stored in lower case: setValue("Net","Port","8") on an empty profile saves "[Net]" with
     * "port = 8".
     */
    public synchronized boolean setValue(String session, String tag, String value) {
        tag = tag.toLowerCase();
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equalsIgnoreCase(session)) {
                Vector session_v = info.sessioninfos;
                for (int j = 0; j < session_v.size(); j++) {
                    sessioninfo sess_info = (sessioninfo) session_v
                            .elementAt(j);
                    if (sess_info.tag.equalsIgnoreCase(tag)) {
                        sess_info.value = value;
                        return true;
                    }
                }
                sessioninfo sess_info = new sessioninfo();
                sess_info.tag = tag;
                sess_info.value = value;
                session_v.addElement(sess_info);
                return true;
            }
        }
        
        profileinfo info = new profileinfo();
        info.sessionname = session;
        sessioninfo sess_info = new sessioninfo();
        sess_info.tag = tag;
        sess_info.value = value;
        info.sessioninfos.addElement(sess_info);
        
        vinfos.addElement(info);
        
        return true;
    }

    /**
     * Removes only the first section matching ignoring case, and returns true whether or not one
     * was found.
     */
    public synchronized boolean deleteSession(String session) {
        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            if (info.sessionname.equalsIgnoreCase(session)) {
                vinfos.removeElementAt(i);
                return true;
            }
        }
        return true;
    }
    
    /**
     * Writes each section as "[name]" and each pair as tab, tag, " = ", value, with every line
     * ending in CRLF. The trimming in init reads these lines back to the same pairs. writeBytes
     * keeps only the low byte of each char.
     */
    public void saveProfile() throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                new FileOutputStream(fileName)));

        for (int i = 0; i < vinfos.size(); i++) {
            profileinfo info = (profileinfo) vinfos.elementAt(i);
            out.writeBytes("[" + info.sessionname + "]\r\n");
            Vector session_v = info.sessioninfos;
            for (int j = 0; j < session_v.size(); j++) {
                sessioninfo sess_info = (sessioninfo) session_v
                        .elementAt(j);
                out.writeBytes("\t" + sess_info.tag + " = " + sess_info.value	+ "\r\n");
            }
        }

        out.close();
    }

    /**
     * The result of mkdirs and any exception it throws are ignored, so a directory that cannot be
     * made shows up as the IOException from opening the file.
     */
    public void saveProfile(String filename) throws IOException {
        fileName = filename;

        File file = new File(getFilePath(filename));
        try {
            file.mkdirs();
        } catch (Exception ex) {}

        saveProfile();
    }
    
    /**
     * Returns the part before the last '/', or before the last '\' if there is no '/'. For
     * example, "conf/a/p.ini" gives "conf/a" and "p.ini" gives ".".
     */
    private String getFilePath(String filename) {
        if (filename == null)
            return null;
        int index = filename.lastIndexOf("/");
        if (index == -1)
            index = filename.lastIndexOf("\\");
        if (index == -1)
            return ".";
        return filename.substring(0, index);
    }
}
