/*
 * Shows a bit mask as a read-only text field that lists the labels of its set bits, with a popup
 * of one checkbox per bit for editing it. Each row of the content table pairs a bit value, parsed
 * as a decimal integer, with its label. Clicking the field toggles the popup. Ticking or clearing
 * a box adds or subtracts its bit in the shared value and rewrites the field text. The content
 * table must be set before the popup is built, because the popup sizes its checkbox array from it.
 */
package com.fenterix.util.swingx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class BitMaskSelector
    extends JTextField
{
  /**
   * Row i holds the bit value in [0] as a decimal string and its label in [1].
   */
  String[][] content = null;
  /**
   * Current mask, changed by the checkbox listeners as well as by setValue.
   */
  private int value = 0;
  BitMaskChooserMenu menu = null;
  private boolean isShown = false; //是否显示

  public BitMaskSelector(String[][] _content, int val)
  {
    content = _content;
    value = val;

    init();
  }

  public BitMaskSelector(String[][] _content)
  {
    content = _content;

    init();
  }

  private void init()
  {
    setEditable(false);

    menu = new BitMaskChooserMenu(this);
    menu.setCheckBoxStatus(value);

    addMouseListener(new MouseAdapter()
                     {
                       public void mouseClicked(MouseEvent e)
                       {
                         if (isShown)
                         {
                           menu.setVisible(false);
                           isShown = false;
                         }
                         else
                         {
                           menu.showUp();
                           isShown = true;
                         }
                       }
                     });

    setBorder(BorderFactory.createEtchedBorder());
  }

  /**
   * Joins with ", ", in table order, the labels of every row whose bits are all set in value; with
   * rows 1=A, 2=B and 4=C, a value of 5 gives "A, C". A row whose value is 0 always matches.
   */
  public String getContent(int value)
  {
    String contString = "";

    int v;
    for (int i = 0; i < content.length; i++)
    {

      v = Integer.parseInt(content[i][0]);
      if ( (value & v) == v)
      {
        if (contString.equals(""))
          contString += content[i][1];
        else
          contString = contString + ", " + content[i][1];
      }
    }

    return contString;
  }

  public int getValue()
  {
    return value;
  }
  /**
   * setCheckBoxStatus already leaves value equal to val through the listeners, and this assignment
   * sets it again.
   */
  public void setValue(int val)
  {
    menu.setCheckBoxStatus(val);
    value = val;
  }

  private class BitMaskChooserMenu
      extends JPopupMenu
  {
    private int COUNT = 0; //位数
    JCheckBox[] boxs = null;
    JTextField component = null;

    public BitMaskChooserMenu(JTextField _commponent)
    {
      COUNT = content.length;
      boxs = new JCheckBox[COUNT];
      component = _commponent;

      try
      {
        bInit();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    public void showUp()
    {
      // The popup takes the field's width and its own preferred height, and opens just below the
      // field.
      int width = BitMaskSelector.this.getWidth();
      int height = getPreferredSize().height;
      setPreferredSize(new java.awt.Dimension(width, height));
      show(BitMaskSelector.this, 0, BitMaskSelector.this.getHeight());
    }

    public void setCheckBoxStatus(int bitMask)
    {
      // Clearing first makes each later setSelected(true) fire a SELECTED event; the DESELECTED
      // events fired here change value before it is overwritten below.
      for (int i = 0; i < COUNT; i++)
        boxs[i].setSelected(false);

      value = bitMask;
      int v;
      for (int i = 0; i < COUNT; i++)
      {
        v = Integer.parseInt(content[i][0]);
        if ( (bitMask & v) == v)
        {
          // offset the amount the item listener is about to add
          value -= v;
          boxs[i].setSelected(true);
        }
      }
    }

    private void bInit()
        throws Exception
    {
      BorderLayout borderLayout1 = new BorderLayout();
      GridBagLayout gridBagLayout1 = new GridBagLayout();
      JScrollPane pane = new JScrollPane();
      JPanel panel = new JPanel();

      setLayout(borderLayout1);
      panel.setLayout(gridBagLayout1);
      add(pane, BorderLayout.CENTER);
      pane.getViewport().add(panel);

      for (int i = 0; i < COUNT; i++)
      {
        JCheckBox box = new JCheckBox();
        box.setText(content[i][1]);
        panel.add(box,
                  new GridBagConstraints(0, i, 1, 1, 1.0,
                                         0.0, GridBagConstraints.WEST,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 0, 0, 0), 0, 0));
        boxs[i] = box;
        // Captured per box so that each listener adds or subtracts only its own bit; with value 1,
        // ticking the box for 4 makes it 5, and the text is rebuilt from that.
        final int num = Integer.parseInt(content[i][0]);
        box.addItemListener(new ItemListener()
                            {
                              public void itemStateChanged(ItemEvent e)
                              {
                                if (e.getStateChange() == ItemEvent.SELECTED)
                                  value += num;
                                else if (e.getStateChange() ==
                                         ItemEvent.DESELECTED)
                                  value -= num;

                                component.setText(
                                    BitMaskSelector.this.getContent(value));
                              }
                            });
      }
    }
  }
}
