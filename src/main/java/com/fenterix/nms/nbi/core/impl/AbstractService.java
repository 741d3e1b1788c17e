/*
 * Base for services that answer requests by running a task object on a per-service thread pool.
 * canServe and syncRequest both go through the TaskFactory bound to this service, which loads the
 * request-to-task mapping named by getMappingFile on first use. syncRequest submits the task and
 * waits on its Future, so the caller blocks while the work runs on a pool thread.
 */
package com.fenterix.nms.nbi.core.impl;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.AbstractTask;
import com.fenterix.nms.nbi.core.IService;
import com.fenterix.platform.common.thread.AbortPolicy;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.platform.common.thread.PoolConfiguration;
import com.fenterix.util.StringMap;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class AbstractService implements IService{
    protected ExecutorService fExecutor;

    public AbstractService() {
        this(5);
    }
    public AbstractService(int aWorkerCount) {
       
    	// The pool is named after the concrete subclass and uses 1 and aWorkerCount as its thread
    	// limits, a 60 second keep-alive, an unbounded queue and AbortPolicy; the no-argument
    	// constructor passes 5.
    	fExecutor = ExecutorFactory.getInstance().createThreadPool( 
    			new PoolConfiguration(this.getClass().getName(), 1, aWorkerCount, 60L, 
    					TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new AbortPolicy()));
    }

    public void start(){}
    public void stop(){}

    /**
     * True only when the request name is an id in the mapping loaded for this service.
     */
    public boolean canServe(Request aRequest) {
        if(TaskFactory.instance(this).getRequestMap().containsKey(
        aRequest.getName()))   return true;
        return false;
    }

    public abstract String getMappingFile();

    public abstract StringMap getStringMap();

    public Response syncRequest(Request aRequest) {
        if(aRequest == null)return null;

        final AbstractTask task = TaskFactory.instance(this).createTask(aRequest);
        if(task == null)return null;

        task.setMode((byte) 1);
        Future<Response> response = null;
        try{
            response = fExecutor.submit(new Callable<Response>(){
                public Response call() throws Exception{
                    task.setResponse(task.execute());
                    return task.getResponse();
                }
            });
        }catch(Exception ex){ex.printStackTrace();}
        try{
            // Any failure while waiting is printed and the method returns null.
            return response.get();
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
