/*
 * Builds and runs a Swing panel that creates, edits or shows one network element on a topology
 * map, keeping a map leaf (ne) and a managed element (mo) in step. Each constructor sets the mode
 * and the model fields, then calls initialize(). The overridden hooks build the widgets
 * (createComponents), arrange them (layoutUI), fill them from mo (initValue) and re-fit them to
 * the selected element type (opened and the type-combo listener). ok() validates the input, copies
 * it into mo and ne, and submits them through TServerAgent in a SwingWorker shown by a
 * StdWorkerDialog. cancel() restores ne from the backup copy taken at construction.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.tgcl.TPMapDesktopItem;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.Debugger;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.TextIDValuePair;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.MultiItemSelector;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * The mode decides nearly every branch: MODE_CREATE builds a new element, MODE_MODIFY edits an
 * existing one, and MODE_PROPERTY shows one. Many widgets exist only in some modes, so the mode
 * must be set before initialize() runs.
 */
public class UINEAUP extends UIEntityAUCP
{
    /**
     * Create-mode constructor. ne and mo stay null until ok() builds them. group is needed by
     * ok(), which reads groupBelong.getSymbolId() for the new leaf's parent. _pos becomes the new
     * symbol's map coordinates.
     */
    public UINEAUP(USubMap group, Point _pos)
    {
        ne = null;
        mo = null;
        groupBelong = group;
        pos = _pos;
        neBackup = null;
        // The mode must be set before initialize(), because createComponents and layoutUI branch
        // on getMode() to decide which widgets exist.
        setMode(MODE_CREATE);
        initialize();
    }

    /**
     * Edit or view constructor for a leaf already on the map. canEdit picks MODE_MODIFY or
     * MODE_PROPERTY.
     */
    public UINEAUP(UMapLeaf _ne, boolean canEdit, Point _pos)
    {
        ne = _ne;
        pos = _pos;
        // Fetches the managed element behind the leaf. The boolean argument is passed as true
        // here.
        mo = TServerAgent.getInstance().getMONodeByMapLeaf(ne, true);
        // When the server agent returns nothing, the user sees an error, and an empty
        // ManagedElement lets the dialog still build and open instead of failing on null.
        if(mo == null)
        {
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), "mo is null");
            mo = new ManagedElement();
        }
        // The dialog edits the label shown on the map, so the map label overwrites the element's
        // user label before initValue copies it into ltfLabel.
        mo.setUserLabel(ne.getLabel());
        groupBelong = TopoUICommon.getParentGroup(ne);
        // ok() writes label, IP and coordinates into ne before the server call. This copy lets
        // cancel() put those fields back.
        neBackup = new UMapLeaf();
        ne.copyTo(neBackup);
        // Snapshots mo's properties into oldMo. In modify mode, ok() later passes oldMo and the
        // edited mo together to TServerAgent.preHook.
        syncOldMoAndMO();

        if(!canEdit)
        {
            setMode(MODE_PROPERTY);
        }
        else
        {
            setMode(MODE_MODIFY);
        }
        initialize();
    }

    /**
     * View-only constructor started from a managed element. It reloads the element from the server
     * by its object instance, then looks for its symbol in the physical view.
     */
    public UINEAUP(ManagedElement _mo)
    {
        mo = TServerAgent.getInstance().getMONodeByNEId(_mo.getObjectInstance());
        // Runs before the null check on purpose: syncOldMoAndMO creates oldMo even when mo is null
        // and only copies properties when mo exists.
        syncOldMoAndMO();

        if(mo != null)
        {
            // The symbol found in the physical view is cast to UMapLeaf. If mo is null, ne keeps
            // its null field value.
            ne = (UMapLeaf )TViewsManager.getInstance().getMapSymbolByObjNameInPhysicalView(mo.getObjectInstance());
        }
        // With no symbol there is no parent group and no backup, so initValue shows the "NULL
        // GROUP" text and cancel() skips the restore.
        if(ne == null)
        {
            groupBelong = null;
        }
        else
        {
            groupBelong = TopoUICommon.getParentGroup(ne);
            neBackup = new UMapLeaf();
            ne.copyTo(neBackup);
        }
        setMode(MODE_PROPERTY);
        initialize();
    }

    /**
     * Makes sure oldMo exists and, when mo is present, loads mo's current properties into it. The
     * result is the "before" state used by the EMS pre-check in ok().
     */
    private void syncOldMoAndMO()
    {
        if(oldMo == null)
        {
            oldMo = new ManagedElement();
        }
        if(mo != null)
        {
            oldMo.setProperties(mo.getProperties());
        }
    }


    public UMapLeaf getNE()
    {
        return ne;
    }

    /**
     * Runs each time the dialog opens. It applies the standard font to the whole dialog, shows the
     * right property card for the selected type, and puts focus on the label field.
     */
    protected void opened()
    {
        super.opened();

        SwingCommon.setFontRecursive(dlg, Main.STD_FONT);
        refreshSpecificPropertiesDisplay();
        ltfLabel.requestFocus();

        // The card layout's preferred height is that of its tallest card, so dGap is how much
        // taller the panel wants to be than it is. For example, preferred 180 and actual 120 grows
        // the dialog by 60. A negative gap leaves the size alone, so the dialog only grows.
        double dGap = cardbox.preferredLayoutSize(panelSpecific).getHeight() -
            panelSpecific.getSize().getHeight();
        if(dGap > 0)
        {
            Dimension dm = dlg.getSize();
            dm.height = (int )(dm.height + dGap);
            dlg.setSize(dm);
        }

        // Both refreshes depend on the selected type, which is final only after initValue, so they
        // run here rather than during construction.
        refreshVersionInfo();

        refreshDiscoverSubNEInfo();
    }

    /**
     * MODE_PROPERTY and any other mode fall through to the view title.
     */
    protected String getDialogTitle()
    {
        if(getMode() == MODE_CREATE)
        {
            return TextResourceAPI.getString("title_create_mo");
        }
        else if(getMode() == MODE_MODIFY)
        {
            return TextResourceAPI.getString("title_modify_mo");
        }
        else
        {
            return TextResourceAPI.getString("view_ne");
        }
    }
    
    /**
     * Creates every widget and one property card per element type from the topology configuration.
     * It also fills htTypeToMetadata and htMixedkeyToComponent, which initValue, isConfirmModify
     * and setSpecificProperties read later.
     */
    protected void createComponents()
    {
    	// Supplies the per-type defaults for the discover-sub-element checkbox used by
    	// refreshDiscoverSubNEInfo.
    	infoHolder = (NodeEntityInfo)Main.getInstance().getServerProfileInfo().get("entire_moentryinfo");

        theEntireTopoMapConfInfo = Main.getInstance().getEntireTopoMapConfInfo();
        // The type list is limited to the types the customized-group manager allows in
        // groupBelong.
        vNETypes = new Vector( CustomizedGroupMgrV2.getInstance().getAllowedNETypes(groupBelong) );
        vNEProperties = theEntireTopoMapConfInfo.getAllNEPropertiesConfig();
        htNEVersions = theEntireTopoMapConfInfo.getNEVersions();

        tabbedpane = new JTabbedPane();

        lbGroup = new JLabel(TextResourceAPI.getString("label_group_belong_to"), SwingConstants.LEFT);
        lbGroupValue = new JLabel("", SwingConstants.LEFT);
        // The name row exists only outside create mode. In create mode lbName and lbNameValue stay
        // null, and layoutUI places them only in its non-create branch.
        if(getMode() != MODE_CREATE)
        {
            lbName = new JLabel(TextResourceAPI.getString("label_mo_name"), SwingConstants.LEFT);
            lbNameValue = new JLabel("", SwingConstants.LEFT);
        }
        lbState = new JLabel(TextResourceAPI.getString("label_mo_state"), SwingConstants.LEFT);
        if(getMode() != MODE_CREATE)
        {
            lbStateValue = new JLabel("", SwingConstants.LEFT);
        }
        else
        {
            // In create mode the state is chosen with two radio buttons, and the ButtonGroup keeps
            // exactly one selected, starting with installed. Both listeners re-run
            // refreshDiscoverSubNEInfo, because choosing planning must switch the discover
            // checkbox off.
            rbtnInstalled = new JRadioButton(TextResourceAPI.getString("createne_status_install"), true);
            rbtnPlanning = new JRadioButton(TextResourceAPI.getString("createne_status_planning"), false);
            ButtonGroup bg = new ButtonGroup();
            bg.add(rbtnInstalled);
            bg.add(rbtnPlanning);

            rbtnInstalled.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    refreshDiscoverSubNEInfo();
                }
            });
            rbtnPlanning.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    refreshDiscoverSubNEInfo();
                }
            });
        }

        // The discover checkbox and the domain selector exist only in create mode. ok() relies on
        // this when it checks listDomain != null to decide whether a domain is required.
        if(getMode() == MODE_CREATE)
        {
            chbDiscoverSubNE = new JCheckBox(TextResourceAPI.getString("checkbox_discover_subne"));
            chbDiscoverSubNE.setPreferredSize(new Dimension(120, 21));

            lbDomain = new JLabel(TextResourceAPI.getString("label_mo_domainbelong"));
            Vector vUserDomains = TServerAgent.getInstance().getUserDomains();
            listDomain = new MultiItemSelector(vUserDomains);
            listDomain.setPreferredSize(new Dimension(120, 21));
            Vector v = new Vector();
            // The first user domain is preselected and its item disabled, so every new element
            // gets that domain. This needs at least one user domain: on an empty vector, get(0)
            // throws.
            v.add(vUserDomains.get(0));
            listDomain.setSelectedChoices(v);
            listDomain.setItemEnable(0, false);
        }

        
        lbLabel = new JLabel(TextResourceAPI.getString("label_mo_label"), SwingConstants.LEFT);
        lbType = new JLabel(TextResourceAPI.getString("label_mo_type"), SwingConstants.LEFT);
        lbIPAddr = new JLabel(TextResourceAPI.getString("label_mo_ipaddr"), SwingConstants.LEFT);
        // Input length limits: label 128 characters, IP address and the additional text fields 50,
        // per-type property fields 100.
        ltfLabel = new CSizeLimitTextField("", 128);
        ltfLabel.setPreferredSize(new Dimension(120, 21));
        cbType = new JComboBoxEx();
        cbType.setPreferredSize(new Dimension(120, 21));
        // Allowed types become id/label pairs sorted by the configured sorter. When the pair or
        // its labels are null, the combo gets empty arrays, so getSelectedValue() yields null and
        // ok() reports a missing type.
        TextIDValuePair typepair = UTopoUIContext.getInstance().getIDValuePairByNETypes(vNETypes);
        typepair = UTopoUIContext.getInstance().getNeTypeSorter().sort(typepair);
        if(typepair != null)
        {
            String[] typeLabels = typepair.getAllValues();
            if(typeLabels != null)
            {
                cbType.setValues(typepair.getAllIDs(), typepair.getAllValues());
            }
            else
            {
                cbType.setValues(new String[0], new String[0]);
            }
        }
        else
        {
            cbType.setValues(new String[0], new String[0]);
        }

        ltfIPAddr = new CSizeLimitTextField("", 50);
        ltfIPAddr.setPreferredSize(new Dimension(120, 21));

        lbVersion = new JLabel(TextResourceAPI.getString("label_mo_version"),
                               SwingConstants.LEFT);
        cbVersion = new JComboBoxEx();
        cbVersion.setPreferredSize(new Dimension(120, 21));

        lbLocation = new JLabel(TextResourceAPI.getString("label_mo_location"), SwingConstants.LEFT);
        ltfLocation = new CSizeLimitTextField("", 50);
        ltfLocation.setPreferredSize(new Dimension(120, 21));

        lbContact = new JLabel(TextResourceAPI.getString("label_mo_contact"), SwingConstants.LEFT);
        ltfContact = new CSizeLimitTextField("", 50);
        ltfContact.setPreferredSize(new Dimension(120, 21));

        lbComments = new JLabel(TextResourceAPI.getString("label_mo_comments"), SwingConstants.LEFT);
        taComments = new CSizeLimitTextField("", 50);
        taComments.setPreferredSize(new Dimension(120, 21));

        lbCity = new JLabel(TextResourceAPI.getString("label_mo_city"), SwingConstants.LEFT);
        ltfCity = new CSizeLimitTextField("", 50);
        ltfCity.setPreferredSize(new Dimension(120, 21));

        lbExchange = new JLabel(TextResourceAPI.getString("label_mo_exchange"), SwingConstants.LEFT);
        ltfExchange = new CSizeLimitTextField("", 50);
        ltfExchange.setPreferredSize(new Dimension(120, 21));

        // Panel for specific properties of various ne types:
        cardbox = new CardLayout();
        panelSpecific = new JPanel(cardbox);
        // use a JLabel to take the space for display default properties,
        // this is for setting the dialog height
        panelSpecific.add(new JLabel(TextResourceAPI.getString("No Other Properties"),
                                     SwingConstants.CENTER), "DEFAULT");

        LayoutHelper lh = new LayoutHelper();
        int iCursor = 0;

        // fill the panel with the specific properties of each ne type
        for(int i = 0; i < SwingCommon.getVectorLength(vNEProperties); i++ )
        {
            lh.clear();
            iCursor = 0;

            UTopoMapConfInfo.NEMetadata metadata = (UTopoMapConfInfo.NEMetadata )vNEProperties.elementAt(i);
            // Metadata is registered before the empty-key check, so types without keys can still
            // be looked up later; they only get no card.
            htTypeToMetadata.put(metadata.getNEType(), metadata);

            Vector vKeys = metadata.getKeys();
            if(SwingCommon.getVectorLength(vKeys) <= 0)
            {
                continue;
            }
            String[] stra = new String[SwingCommon.getVectorLength(vKeys)];

            for(int j = 0; j < SwingCommon.getVectorLength(vKeys); j++ )
            {
                String strKeyName = (String )vKeys.elementAt(j);

                // In create mode, keys not flagged for the create dialog get no widgets. Their
                // stra slots stay null, and the array goes through SwingCommon.compress before
                // layout. initValue and setSpecificProperties then find no component for them.
                if(!metadata.isNeedShowOnCreateNEDialog(strKeyName) && getMode() == MODE_CREATE)
                {
                    continue;
                }

                String strLine = "";

                JLabel lb = new JLabel(EncodingTransformer.ConvertString4SwingDisplay(metadata.getLabel(strKeyName) + ":"),
                                       SwingConstants.LEFT);

                lh.addGUIElement(lb, INDICATORS.substring(iCursor, iCursor + 1) );
                strLine += INDICATORS.substring(iCursor, iCursor + 1);
                iCursor++;
                
                // Fields are locked only in modify mode and only for keys the metadata marks as
                // not modifiable. In create and property modes, bDisabled is false.
                boolean bDisabled = metadata.isKeyModifyAllow(strKeyName) ? false : getMode() == MODE_MODIFY;

                if(metadata.getEnumValues(strKeyName) == null)
                {
                    CSizeLimitTextField tf = new CSizeLimitTextField("", 100);
                    tf.setPreferredSize(new Dimension(120, 21));
                    lh.addGUIElement(tf, INDICATORS.substring(iCursor, iCursor + 1) );
                    strLine += INDICATORS.substring(iCursor, iCursor + 1);
                    iCursor++;
                    // Each editor is stored under "type$key" so later code can find the editor for
                    // mo's type without rebuilding the form.
                    htMixedkeyToComponent.put(getMixedKey(metadata.getNEType(), strKeyName), tf);
                    String strDefaultValue = metadata.getDefaultValue(strKeyName);
                    // Configured defaults are pre-filled only when creating. In the other modes
                    // initValue fills the values from mo.
                    if(getMode() == MODE_CREATE && strDefaultValue != null)
                    {
                        tf.setText(strDefaultValue);
                    }
                    
                    tf.setEditable( !bDisabled);
                }
                else
                {
                    // Keys with enumerated values get an editable combo, so the user can pick a
                    // listed value or type another.
                    JComboBox cb = new JComboBox(metadata.getEnumValues(strKeyName));
                    cb.setEditable(true);
                    cb.setPreferredSize(new Dimension(120, 21));
                    lh.addGUIElement(cb, INDICATORS.substring(iCursor, iCursor + 1) );
                    strLine += INDICATORS.substring(iCursor, iCursor + 1);
                    iCursor++;
                    htMixedkeyToComponent.put(getMixedKey(metadata.getNEType(), strKeyName), cb);
                    String strDefaultValue = metadata.getDefaultValue(strKeyName);
                    if(getMode() == MODE_CREATE && strDefaultValue != null)
                    {
                        cb.setSelectedItem(strDefaultValue);
                    }
                    cb.setEnabled( !bDisabled);
                }

                stra[j] = strLine;
            }

            JPanel panelBorderLayout = new JPanel(new BorderLayout());
            panelBorderLayout.add(lh.layout(
                SwingCommon.compress(stra), (byte) 1),
                                  BorderLayout.NORTH);
            panelSpecific.add(panelBorderLayout, metadata.getNEType());
            vNETypesWithSpecificProperties.addElement(metadata.getNEType());
        }
    }

    /**
     * Arranges the Main tab (basic fields over the type-specific card) and the Additional tab.
     * Tags are single characters, and each row string pairs a label tag with its editor tag.
     */
    protected void layoutUI()
    {
        LayoutHelper lh = new LayoutHelper();
        String[] stra = null;

        lh.addGUIElement(lbGroup, "1");
        lh.addGUIElement(lbGroupValue, "2");

        lh.addGUIElement(lbLabel, "A");
        lh.addGUIElement(ltfLabel, "B");

        lh.addGUIElement(lbType, "C");
        lh.addGUIElement(cbType, "D");

        lh.addGUIElement(lbVersion, "E");
        lh.addGUIElement(cbVersion, "F");

        lh.addGUIElement(lbIPAddr, "G");
        lh.addGUIElement(ltfIPAddr, "H");

        lh.addGUIElement(lbState, "3");

        // Create mode adds state radios (tag 4), the domain selector (7/8) and the discover
        // checkbox (0). The other modes reuse tag 4 for the read-only state text and add the name
        // row (5/6).
        if(getMode() == MODE_CREATE)
        {
            JPanel panelState = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
            panelState.add(rbtnInstalled);
            panelState.add(rbtnPlanning);
            lh.addGUIElement(panelState, "4");

            lh.addGUIElement(chbDiscoverSubNE, "0");

            lh.addGUIElement(lbDomain, "7");
            lh.addGUIElement(listDomain, "8");
        }
        else
        {
            lh.addGUIElement(lbName, "5");
            lh.addGUIElement(lbNameValue, "6");

            lh.addGUIElement(lbStateValue, "4");
        }

        if(getMode() == MODE_CREATE)
        {
            // The row "00" gives the discover checkbox both positions of the last row, since it
            // has no label beside it.
            stra = new String[]
                {
                "12", "AB", "CD", "EF", "GH", "78", "34", "00"};
        }
        else
        {
            // The name row "56" appears only when mo exists and the configuration says names are
            // shown for its type.
            if(mo != null && theEntireTopoMapConfInfo.isShowNEName(mo.getType()))
            {
                stra = new String[]
                    {
                    "12", "56", "AB", "CD", "EF", "GH", "34"};
            }
            else
            {
                stra = new String[]
                    {
                    "12", "AB", "CD", "EF", "GH", "34"};
            }
        }

        JPanel panelBasic = lh.layout(stra, (byte) 1);

        // clear() lets the same helper reuse the letters A–J for the Additional tab without
        // clashing with the basic-panel tags.
        lh.clear();
        lh.addGUIElement(lbLocation, "G");
        lh.addGUIElement(ltfLocation, "H");

        lh.addGUIElement(lbContact, "A");
        lh.addGUIElement(ltfContact, "B");

        lh.addGUIElement(lbComments, "I");
        lh.addGUIElement(taComments, "J");

        lh.addGUIElement(lbCity, "C");
        lh.addGUIElement(ltfCity, "D");

        lh.addGUIElement(lbExchange, "E");
        lh.addGUIElement(ltfExchange, "F");

        stra = new String[]
            {
            "AB", "CD", "EF", "GH", "IJ"};

        JPanel addPanel = lh.layout(stra, (byte) 1);

        JPanel panelAdditional = new JPanel(new BorderLayout());
        panelAdditional.add(addPanel, BorderLayout.NORTH);

        JPanel panelMain = new JPanel(new BorderLayout());

        // The card panel's titled border is kept in a field because
        // refreshSpecificPropertiesDisplay retitles it with the selected type's label on each
        // refresh.
        border = BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 3, 3, 3),
            BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                               BorderFactory.createEmptyBorder(0, 0, 1, 0))), "");
        border.setTitleFont(Main.STD_FONT);
        panelSpecific.setBorder(border);
        panelBasic.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,3,3,3),
                            BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                               BorderFactory.createEmptyBorder(0,0,1,0))),
                             TextResourceAPI.getString("titleborder_neaup_basic")));
        panelAdditional.setBorder(BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 3, 3, 3),
            BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                               BorderFactory.createEmptyBorder(0, 0, 1, 0))),
            TextResourceAPI.getString("titleborder_neaup_additional")));

        panelMain.add(panelBasic, BorderLayout.NORTH);
        panelMain.add(panelSpecific, BorderLayout.CENTER);

        tabbedpane.addTab(TextResourceAPI.getString("titleborder_neaup_main"), panelMain);
        tabbedpane.addTab(TextResourceAPI.getString("titleborder_neaup_additional"), panelAdditional);

        this.setLayout(new BorderLayout());
        this.add(tabbedpane, BorderLayout.CENTER);
    }


    /**
     * Width is fixed at 400 and height follows the superclass. The same Dimension field is updated
     * and returned on every call.
     */
    public Dimension getPreferredSize()
    {
        dmPreferredSize.width = 400;
        dmPreferredSize.height = (int )super.getPreferredSize().getHeight();
        return dmPreferredSize;
    }

    /**
     * Set only in modify mode by refreshSpecificPropertiesDisplay, from the configuration's
     * allow-modify-IP answer for the selected type.
     */
    private boolean bAllowModifyIp = false;

    /**
     * Links each basic label to its input so the label targets that component. In modify mode the
     * type combo is disabled, because changing the type of an existing element is not offered.
     */
    protected void initUIStatus()
    {
        SwingCommon.bindLabelAndComponent(lbLabel, ltfLabel);
        SwingCommon.bindLabelAndComponent(lbType, cbType);
        SwingCommon.bindLabelAndComponent(lbVersion, cbVersion);
        SwingCommon.bindLabelAndComponent(lbIPAddr, ltfIPAddr);

        if(getMode() == MODE_MODIFY)
        {
            cbType.setEnabled(false);
        }

    }

    /**
     * Re-applies everything that depends on the selected type: label editability, state-row
     * visibility, the property card and its title, and IP editability. It runs from opened() and
     * from the type combo's listener.
     */
    private void refreshSpecificPropertiesDisplay()
    {
        String strSelectedType = cbType.getSelectedValue();
        
        // In modify mode the label is locked when the feature configuration disables label changes
        // for this type. In property mode editability is left as it is.
        if(getMode() == MODE_MODIFY && 
            FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(strSelectedType, "platform_modify_nelabel"))
        {
            ltfLabel.setEditable(false);
        }
        else if(getMode() != MODE_PROPERTY)
        {
            ltfLabel.setEditable(true);
        }

        // When the plan-state feature is disabled for the type, the state row is hidden, and
        // fillManagedElement then always uses the managed state.
        if(getMode() == MODE_CREATE)
        {
            if(FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(strSelectedType, "platform_plan_state"))
            {
                lbState.setVisible(false);
                rbtnInstalled.setVisible(false);
                rbtnPlanning.setVisible(false);
            }
            else
            {
                lbState.setVisible(true);
                rbtnInstalled.setVisible(true);
                rbtnPlanning.setVisible(true);
            }
        }
        
        // The title becomes "<type label> <extended-properties text>", or empty when no type is
        // selected.
        border.setTitle(strSelectedType == null ? "" :
                        UTopoUIContext.getInstance().getMOTypeLabel(strSelectedType) + " " +
                        TextResourceAPI.getString("createne_extended_properties"));
        if(strSelectedType != null &&
           vNETypesWithSpecificProperties.contains(strSelectedType))
        {
            cardbox.show(panelSpecific, strSelectedType);
        }
        else
        {
            cardbox.show(panelSpecific, DEFAULT_PROPERTIES);
        }
        panelSpecific.repaint();

        // In create mode, types that take no IP get a read-only, emptied field, so no stale
        // address is submitted. Property mode leaves the field as initValue set it.
        if(getMode() == MODE_CREATE)
        {
            if(theEntireTopoMapConfInfo.isNeedInputIPAddress(strSelectedType))
            {
                ltfIPAddr.setEditable(true);
            }
            else
            {
                ltfIPAddr.setEditable(false);
                ltfIPAddr.setText("");
            }
        }
        else if(getMode() == MODE_MODIFY)
        {
            bAllowModifyIp = theEntireTopoMapConfInfo.isAllowModifyIPAddress(strSelectedType);
            if(bAllowModifyIp)
            {
                ltfIPAddr.setEditable(true);
            }
            else
            {
                ltfIPAddr.setEditable(false);
            }
        }
    }

    /**
     * Builds parallel id/display arrays for the version combo. For example, versions ["a","b"]
     * give ids ["a","b"] and values from getDisplayVersion(netype, each id). An empty or null list
     * gives two empty arrays.
     */
    private TextIDValuePair getVersionPair(String netype, List vVersions)
    {
        int len = SwingCommon.getVectorLength(vVersions);
        List listIds = new ArrayList();
        List listValues = new ArrayList();
        String[] ids = null;
        String[] values = null;
        for(int i = 0; i < len; i++ )
        {
                String id = (String )vVersions.get(i);
                listIds.add(id);
                String value = UTopoUIContext.getInstance().getDisplayVersion(netype, id);
                listValues.add(value);
        }
        ids = (String[] )listIds.toArray( new String[0]);
        values = (String[] )listValues.toArray( new String[0]);
        return new TextIDValuePair(ids, values);
    }

    /**
     * In create mode the version combo lists the configured versions for the selected type and is
     * enabled only when there is at least one. Otherwise it shows only mo's own version, disabled.
     */
    private void refreshVersionInfo()
    {
        String type = cbType.getSelectedValue();
        if(getMode() == MODE_CREATE)
        {
        	cbVersion.removeAllItems();
            if(htNEVersions != null && htNEVersions.get(type) != null)
            {
                Vector vVersions = (Vector )htNEVersions.get(type);
                // Versions are sorted ignoring case before display, so the combo order does not
                // depend on how the configuration stored them.
                SwingCommon.sortVectorIgnoreCase(vVersions);
                TextIDValuePair pair = getVersionPair(type, vVersions);
                cbVersion.setValues(pair, false);
            }

            cbVersion.setEnabled(cbVersion.getItemCount() > 0);
        }
        else
        {
            cbVersion.setEnabled(false);
            cbVersion.removeAllItems();
            if(mo != null)
            {
            	cbVersion.setValues(mo.getSwVersion(), UTopoUIContext.getInstance().getDisplayVersion(mo.getType(),mo.getSwVersion()));
            }
        }

        // When the city/exchange feature is disabled for the type, the fields are emptied as well
        // as hidden, so fillManagedElement writes empty values for them.
        if(FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(type, "platform_exchange_city_function"))
        {
            lbCity.setVisible(false);
            ltfCity.setText("");
            ltfCity.setVisible(false);
            lbExchange.setVisible(false);
            ltfExchange.setText("");
            ltfExchange.setVisible(false);
        }
        else
        {
            lbCity.setVisible(true);
            ltfCity.setVisible(true);
            lbExchange.setVisible(true);
            ltfExchange.setVisible(true);
        }
    }

    /**
     * Applies the per-type enable state and default of the discover checkbox from infoHolder. The
     * planning check comes after, so a planned element always ends with the checkbox unchecked and
     * disabled, whatever the type default.
     */
    private void refreshDiscoverSubNEInfo()
    {
        if(getMode() == MODE_CREATE)
        {
            String type = cbType.getSelectedValue();
            chbDiscoverSubNE.setEnabled(infoHolder.getEnableEditAttachValue(type));
            chbDiscoverSubNE.setSelected(infoHolder.getDefaultAttachValue(type));
            if(rbtnPlanning.isSelected())
            {
            	chbDiscoverSubNE.setEnabled(false);
            	chbDiscoverSubNE.setSelected(false);
            }
        }
    }

    /**
     * Makes the key for htMixedkeyToComponent. For example, type "T1" and key "k" give "T1$k".
     */
    private String getMixedKey(String strNEType, String strPropertyKey)
    {
        return strNEType + "$" + strPropertyKey;
    }

    /**
     * Copies mo into the widgets and records the loaded IP and property values in
     * htExtPropsAndIPAddressBK. Those values are the baseline isConfirmModify compares against.
     */
    protected void initValue()
    {
        // Without a parent group the literal text "NULL GROUP" is shown.
        lbGroupValue.setText(groupBelong == null ? "NULL GROUP" : groupBelong.getLabel());

        if(mo != null)
        {
        	lbNameValue.setText(mo.getObjectInstance());
        	lbNameValue.setToolTipText(mo.getObjectInstance());

        	ltfLabel.setText(mo.getUserLabel());
        	
            // The type combo is reduced to mo's single type, so an existing element shows only its
            // own type.
            cbType.removeAllItems();
            cbType.setValues(mo.getType(), UTopoUIContext.getInstance().getMOTypeLabel(mo.getType()));
            ltfIPAddr.setText(mo.getIpAddress());
            if(mo.getIpAddress() != null)
            {
                // The loaded IP is saved under ipAddressKey. If it is absent, isConfirmModify sees
                // no old IP and always asks for confirmation.
                htExtPropsAndIPAddressBK.put(ipAddressKey, mo.getIpAddress());
            }
            if(getMode() != MODE_CREATE)
            {
                lbStateValue.setText(TopoUICommon.getStatusDescription(mo));
            }
            
            ltfLocation.setText(mo.getLocation());
            ltfContact.setText(mo.getContacts());
            taComments.setText(mo.getComments());

            ltfCity.setText(mo.getCity());
            ltfExchange.setText(mo.getExchange());
            
            // specific mo properties
            UTopoMapConfInfo.NEMetadata metadata = (UTopoMapConfInfo.NEMetadata )htTypeToMetadata.get(mo.getType());
            if(metadata != null)
            {
                Vector vKeys = metadata.getKeys();
                for(int j = 0; j < SwingCommon.getVectorLength(vKeys); j++ )
                {
                    String strKeyName = (String )vKeys.elementAt(j);
                    // A key skipped in create mode has no component, so c is null and neither
                    // branch runs. The backup below is still recorded for non-null values.
                    Component c = (Component )htMixedkeyToComponent.get(getMixedKey(mo.getType(), strKeyName));
                    if(c instanceof CSizeLimitTextField)
                    {
                        ((CSizeLimitTextField )c).setText(mo.getProperties().getProperty(strKeyName));
                    }
                    else if(c instanceof JComboBox)
                    {
                        ((JComboBox )c).setSelectedItem(mo.getProperties().getProperty(strKeyName));
                    }
                    if(mo.getProperties().getProperty(strKeyName) != null)
                    {
                        htExtPropsAndIPAddressBK.put(strKeyName, mo.getProperties().getProperty(strKeyName));
                    }

                }
            }
        }

        if(getMode() == MODE_CREATE)
        {
            // In create mode a cluster group restricts the type combo to the one type that group
            // allows.
            if(TopoUICommon.isCluster(groupBelong))
            {
                cbType.removeAllItems();
                cbType.setValues(groupBelong.getAllowedNEType(), UTopoUIContext.getInstance().getMOTypeLabel(groupBelong.getAllowedNEType()));
            }
        }
        // The listener is attached only after the combo has its final values, so filling the combo
        // here does not trigger the refreshes. opened() performs the first refresh.
        cbType.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                refreshSpecificPropertiesDisplay();
                refreshVersionInfo();

                refreshDiscoverSubNEInfo();
            }
        });
    }


    /**
     * Checks, in order: type, IP, domain and label, stopping at the first failure. It then creates
     * or modifies the element through the server agent. It returns bSuccess, which only the
     * workers' finished methods write.
     */
    protected boolean ok()
    {
        // node type
        if(cbType.getSelectedValue() == null)
        {
            cbType.requestFocus();
            SwingCommon.showInfoMessage(this, getNotAllowNullMessageString("label_mo_type"));
            return false;
        }

        //
        // check IP Address
        // if neType does use IP Address and IP Address is not given
        // as default value or input value
        // prompt user to enter a valid IP address
        //
        String strCurrentNEType = getValidNEType();
        // The IP is checked when no type is selected, or the type needs an IP, or (outside create
        // mode) allows one. The normalized address is written back to the field.
        if(strCurrentNEType == null ||
           theEntireTopoMapConfInfo.isNeedInputIPAddress(strCurrentNEType) ||
           (getMode() != MODE_CREATE && theEntireTopoMapConfInfo.isAllowModifyIPAddress(strCurrentNEType)))
        {
            // getValidIPAddress returns the normalized address or null. The normalized form
            // replaces the typed text.
            String strValidIPAddr = SwingCommon.getValidIPAddress(ltfIPAddr.getText());
            if(strValidIPAddr == null)
            {
                ltfIPAddr.requestFocus();
                ltfIPAddr.selectAll();
                SwingCommon.showInfoMessage(this, TextResourceAPI.getString("ip_address_invalid"));
                return false;
            }
            ltfIPAddr.setText(strValidIPAddr);
        }


        // listDomain exists only in create mode, so this requirement applies only when creating.
        if(listDomain != null && listDomain.getSelections() == null)
        {
            listDomain.requestFocus();
            SwingCommon.showInfoMessage(this, TextResourceAPI.getString("message_select_domain"));
            return false;
        }
        // check label
        String strLabel = SwingCommon.getValidLabelString(ltfLabel);
        if(strLabel == null)
        {
            return false;
        }

        if(getMode() == MODE_CREATE)
        {
            // Requires a non-empty IP field for types that need an address, and returns false
            // without a message.
            if( theEntireTopoMapConfInfo.isNeedInputIPAddress(strCurrentNEType) &&
               ltfIPAddr.getText().equals(""))
            {
                return false;
            }

            // The element is built from scratch: label, common fields, then type-specific
            // properties, which may stop the save when a required one is empty. SNMP version "v2"
            // is always set.
            mo = new ManagedElement();
            mo.setUserLabel(strLabel);
            fillManagedElement(mo);
            boolean bAllMandatoryFieldSet = setSpecificProperties();
            if(!bAllMandatoryFieldSet)
            {
                return false;
            }
            mo.setAttribute("SnmpVersion", "v2");

            // The leaf takes its symbol and object ids from mo.getObjectInstance(), its parent
            // from groupBelong, and its coordinates from pos, in the root topology view.
            ne = new UMapLeaf();
            ne.setSymbolId(mo.getObjectInstance());
            ne.setParentSymbolId(groupBelong.getSymbolId());
            ne.setObjId(mo.getObjectInstance());
            ne.setObjType(mo.getType());
            ne.setLabel(strLabel);
            ne.setX(pos.x);
            ne.setY(pos.y);
            ne.setViewname("Root_Topo_View.netmap");

            // The inner worker cannot refer to this panel directly, so the panel is captured for
            // its error messages.
            final Component comp = this;

            SwingWorker job = new SwingWorker()
            {
                public Object construct()
                {
                    Debugger.startTiming(20);
                    return TServerAgent.getInstance().createNE(mo, ne, false);
                }

                // A Vector result means the create succeeded and holds the map symbols to
                // announce. A String result is an error message to show. Symbols without a view
                // name are put in the root topology view before listeners are told, with code 0
                // here and code 1 after a modify.
                public void finished()
                {
                    super.finished();
                    Object objReturn = get();
                    if(objReturn instanceof Vector)
                    {
                    	bSuccess = true;
                    }
                    else
                    {
                    	bSuccess = false;
                    }
                    if(getUserObject() instanceof StdWorkerDialog)
                    {
                        ((StdWorkerDialog )getUserObject()).close();
                    }
                    if(objReturn instanceof String)
                    {
    	                SwingCommon.showErrorMessage(comp, objReturn);
                    }
                    else if(objReturn instanceof Vector)
                    {
                        Vector vNEs = (Vector )objReturn;
                        for(int i = 0; i < SwingCommon.getVectorLength(vNEs); i++ )
                        {
                            UMapSymbol sym = (UMapSymbol )vNEs.elementAt(i);
                            if(sym.getViewname() == null)
                            {
                                sym.setViewname("Root_Topo_View.netmap");
                            }
                            TViewsManager.getInstance().notifyListeners(sym, 0);
                        }

                        Debugger.endTiming("Create NE: ", 20);
                    }
                }
            };
            // Constructing the StdWorkerDialog runs the job. finished() closes that dialog through
            // getUserObject().
            new StdWorkerDialog(getParentDialog(), job,
                                TextResourceAPI.getString("title_waiting"),
                                TextResourceAPI.getString("message_saving_or_searching_mo_please_wait"),
                                true, 0);
        }
        else
        {
            // Modify order: type-specific properties are checked and stored first, so a missing
            // required value aborts before label and common fields are written into mo.
            boolean bAllMandatoryFieldSet = setSpecificProperties();
            if(!bAllMandatoryFieldSet)
            {
                return false;
            }
            mo.setUserLabel(strLabel);
            fillManagedElement(mo);
            boolean bPostCheck = false;
            // Extra steps happen only when the IP or a protocol-address property changed. If the
            // type needs an EMS check, preHook compares oldMo with the edited mo; a returned
            // message aborts, and success asks modifyNE for the post-check. Then the user must
            // confirm, and refusing shuts the dialog down.
            if(!isConfirmModify())
            {
            	if(strCurrentNEType != null)
            	{
		            boolean bCheck =  theEntireTopoMapConfInfo.isNeedEMSCheck(strCurrentNEType);
		            if(bCheck){
		            	String str = TServerAgent.getInstance().preHook(oldMo,mo);
		    			if(str != null){
		    				SwingCommon.showErrorMessage(this, str);
		    				return false;
		    			}
		    			bPostCheck = true;
		            }
            	}
                boolean bRet = SwingCommon.showConfirmMessage(this,TextResourceAPI.getString("you_really_save_them"), true);
                if(!bRet)
                {
                	shutdown();
                	return false;
                }
            }

            ne.setLabel(strLabel);
            ne.setIpAddress(ltfIPAddr.getValueString(true));
            
            // With a position known, the symbol's current location on an open map desktop item
            // wins over the opening position, so an element moved since opening keeps its place.
            // The third constructor passes no position, so this step is skipped.
            if(pos != null)
            {
                TPMapDesktopItem deskTop = (TPMapDesktopItem)TDesktopManager.getInstance().getDesktopItemBySymbol(ne);
                if(deskTop != null)
                {
                    Element element = deskTop.getDataBox().getElementByUserObject(ne);
                    ne.setX((int)element.getX());
                    ne.setY((int)element.getY());
                }
                else
                {
                	ne.setX(pos.x);
                    ne.setY(pos.y);
                }
            }

            final Component comp = this;
            final boolean isPostCheck = bPostCheck;
            SwingWorker job = new SwingWorker()
            {
                public Object construct()
                {
                    Debugger.startTiming(20);
                    return TServerAgent.getInstance().modifyNE(mo, ne, isPostCheck);
                }

                // A null message means the modify succeeded, and listeners are told with code 1.
                // Otherwise the message is shown and bSuccess stays false.
                public void finished()
                {
                    super.finished();
                    if(getUserObject() instanceof StdWorkerDialog)
                    {
                        ((StdWorkerDialog )getUserObject()).close();
                    }
                    String strMessage = (String )get();
                    if(strMessage != null)
                    {
                        SwingCommon.showErrorMessage(comp, strMessage);
                        bSuccess = false;
                    }
                    else
                    {
                        TViewsManager.getInstance().notifyListeners(ne, 1);
                        bSuccess = true;
                    }
                }
            };
            new StdWorkerDialog(getParentDialog(), job,
                                TextResourceAPI.getString("title_waiting"),
                                TextResourceAPI.getString("message_saving_or_searching_mo_please_wait"),
                                true, 0);
        }
        // This is whatever bSuccess holds when the StdWorkerDialog constructor returns. It is
        // written only in the workers' finished methods.
        return bSuccess;
    }
    
    // true when the IP address and the protocol address properties are unchanged
    private boolean isConfirmModify()
    {
    	String newIpAddr = ltfIPAddr.getValueString(true);
        String oldIpAddr = (String)htExtPropsAndIPAddressBK.get(ipAddressKey);
        if(newIpAddr == null || oldIpAddr == null)
        {
        	return false;
        }
        if(!newIpAddr.equals(oldIpAddr))
        {
        	return false;
        }
        
        // specific mo properties
        UTopoMapConfInfo.NEMetadata metadata = (UTopoMapConfInfo.NEMetadata )htTypeToMetadata.get(mo.getType());
        if(metadata != null)
        {
            Vector vKeys = metadata.getKeys();
            for(int i = 0; i < vKeys.size(); i ++)
            {
            	String newValue = "";
                String strKeyName = (String )vKeys.elementAt(i);
                // Only keys listed as protocol-address keys for the type are compared; other
                // property edits never trigger the confirmation path.
                if(isInProtocolAddrKeys(strKeyName,metadata.getProtocolAddressKeys()))
                {
	                Component c = (Component )htMixedkeyToComponent.get(getMixedKey(mo.getType(),strKeyName));
	                if(c instanceof CSizeLimitTextField)
	                {
	                	newValue = ((CSizeLimitTextField )c).getText();
	                }
	                else if(c instanceof JComboBoxEx)
	                {
	                	newValue = ((JComboBoxEx )c).getSelectedValue();
	                }
	                else if (c instanceof JComboBox)
	                {
	                	newValue = (String) ((JComboBox )c).getSelectedItem();
	                }
		            
	                String oldValue = (String)htExtPropsAndIPAddressBK.get(strKeyName);
	                
	                newValue = newValue == null ? "":newValue;
	                oldValue = oldValue == null ? "":oldValue;
	                
	                if(!oldValue.equals(newValue))
	                {
	                	return false;
	                }
                }
            }
        }
        
        return true;
    }
    
    /**
     * Linear search comparing the first argument with each entry of keys. A null vector gives
     * false.
     */
    private boolean isInProtocolAddrKeys(String type, Vector keys)
    {
    	boolean bFind = false;
    	
    	for(int i = 0; keys != null && i < keys.size(); i ++)
    	{
    		String key = (String) keys.elementAt(i);
    		if(key.equals(type))
    		{
    			bFind =true;
    			break;
    		}
    	}
        
        return bFind;
    }

    /**
     * Copies the shared fields into me. Only in create mode does it also set type, version,
     * operation state, discover flag and domains, since those cannot change afterwards here.
     */
    private void fillManagedElement(ManagedElement me)
    {
        if(getMode() == MODE_CREATE)
        {
        	me.setType(getValidNEType());
            me.setSwVersion(cbVersion.getSelectedValue());
            // Where plan state is disabled for the type the radios are hidden, so the element is
            // always managed. Otherwise installed maps to managed and planning to unmanaged.
            if(!FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(getValidNEType(), "platform_plan_state"))
            	me.setOperationState(rbtnInstalled.isSelected() ?
                                 ManagedElement.OPSTATE_MANAGED :
                                 ManagedElement.OPSTATE_UNMANAGED);
            else
            	me.setOperationState(ManagedElement.OPSTATE_MANAGED);

            me.setFindAttachedNE(chbDiscoverSubNE.isSelected());

            Object []domainObjs = listDomain.getSelections().toArray();

            if(domainObjs == null || domainObjs.length < 1)
            {
                me.setSelectedDomainId(null);
            }
            else
            {
            	// Domain ids are joined with commas and the trailing comma is cut. For example,
            	// ids 3 and 7 give "3,7," and then "3,7". An empty selection sets no domain id.
            	String selectedDomainIds = "";
                for (int i = 0; i < domainObjs.length; i++ )
                {
                	selectedDomainIds += (((UserControlledDomain)domainObjs[i]).getId()+",");
                }
                selectedDomainIds = selectedDomainIds.substring(0, selectedDomainIds.length() - 1);
                me.setSelectedDomainId(selectedDomainIds);
            }
        }

        me.setIpAddress(ltfIPAddr.getValueString(true));
        me.setLocation(ltfLocation.getValueString(true));
        me.setContacts(ltfContact.getValueString(true));
        me.setComments(taComments.getValueString(true));
        me.setCity(ltfCity.getValueString(true));
        me.setExchange(ltfExchange.getValueString(true));
    }

    /**
     * Returns the selected type id, which may be null when the combo has no values.
     */
    private String getValidNEType()
    {
        String str = null;
        str = cbType.getSelectedValue();

        return str;
    }

    /**
     * Writes each configured key of mo's type from its editor into mo, one single-entry Properties
     * at a time. Empty values become "". A required key left empty shows a message, focuses its
     * editor and returns false. A type without metadata, or mo with no type, passes unchanged.
     */
    private boolean setSpecificProperties()
    {

        if(mo.getType() == null)
        {
            return true;
        }
        UTopoMapConfInfo.NEMetadata metadata = (UTopoMapConfInfo.NEMetadata )htTypeToMetadata.get(mo.getType());
        if(metadata != null)
        {
            Vector vKeys = metadata.getKeys();
            for(int j = 0; j < SwingCommon.getVectorLength(vKeys); j++ )
            {
                String strKeyName = (String )vKeys.elementAt(j);
                Component c = (Component )htMixedkeyToComponent.get(getMixedKey(mo.getType(), strKeyName));

                if(c instanceof CSizeLimitTextField)
                {
                    CSizeLimitTextField tf = (CSizeLimitTextField )c;
                    // Text fields fail the required check when blank after trimming, so a value of
                    // spaces only counts as empty.
                    if(metadata.isKeyNeedInputForCreateNode(strKeyName) == true &&
                       (tf.getText() == null || tf.getText().trim().equals(""))
                        )
                    {
                        SwingCommon.showInfoMessage(this, getNotAllowNullMessageString(metadata, strKeyName));
                        tf.requestFocus();
                        return false;
                    }
                    Properties prop = new Properties();
                    if(!SwingCommon.isStringNull(tf.getText()))
                    {
                        prop.setProperty(strKeyName, tf.getText());
                    }
                    else
                    {
                        prop.setProperty(strKeyName, "");
                    }
                    // An exception from setProperties is shown as an invalid-data message for the
                    // key and stops the save.
                    try
                    {
                        mo.setProperties(prop);
                    }
                    catch(Exception e)
                    {
                        SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(),
                                                     getInvalidMessageString(strKeyName));
                        return false;
                    }
                }
                else if(c instanceof JComboBox)
                {
                	String value = null;
                	if(c instanceof JComboBoxEx)
                	{
                		value = ((JComboBoxEx )c).getSelectedValue();
                	}
                	else
                	{
                		value = (String )((JComboBox )c).getSelectedItem();
                	}
                    JComboBox cb = (JComboBox )c;
                    // Combo values count as missing only when null. An empty typed string passes
                    // the required check.
                    if(metadata.isKeyNeedInputForCreateNode(strKeyName) == true &&
                       value == null
                        )
                    {
                        SwingCommon.showInfoMessage(this, getNotAllowNullMessageString(metadata, strKeyName));
                        cb.requestFocus();
                        return false;
                    }
                    Properties prop = new Properties();
                    if(value != null)
                    {
                        prop.setProperty(strKeyName, value);
                    }
                    else
                    {
                        prop.setProperty(strKeyName, "");
                    }
                    try
                    {
                        mo.setProperties(prop);
                    }
                    catch(Exception e)
                    {
                        SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(),
                                                     getInvalidMessageString(strKeyName));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds "<resource text> <cannot-be-null text>" from a text-resource key, passing the
     * resource text through getTailedString with ':'.
     */
    private String getNotAllowNullMessageString(String strTextKey)
    {
        return SwingCommon.getTailedString(TextResourceAPI.
                                           getString(strTextKey), ':') + " " +
            TextResourceAPI.getString("message_data_cannot_be_null");
    }

    /**
     * Variant for type-specific keys: it uses the metadata label, converted for Swing display,
     * instead of a text resource.
     */
    private String getNotAllowNullMessageString(UTopoMapConfInfo.NEMetadata
                                                metadata, String strKey)
    {
        return EncodingTransformer.ConvertString4SwingDisplay(metadata.getLabel(strKey)) + " " +
            TextResourceAPI.getString("message_data_cannot_be_null");
    }

    /**
     * The key is looked up as a text-resource name. setSpecificProperties passes metadata key
     * names here.
     */
    private String getInvalidMessageString(String strKey)
    {
        return SwingCommon.getTailedString(TextResourceAPI.
                                           getString(strKey), ':') + " " +
            TextResourceAPI.getString("is invalid, please enter the proper data");
    }

    /**
     * Puts the backed-up leaf fields back into ne, undoing what ok() wrote before the server call,
     * then clears ne and mo so getNE() returns null after a cancel.
     */
    protected boolean cancel()
    {
        if(neBackup != null && ne != null)
        {
            neBackup.copyTo(ne);
        }
        ne = null;
        mo = null;
        return true;
    }

    /**
     * Closing the window is handled exactly like cancel.
     */
    protected boolean close()
    {
    	return cancel();
    }
    
	/**
	 * The help topic depends only on whether an element is being created. Property and modify
	 * modes share one topic.
	 */
	protected boolean help()
	{
		String helpid = (getMode() == MODE_CREATE)?"topology_addnode":"topology_changenodeproperty";
		Main.getInstance().getHelpBroker().openHelpDocument(dlg, helpid);
		return false;
	}
	
    /**
     * The help button is shown only when a help broker is available.
     */
    protected boolean isHelpButtonVisible()
	{
    	return Main.getInstance().getHelpBroker() != null;
	}
    
    private JLabel lbGroup = null;
    private JLabel lbGroupValue = null;
    private JLabel lbName = null;
    private JLabel lbNameValue = null;
    private JLabel lbLabel = null;
    private JLabel lbType = null;
    private JLabel lbIPAddr = null;
    private JLabel lbState = null;
    private JLabel lbStateValue = null;
    private CSizeLimitTextField ltfLabel = null;
    private JComboBoxEx cbType = null;
    private CSizeLimitTextField ltfIPAddr = null;
    private JLabel lbVersion = null;
    private JComboBoxEx cbVersion = null;
    private JRadioButton rbtnInstalled = null;
    private JRadioButton rbtnPlanning = null;
    private JLabel lbLocation = null;
    private CSizeLimitTextField ltfLocation = null;
    private JLabel lbContact = null;
    private CSizeLimitTextField ltfContact = null;
    private JLabel lbCity = null;
    private CSizeLimitTextField ltfCity = null;
    private JLabel lbExchange = null;
    private CSizeLimitTextField ltfExchange = null;
    private JLabel lbComments = null;
    private CSizeLimitTextField taComments = null;
    private JCheckBox chbDiscoverSubNE = null;
    private JLabel lbDomain = null;
    private MultiItemSelector listDomain = null;

    private UMapLeaf ne = null;
    private ManagedElement mo = null;
    /**
     * Properties snapshot taken at construction. Modify-mode preHook compares it with the edited
     * mo.
     */
    private ManagedElement oldMo = null;
    private USubMap groupBelong = null;
    private Point pos = null;
    /**
     * Copy of ne taken at construction, used only by cancel(). It stays null in create mode.
     */
    private UMapLeaf neBackup = null;
    private boolean bSuccess = false;

    private JTabbedPane tabbedpane = null;
    private JPanel panelSpecific = null;
    private CardLayout cardbox = null;

    private Vector vNETypes = null;
    private Vector vNEProperties = null;
    private Hashtable htNEVersions = null;

    /**
     * Source of the one-character layout tags in createComponents; its 62 characters limit each
     * type's card to 31 shown keys.
     */
    private static final String INDICATORS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    // key=NEType, value=NEMetadata
    private Hashtable htTypeToMetadata = new Hashtable();
    // key=NEType$ElementKeyName, value=Component
    private Hashtable htMixedkeyToComponent = new Hashtable();
    /**
     * Values loaded by initValue: the IP under ipAddressKey and each non-null type property under
     * its own key. It is the baseline isConfirmModify compares against.
     */
    private Hashtable htExtPropsAndIPAddressBK = new Hashtable();
    private String ipAddressKey = "ipaddresskey";
    /**
     * Types that own a card in panelSpecific. Any other type shows the DEFAULT card.
     */
    private Vector vNETypesWithSpecificProperties = new Vector();
    private TitledBorder border = null;
    private static final String DEFAULT_PROPERTIES = "DEFAULT";
    private Dimension dmPreferredSize = new Dimension(0, 0);

    private UTopoMapConfInfo theEntireTopoMapConfInfo = null;
    /**
     * Per-type enable flags and defaults for the discover-sub-element checkbox, loaded from the
     * server profile in createComponents.
     */
    private NodeEntityInfo infoHolder = null;
}
