/*
 * Lays out a stack of tab buttons with one content pane shown between them, like an outlook-style
 * side bar. The constructor pairs each LinkedMap key (a JButton) with its value (the pane) in
 * insertion order as a Group. Each button's listener finds its group by identity, then calls
 * beforeChange, stores the new index, rebuilds the layout in changeSelectedTab and calls
 * afterChange. Subclasses can override the two empty hooks to react to a tab switch.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.collections.map.LinkedMap;

public class SimpleOutLookBar extends JComponent{

	private static final long serialVersionUID = 1L;

	/**
	 * Index into fGroupList of the open tab; it also decides which buttons sit above and which sit
	 * below the pane.
	 */
	protected int                                 fSelectedTabIndex;

    protected ArrayList<Group>                          fGroupList = new ArrayList<Group>();

    public SimpleOutLookBar(LinkedMap aTabMap){
        for (int tabIndex = 0; tabIndex < aTabMap.size(); tabIndex++){
            JButton button = (JButton)aTabMap.get(tabIndex);
            // The listener is attached before its group is stored, but it reads fGroupList only
            // when clicked, by which time every group exists.
            button.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    for (int i = 0; i < fGroupList.size(); i++){
                        Group group = fGroupList.get(i);
                        // Buttons are matched by identity, so the index found is the position of
                        // the clicked button's group.
                        if (group.getGroupButton() == e.getSource()){
                            beforeChange();
                            fSelectedTabIndex = i;
                            changeSelectedTab();
                            afterChange();
                        }
                    }
                }
            });
            JComponent pane = (JComponent)aTabMap.getValue(tabIndex);
            Group group = new Group(button, pane);
            fGroupList.add(tabIndex, group);
        }
        setLayout(new BorderLayout());
        // The first tab opens at start, and afterChange runs without a matching beforeChange call.
        fSelectedTabIndex = 0;
        changeSelectedTab();
        afterChange();
    }

    /**
     * Example with four tabs A–D and index 1: topCount 2 puts A and B in the north grid, C's and
     * D's buttons go in the south grid, and B's pane fills the centre.
     */
    private void changeSelectedTab(){
        // Every previous panel and pane is detached first, so each rebuild starts from an empty
        // container.
        removeAll();
        int tabCount = fGroupList.size();
        // With no tabs, or an index out of range, the bar is left empty.
        if (tabCount >= 0 && fSelectedTabIndex >= 0 && fSelectedTabIndex < tabCount){
            JPanel topPane = null;
            JPanel bottomPane = null;
            int topCount = fSelectedTabIndex + 1;
            int bottomCount = tabCount - topCount;
            // Inside the guard topCount is at least 1, so topPane is always created before the
            // loop adds buttons to it.
            if (topCount > 0){
                topPane = new JPanel();
                topPane.setLayout(new GridLayout(topCount, 1));
                add(topPane, BorderLayout.NORTH);
            }else{
                topPane = null;
            }
            // When the last tab is selected bottomCount is 0, no south grid is added, and the loop
            // never reaches the bottom branch.
            if (bottomCount > 0){
                bottomPane = new JPanel();
                bottomPane.setLayout(new GridLayout(bottomCount, 1));
                add(bottomPane, BorderLayout.SOUTH);
            }
            JComponent itemPane = fGroupList.get(fSelectedTabIndex).getComponent();
            add(itemPane, BorderLayout.CENTER);
            for (int tabIndex = 0; tabIndex < tabCount; tabIndex++){
                Group group = fGroupList.get(tabIndex);
                if (tabIndex <= fSelectedTabIndex){
                    topPane.add(group.getGroupButton());
                }else{
                    bottomPane.add(group.getGroupButton());
                }
            }
        }
        // The component tree changed, so layout and painting are requested again.
        revalidate();
        repaint();
    }


    /**
     * Empty hooks that run just before and just after a click changes the selected tab.
     */
    protected void beforeChange(){}

    protected void afterChange(){}

    /**
     * Pairs a tab button with the pane it opens.
     */
    private final class Group{

        private JButton   fGroupButton;

        private JComponent fComponent;

        public Group(JButton anButton, JComponent aComponent){
            fGroupButton = anButton;
            fComponent = aComponent;
        }

        public JButton getGroupButton(){
            return fGroupButton;
        }

        public JComponent getComponent(){
            return fComponent;
        }
    }

    /**
     * Demo window with four lettered tabs, each showing a label.
     */
    public static void main(String[] args){
        LinkedMap linkedMap = new LinkedMap();
        linkedMap.put(new JButton("A"), new JLabel("aaaaaaaaaaa"));
        linkedMap.put(new JButton("B"), new JLabel("bbbbbbbbbb"));
        linkedMap.put(new JButton("C"), new JLabel("cccccccccc"));
        linkedMap.put(new JButton("D"), new JLabel("dddddddd"));

        SimpleOutLookBar simpleOutLookBar = new SimpleOutLookBar(linkedMap);

        JFrame jFrame = new JFrame("test");
        jFrame.setLayout(new BorderLayout());
        jFrame.add(simpleOutLookBar, BorderLayout.CENTER);
        jFrame.pack();
        jFrame.setVisible(true);
    }
}
