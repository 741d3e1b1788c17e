/*
 * Single client-side wrapper around the remote TCA interface. setTcaSvrIntf must supply the remote
 * stub before any call. Each method forwards to the stub; on a caught exception it prints the
 * stack trace and returns a fallback (null, -1 or the current time), so callers have to check the
 * result. The object-info and display-name calls also pass Main.USER_NAME to the server.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.frame.TCACommonRemoteIntf;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

public class TCAServerAgent {
    /**
     * Created lazily on the first getInstance call.
     */
    private static TCAServerAgent instance = null;
    /**
     * Stays null until setTcaSvrIntf is called. Before that, methods that catch Exception swallow
     * the NullPointerException and return their fallback, while methods that catch only
     * RemoteException let it propagate.
     */
    private TCACommonRemoteIntf tcaSvrIntf = null;

    private TCAServerAgent() {
    }

    /**
     * synchronized so that two threads making the first call concurrently still end up with one
     * instance.
     */
    public static synchronized TCAServerAgent getInstance() {
        if (instance == null) {
            instance = new TCAServerAgent();
        }
        return instance;
    }

    public TCACommonRemoteIntf getTcaSvrIntf() {
		return tcaSvrIntf;
	}

	public void setTcaSvrIntf(TCACommonRemoteIntf tcaSvrIntf) {
		this.tcaSvrIntf = tcaSvrIntf;
	}

	public List getAllTCAJobGroup() {
        try {
            return tcaSvrIntf.getAllTCAJobGroup();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 when the creation call throws.
     */
    public long createTCAJobGroup(TCAJobGroup tcaJobGroup) {
        try {
            return tcaSvrIntf.createTCAJobGroup(tcaJobGroup);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    public void deleteTCAJobGroup(TCAJobGroup tcaJobGroup) {
        try {
            tcaSvrIntf.deleteTCAJobGroup(tcaJobGroup);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the server's per-job feedback list, or null on failure; TCANeListDialog treats null
     * the same as an empty list.
     */
    public List maintainTCAJob(int operationId, TCAJobGroup tcaJobGroup,
                               List tcaMeasurementJobs) {
        try {
            return tcaSvrIntf.
                    maintainTCAJob(operationId, tcaJobGroup, tcaMeasurementJobs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the server's result list, or null when the call throws.
     */
    public List addTCAJobToJobGroup(TCAJobGroup tcaJobGroup,
                                    List tcaMeasurementJobs) {
        try {
            return tcaSvrIntf.
                    addTCAJobToJobGroup(tcaJobGroup, tcaMeasurementJobs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public List deleteTCAJobFromJobGroup(TCAJobGroup tcaJobGroup,
                                         List tcaMeasurementJobs) {
        try {
            return tcaSvrIntf.
                    deleteTCAJobFromJobGroup(tcaJobGroup, tcaMeasurementJobs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the call throws, so null cannot be told apart from a server-side null.
     */
    public List getAllTCAMeasurementJob(TCAJobGroup tcaJobGroup) {
        try {
            return tcaSvrIntf.getAllTCAMeasurementJob(tcaJobGroup);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Only RemoteException is caught here, so other runtime exceptions reach the caller.
     */
    public List getMoInfoForCreator(MeasurementObject parentMO,
                                    MeasurementType mt,
                                    Hashtable extraInfo) {
        try {
            return tcaSvrIntf.getMoInfoForCreator(Main.USER_NAME, parentMO, mt,
                    extraInfo);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public List getMoInfoForGeneralOper(TCAJobGroup tcaJobGroup,
                                        MeasurementObject parentMO,
                                        Hashtable extraInfo) {
        try {
            return tcaSvrIntf.getMoInfoForGeneralOper(tcaJobGroup, parentMO,
                    extraInfo);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public List getMoInfoForModify(TCAJobGroup tcaJobGroup,
                                   MeasurementObject parentMO,
                                   Hashtable extraInfo) {
        try {
            return tcaSvrIntf.getMoInfoForModify(tcaJobGroup, Main.USER_NAME,
                                                 parentMO, extraInfo);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on RemoteException; TCANeListDialog then falls back to the object's own name.
     */
    public String getMoDisplayName(TCAJobGroup tcaJobGroup,
			                              MeasurementObject parentMO) {
		try {
			return this.tcaSvrIntf.getMoDisplayName(tcaJobGroup, Main.USER_NAME,
					parentMO);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return null;
	}

    /**
     * Queries the server twice: the first result's fields are printed to standard output, and the
     * second result is the one returned.
     */
    public CustomizeInfo getCustomizeInfo(MeasurementType mt) {
        try {
        	CustomizeInfo customizeInfo = tcaSvrIntf.getCustomizeInfo(mt);
        	System.out.println("******************");
        	System.out.println("direction = " + customizeInfo.getDirection());
        	System.out.println("sampleType = " + customizeInfo.getSampleType());
        	System.out.println("ExtraInfo = " + customizeInfo.getExtraInfo());
        	System.out.println("interval = " + customizeInfo.getInterval());
        	System.out.println("MesObjectLevel = " + customizeInfo.getMesObjectLevel());
        	System.out.println("opertion = " + customizeInfo.getOperation());
        	System.out.println("TcaManagable" + customizeInfo.getTcaManagable());
        	System.out.println("thresholdClearValue = " + customizeInfo.getThresholdClearValue());
        	System.out.println("threshold count = " + customizeInfo.getThresholdCount());
        	System.out.println("*******************");
            return tcaSvrIntf.getCustomizeInfo(mt);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception gives null, without printing a trace.
     */
    public List getTCAMeasurementOjectChildren(MeasurementObject parent,
                                               MeasurementType mesType) {
        try {
            return tcaSvrIntf.getTCAMeasurementOjectChildren(parent, mesType);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * When the server call fails, the current time in milliseconds is returned instead, so the
     * value does not always come from the server.
     */
    public long getGUIDFromServer() {
        try {
            return tcaSvrIntf.getGUID();
        } catch (Exception ex) {
            return System.currentTimeMillis();
        }
    }
}
