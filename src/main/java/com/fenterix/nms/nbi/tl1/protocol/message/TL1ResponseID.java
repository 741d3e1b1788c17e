package com.fenterix.nms.nbi.tl1.protocol.message;

/**
 * TL1ResponseID represents the response ID portion of a TL1 response message.
 * A response ID includes the following information:
 * <br> response flag: "M" for response message. "A" for acknowledgements.
 * <br> ctag: same ctag as ctag returned in input message.
 * <br> completion code: one of completion code listed below.
 * <ul>
 * <li><b>COMPLD</b>: denotes a command was completed successfully.
 * <li><b>DELAY</b>:  Denotes the processing of a command has been delayed.This is a non-fatal error condition.
 * <li><b>DENY</b>: indicates that command processing was not enabled.. An appropriate completion code indicates why the command processing was denied (e.g. invalid parameter value).
 * <li><b>PRTL</b>: indicates all the required operations within the message were not completed. Normally, only a portion of the required operations been completed. The resolution codes indicate why the required operations were not completed. 
 * <li><b>RTRV</b>:OSS sends an ack message with completion code "RTRV" when the query commands are executed. This completion code is issued only for query commands. 
 * </ul>
 * <br>
 * <br> For example: "\r\nM",ctag,completion code
 *
 */
public class TL1ResponseID
{
	/**
	 * The flag is always "M" and no setter exists, so this class always renders the response form.
	 */
	private static final String responseFlag = "M";
	private static final String delim_blank = " ";

	private String ctag;
	private String completeCode;

	/**
	 * Construction method. Constructs a response ID object with no information set.
	 */
	public TL1ResponseID()
	{
	}

	/**
	 * Construction method. Constructs an empty object, with ctag and completion code
	 * set with the following values. The response flag for the 
	 * newly constructed object is set to "M".
	 *
	 * @param cctag - TL1 message correlation tag
     * @param cpCode - TL1 message completion code
	 */
	public TL1ResponseID (String cctag, String cpCode)
	{
		// The values are stored as given. They are not checked against the completion codes in
		// TL1ResponseMessage.
		ctag = cctag;
		completeCode = cpCode;
	}

	/**
	 * Set Ctag field in TL1ResponseID
	 * @param cctag the ctag in response ID
	 */
	public void setCtag (String cctag)
	{
		ctag = cctag;
	}

	/**
	 * Get the ctag field in TL1ResponseID
	 *
	 * @return a string representing the message ctag
	 */
	public String getCtag ()
	{
		return ctag;
	}

	/**
	 * Set the completion code of the TL1 response message
	 *
	 * @param cpCode - TL1 message completion code in string format(eg. "COMPLD")
	 */
	public void setCompletionCode (String cpCode)
	{
		completeCode = cpCode;
	}

	/**
	 * Get the completion code of the TL1 response message
	 *
	 * @return a string representing the message completion code
	 */
	public String getCompletionCode ()
	{
		return completeCode;
	}

	/**
     * Return the string representation of the TL1 response ID.
     *
     * @return a string in the following format:
     *  <br>"\r\nM",ctag,completion code
	 */
	public String toString ()
	{
		// The output starts with CRLF so the ID follows the header on a new line: "M", two blanks,
		// the ctag, one blank, then the code. ctag "100" with "COMPLD" gives "\r\nM  100 COMPLD".
		// Unset fields print as "null".
		String responseID = "\r\n";
		responseID += responseFlag;
		responseID += "  ";
		responseID += ctag;
		responseID += " ";
		responseID += completeCode;
		return responseID;
	}
}
