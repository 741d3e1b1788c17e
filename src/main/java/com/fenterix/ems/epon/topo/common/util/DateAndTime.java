package com.fenterix.ems.epon.topo.common.util;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Used to represent an SNMP DateAndTime object.
 * 
 */
public class DateAndTime implements Serializable {
    /**
     * The <CODE>Array</CODE> Used to store the DateAndTime value.
     *  
     */
    private byte[] byteArr = null;
    private String dateStr = null;

    /**
     * Constructor Used to create a <CODE>DateAndTime</CODE> object out of a
     * given string.
     * 
     * @param str
     *            String with the DateAndTime information
     * 
     * @exception IllegalArgumentException
     *                If the passed string is not correct.
     *  
     */

    public DateAndTime(String str) {
        // Two input forms are accepted. The first is a quoted list of colon-separated hex bytes,
        // such as '07:d0:...'. The second is "yyyy-m-d,h:m:s.d[,+h:m]" with decimal fields. Only
        // input that starts and ends with a quote and contains ':' takes the hex path.
        if (!(str.startsWith("'") && str.endsWith("'") && str.indexOf(":") != -1)) {
            // For the decimal form the input is kept verbatim as the string value, not normalised.
            dateStr = str;
            StringTokenizer st1 = new StringTokenizer(str, ",");
            // The first comma token is the date, the second the time, and an optional third is the
            // UTC offset.
            if (st1.countTokens() < 2) {
                throw new IllegalArgumentException(
                        "Invalid DateAndTime value: the date, time and optional UTC direction values should be present in the DateAndTime value :" + str);
            } else if (st1.countTokens() > 3) {
                throw new IllegalArgumentException(
                        "Invalid DateAndTime value: only the date, time and utc direction values are allowed :" + str);
            }
            String strTemp = st1.nextToken();
            StringTokenizer st2 = new StringTokenizer(strTemp, "-");
            if (st2.countTokens() != 3) {
                throw new IllegalArgumentException(
                        "Wrong number of Date arguments: The year, month and day values should be present in the DateAndTime value :"
                                + strTemp);
            }

            // Each field is range-checked, written in hex and left-padded with '0' to a fixed
            // width: 4 digits for the year, 2 for all others. Example: year 300 gives "12c", then
            // "012c".
            int intYear = Integer.parseInt(st2.nextToken());
            isValidYear(intYear);
            String year = Integer.toHexString(intYear);
            StringBuffer sb = new StringBuffer(year);

            for (int i = 0; i < (4 - year.length()); i++) {
                // insert(0, 0) inserts the character '0'. The loop count uses the unpadded length,
                // which does not change inside the loop.
                sb.insert(0, 0);
            }
            year = sb.toString();

            int intMonth = Integer.parseInt(st2.nextToken());
            isValidMonth(intMonth);
            String month = Integer.toHexString(intMonth);
            sb = new StringBuffer(month);

            for (int i = 0; i < (2 - month.length()); i++) {

                sb.insert(0, 0);
            }
            month = sb.toString();

            int intDay = Integer.parseInt(st2.nextToken());
            isValidDay(intDay);
            String day = Integer.toHexString(intDay);
            sb = new StringBuffer(day);

            for (int i = 0; i < (2 - day.length()); i++) {

                sb.insert(0, 0);
            }
            day = sb.toString();

            String strTemp1 = st1.nextToken();
            // Both ':' and '.' split the time, so "h:m:s.d" yields the four required parts.
            StringTokenizer st3 = new StringTokenizer(strTemp1, ":.");

            if (st3.countTokens() != 4) {
                throw new IllegalArgumentException(
                        "Wrong number of Time arguments: the hour,minute,second and decisecond values should be present in the DateAndTime value :"
                                + strTemp1);
            }

            int intHour = Integer.parseInt(st3.nextToken());
            isValidHour(intHour);
            String hour = Integer.toHexString(intHour);
            sb = new StringBuffer(hour);

            for (int i = 0; i < (2 - hour.length()); i++) {

                sb.insert(0, 0);
            }
            hour = sb.toString();

            int intMin = Integer.parseInt(st3.nextToken());
            isValidMin(intMin);

            String min = Integer.toHexString(intMin);
            sb = new StringBuffer(min);
            for (int i = 0; i < (2 - min.length()); i++) {
                sb.insert(0, 0);
            }
            min = sb.toString();

            int intSec = Integer.parseInt(st3.nextToken());
            isValidSec(intSec);
            String sec = Integer.toHexString(intSec);
            sb = new StringBuffer(sec);
            for (int i = 0; i < (2 - sec.length()); i++) {
                sb.insert(0, 0);
            }
            sec = sb.toString();

            int intDsec = Integer.parseInt(st3.nextToken());
            isValidDsec(intDsec);

            String dsec = Integer.toHexString(intDsec);
            sb = new StringBuffer(dsec);

            for (int i = 0; i < (2 - dsec.length()); i++) {
                sb.insert(0, 0);
            }
            dsec = sb.toString();
            String arr = null;
            if (st1.hasMoreTokens()) {
                String strTemp2 = st1.nextToken();
                StringTokenizer st4 = new StringTokenizer(strTemp2, ":");

                // Tokens are counted before the sign is removed. ":" alone splits "+5:30" into two
                // parts.
                if (st4.countTokens() != 2) {
                    throw new IllegalArgumentException(
                            "Wrong number of UTC arguments : the hour and minutes values should be present in the DateAndTime value :"
                                    + strTemp2);
                }

                String plus = null;
                char dir = ' ';
                // The sign is stored as its ASCII code, 0x2b for '+' and 0x2d for '-'. Without a
                // sign, dir stays ' ' and the check below throws.
                if (strTemp2.indexOf("+") != -1) {
                    plus = "2b";
                    dir = '+';
                } else if (strTemp2.indexOf("-") != -1) {
                    plus = "2d";
                    dir = '-';
                }
                isValidDir(dir);

                // This assumes the sign is the first character of the offset.
                strTemp2 = strTemp2.substring(1);
                st4 = new StringTokenizer(strTemp2, ":");

                int intHutc = Integer.parseInt(st4.nextToken());
                isValidHutc(intHutc);
                String hutc = Integer.toHexString(intHutc);
                sb = new StringBuffer(hutc);

                for (int i = 0; i < (2 - hutc.length()); i++) {

                    sb.insert(0, 0);
                }
                hutc = sb.toString();

                int intMutc = Integer.parseInt(st4.nextToken());
                isValidMutc(intMutc);
                String mutc = Integer.toHexString(intMutc);
                sb = new StringBuffer(mutc);

                for (int i = 0; i < (2 - mutc.length()); i++) {

                    sb.insert(0, 0);
                }
                mutc = sb.toString();
                // With an offset the hex text has 22 digits, giving 11 bytes. Without one it has
                // 16 digits, giving 8 bytes.
                byteArr = new byte[11];
                arr = year + month + day + hour + min + sec + dsec + plus
                        + hutc + mutc;
            } else {
                byteArr = new byte[8];
                arr = year + month + day + hour + min + sec + dsec;
            }

            // Every two hex digits become one byte, so "012c" gives 0x01 and 0x2c.
            for (int i = 0; i < arr.length() - 1; i += 2) {
                byteArr[i / 2] = (byte) Integer.parseInt(arr.substring(i, i + 2), 16);
            }
        } else {
            // Each colon-separated token is parsed as one hex byte. Validation happens only
            // through convBytesToString, which throws unless there are 8 or 11 tokens.
            String str1 = str.substring(1, str.length() - 1);
            StringTokenizer st2 = new StringTokenizer(str1, ":");
            byte[] bArr = new byte[st2.countTokens()];
            String s; 
            int i = 0;
            while (st2.hasMoreTokens()) {
            	s=st2.nextToken();
            	
                bArr[i] = (byte) Integer.parseInt(s, 16);
                i += 1;
            }
            // The bytes are split into nibbles first because convBytesToString works on nibbles,
            // not on whole bytes.
            byte[] result = properArray(bArr);
            dateStr = convBytesToString(result);
            int lenResult=result.length;
            byteArr = new byte[bArr.length];
            System.arraycopy(bArr, 0, byteArr, 0, bArr.length);
        }

    }

    /**
     * Constructor Used to create a DateAndTime object out of a given byte array
     * 
     * @param bArr
     *            DateAndTime bytes
     * 
     * @exception IllegalArgumentException
     *                If the passed byte array is not correct.
     *  
     */

    DateAndTime(byte[] bArr) {
        // The input is validated through its nibble form and then copied, so later changes to the
        // caller's array do not affect this object.
        byte[] result = properArray(bArr);
        dateStr = convBytesToString(result);
        byteArr = new byte[bArr.length];
        System.arraycopy(bArr, 0, byteArr, 0, bArr.length);
    }

    /**
     * Used to return the <Code>byte</Code> array which has the
     * <CODE>DateAndTime</CODE> value.
     * 
     * @return <Code>byte []</Code>
     *  
     */

    public byte[] byteValue() {
        // This returns the internal array itself, so changes made by the caller alter this object.
        return byteArr;
    }

    /**
     * Used to convert an <Code>Array of nibbles</Code> to a <CODE>String</CODE> object.
     * 
     * @param bArr
     *            array of nibbles which has the DateAndTime value
     * 
     * @return <Code>String</Code> Contains the "yyyy-mm-dd,hh:mm:ss.d[,+-hh:mm]" format.
     * 
     * @exception IllegalArgumentException
     *                If the passed byte array is not correct.
     *  
     */

    String convBytesToString(byte[] bArr) throws IllegalArgumentException {
        // Expects nibbles (0..15): 16 of them for 8 bytes, or 22 for 11 bytes. Each field is
        // rebuilt from its nibbles. Example: 0,1,2,12 gives 1*256 + 2*16 + 12 = 300.
        int length = bArr.length;
        if (length == 16 || length == 22) {
            String str = "";
            int intYear = bArr[0] * 4096 + bArr[1] * 256 + bArr[2] * 16
                    + bArr[3];
            isValidYear(intYear);
            str = str + intYear + "-";

            int intMonth = bArr[4] * 16 + bArr[5];
            isValidMonth(intMonth);
            str = str + intMonth + "-";

            int intDay = bArr[6] * 16 + bArr[7];
            isValidDay(intDay);
            str = str + intDay + ",";

            int intHour = bArr[8] * 16 + bArr[9];
            isValidHour(intHour);
            str = str + intHour + ":";

            int intMin = bArr[10] * 16 + bArr[11];
            isValidMin(intMin);
            str = str + intMin + ":";

            int intSec = bArr[12] * 16 + bArr[13];
            isValidSec(intSec);
            str = str + intSec + ".";

            int intDsec = bArr[14] * 16 + bArr[15];
            isValidDsec(intDsec);
            str = str + intDsec;

            if (length > 16 && length != 32) {
                str = str + ",";

                // The two nibbles form the ASCII code of the sign, so 2,11 gives '+'.
                char direction = (char) (bArr[16] * 16 + bArr[17]);
                isValidDir(direction);
                str = str + direction;

                int intHutc = bArr[18] * 16 + bArr[19];
                isValidHutc(intHutc);
                str = str + intHutc + ":";

                int intMutc = bArr[20] * 16 + bArr[21];
                isValidMutc(intMutc);
                str = str + intMutc;
            }
            return str;
        } else {
            throw new IllegalArgumentException(
                    "The byte [] length should be either 8 or 11");

        }
    }

    /**
     * Used to check if the specified day is valid.
     * 
     * @param intDay
     * 
     * @exception IllegalArgumentException
     *                If the passed day does not contains correct day
     *  
     */

    private void isValidDay(int intDay) throws IllegalArgumentException {
        if (!(intDay >= 1 && intDay <= 31)) {
            throw new IllegalArgumentException("Not a valid date");
        }
    }

    /**
     * Used to check if the specified direction is valid.
     * 
     * @param direction
     * 
     * @exception IllegalArgumentException
     *                If the passed direction is not correct
     *  
     */
    private void isValidDir(char direction) throws IllegalArgumentException {
        if (!(direction == '+' || direction == '-')) {
            throw new IllegalArgumentException("Not a valid direction");
        }
    }

    /**
     * Used to check if the specified deci second is valid.
     * 
     * @param intDsec
     * 
     * @exception IllegalArgumentException
     *                If the passed deci second is not correct
     *  
     */

    private void isValidDsec(int intDsec) throws IllegalArgumentException {
        if (!(intDsec >= 0 && intDsec <= 9)) {
            throw new IllegalArgumentException("Not a valid deci second");
        }
    }

    /**
     * Used to check if the specified hour is valid.
     * 
     * @param intHour
     * 
     * @exception IllegalArgumentException
     *                If the passed hour is not correct
     *  
     */

    private void isValidHour(int intHour) throws IllegalArgumentException {
        if (!(intHour >= 0 && intHour <= 23)) {
            throw new IllegalArgumentException("Not a valid hour");
        }
    }

    /**
     * Used to check if the specified hutc is valid.
     * 
     * @param intHutc
     * 
     * @exception IllegalArgumentException
     *                If the passed hutc is not correct
     *  
     */

    private void isValidHutc(int intHutc) throws IllegalArgumentException {
        // The UTC hour offset is limited to 0..13.
        if (!(intHutc >= 0 && intHutc <= 13)) {
            throw new IllegalArgumentException("Not a valid hour");
        }
    }

    /**
     * Used to check if the specified min is valid.
     * 
     * @param intMin
     * 
     * @exception IllegalArgumentException
     *                If the passed min is not correct
     *  
     */

    private void isValidMin(int intMin) throws IllegalArgumentException {
        if (!(intMin >= 0 && intMin <= 59)) {
            throw new IllegalArgumentException("Not a valid minute");
        }
    }

    /**
     * Used to check if the specified month is valid.
     * 
     * @param intMonth
     * 
     * @exception IllegalArgumentException
     *                If the passed month is not correct
     *  
     */

    private void isValidMonth(int intMonth) throws IllegalArgumentException {
        if (!(intMonth >= 1 && intMonth <= 12)) {
            throw new IllegalArgumentException("Not a valid month");
        }
    }

    /**
     * Used to check if the specified mutc is valid.
     * 
     * @param intMutc
     * 
     * @exception IllegalArgumentException
     *                If the passed mutc is not correct
     *  
     */

    private void isValidMutc(int intMutc) throws IllegalArgumentException {
        if (!(intMutc >= 0 && intMutc <= 59)) {
            throw new IllegalArgumentException("Not a valid minute");
        }
    }

    /**
     * Used to check if the specified sec is valid.
     * 
     * @param intSec
     * 
     * @exception IllegalArgumentException
     *                If the passed sec is not correct
     *  
     */

    private void isValidSec(int intSec) throws IllegalArgumentException {
        // A value of 60 is accepted as a second.
        if (!(intSec >= 0 && intSec <= 60)) {
            throw new IllegalArgumentException("Not a valid second");
        }
    }

    /**
     * Used to check if the specified year is valid.
     * 
     * @param intYear
     * 
     * @exception IllegalArgumentException
     *                If the passed year is not correct
     *  
     */

    private void isValidYear(int intYear) throws IllegalArgumentException {
        // The upper bound reaches 65536. The byte form can only hold up to 65535 in its two year
        // bytes.
        if (!(intYear >= 0 && intYear <= 65536)) {
            throw new IllegalArgumentException("Not a valid year");
        }
    }

    /**
     * Splits each byte of the given array into its high and low nibble.
     * 
     * @param bArr
     *            byte array
     * 
     * @return <Code>byte[]</Code> twice as long as the input.
     *  
     */

    byte[] properArray(byte[] bArr) {
    	// Each byte becomes two nibbles, high first. The mask clears sign extension, so 0xd0 gives
    	// 13 and 0, not negative values.
    	int length = bArr.length;
    	byte[] result = new byte[length * 2];

    	int i=0;
    	for (int k = 0; k <bArr.length; k++) {
            result[i]=(byte)((bArr[k] >> 4) & 0x0F);
            i++;
            result[i]=(byte)(bArr[k]& 0x0F);
            i++;
         
    	}
        return result;
    }

    /**
     * Used to convert the <CODE>DateAndTime</CODE> to its string form.
     * 
     * @return <Code>String</Code> the DateAndTime value as text.
     *  
     */
    public String toString() {
        // For hex input this is rebuilt from the bytes with unpadded decimal fields. For decimal
        // input it is the original text.
        return dateStr;
    }
}
