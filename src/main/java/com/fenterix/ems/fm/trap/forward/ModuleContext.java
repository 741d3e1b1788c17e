package com.fenterix.ems.fm.trap.forward;

/**
* Holds the root directory of the module.
*/

public class ModuleContext
{
   /**
    * Root directory of the module
    */
  public static  String RootDir = "./";

  /**
   * The path is joined without a separator, so inRootDir must end with "/". This must be called
   * before DefaultFilterConfReader is constructed.
   */
  public static void init(String inRootDir){
    RootDir = inRootDir;
  }

}
