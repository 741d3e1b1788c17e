/*
 * Shows a message box with an animated icon while a background TaskWorker runs. initialize must be
 * called first to set the shared parent frame and icon. The constructor then builds the dialog,
 * hands itself to the job, starts the job and, unless close has already run, shows itself. The job
 * can update the text with setMessage and end the wait with close, from any thread, because both
 * route their Swing work to the event dispatch thread.
 */
package com.fenterix.nms.lite.adminconsole.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TaskWaitingDialog
    extends JDialog
{

  private static ImageIcon waitingGif = null;
  private static Font messageFont = null;
  private static JFrame parentFrame = null;
  private static String title = "Waiting";
  private static String msg = "please wait ...";

  public static void initialize(JFrame oneFrame, Font oneFont,
                                ImageIcon oneImageicon)
  {
    waitingGif = oneImageicon;
    messageFont = oneFont;
    parentFrame = oneFrame;
  }

  /**
   * bModel is passed on as JDialog's modal flag; when it is true and the dialog gets shown, the
   * constructor does not return until close hides it.
   */
  public  TaskWaitingDialog(TaskWorker job, boolean bModel)
  {
    super(parentFrame, title, bModel);
    this.init(job,msg);
  }

  public void setMessage(final String msg)
  {
     if (SwingUtilities.isEventDispatchThread())
     {
       showarea.setText(msg);
     }
     else
     {
      try
      {
        SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            showarea.setText(msg);
          }
        });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

  }

  public void close()
  {
    // Set before hiding so that, if the job finishes while init is still starting it, init sees
    // the flag and skips showing the dialog.
    closed = true;
    if (SwingUtilities.isEventDispatchThread())
    {
      setVisible(false);
      dispose();
    }
    else
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          setVisible(false);
          dispose();
        }
      });
    }
  }

  /**
   * Volatile because close may set it from the job's thread while init reads it on the
   * constructing thread.
   */
  private volatile boolean closed = false;

  private void init(TaskWorker job, String msg)
  {
    JPanel panelMain = new JPanel(new BorderLayout(10, 0));

    // Without initialize, the dialog is left empty and never shown, and the job is never started.
    if (waitingGif == null)
    {
      System.err.println(
          "please do TaskWaitingDialog.initialize() before use it.");
      return;
    }
    label = new JLabel(waitingGif, JLabel.CENTER);
    panelMain.add(label, BorderLayout.WEST);

    showarea = new JLabel();
    showarea.setBackground(getContentPane().getBackground());
    showarea.setText(msg);
    panelMain.add(showarea, BorderLayout.CENTER);
    panelMain.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEtchedBorder(),
        BorderFactory.createEmptyBorder(10, 20, 10, 20)));
    setContentPane(panelMain);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    pack();
    int iPreferredWidth = 500;
    setSize(iPreferredWidth, (int) this.getSize().getHeight());
    centerDialog(parentFrame, this);

    if (job != null)
    {
      job.setWaitingDialog(this);
      job.start();
    }
    if (!closed)
    {
      setVisible(true);
    }
  }

  private JLabel label = null;
  private JLabel showarea = null;

  static private void centerDialog(JFrame parent, JDialog myDialog)
  {
    Dimension dialogSize = myDialog.getSize();
    Dimension screenSize = parent.getSize();

    int nLocX, nLocY;
    nLocX = (screenSize.width - dialogSize.width) / 2;
    nLocY = (screenSize.height - dialogSize.height) / 2;

    if (nLocX < 0)
    {
      nLocX = 1;
    }
    if (nLocY < 0)
    {
      nLocY = 1;
    }

    nLocX += parent.getLocation().getX();
    nLocY += parent.getLocation().getY();

    myDialog.setLocation(nLocX, nLocY);
  }

}
