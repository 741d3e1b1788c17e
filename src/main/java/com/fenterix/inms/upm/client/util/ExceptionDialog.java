package com.fenterix.inms.upm.client.util;

import com.fenterix.inms.upm.client.common.gui.UPMButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * <p>
 * This class displays an exception in a JDialog.<br>
 * eg. you can use it as follows:<br>
 *
 * try{
 * } catch(Exception ex){
 * ExceptionDialog dialog = new ExceptionDialog(this,"title",ex.getMessage(),ex);
 * dialog.setVisible(true);
 * }
 *
 * </p>
 */

public class ExceptionDialog extends JDialog {
    JPanel expMessagePanel = new JPanel();
    JPanel btnPanel = new JPanel();

    Throwable data = null;

    JTextArea txtArea = new JTextArea();

    JButton detailBtn;

    JButton okBtn;

    /**
     * True while expMessagePanel is in the content pane; drives the label arrows and add/remove in
     * dealWithDetailPanel.
     */
    boolean isMmessagePanelShow = false;

    String message = null;

    String okBtnLabel = null;

    String detailBtnLabel = null;

    /**
     * Set once a caller-supplied component is placed by addMessageComponents; labels built there
     * do not set it.
     */
    protected boolean hasCustomComponents;

    private Component parentComponent;

    private String titleString = null;

    /**
     * <p>
     *
     * @param parent    parent frame
     * @param title     dialog title
     * @param info      message shown in the dialog
     * @param throwable exception whose stack trace is shown in the detail panel
     */
    public ExceptionDialog(Component parent, String title, String info,
                           Throwable throwable) {
        // parent must be a Frame or null; the cast throws ClassCastException for any other
        // Component. This dialog is modal. A reference whose static type is Frame selects the
        // non-modal Frame constructor instead.
        super((Frame) parent, true);
        this.message = info;
        this.titleString = title;
        this.data = throwable;
        parentComponent = parent;
        createUI();
        setLocationRelativeTo(parentComponent);
    }

    /**
     * <p>
     *
     * @param parent  父级窗口
     * @param okLabel okButton标签
     * @param dtLabel detailButton标签
     */
    public ExceptionDialog(Component parent, String title, String info,
                           Throwable throwable, String okLabel, String dtLabel) {
        super((Frame) parent, true);
        this.okBtnLabel = okLabel;
        this.detailBtnLabel = dtLabel;
        this.message = info;
        this.titleString = title;
        this.data = throwable;
        parentComponent = parent;
        createUI();
        setLocationRelativeTo(parentComponent);
    }

    public ExceptionDialog(Dialog parent, String title, String info,
                           Throwable throwable) {
        // JDialog(Dialog) creates a non-modal dialog.
        super(parent);
        this.message = info;
        this.titleString = title;
        this.data = throwable;
        parentComponent = parent;
        createUI();
        setLocationRelativeTo(parentComponent);
    }

    public ExceptionDialog(Frame parent, String title, String info,
                           Throwable throwable) {
        // Non-modal, unlike the Component constructor, even when both receive the same Frame.
        super(parent, false);
        this.message = info;
        this.titleString = title;
        this.data = throwable;
        parentComponent = parent;
        createUI();
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Builds the summary (icon, message, buttons) at the top of the content pane. The stack-trace
     * panel is built here but only added when Detail is pressed.
     */
    private void createUI() {
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(btnPanel, BorderLayout.NORTH);
        JScrollPane contentPanel = new JScrollPane(txtArea);
        contentPanel.setHorizontalScrollBarPolicy(JScrollPane.
                                                  HORIZONTAL_SCROLLBAR_AS_NEEDED);
        contentPanel.setVerticalScrollBarPolicy(JScrollPane.
                                                VERTICAL_SCROLLBAR_AS_NEEDED);
        contentPanel.setPreferredSize(new Dimension(500, 120));
        contentPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        // throwable must not be null, since getDetailException calls printStackTrace on it.
        txtArea.setText(getDetailException(data));
        txtArea.setEditable(false);
        txtArea.setFont(new Font("Dialog", Font.PLAIN, 15));
        // Same background as the panel, so the read-only trace reads like plain text rather than
        // an input field.
        txtArea.setBackground(expMessagePanel.getBackground());
        txtArea.setLineWrap(true);
        expMessagePanel.setLayout(new BorderLayout());
        expMessagePanel.add(contentPanel, BorderLayout.CENTER);
        int txtMinHei = txtArea.getPreferredSize().height + 10;
        int txtMinWidth = txtArea.getPreferredSize().width + 10;
        // Summary width is the larger of the trace text width plus 10 and the detail panel width.
        // The summary is then never narrower than the detail panel below it.
        int tWid = (txtMinWidth < expMessagePanel.getPreferredSize().width) ?
            expMessagePanel.getPreferredSize().width : txtMinWidth;
        int tHei = (txtMinHei > expMessagePanel.getPreferredSize().height) ?
            expMessagePanel.getPreferredSize().height : txtMinHei;

        initBtnPanel();
        // 18 pixels per message line plus three more for the buttons. A message with two '\n' is 3
        // lines, giving (3 + 3) * 18 = 108. A null message counts as 1 line, giving 72.
        int btnHeight = (getTokenNumbers(message) + 3) * 18;
        btnPanel.setPreferredSize(new Dimension(tWid, btnHeight));
        this.pack();
        this.setTitle(titleString);
    }

    private void initBtnPanel() {
        btnPanel.setLayout(new BorderLayout());
        Border border = BorderFactory.createEtchedBorder();
        btnPanel.setBorder(border);
        // A null label falls back to the English default.
        if (okBtnLabel == null) {
            okBtnLabel = "OK";
        }
        okBtn = new UPMButton(okBtnLabel);
        okBtn.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    ExceptionDialog.this.setVisible(false);
                    // Hiding first returns control to the caller of a modal setVisible(true);
                    // dispose then releases the window's native resources.
                    ExceptionDialog.this.dispose();
                }
            });
        if (detailBtnLabel == null) {
            detailBtnLabel = "Detail";
        }
        // ">>" marks the collapsed state. dealWithDetailPanel rebuilds the text from
        // detailBtnLabel, so that field must stay free of arrows.
        detailBtn = new UPMButton(detailBtnLabel + ">>");
        detailBtn.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    dealWithDetailPanel();
                }
            });
        addIcon(btnPanel);
        Container body = new JPanel();

        Container realBody = new JPanel();
        // Fixed 3-pixel gap between the icon and the message.
        Container sep = new JPanel() {
            public Dimension getPreferredSize() {
                return new Dimension(3, 1);
            }
        };
        realBody.setLayout(new BorderLayout());
        realBody.add(sep, BorderLayout.WEST);
        realBody.add(body, BorderLayout.CENTER);
        body.setLayout(new GridBagLayout());
        GridBagConstraints cons = new GridBagConstraints();
        cons.gridy = 0;
        cons.gridx = 0;
        // REMAINDER puts each message component on its own row; addMessageComponents advances
        // gridy.
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.gridheight = 1;
        cons.anchor = GridBagConstraints.WEST;
        cons.insets = new Insets(1, 2, 3, 0);

        //放置窗口的主要内容
        addMessageComponents(body, cons, message, getMaxCharactersPerLineCount(),
                             false);
        btnPanel.add(realBody, BorderLayout.CENTER);

        //集中放置所以的按钮
        JPanel tmpPanel = new JPanel();
        tmpPanel.setLayout(new GridBagLayout());
        GridBagConstraints btnCons = new GridBagConstraints();

        // Buttons are equalised before tmpPanel is measured below.
        formatButtons();
        btnCons.fill = GridBagConstraints.HORIZONTAL;
        //放置okBtn
        btnCons.gridwidth = GridBagConstraints.REMAINDER;
        btnCons.gridy = 0;
        tmpPanel.add(okBtn,  btnCons);
        btnCons.gridy = 1;

        //设置okBtn与detailBtn之间的间隔
        int hei = (tmpPanel.getPreferredSize().height -
                   2 * okBtn.getPreferredSize().height) / 3 - 2;
        // Only okBtn is in tmpPanel here, so its height is about one button and the formula goes
        // negative. A 25-pixel button gives (25 - 50) / 3 - 2 = -10, and the 3-pixel gap is used.
        tmpPanel.add(Box.createVerticalStrut(hei < 0 ? 3 : hei),
                     btnCons);

        btnCons.gridy = 2;

        //放置detailBtn
        tmpPanel.add(detailBtn, btnCons);
        btnPanel.add(tmpPanel, BorderLayout.EAST);

    }

    /**
     * <p> Gives both buttons the size of the larger one.
     */
    private void formatButtons() {
        int wid = okBtn.getPreferredSize().width >
            detailBtn.getPreferredSize().width ?
            okBtn.getPreferredSize().width : detailBtn.getPreferredSize().width;
        int hei = okBtn.getPreferredSize().height >
            detailBtn.getPreferredSize().height ?
            okBtn.getPreferredSize().height : detailBtn.getPreferredSize().height;
        Dimension dim = new Dimension(wid, hei);
        okBtn.setPreferredSize(dim);
        okBtn.setMinimumSize(dim);
        detailBtn.setPreferredSize(dim);
        detailBtn.setMinimumSize(dim);
    }

    /**
     * <p>
     *
     * @return the maximum length of each line in the message before it is wrapped, if the message is a string.
     */
    int getMaxCharactersPerLineCount() {
        // With Integer.MAX_VALUE no string is ever longer, so addMessageComponents never calls
        // burstStringInto unless this is overridden.
        return Integer.MAX_VALUE;
    }

    /**
     * <p> Add the message to the given Container {@code c} using {@code c}'s {@code GridBagLayout}. The given Container's layout <b>must</b> be a {@code GridBagLayout}. The already-set {@code GridBagConstraints}
     * are used, and {@code gridy} is advanced for each component added.
     * </p>
     *
     * @param container the {@code Container} to which the message should be added
     * @param gbc       the attributes of the component
     * @param msg       the object to be displayed: a Component (added directly),
     *                  and Object[] (with children processed by this method
     *                  recursively), an Icon (added in a {@code JLabel}),
     *                  or other object (used to contruct a {@code JLabel})
     * @param maxll     the maximum number of characters before wrapping
     *                  the message
     * @param internallyCreated <code>true</code> if the component was
     *                  created by this method
     */
    protected void addMessageComponents(Container container,
                                        GridBagConstraints gbc,
                                        Object msg,
                                        int maxll,
                                        boolean internallyCreated) {
        // A null message adds nothing and leaves gridy unchanged.
        if (msg == null) {
            return;
        }

        //处理构成对象是Component对象的情况
        if (msg instanceof Component) {

            //处理滚动条panel
            if (msg instanceof JScrollPane || msg instanceof JPanel) {
                //fill the display area in both directions
                gbc.fill = GridBagConstraints.BOTH;
                // Panels and scroll panes stretch both ways and take any spare vertical space.
                gbc.weighty = 1.0;
            }
            else {
                //horizontal filling of display area
                gbc.fill = GridBagConstraints.HORIZONTAL;
            }
            gbc.weightx = 1.0;
            container.add((Component)msg, gbc);
            // Weights and fill are reset so the next component does not inherit them from the
            // shared gbc.
            gbc.weightx = 0;
            gbc.weighty = 0;

            //Cancel filling
            gbc.fill = GridBagConstraints.NONE;
            ++gbc.gridy;
            // Labels and boxes created here pass true and do not count as custom components.
            if (!internallyCreated) {
                hasCustomComponents = true;
            }
        } //处理构成对象是Object数组的情况
        else if (msg instanceof Object[]) {
            Object[] msgs = (Object[]) msg;
            // Arrays are flattened in order; each element counts as caller-supplied.
            for (int i = 0; i < msgs.length; ++i) {
                //recursive
                addMessageComponents(container, gbc, msgs[i], maxll, false);
            }
        } //处理构成对象是Icon的情况
        else if (msg instanceof Icon) {
            JLabel label = new JLabel((Icon) msg,
                                      SwingConstants.CENTER);

            label.setForeground(UIManager.getColor(
                "OptionPane.messageForeground"));
            addMessageComponents(container, gbc, label, maxll, true);
        } //处理构成对象是其他类型的情况
        else {
            String s = msg.toString();

            int len = s.length();
            // An empty string adds nothing.
            if (len <= 0) {
                return; //empty String: no label needed
            }

            //In case the message string contains newline characters, we
            //traverse it here and process each individual line separately:
            int nl = s.indexOf('\n');
            // Splits at the first newline and recurses on the rest. "a\n\nb" becomes label "a", a
            // blank line, then label "b". A trailing newline adds nothing, because the rest is
            // empty.
            if (nl >= 0) {
                if (nl == 0) {
                    //the message starts with a newline,
                    //so let's create a "blank line" label first
                    addMessageComponents(container, gbc, new Component() {
                        // Blank line is font size + 2 high, e.g. 16 pixels for a 14-point font;
                        // with no font it takes no space.
                        public Dimension getPreferredSize() {
                            Font f = getFont();
                            return (f != null) ? new Dimension(1,
                                f.getSize() +
                                2) : new Dimension(0, 0);
                        }
                    },
                                         maxll, true);
                } else {
                    //process the first line, up to the newline
                    String s1 = s.substring(0, nl);
                    addMessageComponents(container, gbc, s1, maxll, false);
                }

                //Now process the rest
                String s2 = s.substring(nl + 1);
                addMessageComponents(container, gbc, s2, maxll, false);
            } //wrap the message if it's longer than the given threshold
            else if (len > maxll) {
                Container c = Box.createVerticalBox();
                burstStringInto(c, s, maxll);
                addMessageComponents(container, gbc, c, maxll, true);
            } else { //not wrapping -> let's create a new label for the String
                JLabel label = new JLabel(s, SwingConstants.LEFT);
                label.setFont(new Font("Dialog", Font.PLAIN, 14));

                label.setForeground(UIManager.getColor(
                    "OptionPane.messageForeground"));
                addMessageComponents(container, gbc, label, maxll, true);
            }
        }

    }

    /**
     * <p> Breaks up the string <code>s</code> into multiple lines and adds them as labels to the container {@code c}.
     * </p>
     *
     * @param c   the container to receive the labels
     * @param s   the string to be burst
     * @param maxll the maximum line length of a line
     */
    protected void burstStringInto(Container c, String s, int maxll) {
        int len = s.length();
        if (len <= 0) {
            return;
        }
        // Splits at the last space at or before maxll, else the first space after it; the space
        // itself is dropped. With maxll 10, "hello world again" gives "hello", "world", "again". A
        // string with no usable space stays one label.
        if (len > maxll) {
            int p = s.lastIndexOf(' ', maxll);
            // A space at index 0 is not used as a split point.
            if (p <= 0) {
                p = s.indexOf(' ', maxll);
            }
            if (p > 0 && p < len) {
                burstStringInto(c, s.substring(0, p), maxll);
                burstStringInto(c, s.substring(p + 1), maxll);
                return;
            }
        }
        JLabel label = new JLabel(s, SwingConstants.CENTER);

        label.setForeground(UIManager.getColor(
            "OptionPane.messageForeground"));
        c.add(label);
    }

    /**
     * <p> Adds an Icon to the west side of the container {@code top}.
     * </p>
     *
     * @param top the panel to add the Icon
     */
    protected void addIcon(Container top) {

        /*
         * Create the icon, if there is one, and add it to the west side.
         */
        Icon sideIcon = getIcon();
        if (sideIcon != null) {
            JLabel iconLabel = new JLabel(sideIcon);
            iconLabel.setVerticalAlignment(SwingConstants.CENTER);
            top.add(iconLabel, BorderLayout.WEST);
        }
    }

    /**
     * <p> Returns the error icon of the current Look and Feel. If you would like to show your own {@code Icon}, override this method.
     * </p>
     *
     * @return an <code>Icon</code>
     * @see #getIconForType
     */
    protected Icon getIcon() {
        return getIconForType(JOptionPane.ERROR_MESSAGE);
    }

    /**
     * <p> Returns the icon that is defined for this <code>messageType</code> in the current Look and Feel, or null if the type is unknown.</p>
     *
     * @param messageType an int designating the kind of dialog ---
     *                    ERROR_MESSAGE, INFORMATION_MESSAGE,
     *                    WARNING_MESSAGE or QUESTION_MESSAGE
     */
    protected Icon getIconForType(int messageType) {
        // Only 0..3 (ERROR, INFORMATION, WARNING, QUESTION) have icons; PLAIN_MESSAGE (-1) returns
        // null.
        if (messageType < 0 || messageType > 3) {
            return null;
        }
        String key = null;
        switch (messageType) {
            case JOptionPane.ERROR_MESSAGE:
                key = "OptionPane.errorIcon";
                break;
            case JOptionPane.INFORMATION_MESSAGE:
                key = "OptionPane.informationIcon";
                break;
            case JOptionPane.WARNING_MESSAGE:
                key = "OptionPane.warningIcon";
                break;
            case JOptionPane.QUESTION_MESSAGE:
                key = "OptionPane.questionIcon";
                break;
            default:
                return null;
            }
            // Null when the look and feel defines no such key; addIcon then adds nothing.
            return UIManager.getIcon(key);
    }

    /**
     * <p> Shows or hides the detail panel with the stack trace.
     */
    private void dealWithDetailPanel() {
        // Toggles the trace panel; the arrow text is refreshed before the buttons are resized.
        if (!isMmessagePanelShow) {
            this.detailBtn.setText(detailBtnLabel + "<<");
            formatButtons();
            addDetailPanel();
            isMmessagePanelShow = true;
        } else {
            this.detailBtn.setText(detailBtnLabel + ">>");
            formatButtons();
            deleteDetailPanel();
            isMmessagePanelShow = false;
        }
    }

    private void deleteDetailPanel() {
        // Both panels are removed and the layout renewed so only the summary remains; pack shrinks
        // the window back.
        this.getContentPane().remove(btnPanel);
        this.getContentPane().remove(expMessagePanel);
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(btnPanel, BorderLayout.NORTH);
        pack();
    }

    private void addDetailPanel() {
        // CENTER lets the trace take the extra space when the window is resized; pack grows the
        // window to fit.
        this.getContentPane().add(expMessagePanel, BorderLayout.CENTER);
        pack();
    }

    /**
     * <p>
     *
     * @param str
     * @return the number of lines in the string.
     */
    private int getTokenNumbers(String str) {
        // A null string counts as one line. n newlines give n + 1 lines, a trailing newline
        // included.
        if (str == null) {
            return 1;
        }
        char[] array = str.toCharArray();
        int len = 1;
        for (int t = 0; t < array.length; t++) {
            if (array[t] == '\n') {
                len++;
            }
        }
        return len;
    }

    /**
     * <p>
     *
     * @param throwable
     * @return the detail stack trace of the exception
     */
    private String getDetailException(Throwable throwable) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintStream inStream = new PrintStream(stream);
        throwable.printStackTrace(inStream);
        String str = new String(stream.toByteArray());
        // CR, LF and tab all split tokens, so empty lines and frame indentation are dropped. "\tat
        // A.b(A.java:1)" becomes "at A.b(A.java:1)", and every line ends in a single "\n".
        StringTokenizer st = new StringTokenizer(str, "\r\n\t");
        StringBuffer exStr = new StringBuffer();
        while (st.hasMoreTokens()) {
            exStr.append(st.nextToken());
            exStr.append("\n");
        }
        return exStr.toString();
    }

}
