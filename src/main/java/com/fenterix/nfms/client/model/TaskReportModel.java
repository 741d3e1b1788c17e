/*
 * Reads a task's report from the task management model and parses it into an XML tree. Each getter
 * fetches raw report bytes, either the current or the reset report and either the default one or
 * the one for a given runtime, then passes them to parseContent. parseContent returns the JDOM
 * root element. The task and the management model are fixed at construction, and every call
 * fetches and parses the report again, with no caching.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;

import java.io.ByteArrayInputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class TaskReportModel
{
    
    private final UTask task;

    private final TaskManageModel manageModel;
    
    public TaskReportModel(UTask task, TaskManageModel manageModel)
        throws ReportException
    {
        super();
        this.task = task;
        this.manageModel = manageModel;
    }
    
    public UTask getTask()
    {
        return task;
    }
    
    public String getTaskName()
    {
        return TaskUtil.getDisplayName(task);
    }
    
    public boolean isRunonce()
    {
        // Only task type 3 counts as run-once; every other type returns false.
        return task.getType() == 3;
    }
    
    public String[] getRuntimes()
    {
        // The runtime strings returned here are the keys accepted by getRootElement and
        // getResetRootElement.
        return manageModel.getRuntimes(task);
    }
    
    public Element getResetReportContent()
        throws ReportException
    {
        byte[] content = manageModel.getResetReportContent(task);
        return parseContent(content);
    }
    
    public Element getReportContent()
        throws ReportException
    {
        byte[] content = manageModel.getReportContent(task);
        return parseContent(content);
    }
    
    public Element getRootElement(String runtime)
        throws ReportException
    {
        byte[] content = manageModel.getReportContent(task, runtime);
        return parseContent(content);
    }

    public Element getResetRootElement(String runtime)
        throws ReportException
    {
        byte[] content = manageModel.getResetReportContent(task, runtime);
        return parseContent(content);
    }
    
    private Element parseContent(byte[] content)
        throws ReportException
    {
        try
        {
            // A null array fails here with a NullPointerException, which the catch below does not
            // turn into a ReportException.
            ByteArrayInputStream input = new ByteArrayInputStream(content);
            // A new builder is made on each call, so no parser state carries over between reports.
            SAXBuilder builder = new SAXBuilder();
            // do not resolve external entities in report content
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document document;
            document = builder.build(input);
            return document.getRootElement();
        }
        catch (JDOMException | java.io.IOException e)
        {
            // Both parse errors and read errors reach callers as one ReportException.
            throw new ReportException(e);
        }
    }
}
