package com.fenterix.inms.upm.common.reporttemplate.entities;

import java.io.Serializable;

/**
 * One stored parameter (condition) of a report template: a row of upm_reportparam.
 */
public class ReportParam implements Serializable {
    /**
     * These public fields are named after the upm_reportparam columns; TagMgr reads param_name and
     * param_value.
     */
    public int reporttemp_id;
    public String param_name;
    public String param_value;
}
