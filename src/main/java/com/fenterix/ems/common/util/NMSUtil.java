package com.fenterix.ems.common.util;

import com.fenterix.ems.fm.util.StringCompareUtil;
import com.fenterix.nms.lite.LiteContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Static helpers for binding and looking up RMI objects, and for matching strings against
 * comma-separated filter patterns. bindObjTable keeps a local copy of every name bound through
 * bindObject.
 */
public class NMSUtil {
	public static String sLogFile = "logs/NMSUtil.txt";
	public static Registry reg = null;
	public static int RMI_PORT = 1099;
	public static String RMI_HOST = "localhost";
	public static Hashtable bindObjTable = null;

	static {
		try {
			// Uses the local host address when it can be resolved. If resolving fails, the error
			// is only printed and RMI_HOST stays "localhost".
			RMI_HOST = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception err) {
			err.printStackTrace();
		}
		bindObjTable = new Hashtable();
	}

	/**
	 * Utility function to lookup a remote object.
	 */
	public static Remote lookup(String host, String name) {
		Remote obj = null;
		try {
			obj = Naming.lookup("//" + host + ":" + LiteContext.getRmiPort()
					+ "/" + name);

		} catch (Exception e) {
			// Any lookup failure is logged and null is returned, so callers must check for null.
			NmsLog
					.error(
							sLogFile,
							"NMSUtil::lookup(): Cannot find the object and an exception occured: "
									+ e.toString());
		}
		return obj;
	}

	public static Remote lookupInLocal(String name) {
		return NMSUtil.lookup("localhost", name);
	}

	/**
	 * Returns the full stack trace as text, or "" if printing it fails.
	 */
	public static String getExceptionString(Exception e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			return sw.toString();
		} catch (Exception e1) {
		}

		return "";
	}

	public static Remote getAPI(String apiName) {
		Remote api = null;

		try {
			// Reads only the local table filled by bindObject and never contacts the registry. The
			// result is null for a name that was never bound or was unbound.
			api = (Remote) bindObjTable.get(apiName);
		} catch (Exception e) {
			NmsLog
					.error(
							sLogFile,
							"NMSUtil::getApi(): Cannot get TopoAPI object reference and exception occured: "
									+ e.toString());
		}
		return api;
	}

	/**
	 * Utility function to bind a Remote Interface to the registry
	 */
	public static void bindObject(Remote obj, String bindName) {
		bindObject(obj, bindName, true);
	}

	public static void bindObject(Remote obj, String bindName,
			boolean rebindFlag) {
		bindObject(obj, bindName, rebindFlag, true);
	}

	public static void bindObject(Remote obj, String bindName,
			boolean rebindFlag, boolean reallyBindToReg) {
		// An empty or null name is only logged and the method carries on.
		if (bindName == null || bindName.equals("")) {
			NmsLog.error(sLogFile, "NmsUtil.bindObject(), bindName is null");
		}

		try {
			// Blocks until a registry handle is obtained, retrying every 500 ms. The outer catch
			// ends the wait only if the sleep is interrupted.
			while (reg == null) {
				NmsLog.error(sLogFile, "Regestry is not created yet...");

				int port = LiteContext.getRmiPort();
				try {
					// Tries to host the registry in this process first. An ExportException means
					// the port already has a registry, and getRegistry below connects to it.
					LocateRegistry.createRegistry(port);
				} catch (ExportException ex) {
					NmsLog
							.error(
									sLogFile,
									"ExportException exception occur, that means RMIRegistry has been runing, uFM will get registry directy from RMIRegistry");
				} catch (Exception e) {
					NmsLog.error(sLogFile, "Create registry in port " + port
							+ " exctpion: " + NMSUtil.getExceptionString(e));
				}
				try {
					// getRegistry only builds a stub and makes no remote call, so it normally
					// returns non-null even if no registry is listening.
					reg = LocateRegistry.getRegistry(port);
				} catch (Exception e) {
					NmsLog
							.error(
									sLogFile,
									"Create registry in port "
											+ port
											+ " seperately failed. If RMIRegistry is running, it doesn't matter");
				}

				if (reg == null) {
					Thread.sleep(500);
					NmsLog.error(sLogFile,
							"Waiting to get RMIRegistry from port: " + port);
				}
			}

			// When false, the object is only recorded locally and getAPI can still return it.
			if (reallyBindToReg) {
				// rebind replaces any existing binding under the same name.
				reg.rebind(bindName, obj);
			}

			// Runs only after rebind succeeds, so a failed registry bind leaves the local table
			// unchanged. A null object or name makes Hashtable throw, and that is logged below.
			bindObjTable.put(bindName, obj);

		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception happens in binding object for :"
					+ bindName);
			NmsLog.error(sLogFile, "details: " + getExceptionString(e));
		}
	}

	/**
	 * Utility function to unbind a Remote Interface from the registry
	 */
	public static void unbindObject(String bindName) {
		unbindObject(bindName, true);
	}

	public static void unbindObject(String bindName, boolean reallyBindToReg) {
		if (bindName == null || bindName.equals("")) {
			NmsLog.error(sLogFile, "NmsUtil.unbindObject(), bindName is null");
		}

		try {
			if (reallyBindToReg) {
				// If no registry was ever obtained, this returns without touching the local table.
				if (reg == null) {
					return;
				}
				// Throws when the name is not bound. The catch then skips the table removal.
				reg.unbind(bindName);
			}

			bindObjTable.remove(bindName);

		} catch (Exception e) {
			NmsLog.error(sLogFile, "Exception happens in unbinding object for :"
					+ bindName);
			NmsLog.error(sLogFile, "details: " + getExceptionString(e));
		}
	}

	/**
	 * The arguments are swapped: format comes first here, but the value comes first in the callee.
	 */
	public static boolean checkMatchString(String format, String str) {
		return StringCompareUtil.checkString(str, format);
	}

	/**
	 * Defaults to prefix matching (match = false).
	 */
	public synchronized static boolean checkString(String value,
			String format) {
		return checkString(value, format, false);
	}

	/**
	 * This function will check the string against the specified format.
	 * The format may hold several comma-separated patterns (a comma preceded
	 * by a backslash is kept as part of the pattern); each pattern is checked
	 * with checkOneString(). Both strings are trimmed and lower-cased first.
	 * 
	 * @value the string to be checked; null is treated as "NULL".
	 * @format the specified format; null always returns true.
	 * @match if = true, a plain pattern must equal the value; if = false the
	 *        value must start with the pattern.
	 * 
	 * return: true = matched, false = failed
	 */
	public synchronized static boolean checkString(String value,
			String format, boolean match) {
		// No format is set, return true;
		if (format == null) {
			return true;
		}

		// value = null, then value.equals("NULL")
		if (value == null) {
			value = "NULL";
		}

		// Stays true when every comma piece is empty, for example with the format ",,".
		boolean result = true;

		// Only this comma path lower-cases; checkOneString on its own compares case-sensitively.
		String orgFormatString = format.trim().toLowerCase();
		String inputValueString = value.trim().toLowerCase();

		// check comma
		if (orgFormatString.indexOf(",") >= 0) {
			// Pieces ending in a backslash are joined to the next piece with a literal comma. For
			// example, the text a\,b,c is checked as "a,b" and then "c".
			int start = 0; // current position in the format
			int formatLength = orgFormatString.length();
			String Q = "";
			String aString = "";

			while (start < formatLength) {
				// get the substring from previous position to the position of
				// ','.
				int position = orgFormatString.indexOf(",", start);
				// if not found, get the rest
				if (position == -1)
					aString = orgFormatString.substring(start);
				else
					// get the string from lastest position to the found
					// position
					aString = orgFormatString.substring(start, position);

				// add the substring
				Q += aString;

				// move past the comma
				start += aString.length() + 1;

				if (aString.endsWith("\\")) {
					Q = Q.substring(0, Q.length() - 1) + ",";
					continue;

				} else {
					Q = Q.trim();
					// Empty pieces from doubled commas are skipped.
					if (Q.equals("") || Q.equals(",")) {
						continue;

					}
					// A plain pattern that matches returns true at once. A negated pattern that
					// fails returns false at once. Otherwise the result of the last checked piece
					// stands. For example, "!x,y" with "y" gives true, and with "x" gives false.
					result = checkOneString(Q, inputValueString, match);

					if (result) {
						if (!Q.startsWith("!"))
							break; // matched
					} else {
						if (Q.startsWith("!"))
							break; // not match
					}

					Q = ""; // clear
				}

			} // while

			// start lands exactly on formatLength only when the format ends with a comma. This
			// checks a piece still pending there, such as a\, which is checked as "a,".
			if (start == formatLength && !Q.equals("") && !Q.equals(",")) {
				result = checkOneString(Q, inputValueString, match);
			}

		} else {
			result = checkOneString(orgFormatString, inputValueString, match);
		}
		return result;
	}

	/**
	 * Checks one pattern against the value:
	 * 1) null or "" ==> always match
	 * 2) <***> ==> value must equal the enclosed string; !<***> ==> must not
	 * 3) <between> start and stop ==> numeric value in the range
	 * 4) * ==> always match; abc*def*ghi ==> wildcard match
	 * 5) a leading ! negates the pattern
	 * 6) otherwise, the value must equal (match = true) or start with
	 *    (match = false) the pattern
	 * A null value is treated as "NULL".
	 * 
	 * @param param
	 * @param value
	 * @return true = matched, false = failed
	 */
	public synchronized static boolean checkOneString(String param, String value) {
		return checkOneString(param, value, false);
	}

	public synchronized static boolean checkOneString(String param,
			String value, boolean match) {
		try {
			// No format is set, return true;
			if (param == null) {
				return true;
			}

			// value = null, then value.equals("NULL")
			if (value == null) {
				value = "NULL";
			}

			String paramString = param.trim();
			String valueString = value.trim();

			// if param = null
			if (paramString == null || paramString.equals(""))
				return true;

			// Tested before the generic <...> form so that "<between> 1 and 5" reaches the range
			// check.
			if (paramString.startsWith("<between>")) {
				return treatSpecialCase(paramString, valueString);
			} else if (paramString.charAt(0) == '<'
					&& paramString.charAt(paramString.length() - 1) == '>') {
				// The <...> form needs exact equality whatever the match flag is.
				if (!paramString.substring(1, paramString.length() - 1)
						.equalsIgnoreCase("between"))
					return paramString.substring(1, paramString.length() - 1)
							.equals(valueString);
			}

			String subStr = paramString.substring(1);
			subStr = subStr.trim();

			if (paramString.charAt(0) == '!' && subStr.charAt(0) == '<'
					&& subStr.charAt(subStr.length() - 1) == '>') {
				if (!subStr.substring(1, subStr.length() - 1).equalsIgnoreCase(
						"between"))
					return !subStr.substring(1, subStr.length() - 1).equals(
							valueString);
			}

			// if param = *, will always return true
			if (paramString.endsWith("*") && paramString.length() == 1) {
				return true;
			}

			if (paramString.startsWith("!")) {
				// if never match
				if (paramString.length() == 1) {
					return false;
				}

				paramString = paramString.substring(1);
				// A negated wildcard pattern is evaluated without the "!" and the result is
				// inverted.
				if (paramString.indexOf("*") >= 0) { // contains
					// *
					boolean r = checkOneString(paramString, valueString, match);
					return !r;
				} else {
					if (match) {
						if (valueString.equals(paramString)) {
							return false;
						} else {
							return true;
						}

					} else {
						if (valueString.startsWith(paramString)) {
							return false;
						} else {
							return true;

						}
					}
				}
			} else {
				if (paramString.indexOf("*") != -1) {
					// The delimiters are returned as tokens, so "ab*cd*ef" yields ab, *, cd, *,
					// ef.
					StringTokenizer stringtokenizer = new StringTokenizer(
							paramString, "*", true);
					int i = 0; // search
					// start
					// position
					// analyze the first token
					if (stringtokenizer.hasMoreTokens()) {
						String firstToken = stringtokenizer.nextToken();
						if (!firstToken.equals("*")) {
							// A leading literal must sit at the very start of the value.
							if (!valueString.startsWith(firstToken)) {
								return false;
							}
							i = firstToken.length();
						}

						while (stringtokenizer.hasMoreTokens()) {
							String token = stringtokenizer.nextToken();
							if (token.equals("*")) {
								continue;
							}

							if (stringtokenizer.hasMoreTokens()) {
								// Middle literals must appear in pattern order, each searched from
								// where the previous one ended.
								i = valueString.indexOf(token, i);
								if (i == -1) {
									return false;
								}

								i += token.length();
								if (i < valueString.length()) {
									token = stringtokenizer.nextToken();
								} else {
									token = stringtokenizer.nextToken();
									if (stringtokenizer.hasMoreTokens()) {
										return false;
									}

									return true;
								}
							} else {
								// The final literal must sit at the very end of the value.
								if (!valueString.endsWith(token)) {
									return false;
								}
							}
						}

						return true;
					}
				} else { // no * else
					if (match) {
						if (!valueString.equals(paramString)) {
							return false;
						} else {
							return true;
						}
					} else {
						if (valueString.startsWith(paramString))
							return true;
						else
							return false;
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as one from a malformed pattern, falls through to a match.
			e.printStackTrace();
			// if exception happen, it means wrong syntax, so default to return
			// true
		}

		return true;
	}

	// these values are used by function treatSpecialCase()
	private static long time1 = -1;
	private static long time2 = -1;
	private static String prevpropval = "";

	/**
	 * @param filterValue -
	 *            the filter value for the filter prperty
	 * @param valueToBeChecked -
	 *            the filter value corresponding to the filter prperty
	 * @return boolean. True, if <code>valueToBeChecked</code> satisfies the
	 *         condition in filterValue else false
	 */
	private static boolean treatSpecialCase(String filterValue,
			String valueToBeChecked) {
		// Checks "<between> lo and hi" with both ends inclusive. A missing bound is stored as -1
		// and means open. For example, "<between> 10 and 20" accepts "15" and rejects "21", while
		// "<between> 10" has no upper limit. A non-numeric value never matches.
		String propval = filterValue.trim();
		String valToBeChecked = valueToBeChecked.trim();

		if (propval.startsWith("<between>")) {
			long val = 0;
			try {
				val = Long.parseLong(valToBeChecked);
			} catch (NumberFormatException nfe) {
				System.err.println("Invalid value in event properties ");
				return false;
			}

			int indexOfTimeVal = -1;
			// retrive the filter values again if the property value is
			// changed(ie., filter property value is different from previous
			// filter property value)
			if (!prevpropval.equals(propval)) {
				// The first "and" splits the bounds.
				indexOfTimeVal = propval.indexOf("and");
				if (indexOfTimeVal < 0) {
					indexOfTimeVal = propval.length();
					time2 = -1;
				} else {
					try {
						String val2 = propval.substring(indexOfTimeVal + 3)
								.trim();
						if (val2 == null || val2.equals(""))
							time2 = -1;
						time2 = Long.parseLong(val2);
					} catch (NumberFormatException nfe) {
						time2 = -1;
						System.err.println("Invalid value in event filter "
								+ "properties ");
					}
				}

				// The lower bound starts after the ">" of the "<between>" tag.
				int indexOfStart = propval.indexOf(">");
				try {
					String val1 = propval.substring(indexOfStart + 1,
							indexOfTimeVal).trim();
					if (val1 == null || val1.equals(""))
						time1 = -1;
					else
						time1 = Long.parseLong(val1);
				} catch (NumberFormatException nfe) {
					time1 = -1;
					System.err.println("Invalid value in event filter "
							+ "properties ");
				}
				// The pattern is cached even if parsing failed, so its -1 bounds are reused until
				// the pattern changes.
				prevpropval = propval;
			}

			// To determine whether the value falls in between the filter
			// values
			if (time1 != -1) {
				if (val < time1)
					return false;
			}

			return (time2 == -1 ? true : (val <= time2));
		}
		return false;

	}
}
