package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.BBTrapManager;
import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.nms.alertdb.UEventAPI;

import java.util.Date;

/**
 * this class will add the event.
 */

public class EventAction implements ICommand
{
    private ParseEntity entity = null;

    public EventAction(ParseEntity entity)
    {
        this.entity = entity;
    }

    /**
     * The moName is used as both the NE id and the event source.
     */
    public void execute()
    {
        // new ut event instance
        Event event = new Event();

        // set the entity type to the event
        event.setEntityType(entity.getEntityType());
        
        // set the create time. if it not exists, fill the current value
        if (entity.getCreateTime() == 0)
        {
            event.setCreateTime((new Date()).getTime());
        }
        else
        {
            event.setCreateTime(entity.getCreateTime());
        }

        // set message
        event.setMessage(entity.getMessage());
    
        // set neID
        event.setNeId(entity.getMoName());

        // set the event source
        event.setSource(entity.getMoName());

        // set NE type
        event.setNeType(entity.getMoType());

        // set the entity instance
        event.setEntityInstance(entity.getEntityInstance());

        // set the event id
        String eventId = entity.getEventType();
        // The event type wins. The alarm ID is used only when the type is null, so an empty type
        // is kept.
        if (eventId == null)
        {
            eventId = entity.getAlarmID();
        }
        event.setEventId(eventId);
        // The tried count goes up before addEvent and the added count after it. If addEvent
        // throws, tried ends up ahead of added.
        BBTrapManager.setEventTried(BBTrapManager.getEventTried() + 1);

        // add the event data. 
        UEventAPI.addEvent(event);
        BBTrapManager.setEventAdded(BBTrapManager.getEventAdded() + 1);

        FmLogUtil.writeOutLog("************Add the Event is Finished***************************************");
    }

}
