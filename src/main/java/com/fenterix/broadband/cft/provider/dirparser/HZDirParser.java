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
 * Parser for HZ dir
 */
public class HZDirParser extends DirParser {
	/**
	 * Compared case-sensitively after whitespace removal, unlike the Flash and ICM headers.
	 */
	private static final String HZDIR_FORMAT="#ChassisPathTypeSize";
	private static final String DIR_END="#end";
	/**
	 * Constructor
	 */
	public HZDirParser() {
		super();
	}
	
	/**
	 * Check if the comment line format is supported: Must be like:#ChassisPathTypeSize
	 * @param comment The comment line from the input
	 * @return If the format is supported, true
	 */
	protected boolean isSupportedFormat(String comment) {
		return HZDIR_FORMAT.equals(comment);
	}
	
	/**
	 * Parse body of the input
	 * @param input Input from file 
	 * @param root The root of the subunit tree
	 * @throws IOException
	 */
	protected void parseDirBody(LineNumberReader input, IMutableUnit root) throws IOException {
		String line=null;
		
		while ((line=input.readLine()) != null) {
		  if (line.trim().length()==0) continue;
		
		  if (isDirEnd(line)) break;
		  
		  try {
			StringTokenizer st=new StringTokenizer(line);
			// Columns are chassis, path, type, size.
			String chassis = st.nextToken();
			String path = st.nextToken();
			String type = st.nextToken();
			int size = Integer.parseInt( st.nextToken() );
			
			Hashtable props=new Hashtable();
			// chassis and type must be integers; a non-numeric value throws NumberFormatException
			// and skips the line like a bad size.
			props.put("chassis", new Integer(chassis) );
			props.put("type", new Integer(type) );
			
			// One props table per line is shared by every unit buildNode creates for this path.
			buildNode(root, path, size, props);
			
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
	private boolean isDirEnd(String line) {
		// Trimmed and lowercased first, so "#END" or " #End " also ends the listing.
		return DIR_END.equals(line.trim().toLowerCase());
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
		NodeFile file = new NodeFile( name );
		// Writes into the shared table, so "path" is overwritten with each prefix as buildNode
		// walks the components.
		props.put("path", path);
		props.put("port", 
			new Integer( ((NodeLoadPara)root.getLoadInfo()).getPort() )
		);
		NodeLoadPara loadPara=new NodeLoadPara(new Hashtable(props));
		return new NodeFileUnit(file, loadPara);
	}
}
