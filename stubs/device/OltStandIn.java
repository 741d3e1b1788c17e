/*
 * Stand-in for the OLT (the GOT6000 GPON shelf that the element manager of com.fenterix.ems.epon
 * manages over SNMP). The OLT is a managed device that is not rebuilt here. This is a small,
 * generic SNMP v1/v2c agent on 127.0.0.1 (org.snmp4j:snmp4j): it holds a sorted map of OID to
 * value, loaded from a data file of system and shelf values (which boards sit in which slots, as
 * the rows of gponModuleHoldStatTable), answers get, get-next, get-bulk and set from that map and
 * keeps what is set. Table rows are created and destroyed through RowStatus: a set of
 * createAndGo(4) or createAndWait(5) on an instance that does not exist yet creates the row (the
 * other values of the same request are stored with it; the status reads active(1) or
 * notInService(2)); a set of destroy(6) on a RowStatus column removes every column of that row.
 * RowStatus columns are those named by "rowstatus" lines of the data file; a set of any other
 * instance simply stores the value. On request it sends an SNMPv2c trap to a given host and port.
 *
 * Run: java device.OltStandIn [port] [data file]   (defaults 16161 stubs/device/olt.txt; the
 * port may also come from the system property olt.port; the address from olt.host, default
 * 127.0.0.1, so that several stand-ins can stand for NEs of different addresses)
 * While running, a line "trap HOST PORT [TRAP-OID [OID TYPE VALUE]...]" on standard input sends a
 * trap; "quit" stops. A GPON alarm trap's session and sequence number (gponFmTrap 1.1, 1.2) become
 * the NE's last ones (gponAlarmLastSessionNumber, gponAlarmLastSequenceNumber), as the alarm sync
 * reads them from the OLT, and the trap is logged in its alarm trap table (gponAlarmTrapTable, index =
 * sequence number), which the partial sync reads after a gap in the sequence numbers; a raised alarm
 * is in its active alarm table (gponAlarmActiveTable, read by the full sync) until its clear trap. A
 * trap of a new session (the OLT restarted) empties both tables first.
 *
 * Files of the NE (what a GOT6000 moves, kept small): its flash is a folder (system property
 * olt.flash, default stubs/device/flash). With the system property olt.tftp.port the flash is served
 * over TFTP on that port (the project's TftpServer), so the NE's configuration files can be fetched
 * from it. The FTAM commands (gponFtamCardCmdTable) step the upgrade state of gponFtamStatusTable
 * as the device would: begin (1) or retransfer (3) fetches every file of the FTP server and folder
 * of gponFtamFileLocation into flash/ftam (FTP port, user and password: olt.ftp.port, default 21,
 * olt.ftp.user, default anonymous, olt.ftp.password) and then waits for activation (6), or reports
 * the transfer failed (4); activate (4) waits for confirmation (9); confirm (5) waits for the end
 * (12); end (2) goes back to idle (0). A begin sent to row 0 applies to every slot of the status
 * table. The flash's file listing dir.txt (HZ dir format, "CHASSIS PATH TYPE SIZE" lines between
 * "# Chassis Path Type Size" and "#end", as the config file transfer window reads it) is written
 * from the files the flash holds when the TFTP server starts, after each file it receives and after
 * an FTAM transfer; a file received empty is erased, as the config file transfer window erases a
 * node's file by sending it empty.
 *
 * Data file lines: "OID TYPE VALUE" (TYPE: i Integer32, u Gauge32/Unsigned32, c Counter32,
 * C Counter64, t TimeTicks, s text, x hex bytes such as 07:DA:0C:0C, a IpAddress, o OID), or
 * "rowstatus COLUMN-OID". Lines starting with # are comments.
 */
package device;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class OltStandIn implements CommandResponder {
    private final TreeMap<OID, Variable> fValues = new TreeMap<OID, Variable>();
    private final Set<OID> fRowStatusColumns = new HashSet<OID>();
    private final long fStart = System.currentTimeMillis();
    private Snmp fSnmp;
    private File fFlash = new File(System.getProperty("olt.flash", "stubs/device/flash"));
    private com.fenterix.net.tftp.server.TftpServer fTftp;

    private static final OID FTAM_SERVER = new OID("1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.1.0");
    private static final OID FTAM_DIR = new OID("1.3.6.1.4.1.40476.1.3.20.1.1.4.1.1.2.0");
    /** Session and sequence number of a GPON alarm trap, and the alarm scalars that keep the last ones. */
    private static final OID TRAP_SESSION = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.2.1.1");
    private static final OID TRAP_SEQUENCE = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.2.1.2");
    private static final OID LAST_SESSION = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.5.0");
    private static final OID LAST_SEQUENCE = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.6.0");
    /** The GPON alarm trap, its varbinds (gponFmTrap 1.n) and the alarm trap table's columns they fill. */
    private static final OID ALARM_TRAP = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.2.0.1");
    private static final OID TRAP_LEAF = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.2.1");
    private static final OID TRAP_TABLE = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.3.1");
    private static final int[][] TRAP_COLUMNS = { { 2, 1 }, { 8, 2 }, { 9, 3 }, { 5, 4 }, { 6, 5 }, { 3, 6 }, { 4, 7 },
            { 7, 8 }, { 11, 9 }, { 13, 10 } };
    /** The active alarm table (gponAlarmActiveTable) and its columns a raised alarm fills (10, acknowledge: 2). */
    private static final OID ACTIVE_TABLE = new OID("1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1");
    private static final int[][] ACTIVE_COLUMNS = { { 2, 1 }, { 2, 2 }, { 8, 3 }, { 9, 4 }, { 5, 5 }, { 6, 6 }, { 3, 7 },
            { 4, 8 }, { 7, 9 }, { 13, 11 } };
    private static final OID FTAM_CMD = new OID("1.3.6.1.4.1.40476.1.3.20.1.1.4.2.1.2");
    /** The address it listens on (SNMP and TFTP). */
    private static final String HOST = System.getProperty("olt.host", "127.0.0.1");
    private static final OID FTAM_STATUS = new OID("1.3.6.1.4.1.40476.1.3.20.1.1.4.3.1.2");

    public OltStandIn(String aDataFile) throws IOException {
        if (aDataFile != null) {
            load(aDataFile);
        }
    }

    /** Listens on its address (olt.host) at the port (0: any free port); returns the port. */
    public synchronized int start(int aPort) throws IOException {
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(HOST + "/" + aPort));
        fSnmp = new Snmp(transport);
        fSnmp.addCommandResponder(this);
        fSnmp.listen();
        return transport.getListenAddress().getPort();
    }

    /** The NE's flash folder. */
    public void setFlash(File aFolder) {
        fFlash = aFolder;
    }

    /** Serves the flash over TFTP on its address at the port. */
    public synchronized void startTftp(int aPort) {
        fFlash.mkdirs();
        writeListing();
        fTftp = new com.fenterix.net.tftp.server.TftpServer(fFlash.getPath(), aPort, 5000, 0, 15,
                new com.fenterix.net.tftp.server.TftpLogger() {
                    public void log(com.fenterix.net.tftp.server.TftpLogEvent anEvent) {
                        if (anEvent.getType() == FINISH && anEvent.getCommand() == 2) {
                            File received = new File(anEvent.getFileName());
                            if (received.length() == 0) {
                                received.delete();
                            }
                            writeListing();
                        }
                    }

                    public void logException(Exception e) {
                        e.printStackTrace();
                    }
                });
        fTftp.call(new String[] { "TFTP_ROOT_DIRECTORY", fFlash.getPath(), "PORT", String.valueOf(aPort),
                "BIND_IP", HOST });
    }

    /** Writes the flash's listing dir.txt from its files (the listing itself left out). */
    synchronized void writeListing() {
        StringBuilder listing = new StringBuilder("# Chassis Path Type Size\n");
        list(fFlash, "", listing);
        listing.append("#end\n");
        File written = new File(fFlash, "dir.txt.new");
        try {
            java.nio.file.Files.write(written.toPath(), listing.toString().getBytes());
            java.nio.file.Files.move(written.toPath(), new File(fFlash, "dir.txt").toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("OltStandIn: listing of " + fFlash + ": " + e.getMessage());
        }
    }

    private void list(File aFolder, String aPath, StringBuilder aListing) {
        File[] files = aFolder.listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File f : files) {
            String path = aPath + "/" + f.getName();
            if (f.isDirectory()) {
                list(f, path, aListing);
            } else if (!path.equals("/dir.txt") && !path.equals("/dir.txt.new")) {
                aListing.append("0 ").append(path).append(" 1 ").append(f.length()).append('\n');
            }
        }
    }

    public synchronized void stop() throws IOException {
        if (fTftp != null) {
            fTftp.stop();
            fTftp = null;
        }
        if (fSnmp != null) {
            fSnmp.close();
            fSnmp = null;
        }
    }

    private void load(String aDataFile) throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(aDataFile));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\s+", 3);
                if (f[0].equals("rowstatus")) {
                    fRowStatusColumns.add(new OID(f[1]));
                } else {
                    fValues.put(new OID(f[0]), parse(f[1], f.length > 2 ? f[2] : ""));
                }
            }
        } finally {
            in.close();
        }
    }

    static Variable parse(String aType, String aValue) {
        switch (aType.charAt(0)) {
        case 'i': return new Integer32(Integer.parseInt(aValue));
        case 'u': return new Gauge32(Long.parseLong(aValue));
        case 'c': return new Counter32(Long.parseLong(aValue));
        case 'C': return new Counter64(Long.parseLong(aValue));
        case 't': return new TimeTicks(Long.parseLong(aValue));
        case 'x': return aValue.length() == 0 ? new OctetString() : OctetString.fromHexString(aValue);
        case 'a': return new IpAddress(aValue);
        case 'o': return new OID(aValue);
        default: return new OctetString(aValue);
        }
    }

    /**
     * The request's community is never checked, so every community may read and write. A
     * community-based SNMP agent answers only the communities it is configured with.
     */
    public void processPdu(CommandResponderEvent anEvent) {
        PDU request = anEvent.getPDU();
        if (request == null) {
            return;
        }
        boolean v1 = anEvent.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv1;
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        synchronized (this) {
            switch (request.getType()) {
            case PDU.GET:
                answerGet(response, v1);
                break;
            case PDU.GETNEXT:
                answerNext(response, v1);
                break;
            case PDU.GETBULK:
                answerBulk(request, response);
                break;
            case PDU.SET:
                answerSet(response);
                break;
            default:
                return;
            }
        }
        try {
            anEvent.getMessageDispatcher().returnResponsePdu(anEvent.getMessageProcessingModel(),
                    anEvent.getSecurityModel(), anEvent.getSecurityName(), anEvent.getSecurityLevel(),
                    response, anEvent.getMaxSizeResponsePDU(), anEvent.getStateReference(),
                    new org.snmp4j.mp.StatusInformation());
        } catch (MessageException e) {
            System.err.println("OltStandIn: " + e.getMessage());
        }
        anEvent.setProcessed(true);
    }

    private Variable value(OID anOid) {
        if (anOid.equals(SnmpConstants.sysUpTime)) {
            return new TimeTicks((System.currentTimeMillis() - fStart) / 10);
        }
        return fValues.get(anOid);
    }

    private void answerGet(PDU aResponse, boolean v1) {
        for (int i = 0; i < aResponse.size(); i++) {
            VariableBinding vb = aResponse.get(i);
            Variable v = value(vb.getOid());
            if (v != null) {
                vb.setVariable(v);
            } else if (v1) {
                fail(aResponse, PDU.noSuchName, i);
                return;
            } else {
                vb.setVariable(Null.noSuchInstance);
            }
        }
    }

    private OID next(OID anOid) {
        OID after = fValues.higherKey(anOid);
        if (anOid.compareTo(SnmpConstants.sysUpTime) < 0 && (after == null || SnmpConstants.sysUpTime.compareTo(after) < 0)
                && !fValues.containsKey(SnmpConstants.sysUpTime)) {
            return SnmpConstants.sysUpTime;
        }
        return after;
    }

    private void answerNext(PDU aResponse, boolean v1) {
        for (int i = 0; i < aResponse.size(); i++) {
            VariableBinding vb = aResponse.get(i);
            OID n = next(vb.getOid());
            if (n != null) {
                vb.setOid(n);
                vb.setVariable(value(n));
            } else if (v1) {
                fail(aResponse, PDU.noSuchName, i);
                return;
            } else {
                vb.setVariable(Null.endOfMibView);
            }
        }
    }

    private void answerBulk(PDU aRequest, PDU aResponse) {
        int n = aRequest.size();
        // The bulk reply stops after 1000 bindings, not at the request's maximum response size as
        // RFC 3416 has an agent do.
        int nonRepeaters = Math.max(0, Math.min(aRequest.getNonRepeaters(), n));
        int maxRepetitions = Math.max(0, aRequest.getMaxRepetitions());
        aResponse.clear();
        for (int i = 0; i < nonRepeaters; i++) {
            aResponse.add(nextBinding(aRequest.get(i).getOid()));
        }
        OID[] cursor = new OID[n - nonRepeaters];
        for (int i = 0; i < cursor.length; i++) {
            cursor[i] = aRequest.get(nonRepeaters + i).getOid();
        }
        for (int r = 0; r < maxRepetitions && cursor.length > 0; r++) {
            boolean any = false;
            for (int i = 0; i < cursor.length; i++) {
                VariableBinding vb = nextBinding(cursor[i]);
                aResponse.add(vb);
                if (!vb.getVariable().equals(Null.endOfMibView)) {
                    any = true;
                }
                cursor[i] = vb.getOid();
            }
            if (!any || aResponse.size() > 1000) {
                break;
            }
        }
    }

    private VariableBinding nextBinding(OID anOid) {
        OID n = next(anOid);
        if (n == null) {
            return new VariableBinding(anOid, Null.endOfMibView);
        }
        return new VariableBinding(n, value(n));
    }

    /** The RowStatus column that the instance belongs to, or null. */
    private OID rowStatusColumn(OID anInstance) {
        for (OID column : fRowStatusColumns) {
            if (anInstance.size() > column.size() && anInstance.startsWith(column)) {
                return column;
            }
        }
        return null;
    }

    private void answerSet(PDU aResponse) {
        Map<OID, Variable> pending = new TreeMap<OID, Variable>();
        Set<OID> destroyed = new HashSet<OID>();
        for (int i = 0; i < aResponse.size(); i++) {
            VariableBinding vb = aResponse.get(i);
            OID oid = vb.getOid();
            Variable v = vb.getVariable();
            Variable old = fValues.get(oid);
            int status = v instanceof Integer32 ? ((Integer32) v).getValue() : 0;
            // Only createAndGo(4) and createAndWait(5) create a row, and only destroy(6) removes
            // one. A set of any other value on a RowStatus column is stored as given, without the
            // state transitions that RFC 2579 defines.
            if (rowStatusColumn(oid) != null && (status == 4 || status == 5)) {
                if (old != null) {
                    // A v1 manager gets this same inconsistentValue status, which SNMPv1 does not
                    // define; RFC 3584 maps it to badValue for v1.
                    fail(aResponse, PDU.inconsistentValue, i);
                    return;
                }
                pending.put(oid, new Integer32(status == 4 ? 1 : 2));
            } else if (rowStatusColumn(oid) != null && status == 6) {
                destroyed.add(oid);
            } else {
                // Any instance is written as given, including one that the data file never held or
                // a value of another type than the one stored. An RFC 3416 agent would answer
                // notWritable, noCreation or wrongType instead.
                pending.put(oid, v);
            }
        }
        fValues.putAll(pending);
        for (OID oid : destroyed) {
            destroyRow(oid);
        }
        for (OID oid : pending.keySet()) {
            if (oid.size() == FTAM_CMD.size() + 1 && oid.startsWith(FTAM_CMD)) {
                ftamCommand(oid.last(), ((Integer32) pending.get(oid)).getValue());
            }
        }
    }

    /** Steps the FTAM upgrade state of the slot (0: every slot) by the command. */
    private void ftamCommand(int aSlot, int aCommand) {
        for (OID status : new TreeMap<OID, Variable>(fValues.subMap(FTAM_STATUS, FTAM_STATUS.nextPeer())).keySet()) {
            if (aSlot != 0 && status.last() != aSlot) {
                continue;
            }
            switch (aCommand) {
            case 1:
            case 3:
                fValues.put(status, new Integer32(7));
                fetchFtamFiles(status);
                break;
            case 4:
                fValues.put(status, new Integer32(9));
                break;
            case 5:
                fValues.put(status, new Integer32(12));
                break;
            case 2:
                fValues.put(status, new Integer32(0));
                break;
            default:
                break;
            }
        }
    }

    /** Fetches the files of the FTAM location in the background; the status then reads 6 or 4. */
    private void fetchFtamFiles(final OID aStatus) {
        final String server = String.valueOf(fValues.get(FTAM_SERVER));
        final String dir = String.valueOf(fValues.get(FTAM_DIR));
        new Thread("ftam " + aStatus.last()) {
            public void run() {
                boolean ok = false;
                org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();
                try {
                    ftp.connect(server, Integer.getInteger("olt.ftp.port", 21).intValue());
                    ok = ftp.login(System.getProperty("olt.ftp.user", "anonymous"), System.getProperty("olt.ftp.password", ""))
                            && ftp.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE);
                    File into = new File(fFlash, "ftam");
                    into.mkdirs();
                    org.apache.commons.net.ftp.FTPFile[] files = ok ? ftp.listFiles(dir) : new org.apache.commons.net.ftp.FTPFile[0];
                    ok &= files.length > 0;
                    for (org.apache.commons.net.ftp.FTPFile f : files) {
                        if (f.isFile()) {
                            java.io.OutputStream out = new java.io.FileOutputStream(new File(into, f.getName()));
                            try {
                                ok &= ftp.retrieveFile(dir + (dir.endsWith("/") ? "" : "/") + f.getName(), out);
                            } finally {
                                out.close();
                            }
                        }
                    }
                    ftp.logout();
                } catch (IOException e) {
                    System.err.println("OltStandIn: FTAM transfer from " + server + ": " + e.getMessage());
                    ok = false;
                } finally {
                    try {
                        ftp.disconnect();
                    } catch (IOException e) {
                    }
                }
                synchronized (OltStandIn.this) {
                    fValues.put(aStatus, new Integer32(ok ? 6 : 4));
                    writeListing();
                }
            }
        }.start();
    }

    private void destroyRow(OID aRowStatusInstance) {
        OID column = rowStatusColumn(aRowStatusInstance);
        OID entry = new OID(column).trim();
        OID index = new OID(aRowStatusInstance.getValue(), column.size(), aRowStatusInstance.size() - column.size());
        SortedMap<OID, Variable> tail = fValues.tailMap(entry);
        for (Iterator<OID> it = tail.keySet().iterator(); it.hasNext();) {
            OID oid = it.next();
            if (!oid.startsWith(entry)) {
                break;
            }
            if (oid.size() == column.size() + index.size()
                    && oid.rightMostCompare(index.size(), index) == 0) {
                it.remove();
            }
        }
    }

    private static void fail(PDU aResponse, int aStatus, int anIndex) {
        aResponse.setErrorStatus(aStatus);
        aResponse.setErrorIndex(anIndex + 1);
    }

    /** Sends an SNMPv2c trap (community public) to the host and port. */
    public void sendTrap(String aHost, int aPort, OID aTrapOid, VariableBinding[] aBindings) throws IOException {
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, value(SnmpConstants.sysUpTime)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, aTrapOid));
        for (VariableBinding vb : aBindings) {
            trap.add(vb);
            // as the OLT does, its alarm scalars hold the session and sequence number of its last
            // alarm trap (gponAlarmLastSessionNumber, gponAlarmLastSequenceNumber), read by the sync
            if (vb.getOid().equals(TRAP_SESSION) || vb.getOid().equals(TRAP_SEQUENCE)) {
                synchronized (this) {
                    // a trap of a new session: the OLT restarted, its alarm tables start empty
                    if (vb.getOid().equals(TRAP_SESSION) && (fValues.get(LAST_SESSION) == null
                            || fValues.get(LAST_SESSION).toLong() != vb.getVariable().toLong())) {
                        fValues.subMap(ACTIVE_TABLE, ACTIVE_TABLE.nextPeer()).clear();
                        fValues.subMap(TRAP_TABLE, TRAP_TABLE.nextPeer()).clear();
                    }
                    fValues.put(vb.getOid().equals(TRAP_SESSION) ? LAST_SESSION : LAST_SEQUENCE,
                            new Gauge32(vb.getVariable().toLong()));
                }
            }
        }
        if (aTrapOid.equals(ALARM_TRAP)) {
            logAlarmTrap(aBindings);
        }
        CommunityTarget target = new CommunityTarget(new UdpAddress(aHost + "/" + aPort), new OctetString("public"));
        target.setVersion(SnmpConstants.version2c);
        Snmp snmp = fSnmp;
        boolean own = snmp == null;
        if (own) {
            snmp = new Snmp(new DefaultUdpTransportMapping());
        }
        try {
            snmp.send(trap, target);
        } finally {
            if (own) {
                snmp.close();
            }
        }
    }

    /**
     * Logs an alarm trap in the alarm trap table under its sequence number, and keeps a raised alarm
     * in the active alarm table until its clear, as the OLT does.
     */
    private synchronized void logAlarmTrap(VariableBinding[] aBindings) {
        Map<OID, Variable> trap = new TreeMap<OID, Variable>();
        for (VariableBinding vb : aBindings) {
            trap.put(vb.getOid(), vb.getVariable());
        }
        Variable sequence = trap.get(TRAP_SEQUENCE);
        if (sequence == null) {
            return;
        }
        logRow(TRAP_TABLE, TRAP_COLUMNS, trap, sequence.toInt());
        // a clear: severity 5, correlation id the alarm's sequence number
        Variable severity = trap.get(new OID(TRAP_LEAF).append(7));
        Variable cleared = trap.get(new OID(TRAP_LEAF).append(11));
        if (severity != null && severity.toInt() == 5) {
            for (int column = 1; cleared != null && column <= 11; column++) {
                fValues.remove(new OID(ACTIVE_TABLE).append(column).append(cleared.toInt()));
            }
            return;
        }
        logRow(ACTIVE_TABLE, ACTIVE_COLUMNS, trap, sequence.toInt());
        fValues.put(new OID(ACTIVE_TABLE).append(10).append(sequence.toInt()), new Integer32(2));
    }

    /** Puts the trap's values (gponFmTrap 1.n) in the columns of the table's row of the sequence number. */
    private void logRow(OID aTable, int[][] aColumns, Map<OID, Variable> aTrap, int aSequence) {
        for (int[] column : aColumns) {
            Variable v = aTrap.get(new OID(TRAP_LEAF).append(column[0]));
            if (v != null) {
                fValues.put(new OID(aTable).append(column[1]).append(aSequence), column[1] == 1 ? new Integer32(aSequence) : v);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("olt.port", 16161).intValue();
        String data = args.length > 1 ? args[1] : "stubs/device/olt.txt";
        OltStandIn agent = new OltStandIn(data);
        port = agent.start(port);
        System.out.println("OLT stand-in listening on " + HOST + "/" + port + " (udp), data " + data);
        if (Integer.getInteger("olt.tftp.port") != null) {
            agent.startTftp(Integer.getInteger("olt.tftp.port").intValue());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("quit")) {
                break;
            }
            if (f[0].equals("trap") && f.length >= 3) {
                OID trapOid = new OID(f.length > 3 ? f[3] : "1.3.6.1.6.3.1.1.5.1");
                int n = Math.max(0, (f.length - 4) / 3);
                VariableBinding[] vbs = new VariableBinding[n];
                for (int i = 0; i < n; i++) {
                    vbs[i] = new VariableBinding(new OID(f[4 + 3 * i]), parse(f[5 + 3 * i], f[6 + 3 * i]));
                }
                agent.sendTrap(f[1], Integer.parseInt(f[2]), trapOid, vbs);
                System.out.println("trap sent to " + f[1] + "/" + f[2]);
            }
        }
        if (line != null) {
            agent.stop();
            return;
        }
        // Standard input closed (started in the background): keep answering.
        synchronized (agent) {
            try {
                agent.wait();
            } catch (InterruptedException e) {
                agent.stop();
            }
        }
    }
}
