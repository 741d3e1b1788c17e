/*
 * Shared set of Swing icons for help, settings, exit and the security management tree, and for
 * user, role, MOD and session actions, each loaded through Images.getImage from a path under
 * images/. Fields of an interface are implicitly public static final, so each icon is loaded once
 * when the interface is first initialized. Any class can then read it by name or by implementing
 * the interface. Names ending in ToolBar or Toolbar point at the larger toolbar files, for example
 * refresh24.gif for refreshIconToolBar against refresh16.gif for refreshIcon.
 */
package com.fenterix.nms.sm.client.gui.misc;

import javax.swing.ImageIcon;

public interface SMIconRepository
{
    /**
     * The help icon comes in a menu size and a toolbar size, with a separate file for each.
     */
    ImageIcon helpIcon = Images.getImage("images/help16.gif");

    ImageIcon helpIconToolBar = Images.getImage("images/help.gif");

    ImageIcon setParamsIcon = Images.getImage("images/configuration16.gif");

    ImageIcon exitIcon = Images.getImage("images/close16.gif");

    /**
     * Security Management Icons
     */
    ImageIcon titleIcon = Images.getImage("images/tree_security.gif");

    ImageIcon rootIcon = Images.getImage("images/tree_security.gif");

    ImageIcon userIcon = Images.getImage("images/tree_user.gif");

    ImageIcon roleIcon = Images.getImage("images/tree_role.gif");

    ImageIcon modIcon = Images.getImage("images/tree_mod.gif");

    ImageIcon sessionIcon = Images.getImage("images/tree_session16.gif");

    ImageIcon createUserIcon = Images.getImage("images/add_user16.gif");

    ImageIcon createUserIconToolbar = Images.getImage("images/add_user.gif");

    /**
     * The modify, delete, refresh and view icons for users, roles, MODs and sessions reuse the
     * same generic files; only the create icons differ per entity.
     */
    ImageIcon modifyUserIcon = Images.getImage("images/modify16.gif");

    ImageIcon deleteUserIcon = Images.getImage("images/delete16.gif");

    ImageIcon refreshUserIcon = Images.getImage("images/refresh16.gif");

    ImageIcon viewUserIcon = Images.getImage("images/view16.gif");

    ImageIcon viewUserListIcon = Images.getImage("images/view16.gif");

    ImageIcon createRoleIcon = Images.getImage("images/add_role16.gif");

    ImageIcon createRoleIconToolBar = Images.getImage("images/add_role.gif");

    ImageIcon modifyRoleIcon = Images.getImage("images/modify16.gif");

    ImageIcon deleteRoleIcon = Images.getImage("images/delete16.gif");

    ImageIcon refreshRoleIcon = Images.getImage("images/refresh16.gif");

    ImageIcon viewRoleIcon = Images.getImage("images/view16.gif");

    ImageIcon viewRoleListIcon = Images.getImage("images/view16.gif");

    ImageIcon createMODIcon = Images.getImage("images/add_mod16.gif");

    ImageIcon createMODIconToolBar = Images.getImage("images/add_mod.gif");

    ImageIcon modifyMODIcon = Images.getImage("images/modify16.gif");

    ImageIcon deleteMODIcon = Images.getImage("images/delete16.gif");

    ImageIcon refreshMODIcon = Images.getImage("images/refresh16.gif");

    ImageIcon viewMODIcon = Images.getImage("images/view16.gif");

    ImageIcon viewMODListIcon = Images.getImage("images/view16.gif");

    ImageIcon deleteSessionIcon = Images.getImage("images/delete16.gif");

    ImageIcon refreshSessionIcon = Images.getImage("images/refresh16.gif");

    ImageIcon viewSessionIcon = Images.getImage("images/view16.gif");

    ImageIcon viewSessionListIcon = Images.getImage("images/view16.gif");

    /**
     * General refresh icon pair; the toolbar form uses the 24-pixel file.
     */
    ImageIcon refreshIcon = Images.getImage("images/refresh16.gif");
    
    ImageIcon refreshIconToolBar = Images.getImage("images/refresh24.gif");
}
