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
 * Parser for root dir
 */
public class RootDirParser extends DirParser {
	/**
	 * Compared case-sensitively after whitespace removal.
	 */
	private static final String FORMAT="#FileNameSizeSectorBlockVer";
  private static final String BOOT="boot";
  private static final String LOAD="load";
	
  /**
   * Constructor
   */
	public RootDirParser() {
	} // end constructor

	/**
	 * Check if the comment line format is supported: Must be like: #FileNameSizeSectorBlockVer
	 * @param comment The comment line from the input
	 * @return If the format is supported, true
	 */
	protected boolean isSupportedFormat(String comment) {
		return FORMAT.equals(comment);
	}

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
		  if (line.trim().length()==0) {
          continue;
      }
		
    	// The end check runs first; "Boot sector" and "Loader sector" do not start with "Sector",
    	// so they are not taken as the end.
    	if (isEnd(line)) {
        break;
    	}
    	
    	// The next non-blank line is read as the single boot file and placed under "boot/".
    	if (isBootSector(line)) {
        parseSector(input, root, BOOT);
        continue;
    	} 
    	
    	// The next non-blank line is read as the single loader file and placed under "load/".
    	if (isLoaderSector(line)) {
        parseSector(input,root, LOAD);
        continue;
    	}
    	
		  try {
				StringTokenizer st=new StringTokenizer(line);
				// the leading step column must be numeric, its value is not used
				Integer.parseInt(st.nextToken());
					
				String fileName=st.nextToken();
				int size=Integer.parseInt( st.nextToken() );
				
				buildNode(root, fileName, size, new Hashtable());
		    
		  } catch (NumberFormatException nfe) {
		    System.err.println("Skip one line!!!");
		    nfe.printStackTrace();
		  } catch (NoSuchElementException nse) {
		    System.err.println("Skip one line!!!");
		    nse.printStackTrace();
		  }
		} //end while
	}
		
	/**
	 * Check if it reaches the end of input
	 * @param line A line from the input 
	 * @return yes or no
	 */
	private boolean isEnd(String line) {
    if(line.startsWith("Sector") || line.startsWith("Total disk size")) {
      return true;
	  }
    return false;
	}
		
	/**
	 * Check if the line begins the boot sector
	 * @param line A line from the input 
	 * @return yes or no
	 */
	private boolean isBootSector(String line) {
		if(line.startsWith("Boot sector")) {
      return true;
    }
		return false;
	}
		 
	/**
	 * Check if the line begins the loader sector 
	 * @param line A line from the input 
	 * @return yes or no
	 */
	private boolean isLoaderSector(String line) {
    if(line.startsWith("Loader sector")) {
      return true;
    }
		return false;
	}
	
	/**
	 * Parse the first file entry of a sector
	 * @param input Input from file 
	 * @param root The root of the subunit tree
	 * @param secName The name of the sector
	 * @throws IOException
	 */
	private void parseSector(LineNumberReader input, IMutableUnit root, String secName)
	throws IOException {
		// Only one non-blank line after the sector header is consumed; done is set even when that
		// line fails to parse, so a bad entry is dropped, not retried.
		boolean done=false;
		String line=null;
    
		while (done==false && (line=input.readLine()) != null) {
		  if (line.trim().length()==0) continue;
    
		  try {
				StringTokenizer st=new StringTokenizer(line);
				// the leading step column must be numeric, its value is not used
				Integer.parseInt(st.nextToken());
	      // E.g. "boot" + '/' + "x.bin" gives "boot/x.bin", building a "boot" unit with child
	      // "x.bin".
	      String fileName=secName+SEPARATOR+st.nextToken();
				int size=Integer.parseInt( st.nextToken() );

        buildNode(root, fileName, size, new Hashtable());
		  } catch (NumberFormatException nfe) {
        System.err.println("Skip one sector file!!!");
        nfe.printStackTrace();
		  } catch (NoSuchElementException nse) {
        System.err.println("Skip one sector file!!!");
        nse.printStackTrace();
		  }
		  
		  done=true;
		}
	} // end method parseSector
	
	/**
	 * Create a unit of the subunit tree
	 * @param root The root of the subunit tree
	 * @param path The path of the unit
	 * @param name The name of the unit
	 * @param props Properties of the unit
	 * @return The unit created
	 */
	protected NodeFileUnit createUnit(IMutableUnit root, String path, String name, Hashtable props) {
		// add '/' at the begin of root dir in order to load it correctly
		if ( 
			!isPath(path, BOOT) &&
			!isPath(path, LOAD) &&
			!path.startsWith("/")
		) path = "/" +path;
			
		// Paths starting with "boot" or "load" keep no leading '/', e.g. "boot/x.bin" stays while
		// "a.bin" becomes "/a.bin"; a root file whose name merely begins with "boot", such as
		// "bootrom", gets the prefix.
		NodeLoadPara loadPara= 
		  new NodeLoadPara(path, ((NodeLoadPara)root.getLoadInfo()).getPort());
		
		return new NodeFileUnit(new NodeFile(name), loadPara);
	}

	/**
	 * Check if a string begins with specific string
	 * @param path A path(string)
	 * @param spec Specific string
	 * @return yes or no
	 */
	private boolean isPath(String path, String spec) {
		// A test on the whole first path component.
		if (path.equals(spec) || path.startsWith(spec + SEPARATOR)) {
      return true;
    }
		return false;
	} // end method isPath
} // end class RootDirParser
