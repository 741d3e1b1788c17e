/*
 * Holds the localized labels and messages for the template advanced chart module, each looked up
 * from TextResource with a key equal to its field name. All values are read once, when the class
 * is first initialized, and stay fixed after that. A later change to what TextResource returns for
 * a key is therefore not seen through these fields.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.util.TextResource;

/**
 * Localized texts of the template advanced chart module.
 */

public class TemplateTextConstant {

    /**
     * Titles for the chart module and for its chart, domain axis, range axis and range axis set
     * setting steps.
     */
    public static final String ADVANCED_CHART = TextResource.getText("ADVANCED_CHART");
    public static final String CHART_SET_CHART = TextResource.getText("CHART_SET_CHART");
    public static final String CHART_SET_DOMAIN_AXIS = TextResource.getText("CHART_SET_DOMAIN_AXIS");
    public static final String CHART_SET_RANGE_AXIS = TextResource.getText("CHART_SET_RANGE_AXIS");
    public static final String CHART_SET_RANGE_AXIS_SET = TextResource.getText("CHART_SET_RANGE_AXIS_SET");

    /**
     * Labels for the domain axis choice, index division and the preview step.
     */
    public static final String CHART_DOMAIN_AXIS = TextResource.getText("CHART_DOMAIN_AXIS");
    public static final String CHART_DIVIDE_INDEX = TextResource.getText("CHART_DIVIDE_INDEX");
    public static final String CHART_SET_PREVIEW = TextResource.getText("CHART_SET_PREVIEW");
    public static final String CHART_PREVIEW = TextResource.getText("CHART_PREVIEW");

    /**
     * Labels shown while picking a chart and giving it a name.
     */
    public static final String CHART_SELECT_CHART = TextResource.getText("CHART_SELECT_CHART");
    public static final String CHART_NAME = TextResource.getText("CHART_NAME");

    /**
     * Labels for choosing and naming a range axis set and for the selection, chart type and axis
     * position settings inside one set.
     */
    public static final String CHART_SELECT_RANGE_AXIS_SET = TextResource.getText("CHART_SELECT_RANGE_AXIS_SET");
    public static final String CHART_RANGE_AXIS_SET_NAME = TextResource.getText("CHART_RANGE_AXIS_SET_NAME");
    public static final String CHART_SELECT_MI = TextResource.getText("CHART_SELECT_MI");
    public static final String CHART_SET_CHART_TYPE = TextResource.getText("CHART_SET_CHART_TYPE");
    public static final String CHART_SET_AXIS_POSITION = TextResource.getText("CHART_SET_AXIS_POSITION");

    /**
     * Labels for the preview simulator inputs, their lower and upper values, and the preview
     * chart.
     */
    public static final String PREVIEW_INDEX_SIMULATOR = TextResource.getText("PREVIEW_INDEX_SIMULATOR");
    public static final String PREVIEW_INDEX = TextResource.getText("PREVIEW_INDEX");
    public static final String PREVIEW_COUNT = TextResource.getText("PREVIEW_COUNT");
    public static final String PREVIEW_MI_SIMULATOR = TextResource.getText("PREVIEW_MI_SIMULATOR");
    public static final String PREVIEW_MI = TextResource.getText("PREVIEW_MI");
    public static final String PREVIEW_DOWN_VALUE = TextResource.getText("PREVIEW_DOWN_VALUE");
    public static final String PREVIEW_UP_VALUE = TextResource.getText("PREVIEW_UP_VALUE");
    public static final String PREVIEW_CHART = TextResource.getText("PREVIEW_CHART");

    /**
     * Captions of the preview, save and close buttons.
     */
    public static final String CHART_BUTTON_PREVIEW = TextResource.getText("CHART_BUTTON_PREVIEW");
    public static final String CHART_BUTTON_SAVE = TextResource.getText("CHART_BUTTON_SAVE");
    public static final String CHART_BUTTON_CLOSE = TextResource.getText("CHART_BUTTON_CLOSE");

    /**
     * The message about an unsuitable template comes as two separate keys, so any joining of the
     * two parts happens in the caller.
     */
    public static final String CHART_MSG_TEMPLATE_UNSUITABLE_1 = TextResource.getText("CHART_MSG_TEMPLATE_UNSUITABLE_1");
    public static final String CHART_MSG_TEMPLATE_UNSUITABLE_2 = TextResource.getText("CHART_MSG_TEMPLATE_UNSUITABLE_2");

    /**
     * Confirmation, warning and info texts for template changes, saving, closing, deleting, pie
     * charts, simulator input, and incomplete, unnamed or duplicated charts.
     */
    public static final String CHART_CHECK_TEMPLATE_INDICES_MODIFICATION =TextResource.getText("CHART_CHECK_TEMPLATE_INDICES_MODIFICATION");
    public static final String CHART_CHECK_TEMPLATE_MIS_MODIFICATION = TextResource.getText("CHART_CHECK_TEMPLATE_MIS_MODIFICATION");
    public static final String CHART_SAVE_CONFIRM = TextResource.getText("CHART_SAVE_CONFIRM");
    public static final String CHART_CLOSE_CONFIRM = TextResource.getText("CHART_CLOSE_CONFIRM");
    public static final String CHART_DEL_WARN = TextResource.getText("CHART_DEL_WARN");
    public static final String CHART_DOMAIN_AXIS_CHANGE_WARN = TextResource.getText("CHART_DOMAIN_AXIS_CHANGE_WARN");
    public static final String CHART_PIE_CHART_INFO = TextResource.getText("CHART_PIE_CHART_INFO");
    public static final String CHART_SIMULATOR_INPUT_WARN = TextResource.getText("CHART_SIMULATOR_INPUT_WARN");
    public static final String CHART_NO_RANGE_AXIS_WARN = TextResource.getText("CHART_NO_RANGE_AXIS_WARN");
    public static final String CHART_CONFIGURATION_NOT_COMPLETE_WARN = TextResource.getText("CHART_CONFIGURATION_NOT_COMPLETE_WARN");
    public static final String CHART_EMPTY_NAME_WARN = TextResource.getText("CHART_EMPTY_NAME_WARN");
    public static final String CHART_DUPLICATED_NAME_WARN = TextResource.getText("CHART_DUPLICATED_NAME_WARN");


    /**
     * Display names of the five chart types.
     */
    public static final String CHART_TYPE_LINE = TextResource.getText("CHART_TYPE_LINE");
    public static final String CHART_TYPE_BAR = TextResource.getText("CHART_TYPE_BAR");
    public static final String CHART_TYPE_PIE = TextResource.getText("CHART_TYPE_PIE");
    public static final String CHART_TYPE_AREA = TextResource.getText("CHART_TYPE_AREA");
    public static final String CHART_TYPE_POINT = TextResource.getText("CHART_TYPE_POINT");

    /**
     * Range axis placement options, left or right, plus a reverse-direction option.
     */
    public static final String CHART_RANGE_AXIS_POSITION_LEFT = TextResource.getText("CHART_RANGE_AXIS_POSITION_LEFT");
    public static final String CHART_RANGE_AXIS_POSITION_RIGHT = TextResource.getText("CHART_RANGE_AXIS_POSITION_RIGHT");
    public static final String CHART_RANGE_AXIS_REVERSE = TextResource.getText("CHART_RANGE_AXIS_REVERSE");

}
