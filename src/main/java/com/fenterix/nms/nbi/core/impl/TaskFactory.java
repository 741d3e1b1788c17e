/*
 * Keeps one factory per service, each holding the request-to-task map loaded from that service's
 * mapping file when the factory is first requested. createTask looks up the task class name for
 * the request name and builds the task reflectively through a constructor that takes the Request.
 */
package com.fenterix.nms.nbi.core.impl;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.core.AbstractTask;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class TaskFactory {
    /**
     * Keyed by service object, so each service reads its mapping file only once.
     */
    private static Map fTaskFactories = new HashMap();
    private Map fRequestMap;

    private TaskFactory(AbstractService aService) {initRequestDocument(aService.getMappingFile());}

    private void initRequestDocument(String xmlFile) {
        fRequestMap = RequestDocumentLoader.load(xmlFile);
    }

    public Map getRequestMap(){return fRequestMap;}

    private AbstractTask instantiateSimpleTask(Request aRequest) {
        final String aTaskName = (String) fRequestMap.get(aRequest.getName());
        try {
            Class clazz = Class.forName(aTaskName);
            if(clazz == null) {
                return null;
            }
            Constructor ctor = clazz.getDeclaredConstructor(new Class[] {Request.class});

            if(ctor == null) {
                return null;
            }
            return (AbstractTask)ctor.newInstance(new Object[] {aRequest});
        } catch(Exception ex) {
            // An unknown request name, a missing class or constructor, or a failing constructor is
            // printed and gives null.
            ex.printStackTrace();
        }
        return null;
    }

    public static TaskFactory instance(AbstractService aService) {
        Object o = fTaskFactories.get(aService);
        if(o == null) {
            TaskFactory aFactory = new  TaskFactory(aService);
            fTaskFactories.put(aService,aFactory);
            return aFactory;
        }
        return (TaskFactory)o;
    }

    public AbstractTask createTask(Request aRequest) {
       return instantiateSimpleTask(aRequest);
    }
}
