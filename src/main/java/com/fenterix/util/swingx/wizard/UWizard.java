/*
 * Runs a multi-step dialog. Callers register steps by name and an ordered list of step names, then
 * start the wizard, which snapshots both collections and enters the first name. next and back move
 * the fSequence cursor along the list: they let the leaving step's component refuse through
 * wizardEvent, activate the arriving step, set the progress status and ask the dialog to show the
 * step. cancel and finish ask the current component for consent, and finish also restores the
 * snapshots. Button captions come from caller overrides, otherwise from a resource bundle.
 */
package com.fenterix.util.swingx.wizard;

import java.awt.Frame;
import java.awt.Image;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class UWizard {
    /**
     * Values reported by getWizardProgressStatus: first step shown, a middle step, last step, and
     * canceled.
     */
    public static int WPS_START = 1;
    public static int WPS_INPROGRESS = 2;
    public static int WPS_END = 3;
    public static int WPS_CANCELED = 4;

    public static int WIZARD_NORMALSTYLE = 0;
    public static int WIZARD_BIGSTYLE = 1;


    private Frame fParent;
    private String fTitle;
    private boolean fModal;
    private int fStyle;

    /**
     * Steps keyed by name. The sequence vector holds names in display order, and a name reaches
     * its step only through this map.
     */
    private HashMap fStepMap;
    private Vector fSequenceVector;

    private Image fDefaultBanner;

    private String fCancelButtonImage;
    private String fBackButtonImage;
    private String fNextButtonImage;
    private String fFinishButtonImage;

    private String fCancelButtonLabel;
    private String fBackButtonLabel;
    private String fNextButtonLabel;
    private String fFinishButtonLabel;

    private Locale fLocale;
    private WizardDialog fWizardDialog;
    /**
     * Name of the step being shown. It stays null until initWizardDialog makes the first call to
     * next.
     */
    private String fSequence;
    private Object fUserObject;
    private boolean fDisableFinishButton;
    /**
     * Shallow copies taken by initWizardDialog and put back by reset after a successful finish.
     */
    private HashMap fInitialStepMap;
    private Vector fInitialSequenceVector;

    private int fWizardProgressStatus;


    public UWizard(Frame aParent, String aTitle) {
        this(aParent, aTitle, false);
    }

    public UWizard(Frame aParent, String aTitle, boolean aModal) {
        this(aParent, aTitle, WIZARD_NORMALSTYLE, aModal);
    }

    public UWizard(Frame aParent, String aTitle, int aStyle) {
        this(aParent, aTitle, aStyle, false);
    }

    /**
     * fModal and fStyle are given defaults first and then overwritten at the end, so aStyle and
     * aModal always take effect.
     */
    public UWizard(Frame aParent, String aTitle, int aStyle, boolean aModal) {
        fParent = aParent;
        fTitle = aTitle;
        fModal = false;
        fStepMap = new HashMap();
        fSequenceVector = new Vector();
        fStyle = WIZARD_NORMALSTYLE;

        fCancelButtonImage = null;
        fBackButtonImage = null;
        fNextButtonImage = null;
        fFinishButtonImage = null;
        fCancelButtonLabel = null;
        fBackButtonLabel = null;
        fNextButtonLabel = null;
        fFinishButtonLabel = null;

        fDisableFinishButton = false;
        fWizardProgressStatus = WPS_START;

        setStyle(aStyle);
        fParent = aParent;
        fModal = aModal;
    }

    /**
     * Steps and sequence must be added before this call, because initWizardDialog throws
     * WizardException when either is empty.
     */
    public void startWizard() {
        WizardDialog wd = new WizardDialog(fParent, fTitle, this);
        this.initWizardDialog(wd);
        wd.showWizardDialog();
    }

    public void startWizardWithSize(int anWith, int anHeight) {
        WizardDialog wd = new WizardDialog(fParent, fTitle, this);
        this.initWizardDialog(wd);
        // The style is set to -1 after the dialog has been initialised, so getStyle returns
        // neither named style from then on, and the dialog size comes from the arguments.
        fStyle = -1;
        wd.setSize(anWith, anHeight);
        wd.showWizardDialog();
    }

    public JDialog getWizardDialog() {
        return fWizardDialog;
    }

    /**
     * The current component gets DEACTIVATE_TO_PREVIOUS, then the previous step's component gets
     * ACTIVATE_FROM_NEXT. A false result at either point keeps the current step shown, and after
     * the second refusal fSequence is set back.
     */
    void back() {
        UWizardStep step = (UWizardStep) fStepMap.get(fSequence);
        UWizardComponent wc = step.getWizardComponent();

        if (wc != null) {
            wc.setup(this, step);

            if (!wc.wizardEvent(new UWizardEvent(UWizardEvent.DEACTIVATE_TO_PREVIOUS))) {
                return;
            }
        }

        int index = 0;
        if (fSequence == null) {
            index = 0;
        } else {
            index = fSequenceVector.indexOf(fSequence) - 1;
        }
        // On the first name indexOf gives 0, so the index is -1 and nothing moves, although the
        // leaving component has already received its deactivate event.
        if (index < 0) {
            return;
        }

        String current = fSequence;
        fSequence = (String) fSequenceVector.elementAt(index);

        step = (UWizardStep) fStepMap.get(fSequence);
        wc = step.getWizardComponent();

        if (wc != null) {
            wc.setup(this, step);

            if (!wc.wizardEvent(new UWizardEvent(UWizardEvent.ACTIVATE_FROM_NEXT))) {
                fSequence = current;
                return;
            }
        }

        // The status is chosen by position. For names A, B, C, arriving at A gives WPS_START and
        // at B gives WPS_INPROGRESS. A single-name sequence gives WPS_END, because the
        // last-element test comes first.
        if (fSequence.equals(fSequenceVector.lastElement())) {
            fWizardProgressStatus = WPS_END;
        } else if (fSequence.equals(fSequenceVector.firstElement())) {
            fWizardProgressStatus = WPS_START;
        } else {
            fWizardProgressStatus = WPS_INPROGRESS;
        }

        fWizardDialog.changeStep(step);
    }

    /**
     * Returns false and leaves the status unchanged when the component refuses CANCELED. A step
     * without a component always accepts.
     */
    boolean cancel() {
        UWizardStep step = (UWizardStep) fStepMap.get(fSequence);
        UWizardComponent wc = step.getWizardComponent();

        if (wc != null) {
            wc.setup(this, step);
            if (!wc.wizardEvent(new UWizardEvent(UWizardEvent.CANCELED))) {
                return false;
            }
        }
        fWizardProgressStatus = WPS_CANCELED;
        return true;
    }

    /**
     * Once FINISHED is accepted, the map and sequence go back to the start-time snapshots, so
     * names inserted while running are gone at the next start.
     */
    boolean finish() {
        UWizardStep step = (UWizardStep) fStepMap.get(fSequence);
        UWizardComponent wc = step.getWizardComponent();

        if (wc != null) {
            wc.setup(this, step);
            if (!wc.wizardEvent(new UWizardEvent(UWizardEvent.FINISHED))) {
                return false;
            }
        }
        this.reset();
        fWizardProgressStatus = WPS_END;
        return true;
    }

    /**
     * With fSequence null, as on the call from initWizardDialog, no deactivate event is sent and
     * index 0 is entered. Otherwise the current component may refuse DEACTIVATE_TO_NEXT. The
     * arriving component's answer to ACTIVATE_FROM_PREVIOUS is not checked.
     */
    void next() {
        if (fSequence != null) {
            UWizardStep step = (UWizardStep) fStepMap.get(fSequence);
            if (step == null) {
                this.errorMessage("[JWizard] Try to run an unknow step:" + fSequence); //$NON-NLS-1$
                return;
            }
            UWizardComponent wc = step.getWizardComponent();

            if (wc != null) {
                wc.setup(this, step);
                if (!wc.wizardEvent(new UWizardEvent(UWizardEvent.DEACTIVATE_TO_NEXT))) {
                    return;
                }
            }
        }

        int index = 0;
        if (fSequence == null) {
            index = 0;
        } else {
            index = fSequenceVector.indexOf(fSequence) + 1;
        }
        // Callers must not advance from the last name, because the index would equal the size and
        // elementAt would throw ArrayIndexOutOfBoundsException.
        fSequence = (String) fSequenceVector.elementAt(index);

        UWizardStep step = (UWizardStep) fStepMap.get(fSequence);
        // When no step is registered for the name, fSequence already holds that name while the
        // dialog still shows the earlier step.
        if (step == null) {
            this.errorMessage("[UWizard] Try to run an unknow step:" + fSequence); //$NON-NLS-1$
            return;
        }
        UWizardComponent wc = step.getWizardComponent();

        if (wc != null) {
            wc.setup(this, step);
            wc.wizardEvent(new UWizardEvent(UWizardEvent.ACTIVATE_FROM_PREVIOUS));
        }

        if (fSequence.equals(fSequenceVector.lastElement())) {
            fWizardProgressStatus = WPS_END;
        } else if (fSequence.equals(fSequenceVector.firstElement())) {
            fWizardProgressStatus = WPS_START;
        } else {
            fWizardProgressStatus = WPS_INPROGRESS;
        }

        fWizardDialog.changeStep(step);
    }

    /**
     * Rebinds the fields to the snapshot objects themselves, so later edits also alter the
     * snapshots until initWizardDialog clones them again.
     */
    void reset() {
        fStepMap = fInitialStepMap;
        fSequenceVector = fInitialSequenceVector;
    }

    /**
     * Takes the snapshots before anything is shown, then clears fSequence so that next enters the
     * first name.
     */
    void initWizardDialog(WizardDialog aDialog) {
        if (fSequenceVector.size() < 1) {
            throw new WizardException("There is no wizard's sequence"); //$NON-NLS-1$
        }
        if (fStepMap.size() < 1) {
            throw new WizardException("There is no wizard's step"); //$NON-NLS-1$
        }

        fWizardDialog = aDialog;
        fInitialStepMap = (HashMap) fStepMap.clone();
        fInitialSequenceVector = (Vector) fSequenceVector.clone();
        fSequence = null;
        this.next();
    }

    /**
     * Names may repeat. indexOf finds the first occurrence, so next or back from a repeated name
     * continues from that first position.
     */
    public void addSequence(String aStepName) {
        fSequenceVector.add(aStepName);
    }

    /**
     * The step is keyed by its title, and a later step with the same key replaces the earlier one.
     */
    public void addStep(String aTitle, String aSubTitle, String aDefaultName, String aBanner, UWizardComponent aWizardComponent) {
        fStepMap.put(aTitle, new UWizardStep(aTitle, aSubTitle, aDefaultName, aBanner, aWizardComponent));
    }

    public void addStep(String aStepName, UWizardStep aStep) {
        fStepMap.put(aStepName, aStep);
    }

    public void addStep(UWizardStep aStep) {
        fStepMap.put(aStep.getTitle(), aStep);
    }

    public void setDisableFinishButton(boolean anDisable) {
        fDisableFinishButton = anDisable;
    }

    public boolean getDisableFinishButton() {
        return fDisableFinishButton;
    }

    /**
     * Resolves each name through the map, in sequence order. A name with no registered step gives
     * a null element.
     */
    public UWizardStep[] getSequencesArray() {
        UWizardStep[] objArray = new UWizardStep[fSequenceVector.size()];
        for (int i = 0; i < objArray.length; i++) {
            objArray[i] = (UWizardStep) fStepMap.get(fSequenceVector.get(i));
        }
        return objArray;
    }

    public Iterator getSequencesIterator() {
        return fSequenceVector.iterator();
    }

    public UWizardStep getStep(String aStepName) {
        return (UWizardStep) fStepMap.get(aStepName);
    }

    public void setWizardDialogOwner(Frame aParent) {
        fParent = aParent;
    }

    public Frame getWizardDialogOwner() {
        return fParent;
    }

    public int getWizardProgressStatus() {
        return fWizardProgressStatus;
    }

    /**
     * Needs the dialog, which only initWizardDialog assigns, so this method, removeSequence and
     * resetSequence can be used only after the wizard has started.
     */
    public void insertSequence(String aStepName, int anIndex) {
        fSequenceVector.add(anIndex, aStepName);
        fWizardDialog.updateSequencePane();
    }

    /**
     * Resolved on the class path through this class's loader. Any exception is printed to standard
     * error, and the previous banner stays.
     */
    public void loadDefaultBanner(String anImageLocation) {
        try {
            URL url = this.getClass().getClassLoader().getResource(anImageLocation);
            fDefaultBanner = (new ImageIcon(url)).getImage();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void removeSequence(int anIndex) {
        fSequenceVector.remove(anIndex);
        fWizardDialog.updateSequencePane();
    }

    public void resetSequence() {
        fSequenceVector.clear();
        fWizardDialog.updateSequencePane();
    }

    public void setDefaultBanner(Image anImage) {
        fDefaultBanner = anImage;
    }

    public Image getDefaultBanner() {
        return fDefaultBanner;
    }

    /**
     * Inserts the name just after the current step, so next visits it. For example, A, B with A
     * current becomes A, X, B. Before start, fSequence is null, indexOf gives -1 and the name goes
     * to the front. Unlike insertSequence, this does not refresh the sequence pane.
     */
    public void setNextSequence(String aStepName) {
        int index = fSequenceVector.indexOf(fSequence);
        fSequenceVector.add(index + 1, aStepName);
    }

    /**
     * Overwrites the name at that position without refreshing the sequence pane.
     */
    public void setSequenceAt(String aStepName, int anIndex) {
        fSequenceVector.setElementAt(aStepName, anIndex);
    }

    public void setStyle(int aStyle) {
        fStyle = aStyle;
    }

    public int getStyle() {
        return fStyle;
    }

    public void setModal(boolean anModal) {
        fModal = anModal;
    }

    public boolean isModal() {
        return fModal;
    }

    public void setCancelButtonImage(String anImagePath) {
        fCancelButtonImage = anImagePath;
    }

    public String getCancelButtonImage() {
        return fCancelButtonImage;
    }

    public void setBackButtonImage(String anImagePath) {
        fBackButtonImage = anImagePath;
    }

    public String getBackButtonImage() {
        return fBackButtonImage;
    }

    public void setNextButtonImage(String anImagePath) {
        fNextButtonImage = anImagePath;
    }

    public String getNextButtonImage() {
        return fNextButtonImage;
    }

    public void setFinsihButtonImage(String anImagePath) {
        fFinishButtonImage = anImagePath;
    }

    public String getFinishButtonImage() {
        return fFinishButtonImage;
    }

    public void setCancelButtonLabel(String aText) {
        fCancelButtonLabel = aText;
    }

    public String getCancelButtonLabel() {
        return fCancelButtonLabel;
    }

    public void setBackButtonLabel(String aText) {
        fBackButtonLabel = aText;
    }

    public String getBackButtonLabel() {
        return fBackButtonLabel;
    }

    public void setNextButtonLabel(String aText) {
        fNextButtonLabel = aText;
    }

    public String getNextButtonLabel() {
        return fNextButtonLabel;
    }

    public void setFinsihButtonLabel(String aText) {
        fFinishButtonLabel = aText;
    }

    public String getFinishButtonLabel() {
        return fFinishButtonLabel;
    }

    public void setLocale(Locale aLocale) {
        fLocale = aLocale;
    }

    public Locale getLocale() {
        return fLocale;
    }

    /**
     * The key is trimmed and lower-cased, so " Next " matches "next". A caller label for cancel,
     * back, next or finish wins. Any other key, or an unset label, is read from the bundle named
     * after the runtime class, which throws MissingResourceException when the key is absent.
     */
    String getButtonText(String aKey) {
        Locale locale = fLocale;
        if (locale == null) {
            locale = Locale.getDefault();
        }
        ResourceBundle rb = ResourceBundle.getBundle(getClass().getName(), locale);
        aKey = aKey.trim().toLowerCase();
        if (aKey.equals("cancel") && fCancelButtonLabel != null) {
            return fCancelButtonLabel;
        }

        if (aKey.equals("back") && fBackButtonLabel != null) {
            return fBackButtonLabel;
        }

        if (aKey.equals("next") && fNextButtonLabel != null) {
            return fNextButtonLabel;
        }

        if (aKey.equals("finish") && fFinishButtonLabel != null) {
            return fFinishButtonLabel;
        }

        return rb.getString(aKey);
    }

    public void setUserObject(Object aObj) {
        fUserObject = aObj;
    }

    public Object getUserObject() {
        return fUserObject;
    }

    private void errorMessage(String aMessage) {
        System.err.println(aMessage);
    }
}
