package com.fenterix.ems.fm.arch;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;

public class ArchivePolicy implements Serializable
{
  public String dataSource;
  public String policyCategory;
  public String policyDesc;
  public String filenamePrefix;

  public  static String sLogFile = "logs/FMBackup.log";
  public  static String sClassName = "ArchivePolicy";
  public static String sMethod = null;

  public ArchivePolicy( String _dataSource, String _policyCategory, String _policyDesc, String _filenamePrefix )
  {
     // Every argument except filenamePrefix is stored lowercased. A null argument throws here.
     this.dataSource     = _dataSource.toLowerCase();
     this.policyCategory = _policyCategory.toLowerCase();
     this.policyDesc     = _policyDesc.toLowerCase();
     this.filenamePrefix = _filenamePrefix;

  }

  /** Compare self to another policy, see if they are identical
  */
  public boolean Compare( String _dataSource, String _policyCategory, String _policyDesc, String _filenamePrefix ) {

     // The fields were lowercased in the constructor but these arguments are not, so the
     // descriptors are compared ignoring case. filenamePrefix keeps its case on both sides.
     if ( this.dataSource.equalsIgnoreCase(_dataSource) && this.policyCategory.equalsIgnoreCase(_policyCategory)
      && this.policyDesc.equalsIgnoreCase(_policyDesc)  && this.filenamePrefix.equals(_filenamePrefix) ) {
       return true;
     } else {
       return false;
     }
  }

  /** Compare self to another policy, see if they are identical
  */
  public boolean Compare( PolicyMessage policyMsg ) {
     return Compare( policyMsg.dataSource, policyMsg.policyCategory, policyMsg.policyDesc, policyMsg.filenamePrefix );
  }

  public boolean checkFormat() {
    boolean correctFormat = true;
    sMethod = ":checkFormat()";
    //check dataSource:
    if (! (dataSource.equals("event") || dataSource.equals("historyalarm") ) ) {
      correctFormat = false;
    }

    //check policyCategory:
    if ( !( policyCategory.equals("interval") || policyCategory.equals("time") || policyCategory.equals("recordnumber") ) ) {
       correctFormat = false;
    }

    // Period keywords are accepted for any category and skip the parsing below. The result then
    // rests only on the dataSource and category checks.
    if ( policyDesc.startsWith("halfmonth") || policyDesc.startsWith("month") || policyDesc.startsWith("2month")
      || policyDesc.startsWith("3month")  || policyDesc.startsWith("week") ) {
        return correctFormat;
    }

    try {
      if (policyCategory.equals("time") ) {
         // For "time" policies, only the text before the first '@' is parsed as the run time. Any
         // other format throws and is reported as false.
         String timeStr = StringUtils.split(policyDesc,"@")[0];
         SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         if (  (dformat.parse(timeStr)).getTime() == -1L ) {
               correctFormat = false;
         }
      } else if ( policyCategory.equals("recordnumber") ) {
          // only checks that the description parses as a number
          new Integer(policyDesc);
      } else {
           // An "interval" policy whose description is not a period keyword is rejected.
           correctFormat = false;
      }

    } catch (Exception exx) {
       exx.printStackTrace();
       correctFormat = false;
    }
    return correctFormat;
  }

  public void Print( String _sClassName) {
  }
}
