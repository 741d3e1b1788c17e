/*
 * Fetches CPU usage samples for charting from the server's /logs/ web directory. getData creates a
 * reader and calls read(), which runs getStream over the directory listing page to collect names
 * that contain PLATFORM_CPU and end in .txt. It then calls loadValues, which downloads the last
 * numberOfFile of those names and turns each timestamped line into a CpuObject. read must come
 * first, because loadValues walks the name list that getStream fills. The static noOfFiles holds
 * the name count from the latest loadValues call.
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

import org.jfree.data.time.Second;

public class HTTPCpuFileReader {

	String ServerIP = "localhost";
    /**
     * Static, so getNumberOfFiles reports the count from the most recent loadValues on any
     * instance.
     */
    static int noOfFiles = 0;
    ArrayList arrayList = new ArrayList();
    ArrayList cpuObjectList = new ArrayList();
    Second sec = new Second();
    CpuObject cpuObject;
    Properties prop = new Properties();

    /**
     * A failed listing is swallowed inside read, which leaves no names and so an empty list. An
     * I/O error while downloading a log file makes this return null.
     */
    public static ArrayList getData(String serverIP, int numberOfFile) {
        HTTPCpuFileReader hTTPFileReader = new HTTPCpuFileReader();
        hTTPFileReader.setServerIP(serverIP);
        ArrayList list = null;
        try {
            hTTPFileReader.read();       
            list = hTTPFileReader.loadValues(numberOfFile);
        }
        catch (Exception ex) {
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
        String cpuString = "";
        // Asking for more files than were listed returns the empty list at once. Otherwise the
        // loop walks back from the end of the listing. With 5 names and numberOfFile 2, it reads
        // entries 4 and then 3 (zero-based). Names not starting with PLATFORM_CPU are skipped but
        // still use up a slot, and a numberOfFile of 0 or less reads nothing.
        if (numberOfFile > arrayList.size()) {
            return cpuObjectList;
        }
        for (int i = arrayList.size(); i > (arrayList.size() - numberOfFile);
            i--) {
            String string = (String) arrayList.get(i - 1);
            urlStr = "http://" + ServerIP + ":" + UTopoUIContext.getInstance().getServerWebPort() + "/logs/";
            if (string.startsWith("PLATFORM_CPU")) {
                urlStr = urlStr + string;
                System.out.println(" URL " + urlStr);
                try {
                    url = new URL(urlStr);
                }
                catch (MalformedURLException ex) {
                    ex.printStackTrace();
                }
                BufferedReader in = new BufferedReader(
                    new InputStreamReader(url.openStream()));
                String line;
                while ( (line = in.readLine()) != null) {
                    // Only lines that hold the "- -" separator are parsed, and any line containing
                    // CPU Usage is passed over.
                    if ( (line.indexOf("- -") != -1)  && (!line.trim().equals("")) && !(line.indexOf("CPU Usage") != -1) ) {
                        try {
                            line.split("- -");
                            // Text before the separator is the timestamp and text after it is the
                            // usage value. Integer parsing does not trim, so any space around the
                            // number throws and the catch below drops that line.
                            String[] splittedString = line.split("- -");
                            cpuString = splittedString[1];
                            String timeString = splittedString[0];
                            int cpuUsage = new Integer(cpuString).intValue();
                            
                            //Code to parse the time String
                            //2005-06-17 17:02:01
                            String[] timeArray = timeString.split(" ");
                            // The timestamp splits on a space into date and time, then on "-" and
                            // ":". A time of 09:30:15 gives hr 9, min 30, seconds 15.
                            timeString = timeArray[1].trim();
                            String dateString = timeArray[0].trim();
                            String[] timeSplit = timeString.split(":");
                            String [] daySplit = dateString.split("-");
                             
                            int year = new Integer(daySplit[0]).intValue();
                            int month = new Integer(daySplit[1]).intValue();
                            int day = new Integer(daySplit[2]).intValue();
                            int hr = new Integer(timeSplit[0].trim()).intValue();
                            int min = new Integer(timeSplit[1].trim()).intValue();
                            int seconds = new Integer(timeSplit[2].trim()).intValue();
                            
                            // Any exception while parsing a line, including one from building the
                            // Second, is caught, and only that line is lost.
                            sec = new Second(seconds, min, hr, day, month, year);
                            cpuObject = new CpuObject();
                            cpuObject.setCpuUsage(cpuUsage);
                            cpuObject.setSecond(sec);
                            cpuObjectList.add(cpuObject);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        return cpuObjectList;
    }

    private void read() {
        try {
            getStream();
        }
        catch (Exception ex) {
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
        BufferedReader in = new BufferedReader(new InputStreamReader(con.
            getInputStream()));
        String line;
        String fileName = "";
        //Collect the CPU log file names listed in the directory page
        while ( (line = in.readLine()) != null) {
            if (line.indexOf("<a href=\"") == -1) {
                continue;
            }
            try {
                // A line such as <a href="f"><tt>PLATFORM_CPU_1.txt</tt></a> gives the substring
                // "<tt>PLATFORM_CPU_1.txt", and splitting on ">" leaves the name. A line without
                // both tt tags throws from substring and is skipped.
                fileName = line.substring(line.indexOf("<tt>"),
                                          line.indexOf("</tt>"));

                if (fileName.indexOf("PLATFORM_CPU") != -1) {
                    arrayList.add(fileName.split(">")[1]);
                }
            }

            catch (Exception ex) {
                ex.printStackTrace();
                //the line did not contain the file-name skip
            }
        }

        //Now remove the log and binary files from the list
        for (int i = 0; i < arrayList.size(); i++) {
            // Stepping i back after a removal keeps the element that shifted into slot i from
            // being skipped.
            if (! ( (String) arrayList.get(i)).endsWith(".txt")) {
                arrayList.remove(i);
                i--;
            }
        }
    }

    public static int getNumberOfFiles() {
        return noOfFiles;
    }
}
