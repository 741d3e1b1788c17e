/*
 * Shows two lists side by side with move buttons between them and optional up/down buttons at the
 * far right, so a user can pick items from the left list into an ordered right list. Both lists
 * hold DefaultListModel models, and every method casts to that type, which holds because the
 * constructor creates them. A CommonDoubleListPanelIntf supplies the text shown for each item. It
 * also decides whether each selected item may move through the single-item buttons, while the
 * move-all buttons and double-clicks move items without asking it. Which buttons appear is
 * controlled by the names in buttonFilter.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CommonDoubleListPanel extends JPanel {
    /**
     * Names matched against buttonFilter; a button is shown only if its name is in the filter.
     * BUTTON_UP and BUTTON_DOWN are also the captions of the up and down buttons.
     */
    public static String BUTTON_TORIGHT = "moveToRight";
    public static String BUTTON_TOLEFT = "moveToLeft";
    public static String BUTTON_ALLTORIGHT = "moveALLToRight";
    public static String BUTTON_ALLTOLEFT = "moveALLToLeft";
    public static String BUTTON_UP = "up";
    public static String BUTTON_DOWN = "down";

    /**
     * Replaced in the constructor by lists backed by DefaultListModel, which the casts in the
     * other methods require.
     */
    public JList leftList = new JList();
    public JList rightList = new JList();
    public  JPanel leftPane = new JPanel();
    public  JPanel rightPane = new JPanel();
    public JButton moveToRightBtn = new UPMButton(">");
    public JButton moveToLeftBtn = new UPMButton("<");
    public JButton moveALLToRightBtn = new UPMButton(">>");
    public JButton moveALLToLeftBtn = new UPMButton("<<");
    public JButton upBtn = new UPMButton(BUTTON_UP);
    public JButton downBtn = new UPMButton(BUTTON_DOWN);
    /**
     * Read on each double-click, so disableDoubleClick takes effect even after the panel is built.
     */
    private boolean SIGN_OF_DOUBLECLICK = true;
    /**
     * Sorted in place by init and the build methods because Arrays.binarySearch needs a sorted
     * array; the constructor keeps the caller's array, so the caller sees its order change.
     */
    String[] buttonFilter = new String[]{};

    /**
     * Returns a new ArrayList copy of the left model in display order; changing the copy does not
     * change the list.
     */
    public List getLeftList() {
        DefaultListModel leftModel = (DefaultListModel) leftList.getModel();
        List l = new ArrayList();
        int n = leftModel.size();
        for (int i = 0; i < n; i++) {
            l.add(leftModel.getElementAt(i));
        }
        return l;
    }

    /**
     * Clears the left model and refills it in the order of l; a null l throws a
     * NullPointerException after the model has already been cleared.
     */
    public void setLeftList(List l) {
        DefaultListModel leftModel = (DefaultListModel) leftList.getModel();
        leftModel.removeAllElements();
        int n = l.size();
        for (int i = 0; i < n; i++) {
            leftModel.addElement(l.get(i));
        }
    }

    public void setRightList(List l) {
        DefaultListModel rightModel= (DefaultListModel) rightList.getModel();
        rightModel.removeAllElements();
        int n = l.size();
        for (int i = 0; i < n; i++) {
            rightModel.addElement(l.get(i));
        }
    }

    public List getRightList() {
        DefaultListModel rightModel = (DefaultListModel) rightList.getModel();
        List l = new ArrayList();
        int n = rightModel.size();
        for (int i = 0; i < n; i++) {
            l.add(rightModel.getElementAt(i));
        }
        return l;
    }

    CommonDoubleListPanelIntf intf;

    /**
     * With an empty filter no move buttons and no up/down column are shown, so only double-clicks
     * move items.
     */
    public CommonDoubleListPanel(List left, List right, CommonDoubleListPanelIntf intf) {
        this(left,right,intf,new String[]{});
    }

    /**
     * Copies the given lists into fresh models, so later changes to left or right do not affect
     * the panel. init must run after intf and buttonFilter are set, because the renderers and the
     * button checks read them.
     */
    public CommonDoubleListPanel(List left, List right, CommonDoubleListPanelIntf intf,String[] buttonFilter) {
        this.intf = intf;
        leftList = new JList(new DefaultListModel());
        int n = left.size();
        for (int i = 0; i < n; i++) {
            ( (DefaultListModel) leftList.getModel()).addElement(left.get(i));
        }
        rightList = new JList(new DefaultListModel());
        int n1 = right.size();
        for (int i = 0; i < n1; i++) {
            ( (DefaultListModel) rightList.getModel()).addElement(right.get(i));
        }
        this.buttonFilter = buttonFilter;
        init();
    }

    public void init() {
        leftList.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,
                                                          Object value, int index, boolean isSelected,
                                                          boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value,
                    index, isSelected, cellHasFocus);
                // The label text comes from intf rather than toString, so intf must be non-null
                // once the list is painted.
                label.setText(intf.getStringValue(value));
                return label;
            }
        });
        leftList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The first click of a double-click already selects the item under the mouse, so
                // getSelectedValue normally holds the clicked item. It is appended to the end of
                // the right list without consulting intf.
                if (e.getClickCount() == 2) {
                    Object obj = leftList.getSelectedValue();
                    if (obj == null) {
                        return;
                    }
                    if(SIGN_OF_DOUBLECLICK){
                        ( (DefaultListModel) rightList.getModel()).addElement(obj);
                        ( (DefaultListModel) leftList.getModel()).removeElement(obj);
                    }

                }
            }
        });

        rightList.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,
                                                          Object value, int index, boolean isSelected,
                                                          boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value,
                    index, isSelected, cellHasFocus);
                label.setText(intf.getStringValue(value));
                return label;
            }
        });
        rightList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    Object obj = rightList.getSelectedValue();
                    if (obj == null) {
                        return;
                    }
                    if(SIGN_OF_DOUBLECLICK){
                        ( (DefaultListModel) leftList.getModel()).addElement(obj);
                        ( (DefaultListModel) rightList.getModel()).removeElement(obj);
                    }

                }
            }
        });


        this.setLayout(new GridBagLayout());
        leftPane.setLayout(new BorderLayout());
        leftPane.add(new JScrollPane(leftList), BorderLayout.CENTER);
        // Both panes ask for 60 by 100 pixels, so equal preferred widths and equal weights keep
        // the two lists the same width.
        leftPane.setPreferredSize(new Dimension(60, 100));

        rightPane.setLayout(new BorderLayout());
        rightPane.add(new JScrollPane(rightList), BorderLayout.CENTER);
        rightPane.setPreferredSize(new Dimension(60, 100));

        JPanel centerControlPane = buildCentorControlPane();
        JPanel rightControlPane = buildRightControlPane();

        GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
        c.gridwidth = 1;
        // Weights of 1.0, 0.2 and 1.0 across columns 0 to 2 give the lists equal shares of extra
        // width and the button column a small share. weighty 1.0 carries over to every column
        // because c is reused.
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.ipadx = 0;
        c.fill = GridBagConstraints.BOTH;
        this.add(leftPane, c);

        c.gridx = 1;
        c.gridwidth = 1;
        c.weightx = 0.2;
        c.ipadx = 0;
        c.fill = GridBagConstraints.BOTH;
        this.add(centerControlPane, c);

        c.gridx = 2;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.ipadx = 0;
        c.fill = GridBagConstraints.BOTH;
        this.add(rightPane, c);


        // The up/down column at gridx 3 is added only when BUTTON_UP or BUTTON_DOWN is in the
        // filter. For example, a filter {"up", "moveToRight"} sorts to {"moveToRight", "up"} and
        // yields the > button plus an up column.
        Arrays.sort(buttonFilter);
        if (Arrays.binarySearch(buttonFilter, BUTTON_UP) >= 0 ||
              Arrays.binarySearch(buttonFilter, BUTTON_DOWN) >= 0) {

            c.gridx = 3;
            c.gridwidth = 1;
            c.weightx = 0.2;
            c.fill = GridBagConstraints.BOTH;
            this.add(rightControlPane, c);
        }
    }

    public JPanel buildCentorControlPane() {
        JPanel controlPane = new JPanel();
        controlPane.setLayout(new GridBagLayout());
        // All four move buttons share a fixed 40 by 24 preferred size, so the column is uniform.
        moveToRightBtn.setPreferredSize(new Dimension(40, 24));
        moveToLeftBtn.setPreferredSize(new Dimension(40, 24));
        moveALLToRightBtn.setPreferredSize(new Dimension(40, 24));
        moveALLToLeftBtn.setPreferredSize(new Dimension(40, 24));
        moveToRightBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doMoveToRight();
            }
        });
        moveToLeftBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doMoveToLeft();
            }
        });
        moveALLToRightBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doMoveAllToRight();
            }
        });
        moveALLToLeftBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doMoveAllToLeft();
            }
        });
        Arrays.sort(buttonFilter);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        // RELATIVE rows in column 0 stack the buttons vertically in the order >, <, >>, <<,
        // skipping any not in the filter.
        c.gridy = GridBagConstraints.RELATIVE;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(10, 10, 10,
                              10);
        if (Arrays.binarySearch(buttonFilter, BUTTON_TORIGHT) >= 0) {
            controlPane.add(moveToRightBtn, c);
        }
        if (Arrays.binarySearch(buttonFilter, BUTTON_TOLEFT) >= 0) {
            controlPane.add(moveToLeftBtn, c);
        }
        if (Arrays.binarySearch(buttonFilter, BUTTON_ALLTORIGHT) >= 0) {
            controlPane.add(moveALLToRightBtn, c);
        }
        if (Arrays.binarySearch(buttonFilter, BUTTON_ALLTOLEFT) >= 0) {
            controlPane.add(moveALLToLeftBtn, c);
        }

        return controlPane;
    }

    public JPanel buildRightControlPane(){
            JPanel controlPane = new JPanel();
            controlPane.setLayout(new GridBagLayout());

            upBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doUp();
                }
            });
            downBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doDown();
                }
            });

            Arrays.sort(buttonFilter);
            GridBagConstraints c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = GridBagConstraints.RELATIVE;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.insets = new Insets(10, 10, 10,
                                  10);
            if (Arrays.binarySearch(buttonFilter, BUTTON_UP) >= 0) {
                controlPane.add(upBtn, c);
            }
            if (Arrays.binarySearch(buttonFilter, BUTTON_DOWN) >= 0) {
                controlPane.add(downBtn, c);
            }

        return controlPane;
    }

    /**
     * getSelectedValues returns a snapshot taken before any removal, so items leaving the list do
     * not disturb the loop. Each item intf accepts is removed from the left and appended to the
     * end of the right; rejected items stay where they are.
     */
    public void doMoveToRight() {
        Object[] objects = leftList.getSelectedValues();
        int n = objects.length;
        for (int i = 0; i < n; i++) {
            Object o = objects[i];
            if (intf.moveToRight(o)) {
                ( (DefaultListModel) leftList.getModel()).removeElement(o);
                ( (DefaultListModel) rightList.getModel()).addElement(o);
            }
        }
    }

    /**
     * Mirror of doMoveToRight, asking intf.moveToLeft for each selected item of the right list.
     */
    public void doMoveToLeft() {
        Object[] objects = rightList.getSelectedValues();
        int n = objects.length;
        for (int i = 0; i < n; i++) {
            Object o = objects[i];
            if (intf.moveToLeft(o)) {
                ( (DefaultListModel) rightList.getModel()).removeElement(o);
                ( (DefaultListModel) leftList.getModel()).addElement(o);
            }
        }
    }

    /**
     * Walks from the last index down, so removeElementAt never shifts an index still to be
     * visited. The items therefore arrive reversed: left [a, b, c] appends c, b, a to the right.
     * intf is not consulted.
     */
    public void doMoveAllToRight() {
        for (int i = ( (DefaultListModel) leftList.getModel()).getSize() -
             1; i >= 0; i--) {
            Object o = ( (DefaultListModel) leftList.getModel()).getElementAt(i);
            ( (DefaultListModel) leftList.getModel()).removeElementAt(i);
            ( (DefaultListModel) rightList.getModel()).addElement(o);
        }
    }

    /**
     * Same backward walk as doMoveAllToRight, moving every right item to the end of the left list
     * in reverse order.
     */
    public void doMoveAllToLeft() {
        for (int i = ( (DefaultListModel) rightList.getModel()).getSize() -
             1; i >= 0; i--) {
            Object o = ( (DefaultListModel) rightList.getModel()).getElementAt(i);
            ( (DefaultListModel) rightList.getModel()).removeElementAt(i);
            ( (DefaultListModel) leftList.getModel()).addElement(o);
        }
    }

    /**
     * Swaps the selected right item with the one above it and moves the selection along; selecting
     * index 2 in [a, b, c] gives [a, c, b] with index 1 selected. No selection, or the top item,
     * leaves the list unchanged.
     */
    public void doUp(){
            int index = rightList.getSelectedIndex();
            if(index < 0){
               return;
            }
            Object o = ((DefaultListModel) rightList.getModel()).get(index);
            if(index == 0){
               return;
            }
            ( (DefaultListModel) rightList.getModel()).set(index,
                (( (DefaultListModel) rightList.getModel()).get(index - 1)));
            ( (DefaultListModel) rightList.getModel()).set(index - 1, o);
            rightList.setSelectedIndex(index - 1);
            // Scrolls to the item's former position, which is directly below the new selection.
            rightList.ensureIndexIsVisible(index);
    }

    /**
     * Swaps the selected right item with the one below it and moves the selection down; index 0 in
     * [a, b] gives [b, a] with index 1 selected. No selection, or the last item, does nothing.
     */
    public void doDown(){
            int index = rightList.getSelectedIndex();
            if(index < 0){
               return;
            }
            Object o = ((DefaultListModel) rightList.getModel()).get(index);
            if(index == ( (DefaultListModel) rightList.getModel()).getSize() -1){
               return;
            }
            ( (DefaultListModel) rightList.getModel()).set(index,
                ((DefaultListModel) rightList.getModel()).get(index + 1));
            ( (DefaultListModel) rightList.getModel()).set(index + 1, o);
            rightList.setSelectedIndex(index + 1);
            rightList.ensureIndexIsVisible(index);
    }


    /**
     * Turns off double-click moves on both lists; the buttons keep working.
     */
    public void disableDoubleClick(){
           SIGN_OF_DOUBLECLICK = false;
    }

}
