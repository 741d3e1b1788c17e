/*
 * Copies the fields of an alarm or event source bean into a new ParseEntity, turning numeric codes
 * into strings and deriving the category, entity, message and source texts through ParseHelper.
 * Both methods throw on a null bean and turn a text that is exactly one NUL character into an
 * empty string. Alarm conversion lets any failure reach the caller. Event conversion fixes
 * severity and, once inside its try block, logs any failure and returns null instead.
 */
package com.fenterix.ems.fm.common;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.util.FmLogUtil;

public class BeanTransformer
{
    public static ParseEntity transFormAlarm(IAlarmBean bean) throws Exception
    {
        if (bean == null)
        {
            throw new Exception("BeanTransformer->transFormAlarm: The Alarm Bean is null.");
        }
        ParseEntity alarmBean = new ParseEntity();
        alarmBean.setSenderIP(bean.getSenderIp());
        alarmBean.setMoName(bean.getMoName());
        alarmBean.setMoType(bean.getMoType());
        alarmBean.setNodeVersion(bean.getNodeVersion());
        alarmBean.setTrapOID(bean.getTrapOID());
        alarmBean.setSessionID(bean.getSessionID());
        // Boxed getters are unboxed with no catch here, so a null seqNO, alarmClass, severity,
        // correlationId, etCode or instanceCode throws NullPointerException to the caller.
        alarmBean.setSeqNO(bean.getSeqNO().intValue());
        alarmBean.setCreateTime(bean.getCreateTime());
        // The class code maps to a name through ParseHelper, for example 3 gives "equipment"; a
        // code outside 0 to 7 gives an empty string.
        alarmBean.setCategory(ParseHelper.getAlarmClass(bean.getAlarmClass().intValue()));
        alarmBean.setETCode(String.valueOf(bean.getEtCode()));
        alarmBean.setEntityType(bean.getEntityType());
        alarmBean.setEntityInstance(bean.getEntityInstance());
        alarmBean.setSeverity(bean.getSeverity().intValue());
        alarmBean.setPCode(String.valueOf(bean.getPcCode()));
        alarmBean.setProCause(bean.getPC());
        alarmBean.setSPCode(String.valueOf(bean.getSpCode()));
        alarmBean.setSepCause(bean.getSP());
        alarmBean.setAlarmID(bean.getAlarmID());
        // The entity is moName plus "_" plus the sequence number, but severity 5 with a positive
        // correlation id uses that id instead: moName "ne1", seqNO 9, correlationId 42 and
        // severity 5 give "ne1_42".
        alarmBean.setEntity(ParseHelper.buildEntity(bean.getMoName(), bean.getSeqNO().longValue(), bean.getCorrelationId().longValue(), bean.getSeverity().intValue()));

        alarmBean.setAdditionalInfo(convertToLeagalStr(bean.getAdditionalText()));
        alarmBean.setMessage(ParseHelper.buildMessage(alarmBean.getProCause(), alarmBean.getSepCause(), alarmBean.getAdditionalInfo()));
        // The source joins the MO name, ET code and instance code with underscores, for example
        // "ne1_3_7".
        alarmBean.setSource(ParseHelper.buildSource(bean.getMoName(), bean.getEtCode().intValue(), bean.getInstanceCode().longValue()));
        return alarmBean;
    }

    public static ParseEntity transFormEvent(IEventBean bean) throws Exception
    {
        if (bean == null)
        {
            throw new Exception("BeanTransformer->transFormEvent: The Event Bean is null.");
        }
        ParseEntity alarmBean = new ParseEntity();
        alarmBean.setSenderIP(bean.getSenderIp());
        alarmBean.setMoName(bean.getMoName());
        alarmBean.setMoType(bean.getMoType());
        alarmBean.setNodeVersion(bean.getNodeVersion());
        // events always carry severity 6
        alarmBean.setSeverity(6);
        // Setters from here on are covered by the catch, so failures become log entries and a null
        // result that callers must check for.
        try
        {
            alarmBean.setTrapOID(bean.getTrapOID());
            alarmBean.setSessionID(bean.getSessionID());
            alarmBean.setCreateTime(bean.getCreateTime());
            alarmBean.setETCode(String.valueOf(bean.getEtCode()));
            alarmBean.setEntityType(bean.getEntityType());
            alarmBean.setEntityInstance(bean.getEntityInstance());
            alarmBean.setAdditionalInfo(convertToLeagalStr(bean.getAdditionalText()));

            // Unlike alarms, the message is the event info text itself rather than one assembled
            // by ParseHelper.
            alarmBean.setMessage(convertToLeagalStr(bean.getEventInfo()));
            alarmBean.setEventType(bean.getEventID());
            alarmBean.setSource(ParseHelper.buildSource(bean.getMoName(), bean.getEtCode().intValue(), bean.getInstanceCode().longValue()));
            return alarmBean;
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("BeanTransformer->transFormAlarm: Parse alarm fail.");
            FmLogUtil.writeErrLog(e);
            FmLogUtil.writeLostTrapLog("BeanTransformer->transFormAlarm: The alarm is lost for an error occured.");
        }
        return null;
    }

    /**
     * Only the exact one-character string "\0" becomes empty; null and every other value are
     * returned unchanged.
     */
    private static String convertToLeagalStr(String str)
    {
        if ((str != null) && (str.equalsIgnoreCase("\0"))) return "";
        return str;
    }
}
