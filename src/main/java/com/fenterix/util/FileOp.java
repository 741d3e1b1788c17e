package com.fenterix.util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;

public class FileOp {

	public FileOp() {
	}

	/**
	 * Write string to a file
	 * 
	 * @param sFileName
	 * @param sContent
	 * @param bAppend
	 * @return true : write successfully false : false
	 */
	public static boolean write2File(String sFileName, String sContent,
			boolean bAppend) {
		// bAppend false truncates an existing file. Characters use the platform default charset.
		// Any failure is printed to standard output and returns false.
		try {
			FileWriter fw = new FileWriter(sFileName, bAppend);
			fw.write(sContent, 0, sContent.length());
			fw.close();
		} catch (Exception e) {
			System.out.println("#Error to write file:" + e.toString()
					+ ",filename:" + sFileName);
			return false;
		}
		return true;
	}

	/**
	 * Write String to file using byte stream
	 * 
	 * @param sFileName
	 * @param sContent
	 * @param bAppend
	 * @return true if written successfully, false otherwise
	 */
	public static boolean write2FileByStream(String sFileName, String sContent,
			boolean bAppend) {
		try {
			FileOutputStream fos = new FileOutputStream(sFileName, bAppend);
			DataOutputStream dos = new DataOutputStream(fos);
			// getBytes() encodes with the platform default charset, as write2File does.
			byte[] bytesOfContent = sContent.getBytes();
			dos.write(bytesOfContent, 0, bytesOfContent.length);
			fos.close();
			fos = null;
			dos = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * judge file exists.
	 * 
	 * @param sFileName
	 *            file name
	 * @return true if the file exists, false otherwise
	 */
	public static boolean isFileExist(String sFileName) {
		File aFile = new File(sFileName);
		// Also true for directories.
		return aFile.exists();
	}

	/**
	 * get file's total(bytes) byte-length is the same as long type.
	 */
	public static long getFileBytes(String sFileName) {
		File aFile = new File(sFileName);
		// Returns 0 when the file does not exist, which read4File treats as nothing to read.
		return aFile.length();
	}

	public static int MAX_SIZE_4_READ = 2048000;

	/**
	 * get all contents of the file
	 * 
	 * @param sFileName
	 *            the complete path +filename of the file
	 * @return the file's content, or null if the file is empty or cannot be
	 *         read
	 */
	public static String read4File(String sFileName) {
		try {

			// The byte length sizes the char buffer. A missing or empty file returns null before
			// any reader is opened.
			int len = (int) getFileBytes(sFileName);
			if (len <= 0)
				return null;

			FileReader fr = new FileReader(sFileName);
			char[] buf = new char[len + 1];
			int nCnt = fr.read(buf); // nCnt: actual read (char) number
			fr.close();

			String sRtn = new String(buf, 0, nCnt);
			buf = null;
			return sRtn;
		} catch (Exception e) {
			System.out.println("#Error to read file:" + e.toString());
			return null;
		}

	}

}
