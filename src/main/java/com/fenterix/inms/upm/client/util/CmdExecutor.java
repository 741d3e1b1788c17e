/*
 * Serves as a base for command executors that are registered in a shared static table under a
 * string key, such as one of the CMD_ constants, and fetched by that key. A subclass is set up
 * through init and handles numbered commands in actionSelected, which is reached only while
 * isInitialized is true. Otherwise doSmartCommand returns a NONE result, which doLazyCommand
 * drops. Any other result goes to UnifiedErrorHandler together with the executor's display label.
 */
package com.fenterix.inms.upm.client.util;

import java.rmi.Remote;
import java.util.Hashtable;


/**
 *
 * <p>Title: CmdExecutor </p>
 *
 */
public abstract class CmdExecutor {

    public static String CMD_COMMINFO = "CommonInfo";
    public static String CMD_JOBMGMNG = "JobManagement";
    public static String CMD_TEMPLATE = "ReportTemplate";
    public static String CMD_REPORTMGMNG = "ReportManagement";
    public static String CMD_DATACOLLECTION ="DataCollectionManagement";
    public static String CMD_PRECONF ="Preconfig";
    public static String CMD_OMCAGENT ="OmcAgent";
    public static String CMD_EVENT = "event";
    public static String CMD_DATASOURCE = "Datasource";
    public static String CMD_PMMAILCONF = "PMMailConf";
    public static String CMD_OBJECTGROUPING = "ObjectGrouping";
    public static String CMD_REFERUTIL = "ReferUtil";
    public static String CMD_PREPROCESS_CONFIG = "Preprocess_config";
    public static String CMD_COLLECTOR = "Collector";

    private static Hashtable cmdExeTable = null;

    protected boolean isInitialized = false;

    public abstract void init(Remote access);


    /**
     * Creates the table on the first registration and prints the calling class name. Putting a
     * second executor under the same key replaces the first.
     */
    protected static void putToTable(String key, CmdExecutor cmdExecutor) {

        System.out.println(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName());

        if (cmdExeTable == null) {
            cmdExeTable = new Hashtable();
        }
        synchronized (cmdExeTable) {
            cmdExeTable.put(key, cmdExecutor);
        }

    }


    protected void deleteFromTable(String key) {
        cmdExeTable.remove(key);
    }

    /**
     * Clears the table only when it is already empty, and then sets it to null. After that,
     * lookups and this method throw NullPointerException until putToTable creates the table again.
     */
    public static void destory() {
        synchronized (cmdExeTable) {
            if (cmdExeTable.isEmpty()) {
                System.out.println("cmd table is empty!");
                cmdExeTable.clear();
                cmdExeTable = null;
            }
        }
    }


    /**
     * Requires that putToTable has run, because this method locks on the table. An unknown key
     * gives null.
     */
    public static CmdExecutor getCmdExecutor(String key) {
        synchronized (cmdExeTable) {
            Object obj =  cmdExeTable.get(key);
            if(obj == null){
                return null;
            }
            return (CmdExecutor)obj;
        }
    }

    public boolean isInitialized() {
        return isInitialized;
    }


    /**
     * Executes the command and passes its result to the unified error handler.
     * @param cmdID
     * @param paras
     */
    public void doLazyCommand(final int cmdID, final Object paras) {
        Object obj = doSmartCommand(cmdID, paras);                

        if (obj instanceof NONE) {
            return; // ignore the return
        }

        
        UnifiedErrorHandler.getInstance().dealWithResult(obj, getDisplayLabel());

    }

    /**
     * Executes the command, or returns a NONE result if the executor is not initialized.
     * @param cmdID
     * @param paras
     * @return the command result
     */

    public Object doSmartCommand(int cmdID, Object paras) {
        // The NONE result wraps a RuntimeException, so callers can tell an abandoned call apart
        // from a real result.
        if (!isInitialized) {
            return new NONE(
                new RuntimeException("RMI interface initialized failed! \nAny call was abandoned!"));
        }
        return actionSelected(cmdID, paras);
    }
    /**
     *
     * @param cmdID int
     * @param paras Object
     * @return Object
     */
    protected abstract Object actionSelected(int cmdID, Object paras);

    public abstract void clear();

    /**
     * Default label for UnifiedErrorHandler, which subclasses can override.
     */
    protected String getDisplayLabel(){
      return null;
    }

}
