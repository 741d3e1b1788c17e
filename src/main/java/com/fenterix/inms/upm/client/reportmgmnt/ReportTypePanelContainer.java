package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;

import java.util.ArrayList;
import java.util.List;

/**
 * singleton
 */
public class ReportTypePanelContainer
{
    /** Report type codes in the order their panels are created. */
    private List panelOrder = null;

    /**
     * Created eagerly when the class loads.
     */
    private static ReportTypePanelContainer instance = new ReportTypePanelContainer();

    public static ReportTypePanelContainer getInstance()
    {
        return instance;
    }

    /**
     * init panelOrder list default order
     */
    private ReportTypePanelContainer()
    {
        // These codes are compared case-insensitively with each ReportType's type. Types not
        // listed here never get a panel.
        panelOrder = new ArrayList();

        panelOrder.add("d");
        panelOrder.add("w");
        panelOrder.add("m");
        panelOrder.add("y");
        panelOrder.add("x");
    }

    /**
     * create a list up to the given template id.
     * the order is taken from panelOrder; each element is a list of
     * ** element 1 : panel title
     * ** element 2 : panel instance
     *
     * @param templateId
     * @return java.util.List
     */
    public List getReportTypePanel(int templateId)
    {
        List reportTypeList = TemplateClientUtil.getSelectedTemplateType(templateId);    // elements are ReportType objects

        List reportTypePanel = new ArrayList();

        List reportFileList = null;

        String panelTitle = "";
        String type = "";
        ClientReportShow reportPanel = null;

        if (reportTypeList != null)
        {
            // Each code takes at most one ReportType, the first match, which is then removed from
            // the list obtained above. So two types with the same code yield only one panel.
            for (int i = 0; i < panelOrder.size(); i++)
            {
                String strOrder = (String) panelOrder.get(i);

                // j only advances on a mismatch; a match is removed and ends the search
                for (int j = 0; j < reportTypeList.size(); )
                {
                    ReportType rt = (ReportType) reportTypeList.get(j);
                    type = String.valueOf(rt.getType());
                    if (type.equalsIgnoreCase(strOrder))
                    {
                        ArrayList panelList = new ArrayList();
                        panelTitle = TextResource.getText("report_type_" + strOrder);
                        reportPanel = new ClientReportShow(templateId, rt);

                        panelList.add(panelTitle);
                        panelList.add(reportPanel);
                        reportTypePanel.add(panelList);
                        reportTypeList.remove(j);
                        break;
                    } else
                    {
                        j++;
                    }
                }
            }
        }

        return reportTypePanel;
    }

    /**
     * Elements must be String, or the cast in getReportTypePanel fails. Later calls use this list
     * directly.
     */
    public void setPanelOrder(List panelOrder)
    {
        this.panelOrder = panelOrder;
    }
}
