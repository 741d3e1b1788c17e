/*
 * Builds one shared set of Swing actions for the client's menus and toolbars, and routes each
 * triggered action to the listeners registered under a Long handler key. getInstance creates the
 * single repository lazily. Its constructor creates the Delegate and then fills tb_name_action
 * through initBasicActions, so callers look up an action with getAction and subscribe with
 * registerForAction. Each inner action class takes its label, tooltip and mnemonic from
 * MgProperties resource keys built from the text it was given. In actionPerformed it hands the
 * handler key and event to Delegate.invokeAction, which calls every listener stored for that key
 * in order.
 */
package com.fenterix.nms.sm.client.gui.misc;

import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.IActionListener;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.main.UIMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Names such as HELPACTION_HANDLER and helpIcon are used unqualified and are not declared here, so
 * they resolve through the two implemented interfaces.
 */
public class SMActionRepository implements Constants, SMIconRepository {
  /**
   * Maps each handler key to the single AbstractAction kept for it. It is filled by
   * initBasicActions and read by getAction, so every component asking for the same key gets the
   * same action object and therefore shares its enabled state.
   */
  protected Hashtable tb_name_action = new Hashtable();

  /**
   * Every action reads this field when it fires, not when it is built, so each one picks up the
   * Delegate created in the constructor even though the action fields are initialized earlier.
   */
  protected Delegate delegate = null;

  /**
   * Field initializers like this run before the constructor body, so every action already exists
   * when initBasicActions stores it. The string is a resource key prefix, not the visible label.
   */
  private AbstractAction helpAction = new HelpAction("SM.Help.Help");

  /**
   * Uses the same key prefix as helpAction, but its constructor sets a tooltip instead of a
   * mnemonic. It fires HELPACTION_HANDLER, not HELPACTION_TOOLBAR_HANDLER, the key it is stored
   * under.
   */
  private AbstractAction helpActionToolBar = new HelpActionToolBar("SM.Help.Help");

  private AbstractAction setParamsAction = new SetParamsAction("SM.File.Params");

  private AbstractAction exitAction = new ExitAction("SM.File.Close");

  private AbstractAction createUserAction = new CreateUserAction("SM.SM.User.Add");

  /**
   * Shares the Ctrl+U accelerator and the dispatch key CREATEUSER_HANDLER with createUserAction;
   * only the icon and the tooltip-versus-mnemonic setup differ.
   */
  private AbstractAction createUserActionToolBar = new CreateUserActionToolBar("SM.SM.User.Add");

  private AbstractAction modifyUserAction = new ModifyUserAction("SM.SM.User.Modify");

  private AbstractAction deleteUserAction = new DeleteUserAction("SM.SM.User.Delete");

  private AbstractAction refreshUserAction = new RefreshUserAction("SM.SM.User.Refresh");

  private AbstractAction viewUserAction = new ViewUserAction("SM.SM.User.View");

  private AbstractAction viewUserListAction = new ViewUserListAction("SM.SM.User.ViewList");

  private AbstractAction lockUserAction = new LockUserAction("SM.SM.User.LockUser");

  private AbstractAction unfreezeUserAction = new UnfreezeUserAction("SM.SM.User.UnfreezeUser");

  private AbstractAction createRoleAction = new CreateRoleAction("SM.SM.Role.Add");

  private AbstractAction createRoleActionToolBar = new CreateRoleActionToolBar("SM.SM.Role.Add");

  private AbstractAction modifyRoleAction = new ModifyRoleAction("SM.SM.Role.Modify");

  private AbstractAction deleteRoleAction = new DeleteRoleAction("SM.SM.Role.Delete");

  private AbstractAction refreshRoleAction = new RefreshRoleAction("SM.SM.Role.Refresh");

  private AbstractAction saveRoleAction = new SaveRoleAction("SM.SM.Role.Save");

  private AbstractAction viewRoleAction = new ViewRoleAction("SM.SM.Role.View");

  private AbstractAction viewRoleListAction = new ViewRoleListAction("SM.SM.Role.ViewList");

  private AbstractAction createMODAction = new CreateMODAction("SM.SM.MOD.Add");

  private AbstractAction createMODActionToolBar = new CreateMODActionToolBar("SM.SM.MOD.Add");

  private AbstractAction modifyMODAction = new ModifyMODAction("SM.SM.MOD.Modify");

  private AbstractAction deleteMODAction = new DeleteMODAction("SM.SM.MOD.Delete");

  private AbstractAction refreshMODAction = new RefreshMODAction("SM.SM.MOD.Refresh");

  private AbstractAction viewMODAction = new ViewMODAction("SM.SM.MOD.View");

  private AbstractAction viewMODListAction = new ViewMODListAction("SM.SM.MOD.ViewList");

  private AbstractAction deleteSessionAction = new DeleteSessionAction("SM.SM.Session.Delete");

  private AbstractAction refreshSessionAction = new RefreshSessionAction("SM.SM.Session.Refresh");

  private AbstractAction viewSessionAction = new ViewSessionAction("SM.SM.Session.View");

  private AbstractAction viewSessionListAction = new ViewSessionListAction("SM.SM.Session.ViewList");

  /**
   * Built with modifyMODIcon as its icon.
   */
  private AbstractAction setSessionAction = new SetSessionAction("SM.SM.Session.Set");

  /**
   * Fires REFRESH_TOOLBAR_HANDLER. The user, role, MOD and session refresh actions each fire their
   * own key, although all five carry the same Ctrl+F accelerator.
   */
  private AbstractAction refreshActionToolBar = new RefreshActionToolBar("SM.SM.ToolbarRefresh");

  /**
   * Holds the single instance; it is null until the first getInstance call and becomes null again
   * after destory.
   */
  private static SMActionRepository fSelf = null;

  /**
   * The constructor is private, so instances come only from getInstance. The Delegate has to exist
   * before any action fires, and initBasicActions relies on the field initializers above having
   * already run.
   */
  private SMActionRepository() {
    delegate = new Delegate();
    initBasicActions();
  }

  /**
   * Synchronized, so two threads calling at the same moment cannot each build a repository; later
   * calls return the cached instance.
   */
  public static synchronized SMActionRepository getInstance() {
    if (fSelf == null) {
      fSelf = new SMActionRepository();
    }
    return fSelf;
  }

  /**
   * Only clears the static reference. The next getInstance builds a new repository with a fresh
   * Delegate, so listeners registered through the old one get no events from the new actions.
   * Components still holding old actions keep firing to the old Delegate.
   */
  public static void destory() {
    fSelf = null;
  }

  /**
   * Pairs each action with its handler key. Because addAction keeps the first entry for a key, the
   * order here would decide which action wins if two lines used the same key.
   */
  private void initBasicActions() {
    addAction(HELPACTION_HANDLER, helpAction);
    addAction(HELPACTION_TOOLBAR_HANDLER, helpActionToolBar);
    addAction(PARAMS_SET_ACTION_HANDLER, setParamsAction);
    addAction(EXITACTION_HANDLER, exitAction);
    addAction(CREATEUSER_HANDLER, createUserAction);
    addAction(CREATEUSER_TOOLBAR_HANDLER, createUserActionToolBar);
    addAction(MODIFYUSER_HANDLER, modifyUserAction);
    addAction(DELETEUSER_HANDLER, deleteUserAction);
    addAction(REFRESHUSER_HANDLER, refreshUserAction);
    addAction(VIEWUSER_HANDLER, viewUserAction);
    addAction(VIEWUSERLIST_HANDLER, viewUserListAction);
    addAction(LOCKUSER_HANDLER, lockUserAction);
    addAction(USERMGR_UNFREEZE, unfreezeUserAction);
    addAction(CREATEROLE_HANDLER, createRoleAction);
    addAction(CREATEROLE_TOOLBAR_HANDLER, createRoleActionToolBar);
    addAction(MODIFYROLE_HANDLER, modifyRoleAction);
    addAction(DELETEROLE_HANDLER, deleteRoleAction);
    addAction(REFRESHROLE_HANDLER, refreshRoleAction);
    addAction(VIEWROLE_HANDLER, viewRoleAction);
    addAction(SAVE_ROLE_HANDLER, saveRoleAction);
    addAction(VIEWROLELIST_HANDLER, viewRoleListAction);
    addAction(CREATEMOD_HANDLER, createMODAction);
    addAction(CREATEMOD_TOOLBAR_HANDLER, createMODActionToolBar);
    addAction(MODIFYMOD_HANDLER, modifyMODAction);
    addAction(DELETEMOD_HANDLER, deleteMODAction);
    addAction(REFRESHMOD_HANDLER, refreshMODAction);
    addAction(VIEWMOD_HANDLER, viewMODAction);
    addAction(VIEWMODLIST_HANDLER, viewMODListAction);
    addAction(DELETESESSION_HANDLER, deleteSessionAction);
    addAction(REFRESHSESSION_HANDLER, refreshSessionAction);
    addAction(VIEWSESSION_HANDLER, viewSessionAction);
    addAction(VIEWSESSIONLIST_HANDLER, viewSessionListAction);
    addAction(SET_SESSION_HANDLER, setSessionAction);
    addAction(REFRESH_TOOLBAR_HANDLER, refreshActionToolBar);
  }

  /**
   * Ignores a second action for a key that is already present. For example,
   * addAction(EXITACTION_HANDLER, other) after construction leaves exitAction in place, so
   * removeAction must come first to replace an entry. Hashtable rejects a null key or value with
   * NullPointerException.
   */
  protected void addAction(Long handler, AbstractAction action) {
    // Recreates the table if the field has been set to null, since it is protected and not final.
    if (tb_name_action == null) {
      tb_name_action = new Hashtable();
    }
    if (tb_name_action.get(handler) == null) {
      tb_name_action.put(handler, action);
    }
  }

  /**
   * Checking containsKey first makes an unknown key a no-op; a null key still throws from
   * Hashtable.
   */
  protected void removeAction(Long handler) {
    if (tb_name_action != null && tb_name_action.containsKey(handler)) {
      tb_name_action.remove(handler);
    }
  }

  /**
   * Returns null for a key that was never added or has been removed, so callers must check the
   * result before binding it to a button or menu item.
   */
  public AbstractAction getAction(Long handler) {
    if ((tb_name_action != null) && (tb_name_action.containsKey(handler))) {
      return (AbstractAction) tb_name_action.get(handler);
    }
    return null;
  }

  /**
   * Appends the listener for the key without checking for duplicates, so registering the same
   * listener twice makes it run twice per event. Registration keys only on the Long, so it works
   * even for a key that has no entry in tb_name_action.
   */
  public void registerForAction(Long handler, IActionListener listener) {
    if (delegate == null) {
      delegate = new Delegate();
    }
    delegate.addActionListener(handler, listener);
  }

  /**
   * Menu form of help: it has an icon and a mnemonic but no accelerator.
   */
  private class HelpAction extends AbstractAction {
    public HelpAction(final String text) {
      // getString turns "SM.Help.Help" into the resource key "SM.Help.HelpLabel".
      super(getString(text), helpIcon);
      // If the resource "SM.Help.HelpMnemonic" were "H", this would store Integer 72, the
      // character code of H.
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    /**
     * The println runs before dispatch, so it prints even when no listener is registered.
     */
    public void actionPerformed(ActionEvent evt) {
      System.out.println("Help function is called!");
      if (delegate != null) {
        delegate.invokeAction(HELPACTION_HANDLER, evt);
      }

    }
  }

  private class HelpActionToolBar extends AbstractAction {
    public HelpActionToolBar(String text) {
      super(getString(text), helpIconToolBar);
      putValue(SHORT_DESCRIPTION, getTipString(text));
    }

    /**
     * Dispatches under HELPACTION_HANDLER, so one listener on that key serves both the menu and
     * the toolbar help.
     */
    public void actionPerformed(ActionEvent evt) {
      System.out.println("Help function is called!");
      if (delegate != null) {
        delegate.invokeAction(HELPACTION_HANDLER, evt);
      }
    }
  }

  private class ExitAction extends AbstractAction {
    public ExitAction(String text) {
      super(getString(text), exitIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(EXITACTION_HANDLER, evt);
      }
    }
  }

  private class SetParamsAction extends AbstractAction {
    public SetParamsAction(String text) {
      super(getString(text), setParamsIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(PARAMS_SET_ACTION_HANDLER, evt);
      }
    }
  }

  /**
   * SecurityAction is the base for every user, role, MOD, session and refresh action here; the
   * help, exit and params actions extend AbstractAction directly.
   */
  private class CreateUserAction extends SecurityAction {
    public CreateUserAction(String text) {
      super(getString(text), createUserIcon);
      // Sets Ctrl+U, the same accelerator the toolbar variant sets.
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      System.out.println("create user action performed");
      // Listeners run first, and then row 1 of the main tree is selected. The cast throws
      // ClassCastException if getMainFrame returns anything other than a UIMainFrame. With a null
      // delegate, neither step happens.
      if (delegate != null) {
        delegate.invokeAction(CREATEUSER_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(1);
      }
    }
  }

  private class CreateUserActionToolBar extends SecurityAction {
    public CreateUserActionToolBar(String text) {
      super(getString(text), createUserIconToolbar);
      // Toolbar actions set SHORT_DESCRIPTION, which Swing shows as the tooltip, from the prefix
      // with "Tip" appended, and they set no mnemonic.
      putValue(SHORT_DESCRIPTION, getTipString(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      System.out.println("create user action performed");
      // Follows the same sequence as CreateUserAction: dispatch under CREATEUSER_HANDLER, then
      // select row 1.
      if (delegate != null) {
        delegate.invokeAction(CREATEUSER_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(1);
      }
    }
  }

  private class ModifyUserAction extends SecurityAction {
    public ModifyUserAction(String text) {
      super(getString(text), modifyUserIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      System.out.println("modify user action performed");
      if (delegate != null) {
        delegate.invokeAction(MODIFYUSER_HANDLER, evt);
      }
    }
  }

  private class DeleteUserAction extends SecurityAction {
    public DeleteUserAction(String text) {
      super(getString(text), deleteUserIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(DELETEUSER_HANDLER, evt);
      }
    }
  }

  private class RefreshUserAction extends SecurityAction {
    public RefreshUserAction(String text) {
      super(getString(text), refreshUserIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESHUSER_HANDLER, evt);
      }
    }
  }

  private class ViewUserAction extends SecurityAction {
    public ViewUserAction(String text) {
      super(getString(text), viewUserIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWUSER_HANDLER, evt);
      }
    }
  }

  private class ViewUserListAction extends SecurityAction {
    public ViewUserListAction(String text) {
      super(getString(text), viewUserListIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWUSERLIST_HANDLER, evt);
      }
    }
  }

  private class LockUserAction extends SecurityAction {
    public LockUserAction(String text) {
      // No icon is passed here, so this uses the single-argument SecurityAction constructor.
      super(getString(text));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(LOCKUSER_HANDLER, evt);
      }
    }
  }

  /**
   * Stored under, and fires, USERMGR_UNFREEZE.
   */
  private class UnfreezeUserAction extends SecurityAction {
    public UnfreezeUserAction(String text) {
      super(getString(text));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(USERMGR_UNFREEZE, evt);
      }
    }
  }

  private class CreateRoleAction extends SecurityAction {
    public CreateRoleAction(String text) {
      super(getString(text), createRoleIcon);
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      // After dispatching, selects row 2 of the main tree; the create-user actions select row 1
      // and the create-MOD actions select row 3.
      if (delegate != null) {
        delegate.invokeAction(CREATEROLE_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(2);
      }
    }
  }

  private class CreateRoleActionToolBar extends SecurityAction {
    public CreateRoleActionToolBar(String text) {
      super(getString(text), createRoleIconToolBar);
      putValue(SHORT_DESCRIPTION, getTipString(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        // Dispatches under CREATEROLE_HANDLER, not under CREATEROLE_TOOLBAR_HANDLER, the key it is
        // stored under.
        delegate.invokeAction(CREATEROLE_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(2);
      }
    }
  }

  private class ModifyRoleAction extends SecurityAction {
    public ModifyRoleAction(String text) {
      super(getString(text), modifyRoleIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(MODIFYROLE_HANDLER, evt);
      }
    }
  }

  private class DeleteRoleAction extends SecurityAction {
    public DeleteRoleAction(String text) {
      super(getString(text), deleteRoleIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(DELETEROLE_HANDLER, evt);
      }
    }
  }

  private class RefreshRoleAction extends SecurityAction {
    public RefreshRoleAction(String text) {
      super(getString(text), refreshRoleIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESHROLE_HANDLER, evt);
      }
    }
  }

  private class ViewRoleAction extends SecurityAction {
    public ViewRoleAction(String text) {
      super(getString(text), viewRoleIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWROLE_HANDLER, evt);
      }
    }
  }

  /**
   * Stored under SAVE_ROLE_HANDLER and built without an icon.
   */
  private class SaveRoleAction extends SecurityAction {
    public SaveRoleAction(String text) {
      super(getString(text));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(SAVE_ROLE_HANDLER, evt);
      }
    }
  }

  private class ViewRoleListAction extends SecurityAction {
    public ViewRoleListAction(String text) {
      super(getString(text), viewRoleListIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWROLELIST_HANDLER, evt);
      }
    }
  }

  private class CreateMODAction extends SecurityAction {
    public CreateMODAction(String text) {
      super(getString(text), createMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      // Dispatches first, then selects row 3 of the main tree.
      if (delegate != null) {
        delegate.invokeAction(CREATEMOD_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(3);
      }
    }
  }

  private class CreateMODActionToolBar extends SecurityAction {
    public CreateMODActionToolBar(String text) {
      super(getString(text), createMODIconToolBar);
      putValue(SHORT_DESCRIPTION, getTipString(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(CREATEMOD_HANDLER, evt);
        ((UIMainFrame) SMClientStore.getInstance().getMainFrame()).getMainTree().setSelectionRow(3);
      }
    }
  }

  /**
   * Built with refreshIcon, a mnemonic and Ctrl+F, and fires REFRESH_TOOLBAR_HANDLER like the
   * toolbar refresh.
   */
  private class RefreshAction extends SecurityAction {
    public RefreshAction(String text) {
      super(getString(text), refreshIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESH_TOOLBAR_HANDLER, evt);
      }
    }
  }

  /**
   * Stored under REFRESH_TOOLBAR_HANDLER and fires that same key, while the other toolbar variants
   * fire the key of their menu counterpart.
   */
  private class RefreshActionToolBar extends SecurityAction {
    public RefreshActionToolBar(String text) {
      super(getString(text), refreshIconToolBar);
      putValue(SHORT_DESCRIPTION, getTipString(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESH_TOOLBAR_HANDLER, evt);
      }
    }
  }

  private class ModifyMODAction extends SecurityAction {
    public ModifyMODAction(String text) {
      super(getString(text), modifyMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(MODIFYMOD_HANDLER, evt);
      }
    }
  }

  private class DeleteMODAction extends SecurityAction {
    public DeleteMODAction(String text) {
      super(getString(text), deleteMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(DELETEMOD_HANDLER, evt);
      }
    }
  }

  private class RefreshMODAction extends SecurityAction {
    public RefreshMODAction(String text) {
      super(getString(text), refreshMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESHMOD_HANDLER, evt);
      }
    }
  }

  private class ViewMODAction extends SecurityAction {
    public ViewMODAction(String text) {
      super(getString(text), viewMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWMOD_HANDLER, evt);
      }
    }
  }

  private class ViewMODListAction extends SecurityAction {
    public ViewMODListAction(String text) {
      super(getString(text), viewMODListIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWMODLIST_HANDLER, evt);
      }
    }
  }

  private class DeleteSessionAction extends SecurityAction {
    public DeleteSessionAction(String text) {
      super(getString(text), deleteSessionIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(DELETESESSION_HANDLER, evt);
      }
    }
  }

  /**
   * Carries Ctrl+F, the accelerator shared by all the refresh actions.
   */
  private class RefreshSessionAction extends SecurityAction {
    public RefreshSessionAction(String text) {
      super(getString(text), refreshSessionIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
      putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_MASK));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(REFRESHSESSION_HANDLER, evt);
      }
    }
  }

  /**
   * Built without an icon.
   */
  private class ViewSessionAction extends SecurityAction {
    public ViewSessionAction(String text) {
      super(getString(text));
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWSESSION_HANDLER, evt);
      }
    }
  }

  private class ViewSessionListAction extends SecurityAction {
    public ViewSessionListAction(String text) {
      super(getString(text), viewSessionListIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(VIEWSESSIONLIST_HANDLER, evt);
      }
    }
  }

  /**
   * Reuses modifyMODIcon and fires SET_SESSION_HANDLER.
   */
  private class SetSessionAction extends SecurityAction {
    public SetSessionAction(String text) {
      super(getString(text), modifyMODIcon);
      putValue(MNEMONIC_KEY, getMnemonicChar(text));
    }

    public void actionPerformed(ActionEvent evt) {
      if (delegate != null) {
        delegate.invokeAction(SET_SESSION_HANDLER, evt);
      }
    }
  }

  // Dispatches performed actions to the listeners registered per handler
  protected class Delegate {
    /**
     * Maps each handler key to a Vector of IActionListener in registration order. A key stays in
     * the table only while its Vector holds at least one listener.
     */
    Hashtable tb_handler_listeners = null;

    public Delegate() {
      tb_handler_listeners = new Hashtable();
    }

    /**
     * Synchronized on the Delegate, so a registration cannot interleave with invokeAction
     * iterating the same Vector from another thread.
     */
    synchronized public void addActionListener(Long handler, IActionListener listener) {
      if (tb_handler_listeners == null) {
        tb_handler_listeners = new Hashtable();
      }

      // The first listener for a key creates its Vector and later ones are appended. With
      // listeners A then B registered for a key, invokeAction calls A before B.
      if (tb_handler_listeners.containsKey(handler)) {
        Vector listeners;
        listeners = (Vector) tb_handler_listeners.get(handler);
        listeners.addElement(listener);
      } else {
        Vector listeners = new Vector();
        listeners.addElement(listener);
        tb_handler_listeners.put(handler, listeners);
      }
    }

    /**
     * removeElement drops only the first matching entry, so a listener added twice needs two
     * removals. When a Vector becomes empty its key is removed, and invokeAction then returns
     * without looping.
     */
    synchronized public void removeActionListener(Long handler, IActionListener listener) {
      Vector listeners;

      if (tb_handler_listeners == null) return;
      if (tb_handler_listeners.containsKey(handler)) {
        listeners = (Vector) tb_handler_listeners.get(handler);
        listeners.removeElement(listener);
        if (listeners.size() == 0) {
          tb_handler_listeners.remove(handler);
          listeners = null;
        }
      }
    }

    /**
     * call when the action is performed
     */
    synchronized public void invokeAction(Long handler, ActionEvent evt) {
      // Returns quietly when the table is null or when no listener is registered for the key.
      if (tb_handler_listeners == null) return;
      if (tb_handler_listeners.containsKey(handler)) {
        Vector listeners = (Vector) tb_handler_listeners.get(handler);

        // Runs the listeners on the caller's thread while holding the Delegate lock. A listener
        // that throws ends the loop, so later listeners for that key are skipped. The size is
        // re-read on each pass, so a listener that the same thread adds to this key during
        // dispatch is also called.
        for (int i = 0; i < listeners.size(); i++) {
          IActionListener listener = (IActionListener) listeners.elementAt(i);
          // Passes the handler key along, so one listener registered under several keys can tell
          // which action fired.
          listener.actionPerformed(handler, evt);
        }
      }
    }
  }

  /**
   * Appends "Label" to the prefix and returns whatever MgProperties gives for that key; for
   * example, "SM.File.Close" becomes "SM.File.CloseLabel".
   */
  private String getString(String text) {
    return MgProperties.getResourceString(text + "Label");
  }

  /**
   * Uses the same scheme with "Tip"; only the toolbar variants call it.
   */
  private String getTipString(String text) {
    return MgProperties.getResourceString(text + "Tip");
  }

  /**
   * Takes the first character of the "Mnemonic" resource and widens it to its int code, because
   * MNEMONIC_KEY expects an Integer. An empty resource string throws
   * StringIndexOutOfBoundsException, and a null one throws NullPointerException.
   */
  private Integer getMnemonicChar(String text) {
    return new Integer(MgProperties.getResourceString(text + "Mnemonic").charAt(0));
  }
}
