/*
 * Client-side command handler that forwards preprocess configuration reads and writes to a remote
 * service. A single lazily created instance registers itself in the shared CmdExecutor table under
 * CMD_PREPROCESS_CONFIG. init must receive the remote stub before commands can reach it.
 * actionSelected dispatches by command id, and any exception thrown during dispatch comes back as
 * a NONE object instead of propagating.
 */
package com.fenterix.inms.upm.client.preconf.preprocess.mgr;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;
import com.fenterix.inms.upm.common.preconfigure.interfaces.PreprocessRemoteIntf;

import java.rmi.Remote;

public class PreprocessCmdExecutor extends CmdExecutor {
    private static PreprocessCmdExecutor instance = null;

    private PreprocessRemoteIntf preprocessIntf = null;

    static final int baseAction = 0x9501;

    /**
     * Command ids are offsets from baseAction: 0x9502 reads and 0x9503 saves.
     */
    static final int CMD_GETDATA = baseAction + 1;

    static final int CMD_SAVEDATA = baseAction + 2;

    public static PreprocessCmdExecutor getInstance() {
        if (instance == null) {
            instance = new PreprocessCmdExecutor();

        }

        return instance;
    }

    // Constructor
    private PreprocessCmdExecutor() {
        CmdExecutor.putToTable(CmdExecutor.CMD_PREPROCESS_CONFIG, this);
    }

    public void init(Remote remoteSvr) {
        // Any other remote type is ignored and leaves isInitialized unchanged.
        if (remoteSvr instanceof PreprocessRemoteIntf) {
            preprocessIntf = (PreprocessRemoteIntf) remoteSvr;
            isInitialized = true;
        }
    }

    protected Object actionSelected(int cmdID, Object paras) {
        Object re = null;
        Object[] arrays = null;
        Boolean result = null;
        boolean boolResult = false;

        try {
            switch (cmdID) {

            case CMD_GETDATA:
                re = preprocessIntf.get();
                break;

            case CMD_SAVEDATA:
                // Save expects exactly one argument, the HashMap to store; the remote boolean is
                // boxed as the result.
                if (paras instanceof java.lang.Object[]
                        && ((java.lang.Object[]) paras).length == 1) {
                    arrays = (Object[]) paras;
                    boolResult = preprocessIntf.save((java.util.HashMap) arrays[0]);
                    result = new Boolean(boolResult);
                    re = result;

                } else {
                    // A null paras throws here through getClass(), and the catch below turns that
                    // into a NONE.
                    re = UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                }
                break;

            default:
                NONE err0 = new NONE(TextResource.getText("unknown_cmdid") + cmdID);
                re = err0;
                break;
            }
        } catch (Exception e) {
            return new NONE(e);
        }
        return re;
    }

    public void clear() {
    }
}
