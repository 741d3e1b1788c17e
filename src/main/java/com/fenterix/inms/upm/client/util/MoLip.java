/*
 * Animates a busy bar: start() runs a Swing timer that moves step one place every 120 ms between 0
 * and STEPS-1 and repaints. paintComponent draws the block only while that timer runs, so after
 * stop() only the background shows.
 */
package com.fenterix.inms.upm.client.util;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Activity indicator shown while a long job runs: between start() and stop() a block in the
 * foreground colour moves to and fro across the component.
 */
public class MoLip extends JComponent
{
    private static final int STEPS = 8;

    private int step = 0;

    private int direction = 1;

    private final Timer timer = new Timer(120, new java.awt.event.ActionListener()
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            // Turns at either end before moving, so step stays in 0..7: at step 7 going right, 8
            // is out of range, direction becomes -1 and step becomes 6.
            if (step + direction < 0 || step + direction >= STEPS)
            {
                direction = -direction;
            }
            step += direction;
            repaint();
        }
    });

    public void start()
    {
        timer.start();
    }

    public void stop()
    {
        timer.stop();
        step = 0;
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        Insets in = getInsets();
        int w = getWidth() - in.left - in.right;
        int h = getHeight() - in.top - in.bottom;
        if (isOpaque())
        {
            g.setColor(getBackground());
            g.fillRect(in.left, in.top, w, h);
        }
        if (timer.isRunning() && w > 0)
        {
            int block = Math.max(2, w / STEPS);
            g.setColor(getForeground());
            // Step 0 puts the block at the left inset and step 7 against the right edge; (w -
            // block) * step / 7 spreads the steps between them.
            g.fillRect(in.left + (w - block) * step / (STEPS - 1), in.top, block, h);
        }
    }
}
