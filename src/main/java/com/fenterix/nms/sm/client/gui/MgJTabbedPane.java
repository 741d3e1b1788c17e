/*
 * Tabbed pane whose tab titles, when set through setTitleAt, are first passed through
 * MgProperties.getResourceString before reaching the superclass.
 */
package com.fenterix.nms.sm.client.gui;

import javax.swing.JTabbedPane;

/**
 * @see javax.swing.JTabbedPane
 */
public class MgJTabbedPane extends JTabbedPane{

   /**
     * @see javax.swing.JTabbedPane#setTitleAt
     */
   public void setTitleAt(int pVal, String pStr) {
      super.setTitleAt(pVal, MgProperties.getResourceString(pStr) );
      return;
   }
}
