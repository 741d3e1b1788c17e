package com.fenterix.nms.nbi.tl1.protocol.message;

/**
 * TL1Header represents the header portion of a TL1 response message.
 * A header includes the following information: system id(SID), message date, and message time.
 *
 * For example: "\r\n   SYS1 2008-09-19 10:08:01"
 *
 */
public class TL1Header
{
    /**		String to save system id */
    private String sid;

    /**		String to save message date */
    private String date;

    /**		String to save message time */
    private String time;

    /**		String that delimites date parts */
    private String delim_date = "-";

    /**		String that delimites time parts */
    private String delim_time = ":";

    /**		String that delimits blanks */
    private String delim_blank = " ";

    /**
     * Construction method. Constructs an empty header object, with no information set.
     */
    public TL1Header()
    {
    }

    /**
     * Construction method. Constructs a header object with the following values.
     *
     * @param ssid TL1 message sender ID
     * @param ddate TL1 message date in YYYY-MM-DD format(eg. 2008-09-19)
     * @param ttime TL1 message time in HH:MM:SS format(eg. 10:08:01)
     */
    public TL1Header (String ssid, String ddate,String ttime)
    {
        // The strings are stored as given. The formats in the parameter docs are not checked.
        sid = ssid;
        date = ddate;
        time = ttime;
    }

    /**
     * Set message sender ID.
     *
     * @param ssid TL1 message sender ID
     */
    public void setSid (String ssid)
    {
        sid = ssid;
    }

    /**
     * Get message sender ID.
     *
     * @return a string representing the message sender ID
     */
    public String getSid ()
    {
        return sid;
    }

    /**
     * Set message date.
     *
     * @param ddate TL1 message date in YYYY-MM-DD format(eg. 2008-09-19)
     */
    public void setDate (String ddate)
    {
        date = ddate;
    }

    /**
     * Set message date.
     *
     * @param year TL1 message year in YYYY format(eg. 2008)
     * @param month TL1 message month in MM format(eg. 09)
     * @param day TL1 message day in DD format(eg. 19)
     */
    public void setDate (String year, String month, String day)
    {
        // The parts are joined with "-" exactly as given, with no padding or checks, so "2008",
        // "9", "19" gives "2008-9-19".
        date = year;
        date += delim_date;
        date += month;
        date += delim_date;
        date += day;
    }

    /**
     * Get message date.
     *
     * @return a string representing the TL1 message date
     */
    public String getDate()
    {
        return date;
    }

    /**
     * Set message time.
     *
     * @param ttime TL1 message time in HH:MM:SS format(eg. 10:08:01)
     */
    public void setTime (String ttime)
    {
        time = ttime;
    }

    /**
     * Set message time.
     *
     * @param hour TL1 message hour in HH format(eg. 10)
     * @param minu TL1 message min in MM format(eg. 08)
     * @param secd TL1 message sec in SS format(eg. 01)
     */
    public void setTime (String hour, String minu, String secd)
    {
        // The parts are joined with ":" exactly as given, so "10", "8", "1" gives "10:8:1".
        time = hour;
        time += delim_time;
        time += minu;
        time += delim_time;
        time += secd;
    }

    /**
     * Get message time.
     *
     * @return a string representing the TL1 message time
     */
    public String getTime ()
    {
        return time;
    }

    /**
     * Return the string representation of the TL1 header.
     *
     * @return a string in the following format:
     *  <br>"\r\n   SYS1 2008-09-19 10:08:01"
     */
    public String toString()
    {
        // A leading CRLF and three blanks put the header on its own indented line. A field that
        // was never set prints as "null", because string concatenation renders null references
        // that way.
        String header = "\r\n";
        header += delim_blank + delim_blank + delim_blank;
        header += sid;
        header += delim_blank;
        header += date;
        header += delim_blank;
        header += time;
        return header;
    }
}
