/*
 * Holds the label text for configuring an advanced chart.
 */
package com.fenterix.inms.upm.common.templatex;

public class TemplateTextConstant {
    public TemplateTextConstant(){
    }

    public static final String ADVANCED_CHART = "Configure Advanced Chart";
}
