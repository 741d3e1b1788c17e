/*
 * Turns the menu table parsed by FMMenuParser into Swing actions registered with ActionManager,
 * and binds the F1 key to context help. The string constants are action ids. For every entry in
 * the table, registerActionsViaAnonymousClasses reads the entry's Properties and registers an
 * action under its actionIdValue. On each click that action either calls a named public method on
 * the controller through reflection or constructs a named class. Exceptions from these calls are
 * printed and never reach the caller. registerHelp fetches the help API from FMClientUtil and
 * attaches a keyboard action to a component.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.FMMenuParser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * <P>
 * Actions object provides the definition of some important constants. Register
 * all actions button using ActionManager provided by
 * com.fenterix.ems.fm.client.util
 * <p/>
 */

public final class Actions {
	// action id.
	public static final String CURRENT_VIEW_ID                      = "activealarm";
	public static final String HISTORY_VIEW_ID                      = "historyAlarm";
	public static final String EVENT_VIEW_ID                        = "eventView";
	public static final String ADD_ACTIVE_VIEW_ID                   = "addActiveView";
	public static final String DELETE_ACTIVE_VIEW_ID                = "deleteActiveView";
	public static final String DISPLAY_VIEW_PROPERTIES_ID           = "displayViewProperties";

	public static final String AlARM_DETAIL_ID                      = "alarmDetail";
	public static final String AlARM_ACK_ID                         = "alarmAck";
	public static final String AlARM_DEL_ID                         = "alarmDel";
	public static final String AlARM_TROUBLESHOOT_ID                = "troubleShoot";
	public static final String AlARM_HISTORY_ID                     = "alarmHistory";
	public static final String AlARM_SUPPRESS_ID                    = "alarmSuppress";
	public static final String AlARM_FILTER_ID                      = "alarmFilter";
	public static final String AlARM_REDIFINE_ID                    = "alarmRedifine";
	public static final String RAU_CONTROL_ID                       = "rauControl";
	public static final String ALARM_SYNC_ID                        = "alarmSync";
	public static final String ALARM_ARCHIVE_ID                     = "alarmArchive";
	public static final String ARCHIVE_AT_TIME_ID                   = "archiveAtTime";
	public static final String ARCHIVE_IMMEDIATELY_ID               = "archiveImmediately";
	public static final String ARCHIVE_AT_SCHEDULE_ID               = "archiveAtSchedule";
	public static final String ARCHIVE_AGING_DAYS                   = "archiveAgingDays";

	public static final String ALARM_STATISTICS_ID                  = "alarmStatistics";
	public static final String HISTORY_ALARM_STATISTICS             = "historyAlarmStat";
	public static final String OPEN_PAGE_SETUP_ID                   = "openPageSetup";
	public static final String PRINT_ID                             = "print";
	public static final String EXIT_ID                              = "exit";
	public static final String HORIZONTAL_ID                        = "horizontal";
	public static final String VERTICAL_ID                          = "vertical";

	public static final String OPEN_HELP_CONTENTS_ID                = "openHelpContents";
	public static final String OPEN_TIP_OF_THE_DAY_ID               = "openTipOfTheDay";
	public static final String WEB_SITE_ID                          = "website";
	public static final String OPEN_ABOUT_DIALOG_ID                 = "openAboutDialog";

	public static final String CLOSE_HELP_VIEW_ID                   = "helpView.close";

	public static final String PREVIOUS_ID                          = "previous";
	public static final String NEXT_ID                              = "next";

	public static final String LAST_ID                              = "last";
	public static final String FIRST_ID                             = "first";

	public static final String SAVE_ID                              = "save";
	public static final String SAVE_WHOLE_VIEW                      = "saveWholeView";
	public static final String SAVE_AS_ID                           = "saveAs";
	public static final String OPEN_PRINT_DIALOG_ID                 = "openPrintDialog";

	public static final String OPEN_PREFERENCES_ID                  = "openPreferences";
	public static final String LOCATE_ALARM_ID                      = "locateAlarm";
	public static final String AlARM_UNACK_ID                       = "alarmunAck";
	public static final String AlARM_AUTO_ACK_RULE_BY_NE_SEV_ID     = "autoAckRulesByNESev";
	public static final String AlARM_AUTO_ACK_RULE_BY_ELAP_TIME_ID  = "autoAckRulesByElapTime";
	public static final String SEVERITY_COLOR_CHOOSER               = "setSeverityColorChooserId";
	public static final String SEVERITY_AUDIO_CONFIG                = "configureSeverityAudioId";
	public static final String SET_FAULT_PARAMETERS                 = "setFaultParameters";
	public static final String OPEN_CURRENT_HELP_CONTENTS_ID        = "openCurrentAlarmHelp";
	public static final String OPEN_HISTORY_HELP_CONTENTS_ID        = "openHistoryAlarmHelp";
	public static final String OPEN_EVENT_HELP_CONTENTS_ID          = "openEventAlarmHelp";
	public static final String EVENT_RULES_ID                       = "eventRulesId";
	public static final String CASCADE_FRAMES_ID                    = "cascade";
	public static final String SEARCH_ALARM_ID                      = "searchAlarm";
	public static final String AlARM_NOTIFICATION_ID                = "alarmNotification";
	public static final String AlARM_NOTIFICATION_CONFIG_ID         = "alarmNotificationConfig";
	public final static String ALARM_OPTIONS          				= "alarmOptions";
	public static final String ALARM_KNOWLEDGE_BASE                 = "alarmKnowledgeBaseId";
	public static final String AlARM_INHIBITION                     = "alarmInhibition";
	public static final String AlARM_ADVANCED_ANALYSIS              = "alarmAdvancedAnalysis";

	public static final String AlARM_DELAY_RULES_ID                 = "alarmDelayRules";
	public static final String LOCATE_ALARM_TO_NE                   = "locateAlarmtone";

	/**
	 * Set by registerHelp and read by every F1 handler when the key is pressed, so all handlers
	 * use the API object from the latest registerHelp call.
	 */
	static Topo2FMClientAPI moApi = null;

	/**
	 * After registration this refers to the same table as FMMenuParser.actionIdsHash, not a copy;
	 * it stays null until a registering overload of registerActions has run.
	 */
	public static Hashtable actionIdsHash                       = null;

	public static final String GET_CORRELATED_ALARM				="getcorrelatedalarm";
	/**
	 * register all actions.
	 */

	public static void registerActions( String clientType ) {
	}

	/**
	 * Binds method entries to the shared ApplicationController singleton, looking them up among
	 * the public methods of ApplicationController.
	 */
	public static void registerActions() {
		registerActionsViaAnonymousClasses( ApplicationController.class, controller() );
	}

	/**
	 * register all actions.
	 */
	public static void registerActions( final Class myClass,
			final ApplicationController myController ) {
		// myController must be an instance of myClass, or each reflective call fails with
		// IllegalArgumentException, which is only printed.
		registerActionsViaAnonymousClasses( myClass, myController );
	}

	// Registers one action per entry of FMMenuParser.actionIdsHash, invoking
	// either a method of invokeClass on controller or a no-arg constructor.
	private static void registerActionsViaAnonymousClasses(
			final Class invokeClass, final ApplicationController controller ) {
		actionIdsHash = null;
		actionIdsHash = FMMenuParser.actionIdsHash;

		// FMMenuParser must have filled its table before this runs; a null table throws
		// NullPointerException at keys().
		for ( Enumeration e = actionIdsHash.keys(); e.hasMoreElements(); ) {
			final Object obj = e.nextElement();
			// Keys are cast to String, so a table with other key types throws ClassCastException.
			final String key = (String) obj;
			final Properties prop =
			    (Properties) actionIdsHash.get( obj );

			// Each value must be a Properties with setEnabled present; a missing setEnabled makes
			// equalsIgnoreCase throw NullPointerException and stops registration of the remaining
			// entries.
			final String actionIdValue = prop.getProperty( "actionIdValue" );
			final String setEnabled = prop.getProperty( "setEnabled" );
			final String displayInToolBar = prop.getProperty( "displayInToolBar" );

			boolean setState = true;
			// Only the value false, in any letter case, disables the action; any other text leaves
			// it enabled.
			if ( setEnabled.equalsIgnoreCase( "false" ) ) { setState = false; }

			final String invokeFunctionName = prop.getProperty( "invokeFunctionName" );

			// An entry that names a method is dispatched to the controller; otherwise it must name
			// a class to instantiate.
			if ( invokeFunctionName != null ) {
				ActionManager.register( actionIdValue, new AbstractAction() {
					public void actionPerformed( ActionEvent event ) {
						Method method = null;
						try {
							// The lookup runs on every click and sees only public methods,
							// inherited ones included; a no-argument method is tried first.
							method = invokeClass.getMethod( invokeFunctionName );
							// Any return value of the invoked method is discarded.
							method.invoke( controller );
						} catch ( SecurityException e ) {
							e.printStackTrace();
						} catch ( NoSuchMethodException e ) {
							// When no no-argument method exists, a one-argument overload taking
							// Properties is tried, with the triggering event stored under the key
							// actionEvent.
							try {
								final Class[] asClass = { Properties.class };
								final Properties p = new Properties();
								p.put( "actionEvent", event );
								final Object[] asObj = { p };

								// For an entry naming refresh, a controller with only
								// refresh(Properties p) is reached here, and p.get("actionEvent")
								// returns the click's ActionEvent.
								method = invokeClass.getMethod( invokeFunctionName, asClass );
								method.invoke( controller, asObj );
							} catch ( Exception ex ) {
								// Failures of the fallback are printed and not rethrown, so a
								// click that reaches no method has no visible effect.
								System.out.println( "invokeFunctionName : "
								                    + invokeFunctionName );
								System.out.println( "Exception while invoking methods(Actions.java): "
								                    + ex );
								ex.printStackTrace();
							}
						} catch ( IllegalArgumentException e ) {
							e.printStackTrace();
						} catch ( IllegalAccessException e ) {
							e.printStackTrace();
						} catch ( InvocationTargetException e ) {
							// InvocationTargetException wraps an exception thrown inside the
							// invoked method itself; it is printed and handling of the event ends
							// here.
							e.printStackTrace();
						}
					}
				} ).setEnabled( setState );
			} else {
				// The class is loaded and built through its public no-argument constructor on
				// every click; the new instance is not kept, so any effect comes from that
				// constructor.
				final String invokeClassName = prop.getProperty( "invokeClassName" );
				ActionManager.register( actionIdValue, new AbstractAction() {
					public void actionPerformed( ActionEvent event ) {
						try {
							Class clazz = null;
							clazz = Class.forName( invokeClassName );
							Class[] parameters = new Class[0];
							Constructor construc = clazz.getConstructor( parameters );
							construc.newInstance();
						} catch ( Exception e ) {
							// Any failure, such as a missing class or constructor, is printed with
							// the class name but without a stack trace.
							System.out.println( "invokeClassName : "
							                    + invokeClassName );
							System.out.println( "Exception while invoking classes(Actions.java): "
							                    + e );
						}
					}
				} ).setEnabled( setState );
			}
		}
	}

	public static Hashtable getActionIdHashTable() {
		// Returns null until a registering overload of registerActions has run.
		return actionIdsHash;
	}

	private static class DispatchingAction extends AbstractAction {
		private final String id;

		private DispatchingAction( final String id ) {
			this.id = id;
		}

		public void actionPerformed( ActionEvent e ) {
		}
	}

	// --------------------------------------------------------------------------------------
	private static void registerActionsViaDispatchingClass() {
	}

	// --------------------------------------------------------------------------------------

	private static void register( String id ) {
		register( id, true );
	}

	private static void register( String id, boolean enabled ) {
		final Action action = new DispatchingAction( id );

		ActionManager.register( id, action );
		action.setEnabled( enabled );
	}

	// --------------------------------------------------------------------------------------

	static ApplicationController controller() {
		// registerActions() invokes every method entry on this singleton.
		return ApplicationController.getSigletonController();
	}

	private static String helpID1 = null;
	private static Component parentComp1 = null;

	public static void registerHelp( String helpID, JComponent comp,
			Component parentComp ) {
		// helpID1, parentComp1 and moApi are static, so each call replaces them, but every F1
		// handler keeps the help ID and parent of its own call. WHEN_IN_FOCUSED_WINDOW fires it
		// while comp's window has focus, not only when comp does.
		moApi = FMClientUtil.getMoAPI();
		helpID1 = helpID;
		parentComp1 = parentComp;
		final String compHelpID = helpID;
		final Component compParent = parentComp;

		// F1 opens the help
		comp.registerKeyboardAction( new ActionListener() {
			public void actionPerformed( ActionEvent e ) {
				// Runs on each F1 press; registering F1 again on the same component replaces this
				// listener, so the latest help ID given for a component wins.
				moApi.showHelp( compHelpID, compParent );
			}
		}, KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0, false ),
		    JComponent.WHEN_IN_FOCUSED_WINDOW );

	}

	// ends Actions
}
