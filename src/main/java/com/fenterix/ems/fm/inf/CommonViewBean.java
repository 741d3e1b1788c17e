/*
 * Three getTheData overloads return ViewData for a filter given as Properties or ViewCriteria; the
 * last also takes a ViewCounterUpdater.
 */
package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.fe.ViewCounterUpdater;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.ems.fm.view.ViewData;

import java.util.Properties;

public interface CommonViewBean
{
    public ViewData getTheData(Properties viewFilter);
    public ViewData getTheData(ViewCriteria viewFilter);
    public ViewData getTheData(ViewCriteria viewFilter,ViewCounterUpdater ctrUpdater);    
  
}
