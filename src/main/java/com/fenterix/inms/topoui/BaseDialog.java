/*
 * Base dialog that stores the context a subclass acts on: the applet, the map and symbol names, an
 * action and an object name. Callers set these before showMe, which opens the dialog as a modal
 * 500x400 window.
 */
package com.fenterix.inms.topoui;

import javax.swing.JDialog;

public class BaseDialog
    extends JDialog {

  protected String action = null;
  protected String objName = null;

  protected Main theApplet;
  protected String symbolName;
  protected String mapName;

  public void setMainApplet(Main _theApplet) {
    theApplet = _theApplet;
  }

  public void setMapInfo(String _mapName, String _symbolName) {
    mapName = _mapName;
    symbolName = _symbolName;
  }

  /**
   * Because the dialog is modal, show() blocks the caller until the dialog is hidden.
   */
  public void showMe() {
    this.setModal(true);
    this.setSize(500, 400);
    this.show();
  }

  public void setAction(String s) {
    action = s;
  }

  public void setObjectName(String s) {
    objName = s;
  }

}
