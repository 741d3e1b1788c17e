/*
 * Parses report-template tags back into editable sort, filter and display-item settings. Each
 * method scans a list of Tag name/value pairs for a fixed name prefix followed by a number. It
 * groups the tags by that number into a HashMap keyed by Integer, creating each entry on first
 * sight and filling it in as later tags with the same number arrive. Values are resolved
 * case-insensitively against the caller's choice arrays, and unknown values fall back to a pair
 * built from the raw value. getTagList is the step before this: it selects the Tag list out of
 * stored ReportParam entries.
 */
package com.fenterix.inms.upm.client.template.main;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.FunctionItem;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataFilter;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataMI;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataSort;
import com.fenterix.inms.upm.client.template.panel.common.SelectMeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateTagUtil {

    /**
     * Concatenates the matches for every requested name in list order. A null name list gives an
     * empty list, not null. A parameter whose name contains several requested names is added once
     * per match, so duplicates are possible.
     */
    public static ArrayList getTagList(List tagNameList, ArrayList params) {
        ArrayList tagList = new ArrayList();
        if (tagNameList == null) {
            return tagList;
        }
        for (int i = 0; i < tagNameList.size(); i++) {
            String tagName = tagNameList.get(i).toString();
            ArrayList tags = getTagList(tagName, params);
            if (tags != null && tags.size() > 0) {
                tagList.addAll(tags);
            }
        }
        return tagList;
    }
    /**
     * A parameter matches when its param_name contains tagName anywhere, so "SORT_ORDER" selects
     * both SORT_ORDER0 and SORT_ORDER1. Returns null rather than an empty list when there are no
     * parameters, and the public overload skips that null.
     */
    private static ArrayList getTagList(String tagName, ArrayList reportParamList) {
        ArrayList tagList = new ArrayList();
        if (reportParamList == null || reportParamList.size() == 0) {
            return null;
        }
        for (int i = 0; i < reportParamList.size(); i++) {
            ReportParam ele = (ReportParam) reportParamList.get(i);
            if (ele.param_name.indexOf(tagName) >= 0) {
                tagList.add(new Tag(ele.param_name, ele.param_value));
            }
        }
        return tagList;
    }
    /**
     * Returns null for null or empty data, otherwise a map from sort number to TemplateDataSort. A
     * SORT_COLUMN tag and a SORT_ORDER tag with the same suffix fill the column and order of one
     * entry. Items must hold NamePair objects, and orders must be non-null whenever a SORT_ORDER
     * tag is present.
     */
    public static HashMap getSortedData(ArrayList data, Object[] Items,
        TemplateDisplayPair[] orders) {
        HashMap map = new HashMap();
        if (data == null || data.size() == 0) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            Tag tag = (Tag) data.get(i);
            String tagName = tag.strTagName;
            String tagValue = tag.strTagValue;

            if (tagName.indexOf("SORT_ORDER") >= 0 ||
                tagName.indexOf("SORT_COLUMN") >= 0) {
                // Only one prefix can parse, because getSortIndex returns -1 unless the name
                // contains that prefix. Names with a non-numeric suffix get -1 from both calls and
                // are skipped.
                int index = getSortIndex(tagName, "SORT_ORDER");
                if (index == -1) {
                    index = getSortIndex(tagName, "SORT_COLUMN");
                }
                if (index == -1) {
                    continue;
                }
                TemplateDataSort sortdata = null;
                if (map.get(new Integer(index)) == null) {
                    sortdata = new TemplateDataSort();
                    map.put(new Integer(index), sortdata);
                    // Numbering is one-based while the map key is not, e.g. SORT_COLUMN0 is stored
                    // under key 0 with NO set to 1.
                    sortdata.setNO(index + 1);
                }
                else {
                    sortdata = (TemplateDataSort) map.get(new Integer(index));
                }
                if (tagName.indexOf("SORT_COLUMN") >= 0) {
                    NamePair item = getItemNamePair(tagValue, Items);
                    if (item == null) {
                        item = new NamePair(tagValue, tagValue);
                    }
                    sortdata.setItem(item);
                }
                else if (tagName.indexOf("SORT_ORDER") >= 0) {
                    TemplateDisplayPair order = getOrder(tagValue, orders);
                    if (order == null) {
                        order = new TemplateDisplayPair(tagValue, tagValue);
                    }
                    sortdata.setOrder(order);

                }
            }
        }
        return map;
    }
    /**
     * Returns the first element whose name equals the given name ignoring case, or null for a null
     * or empty array or no match. Every element must be a NamePair.
     */
    public static NamePair getItemNamePair(String name, Object[] Items){
        if (Items == null || Items.length == 0) {
            return null;
        }
        for (int i = 0; i < Items.length; i++) {
            NamePair pair = (NamePair) Items[i];
            if (pair.name.equalsIgnoreCase(name)) {
                return pair;
            }
        }

        return null;
    }

    private static TemplateDisplayPair getOrder(String name,
        TemplateDisplayPair[] orders) {
        for (int i = 0; i < orders.length; i++) {
            if (orders[i].name.equalsIgnoreCase(name)) {
                return orders[i];
            }
        }
        return null;
    }

    /**
     * The number is read from the character at strConst's length to the end of the name, so it is
     * correct only when the name starts with the prefix. For example, "SORT_ORDER2" gives 2, while
     * "X_SORT_ORDER1" reads "ER1", fails to parse and gives -1.
     */
    private static int getSortIndex(String value, String strConst) {
        int i = -1;
        if (value.indexOf(strConst) >= 0) {
            try {
                int from = strConst.length();

                i = Integer.parseInt(value.substring(from));
            }
            catch (Exception e) {
                return -1;
            }
        }
        return i;
    }
    /**
     * Works like getSortedData but for four prefixes: FILTER_LOGIC resolves against Logic,
     * FILTER_INDEX against Items, FILTER_ALG against Operator, and FILTER_VALUE is stored as is.
     * Entries get no sequence number. Returns null for empty data.
     */
    public static HashMap getFilterdData(ArrayList data, Object[] Items,
        TemplateDisplayPair[] Logic, TemplateDisplayPair[] Operator) {
        HashMap map = new HashMap();
        if (data == null || data.size() == 0) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            Tag tag = (Tag) data.get(i);
            String tagName = tag.strTagName;
            String tagValue = tag.strTagValue;

            if (tagName.indexOf("FILTER_LOGIC") >= 0 ||
                tagName.indexOf("FILTER_INDEX") >= 0 ||
                tagName.indexOf("FILTER_ALG") >= 0 ||
                tagName.indexOf("FILTER_VALUE") >= 0) {
                // The prefixes are tried in turn because each getFilterIndex call returns -1 when
                // its prefix is absent from the name.
                int index = getFilterIndex(tagName,
                    "FILTER_LOGIC");
                if (index == -1) {
                    index = getFilterIndex(tagName, "FILTER_INDEX");
                }
                if (index == -1) {
                    index = getFilterIndex(tagName, "FILTER_ALG");
                }
                if (index == -1) {
                    index = getFilterIndex(tagName, "FILTER_VALUE");
                }
                if (index == -1) {
                    continue;
                }
                TemplateDataFilter filterdata = null;
                if (map.get(new Integer(index)) == null) {
                    filterdata = new TemplateDataFilter();
                    map.put(new Integer(index), filterdata);
                }
                else {
                    filterdata = (TemplateDataFilter) map.get(new Integer(index));
                }
                if (tagName.indexOf("FILTER_LOGIC") >= 0) {
                    TemplateDisplayPair logic = getDiaplayPair(tagValue, 0, Logic,
                        Operator);
                    if (logic == null) {
                        logic = new TemplateDisplayPair(tagValue, tagValue);
                    }
                    filterdata.setLogic(logic);
                }
                else if (tagName.indexOf("FILTER_INDEX") >= 0) {
                    NamePair item = getItemNamePair(tagValue, Items);
                    if (item == null) {
                        item = new NamePair(tagValue, tagValue);
                    }
                    filterdata.setItem(item);
                }
                else if (tagName.indexOf("FILTER_ALG") >= 0) {
                    TemplateDisplayPair order = getDiaplayPair(tagValue, 2, Logic,
                        Operator);
                    if (order == null) {
                        order = new TemplateDisplayPair(tagValue, tagValue);
                    }
                    filterdata.setOperator(order);
                }
                else if (tagName.indexOf("FILTER_VALUE") >= 0) {
                    filterdata.setValue(tagValue);
                }
            }
        }
        return map;
    }
    /**
     * Column 0 selects Logic and column 2 selects Operator. Any other column returns null before
     * the search. The selected array must be non-null.
     */
    private static TemplateDisplayPair getDiaplayPair(String name, int column,
        TemplateDisplayPair[] Logic, TemplateDisplayPair[] Operator) {
        TemplateDisplayPair[] pairs = null;
        switch (column) {
            case 0:
                pairs = Logic;
                break;
            case 2:
                pairs = Operator;
                break;
            default:
                return null;
        }
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].name.equalsIgnoreCase(name)) {
                return pairs[i];
            }
        }
        return null;
    }

    private static int getFilterIndex(String value, String strConst) {
        int i = -1;
        if (value.indexOf(strConst) >= 0) {
            try {
                int from = strConst.length();
                i = Integer.parseInt(value.substring(from));
            }
            catch (Exception e) {
                return -1;
            }
        }
        return i;
    }
    /**
     * Maps each DISPLAY_TABLE_INDEX number to a TemplateDataMI. DISPLAY_TABLE_INDEX_FUNCTIONn sets
     * its function and DISPLAY_TABLE_INDEXn sets its measurement item, so both tags with the same
     * n end up in one entry. Neither data nor items may be null.
     */
    public static HashMap getMeasurementItem(ArrayList data, NamePair[] items) {
        HashMap dataMap = new HashMap();
        for (int i = 0; i < data.size(); i++) {
            Tag tag = (Tag) data.get(i);
            String tagName = tag.strTagName;
            String tagValue = tag.strTagValue;
            if (tagName.indexOf("DISPLAY_TABLE_INDEX") < 0) {
                continue;
            }
            int number = parseTagNumber(tagName);
            if (number == -1) {
                continue;
            }

            TemplateDataMI dataMI = null;

            if (dataMap.get(new Integer(number)) == null) {
                dataMI = new TemplateDataMI();
                dataMap.put(new Integer(number), dataMI);
            }
            else {
                dataMI = (TemplateDataMI) dataMap.get(new Integer(number));
            }
            // The FUNCTION test must come first, because those names also contain
            // DISPLAY_TABLE_INDEX. A function value with no match in
            // SelectMeasurementItem.function leaves the function unset.
            if (tagName.indexOf("DISPLAY_TABLE_INDEX_FUNCTION") >=
                0) {
                NamePair[] function = SelectMeasurementItem.function;
                for (int k = 0; k < function.length; k++) {
                    if (tagValue.equalsIgnoreCase(function[k].name)) {
                        FunctionItem functionItem = new FunctionItem(function[k]);
                        dataMI.setFunction(functionItem);
                        break;
                    }
                }
                continue;
            }
            if (tagName.indexOf("DISPLAY_TABLE_INDEX") >= 0) {
                for (int k = 0; k < items.length; k++) {
                    if (tagValue.equalsIgnoreCase(items[k].name)) {
                        MeasurementItem measItem = new MeasurementItem();
                        measItem.setNamePair(items[k]);
                        dataMI.setItem((measItem));
                        break;
                    }
                }
                // An unmatched value still yields an item: a placeholder NamePair built from "New
                // CMI" and the tag value. This keeps every index entry populated.
                if (dataMI.getItem() == null) {
                    NamePair np = new NamePair("New CMI", tagValue);
                    MeasurementItem measItem = new MeasurementItem();
                    measItem.setNamePair(np);
                    dataMI.setItem(measItem);
                }
                continue;
            }

        }
        return dataMap;
    }
    /**
     * The start offset is chosen by length alone. "DISPLAY_TABLE_INDEX_FUNCTION3" has 29
     * characters, which is more than 28, so parsing starts at 28 and reads "3".
     * "DISPLAY_TABLE_INDEX3" has 20 characters, so parsing starts at 19 and also reads "3". A
     * failed parse prints a message and returns -1.
     */
    public static int parseTagNumber(String tagName) {
        int number = -1;
        String cons1 = "DISPLAY_TABLE_INDEX";
        String cons2 = "DISPLAY_TABLE_INDEX_FUNCTION";
        int fromIndex = 0;
        if (tagName.length() > cons2.length()) {
            fromIndex = cons2.length();
        }
        else {
            fromIndex = cons1.length();
        }
        try {
            number = Integer.parseInt(tagName.substring(fromIndex,
                tagName.length()));
        }
        catch (Exception ex) {
            System.out.println("The last char of tagName is not a number!");
            return -1;
        }
        return number;

    }
}
