/*
 * One shared factory turns a numeric button code into a resource key and returns a new UPMButton
 * labelled with the text TextResource gives for that key. getInstance is synchronized, so threads
 * that reach it first at the same time still share one instance; createButton keeps no state
 * between calls.
 */
package com.fenterix.inms.upm.client.swingx;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;

import javax.swing.JButton;

/**
 * Makes the standard buttons of the PM dialogs by number: 1 apply, 3 close, 6 add, 7 delete,
 * 8 modify, 11 query, 16 detail, 50 dynamic report, 52 create report, 53 export report, 100 OK, 101 cancel,
 * 1000 browse. The label is read from TextResource.
 */
public class UTButtonFactory
{
    /**
     * Null until the first getInstance call creates it, then reused for the life of the class.
     */
    private static UTButtonFactory instance = null;

    public static synchronized UTButtonFactory getInstance()
    {
        if (instance == null)
        {
            instance = new UTButtonFactory();
        }
        return instance;
    }

    private UTButtonFactory()
    {
    }

    public JButton createButton(int type)
    {
        String key;
        // Codes with no case, such as 2 or 4, fall to default and throw IllegalArgumentException,
        // so a new button type needs its own case and key here.
        switch (type)
        {
        case 1:
            key = "btn_app";
            break;
        case 3:
            key = "btn_cls";
            break;
        case 6:
            key = "btn_add";
            break;
        case 7:
            key = "btn_del";
            break;
        case 8:
            key = "btn_modify";
            break;
        case 11:
            key = "btn_query";
            break;
        case 16:
            key = "btn_detail";
            break;
        case 50:
            key = "btn_dynamicReport";
            break;
        case 52:
            key = "btn_createReport";
            break;
        case 53:
            key = "btn_exportReport";
            break;
        case 100:
            key = "btn_ok";
            break;
        case 101:
            key = "btn_cancel";
            break;
        case 1000:
            key = "btn_browse";
            break;
        default:
            throw new IllegalArgumentException("unknown button type " + type);
        }
        // Each call builds a new button, so one component is never placed in two panels.
        return new UPMButton(TextResource.getText(key));
    }
}
