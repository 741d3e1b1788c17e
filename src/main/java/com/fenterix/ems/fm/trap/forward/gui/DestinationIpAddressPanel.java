/*
 * Builds a Swing panel with one row per trap destination: an enable checkbox, an IP address field
 * and a port field, with the row count taken from the bean's destination count. getPanel must be
 * called first, because it stores the bean, creates the widgets, lays them out and loads the
 * current targets through refreshFilterList. Edits and checkbox clicks set isNeedSave, and a
 * refresh clears it. saveConfiguration writes each row holding a valid address back to the bean as
 * a numbered TrapForwardTarget.
 */
package com.fenterix.ems.fm.trap.forward.gui;

import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;
import com.fenterix.ems.fm.trap.forward.TrapForwardTarget;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.swingx.CommonIPAddressTextField;
import com.fenterix.util.swingx.CommonIntegerTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is constructed to get the ip address of the destination agents.
 * Multi-target forwarding is supported.
 */
public class DestinationIpAddressPanel extends JPanel implements ForwardFilterPanelIntf
{
  //default destination count, replaced by the bean's count when the panel is built.
  public static int DestinationNum = 5;

  private JCheckBox[] jcbAddress =null;
  private JLabel[] jlAddress=null;
  private CommonIPAddressTextField[] IpAddress = null;
  private JLabel[] jlPort=null;
  private CommonIntegerTextField[] port = null;
  private JButton btnApply;
  private JButton btnRefresh;
  private JPanel pGeneric;
  TrapForwardConfigBean theBean;
  private boolean isNeedSave = false;

  public DestinationIpAddressPanel() {
    super();
  }

  /**
   * get the dynamic panel
   */
  public JPanel getPanel( Component parent,  TrapForwardConfigBean bean )
  {
    // Order matters: the bean must be stored before initComp reads its count, and the widgets must
    // exist before refreshFilterList fills them. The panel returns itself.
    this.theBean = bean;
    initComp();
    initGui();
    refreshFilterList();
    return this;
  }

  private void initComp()
  {
    theBean.getDestinationIpList();
    // DestinationNum is static, so this assignment is shared by every instance. Every loop in this
    // panel indexes the arrays below up to DestinationNum, so the count and the array lengths must
    // match.
    DestinationNum = theBean.getDestCount() ;

    IpAddress = new CommonIPAddressTextField[ DestinationNum ];
    port = new CommonIntegerTextField[ DestinationNum ] ;
    jcbAddress =  new JCheckBox[DestinationNum] ;
    jlAddress = new  JLabel[DestinationNum] ;
    jlPort = new JLabel[DestinationNum] ;

    for ( int i = 0; i < DestinationNum; i ++) {
      IpAddress[i] =  new CommonIPAddressTextField();
      // Each row gets one listener, shared by that row's IP document and port document. Insert,
      // remove and attribute changes all just mark the panel as changed.
      DocumentListener changed = new DocumentListener(){
        public void insertUpdate(DocumentEvent e)
        {
          isNeedSave = true;
        }
        public void removeUpdate(DocumentEvent e)
        {
          isNeedSave = true;
        }
        public void changedUpdate(DocumentEvent e)
        {
          isNeedSave = true;
        }
      };
      IpAddress[i].addDocumentListener( changed );

      port[ i ]  =  new CommonIntegerTextField(1, 65535);
      // Like the address field, any edit or an action event here marks the panel as changed.
      port[ i ].getDocument().addDocumentListener( changed );
      port[ i ].addActionListener( new ActionListener(){
        public void actionPerformed(ActionEvent event)
        {
          isNeedSave = true;
        }
      } );

      jcbAddress[i] =  new JCheckBox();
      jlAddress[i] = new  JLabel( TrapForwardStringMap.getString("Dest_Address") + ( i + 1 ) );
      jlPort[i] = new JLabel(  TrapForwardStringMap.getString("Dest_Port")+(i+1) );

      // The handler resyncs every row, not only the clicked one, so each row's IP and port fields
      // end up enabled exactly when its own box is checked. The inner loop variable i shadows the
      // outer one.
      jcbAddress[i].addActionListener( new ActionListener(){
        public void actionPerformed(ActionEvent event)
        {
          isNeedSave = true;
          for ( int i = 0; i < DestinationNum; i ++ ) {
            if ( jcbAddress[i].isSelected() ) {
              IpAddress[i].setEnabled( true );
              port[i].setEnabled( true );
            } else {
              IpAddress[i].setEnabled( false );
              port[i].setEnabled( false );
            }
          }
        }
      });
    }
    btnApply = new JButton( TrapForwardStringMap.getString( "Apply" ) );
    btnRefresh = new JButton( TrapForwardStringMap.getString("Refresh" ) );

    btnApply.addActionListener( new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        saveConfiguration();
      }
    } );
    btnRefresh.addActionListener( new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        refreshFilterList();
      }
    } );
  }

  protected void initGui()
  {
    setLayout( new java.awt.BorderLayout() );
    // The layout has DestinationNum rows and 5 columns, which matches the five components added
    // for each row in the loop below.
    NTLayout ntLayout = new NTLayout( DestinationNum , 5, NTLayout.LEFT, NTLayout.TOP, 3,3 );
    ntLayout.setMargins(4, 6, 4,6);
    pGeneric = new JPanel( ntLayout );

    pGeneric.setBorder( new TitledBorder("") );
    for(int i=0;i<DestinationNum;i++)
    {
      pGeneric.add(jcbAddress[i] );
      pGeneric.add(jlAddress[i]);
      pGeneric.add( IpAddress[i] );
      pGeneric.add(jlPort[i]);
      port[i].setColumns(5);
      pGeneric.add(port[i]);
    }
    add(pGeneric,BorderLayout.CENTER);
  }
  private JPanel getButtonPanel()
  {
    JPanel panel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
    panel.add( btnApply );
    panel.add( btnRefresh );
    return panel;
  }

  public void saveConfiguration()
  {
    // The bean's whole list is replaced with the rows as they stand now. This method does not
    // clear isNeedSave.
    theBean.setDestinationIpList( getCurrentDestinationIpList() );
  }

  public void refreshFilterList()
  {
    Vector destList = theBean.getDestinationIpList( );

    // When the bean returns null, the fields keep their current contents, but isNeedSave is still
    // reset at the end.
    if( destList != null ){
      for ( int i = 0; i < DestinationNum; i ++ ){
        TrapForwardTarget anDestIpAddress = null;
        // Targets are placed by their 1-based target number: row i shows the target whose
        // getTargetNo() is i+1. For example, target number 3 fills row index 2. A row with no
        // matching target is cleared and disabled.
        for( int j=0; destList != null && j<destList.size(); j++ ) {
          // find the target by target number in the destination list
          TrapForwardTarget oneTarget = (TrapForwardTarget)destList.get( j );
          if( oneTarget.getTargetNo() == i+1 ) {
            anDestIpAddress = oneTarget;
            break;
          }
        }
        if( anDestIpAddress != null ) {
          IpAddress[i].setIpAddress( anDestIpAddress.getIpAddress() );
          IpAddress[i].setEnabled( anDestIpAddress.isEnable() );
          jcbAddress[i].setSelected( anDestIpAddress.isEnable() );
          port[i].setEnabled( true);
          port[i].setText(String.valueOf(anDestIpAddress.getPort()));
        } else {
          IpAddress[i].setIpAddress( null);
          IpAddress[i].setEnabled(false);
          jcbAddress[i].setSelected(false);
          port[i].setEnabled( false);
          port[i].setText("");
        }
      }
    }
    // Setting the field texts above fires the document listeners, which would leave the panel
    // marked as changed unless the flag is reset here, after loading.
    isNeedSave = false;
  }

  /**
   * collects the targets whose ip address field holds a valid address
   */
  private Vector getCurrentDestinationIpList()
  {
    Vector IpList = new Vector();
    for ( int i = 0; i < DestinationNum; i ++ ) {
      String strIP = IpAddress[i].getIpAddress();
      // A row is kept only when getValidIPAddress returns non-null. Unchecked rows with a valid
      // address are still saved, with enable set to false.
      String validIP = SwingCommon.getValidIPAddress(strIP);
      if(validIP!=null) {
        TrapForwardTarget aDestIpAddress =   new TrapForwardTarget();
        aDestIpAddress.setEnable( jcbAddress[i].isSelected() );
        aDestIpAddress.setIpAddress( IpAddress[i].getIpAddress() );
        // The same 1-based numbering is used here as in refreshFilterList, so a saved target comes
        // back into the row it came from.
        aDestIpAddress.setTargetNo(i+1);
        String strPort = port[i].getText();
        try{
          // When the port text is empty or not an integer, the exception is swallowed and the
          // target keeps whatever port value a new TrapForwardTarget starts with.
          aDestIpAddress.setPort(Integer.parseInt(strPort));
        }catch(Exception e){
          // do nothing
        }
        IpList.add( aDestIpAddress );
      }
    }
    return IpList;
  }

  /**
   * Returns true after any address or port edit, port action or checkbox click since the last
   * refresh.
   */
  public boolean isNeedSave()
  {
    return isNeedSave;
  }
}
