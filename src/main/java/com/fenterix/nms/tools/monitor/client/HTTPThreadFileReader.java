/*
 * Fetches active-thread counts for charting from the server's /logs/ web directory. getData
 * creates a reader and calls read(), whose getStream collects .txt names containing
 * PLATFORM_THREADS from the listing page. loadValues then downloads the last numberOfFile of them
 * and turns each "Total active threads =" line into a ThreadObject stamped with its Minute. read
 * must precede loadValues, which walks the name list. The static noOfFiles keeps the name count
 * from the latest load.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.inms.topoui.UTopoUIContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Properties;

import org.jfree.data.time.Minute;

public class HTTPThreadFileReader {

    /**
     * Static, so every instance and getNumberOfFiles see the value from the last loadValues call.
     */
    static int noOfFiles =0;
	String ServerIP = "localhost";
    ArrayList arrayList = new ArrayList();
    ArrayList memoryObjectList = new ArrayList();
    Minute sec = new Minute();
    ThreadObject threadObject;
    Properties prop = new Properties();

    private void setServerIP(String serverIP) {
        ServerIP = serverIP;
    }

    /**
     * Line parsing in loadValues has no per-line catch. One unparsable thread line therefore ends
     * the whole load, and this returns null instead of a partial list.
     */
    public static ArrayList getData(String serverIP, int numberOfFile) {
        HTTPThreadFileReader hTTPFileReader = new HTTPThreadFileReader();
        hTTPFileReader.setServerIP(serverIP);
        ArrayList list = null;
        try {
            hTTPFileReader.read();
            list = hTTPFileReader.loadValues(numberOfFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    private ArrayList loadValues(final int numberOfFile) throws IOException {
       noOfFiles = arrayList.size();
        URL url = null;
        String urlStr = null;
        String memString = "";
        String freeMemory = "";
        // More files requested than listed gives the empty list at once. Otherwise names are taken
        // from the end backwards, and those not starting with PLATFORM_THREADS still use up a
        // slot.
        if (numberOfFile > arrayList.size()) {
            return memoryObjectList;
        }
        for (int i = arrayList.size(); i > (arrayList.size() - numberOfFile);
             i--) {
            String string = (String) arrayList.get(i - 1);
            urlStr = "http://" + ServerIP + ":" + UTopoUIContext.getInstance().getServerWebPort() + "/logs/";
            if (string.startsWith("PLATFORM_THREADS")) {
                urlStr = urlStr + string;
                System.out.println(" URL " + urlStr);
                try {
                    url = new URL(urlStr);
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                }
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    // A matching line is split at the marker. The text before it is the timestamp,
                    // and the count is the text after it up to the first "[", trimmed, so " 42
                    // [x]" gives 42.
                    if (line.indexOf("Total active threads =") != -1) {

                        String[] splittedString = line.split(
                                "Total active threads =");
                        String strThreadCount = splittedString[1].trim();
                        System.out.println("strThreadCount"+strThreadCount);
                        // With no "[" after the count, substring(0, -1) throws. Nothing here
                        // catches it, so the load stops and getData returns null.
                        strThreadCount = strThreadCount.substring(0, strThreadCount.indexOf("["));


                        strThreadCount = strThreadCount.trim();
                        // The trimmed timestamp splits on a space, then on "-" and ":". A time of
                        // 14:07:59 gives hr 14, min 7, seconds 59.
                        String timeString = splittedString[0].trim();
                        String[] timeArray = timeString.split(" ");
                        timeString = timeArray[1].trim();
                        String dateString = timeArray[0].trim();
                        String[] timeSplit = timeString.split(":");
                        String[] daySplit = dateString.split("-");
                        int year = new Integer(daySplit[0]).intValue();
                        int month = new Integer(daySplit[1]).intValue();
                        int day = new Integer(daySplit[2]).intValue();
                        int hr = new Integer(timeSplit[0].trim()).intValue();
                        int min = new Integer(timeSplit[1].trim()).intValue();
                        int seconds = new Integer(timeSplit[2].trim()).intValue();
                        // Minute resolution drops the seconds, so samples logged within the same
                        // minute share one time period.
                        sec = new Minute(min, hr, day, month, year);
                        threadObject = new ThreadObject();
                        threadObject.setTotalThreads(new Integer(strThreadCount).intValue());
                        threadObject.setMinute(sec);
                        memoryObjectList.add(threadObject);

                    }
                }
            }
        }
        return memoryObjectList;
    }

    private void read() {
        try {
            getStream();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void getStream() throws Exception {
        String urlStr = "http://" + ServerIP + ":" + UTopoUIContext.getInstance().getServerWebPort() + "/logs/";
        URL url = new URL(urlStr);

        //Get The Connections
        URLConnection con = url.openConnection();
        con.connect();

        //Use a buffered Reader to read the incoming Stream
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        String line;
        Properties tempProp = new Properties();

        String fileName = "";

        //Collect the thread log file names listed in the directory page
        int index = 0;
        while ( (line = in.readLine()) != null) {
            if (line.indexOf("<a href=\"") == -1) {
                continue;
            }
            try {
                // For <a href="f"><tt>PLATFORM_THREADS_1.txt</tt></a>, the name after ">" is kept.
                // Lines without both tt tags throw and are skipped.
                fileName = line.substring(line.indexOf("<tt>"),
                                          line.indexOf("</tt>"));
                if (fileName.indexOf("PLATFORM_THREADS") != -1) {
                    arrayList.add(fileName.split(">")[1]);
                }
            } //the line did not contain the file-name skip
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //Now remove the log and binary files from the list
        for (int i = 0; i < arrayList.size(); i++) {
            // Stepping i back re-checks the element that shifted into the removed slot.
            if (!((String)arrayList.get(i)).endsWith(".txt")) {
                arrayList.remove(i);
                i--;
            }
        }
    }
    public static int getNumberOfFiles() {
         return noOfFiles;
     }
}
