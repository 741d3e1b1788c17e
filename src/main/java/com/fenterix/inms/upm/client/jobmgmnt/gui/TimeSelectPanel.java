/*
 * Holds a date value model, set to the current time or to a given Calendar, and builds JClass
 * popup fields bound to it. One field shows date and time, the other shows the date only; both are
 * non-editable and use the client locale. setTimeValue swaps in a new model and rebinds the field
 * last built by getTimeComp, so getTimeComp must run first.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.klg.jclass.field.JCPopupField;
import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.UTDateTimeValidator;

import java.util.Calendar;

import javax.swing.JComponent;

/**
 * Time selection field.
 */
public class TimeSelectPanel {
  private DateValueModel dateValueModel = null;
  JComponent timeComp = null;
  public TimeSelectPanel() {
    Calendar temp_Calendar = Calendar.getInstance();
    dateValueModel = new DateValueModel(temp_Calendar.getTime());
  }
  public TimeSelectPanel(Calendar calendar){
    dateValueModel = new DateValueModel(calendar.getTime());
  }
  public Object getTimeValue(){
    return dateValueModel.getValue();
  }
  /**
   * Only the field from the latest getTimeComp call is rebound; fields from getTimeComp1 keep the
   * old model.
   */
  public void setTimeValue(Calendar c){
    dateValueModel = new DateValueModel(c.getTime());
    popupField.setValueModel(dateValueModel);
  }
  JCPopupField popupField;
  public JCPopupField getTimeComp(){
    popupField = new JCPopupField();
    UTDateTimeValidator dtv = new UTDateTimeValidator(1,
                                                      popupField, ClientResource.localeLanguage);
    dtv.setAllowNull(true);
    dtv.setFormat("yyyy\\/MM\\/d HH:mm:ss");
    dtv.setDefaultDetail(1);
    dtv.setCasePolicy(1);
    popupField.setValueModel(dateValueModel);
    popupField.setValidator(dtv);
    popupField.setEditable(false);
    popupField.setLocale(ClientResource.localeLanguage);
    return popupField;
  }
  /**
   * Kept in a local variable, so setTimeValue never rebinds this field.
   */
  public JCPopupField getTimeComp1(){
    JCPopupField popupField = new JCPopupField();
    UTDateTimeValidator dtv = new UTDateTimeValidator(1,
                                                      popupField, ClientResource.localeLanguage);
    dtv.setAllowNull(true);
    dtv.setFormat("yyyy\\/MM\\/d");
    dtv.setDefaultDetail(1);
    dtv.setCasePolicy(1);
    popupField.setValueModel(dateValueModel);
    popupField.setValidator(dtv);
    popupField.setEditable(false);
    popupField.setLocale(ClientResource.localeLanguage);
    return popupField;
  }
}
