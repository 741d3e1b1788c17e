package com.fenterix.util;

import com.sun.java.swing.plaf.motif.MotifInternalFrameTitlePane;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.swingx.UFileChooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicInternalFrameTitlePane;

/**
 * @comment This class provide a set of utility methods for java swing
 * components.
 */
public class SwingCommon
{
    public static final String DEFUALT_FONT_NAME = "Sansserif";

    /**
     * Utility method to load a resource with the current object's classloader.
     * @param obj Object to get loader.
     * @param name Resource name.
     * @return URL of the resource, null if not found.
     */
    public static URL getResourceURL(Object obj, String name)
    {
        URL url = null;
        // With no object, the system class loader is used and name is looked up from the classpath
        // root. With an object, Class.getResource resolves a name without a leading '/' against
        // that class's package. A missing resource is logged to stderr and gives null.
        if (obj == null)
        {
            url = ClassLoader.getSystemResource(name);
        }
        else
        {
            url = obj.getClass().getResource(name);
        }
        if (url == null)
        {
            System.err.println("Resource \"" + name + "\" can't be loaded by the object " + ((obj == null ? "SYSTEM" : obj.toString())));
        }
        return url;
    }
    
    public static ImageIcon getImageIcon(Object obj, String name)
    {
        URL url = getResourceURL(obj,name);
        if(url==null)
            return null;

        try
        {
            return new ImageIcon( url);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static void showProperties(Properties prop)
    {
        Enumeration e = prop.keys();
        while (e.hasMoreElements())
        {
            String strKey = (String)e.nextElement();
            System.out.println(strKey + " = " + prop.getProperty(strKey));
        }
    }

    public static void centerWindow(Window win)
    {
        // Uses the window's current size, so size or pack the window first. A window larger than
        // the screen gets negative coordinates.
        Dimension dialogSize = win.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (userScreen.width / 2) - (dialogSize.width / 2);
        int y = (userScreen.height / 2) - (dialogSize.height / 2);
        win.setLocation(x, y);
    }
    
    public static void topWindow(Window win)
    {
       Dimension dialogSize = win.getSize();
       Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
       int x = (userScreen.width / 2) - (dialogSize.width / 2);
       // Centered horizontally like centerWindow, but pinned to the top edge.
       int y = 0;
       win.setLocation(x, y);
    }

    public static void bindLabelAndComponent(JLabel label, Component comp)
    {
        label.setDisplayedMnemonic(getMnemonic(label.getText()));
        label.setLabelFor(comp);
    }
    
    public static void bindLabelAndComponent( JLabel label, Component comp, boolean bNewStyle )
    {
       if( bNewStyle )
       {
          String strLabelText = label.getText();
          int iAmpersandPos = -1;
          if( strLabelText != null )
             iAmpersandPos = strLabelText.indexOf( '&' );
          // Only the first '&' counts, and it must be followed by a letter or digit: "&Name"
          // displays "Name" with mnemonic 'N'. Otherwise the "(X)" caption form is used through
          // getMnemonic.
          if( iAmpersandPos >= 0 && Character.isLetterOrDigit( strLabelText.charAt( iAmpersandPos + 1 ) ) )
          {
             char cShortcut = strLabelText.charAt( iAmpersandPos + 1 );
             label.setText( strLabelText.substring( 0, iAmpersandPos ) + strLabelText.substring( iAmpersandPos + 1 ) );
             label.setDisplayedMnemonic( cShortcut );
             label.setLabelFor( comp );
          }
          else
             bindLabelAndComponent( label, comp );
       }
       else
          bindLabelAndComponent( label, comp );
    }
    
    public static void setButtonMnemonic( JButton btn)
    {
       String strCaption = btn.getText();
       int iAmpersandPos = -1;
       if( strCaption != null )
          iAmpersandPos = strCaption.indexOf( '&' );
       // Same '&' rule as bindLabelAndComponent. Without it, the mnemonic comes from the "(X)"
       // caption form.
       if( iAmpersandPos >= 0 && Character.isLetterOrDigit( strCaption.charAt( iAmpersandPos + 1 ) ) )
       {
          char cShortcut = strCaption.charAt( iAmpersandPos + 1 );
          btn.setText( strCaption.substring( 0, iAmpersandPos ) + strCaption.substring( iAmpersandPos + 1 ) );
          btn.setMnemonic( cShortcut );
       }
       else
          btn.setMnemonic( getMnemonic( strCaption ) );
    }

    public static JMenuItem createMenuItem(JPopupMenu popup, String caption, String actionCommand, ActionListener actionListener)
    {
        JMenuItem menuItem = new JMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        // popup may be null, in which case the item is returned unattached. The other overloads
        // require a non-null parent.
        if (popup != null)
            popup.add(menuItem);
        return menuItem;
    }

    public static JMenuItem createMenuItem(JMenu menu, String caption, String actionCommand, ActionListener actionListener)
    {
        JMenuItem menuItem = new JMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        menu.add(menuItem);
        return menuItem;
    }

    public static JMenuItem createMenuItem( String caption, String actionCommand, ActionListener actionListener, Font font )
    {
        JMenuItem mi = new JMenuItem( caption );
        mi.setActionCommand( actionCommand );
        mi.addActionListener( actionListener );
          // The item is not added to any menu.
          mi.setFont(font);
        return mi;
    }
   
    public static JCheckBoxMenuItem createCheckBoxMenuItem(JPopupMenu popup, String caption, String actionCommand, ActionListener actionListener)
    {
        JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        popup.add(menuItem);
        return menuItem;
    }

    public static JCheckBoxMenuItem createCheckBoxMenuItem(JMenu menu, String caption, String actionCommand, ActionListener actionListener)
    {
        JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        menu.add(menuItem);
        return menuItem;
    }

    public static JRadioButtonMenuItem createRadioButtonMenuItem(JPopupMenu popup, String caption, String actionCommand, ActionListener actionListener)
    {
        JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        popup.add(menuItem);
        return menuItem;
    }

    public static JRadioButtonMenuItem createRadioButtonMenuItem(JMenu menu, String caption, String actionCommand, ActionListener actionListener)
    {
        JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(caption);
        menuItem.setActionCommand(actionCommand);
        menuItem.addActionListener(actionListener);
        menu.add(menuItem);
        return menuItem;
    }

    public static JMenu createMenu(JMenuBar menubar, String caption)
    {
        JMenu newmenu = new JMenu(caption);
        menubar.add(newmenu);
        return newmenu;
    }

    public static JMenu createMenu(JMenu menu, String caption)
    {
        JMenu newmenu = new JMenu(caption);
        menu.add(newmenu);
        return newmenu;
    }

    public static JMenu createMenu(JPopupMenu menu, String caption)
    {
        JMenu newmenu = new JMenu(caption);
        menu.add(newmenu);
        return newmenu;
    }

    public static JButton createButton(String caption, String actionCommand, ActionListener actionListener)
    {
        JButton btn = new JButton(caption);
        // The preferred size is a fixed 80x24 whatever the caption length. The mnemonic comes from
        // a "(X)" caption.
        btn.setPreferredSize(new Dimension(80, 24));
        btn.setMargin(new Insets(2, 0, 0, 0));
        btn.setActionCommand(actionCommand);
        btn.addActionListener(actionListener);
        btn.setMnemonic(getMnemonic(caption));
        return btn;
    }
    
    public static JButton createButton(Icon icon, String actionCommand, ActionListener actionListener)
    {
        JButton btn = new JButton(icon);
        btn.setActionCommand(actionCommand);
        btn.addActionListener(actionListener);
        return btn;
    }

    public static JToggleButton createToggleButton(String caption, String actionCommand, ActionListener actionListener)
    {
        JToggleButton btn = new JToggleButton(caption);
        btn.setActionCommand(actionCommand);
        btn.addActionListener(actionListener);
        btn.setMnemonic(getMnemonic(caption));
        return btn;
    }

    public static JToggleButton createToggleButton(Icon icon, String actionCommand, ActionListener actionListener)
    {
        JToggleButton btn = new JToggleButton(icon);
        btn.setActionCommand(actionCommand);
        btn.addActionListener(actionListener);
        return btn;
    }

    public static JCheckBox createCheckBox(String caption, String actionCommand, ActionListener actionListener)
    {
        JCheckBox chb = new JCheckBox(caption);
        chb.setActionCommand(actionCommand);
        chb.addActionListener(actionListener);
        chb.setMnemonic(getMnemonic(caption));
        return chb;
    }

    public static JRadioButton createRadioButton(String caption, String actionCommand, ActionListener actionListener)
    {
        JRadioButton radiobtn = new JRadioButton(caption);
        radiobtn.setActionCommand(actionCommand);
        radiobtn.addActionListener(actionListener);
        radiobtn.setMnemonic(getMnemonic(caption));
        return radiobtn;
    }

    public static JLabel createLabel(String caption)
    {
        return new JLabel(caption, SwingConstants.RIGHT);
    }

    public static GridBagConstraints getGBC(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
                                            int anchor, int fill, Insets insets, int ipadx, int ipady)
    {
        // Every call fills and returns the same static GridBagConstraints, so the values from the
        // previous call are overwritten. Pass the result to add or setConstraints before calling
        // again; GridBagLayout keeps its own copy of the constraints it is given.
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth= gridwidth;
        gbc.gridheight = gridheight;
        gbc.fill = fill;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.insets = insets;
        gbc.anchor = anchor;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        return gbc;
    }

    public static char getMnemonic(String str)
    {
        // Scans from the end for a "(X)" group and returns the character between the brackets.
        // "Open(O)" gives 'O', and when there are several groups the last one wins. Returns '\0'
        // when there is no group, including for strings shorter than three characters. str must
        // not be null.
        char [] cArray = str.toCharArray();
        int length = cArray.length;
        for (int i = length - 1; i >= 2; i--)
        {
            if(cArray[i] == ')' && cArray[i - 2] == '(')
            {
                return cArray[i - 1];
            }
        }
        return '\0';
    }

    /**
     * Judge if the <code>x</code> is a equal to the element of the array.
     * when the <code>array</code> is <code>null</code> or has nothing,
     * this operation will take it as not found.
     * @param x The given integer.
     * @param array A given array.
     * @return True is the <code>x</code> can be found in the array, otherwise false will be returned.
     */
    public static boolean isInArray(int x, int [] array)
    {
        if (array == null || array.length == 0)
        {
            return false;
        }

        for (int i = 0; i < array.length; i++)
        {
           if (x == array[i])
               return true;
        }
        return false;
    }

   public static boolean isInArray(long x, long[] array)
   {
      if (array == null || array.length == 0)
      {
         return false;
      }

      for (int i = 0; i < array.length; i++)
      {
         if (x == array[i])
            return true;
      }
      return false;
   }

    /**
     * Judge if the <code>x</code> is a equal to the element of the array.
     * when the <code>array</code> is <code>null</code> or has nothing,
     * this operation will take it as not found.
     * @param x The given string.
     * @param array A given array.
     * @return True is the <code>x</code> can be found in the array, otherwise false will be returned.
     */
    public static boolean isInArray(String x, String [] array)
    {
        // A null x is never found, even when the array holds null.
        if (array == null || array.length == 0 || x == null)
        {
            return false;
        }

        for (int i = 0; i < array.length; i++)
        {
           if (x.equals(array[i]))
               return true;
        }
        return false;
    }
    
    /**
     * @return <code>true</code> if any one of the elements of <code>iaOne</code> is in <code>iaOther</code>.
     */
    public static boolean isAnyOneInArray(int [] iaOne, int [] iaOther)
    {
       if (iaOne == null || iaOne.length <= 0)
       {
          return false;
       }
       
       for (int i = 0; i < iaOne.length; i++)
       {
          if (isInArray(iaOne[i], iaOther))
          {
             return true;
          }
       }
       
       return false;
    }
    
    
    /**
     * @comment Store the valid string elements from the original String
     *          array, and return a new String array.
     */
    public static String [] compress(String [] straOrigin)
    {
       if (straOrigin == null)
       {
          return null;
       }
       int iCount = 0;
       for (int i = 0; i < straOrigin.length; i++)
       {
          if (straOrigin[i] != null)
          {
             iCount ++;
          }
       }
       // When no element is null, the original array itself is returned rather than a copy, so
       // changes to the result reach the caller's array.
       if (iCount == straOrigin.length)
       {
          return straOrigin;
       }
       
       String [] stra = new String[iCount];
       int index = 0;
       for (int i = 0; i < straOrigin.length; i++)
       {
          if (straOrigin[i] != null)
          {
             stra[index] = straOrigin[i];
             index ++;
          }
       }
       
       return stra;
    }

    /**
     * @comment Judge if <code>strSub</code> is a substring of <code>strMain</code>
     * @param strMain   Main String
     * @param strSub    Sub String
     */
    public static boolean isSubString(String strMain, String strSub)
    {
       if (strMain == null || strSub == null )
       {
          return false;
       }
       if (strMain.indexOf(strSub) < 0)
       {
          return false;
       }
       return true;
    }

    /**
     * @comment Get the percent value from a float typed value.
     * @param f
     *           Float value.
     * @param digits
     *           Keep digits after '.' in presented percent. Any negative
     *           value will be identified as exactly display the whole string
     *           without the '%' sign.
     */
    public static String getPercentValue(float f, byte digits)
    {
       // Extra digits are cut off, not rounded: 0.5 gives "50.0", which becomes "50.0%" with
       // digits 1. Negative digits, or text with no '.' after its first character, return the raw
       // text without '%'.
       String str = new Float(f * 100).toString();
       if (digits < 0)
       {
          return str;
       }
       
       int pos = str.indexOf(".");
       if (pos <= 0)
       {
          return str;
       }
       
       // digits must not exceed the number of characters after '.' in the text.
       return str.substring(0, pos + digits + 1) + "%";
    }
    
    public static String getPercentValue(double f, byte digits)
    {
          // Same rules as the float version.
          String str = new Double(f * 100).toString();
       if (digits < 0)
       {
          return str;
       }
       
       int pos = str.indexOf(".");
       if (pos <= 0)
       {
          return str;
       }
       
       return str.substring(0, pos + digits + 1) + "%";
    }
    
    public static JLabel createLabel(String label, JComponent target)
    {
        JLabel lb = new JLabel(label,SwingConstants.RIGHT);
        lb.setDisplayedMnemonic(getMnemonic(label));
        lb.setLabelFor(target);
        return lb;
    }


    public static boolean isMouseEventInComponent(MouseEvent e, Component c)
    {
        // The point is converted from the source's coordinates to c's before the test, so the
        // event source must be a Component.
        return c.contains(SwingUtilities.convertPoint((Component)e.getSource(), e.getPoint(), c));
    }

    public static int getVectorLength(List v)
    {
        if(v == null)
            return 0;
        else
            return v.size();
    }

    private static GridBagConstraints gbc = new GridBagConstraints();

   /**
    * Return a new array that contains the distinct elements of the given array,
    * in the order of their first occurrence.
    * @param laSource Given array.
    * @return New array containing distinct elements of the given array, or the given array itself
    *         if it is null or has less than two elements.
    */
   public static long[] getDistinctElements(long[] laSource)
   {
      if (laSource == null || laSource.length <= 1)
         return laSource;
      
      // Two passes use the same first-occurrence test: the first sizes the result and the second
      // fills it. {3, 1, 3, 2, 1} gives {3, 1, 2}. The cost is quadratic in the length.
      long[] laTarget = null;
      // Count the distinct element number to be put in the return array
      int iCount = 1;
      int iLengthOfSource = laSource.length;
      boolean bExisted = false;
      for (int i = 1; i < iLengthOfSource; i++)
      {
         bExisted = false;
         for (int j = 0; j < i; j++)
         {
            if (laSource[i] == laSource[j])
            {
               bExisted = true;
               break;
            }
         }
         if (!bExisted)
            iCount++;
      }
      
      laTarget = new long[iCount];
      int iCursor = 1;
      laTarget[0] = laSource[0];
      for (int i = 1; i < iLengthOfSource; i++)
      {
         bExisted = false;
         for (int j = 0; j < i; j++)
         {
            if (laSource[i] == laSource[j])
            {
               bExisted = true;
               break;
            }
         }
         if (!bExisted)
         {
            laTarget[iCursor] = laSource[i];
            iCursor++;
         }
      }
      return laTarget;
   }

    public static void sortVectorIgnoreCase(List v)
    {
        sortVectorIgnoreCase(v, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                // Elements are compared by toString, ignoring case, and the result is reduced to
                // -1, 0 or 1.
                int cc = o1.toString().compareToIgnoreCase(o2.toString());
                return (cc > 0) ? 1 : (cc < 0) ? -1 : 0;
            }
        });
    }

    public static void sortVectorIgnoreCase(List v, Comparator comparator)
    {
        if(getVectorLength(v) == 0)
            return;

        // The list is sorted through an array copy and written back with set, so it must support
        // set but need not support add or remove. Arrays.sort on objects is stable, so equal items
        // keep their order.
        Object [] objs = v.toArray();
        Arrays.sort(objs,comparator);
        // Write the sorted elements back into the given list
        for (int i = 0; i < objs.length; i++)
            v.set(i, objs[i]);
    }


    public static void sortArrayIgnoreCase(String [] array)
    {
        if(array == null || array.length == 0)
            return;

        Arrays.sort(array,new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                int cc = o1.toString().compareToIgnoreCase(o2.toString());
                return (cc > 0) ? 1 : (cc < 0) ? -1 : 0;
            }
        });
    }


    public static void showErrorMessage(Component comp, Object msg)
    {
       // Any message text containing "java.net.ConnectException" is replaced by the localized
       // connect-failed text before display.
       if(msg instanceof String && ((String)msg).indexOf("java.net.ConnectException") != -1)
       {
           msg = TextResourceAPI.getString("connect_server_failed");
       }
       UMessageBox.showErrorMessage(comp,msg);
    }

    public static void showInfoMessage(Component comp, Object msg, String title)
    {
        UMessageBox.showInfoMessage(comp,msg,title);
    }

    public static void showInfoMessage(Component comp, Object msg)
    {
        UMessageBox.showInfoMessage(comp,msg);
    }

    public static void showWarningMessage(Component comp, Object msg)
    {
        UMessageBox.showWarningMessage(comp,msg);
    }

    public static boolean showConfirmMessage(Component comp, Object msg)
    {
       return showConfirmMessage(comp, msg, false);
    }
    
    public static boolean showConfirmMessage(Component comp, Object msg, boolean isYesNo)
    {
       return UMessageBox.showConfirmMessage(comp, msg, isYesNo);
    }

    /**
     * Get the root parent component, which should be a Frame or Dialog
     * @param comp the current component
     * @return null if the current component does not belong to a frame or dialog of swing
     */
    public static Window getRootParentComponent(Component comp)
    {
        Component root = SwingUtilities.getRoot(comp);
        // A JWindow, an AWT Frame, or a component not yet placed in a window gives null.
        if( root instanceof JFrame || root instanceof JDialog )
          return (Window)root;
        return null;
    }
    
    /**
     * @param iLevel Pass 0 to start normally.
     */
    public static void printComponents(Container container, int iLevel)
    {
        //Output Parent
        for (int i = 0; i < (iLevel * 3); i++) 
        {
            System.out.print("+");
        }
        
        System.out.print(container.getClass());

        String strLayoutName = container.getLayout() == null ? "null" : container.getLayout().getClass().toString();
        System.out.print(" [" + strLayoutName + "]");
        printBounds(container.getBounds());
        
        //Process Child
        Component [] comparray = container.getComponents();
        if(comparray == null)
            return;
        for(int i = 0; i < comparray.length; i++)
        {
            Component component = comparray[i];  
            // Every Swing component is a Container, so the leaf branch only prints plain AWT
            // components. Indentation is three '+' per level.
            if(component instanceof Container)
            {
                printComponents((Container)component,iLevel + 1);
            }
            else
            {
                for(int j = 0; j < (iLevel + 1) * 3; j ++)
                {
                    System.out.print("+");
                }
                System.out.print(component.getClass());
                printBounds(component.getBounds());
            }
        }
    }

    public static void removeAllComponents(Container container)
    {
        if(container == null)
            return;
        Component [] comparray = container.getComponents();
        if(comparray != null)
        {
            for(int i = 0; i < comparray.length; i++)
            {
                Component component = comparray[i];
                // Children are emptied depth first, before the container itself is cleared.
                if(component instanceof Container)
                {
                    removeAllComponents((Container)component);
                }
            }
        }
        container.removeAll();
    }


    public static void printBounds(Rectangle r)
    {
        System.out.println(" [" + r.x + ", " + r.y + ", " + r.width + ", " + r.height + "]");
    }

    public static boolean hasFocusOnAnyComponent(Container container)
    {
        if(container.hasFocus())
        {
            return true;
        }
        Component [] comparray = container.getComponents();
        for(int i = 0; i < comparray.length; i++)
        {
            Component component = comparray[i];
            if(component.hasFocus())
            {
                return true;
            }
            if(component instanceof Container)
            {
                if(hasFocusOnAnyComponent((Container)component))
                    return true;
            }
        }
        return false;
    }
    

    public static boolean isAncestorOf( Container container, Component compTarget )
    {
       if( container == null )
          return false;
       
       // A container counts as its own ancestor. The whole subtree is searched.
       if( container == compTarget )
          return true;
       
       Component [] comparray = container.getComponents();
       for( int i = 0; i < comparray.length; i++ )
       {
          Component component = comparray[ i ];
          if( component == compTarget )
             return true;
          if( component instanceof Container )
          {
             if( isAncestorOf( (Container)component, compTarget ) )
                return true;
          }
       }
       
       return false;
    }

    
    public static void setFontRecursive(Container container, Font font)
    {
        Component [] comparray = container.getComponents();
        for(int i = 0; i < comparray.length; i++)
        {
            Component component = comparray[i];
            // The font is applied to every descendant, but not to the container itself.
            component.setFont(font);
            if(component instanceof Container)
            {
                setFontRecursive((Container)component,font);
            }
        }
    }

    /**
     * @param strOrigin Origin String
     * @param c The character to use as a shortcut.
     * @param bAddColon Add colon if true.
     * @return A string with shortcut hint part. Return a string with a mnemonic part if strOrigin does not
     *         contains a character <code>c</code>. Return a normal display string without the mnemonic part
     *         if the strOrigin has a character <code>c</code>.
     */
    public static String getLabelWithShortcut(String strOrigin, char c, boolean bAddColon)
    {
        if (isStringNull(strOrigin))
        {
            return strOrigin;
        }
        // The test is case-sensitive. "Name:" with 'N' gives "Name" or "Name:", while "File" with
        // 'X' gives "File(X)" or "File(X):". The "(X)" form is what getMnemonic reads back.
        if (strOrigin.indexOf(c) < 0)
        {
            return getTailedString(strOrigin, ':') + "(" + c + ")" + (bAddColon ? ":" : "");
        }
        return getTailedString(strOrigin, ':') + (bAddColon ? ":" : "");
    }
    
    public static String getTailedString(String strOrigin, char c)
    {
        if (isStringNull(strOrigin))
        {
            return strOrigin;
        }
        // Only one trailing character is removed: "a::" becomes "a:". Null or blank strings are
        // returned unchanged.
        if (strOrigin.charAt(strOrigin.length() - 1) == c)
        {
            return strOrigin.substring(0, strOrigin.length() - 1);
        }
        return strOrigin;
    }

    /**
     * @comment Judge a string is null or all in blank chars.
     */
    public static boolean isStringNull(String str)
    {
        if (str == null || str.trim().equals("") )
            return true;
        return false;
    }

    
   /**
    * @return true if the two strings are equal with each other, false otherwise.
    */
   public static boolean isStringEqual(String str1, String str2)
   {
      // Two null or blank strings count as equal. Other strings are compared after trimming, so "
      // a " equals "a".
      if (isStringNull(str1) && isStringNull(str2))
         return true;
      if (isStringNull(str1) || isStringNull(str2))
         return false;
         
      return str1.trim().compareTo(str2.trim()) == 0;
   }
   
   
    public static void addElementToVector(List v, Object o) 
   {
        // Membership uses equals, so a list with no duplicates stays that way. The check is linear
        // in the list size.
        if(!v.contains(o))
        {
            v.add(o);
        }
    }

   public static void removeElementFromVector(List v, Object o)
   {
      if (v.contains(o))
      {
         // Removes only the first equal element.
         v.remove(o);
      }
   }
    
   public static boolean isExpectedKeyEvent(JFrame frame, KeyEvent keyevent)
   {
      if( !isAncestorOf(frame, keyevent.getComponent()) )
         return false;
      // The event is consumed only when its component lies inside the frame; otherwise it is left
      // for other listeners.
      keyevent.consume();
      return true;
   }
   
   
    /**
     * Validate the format of the IP address pattern as x.x.x.x.
     * And remove the extra spaces if any exists.
     * @comment Return the valid format value or null of the input string is not a valid IP.
     */
    public static String getValidIPAddress(String str)
    {
        if(isStringNull(str))
        {
            return null;
        }
        if("0.0.0.0".equals(str))
        {
        	return str;
        }
        // Every space is removed, including spaces inside the address, so "10. 0.0.1" is accepted
        // as 10.0.0.1.
        StringBuffer buffer = new StringBuffer(str.trim());
        //Remove spaces            
        for(int i = 0; i < buffer.length(); )
        {
            if(buffer.charAt(i) == ' ')
            {
                buffer.deleteCharAt(i);
            }
            else
            {
                i ++;
            }
        }

        //Check illegal chars
        for(int i = 0; i < buffer.length(); i++)
        {
            if(!Character.isDigit(buffer.charAt(i)) && 
                 buffer.charAt(i) != '.')
            {
                return null;
            }
        }

        //Check the periods count
        int iPeriodCount = 0;
        for(int i = 0; i < buffer.length(); i++)
        {
            if(buffer.charAt(i) == '.')
                iPeriodCount ++;
        }
        if(iPeriodCount != 3)
        {
            return null;
        }

        //Check the top value of each part
        int iCurBegin = 0, iCurEnd = 0;
        int iSection = 1;
        String strResult = "";        
        for(int i = 0; i < buffer.length(); i++)
        {
            int iIPSectionValue = 0;
            if(buffer.charAt(i) == '.')
            {
                // A dot at either end would leave an empty first or last section.
                if(i == 0 ||
                    i == buffer.length() - 1)
                {
                    return null;
                }
                iCurEnd = i;
                //New part
                if((iIPSectionValue = isValidIPAddressSection(buffer.substring(iCurBegin,iCurEnd),iSection)) < 0)
                    return null;
                strResult += iIPSectionValue + ".";
                iCurBegin = i + 1;
                iSection ++;
            }
        }
        //Last part
        int iIPSectionValue = 0;
        if((iIPSectionValue = isValidIPAddressSection(buffer.substring(iCurBegin),iSection)) < 0)
            return null;
        strResult += iIPSectionValue;
        return strResult;
    }


    /**
     * Get a vector that stores all IP addresses inside the given region, including the start and end value.
     * Both start and end must be valid IP address values. Null is returned if they differ in
     * the first three sections.
     */
    public static Vector getAllIPAddress(String startip, String endip)
    {
        // Both addresses must contain a '.'. Everything before the last dot is the shared prefix,
        // which is compared after trimming.
        String headerofStartIP = startip.substring(0,startip.lastIndexOf('.'));
        String headerofEndIP = endip.substring(0,endip.lastIndexOf('.'));

        if(!isStringEqual(headerofStartIP, headerofEndIP))
            return null;

        int m = Integer.parseInt(startip.substring(startip.lastIndexOf('.') + 1));
        int n = Integer.parseInt(endip.substring(endip.lastIndexOf('.') + 1));
        Vector v = new Vector(Math.abs(m - n) + 1);
        if(m <= n)
        {
            for(int i = m; i <= n; i++)
                v.addElement(headerofStartIP + "." + i);
        }
        else
        {
            for(int i = m; i >= n; i--)
                v.addElement(headerofStartIP + "." + i);
        }
        return v;
    }
    
    /**
     * Accept a string with possible range like 1-4, it will return a List with each
     * elements of 1,2,3,4, or it will return an error message String.
     */
    public static Object parseIntegerInput( String input, int min, int max )
    {
        // Only digits, commas, hyphens and spaces are accepted. Anything else returns the
        // invalid-input message instead of a list, so callers must test whether the result is a
        // List or a String.
        for( int i = 0; i < input.length(); i++ )
        {
            char ch = input.charAt(i);
            if( ch != ',' && ch != '-' && ch != ' ' && !Character.isDigit(ch) )
               return TextResourceAPI.getString( "message_common_integer_input_invalid", input );
        }
        
       // Consecutive commas yield no empty token. A token made only of spaces fails to parse and
       // returns the cannot-parse message.
       StringTokenizer st = new StringTokenizer( input, "," );
        ArrayList list = new ArrayList();
        while( st.hasMoreTokens() )
        {
           String item = st.nextToken();
           try
           {
              int pos = item.indexOf( "-" );
              // A hyphen at position 0 does not start a range. The whole token is then parsed as
              // one number, so "-3" returns the cannot-parse message.
              if( pos > 0 )
              {
                 int begin = Integer.parseInt( item.substring( 0, pos ).trim() );
                 int end = Integer.parseInt( item.substring( pos + 1, item.length() ).trim() );
                 // Both ends are range-checked before anything from this token is added. Any
                 // out-of-range token returns the min/max message, and no list is returned.
                 if( begin < min || begin > max || end < min || end > max )
                    return TextResourceAPI.getString( "message_common_integer_input_minmax", String.valueOf(min), String.valueOf(max) );
                 // Ranges may run downwards, and repeated values are dropped in first-seen order:
                 // "1-3,5,2" gives [1, 2, 3, 5], and "4-2" gives [4, 3, 2].
                 if( begin <= end )
                 {
                    for( int i = begin; i <= end; i++ )
                       addElementToVector( list, new Integer( i ) );
                 }
                 else
                 {
                    for( int i = begin; i >= end; i-- )
                       addElementToVector( list, new Integer( i ) );
                 }                    
              }
              else
              {
                 int value = Integer.parseInt( item.trim() );
                 if( value < min || value > max )
                    return TextResourceAPI.getString( "message_common_integer_input_minmax", String.valueOf(min), String.valueOf(max) );
                 addElementToVector( list, new Integer( value ) );
              }
           }
           catch(NumberFormatException e )
           {
               return TextResourceAPI.getString("message_common_integer_cannot_parse");
           }
        }
        return list;
    }

    /**
     * Validate one section of an IP address.
     * @param str String of one section of the IP address.
     * @param section The section number starting with 1.
     * @return The section value, or -1 if it is not valid.
     */
    private static int isValidIPAddressSection(String str, int section)
    {
        // More than three characters is rejected even when the value is small, so "0010" fails.
        // Values from 0 to 255 are accepted, and any parse failure gives -1.
        if(str.length() > 3)
            return -1;
        else
        {
            try
            {
                int iNum = Integer.parseInt(str);
                if(iNum < 0 || iNum > 255)
                    return -1;
                else
                    return iNum;
            }
            catch(Exception e)
            {
                return -1;
            }
        }
    }

    /**
     * Get the TitlePane component of the given JInternalFrame.
     * @param frame JInternalFrame.
     * @return TitlePane component. Null is returned if not found.
     */
    public static JComponent getInternalFrameTitlePane(JInternalFrame frame)
    {
       // Only direct children are checked, and the first title pane found is returned.
       Component [] comps = frame.getComponents();
       for(int i = 0; i < comps.length; i++)
       {
            Component comp = comps[i];
            if(comp instanceof BasicInternalFrameTitlePane || comp instanceof MotifInternalFrameTitlePane )
            {
                return (JComponent)comp;
            }
       }
       return null;
    }
    
    public static void makeBorderPaintAsNeeded( AbstractButton btn )
    {
       // The border is painted only while the mouse is over the button. One shared listener serves
       // every button and casts the event source to AbstractButton.
       btn.setBorderPainted( false );
       btn.addMouseListener( listenerButtonBorder );
    }
    
    private static MouseListener listenerButtonBorder = new MouseAdapter()
    {
       public void mouseEntered( MouseEvent e )
       {
          ((AbstractButton)e.getSource()).setBorderPainted( true );
       }
       public void mouseExited( MouseEvent e )
       {
          ((AbstractButton)e.getSource()).setBorderPainted( false );
       }
    };
    
    public static void maximizeFrame(JFrame frame)
    {
        int iScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int iScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // On a 1024x768 screen this gives bounds (-4, -4, 1032, 746): 4 pixels beyond the left,
        // right and top edges, and 22 pixels shorter than the screen.
        frame.setBounds(-4, -4, iScreenWidth + 8, iScreenHeight - 22);
    }
    
    /**
     * @param str Original String.
     * @param from Lowest valid value.
     * @param to Highest valid value.
     * @return int If input is not valid, Integer.MIN_VALUE will be returned.
     */
    public static int getValidIntegerFromString(String str, int from, int to)
    {
       // Integer.MIN_VALUE is the failure result, so a range starting at Integer.MIN_VALUE cannot
       // tell that valid minimum from a failure.
       int iTime = Integer.MIN_VALUE;
       if (!isStringNull(str))
       {
           try
           {
               iTime = Integer.parseInt(str.trim());
           if (iTime < from || iTime > to)
                iTime = Integer.MIN_VALUE;
           }
           catch(Exception e)
           {
              iTime = Integer.MIN_VALUE;
           }
       }
       return iTime;
    }
    
    /**
     * Output a string with target string and reason string attached in different lines.
     */
    public static String getMessageString(String strGeneral, Vector vTargets, Vector vReasons)
    {
        String strMessage = strGeneral;
        // vReasons must have at least as many elements as vTargets. A null vTargets returns
        // strGeneral unchanged.
        for (int i = 0; i < getVectorLength(vTargets); i++)
        {
          strMessage += "\n" + vTargets.elementAt(i) + ": " + vReasons.elementAt(i);
        }
        return strMessage;
    }
    
    /**
     * @param value A non-negative integer to convert.
     * @param length The expected length of the return string. The length 
     *     of the input <code>value</code> must be shorter than the <code>length</code>. 
     * @return Convert an interger value to a string with several digits at 
     *     the left slot are occupied by '0'.
     */
    public static String getZeroFilledStringFromInteger(int value, int length)
    {
        if (value < 0)
        {
            System.err.println("SwingCommon.getZeroFilledStringFromInteger: negative value not supported");
            return null;
        }
        String str = String.valueOf(value);
        // 7 with length 3 gives "007". When the number already has length digits or more, it is
        // returned unpadded.
        int iZeroNumber = length - str.length();
        for (int i = 0; i < iZeroNumber; i++)
        {
            str = "0" + str;
        }
        return str;
    }
    
    /**
     * @return boolean True iff a new window was successfully used to show the document, false otherwise
     */
    public static boolean showURLInIE(String strURL)
    {
       try
       {
          URL url = new URL(strURL);
          // BasicService is available only under a JNLP runtime such as Java Web Start. Elsewhere
          // the lookup throws; the exception is printed and false is returned, as it is for a
          // malformed URL.
          BasicService basicservice = (BasicService)ServiceManager.lookup
          ("javax.jnlp.BasicService");
          return basicservice.showDocument(url);
       }
       catch(Exception e)
       {
          e.printStackTrace();
          return false;
       }
    }
    
    
    private static final Cursor CURSOR_WAIT = new Cursor(Cursor.WAIT_CURSOR);
    private static final java.awt.Cursor CURSOR_DEFAULT = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Set the cursor of the given component to WAIT
     * @param c The component that needs to be set.
     */
    public static void setCursorWait(Component c)
    {
       if(c != null)
       {
          c.setCursor(CURSOR_WAIT);
       }
    }
    
    
    /**
     * Set the cursor of the given component to DEFAULT
     * @param c The component that needs to be set.
     */
    public static void setCursorDefault(Component c)
    {
       if(c != null)
       {
          c.setCursor(CURSOR_DEFAULT);
       }
    }

   
    /**
     * @return True if the given Vector contains the given Object, false otherwise
     */
   public static boolean isInVector(List v, Object o) 
    {
      return (v != null && v.contains(o));
   }
   
   
   /**
    * Get the Union of two Vectors.
    */
   public static Vector vectorOr(Vector v1, Vector v2)
   {
      if (v1 == null & v2 == null)
      {
         return null;
      }
      // When one side is null, the other vector itself is returned, duplicates included. Only when
      // both are present is a new duplicate-free vector built, with v1's elements first.
      if (v1 == null)
      {
         return v2;
      }
      if (v2 == null)
      {
         return v1;
      }
      
      Vector v0 = new Vector();
      for(int i = 0; i < v1.size(); i++)
         addElementToVector(v0, v1.elementAt(i));
      for(int i = 0; i < v2.size(); i++)
         addElementToVector(v0, v2.elementAt(i));
      
      return v0;
   }

   /**
    * Get the intersection of two vectors.
    * @param v1 Vector 1.
    * @param v2 Vector 2.
    * @return Vector with elements intersected. Null is returned if any of the parameters is null.
    */
   public static Vector vectorAnd(Vector v1, Vector v2)
   {
      if (v1 == null || v2 == null)
      {
         return null;
      }
      
      // Keeps v1's order and any duplicates within v1.
      Vector v0 = new Vector();
      for(int i = 0; i < v1.size(); i++)
      {
         if (isInVector(v2, v1.elementAt(i)))
         {
            v0.addElement(v1.elementAt(i));
         }
      }
      
      return v0;
   }
   
   
   /**
    * @param v1 Vector 1.
    * @param v2 Vector 2.
    * @return True if the two vectors contain the same elements in any order, otherwise false is returned.
    */
   public static boolean isVectorEqual(Vector v1, Vector v2)
   {
      if (getVectorLength(v1) != getVectorLength(v2))
      {
         return false;
      }
      if (getVectorLength(v1) == 0 && getVectorLength(v2) == 0)
      {
         return true;
      }
      
      // Equal sizes plus mutual containment counts as equal. Counts of repeated elements are not
      // compared, so [a, a, b] and [a, b, b] are equal.
      for(int i = 0; i < getVectorLength(v1); i++)
      {
         if (!isInVector(v2, v1.elementAt(i)))
         {
            return false;
         }
      }

      for(int i = 0; i < getVectorLength(v2); i++)
      {
         if (!isInVector(v1, v2.elementAt(i)))
         {
            return false;
         }
      }
      
      return true;
   }
   
   
   /**
    * Create a new Vector, if the original is null, null will be returned.
    */
   public static Vector createVector(Vector vOriginal)
   {
      if (vOriginal == null)
      {
         return null;
      }
      // The new vector holds the same element references as the original.
      return new Vector(vOriginal);
   }


   /**
    * Create a new Vector, if the original is null, or contains nothing, null will be returned.
    */
   public static Vector createVector(String [] stra)
   {
      // An empty array gives null, not an empty vector.
      if (stra == null || stra.length == 0)
      {
         return null;
      }
      Vector v = new Vector(stra.length);
      for(int i = 0; i < stra.length; i++)
      {
         v.addElement(stra[i]);
      }
      return v;
   }
   
   /**
    * Save properties into a temp file.
    */
   public static void saveProperties(Properties props, String strFileNameInTempDir, String strHeader )
   {
      String strTempDir = System.getProperties().getProperty("java.io.tmpdir");
      if (strTempDir == null)
         strTempDir = "C:\\";
      try
      {
         // The file name is appended directly to the temp directory path, with no separator
         // inserted. "C:\" is used when java.io.tmpdir is unset. I/O errors are printed, not
         // thrown.
         FileOutputStream out = new FileOutputStream(strTempDir + strFileNameInTempDir);
         props.store(out, strHeader);
         out.close();
      }
      catch (IOException e)
      {
         e.printStackTrace(System.err);
      }
   }
   
   
   /**
    * Load properties from a temp file
    */
   public static Properties loadProperties(String strFileNameInTempDir)
   {
      String strTempDir = System.getProperties().getProperty("java.io.tmpdir");
      if (strTempDir == null)
         strTempDir = "C:\\";
      try
      {
         Properties props = new Properties();
         // Uses the same path rule as saveProperties. A missing or unreadable file returns null
         // rather than empty Properties.
         FileInputStream in = new FileInputStream(strTempDir + strFileNameInTempDir);
         props.load(in);
         in.close();
         return props;
      }
      catch (IOException e)
      {
         return null;
      }
   }
   
   
   
   /**
    * @param strTitle String printed at the beginning of the output line
    */
   public static void showMemoryStatus( String strTitle )
   {
      // Collection runs first so that free memory reflects the heap after garbage is reclaimed.
      // All figures are in KB.
      System.gc();
      long free = Runtime.getRuntime().freeMemory() / 1024;
      long total = Runtime.getRuntime().totalMemory() / 1024;
      System.out.println( strTitle + ": free=" + free + ", total=" + total + ", used=" + (total - free) );
   }
   
   
   /**
    * Check if the given string contains invalid chars.
    * @param cha Array containing invalid characters.
    * @return true if str contains any of the invalid chars, otherwise (including a null or blank str)
    *         false is returned.  
    */
   public static boolean containInvalidChars(String str, char[] cha)
   {
      if (isStringNull(str))
         return false;
      for (int i = 0; i < str.length(); i++)
      {
         for (int j = 0; j < cha.length; j++)
         {
            if (str.charAt(i) == cha[j])
               return true;
         }
      }
      return false;
   }
   
   
   public static boolean isValidLabel(String str)
   {
      // Null or blank counts as valid here, unlike in isValidImageFileName. Letters and digits of
      // any script pass.
      if (isStringNull(str)) 
         return true;
      for (int i = 0; i < str.length(); i++)
      {
         char c = str.charAt(i);
         if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) 
                 && c != '-' && c != '.' && c != '_' && c != '@'
                 && c != '(' && c != ')' && c != '*')
            return false;
      }
      return true;
   }
    
   
   /**
    * Judge the validity of a given snapshot file name.
    * Comparing to <code>isValidLabel</code>, it does not allow some more chars but only allows ASICII chars.  
    */
   public static boolean isValidImageFileName(String str)
   {
      if (isStringNull(str)) 
         return false;
      for (int i = 0; i < str.length(); i++)
      {
         char c = str.charAt(i);
         // The ASCII test comes first, so non-Latin letters are rejected even though
         // Character.isLetterOrDigit accepts them. '@' and '*' are not allowed here.
         if (!isASICII(c))
         {
            return false;
         }
         if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) 
                 && c != '-' && c != '.' && c != '_' 
                 && c != '(' && c != ')')
         {
            return false;
         }
      }
      return true;
   }
   
   
   public static boolean isASICII(char c)
   {
      // The character 0 is excluded along with everything from 128 up.
      return (c > 0) && (c < 128);
   }
   
   
   /**
    * Get a valid label string from a TextField.
    * @param tf TextField.
    * @return Valid label string, null for invalid label.
    */
   public static String getValidLabelString(JTextField tf)
   {
      String strLabel = null;
      // On failure an info message is shown and focus returns to the field. The value returned on
      // success is trimmed.
      if (isStringNull(tf.getText()))
      {
         showInfoMessage(tf, TextResourceAPI.getString("label_is_not_allowed_to_be_null"));
         tf.requestFocus();
         return null;
      }

      strLabel = tf.getText().trim();
      if (!isValidLabel(strLabel))
      {
         showInfoMessage(tf, TextResourceAPI.getString("some_chars_not_allowed_in_label"));
         tf.requestFocus();
         return null;
      }
        
      return strLabel;
   }
   
   public static JComponent createBorderLayoutContainer(JComponent compChild, Object constraint)
   {
       JPanel p = new JPanel(new BorderLayout());
       p.add(compChild, constraint);
       return p;
   }
   
    /**
    * @param dialogType FileDialog.SAVE or FileDialog.LOAD; any other value shows an export dialog.
    * @return Path of the selected file, or null if the user cancelled.
    */
   public static String getUserChoosedFileName(Component parent, String[] filter, int dialogType)
   {
       Component comp = SwingUtilities.getRoot(parent);
       // Only chooser construction runs under the wait cursor; the cursor is reset before the
       // modal dialog opens.
       setCursorWait(comp);
       UFileChooser chooser = new UFileChooser(filter);
       setCursorDefault(comp);
       
       int returnVal = 0;

       if ( dialogType == FileDialog.SAVE)
       {
          returnVal = chooser.showSaveDialog(parent);
       }
       else if ( dialogType == FileDialog.LOAD)
       {
          returnVal = chooser.showOpenDialog(parent);
       }
       else
       {
          // The export dialog hides the accept-all filter, so only the given filters are offered.
          chooser.setAcceptAllFileFilterUsed(false);
          returnVal = chooser.showDialog( parent, TextResourceAPI.getString("commontext_export") );
       }
       if (returnVal == JFileChooser.APPROVE_OPTION)
       {
          return chooser.getSelectedFile().getPath();
       }
       else // User Cancelled
       {
          return null;
       }
   }
   
   
   
   /**
    * Invoke the file chooser and return user choosed file or files.
    * @param parent Parent component.
    * @param filter Filter array for file types.
    * @param fileInitial The initial file or directory of the chooser.
    * @param mode File selection mode. It could be one of JFileChooser.FILES_ONLY, 
    *               JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
    * @param useAcceptAllFilter Set this to true to offer the accept-all filter,
    *               which allows any files to be selected.
    * @param isSaveDialog True for save mode or false for open mode.
    * @param isMultipleEnabled True to allow selecting multiple files or directories
    *               while false for single selection.
    * @return Array of selected files or null if user cancelled. 
    */
   public static File [] getUserChoosedFiles(Component parent, String[] filter, File fileInitial,
         int mode, boolean useAcceptAllFilter, boolean isSaveDialog, boolean isMultipleEnabled )
   {
      Component comp = SwingUtilities.getRoot(parent);
      String oldFileNameLabelText = UIManager.getString("FileChooser.fileNameLabelText", parent.getLocale());
      String oldFilesOfTypeLabelText = UIManager.getString("FileChooser.filesOfTypeLabelText", parent.getLocale());
      
      // UIManager defaults are read when the chooser is built. The directory-mode labels are
      // therefore set before construction and the previous values put back right after, so later
      // choosers are unaffected.
      if(mode == JFileChooser.DIRECTORIES_ONLY)
      {
          UIManager.put("FileChooser.fileNameLabelText", TextResourceAPI.getString("FileChooser.fileNameLabelText"));
          UIManager.put("FileChooser.filesOfTypeLabelText", TextResourceAPI.getString("FileChooser.filesOfTypeLabelText"));
      }
      setCursorWait(comp);
      UFileChooser chooser = new UFileChooser(filter, fileInitial);
      setCursorDefault(comp);
      if(mode == JFileChooser.DIRECTORIES_ONLY)
      {
          UIManager.put("FileChooser.fileNameLabelText", oldFileNameLabelText);
          UIManager.put("FileChooser.filesOfTypeLabelText", oldFilesOfTypeLabelText);
      }
      chooser.setAcceptAllFileFilterUsed(useAcceptAllFilter);
      chooser.setFileSelectionMode(mode);
      chooser.setMultiSelectionEnabled(isMultipleEnabled);

      int returnVal = 0;

      if (isSaveDialog)
      {
         returnVal = chooser.showSaveDialog(parent);
      }
      else
      {
         returnVal = chooser.showOpenDialog(parent);
      }
      if (returnVal == JFileChooser.APPROVE_OPTION)
      {
         if (isMultipleEnabled)
         {
            return  chooser.getSelectedFiles();
         }
         else
         {
            // Single selection still returns a one-element array.
            File[] files = new File[1];
            files[0] = chooser.getSelectedFile();
            return files;
         }
      }
      else // User Cancelled
      {
         return null;
      }
   }
    
   
   


    /**
     * @param tf Text field.
     * @return String from the test field, or null if it contains nothing but
     *         blank chars.
     */
    public static String getString(JTextField tf)
    {
        if (isStringNull(tf.getText()))
            return null;
        else
            return tf.getText().trim();
    }
    
    public static void selectInternalFrame( JInternalFrame internalframe )
    {
       try
       {
          // The frame is de-iconified first so it is visible before being brought to front and
          // selected. A vetoed change is printed.
          internalframe.setIcon( false );
          internalframe.toFront();
          internalframe.setSelected(true);
       }
       catch (PropertyVetoException e1)
       {
          e1.printStackTrace();
       }
    }
    
    public static void closeInternalFrame( JInternalFrame iframe )
    {
        if( iframe != null )
        {
            try
            {
                // The frame is brought to front and selected before closing. A veto or any other
                // exception is printed, and the frame may stay open.
                iframe.toFront();
                iframe.setSelected(true);
                iframe.setClosed(true);
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * For the purpose of path name display, double each char of '\'.
     * @param original
     * @return A new string with the back slashes doubled.
     */
    public static String getDisplayablePathName(String original)
    {
        StringBuffer buf = new StringBuffer(original);
        for (int i = 0; i < buf.length(); i++)
        {
            char ch = buf.charAt(i);
            if (ch == '\\')
            {
                buf.insert(i + 1, '\\');
                // Skips the backslash just inserted so that it is not doubled again: "C:\a\b"
                // becomes "C:\\a\\b".
                i++;
            }
        }
        return buf.toString();
    }
    
    /**
     * Load the bytes data from a file specified by the URL string.
     * This operation blocks thread for the inputstream is used synchronously.
     */
    public static byte[] loadBytesFromURL(String url) throws Exception
    {
        InputStream in = new URL(url).openStream();
        int iTotalAlreadyRead = 0, iActuralOnceRead = 0;
        byte[] data = new byte[1024 * 2];
        while(iActuralOnceRead != -1)
        {
            // When the buffer is full it grows by 1024 bytes, keeping only the bytes read so far.
            // It starts at 2048 bytes.
            if(data.length <= iTotalAlreadyRead)
            {
                byte [] temp = new byte[data.length + 1024];
                System.arraycopy(data,0,temp,0,iTotalAlreadyRead);
                data = temp;
            }
            iActuralOnceRead = in.read(data,iTotalAlreadyRead,data.length - iTotalAlreadyRead);
            iTotalAlreadyRead += iActuralOnceRead;
        }
        in.close();
        byte[] ret = data;
        // The final read returns -1, and that -1 is added to the running total, so the total ends
        // one short of the bytes actually read. The +1 here restores it: for a 10-byte stream the
        // total ends at 9, and 10 bytes are copied.
        ret = new byte[iTotalAlreadyRead + 1];
        System.arraycopy(data,0,ret,0,iTotalAlreadyRead + 1);
        return ret;
    }
    
    
    public static byte[] loadBytesFromURL(File f) throws Exception
    {
        FileInputStream in = new FileInputStream(f);
        // The array is sized by available() and filled with a single read call.
        byte[] data = new byte[in.available()];
        in.read(data, 0, data.length);
        in.close();
        return data;
    }
    
    
    /**
     * Save the file to a local disk.
     */
    public static void saveBytesIntoFile(File file, byte[] data) throws Exception
    {
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }
    
    /**
     * To check whether an IP address in a IP range.
     * @return <true> only if the value is an IP address in the range specified by the 
     * <fromIP> and <toIP>, including boundary. If <value> is not valid, false is returned;
     * if <fromIP> or <toIP> is null, true is returned for a valid <value>.
     */
    public static boolean isValidIPinScope(String value, String fromIP, String toIP)
    {
    	boolean ret = true;
    	value = getValidIPAddress(value);
    	if( value == null)
    	{
    		ret = false;
    		return ret;
    	}
    	
    	// If either bound is null, any valid value is accepted. Otherwise both bounds are split on
    	// their first three dots and must hold four numeric sections, as the parsing below
    	// expects.
    	if(fromIP != null && toIP != null)
    	{
    		//get value IP address sections
    		int beginIndex = 0;
    		int endIndex = 0;
    		// The sections are cut from the normalized string that getValidIPAddress returned,
    		// not from value as given.
    		endIndex = value.indexOf('.', endIndex);
    		String vSection1 = value.substring(beginIndex, endIndex);
    		beginIndex = endIndex + 1;
    		endIndex = value.indexOf('.', endIndex + 1);
        	String vSection2 = value.substring(beginIndex, endIndex);
    		beginIndex = endIndex + 1;
    		endIndex = value.indexOf('.', endIndex + 1);
    		String vSection3 = value.substring(beginIndex, endIndex);
    		beginIndex = endIndex + 1;
    		String vSection4 = value.substring(beginIndex);
    		
    		//get from IP addresses sections
    		beginIndex = 0;
	        endIndex = 0;
	        endIndex = fromIP.indexOf('.', endIndex);
	        String fSection1 = fromIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        endIndex = fromIP.indexOf('.', endIndex + 1);
	        String fSection2 = fromIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        endIndex = fromIP.indexOf('.', endIndex + 1);
	        String fSection3 = fromIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        String fSection4 = fromIP.substring(beginIndex);
	        
	        //get the to IP addresses sections
	        beginIndex = 0;
	        endIndex = 0;
	        endIndex = toIP.indexOf('.', endIndex);
	        String tSection1 = toIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        endIndex = toIP.indexOf('.', endIndex + 1);
	        String tSection2 = toIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        endIndex = toIP.indexOf('.', endIndex + 1);
	        String tSection3 = toIP.substring(beginIndex, endIndex);
	        beginIndex = endIndex + 1;
	        String tSection4 = toIP.substring(beginIndex);
	        
	        //rearrange from IP address and to IP address to ascending trend
	        boolean needExchange = false;
	        // The bounds are swapped when fromIP is the greater address, so the check below works
	        // whichever order they are given in. Sections are compared as numbers, one at a time,
	        // not as text.
	        if(Integer.parseInt(fSection1) > Integer.parseInt(tSection1))
	        {
	        	needExchange = true;
	        }
	        else if(Integer.parseInt(fSection1) == Integer.parseInt(tSection1)
	        	&& Integer.parseInt(fSection2) > Integer.parseInt(tSection2))
	        {
	        	needExchange = true;
	        }
	        else if(Integer.parseInt(fSection1) == Integer.parseInt(tSection1)
	        	&& Integer.parseInt(fSection2) == Integer.parseInt(tSection2)
	        	&& Integer.parseInt(fSection3) > Integer.parseInt(tSection3))
	        {
	        	needExchange = true;
	        }
	        else if(Integer.parseInt(fSection1) == Integer.parseInt(tSection1)
	        	&& Integer.parseInt(fSection2) == Integer.parseInt(tSection2)
	        	&& Integer.parseInt(fSection3) == Integer.parseInt(tSection3)
	        	&& Integer.parseInt(fSection4) > Integer.parseInt(tSection4))
	        {
	        	needExchange = true;
	        }
	        
	        if(needExchange)
	        {
	        	String tmp = fSection1;
	        	fSection1 = tSection1;
	        	tSection1 = tmp;
	        	tmp = fSection2;
	        	fSection2 = tSection2;
	        	tSection2 = tmp;
	        	tmp = fSection3;
	        	fSection3 = tSection3;
	        	tSection3 = tmp;
	        	tmp = fSection4;
	        	fSection4 = tSection4;
	        	tSection4 = tmp;
	        }
	        
	        //to get the int value of the IPs
	        long vLong = Integer.parseInt(vSection1) * 1000000000L + Integer.parseInt(vSection2) * 1000000L + Integer.parseInt(vSection3) * 1000L + Integer.parseInt(vSection4); 
	        long fLong = Integer.parseInt(fSection1) * 1000000000L + Integer.parseInt(fSection2) * 1000000L + Integer.parseInt(fSection3) * 1000L + Integer.parseInt(fSection4);
	        long tLong = Integer.parseInt(tSection1) * 1000000000L + Integer.parseInt(tSection2) * 1000000L + Integer.parseInt(tSection3) * 1000L + Integer.parseInt(tSection4);
	        
	        if(vLong < fLong || vLong > tLong)
	        {
	          ret = false;
	        }
	        
	        return ret;
    	}
    	else
    	{
	    	ret = true;
    		return ret;
	    }
    }
    
    /**
     * This method is a wrapper of <code>SwingUtilities.invokeAndWait()</code>.
     * Use this method instead of <code>SwingUtilities.invokeAndWait()</code> because it's safe to 
     * call this method if it's called by AWT event dispatch thread. 
     * But <code>SwingUtilities.invokeAndWait()</code> will throw an error in this case.
     */
    public static void invokeAndWait(final Runnable job) 
    {        
        // SwingUtilities.invokeAndWait throws an Error when called on the event dispatch thread,
        // so the job is run directly there.
        if (SwingUtilities.isEventDispatchThread())
        {
            job.run();
        } 
        else 
        {
            // An interruption, or an exception thrown by the job, is printed and not passed on to
            // the caller.
            try
            {
                SwingUtilities.invokeAndWait(new Runnable() 
                {            
                    public void run() 
                    {
                        job.run();
                    }
                });
            }
            catch (Exception ex) 
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * This method is a wrapper of <code>SwingUtilities.invokeLater()</code>.
     * When called by the AWT event dispatch thread, the job is run immediately.
     */
    public static void invokeLater(final Runnable job) 
    {        
        // On the event dispatch thread the job runs at once, before this method returns, rather
        // than after pending events as SwingUtilities.invokeLater would run it.
        if (SwingUtilities.isEventDispatchThread())
        {
            job.run();
        } 
        else 
        {
            try
            {
                SwingUtilities.invokeLater(new Runnable() 
                {            
                    public void run() 
                    {
                        job.run();
                    }
                });
            }
            catch (Exception ex) 
            {
                ex.printStackTrace();
            }
        }
    }
    
}
