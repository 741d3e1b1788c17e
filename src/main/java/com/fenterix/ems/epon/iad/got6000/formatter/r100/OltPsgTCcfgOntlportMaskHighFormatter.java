/*
 * Converts between a comma-separated port list and a 32-bit mask for ports 1 to 32. The instance
 * format and the static format(Long) render a mask through numToString, while format(String)
 * parses a list through stringToNum. All conversions are stateless, so they can be called in any
 * order.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

import java.util.ArrayList;
import java.util.List;

public class OltPsgTCcfgOntlportMaskHighFormatter extends SnmpFieldFormatter {

    public OltPsgTCcfgOntlportMaskHighFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public String format(SnmpMibBean aMibBean, String aProperty) {
        Long aOltPsgTCcfgOntlportMaskHigh = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        return numToString(aOltPsgTCcfgOntlportMaskHigh);
    }

    public static String format(Long aOltPsgTCcfgOntlportMaskHigh) {
        return numToString(aOltPsgTCcfgOntlportMaskHigh);
    }

    public static Long format(String aOltPsgTCcfgOntlportMaskHigh) {
        return stringToNum(aOltPsgTCcfgOntlportMaskHigh);
    }

    /**
     * Parses a port list such as "1,2,3-5,7,9-32" into a 32-bit mask
     * covering ports 1-32 (port 32 is the most significant bit).
     */
    public static Long stringToNum(String aOltPsgTCcfgOntlportMaskHigh) {

        Long value = null;
        // Each token is a single port or an inclusive range; a non-numeric token throws
        // NumberFormatException.
        String[] stringArray = aOltPsgTCcfgOntlportMaskHigh.split(",");
        List<Integer> intList = new ArrayList<Integer>();
        for(String string : stringArray){

            if(string.contains("-")){ //[< startnum > - <endnumber >
                String[] tmpArray = string.split("-");
                Integer firstNum = Integer.parseInt(tmpArray[0].trim());
                Integer secondNum = Integer.parseInt(tmpArray[1].trim());;

                // A reversed range such as "5-3" is swapped so it expands as 3, 4, 5.
                if(firstNum > secondNum){
                    Integer tmp = firstNum;
                    firstNum = secondNum;
                    secondNum = tmp;
                }

                for(Integer i = firstNum;i <= secondNum; i++){
                    intList.add(i);
                }
            }else{
                intList.add(Integer.parseInt(string.trim()));
            }
        }

        // Digits run from port 32 down to port 1, so port n becomes bit n-1 and ports outside 1-32
        // are dropped. For example, "1,3-4" gives binary 1101, which is 13.
        int j = 32;
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < 32; i++){
            if(intList.contains(j)){
                sb.append(1);
            }else{
                sb.append(0);
            }
            j--;
        }

        value = Long.parseLong(sb.toString(),2);

        return value;
    }

    /**
     * Parses a 32-digit binary string with only the top bit set, first as an int and then as a
     * long.
     */
    public static void main(String[] args) {

        StringBuilder sb = new StringBuilder();
        sb.append("10000000");
        sb.append("00000000");
        sb.append("00000000");
        sb.append("00000000");


        String str = sb.toString();
        int abc = Integer.parseInt(str, 2);
        System.out.println(abc);

        long lon = Long.parseLong(str,2);
        System.out.println(lon);
    }

    private static String numToString(Long longNum) {
        // There are no leading zeros, so the last digit is port 1 and the first digit is the
        // highest set port.
        String binaryString = Long.toString(longNum, 2);

        char[] charArray = binaryString.toCharArray();

        StringBuilder sb = new StringBuilder();
        int j = 1;
        boolean flag = false;

        // Walking from port 1 upward, a set bit with a set higher neighbour opens a run ("j-"), a
        // run closes ("j,") only when that neighbour is clear, and an isolated bit is written as
        // "j,". For 13 the loop yields "1,3-".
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

        // Index 0 is left to this step, where j equals the string length and so names the port of
        // the leading digit. It closes the open run, giving "1,3-4" for 13. A zero mask returns an
        // empty string.
        if (charArray[0] == '1') {
            sb.append(j).append(",");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
