/*
 * The user object for log-manager tree nodes, holding a name, an icon, a root flag and a popup
 * menu, all filled in by LMTreeModelFactory.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import com.fenterix.nms.lm.client.gui.MgProperties;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public class LMTreeObject
{

  /**
   * Show popup menu
   */
  JPopupMenu fPopupMenu=null;
  /**
   * is root
   */
  boolean fIsRoot=false;
  /**
   * Node name
   */
  String fName=null;
  /**
   * its icon
   */
  ImageIcon fIcon=null;

  /**
   * Constructor
   */
  public LMTreeObject()
  {
  }
  public LMTreeObject(String aName,ImageIcon aIcon)
  {
    fName=aName;
    fIcon=aIcon;
  }
/**
 * is root node
 */
public boolean isRoot(){
    return fIsRoot;
  }
  /**
   * set root
   */
  public void setRoot(boolean aRoot){
    fIsRoot=aRoot;
  }
  public String getName(){
    return fName;
  }
  public void setName(String aName){
    fName=aName;
  }
  public ImageIcon getIcon(){
    return fIcon;
  }
  public void setIcon(ImageIcon aIcon){
    fIcon=aIcon;
  }
  public String toString(){
    // fName is the key for MgProperties.getResourceString, so toString gives the localized label
    // while fName keeps the untranslated key used in LMTreeModelFactory's node table.
    return MgProperties.getResourceString(fName);
  }
  public JPopupMenu getPopupMenu(){
    // Null until setPopupMenu is called, and DefaultGuideTree checks for that before showing a
    // menu.
    return fPopupMenu;
  }
  public void setPopupMenu(JPopupMenu aPopupMenu){
    this.fPopupMenu = aPopupMenu;
  }

}
