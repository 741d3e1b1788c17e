package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.exp.AlarmOperationException;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * 
 * <p>Title: FaultDefaultActionInf</p>
 * <p>Description: Any operation on NE is made through this interface.
 * So the action to disable the ne sync is made throught the methods of
 * this interface.</p>
 */

public interface FaultDefaultActionInf
{

    /**
     * to enable the sync process for the given ne.
     */
    boolean enableNeSync(String neName);

    /**
     * Gets the Ne's type by its Ne name
     */
    String getNEType(String neName);

    /**
     * generate a new Event
     */
    void generateEvent(Properties eventPro);

    /**
     * generate a new Alarm
     */
    void generateAlarm(Properties alarmPro);

    /**
     * Gets the fault module's Locale
     * @return Local
     */
    Locale getLocale();

    /**
     * Gets the ne's entitytype
     * Called by the fault module's getAllEntitytype method
     *
     * @return A vector containing a hashtable:
     * one key for the entity type and the obejct equal to -1
     * one key for the entity type and the object equale to the
     * entity type as a string
     */
    Vector getAllEntityType();

    /**
     * Get the Entity type on which alarm may occur
     * @return Vector contains the Entity type on which alarm may occur
     */
    Vector getAlarmEntityType();

    /**
     * Get the Entity type on which event may occur
     * @return Vector contains the Entity type on which event may occur
     */
    Vector getEventEntityType();

    /**
     * Raw Vector with no element type. getPcMapString, by contrast, maps a single code for a given
     * ne type.
     */
    Vector getProbableCause();

    /**
     * Raw Vector, like getProbableCause. getSpMapString maps a single code per ne type.
     */
    Vector getAllSpecificReason();

    /**
     * Raw Vector of event ids. Callers must know the element type the implementation stores.
     */
    Vector getAllEventId();

    /**
     * To clear any one alarm
     * @param neName the ne's name that the alarm blongs to
     * @param alarmId the Id of the alarm
     * @throws AlarmOperationException if any error occurs
     * @throws Exception
     */
    void clearNeAlarm(String neName, long alarmId) throws AlarmOperationException, Exception;

    /**
     * To ack any one alarm
     * @param neName the ne's name that the alarm blongs to
     * @param alarmId the Id of the alarm
     * @throws AlarmOperationException if any error occurs
     * @throws Exception
     */
    void ackNeAlarm(String neName, long alarmId) throws AlarmOperationException, Exception;

    /**
     * To unack any one alarm
     * @param neName the ne's name that the alarm blongs to
     * @param alarmId the Id of the alarm
     * @throws AlarmOperationException if any error occurs
     * @throws Exception
     */
    void unAckNeAlarm(String neName, long alarmId) throws AlarmOperationException, Exception;

    /**
     * To sync the alarms of one ne.
     * @param neName the name of the ne
     * @return boolean 
     */
    boolean neAlarmSync(String neName);

    /**
     * To sync the alarms of several nes.
     * @param in 
     * @return boolean 
     */
    boolean neAlarmSync(Vector in);

    /**
     * Returns the encoding as a name String, not a Charset object.
     */
    String getEncodingString();

    /**
     * Takes nothing, returns nothing and declares no exception. Any failure can therefore surface
     * only as an unchecked exception.
     */
    void initSpecailResource();

    /**
     * Gets the alarm id by the probable cause and specific problem oids
     * @param pcOid the probable cause oid
     * @param seOid the specific problem oid
     */
    String getAlarmIdbyOid(String pcOid, String seOid);

    /**
     * Gets the oid by the alarm id
     * @param alarmId the alarm id
     * @param neType the ne type
     */
    String getOidByAlarmId(String alarmId, String neType);

    /**
     * Keyed form of the entity types. The raw Map leaves both key and value types to the
     * implementation, so callers must cast.
     */
    Map getAllEntityTypeMap();

    /**
     * @param neType the ne type
     */
    Vector getNeAlarmIds(String neType);

    /**
     * Raw Vector of ne types. The delay-rule methods below are also keyed by ne type.
     */
    Vector getNeTypeCantDelayAlarm();

    /**
     * to send the alarm out by SMS
     *
     * @param smsPara the paramiters you used to login smsc
     * @param msg the message will be sent out
     */
    void sendSMS(Properties smsPara, String msg);

    /**
     * to get alarm history from the specified properties, the properties includes:<br>
     * 1.the start time of query<br>
     * 2.the end time of query<br>
     * 3.the ne type you want to query<br>
     * 4.the user name<br>
     * 5.if the query is from AC or Alarm view<br>
     * 6.the probable cause criteria passed to query<br>
     * some of the keys can be null, the user name must be pass in<b>
     * @param prop the parameter to query alarm history
     * @return Vector contains the all alarm history satisfy the query criteria
     */
    Vector getAlarmHistory(Properties prop);

    /**
     * @param emailPro the alarm information used to send out as email
     * @return String constructed the alarm as an email String          
     */
    String constructEmailMessage(Properties emailPro);

    /**
     * get the private rmi port for a specified service in exporting the object
     * @return int the port assigned for the specified service
     */
    int getRMIPort();

    /**
     * get all the specified ne's delay rule kept in database
     * @param neType ne's type
     * @return a vector with each element as a delay rule
     * @throws RemoteException when exception occured
     */
    Vector GetAllDelayRules(String neType) throws RemoteException, AlarmOperationException;

    /**
     * delete a delay rule
     * @param neType the ne's type
     * @param id an int represent the delay rule's id
     * @throws RemoteException when exception occured
     */
    void delDelayRules(String neType, int id) throws RemoteException, AlarmOperationException;

    /**
     * add a new delay rule
     * @param neType the ne's type
     * @param prop a Properties contains the delay rule information
     * @throws RemoteException when exception occured
     */
    void addDelayRules(String neType, Properties prop) throws RemoteException, AlarmOperationException;

    /**
     * modify the specified delay rule
     * @param neType the ne's type
     * @param prop a properties contains the delay rule infomation should be modified
     * @throws RemoteException when exception occured
     */
    void updateDelayRules(String neType, Properties prop) throws RemoteException, AlarmOperationException;

    /**
     * Sets the SMS parameters
     *
     * @param prop Properties
     * @throws RemoteException
     */
    void setSMSPara(Properties prop) throws RemoteException;

    /** Gets the SMS parameters
     *@return Properties
     *@throws RemoteException
     */
    Properties getSMSPara() throws RemoteException;

    /** get the connection
     *@return Connection
     */
    Connection getConnection();

    /** release the connection
     *@param conn Connection
     */
    void releaseConnection(Connection conn);

    /** Gets a Pc map code
     *@param neType String
     *@param code int
     *@return String
     */
    String getPcMapString(String neType, int code);

    /** Gets a Sp map code
     *@param neType String
     *@param code int
     *@return String
     */
    String getSpMapString(String neType, int code);

    /** Gets a Et map code
     *@param neType String
     *@param code int
     *@return String
     */
    String getEtMapString(String neType, int code);
}
