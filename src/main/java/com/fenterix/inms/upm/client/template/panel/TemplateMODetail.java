/*
 * Shows a modal, read-only dialog of the measurement objects that a template's tags select. The
 * constructor keeps the tag list and data source, then builds the dialog inside a worker run
 * behind a wait dialog. showDialog centres and displays the dialog that build produced. setParam
 * turns the object tags into the selection parameter that the shared object selector renders, and
 * the close button disposes the dialog.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4Template;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.template.panel.common.SelectMeasurementObject;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class TemplateMODetail {
    private JDialog dlg = null;
    private JPanel panMain = null;
    private JButton butClose = null;
    /**
     * Template tags read by both init and setParam through their own TagMgr instances.
     */
    private ArrayList motagList = null ;
    private DataSource dataSource = null ;
    private SelectMeasurementObject selmo = null ;
    private MOSelectionParam param = null ;

    public TemplateMODetail( ArrayList taglist , DataSource datasource ) {
        motagList = taglist ;
        dataSource = datasource ;

        // construct runs init and prints any exception instead of rethrowing it, so a failed build
        // leaves dlg null; finished closes the wait dialog, which construct picked up as the
        // worker's user object.
        SwingWorker job = new SwingWorker() {
            @Override
            public Object construct() {
                try {
                    if ( getUserObject() instanceof StdWorkerDialog) {
                        displayer = (StdWorkerDialog) getUserObject();
                    }
                    TemplateMODetail.this.init() ;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void finished() {
                displayer.close();
            }

            private StdWorkerDialog displayer = null;
        };

        new StdWorkerDialog(MainFrame.getInstance(), job,
                            TextResource.getText("job_oper_title"),
                            TextResource.getText("job_oper_wait_msg"), true, 0);
    }

    private void init(){
        panMain = new JPanel(new BorderLayout());
        panMain.setPreferredSize(new Dimension(450, 400));

        butClose = new UPMButton( TemplateGUIConstants.TEMPLATE_VIEW_MODETAIL_CLOSE ) ;
        butClose.setMnemonic( butClose.getText().charAt(0 ) ) ;

        // Clears the content pane before disposing, so the selector panel is detached from the
        // dialog.
        butClose.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e ){
                dlg.getContentPane().removeAll() ;
                dlg.dispose() ;
            }
        }) ;

        JPanel panBut = new JPanel( new FlowLayout( FlowLayout.RIGHT)) ;
        panBut.add(butClose) ;

        panMain.add( panBut , BorderLayout.SOUTH ) ;

        selmo = new SelectMeasurementObject() ;
        param = new MOSelectionParam() ;
        // setParam must run before getPanel below, which reads the input mode setParam stores;
        // editable is then turned off so the selector only displays the selection.
        setParam( param );
        selmo.setParentWin(dlg) ;
        param.setEditable(false) ;

        TagMgr tagMgr = new TagMgr(motagList) ;
        //get job mo mode
        Tag jobTag = tagMgr.getTag("JOB_MO_TREE_MODE") ;
        // The job-MO flag on the shared proxy is set only when the tag exists, and only an exact
        // TRUE counts, unlike the case-insensitive checks in setParam; without the tag the proxy
        // keeps whatever it held before.
        if ( jobTag != null ) {
            Proxy4Template.getInstance().setIsjobMO( jobTag.strTagValue.equals( "TRUE" ) ) ;
        }

        JPanel pan = selmo.getPanel( param  , param.getInputMode() ) ;
        pan.setBorder( BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),
                      BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder( TextResource.getText("view_Template_MoTitle") ),
                                                         BorderFactory.createEmptyBorder(2,5,5,5 ) )  ) );
        panMain.add(pan , BorderLayout.CENTER ) ;

        dlg = new JDialog(MainFrame.getInstance(), TextResource.getText("view_Template_MoTitle"), true);
        dlg.getContentPane().add(panMain);
    }

    /**
     * Centres the packed dialog on the screen: a 450 by 440 dialog on a 1920 by 1080 screen goes
     * to (735, 320). It depends on init having built dlg.
     */
    public void showDialog(){
        dlg.pack();
        Dimension dialogSize = dlg.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (userScreen.width / 2 - dialogSize.width / 2);
        int y = (userScreen.height / 2 - dialogSize.height / 2);
        dlg.setLocation(x, y);
        dlg.show() ;
    }

    /**
     * Fills the selection parameter from the template tags. It writes to tempparam at first and to
     * the param field at the end; init passes param in, so both paths fill the same object.
     */
    private void setParam( MOSelectionParam tempparam ){
        String strTemp = null ;
        TagMgr tagMgr = new TagMgr(motagList) ;

        //set current mode
        String inputMode = null ;
        inputMode = tagMgr.getFirstTagValue("MO_INPUT_MODE") ;

        boolean selectGroupObject = false ;
        String selGO = tagMgr.getFirstTagValue("TEMPLATE_MO_GROUP") ;
        // A TEMPLATE_MO_GROUP tag of TRUE marks the template as grouped.
        // Tree and table names are then parsed as group objects.
        if( selGO != null && selGO.equalsIgnoreCase( "TRUE" ) )
            selectGroupObject = true ;

        tempparam.setType( 4 ) ;
        tempparam.setMeasurementType( dataSource.getMeasurementType() ) ;
        tempparam.setDataSource(dataSource) ;
        tempparam.setInputMode(inputMode) ;

        //get all select mo
        strTemp = null ;
        // Any value of MO_ALL_NES, even FALSE, selects everything: the selection becomes just the
        // root object and the per-type tags below are ignored.
        strTemp = tagMgr.getFirstTagValue("MO_ALL_NES") ;
        if(strTemp != null)
        {
            ArrayList molist = new ArrayList() ;
            molist.add( MeasurementObject.getRootMeasurementObject() ) ;
            tempparam.setSelectedMO( molist ) ;
            return ;
        }

        // Each MO_MIN_NETYPE value names a further tag whose values are stored objects of that
        // type. Tree_Select and Table_Input modes parse them as full group or object names
        // depending on TEMPLATE_MO_GROUP. Any other mode parses them as simple names, resolved
        // with the type and the group object map.
        Vector tagVec = tagMgr.getTagValues("MO_MIN_NETYPE") ;
        List molist = new ArrayList() ;
        Map goMap = TemplateClientUtil.getAllGroupObjectMap() ;
        if( tagVec != null ){
            for( int i= 0 ; i < tagVec.size() ; i++ ){
                String mintype = (String) tagVec.get( i ) ;
                Vector moTagvec = tagMgr.getTagValue(mintype) ;
                if( moTagvec != null ){
                    for( int k=0 ; k < moTagvec.size(); k++ ){
                        if( inputMode.equalsIgnoreCase( "Tree_Select" ) ||
                                inputMode.equalsIgnoreCase( "Table_Input" ) )
                        {
                            if( selectGroupObject ){
                                molist.add( TemplateClientUtil.parseGOFullName( (String) moTagvec.get(k) , dataSource.getMeasurementType() ) );
                            } else {
                                molist.add(  TemplateClientUtil.parseMOFullName( (String) moTagvec.get(k) , dataSource.getMeasurementType() ) );
                            }
                        }
                        else
                        {
                            molist.add( TemplateClientUtil.parseSimpleObjectFullName( (String) moTagvec.get( k) , mintype ,dataSource.getMeasurementType() , goMap )) ;
                        }
                    }
                }
            }
        }
        param.setSelectedMO( molist ) ;
    }
}
