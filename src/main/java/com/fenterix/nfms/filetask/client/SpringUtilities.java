package com.fenterix.nfms.filetask.client;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Lays out the children of a container that uses SpringLayout as a grid of rows and columns,
 * each column as wide as its widest child and each row as high as its highest.
 */
public class SpringUtilities
{
    /**
     * @param initialX the left margin
     * @param initialY the top margin
     * @param xPad the gap between columns
     * @param yPad the gap between rows
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad,
            int yPad)
    {
        // The parent must use SpringLayout, or this cast throws ClassCastException.
        SpringLayout layout = (SpringLayout) parent.getLayout();

        Spring x = Spring.constant(initialX);
        // Every cell of a column gets the column's widest width, so the cells line up. x then
        // moves on by that width plus xPad.
        for (int c = 0; c < cols; c++)
        {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++)
                width = Spring.max(width, getConstraints(r, c, parent, cols).getWidth());
            for (int r = 0; r < rows; r++)
            {
                SpringLayout.Constraints constraints = getConstraints(r, c, parent, cols);
                constraints.setX(x);
                constraints.setWidth(width);
            }
            // With initialX 5, widths 40 and 60 and xPad 10, the columns start at 5 and 55, and x
            // ends at 125.
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++)
        {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++)
                height = Spring.max(height, getConstraints(r, c, parent, cols).getHeight());
            for (int c = 0; c < cols; c++)
            {
                SpringLayout.Constraints constraints = getConstraints(r, c, parent, cols);
                constraints.setY(y);
                constraints.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        // The parent's south and east edges go to the final y and x, so its size covers the grid
        // plus one trailing pad.
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
    }

    private static SpringLayout.Constraints getConstraints(int row, int col, Container parent, int cols)
    {
        SpringLayout layout = (SpringLayout) parent.getLayout();
        // Children are read row by row: cell (r, c) is child r*cols + c, so the parent needs at
        // least rows*cols children.
        Component c = parent.getComponent(row * cols + col);
        return layout.getConstraints(c);
    }
}
