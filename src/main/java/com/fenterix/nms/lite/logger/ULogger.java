/*
 * Wraps a log4j Logger with a numeric threshold and an on/off switch. The helper methods use fatal
 * 1, error 2, warn 3, info 4 and debug 5, and a message passes when its number is at most the
 * stored level, so a threshold of 3 lets fatal, error and warn through but drops info and debug.
 * The public constructors keep their file settings for the getters and take the log4j logger from
 * LoggerFactoryWrapper, while the protected one builds a console-only logger. setLevel,
 * setDefault_level and setDisabled each also change the log4j logger's own level.
 */
package com.fenterix.nms.lite.logger;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public class ULogger extends Object {
    private String fileName;
    private String dirName;
    private long fileSize;
    private int fileNum;
    private int level;
    private String name;
    private Logger theLog; //log4j
    /**
     * Checked by the level helpers and the Throwable forms of log, but not by log(msg) or
     * log(msg,level).
     */
    private boolean disabled;
    private boolean isLogDate;

    /**
     * add other attribute ,like PatternLayout
     * @param name String
     * @param fileName String
     * @param subDirName String
     * @param fileSize long
     * @param fileNum int
     * @param level int
     */
    public ULogger(String name, String fileName, String subDirName, long fileSize,
                   int fileNum, int level, boolean isLogDate, String layout) {
            this.name = name;
            this.fileName = fileName;
            this.dirName = subDirName;
            this.fileSize = fileSize;
            this.fileNum = fileNum;
            this.level = level;
            this.isLogDate = isLogDate;
            theLog = LoggerFactoryWrapper.getLogger(name, fileName, subDirName, fileSize, fileNum, level,
                    isLogDate, layout);
    }

    public ULogger(String name, String fileName, String subDirName, long fileSize,
                   int fileNum, int level, boolean isLogDate) {
            this.name = name;
            this.fileName = fileName;
            this.dirName = subDirName;
            this.fileSize = fileSize;
            this.fileNum = fileNum;
            this.level = level;
            this.isLogDate = isLogDate;
            theLog = LoggerFactoryWrapper.getLogger(name, fileName, subDirName, fileSize, fileNum, level,
                    isLogDate);
    }
    /**
     * Field initializers run before each constructor body, so this is 1 in all three constructors;
     * it is the level that log(msg) and log(msg,t) use.
     */
    private int default_level = 1;

    /**
     * The console fallback that ULoggerUtil hands out before init: timestamped console output,
     * log4j at DEBUG and threshold 5, so every helper level passes.
     */
    protected ULogger(){
        level=5;
        theLog=Logger.getLogger(ULogger.class);
        PatternLayout myLayout = new PatternLayout("[%d{HH:mm:ss:SSS}] %m%n");
        Appender appender=new ConsoleAppender(myLayout);
        theLog.addAppender(appender);
        theLog.setLevel(Level.DEBUG);
    }
    public void log(Object msg){
        log(msg,default_level);
    }
    /**
     * Neither the disabled flag nor the stored threshold is checked here; only the log4j logger's
     * own level filters the message.
     */
    public void log(Object msg,int level){
        theLog.log(ULogLevelUtil.getLevel(level),msg);
    }
    public void log(Object msg,Throwable t){
        log(msg,t,default_level);
    }
    /**
     * With threshold 5, level 6 is dropped here before log4j sees it, while the default level 1
     * passes any threshold of 1 or more.
     */
    public void log(Object msg,Throwable t,int level){
        if(!disabled&&level<=this.level)
            theLog.log(ULogLevelUtil.getLevel(level),msg,t);
    }
    public void debug(Object msg,Throwable t){
        if(!disabled&&5<=this.level)
        theLog.debug(msg, t);
    }
    public void debug(Object msg){
        if(!disabled&&5<=this.level)
            theLog .debug(msg);
    }
    public void info(Object msg,Throwable t){
        if(!disabled&&4<=this.level)
        theLog.info(msg, t);
    }
    public void info(Object msg){
        if(!disabled&&4<=this.level){
            theLog .info(msg);
        }
    }
    public void error(Object msg,Throwable t){
        if(!disabled&&2<=this.level)
            theLog.error(msg, t);
    }
    public void error(Object msg){
        if(!disabled&&2<=this.level)
            theLog.error(msg);
    }
    public void warn(Object msg,Throwable t){
        if(!disabled&&3<=this.level)
            theLog.warn(msg, t);
    }
    public void warn(Object msg){
        if(!disabled&&3<=this.level)
            {theLog.warn(msg);}
    }
    public void fatal(Object msg,Throwable t){
        if(!disabled && 1 <=this.level)
            theLog.fatal(msg, t);
    }
    public void fatal(Object msg){
        if(!disabled&&1<=this.level)
            theLog.fatal(msg);
    }
    public String getFileName(){

        return fileName;
    }
    public String getDirName(){
        return dirName;   }

    public long getFileSize(){
        return fileSize;    }
    public int getFileNum(){
        return fileNum;
    }
    public String getName(){
        return name;
    }

    /**
     * Disabling also turns the log4j logger off, which silences log(msg,level) too; enabling
     * restores the log4j level mapped from the stored threshold.
     */
    public void setDisabled(boolean disabled){
        this.disabled=disabled;
        if(disabled){
            fatal("the Log is diabled");
            theLog.setLevel(ULogLevelUtil.OFF);
        }else{
            theLog.setLevel(ULogLevelUtil.ALL);
            theLog.setLevel(ULogLevelUtil.getLevel(this.level));
          fatal("the Log is enabled");
        }
    }

    public boolean isDisabled() {
        return disabled;
    }
    public boolean isLogDate(){
        return isLogDate ;
    }

    public int getDefault_level() {
        return default_level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        theLog.setLevel(ULogLevelUtil.getLevel(level));
    }

    /**
     * Sets the log4j level from default_level while the stored threshold stays unchanged, so the
     * two can differ.
     */
    public void setDefault_level(int default_level) {
        this.default_level = default_level;
        theLog.setLevel(ULogLevelUtil.getLevel(default_level));
    }
    public Logger get4jLogger(){
        return theLog;
    }

}
