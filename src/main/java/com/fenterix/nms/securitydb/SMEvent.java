/*
 * Serializable change notice for the security database: an int type from the constants below plus
 * a Properties payload whose keys are the string constants. SMEventNotifier queues these events
 * and hands each one to every registered SMListener.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;
import java.util.Properties;

public class SMEvent implements Serializable
{
    private int eventType;
    public final static String USERNAME = "username";
    public final static String USERID = "userid";
    public final static String ROLEID = "roleid";
    public final static String PRIVILEGEID = "privilegeid";
    public final static String MODID = "modid";
    public final static String MOD_NAME = "mo_name";
    public final static String MOD_NAME_LIST = "mo_name_list";
    public final static String SESSIONKEY = "sessionkey";
    /**
     * The payload's keys are drawn from the constants above. For example, the notifier reads MODID
     * from MOD_MODIFY events to merge consecutive ones.
     */
    private Properties eventObject;
    //User event;
    public static final int USER_ADD = 11;
    public static final int USER_DELETE = 12;
    public static final int USER_MODIFY = 13;
    public static final int USER_ROLE_ASSIGN = 21;
    public static final int USER_ROLE_RELEASE = 22;
    public static final int USER_ROLE_UPDATE = 23;

    //Role Event;
    public static final int ROLE_ADD = 24;
    public static final int ROLE_DELETE = 25;
    public static final int ROLE_UPDATE = 26;
    public static final int ROLE_MOD_ASSIGN = 31;
    public static final int ROLE_MOD_RELEASE = 32;

    //Mod event;
    public static final int MOD_MODIFY = 33;
    public static final int MOD_BULK_MODIFY = 34;
    public static final int MOD_DEVICE_REMOVE = 35;
    public static final int MOD_DEVICE_ADD = 36;

    //Domain Event
    public static final int DOMAIN_ADD = 37;
    public static final int DOMAIN_DELETE = 38;
    public static final int DOMAIN_UPDATE = 39;
    
    public static final int ROLE_PRIVILEGE_ASSIGN = 41;
    public static final int ROLE_PRIVILEGE_RELEASE = 42;
    
    //MOD_GROUP Event
    public static final int MOD_GROUP_ADD = 43;
    public static final int MOD_GROUP_REMOVE = 44;

    /**
     * Any int is accepted; nothing checks that it matches one of the constants.
     */
    public void setEventType(int etype)
    {
        eventType = etype;
    }

    public int getEventType()
    {
        return eventType;
    }

    /**
     * Stored by reference, so later changes to the Properties object show up in the event.
     */
    public void setEventObject(Properties eobj)
    {
        eventObject = eobj;
    }

    public Properties getEventObject()
    {
        return eventObject;
    }
}
