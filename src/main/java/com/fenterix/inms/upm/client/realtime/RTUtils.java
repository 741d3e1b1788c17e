package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.realtime.chart.UPMRealTimeScaledNumber;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the real-time windows: the NE and instances of the chosen measurement objects, the
 * value formats of the table and the curves, and the export of a monitor's stored samples to a
 * CSV or XML file (which cancel() stops).
 */
public class RTUtils
{
    /** data type codes of a measurement item: 1 and 2 integer, 3 number, 4 percentage */
    private static final byte DATATYPE_INTEGER = 1;

    private static final byte DATATYPE_LONG = 2;

    /** samples asked for per request while exporting */
    private static final int EXPORT_BATCH = 100;

    /**
     * One flag shared by every export; cancel() stops whichever export is running. It stays set
     * until active() is called, so each export must be preceded by active(). It is volatile so
     * that a cancel made on another thread is seen by the export loop.
     */
    private static volatile boolean canceled = false;

    /**
     * The chosen measurement objects by NE: each object is an instance of the NE above it (the NE
     * itself gives the instance "0"). Keys are NamePairs of the NEs in the order met, values lists
     * of instance NamePairs (name: the names of the object's levels below the NE joined by "-", as
     * a collected data file indexes it, e.g. "1-4-4-1" for chassis 1, slot 4, board 4, port 1;
     * display name: its display name).
     */
    public static Map getInstance(List moList, MeasurementType measurementType)
    {
        Map result = new LinkedHashMap();
        if (moList == null)
        {
            return result;
        }
        for (int i = 0; i < moList.size(); i++)
        {
            MeasurementObject mo = (MeasurementObject) moList.get(i);
            MeasurementObject ne = mo;
            // Walks up to the nearest ancestor whose type is "NE" in any letter case; an object
            // with no NE above it is skipped.
            while (ne != null && !"NE".equalsIgnoreCase(ne.getMeasurementObjectType()))
            {
                ne = ne.getParentMeasurementObject();
            }
            if (ne == null)
            {
                continue;
            }
            NamePair neKey = new NamePair(ne.getName(), ne.getDisplayName());
            // The NE key shows its display name in the tree and lists.
            neKey.showDisplayName = ne.getDisplayName();
            List instances = (List) result.get(neKey);
            if (instances == null)
            {
                instances = new java.util.ArrayList();
                result.put(neKey, instances);
            }
            String index = mo.getName();
            // Prepends each parent's name until the level just below the NE. A port 1 under board
            // 4, slot 4 and chassis 1 gives "1-4-4-1". When the object is the NE itself the loop
            // never runs, so no step is taken above the NE.
            for (MeasurementObject up = mo.getParentMeasurementObject(); mo != ne && up != ne; up = up.getParentMeasurementObject())
            {
                index = up.getName() + "-" + index;
            }
            NamePair instance = ne == mo ? new NamePair("0", ne.getDisplayName())
                                         : new NamePair(index, mo.getDisplayName());
            instance.showDisplayName = instance.displayName;
            // Choosing the same object twice adds it once; the check relies on NamePair's equals.
            if (!instances.contains(instance))
            {
                instances.add(instance);
            }
        }
        return result;
    }

    /**
     * The collected value as a plain non-negative number: "" when there is none or it is not a
     * number, "0" for a negative value, a whole number for the integer types, else the decimal
     * without exponent.
     */
    public static String formatValue2ValidNonNegativeNumberString4RT(byte dataType, String value)
    {
        if (value == null || value.trim().length() == 0)
        {
            return "";
        }
        BigDecimal number;
        try
        {
            // Surrounding blanks are allowed; anything BigDecimal cannot read, such as "abc",
            // gives "".
            number = new BigDecimal(value.trim());
        }
        catch (NumberFormatException e)
        {
            return "";
        }
        // A negative value is shown as "0", never as its sign.
        if (number.signum() < 0)
        {
            return "0";
        }
        if (dataType == DATATYPE_INTEGER || dataType == DATATYPE_LONG)
        {
            // Integer types round half up: "2.5" gives "3" and "2.4" gives "2".
            return number.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        // "1.500" gives "1.5". "100" strips to 1E+2 and prints as "100" because of toPlainString.
        return number.stripTrailingZeros().toPlainString();
    }

    /**
     * The point of a curve for a collected value: the value times the scale, rounded to the given
     * number of decimals.
     */
    public static UPMRealTimeScaledNumber formatUnScaledValue2ScaledNumber4RT(String value, double scale, int decimals)
    {
        // The value must be a number: a blank or non-numeric string throws here. "NaN" or
        // "Infinity" make the BigDecimal below throw.
        double unscaled = Double.parseDouble(value);
        // Example: value "3", scale 0.5, decimals 2 gives the point 1.5, and the unscaled 3 is
        // kept as well.
        double scaled = new BigDecimal(unscaled * scale).setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
        return new UPMRealTimeScaledNumber(unscaled, scaled);
    }

    /** Allows an export to run. */
    public static void active()
    {
        canceled = false;
    }

    /** Stops the export that is running. */
    public static void cancel()
    {
        canceled = true;
    }

    /**
     * Writes every stored sample of the monitor as lines "time,instance,oid,value" after a header
     * line. False when it fails or is canceled.
     */
    public static Boolean saveAsCSVFile(PMMonitor monitor, String fileName)
    {
        return export(monitor, fileName, false);
    }

    /**
     * Writes every stored sample of the monitor as
     * &lt;monitor name=".."&gt;&lt;sample time=".."&gt;&lt;value instance=".." oid=".."&gt;v&lt;/value&gt;...
     * False when it fails or is canceled.
     */
    public static Boolean saveAsXMLFile(PMMonitor monitor, String fileName)
    {
        return export(monitor, fileName, true);
    }

    private static Boolean export(PMMonitor monitor, String fileName, boolean xml)
    {
        // Made for each call, since a SimpleDateFormat must not be used by two threads at once.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        PrintWriter out = null;
        try
        {
            // Written as UTF-8 to match the XML declaration below.
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
            if (xml)
            {
                out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                out.println("<monitor name=\"" + escape(monitor.getName()) + "\">");
            }
            else
            {
                out.println("time,instance,oid,value");
            }
            // Each request continues after the latest time already written. Starting one below the
            // start time takes in a sample stamped at the start itself.
            long time = monitor.getStartTime() - 1;
            while (!canceled)
            {
                Map data = RTServerAgent.getInstance().getNextValue(monitor, time, EXPORT_BATCH);
                if (data == null || data.isEmpty())
                {
                    break;
                }
                // Keeps the newest time of the batch, whatever order the keys come in.
                long last = time;
                for (Iterator it = data.keySet().iterator(); it.hasNext();)
                {
                    Long sampleTime = (Long) it.next();
                    last = Math.max(last, sampleTime.longValue());
                    Map values = (Map) data.get(sampleTime);
                    String when = format.format(new Date(sampleTime.longValue()));
                    if (xml)
                    {
                        out.println(" <sample time=\"" + when + "\">");
                    }
                    // A sample without a values map writes an empty sample element in XML and no
                    // line in CSV.
                    for (Iterator v = values == null ? null : values.keySet().iterator(); v != null && v.hasNext();)
                    {
                        PMOidInstance oid = (PMOidInstance) v.next();
                        Object value = values.get(oid);
                        if (xml)
                        {
                            out.println("  <value instance=\"" + escape(oid.getInstance()) + "\" oid=\""
                                + escape(oid.getOid()) + "\">" + escape(String.valueOf(value)) + "</value>");
                        }
                        else
                        {
                            out.println(when + "," + oid.getInstance() + "," + oid.getOid() + "," + value);
                        }
                    }
                    if (xml)
                    {
                        out.println(" </sample>");
                    }
                }
                // If no time newer than before came back, the loop ends instead of asking for the
                // same batch forever.
                if (last <= time)
                {
                    break;
                }
                time = last;
            }
            if (xml)
            {
                out.println("</monitor>");
            }
            out.flush();
            // A canceled export returns false but leaves the lines already written in the file.
            // checkError reports the write errors that PrintWriter does not throw.
            return Boolean.valueOf(!canceled && !out.checkError());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return Boolean.FALSE;
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
        }
    }

    private static String escape(String s)
    {
        if (s == null)
        {
            return "";
        }
        // "&" is replaced first so the entities added after it are not escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
