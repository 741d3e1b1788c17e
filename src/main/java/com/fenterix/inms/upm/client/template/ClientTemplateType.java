/*
 * Swing panel whose constructor, setters and every loadDatas overload have empty bodies. Calling
 * them stores nothing and shows nothing, the constructor string is ignored, and callers may invoke
 * them in any order.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.util.Vector;

public class ClientTemplateType extends javax.swing.JPanel
{
    public ClientTemplateType(String str){}

    public void setReportGranularity(Vector inReportGran)
    {
    }

    public void setReportType(Vector inReportType)
    {
    }

    public void setDialog(javax.swing.JDialog jDialog)
    {
    }

    public void loadDatas(ReportTemplate template)
    {
    }

    public void loadDatas(ReportType reportType, ReportTemplate reportTemplate)
    {
    }

    public void loadDatas(java.util.ArrayList tagList, java.util.ArrayList types, int typeIndex){}
}
