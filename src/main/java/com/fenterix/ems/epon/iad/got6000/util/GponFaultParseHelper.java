package com.fenterix.ems.epon.iad.got6000.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Names of the codes in the GOT6000 alarms and events (probable cause, specific problem, entity
 * type, event type, alarm id), looked up in GponFaultCodes.properties beside this class; a code
 * without a name there is shown as its number. Entity instances are module or port fids (slot in
 * bits 8 to 15, unit in bits 0 to 7).
 */
public class GponFaultParseHelper {
    /**
     * Filled once when the class loads. A missing file or a read error leaves it empty or partial,
     * and unnamed codes show as numbers.
     */
    private static final Properties NAMES = new Properties();

    static {
        InputStream in = GponFaultParseHelper.class.getResourceAsStream("GponFaultCodes.properties");
        if (in != null) {
            try {
                NAMES.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to read
                }
            }
        }
    }

    public static String parsePC(long aProbableCause) {
        // The key is a prefix plus the decimal code, e.g. "pc.5". The same number under another
        // prefix is a separate name.
        return name("pc." + aProbableCause, String.valueOf(aProbableCause));
    }

    public static String parseSP(long aSpecificProblem) {
        return name("sp." + aSpecificProblem, String.valueOf(aSpecificProblem));
    }

    public static String parseEntityType(int anEntityType) {
        return name("et." + anEntityType, String.valueOf(anEntityType));
    }

    public static String parseEventType(long anEventType) {
        return name("event." + anEventType, String.valueOf(anEventType));
    }

    /** The name of an alarm id built by ParseHelper.buildAlarmID. */
    public static String parseAlarmID(String anAlarmId) {
        // The key is "alarm." followed by the id exactly as given.
        return name("alarm." + anAlarmId, anAlarmId);
    }

    /** The instance of an entity as "slot/unit", e.g. "3/5" for 773. */
    public static String parseInstance(int anEntityType, int anInstance) {
        // The entity type is not used; every instance is read as a module fid.
        return GponModuleIndexUtil.getModuleIndexDisplay2(Integer.valueOf(anInstance));
    }

    private static String name(String aKey, String aDefault) {
        return NAMES.getProperty(aKey, aDefault);
    }
}
