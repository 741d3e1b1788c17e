/*
 * Edits one VLAN TLS profile, which the model holds as two VLAN translation profile beans that
 * share a first index: row 0 for untagged frames and row 1 for tagged frames. refresh() fills the
 * form from those two beans. Under the "Add" command it instead resets the defaults and picks a
 * free first index by reading every translation profile over SNMP. updateModel() writes the form
 * back, building both beans on Add or patching the existing pair otherwise, and afterUpdateModel()
 * picks the next free index. Three check boxes gate three priority combos: an unchecked box is
 * stored as priority 8 and is read back as unchecked.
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
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltVlanTlsProfTableMB;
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

/**
 * Panel for a VLAN TLS profile, stored as a pair of VLAN translation profiles.
 */
public class OltVlanTlsProfTableMBPanel extends UPanel {
    /**
     * Two-part index: part 0 is the first index shared by both translation rows, and part 1 is the
     * second index of the untagged row; the tagged row uses part 1 plus one.
     */
    private IndexAutoGenField tfOltVlanTlsProfIndex = new IndexAutoGenField(fApplication, 2);
    /**
     * Box 0 gates the untagged outer priority, box 1 the tagged outer priority and box 2 the
     * tagged inner priority. Each box enables its combo and decides whether the chosen priority or
     * 8 is written.
     */
    private JCheckBox[] fieldBitMapVlanTlsBox = new JCheckBox[3];

    /**
     * The order must match fieldBitMapVlanTlsBox, because initGui labels box i with entry i.
     */
    private String[] fieldBitMapVlanTlsBoxDes = new String[]
    {                                                
        fStringMap.getString("oltVlanTlsTreatmentOuterPriorityUntag") + " : ",
        fStringMap.getString("oltVlanTlsTreatmentOuterPriorityTag") + " : ",
        fStringMap.getString("oltVlanTlsTreatmentInnerPriorityTag") + " : "
    };
    
    private StringTextField tfOltVlanTlsName = new StringTextField();
    /**
     * Holds the fixed "Tls<index>_" prefix in front of the editable name. Its text is prepended to
     * the name on save, so it must be updated whenever index part 0 changes.
     */
    private JLabel tfTlsNameLabel = new JLabel();
    private LongTextField tfOltVlanTlsTreatmentOuterVID = new LongTextField();
    
    /**
     * Each value list runs parallel to its text list: a combo's selected position indexes the
     * value list to get the stored priority, and getIndexFromValue maps a stored priority back to
     * a position.
     */
    private long[] oltVlanTlsTreatmentOuterPriorityUntagVList = new long[]{0, 1, 2, 3, 4, 5, 6, 7};   
    private String[] oltVlanTlsTreatmentOuterPriorityUntagTList = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
    private JComboBox tfOltVlanTlsTreatmentOuterPriorityUntag = new JComboBox(oltVlanTlsTreatmentOuterPriorityUntagTList);
    
    private long[] oltVlanTlsTreatmentOuterPriorityTagVList = new long[]{0, 1, 2, 3, 4, 5, 6, 7};
    private String[] oltVlanTlsTreatmentOuterPriorityTagTList = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
    private JComboBox tfOltVlanTlsTreatmentOuterPriorityTag = new JComboBox(oltVlanTlsTreatmentOuterPriorityTagTList);
    
    private long[] oltVlanTlsTreatmentInnerPriorityTagVList = new long[]{0, 1, 2, 3, 4, 5, 6, 7}; 
    private String[] oltVlanTlsTreatmentInnerPriorityTagTList = new String[]{"0", "1", "2", "3", "4", "5", "6", "7"};
    private JComboBox tfOltVlanTlsTreatmentInnerPriorityTag = new JComboBox(oltVlanTlsTreatmentInnerPriorityTagTList);
    
    /**
     * Chooses the DSCP mapping profile; refresh() reloads its choices before any value is
     * selected.
     */
    private ProfileChooser tfOltVlanTlsDscpMappingProfileIndex = new ProfileChooser(fApplication);

    private final String oltVlanTlsName = fStringMap.getString("oltVlanTlsName") + " : ";
    private final String oltVlanTlsTreatmentOuterVID = fStringMap.getString("oltVlanTlsTreatmentOuterVID") + " : ";
    private final String oltVlanTlsDscpMappingProfileIndex = fStringMap.getString("oltVlanTlsDscpMappingProfileIndex") + " : ";

    public OltVlanTlsProfTableMBPanel(final IApplication app) {
        super(app);
        init();
    }

    /**
     * One row with two columns: the non-editable prefix label, then the user's part of the name.
     */
    protected JPanel createTlsNamePanel() {
        JPanel baseInfoPanel = new JPanel();
        NTLayout layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        baseInfoPanel.setLayout(layout);
        baseInfoPanel.add(tfTlsNameLabel);
        baseInfoPanel.add(tfOltVlanTlsName);
        return baseInfoPanel;
    }    
    
    /**
     * The combos start disabled to match the unchecked boxes. Each listener keeps its combo
     * enabled exactly when its box is checked, so the setSelected calls in refresh() also toggle
     * the combos.
     */
    public void initGui() {
        for(int i = 0; i < fieldBitMapVlanTlsBox.length; i++) {
            fieldBitMapVlanTlsBox[i] = new JCheckBox();
            fieldBitMapVlanTlsBox[i].setText(fieldBitMapVlanTlsBoxDes[i]);
        }
        tfOltVlanTlsTreatmentOuterPriorityUntag.setEnabled(false);
        tfOltVlanTlsTreatmentOuterPriorityTag.setEnabled(false);
        tfOltVlanTlsTreatmentInnerPriorityTag.setEnabled(false);
        fieldBitMapVlanTlsBox[0].addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if(fieldBitMapVlanTlsBox[0].isSelected()) {
                    tfOltVlanTlsTreatmentOuterPriorityUntag.setEnabled(true);
                } else {
                    tfOltVlanTlsTreatmentOuterPriorityUntag.setEnabled(false);
                }
                
            }       
        });
        fieldBitMapVlanTlsBox[1].addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if(fieldBitMapVlanTlsBox[1].isSelected()) {
                    tfOltVlanTlsTreatmentOuterPriorityTag.setEnabled(true);
                } else {
                    tfOltVlanTlsTreatmentOuterPriorityTag.setEnabled(false);
                }
                
            }       
        });
        fieldBitMapVlanTlsBox[2].addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if(fieldBitMapVlanTlsBox[2].isSelected()) {
                    tfOltVlanTlsTreatmentInnerPriorityTag.setEnabled(true);
                } else {
                    tfOltVlanTlsTreatmentInnerPriorityTag.setEnabled(false);
                }
                
            }       
        });
        JPanel mainInfoPanel = new JPanel();
        // A six-row, three-column grid filled in add order. Each row adds exactly three components
        // (label or box, editor, HSpacer), so adding or dropping one shifts every later cell.
        NTLayout layout = new NTLayout(6, 3, NTLayout.FILL, NTLayout.CENTER, 5, 5);
        layout.setMargins(6, 10, 6, 10);
        mainInfoPanel.setLayout(layout);
        mainInfoPanel.setBorder(BorderFactory.createEtchedBorder());
        
        mainInfoPanel.add(new JLabel(oltVlanTlsName));
        mainInfoPanel.add(createTlsNamePanel());
        mainInfoPanel.add(new HSpacer());
        
         mainInfoPanel.add(new JLabel(oltVlanTlsTreatmentOuterVID));
        tfOltVlanTlsTreatmentOuterVID.setName(fStringMap.getString("oltVlanTlsTreatmentOuterVID"));
        mainInfoPanel.add(tfOltVlanTlsTreatmentOuterVID);
        mainInfoPanel.add(new HSpacer());
        
        mainInfoPanel.add(fieldBitMapVlanTlsBox[0]);
        tfOltVlanTlsTreatmentOuterPriorityUntag.setName(fStringMap.getString("oltVlanTlsTreatmentOuterPriorityUntag"));
        mainInfoPanel.add(tfOltVlanTlsTreatmentOuterPriorityUntag);
        mainInfoPanel.add(new HSpacer());
        
        mainInfoPanel.add(fieldBitMapVlanTlsBox[1]);
        tfOltVlanTlsTreatmentOuterPriorityTag.setName(fStringMap.getString("oltVlanTlsTreatmentOuterPriorityTag"));
        mainInfoPanel.add(tfOltVlanTlsTreatmentOuterPriorityTag);
        mainInfoPanel.add(new HSpacer());
        
        mainInfoPanel.add(fieldBitMapVlanTlsBox[2]);
        tfOltVlanTlsTreatmentInnerPriorityTag.setName(fStringMap.getString("oltVlanTlsTreatmentInnerPriorityTag"));
        mainInfoPanel.add(tfOltVlanTlsTreatmentInnerPriorityTag);
        mainInfoPanel.add(new HSpacer());

        mainInfoPanel.add(new JLabel(oltVlanTlsDscpMappingProfileIndex));
        tfOltVlanTlsDscpMappingProfileIndex.setName(fStringMap.getString("oltVlanTlsDscpMappingProfileIndex"));
        tfOltVlanTlsDscpMappingProfileIndex.setProfile("OnuDscp2VlanPriMapProfTable_Panel");
        mainInfoPanel.add(tfOltVlanTlsDscpMappingProfileIndex);
        mainInfoPanel.add(new HSpacer());        
                
        // The outer two-row panel puts the bordered form in the first row and a VSpacer in the
        // second.
        JPanel allPanel = new JPanel();
        layout = new NTLayout(2, 1, NTLayout.FILL, NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
        allPanel.setLayout(layout);
        allPanel.add(mainInfoPanel);
        allPanel.add(new VSpacer());
        
        setLayout(new BorderLayout());
        add(allPanel, BorderLayout.CENTER); 
    }
    
    /**
     * Limits the outer VID entry to 2–4094 with a default of 1001; each priority combo defaults to
     * priority 7, which is position 7 in its value list.
     */
    protected void initForm() {
        tfOltVlanTlsProfIndex.setValueScope(0, 2, 128);
        tfOltVlanTlsProfIndex.setValueScope(1, 1, 64);   
                
        tfOltVlanTlsTreatmentOuterVID.setValueScope(2, 4094);        
        tfOltVlanTlsTreatmentOuterVID.setValue(1001);

        tfOltVlanTlsTreatmentOuterPriorityUntag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityUntagVList, 7));
        tfOltVlanTlsTreatmentOuterPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityTagVList, 7));
        tfOltVlanTlsTreatmentInnerPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentInnerPriorityTagVList, 7));
    }
    
    // Picks the lowest first index not yet used by any translation profile.
    private void refreshIndex() {
        OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fApplication.getSnmpProxy());
        try {
            Vector transAll = transMB.retrieveAll();
            boolean haveIndex = false;
            // Tries candidates 1 to n+1, where n is the number of rows. At most n distinct first
            // indexes are in use, so one candidate is always free; for example, rows with first
            // indexes 1, 1, 3 reject 1 and select 2.
            for(int i = 1; i <= (transAll.size() + 1); i++) {
                for(int j = 0; j < transAll.size(); j++) {
                    Integer index1 = ((OltVlanTransProfTableMB)(transAll.get(j))).getOltVlanTransProfIndex1();
                    if(index1.equals(i)) {
                        haveIndex = true;
                    }
                }
                if(!haveIndex) {
                    // Part 1 is reset to 1, so a new pair is stored at second indexes 1 and 2.
                    tfOltVlanTlsProfIndex.setValue(0, i);
                    tfOltVlanTlsProfIndex.setValue(1, 1);
                    return;
                }
                // The flag is cleared so the next candidate is judged only on its own matches.
                haveIndex = false;
            }
        } catch(MibBeanException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * refreshIndex must run before the label is set, because the prefix is built from index part
     * 0.
     */
    public void refresh() {
        tfOltVlanTlsDscpMappingProfileIndex.refresh();
        if("Add".equals(fCommand)) {
            this.refreshIndex();
            tfTlsNameLabel.setText("Tls"+tfOltVlanTlsProfIndex.getValue(0)+"_");
            tfOltVlanTlsName.setValue("");
            tfOltVlanTlsTreatmentOuterVID.setValue(1001);
            tfOltVlanTlsTreatmentOuterPriorityUntag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityUntagVList, 7));
            tfOltVlanTlsTreatmentOuterPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityTagVList, 7));
            tfOltVlanTlsTreatmentInnerPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentInnerPriorityTagVList, 7));
            for(int i = 0; i < fieldBitMapVlanTlsBox.length; i++) {
                fieldBitMapVlanTlsBox[i].setSelected(false);
            }
            // A new profile defaults to DSCP mapping profile 1.
            tfOltVlanTlsDscpMappingProfileIndex.setSelectedProfileIndex(1);
            return;
        }        
        // The model must hold at least two beans, row 0 untagged and row 1 tagged; Vector.get
        // throws if either is missing.
        OltVlanTlsProfTableMB mbean = (OltVlanTlsProfTableMB)getModel();
        Vector transMBs = mbean.getVlanTransProfTableMbeans();
        OltVlanTransProfTableMB firstTransMB = (OltVlanTransProfTableMB)(transMBs.get(0));
        OltVlanTransProfTableMB secondTransMB = (OltVlanTransProfTableMB)(transMBs.get(1));
        // Both index parts must be loaded before getName runs, because getName sizes the prefix to
        // strip from index part 0.
        tfOltVlanTlsProfIndex.setValue(0, firstTransMB.getOltVlanTransProfIndex1());
        tfOltVlanTlsProfIndex.setValue(1, firstTransMB.getOltVlanTransProfIndex2());
        tfOltVlanTlsName.setValue(getName(firstTransMB.getOltVlanTransProfileName()));
        tfTlsNameLabel.setText("Tls"+tfOltVlanTlsProfIndex.getValue(0)+"_");
        tfOltVlanTlsTreatmentOuterVID.setValue(firstTransMB.getOltVlanTransProfTreatmentOuterVID());
        // A priority of 8 means the priority is not set
        if((firstTransMB.getOltVlanTransProfTreatmentOuterPriority()) == 8) {
            fieldBitMapVlanTlsBox[0].setSelected(false);
            tfOltVlanTlsTreatmentOuterPriorityUntag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityUntagVList, 7));
        } else {
            fieldBitMapVlanTlsBox[0].setSelected(true);
            tfOltVlanTlsTreatmentOuterPriorityUntag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityUntagVList, firstTransMB.getOltVlanTransProfTreatmentOuterPriority()));
        }
        if((secondTransMB.getOltVlanTransProfTreatmentOuterPriority()) == 8) {
            fieldBitMapVlanTlsBox[1].setSelected(false);
            tfOltVlanTlsTreatmentOuterPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityTagVList, 7));
        } else {
            fieldBitMapVlanTlsBox[1].setSelected(true);
            tfOltVlanTlsTreatmentOuterPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentOuterPriorityTagVList, secondTransMB.getOltVlanTransProfTreatmentOuterPriority()));
        }
        if((secondTransMB.getOltVlanTransProfTreatmentInnerPriority()) == 8) {
            fieldBitMapVlanTlsBox[2].setSelected(false);
            tfOltVlanTlsTreatmentInnerPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentInnerPriorityTagVList, 7));
        } else {
            fieldBitMapVlanTlsBox[2].setSelected(true);
            tfOltVlanTlsTreatmentInnerPriorityTag.setSelectedIndex(getIndexFromValue(oltVlanTlsTreatmentInnerPriorityTagVList, secondTransMB.getOltVlanTransProfTreatmentInnerPriority()));
        }
        // Only row 0's DSCP index is shown, and updateModel writes that one value to both rows.
        tfOltVlanTlsDscpMappingProfileIndex.setSelectedProfileIndex(firstTransMB.getOltVlanTransDscpMappingProfileIndex());
    }

    /**
     * The model is replaced only on Add; otherwise the beans already loaded by refresh() are
     * edited in place.
     */
    public void updateModel() {
        if("Add".equals(fCommand)) {
            setModel(new OltVlanTlsProfTableMB(fApplication.getSnmpProxy()));
        }
        OltVlanTlsProfTableMB mbean = (OltVlanTlsProfTableMB)getModel();
        if("Add".equals(fCommand)) {
            // Row 0 handles untagged frames, row 1 tagged frames
            for(int i = 0 ; i < 2; i++) {
                OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fApplication.getSnmpProxy());
                transMB.setOltVlanTransProfIndex1((int)tfOltVlanTlsProfIndex.getValue(0));
                // The second index is part 1 for the untagged row and part 1 plus one for the
                // tagged row; with part 1 at 1, the rows are 1 and 2.
                transMB.setOltVlanTransProfIndex2((int)(tfOltVlanTlsProfIndex.getValue(1)+i));
                // The stored name is the prefix plus the user text, so index 3 with "voice" gives
                // "Tls3_voice", which getName strips back to "voice".
                transMB.setOltVlanTransProfileName(tfTlsNameLabel.getText() + tfOltVlanTlsName.getValue());
                transMB.setOltVlanTransProfDownstreamMode(0);
                // The TPIDs are parsed from hex: 8100 becomes 33024 on input and 88a8 becomes
                // 34984 on output.
                transMB.setOltVlanTransProfInputTPID(Long.parseLong("8100", 16));
                transMB.setOltVlanTransProfOutputTPID(Long.parseLong("88a8", 16));
                // The filter settings are the same for both rows except the inner priority and
                // VID: 15 and 0 on row 0, 8 and 4096 on row 1.
                transMB.setOltVlanTransProfFilterOuterPriority(15L);
                transMB.setOltVlanTransProfFilterOuterVID(new Long("4096"));
                transMB.setOltVlanTransProfFilterOuterTPIDDE(0);
                if(i == 0) {
                    transMB.setOltVlanTransProfFilterInnerPriority(15L);
                    transMB.setOltVlanTransProfFilterInnerVID(new Long("0"));
                } else {
                    transMB.setOltVlanTransProfFilterInnerPriority(8L);
                    transMB.setOltVlanTransProfFilterInnerVID(new Long("4096"));
                }
                transMB.setOltVlanTransProfFilterInnerTPIDDE(0);
                transMB.setOltVlanTransProfFilterEthertype(new Long("0"));
                transMB.setOltVlanTransProfTreatmentTagsRemove(new Long("1"));
                // A checked box stores the combo's priority from the value list. An unchecked box
                // stores 8, which refresh() later shows as unchecked.
                if(i == 0) {
                    if(fieldBitMapVlanTlsBox[0].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTlsTreatmentOuterPriorityUntagVList[tfOltVlanTlsTreatmentOuterPriorityUntag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(8L);
                    }                      
                } else {
                    if(fieldBitMapVlanTlsBox[1].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTlsTreatmentOuterPriorityTagVList[tfOltVlanTlsTreatmentOuterPriorityTag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(8L);
                    }
                }
                transMB.setOltVlanTransProfTreatmentOuterVID(new Long(tfOltVlanTlsTreatmentOuterVID.getValue()));
                transMB.setOltVlanTransProfTreatmentOuterTPIDDE(0);
                // Row 0's inner priority is fixed at 15; only row 1's inner priority follows box
                // 2.
                if(i == 0) {
                    transMB.setOltVlanTransProfTreatmentInnerPriority(15L);
                } else {
                    if(fieldBitMapVlanTlsBox[2].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentInnerPriority(oltVlanTlsTreatmentInnerPriorityTagVList[tfOltVlanTlsTreatmentInnerPriorityTag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentInnerPriority(8L);
                    }
                }
                transMB.setOltVlanTransProfTreatmentInnerVID(new Long("4096"));
                transMB.setOltVlanTransProfTreatmentInnerTPIDDE(0);
                // The tags mode is 2 for the untagged row and 3 for the tagged row.
                if(i == 0) {
                    transMB.setOltVlanTransProfTreatmentTagsMode(2);
                } else {
                    transMB.setOltVlanTransProfTreatmentTagsMode(3);
                }                
                transMB.setOltVlanTransDscpMappingProfileIndex(tfOltVlanTlsDscpMappingProfileIndex.getSelectedProfileIndex());
                // Beans are added in row order, which refresh() relies on when it reads positions
                // 0 and 1.
                mbean.addVlanTransProfTableMbean(transMB); 
            }
         } else {
            // The edit path changes only the name, outer VID, priorities and DSCP index. The
            // indexes, TPIDs, filters and tag modes keep the values loaded from the device.
            Vector transMBs = mbean.getVlanTransProfTableMbeans();
            for(int j = 0; j < 2; j++) {
                OltVlanTransProfTableMB transMB = (OltVlanTransProfTableMB)transMBs.get(j); 
                transMB.setOltVlanTransProfileName(tfTlsNameLabel.getText() + tfOltVlanTlsName.getValue());
                transMB.setOltVlanTransProfTreatmentOuterVID(new Long(tfOltVlanTlsTreatmentOuterVID.getValue()));
                if(j == 0) {
                    if(fieldBitMapVlanTlsBox[0].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTlsTreatmentOuterPriorityUntagVList[tfOltVlanTlsTreatmentOuterPriorityUntag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(8L);
                        // With box 0 unchecked, row 0's inner priority is also set back to 15, the
                        // value the Add path always uses.
                        transMB.setOltVlanTransProfTreatmentInnerPriority(15L);
                    }  
                } else {
                    if(fieldBitMapVlanTlsBox[1].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(oltVlanTlsTreatmentOuterPriorityTagVList[tfOltVlanTlsTreatmentOuterPriorityTag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentOuterPriority(8L);
                    }
                    if(fieldBitMapVlanTlsBox[2].isSelected()) {
                        transMB.setOltVlanTransProfTreatmentInnerPriority(oltVlanTlsTreatmentInnerPriorityTagVList[tfOltVlanTlsTreatmentInnerPriorityTag.getSelectedIndex()]);
                    } else {
                        transMB.setOltVlanTransProfTreatmentInnerPriority(8L);
                    }
                }
                transMB.setOltVlanTransDscpMappingProfileIndex(tfOltVlanTlsDscpMappingProfileIndex.getSelectedProfileIndex());
            }
            
        }

    }
    
    /**
     * After an add is saved, this recomputes the free index and the prefix so the form is ready
     * for the next add.
     */
    public void afterUpdateModel() {
        if("Add".equals(fCommand)) {
            this.refreshIndex();
            tfTlsNameLabel.setText("Tls"+tfOltVlanTlsProfIndex.getValue(0)+"_");
        }   
    }
    
    /**
     * Returns the position of the first match, or 0 when there is none; with the list 0 to 7, a
     * value of 5 gives 5 and a value of 8 gives 0.
     */
    public int getIndexFromValue(int[] list, int v) {
        int r = 0;
        for(int i = 0; i != list.length; i++) {
            if(list[i] == v) {
                r = i;
                break;
            }
        }
        return r;
    }
    
    /**
     * This long overload is the one the panel uses, so a stored priority outside 0–7 selects
     * position 0, which is priority 0.
     */
    public int getIndexFromValue(long[] list, long v) {
        int r = 0;
        for(int i = 0; i != list.length; i++) {
            if(list[i] == v) {
                r = i;
                break;
            }
        }
        return r;
    }
    
    // Strips the "Tls<index>_" prefix from a stored profile name.
    public String getName(String aName) {
        // The prefix length follows the digit count of index part 0, since "Tls" plus the digits
        // plus "_" is 5, 6 or 7 characters; for example, index 12 with "Tls12_voice" gives
        // substring(6), which is "voice".
        if(tfOltVlanTlsProfIndex.getValue(0) < 10) {
            return aName.substring(5);
        } else if(tfOltVlanTlsProfIndex.getValue(0) >= 10 && tfOltVlanTlsProfIndex.getValue(0) < 100) {
            return aName.substring(6);
        }else if(tfOltVlanTlsProfIndex.getValue(0) >= 100) {
            return aName.substring(7);
        }
        return aName;
    }
}
