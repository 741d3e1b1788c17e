/*
 * For each input file name, TR_051ToXML converts the file to XML at the same name plus ".xml",
 * then PMXmlDataParser reads that XML into the PMData object given to the constructor. A file
 * whose conversion or parse fails or throws is recorded by its input name, and the loop goes on
 * with the next file. parseFileIntoPMDataObject must run before getFailedFiles, which returns null
 * until then; each run replaces the list.
 */
package com.fenterix.em.broadband.got6000.tr_051format;

import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class TR_051DataParser {
	private  String[] strGZFileNameArray;
	private  MeasurementJob job;
	private  String strNode;
	private  Date currDate;
	private  Date endDate;
	
	private ArrayList failedFiles;
	
	/**
	 * The same instance goes to every per-file parse, so data from all files builds up in one
	 * object.
	 */
	private PMData m_objPMData = null;
	
	public TR_051DataParser(String[] strGZFileNameArray,
				MeasurementJob job,
				String strNode,
				Date currDate,
				Date endDate,
				PMData objPMData) {
 
		this.strGZFileNameArray = strGZFileNameArray;
		this.job = job;
		this.strNode = strNode;
		this.currDate = currDate;
		this.endDate = endDate;
		this.m_objPMData = objPMData;
	}

	// Fills the PMData object; returns false if any file failed
	public boolean parseFileIntoPMDataObject(){
		// A fresh list per call, so failures from an earlier run are not reported again.
		this.failedFiles = new ArrayList();
		
		//UPM File Names Set
		HashSet completeUPMFileNamesSet = new HashSet();
		
        for(int i=0; i<strGZFileNameArray.length; i++){
        	// Get file name
        	String strGZFileName = strGZFileNameArray[i];
            // For example "pm.zip" yields "pm.zip.xml", even though the converter reads the
            // gunzipped "pm".
            String strXMLFileName = strGZFileName + ".xml";
            
        	// Step 1: convert TR-051 format file to XML
        	TR_051ToXML converter = new TR_051ToXML();
        	boolean conResult = false;
        	try {
                // Exceptions count as a failed file rather than ending the loop, so one bad file
                // does not stop the rest.
                conResult = converter.convertFile(strGZFileName, strXMLFileName);
            } catch (Exception e) {
            	e.printStackTrace(System.err);   
            	conResult = false;
            }

            // Step 2: parse the XML into the PMData object
            if (!conResult){
            	failedFiles.add(strGZFileName);
            }
            else{
	            PMXmlDataParser parser = new PMXmlDataParser();
	            boolean parResult = false;
	            try {
	                parResult = parser.parseFileIntoPMDataObject(strXMLFileName,
	                												job,
												        		 	strNode,
																	currDate,
																	endDate,
																	m_objPMData);
	            }
	            catch (Exception e){
	            	parResult = false;
	            	e.printStackTrace();
	            }
	            
	            if (!parResult){
		        	failedFiles.add(strGZFileName);
		        }
		        else{
		        	HashSet upmFileNamesSet = parser.getUPMFileNamesSet();
		        	//Add each to the master upm file names set
		        	Iterator it = upmFileNamesSet.iterator();
		        	while (it.hasNext()){
		        		completeUPMFileNamesSet.add(it.next());
		        	}
		        }
	        }
        }
        
        // True only when every file converted and parsed; an empty name array gives true.
        if (failedFiles.size() !=0)
        	return false;
        
        return true;
    }
	
	public ArrayList getFailedFiles(){
		return failedFiles;
	}

}
