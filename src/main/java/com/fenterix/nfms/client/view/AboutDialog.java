/*
 * Modal about dialog with its title from resources. It shows a logo label with the company.info
 * text above an HTML label built from the version text and caller-supplied info, with one OK
 * button below. The constructor builds the whole 400 by 400 content at once through nested panel
 * factories, and the button hides and disposes the dialog.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.res.UIRes;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class AboutDialog extends JDialog {

	private final String aboutInfo;

	public AboutDialog(JFrame owner, String aboutInfo) {
		super(owner, UIRes.getString("title.about.dialog"), true);
		this.aboutInfo = aboutInfo;
		initGUI();
	}

	private void initGUI() {
		setSize(400, 400);
		setContentPane(createContentPane());
	}

	private JPanel createContentPane() {
		JPanel jp = new JPanel();
		jp.setLayout(new BorderLayout());
		jp.add(createMsgPanel(), BorderLayout.CENTER);
		jp.add(createBtPanel(), BorderLayout.SOUTH);
		return jp;
	}

	private JPanel createMsgPanel() {
		JPanel jp = new JPanel();
		jp.setLayout(new BorderLayout(6, 6));
		jp.add(createLogoLabel(), BorderLayout.NORTH);
		jp.add(createVersionLabel(), BorderLayout.CENTER);
		jp.setBorder(BorderFactory.createEtchedBorder());
		return jp;
	}

	private JPanel createBtPanel() {
		JPanel jp = new JPanel(new FlowLayout());
		jp.add(createButton());
		return jp;
	}

	private JLabel createLogoLabel() {
		// The icon path is resolved relative to UIRes and cached there, so every dialog shares one
		// icon instance.
		JLabel label = new JLabel(UIRes.getString("company.info"), UIRes.getIcon("img/company.gif"), JLabel.CENTER);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		label.setVerticalTextPosition(SwingConstants.BOTTOM);
		label.setIconTextGap(6);
		label.setBorder(new EmptyBorder(8, 0, 0, 0));
		return label;
	}

	private JLabel createVersionLabel() {
		JLabel label = new JLabel(getInfo(), JLabel.CENTER);
		label.setVerticalTextPosition(SwingConstants.CENTER);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		return label;
	}

	private String getInfo() {
		// The html wrapper makes JLabel render markup, so aboutInfo may carry tags such as br for
		// line breaks. A null aboutInfo is appended as the text "null".
		StringBuilder buffer = new StringBuilder("<html>");
		buffer.append(UIRes.getString("version.info"));
		buffer.append(aboutInfo);
		buffer.append("</html>");
		return buffer.toString();
	}

	private JButton createButton() {
		JButton button = new JButton(UIRes.getString("button.ok"));
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Hiding first returns control to the caller blocked in the modal
				// setVisible(true); dispose then frees the native window resources.
				AboutDialog.this.setVisible(false);
				AboutDialog.this.dispose();
			}
		});
		return button;
	}

}
