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
 * FlashDirParser parses a flash dir file and builds a unit tree
 */
public class FlashDirParser extends DirParser {
  /**
   * Compared ignoring case after whitespace removal, so "# size file name" also matches.
   */
  private static final String FLASH_DIR_FORMAT="#SizeFileName";

  /**
   * Constructor
   */
  public FlashDirParser() {
  } // end constructor
  
	/**
	 * Check if the comment line format is supported: Must be like:#SizeFileName
	 * @param comment The comment line from the input
	 * @return If the format is supported, true
	 */
  protected boolean isSupportedFormat(String comment) {
    return FLASH_DIR_FORMAT.equalsIgnoreCase(comment);
  } // end method isSupportedFormat

	/**
	 * Parse body of the input
	 * @param input Input from file 
	 * @param root The root of the subunit tree
	 * @throws IOException
	 */
  protected void parseDirBody(LineNumberReader input, IMutableUnit root)
    throws IOException {
    
    String line=null;
    
    while ((line=input.readLine()) != null) {
      if (line.trim().length()==0) continue;
    
      // The summary line starting with "Total disk size" ends the listing; nothing after it is
      // read.
      if (isFlashDirEnd(line)) break;
      
      try {
        StringTokenizer st=new StringTokenizer(line);
        // the leading step column must be numeric, its value is not used
        Integer.parseInt(st.nextToken());
        // Columns are step, size, file name, separated by whitespace; extra tokens are ignored.
        int size=Integer.parseInt(st.nextToken());
        String fileName=st.nextToken();
        
        buildNode(root, fileName, size, new Hashtable());
        
      } catch (NumberFormatException nfe) {
        // A non-numeric step or size drops only this line; parsing continues with the next one.
        System.err.println("Skip one line!!!!!!");
        nfe.printStackTrace();
      } catch (NoSuchElementException nse) {
        // A line with too few columns drops only this line; parsing continues with the next one.
        System.err.println("Skip one line!!!!!!");
        nse.printStackTrace();
      }
    } // end while
    
  } // end method parseDirBody
    
  /**
   * Check if it reaches the end of input
   * @param line A line from the input 
   * @return yes or no
   */
  private boolean isFlashDirEnd(String line) {
  	if (line.startsWith("Total disk size")) return true;
  	return false;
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
    // The load path is the prefix as given; the port comes from root, so root must carry a
    // NodeLoadPara.
    return new NodeFileUnit(
     new NodeFile(name),
  	 new NodeLoadPara(path, ((NodeLoadPara)root.getLoadInfo()).getPort())
    );
  } // end method createUnit
    
} // end class FlashDirParser
