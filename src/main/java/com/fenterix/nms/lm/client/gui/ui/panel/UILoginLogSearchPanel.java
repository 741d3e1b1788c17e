/*
 * A Swing search panel that collects login-log filters (user name, IP address, logout type and
 * optional login and logout date bounds) and turns them into a LoginLogConditions handed to a
 * UILoginLogPanel. The constructor builds the widgets, lays them out, fills the combo boxes (user
 * IDs come from the remote SMMgr and UsersMgr) and then wires the listeners. fillData and
 * initListeners dereference components and date models created in initComponents, so that order is
 * required. The Search and Reset buttons and the two date checkboxes all go through
 * actionPerformed, while stateChanged keeps the two SpinnerDateModels ordered. setSysLogPanel must
 * be called before any search, because toSearch passes its result to fLoginLogPanel.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.common.KeyValue;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.layout.HSpacer;
import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.lm.client.gui.ui.layout.VSpacer;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One instance serves as the ChangeListener for both spinner date models and as the ActionListener
 * for the checkboxes and buttons, so each handler dispatches on the event source.
 */
public class UILoginLogSearchPanel extends BaseTablePanel
                                   implements Constants, ChangeListener, ActionListener
{
   JLabel flLoginUserName = null;
   JComboBox fcbLoginUserName = null;

   JLabel lIP = null;
   JTextField jtIP = null;
   JComboBox fcbResult = null;

   JLabel flLogoutType = null;
   JComboBox fcbLogoutType = null;


   JLabel flFrom = null;//Start Date
   CalendarComboBox fromCalBox = null;

   CalendarComboBox toCalBox = null;
   JLabel flTo = null;//End Date;


   JCheckBox fchbFromDate = null;
   JCheckBox fchbToDate = null;

   JButton fbtnSearch = null;
   JButton fbtnReset = null;


   SpinnerDateModel fDateModelFrom = null;//Start Date

   SpinnerDateModel fDateModelTo = null;//End Date

   /**
    * Re-entry guard: it is true only while resetAccessDate rewrites the date models, so
    * stateChanged ignores the change events those writes fire.
    */
   boolean fIsDateChanged = false;

   UILoginLogPanel fLoginLogPanel = null;

   /**
    * Last conditions built by toSearch; it stays null before the first search and also when a
    * search had no filter set.
    */
   LoginLogConditions fLoginLogConditions = null;
   /**
    * Holds the full text of the item most recently matched by the user-name key listener.
    */
   String strTypedName = null;

   /**
    * Constructor UILoginLogSearchPanel
    *
    *
    */
   public UILoginLogSearchPanel()
   {
      // Order matters: initComponents creates the date models that fillData writes and
      // initListeners registers on.
      initComponents();
      layoutComponents();
      setFonts();
      fillData();
      initListeners();
   }

   /**
    * Method initListeners
    *
    */
   private void initListeners()
   {
      fDateModelFrom.addChangeListener(this);
      fDateModelTo.addChangeListener(this);
      fchbFromDate.addActionListener(this);
      fchbToDate.addActionListener(this);
      fbtnReset.addActionListener(this);
      fbtnSearch.addActionListener(this);
      // Gives prefix completion in the editable user-name box by listening to key releases on its
      // editor component.
      fcbLoginUserName.getEditor().getEditorComponent().addKeyListener(new KeyListener ()
        {
          public void keyPressed(KeyEvent e)
          {
          }

          public void keyReleased(KeyEvent e)
          {
            // Completion runs only while the drop-down list is open, so typing with the list
            // closed leaves the selection alone.
            if (fcbLoginUserName.isPopupVisible() == false) {
              return;
            }
            String strEditorTxt = fcbLoginUserName.getEditor().getItem().toString();

            // The first item in model order whose text starts with the typed text wins, and the
            // match is case-sensitive. With items All, admin, adm2, typing "ad" selects admin.
            for (int i = 0; i < fcbLoginUserName.getModel().getSize(); i++) {
              if ((fcbLoginUserName.getModel().getElementAt(i).toString()).startsWith(
                strEditorTxt)) {
                fcbLoginUserName.getModel().setSelectedItem(fcbLoginUserName.getModel().
                  getElementAt(i));
                // Selecting an item replaces the editor text, so the typed prefix is written back
                // to keep the partial entry in the editor.
                fcbLoginUserName.getEditor().setItem(strEditorTxt);

                strTypedName = fcbLoginUserName.getModel().getElementAt(i).toString();
                return;
              }
            }
          }

          public void keyTyped(KeyEvent e)
          {
          }
        });

   }

   /**
    * Method actionPerformed
    *
    * @param evt
    *
    */
   public void actionPerformed(ActionEvent evt)
   {
      Object object = evt.getSource();

      // Each date checkbox enables or disables its own calendar box, and toSearch reads a date
      // only when its box is checked.
      if (object == fchbFromDate) {
         fromCalBox.setEnabled(fchbFromDate.isSelected());
      } else if (object == fchbToDate) {
         toCalBox.setEnabled(fchbToDate.isSelected());
      } else if (object == fbtnReset) {
         reset();
      } else if (object == fbtnSearch) {
         toSearch();
      }
   }
   /**
    * Maps logout codes 1 to 4 to localized labels. Any other code, including 0 or -1, gets the
    * same label as code 1. It is static so it can be called without a panel.
    */
   public static String getLogoutTypeString (int logoutype)
   {
       String sType="";
       switch (logoutype){
           case 1 :
               sType = MgProperties.getResourceString("User logout");
               break;
           case 2 :
               sType = MgProperties.getResourceString("User logout by timeout");
               break;
           case 3 :
                sType = MgProperties.getResourceString("User logout by killed");
                break;
           case 4 :
                sType = MgProperties.getResourceString("User logout by exception");
                break;
           default :
                sType = MgProperties.getResourceString("User logout");
                break;
       }
       return sType;
   }
   /**
    * Method toSearch
    *
    */
   private void toSearch()
   {
      String username = null;
      // Index 0 is the inserted "All" string. Items above it are cast to KeyValue and their key is
      // used. At index 0, or at -1 when free text was typed, getSelectedItem yields a String.
      if (fcbLoginUserName.getSelectedIndex() > 0 ){
              username = ((KeyValue) fcbLoginUserName.getSelectedItem()).getKey();
      }else{
              username = (String)fcbLoginUserName.getSelectedItem();
      }
      // A blank name, the localized "All", or "all" in any case means no user filter, which is
      // encoded as null.
      if ((username == null) ||(username.trim().length() == 0) ||
          (username.equalsIgnoreCase(MgProperties.getResourceString("All"))) ||
          (username.equalsIgnoreCase("all"))) {
          username = null;
      }

      //for  logout_type
      int logoutType = -1;
      // The index is the logout code because fillLogoutType adds codes 1 to 4 at indices 1 to 4.
      // Index 0 ("All") leaves -1, meaning no filter.
      if (fcbLogoutType.getSelectedIndex() > 0 ){
              logoutType = fcbLogoutType.getSelectedIndex();
      }
      //for  From/To date
      /*
        * Instead of enumerate milliseconds, we just set second instead.
        */
       java.util.Calendar cal = java.util.Calendar.getInstance();
       Date fromDate = null;

       // Only the seconds field is adjusted: the start is set to second 0 and the end to second
       // 59, so 10:15 to 10:20 becomes 10:15:00 to 10:20:59. Milliseconds keep whatever the
       // calendar box returned.
       if (fchbFromDate.isSelected()) {
           cal.setTime(fromCalBox.getDate());

           cal.set(java.util.Calendar.SECOND, 0);

           fromDate = cal.getTime();

       }

       Date toDate = null;
       if (fchbToDate.isSelected()) {
           cal.setTime(toCalBox.getDate());
           cal.set(java.util.Calendar.SECOND, 59);
           toDate = cal.getTime();
       }

      // An empty IP field means no IP filter. The text is not trimmed, so a field of spaces is
      // passed on as typed.
      String ip = jtIP.getText();
      if (ip.equals("")) {
          ip = null;
      }

      // An inverted range shows a message and returns early, leaving fLoginLogConditions and the
      // log panel unchanged.
      if ((fromDate != null) && (toDate != null)
              && (fromDate.after(toDate))) {
          JOptionPane.showMessageDialog(LMClientStore.getInstance().getMainFrame(), MgProperties.getResourceString("Log_LogIn_LogOut_Time_Msg"));
          return;
      }
      // The conditions may be null when no filter is set, and null is still passed to the log
      // panel.
      fLoginLogConditions = createSysConditions(username, logoutType, fromDate, toDate, ip);
      fLoginLogPanel.setSearchCondition(fLoginLogConditions);
   }
   /**
    * Method createSysConditions
    *
    * @param aUserID
    * @param aLogoutType
    * @param aFromDate
    * @param aToDate
    * @param ip
    *
    * @return null when no condition is set
    *
    */
   private LoginLogConditions createSysConditions(String aUserID, int aLogoutType, Date aFromDate,
           Date aToDate, String ip)
   {
       // -1 is the "no logout type" sentinel from toSearch, and null means unset for every other
       // field.
       if ((aUserID == null) && (aLogoutType == -1) &&
               (aFromDate==null) && (aToDate== null) && (ip == null)) {
            return null;
       } else {
          return new LoginLogConditions(aFromDate, aToDate,aLogoutType, aUserID,ip);
       }
   }

   /**
    * Method setSysLogPanel
    *
    * @param aSysLogPanel
    *
    */
   public void setSysLogPanel(UILoginLogPanel aSysLogPanel)
   {
      fLoginLogPanel = aSysLogPanel;
   }

   /**
    * Method getSysConditions
    *
    * @return
    *
    */
   public LoginLogConditions getSysConditions()
   {
      return fLoginLogConditions;
   }

   /**
    * Method reset
    *
    */
   private void reset()
   {
      // Refilling reloads user IDs from the server, so a reset picks up the current user list
      // before forcing both combos back to "All".
      fillData();
      fcbLoginUserName.setSelectedIndex(0);
      fcbLogoutType.setSelectedIndex(0);
      fchbFromDate.setSelected(false);
      fchbToDate.setSelected(false);

      fromCalBox.setEnabled(false);
      toCalBox.setEnabled(false);
      jtIP.setText("");
   }

   /**
    * Method fillData
    *
    */
   private void fillData()
   {
      // Shared by the constructor and reset. Both checkboxes end unchecked with their calendar
      // boxes disabled.
      fillUsernameComboBox();
      fillLogoutType(fcbLogoutType);

      fchbFromDate.setSelected(false);
      fchbToDate.setSelected(false);

      fromCalBox.setEnabled(false);
      toCalBox.setEnabled(false);

      // Both spinner models start at the current time, each with its own Date object.
      Calendar dCurrent = Calendar.getInstance();

      Date lFromDate = new Date((dCurrent.getTime()).getTime());
      Date lToDate = new Date((dCurrent.getTime()).getTime());

      fDateModelFrom.setValue(lFromDate);
      fDateModelTo.setValue(lToDate);
   }

   /**
    * Method fillLogoutType
    *
    * @param lComboBox
    *
    */
    private void fillLogoutType(JComboBox lComboBox)
    {
        // Clearing first keeps repeated calls from reset from duplicating the entries.
        if (lComboBox.getItemCount() > 0) {
            lComboBox.removeAllItems();
        }

        lComboBox.addItem(MgProperties.getResourceString("All"));
        lComboBox.addItem(getLogoutTypeString(1));
        lComboBox.addItem(getLogoutTypeString(2));
        lComboBox.addItem(getLogoutTypeString(3));
        lComboBox.addItem(getLogoutTypeString(4));

        lComboBox.setSelectedIndex(0);
    }

    /**
    * Method fillUsernameComboBox
    *
    *
    *
    */
    private void fillUsernameComboBox(){
        // The user IDs are loaded first, then the localized "All" is inserted at index 0, which
        // toSearch relies on to tell the "All" entry from a real user.
        fillComboBox(fcbLoginUserName, getAllUserName(), 0);
        fcbLoginUserName.insertItemAt(MgProperties.getResourceString("All"), 0);
    }
    /**
    * Method fillComboBox
    *
    * @param lComboBox
    * @param items
    * @param selectedIndex
    *
    */
    private void fillComboBox(JComboBox  lComboBox, Object [] items, int selectedIndex)
    {
        // With an empty item array the combo stays empty and setSelectedIndex is skipped, since
        // selecting index 0 in an empty JComboBox throws.
        if (lComboBox.getItemCount() > 0) {
            lComboBox.removeAllItems();
        }

        for (int i = 0; i < items.length ; i++) {
            lComboBox.addItem(items[i]);
        }
        if (lComboBox.getItemCount() > 0) {
            lComboBox.setSelectedIndex(selectedIndex);
        }
    }

    /**
    * Method getAllUserName
    *
    * @return allUserName
    *
    */
    private Object [] getAllUserName(){
        List list = new ArrayList();

        // A missing SMMgr or UsersMgr throws IllegalArgumentException, which propagates out of
        // fillData and therefore out of the constructor or reset.
        SMMgr smmgr = (SMMgr)CommonClientAPI.getAPI("SMMgr");
        if(smmgr==null) throw new IllegalArgumentException("NO SM Server found!!!");
        UsersMgr userMgr = null ;
        try{
            userMgr = smmgr.getUsersMgrAPI();
            if(userMgr==null) throw new IllegalArgumentException("NO User Management Server found!!!");
            // User IDs are collected in the order returned and then sorted by
            // UIUserLogSearchPanel.sortUserName.
            Users[] users = userMgr.readUser(null) ;
            for(int i = 0 ; i < users.length; i++){
                list.add(i , users[i].getUserID()) ;
            }
        }catch(RemoteException e){
            // RemoteException and SQLException are only printed, so the list keeps whatever was
            // added so far, possibly nothing, and the combo may hold only "All".
            e.printStackTrace();
        }catch(SQLException e){
            e.printStackTrace();
        }
        list = UIUserLogSearchPanel.sortUserName(list);
        return list.toArray();
    }

   /**
    * Method initComponents
    *
    */
   private void initComponents()
   {
    flLoginUserName = new JLabel(MgProperties.getResourceString("User Name") + ":") ;
    fcbLoginUserName = new JComboBox() ;
    lIP = new JLabel(MgProperties.getResourceString("IPADDRESS"));
    jtIP = new JTextField();

    // Editable so a name not in the list can be typed, and the completion key listener attaches to
    // this editor.
    fcbLoginUserName.setEditable(true);

    flLogoutType = new JLabel(MgProperties.getResourceString("Logout Type") + ":") ;
    fcbLogoutType = new JComboBox() ;


    flFrom = new JLabel();

    fromCalBox = new CalendarComboBox(false, true);
    fromCalBox.setLocale(Locale.getDefault());
    fromCalBox.setDate(Calendar.getInstance().getTime());


      flTo = new JLabel();

        toCalBox = new CalendarComboBox(false, true);
        toCalBox.setLocale(Locale.getDefault());
        toCalBox.setDate(Calendar.getInstance().getTime());

      fchbFromDate = new JCheckBox(MgProperties.getResourceString("Login Date") + ":");

      fchbToDate = new JCheckBox(MgProperties.getResourceString("Logout Date") + ":");



      fbtnSearch = new JButton(MgProperties.getResourceString("Search"));
      fbtnReset = new JButton(MgProperties.getResourceString("Reset"));

      // This copy of the Search size is later replaced by the fixed 80x24 set in layoutComponents.
      fbtnReset.setPreferredSize(fbtnSearch.getPreferredSize());

      // The spinner date models are created here because fillData and initListeners, called after
      // this method, use them.
      initialize();
   }

   /**
    * Method setFonts
    *
    */
   private void setFonts()
   {
      LMClientUtil.setFont(flTo);
      LMClientUtil.setFont(flLoginUserName);
      LMClientUtil.setFont(flLogoutType);
      LMClientUtil.setFont(flFrom);
   }

   /**
    * Method layoutComponents
    *
    */
   private void layoutComponents()
   {
      setLayout(new BorderLayout());

      fcbLogoutType.setPreferredSize(new Dimension(180,22));
      jtIP.setPreferredSize(new Dimension(180,22));
      fcbLoginUserName.setPreferredSize(new Dimension(180,22));
      fromCalBox.setPreferredSize(new Dimension(180,22));
      toCalBox.setPreferredSize(new Dimension(180,22));
      fbtnReset.setPreferredSize(new Dimension(80,24));
      fbtnSearch.setPreferredSize(new Dimension(80,24));
      fbtnReset.setMnemonic(KeyEvent.VK_E);
      fbtnSearch.setMnemonic(KeyEvent.VK_S);

      //set mainPanel
      JPanel mainPanel = new JPanel(new NaturalLayout( 1,3, NaturalLayout.FILL,
                                                NaturalLayout.FILL, 6, 0 ).setMargins(7,4,7,3));

      //set leftPanel
      JPanel lLeftPanel = new JPanel( new NaturalLayout( 3,2, NaturalLayout.FILL,
                                                NaturalLayout.TOP, 6, 0 ).setMargins(0,2,0,0));
      lLeftPanel.add( flLoginUserName );
      lLeftPanel.add( fcbLoginUserName );



      lLeftPanel.add(lIP);
      lLeftPanel.add(jtIP );

      //set 3 Line leftPanel
      lLeftPanel.add(flLogoutType);
      lLeftPanel.add(fcbLogoutType);

      //set rightPanel
      JPanel rLeftPanel = new JPanel( new NaturalLayout( 1,1, 0, 0).setMargins(0,2,0,0));


      JPanel datePanel = new JPanel(new NaturalLayout( 2,2, NaturalLayout.LEFT, NaturalLayout.TOP, 6, 0 ).setMargins(0,4,0,0));

      datePanel.add( fchbFromDate );
      datePanel.add( fromCalBox );
      datePanel.add( fchbToDate );
      datePanel.add( toCalBox );

      rLeftPanel.add(datePanel);



      JPanel bPan = new JPanel(new NaturalLayout( 1,2, NaturalLayout.FILL, NaturalLayout.TOP, 6, 0 ));
      bPan.add( fbtnReset );
      bPan.add( fbtnSearch );


      NaturalLayout nl2 = new NaturalLayout( 2,2, NaturalLayout.LEFT,
                                                NaturalLayout.CENTER, 6, 0 ).setMargins(0, 2, 0, 2);
      JPanel rightPanel = new JPanel( nl2 );
      // Two vertical spacers fill the top row and a horizontal spacer the lower-left cell, so the
      // button pair lands in the lower-right cell.
      rightPanel.add( new VSpacer() );
      rightPanel.add( new VSpacer() );
      rightPanel.add( new HSpacer() );
      rightPanel.add(bPan);


      //set Line's panel
      mainPanel.add( lLeftPanel );

      mainPanel.add( rLeftPanel );

      mainPanel.add(rightPanel);

    // Placed at NORTH so the search controls keep their preferred height above the rest of the
    // BorderLayout.
    add(mainPanel,  BorderLayout.NORTH );
   }

   /**
    * Method initialize
    *
    */
   private void initialize()
   {
      fDateModelFrom = new SpinnerDateModel();

      // HOUR_OF_DAY is the field a spinner steps when these models are incremented or decremented.
      fDateModelFrom.setCalendarField(Calendar.HOUR_OF_DAY);

      fDateModelTo = new SpinnerDateModel();

      fDateModelTo.setCalendarField(Calendar.HOUR_OF_DAY);
   }

   /**
    * Method resetAccessDate
    *
    * @param isFrom
    *
    */
   private void resetAccessDate(boolean isFrom)
   {
      // Raised before the models are rewritten so the change events fired by setValue are ignored
      // by stateChanged.
      fIsDateChanged = true;

      Date lFromDate = (Date) fDateModelFrom.getValue();
      Date lToDate = (Date) fDateModelTo.getValue();

      // When the start passes the end, the model not being edited is moved to match the edited
      // one. Moving the start to 14:00 while the end is 12:00 sets the end to 14:00 as well.
      if (lFromDate.after(lToDate)) {
         if (isFrom) {
            Date lTempDate = new Date(lFromDate.getTime());

            fDateModelTo.setValue(lTempDate);
            fDateModelFrom.setValue(lFromDate);
         }

         else {
            Date lTempDate = new Date(lToDate.getTime());

            fDateModelFrom.setValue(lTempDate);
            fDateModelTo.setValue(lToDate);
         }
      }

      fIsDateChanged = false;
   }

   /**
    * Method stateChanged
    *
    * @param event
    *
    */
   public void stateChanged(ChangeEvent event)
   {
      Object object = event.getSource();

      // Events fired by resetAccessDate's own setValue calls stop here, which prevents recursion
      // between the two models.
      if (fIsDateChanged) {
         return;
      }
      if (object == fDateModelFrom) {
         resetAccessDate(true);
      } else if (object == fDateModelTo) {
         resetAccessDate(false);
      }
   }

    /**
     * Resets the search fields and runs the search.
     * @param isShown boolean this tab is shown
     */
    public void shown(boolean isShown){
	// After reset every filter is cleared (user "All", logout type -1, both dates unchecked, IP
	// empty), so the search that follows builds null conditions and hands null to the log panel.
	reset();
	toSearch();
    }
}
