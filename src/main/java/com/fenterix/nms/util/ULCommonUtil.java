/*
 * Provides static helpers that turn Properties or any object into bytes with Java serialization
 * and back, render epoch milliseconds as date text, open a file and load a class by name. Each
 * serialize method's bytes are meant to be read back by the matching deSerialize method. Most
 * failures are printed and turned into a fallback return value instead of being thrown. The only
 * shared state is the public NmsFormatter pattern.
 */
package com.fenterix.nms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class provide some utility methods for common use
 */
public class ULCommonUtil {
    /**
     * SimpleDateFormat holds mutable state and is not thread-safe, so concurrent users of this
     * shared static instance need their own synchronization.
     */
    public static SimpleDateFormat NmsFormatter = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss a");

    /**
     * Serializes the properties into a byte array
     */
    public static byte[] serializeProperties(Properties prop) {
		byte[] byteArr = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream os = null;

		try {
			os = new ObjectOutputStream(bos);
			os.writeObject(prop);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				// The array is taken in finally, before closing. If writeObject failed, the result
				// holds whatever the stream wrote before the error rather than null.
				byteArr = bos.toByteArray();
				os.close();
				bos.reset();
				bos.close();
			} catch (IOException e) {}
		}
		return byteArr;		
	}

    /**
     * Restores properties from a byte array; empty properties on failure
     */
    public static Properties deSerializeProperties(byte[] byteArr) {
        ByteArrayInputStream bis = null;
		ObjectInputStream iStream = null;
		Object obj = null;

		try {
			bis = new ByteArrayInputStream(byteArr);
			iStream = new ObjectInputStream(bis);
			// A null array, a corrupt stream or a stored object that is not Properties
			// (ClassCastException) all land in the catch and yield empty Properties.
			obj = (Properties) iStream.readObject();
		} catch (Exception ex) {
			ex.printStackTrace();
			return new Properties();
		} finally {
			try {
				if (iStream != null) {
					iStream.close();
				}
				if (bis != null) {
					bis.reset();
					bis.close();
				}
			} catch (IOException e) {}
		}
		return (Properties) obj;
	}

	public static String dateString(long dateLong) {

		String dateStr = null;
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(dateLong);
		
		if (date == null) {
			return "Invalid Date";
		} else {
		    calendar.setTime(date);
			dateStr = DateFormat.getDateTimeInstance().format(date);
		}
		return dateStr;
	}

	public static String dateString(String dateLong) {

		String dateStr = "";
		try {
			if (dateLong == null || dateLong.equals("")) {
				dateStr = "";
			} else {
				// The text is parsed as epoch milliseconds. Null, empty or non-numeric input such
				// as "12a" gives an empty string instead of an exception.
				long l = Long.parseLong(dateLong);
				dateStr = dateString(l);
				if (dateStr.startsWith("Inv")) {
					dateStr = "";
				}
			}
		} catch (Exception nfe) {
			dateStr = "";
		}
		return dateStr;
	}

    /**
     * Serializes the object into a byte array
     */
    public static byte[] serializeObject(Object obj) {
		byte[] byteArr = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream os = null;

		try {
			os = new ObjectOutputStream(bos);
			os.writeObject(obj);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				byteArr = bos.toByteArray();
				os.close();
				bos.reset();
				bos.close();
			} catch (IOException e) {}
		}
		return byteArr;		
	}

    /**
     * Restores an object from a byte array; null on failure
     */
    public static Object deSerializeObject(byte[] byteArr) {
        ByteArrayInputStream bis = null;
		ObjectInputStream iStream = null;
		Object obj = null;

		try {
			bis = new ByteArrayInputStream(byteArr);
			iStream = new ObjectInputStream(bis);
			// Null input or a failed read returns null, so a stored null and a failure cannot be
			// told apart.
			obj = iStream.readObject();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			try {
				if (iStream != null) {
					iStream.close();
				}
				if (bis != null) {
					bis.reset();
					bis.close();
				}
			} catch (IOException e) {}
		}
		return obj;
	}

    public static void constructTheClientParams(String multimaster, boolean domain, Hashtable clientParams) {
        
    }
    
    /**
     * Opens the file; returns null when running under Java Web Start
     */
    public static InputStream openFile(File file) throws IOException {
        InputStream inputStream = null;
        // Only the presence of the JavaWebStart system property is checked; its value is ignored.
        if (System.getProperty("JavaWebStart") != null) {
            file.getName();
        } else {
            inputStream = new FileInputStream(file);
        }
       
       return inputStream; 
    }

    static Class commonUtilClass;

    /**
     * The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with the same
     * message, so callers need no try block.
     */
    static Class loadClass(String className) {
           try {
                return Class.forName(className);
            } catch (ClassNotFoundException classnotfoundexception) {                
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
    }
}
