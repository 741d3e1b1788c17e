/*
 * Converts between a comma-separated port list and a 32-bit mask for ports 33 to 64, using the
 * high-mask scheme shifted by 32 ports. The instance format and format(Long) render through
 * numToString, and format(String) parses through stringToNum.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

import java.util.ArrayList;
import java.util.List;

public class OltPsgTCcfgOntlportMaskLowFormatter extends SnmpFieldFormatter {

    public OltPsgTCcfgOntlportMaskLowFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public String format(SnmpMibBean aMibBean, String aProperty) {
        Long aOltPsgTCcfgOntlportMaskLow = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        return numToString(aOltPsgTCcfgOntlportMaskLow);
    }

    public static String format(Long aOltPsgTCcfgOntlportMaskLow) {
        return numToString(aOltPsgTCcfgOntlportMaskLow);
    }

    public static Long format(String aOltPsgTCcfgOntlportMaskLow) {
        return stringToNum(aOltPsgTCcfgOntlportMaskLow);
    }

    /**
     * Parses a port list such as "33,34,35-37,39,41-64" into a 32-bit mask
     * covering ports 33-64 (port 64 is the most significant bit).
     */
    public static Long stringToNum(String aOltPsgTCcfgOntlportMaskLow) {

        Long value = null;
        // Each token is a single port or an inclusive range, and reversed ranges are swapped. A
        // non-numeric token throws NumberFormatException.
        String[] stringArray = aOltPsgTCcfgOntlportMaskLow.split(",");
        List<Integer> intList = new ArrayList<Integer>();
        for (String string : stringArray) {

            if (string.contains("-")) { //[< startnum > - <endnumber >
                String[] tmpArray = string.split("-");
                Integer firstNum = Integer.parseInt(tmpArray[0].trim());
                Integer secondNum = Integer.parseInt(tmpArray[1].trim());

                if (firstNum > secondNum) {
                    Integer tmp = firstNum;
                    firstNum = secondNum;
                    secondNum = tmp;
                }

                for (Integer i = firstNum; i <= secondNum; i++) {
                    intList.add(i);
                }
            } else {
                intList.add(Integer.parseInt(string.trim()));
            }
        }

        // Digits run from port 64 down to port 33, so port n becomes bit n-33 and ports outside
        // 33-64 are dropped. For example, "33,35" gives binary 101, which is 5.
        int j = 64;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (intList.contains(j)) {
                sb.append(1);
            } else {
                sb.append(0);
            }
            j--;
        }

        value = Long.parseLong(sb.toString(), 2);

        return value;
    }

    public static void main(String[] args) {

        // Round-trips a sample list. The printed result is "33-37,39,41-64" because 33, 34 and
        // 35-37 merge into one run.
        String aa = "33,34,35-37,39,41-64";
        long ll = stringToNum(aa);
        String ss = numToString(ll);
        System.out.println(ss);
    }

    private static String numToString(Long longNum) {
        String binaryString = Long.toString(longNum, 2);

        char[] charArray = binaryString.toCharArray();

        StringBuilder sb = new StringBuilder();
        // j starts at 33 because the last binary digit is bit 0, which is port 33.
        int j = 33;
        boolean flag = false;

        // A set bit with a set higher neighbour opens a run ("j-"), a run closes ("j,") only when
        // that neighbour is clear, and an isolated bit is written as "j,". Index 0 is handled
        // after the loop.
        for (int i = charArray.length - 1; i > 0; i--) {

            if (charArray[i] == '1') {
                if (flag) {
                    if (charArray[i - 1] != '1') {
                        sb.append(j).append(",");
                        flag = false;
                    }
                } else {
                    if (charArray[i - 1] == '1') {
                        sb.append(j).append("-");
                        flag = true;
                    } else {
                        sb.append(j).append(",");
                    }

                }
            }

            j++;
        }

        // After the loop, j is 32 plus the string length, which is the port of the leading digit;
        // it closes any open run. A zero mask returns an empty string.
        if (charArray[0] == '1') {
            sb.append(j).append(",");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
