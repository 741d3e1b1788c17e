/*
 * Keeps the per-node session and sequence numbers held in AlarmSyncMgrImpl.nodeSession and
 * nodeSeqNo across restarts by saving them to conf/sessionSeqno and reading them back. Creating
 * the singleton reads the UseBBAlarmBuffer parameter into BBAlarmBuffer.userThisBuffer, restores
 * from the file, then starts SessionStoreThread, which calls storeSessionSeq every 50 seconds and
 * once more at shutdown. Each file line is node,session,seqNo, and a stored number is applied only
 * when its session matches the node's current one.
 */
package com.fenterix.em.broadband.common.alarm.util;

import com.fenterix.em.broadband.common.alarm.action.BBAlarmBuffer;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgrImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class BBSessionSeqnoMgr {
    static  BBSessionSeqnoMgr   instance   =   null;
    public static BBSessionSeqnoMgr getInstance() {
        if(instance!=null){
            return instance;
        }
        // The first call builds the instance, which also starts the store thread; later calls
        // return that same object.
        instance = new BBSessionSeqnoMgr();
        return instance;
    }
    private BBSessionSeqnoMgr(){
    	try{	
    	UFaultAPI api = (UFaultAPI)FMUtil.getAPI("UFaultAPI");
        if(api!= null){
        	String useBBAlarmBuffer = api.getParameter("UseBBAlarmBuffer");
        	// Only a case-insensitive "true" enables the buffer; null or any other value disables
        	// it.
        	if(useBBAlarmBuffer != null && useBBAlarmBuffer.equalsIgnoreCase("true")){
        		BBAlarmBuffer.userThisBuffer = true;
        	}else{
        		BBAlarmBuffer.userThisBuffer = false;
        	}	
         }else{
        	 BBAlarmBuffer.userThisBuffer = false;
         }
    	}catch(Exception e) {
    	    FmLogUtil.writeTuningLog("BBSessionSeqnoMgr->constructor: BBSessionSeqnoMgr init fail:" + e.getMessage());
            e.printStackTrace();
            // A failure while reading the parameter disables the buffer, and construction still
            // goes on to restore and start the thread.
            BBAlarmBuffer.userThisBuffer = false;
        }
    
    	 //init the sessionId and sequenceId;
        initSessionSeq();
        
        
        //init thread
        SessionStoreThread  tr  =   new SessionStoreThread();
        // Started only after the restore has run, so no periodic write overlaps it.
        tr.start();
    }
   
    
      
    public static void storeSessionSeq(){
        try {
            // Each call truncates and rewrites the whole file; the path is relative to the working
            // directory.
            FileOutputStream bos = new FileOutputStream(new File("conf/sessionSeqno"));
            BufferedWriter  awriter = new BufferedWriter(new OutputStreamWriter(bos, "8859_1"));

            
            // Loops over a copy of nodeSession rather than the live map.
            Hashtable  sessionMap=    new Hashtable(AlarmSyncMgrImpl.nodeSession);
            
            Set set = sessionMap.entrySet(); 
            Iterator it = set.iterator(); 
            
            
            while (it.hasNext()) { 
                
                Map.Entry  entry = (Map.Entry) it.next(); 
                String  nodeName = (String)entry.getKey();
                String  sessioin =  (String)entry.getValue();
                // If the node has no entry in nodeSeqNo, concatenation writes the text null, which
                // initSessionSeq skips when reading.
                String seqNo = (String) AlarmSyncMgrImpl.nodeSeqNo.get(nodeName);
                
                awriter.write(nodeName+","+sessioin+","+seqNo);
                awriter.newLine();
            }
            sessionMap.clear();
            sessionMap = null;
            awriter.flush();
            awriter.close();
        } catch (Exception e){
            // Failures are printed and not thrown, so the store thread's loop carries on.
            e.printStackTrace();
        }
    }
    
    // restore the stored session and sequence numbers
    
    public static void initSessionSeq() {
        // With no file there is nothing to restore and the maps stay as they are.
        if(!isExistFile("conf/sessionSeqno"))
            return;
        LineNumberReader lnr = null;
        try {
            lnr = new LineNumberReader(new FileReader("conf/sessionSeqno"));
            lnr.setLineNumber(1);
            String str = null;
            while ((str = lnr.readLine()) != null) {
                // A line without a comma makes substring throw, and the catch below then ends the
                // whole restore, leaving later lines unread.
                String node = parseNode(str);
                if(node==null)
                    continue;
                String session = parseSession(str);
                String seqNo = parseSeqno(str);
                // Skips lines whose session or sequence number contains null, as written by
                // storeSessionSeq when no sequence number existed.
                if(session==null||seqNo==null||session.indexOf("null")!=-1||seqNo.indexOf("null")!=-1){
                    continue;
                }
                String nsmSession = (String)AlarmSyncMgrImpl.nodeSession.get(node);
                // A node with no current session, or a different one, is left unchanged.
                if(nsmSession!=null && session.equals(nsmSession)){ //have the same session
                    int seqNoValue = Integer.parseInt(seqNo);      
                    
                    
                    String nsmSeqNo = (String)AlarmSyncMgrImpl.nodeSeqNo.get(node);
                    if(nsmSeqNo==null){
                        BBFMUtil.setNMSMaxSeqNo(node, seqNoValue);
					} else if (!nsmSeqNo.equals(seqNo)) {
						int nmsSeqNoValue = Integer.parseInt(nsmSeqNo);
						if (seqNoValue > nmsSeqNoValue) {
							BBFMUtil.setNMSMaxSeqNo(node, seqNoValue);
						}
                    }
                }
                
            }
        } catch (Exception e) {
           FmLogUtil.writeErrLog(e);
        } finally {
            if (lnr != null) {
                try {
                    lnr.close();
                } catch (IOException ex) {
                    FmLogUtil.writeErrLog("BBSessionSeqnoMgr->initSessionSeq: close LineNumberReader fail.");
                    FmLogUtil.writeErrLog(ex);
                }
            }
        }
        
        FmLogUtil.writeTuningLog("BBSessionSeqnoMgr->initSessionSeq: AlarmSyncMgrImpl.nodeSeqNo:"+AlarmSyncMgrImpl.nodeSeqNo);
    }
    
    private static String parseSeqno(String str) {
        return str.substring(str.lastIndexOf(",")+1);
    }
    
    private static String parseSession(String str) {
        // Text between the first and last comma, so n1,a,b,7 gives session a,b; a line with only
        // one comma makes substring throw.
        return str.substring(str.indexOf(",")+1,str.lastIndexOf(","));
    }
    
    private static String parseNode(String str) {
        return str.substring(0,str.indexOf(","));
    }
    
    
    
    public static boolean isExistFile(String filePath){
        File file = new File(filePath);
        if(file!=null){
            return file.exists();
        }
        return false;
    }

}
