package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * One of the fixed folders of the report tree: the root, the templates with reports the user
 * owns (default), those the user may view (user-defined), and the dynamic reports. Its user
 * object is its (localized) name.
 */
public class ReportTemplateParentNode extends UTPMDefaultTreeNode
{
    /**
     * Read from TextResource once, when the class loads; folders are recognized by these texts.
     */
    public static final String ROOT_REPORT_TEMPLATE_NAME = TextResource.getText("report_template_root");
    public static final String DEFAULT_REPORT_TEMPLATE_NAME = TextResource.getText("report_template_default");
    public static final String USERDEFINED_REPORT_TEMPLATE_NAME = TextResource.getText("report_template_userdefine");
    public static final String DYNAMIC_REPORT_TEMPLATE_NAME = TextResource.getText("report_template_dynamic");

    public ReportTemplateParentNode(String name)
    {
        super("Report_Template_Parent");
        setUserObject(name);
    }

    /**
     * The fixed folders can never be deleted.
     */
    public boolean isDeleteable()
    {
        return false;
    }

    /**
     * The dynamic report folder shows its reports; the other folders have no menu.
     */
    public JPopupMenu getPopupMenu()
    {
        // Matched by name text, as set in the constructor, not by node identity.
        if (!DYNAMIC_REPORT_TEMPLATE_NAME.equals(toString()))
        {
            return null;
        }
        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction("Show_Report");
        JMenuItem item = action.getDefaultJMenuItem();
        // No menu rather than an empty one when the action gives no item.
        if (item == null)
        {
            return null;
        }
        JPopupMenu menu = new JPopupMenu();
        menu.add(item);
        return menu;
    }
}
