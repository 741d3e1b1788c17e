/*
 * Declares the background template builder: callers query topology info, measurement items and
 * report directories, set the chosen items, topology info and directory, then call createTemplate.
 */
package com.fenterix.inms.upm.client.template.addtemplatebackgroud;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.util.ArrayList;
import java.util.List;

public interface IntfTemplate
{
	public ReportTemplate createTemplate();
	public void setMIlist(List miList);
	public void setTemplateDirectory(ReportDirectory templateDirectory);
	public void setTopoinfo(NamePair namepair);
	public ArrayList getAllTopoInfo();
	public List getAllMIList();
	public ArrayList getAllReportDirectory();
}
