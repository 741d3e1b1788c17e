package com.fenterix.nms.alertdb;

/**
 * Alarm operations that an element manager carries out on its NEs. The fault module loads one
 * implementation per NE type from EMSAlarmOperationMapping.xml; the sequence number is the
 * alarm's number on the NE.
 */
public interface EMSAlarmOperation {
    /**
     * One implementation serves every NE of its type, so neId picks the NE each call acts on.
     */
    void ackNeAlarm(String neId, long sequenceNumber);

    void unackNeAlarm(String neId, long sequenceNumber);

    void clearNeAlarm(String neId, long sequenceNumber);
}
