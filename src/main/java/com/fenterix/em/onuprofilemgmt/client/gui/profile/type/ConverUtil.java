/*
 * Converts profile data between the shapes the GUI and the stored parameters use: comma-separated
 * byte text and byte arrays, OnuProfileParas vectors and key-value maps, millisecond timestamps
 * and date text, and a packed detail-info string and table rows. For detail info, the public
 * convertDetailInfo hands the text to its private overload. That overload splits it into records
 * and builds a map from field name to display cells, using convertMibValue and
 * convertAssignResult. The public method then picks the rows out in the field order of the profile
 * type. The byte-pair helpers read two bytes as one unsigned big-endian value.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.FieldEnumMap;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.inms.topoui.Main;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public class ConverUtil {
	/**
	 * Joins the signed byte values with commas, so {1,-2,3} gives "1,-2,3"; the trailing comma is
	 * removed, and an empty array gives "".
	 */
	public static String byte2Str(byte[] aValue) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < aValue.length; i++) {
			sb.append(aValue[i]).append(",");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Reverses byte2Str; tokens are trimmed, and a token that does not parse as a byte leaves 0 in
	 * its slot, so "1, 2,x" gives {1,2,0}.
	 */
	public static byte[] str2byte(String aString) {
		if (aString == null || aString.isEmpty()) {
			return new byte[0];
		}

		String[] chars = aString.split(",");
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < bytes.length; i++) {
			try {
				bytes[i] = Byte.valueOf(chars[i].trim());
			} catch (Exception e) {

			}
		}

		return bytes;
	}

	/**
	 * When keys repeat, the later parameter's value replaces the earlier one.
	 */
	public static Map<String, String> obj2Map(Vector<OnuProfileParas> aKeyValue) {
		Map<String, String> map = new HashMap<String, String>();
		for(OnuProfileParas para : aKeyValue) {
			map.put(para.getKey(), para.getValue());
		}
		return map;
	}

	/**
	 * Vector order follows the iteration order of the map passed in.
	 */
	public static Vector<OnuProfileParas> map2Obj(Map<String, String> fKeyValueMap) {
		Vector<OnuProfileParas> obj = new Vector<>();
		for(Map.Entry<String, String> keyValue : fKeyValueMap.entrySet()) {
			obj.add(new OnuProfileParas(keyValue.getKey(), keyValue.getValue()));
		}
		return obj;
	}

	/**
	 * The pattern is purely numeric, and both the formatter and the Calendar use the default time
	 * zone.
	 */
	public static String ms2DateTime(long aMs) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Calendar calendar = Calendar.getInstance(new Locale(Main.LANGUAGE));
		calendar.setTimeInMillis(aMs);

		return formatter.format(calendar.getTime());
	}

	/**
	 * Blank or null text gives no rows; names missing from the detail text are skipped, and parsed
	 * names not in the type's field order are dropped.
	 */
	public static Vector<Vector<String>> convertDetailInfo(String aType, String detailinfo) {
		Vector<Vector<String>> row = new Vector<>();

		if (detailinfo == null || "".equals(detailinfo.trim())) {
			return row;
		}

		Map<String, Vector<String>> fieldMap = convertDetailInfo(detailinfo);

		Vector<String> orderList = ProfileType.getFieldOrder(aType);
		for (String field : orderList) {
			if (fieldMap.keySet().contains(field)) {
				row.add(fieldMap.get(field));
			}
		}

		return row;
	}

	//the return map contains key-value to show
	private static Map<String, Vector<String>> convertDetailInfo(String detailinfo) {
		Map<String, Vector<String>> ret = new HashMap<>();
		// Records are split on ";;" and columns on "@_@"; for example "a@_@1@_@2@_@1" yields key
		// "a" with cells for "a", the two converted values, and "Success".
		String[] rows = detailinfo.split(";;");
		for (String row : rows) {
			String[] cols = row.split("@_@");
			String name = null;
			Vector<String> rowV = new Vector<>();

			// Only the first four columns are used, and a record with fewer columns gives a
			// shorter row.
			for (int i = 0; i < Math.min(4, cols.length); i++) {
				String cell = "";
				switch (i) {
				case 0:
					cell = cols[i];
					name = cell;
					break;
				case 1:
					cell = convertMibValue(cols[0], cols[i]);
					break;
				case 2:
					cell = convertMibValue(cols[0], cols[i]);
					break;
				case 3:
					// A fourth column that is not an integer makes Integer.valueOf throw
					// NumberFormatException, and that exception leaves the method.
					cell = convertAssignResult(Integer.valueOf(cols[i]));
					break;
				}

				// Every cell, including the name, goes through RES.getString before display.
				rowV.add(RES.getString(cell));
			}

			// Records with an empty name are skipped, and a repeated name keeps the last row.
			if (name != null && !"".equals(name)) {
				ret.put(name, rowV);
			}
		}

		return ret;
	}

	private static String convertMibValue(String mibItem, String mibValue) {
		// The enum mapping wins whenever it returns text different from the raw value; only
		// unmapped values reach the special cases below.
		String showValue = FieldEnumMap.getEnumItem(mibItem, mibValue);
		if (!mibValue.equals(showValue))
			return showValue;

		if ("utsDot3OnuEtherPortVlanTPID".equalsIgnoreCase(mibItem)) {
			// Decimal to lowercase hex, for example "33024" becomes "8100".
			return Integer.toHexString(Integer.valueOf(mibValue));
		} else if ("utsDot3OnuEtherPortVlanTranslation".equalsIgnoreCase(mibItem)) {
			return convertVlanTranslation(mibValue);
		} else if ("utsDot3OnuEtherPortMVlanList".equalsIgnoreCase(mibItem)) {
			return convertUniVlanList(mibValue);
		} else if ("utsDot3OnuQueueWeights".equalsIgnoreCase(mibItem)) {
			return convertOnuQueueWeights(mibValue);
		}

		return mibValue;
	}

	private static String convertOnuQueueWeights(String mibValue) {
		StringBuilder sb = new StringBuilder();

		byte[] byteArray = str2byte(mibValue);
		int v;
		try {
			// Each two-byte pair is one weight, and a trailing odd byte is ignored; "0,5,1,0"
			// gives 5 and 256, so the result is "5,256". Zero weights are left out.
			for (int i = 0; i < byteArray.length / 2; i++) {
				v = getInt(byteArray[i * 2], byteArray[i * 2 + 1]);
				if (v > 0) {
					sb.append(",").append(v);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (sb.length() > 0)
			sb.deleteCharAt(0);

		return sb.toString();
	}

	private static String convertUniVlanList(String mibValue) {
		StringBuilder sb = new StringBuilder();

		int v;
		byte[] vlanArray = str2byte(mibValue);
		// Same pairing as the queue weights: zero entries are dropped and the leading comma is
		// removed.
		for (int i = 0; i < vlanArray.length / 2; i++) {
			v = getInt(vlanArray[i * 2], vlanArray[i * 2 + 1]);
			if (v > 0) {
				sb.append(",").append(v);
			}
		}
		if (sb.length() > 0)
			sb.deleteCharAt(0);
		return sb.toString();
	}

	private static String convertVlanTranslation(String mibValue) {
		byte[] value = str2byte(mibValue);

		StringBuffer sb = new StringBuffer();
		// Each 8-byte group is four two-byte values: hex, int, hex, int. All-zero groups are
		// skipped. Bytes 0,100,0,1,0,-56,0,2 give "[64 , 1]->[C8 , 2] " once the first space is
		// deleted.
		for (int i = 0; i < value.length / 8; i++) {
			if (value[i * 8] == 0x00 && value[i * 8 + 1] == 0x00 && value[i * 8 + 2] == 0x00 && value[i * 8 + 3] == 0x00
					&& value[i * 8 + 4] == 0x00 && value[i * 8 + 5] == 0x00 && value[i * 8 + 6] == 0x00
					&& value[i * 8 + 7] == 0x00) {
				continue;
			}
			sb.append(" [" + getHex(value[i * 8], value[i * 8 + 1]));
			sb.append(" , " + getInt(value[i * 8 + 2], value[i * 8 + 3]));
			sb.append("]->[" + getHex(value[i * 8 + 4], value[i * 8 + 5]));
			sb.append(" , " + getInt(value[i * 8 + 6], value[i * 8 + 7]));
			sb.append("] ");
		}

		if (sb.length() > 0)
			sb.deleteCharAt(0);
		return sb.toString();
	}

	private static int getInt(byte highbyte, byte lowbyte) {
		// Masking with 0xFF makes each byte unsigned, so (-1,-1) gives 65535 instead of a negative
		// number.
		return ((0xFF & highbyte) * 256) + (0xFF & lowbyte);
	}

	private static String getHex(byte highbyte, byte lowbyte) {
		return Integer.toHexString(getInt(highbyte, lowbyte)).toUpperCase();
	}

	/**
	 * Codes 1 to 4 map to fixed keys, and any other code, including 0 or a negative one, gives
	 * "UnAssigned"; callers pass the key through RES.getString.
	 */
	public static String convertAssignResult(int assign_result) {
		switch (assign_result) {
		case 1:
			return "Success";
		case 2:
			return "Failed";
		case 3:
			return "Part_Success";
		case 4:
			return "Terminated";
		default:
			return "UnAssigned";
		}
	}
}
