package com.fenterix.broadband.cft.provider.dirparser;

import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.impl.NodeFile;
import com.fenterix.broadband.cft.unit.impl.NodeFileUnit;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Superclass of all DirParser
 */
public abstract class DirParser implements IDirParser {
	/**
	 * Paths from every format are split on '/' only, whatever the host platform uses.
	 */
	protected static final char SEPARATOR='/';

	/**
	 * Root method which parse file from a file
	 * @param fileName The input file name
	 * @param root The root of the subunit tree
	 * @throws DirParseException
   */
	public void parseDir(String fileName, IMutableUnit root)
	throws DirParseException {
		LineNumberReader input=null;
		
		try {
			input=new LineNumberReader(new FileReader(fileName));
			parseInput(input, root);
			
		} catch (FileNotFoundException fe) {
			// Caught ahead of IOException, its superclass; both are wrapped into DirParseException
			// the same way.
			throw new DirParseException(fe);
			
		} catch (IOException ie) {
			throw new DirParseException(ie);
			
		} finally {
			// input is still null when the FileReader constructor throws, so there is nothing to
			// close.
			if (input!=null) {
				try {
					input.close();
					
				} catch (IOException ie) {
					// A close failure is only logged, so it cannot replace an exception already
					// leaving the try block.
					ie.printStackTrace(System.err);
				}
			}
		}
	} // end method parseDir
	
	/**
	 * Parse an input
	 * @param input Input from a file
	 * @param root The root of the subunit tree
	 * @throws IOException
	 * @throws DirParseException
	 */
	protected void parseInput(LineNumberReader input, IMutableUnit root)
	throws IOException, DirParseException {
		// The first line must be the format header; body parsing starts on the second line.
		skipComment(input);
		parseDirBody(input, root);
	}
	
	/**
	 * Parse the first comment line from the input and check its format
	 * @param input Input from a file
	 * @throws IOException
	 * @throws DirParseException
	 */
	protected void skipComment(LineNumberReader input)
	throws IOException, DirParseException {
		// Skip the first comment line
		String comment=input.readLine();
		
		StringTokenizer st=new StringTokenizer(comment);
		StringBuffer sb=new StringBuffer();
		
		// Joining the tokens drops all whitespace, e.g. "# Size  File Name" becomes
		// "#SizeFileName", which is what subclasses compare against.
		while (st.hasMoreTokens()) {
			sb.append(st.nextToken());
		}
		
		// Check the format of dir file: If is not supported, throw exception
		if ( isSupportedFormat(sb.toString()) == false ) {
				throw new DirParseException("Error dir file format: "+
						sb.toString());	
		}
	}
	
	/**
	 * Check if the comment line format is supported
	 * @param comment The comment line from the input
	 * @return If the format is supported, true
	 */
	protected abstract boolean isSupportedFormat(String comment);

	/**
	 * Parse body of the input
	 * @param input Input from file 
	 * @param root The root of the subunit tree
	 * @throws IOException
	 */
	protected abstract void parseDirBody(LineNumberReader input, IMutableUnit root)
	throws IOException;

	/**
	 * Build a sub unit tree from the root of it
	 * @param root The root of the subunit tree to add
	 * @param path The path of the file pointed byt the load para
	 * @param size The size of the file
	 * @param props The properties of the unit
	 */
	protected void buildNode(IMutableUnit root, String path, int size, Hashtable props) {
		int index=-1;
		String subPath=null;
		IMutableUnit parent=null;
		IMutableUnit child=null;
		
		// The trailing separator makes the loop also visit the full path, e.g. "a/b" becomes
		// "a/b/" and yields the prefixes "a" and "a/b".
		path=path+SEPARATOR;
		
		while ( (index=path.indexOf(SEPARATOR, index+1)) != -1) {
			subPath=path.substring(0, index);
			
			// A leading or doubled '/' gives an empty prefix, which is skipped; "/a/b" yields "/a"
			// and "/a/b", and the leading '/' stays in the path handed to createUnit.
			if (subPath==null || subPath.trim().length()==0) {
				continue;
			}
			
			String name=getName(subPath);
			// The first real component is looked up under root; existing units are reused, so
			// entries sharing a prefix share nodes.
			if (parent==null) {
				parent=root.getChild(name);
				
				if (parent==null) {
					parent=createUnit(root, subPath, name, props);
					root.addChild(parent);
					parent.setParent(root);
				}
				
			} else {
				child=(NodeFileUnit)parent.getChild(name);
				
				if (child==null) {
					// createUnit always gets root, not parent, because subclasses read the port
					// from root's load info.
					child=createUnit(root, subPath, name, props);
					parent.addChild(child);
					child.setParent(parent);
				}
				parent=child;
			}
		}
		
		// child stays null for a one-component path, so the top-level unit becomes the leaf; a
		// path of only separators or blanks marks nothing. Only this last unit gets the size and
		// leaf flag.
		IMutableUnit leaf=child;
		
		if (leaf==null) {
			leaf=parent;
		}
		
    if (leaf!=null) {
      ((NodeFile)leaf.getUserObject()).setSize(size);
      ((NodeFile)leaf.getUserObject()).setLeaf(true);
    }	
	}
	
	/**
	 * Get name from a path String
	 * @param path The path to get the name from
	 * @return The name 
	 */
	protected String getName(String path) {
		// With no separator, index is -1 and the whole string is returned.
		int index=path.lastIndexOf(SEPARATOR);
		return path.substring(index+1);
	}
	
	/**
	 * Create a unit of the subunit tree
	 * @param root The root of the subunit tree
	 * @param path The path of the unit
	 * @param name The name of the unit
	 * @param props Properties of the unit
	 * @return The unit created
	 */
	protected abstract NodeFileUnit createUnit(IMutableUnit root, String path, String name, Hashtable props);

} // end class DirParser
