package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import javax.swing.JPopupMenu;

/**
 * A report template in the report tree; its children are the template's report types
 * (ReportTemplateTypeNode), which carry the report actions. Default (owned) templates and the
 * others are told apart by their folder.
 */
public class ReportTemplateNode extends UTPMDefaultTreeNode
{
    public ReportTemplateNode(ReportTemplate template, boolean isDefault)
    {
        super("Report_Template");
        setUserObject(template);
    }

    /**
     * No menu on the template itself; its report type children carry the actions.
     */
    public JPopupMenu getPopupMenu()
    {
        return null;
    }

    /**
     * The tree labels the node with the template's name; the user object must be a ReportTemplate.
     */
    public String toString()
    {
        return ((ReportTemplate) getUserObject()).getName();
    }
}
