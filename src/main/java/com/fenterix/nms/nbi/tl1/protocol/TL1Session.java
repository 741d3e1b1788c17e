/*
 * Serves one TL1 client connection: run loops while the session is alive, reading socket text,
 * cutting it into ';'-terminated commands, acknowledging each with its correlation tag and then
 * answering it. Until login succeeds, any command other than login is refused. SHAKEHAND,
 * SUBSCRIBE and UNSUBSCRIBE are answered locally, and any other command is wrapped in a Request
 * and handed to the NBI server. Each reply is a COMPLD or DENY response, followed by any list
 * output in blocks of five records. The last-activity time feeds isExpired; logout or end of
 * stream stops the loop, and release closes the socket and interrupts the thread given to
 * setThread.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.impl.NBIServer;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1Line;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1Param;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1ParamBlock;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1ResponseID;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1ResponseMessage;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1TextBlock;
import com.fenterix.nms.nbi.tl1.protocol.parser.TL1MessageParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.Socket;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

public class TL1Session
        implements Serializable, IAuthSession, Runnable {
    /**
     * Set by login, cleared by logout; while false, process refuses every command except login.
     */
    private boolean isAuth = false;

    /**
     * Loop condition of run; cleared by logout, end of stream or a socket failure.
     */
    private boolean isAlive = true;

    /**
     * Toggled by the SUBSCRIBE and UNSUBSCRIBE commands.
     */
    private boolean isSubscribed = false;

    private String user = null;

    private String pwd = null;

    private TL1MessageParser parser = null;

    private Socket client = null;

    private BufferedReader reader = null;

    /**
     * Text read past the first ';' of an earlier read, held for the next getInputMsg call.
     */
    private String pending = "";

    /**
     * Time in milliseconds of the last parsed command, or of construction, compared by isExpired.
     */
    private long active = -1L;

    /**
     * Thread running this session, interrupted by release.
     */
    private Thread thread = null;

    public boolean isAuth() {
        return this.isAuth;
    }

    public void setAuth(boolean auth) {
        this.isAuth = auth;
    }

    public boolean isAlive() {
        return this.isAlive;
    }

    public void setAlive(boolean isAlive) {
        this.isAlive = isAlive;
    }

    public boolean isSubscribed() {
        return this.isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.isSubscribed = subscribed;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setParser(TL1MessageParser parser) {
        this.parser = parser;
    }

    /**
     * Starts the expiry clock at construction.
     */
    public TL1Session(Socket aClient) {
        this.active = System.currentTimeMillis();
        setClientSocket(aClient);
    }

    /**
     * TL1SocketTimeout is read in minutes on every call; unset or empty means one minute. E.g. "5"
     * gives 300000 ms, so the session expires five minutes after the last parsed command. A
     * non-numeric value throws NumberFormatException.
     */
    public boolean isExpired() {
        String s = System.getProperty("TL1SocketTimeout");
        long defaultExpire = 60000L;
        if (s != null && ("".equalsIgnoreCase(s)) == false)
            defaultExpire = Long.parseLong(s) * 60000L;
        long now = System.currentTimeMillis();
        long dur = now - this.active;
        return dur > defaultExpire;
    }

    public Socket getClient() {
        return this.client;
    }

    /**
     * Drops the reader and the pending text so the next read starts fresh on the new socket's
     * stream.
     */
    public void setClientSocket(Socket client) {
        this.client = client;
        this.reader = null;
        this.pending = "";
    }

    /**
     * Sleeps 100 ms after a socket failure or an unparsable message and 50 ms after each pass, so
     * the loop does not spin on a failing or idle connection.
     */
    public void run() {
        while (isAlive()) {
            TL1InputMessage inmsg = null;
            try {
                try {
                    inmsg = getInputMsg(this.client);
                } catch (SocketException se) {
                    Thread.sleep(100L);
                    continue;
                }
                // A null message also comes back after end of stream; isAlive is then false, so
                // the loop ends after this reply.
                if (inmsg == null) {
                    output(this.client, "Invalid msg.\r\n");

                    Thread.sleep(100L);
                    continue;
                }

                // Only a parsed message refreshes the activity time.
                this.active = System.currentTimeMillis();

                // The acknowledgement goes out before processing, so the client sees it before the
                // response is built.
                ack(this.client, inmsg);

                process(this.client, inmsg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                Thread.currentThread();
                Thread.sleep(50L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void process(Socket client, TL1InputMessage inmsg) {
        Response response = null;

        // Login must pass even without auth; everything else is refused with return code 21, which
        // getEnCode maps to DDOF.
        if ((false == isAuth()) && ("login".equalsIgnoreCase(inmsg.getCmdCode()) == false)) {
            response = new Response(21, "device operation failed", null);
        } else if ("SHAKEHAND".equalsIgnoreCase(inmsg.getCmdCode())) {
            response = new Response();
        } else if ("SUBSCRIBE".equalsIgnoreCase(inmsg.getCmdCode())) {
            this.isSubscribed = true;
            response = new Response();
        } else if ("UNSUBSCRIBE".equalsIgnoreCase(inmsg.getCmdCode())) {
            this.isSubscribed = false;
            response = new Response();
        } else {
            Request aRequest = new Request(this, inmsg.getCmdCode(), inmsg);
            response = NBIServer.getServer().handleSyncRequest(aRequest);
        }

        TL1ResponseMessage outmsg = getResponse(inmsg, response);

        output(client, outmsg.toString() + "\r\n");

        // List output follows the response in blocks of five. For 12 records: total_blocks is 12/5
        // + 1 = 3, and block_records is 5, 5 and then 12 - 10 = 2.
        if ((response.getOutputData() != null) && ((response.getOutputData() instanceof ArrayList))) {
            ArrayList list = (ArrayList) response.getOutputData();
            if (list.size() > 0) {
                int block_records = 5;
                int total_blocks = list.size() % block_records == 0 ? list.size() / block_records : list.size() / block_records + 1;

                int n = 0;
                for (int i = 1; i <= total_blocks; i++) {
                    StringBuffer message = new StringBuffer();
                    message.append("\r\n   total_blocks=" + total_blocks + "\r\n");
                    message.append("   block_number=" + i + "\r\n");
                    message.append("   block_records=" + (list.size() - (i - 1) * block_records > block_records ? block_records : list.size() - (i - 1) * block_records) + "\r\n");

                    // n runs across blocks; the break stops the last, partial block once every
                    // record has been written.
                    for (int j = 0; j < block_records; j++) {
                        message.append(list.get(n).toString() + "\r\n");
                        n++;
                        if (n >= list.size()) break;
                    }
                    output(client, message.toString());
                }
            }
        }
    }

    /**
     * Sent with no line terminator; the response text follows directly after it.
     */
    public void ack(Socket client, TL1InputMessage msg) {
        output(client, "IP " + msg.getCorrelationTag());
    }

    /**
     * Wraps the socket stream in a new PrintWriter on each call and flushes at once; write errors
     * are only printed.
     */
    public void output(Socket client, String msg) {
        try {
            PrintWriter out = new PrintWriter(client.getOutputStream());

            out.print(msg);
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns one command per call, up to and including its ';'. A read of up to 1024 chars
     * happens only when the pending text has no ';'. Example: reading "A;B;" parses "A;" and keeps
     * "B;", which the next call parses without reading. With no ';' at all, the whole text read so
     * far is parsed.
     */
    private TL1InputMessage getInputMsg(Socket client)
            throws Exception {
        try {
            if (this.reader == null)
                this.reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            BufferedReader br = this.reader;

            String text = this.pending;
            if (text.indexOf(';') < 0) {
                char[] cbuf = new char[1024];
                int input = br.read(cbuf, 0, 1024);
                // End of stream ends the session.
                if (input == -1) {
                    setAlive(false);
                    return null;
                }
                text += new String(cbuf, 0, input);
            }
            int end = text.indexOf(';') + 1;
            if (end == 0)
                end = text.length();
            // Whatever follows the command is trimmed before being kept.
            this.pending = text.substring(end).trim();
            return this.parser.parserInput(text.substring(0, end));
        } catch (Exception e) {
            e.printStackTrace();
            // Failures on a closed or shut-down socket, or any SocketException, end the session
            // and are rethrown as SocketException so that run skips the reply; other failures
            // return null.
            if ((client.isClosed()) || (client.isInputShutdown())) {
                setAlive(false);
                throw new SocketException();
            }
            if ((e instanceof SocketException)) {
                setAlive(false);
                throw new SocketException();
            }
        }
        return null;
    }

    /**
     * Maps a numeric return code to the error code string placed in EN; codes not listed give an
     * empty string.
     */
    private String getEnCode(int en) {
        String enCode = "";
        switch (en) {
            case 13:
                enCode = "IIPF";
                break;
            case 14:
                enCode = "IIPE";
                break;
            case 52:
                enCode = "TTMB";
                break;
            case 12:
                enCode = "IMP";
                break;
            case 11:
                enCode = "IANE";
                break;
            case 10:
                enCode = "IRNE";
                break;
            case 30:
                enCode = "SENS";
                break;
            case 31:
                enCode = "SEOF";
                break;
            case 50:
                enCode = "TUB";
                break;
            case 51:
                enCode = "TUT";
                break;
            case 40:
                enCode = "EEEH";
                break;
            case 20:
                enCode = "DDNS";
                break;
            case 21:
                enCode = "DDOF";
                break;
            case 22:
                enCode = "DDB";
                break;
            case -1:
                enCode = "NOT_AUTH";
        }

        return enCode;
    }

    /**
     * Builds one text line holding EN and ENDESC under the input's correlation tag. Code 0 gives
     * COMPLD with EN=0 and ENDESC=No Error; any other code gives DENY with the mapped EN and the
     * server's text for the error message.
     */
    private TL1ResponseMessage getResponse(TL1InputMessage inputmsg, Response response) {
        try {
            TL1ResponseMessage msg = new TL1ResponseMessage();

            TL1ResponseID responseId = msg.getResponseID();
            responseId.setCtag(inputmsg.getCorrelationTag());

            if (response.getReturnCode() == 0) {
                responseId.setCompletionCode("COMPLD");
                TL1TextBlock block = msg.getTextBlock();
                TL1Line line = new TL1Line();
                TL1Param param1 = new TL1Param();
                param1.setParamType((byte) 0);
                param1.setParamName("EN");
                param1.setParamValue("0");
                TL1Param param2 = new TL1Param();
                param2.setParamType((byte) 0);
                param2.setParamName("ENDESC");
                param2.setParamValue("No Error");
                TL1ParamBlock pb = new TL1ParamBlock();
                pb.addParameter(param1);
                pb.addParameter(param2);
                line.addParamBlock(pb);
                block.addTL1Line(line);
            } else {
                responseId.setCompletionCode("DENY");
                TL1TextBlock block = msg.getTextBlock();
                TL1Line line = new TL1Line();
                TL1Param param1 = new TL1Param();
                param1.setParamType((byte) 0);
                param1.setParamName("EN");
                param1.setParamValue(getEnCode(response.getReturnCode()));
                TL1Param param2 = new TL1Param();
                param2.setParamType((byte) 0);
                param2.setParamName("ENDESC");
                param2.setParamValue(NBIServer.getServer().getString(response.getErrorMessage()));
                TL1ParamBlock pb = new TL1ParamBlock();
                pb.addParameter(param1);
                pb.addParameter(param2);
                line.addParamBlock(pb);
                block.addTL1Line(line);
            }

            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void cancelRequest(Request aRequest)
            throws RemoteException {
    }

    public void destroy()
            throws RemoteException {
    }

    public String getClientHostIp()
            throws RemoteException {
        return this.client.getInetAddress().getHostAddress();
    }

    /**
     * InetAddress.getHostName may do a reverse name lookup.
     */
    public String getClientHostName()
            throws RemoteException {
        return this.client.getInetAddress().getHostName();
    }

    public Response sendRequest(Request aRequest)
            throws RemoteException {
        return null;
    }

    /**
     * Passwords come from system properties named user.<name>. Names that would read the JVM's
     * standard user.* properties, such as user.name, user.home or user.dir, are refused first. A
     * missing or empty stored password, or a null supplied one, fails; otherwise the UTF-8 bytes
     * are compared with MessageDigest.isEqual. Success sets auth and records the user and
     * password.
     */
    public boolean login(String user, String password) {
        try {
            if (Arrays.asList("name", "home", "dir", "language", "country", "region", "variant", "timezone", "script").contains(user)) {
                return false;
            }
            String pwd = System.getProperty("user." + user, "");
            if (("".equals(pwd)) || (password == null)
                    || (false == MessageDigest.isEqual(pwd.getBytes("UTF-8"), password.getBytes("UTF-8")))) {
                return false;
            }
            this.isAuth = true;
            setUser(user);
            setPwd(password);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Also clears isAlive, so run stops after the current pass.
     */
    public boolean logout() {
        try {
            this.isAuth = false;
            this.isAlive = false;
            setUser(null);
            setPwd(null);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Closing the socket makes the current or next read fail, which getInputMsg turns into the end
     * of the session; the interrupt wakes run if it is sleeping.
     */
    public void release() {
        try {
            this.client.close();
            this.thread.interrupt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before release, which interrupts this thread.
     */
    public void setThread(Thread t) {
        this.thread = t;
    }
}
