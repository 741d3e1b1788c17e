/*
 * Sorts a pair by value, ignoring case. It copies and sorts the values, then looks up each value's
 * ID again, leaving the input pair unchanged.
 */
package com.fenterix.util;

public class TextIDValuePairSorterImpl implements TextIDValuePairSorterIntf{

    public TextIDValuePairSorterImpl(){
    }

    public TextIDValuePair sort(TextIDValuePair idValuePair){
        if (idValuePair == null) return idValuePair;

        String[] oldvalues = idValuePair.getAllValues();
        if (oldvalues!= null){
            String[] newValues = new String[oldvalues.length];
            System.arraycopy(oldvalues,0,newValues,0,oldvalues.length);
            SwingCommon.sortArrayIgnoreCase(newValues);
            String[] ids = new String[newValues.length];
            for (int i=0;i<newValues.length;i++){
                // getIDByValue returns the first match, so a value that appears twice gets the
                // first one's ID both times.
                ids[i] = idValuePair.getIDByValue(newValues[i]);
            }
            return new TextIDValuePair(ids,newValues);
        }
        return idValuePair ;
    }
}
