/*
 * Builds a form of label-and-component rows in a GridBagLayout. The two shared constraint objects
 * hold the current row. Each addInput places a JLabel and its component on that row and then moves
 * both constraints to the next row. GridBagLayout copies the constraints when a component is
 * added, so changing them afterwards leaves earlier rows in place. An init method must run before
 * addInput, and both constructors call one.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CommonInputPanel extends JPanel{
    GridBagConstraints labelConstraints = new GridBagConstraints();
    GridBagConstraints contentConstraints = new GridBagConstraints();

    public CommonInputPanel() {
        init();
    }

    /**
     * label is the number of grid columns the label spans and content the number the component
     * spans, starting right after it. For example, (2, 3) puts labels in columns 0 to 1 and
     * components in 2 to 4; the no-argument form uses (1, 3).
     */
    public CommonInputPanel(int label, int content) {
        init(label, content);
    }

    public void init(int label, int content){
        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.gridwidth = label;
        labelConstraints.fill = GridBagConstraints.HORIZONTAL;
        labelConstraints.anchor = GridBagConstraints.LINE_START;
        // Weights of 0.1 and 1.0 give most of the extra width to the component column.
        labelConstraints.weightx = 0.1;
        labelConstraints.insets = new Insets(5, 5, 5, 0);

        contentConstraints.gridx = label;
        contentConstraints.gridy = 0;
        contentConstraints.gridwidth = content;
        contentConstraints.fill = GridBagConstraints.HORIZONTAL;
        contentConstraints.anchor = GridBagConstraints.LINE_START;
        contentConstraints.weightx = 1.0;
        contentConstraints.insets = new Insets(5, 0, 5, 5);
        setLayout(new GridBagLayout());
    }
    public void init(){

        labelConstraints.gridx = 0;
        labelConstraints.gridy = 0;
        labelConstraints.gridwidth = 1;
        labelConstraints.fill = GridBagConstraints.HORIZONTAL;
        labelConstraints.anchor = GridBagConstraints.LINE_START;
        labelConstraints.weightx = 0.1;
        labelConstraints.insets = new Insets(5, 5, 5, 0);

        contentConstraints.gridx = 1;
        contentConstraints.gridy = 0;
        contentConstraints.gridwidth = 3;
        contentConstraints.fill = GridBagConstraints.HORIZONTAL;
        contentConstraints.anchor = GridBagConstraints.LINE_START;
        contentConstraints.weightx = 1.0;
        contentConstraints.insets = new Insets(5, 0, 5, 5);
        setLayout(new GridBagLayout());
    }


    public void addInput(String label, JComponent content){
        // The first row gets no top inset, so the form starts flush with the panel's top edge;
        // later rows get 5 pixels.
        if(labelConstraints.gridy == 0){
           labelConstraints.insets = new Insets(0, 5, 5, 0);
           contentConstraints.insets = new Insets(0, 0, 5, 5);
        }
        else{
           labelConstraints.insets = new Insets(5, 5, 5, 0);
           contentConstraints.insets = new Insets(5, 0, 5, 5);
        }
        JLabel l = new JLabel(label);
        add(l,labelConstraints);
        add(content, contentConstraints);
        labelConstraints.gridy = labelConstraints.gridy+1;
        contentConstraints.gridy = contentConstraints.gridy+1;
    }
}
