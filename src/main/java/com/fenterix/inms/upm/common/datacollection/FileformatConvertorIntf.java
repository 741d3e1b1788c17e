package com.fenterix.inms.upm.common.datacollection;

/**
 * Converts a file to the commonagent format; success or failure is reported through the returned
 * boolean.
 */
public interface FileformatConvertorIntf
{
	/**
	 * <p>Convert a non-commonagent format file to commonagent format file.</p>
	 * 
	 * @param strSourceFile the source file full path
	 * @param strDestinationFile the dest file full path
	 * @param useOriginalFile whether or not use the original file to conversion
	 * @return true, if the conversion succeeded
	 */
	public boolean convertToCommonAgent(String strSourceFile,String strDestinationFile, boolean useOriginalFile);
}
