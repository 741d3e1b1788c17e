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
 * Parser for LTC
 */
public class LTCDirParser extends DirParser {
	/**
	 * The header has no '#' and is compared case-sensitively after whitespace removal, e.g.
	 * "file_num file_name file_length".
	 */
	private static final String FORMAT="file_numfile_namefile_length";
	
	/**
	 * Constructor
	 */
	public LTCDirParser() {
	}
	
	/**
	 * Check if the comment line format is supported: Must be like:file_numfile_namefile_length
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
		// skip next line
		line=input.readLine();
		// Entries start on the third line; the line read just above is discarded without being
		// checked.
		while ((line=input.readLine()) != null) {
		  if (line.trim().length()==0) continue;
		
		  // Checked on the untrimmed line, so '=' must be the first character to end the listing.
		  if (isLTCDirEnd(line)) break;
		  
		  try {
		    StringTokenizer st=new StringTokenizer(line);
		    // the leading file number must be numeric, its value is not used
		    Integer.parseInt(st.nextToken());
		    String fileName= st.nextToken();
		    // Columns are file number, file name, length.
		    int size=Integer.parseInt( st.nextToken() );
		    
		    buildNode(root, fileName, size, new Hashtable());
		    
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
	 * Check if it reaches the end of input
	 * @param line A line from the input 
	 * @return yes or no
	 */
	private boolean isLTCDirEnd(String line) {
		if (line.startsWith("=")) return true;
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
		// The load path is the prefix as given, without any leading '/' added.
		return new NodeFileUnit(
			new NodeFile(name),
			new NodeLoadPara(path, ((NodeLoadPara)root.getLoadInfo()).getPort()));
	}
}
