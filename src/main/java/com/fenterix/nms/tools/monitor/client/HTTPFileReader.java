/*
 * Fetches used-memory samples for charting from the server's /logs/ web directory. getData creates
 * a reader and calls read(), whose getStream scans the directory listing page for .txt names
 * containing PLATFORM_MEMORY. loadValues then downloads the last numberOfFile of those names and
 * parses their timestamped lines into MemoryObject entries in megabytes. read must run before
 * loadValues, since loadValues walks the list getStream fills. The static noOfFiles, set from the
 * name count, is what MemoryBasePanel reads to fill its file combo.
 */
package com.fenterix.nms.tools.monitor.client;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.lite.logger.UFileAppender;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.jfree.data.time.Second;

public class HTTPFileReader {

	String ServerIP = "localhost";
    /**
     * Static and shared across instances, so the last loadValues call decides what
     * getNumberOfFiles returns.
     */
    static int noOfFiles = 0;
    ArrayList arrayList = new ArrayList();
    ArrayList memoryObjectList = new ArrayList();
    Second sec = new Second();
    MemoryObject memObject;
    Properties prop = new Properties();

    /**
     * A listing failure is swallowed in read and yields an empty list. An exception thrown out of
     * loadValues makes this return null.
     */
    public static ArrayList getData(String serverIP, int numberOfFile) {
        HTTPFileReader hTTPFileReader = new HTTPFileReader();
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

    private void setServerIP(String serverIP) {
        ServerIP = serverIP;
    }

    private ArrayList loadValues(final int numberOfFile) throws IOException {
        noOfFiles = arrayList.size();
        URL url = null;
        String urlStr = null;
        String memString = "";
        String freeMemory = "";
        ULogger logger = ULoggerUtil.getLogger( "PLATFORM_MEMORY" );
        Enumeration enumer = logger.get4jLogger().getAllAppenders();
        // Each appender of the PLATFORM_MEMORY logger is cast to WriterAppender. An appender of
        // any other type throws ClassCastException out of loadValues, and getData then returns
        // null.
        while(enumer.hasMoreElements() ) {
        	WriterAppender appender = (WriterAppender)enumer.nextElement();
        	if ((Object) appender instanceof UFileAppender) {
        		UFileAppender app = (UFileAppender) (Object) appender;
        		PatternLayout layout = (PatternLayout)app.getLayout();
        	}
        }
        // Requesting more files than were listed returns the empty list. Otherwise entries are
        // read backwards from the end: with 6 names and numberOfFile 3, entries 5, 4 and 3
        // (zero-based). Names not starting with PLATFORM_MEMORY still count toward the three.
        if (numberOfFile > arrayList.size()) {
            return memoryObjectList;
        }
        for (int i = arrayList.size(); i > (arrayList.size() - numberOfFile);
             i--) {
            String string = (String) arrayList.get(i - 1);
            urlStr = "http://" + ServerIP + ":" + UTopoUIContext.getInstance().getServerWebPort() + "/logs/";
            if (string.startsWith("PLATFORM_MEMORY")) {
                urlStr = urlStr + string;
                System.out.println(" URL " + urlStr);
                try {
                    url = new URL(urlStr);
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                }
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()));
                // The skip loop below stops on the first line that has the separator, is not blank
                // and lacks "used memory". That line has already been read, so the parsing loop
                // starts after it and never parses it.
                String line;
                //Skip lines up to and including the first used memory entry
                while ((line = in.readLine()) != null
                        && ((line.indexOf("- -") == -1) || line.trim().equals("")
                            || (line.indexOf("used memory") != -1))) {
                }
                while ((line = in.readLine()) != null) {
                    // Same filter as the skip loop, inverted: blank lines, lines without "- -" and
                    // lines mentioning used memory are ignored.
                    if ((line.indexOf("- -") != -1) &&
                        (!line.trim().equals("")) &&
                        !(line.indexOf("used memory") != -1)) {
                        try {
                            line.split("- -");
                            String[] splittedString = line.split("- -");
                            // After "- -" comes a comma-separated list. Only the first field,
                            // trimmed, is used, and it is divided down to whole megabytes;
                            // 52428800 gives 50. Values above Long.MAX_VALUE fail to parse, and
                            // the catch drops that line.
                            memString = splittedString[1];
                            String timeString = splittedString[0];
                            memString = memString.split(",")[0].trim();
                            long usedMemoryBytes = Long.parseLong(memString);
                            int usedMemory = (int) (usedMemoryBytes / (1024 * 1024));
                            //Code to parse the time String
                            //2005-06-17 17:02:01
                            String[] timeArray = timeString.split(" ");
                            // Timestamp fields come from splitting on a space, then on "-" and
                            // ":". A time part of 08:05:40 gives hr 8, min 5, seconds 40.
                            timeString = timeArray[1].trim();
                            String dateString = timeArray[0].trim();

                            String[] timeSplit = timeString.split(":");
                            String[] daySplit = dateString.split("-");

                            int year = new Integer(daySplit[0]).intValue();
                            int month = new Integer(daySplit[1]).intValue();
                            int day = new Integer(daySplit[2]).intValue();
                            int hr = new Integer(timeSplit[0].trim()).intValue();
                            int min = new Integer(timeSplit[1].trim()).intValue();
                            int seconds = new Integer(timeSplit[2].trim()).
                                          intValue();
                            // Any exception while building the Second or parsing the fields is
                            // caught below, losing only this line.
                            sec = new Second(seconds, min, hr, day, month,year);

                            memObject = new MemoryObject();
                            // Only used memory and the time are set, so total and free memory stay
                            // 0 on these objects.
                            memObject.setUsedMemory(usedMemory);
                            memObject.setSecond(sec);
                            memoryObjectList.add(memObject);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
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

        //Collect the memory log file names listed in the directory page
        int index = 0;
        while ( (line = in.readLine()) != null) {
            if (line.indexOf("<a href=\"") == -1) {
                continue;
            }
            try {
                // For <a href="f"><tt>PLATFORM_MEMORY_2.txt</tt></a>, the substring is
                // "<tt>PLATFORM_MEMORY_2.txt", and the part after ">" is the name. A line lacking
                // either tt tag throws from substring and is skipped.
                fileName = line.substring(line.indexOf("<tt>"),
                                          line.indexOf("</tt>"));
                if (fileName.indexOf("PLATFORM_MEMORY") != -1) {
                    arrayList.add(fileName.split(">")[1]);
                }
            } //the line did not contain the file-name skip
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //Now remove the log and binary files from the list
        for (int i = 0; i < arrayList.size(); i++) {
            // Decrementing i after a removal re-checks the element that moved into slot i. Names
            // keep the listing page's order.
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
