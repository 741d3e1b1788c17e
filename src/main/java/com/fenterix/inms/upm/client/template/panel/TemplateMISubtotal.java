/*
 * Provides the wizard page where the user picks the indexes a subtotal table is grouped by and the
 * measurement items it shows, each with a summary function. The constructor only builds empty
 * Swing panels. The selectors are filled on the first getDisplayer call, which needs setWizard to
 * have run and the wizard to supply a data source. On modify, tags from an earlier grouped
 * template are fed through loadData into those selectors. next vetoes the switch until an item and
 * a group index are chosen, then passes both selections to the wizard as name pairs, while
 * saveData turns them into numbered display tags.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.template.datamodel.FunctionItem;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataMI;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.main.TemplateWizardDataIntf;
import com.fenterix.inms.upm.client.template.panel.common.SelectLeft2Right;
import com.fenterix.inms.upm.client.template.panel.common.SelectMeasurementItem;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class TemplateMISubtotal implements WizardPage, TemplateWizardDataIntf {
    private JPanel panMI = null;
    private JLabel labGuide = null;
    private JPanel panGroup = null;
    private TitledBorder titborderGroup = null;
    private SelectLeft2Right groupSel = null;
    /**
     * Left and right models of the group selector, both created in initData; the left one starts
     * with every display index the wizard offers and the right one starts empty.
     */
    private DefaultListModel unselGroupList = null;
    private DefaultListModel selGroupList = null;
    private JCheckBox cboxGroupEach = null ;
    private JPanel panItem = null ;
    private SelectMeasurementItem selectItem = null ;
    /**
     * Set once by initData and also used as its run-once guard: a non-null value means the
     * selectors were already built.
     */
    private DataSource datasource = null;
    /**
     * Counts loadData calls, including calls with null data; once it reaches 1, getDisplayer no
     * longer loads old template data.
     */
    private int loadDataTime = 0;

    public TemplateMISubtotal() {
        createComponents();
        layoutUI() ;
    }

    public JPanel getMIPanel() {
        return panMI;
    }

    public void saveData() {
        saveIndex();
        saveItems();
    }

    /**
     * Writes two tags per selected group index carrying the same name, then a group-each flag.
     * With groups A and B the list is DISPLAY_TABLE_GROUP_OBJ0=A, DISPLAY_TABLE_OBJ0=A,
     * DISPLAY_TABLE_GROUP_OBJ1=B, DISPLAY_TABLE_OBJ1=B, then DISPLAY_TABLE_GROUP_EACH. With no
     * group selected it returns before setMoGroup, so not even the group-each tag is sent.
     */
    private void saveIndex() {
        ArrayList taglist = new ArrayList();
        String tagName;
        String tagValue;

        //set index
        DefaultListModel listmodel = groupSel.getSelList();
        if (listmodel == null || listmodel.getSize() == 0) {
            return;
        }
        for (int i = 0; i < listmodel.getSize(); i++) {
            //group
            tagName = "DISPLAY_TABLE_GROUP_OBJ" + i;
            tagValue = ( (NamePair) listmodel.elementAt(i)).name;
            Tag groupTag = new Tag(tagName, tagValue);
            taglist.add(groupTag);
            tagName = "DISPLAY_TABLE_OBJ" + i;
            tagValue = ( (NamePair) listmodel.elementAt(i)).name;
            Tag dispTag = new Tag(tagName, tagValue);
            taglist.add(dispTag);
        }

        //group each
        if ( cboxGroupEach.isSelected() ){
            Tag tempTag1 = new Tag("DISPLAY_TABLE_GROUP_EACH", "TRUE");
            taglist.add(tempTag1);
        }else{
            Tag tempTag1 = new Tag("DISPLAY_TABLE_GROUP_EACH", "FALSE");
            taglist.add(tempTag1);
        }

        ( (TemplateWizard) wizard).setMoGroup(taglist);

    }

    /**
     * Emits an index tag and a function tag per selected item, numbered by position in the
     * selection; an item with no chosen function is written as AVG. With an empty selection
     * setSelectedMI is not called at all.
     */
    private void saveItems() {
        List itemlist = selectItem.getSelectedItems();
        if (itemlist == null || itemlist.size() == 0) {
            return;
        }
        ArrayList taglist = new ArrayList();
        for (int i = 0; i < itemlist.size(); i++) {
            TemplateDataMI ele = (TemplateDataMI) itemlist.get(i);
            String tagName = "DISPLAY_TABLE_INDEX" + i;
            String tagValue = ele.getItem().getNamePair().name;
            Tag tempTag = new Tag(tagName, tagValue);
            taglist.add(tempTag);

            tagName = "DISPLAY_TABLE_INDEX_FUNCTION" + i;
            if ( ele.getFunction() != null ){
                tagValue = ele.getFunction().getNamepair().name;
            }else{
                tagValue = "AVG" ;
            }
            Tag tempTag2 = new Tag(tagName, tagValue);
            taglist.add(tempTag2);
        }
        ( (TemplateWizard) wizard).setSelectedMI(taglist) ;
    }


    private void createComponents(){
        panMI = new JPanel(new BorderLayout());
        labGuide = new JLabel(TemplateGUIConstants.SELECT_CREATE_MI_guide);
        labGuide.setPreferredSize(new Dimension(500, 30));

        panGroup = new JPanel(new BorderLayout());
        titborderGroup = BorderFactory.createTitledBorder(TemplateGUIConstants.GROUP_BY_MO);
        panGroup.setBorder(BorderFactory.createCompoundBorder(titborderGroup,BorderFactory.createEmptyBorder(0,5,5,5)));

        selectItem = new SelectMeasurementItem() ;

        panItem = new JPanel(new BorderLayout());

        cboxGroupEach = new JCheckBox( TemplateGUIConstants.GROUP_EACH ) ;
    }

    /**
     * Builds the group and item selectors from the wizard's lists the first time a data source is
     * available; later calls return at once. If the wizard has no data source yet, nothing is
     * built and the next call tries again.
     */
    private void initData(){
        if( datasource != null ) return ;
        datasource = ( (TemplateWizard) wizard).getDataSource();
        if( datasource == null ) return ;

        //initial group list
        unselGroupList = new DefaultListModel();
        selGroupList = new DefaultListModel();
        List dispIndex = ( (TemplateWizard) wizard).getDisplayIndexList();
        if ( dispIndex !=null && dispIndex.size() > 0) {
            for (int i = 0; i < dispIndex.size(); i++) {
                NamePair name = (NamePair) dispIndex.get(i);
                unselGroupList.addElement(name);
            }
        }
        // groupSel is created only here, so saveIndex, checkData, storeSelectItems,
        // getDataModelList and loadData rely on initData having reached this point.
        groupSel = new SelectLeft2Right();
        panGroup.add(groupSel.getPanel(unselGroupList, selGroupList),BorderLayout.CENTER);

        //initial MI list
        List miList = ( (TemplateWizard) wizard).getMeasurementItemList() ;
        // With no measurement items the item area stays empty, though the group selector is
        // already in place.
        if (miList == null || miList.size() == 0 ) return ;

        // Items start selected only when a new template is being created; in any other status they
        // start unselected.
        boolean setSelect = false ;
        if( ( (TemplateWizard) wizard).getStatus() == TemplateWizard.CREATE )
            setSelect = true ;

        TemplateDataMI[] dataArray = new TemplateDataMI[miList.size()];
        for( int i = 0 ; i < miList.size() ; i++ ){
             FunctionItem funitem = null ;
             MeasurementItem ele = (MeasurementItem) miList.get(i);

             // Picks the default summary function from the item's pretreat type: types 1, 2, 5 and
             // 6 map to entries 0 to 3 of the shared function table, and any other type, for
             // example 3, falls back to entry 1, the same as type 2.
             if( ele.getPretreatType() == 1 ){
                 funitem = SelectMeasurementItem.functionItem[0] ;
             } else if( ele.getPretreatType() == 2 ){
                 funitem = SelectMeasurementItem.functionItem[1] ;
             } else if( ele.getPretreatType() == 5 ){
                 funitem = SelectMeasurementItem.functionItem[2] ;
             } else if( ele.getPretreatType() == 6 ){
                 funitem = SelectMeasurementItem.functionItem[3] ;
             } else {
                 funitem = SelectMeasurementItem.functionItem[1] ;
             }

             TemplateDataMI data = new TemplateDataMI( setSelect,ele, funitem ) ;
             dataArray[i] = data ;
        }
        panItem.add( selectItem.getPanel( dataArray ,datasource ) , BorderLayout.CENTER) ;
    }

    /**
     * The group-each checkbox goes at the bottom of the group box, whose centre initData fills
     * later; the item area takes the rest of the page below.
     */
    private void layoutUI(){
        JPanel temp = new JPanel(new BorderLayout());

        JPanel checkboxPan = new JPanel(new BorderLayout()) ;
        checkboxPan.add( cboxGroupEach , BorderLayout.WEST ) ;
        checkboxPan.setBorder( BorderFactory.createEmptyBorder( 5 , 0 , 0 , 0 ) ) ;
        panGroup.add( checkboxPan  , BorderLayout.SOUTH ) ;

        temp.add(labGuide, BorderLayout.NORTH);
        temp.add(panGroup, BorderLayout.CENTER);

        panMI.add(temp, BorderLayout.NORTH);
        panMI.add(panItem , BorderLayout.CENTER);

        panMI.setBorder(BorderFactory.createEmptyBorder( 5 , 5 , 5 , 5 )) ;
    }

    /**
     * Shows an information dialog and then throws the veto. Items are checked before group
     * indexes, so when both are missing the user only hears about the items.
     */
    private void checkData() throws SwitchVetoException {
        List itemlist = selectItem.getSelectedItems();
        if (itemlist == null || itemlist.size() == 0) {
            DialogTool.showInfoDialog(wizard.getDialog(),TemplateGUIConstants.MI_NO_SELECT ) ;
            throw new SwitchVetoException(TemplateGUIConstants.MI_NO_SELECT);
        }

        //sub total grouped index
        DefaultListModel listmodel = groupSel.getSelList();
        if (listmodel == null || listmodel.getSize() == 0) {
            DialogTool.showInfoDialog(wizard.getDialog(), TemplateGUIConstants.GROUPINDEX_NO_SELECT);
            throw new SwitchVetoException(TemplateGUIConstants.GROUPINDEX_NO_SELECT);
        }
    }

    //store the selected measurement items and group index in the wizard
    private void storeSelectItems() {
        List list = selectItem.getSelectedItems();
        ArrayList itemNamePairList = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TemplateDataMI data = (TemplateDataMI) list.get(i);
                itemNamePairList.add(data.getItem().getNamePair());
            }
        }
        ((TemplateWizard) wizard).setSelectItemNamePair(itemNamePairList);

        //store the select group by info
        List groupList = new ArrayList();
        // Copies the right-hand list in its shown order; next calls this only after checkData, so
        // the list is non-empty here.
        DefaultListModel groupmodel = groupSel.getSelList();
        for (int i = 0; i < groupmodel.getSize(); i++) {
            NamePair pair = (NamePair) groupmodel.elementAt(i);
            groupList.add(pair);
        }
        ((TemplateWizard) wizard).setGroupIndex(groupList);
    }


    private UTBaseWizard wizard = null;

    @Override
    public void setWizard(UTBaseWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public String getHelpID() {
        return null;
    }

    @Override
    public String getPageKey(){
        return TemplateGUIConstants.SELECT_ITEM_TOTAL;
    }

    @Override
    public Object getPageDataModel(){
        return getDataModelList();
    }

    /**
     * Treats anything other than an ArrayList as changed. Otherwise it compares sizes, then checks
     * that each old element's string form is in a fresh getDataModelList, so order is ignored: [A,
     * B] against [B, A] reports no update.
     */
    @Override
    public boolean isPageUpdate(Object oldObject){
        if (!(oldObject instanceof ArrayList)) return true;
        ArrayList oldlist = (ArrayList) oldObject;
        ArrayList itemlist = getDataModelList() ;

        if (oldlist.size() != itemlist.size()) return true;
        for (int i = 0; i < oldlist.size(); i++) {
            String ele = oldlist.get(i).toString();
            if (!itemlist.contains(ele)) return true;
        }
        return false;
    }

    /**
     * Flattens the page state into plain names, group index names first and then selected item
     * names; the same list is the page data model and the basis for isPageUpdate.
     */
    private ArrayList getDataModelList(){
        ArrayList dataList = new ArrayList();

        //group index
        DefaultListModel listmodel = groupSel.getSelList();

        if( listmodel != null ){
            for (int i = 0; i < listmodel.getSize(); i++) {
                String tagValue = ( (NamePair) listmodel.elementAt(i)).name;
                dataList.add(tagValue);
            }
        }

        //Items
        List itemlist = selectItem.getSelectedItems();
        if( itemlist != null ){
            for( int i = 0 ; i< itemlist.size(); i++ ){
                TemplateDataMI ele = (TemplateDataMI) itemlist.get(i);
                String tagValue = ele.getItem().getNamePair().name ;
                dataList.add( tagValue ) ;
            }
        }
        return dataList;
    }

    @Override
    public void loadData(ArrayList data){
        loadDataTime ++ ;
        if (data == null) return ;
        String strTemp = null ;
        TagMgr tagMgr = new TagMgr(data);

        strTemp = tagMgr.getFirstTagValue("DISPLAY_TABLE_GROUP_EACH");
        if(strTemp != null)
        {
            if( strTemp.equalsIgnoreCase("TRUE")){
                cboxGroupEach.setSelected(true ) ;
            }else{
                cboxGroupEach.setSelected(false ) ;
            }
        }

        groupSel.loadData( data );
        selectItem.loadData( data );

    }

    @Override
    public WizardRoadmap getContents(){
        return null;
    }

    @Override
    public String getPageTopic(){
        return TemplateGUIConstants.SELECT_MI_TOPIC ;
    }

    @Override
    public JPanel getDisplayer(){
        wizard.setButtonVisible( WizardConstants.BUT_MIDDLE_PAGE ) ;
        wizard.setButtonEnabled( WizardConstants.BUT_BACK_ENABLE | WizardConstants.BUT_NEXT_ENABLE | WizardConstants.BUT_CANCEL_ENABL | WizardConstants.BUT_HELP_ENABLE  ) ;
        initData() ;
        if( loadDataTime >= 1 ) return getMIPanel() ;

        //Modify template , load the old data
        if( ( (TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY &&
                ( (TemplateWizard) wizard).isOldVersionGrouped() == true)
        {
            // Old group index tags and old measurement item tags are joined into one list so a
            // single loadData call sets the checkbox and both selectors; this happens only when
            // modifying a grouped template that has not been loaded yet.
            ArrayList dataList = ( (TemplateWizard) wizard).getOldGroupIndexs();
            dataList.addAll( ( (TemplateWizard) wizard).getOldMeasurementItems() ) ;
            loadData( dataList );
        }
        return getMIPanel();
    }

    /**
     * Validation comes first so a veto leaves the wizard's stored selections untouched; only then
     * are the name pairs stored and the wizard's measurement item list refreshed before moving to
     * the filter and sort page.
     */
    @Override
    public WizardPage next() throws SwitchVetoException {
        //check data
        checkData() ;
        storeSelectItems() ;

        //RefreshMeasurementItemList
        ( (TemplateWizard) wizard).refreshMeasurementItemList();

        return new TemplateFilterSort() ;
    }

    /**
     * Going back needs no work and never vetoes; buttonClicked likewise accepts every button.
     */
    @Override
    public void back() throws SwitchVetoException{
    }

    @Override
    public boolean buttonClicked(int buttonIndex){
        return true;
    }
}
