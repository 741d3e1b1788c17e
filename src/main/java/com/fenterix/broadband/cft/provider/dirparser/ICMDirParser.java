package com.fenterix.broadband.cft.provider.dirparser;

import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.impl.NodeFile;
import com.fenterix.broadband.cft.unit.impl.NodeFileUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Parser dir for ICM 
 */
public class ICMDirParser extends DirParser {
  private static final String ICM_DIR_FORMAT="#FileNameSize";
  
  /**
   * Every load path gets this prefix, e.g. "a/b" gives units with "/flash/a" and "/flash/a/b".
   */
  private static final String PREFIX="/flash/";
  
  /**
   * Constructor
   */
  public ICMDirParser() {
  }
  
	/**
	 * Check if the comment line format is supported: Must be like:#FileNameSize
	 * @param comment The comment line from the input
	 * @return If the format is supported, true
	 */
  protected boolean isSupportedFormat(String comment) {
    // Compared ignoring case after whitespace removal.
    return ICM_DIR_FORMAT.equalsIgnoreCase(comment);
  }

	/**
	 * Parse body of the input
	 * @param input Input from file 
	 * @param root The root of the subunit tree
	 * @throws IOException
	 */
  protected void parseDirBody(LineNumberReader input,
	    IMutableUnit root) throws IOException {
    String line=null;
		
    // There is no end marker: every line up to end of file is examined, and the digit test below
    // filters out non-file lines.
    while ((line=input.readLine()) != null) {
      if (line.trim().length()==0) continue;
    
      try {
        StringTokenizer st=new StringTokenizer(line);
        String seqNo = st.nextToken();

        // only lines starting with a sequence number describe files
        if (Character.isDigit( seqNo.charAt(0) )){ 
          String fileName=st.nextToken();
          // Columns are sequence number, file name, size; a non-numeric size skips the line.
          int size=Integer.parseInt(st.nextToken());

          buildNode(root, fileName, size, new Hashtable());
        }

      } catch (NumberFormatException nfe) {
        System.err.println("Skip one line!!!");
        nfe.printStackTrace();
      } catch (NoSuchElementException nse) {
        System.err.println("Skip one line!!!");
        nse.printStackTrace();
      }
    } // end while
  }
  
	/**
	 * Create a unit of the subunit tree
	 * @param root The root of the subunit tree
	 * @param path The path of the unit
	 * @param name The name of the unit
	 * @param props Properties of the unit
	 * @return The unit created
	 */
  protected NodeFileUnit createUnit(IMutableUnit root, String path, String name, Hashtable props) {
    return new NodeFileUnit(
     new NodeFile(name),
  	 new NodeLoadPara(PREFIX+path, ((NodeLoadPara)root.getLoadInfo()).getPort())
    );
  } // end method createUnit
} // end class ICMDirParser
