/*
 * Runs a multi-page Swing wizard in one shared dialog, with a step list on the left, the current
 * page's topic and panel on the right, and a button row at the bottom. A subclass supplies the
 * first page and the right-pane size. Each WizardPage then produces its successor through next()
 * and can block a move by throwing SwitchVetoException. Back and Next clicks arrive in
 * actionPerformed, which moves pages between the back history, the current slot and the forward
 * history, keeps one roadmap snapshot per step, and rebuilds the whole dialog through
 * refreshDialog. Nothing is shown until showDialog is called, and no button appears until
 * setButtonVisible sets its bit.
 */
package com.fenterix.util.wizard;

import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;

/**
 * Base wizard class which must be extended by Subclass. <br>
 * It will roles to <ul>
 * <li>save the wizard path.</li>
 * <li>create contents</li>
 * <li>create buttons and handle button clicks</li> 
 *  </ul>
 * 
 * subclass who extend it must implement the protected abstract methods<br> 
 * getFirstPage() provide the first page of the wizard<br>
 * get4MainPanePreferredSize4MainPane() define the right side panel(MainPane). provide width 
 * and high. if it return null will set the value (400,400)<br> 
 * @see WizardRoadmap
 * @see WizardPage
 */
public abstract class UTBaseWizard implements ActionListener {

    

    /**
     * Dialog whose window close button asks for confirmation before the wizard is torn down.
     */
    class wizardDialog extends JDialog {
        
        

        public wizardDialog(Frame owner, String title, boolean modal) {
        
            super(owner, title, modal);
           
        }

        public wizardDialog(Dialog owner, String title, boolean modal) {
        
            super(owner, title, modal);
        }

        /* (non-Javadoc)
         * @see java.awt.Component#processWindowEvent(java.awt.event.WindowEvent)
         */
        protected void processWindowEvent(WindowEvent e) {
            //confirm user click the close "x" button
            if (e.getID() == WindowEvent.WINDOW_CLOSING) {
                int operation =
                    JOptionPane.showConfirmDialog(
                    this,
                        getEnvString(WizardConstants.CONDIRM_MESS),
                        getEnvString(WizardConstants.CONFIRM),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

                // Any answer other than Yes, including dismissing the confirm box, returns without
                // passing the event on, so the dialog stays open.
                if (operation != JOptionPane.YES_OPTION) {
                    return;
                }
                // Releases the pages and disposes the shared dialog before the default closing
                // handling runs.
                closeWizard();
                super.processWindowEvent(e);
            }
        }
    }

    private JSplitPane  splitpan  = null;
    private JPanel      leftpan   = null;
    private JPanel      rightpan  = null;
    private JPanel      topicpan  = null;
    private JPanel      buttonpan = null;
    private JPanel      mainpan   = null;
    private JSeparator  sepa      = null;
    private WizardPage pagecurrent = null;
 
    /**
     * Pages behind the current one, oldest first, each stored as a two-element list of page key
     * and page; its size is also the zero-based index of the current step.
     */
    protected ArrayList pagesback   = null;
    /**
     * Roadmap snapshots taken before each Next, one per entry in pagesback, so Back can restore
     * the step list as it was.
     */
    protected ArrayList mapback     = null;
    /**
     * Pages ahead of the current one after Back, nearest first at index 0; Next reuses them while
     * the current page reports no change.
     */
    protected ArrayList pagesnext   = null;
    /**
     * Page data models indexed by step position; Next passes the stored one to isPageUpdate to
     * learn whether the page changed since it was left.
     */
    protected ArrayList datasback  = null;
 
    private JButton         butback   = null;
    private JButton         butnext   = null;
    private JButton         butcancel = null;
    private JButton         butfin    = null;
    private JButton         butclose  = null;
    private JButton         buthelp   = null;

  
  
    /**
     * Bit masks of WizardConstants visible and enable flags; both start at 0, so no button is
     * shown until a page sets them.
     */
    private int                  buttonvisible = 0;
    private int                  buttonenable  = 0;
    /**
     * Step titles for the left pane: the first page's roadmap plus the contents of each page
     * reached by Next.
     */
    private WizardRoadmap        stepsmap      = null;
  
    private String               topicstring   = null;
  
    private Dimension            dimen         = null;
    /**
     * Static, so every wizard instance shares one dialog; the constructors build it only when it
     * is null and closeWizard resets it, so a wizard constructed while another is open takes over
     * the existing dialog, and its owner, title and modal arguments are ignored.
     */
    private static wizardDialog  dlg           = null;
  
    /**
     * Constructor for UTBaseWizard.
     */
    public UTBaseWizard(JDialog owner, String title, boolean modal) {
        
        // The dialog is created only if none exists; init then clears and refills its content
        // pane.
        if (dlg == null) {
            dlg = new wizardDialog(owner, title, modal);
            dlg.getContentPane().setLayout(new BorderLayout());
            dlg.setResizable(false);
        }
        
        init();
    }
    
    public UTBaseWizard(Frame owner, String title, boolean modal) {
        
        if (dlg == null) {
            dlg = new wizardDialog(owner, title, modal);
            dlg.getContentPane().setLayout(new BorderLayout());
            dlg.setResizable(false);
        }
        
        init();
    }

    /**
     * Gets the first page, copies its roadmap so later appends leave the page's own contents
     * unchanged, resets the history lists, and builds the panes and buttons. getFirstPage and
     * get4MainPanePreferredSize4MainPane run here, inside the superclass constructor, so a
     * subclass's own field initialisers have not run yet when they are called.
     */
    private void init() {
            
        pagecurrent = getFirstPage();
        pagecurrent.setWizard(this);
        
        stepsmap = pagecurrent.getContents().getCopy();
       
        dimen = get4MainPanePreferredSize4MainPane();
        

        mapback = new ArrayList();
        
        pagesnext =  new ArrayList();
        pagesback =  new ArrayList();
        datasback =  new ArrayList();

        //split pan
        if (splitpan == null) {
            splitpan = new JSplitPane();
            splitpan.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        }
        if (leftpan == null) {
            leftpan = new JPanel();
            leftpan.setLayout(new BorderLayout());
            
        }
        if (rightpan == null) {
            rightpan = new JPanel();
            rightpan.setLayout(new BorderLayout());
            
        }
        
        //right sub container
        if (topicpan == null) {
            topicpan = new JPanel();
            topicpan.setLayout(new BorderLayout());
        }
        if (buttonpan == null) {
            buttonpan = new JPanel();
            buttonpan.setLayout(new BorderLayout());
        }
        
        sepa = new JSeparator();
    
        //create buttons and set button properties
        butback = new JButton(getEnvString(WizardConstants.BACK));
        butback.setPreferredSize(new Dimension(80, 24));
        butback.addActionListener(this);
        // The Back mnemonic uses the third character of the resolved text, so that text needs at
        // least three characters; the other buttons use their first character.
        butback.setMnemonic(butback.getText().charAt(2));
        
    
        butnext = new JButton(getEnvString(WizardConstants.NEXT));
        butnext.setPreferredSize(new Dimension(80, 24));
        butnext.addActionListener(this);
        butnext.setMnemonic(butnext.getText().charAt(0));
    
        butcancel = new JButton(getEnvString(WizardConstants.CANCEL));
        butcancel.setPreferredSize(new Dimension(80, 24));
        butcancel.addActionListener(this);
        butcancel.setMnemonic(butcancel.getText().charAt(0));
    
        butfin = new JButton(getEnvString(WizardConstants.FINISH));
        butfin.setPreferredSize(new Dimension(80, 24));
        butfin.addActionListener(this);
        butfin.setMnemonic(butfin.getText().charAt(0));
    
        butclose = new JButton(getEnvString(WizardConstants.CLOSE));
        butclose.setPreferredSize(new Dimension(80, 24));
        butclose.addActionListener(this);
        butclose.setMnemonic(butclose.getText().charAt(0));
    
        buthelp = new JButton(getEnvString(WizardConstants.HELP));
        buthelp.setPreferredSize(new Dimension(80, 24));
        buthelp.addActionListener(this);
        buthelp.setMnemonic(buthelp.getText().charAt(0));
    
        // Clears anything a previous wizard left in the shared dialog before laying out this one.
        dlg.getContentPane().removeAll();
        consSplitPane();
        consButtonPane();
    }

    protected abstract WizardPage getFirstPage();
    protected abstract Dimension get4MainPanePreferredSize4MainPane();
  
    /**
     * index is a combination of WizardConstants.BUT_*_VISIBLE flags.
     * @param index
     */
    public void setButtonVisible(int index) {
        // Rebuilds the button row at once, so a page can call this through its wizard reference to
        // change the buttons for its step.
        buttonvisible = index;
        
        //execute this step
        consButtonPane();
    
    }

    /**
     * Same as setButtonVisible but for the enable mask; a button that is enabled but not visible
     * is still left out.
     */
    public void setButtonEnabled(int index) {
        buttonenable = index;
    
        //execute this step
        consButtonPane();
    
    }

    /**
     * The argument is a text resource key, not display text; it is resolved through getEnvString.
     */
    public void setNextButtonText(String text) {
        butnext.setText(getEnvString(text));
    }
    
    public void restoreNextButtonText(){
        butnext.setText(getEnvString(WizardConstants.NEXT));
    }
    /**
     * Packs the dialog to its content and centres it on the screen; e.g. a 600x500 dialog on a
     * 1920x1080 screen goes to (660, 290). For a modal dialog, show() does not return until the
     * dialog is closed.
     */
    public void showDialog() {
        
        dlg.pack();
        
        Dimension dialogSize = dlg.getSize();
       
        //counting the value to center the frame.
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension userScreen = toolkit.getScreenSize();
       
        int x = userScreen.width/2 - dialogSize.width /2 ;
        int y = userScreen.height/2 - dialogSize.height/2;
       
        dlg.setLocation(x, y);
        
        dlg.show();
    }

    public JDialog getDialog() {

        return dlg;
    
    }
  
    /**
     * Finds a page by key, ignoring case, first among the pages behind the current one and then
     * the current page; the forward history is not searched, and null comes back when nothing
     * matches.
     */
    public WizardPage getWizardPage(String key) {
        
        for (int i=0; i<pagesback.size();i++) {
            
            ArrayList list = (ArrayList)pagesback.get(i);
            if (!(list.size() == 2) || !(list.get(0) instanceof String) || !(list.get(1) instanceof WizardPage)) {
                System.out.println("Error condition");
            }
            
            if (((String)list.get(0)).equalsIgnoreCase(key)) {
                return (WizardPage)list.get(1);
            }
        }

        //return current page if it is the one
        if (pagecurrent.getPageKey().equalsIgnoreCase(key)) {
            return pagecurrent;
        }
        return null;
    }

    /**
     * Dispatches on the clicked button: Back and Next move through the history and rebuild the
     * dialog; Cancel, Finish and Close first let the current page refuse through buttonClicked;
     * Help only prints the page's help ID.
     */
    public void actionPerformed(ActionEvent e) {
    
        Object source = e.getSource();
    
        if (source == butback) {
        
            //execute back
            try {
                // The page may refuse to be left by throwing SwitchVetoException, in which case
                // nothing changes.
                pagecurrent.back();
            }catch (SwitchVetoException exc) {
    
                //catch user defined exception. just show the warning
                System.out.println("show warning dialog!");
                return;
            }
            
            if (pagesback == null) {
                throw new RuntimeException("There is no back page");
            }
                
                //current page push forward
                pagesnext.add(0,pagecurrent);
                //keep the data of the page being left
                if (!(datasback.size()>pagesback.size())) {
                	// Stores the departing page's data only if datasback has no entry beyond the
                	// back history; with its size equal to pagesback.size(), the add lands at the
                	// current page's index.
                	datasback.add(pagecurrent.getPageDataModel());
                }
                
                // pagesback must not be empty here: with no back entries the index is -1 and get
                // throws.
                int index = pagesback.size() - 1;
                ArrayList list = (ArrayList)pagesback.get(index);
                if (!(list.size() == 2) || !(list.get(1) instanceof WizardPage)) {
                    System.out.println("Error condition");
                }
                
                pagecurrent = (WizardPage)list.get(1);
                pagesback.remove(index);

                //get back map
                int mapindex = mapback.size() - 1;
                // Restores the roadmap snapshot taken when this page was left by Next, dropping
                // the steps that later pages appended.
                stepsmap = (WizardRoadmap)mapback.get(mapindex);
                mapback.remove(mapindex);
                
                refreshDialog();
                return;
            
        
        }else if (source == butnext) {
            WizardPage nextpage = null;
            
            try {
            	
            	// Position of the current page, which is also its index in datasback.
            	int currentPageIndex = pagesback.size();
            	
            	// Without forward history, the page is asked for its successor and its current
            	// data is recorded at its position, overwriting an older entry if one exists.
            	if (pagesnext.size()<=0 || datasback.size()<=0) {
            		nextpage = pagecurrent.next();
            		if (nextpage == null) {
            			System.out.println("Next page is null;");
            		}
            		nextpage.setWizard(this);
	            	Object objs = pagecurrent.getPageDataModel();
	            	if (currentPageIndex < datasback.size()) {
	            		datasback.set(currentPageIndex, objs);
	            	} else {
	            		datasback.add(objs);
	            	}
	            
            	}else {
                	// Forward history exists after Back, so the page's current data is compared
                	// with what was stored when it was left.
                	if (currentPageIndex < datasback.size()) {
                		//explore the next page
                		Object oldobj = datasback.get(currentPageIndex);
                		// Unchanged data reuses the page that was ahead instead of building a new
                		// one; e.g. after A to B to C and Back to B, Next with B unchanged returns
                		// the same C instance.
                		if (!pagecurrent.isPageUpdate(oldobj)) {
                			nextpage = (WizardPage)pagesnext.get(0);
                			pagesnext.remove(0);
                			if (nextpage == null) {
                				System.out.println("Next page is null;");
                			}
                		}else {
                			
                			// Changed data builds a new successor; the old forward pages came from
                			// the old data, so the stored data from this position on is dropped,
                			// the new data is inserted, and pagesnext is cleared.
                			nextpage = pagecurrent.next();
                			if (nextpage == null) {
                				System.out.println("Next page is null;");
                			}
                			
                			nextpage.setWizard(this);
                        	Object objs = pagecurrent.getPageDataModel();
                        	
                        	int dataIndex = pagesback.size();
                        	// Example: datasback [dA, dB, dC] with B current (index 1) is cut to
                        	// [dA] and then becomes [dA, dB'] after the insert.
                        	if (dataIndex>=0 && dataIndex<datasback.size()) {
                        		
	                        	//remove the data object using to rebuild the next pages
	                        	for (int k=datasback.size()-1;k>=dataIndex ;k--) {
	                        		datasback.remove(k);
	                        	}
                        	}
                        	datasback.add(dataIndex, objs);
                        	pagesnext.clear();
                        	
                		}
                	}
            	}
            }catch (SwitchVetoException exc) {

                //catch user defined exception. just show the warning
                System.out.println("show warning dialog!");
                return;
            }
            
            //back page push forward
            ArrayList backlist = new ArrayList();
            // Pushes the page being left as a key and page pair; getWizardPage and closeWizard
            // expect exactly this two-element shape.
            backlist.add(pagecurrent.getPageKey());
            backlist.add(pagecurrent);
            pagesback.add(backlist);
                
            pagecurrent = nextpage;

            //copy a map
            WizardRoadmap map = stepsmap.getCopy();
            // The roadmap is snapshotted before the new page's steps are appended; e.g. [Source,
            // Target] plus a page giving [Options] becomes [Source, Target, Options], while the
            // snapshot keeps the first two.
            mapback.add(map);
            if (pagecurrent.getContents() != null) {
                stepsmap.appendContents(pagecurrent.getContents());
            }

            refreshDialog();

            return;
        }else if (source == butcancel) {

            //close only after the user confirms
            if (pagecurrent.buttonClicked(WizardConstants.CLICK_BUTTON_CANCEL)) {
                // Cancel asks for confirmation only after the page accepts the click; Finish and
                // Close below close without asking.
                int operation =
                    JOptionPane.showConfirmDialog(
                    dlg,
                        getEnvString(WizardConstants.CONDIRM_MESS),
                        getEnvString(WizardConstants.CONFIRM),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

                if (operation == JOptionPane.YES_OPTION) {
                    closeWizard();
                }
            }
            return;
        }else if (source == butfin) {

            if (pagecurrent.buttonClicked(WizardConstants.CLICK_BUTTON_FINISH)) {
                closeWizard();
            }
                
            return;
        
        }else if (source == butclose) {

            if (pagecurrent.buttonClicked(WizardConstants.CLICK_BUTTON_CLOSE)) {
                closeWizard();
            }
                
            return;
        }else if (source == buthelp) {
            
            //prepare help
            String helpid = pagecurrent.getHelpID();
            System.out.println("get Help ID:"+helpid);
        
        }
    }
  
    /**
     * set static fields to null
     */
    private void closeWizard() {
        
        // Detaches the wizard from each back page and from the current page, then empties the
        // history lists; entries without the key and page shape are skipped.
        if (pagesback != null && pagesback.size() >0) {
            
            for (int i=0; i<pagesback.size();i++) {
                
                ArrayList list = (ArrayList)pagesback.get(i);
                if (!(list.size() == 2) || !(list.get(0) instanceof String) || !(list.get(1) instanceof WizardPage)) {
                    continue;
                }
                WizardPage page = (WizardPage)list.get(1);
                page.setWizard(null);
                
            }
            pagesback.clear();
        }
        
        if (mapback != null) {
            mapback.clear();
        }
        
        if (pagesnext != null) {
        	pagesnext.clear();
        }
        
        if (pagecurrent != null) {
        	pagecurrent.setWizard(null);
        }
        
        
        // Hides and disposes the shared dialog and clears the static reference, so the next wizard
        // constructed builds a fresh dialog.
        dlg.setVisible(false);
        
        dlg.dispose();
        
        dlg      = null;
    }
  
    /**
     * Lays out the left step list and the right page area in the split pane and puts it in the
     * dialog centre, with the divider 180 pixels from the left.
     */
    private void consSplitPane() {
        splitpan.remove(leftpan);
        splitpan.remove(rightpan);
    
        //left panel
        consLeftPane();
        
        //right panel
        consRightPane();
    
        //make divider location
        splitpan.setDividerLocation(180);
        dlg.getContentPane().add(splitpan, BorderLayout.CENTER);
    }
  
    private void consLeftPane() {
    
        //clear all
        leftpan.removeAll();
        
        //guide label
        JLabel labGuide =
            new JLabel("    " + getEnvString(WizardConstants.SELECT));
    
        labGuide.setPreferredSize(new Dimension(150, 30));
        labGuide.setFont(getGuideFont());
    
        // With no roadmap steps the left pane stays empty, without even the guide label.
        if (stepsmap == null || stepsmap.getContents() == null || stepsmap.getContents().size() == 0) {
            
            splitpan.setLeftComponent(leftpan);
        }
        else {
        
            int steps = stepsmap.getContents().size();
            JPanel temp = new JPanel();
            temp.setLayout(new GridLayout(steps + 1, 1));
            temp.add(labGuide);
        
            for (int i = 0; i < steps; i++) {
            
                JLabel lab =
                    new JLabel(" " + (i + 1) + "." + (String)stepsmap.getContents().get(i));
        
                temp.add(lab);
            
                // Steps before the current index are marked finished, the current one processing,
                // and later ones unfinished; e.g. with 4 steps and 2 pages behind, steps 1 and 2
                // are finished, 3 is processing and 4 is unfinished.
                if (i < pagesback.size()) {
                    lab.setIcon(getFinishIcon());
                }else if (i == pagesback.size()) {
                    lab.setIcon(getProcessingIcon());
                }else {
                	lab.setIcon(getUnfinishIcon());
                }
        
            }
        
            // Placing the grid in the NORTH of a BorderLayout keeps the rows at their preferred
            // height at the top of the scroll pane instead of stretching them.
            JPanel panNorth = new JPanel(new BorderLayout());
            panNorth.add(temp, BorderLayout.NORTH);
        
            JScrollPane span = new JScrollPane(panNorth);
        
            leftpan.add(span, BorderLayout.CENTER);
            leftpan.setPreferredSize(new Dimension(150, 440));
        
            splitpan.setLeftComponent(leftpan);
        }
    }
  
    private void consRightPane() {
    
        rightpan.removeAll();
    
        //top sub pane
        consTopicPane();
    
        // The page supplies the main panel; an empty panel is used when it returns null.
        mainpan = pagecurrent.getDisplayer();
        if (mainpan == null) {
            mainpan = new JPanel();
        }

        rightpan.add(topicpan, BorderLayout.NORTH);
        rightpan.add(mainpan, BorderLayout.CENTER);

		// The subclass size is used when given; null from get4MainPanePreferredSize4MainPane gives
		// 400x400.
		if (dimen == null) {
			
		    rightpan.setPreferredSize(new Dimension(400, 400));
		}else {
		    rightpan.setPreferredSize(dimen);
		}
   

        splitpan.setRightComponent(rightpan);

    }
  
    /**
     * Shows the page's own topic, or else the roadmap entry at the current step index, above a
     * separator.
     */
    private void consTopicPane() {

        topicpan.removeAll();

        topicstring = pagecurrent.getPageTopic();

        JLabel lab = new JLabel();
        lab.setFont(getGuideFont());
        if (topicstring == null) {

            try {
                List contents = stepsmap.getContents();

                if (contents == null) {
                    lab.setText("");
                }else {

                    // A step index past the end of the roadmap shows an empty topic.
                    if (pagesback.size() < contents.size()) {

                        String topic = (String)contents.get(pagesback.size());

                        lab.setText(topic);
                    }else {
                        lab.setText("");
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            lab.setText(topicstring);
        }

        lab.setPreferredSize(new Dimension(300, 40));
        topicpan.add(lab, BorderLayout.CENTER);

        topicpan.add(sepa, BorderLayout.SOUTH);
    }

    /**
     * A button is added only if its visible bit is set, and its enabled state follows the matching
     * enable bit; e.g. visible mask BUT_MIDDLE_PAGE (7) with enable mask 6 shows Back disabled and
     * Next and Cancel enabled.
     */
    private void consButtonPane() {

        buttonpan.removeAll();

        JPanel temp = new JPanel();

        if ((buttonvisible & WizardConstants.BUT_BACK_VISIBLE) == WizardConstants.BUT_BACK_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_BACK_ENABLE) == WizardConstants.BUT_BACK_ENABLE) {
                butback.setEnabled(true);
            }else {
                butback.setEnabled(false);
            }

            temp.add(butback);
        }

        if ((buttonvisible & WizardConstants.BUT_NEXT_VISIBLE) == WizardConstants.BUT_NEXT_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_NEXT_ENABLE) == WizardConstants.BUT_NEXT_ENABLE) {
                butnext.setEnabled(true);
            }else {
                butnext.setEnabled(false);
            }
            temp.add(butnext);
        }

        if ((buttonvisible & WizardConstants.BUT_CANCEL_VISIBLE) == WizardConstants.BUT_CANCEL_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_CANCEL_ENABL) == WizardConstants.BUT_CANCEL_ENABL) {
                butcancel.setEnabled(true);
            }else {
                butcancel.setEnabled(false);
            }
            temp.add(butcancel);
        }

        if ((buttonvisible & WizardConstants.BUT_FIN_VISIBLE) == WizardConstants.BUT_FIN_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_FIN_ENABLE) == WizardConstants.BUT_FIN_ENABLE) {
                butfin.setEnabled(true);
            }else {
                butfin.setEnabled(false);
            }
            temp.add(butfin);
        }

        if ((buttonvisible & WizardConstants.BUT_CLOSE_VISIBLE) == WizardConstants.BUT_CLOSE_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_CLOSE_ENABLE) == WizardConstants.BUT_CLOSE_ENABLE) {
                butclose.setEnabled(true);
            }else {
                butclose.setEnabled(false);
            }
            temp.add(butclose);
        }

        if ((buttonvisible & WizardConstants.BUT_HELP_VISIBLE) == WizardConstants.BUT_HELP_VISIBLE) {

            if ((buttonenable & WizardConstants.BUT_HELP_ENABLE) == WizardConstants.BUT_HELP_ENABLE) {
                buthelp.setEnabled(true);
            }else {
                buthelp.setEnabled(false);
            }
            temp.add(buthelp);
        }

        // The row sits at the right edge of the bottom area; adding it to SOUTH again replaces the
        // previous bottom component.
        buttonpan.add(temp, BorderLayout.EAST);
        buttonpan.repaint();

        dlg.getContentPane().add(buttonpan, BorderLayout.SOUTH);
    }

    /**
     * Clears the content pane and rebuilds the split pane and button row from the current state,
     * then packs and re-centres through showDialog.
     */
    private void refreshDialog() {

        dlg.getContentPane().removeAll();

        consSplitPane();
        consButtonPane();

        dlg.repaint();

        showDialog();
    }

    /**
     * Resolves a text resource key to display text; every label, button and confirm string passes
     * through here.
     */
    private String getEnvString(String key) {
        return UPMTextResourceUtil.getText(key);
    }
  
    private Font getGuideFont() {
        return new Font("", Font.BOLD, 14); 
    }
    
    /**
     * Icons are loaded from the classpath on each call, once per step label.
     */
    private Icon getFinishIcon(){
        
        ClassLoader cl = getClass().getClassLoader();
        URL url = cl.getResource("upmRes/images/finished_steps.gif");
        return new ImageIcon(url);
        
    }
    
    private Icon getUnfinishIcon(){
        
        ClassLoader cl = getClass().getClassLoader();
        URL url = cl.getResource("upmRes/images/unfinished_steps.gif");
        return new ImageIcon(url);
        
    }
    private Icon getProcessingIcon() {
        
        ClassLoader cl = getClass().getClassLoader();
        URL url = cl.getResource("upmRes/images/processing_steps.gif");
        return new ImageIcon(url);
    }
}
