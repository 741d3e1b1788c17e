/*
 * Holds the bit flags that choose which wizard buttons are shown and enabled, ready-made masks for
 * first, middle and last pages, the IDs passed to WizardPage.buttonClicked, and the text resource
 * keys the wizard resolves for its labels.
 */
package com.fenterix.util.wizard;

public class WizardConstants {
        
    //button visible
    public static int BUT_BACK_VISIBLE   = 1;
    /**
     * Each button has its own bit, so masks combine with | and are tested with &; the visible and
     * enable flags use the same bit for the same button.
     */
    public static int BUT_NEXT_VISIBLE   = 1 << 1;
    public static int BUT_CANCEL_VISIBLE = 1 << 2;
    public static int BUT_FIN_VISIBLE    = 1 << 3;
    public static int BUT_CLOSE_VISIBLE  = 1 << 4;
    public static int BUT_HELP_VISIBLE   = 1 << 5;

    //button enable
    public static int BUT_BACK_ENABLE   = 1;
    public static int BUT_NEXT_ENABLE   = 1 << 1;
    public static int BUT_CANCEL_ENABL  = 1 << 2;
    public static int BUT_FIN_ENABLE    = 1 << 3;
    public static int BUT_CLOSE_ENABLE  = 1 << 4;
    public static int BUT_HELP_ENABLE   = 1 << 5;

    //some pattern
    public static int BUT_FIRST_PAGE  = WizardConstants.BUT_NEXT_VISIBLE    |
                                            WizardConstants.BUT_CANCEL_VISIBLE;
    /**
     * The page masks combine only visible bits, but because the enable bits match they also work
     * with setButtonEnabled; FIRST is 6, MIDDLE 7 and LAST 13.
     */
    public static int BUT_LAST_PAGE   = WizardConstants.BUT_BACK_VISIBLE    |
                                            WizardConstants.BUT_FIN_VISIBLE |
                                            WizardConstants.BUT_CANCEL_VISIBLE;
    public static int BUT_MIDDLE_PAGE = WizardConstants.BUT_BACK_VISIBLE   |
                                            WizardConstants.BUT_NEXT_VISIBLE  |
                                            WizardConstants.BUT_CANCEL_VISIBLE;
    /**
     * Help adds bit 32, e.g. BUT_MIDDLE_PAGE_HELP is 39.
     */
    public static int BUT_FIRST_PAGE_HELP  = BUT_FIRST_PAGE  | WizardConstants.BUT_HELP_VISIBLE;
    public static int BUT_LAST_PAGE_HELP   = BUT_LAST_PAGE   | WizardConstants.BUT_HELP_VISIBLE;
    public static int BUT_MIDDLE_PAGE_HELP = BUT_MIDDLE_PAGE | WizardConstants.BUT_HELP_VISIBLE;

    // button click status
    public static int CLICK_BUTTON_CANCEL = WizardConstants.BUT_CANCEL_VISIBLE;
    /**
     * Click IDs reuse the visible bit of their button, so cancel is 4, finish 8 and close 16.
     */
    public static int CLICK_BUTTON_FINISH = WizardConstants.BUT_FIN_VISIBLE;
    public static int CLICK_BUTTON_CLOSE  = WizardConstants.BUT_CLOSE_VISIBLE;

    /**
     * These are resource keys looked up through UPMTextResourceUtil, not display text.
     */
    public static String BACK   = "Wizard_Back";
    public static String NEXT   = "Wizard_Next";
    public static String CANCEL = "Wizard_Cancel";
    public static String FINISH = "Wizard_Finish";
    public static String CLOSE  = "Wizard_Close";
    public static String HELP   = "Wizard_Help";
    public static String CREATE = "Wizard_Create";
    public static String SELECT = "Wizard_Select";
    public static String CONFIRM = "Wizard_confirm";
    public static String CONDIRM_MESS = "Wizard_confirm_message";
}
