/*
 * Saves the original console streams and builds the two redirecting USystemOut instances.
 */
package com.fenterix.nms.lite.logger;

public class USystemOutMgr {
  public static final String systemErrFileName="systemErr";
  public static final String systemOutFileName="systemOut";
  public static final String systemErrName="systemErr";
  public static final String systemOutName="systemOut";
  public static USystemOut out,err;

  static {
    if(USystemOutUtil.cout==null){
    USystemOutUtil.cout=System.out;
    USystemOutUtil.cerr=System.err;
    }
  }

  public static void init(String dirName) {
    // out is built with the systemErr names, so it replaces System.err, and err replaces
    // System.out.
    out=new USystemOut(10,1024*1024,true,dirName,systemErrFileName,systemErrName);
    err=new USystemOut(10,1024*1024,true,dirName,systemOutFileName,systemOutName);
  }



}
