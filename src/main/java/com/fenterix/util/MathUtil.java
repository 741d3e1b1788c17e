/*
 * Converts between int values and BitSets through binary strings, with bit i standing for 2^i.
 */
package com.fenterix.util;

import java.util.BitSet;

public class MathUtil {
    
    /**
     * Reads the binary string right to left, so 6 ("110") sets bits 1 and 2.
     */
    public static BitSet convertIntToBits(int source){
        String binStr = Integer.toBinaryString(source);
        BitSet bits = new BitSet();
        
        for (int i = 0 ; i < binStr.length() ; i++){
            char tmp = binStr.charAt(binStr.length() - 1 - i);
            if (tmp == '0')
                bits.clear(i);
            else if (tmp == '1')
                bits.set(i);
        }
        return bits;
    }
    
    public static int convertBitsToInt(BitSet bt){
        String result = "";
        // Emits bt.size() digits, most significant first; size is the allocated capacity, so
        // leading zeros come first and {1,2} gives 6.
        for (int i = bt.size() - 1 ; i >= 0  ; i--){
            if (bt.get(i))
                result = result + "1" ;
            else 
                result = result + "0";
        }
        return Integer.parseInt(result, 2);
    }
}
