/*
 * Titled border whose title, both at construction and in setTitle, is translated through
 * MgProperties first.
 */
package com.fenterix.nms.sm.client.gui;

import javax.swing.border.TitledBorder;

public class MgTitledBorder extends TitledBorder{
    public MgTitledBorder(String pStr){
	    super(MgProperties.getResourceString(pStr));
	}
	
    public void setTitle(String pStr){
	    super.setTitle(MgProperties.getResourceString(pStr));
    }
}
