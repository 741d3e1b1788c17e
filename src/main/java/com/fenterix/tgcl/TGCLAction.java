/*
 * Swing action tied to the component it acts on, plus the element that was clicked when it was
 * triggered.
 */
package com.fenterix.tgcl;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.tree.UTree;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class TGCLAction extends AbstractAction {
  public TGCLAction(JComponent comp) {
    componentOn = comp;
  }

  public void actionPerformed(ActionEvent event) {

  }

  public JComponent getComponentOn() {
    return componentOn;
  }

  /**
   * Casts the stored component, so these two typed getters throw ClassCastException unless the
   * component is of the requested type.
   */
  public UTree getTreeComponent() {
    return (UTree)componentOn;
  }

  public UNetwork getNetworkComponent() {
    return (UNetwork)componentOn;
  }
  
  public Element getClickedElement() {
    return clickedElement;
  }
  
  public void setClickedElement(Element element) {
    clickedElement = element;
  }
  
  private JComponent componentOn;
  private Element clickedElement;
}
