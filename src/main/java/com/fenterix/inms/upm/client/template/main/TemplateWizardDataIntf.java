/*
 * Declares one callback, loadData, that passes an ArrayList to an implementer.
 */
package com.fenterix.inms.upm.client.template.main;

import java.util.ArrayList;

public interface TemplateWizardDataIntf {
  public void loadData(ArrayList list);
}
