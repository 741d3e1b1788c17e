/*
 * Sends SMS text over SMPP as a bind-as-transmitter client, using one shared instance from
 * getInstance. Settings come from an XML parameter file loaded lazily into the static
 * parameterHash; init copies them into fields and creates the Connection. Calls must follow the
 * order init, bind, send, unbind, though bind() runs init itself. Every SMPP call catches its
 * exceptions and logs them to logfile, so bind and unbind report failure only through false, and
 * send reports nothing. setParameter updates both the table and the XML root and writes the file
 * back.
 */
package com.fenterix.nms.alertdb.util;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLDataWriter;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import ie.omk.smpp.Address;
import ie.omk.smpp.Connection;
import ie.omk.smpp.message.BindResp;
import ie.omk.smpp.message.SMPPPacket;
import ie.omk.smpp.message.SubmitSM;
import ie.omk.smpp.message.SubmitSMResp;
import ie.omk.smpp.message.UnbindResp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

public class SyncTransmitter {
    public static String logfile = "logs/sms";

    /**
     * Null until an init call succeeds; send, bind or unbind before that throw inside their try
     * blocks and only log.
     */
    private Connection myConnection = null;

    /**
     * Current connection and sender settings, filled from the parameter file or from init
     * arguments.
     */
    String HOSTNAME  = "";
    String PORT      = "";
    String sender_ID      = "";
    String sender_PASSWORD = "";
    String sender_TYPE    = "";
    int   sender_ADDRESS_TON = 0;
    int   sender_ADDRESS_NPI = 0;
    String sender_ADDRESS_RANGE = null;
    int   receiver_ADDRESS_TON = 0;
    int   receiver_ADDRESS_NPI = 0;


    /**
     * Attribute keys in the parameter file; each value equals the name of the field it fills.
     */
    public static final String SMS_HOST ="HOSTNAME";
    public static final String SMS_PORT ="PORT";
    public static final String SMS_SENDID ="sender_ID";
    public static final String SMS_SENDPWD ="sender_PASSWORD";
    public static final String SMS_SENDTYPE ="sender_TYPE";
    public static final String SMS_SENDADDR_TON ="sender_ADDRESS_TON";
    public static final String SMS_SENDADDR_NPI ="sender_ADDRESS_NPI";
    public static final String SMS_SENDADDR_RANGE ="sender_ADDRESS_RANGE";
    public static final String SMS_RECADDR_TON ="receiver_ADDRESS_TON";
    public static final String SMS_RECADDR_NPI ="receiver_ADDRESS_NPI";


    /**
     * Root element of the parameter file; setParameter adds attributes to it before writing the
     * file.
     */
    private static ULXMLNode root = null;

    public static SyncTransmitter syncTransmitter = null;
    /**
     * Created on first use and shared after that.
     */
    public static SyncTransmitter getInstance(){
        if (syncTransmitter == null){
            syncTransmitter = new SyncTransmitter();
        }
        return syncTransmitter;
    }


    public void init(){
        /**Using parameters from the configure file***/
        this.HOSTNAME = getParameter(SMS_HOST);
        this.PORT = getParameter(SMS_PORT);
        this.sender_ID = getParameter(SMS_SENDID);
        this.sender_PASSWORD = getParameter(SMS_SENDPWD);
        this.sender_TYPE = getParameter(SMS_SENDTYPE);
        try{
            // A missing key makes parseInt throw, so absent or non-numeric TON and NPI settings
            // become 0.
            this.sender_ADDRESS_TON = Integer.parseInt(getParameter(SMS_SENDADDR_TON));
        }catch(Exception ex){
            this.sender_ADDRESS_TON = 0;
        }
        try{
            this.sender_ADDRESS_NPI = Integer.parseInt(getParameter(SMS_SENDADDR_NPI));
        }catch(Exception ex){
            this.sender_ADDRESS_NPI = 0;
        }
        this.sender_ADDRESS_RANGE = getParameter(SMS_SENDADDR_RANGE);
        try{
            this.receiver_ADDRESS_TON = Integer.parseInt(getParameter(SMS_RECADDR_TON));
        }catch(Exception ex){
            this.receiver_ADDRESS_TON = 0;
        }
        try{
            this.receiver_ADDRESS_NPI = Integer.parseInt(getParameter(SMS_RECADDR_NPI));
        }catch(Exception ex){
            this.receiver_ADDRESS_NPI = 0;
        }
        // Hands the loaded values to the full init, which stores them and creates the Connection.
        init(HOSTNAME,PORT,sender_ID,sender_PASSWORD,sender_TYPE,sender_ADDRESS_TON,sender_ADDRESS_NPI,sender_ADDRESS_RANGE,receiver_ADDRESS_TON,receiver_ADDRESS_NPI);

    }
    /**
     * Only replaces the connection; the sender settings keep their current values. A bad port is
     * logged and the old connection stays.
     */
    public void init(String HOSTNAME,String PORT){
        try {
            int port = Integer.parseInt(PORT);
            myConnection = new Connection(HOSTNAME, port);
        }
        catch (Exception x) {
            NmsLog.debug(logfile,"Bad command line arguments.");
        }
    }

    public void init(String HOSTNAME,String PORT,String sender_ID,
                 String sender_PASSWORD,String sender_TYPE,int sender_ADDRESS_TON,
                 int sender_ADDRESS_NPI,String sender_ADDRESS_RANGE,int receiver_ADDRESS_TON,
                 int receiver_ADDRESS_NPI){
        try {
            int port;

            /* Store the settings and open the connection to the SMSC. */
            this.HOSTNAME = HOSTNAME;
            this.PORT = PORT;
            // If the port is not a number, the host and port are already stored but the remaining
            // settings are not, and no new Connection is made.
            port = Integer.parseInt(this.PORT);
            // Null string arguments keep the current values, while the numeric ones are always
            // overwritten.
            if(sender_ID!=null)
            this.sender_ID = sender_ID;
            if(sender_PASSWORD!=null)
            this.sender_PASSWORD = sender_PASSWORD;
            if(sender_TYPE!=null)
            this.sender_TYPE = sender_TYPE;
            this.sender_ADDRESS_TON = sender_ADDRESS_TON;
            this.sender_ADDRESS_NPI = sender_ADDRESS_NPI;
            if(sender_ADDRESS_RANGE!=null)
            this.sender_ADDRESS_RANGE = sender_ADDRESS_RANGE;
            this.receiver_ADDRESS_TON = receiver_ADDRESS_TON;
            this.receiver_ADDRESS_NPI = receiver_ADDRESS_NPI;

            myConnection = new Connection(HOSTNAME, port);

        }
        catch (Exception x) {
            NmsLog.debug(logfile,"Bad command line arguments.");
        }
    }



    public void send(int receiver_ADDRESS_TON,int receiver_ADDRESS_NPI,
            String receiver_ID,String message){
        try {
            /* Send a message to the specified destination address. */
            SubmitSM sm = (SubmitSM)myConnection.newInstance(
                          SMPPPacket.SUBMIT_SM);
            // The source address always comes from the stored sender settings, whatever was passed
            // to bind.
            sm.setSource(new Address(this.sender_ADDRESS_TON,
                                     this.sender_ADDRESS_NPI,this.sender_ID));
            sm.setDestination(new Address(receiver_ADDRESS_TON,
                                          receiver_ADDRESS_NPI,receiver_ID));
            sm.setMessageText(message);
            sm.setDataCoding(1);

            /* Send request and wait for response. */
            SubmitSMResp smr = (SubmitSMResp)myConnection.sendRequest(sm);

            NmsLog.debug(logfile,"Submitted message ID: " +
                                        smr.getMessageId()+",receiver:"+receiver_ID+",message:"+message);

        } catch(Exception x) {
            NmsLog.debug(logfile,"An exception occurred.");
            x.printStackTrace(System.err);
        }
    }
    /**
     * Each call re-reads the parameters and creates a new Connection before binding.
     */
    public boolean bind(){
        init();
        return bind(this.sender_ID,this.sender_PASSWORD,this.sender_TYPE,this.sender_ADDRESS_TON,
                 this.sender_ADDRESS_NPI,this.sender_ADDRESS_RANGE);
    }
    /**
     * Uses the stored type, TON, NPI and range without calling init, so a connection must already
     * exist.
     */
    public boolean bind(String sender_ID,
                 String sender_PASSWORD){
        return bind(sender_ID,sender_PASSWORD,this.sender_TYPE,this.sender_ADDRESS_TON,
                 this.sender_ADDRESS_NPI,this.sender_ADDRESS_RANGE);
    }
    public boolean bind(String sender_ID,
                 String sender_PASSWORD,String sender_TYPE,int sender_ADDRESS_TON,
                 int sender_ADDRESS_NPI,String sender_ADDRESS_RANGE ){
        try{
            NmsLog.debug(logfile,"Binding to the SMSC");
            BindResp resp = myConnection.bind(Connection.TRANSMITTER, sender_ID, sender_PASSWORD,
                                              sender_TYPE, sender_ADDRESS_TON,
                                              sender_ADDRESS_NPI,
                                              sender_ADDRESS_RANGE);

            /* If status is not zero then your bind has failed */
            if (resp.getCommandStatus() != 0) {
                NmsLog.debug(logfile,"SMSC bind failed.");
                return false;
            }
            NmsLog.debug(logfile,"Bind successful...submitting a message.");

            /* We have successfully bound, so we can start sending messages */
            return true;
        }
        catch(Exception x){
            NmsLog.debug(logfile,"An exception occurred.");
            x.printStackTrace(System.err);
            return false;
        }
    }
    public boolean unbind(){
        try {
            /* Unbind from the SMSC, and close the connection. */
            UnbindResp ubr = myConnection.unbind();

            // Only ESME_ROK counts as a clean unbind; any other status returns false.
            if (ubr.getCommandStatus() == SMPPPacket.ESME_ROK) {

                    NmsLog.debug(logfile,"Successfully unbound from the SMSC");
                    return true;
                }
                else {
                    NmsLog.debug(logfile,"There was an error unbinding.");
                    return false;
                }
        }
        catch(Exception x) {
            NmsLog.debug(logfile,"An exception occurred.");
            x.printStackTrace(System.err);
            return false;
        }
    }


    public void send(String receiver_ID, String message){
        // Receivers are split on commas and each gets its own submit with the stored receiver TON
        // and NPI; tokens are not trimmed, so "a, b" sends to " b". A null list throws
        // NullPointerException from StringTokenizer.
        StringTokenizer st = new StringTokenizer(receiver_ID,",");
        while(st.hasMoreTokens()){
        send(this.receiver_ADDRESS_TON,this.receiver_ADDRESS_NPI,
             st.nextToken(), message);
        }
    }





    /**
     * Replaces both root and parameterHash, so it runs again only while one of them is still null.
     */
    private static void loadParameterFromFile(String sFile){
        ULXMLDataReader reader = new ULXMLDataReader(sFile, false);
        root = reader.getRootNode();
        // A null root (file missing or without a root element) gives an empty parameter table
        // and an empty SMSpara root, which setParameter fills and writes to the file.
        if (root == null) {
            root = new ULXMLNode();
            root.setNodeName("SMSpara");
            parameterHash = new Hashtable();
        } else {
            parameterHash = root.getAttributeList();
        }

    }
    /**
     * The first call loads the file; a key that is not present gives null.
     */
    public static String getParameter(String key){
        if (parameterHash == null) {
            loadParameterFromFile(paraFile);
        }

        return (String) parameterHash.get(key);

    }
    /**
     * Every property with a non-null value is copied into both the table and the root attributes,
     * and existing keys are overwritten.
     */
    public static void setParameter(Properties p){
        if (root == null){
            loadParameterFromFile(paraFile);
        }
        Enumeration prop = p.propertyNames();
        while (prop.hasMoreElements()) {
            String key = (String) prop.nextElement();
            if (key == null) {
                continue;
            }
            String value = p.getProperty(key);
            if (value != null) {
                parameterHash.put(key,value);
                root.setAttribute(key,value);
            }

        }
        // Runs after all properties are applied, so the file receives the fully updated root.
        new ULXMLDataWriter(paraFile, root);

}
 /**
  * Null means the parameter file has not been loaded yet.
  */
 public  static Hashtable parameterHash           = null;
 /**
  * Relative path of the XML file that both loadParameterFromFile and setParameter use.
  */
 public  static String paraFile =  "conf/inms/SMSpara.conf";


}
