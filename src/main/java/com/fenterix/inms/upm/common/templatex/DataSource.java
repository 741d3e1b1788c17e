/*
 * Loads a tab-separated text file from a fixed path once, when the class is initialized. The first
 * line holds column titles, which map records against their positions, and each later line becomes
 * a String array in datas.
 */
package com.fenterix.inms.upm.common.templatex;

import com.fenterix.inms.upm.common.templatex.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class DataSource {
    public static List datas;
    public static HashMap map;
    static {
        // Rows collect in a local list that is published to the static field only after the
        // finally block, so datas is set even if reading stops partway, keeping the rows read so
        // far.
        List datas = new ArrayList();
        FileReader reader = null;
        BufferedReader bufferedReader = null;

        try {
            reader = new FileReader( "D:/W003A_A1 Shepherds Bush Sector A.txt");
            bufferedReader = new BufferedReader( reader );
            String line = bufferedReader.readLine();
            String[] titles = StringUtils.splitIgnoreRegex(line,"\t");
            // map stays null if reading fails before the header line is split.
            map = new HashMap();
            for(int i = 0,n=titles.length;i<n;i++) {
                // Example: titles "A", "B" map to 0 and 1, the indices into each row array.
                map.put(titles[i],new Integer(i));
            }
            line = bufferedReader.readLine();
            while(line != null) {
                String[] data = StringUtils.splitIgnoreRegex(line,"\t");
                datas.add(data);
                line = bufferedReader.readLine();
            }
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try
            {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        DataSource.datas = datas;
    }
}
