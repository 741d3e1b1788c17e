/*
 * Builds Swing panels from a text template. Callers register components under one-character
 * indicators with addGUIElement, then call layout with an array of strings in which each character
 * places the component registered under it. executeLayout checks the template against the
 * registry, then hands it to the grid-bag or border builder. The grid-bag builder removes each
 * component from the registry once it is placed, so a registration serves one grid-bag layout,
 * while the border builder only reads the registry. getGBC fills one static constraints object
 * shared by every caller.
 */
package com.fenterix.util.swingx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LayoutHelper
{
    ///
    ///   CLASS DECLARATION
    ///
    public LayoutHelper()
    {

    }

    /**
     * Empties and drops both registry vectors; addGUIElement creates them again on demand, so the
     * helper can be filled anew afterwards.
     */
    public void clear()
    {
        if(vIndicators != null)
            vIndicators.clear();
        vIndicators = null;
        if(vComponents != null)
            vComponents.clear();
        vComponents = null;
    }

    /**
     * Appends to both vectors at the same index so that an indicator stays paired with its
     * component. An indicator whose length is not 1 only prints a console message and is still
     * stored. Lookups compare only its first character, and when two indicators share a character
     * the earliest one still registered wins.
     */
    public void addGUIElement(Component comp, String strIndicator)
    {
        if(strIndicator.length() != 1)
            System.out.println("Indicator is invalid: the length of Strings should be 1");

        if(vIndicators == null)
            vIndicators = new Vector();
        vIndicators.addElement(strIndicator);

        if(vComponents == null)
            vComponents = new Vector();
        vComponents.addElement(comp);
    }

    /**
     * Lays the template out on a new JPanel, while the overload below uses the caller's panel and
     * replaces its layout manager; a template that fails validation returns the panel untouched.
     */
    public JPanel layout(String[] straMatrix, byte yLayout)
    {
        JPanel panelCanvas = new JPanel();
        executeLayout(straMatrix, yLayout, panelCanvas);
        return panelCanvas;
    }

    public JPanel layout(String[] straMatrix, byte yLayout, JPanel panelCanvas)
    {
        executeLayout(straMatrix, yLayout, panelCanvas);
        return panelCanvas;
    }

    /**
     * Only the grid-bag and border modes pass isValid, so any other mode returns here and leaves
     * the panel as it was.
     */
    private void executeLayout(String[] straMatrix, byte yLayout, JPanel panelCanvas)
    {
        if(!isValid(straMatrix, yLayout))
            return;

        switch(yLayout)
        {
            case LM_GRIDBAGLAYOUT:
                layoutByGridBagLayout(straMatrix, panelCanvas);
                break;
            case LM_FLOWLAYOUT:
                break;
            case LM_BOXLAYOUT:
                break;
            case LM_BORDERLAYOUT:
                layoutByBorderLayout(straMatrix, panelCanvas);
                break;
            default:
                break;
        }
    }

    /**
     * Each row index becomes gridy and each character index gridx, and a component spans the run
     * of its character to the right of and below its first, top-left cell. Example: with rows "ab"
     * and "cc", a goes to (0,0) at 1x1, b to (1,0) at 1x1 and c to (0,1) with width 2, while the
     * second c finds nothing in the registry and is skipped.
     */
    private void layoutByGridBagLayout(String[] straMatrix, JPanel panelCanvas)
    {
        int iCurrentX = 0;
        int iCurrentY = 0;
        int iWidth = 0;
        int iHeight = 0;
        char cCurrent = 0;
        Component compCurrent = null;
        String strOne = null;

        panelCanvas.setLayout(new GridBagLayout());

        for(int i = 0; i < straMatrix.length; i++)
        {
            // For all Strings
            strOne = straMatrix[i];
            iCurrentX = 0;

            // For all chars
            for(int j = 0; j < strOne.length(); j++)
            {
                cCurrent = strOne.charAt(j);

                if(cCurrent == ' ')
                {
                    iCurrentX++;
                }
                else
                {
                    // Null also comes back for the remaining cells of a component already placed,
                    // because it was removed from the registry. The column always follows the
                    // cell position.
                    iCurrentX = j;
                    // For a character registered more than once, this returns the earliest entry
                    // still in the registry.
                    compCurrent = getComponentByChar(cCurrent);
                    if(compCurrent != null)
                    {
                        // componentFound
                        iWidth = getComponentWidth(straMatrix, i, j);
                        // Only the row to the right of this cell and the column below it are read,
                        // and the span is taken as their rectangle; the rest of the rectangle is
                        // not checked.
                        iHeight = getComponentHeight(straMatrix, i, j);
                        // Labels get no spare space but fill their cell, components holding a
                        // scroll pane anywhere inside stretch both ways, and all others stretch
                        // only horizontally.
                        if(compCurrent instanceof JLabel)
                        {
                            panelCanvas.add(compCurrent, 
	                                LayoutHelper.getGBC(iCurrentX, i, iWidth, iHeight, 0.0, 0.0,
	                                            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                        }
                        else
                        {
                            // Weight 1.0 on both axes lets scrolling content take the extra height
                            // of the panel.
                            if(isBigComponentContained(compCurrent))
                            	panelCanvas.add(compCurrent, 
	                                LayoutHelper.getGBC(iCurrentX, i, iWidth, iHeight, 1.0, 1.0,
	                                            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            else
                                panelCanvas.add(compCurrent, 
                                    LayoutHelper.getGBC(iCurrentX, i, iWidth, iHeight, 1.0, 0.0,
                                                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

                        }
                        // Removes the pair by the index found now, in both vectors at once, so
                        // they stay parallel; it also uses up the registration, so a later layout
                        // call with this character finds nothing.
                        int iIndex = getIndexOfChar(cCurrent);
                        vIndicators.removeElementAt(iIndex);
                        vComponents.removeElementAt(iIndex);
                        // Jumps past the whole span; the next cell sets the column from its
                        // position anyway.
                        iCurrentX = iCurrentX + iWidth;
                        iCurrentY = iCurrentY + iHeight;
                    }
                }
            }
        }
    }

    /**
     * Checks the component and then each descendant depth first, returning true at the first
     * JScrollPane. Every Swing component is a Container, so the search walks into all of them.
     */
    private boolean isBigComponentContained(Component c)
    {
        if(c instanceof JScrollPane)
            return true;
        else if(c instanceof Container)
        {
            Component[] comparray = ((Container)c).getComponents();
            for(int i = 0; i < comparray.length; i++)
                if(isBigComponentContained(comparray[i]))
                    return true;
        }

    	return false;
    }

    /**
     * Treats the template as one strip of components: a single row is a horizontal strip read
     * character by character, while two or more rows form a vertical strip read from the first
     * character of each row, so later characters in those rows are ignored. '*' marks filler,
     * whether the first and last cells are filler picks the alignment, and the alignment decides
     * which BorderLayout region gets the inner grid-bag panel. Rows must be non-empty because
     * their first character is always read.
     */
    private void layoutByBorderLayout(String[] straMatrix, JPanel panelCanvas)
    {
        ///
        ///   CONSTANTS
        ///
        final byte HONRIZONTAL  = 0;
        final byte VERTICAL     = 1;
        final byte ALIGN_LEFT   = 0;
        final byte ALIGN_RIGHT  = 1;
        final byte ALIGN_CENTER = 2;
        final byte ALIGN_TWOSIDE= 3;

        ///
        ///   INTERNAL DATA
        ///
        byte yDirection         = -1;
        byte yAlign             = -1;

        ///
        ///   CHECK DIRECTION
        ///
        if(straMatrix.length == 1)
            yDirection = HONRIZONTAL;
        else
            yDirection = VERTICAL;

        // For example "ab**" ends with filler only, so it aligns left; "**ab" aligns right; "*ab*"
        // is centred; and "ab*cd" has no filler at either end, so the '*' splits it into a left
        // and a right group.
        if(yDirection == HONRIZONTAL)
        {
            if((straMatrix[0].charAt(0) == '*') && (straMatrix[0].charAt(straMatrix[0].length() - 1) == '*'))
                yAlign = ALIGN_CENTER;
            else if((straMatrix[0].charAt(0) != '*') && (straMatrix[0].charAt(straMatrix[0].length() - 1) == '*'))
                yAlign = ALIGN_LEFT;
            else if((straMatrix[0].charAt(0) == '*') && (straMatrix[0].charAt(straMatrix[0].length() - 1) != '*'))
                yAlign = ALIGN_RIGHT;
            else
                yAlign = ALIGN_TWOSIDE;
        }
        else if(yDirection == VERTICAL)
        {
            // Same rule, applied to the first character of the first and last rows.
            if((straMatrix[0].charAt(0) == '*') && (straMatrix[straMatrix.length - 1].charAt(0) == '*'))
                yAlign = ALIGN_CENTER;
            else if((straMatrix[0].charAt(0) != '*') && (straMatrix[straMatrix.length - 1].charAt(0) == '*'))
                yAlign = ALIGN_LEFT;
            else if((straMatrix[0].charAt(0) == '*') && (straMatrix[straMatrix.length - 1].charAt(0) != '*'))
                yAlign = ALIGN_RIGHT;
            else
                yAlign = ALIGN_TWOSIDE;
        }

        ///
        ///   DEFINE LEFT AND RIGHT
        ///
        JPanel panelLeft    = null;
        JPanel panelRight   = null;
        JPanel panelCenter  = null;
        Component component = null;
        // iX counts only placed components, so filler and unregistered characters leave no gaps in
        // the inner grid.
        if(yDirection == HONRIZONTAL)
        {
            int iX = 0;
            boolean bRightSide = false;

            for(int i = 0; i < straMatrix[0].length(); i++)
            {
                // In left alignment every registered character that is not filler joins the left
                // panel in template order.
                if(yAlign == ALIGN_LEFT)
                {
                    if(straMatrix[0].charAt(i) != '*')
                    {
                        component = getComponentByChar(straMatrix[0].charAt(i));
                        if(component != null)
                        {
                            if(panelLeft == null)
                                panelLeft = new JPanel(new GridBagLayout());
                            // The component in the very first cell gets no left inset, so the
                            // strip sits flush with the canvas edge.
                            if(i == 0)
                                panelLeft.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
                            else
                                panelLeft.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

                            iX++;
                        }
                    }
                }
                else if(yAlign == ALIGN_RIGHT)
                {
                    if(straMatrix[0].charAt(i) != '*')
                    {
                        component = getComponentByChar(straMatrix[0].charAt(i));
                        if(component != null)
                        {
                            if(panelRight == null)
                                panelRight = new JPanel(new GridBagLayout());
                            // Likewise the component in the last cell gets no right inset.
                            if(i == straMatrix[0].length() - 1)
                                panelRight.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), 0, 0));
                            else
                                panelRight.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

                            iX++;
                        }
                    }
                }
                else if(yAlign == ALIGN_CENTER)
                {
                    // Centred components all keep full insets, since filler lies at both ends.
                    if(straMatrix[0].charAt(i) != '*')
                    {
                        component = getComponentByChar(straMatrix[0].charAt(i));
                        if(component != null)
                        {
                            if(panelCenter == null)
                                panelCenter = new JPanel(new GridBagLayout());
                            panelCenter.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            iX++;
                        }
                    }
                }
                else if(yAlign == ALIGN_TWOSIDE)
                {
                    // Components before the first '*' go to the left panel and all later ones to
                    // the right, and further '*' cells change nothing. iX is not reset, so the
                    // right panel's columns continue from the left count: "ab*cd" puts a and b at
                    // gridx 0 and 1 on the left, c and d at gridx 2 and 3 on the right, with a
                    // flush left and d flush right.
                    if(straMatrix[0].charAt(i) != '*')
                    {
                        component = getComponentByChar(straMatrix[0].charAt(i));
                        if(component != null)
                        {
                            if(!bRightSide)
                            {
                                if(panelLeft == null)
                                    panelLeft = new JPanel(new GridBagLayout());
                                if(i == 0)
                                    panelLeft.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
                                else
                                    panelLeft.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            }
                            else
                            {
                                if(panelRight == null)
                                    panelRight = new JPanel(new GridBagLayout());
                                if(i == straMatrix[0].length() - 1)
                                    panelRight.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), 0, 0));
                                else
                                    panelRight.add(component, new GridBagConstraints(iX, 0, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            }

                            iX++;
                        }
                    }
                    else
                        bRightSide = true;
                }
            }
        }
        else if(yDirection == VERTICAL)
        {
            // Mirrors the horizontal pass on the first character of each row, raising gridy
            // instead of gridx; the top cell loses its top inset and the bottom cell its bottom
            // inset.
            int iY = 0;
            boolean bRightSide = false;

            for(int i = 0; i < straMatrix.length; i++)
            {
                if(yAlign == ALIGN_LEFT)
                {
                    if(straMatrix[i].charAt(0) != '*')
                    {
                        component = getComponentByChar(straMatrix[i].charAt(0));
                        if(component != null)
                        {
                            if(panelLeft == null)
                                panelLeft = new JPanel(new GridBagLayout());
                            if(i == 0)
                                panelLeft.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
                            else
                                panelLeft.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            iY++;
                        }
                    }
                }
                else if(yAlign == ALIGN_RIGHT)
                {
                    if(straMatrix[i].charAt(0) != '*')
                    {
                        component = getComponentByChar(straMatrix[i].charAt(0));
                        if(component != null)
                        {
                            if(panelRight == null)
                                panelRight = new JPanel(new GridBagLayout());
                            if(i == straMatrix.length - 1)
                                panelRight.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
                            else
                                panelRight.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                               GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

                            iY++;
                        }
                    }
                }
                else if(yAlign == ALIGN_CENTER)
                {
                    if(straMatrix[i].charAt(0) != '*')
                    {
                        component = getComponentByChar(straMatrix[i].charAt(0));
                        if(component != null)
                        {
                            if(panelCenter == null)
                                panelCenter = new JPanel(new GridBagLayout());
                            panelCenter.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            iY++;
                        }
                    }
                }
                else if(yAlign == ALIGN_TWOSIDE)
                {
                    if(straMatrix[i].charAt(0) != '*')
                    {
                        component = getComponentByChar(straMatrix[i].charAt(0));
                        if(component != null)
                        {
                            if(!bRightSide)
                            {
                                if(panelLeft == null)
                                    panelLeft = new JPanel(new GridBagLayout());
                                if(i == 0)
                                    panelLeft.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5), 0, 0));
                                else
                                    panelLeft.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0, 
                                                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            }
                            else
                            {
                                if(panelRight == null)
                                    panelRight = new JPanel(new GridBagLayout());
                                if(i == straMatrix.length - 1)
                                    panelRight.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0, 
                                                   GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
                                else
                                    panelRight.add(component, new GridBagConstraints(0, iY, 1, 1, 0.0, 0.0, 
                                                   GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
                            }
                            iY++;
                        }
                    }
                    else
                        bRightSide = true;
                }
            }
        }

        ///
        ///   ADD LEFT AND RIGHT TO CANVAS
        ///
        if(yDirection == HONRIZONTAL)
        {
            // The inner panel goes to the edge region that matches the alignment, which
            // BorderLayout sizes to the panel's preferred width, so the strip keeps its natural
            // size.
            panelCanvas.setLayout(new BorderLayout());
            if(yAlign == ALIGN_LEFT)
            {
                panelCanvas.add(panelLeft, BorderLayout.WEST);
            }
            else if(yAlign == ALIGN_RIGHT)
            {
                panelCanvas.add(panelRight, BorderLayout.EAST);
            }
            else if(yAlign == ALIGN_CENTER)
            {
                panelCanvas.add(panelCenter, BorderLayout.CENTER);
            }
            else if(yAlign == ALIGN_TWOSIDE)
            {
                // An empty JPanel takes CENTER, so the free space falls between the two groups and
                // pushes them apart; the right panel may be absent because a template can have no
                // components after its '*'.
                panelCanvas.add(panelLeft, BorderLayout.WEST);
                if(panelRight != null)
                    panelCanvas.add(panelRight, BorderLayout.EAST);
                panelCanvas.add(new JPanel(), BorderLayout.CENTER);
            }
        }
        else if(yDirection == VERTICAL)
        {
            // For vertical strips left alignment means the top (NORTH) and right alignment the
            // bottom (SOUTH).
            panelCanvas.setLayout(new BorderLayout());
            if(yAlign == ALIGN_LEFT)
            {
                panelCanvas.add(panelLeft, BorderLayout.NORTH);
            }
            else if(yAlign == ALIGN_RIGHT)
            {
                panelCanvas.add(panelRight, BorderLayout.SOUTH);
            }
            else if(yAlign == ALIGN_CENTER)
            {
                panelCanvas.add(panelCenter, BorderLayout.CENTER);
            }
            else if(yAlign == ALIGN_TWOSIDE)
            {
                panelCanvas.add(panelLeft, BorderLayout.NORTH);
                if(panelRight != null)
                    panelCanvas.add(panelRight, BorderLayout.SOUTH);
                panelCanvas.add(new JPanel(), BorderLayout.CENTER);
            }
        }
    }

    /**
     * x selects the row and y the column. Counts the run of the starting cell's character to the
     * right and stops at the first different character, so "aab" read from column 0 gives 2.
     */
    private int getComponentWidth(String[] straMatrix, int x, int y)
    {
        String strOne = straMatrix[x];
        char c = strOne.charAt(y);
        int iWidth = 0;
        for(int i = y; i < strOne.length(); i++)
        {
            if(strOne.charAt(i) == c)
                iWidth++;
            else
                break;
        }

        return iWidth;
    }

    /**
     * Counts the rows from row x downward whose column y holds the same character, and stops at a
     * different character or at a row too short to reach column y; with rows "ab", "a", "c" read
     * from (0,0) the height is 2.
     */
    private int getComponentHeight(String[] straMatrix, int x, int y)
    {
        String strOne = straMatrix[x];
        char c = strOne.charAt(y);
        int iHeight = 0;
        for(int i = x; i < straMatrix.length; i++)
        {
            strOne = straMatrix[i];
            if(y < strOne.length())
            {
                if(strOne.charAt(y) == c)
                    iHeight++;
                else
                    break;
            }
            else
                break;
        }

        return iHeight;
    }

    /**
     * Returns null for a character with no registration, and callers treat that cell as one to
     * skip.
     */
    private Component getComponentByChar(char cCurrent)
    {
        int iIndex = getIndexOfChar(cCurrent);
        if(iIndex < 0)
            return null;
        else
            return (Component)vComponents.elementAt(iIndex);    }

    /**
     * Linear search on the first character of each indicator, giving the lowest matching index or
     * -1.
     */
    private int getIndexOfChar(char c)
    {
        String strOne = null;

        for(int i = 0; i < vIndicators.size(); i++)
        {
            strOne = (String)vIndicators.elementAt(i);
            if(c == strOne.charAt(0))
                return i;
        }

        return -1;
    }

    /**
     * For grid-bag, every non-space character must match a registered indicator, and '*' has no
     * filler meaning there; the first unknown character is printed and fails the whole template.
     * Border templates are accepted without checks, so their unknown characters are simply skipped
     * later, and every other mode is rejected.
     */
    private boolean isValid(String[] straMatrix, byte yLayout)
    {
        if(yLayout == LM_GRIDBAGLAYOUT)
        {
            String strFromMatrix = null;
            for(int i = 0; i < straMatrix.length; i++)
            {
                strFromMatrix = straMatrix[i];
                for(int j = 0; j < strFromMatrix.length(); j++)
                {
                    if(strFromMatrix.charAt(j) != ' ')
                    {
                        if(!isExisting(strFromMatrix.substring(j, j + 1), vIndicators))
                        {
                            System.out.println("Invalid character: " + strFromMatrix.substring(j, j + 1));
                            return false;
                        }
                    }
                }
            }
        }
        else if(yLayout == LM_BORDERLAYOUT)
            return true;
        else
            return false;

        return true;
    }

    /**
     * Compares whole strings, so an indicator longer than one character never matches a template
     * cell here, even though lookups would match its first character.
     */
    private boolean isExisting(String strIndic, Vector vIndicators)
    {
        String strFromVector = null;

        for(int i = 0; i < vIndicators.size(); i++)
        {
            strFromVector = (String)vIndicators.elementAt(i);
            if(strIndic.compareTo(strFromVector) == 0)
                return true;
        }

        return false;
    }

    /**
     * Overwrites every field of the single static constraints object and returns it, so each call
     * returns the same instance, and its values must be used before the next call replaces them.
     */
    public static GridBagConstraints getGBC(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
                                     int anchor, int fill, Insets insets, int ipadx, int ipady) 
    {
    		gbc.gridx = gridx;
	        gbc.gridy = gridy;
	        gbc.gridwidth = gridwidth;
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

    ///
    ///   INTERNAL DATA
    ///
    private Vector vIndicators = null;
    /**
     * Parallel registry: index i of vIndicators names the component at index i of vComponents;
     * both start null and are created by the first addGUIElement.
     */
    private Vector vComponents = null;

    private static final byte LM_INVALID = 0;
    /**
     * Mode codes for layout; only LM_GRIDBAGLAYOUT and LM_BORDERLAYOUT produce a layout.
     */
    public  static final byte LM_GRIDBAGLAYOUT = 1;
    public  static final byte LM_FLOWLAYOUT    = 2;
    public  static final byte LM_BOXLAYOUT     = 3;
    public  static final byte LM_BORDERLAYOUT  = 4;

    /**
     * Static, so every LayoutHelper instance shares this object through getGBC.
     */
    private static GridBagConstraints gbc = new GridBagConstraints();
}
