/*
 * Hosts a UWizard in a Swing dialog with a fixed layout: a left image pane (a banner holding the
 * sequence pane), a step area (title, separator, subtitle and step content) and a bottom row of
 * buttons. Button clicks go through actionPerformed to back, next, cancel and finish, which
 * delegate to the wizard; cancel and finish hide the dialog only when the wizard returns true.
 * changeStep redraws the labels, banner, sequence pane, button visibility and step content for a
 * given step. After construction, showWizardDialog applies the wizard's banner and size, calls
 * initWizardDialog(this), and then shows the dialog.
 */
package com.fenterix.util.swingx.wizard;

import com.fenterix.client.util.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class WizardDialog extends JDialog implements ActionListener
{
  /**
   * Classpath prefix for the default button icons, used when the wizard gives no image name;
   * getImage resolves it through the class loader, so it has no leading slash.
   */
  private final String DEFUALT_IMAGE_DIR = "com/fenterix/util/swingx/wizard/images/";

  /**
   * Supplies texts, images, style, sequences and state, and receives every button action.
   */
  private UWizard fWizard;
  private BannerPane fBannerPane;
  private JPanel fImagePane;

  private JLabel fTitleLabel;

  private JLabel fSubTitleLabel;

  /**
   * Holds at most one child, the current step's component, replaced on each changeStep.
   */
  private JPanel fStepPane;

  private JButton fCancelButton;

  private JButton fBackButton;

  private JButton fNextButton;

  private JButton fFinishButton;

  private SequencePane fSequencePane;

  /**
   * WizardDialog Content area constructor
   * 
   * @param frame parent frame that holds a wizard
   * @param wizard a wizard of a dialog
   */
  public WizardDialog(Frame frame, UWizard wizard)
  {
    // Uses an empty title.
    this(frame, "", wizard);
  }

  /**
   * WizardDialog Content Area Constructor for a given title
   * 
   * @param frame parent frame that holds a wizard
   * @param title the title to display
   * @param wizard a wizard of a dialog
   */
  public WizardDialog(Frame frame, String title, UWizard wizard)
  {
    // Modal at construction; showWizardDialog later resets modality from wizard.isModal().
    super(frame, title, true);

    fWizard = wizard;

    // initGui reads fWizard for sequences, locale, button texts and images, so the field must be
    // assigned first.
    initGui();
  }

  /**
   * Change current step management method
   * 
   * @param aStep the new step
   */
  void changeStep(UWizardStep aStep)
  {
    /* change the label */
    if (aStep.getTitle() != null)
      fTitleLabel.setText(aStep.getTitle());
    else
      fTitleLabel.setText("");

    // A null title or subtitle becomes an empty string, so the previous step's text (or the
    // initial placeholder) never lingers; a null banner, however, keeps whatever banner was last
    // set.
    if (aStep.getSubTitle() != null)
      fSubTitleLabel.setText(aStep.getSubTitle());
    else
      fSubTitleLabel.setText("");

    /* setup a new banner */
    if (aStep.getBanner() != null)
      fBannerPane.setBanner(aStep.getBanner());

    fSequencePane.setCurrentStep(aStep);

    /* update the buttons state */
    changeButtons();

    // A step may have no component, in which case the step area is left empty.
    UWizardComponent wizardComponent = aStep.getWizardComponent();

    /* remove the current step pane */
    fStepPane.removeAll();
    // Repainting after removeAll erases the old content even when no new component is added.
    fStepPane.repaint();

    /* change the components */
    if (wizardComponent != null)
    {
      // The component is the only child, and weights of 1 with BOTH fill make it take the whole of
      // fStepPane.
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 1;
      gbc.gridy = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.BOTH;
      fStepPane.add((Component) wizardComponent, gbc);
    }
    // Without revalidate the layout would not pick up the newly added child.
    fStepPane.revalidate();
  }

  /**
   * Cancel is selected
   * 
   */
  void cancel()
  {
    // A false result is a veto: the dialog stays open.
    if (!fWizard.cancel())
      return;
    hide();
  }

  /**
   * Finish is selected
   * 
   */
  void finish()
  {
    if (!fWizard.finish())
      return;
    hide();
  }

  /**
   * Next is selected 
   * 
   */
  void next()
  {
    // Only delegates to the wizard; no view update happens here.
    fWizard.next();
  }

  /**
   * Back is selected
   * 
   */
  void back()
  {
    fWizard.back();
  }

  /**
   * Change buttons accordly to the wizard state
   *  
   */
  private void changeButtons()
  {
    /* disable finish button if needed */
    if (fWizard.getDisableFinishButton())
      fFinishButton.setVisible(false);

    /* pre-start and start */
    if (fWizard.getWizardProgressStatus() == UWizard.WPS_START)
    {
      // In the start state back and finish are hidden and next shows the "start" text; if the
      // status matches none of the three states, only the disable-finish rule above applies.
      fBackButton.setVisible(false);
      fNextButton.setText(fWizard.getButtonText("start"));
      fNextButton.setVisible(true);
      fCancelButton.setVisible(true);
      fFinishButton.setVisible(false);
    }

    /* in progress */
    if (fWizard.getWizardProgressStatus() == UWizard.WPS_INPROGRESS)
    {
      // While in progress, finish is shown unless the wizard disables it.
      fBackButton.setVisible(true);
      fNextButton.setText(fWizard.getButtonText("next"));
      fNextButton.setVisible(true);
      fCancelButton.setVisible(true);

      /* force finish button display */
      if (!fWizard.getDisableFinishButton())
        fFinishButton.setVisible(true);
    }

    /* is end */
    if (fWizard.getWizardProgressStatus() == UWizard.WPS_END)
    {
      /* only one sequence ? */
      if (fWizard.getSequencesArray().length == 1)
        fBackButton.setVisible(false);
      else
        fBackButton.setVisible(true);

      // With a single sequence there is nothing to go back to, so back was hidden above.
      fNextButton.setVisible(false);
      fCancelButton.setVisible(true);
      // Set unconditionally, so at the end finish is visible even when getDisableFinishButton is
      // true.
      fFinishButton.setVisible(true);
    }
  }

  /**
   * Display the wizard dialog 
   * 
   */
  public void showWizardDialog()
  {
    /* setup the banner */
    Image image = fWizard.getDefaultBanner();

    // A null default banner leaves the banner pane unchanged.
    if (image != null)
      fBannerPane.setBanner(image);

    /* update the dialog size */
    if (fWizard.getStyle() == UWizard.WIZARD_NORMALSTYLE)
      setSize(479, 357);

    // Any other style keeps the 479 by 357 size set in initGui.
    if (fWizard.getStyle() == UWizard.WIZARD_BIGSTYLE)
      setSize(613, 423);

    // Only the border and white background are applied here, not in initGui.
    fImagePane.setBackground(Color.white);
    fImagePane.setBorder(BorderFactory.createLineBorder(Color.gray));

    /* start */
    fWizard.initWizardDialog(this);

    /* modal ? */
    setModal(fWizard.isModal());

    /* center the dialog */
    WindowUtil.centerWindow(this);

    /* DO IT ! */
    setVisible(true);
  }

  /**
   * Initialize the GUI
   *   
   */
  private void initGui()
  {
    /* set the name */
    setName("Wizard");

    /* defaul close operation */
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

    /* set the size */
    setSize(479, 357);

    /* set the dialog manager */
    setResizable(false);

    /* inner classe to cancel the wizard on close */
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        // Closing the window routes through cancel so the wizard can veto it; DO_NOTHING_ON_CLOSE
        // stops Swing from hiding the dialog by itself.
        cancel();
      }
    });

    /* content pane */
    JPanel contentPane = new JPanel();
    contentPane.setName("JDialogContentPane");
    contentPane.setLayout(new BorderLayout(5, 5));
    setContentPane(contentPane);

    JPanel mainPane = new JPanel();
    mainPane.setName("MainPanel");
    mainPane.setLayout(new BorderLayout());
    contentPane.add(mainPane, BorderLayout.CENTER);

    /* create the panel holding the sequence images */
    fImagePane = new JPanel();
    fImagePane.setName("ImageContainerPanel");
    fImagePane.setLayout(new BorderLayout());
    mainPane.add(fImagePane, BorderLayout.WEST);

    // Built from the sequences array at construction time; updateSequencePane pushes a new array
    // later.
    fSequencePane = new SequencePane(fWizard.getSequencesArray(), fWizard.getLocale());

    fBannerPane = new BannerPane();
    fBannerPane.setLayout(new BorderLayout());
    fBannerPane.setName("BannerImagePanel");
    // The sequence pane is drawn inside the banner pane, on top of the banner.
    fBannerPane.add(fSequencePane, BorderLayout.CENTER);

    fImagePane.add(fBannerPane, BorderLayout.CENTER);

    JPanel controlPane = new JPanel();
    controlPane.setName("ControlPane");
    controlPane.setLayout(new BorderLayout(5, 5));

    // A thin raised separator above the button row.
    JPanel linePane = new LinePane();

    linePane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    controlPane.add(linePane, BorderLayout.NORTH);

    contentPane.add(controlPane, BorderLayout.SOUTH);

    JPanel buttonPane = new JPanel();
    buttonPane.setName("ActionsButtonsPanel");
    GridBagLayout buttonPaneLayout = new GridBagLayout();
    buttonPane.setLayout(buttonPaneLayout);
    controlPane.add(buttonPane, BorderLayout.CENTER);

    GridBagConstraints gbc = new GridBagConstraints();

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.insets = new Insets(5, 5, 5, 5);
    // Empty filler at gridx 1 with weightx 1 takes all spare width, pushing the buttons right in
    // the order back, next, finish, cancel (gridx 2 to 5).
    buttonPane.add(new JPanel(), gbc);

    /* back button setup */
    fBackButton = new JButton(fWizard.getButtonText("back"));

      // Uses the wizard's image name or the default; getImage returns null when loading fails,
      // leaving a text-only button.
      String imageName = fWizard.getBackButtonImage();

      if (imageName == null)
        imageName = (DEFUALT_IMAGE_DIR + "back.gif");

      ImageIcon icon = null;

      /* is an image resource ? */
      icon = getImage(imageName);

      if (icon != null)
        fBackButton.setIcon(icon);

    gbc = new GridBagConstraints();
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 0, 0, 10);
    buttonPane.add(fBackButton, gbc);
    fBackButton.addActionListener(this);

    fNextButton = new JButton(fWizard.getButtonText("next"));

      imageName = fWizard.getNextButtonImage();

      if (imageName == null)
        imageName = (DEFUALT_IMAGE_DIR + "next.gif");

      icon = getImage(imageName);

      if (icon != null)
        fNextButton.setIcon(icon);

    gbc = new GridBagConstraints();
    gbc.gridx = 3;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 0, 0, 10);

    buttonPane.add(fNextButton, gbc);
    fNextButton.addActionListener(this);

    fFinishButton = new JButton(fWizard.getButtonText("finish"));

      imageName = fWizard.getFinishButtonImage();
	
      if (imageName == null)
        imageName = (DEFUALT_IMAGE_DIR + "finish.gif");

      icon = getImage(imageName);

      if (icon != null)
        fFinishButton.setIcon(icon);

    gbc = new GridBagConstraints();
    gbc.gridx = 4;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 0, 0, 10);
    buttonPane.add(fFinishButton, gbc);
    fFinishButton.addActionListener(this);

    fCancelButton = new JButton(fWizard.getButtonText("cancel"));

      imageName = fWizard.getCancelButtonImage();
	
      if (imageName == null)
        imageName = (DEFUALT_IMAGE_DIR + "cancel.gif");
     
      icon = getImage(imageName);

      if (icon != null)
        fCancelButton.setIcon(icon);

    // Reuses the finish button's constraints object, overriding grid, anchor and insets; cancel
    // gets a 10 px left inset.
    gbc.gridx = 5;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(0, 10, 0, 10);
    buttonPane.add(fCancelButton, gbc);
    fCancelButton.addActionListener(this);

    JPanel stepContainer = new JPanel();
    stepContainer.setLayout(new GridBagLayout());
    mainPane.add(stepContainer, BorderLayout.CENTER);

    // Placeholder text, replaced on the first changeStep.
    fTitleLabel = new JLabel("TITLE-1");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 3, 5);
    stepContainer.add(fTitleLabel, gbc);

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0, 5, 0, 5);

    // Second separator, between the title and subtitle.
    linePane = new LinePane();

    linePane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
    stepContainer.add(linePane, gbc);

    fSubTitleLabel = new JLabel("TITLE-2");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 5, 5);
    stepContainer.add(fSubTitleLabel, gbc);

    fStepPane = new JPanel();
    fStepPane.setLayout(new GridBagLayout());

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.insets = new Insets(5, 5, 5, 5);
    // Row 3 with weighty 1 takes all remaining height below the labels.
    stepContainer.add(fStepPane, gbc);
  }

  /**
   * Implement actionListener
   * 
   */
  public void actionPerformed(ActionEvent event)
  {
    // Each source is checked separately, and each button triggers exactly one action.
    if (event.getSource().equals(fBackButton)) back();
    if (event.getSource().equals(fNextButton)) next();
    if (event.getSource().equals(fCancelButton)) cancel();
    if (event.getSource().equals(fFinishButton)) finish();
  }

  /**
   * Update and repaint the sequence pane
   *
   */
  public void updateSequencePane()
  {
    // Called when the wizard's sequences change after construction.
    fSequencePane.updategetSequences(fWizard.getSequencesArray());
    repaint();
  }

  /**
   * try to use a ressource as an image, return null is an error occurs
   * 
   */
  private ImageIcon getImage(String anImageName)
  {
    try
    {
      // A missing resource or any failure while loading leads to null being returned.
      return new ImageIcon(getClass().getClassLoader().getResource(anImageName));
    }
    
    catch (Exception e)
    {
    }
    return null;
  }

  /**
   * A line inside content
   */
  private class LinePane extends JPanel
  {
    /**
     * Fixed 3 px thickness of the separator line.
     */
    private final int LINE_HEIGHT = 3;

    public Dimension getMinimumSize()
    {
      // Width follows the panel's natural preferred width; height is forced to 3, and all three
      // sizes agree so layouts keep it a 3 px rule.
      return new Dimension((int) super.getPreferredSize().getWidth(), LINE_HEIGHT);
    }

    public Dimension getMaximumSize()
    {
      return new Dimension((int) super.getPreferredSize().getWidth(), LINE_HEIGHT);
    }

    public Dimension getPreferredSize()
    {
      return new Dimension((int) super.getPreferredSize().getWidth(), LINE_HEIGHT);
    }
  }
}
