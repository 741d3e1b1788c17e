/*
 * Asks the user which kind of file a named file is, for one of two product families, and returns
 * that family's numeric type code. Each family has a label array and a code array read in
 * parallel. Both public methods pass their pair of arrays to one modal dialog routine, which shows
 * the labels in a combo box. The code for the chosen label comes back on OK, and -1 comes back
 * otherwise.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class FileTypeSelector
{
    /**
     * The labels are read from the UI resources once, when the class loads, and their order must
     * match B900_FILE_TYPES entry for entry.
     */
    private final static String[] B900_FILES = { UIResource
            .getString("b900.image.csm"), UIResource
            .getString("b900.image.ad24"), UIResource
            .getString("b900.image.ad48"), UIResource
            .getString("b900.image.ad48a2"), UIResource
            .getString("b900.image.vd24"), UIResource
            .getString("b900.image.cpe"), UIResource
            .getString("b900.image.ltc"), UIResource
            .getString("b900.conf.csm"), UIResource
            .getString("b900.conf.profile"), UIResource
            .getString("b900.conf.linecard")

    };

    /**
     * Each code goes with the label at the same index, so choosing the third label, ad48, returns
     * 38.
     */
    private final static int[] B900_FILE_TYPES = { 2, 18, 38, 59, 3, 37, 35, 55, 54, 53 };

    private final static String[] B100_FILES = {
        UIResource.getString("b100.image"),
        UIResource.getString("b100.slaveimage"),
        UIResource.getString("b100.adslcfg")
    };

    /**
     * These codes are parallel to B100_FILES, so the slave image label at index 1 maps to 7.
     */
    private final static int[] B100_FILE_TYPES = {1, 7, 2};

    /**
     * Index 0 is OK and index 1 is Cancel, and getFileType relies on that order when it reads the
     * chosen option.
     */
    private final static String[] options = { UIResource.getString("buttontext.ok"),
            UIResource.getString("buttontext.cancel") };

    /**
     * Private so that the class is used only through its static methods.
     */
    private FileTypeSelector()
    {

    }
    
    public static int getB900FileType(Component parent, String fileName)
    {
        return getFileType(parent, fileName, B900_FILES, B900_FILE_TYPES);
    }

    public static int getB100FileType(Component parent, String fileName)
    {
        return getFileType(parent, fileName, B100_FILES, B100_FILE_TYPES);
    }
    
    private static int getFileType(Component parent, String fileName, String[] files, int[] types)
    {
        Object[] message = new Object[2];
        
        message[0] = UIResource.getString("label.text.select") + fileName +
        		UIResource.getString("label.text.select.suffix");
        
        // A DefaultComboBoxModel built from a non-empty array selects its first item, so the
        // selected index used on OK is at least 0.
        JComboBox cb = new JComboBox(new DefaultComboBoxModel(files));
        message[1] = cb;
        
        // The dialog is modal and blocks until closed, with Cancel focused by default, and it
        // returns the index of the pressed button or -1 if the window is closed.
        int option = JOptionPane.showOptionDialog(parent,
                message, 
                UIResource.getString("optionpane.title.select"),
                JOptionPane.DEFAULT_OPTION, 
                JOptionPane.INFORMATION_MESSAGE,
                null, 
                options, 
                options[1]);
        
        // Only OK maps to a file type, while Cancel and closing the window both fall through to
        // -1.
        if (option == 0)
        {
            return types[cb.getSelectedIndex()];
        }
        return -1;
    }

}
