/*
 * A table of display strings and resource keys for the TCA client. Each text field is looked up
 * through TextResource.getText once, when the class is initialized, so later reads return the same
 * strings. The fields are public and non-final, so any code can reassign them. Int constants
 * encode severity levels, and RESID_ fields keep raw keys beside the text looked up from them.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.util.TextResource;

public class TCAClientResource {

    /**
     * Each severity label is followed by its code. Codes run from 1 for critical to 5 for clear,
     * so a lower code is more severe.
     */
    public static String CLEAR = TextResource.getText("TCA_Clear");
    public static final int SEVERITY_CLEAR = 5;
    public static String WARNING = TextResource.getText("TCA_Warning");
    public static final int SEVERITY_WARNING = 4;
    public static String MINOR = TextResource.getText("TCA_Minor");
    public static final int SEVERITY_MINOR = 3;
    public static String MAJOR = TextResource.getText("TCA_Major");
    public static final int SEVERITY_MAJOR = 2;
    public static String CRITICAL = TextResource.getText("TCA_Critical");
    public static final int SEVERITY_CRITICAL = 1;
    /**
     * Equals the count of codes below clear, 1 to 4. SEVERITYNUMFULL holds the text looked up
     * under the limit-error key.
     */
    public static final int SEVERITYNUM = 4;
    public static String SEVERITYNUMFULL = TextResource.getText("TCA_Thresholdnum_limit_error");
    /**
     * Captions looked up under the id, threshold value, clear value and severity keys. The field
     * SEVERIITY keeps that spelling, so references must match it.
     */
    public static String ID = TextResource.getText("TCA_ID");
    public static String THRESHOLD = TextResource.getText("TCA_ThresholdValue");
    public static String CLEARVALUE = TextResource.getText("TCA_ClearValue");
    public static String SEVERIITY = TextResource.getText("TCA_Severity");

    public static String ADD = TextResource.getText("TCA_Add");
    public static String ADDVIAJOB = TextResource.getText("TCA_AddViaJob");
    public static String SAVEAS = TextResource.getText("TCA_SaveAs");
    public static String MODIFY = TextResource.getText("TCA_Modify");
    public static String DELETE = TextResource.getText("TCA_Delete");
    public static String NELIST = TextResource.getText("TCA_NeList");
    public static String NAME = TextResource.getText("TCA_Name");
    public static String NETYPE = TextResource.getText("TCA_NeType");
    public static String NEVERSION = TextResource.getText("TCA_NeVersion");
    public static String MESTYPESET = TextResource.getText("TCA_MesTypeSet");
    public static String MESTYPE = TextResource.getText("TCA_MesType");
    public static String MESITEM = TextResource.getText("TCA_MesItem");
    /**
     * Captions for interval, alarm or event generation, absolute or delta sampling and rising or
     * falling direction, each read from its own TCA_ key.
     */
    public static String INTERVAL = TextResource.getText("TCA_Interval");
    public static String GENERATE = TextResource.getText("TCA_Generate");
    public static String ALARM = TextResource.getText("TCA_Alarm");
    public static String EVENT = TextResource.getText("TCA_Event");
    public static String SAMPLETYPE = TextResource.getText("TCA_SampleType");
    public static String ABSOLUTE = TextResource.getText("TCA_Absolute");
    public static String DELTA = TextResource.getText("TCA_Delta");
    public static String DIRECTION = TextResource.getText("TCA_Direction");
    public static String RISING = TextResource.getText("TCA_Rising");
    public static String FALLING = TextResource.getText("TCA_Falling");
    public static String PRECONDITIONPROMPT = TextResource.getText(
            "TCA_PreConditionPrompt");
    public static String PRECONDITION = TextResource.getText("TCA_PreCondition");
    public static String EDIT = TextResource.getText("TCA_Edit");
    public static String OK = TextResource.getText("TCA_OK");
    public static String CANCEL = TextResource.getText("TCA_Cancel");
    public static String HELP = TextResource.getText("TCA_Help");
    /**
     * Messages for rejected threshold input, one per check named in its key: value order against
     * direction, overlap, severity order and an empty threshold.
     */
    public static String THRESHOLD_ERROR_MSG_FORDIRECTION = TextResource.getText(
            "TCA_Values_should_be_reversed_according_to_direction");
    public static String THRESHOLD_ERROR_MSG_OVERLAP = TextResource.getText(
            "TCA_TCAThreshold_Overlapped");
    public static String THRESHOLD_ERROR_MSG_SERVERITY = TextResource.getText(
            "TCA_Severity_not_reasonable_according_to_direction");
    public static String THRESHOLD_ERROR_MSG_EMPTY = TextResource.getText(
            "TCA_Threshold_empty");
    public static String RESULT = TextResource.getText("TCA_Result");
    public static String OBJECT = TextResource.getText("TCA_Object");
    public static String INFO = TextResource.getText("TCA_Info");
    public static String CORRECT = TextResource.getText("TCA_Correct");
    public static String WRONG = TextResource.getText("TCA_Wrong");
    /**
     * These five fields are named exactly like the keys they read, unlike most fields here.
     */
    public static String TCA_Resume_Fail = TextResource.getText("TCA_Resume_Fail");
    public static String TCA_Update_Fail = TextResource.getText("TCA_Update_Fail");
    public static String TCA_Delete_Fail = TextResource.getText("TCA_Delete_Fail");
    public static String TCA_Create_Fail = TextResource.getText("TCA_Create_Fail");
    public static String TCA_Suspend_Fail = TextResource.getText("TCA_Suspend_Fail");
    public static String MONITORITEM = TextResource.getText("TCA_Monitor_Item");
    public static String MONITORINSTANCE = TextResource.getText(
            "TCA_Monitor_Instance");
    public static String MEASUREMENTTIMESETTING = TextResource.getText(
            "TCA_Measurement_Time_Setting");
    public static String THRESHOLDPOLICY = TextResource.getText(
            "TCA_Threshold_Policy");
    public static String THRESHOLDVALUE = TextResource.getText(
            "TCA_Threshold_Value");
    public static String MINUTE = TextResource.getText("TCA_Minute");
    public static String SELECTALL = TextResource.getText("TCA_SelectAll");
    public static String SUSPEND = TextResource.getText("TCA_Suspend");
    public static String RESUME = TextResource.getText("TCA_Resume");
    public static String TCALIST = TextResource.getText("TCA_TCAList");
    public static String INSLIST = TextResource.getText("TCA_InstanceList");
    public static String NENAME = TextResource.getText("TCA_NeName");
    public static String INSTANCE = TextResource.getText("TCA_Instance");
    public static String STATE = TextResource.getText("TCA_State");
    /**
     * Five spaces, not an empty string. It is not taken from TextResource, so it is the same in
     * every locale.
     */
    public static String EMPTYSTRING = "     ";
    public static String NOTHRESHOLDSELECTED = TextResource.getText(
            "TCA_NoThresholdSelected");
    public static String THRESHOLD_ERROR_MSG_VALUE_EQUAL = TextResource.getText(
            "TCA_ThresholdErrorValueEqual");
    /**
     * The two exceed-bound messages differ only in which value the key names: the threshold value
     * or the clear value.
     */
    public static String THRESHOLD_ERROR_MSG_THESHOLDVALUE_EXCEED_BOUND =
            TextResource.getText(
            "TCA_ThresholdErrorThresholdValueExceedBound");
    public static String THRESHOLD_ERROR_MSG_CLEARVALUE_EXCEED_BOUND =
            TextResource.getText(
            "TCA_ThresholdErrorClearValueExceedBound");
    public static String TCA_INFORMATION_TAB = TextResource.getText(
            "TCA_Information_Tab");
    public static String TCA_PRECONDITION_AND_MONITOR_INSTANCE_TAB =
            TextResource.getText(
            "TCA_Precondition_And_Monitor_Instance_Tab");

    /**
     * Looked up under a key identical to the field name, without the TCA_ prefix the other keys
     * share.
     */
    public static String THRESHOLD_ERROR_MSG_VALUE_ILLEGAL_NUM =
            TextResource.getText(
            "THRESHOLD_ERROR_MSG_VALUE_ILLEGAL_NUM");


    public static String NAME_ERROR_EMPTY = TextResource.getText(
            "TCA_Name_Error_Empty");

    public static String NAME_HAS_EXISTED = TextResource.getText(
            "TCA_Name_Has_Existed");

    public static String NOTCASELECTED = TextResource.getText(
            "TCA_No_TCA_Selected");

    public static String UNKNOWN = TextResource.getText("TCA_Unknown");

    public static String MOTREEERROR =
            TextResource.getText("TCA_Mo_Tree_Error_MT_Null");

    public static String APPLY =
            TextResource.getText("TCA_Apply");

    public static String MONOTLeaf =
            TextResource.getText("TCA_you_must_select_on");

    /**
     * Not localized, so code that joins or splits on it sees the same separator in every locale.
     */
    public static String DELIM = "$$";

    public static String NEW = "";

    /**
     * 已存在
     */
    public static String GREY = TextResource.getText("TCA_Existed");

    /**
     * "正常"
     */
    public static String NORMAL = TextResource.getText("TCA_Normal");

    /**
     * "已暂停"
     */
    public static String SUSPEDNED = TextResource.getText("TCA_Suspended");

    public static String DELETETCAJOBGROUPCONFIRMTITLE = TextResource.getText(
            "TCA_DeleteTCAJobGroupConfirmTitle");
    public static String DELETETCAJOBGROUPCONFIRMMESSAGE =
            TextResource.getText(
                    "TCA_DeleteTCAJobGroupConfirmMessage");

    public static String DELETETCAJOBUNDERJOBGROUPFAIL =
            TextResource.getText(
                    "TCA_DeleteTCaJobsUnderJobGroupFailed");
    public static String SUCCEED = TextResource.getText("TCA_Succeed");
    public static String FAILED = TextResource.getText("TCA_Failed");
    public static String THISOPERATION = TextResource.getText(
            "TCA_ThisOperation");

    public static String CLOSE = TextResource.getText("TCA_Close");

    public static String INSATNCEEMPTY = TextResource.getText(
            "TCA_InstanceEmpty");

    /**
     * Raw keys are kept as fields so code can pass a key on or look it up again. Each is resolved
     * once into the matching text field further down.
     */
    public static String RESID_TCAJOBGROUPID = "TCA_TCAJobGroupId";

    public static String RESID_TCAJOBID = "TCA_TCAJobId";

    public static String RESID_CREATETCAJOBGROUP = "TCA_CreateTCAJobGroup";

    public static String RESID_DELETETCAJOBGROUP = "TCA_DeleteTCAJobGroup";

    public static String RESID_MODIFYTCAJOBGROUP = "TCA_ModifyTCAJobGroup";

    public static String RESID_SUSPENDTCAJOBGROUP = "TCA_SuspendTCAJobGroup";

    public static String RESID_RESUMETCAJOBGROUP = "TCA_ResumeTCAJobGroup";

    public static String RESID_ADDTCAJOBTOJOBGROUP = "TCA_AddTCAJobToJobGroup";

    public static String RESID_DELETETCAJOBFROMJOBGROUP =
            "TCA_DeleteTCAJobFromJobGroup";

    public static String RESID_SUSPENDTCAJOB = "TCA_SuspendTCAJob";

    public static String RESID_RESUMETCAJOB = "TCA_ResumeTCAJob";

    public static String RESID_MODIFYTCAJOB = "TCA_ModifyTCAJob";

    public static String RESID_NOINSTANCEINTHISJOBGROUP =
            "TCA_NoInstanceInThisJobGroup";

    public static String RESID_JOBGROUPSUCCESSJOBWRONG =
            "TCA_JobGroupSuccess_JobWrong";

    /**
     * The only RESID_ key without the TCA_ prefix.
     */
    public static String RESID_ALLNET = "template_NeFilter_AllNe";

    /**
     * These must stay below the RESID_ fields they read. Static fields initialize in textual
     * order, so moving one above its key would pass null to getText.
     */
    public static String TCAJOBGROUPID = TextResource.getText(
            RESID_TCAJOBGROUPID);

    public static String TCAJOBID = TextResource.getText(
            RESID_TCAJOBID);

    public static String CREATETCAJOBGROUP = TextResource.getText(
            RESID_CREATETCAJOBGROUP);

    public static String DELETETCAJOBGROUP = TextResource.getText(
            RESID_DELETETCAJOBGROUP);

    public static String MODIFYCAJOBGROUP = TextResource.getText(
            RESID_MODIFYTCAJOBGROUP);

    public static String SUSPENDTCAJOBGROUP = TextResource.getText(
            RESID_SUSPENDTCAJOBGROUP);

    public static String RESUMETCAJOBGROUP = TextResource.getText(
            RESID_RESUMETCAJOBGROUP);

    public static String ADDTCAJOBTOJOBGROUP = TextResource.getText(
            RESID_ADDTCAJOBTOJOBGROUP);

    public static String DELETETCAJOBFROMJOBGROUP = TextResource.getText(
            RESID_DELETETCAJOBFROMJOBGROUP);

    public static String SUSPENDTCAJOB = TextResource.getText(
            RESID_SUSPENDTCAJOB);

    public static String RESUMETCAJOB = TextResource.getText(
            RESID_RESUMETCAJOB);

    public static String MODIFYTCAJOB = TextResource.getText(
            RESID_MODIFYTCAJOB);

    public static String NOINSTANCEINTHISJOBGROUP = TextResource.getText(
            RESID_NOINSTANCEINTHISJOBGROUP);

    public static String JOBGROUPSUCCESSJOBWRONG = TextResource.getText(
            RESID_JOBGROUPSUCCESSJOBWRONG);

    public static String ALLNET = TextResource.getText(
            RESID_ALLNET);

}
