package com.fenterix.inms.upm.common.customized.cmi.interfaces;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.util.misc.OperationResult;

/**
 * <p>Description: Customized Measurement Item Management Local Interface.</p>
 */
public interface CMIServiceLocalIntf{

  /**
   * add a CMI to jdbc
   * @param cmi the CMI to be added to jdbc.
   * @return OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult addCMI(CustomizedMI cmi);

  /**
   * modify a CMI to jdbc
   * @param: cmi the CMI to be added to jdbc.
   * @return: OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult modifyCMI(CustomizedMI cmi);


  /**
   * delete a CMI from jdbc.
   * @param: cmi the CMI to be delete from jdbc.
   * @return: OperationResult. OK if succeed, WARNING otherwise.
   */
  public OperationResult deleteCMI(CustomizedMI cmi);

  /**
   * get all CMI from jdbc by related MT
   * @param related mt the related MT class;
   * @return: CustomizedMI[] an array of CustomizedMI.
   */
  public CustomizedMI[] getAllCMIByMT(MeasurementType mt);

  /**
   * check if there is CMI with the name
   * @param name the name to be checked with
   * @param mtID the related mt ID
   * @return: boolean. true if there is.
   */
  public boolean checkCMIByName(String name,int mtID);

  /**
   * get CMI by name
   * @param name the name to be checked
   * @param mtID the related mt ID
   * @return: CMI. the CMI whoes name is the name.
   */
  public CustomizedMI getCMIByName(String name,int mtID);

}
