/*
 * Command that turns an alarm record into a NotifyMess and hands it to the BBNotifySender
 * singleton. The sender is fetched when the action is built, but the fields are copied when
 * execute runs, so the message reflects the record as it is at that later moment. The outcome of
 * addNotifyMessage, and a missing sender, are only logged.
 */
package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.notify.BBNotifySender;
import com.fenterix.em.broadband.common.alarm.notify.BBNotifySenderImpl;
import com.fenterix.em.broadband.common.alarm.notify.NotifyMess;
import com.fenterix.em.broadband.common.util.FmLogUtil;

/**
 * this is used to notifySendImpl.
 */

public class NotifyAction implements ICommand
{
    private ParseEntity entity = null;

    private BBNotifySender notifySendIns = null;

    public NotifyAction(ParseEntity entity)
    {
        this.entity = entity;
        // If getInstance yields null, execute still builds the message but skips sending it.
        notifySendIns = BBNotifySenderImpl.getInstance();
    }

    public void execute()
    {
        // put in the message instance.
        NotifyMess messObj = new NotifyMess();
        messObj.setProductId(entity.getProductID());
        messObj.setMoName(entity.getMoName());
        messObj.setMoType(entity.getMoType());
        messObj.setSendIP(entity.getSenderIP());
        messObj.setTrapOid(entity.getTrapOID());
        messObj.setEntity(entity.getEntity());
        // Severity is sent as its decimal text, so 3 becomes "3".
        messObj.setSeverity(String.valueOf(entity.getSeverity()));
        messObj.setSource(entity.getSource());
        messObj.setMessage(entity.getMessage());
        messObj.setEntityInstance(entity.getEntityInstance());
        messObj.setAlarmId(entity.getAlarmID());
        messObj.setAckTime(entity.getAckTime());
        messObj.setAckUser(entity.getAckUser());
        messObj.setAdditionalInfo(entity.getAdditionalInfo());
        messObj.setCreateTime(entity.getCreateTime());
        messObj.setEntityType(entity.getEntityType());
        messObj.setETCode(entity.getETCode());
        messObj.setPCode(entity.getPCode());
        messObj.setSeqNO(entity.getSeqNO());
        messObj.setSPCode(entity.getSPCode());
        messObj.setCategory(entity.getCategory());
        messObj.setProCause(entity.getProCause());
        messObj.setSepCause(entity.getSepCause());
        // Topic is sent as the empty string unless it was set on the record.
        messObj.setTopic(entity.getTopic());

        if (this.notifySendIns != null)
        {
            // Success or failure changes only the log line written; execute returns nothing either
            // way.
            boolean sucessFlag = notifySendIns.addNotifyMessage(messObj);
            if (sucessFlag)
            {
                FmLogUtil
                        .writeOutLog("notify the client is sucessful!productID:"
                                + entity.getProductID()
                                + "moName:"
                                + entity.getMoName()
                                + "moType"
                                + entity.getMoType()
                                + "alarmID:"
                                + entity.getAlarmID()
                                + "entityInstance:"
                                + entity.getEntityInstance());
            }
            else
            {
                FmLogUtil.writeOutLog("notify the client is failure");
            }
        }
        else
        {
            FmLogUtil.writeOutLog("the notifySend is null");

        }
    }
}
