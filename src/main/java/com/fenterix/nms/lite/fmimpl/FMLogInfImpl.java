/*
 * Passes FMLogInf calls to the UFM logger, tagging each message with its log file name. error
 * always writes, while debug and warning write only when NmsLog reports that level enabled, and
 * all three write through the logger's error method.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.FMLogInf;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

public class FMLogInfImpl implements FMLogInf {

    ULogger log = ULoggerUtil.getLogger( "UFM" );

    public FMLogInfImpl() {
    }

    public void error(String sLogFile, String mes) {
        String message = null;
        // A path such as logs/alarm.txt becomes the tag [alarm], dropping the 5-character logs/
        // prefix and the 4-character .txt suffix; any other name is used whole. A null file name
        // throws here.
        if( sLogFile.startsWith( "logs/" ) && sLogFile.endsWith( ".txt" )) {
            message = "[" + sLogFile.substring( 5 , sLogFile.length()-4 ) + "]: " + mes;
        } else {
            message = "[" + sLogFile + "]: " + mes;
        }
        log.error( message );
    }

    public void debug(String sLogFile, String mes) {
        if (NmsLog.getDebug()) {
            String message = null;
            if( sLogFile.startsWith( "logs/" ) && sLogFile.endsWith( ".txt" )) {
                message = "[" + sLogFile.substring( 5 , sLogFile.length()-4 ) + "]: " + mes;
            } else {
                message = "[" + sLogFile + "]: " + mes;
            }
            log.error( message );
        }
    }

    public void warning(String sLogFile, String mes) {
        if (NmsLog.getWarning()) {
            String message = null;
            if( sLogFile.startsWith( "logs/" ) && sLogFile.endsWith( ".txt" )) {
                message = "[" + sLogFile.substring( 5 , sLogFile.length()-4 ) + "]: " + mes;
            } else {
                message = "[" + sLogFile + "]: " + mes;
            }
            log.error( message );
        }
    }

}
