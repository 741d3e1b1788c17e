package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMDefaultTreeNode;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * One of the fixed top nodes of the template tree: the root, the default and the user-defined
 * template folders. Its user object is its (localized) name.
 */
public class TemplateParentNode extends UTPMDefaultTreeNode
{
    /**
     * The names are read once when the class loads; getPopupMenu and
     * TemplateDirectoryTreeNode.isDefault compare against them.
     */
    public static final String ROOT_TEMPLATE_NAME = TextResource.getText("template_userdefinegroup_root");
    public static final String DEFAULT_TEMPLATE_NAME = TextResource.getText("template_defaultgroup");
    public static final String USERDEFINED_TEMPLATE_NAME = TextResource.getText("template_userdefinegroup");

    public TemplateParentNode(String name)
    {
        super("Template_Parent");
        setUserObject(name);
    }

    public boolean isDeleteable()
    {
        // The fixed nodes can never be deleted.
        return false;
    }

    /**
     * The folders always allow children.
     */
    public void setAllowsChildren(boolean flag)
    {
        // The flag is ignored, so an empty folder still shows as a folder.
        super.setAllowsChildren(true);
    }

    /**
     * Add directory and reload for the two folders, none for the root.
     */
    public JPopupMenu getPopupMenu()
    {
        // The root is told apart by its name and gets no menu, which means null.
        if (ROOT_TEMPLATE_NAME.equals(toString()))
        {
            return null;
        }
        JPopupMenu menu = new JPopupMenu();
        addItem(menu, "Add_Template_Directory");
        menu.addSeparator();
        addItem(menu, "Reload_Template");
        return menu;
    }

    private void addItem(JPopupMenu menu, String actionName)
    {
        UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance().getAction(actionName);
        // The action is pointed at this node each time the menu is built.
        action.setActionObject(this);
        JMenuItem item = action.getDefaultJMenuItem();
        // An action without a menu item is left out.
        if (item != null)
        {
            menu.add(item);
        }
    }
}
