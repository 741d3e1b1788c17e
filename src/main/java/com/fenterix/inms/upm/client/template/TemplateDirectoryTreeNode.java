package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A template directory (ReportDirectory) under one of the template folders; its children are
 * the directory's templates.
 */
public class TemplateDirectoryTreeNode extends UTPMDefaultTreeNode
{
    public TemplateDirectoryTreeNode(ReportDirectory directory)
    {
        super("Template_Directory_Add");
        setUserObject(directory);
    }

    /**
     * Directories always allow children, so an empty one shows as a folder.
     */
    public void setAllowsChildren(boolean flag)
    {
        // The flag is ignored, so a directory with no templates still shows as a folder and can
        // take children.
        super.setAllowsChildren(true);
    }

    public JPopupMenu getPopupMenu()
    {
        JPopupMenu menu = new JPopupMenu();
        addItem(menu, "Add_Template");
        addItem(menu, "Modify_Template_Directory");
        addItem(menu, "Delete_Template_Directory");
        menu.addSeparator();
        addItem(menu, "Reload_Template");
        return menu;
    }

    private void addItem(JPopupMenu menu, String actionName)
    {
        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction(actionName);
        // The action is pointed at this node each time the menu is built, so it works on this
        // directory.
        action.setActionObject(this);
        JMenuItem item = action.getDefaultJMenuItem();
        // An action without a menu item is left out of the menu.
        if (item != null)
        {
            menu.add(item);
        }
    }

    /**
     * Whether the directory is one of the default template folder's.
     */
    public boolean isDefault()
    {
        // The folder is recognised by its localized name, so it depends on DEFAULT_TEMPLATE_NAME
        // staying distinct from the other folder names.
        return getParent() instanceof TemplateParentNode
                && TemplateParentNode.DEFAULT_TEMPLATE_NAME.equals(getParent().toString());
    }

    public String toString()
    {
        // The user object must be a ReportDirectory; its name is what the tree shows.
        return ((ReportDirectory) getUserObject()).name;
    }
}
