/*
 * Singleton facade the dialog uses to read and store the preprocess settings as a HashMap, sending
 * commands through the executor found under CMD_PREPROCESS_CONFIG. When no executor is found,
 * reads give null and saves give false.
 */
package com.fenterix.inms.upm.client.preconf.preprocess.mgr;

import com.fenterix.inms.upm.client.util.CmdExecutor;

import java.util.HashMap;

public class PreprocessMgr {
    private static PreprocessMgr instance = null;

    private CmdExecutor cmd = null;

    public static PreprocessMgr getInstance() {
        if (instance == null) {
            instance = new PreprocessMgr();
        }
        return instance;
    }

    // Constructor
    private PreprocessMgr() {
        cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_PREPROCESS_CONFIG);
    }

    /**
     * getCongifValues
     * @return HashMap - the config parameter
     */
    public HashMap getCongifValues() {
        HashMap ht = null;
        if (cmd == null) {
            return ht;
        }

        Object[] objs = new Object[1];
        // The read command takes no input; the array only carries the returned value back for the
        // cast.
        objs[0] = cmd.doSmartCommand(PreprocessCmdExecutor.CMD_GETDATA, objs);

        ht = (HashMap) objs[0];
        return ht;

    }

    /**
     * saveConfigValues
     * @return boolean  - success or not
     */
    public boolean saveConfigValues(HashMap ht) {
        if (cmd == null) {
            return false;
        }

        Object[] objs = new Object[1];
        // The map travels as the single element the save command requires.
        objs[0] = ht;

        cmd.doSmartCommand(PreprocessCmdExecutor.CMD_SAVEDATA, objs);
        return true;

    }
}
