package com.fenterix.ems.fm.common;

/**
 * ParseHelper, helper class for translating and formating the parse entities.
 */
public class ParseHelper
{

    
    /**
     * Maps codes 0..7 to category names. Any other code gives an empty string.
     */
    public static String getAlarmClass(int alarmClass)
    {
        switch (alarmClass)
        {
        case 0:
            return "classNone";
        case 1:
            return "communication";
        case 2:
            return "qualityOfService";
        case 3:
            return "equipment";
        case 4:
            return "processingError";
        case 5:
            return "environment";
        case 6:
            return "Equipment";
        case 7:
            return "Undefined";
        default:
            return "";
        }
    }

    /**
     * Generate alarm id.<br>
     * format\: low 16 bits of pc, followed by low 16 bits of sp
     * 
     * @param pc
     * @param sp
     * @return alarmID
     */
    public static String buildAlarmID(Long pc, Long sp)
    {
        // Example: pc 1 and sp 2 give (1 << 16) + 2 = 65538. Higher bits are dropped, so pc
        // 0x10001 gives the same id. A null argument throws NullPointerException.
        long alarmId = ((pc.longValue() & 0xFFFF) << 16) + (sp.longValue() & 0xFFFF);
        return String.valueOf(alarmId);
    }

    /**
     * Generate alarm message.<br>
     * Message is assembled based on procaused, sepcaused and additionalInfo
     * fields, separated by ";".
     * 
     * @param pc
     * @param sp
     * @param additionalInfo
     * @return
     */
    public static String buildMessage(String pc, String sp, String additionalInfo)
    {
        // A null pc throws NullPointerException. An empty pc makes the message start with ";".
        StringBuilder sb = new StringBuilder(pc);
        // isNotNull also drops the text "null" in any case, for example ("a", "NULL", "x") gives
        // "a;x".
        if(isNotNull(sp))
            sb.append(";").append(sp);
        if(isNotNull(additionalInfo))
            sb.append(";").append(additionalInfo);
        return sb.toString();
    }

    /**
     * Generate the source field for the alarm.<br>
     * source = moname + "_" + et_code + "_" + et_instance
     * 
     * @param moName
     * @param etCode
     * @param etInstance
     * @return
     */
    public static String buildSource(String moName, int etCode, long etInstance)
    {
        // Example: ("ne1", 3, 7) gives "ne1_3_7".
        return moName + "_" + etCode + "_" + etInstance;
    }

    /**
     * Generate the entity field; for severity 5 with a positive correlation id
     * the correlation id is used instead of the sequence number.
     * 
     * @param moName
     * @param seqNo
     * @param correlationId
     * @param severity
     * @return
     */
    public static String buildEntity(String moName, long seqNo, long correlationId, int severity)
    {
        // Example: ("ne1", 10, 42, 5) gives "ne1_42", but with severity 4 it gives "ne1_10".
        if((severity==5)&&(correlationId>0))
        {
            seqNo = correlationId;
        }
        return moName + "_" + seqNo;
    }
    /**
     * Null, empty and any casing of "null" count as absent.
     */
    private static boolean isNotNull(String value) {
        if(value==null||value.isEmpty())
            return false;
        if("null".equals(value.toLowerCase()))
            return false;
        return true;
    }
}
