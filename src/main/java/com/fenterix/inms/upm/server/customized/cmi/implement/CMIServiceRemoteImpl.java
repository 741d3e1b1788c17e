/*
 * RMI server object for the CMI service. The constructor takes the CMIService singleton, marks
 * itself initialized, and attaches each stored item to its measurement type. Any Throwable from
 * that step is logged so that construction still completes. Every remote method checks the flag
 * and then delegates to CMIService, so remote callers get the same results as local ones.
 */
package com.fenterix.inms.upm.server.customized.cmi.implement;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmi.interfaces.CMIServiceRemoteIntf;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmi.CMIService;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CMIServiceRemoteImpl extends UnicastRemoteObject implements CMIServiceRemoteIntf {
    /**
     * Local singleton that every remote call is forwarded to.
     */
    private CMIService cmiService = null;
    /**
     * CMIService.getInstance always creates an instance when none exists, so in practice the
     * constructor sets this to true.
     */
    private boolean initialized = false;

    public CMIServiceRemoteImpl()
            throws RemoteException {
        this.cmiService = CMIService.getInstance();
        if (this.cmiService != null) {
            this.initialized = true;
            try {
                // Catching Throwable keeps a failure while attaching items from aborting
                // construction and export of this object; the items after the failing one stay
                // unattached.
                addCMI2MT();
            } catch (Throwable t) {
                PMLog.logCMI(t);
            }
        }
    }

    private boolean addCMI2MT() {
        PMLog.logCMI("In CMIServiceRemoteImpl: addCMI2MT");
        // Passes null as the measurement type; if the result is null, the method stops and returns
        // true.
        CustomizedMI[] allCMI = this.cmiService.getAllCMIByMT(null);
        if (isNull(allCMI)) {
            return true;
        }
        PMLog.logCMI("all CMI = " + allCMI.length);
        for (int i = 0; i < allCMI.length; i++) {
            MeasurementType tempMT;
            MeasurementType cmiMT = allCMI[i].getMeasurementType();
            PMLog.logCMI(i + ":CMI = " + allCMI[i]);
            // This lookup feeds only the warning log. The item is attached to its own measurement
            // type on the next lines whether or not the lookup succeeded, and a null cmiMT would
            // throw there.
            tempMT = MeasurementInfoKit.getInstance().getMeasurementType(getOMCType(cmiMT), getNeType(cmiMT),
                                                                         getMTS(cmiMT), getMT(cmiMT),
                                                                         getNeVersion(cmiMT));
            if (null == tempMT)
                PMLog.logCMI("Unsupportted CMI " + allCMI[i] + " or it's MT is dataprofile:" + cmiMT);
            cmiMT.addMeasurementItem(allCMI[i]);
        }
        return true;
    }

    /**
     * Each of these accessors returns "" for a null type; otherwise it walks type, then
     * measurement type set, then NE type to get the required name or version.
     */
    String getOMCType(MeasurementType mt) {
        return isNull(mt) ? "" : mt.getMTS().getNeType().getOMCType().name;
    }

    String getNeType(MeasurementType mt) {
        return isNull(mt) ? "" : mt.getMTS().getNeType().getNamePair().name;
    }

    String getNeVersion(MeasurementType mt) {
        return isNull(mt) ? "" : mt.getMTS().getVersion();
    }

    String getMTS(MeasurementType mt) {
        return isNull(mt) ? "" : mt.getMTS().getNamePair().name;
    }

    String getMT(MeasurementType mt) {
        return isNull(mt) ? "" : mt.getNamePair().name;
    }

    private boolean isNull(Object object) {
        return object == null;
    }

    /**
     * The failure is a RemoteException, so clients see it through the declared remote-error path
     * rather than as an unchecked exception.
     */
    private void assertInitialized()
            throws RemoteException {
        if (!this.initialized) {
            throw new RemoteException("CMI Service has not been initialized <on server side>!");
        }
    }

    @Override
    public OperationResult addCMI(CustomizedMI cmi) throws RemoteException {
        assertInitialized();
        return this.cmiService.addCMI(cmi);
    }

    @Override
    public OperationResult modifyCMI(CustomizedMI cmi) throws RemoteException {
        assertInitialized();
        return this.cmiService.modifyCMI(cmi);
    }

    @Override
    public OperationResult deleteCMI(CustomizedMI cmi) throws RemoteException {
        assertInitialized();
        return this.cmiService.deleteCMI(cmi);
    }

    @Override
    public CustomizedMI[] getAllCMIByMT(MeasurementType mt) throws RemoteException {
        assertInitialized();
        return this.cmiService.getAllCMIByMT(mt);
    }

    @Override
    public boolean checkCMIByName(String cmiName, int operationType) throws RemoteException {
        assertInitialized();
        return this.cmiService.checkCMIByName(cmiName, operationType);
    }

    @Override
    public CustomizedMI getCMIByName(String cmiName, int operationType) throws RemoteException {
        assertInitialized();
        return this.cmiService.getCMIByName(cmiName, operationType);
    }
}
