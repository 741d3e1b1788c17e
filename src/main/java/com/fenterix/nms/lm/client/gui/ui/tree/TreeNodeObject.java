/*
 * Wraps any user object, and DefaultTreeNode.getUserObject returns the wrapped value instead of
 * this wrapper.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

public class TreeNodeObject
{
  /**
   * This object
   */
  Object fUserObject=null;
  /**
   * Constructor
   */
  public TreeNodeObject(Object aUserObject)
  {
    fUserObject=aUserObject;
    // A null argument becomes an empty String, so toString always has a non-null object to call.
    if(aUserObject==null)fUserObject=new String("");
  }
  public Object getUserObject(){
    return fUserObject;
  }
  public String toString(){
    return fUserObject.toString();
  }
}
