/*
 * Keeps the data list handed to the constructor, then builds the panel by calling createComponents
 * and then layoutUI in that order; getPanel returns panMain as those two steps leave it.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TemplateCheck {
    
    /**
     * Holds the caller's list itself rather than a copy, so later changes by the caller show here.
     */
    private ArrayList dataList = null;
    
    private JPanel panMain = null;
    private JScrollPane span = null;
  
    /**
     * Constructor
     */
    public TemplateCheck(ArrayList data) {
        dataList = data;
        this.createComponents();
        this.layoutUI();
        
    }
   
    public JPanel getPanel() {
        return this.panMain;
    }
    
    /**
     * Create Components
     */
    private void createComponents() {
               
    }
    
    /**
     * Layout Components
     */
    private void layoutUI() {
         
    }
    
}
