/*
 * Converts comma-separated numbers with inclusive "a-b" ranges into integer lists and back.
 * string2List expands the text and string2SortedList sorts the result. sortedList2String folds
 * consecutive values back into ranges, and format chains these steps, so "1-3,4,5-10" becomes
 * "1-10".
 */
package com.fenterix.ems.epon.iad.got6000.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RangeUtil
{
    /**
     * A reversed range is swapped, so "5-3,7" gives [3, 4, 5, 7], and duplicates are kept. A
     * space, an empty token or a negative number ("-2" splits into "" and "2") makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static List<Integer> string2List(String rangeString)
    {
        List<Integer> valueList = new ArrayList<Integer>();

        String[] stringArray = rangeString.split(",");

        for (String string : stringArray)
        {
            if (string.contains("-"))
            {
                String[] tmpArray = string.split("-");

                Integer firstNum = Integer.parseInt(tmpArray[0]);
                Integer secondNum = Integer.parseInt(tmpArray[1]);

                if (firstNum > secondNum)
                {
                    Integer tmp = firstNum;
                    firstNum = secondNum;
                    secondNum = tmp;
                }

                for (Integer i = firstNum; i <= secondNum; i++)
                {
                    valueList.add(i);
                }
            }
            else
            {
                valueList.add(Integer.parseInt(string));
            }
        }

        return valueList;
    }

    public static List<Integer> string2SortedList(String rangeString)
    {
        List<Integer> valueList = string2List(rangeString);
        Collections.sort(valueList);
        return valueList;
    }

    /**
     * flag is true while a range "a-" is open. Each value opens a range if value + 1 is in the
     * list, closes the range when value + 1 is absent, and is otherwise skipped as a middle value;
     * [1, 2, 3, 5] gives "1-3,5". contains scans the list, so the cost grows with the square of
     * its size.
     */
    public static String sortedList2String(List<Integer> rangeList)
    {
        StringBuilder sb = new StringBuilder();

        boolean flag = false;

        for (Integer integer : rangeList)
        {
            if (flag)
            {
                if (!rangeList.contains(integer + 1))
                {
                    sb.append(integer).append(",");
                    flag = false;
                }
            }
            else
            {
                if (rangeList.contains(integer + 1))
                {
                    sb.append(integer).append("-");
                    flag = true;
                }
                else
                {
                    sb.append(integer).append(",");
                }
            }
        }

        // A range still open after the loop is closed with the list's last element.
        if (flag)
        {
            sb.append(rangeList.get(rangeList.size() - 1)).append(",");
        }

        // Removes the final separator. An empty list throws StringIndexOutOfBoundsException here.
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    public static String format(String rangeString)
    {
        List<Integer> rangeList = string2SortedList(rangeString);
        return sortedList2String(rangeList);
    }

    /**
     * Besides format, main shows that replaceAll with the (?i) flag matches case-insensitively:
     * "cpu" becomes "128" and "A2beDEa2343" becomes "*beDE*343".
     */
    public static void main(String[] args)
    {
        String str = RangeUtil.format("1-3,4,5-10");

        String rangeString = "cpu";
        rangeString = rangeString.replaceAll("(?i)CPU", "128");
        System.out.println(rangeString);

        String str2 = "A2beDEa2343";
        String str3 = str2.replaceAll("(?i)a2", "*");
        System.out.println(str3);
    }
}
