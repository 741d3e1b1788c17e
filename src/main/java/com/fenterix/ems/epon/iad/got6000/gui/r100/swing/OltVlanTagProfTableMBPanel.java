/*
 * Provides the form for adding or editing one VLAN tag profile, kept as an OltVlanTagProfTableMB
 * that holds OltVlanTransProfTableMB entries. initGui lays out controls for the name, outer VID,
 * optional outer priority and DSCP mapping profile, and initForm sets their ranges and defaults.
 * refresh fills the controls either with defaults and a free index (fCommand "Add") or from the
 * model's first translation entry. updateModel writes them back, and in Add mode builds a new
 * entry with fixed filter and treatment values. afterUpdateModel then picks the next free index.
 * An unticked priority box is stored as outer priority 8.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.util.gui.input.LongTextField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltVlanTagProfTableMB;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltVlanTransProfTableMB;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OltVlanTagProfTableMBPanel extends UPanel
{
    /**
     * Two-part index: part 0 is the entry's first index and also the number in the "Tag<n>_" name
     * prefix; part 1 is the second index, set to 1 for new profiles.
     */
    private IndexAutoGenField tfOltVlanTagProfIndex = new IndexAutoGenField(fApplication,2);
    /**
     * Decides whether a real outer priority is written; when clear, 8 is stored instead. initGui
     * replaces this instance before layout.
     */
    private JCheckBox fieldBitMapVlanTagBox = new JCheckBox();    
    private StringTextField tfOltVlanTagName = new StringTextField();
    private JLabel tfTagNameLabel = new JLabel();
    private LongTextField tfOltVlanTagTreatmentOuterVID = new LongTextField();
    
    /**
     * Parallel arrays: combo label i matches value i, so the combo's selected index picks the
     * priority straight from the value list.
     */
    private long[] oltVlanTagTreatmentOuterPriorityVList = { 0, 1, 2, 3, 4, 5, 6, 7 };
    private String[] oltVlanTagTreatmentOuterPriorityTList = { "0", "1", "2", "3", "4", "5", "6", "7" };
    private JComboBox tfOltVlanTagTreatmentOuterPriority = new JComboBox(oltVlanTagTreatmentOuterPriorityTList);
    
    private ProfileChooser tfOltVlanTagDscpMappingProfileIndex = new ProfileChooser(fApplication);
   
    /**
     * Label texts are built once, at construction, from fStringMap with " : " appended.
     */
    private final String oltVlanTagName = fStringMap.getString("oltVlanTagName") +" : ";
    private final String oltVlanTagTreatmentOuterVID = fStringMap.getString("oltVlanTagTreatmentOuterVID") +" : ";
    private final String oltVlanTagTreatmentOuterPriority = fStringMap.getString("oltVlanTagTreatmentOuterPriority") +" : ";
    private final String oltVlanTagDscpMappingProfileIndex = fStringMap.getString("oltVlanTagDscpMappingProfileIndex") +" : ";

 
    public OltVlanTagProfTableMBPanel(IApplication app)
    {
        // super(app) finishes before the field initializers above run, so they read whatever
        // fApplication and fStringMap the superclass constructor left; init() runs once all fields
        // exist.
        super(app);
        init();       
    }
    
    /**
     * The fixed "Tag<n>_" label sits before the editable field, so the user types only the part
     * after the prefix.
     */
    protected JPanel createTagNamePanel()
    {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.add(tfTagNameLabel);
        baseInfoPanel.add(tfOltVlanTagName); 
        return baseInfoPanel;
    }
    
    public void initGui()
    {
        // The listener below is attached only to this new checkbox, which is the one placed in the
        // layout.
        fieldBitMapVlanTagBox = new JCheckBox();
        fieldBitMapVlanTagBox.setText(oltVlanTagTreatmentOuterPriority);
        tfOltVlanTagTreatmentOuterPriority.setEnabled(false);
        // setSelected in refresh also fires this listener when the state changes, so loading a
        // profile enables or disables the combo to match.
        fieldBitMapVlanTagBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                if(fieldBitMapVlanTagBox.isSelected())
                    tfOltVlanTagTreatmentOuterPriority.setEnabled(true);
                else
                    tfOltVlanTagTreatmentOuterPriority.setEnabled(false);
            }
        });
        
        JPanel mainInfoPanel = new JPanel();
        // Four rows of three cells (label, control, spacer); the add calls must keep this
        // row-major order.
        NTLayout layout = new NTLayout(4, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        mainInfoPanel.setLayout(layout);
        mainInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        mainInfoPanel.add(new JLabel(oltVlanTagName));
        mainInfoPanel.add(createTagNamePanel());
        mainInfoPanel.add(new HSpacer());
        mainInfoPanel.add(new JLabel(oltVlanTagTreatmentOuterVID));
        tfOltVlanTagTreatmentOuterVID.setName(fStringMap.getString("oltVlanTagTreatmentOuterVID"));
        mainInfoPanel.add(tfOltVlanTagTreatmentOuterVID);
        mainInfoPanel.add(new HSpacer()); 
        mainInfoPanel.add(fieldBitMapVlanTagBox);
        tfOltVlanTagTreatmentOuterPriority.setName(fStringMap.getString("oltVlanTagTreatmentOuterPriority"));
        mainInfoPanel.add(tfOltVlanTagTreatmentOuterPriority);
        mainInfoPanel.add(new HSpacer());
        mainInfoPanel.add(new JLabel(oltVlanTagDscpMappingProfileIndex));
        tfOltVlanTagDscpMappingProfileIndex.setName(fStringMap.getString("oltVlanTagDscpMappingProfileIndex"));
        tfOltVlanTagDscpMappingProfileIndex.setProfile("OnuDscp2VlanPriMapProfTable_Panel");
        mainInfoPanel.add(tfOltVlanTagDscpMappingProfileIndex);
        mainInfoPanel.add(new HSpacer());   
        
        JPanel allPanel = new JPanel();
        // Two rows: the main panel, then a vertical spacer that takes up extra height.
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5 ,3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(mainInfoPanel);
        allPanel.add(new VSpacer());
        
        this.setLayout(new BorderLayout());
        this.add(allPanel, BorderLayout.CENTER);
    }

    protected void initForm()
    { 
        tfOltVlanTagProfIndex.setValueScope(0, 2, 128);
        tfOltVlanTagProfIndex.setValueScope(1, 1, 64);
        tfOltVlanTagTreatmentOuterVID.setValueScope(2, 4094);
        // The default VID 1001 and the priority 7 below match the values refresh restores in Add
        // mode.
        tfOltVlanTagTreatmentOuterVID.setValue(1001);
        
        tfOltVlanTagTreatmentOuterPriority.setSelectedIndex(getIndexFromValue(oltVlanTagTreatmentOuterPriorityVList, 7));
    }
    
    /**
     * Sets the smallest first index i in 1..n+1 (n existing translation profiles) that no profile
     * uses, with second index 1. Example: used {1,2,4}, n=3: 1 and 2 are taken, 3 is free. With
     * n+1 candidates and n entries, one is always free. On MibBeanException the trace is printed
     * and the field keeps its old value.
     */
    private void refreshIndex()
    {
        OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fApplication.getSnmpProxy());
        try
        {
            // Reads the whole table over SNMP on every call; the nested loops then cost about n
            // squared comparisons.
            Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
            boolean haveIndex = false;

            // first index value not yet used by an existing profile
            for(int i=1; i<=transAll.size()+1 ; i++)
            {
                for(int j=0; j<transAll.size(); j++)
                {
                    Integer index1 = transAll.get(j).getOltVlanTransProfIndex1();
                    if(index1.equals(i))
                        haveIndex = true;
                }
                // haveIndex is reset in the else branch, so each candidate starts unmarked.
                if(!haveIndex)
                {
                    tfOltVlanTagProfIndex.setValue(0, i);
                    tfOltVlanTagProfIndex.setValue(1, 1L);
                    return;
                }
                else
                    haveIndex = false;
            }   
        }
        catch(MibBeanException e)
        {
            e.printStackTrace();
        }
        
    }
    
    
    public void refresh()
    {
        tfOltVlanTagDscpMappingProfileIndex.refresh();
       
        // Add mode resets everything and returns before getModel is read, so no model is needed
        // yet.
        if ("Add".equals(fCommand))
        {
            refreshIndex();
            // The prefix uses the index just chosen, so refreshIndex must run first.
            tfTagNameLabel.setText("Tag"+tfOltVlanTagProfIndex.getValue(0)+"_");
            tfOltVlanTagName.setValue("");
            tfOltVlanTagTreatmentOuterVID.setValue(1001);
            tfOltVlanTagTreatmentOuterPriority.setSelectedIndex(getIndexFromValue(oltVlanTagTreatmentOuterPriorityVList, 7));
            // Clearing the box disables the combo through the listener, and the combo still shows
            // 7.
            fieldBitMapVlanTagBox.setSelected(false);
            tfOltVlanTagDscpMappingProfileIndex.setSelectedProfileIndex(1L);
          
            return;
        } 
        
        // Edit mode needs a model with at least one translation entry: get(0) throws on an empty
        // vector, and only the first entry is shown.
        OltVlanTagProfTableMB mbean = (OltVlanTagProfTableMB)getModel();
  
        Vector<OltVlanTransProfTableMB> transMBs = mbean.getVlanTransProfTableMbeans();
       
        OltVlanTransProfTableMB firstTransMB = transMBs.get(0);
        tfOltVlanTagProfIndex.setValue(0, firstTransMB.getOltVlanTransProfIndex1().intValue());
        tfOltVlanTagProfIndex.setValue(1, firstTransMB.getOltVlanTransProfIndex2().intValue());
        // getName reads the index set just above to size the prefix it strips, so the index must
        // be set first.
        tfOltVlanTagName.setValue(getName(firstTransMB.getOltVlanTransProfileName()));
        tfTagNameLabel.setText("Tag"+tfOltVlanTagProfIndex.getValue(0)+"_");
        tfOltVlanTagTreatmentOuterVID.setValue(firstTransMB.getOltVlanTransProfTreatmentOuterVID().intValue());
        
        // priority 8 means no outer priority is set
        if(firstTransMB.getOltVlanTransProfTreatmentOuterPriority().intValue() == 8)
        {
            // Stored priority 8 is shown as an unticked box with the combo reset to 7.
            fieldBitMapVlanTagBox.setSelected(false);
            tfOltVlanTagTreatmentOuterPriority.setSelectedIndex(getIndexFromValue(oltVlanTagTreatmentOuterPriorityVList, 7));
        }
        else
        {
            fieldBitMapVlanTagBox.setSelected(true);
            // Any other value ticks the box; a value outside 0..7 selects position 0.
            tfOltVlanTagTreatmentOuterPriority.setSelectedIndex(getIndexFromValue(oltVlanTagTreatmentOuterPriorityVList, firstTransMB.getOltVlanTransProfTreatmentOuterPriority().longValue()));
        }
        
        tfOltVlanTagDscpMappingProfileIndex.setSelectedProfileIndex(firstTransMB.getOltVlanTransDscpMappingProfileIndex());
    }

    public void updateModel()
    {
        
        if("Add".equals(fCommand))
        {
           // Add mode starts a fresh model rather than changing the one from the last edit.
           setModel(new OltVlanTagProfTableMB(fApplication.getSnmpProxy()));
        }
        
        OltVlanTagProfTableMB mbean = (OltVlanTagProfTableMB)getModel();
        
        if ("Add".equals(fCommand))
        {
            OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fApplication.getSnmpProxy());
            
            transMB.setOltVlanTransProfIndex1((int)tfOltVlanTagProfIndex.getValue(0));
            transMB.setOltVlanTransProfIndex2((int)tfOltVlanTagProfIndex.getValue(1));
            // Stored name = prefix + typed text; index 3 and "voice" give "Tag3_voice", which
            // getName turns back into "voice".
            transMB.setOltVlanTransProfileName(tfTagNameLabel.getText()+tfOltVlanTagName.getValue());
            
            transMB.setOltVlanTransProfDownstreamMode(0);
            // Hex 8100 and 88a8 (802.1Q and 802.1ad TPIDs) parse to 33024 and 34984.
            transMB.setOltVlanTransProfInputTPID(Long.parseLong("8100", 16));
            transMB.setOltVlanTransProfOutputTPID(Long.parseLong("88a8", 16));
            // The remaining filter and treatment fields get fixed values; the form has no controls
            // for them.
            transMB.setOltVlanTransProfFilterOuterPriority(0x0FL);
            transMB.setOltVlanTransProfFilterOuterVID(new Long(4096));
            transMB.setOltVlanTransProfFilterOuterTPIDDE(0);
            transMB.setOltVlanTransProfFilterInnerPriority(0x0FL);
            transMB.setOltVlanTransProfFilterInnerVID(new Long(4096));
            transMB.setOltVlanTransProfFilterInnerTPIDDE(0);
            transMB.setOltVlanTransProfFilterEthertype(new Long(0));
            transMB.setOltVlanTransProfTreatmentTagsRemove(new Long(1));
           
            if(fieldBitMapVlanTagBox.isSelected())
            {   
                // Combo position i gives value list entry i, the priority i.
                transMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTagTreatmentOuterPriorityVList[tfOltVlanTagTreatmentOuterPriority.getSelectedIndex()]);
            }            
            else
            {
                // 8 marks "no outer priority", the same value refresh checks for.
                transMB.setOltVlanTransProfTreatmentOuterPriority(8L);                         
            }    
            
            transMB.setOltVlanTransProfTreatmentOuterVID(new Long(tfOltVlanTagTreatmentOuterVID.getValue()));
            transMB.setOltVlanTransProfTreatmentOuterTPIDDE(0);
            transMB.setOltVlanTransProfTreatmentInnerPriority(0x0FL);
            transMB.setOltVlanTransProfTreatmentInnerVID(new Long(4096));
            transMB.setOltVlanTransProfTreatmentInnerTPIDDE(0);
            transMB.setOltVlanTransProfTreatmentTagsMode(2);
            transMB.setOltVlanTransDscpMappingProfileIndex(tfOltVlanTagDscpMappingProfileIndex.getSelectedProfileIndex());
            
            mbean.addVlanTransProfTableMbean(transMB);
        }
        else
        {
            // Edit mode changes only the name, outer VID, priority and DSCP profile of the first
            // entry; its indexes and fixed fields keep their loaded values.
            Vector<OltVlanTransProfTableMB> transMBs = mbean.getVlanTransProfTableMbeans();

            OltVlanTransProfTableMB firstTransMB = transMBs.get(0);
            firstTransMB.setOltVlanTransProfileName(tfTagNameLabel.getText()+tfOltVlanTagName.getValue());
            firstTransMB.setOltVlanTransProfTreatmentOuterVID(new Long(tfOltVlanTagTreatmentOuterVID.getValue()));
            
            if(fieldBitMapVlanTagBox.isSelected())
            {   
                firstTransMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTagTreatmentOuterPriorityVList[tfOltVlanTagTreatmentOuterPriority.getSelectedIndex()]);
            }
                
            else
            {
                firstTransMB.setOltVlanTransProfTreatmentOuterPriority(8L); 
            }
                
            firstTransMB.setOltVlanTransDscpMappingProfileIndex(tfOltVlanTagDscpMappingProfileIndex.getSelectedProfileIndex());
        }
        
    }
    
    public void afterUpdateModel()
    {
        if ("Add".equals(fCommand))
        {
            // Picks a new free index and prefix so the form is ready for another add, as long as
            // retrieveAll already lists the profile just written.
            refreshIndex();
            tfTagNameLabel.setText("Tag"+tfOltVlanTagProfIndex.getValue(0)+"_");
        }
    }
    
    /**
     * Linear search that returns the first matching position, or 0 when the value is absent; so an
     * unknown value selects the first entry, e.g. 9 gives 0.
     */
    public int getIndexFromValue(int[] list, int v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[i] == v)
                return i;
        }
        return 0;
    }
    
    /**
     * Long version; refresh uses it for stored priorities, e.g. 5 gives position 5.
     */
    public int getIndexFromValue(long[] list, long v)
    {
        for (int i = 0; i != list.length; i++)
        {
            if (list[i] == v)
                return i;
        }
        return 0;
    }
    
    // strips the "Tag<index>_" prefix from a stored profile name
    public String getName(String aName)  
    {
        // The prefix is "Tag", the index digits and "_": 5 characters for indexes below 10, 6 for
        // 10..99, 7 from 100. Example: index 12 and "Tag12_data" give "data". substring throws if
        // the name is shorter than the prefix.
        if(tfOltVlanTagProfIndex.getValue(0)<10)
            return aName.substring(5);
        else if(tfOltVlanTagProfIndex.getValue(0)>=10 && tfOltVlanTagProfIndex.getValue(0)<100) 
            return aName.substring(6);
        else if(tfOltVlanTagProfIndex.getValue(0)>=100)
            return aName.substring(7);
        else
             return aName;
    }
}
