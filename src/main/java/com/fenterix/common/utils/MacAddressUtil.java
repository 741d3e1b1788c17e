package com.fenterix.common.utils;

/**
 * 将某些类型的变量与MAC中的类型互转
 */
public class MacAddressUtil {
	
	/**
	 * Separator placed between hex byte pairs by convertByteArray2String and by the one-argument
	 * getBlankString.
	 */
	public static final String SEPERATOR = ".";
	/**
	 * 将一个空的byte数组转为有固定长度的字符串，MAC和路由表地址！！！
	 */
	public static String getBlankString(int length) {
        return getBlankString(length, SEPERATOR);
    }
	
	/**
     * 将与byte数组相同长度的无用的内容转化为字符串"00seperatoe00seperatoe"的形式,如果聚商为"x"，那么结果将为
     * "00x00x00".
     * 
     * @param length the length of the array, will be used to generate the Str
     * @param seperator
     * @return a fixed length blank String
     */
    public static String getBlankString(int length, String seperator) {
        StringBuffer buffer = new StringBuffer();
        // Length 3 with "." gives "00.00.00"; a length of 0 or less still yields "00".
        for (int i = 0; i < (length - 1); i++) {
            buffer.append("00").append(seperator);
        }
        buffer.append("00");
        return buffer.toString();
    }
	
	/**
	 * convert a byte array data into a String, returns null if the data is null
	 */
	public static String convertByteArray2String(byte[] data) {
		if (data == null) {
			return null;
		}
		StringBuffer tmpBuf = new StringBuffer();
		// An empty array gives "".
		for (int i = 0; i < data.length; i++) {
			appendHexByte(tmpBuf, data[i]);
			if (i < data.length - 1) {
				tmpBuf.append(SEPERATOR);
			}
		}
		return tmpBuf.toString();
	}
	
	public static StringBuffer appendHexByte(StringBuffer buffer, byte b) {
        // The shift keeps the byte's sign, so both nibbles are masked; (byte)0xAB gives "ab" in
        // lower case.
        int c = b >> 4;
        int d = b & 0x0f;
        buffer.append(Character.forDigit(c & 0x0f, 16));
        buffer.append(Character.forDigit(d & 0x0f, 16));
        return buffer;
    }

}
