package com.fenterix.inms.upm.common.customized.cmi.interfaces;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <p>Description: Customized Measurement Item Management Remote Interface.</p>
 */
public interface CMIServiceRemoteIntf extends Remote{

  /**
   * This mirrors CMIServiceLocalIntf method for method, but every call can also throw
   * RemoteException, which callers must handle. As an interface field, SERVICE_NAME is implicitly
   * public static final, so it cannot be reassigned. The CMI comes to the server as a serialized
   * copy, so server-side changes to it are not seen by the caller.
   */
  public static String SERVICE_NAME = "CMIService";

  /**
   * add a CMI to jdbc
   * @param cmi the CMI to be added to jdbc.
   * @return OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult addCMI(CustomizedMI cmi)throws RemoteException;

  /**
   * modify a CMI to jdbc
   * @param: cmi the CMI to be added to jdbc.
   * @return: OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult modifyCMI(CustomizedMI cmi)throws RemoteException;


  /**
   * delete a CMI from jdbc.
   * @param: cmi the CMI to be delete from jdbc.
   * @return: OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult deleteCMI(CustomizedMI cmi)throws RemoteException;

  /**
   * get all CMI from jdbc by related MT
   * @param related mt the related MT class;
   * @return: CustomizedMI[] an array of CustomizedMI.
   */
  public CustomizedMI[] getAllCMIByMT(MeasurementType mt)throws RemoteException;

  /**
   * check if there is CMI with the name
   * @param name the name to be checked with
   * @param mtID the related mt ID
   * @return: boolean. true if there is.
   */
  public boolean checkCMIByName(String name,int mtID)throws RemoteException;

  /**
   * get CMI by name
   * @param name the name to be checked
   * @param mtID the related mt ID
   * @return: CMI. the CMI whoes name is the name.
   */
  public CustomizedMI getCMIByName(String name,int mtID)throws RemoteException;

}
