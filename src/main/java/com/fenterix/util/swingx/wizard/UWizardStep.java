/*
 * Holds a step's display data and an optional content component. UWizard keys steps by title by
 * default and consults the component on each transition, and the banner image is loaded from the
 * class path.
 */
package com.fenterix.util.swingx.wizard;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class UWizardStep {
    private String fTitle;
    private String fSubTitle;
    private String fDefaultName;
    private Image fBanner;
    private UWizardComponent fWizardComponent;

    public UWizardStep() {
    }

    /**
     * Null arguments are skipped and leave their fields null. A step with a null component is
     * passed through by the wizard without any events.
     */
    public UWizardStep(String aTitle, String aSubTitle, String aDefaultName, String aBannerLocation, UWizardComponent aWizardComponent) {
        if (aTitle != null) {
            this.setTitle(aTitle);
        }
        if (aSubTitle != null) {
            this.setSubTitle(aSubTitle);
        }
        if (aDefaultName != null) {
            this.setDefaultName(aDefaultName);
        }
        if (aBannerLocation != null) {
            this.loadBanner(aBannerLocation);
        }
        if (aWizardComponent != null) {
            this.setWizardComponent(aWizardComponent);
        }
    }

    /**
     * The title serves as UWizard's default map key and as SequencePane's highlight match.
     * Changing it after registration keeps the old key but changes the highlighting.
     */
    public String getTitle() {
        return fTitle;
    }

    public void setTitle(String aTitle) {
        fTitle = aTitle;
    }

    public String getSubTitle() {
        return fSubTitle;
    }

    public void setSubTitle(String aSubTitle) {
        fSubTitle = aSubTitle;
    }

    public String getDefaultName() {
        return fDefaultName;
    }

    public void setDefaultName(String aDefaultName) {
        fDefaultName = aDefaultName;
    }

    public Image getBanner() {
        return fBanner;
    }

    public UWizardComponent getWizardComponent() {
        return fWizardComponent;
    }

    public void setWizardComponent(UWizardComponent aWizardComponent) {
        fWizardComponent = aWizardComponent;
    }

    /**
     * Looked up through this class's loader. Any exception while loading is printed to standard
     * error, and the current banner stays unchanged.
     */
    public void loadBanner(String anImageLocation) {
        try {
            URL url = this.getClass().getClassLoader().getResource(anImageLocation);
            fBanner = (new ImageIcon(url)).getImage();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void resetBanner() {
        fBanner = null;
    }
}
