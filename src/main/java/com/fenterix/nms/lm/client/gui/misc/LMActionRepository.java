/*
 * Builds one shared set of Swing actions for the log manager client and stores each in a table
 * keyed by a Long handler constant from Constants. Each action takes its label, tooltip and, for
 * most menu variants, a mnemonic from resource keys. Menus and toolbars fetch actions with
 * getAction, and other code registers IActionListener objects per handler through
 * registerForAction. When an action fires, its actionPerformed passes a fixed handler and the
 * event to the inner Delegate, which calls every listener registered for that handler. The backup,
 * backup policy and filter actions also bind the "ManageLog" privilege through SecurityAction,
 * which caps their enabled state.
 */
package com.fenterix.nms.lm.client.gui.misc;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.MgProperties;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class LMActionRepository implements Constants, LMIconRepository
{
	/**
	 * Maps each Long handler to the one action stored for it; initBasicActions fills it during
	 * construction and getAction reads it.
	 */
	protected Hashtable tb_name_action = new Hashtable();

	/**
	 * Holds the per-handler listener lists; actions read this field only when they fire, so while
	 * it is null firing does nothing.
	 */
	protected Delegate delegate = null;

	/**
	 * The action fields are built during field initialization, before the constructor body runs;
	 * their constructors use only the resource helpers, and delegate is read later in
	 * actionPerformed.
	 */
	private AbstractAction helpAction = new HelpAction(
		"LM.Help.Help"); 
	/**
	 * Toolbar twin of helpAction: same resource key, a different icon and no mnemonic, and it
	 * fires the same handler as the menu variant.
	 */
	private AbstractAction helpActionToolBar = new HelpActionToolBar(
		"LM.Help.Help"); 
	private AbstractAction exitAction = new ExitAction(
		"LM.File.Close"); 
	private AbstractAction printAction = new PrintAction(
		"LM.File.Print");
	private AbstractAction exportCurrent = new ExportCurrentAction(
		"LM.File.ExportCurrent");
	private AbstractAction exportAll = new ExportAllAction(
		"LM.File.ExportAll");
	private AbstractAction logBackupAction = new LogBackupAction(
		"LM.backup");
	private AbstractAction logBackupActionToolBar = new LogBackupActionToolBar(
		"LM.backup");
	private AbstractAction logBackupPolicyAction = new LogBackupPolicyAction(
		"LM.backupPolicy");
	private AbstractAction logBackupPolicyActionToolBar = new
		LogBackupPolicyActionToolBar("LM.backupPolicy");
	private AbstractAction logFilterAction = new LogFilterAction(
		"LM.logFilter");
	private AbstractAction logFilterActionToolBar = new LogFilterActionToolBar(
		"LM.logFilter");
	private AbstractAction logRefreshAction = new RefreshLogAction(
		"LM.Refresh");
	private AbstractAction logRefreshActionToolBar = new RefreshLogActionToolBar(
        "LM.Refresh");
	private AbstractAction logSearchAction = new LogSearchAction(
		"LM.Search");
	private AbstractAction logSearchActionToolBar = new LogSearchActionToolBar(
		"LM.Search");
	private AbstractAction logViewUserOpLogAction = new ViewUserOpLogAction(
		"LM.ViewUserOpLog");
	private AbstractAction delUserOpLogAction = new DelUserOpLogAction(
		"LM.DelUserOpLog");
	
	/**
	 * The four detail actions share the "LM.ViewLogDetail" label, tip and mnemonic and differ only
	 * in icon and in the handler they fire.
	 */
	private AbstractAction viewlUserOpLogDetailAction = new
		ViewUserOpLogDetailAction("LM.ViewLogDetail");
	private AbstractAction viewSysLogDetailAction = new ViewSysLogDetailAction(
		"LM.ViewLogDetail");
	private AbstractAction viewSessionLogDetailAction = new
		ViewSessionLogDetailAction("LM.ViewLogDetail");
	private AbstractAction viewInvLogDetailAction = new ViewInvLogDetailAction(
		"LM.ViewLogDetail");

	/**
	 * Lazily created single instance; after destory the next getInstance builds fresh actions and
	 * a fresh Delegate with no listeners.
	 */
	private static LMActionRepository fSelf = null;

	private LMActionRepository()
	{
		delegate = new Delegate();

		initBasicActions();
	}

	/**
	 * Synchronized so that two threads calling this at once cannot both see null and build two
	 * repositories.
	 */
	public static synchronized LMActionRepository getInstance()
	{
		if (null == fSelf)
		{
			fSelf = new LMActionRepository();
		}

		return fSelf;
	}

	/**
	 * Only the shared reference is dropped; actions already handed out still dispatch through the
	 * old repository's delegate, while later getInstance calls return a different repository.
	 */
	public static void destory()
	{
		fSelf = null;
	}

	/**
	 * Registers every prebuilt action under its handler; because addAction keeps the first entry,
	 * a later addAction with one of these handlers is ignored unless removeAction runs first.
	 */
	private void initBasicActions()
	{
		addAction(HELPACTION_HANDLER, helpAction);
		addAction(HELPACTION_TOOLBAR_HANDLER, helpActionToolBar);
		addAction(EXITACTION_HANDLER, exitAction);
		addAction(PRINT_HANDLER, printAction);
		addAction(EXPORTCURRENT_HANDLER, exportCurrent);
		addAction(EXPORTALL_HANDLER, exportAll);
		addAction(LOG_BACKUP_HANDLER, logBackupAction);
		addAction(LOG_BACKUP_TOOLBAR_HANDLER, logBackupActionToolBar);
		addAction(LOG_BACKUP_POLICY_HANDLER, logBackupPolicyAction);
		addAction(LOG_BACKUP_POLICY_TOOLBAR_HANDLER, logBackupPolicyActionToolBar);
		addAction(LOG_FILTER_HANDLER, logFilterAction);
		addAction(LOG_FILTER_TOOLBAR_HANDLER, logFilterActionToolBar);
		addAction(LOG_REFRESH_HANDLER, logRefreshAction);
		addAction(LOG_REFRESH_TOOLBAR_HANDLER, logRefreshActionToolBar);
		addAction(LOG_SEARCH_HANDLER, logSearchAction);
		addAction(LOG_SEARCH_TOOLBAR_HANDLER, logSearchActionToolBar);
		addAction(LOG_USEROPLOG_VIEW_HANDLER, logViewUserOpLogAction);
		addAction(LOG_USEROPLOG_DEL_HANDLER, delUserOpLogAction);
		addAction(LOG_USEROPLOG_DETAIL_HANDLER, viewlUserOpLogDetailAction);
		addAction(LOG_SYSLOG_DETAIL_HANDLER, viewSysLogDetailAction);
		addAction(LOG_SESSIONLOG_DETAIL_HANDLER, viewSessionLogDetailAction);
		addAction(LOG_INVLOG_DETAIL_HANDLER, viewInvLogDetailAction);
	}

	/**
	 * Stores the action only if the handler has no entry yet, so the first registration wins.
	 * Hashtable rejects null keys and values, so a null handler or action throws
	 * NullPointerException.
	 */
	protected void addAction(Long handler, AbstractAction action)
	{
		// The table is protected and may have been set to null elsewhere; it is rebuilt here
		// instead of failing.
		if (null == tb_name_action)
		{
			tb_name_action = new Hashtable();
		}
		if (tb_name_action.get(handler) == null)
		{
			tb_name_action.put(handler, action);
		}
	}

	/**
	 * Removing an absent handler does nothing. Listeners registered in the delegate for that
	 * handler are kept, so an action added again under the same handler reaches them.
	 */
	protected void removeAction(Long handler)
	{
		if (null != tb_name_action && tb_name_action.containsKey(handler))
		{
			tb_name_action.remove(handler);
		}
	}

	/**
	 * Returns the same action object on every call, or null when none is stored. Swing buttons and
	 * menu items built from an Action follow its enabled property, so disabling the returned
	 * action affects all of them.
	 */
	public AbstractAction getAction(Long handler)
	{
		if (null != tb_name_action && tb_name_action.containsKey(handler))
		{
			return (AbstractAction)(tb_name_action.get(handler));
		}
		else
		{
			return null;
		}
	}

	/**
	 * The handler must match the one the action fires; toolbar variants fire the menu handler, for
	 * example LOG_FILTER_HANDLER rather than LOG_FILTER_TOOLBAR_HANDLER. Listeners are not
	 * deduplicated, so registering the same one twice makes it run twice per event.
	 */
	public void registerForAction(Long handler, IActionListener listener)
	{
		// Actions read delegate when they fire, so they pick up a delegate rebuilt here.
		if (null == delegate)
			delegate = new Delegate();
		delegate.addActionListener(handler, listener);
	}

	/**
	 * Every inner action follows one pattern: the constructor sets text, tooltip and sometimes a
	 * mnemonic or accelerator from resources, and actionPerformed forwards the event to delegate
	 * under a fixed handler.
	 */
	private class HelpAction extends AbstractAction
	{

		public HelpAction(String text)
		{
			// getString appends "Label" to the key, so "LM.Help.Help" reads resource
			// "LM.Help.HelpLabel"; the tip and mnemonic come from "LM.Help.HelpTip" and
			// "LM.Help.HelpMnemonic".
			super(LMActionRepository.this.getString(text), helpIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(HELPACTION_HANDLER,
					evt);
			}
		}
	}

	private class HelpActionToolBar extends AbstractAction
	{

		public HelpActionToolBar(String text)
		{
			super(LMActionRepository.this.getString(text), helpIconToolBar);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				// Fires HELPACTION_HANDLER, not the toolbar handler this action is stored under,
				// so listeners of the menu help action also receive toolbar clicks.
				LMActionRepository.this.delegate.invokeAction(HELPACTION_HANDLER,
					evt);
			}
		}
	}

	private class ExitAction extends AbstractAction
	{

		public ExitAction(String text)
		{
			super(LMActionRepository.this.getString(text), exitIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(EXITACTION_HANDLER, evt);
			}
		}
	}

	private class ExportAllAction extends AbstractAction
	{

		public ExportAllAction(String text)
		{
			// No icon is passed to the export actions, so they show text only.
			super(LMActionRepository.this.getString(text));
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(EXPORTALL_HANDLER, evt);
			}
		}
	}

	private class ExportCurrentAction extends AbstractAction
	{

		public ExportCurrentAction(String text)
		{
			super(LMActionRepository.this.getString(text));
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(EXPORTCURRENT_HANDLER,
					evt);
			}
		}
	}

	private class PrintAction extends AbstractAction
	{
		public PrintAction(String text)
		{
			super(LMActionRepository.this.getString(text), printIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(PRINT_HANDLER, evt);
			}
		}
	}

	/**
	 * Extends SecurityAction so its enabled state can be capped by the privilege bound at the end
	 * of the constructor.
	 */
	private class LogBackupAction extends SecurityAction
	{
		public LogBackupAction(String text)
		{
			super(LMActionRepository.this.getString(text), backupIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			// Ctrl+B; the toolbar variant declares the same keystroke.
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B,
				KeyEvent.CTRL_MASK));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
            // Bound after all properties are set; from then on setEnabled cannot enable the action
            // beyond what the binding left.
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			System.out.println("Log Backup action performed");
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_BACKUP_HANDLER,
					evt);
			}
		}
	}

	private class LogBackupActionToolBar extends SecurityAction
	{
		/**
		 * Toolbar variants of backup, policy and filter carry an accelerator but no mnemonic, and
		 * they dispatch under the menu action's handler.
		 */
		public LogBackupActionToolBar(String text)
		{
			super(LMActionRepository.this.getString(text), backupIconToolBar);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_B,
				KeyEvent.CTRL_MASK));
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			System.out.println("Log Backup action performed");
			if (null != LMActionRepository.this.delegate)
			{
				// Uses LOG_BACKUP_HANDLER, the same key the menu backup action fires.
				LMActionRepository.this.delegate.invokeAction(LOG_BACKUP_HANDLER,
					evt);
			}
		}
	}

	private class LogBackupPolicyAction extends SecurityAction
	{
		public LogBackupPolicyAction(String text)
		{
			super(LMActionRepository.this.getString(text), backupPolicyIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
			// Ctrl+P, also declared by the toolbar policy variant.
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P,
				KeyEvent.CTRL_MASK));
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			System.out.println("Log backup policy action performed");
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_BACKUP_POLICY_HANDLER,
					evt);
			}
		}
	}

	private class LogBackupPolicyActionToolBar extends SecurityAction
	{
		public LogBackupPolicyActionToolBar(String text)
		{
			super(LMActionRepository.this.getString(text), backupPolicyIconToolBar);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P,
				KeyEvent.CTRL_MASK));
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			System.out.println("Log backup policy action performed");
			if (null != LMActionRepository.this.delegate)
			{
				// Shares LOG_BACKUP_POLICY_HANDLER with the menu policy action.
				LMActionRepository.this.delegate.invokeAction(LOG_BACKUP_POLICY_HANDLER,
					evt);
			}
		}
	}

	private class LogFilterAction extends SecurityAction
	{
		public LogFilterAction(String text)
		{
			super(LMActionRepository.this.getString(text), logfilterIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
			// Ctrl+L on both filter variants, which both fire LOG_FILTER_HANDLER.
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L,
				KeyEvent.CTRL_MASK));
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_FILTER_HANDLER,
					evt);
			}
		}
	}

	private class LogFilterActionToolBar extends SecurityAction
	{
		public LogFilterActionToolBar(String text)
		{
			super(LMActionRepository.this.getString(text), logfilterIconToolBar);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L,
				KeyEvent.CTRL_MASK));
            bindLimit("ManageLog", null);
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_FILTER_HANDLER,
					evt);
			}
		}
	}

	/**
	 * No privilege is bound here, unlike the backup, policy and filter actions.
	 */
	private class RefreshLogAction extends SecurityAction
	{
		public RefreshLogAction(String text)
		{
			super(LMActionRepository.this.getString(text), refreshLogIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
			// Ctrl+R on both refresh variants, which both fire LOG_REFRESH_HANDLER.
			putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R,
				KeyEvent.CTRL_MASK));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_REFRESH_HANDLER,
					evt);
			}
		}
	}

    private class RefreshLogActionToolBar extends SecurityAction
    {
        public RefreshLogActionToolBar(String text)
        {
            super(LMActionRepository.this.getString(text), refreshLogIconToolBar);
            putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
            putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R,
                KeyEvent.CTRL_MASK));
        }

        public void actionPerformed(ActionEvent evt)
        {
            if (null != LMActionRepository.this.delegate)
            {
                LMActionRepository.this.delegate.invokeAction(LOG_REFRESH_HANDLER,
                    evt);
            }
        }
    }

    /**
     * Search has no accelerator; only the menu variant gets a mnemonic.
     */
    private class LogSearchAction extends SecurityAction
	{
		public LogSearchAction(String text)
		{
			super(LMActionRepository.this.getString(text), logSearchIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_SEARCH_HANDLER,
					evt);
			}
		}
	}

    private class LogSearchActionToolBar extends SecurityAction
    {
        public LogSearchActionToolBar(String text)
        {
            super(LMActionRepository.this.getString(text), logSearchIconToolBar);
            putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
        }

        public void actionPerformed(ActionEvent evt)
        {
            if (null != LMActionRepository.this.delegate)
            {
                LMActionRepository.this.delegate.invokeAction(LOG_SEARCH_HANDLER,
                    evt);
            }
        }
    }

	private class ViewUserOpLogAction extends SecurityAction
	{
		public ViewUserOpLogAction(String text)
		{
			// Reuses the search icon rather than an icon of its own.
			super(LMActionRepository.this.getString(text), logSearchIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(
					LOG_USEROPLOG_VIEW_HANDLER, evt);
			}
		}
	}

	private class ViewUserOpLogDetailAction extends SecurityAction
	{
		public ViewUserOpLogDetailAction(String text)
		{
			super(LMActionRepository.this.getString(text), userOprLogIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(
					LOG_USEROPLOG_DETAIL_HANDLER, evt);
			}
		}
	}

	private class ViewSysLogDetailAction extends SecurityAction
	{
		public ViewSysLogDetailAction(String text)
		{
			super(LMActionRepository.this.getString(text), sysLogIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(LOG_SYSLOG_DETAIL_HANDLER,
					evt);
			}
		}
	}

	private class ViewSessionLogDetailAction extends SecurityAction
	{
		public ViewSessionLogDetailAction(String text)
		{
			super(LMActionRepository.this.getString(text), sessionIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(
					LOG_SESSIONLOG_DETAIL_HANDLER, evt);
			}
		}
	}

	private class ViewInvLogDetailAction extends SecurityAction
	{
		public ViewInvLogDetailAction(String text)
		{
			super(LMActionRepository.this.getString(text), invLogIcon);
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(
					LOG_INVLOG_DETAIL_HANDLER, evt);
			}
		}
	}	
	
	/**
	 * Text-only action with no icon; like the view actions, it binds no privilege.
	 */
	private class DelUserOpLogAction extends SecurityAction
	{
		public DelUserOpLogAction(String text)
		{
			super(LMActionRepository.this.getString(text));
			putValue(SHORT_DESCRIPTION, LMActionRepository.this.getTipString(text));
			putValue(MNEMONIC_KEY, LMActionRepository.this.getMnemonicChar(text));
		}

		public void actionPerformed(ActionEvent evt)
		{
			if (null != LMActionRepository.this.delegate)
			{
				LMActionRepository.this.delegate.invokeAction(
					LOG_USEROPLOG_DEL_HANDLER, evt);
			}
		}
	}
	
	/**
	 * Keeps a Vector of listeners per handler in registration order. All three methods synchronize
	 * on the Delegate, so adds, removes and dispatches on one repository do not interleave across
	 * threads.
	 */
	protected class Delegate
	{
		Hashtable tb_handler_listeners = null;

		public Delegate()
		{
			tb_handler_listeners = new Hashtable();
		}

		/**
		 * Appends to the handler's list, or creates a one-element list for a new handler. Vector
		 * accepts a null listener, which would then throw NullPointerException at dispatch.
		 */
		public synchronized void addActionListener(Long handler,
			IActionListener listener)
		{
			if (null == tb_handler_listeners)
			{
				tb_handler_listeners = new Hashtable();
			}
			if (tb_handler_listeners.containsKey(handler))
			{
				Vector listeners = (Vector)tb_handler_listeners.get(handler);
				listeners.addElement(listener);
			}
			else
			{
				Vector listeners = new Vector();
				listeners.addElement(listener);
				tb_handler_listeners.put(handler, listeners);
			}
		}

		/**
		 * Removes the first equal listener; when the list empties, the handler key is dropped so
		 * invokeAction skips it. Removing an unregistered listener or handler does nothing.
		 */
		public synchronized void removeActionListener(Long handler,
			IActionListener listener)
		{
			if (null == tb_handler_listeners)
				return;
			if (tb_handler_listeners.containsKey(handler))
			{
				Vector listeners = (Vector)tb_handler_listeners.get(handler);
				listeners.removeElement(listener);
				if (listeners.size() == 0)
				{
					tb_handler_listeners.remove(handler);
					listeners = null;
				}
			}
		}

		/**
		 * Calls listeners on the calling thread while holding the Delegate lock. Because size is
		 * re-read on each pass, a listener the same thread adds during dispatch is called in the
		 * same pass, and removing the current listener shifts the next one into its index so that
		 * one is not called this time.
		 */
		public synchronized void invokeAction(Long handler, ActionEvent evt)
		{
			if (null == tb_handler_listeners)
				return;
			if (tb_handler_listeners.containsKey(handler))
			{
				Vector listeners = (Vector)tb_handler_listeners.get(handler);
				for (int i = 0; i < listeners.size(); i++)
				{
					IActionListener listener = (IActionListener)listeners.elementAt(i);
					// If a listener throws, the loop stops and later listeners miss this event.
					listener.actionPerformed(handler, evt);				
				}
			}
		}
	}

	/**
	 * The three helpers build resource keys by suffixing the prefix with "Label", "Tip" or
	 * "Mnemonic".
	 */
	private String getString(String text)
	{
		return MgProperties.getResourceString(text + "Label");
	}

	private String getTipString(String text)
	{
		return MgProperties.getResourceString(text + "Tip");
	}

	/**
	 * Boxes the code of the first character, so a value starting with 'P' gives Integer 80. An
	 * empty resource string makes charAt(0) throw StringIndexOutOfBoundsException, which aborts
	 * building the action and therefore getInstance.
	 */
	private Integer getMnemonicChar(String text)
	{
		return new Integer(MgProperties.getResourceString(text + "Mnemonic")
			.charAt(0));
	}
}
