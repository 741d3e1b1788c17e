/*
 * Edits one entry of the system clock reference table through combo boxes backed by parallel value
 * and label arrays. Index and state are shown read-only, while type and position can be set.
 * refresh selects each combo from the GponSystemClockRefTable model via getIndexFromValue, and
 * updateModel writes back only type and position. An item listener on the type box, plus a
 * matching check at the end of refresh, keeps the position box disabled unless the type value is 1
 * or 2. When the type is 0, updateModel replaces the chosen position with 0xffffff.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemClockRefTable;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GponSystemClockRefTablePanel extends UPanel
{

    /**
     * Create instance of the panel according to the application IApplication input
     */
    public GponSystemClockRefTablePanel(IApplication application)
    {
        super(application);
        // Field initializers run after super(application) returns, so the combo boxes and arrays
        // used by the listener and the layout exist once init() is called.
        init();
    }

    public void initGui()
    {
        // the position is only editable for reference types 1 and 2
        tfUtsGponSystemClockRefType.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // A change fires DESELECTED for the old item and SELECTED for the new one; acting
                // only on SELECTED reads the new choice once.
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    int type = utsGponSystemClockRefTypeVList[tfUtsGponSystemClockRefType.getSelectedIndex()];
                    // With the type list {0, 1}, only the second entry, value 1, enables the
                    // position box.
                    if (type == 1 || type == 2)
                    {
                        tfUtsGponSystemClockRefPosition.setEnabled(true);
                    }
                    else
                    {
                        tfUtsGponSystemClockRefPosition.setEnabled(false);
                    }
                }
            }
        });

        //Organize the panel
        JPanel baseInfoPanel = new JPanel();
        // Four rows follow, each a label, its combo box and a horizontal spacer.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());

        baseInfoPanel.add(new JLabel(utsGponSystemClockRefIndex));
        baseInfoPanel.add(tfUtsGponSystemClockRefIndex);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponSystemClockRefType));
        tfUtsGponSystemClockRefType.setName(fStringMap.getString("GponSystemClockRefType"));
        baseInfoPanel.add(tfUtsGponSystemClockRefType);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponSystemClockRefPosition));
        tfUtsGponSystemClockRefPosition.setName(fStringMap.getString("GponSystemClockRefPosition"));
        baseInfoPanel.add(tfUtsGponSystemClockRefPosition);
        baseInfoPanel.add(new HSpacer());

        baseInfoPanel.add(new JLabel(utsGponSystemClockRefState));
        baseInfoPanel.add(tfUtsGponSystemClockRefState);
        baseInfoPanel.add(new HSpacer());


        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(baseInfoPanel);
        allPanel.add(new VSpacer());
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    {
        // Index and state are for display only, and updateModel never writes them.
        tfUtsGponSystemClockRefState.setEnabled(false);
        tfUtsGponSystemClockRefIndex.setEnabled(false);
    }


    public void refresh()
    {

        GponSystemClockRefTable mbean = (GponSystemClockRefTable) getModel();
        // Each stored value is mapped to its combo position, and a value not in a list shows that
        // list's first entry. For example, reference index 5 selects position 1, the null label.
        tfUtsGponSystemClockRefIndex.setSelectedIndex(getIndexFromValue(utsGponSystemClockRefIndexVList, mbean.getGponSystemClockRefIndex()));
        tfUtsGponSystemClockRefType.setSelectedIndex(getIndexFromValue(utsGponSystemClockRefTypeVList, ( mbean.getGponSystemClockRefType() ).intValue()));
        tfUtsGponSystemClockRefPosition.setSelectedIndex(getIndexFromValue(utsGponSystemClockRefPositionVList, ( mbean.getGponSystemClockRefPosition() ).intValue()));
        tfUtsGponSystemClockRefState.setSelectedIndex(getIndexFromValue(utsGponSystemClockRefStateVList, mbean.getGponSystemClockRefState()));

        // JComboBox fires no item event when the selection does not change, so the type is checked
        // here again instead of relying on the listener. This branch only disables the box.
        int type = utsGponSystemClockRefTypeVList[tfUtsGponSystemClockRefType.getSelectedIndex()];
        if (type != 1 && type != 2)
        {
            tfUtsGponSystemClockRefPosition.setEnabled(false);
        }

    }


    public void updateModel()
    {
        GponSystemClockRefTable mbean = (GponSystemClockRefTable) getModel();
        // Selected positions are turned back into values: type index 1 writes 1, and position
        // index 0 writes 0x11501.
        mbean.setGponSystemClockRefType(new Integer(utsGponSystemClockRefTypeVList[tfUtsGponSystemClockRefType.getSelectedIndex()]));
        mbean.setGponSystemClockRefPosition(new Long(utsGponSystemClockRefPositionVList[tfUtsGponSystemClockRefPosition.getSelectedIndex()]));
        // without a reference type the position is written as 0xffffff
        if (mbean.getGponSystemClockRefType().intValue() == 0)
        {
            mbean.setGponSystemClockRefPosition(new Long(0xffffff));
        }
    }

    /**
     * Order follows the label list below, so the values are not ascending; position 1 holds value
     * 5.
     */
    private int[] utsGponSystemClockRefIndexVList = {1, 5, 2, 4, 3};
    private String[] utsGponSystemClockRefIndexTList =
            {
                    fStringMap.getString("primary"), fStringMap.getString("null"), fStringMap.getString("secondary"), fStringMap.getString("forth"), fStringMap.getString("third")
            };
    private JComboBox tfUtsGponSystemClockRefIndex = new JComboBox(this.utsGponSystemClockRefIndexTList);
    private int[] utsGponSystemClockRefTypeVList = {0, 1};
    private String[] utsGponSystemClockRefTypeTList =
            {
                    fStringMap.getString("none"), fStringMap.getString("khz2048")
            };
    private JComboBox tfUtsGponSystemClockRefType = new JComboBox(this.utsGponSystemClockRefTypeTList);
    /**
     * Position values, parallel to the two external clock labels below.
     */
    private int[] utsGponSystemClockRefPositionVList = {0x11501, 0x11502};
    private String[] GponSystemClockRefPositionTList =
            {
                    fStringMap.getString("External Clock 1"), fStringMap.getString("External Clock 2")
            };
    private JComboBox tfUtsGponSystemClockRefPosition = new JComboBox(this.GponSystemClockRefPositionTList);
    private int[] utsGponSystemClockRefStateVList = {1, 2};
    private String[] utsGponSystemClockRefStateTList =
            {
                    fStringMap.getString("up"), fStringMap.getString("down")
            };
    private JComboBox tfUtsGponSystemClockRefState = new JComboBox(this.utsGponSystemClockRefStateTList);
    private final String utsGponSystemClockRefIndex = fStringMap.getString("GponSystemClockRefIndex") + " : ";
    private final String utsGponSystemClockRefType = fStringMap.getString("GponSystemClockRefType") + " : ";
    private final String utsGponSystemClockRefPosition = fStringMap.getString("GponSystemClockRefPosition") + " : ";
    private final String utsGponSystemClockRefState = fStringMap.getString("GponSystemClockRefState") + " : ";


    /**
     * Linear search that returns the first position of v, or 0 when v is absent.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[ i ] == v)
            {
                return i;
            }
        }
        return 0;
    }


}
