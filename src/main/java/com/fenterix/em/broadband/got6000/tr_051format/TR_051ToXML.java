/*
 * Converts a line-oriented tag file into XML text: each line is trimmed, matched by prefix against
 * the tags in TR_051Constants and rewritten as an opening or closing element, and lines matching
 * no tag are dropped. Input ending in ".zip" is first gunzipped into a file whose name stops
 * before ".zip", and conversion then reads that file. Output is UTF-8; any exception while reading
 * or writing makes convertFile return false, with whatever was already written left in the output
 * file.
 */
package com.fenterix.em.broadband.got6000.tr_051format;

import com.fenterix.inms.upm.server.common.CollectorLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.zip.GZIPInputStream;

public class TR_051ToXML {

	// raw data buffer size
	static final int BUFFER_SIZE = 512;

	public boolean convertFile(String strFileName, String strFileOut) {
		String strDataFileName = strFileName;

		// indexOf finds the first ".zip", so "a.zip" reads from "a" and "x.zip.zip" from "x".
		if (strFileName.endsWith(".zip")) {
			int index = strFileName.indexOf(".zip");
			if (index > 0) {
				strDataFileName = strFileName.substring(0, index);
			}

			// decompress the zip file
			if (!GUzipTest(strFileName, strDataFileName) )
			  return false;
		}

		File f = null;
		File fOut = null;
		BufferedReader in = null;
		BufferedWriter out = null;
		boolean z = true;

		try {
			f = new File(strDataFileName);
			fOut = new File(strFileOut);
			in = new BufferedReader(new FileReader(f));
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fOut),"UTF-8"));

			StringBuffer strTemp = null;
			String strLine = null;
			String fileVersion = null;
			String headerVersion = null;
			String dataSetType = null;
			StringBuffer strReplaced = null;

			while (true) {
				// Reset on every line so that a line matching no tag writes nothing at the check
				// below.
				strTemp = null;
				
				strLine = in.readLine();
				if (strLine == null) {
					break;
				}

				// make sure to not use white space
				strLine = strLine.trim();

				if (strLine.startsWith(TR_051Constants.TAG_FILE)) {
					strTemp = createSimpleXMLTag(strLine);
					
					fileVersion = getFileVersion(strLine);
				}
				else if (strLine.startsWith(TR_051Constants.TAG_NODE)) {
					strTemp = createSimpleXMLTag(strLine);
					
				}
				else if (strLine.startsWith(TR_051Constants.TAG_TABLE)) {
					strTemp = new StringBuffer("<");
					// "#table:x" becomes <table value="x">, closed by </table>; a bare "#table" stays <table>.
					strReplaced = replaceFirstColumn(strLine);
					strTemp.append(strReplaced == null ? strLine.substring(1, strLine.length()) : strReplaced + "\"");
					strTemp.append(">\n");
				}
				else if (strLine.startsWith(TR_051Constants.TAG_HEADER)) {
					strTemp = createSimpleXMLTag(strLine);
					
					headerVersion = getHeaderVersion(strLine);
				}
				else if (strLine.startsWith(TR_051Constants.TAG_DATASET)) {
					strTemp = new StringBuffer("<");
					

					// "#dataset:x" starts <dataset value="x" and the next line decides how the
					// element is finished.
					strReplaced = replaceFirstColumn(strLine);
					dataSetType = getDataSetType(strLine);
					
					
					if ( strReplaced == null ) {
						throw new Exception("wrong data format");
					}
					else {
						strTemp.append(strReplaced);
						strTemp.append("\" ");
					}
					
					// This next line is consumed here and never checked against the other tags;
					// end of input at this point throws on trim and fails the conversion.
					strLine = in.readLine();
					strLine = strLine.trim();
					
					// "suspect:ifc" ends the element as dataSetType="suspect:ifc">.
					if (strLine.startsWith(TR_051Constants.TAG_SUSPECT)) {
						strTemp.append("dataSetType=\"");
						
						// Matched ignoring case; the exception fails the whole file.
						if(strLine.equalsIgnoreCase("suspect:all")){
							CollectorLog.Log("Suspect all not supported");
							throw new Exception("Suspect all not supported");
						}
						
						strTemp.append(strLine);
						strTemp.append("\">\n");
						
					}
		
				}
				else if (strLine.startsWith(TR_051Constants.TAG_PERIOD)) {
					strTemp = new StringBuffer("<");
					strReplaced = replaceFirstColumn(strLine);
					
					if ( strReplaced == null ) {
						throw new Exception("wrong data format");
					}
					else {
						strTemp.append(strReplaced);
						strTemp.append("\" ");
					}
					
					strTemp.append("dataSetType=\"");
					
					// Every following trimmed line is joined without separators into the
					// dataSetType attribute until #endperiod, so "a" then "b" give
					// dataSetType="ab"; the element is closed right away, and end of input first
					// is an error.
					while (true) {
						strLine = in.readLine();
						if ( strLine == null ) {
							throw new Exception("not valid data format");
						}

						strLine = strLine.trim();

						if (strLine.startsWith(TR_051Constants.TAG_END_PERIOD)) {
							strTemp.append("\">\n");
							strTemp.append("</"
									+ TR_051Constants.TAG_PERIOD.substring(1,
											TR_051Constants.TAG_PERIOD.length())
									+ ">\n");
							break;
						} else
							strTemp.append(strLine);

					}
				}
				else if (strLine.startsWith(TR_051Constants.TAG_END_HEADER)) {
					strTemp = new StringBuffer("</header>\n");
				}
				else if (strLine.startsWith(TR_051Constants.TAG_END_DATASET)) {
					strTemp = new StringBuffer("</dataset>\n");
				}
				else if (strLine.startsWith(TR_051Constants.TAG_END_TABLE)) {
					strTemp = new StringBuffer("</table>\n");
				}
				else if (strLine.startsWith(TR_051Constants.TAG_END_NODE)) {
					strTemp = new StringBuffer("</node>\n");
				}
				else if (strLine.startsWith(TR_051Constants.TAG_END_FILE)) {
					strTemp = new StringBuffer("</file>\n");
				}
				
				
				if (strTemp != null) {
					out.write(strTemp.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			z = false;
		} finally {
			// A failure while closing returns false even when conversion itself succeeded.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception ee) {
				in = null;
				out = null;
				ee.printStackTrace();
				return false;
			}
		}

		return z;
	}
	
	/**
	 * Builds a complete opening element with a value attribute; a line with no ':' after its first
	 * character throws, failing the conversion.
	 */
	private static StringBuffer createSimpleXMLTag(String strLine) throws Exception
	{
		StringBuffer strTemp = new StringBuffer("<");
		StringBuffer strReplaced = replaceFirstColumn(strLine);
		
		if ( strReplaced == null ) {
			throw new Exception("wrong data format");
		}
		else {
			strTemp.append(strReplaced);
			strTemp.append("\">\n");
		}

		return strTemp;
	}

	/**
	 * Returns the name without its first character, then value=" and the trimmed text after the
	 * first ':', with the closing quote left to the caller, for example "#table:t1" gives table
	 * value="t1; null when there is no ':' or it is the first character.
	 */
	private static StringBuffer replaceFirstColumn(String strLine) {
		int index;
		StringBuffer strTemp = null;
		
		index = strLine.indexOf(TR_051Constants.SEPERATOR);
		if ( index > 0 ) {
			strTemp = new StringBuffer(strLine.substring(1, index));
			strTemp.append(" value=\"");
			String value = strLine.substring(index + 1, strLine.length());
			if(value!=null)
				value = value.trim();
			strTemp.append(value);
		}
		return strTemp;
	}
	
	
	/**
	 * Returns the last ':'-separated token, for example "#file:a:b" gives "b".
	 */
	private String getFileVersion(String strLine) {
		StringTokenizer st = new StringTokenizer(strLine, ":");
		int count = st.countTokens();
		while (count > 1) {
			st.nextToken();
			count--;
		}

		return st.nextToken();
	}

	
	/**
	 * Returns the second token, for example "#header:v1:x" gives "v1"; a line without ':' has no
	 * second token and throws.
	 */
	private String getHeaderVersion(String strLine) {
		StringTokenizer st = new StringTokenizer(strLine, ":");
		st.nextToken();
		return st.nextToken();
	}

	
	private String getDataSetType(String strLine) {
		StringTokenizer st = new StringTokenizer(strLine, ":");
		st.nextToken();
		return st.nextToken();
	}
	
	

	/**
	 * Copies the gzip stream to the output file in 512-byte chunks and returns false on any
	 * exception. The loop stops on -1 or when available() reports 0, which GZIPInputStream does
	 * only once end of stream is reached.
	 */
	private static boolean GUzipTest(String strFileNameIn,
			String strFileNameout) {
		GZIPInputStream in = null;
		FileOutputStream out = null;
		byte[] inString;
		int nResult;
		int nTotalLength = 0;
		boolean z = true;

		try {
			// decompress the gzip file
			File f = new File(strFileNameIn);
			in = new GZIPInputStream(new FileInputStream(f));
			inString = new byte[BUFFER_SIZE];
			File outDecomp = new File(strFileNameout);
			out = new FileOutputStream(outDecomp);

			do {
				nResult = in.read(inString, 0, BUFFER_SIZE);
				if (nResult < 0) {
					break;
				}
				nTotalLength += nResult;

				out.write(inString, 0, nResult);

			} while (in.available() != 0);

			out.flush();

			if (out != null) {
				out.close();
			}

			if (in != null) {
				in.close();
			}

			
		} catch (Exception e) {
			e.printStackTrace();
			z = false;
		} finally {
			// Closes here too so the error path also releases both files; close errors are
			// ignored.
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}

		return z;
	}

}
