/*
 * Holds shared numeric and string codes, grouped by name prefix: input widgets, calculation,
 * aggregation function, collection and data types, set kinds, data-source error codes, report
 * messages and limits. The values repeat across groups, so a bare number like 2 has meaning only
 * together with its prefix.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

public class UPMCommonConsts {
    public final static byte INPUTTYPE_INPUT = 1;
    public final static byte INPUTTYPE_SINGLESELECT = 2;
    public final static byte INPUTTYPE_MULTISELECT = 3;

    public final static byte CALTYPE_CONST = 1;
    public final static byte CALTYPE_COUNTER = 2;
    public final static byte CALTYPE_GAUGE = 3;

    public final static byte FUNCTIONTYPE_SUM = 1;
    public final static byte FUNCTIONTYPE_AVG = 2;
    public final static byte FUNCTIONTYPE_SNAPSHOT = 3;
    public final static byte FUNCTIONTYPE_FIRSTONE = 4;
    public final static byte FUNCTIONTYPE_MAX = 5;
    public final static byte FUNCTIONTYPE_MIN = 6;
    public final static byte FUNCTIONTYPE_WEIGHTED_AVG = 7;

    /**
     * These are declared out of numeric order: JOB_ONLY is 2 and REAL_ONLY is 3.
     */
    public final static byte COLLECTIONTYPE_BOTH = 1;
    public final static byte COLLECTIONTYPE_REAL_ONLY = 3;
    public final static byte COLLECTIONTYPE_JOB_ONLY = 2;


    public final static byte DATATYPE_INT = 1;
    public final static byte DATATYPE_LONG = 2;
    public final static byte DATATYPE_FLOAT = 3;
    public final static byte DATATYPE_PERCENTAGE = 4;
    public final static byte DATATYPE_DATETIME=5;
    public final static byte DATATYPE_IP = 6;

    public final static int MESTYPESET_FORMA = 1;
    public final static int MESTYPESET_FORNONMA = 2;

    /**
     * These are int codes that start at 0, while the byte groups above start at 1.
     */
    public final static int DATASOURCE_UNKNOW_ERROR = 0;
    public final static int DATASOURCE_DB_ERROR = 1;
    public final static int DATASOURCE_DUPLICATED_NAME_ERROR = 2;
    public final static int DATASOURCE_BE_REFERED_ERROR = 3;
    public final static String REPORT_TOO_MANY_ROWS = "exceed";
    public final static String TOO_MANY_USERS = "too many users";
    /**
     * The separator is two characters long, so code that splits on it must treat "$$" as a literal
     * and not as a regular expression, because "$" is special in String.split.
     */
    public static final String MO_SEPARATOR = "$$"  ;
    public final static int AGGREGATE_GROUP = 0;
    public final static int AGGREGATE_DERIVE = 1;

    public final static int REPOT_OPEN_UPPERLIMIT = 5;
}
