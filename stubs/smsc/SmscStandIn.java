/*
 * Stand-in for the SMSC (short message service centre) that the SMS alarm notification
 * (com.fenterix.nms.alertdb.util.SyncTransmitter, over ie.omk:smppapi) talks to. The real SMSC
 * is a peer network that cannot be had here. This is a small SMPP 3.4 server on 127.0.0.1 that
 * answers what SyncTransmitter sends: bind_transmitter (accepted when the system ID and password
 * match those given), submit_sm (the short message is printed and gets a message ID), unbind and
 * enquire_link; anything else gets generic_nack.
 *
 * Run: java smsc.SmscStandIn [port] [systemId] [password]   (defaults 12775 nms nms)
 */
package smsc;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class SmscStandIn implements Runnable {
    static final int BIND_TRANSMITTER = 0x00000002;
    static final int SUBMIT_SM = 0x00000004;
    static final int UNBIND = 0x00000006;
    static final int ENQUIRE_LINK = 0x00000015;
    static final int GENERIC_NACK = 0x80000000;
    static final int RESP = 0x80000000;
    static final int ESME_ROK = 0;
    static final int ESME_RINVCMDID = 0x00000003;
    static final int ESME_RINVBNDSTS = 0x00000004;
    static final int ESME_RINVPASWD = 0x0000000E;
    static final int ESME_RINVSYSID = 0x0000000F;

    private final ServerSocket server;
    private final String systemId;
    private final String password;
    private final AtomicInteger messageIds = new AtomicInteger();

    public SmscStandIn(int port, String systemId, String password) throws IOException {
        this.server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        this.systemId = systemId;
        this.password = password;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        serve(s);
                    }
                }, "smsc-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serve(Socket s) {
        boolean bound = false;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                int length = in.readInt();
                int commandId = in.readInt();
                in.readInt(); // command_status, 0 in requests
                int sequence = in.readInt();
                byte[] body = new byte[Math.max(0, length - 16)];
                in.readFully(body);
                Body b = new Body(body);
                // Only bind_transmitter is answered as a bind here; bind_receiver and
                // bind_transceiver fall to the default branch and get generic_nack, whereas an
                // SMPP 3.4 SMSC answers each of them with its own bind response.
                switch (commandId) {
                case BIND_TRANSMITTER: {
                    String id = b.cstring();
                    String pwd = b.cstring();
                    int status = !systemId.equals(id) ? ESME_RINVSYSID
                            : !password.equals(pwd) ? ESME_RINVPASWD : ESME_ROK;
                    // A second bind on a session that is already bound is simply evaluated again
                    // here, whereas SMPP 3.4 answers it with ESME_RALYBND.
                    bound = status == ESME_ROK;
                    System.out.println("SMSC: bind_transmitter from " + id + (bound ? " accepted" : " refused"));
                    write(out, commandId | RESP, status, sequence, cstring("SMSC"));
                    break;
                }
                case SUBMIT_SM: {
                    if (!bound) {
                        write(out, commandId | RESP, ESME_RINVBNDSTS, sequence, new byte[0]);
                        break;
                    }
                    b.cstring(); // service_type
                    b.skip(2);
                    String source = b.cstring();
                    b.skip(2);
                    String destination = b.cstring();
                    b.skip(3); // esm_class, protocol_id, priority_flag
                    b.cstring(); // schedule_delivery_time
                    b.cstring(); // validity_period
                    b.skip(4); // registered_delivery, replace_if_present, data_coding, sm_default_msg_id
                    int smLength = b.u8();
                    // The data_coding octet is skipped, so the text is always read as ISO-8859-1,
                    // and any optional parameters after short_message, such as message_payload,
                    // are never read; a real SMSC decodes by data_coding and honours those
                    // parameters.
                    String text = new String(b.bytes(smLength), StandardCharsets.ISO_8859_1);
                    String messageId = String.valueOf(messageIds.incrementAndGet());
                    System.out.println("SMSC: message " + messageId + " from " + source + " to " + destination + ": " + text);
                    write(out, commandId | RESP, ESME_ROK, sequence, cstring(messageId));
                    break;
                }
                case UNBIND:
                    write(out, commandId | RESP, ESME_ROK, sequence, new byte[0]);
                    System.out.println("SMSC: unbind");
                    s.close();
                    return;
                case ENQUIRE_LINK:
                    write(out, commandId | RESP, ESME_ROK, sequence, new byte[0]);
                    break;
                default:
                    write(out, GENERIC_NACK, ESME_RINVCMDID, sequence, new byte[0]);
                }
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException e) {
            if (!s.isClosed()) {
                e.printStackTrace();
            }
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    private static void write(DataOutputStream out, int commandId, int status, int sequence, byte[] body)
            throws IOException {
        out.writeInt(16 + body.length);
        out.writeInt(commandId);
        out.writeInt(status);
        out.writeInt(sequence);
        out.write(body);
        out.flush();
    }

    private static byte[] cstring(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        b.write(bytes, 0, bytes.length);
        b.write(0);
        return b.toByteArray();
    }

    /** Reads the fields of a PDU body in order. */
    private static class Body {
        private final byte[] data;
        private int pos;

        Body(byte[] data) {
            this.data = data;
        }

        String cstring() {
            int start = pos;
            while (pos < data.length && data[pos] != 0) {
                pos++;
            }
            String s = new String(data, start, pos - start, StandardCharsets.ISO_8859_1);
            pos = Math.min(data.length, pos + 1);
            return s;
        }

        int u8() {
            return pos < data.length ? data[pos++] & 0xFF : 0;
        }

        void skip(int n) {
            pos = Math.min(data.length, pos + n);
        }

        byte[] bytes(int n) {
            int len = Math.max(0, Math.min(n, data.length - pos));
            byte[] b = new byte[len];
            System.arraycopy(data, pos, b, 0, len);
            pos += len;
            return b;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 12775;
        String id = args.length > 1 ? args[1] : "nms";
        String pwd = args.length > 2 ? args[2] : "nms";
        SmscStandIn smsc = new SmscStandIn(port, id, pwd);
        System.out.println("SMSC stand-in listening on 127.0.0.1:" + smsc.getPort());
        smsc.run();
    }
}
