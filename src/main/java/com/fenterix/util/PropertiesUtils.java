/*
 * Reads and writes simple key=value text files. When order is false they are held as a Properties
 * object; when true, as a Vector of "key=value" strings that keeps the file's line order. load and
 * save take the same flag, so a Vector from load with order true is written back line by line by
 * save with order true. Failures in either direction are printed to System.err and reported as
 * null or false.
 */
package com.fenterix.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * This Utils is used to load or save a properties (just a list of name-value pairs)
 * file into a properties object.
 */
public class PropertiesUtils {
    /**
     * prepares to load a properties from file
     */
    public static Object load(String aFileName, boolean order, boolean systemUpdated) {
        try {
        	Object retObj = null;
        	
        	BufferedReader in = new BufferedReader(new FileReader(aFileName));
        	String line;
        	
            // In the Vector form every occurrence of a repeated key is kept; in the Properties
            // form below the last value wins.
            if(order) {
            	retObj = new Vector();
            	
                while ( (line = in.readLine()) != null) {
                	// A line is kept only when '=' is not its first character, the line does not
                	// start with '#', and something follows '='. So "a=" and "=b" are skipped,
                	// while " #a=1" is kept with key "#a" because the '#' test sees the leading
                	// space.
                	int pos = line.indexOf("=");
                    if ( (pos>0) && (line.charAt(0) != '#') &&
                            (line.length() > (pos+1))) {
                        String key = line.substring(0, pos).trim();
                        String value = line.substring(pos + 1).trim();
                        if (systemUpdated == true) {
                            System.setProperty(key, value);
                        }                        
                        ((Vector)retObj).add(key+"="+value);
                    }
                }
            }
            else {
            	retObj = new Properties();
            	
                while ( (line = in.readLine()) != null) {
                	int pos = line.indexOf("=");
                    if ( (pos>0) && (line.charAt(0) != '#') &&
                            (line.length() > (pos+1))) {
                        String key = line.substring(0, pos).trim();
                        String value = line.substring(pos + 1).trim();
                        if (systemUpdated == true) {
                            System.setProperty(key, value);
                        }                        
                        ((Properties)retObj).setProperty(key, value);
                    }
                }
                
            }
            in.close();
            return retObj;
        }
        catch (Exception ex) {
        	ex.printStackTrace(System.err);
        	return null;
        }
    }

    /**
     * saves properties into file
     */
    public static boolean save(Object aProperties, String aFileName, boolean order) {
    	String val, key;
    	
        try {
        	FileOutputStream out = new FileOutputStream(aFileName);
        	BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
        	
            // If the object's type does not match the flag, nothing is written, yet the file is
            // still created empty and true is returned.
            if(order) {
				if(aProperties instanceof Vector) {
					for(int x=0; x<((Vector)aProperties).size(); x++ ) {
						key = ((Vector)aProperties).get(x).toString();
						writer.write(key);
						writer.newLine();			
					}
                }
            }
            else {
	        	if(aProperties instanceof Properties) {
					// Entries come out in the table's enumeration order, not the order they were
					// loaded in.
					Enumeration e = ((Properties)aProperties).keys();
					while (e.hasMoreElements()) {
						key = (String)e.nextElement();
						val = (String)((Properties)aProperties).get(key);
						writer.write(key+"="+val);
						writer.newLine();
					}
                }
            }
			writer.flush();
        	out.close();
        	return true;
        }
        catch (Exception ex) {
        	ex.printStackTrace(System.err);
        	return false;
        }
    }
}
