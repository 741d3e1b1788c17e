/*
 * Byte codes naming each module, held in an interface so that implementing classes can use them
 * unqualified. Fields in an interface are implicitly public static final.
 */
package com.fenterix.inms.upm.common.commoninfo;

public interface UPMModuleConst
{
    public static final byte module_job_manage = 1;

    public static final byte module_template = 2;

    public static final byte module_report = 3;

    public static final byte module_tca = 4;

    public static final byte module_realtime = 5;

    public static final byte module_security = 6;

    public static final byte module_log = 7;

    public static final byte module_busy = 8;

    public static final byte module_cmi = 9;

    public static final byte module_profile = 10;

    public static final byte module_groupobject = 11;

    public static final byte module_timezone = 12;

    public static final byte module_emscustomized_datasource = 13;

    public static final byte module_ne_sync = 14;

    public static final byte module_collector = 15;

    public static final byte module_advance_chart = 16;

    public static final byte module_groupobject_forClientUseOnly = 17;

    public static final byte module_tca_nelist = 18;

    /**
     * The codes run from 1 through 19 with no gaps or repeats, and the byte type limits any new
     * code to at most 127.
     */
    public static final byte module_ne = 19;
}
