/*
 * Records fault-management operations in the user operation log. Both writeOperationLog overloads
 * build a UserOPLog from an address, a user, an operation object, an operation name and a
 * store-converted message, then hand it to the log manager, printing rather than rethrowing any
 * error from recording. The five-argument form localizes the operation with getString and picks
 * its level with getLogLevel, while the three-argument form uses level 5 and parses object and
 * operation out of the message text. getString loads its two resource bundles on first use and
 * keeps them in static fields.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.inf.Fault2LogInf;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.util.EncodingTransformer;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class Fault2LogInfImpl implements Fault2LogInf
{
	/**
	 * Cached for the life of the class: set on the first getString call from the server language
	 * at that moment and never reloaded.
	 */
	private static ResourceBundle iplatformResource = null;
	private static ResourceBundle ufmResource = null;

	public Fault2LogInfImpl()
	{
	}

	/**
	 * Parses the raw message before FMUtil.getString and encoding conversion change it; the
	 * address fills both address arguments of UserOPLog.
	 */
	public synchronized void writeOperationLog(String ipAddr, String user,
		String mes)
	{
		int logLevel = 5;
		String[] str_return = parseString(mes) ;
		mes = FMUtil.getString(mes);
		mes = EncodingTransformer.doStoreConvert(mes);
		UserOPLog aOpLog = new UserOPLog(logLevel, ipAddr, ipAddr, user,
			str_return[0], str_return[1], mes);
		try
		{
			LogManagerServer.getInstance().getLogManager().recordLog(aOpLog);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns {object, operation}. idx stays 0 in the first loop, so operation is the text before
	 * the first dot. The second loop stops at the second colon-separated piece, or keeps the only
	 * piece. For Ack.x:123:y this gives object 123 and operation Ack. An empty message leaves both
	 * as N/A, and a null one throws and falls to the catch, which also returns N/A.
	 */
	private String[] parseString(  String alarmMsg ){
        try{


        StringTokenizer st = new StringTokenizer(alarmMsg, ".");
        int idx = 0;
        String operationObj = "N/A";
        String operation = "N/A";
        while(st.hasMoreElements())
        {
            operation = st.nextToken();
            if(idx == 0)
            {
                break;
            }
        }

        st = new StringTokenizer(alarmMsg, ":");
        idx = 0;
        while(st.hasMoreElements())
        {
            operationObj = st.nextToken();
            if(idx == 1 )
            {
                break;
            }
            idx++;
        }
        String[] str2 = new String[2];
        str2[0] = operationObj;
        str2[1] = operation ;

        return str2;

        }catch( Exception exx ) { 
            exx.printStackTrace();
            String[] str2 = new String[2];
            str2[0] = "N/A";
            str2[1] = "N/A";
            return str2;
        }
    }

	/**
	 * Argument order differs from the other overload: user comes first here.
	 */
	public void writeOperationLog(String user, String IPAddr, String operation,
		String opObj, String message)
	{
		message = EncodingPolicy.doStoreConvert(message);
		int logLevel = 3;
		logLevel = Fault2LogInfImpl.getLogLevel(operation);

    	// Runs outside the try, so an operation with no bundle entry, or a null operation, throws
    	// to the caller instead of being printed.
    	String op = Fault2LogInfImpl.getString(operation);
		try{
            // An empty message is filled in only for OP_ACK, OP_UNACK and OP_MCLEAR. If an alarm
            // is found by opObj, it becomes the NE name, entity type and entity instance joined by
            // commas; otherwise it becomes a short sentence naming the user and operation.
            if( ( message == null ) || ( message.equals("") ) ){
                if(( FMConstant.OP_ACK.equals(operation) )  ||
                   ( FMConstant.OP_UNACK.equals(operation) ) ||
                   ( FMConstant.OP_MCLEAR.equals(operation) )){

                    AlarmAPI alarmApi = (AlarmAPI) FMUtil.getAPI("AlarmAPI");
                    Alarm alarm = alarmApi.getAlarm(opObj);

                    if( alarm != null ){
                        message  = alarm.getNeName() +"," +  alarm.getEntityType() +"," +alarm.getEntityInstance();
                    }else{
                        message =" user " + user + " do " + operation ;
                    }
                }else{
                    message = ""; //for no message set.
                }
            }
            message = FMUtil.getString(message);
            message = EncodingTransformer.doStoreConvert(message);
            // Runs after the alarm lookup, so that lookup always sees the raw opObj.
            opObj = tran( opObj ) ;
			UserOPLog aOpLog = new UserOPLog(logLevel, IPAddr, IPAddr, user,
				opObj, op, message);
			LogManagerServer.getInstance().getLogManager().recordLog(aOpLog);
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}

    protected  String tran( String opObj ){
         // hook for subclasses; returns the object unchanged here.
        return opObj ;
    }


/**
 * Maps the view, alarm filter, event filter, notification, auto-ack, severity-reset and color
 * constants listed below to renamed keys read from iplatformResource; any other non-null key is
 * read unchanged from ufmResource. A null key stays with the alert bundle, and
 * ResourceBundle.getString then throws NullPointerException. A key absent from the chosen bundle
 * throws MissingResourceException.
 */
public static String getString(String key)
	{
		String language = LiteReleaseInfoReader.getServerLanguage();

		String rtn;

		ResourceBundle bundle = null;

		// The language test is exact and case-sensitive: only en selects the en_US bundles, and
		// every other value selects the zh_CN ones.
		if (Fault2LogInfImpl.iplatformResource == null)
		{
			if ("en".equals(language))
			{
				Fault2LogInfImpl.iplatformResource = ResourceBundle
					.getBundle("conf.alert.client.AlertResource_en_US");
			}
			else
			{
				Fault2LogInfImpl.iplatformResource = ResourceBundle
					.getBundle("conf.alert.client.AlertResource_zh_CN");
			}
		}

		if (Fault2LogInfImpl.ufmResource == null)
		{
			if ("en".equals(language))
			{
				Fault2LogInfImpl.ufmResource = ResourceBundle.getBundle(
					"conf.alert.client.Resource_en_US");
			}
			else
			{
				Fault2LogInfImpl.ufmResource = ResourceBundle.getBundle(
					"conf.alert.client.Resource_zh_CN");
			}
		}

		bundle = Fault2LogInfImpl.iplatformResource;

		if (key != null)
		{
			if (key.equals(FMConstant.OP_VIEW_CUR_ADD))
			{
				key = "hz_ViewManagementAdd_Cur";
			}
			else if (key.equals(FMConstant.OP_VIEW_CUR_CHANGE))
			{
				key = "hz_ViewManagementChange_Cur";
			}
			else if (key.equals(FMConstant.OP_VIEW_CUR_DELETE))
			{
				key = "hz_ViewManagementDelete_Cur";
			}
			else if (key.equals(FMConstant.OP_VIEW_HIS_ADD))
			{
				key = "hz_ViewManagementAdd_His";
			}
			else if (key.equals(FMConstant.OP_VIEW_HIS_CHANGE))
			{
				key = "hz_ViewManagementChange_His";
			}
			else if (key.equals(FMConstant.OP_VIEW_HIS_DELETE))
			{
				key = "hz_ViewManagementDelete_His";
			}
			else if (key.equals(FMConstant.OP_VIEW_EVT_ADD))
			{
				key = "hz_ViewManagementAdd_Evt";
			}
			else if (key.equals(FMConstant.OP_VIEW_EVT_CHANGE))
			{
				key = "hz_ViewManagementChange_Evt";
			}
			else if (key.equals(FMConstant.OP_VIEW_EVT_DELETE))
			{
				key = "hz_ViewManagementDelete_Evt";
			}
			else if (key.equals(FMConstant.OP_RESYNC))
			{
				key = "hz_AlarmResync";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_DIS_ADD))
			{
				key = "hz_AlarmFilterAdd_Dis";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_DIS_CHANGE))
			{
				key = "hz_AlarmFilterChange_Dis";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_DIS_DELETE))
			{
				key = "hz_AlarmFilterDelete_Dis";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_SUP_ADD))
			{
				key = "hz_AlarmFilterAdd_Sup";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_SUP_CHANGE))
			{
				key = "hz_AlarmFilterChange_Sup";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_SUP_DELETE))
			{
				key = "hz_AlarmFilterDelete_Sup";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_AGE_ADD))
			{
				key = "hz_AlarmFilterAdd_Age";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_AGE_CHANGE))
			{
				key = "hz_AlarmFilterChange_Age";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_AGE_DELETE))
			{
				key = "hz_AlarmFilterDelete_Age";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_NE_ADD))
			{
				key = "hz_AlarmFilterAdd_Ne";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_NE_CHANGE))
			{
				key = "hz_AlarmFilterChange_Ne";
			}
			else if (key.equals(FMConstant.OP_ALARMFILTER_NE_DELETE))
			{
				key = "hz_AlarmFilterDelete_Ne";
			}
			else if (key.equals(FMConstant.OP_EVENTFILTER_ADD))
			{
				key = "hz_EventFilterAdd";
			}
			else if (key.equals(FMConstant.OP_EVENTFILTER_CHANGE))
			{
				key = "hz_EventFilterChange";
			}
			else if (key.equals(FMConstant.OP_EVENTFILTER_DELETE))
			{
				key = "hz_EventFilterDelete";
			}
			else if (key.equals(FMConstant.OP_NOTIFY_ADD))
			{
				key = "hz_AlarmNotificationAdd";
			}
			else if (key.equals(FMConstant.OP_NOTIFY_CHANGE))
			{
				key = "hz_AlarmNotificationChange";
			}
			else if (key.equals(FMConstant.OP_NOTIFY_DELETE))
			{
				key = "hz_AlarmNotificationDelete";
			}
			else if (key.equals(FMConstant.OP_AUTOACK_ADD))
			{
				key = "hz_AutoAckRulesAdd";
			}
			else if (key.equals(FMConstant.OP_AUTOACK_CHANGE))
			{
				key = "hz_AutoAckRulesChange";
			}
			else if (key.equals(FMConstant.OP_AUTOACK_DELETE))
			{
				key = "hz_AutoAckRulesDelete";
			}
			else if (key.equals(FMConstant.OP_SEVRESET))
			{
				key = "hz_SeverityReset";
			}
			else if (key.equals(FMConstant.OP_COLORREDEFINE))
			{
				key = "hz_colorredefine";
			}
			else
			{
				bundle = Fault2LogInfImpl.ufmResource;
			}
		}

		rtn = bundle.getString(key);
		return rtn;
	}

	/**
	 * Builds both lists on every call and checks them in order: null or unlisted operations get 3,
	 * the constants in Level4 get 4, and OP_RESYNC gets 5. For example OP_ACK is in neither list,
	 * so it logs at 3.
	 */
	public static int getLogLevel(String operation)
	{
		int rtn = 3;
        
		Vector Level4 = new Vector();
		Level4.addElement(FMConstant.OP_ALARMFILTER_DIS_ADD);
		Level4.addElement(FMConstant.OP_ALARMFILTER_DIS_CHANGE);
		Level4.addElement(FMConstant.OP_ALARMFILTER_DIS_DELETE);
		Level4.addElement(FMConstant.OP_ALARMFILTER_SUP_ADD);
		Level4.addElement(FMConstant.OP_ALARMFILTER_SUP_CHANGE);
		Level4.addElement(FMConstant.OP_ALARMFILTER_SUP_DELETE);
		Level4.addElement(FMConstant.OP_ALARMFILTER_AGE_ADD);
		Level4.addElement(FMConstant.OP_ALARMFILTER_AGE_CHANGE);
		Level4.addElement(FMConstant.OP_ALARMFILTER_AGE_DELETE);
		Level4.addElement(FMConstant.OP_SEVREDEFINE_ADD);
		Level4.addElement(FMConstant.OP_SEVREDEFINE_DELETE);

		Level4.addElement(FMConstant.OP_NOTIFY_ADD);
		Level4.addElement(FMConstant.OP_NOTIFY_CHANGE);
		Level4.addElement(FMConstant.OP_NOTIFY_DELETE);
		Level4.addElement(FMConstant.OP_AUTOACK_ADD);
		Level4.addElement(FMConstant.OP_AUTOACK_CHANGE);
		Level4.addElement(FMConstant.OP_AUTOACK_DELETE);

		Level4.addElement(FMConstant.OP_TROUBLESHOOT);
		Level4.addElement(FMConstant.OP_DEACTIVATE_NOTIFICATION);
		Level4.addElement(FMConstant.OP_ACTIVATE_NOTIFICATION);
		Level4.addElement(FMConstant.OP_SETFMPARAM);
		Level4.addElement(FMConstant.OP_COLORREDEFINE);
		Level4.addElement(FMConstant.OP_NOTIFY_PARASET);
		Level4.addElement(FMConstant.OP_ALARM_KNOWLEDGE_BASE);
		Level4.addElement(FMConstant.OP_SEVREDEFINE_MODIFY);
		Level4.addElement(FMConstant.OP_SETAUDIO);


		Vector Level5 = new Vector();
		Level5.addElement(FMConstant.OP_RESYNC);

		if (operation == null)
		{
			rtn = 3;
		}
		else if (Level4.contains(operation))
		{
			rtn = 4;
		}
		else if (Level5.contains(operation))
		{
			rtn = 5;
		}
		else
		{
			rtn = 3;
		}

		return rtn;
	}
}
