/*
 * Wires a help topic to up to three Swing triggers: F1 anywhere in the layered pane's window, the
 * first item of the menubar's last menu, and a help button. Each trigger opens the topic through
 * HelpUtilityHolder.openHelpDocument. A shared static map remembers every component already wired,
 * so a repeated call for the same component adds no second listener and the topic bound first
 * stays in force.
 */
package com.fenterix.nms.helpsys;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * OnlineHelpUtil helps developer create online help functions quickly.
 *
 */
public class OnlineHelpUtil {
  /**
   * Keys are wired components, values always TRUE; entries are never removed, so wired components
   * stay referenced.
   */
  private static Map map = new HashMap();

  public static void CreateHelp(final String helpTopic, JMenuBar menubar,
      JLayeredPane jLayeredPane, JButton jButton_help) {
    // Passing no frame makes F1 use the frame-less openHelpDocument overload.
    CreateHelp(null, helpTopic, menubar, jLayeredPane, jButton_help);
  }

  public static void CreateHelp(final Frame frame,
      final String helpTopic, JMenuBar menubar,
      JLayeredPane jLayeredPane, JButton jButton_help) {

    final String topic = new String(helpTopic);

    //press F1 to display
    if (jLayeredPane != null && map.get(jLayeredPane) == null) {
      // WHEN_IN_FOCUSED_WINDOW fires F1 whenever focus is anywhere in the pane's window.
      jLayeredPane.registerKeyboardAction(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (frame != null)
            HelpUtilityHolder.openHelpDocument(frame, topic);
          else
            HelpUtilityHolder.openHelpDocument(topic);
        }
      }, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
          JComponent.WHEN_IN_FOCUSED_WINDOW);

      map.put(jLayeredPane, Boolean.TRUE);
    }

    //click menu item
    if (menubar != null) {
      // Takes the last menu as the help menu and its first item as the help entry; getItem returns
      // null for a separator, hence the check below.
      JMenuItem helpmenu = menubar.getMenu(menubar.getMenuCount() - 1).getItem(
          0);
      if (helpmenu != null) {
        if (map.get(helpmenu) == null) {
          helpmenu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
              HelpUtilityHolder.openHelpDocument(topic);
            }
          });
        }
        map.put(helpmenu, Boolean.TRUE);
      }
    }

    //click button
    if (jButton_help != null && map.get(jButton_help) == null) {
      jButton_help.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          HelpUtilityHolder.openHelpDocument(topic);
        }
      });
      map.put(jButton_help, Boolean.TRUE);
    }
  }

}
