/*
 * At class load, takes the working directory, turns platform separators into '/', and adds a
 * trailing '/'. Both fields get the same value, for example "C:\lite" becomes "C:/lite/".
 */
package com.fenterix.nms.lite.util;

import java.io.File;

public class ULPureUtils {
   public static String rootDir;
   public static String usersDir;

   static {
        rootDir = System.getProperty("user.dir");
        rootDir = rootDir.replace(File.separatorChar,'/');
        rootDir = rootDir+"/";
        usersDir = System.getProperty("user.dir");
        usersDir = usersDir.replace(File.separatorChar,'/');
        usersDir = usersDir +"/";
   }

}
