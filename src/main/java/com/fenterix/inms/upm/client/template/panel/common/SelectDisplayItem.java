/*
 * Builds a titled panel where the user reorders a caller-supplied list of NamePair entries with Up
 * and Down buttons, plus an optional "group each" check box. getPanel must run first, because it
 * stores the model and creates every component; loadData and isGroupEach read fields that stay
 * null until then. The list model is held by reference, so each swap made by the buttons or by
 * loadData shows up in the caller's model and in getDisplayList. loadData restores a saved order
 * and check box state from a list of Tag entries.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 对报表模板里选择显示项的GUI控件的封装类
 */
public class SelectDisplayItem
{
    private JPanel panMain = null;
    private JScrollPane span = null;
    private JList list = null;
    private DefaultListModel listModel = null; // 选取后的列表
    private JButton butUP = null;
    private JButton butDown = null;
    private TitledBorder titBorder = null;
    private JCheckBox cboxGroupEach = null;
    private boolean totalShow = true; // 是否显示分组选项

    public SelectDisplayItem(boolean showTotal)
    {
        // Only decides whether the check box is laid out; the check box is still created and keeps
        // a value either way.
        totalShow = showTotal;
    }

    /**
     * 用外部提供的列表模型生成显示面板，本类只负责显示
     */
    public JPanel getPanel(DefaultListModel model)
    {
        // The model is stored by reference, not copied, so later reorderings change the caller's
        // own model.
        listModel = model;
        createComponents();
        layoutUI();
        return panMain;
    }

    public DefaultListModel getDisplayList()
    {
        return listModel;
    }

    public boolean isGroupEach()
    {
        // Needs getPanel to have run, since cboxGroupEach is created there. It also reports a
        // state when the box is hidden because totalShow is false, for example a state set by
        // loadData.
        return cboxGroupEach.isSelected();
    }

    /**
     * Expects Tag elements. It applies the saved check box state first and then moves saved items
     * into their positions one tag at a time, in the order the tags appear.
     */
    public void loadData(ArrayList data)
    {
        // Null or empty input leaves both the list order and the check box untouched.
        if (data == null || data.size() == 0)
        {
            return;
        }

        String strTemp = null;

        TagMgr tagMgr = new TagMgr(data);

        // Only the first matching tag counts. A missing tag leaves the box as it is, and any value
        // other than TRUE in any letter case clears it.
        strTemp = tagMgr.getFirstTagValue("DISPLAY_TABLE_GROUP_EACH");

        if (strTemp != null)
        {
            if (strTemp.equalsIgnoreCase("TRUE"))
            {
                cboxGroupEach.setSelected(true);
            }
            else
            {
                cboxGroupEach.setSelected(false);
            }
        }

        for (int i = 0;
             i < data.size();
             i++)
        {
            Tag tag = (Tag) data.get(i);
            String tagName = tag.strTagName;
            String tagValue = tag.strTagValue;

            // Any tag whose name contains this text is treated as a position tag, and its value is
            // the name of the item to place there.
            if (tagName.indexOf("DISPLAY_TABLE_OBJ") >= 0)
            {
                int number = 0;
                try
                {
                    // Only the final character is parsed, so a position is a single digit from 0
                    // to 9. A non-digit ending is logged and the tag is skipped.
                    number = Integer.parseInt(tagName.substring(tagName.length() - 1, tagName.length()));
                }
                catch (Exception e)
                {
                    System.out.println("The last char of tagName is not a number!");
                    continue;
                }

                // Positions at or past the model size are ignored, as are values that match no
                // item's name.
                if (number < listModel.size())
                {
                    for (int k = 0;
                         k < listModel.size();
                         k++)
                    {
                        NamePair pair = (NamePair) listModel.getElementAt(k);
                        NamePair newone = new NamePair(pair.name, pair.displayName);
                        // Example: model [a, b, c] and tag DISPLAY_TABLE_OBJ0 with value "c". The
                        // match is at k=2, so index 2 receives a and index 0 receives a new pair
                        // copied from c, giving [c, b, a].
                        if (pair.name.equalsIgnoreCase(tagValue))
                        {
                            if (k != number)
                            {
                                // The element currently at the target slot is moved out to k
                                // first; only then is the target overwritten, so nothing is lost
                                // in the swap.
                                listModel.setElementAt(listModel.getElementAt(number), k);
                                listModel.setElementAt(newone, number);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成所有的组件
     */
    private void createComponents()
    {
        titBorder = BorderFactory.createTitledBorder(TemplateGUIConstants.INDEX_DISPLAY_ORDER);

        panMain = new JPanel(new BorderLayout());
        panMain.setBorder(BorderFactory.createCompoundBorder(titBorder,
                                                             BorderFactory.createEmptyBorder(0, 5, 5, 5)));
        list = new JList();
        list.setModel(listModel);
        list.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent event)
            {
                // Buttons are re-enabled only for events that are still adjusting; the final
                // non-adjusting event changes nothing here.
                if (event.getValueIsAdjusting())
                {
                    // Down is disabled when the selection is the last row visible in the viewport,
                    // not necessarily the last row of the model.
                    if (list.getLastVisibleIndex() == list.getSelectedIndex())
                    {
                        butDown.setEnabled(false);
                    }
                    else
                    {
                        butDown.setEnabled(true);
                    }

                    if (list.getSelectedIndex() == 0)
                    {
                        butUP.setEnabled(false);
                    }
                    else
                    {
                        butUP.setEnabled(true);
                    }
                }
            }
        });
        span = new JScrollPane(list);

        butUP = new UPMButton(TemplateGUIConstants.UP);
        butDown = new UPMButton(TemplateGUIConstants.DOWN);

        // Each button gets its own listener instance; the listener works out which button fired by
        // comparing the event source.
        butUP.addActionListener(new UpDownActionListener());
        butDown.addActionListener(new UpDownActionListener());

        cboxGroupEach = new JCheckBox(TemplateGUIConstants.GROUP_EACH);
    }

    /**
     * Swaps the selected entry with its neighbour in the shared model and moves the selection
     * along with it. Example: [A, B, C] with B selected; Up gives [B, A, C] with index 0 selected.
     */
    class UpDownActionListener
        implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            Object temp = null;
            if (source == butUP)
            {
                Object obj = list.getSelectedValue();
                if (obj == null)
                {
                    return;
                }

                int index = list.getSelectedIndex();
                // 第一项不能再上移
                if (index <= 0)
                {
                    return;
                }

                temp = listModel.getElementAt(index - 1);

                listModel.setElementAt(obj, index - 1);

                listModel.setElementAt(temp, index);
                // Re-selecting the moved entry keeps it highlighted, so repeated clicks keep
                // moving the same item.
                list.setSelectedIndex(index - 1);

                // Up becomes disabled once the entry reaches the first visible row. Down is
                // re-enabled, since there is now an entry below it.
                if (list.getFirstVisibleIndex() == index - 1)
                {
                    butUP.setEnabled(false);
                }
                butDown.setEnabled(true);
            }
            if (source == butDown)
            {
                Object obj = list.getSelectedValue();
                if (obj == null)
                {
                    return;
                }

                int index = list.getSelectedIndex();
                // 最后一项不能再下移
                if (index >= listModel.size() - 1)
                {
                    return;
                }

                temp = listModel.getElementAt(index + 1);

                listModel.setElementAt(obj, index + 1);
                listModel.setElementAt(temp, index);
                list.setSelectedIndex(index + 1);

                // Mirrors the Up case: Down stops at the last visible row, and Up becomes
                // available again.
                if (list.getLastVisibleIndex() == index + 1)
                {
                    butDown.setEnabled(false);
                }
                butUP.setEnabled(true);
            }
        }
    }

    /**
     * 整理布局组件
     */

    private void layoutUI()
    {
        panMain.add(span, BorderLayout.CENTER);

        JPanel pan1 = new JPanel();
        pan1.add(butUP);

        JPanel pan2 = new JPanel();
        pan2.add(butDown);

        // The two buttons sit in a two-row grid held at the top of the east side, so they stay
        // together instead of stretching over the list's height.
        JPanel butPan = new JPanel(new GridLayout(2, 1));
        butPan.add(pan1);
        butPan.add(pan2);

        JPanel bunPan = new JPanel(new BorderLayout());
        bunPan.add(butPan, BorderLayout.NORTH);
        panMain.add(bunPan, BorderLayout.EAST);

        JPanel cboxPan = new JPanel(new BorderLayout());
        // The south panel is added even when it is left empty.
        if (totalShow)
        {
            cboxPan.add(cboxGroupEach, BorderLayout.WEST);
        }

        panMain.add(cboxPan, BorderLayout.SOUTH);
    }
}
