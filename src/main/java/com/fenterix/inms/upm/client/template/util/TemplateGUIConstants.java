/*
 * Holds static strings for the template panels: a few fixed keys, the month and weekday label
 * lists, and one translated label per constant. Every value is final and computed during class
 * initialisation, so a language change made after the class is first used is not picked up. Each
 * single label's resource key is "template_" plus the constant's name in lower case, e.g.
 * SELECT_CREATE_MI_guide reads "template_select_create_mi_guide". The labels are kept in name
 * order, so a new one goes in by name, with a key built the same way.
 */
package com.fenterix.inms.upm.client.template.util;

import com.fenterix.inms.upm.client.util.TextResource;

/**
 * Labels of the template, report and date/time panels, read from TextResource once when the
 * class is loaded. The *_KEY / *_KET constants are keys, not shown text.
 */
public class TemplateGUIConstants
{
    /**
     * The mode string SelectMOGO uses when no mode is given, and it shows the measurement-object
     * tree. Compare it as a key, never with the translated MEASUREMENT_OBJECT label.
     */
    public static final String MEASUREMENT_OBJECT_TYPE_KEY = "MeasurementObject";

    /**
     * SelectMOGO compares its mode with this key ignoring case; a match shows the group-object
     * tree instead of the measurement-object tree.
     */
    public static final String GROUP_OBJECT_TYPE_KEY = "GroupObject";

    /**
     * Plain order keys, kept apart from the translated ASCEND label below.
     */
    public static final String ASCEND_KET = "ASC";

    /**
     * The descending counterpart of ASCEND_KET, separate from the translated DESCEND label.
     */
    public static final String DESCEND_KET = "DESC";

    /**
     * Twelve labels, index 0 holding key template_month_1, so the label for month m is MONTH[m -
     * 1].
     */
    public static final String[] MONTH = {
        TextResource.getText("template_month_1"), TextResource.getText("template_month_2"),
        TextResource.getText("template_month_3"), TextResource.getText("template_month_4"),
        TextResource.getText("template_month_5"), TextResource.getText("template_month_6"),
        TextResource.getText("template_month_7"), TextResource.getText("template_month_8"),
        TextResource.getText("template_month_9"), TextResource.getText("template_month_10"),
        TextResource.getText("template_month_11"), TextResource.getText("template_month_12") };

    /**
     * Seven labels, index 0 holding key template_week_1; the array index is the key's number minus
     * one.
     */
    public static final String[] WEEK = {
        TextResource.getText("template_week_1"), TextResource.getText("template_week_2"),
        TextResource.getText("template_week_3"), TextResource.getText("template_week_4"),
        TextResource.getText("template_week_5"), TextResource.getText("template_week_6"),
        TextResource.getText("template_week_7") };

    /**
     * From here on each constant is a single translated label.
     */
    public static final String ADD = TextResource.getText("template_add");

    public static final String ADD_TEMPLATE = TextResource.getText("template_add_template");

    public static final String AGGREGATION_ALL = TextResource.getText("template_aggregation_all");

    public static final String ALL_GROUP_OBJECT = TextResource.getText("template_all_group_object");

    public static final String ASCEND = TextResource.getText("template_ascend");

    public static final String BEGIN_TIME = TextResource.getText("template_begin_time");

    public static final String CANCEL = TextResource.getText("template_cancel");

    public static final String CHART_DISPLAY = TextResource.getText("template_chart_display");

    public static final String CHART_GROUPING = TextResource.getText("template_chart_grouping");

    public static final String CHART_GUIDE = TextResource.getText("template_chart_guide");

    public static final String CHART_TITLE = TextResource.getText("template_chart_title");

    /**
     * Used only in the wizard roadmap with a chart, as its middle step.
     */
    public static final String CHART_TOPIC = TextResource.getText("template_chart_topic");

    public static final String CHART_TYPE = TextResource.getText("template_chart_type");

    public static final String CHART_TYPE_NOSELECT = TextResource.getText("template_chart_type_noselect");

    public static final String CHART_UNIFY = TextResource.getText("template_chart_unify");

    public static final String CHECK = TextResource.getText("template_check");

    public static final String CHECK_GUIDE = TextResource.getText("template_check_guide");

    public static final String CHECK_HELPER = TextResource.getText("template_check_helper");

    public static final String CHECK_HELPER_MODIFY = TextResource.getText("template_check_helper_modify");

    /**
     * The last step of both later wizard roadmaps; its text is the step's name there.
     */
    public static final String CHECK_TOPIC = TextResource.getText("template_check_topic");

    public static final String CHECK_TOPIC_MODIFY = TextResource.getText("template_check_topic_modify");

    public static final String COLLECT_TIME = TextResource.getText("template_collect_time");

    public static final String COLUMN = TextResource.getText("template_column");

    public static final String CREATE_CALCULATION_COLUMN = TextResource.getText("template_create_calculation_column");

    public static final String CURVE = TextResource.getText("template_curve");

    public static final String DATA_PEOFILE = TextResource.getText("template_data_peofile");

    public static final String DATA_SOURCE_BORDER_TITLE = TextResource.getText("template_data_source_border_title");

    public static final String DATA_SOURCE_NO_SELECT = TextResource.getText("template_data_source_no_select");

    public static final String DELETE = TextResource.getText("template_delete");

    public static final String DESCEND = TextResource.getText("template_descend");

    public static final String DESCRIPTION = TextResource.getText("template_description");

    public static final String DISP_TOP = TextResource.getText("template_disp_top");

    public static final String DISP_TOTAL_LINE = TextResource.getText("template_disp_total_line");

    public static final String DOWN = TextResource.getText("template_down");

    public static final String END_TIME = TextResource.getText("template_end_time");

    public static final String FIELDS = TextResource.getText("template_fields");

    public static final String FILTER_FORMULAR = TextResource.getText("template_filter_formular");

    public static final String FILTER_FORMULA_ERROR = TextResource.getText("template_filter_formula_error");

    public static final String FILTER_SORT = TextResource.getText("template_filter_sort");

    public static final String FINISH_GUIDE_MODIFY_CANCEL = TextResource.getText("template_finish_guide_modify_cancel");

    public static final String GROUPINDEX_NO_SELECT = TextResource.getText("template_groupindex_no_select");

    public static final String GROUP_BY_MO = TextResource.getText("template_group_by_mo");

    public static final String GROUP_EACH = TextResource.getText("template_group_each");

    public static final String HOUR = TextResource.getText("template_hour");

    public static final String INDEX_DISPLAY_ORDER = TextResource.getText("template_index_display_order");

    public static final String INDEX_LIST = TextResource.getText("template_index_list");

    public static final String INPUT_TEMPLATE_INFO = TextResource.getText("template_input_template_info");

    public static final String INPUT_TIME_ERROR = TextResource.getText("template_input_time_error");

    public static final String ITEM = TextResource.getText("template_item");

    public static final String JOB = TextResource.getText("template_job");

    public static final String JOB_MO_SLOW = TextResource.getText("template_job_mo_slow");

    public static final String LEFT_RIGHT = TextResource.getText("template_left_right");

    public static final String LOGIC = TextResource.getText("template_logic");

    public static final String MEASUREMENT_ITEM_LIST = TextResource.getText("template_measurement_item_list");

    /**
     * Translated text for display; the mode key to compare with is MEASUREMENT_OBJECT_TYPE_KEY.
     */
    public static final String MEASUREMENT_OBJECT = TextResource.getText("template_measurement_object");

    public static final String MINUTE = TextResource.getText("template_minute");

    public static final String MI_NO_SELECT = TextResource.getText("template_mi_no_select");

    public static final String MODIFY_TEMPLATE = TextResource.getText("template_modify_template");

    public static final String MO_NO_SELECT = TextResource.getText("template_mo_no_select");

    public static final String NAME_EXIST = TextResource.getText("template_name_exist");

    public static final String NE_NAME = TextResource.getText("template_ne_name");

    public static final String NO = TextResource.getText("template_no");

    public static final String OK = TextResource.getText("template_ok");

    public static final String OPERATOR = TextResource.getText("template_operator");

    public static final String ORDER = TextResource.getText("template_order");

    public static final String PIE = TextResource.getText("template_pie");

    public static final String POINT = TextResource.getText("template_point");

    public static final String RECORD = TextResource.getText("template_record");

    public static final String REPORT_DISP = TextResource.getText("template_report_disp");

    public static final String RIGHT_LEFT = TextResource.getText("template_right_left");

    /**
     * The first step of the basic wizard roadmap, whose steps are named by these label texts.
     */
    public static final String SELECTION = TextResource.getText("template_selection");

    public static final String SELECT_ALL_MEASUREMENT_ITEM = TextResource.getText("template_select_all_measurement_item");

    public static final String SELECT_BASICINFO = TextResource.getText("template_select_basicinfo");

    public static final String SELECT_CREATE_MI_guide = TextResource.getText("template_select_create_mi_guide");

    public static final String SELECT_INDEX = TextResource.getText("template_select_index");

    public static final String SELECT_ITEM = TextResource.getText("template_select_item");

    public static final String SELECT_ITEM_TOTAL = TextResource.getText("template_select_item_total");

    /**
     * The first step of both later wizard roadmaps, with or without a chart.
     */
    public static final String SELECT_MI_TOPIC = TextResource.getText("template_select_mi_topic");

    public static final String SELECT_MO_GUIDE = TextResource.getText("template_select_mo_guide");

    /**
     * The second and last step of the basic wizard roadmap.
     */
    public static final String SELECT_MO_TOPIC = TextResource.getText("template_select_mo_topic");

    public static final String SET_DISCRETETIME_TITLE = TextResource.getText("template_set_discretetime_title");

    public static final String SET_MONTH_REPORT_TIME = TextResource.getText("template_set_month_report_time");

    public static final String SET_PEAK_HOUR = TextResource.getText("template_set_peak_hour");

    public static final String SET_WEEK_REPORT_TIME = TextResource.getText("template_set_week_report_time");

    public static final String SET_YEAR_REPORT_TIME = TextResource.getText("template_set_year_report_time");

    public static final String SITE_LICALE = TextResource.getText("template_site_licale");

    public static final String SITE_NO_SELECT = TextResource.getText("template_site_no_select");

    public static final String SITE_SAVEPATH_NOTE = TextResource.getText("template_site_savepath_note");

    public static final String SITE_SAVE_BORDER = TextResource.getText("template_site_save_border");

    public static final String SITE_SAVE_PATH = TextResource.getText("template_site_save_path");

    public static final String SITE_TREE = TextResource.getText("template_site_tree");

    public static final String SORT = TextResource.getText("template_sort");

    public static final String SUBTOTAL = TextResource.getText("template_subtotal");

    public static final String TEMPLATE_INFO_BORDER_TITLE = TextResource.getText("template_template_info_border_title");

    public static final String TEMPLATE_VIEW_MODETAIL_CLOSE = TextResource.getText("template_template_view_modetail_close");

    public static final String UNSELECTED_INDEX = TextResource.getText("template_unselected_index");

    public static final String UP = TextResource.getText("template_up");

    public static final String USE_JOB_MO = TextResource.getText("template_use_job_mo");

    public static final String VALUE = TextResource.getText("template_value");

    public static final String WARN = TextResource.getText("template_warn");

    public static final String XITEM_NOSELECT = TextResource.getText("template_xitem_noselect");

    public static final String X_RAY = TextResource.getText("template_x_ray");

    public static final String YITEM_NOSELECT = TextResource.getText("template_yitem_noselect");

    public static final String Y_RAY = TextResource.getText("template_y_ray");
}
