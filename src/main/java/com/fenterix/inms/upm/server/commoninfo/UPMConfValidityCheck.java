/*
 * Asks CMIInfoKit for duplicated CMI names and reports them through an ErrorInfo.
 */
package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.expression.entities.ErrorInfo;

import java.util.List;

/**
 * Checks that customized measurement item (CMI) names are unique.
 */
public class UPMConfValidityCheck
{

  public UPMConfValidityCheck()
  {

  }

  /**
   * Returns error code 0 with no error object when the duplicate list is null or empty. Otherwise
   * it returns code 100 with a warning that starts "[PMMainProcess] duplicated customized
   * measurement item name is found," followed by the list's toString in parentheses.
   */
  public static ErrorInfo checkCMIConf()
  {
    ErrorInfo result = new ErrorInfo();
    result.setErrorCode(0);

    List dupList = CMIInfoKit.getInstance().getDuplictedCMIName_list();

    if (null != dupList && dupList.size() > 0)
    {

      StringBuilder sb = new StringBuilder();
      sb.append("[").append("PMMainProcess").append("] ");
      sb.append("duplicated customized measurement item name is found, ");
      sb.append("(").append(dupList.toString()).append(") ");

      sb.append("please check all customizedMI_[emsid].xml files");
      sb.append(" and let the CMI name unique globally. ");
      sb.append("Or UPM CMI function may not work correctly! ");

      String warning = sb.toString();
      result.setErrorCode(100);
      result.setErrorObject(warning);
    }

    return result;

  }
}
