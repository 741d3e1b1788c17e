/*
 * Describes one archiving export job built from task properties and runs it. The constructor reads
 * the data type, destination, file format, retention duration and capacity settings, and looks up
 * table and column names for that type in ArchvConfigParser. run computes a time cutoff from the
 * duration, ensures the destination directory exists, and hands this object to
 * ExportDataBaseToFile, whose doExport passes it on to DBCommonClass.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.taskmgr.archvmgr.server.ArchvConfigParser;
import com.fenterix.nms.taskmgr.common.Utilities;

import java.util.Properties;

public class ExportData
{

    public ExportDataParser theExportDataParser = null;

    private String filePath = null;   // file path where the export file will be generated
    private String dataType = null;
    private String tableName = null;
    public String getTimeItemName()
    {
        return timeItemName;
    }

    public void setTimeItemName(String timeItemName)
    {
        this.timeItemName = timeItemName;
    }

    public String getIdItemName()
    {
        return idItemName;
    }

    public void setIdItemName(String idItemName)
    {
        this.idItemName = idItemName;
    }

    private String timeItemName = null;
    /**
     * The constructor replaces this default with the name configured for the data type.
     */
    private String idItemName = "ID";
    /**
     * Retention window in milliseconds, converted from days by the constructor.
     */
    public long duration = 0;

    private String fileType = null;
    private String csvSeparator = null;

    /**
     * Record counts derived from the configured maximum limit and the two rates; both stay 0 when
     * no limit is configured.
     */
    private long totalRecord = 0;
    private long archiveRecord = 0;
    private boolean isCapacityTask = false;
    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public String getDataType()
    {
        return dataType;
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public String getFileType()
    {
        return fileType;
    }

    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }

    public String getCsvSeparator()
    {
        return csvSeparator;
    }

    public void setCsvSeparator(String csvSeparator)
    {
        this.csvSeparator = csvSeparator;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public long getDuration()
    {
        return duration;
    }

    /**
     * Private, so instances come only from the Properties constructor.
     */
    private ExportData()
    {
    }

    /**
     * The duration property must hold a number of days: Long.parseLong throws on null or
     * non-numeric text, and the object is not created.
     */
    public ExportData(Properties properties)
    {
        String dataType = properties.getProperty("archiving.data.type");
        String dest = properties.getProperty("archiving.destination");
        dest = Utilities.getEntireDestPath(dest);
        String fileFormat = properties.getProperty("archiving.file.format");
        String duration = properties.getProperty("archiving.data.duration");
        //获取具体的数据项的内容
        String tableName = ArchvConfigParser.getInstance().getTableName(dataType);
        String timeItemName = ArchvConfigParser.getInstance().getTimeItemName(dataType);
        String idItemName = ArchvConfigParser.getInstance().getIdItemName(dataType);
        boolean isArchiveByCapacity = false;
        // Only the exact text "capacity" enables capacity mode; a missing or any other value
        // leaves it off.
        if(properties.getProperty("archiving.task.mode") == null)
        {
            isArchiveByCapacity = false;
        }
        else
        {
             isArchiveByCapacity = "capacity".equals(properties.getProperty("archiving.task.mode"));
        }
        String maximumLimit = ArchvConfigParser.getInstance().getMaximumLimit(dataType);
        String totalRate = properties.getProperty("archiving.total.rate");
        String archiveRate = properties.getProperty("archiving.archive.rate");
        this.setDataType(dataType);
        this.setFilePath(dest);
        this.setFileType(fileFormat);
        // Days to milliseconds, e.g. "7" gives 7 * 86400000 = 604800000.
        this.setDuration(Long.parseLong(duration) * 24 * 60 * 60 * 1000);
        this.setTableName(tableName);
        this.setTimeItemName(timeItemName);
        this.setIdItemName(idItemName);
        this.setCapacityTask(isArchiveByCapacity);
        if(maximumLimit != null && !"".equals(maximumLimit))
        {
            long limitRecord = Long.parseLong(maximumLimit);
            // Percentages apply in sequence: a limit of 1000000 with total rate "80%" and archive
            // rate "50%" gives 800000 and then 400000. Casting to long truncates any fraction.
            long totalRecord = (long)(limitRecord * translatePercentage(totalRate));
            long archiveRecord = (long)(totalRecord * translatePercentage(archiveRate));
            this.setTotalRecord(totalRecord);
            this.setArchiveRecord(archiveRecord);
        }
        // The separator is always a comma here, whatever the task properties say. The CSV writer
        // takes it as a decimal character code (44 is ','); the text "," made it write nothing.
        this.setCsvSeparator("44");
    }

    private void go()
    {
        System.err.println("%%%%%%%%% go  the filePath is :  " + filePath);

        CommonUtils.createDir(filePath);

        // Cutoff time, now minus the retention window, passed to the exporter as decimal text;
        // start time is never set, so it stays null.
        long endtime = System.currentTimeMillis() - duration;

        System.err.println("ExportData::go() endtime=" + endtime);

        ExportDataBaseToFile theExportDataBaseToFile = new ExportDataBaseToFile();
        theExportDataBaseToFile.setEndTime(Long.toString(endtime));
        theExportDataBaseToFile.setDataKey(dataType);

        long startTime = System.currentTimeMillis();
        theExportDataBaseToFile.doExport(this);
        long endTime = System.currentTimeMillis();
        System.err.println("==============export time cost: " + (endTime - startTime));
        CommonUtils.nbLog("Export " + tableName + " data success!--->");
    }

    public void run()
    {
        go();
    }

    public long getArchiveRecord()
    {
        return archiveRecord;
    }

    public void setArchiveRecord(long archiveRecord)
    {
        this.archiveRecord = archiveRecord;
    }

    public boolean isCapacityTask()
    {
        return isCapacityTask;
    }

    public void setCapacityTask(boolean isCapacityTask)
    {
        this.isCapacityTask = isCapacityTask;
    }

    public long getTotalRecord()
    {
        return totalRecord;
    }

    public void setTotalRecord(long totalRecord)
    {
        this.totalRecord = totalRecord;
    }

    /**
     * Reads the integer before '%' and divides by 100, so "80%" gives 0.8; null or empty gives 0,
     * and text without '%' makes substring throw.
     */
    private double translatePercentage(String percentage)
    {
        double retPt = 0;

        if(percentage == null || "".equals(percentage))
        {
            retPt = 0;
        }
        else
        {
        retPt = Long.parseLong(percentage.substring(0, percentage.indexOf('%'))) / 100.0;
        }
        return retPt;
    }
}
