/*
 * Shows one system-log record read-only in a dialog. The constructor stores the record and owner
 * frame, then runs jbInit to build the fields and packs the dialog to their preferred sizes.
 * jbInit lays out five label/value rows in a grid-bag panel inside a single tab, with a Close
 * button below. showDialog positions the dialog from the owner frame's size and shows it. Close
 * hides and disposes it.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.common.LMClientConstant;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.util.LMClientDataUtil;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.SysLog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class SysLogDetailDialog extends JDialog
{

  /**
   * Read only while jbInit builds the fields, so reassigning it later does not refresh what is
   * shown.
   */
  SysLog log = null;

  /**
   * Owner frame whose width and height showDialog uses to position the dialog.
   */
  Frame m_frame = null;
  /**
   * Kept as a field so showDialog can make it the root pane's default button, letting Enter close
   * the dialog.
   */
  JButton btnClose = null;

  public SysLogDetailDialog(
      Frame frame,
      SysLog log,
      boolean model)
  {
    super(
        frame,
        MgProperties.getResourceString("System Log"),
        model);
    this.log = log;
    this.m_frame = frame;
    try
    {
      // jbInit must run before pack, since pack sizes the dialog from the preferred sizes set
      // there. A null record fails inside jbInit; the exception is caught and printed, leaving
      // whatever was already added.
      jbInit();
      setResizable(false);
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    // Every value field is 235 by 21 pixels; the description box is three rows plus 8, so 21 * 3 +
    // 8 = 71 pixels high.
    int nTextWidth = 235;
    int nHeight = 21;
    // Pads each label text with two spaces on both sides.
    String sBlank = "  ";

    /* Operation Type */
    String sOperationType =
        sBlank + MgProperties.getResourceString("Operation Type:") + sBlank;
    JLabel lblOperationType = new JLabel(sOperationType);
    JTextField txtOperationType =
        new JTextField(LMClientDataUtil.getSysLogType(log.getSysID()));
    txtOperationType.setEditable(false);
    txtOperationType.setPreferredSize(new Dimension(nTextWidth, nHeight));

    /* Log Time */
    String sOperationTime =
        sBlank + MgProperties.getResourceString("Log Time:") + sBlank;
    JLabel lblLogTime = new JLabel(sOperationTime);
    JTextField txtLogTime =
        new JTextField(
            LMClientUtil.formatDate(
                log.getTime(),
                "yyyy-MM-dd HH:mm:ss"));
    txtLogTime.setEditable(false);
    txtLogTime.setPreferredSize(new Dimension(nTextWidth, nHeight));
    /* Log Level */
    String sLogLevel =
        sBlank + MgProperties.getResourceString("Log Level:") + sBlank;
    JLabel lblLevel = new JLabel(sLogLevel);
    // The level is shown as its raw numeric value.
    JTextField txtLevel = new JTextField(String.valueOf(log.getLevel()));
    txtLevel.setEditable(false);
    txtLevel.setPreferredSize(new Dimension(nTextWidth, nHeight));
    /* Result Status */

    String sResult = sBlank + MgProperties.getResourceString("Result:") + sBlank;

    JLabel lblResult = new JLabel(sResult);
    String sTextResult = MgProperties.getResourceString("Unknown");
    // Status 1 maps to LOG_RESULTS[0], -1 to [1] and 111 to [2]; any other status, such as 0,
    // keeps the localized "Unknown".
    switch (log.getLogStatus())
    {
      case 1:
        sTextResult = LMClientConstant.LOG_RESULTS[0];
        break;
      case -1:
        sTextResult = LMClientConstant.LOG_RESULTS[1];
        break;
      case 111:
        sTextResult = LMClientConstant.LOG_RESULTS[2];
        break;
      default:
        break;
    }
    JTextField txtResult = new JTextField(sTextResult);
    txtResult.setEditable(false);
    txtResult.setPreferredSize(new Dimension(nTextWidth, nHeight));

    String sDescription =
        sBlank + MgProperties.getResourceString("Description:") + sBlank;
    JLabel lblDesc = new JLabel(sDescription);

    JTextArea txtDesc = new JTextArea(log.getNotation());
    txtDesc.setEditable(false);
    txtDesc.setMargin(new Insets(1, 1, 1, 1));
    // Wrapping at word boundaries lets long notations flow onto more lines inside the fixed-size
    // scroll pane.
    txtDesc.setLineWrap(true);
    txtDesc.setWrapStyleWord(true);
    JScrollPane jsPaneNotation = new JScrollPane();
    jsPaneNotation.setPreferredSize(
        new Dimension(nTextWidth, nHeight * 3 + 8));
    jsPaneNotation.getViewport().add(txtDesc, null);
    jsPaneNotation.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jsPaneNotation.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    JPanel panel = new JPanel();
    panel.setLayout(gbl);

    // One constraints object is reused for every cell. Each row is a label spanning 2 columns, a
    // value spanning 4, then an empty label.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 0, 5, 2);
    gbc.gridwidth = 2;
    add(
        panel,
        lblOperationType,
        gbl,
        gbc);
    gbc.gridwidth = 4;
    add(
        panel,
        txtOperationType,
        gbl,
        gbc);
    // The empty label takes REMAINDER, which ends the row so the next add starts a new one.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(
        panel,
        new JLabel(),
        gbl,
        gbc);

    gbc.gridwidth = 2;
    add(
        panel,
        lblLogTime,
        gbl,
        gbc);
    gbc.gridwidth = 4;
    add(
        panel,
        txtLogTime,
        gbl,
        gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(
        panel,
        new JLabel(),
        gbl,
        gbc);

    gbc.gridwidth = 2;
    add(
        panel,
        lblLevel,
        gbl,
        gbc);
    gbc.gridwidth = 4;
    add(
        panel,
        txtLevel,
        gbl,
        gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(
        panel,
        new JLabel(),
        gbl,
        gbc);

    gbc.gridwidth = 2;
    add(
        panel,
        lblResult,
        gbl,
        gbc);
    gbc.gridwidth = 4;
    add(
        panel,
        txtResult,
        gbl,
        gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(
        panel,
        new JLabel(),
        gbl,
        gbc);

    gbc.gridwidth = 2;
    add(
        panel,
        lblDesc,
        gbl,
        gbc);
    gbc.gridwidth = 4;
    add(
        panel,
        jsPaneNotation,
        gbl,
        gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(
        panel,
        new JLabel(),
        gbl,
        gbc);

    btnClose = new JButton();
    btnClose.setText(MgProperties.getResourceString("Close"));
    btnClose.setPreferredSize(new Dimension(80, 24));
    btnClose.setMnemonic('C');
    btnClose.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The handler ignores its event argument, so passing null is enough.
        jButtonOk_actionPerformed(null);
      }
    });

    JPanel p = new JPanel();
    p.setLayout(new FlowLayout(FlowLayout.RIGHT));
    p.add(btnClose);

    // The titled border wraps an empty margin of 3, 2, 5, 2 pixels around an etched line.
    panel.setBorder(
        BorderFactory.createTitledBorder(
            BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(
                    3,
                    2,
                    5,
                    2),
                BorderFactory.createEtchedBorder()),
            MgProperties.getResourceString("System Log")));
    JTabbedPane tp = new JTabbedPane();
    tp.add(panel);
    // Index 0 exists only because the panel was added as the first and only tab just above.
    tp.setTitleAt(0, MgProperties.getResourceString("System Log"));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(
        tp,
        BorderLayout.CENTER);
    getContentPane().add(
        p,
        BorderLayout.SOUTH);
  }

  /**
   * Applies the current state of gbc to comp before adding it. GridBagLayout keeps its own copy of
   * the constraints, so later changes to gbc do not affect components already placed.
   */
  private void add(
      Container parent,
      Container comp,
      GridBagLayout gbl,
      GridBagConstraints gbc)
  {
    gbl.setConstraints(
        comp,
        gbc);
    parent.add(comp);
  }

  /**
   * Hides the dialog, then disposes it to release its native window resources.
   */
  void jButtonOk_actionPerformed(ActionEvent e)
  {
    this.setVisible(false);
    this.dispose();
  }

  public void showDialog()
  {
    // The dialog's own current location, which is added to the offset below.
    Point loc = this.getLocation();
    JRootPane rootpane = SwingUtilities.getRootPane(btnClose);
    if (rootpane != null)
    {
      rootpane.setDefaultButton(btnClose);
    }
    // The offset is half the size difference between owner and dialog. A frame of 800 by 600, a
    // dialog of 300 by 250 and loc (0, 0) give (250, 175). This relies on pack having already
    // given the dialog its size.
    this.setLocation(
        (m_frame.getWidth() - this.getWidth()) / 2 + loc.x,
        (m_frame.getHeight() - this.getHeight()) / 2 + loc.y);
    // For a modal dialog this call blocks until the dialog is closed.
    this.setVisible(true);
    this.setResizable(false);
  }

}
