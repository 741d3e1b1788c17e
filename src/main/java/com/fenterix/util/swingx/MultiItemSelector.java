/*
 * Provides a read-only text field that opens a popup of check boxes, one per choice, and shows a
 * short summary of what is checked. Clicking the field toggles the popup. The popup's menu
 * listener keeps isShown current, and a flag set on mouse press stops the click that dismissed the
 * popup from reopening it. Each check box change rebuilds the selection from the boxes, stores it
 * in vSelectedChoices and rewrites the text. setSelectedChoices and initItems rebuild the boxes
 * from vChoices, while setItems only replaces the vector.
 */
package com.fenterix.util.swingx;

import com.fenterix.util.CollectionUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.lang3.StringUtils;

public class MultiItemSelector extends FixedWidthTextField {
    /**
     * choices must not be null, because the menu built in init sizes its box array from
     * vChoices.size().
     */
    public MultiItemSelector(Vector choices) {
        vChoices = choices;
        vSelectedChoices = new Vector();
        this.init();
    }

    public Vector getSelections() {
        return menu.getSelections();
    }

    public void setItems(Vector choices) {
        vChoices = choices;
    }

    public void initItems(Vector choices) {
        vChoices = choices;
        menu = new MultiChooserMenu(this);
        menu.setCheckBoxStatus(null);
    }

    private void init() {
        this.setEditable(false);
        menu = new MultiChooserMenu(this);
        menu.setCheckBoxStatus(null);
        this.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Records at press time whether the popup was open. A press outside an open popup
                // closes it before mouseClicked runs, so without this flag the same click would
                // open it again.
                if (isShown) {
                    isJustHideByClickMe = true;
                } else {
                    isJustHideByClickMe = false;
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (isJustHideByClickMe)
                    return;

                if (isShown) {
                    menu.setVisible(false);
                } else {
                    if (enabled)
                        menu.showUp();
                }
            }

            private boolean isJustHideByClickMe = false;
        });
    }

    /**
     * Shows the first selected item, plus " ..." when there are more: [A, B, C] gives "A ...", [A]
     * gives "A", and an empty selection gives "". If the first item's text is empty, the next item
     * is used instead.
     */
    private String getContent(Vector vSelected) {
        String contString = "";
        for (int i = 0; i < CollectionUtil.getVectorLength(vSelected); i++) {
            if (StringUtils.isEmpty(contString)) {
                contString += vSelected.elementAt(i).toString();
            } else {
                contString += " ...";
                break;
            }
        }
        return contString;
    }

    public void setSelectedChoices(Vector v) {
        vSelectedChoices = v;
        this.setText(getContent(v));
        if (menu != null) {
            try {
                // The array is resized to the current choice count before bInit fills it index by
                // index.
                menu.boxs = new JCheckBox[vChoices.size()];

                // bInit adds a new scroll pane, so the old one and its boxes go first.
                menu.remove(menu.pane);
                menu.bInit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Vector getSelectedChoices() {
        return vSelectedChoices;
    }

    public void clearSelectedChoices() {
        vSelectedChoices.clear();
    }

    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        enabled = enable;
    }

    public void setItemEnable(int i, boolean b) {
        if (i < menu.boxs.length)
            menu.boxs[i].setEnabled(b);
    }

    private class MultiChooserMenu extends JPopupMenu {
        JCheckBox[] boxs = null;

        JTextField component = null;
        JPanel panel = null;
        JScrollPane pane = null;

        public MultiChooserMenu(JTextField _commponent) {
            // bInit fills this array by choice position, so the choices must not change afterwards
            // unless initItems or setSelectedChoices rebuilds the menu.
            boxs = new JCheckBox[vChoices.size()];
            component = _commponent;
            try {
                bInit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuCanceled(PopupMenuEvent e) {
                    isShown = false;
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    isShown = false;
                }

                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    isShown = true;
                }
            });
        }

        public void showUp() {
            int width = MultiItemSelector.this.getWidth() + 1;
            // The height is clamped to 130 to 300 pixels, so a preferred height of 80 becomes 130
            // and 500 becomes 300. The width is one pixel wider than the field, and the popup
            // opens directly below it.
            int height = Math.min(Math.max(getPreferredSize().height, 130), 300);
            this.setPreferredSize(new Dimension(width, height));
            this.show(MultiItemSelector.this, 0, MultiItemSelector.this.getHeight());
        }

        public void setCheckBoxStatus(Vector vSelected) {
        }

        /**
         * Box i maps to vChoices.elementAt(i), so the boxes and vChoices must stay in the same
         * order. The call also overwrites vSelectedChoices, which is how the stored selection
         * follows the boxes.
         */
        public Vector getSelections() {
            Vector vReturn = new Vector();
            for (int i = 0; i < boxs.length; i++) {
                if (boxs[i].isSelected()) {
                    vReturn.addElement(vChoices.elementAt(i));
                }
            }
            vSelectedChoices = vReturn;
            return vReturn;
        }

        private void bInit() throws Exception {
            BorderLayout borderLayout1 = new BorderLayout();
            GridBagLayout gridBagLayout1 = new GridBagLayout();
            pane = new JScrollPane();
            panel = new JPanel();
            JPanel pan = new JPanel(new BorderLayout());
            this.setLayout(borderLayout1);
            panel.setLayout(gridBagLayout1);

            pan.add(panel, BorderLayout.NORTH);
            this.add(pane, BorderLayout.CENTER);
            this.setBorder(BorderFactory.createEmptyBorder());
            // The grid panel sits at the NORTH of a BorderLayout holder, so a few boxes stack at
            // the top instead of spreading over the viewport height.
            pane.getViewport().add(pan);
            for (int i = 0; i < vChoices.size(); i++) {
                JCheckBox box = new JCheckBox();
                box.setPreferredSize(new Dimension(30, 21));
                box.setText(vChoices.elementAt(i).toString());
                // Uses contains, so a box starts checked when an equal object is among the
                // selected choices.
                if (vSelectedChoices.contains(vChoices.elementAt(i)))
                    box.setSelected(true);
                else
                    box.setSelected(false);

                // One row per choice at gridy i; a weightx of 1.0 fills the width, with a 3-pixel
                // left inset.
                panel.add(box, new GridBagConstraints(0, i, 1, 1, 1.0, 0.0
                        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 0, 0));
                boxs[i] = box;

                box.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        String text = getContent(getSelections());
                        component.setText(text);

                        if (StringUtils.isNotEmpty(text)) {
                            // Moves the caret to the start so that the beginning of the summary is
                            // visible.
                            component.setCaretPosition(0);
                            component.moveCaretPosition(0);
                        }
                    }
                });
            }

        }
    }

    private Vector vChoices = null;
    private Vector vSelectedChoices = null;
    private MultiChooserMenu menu = null;
    /**
     * Only the popup menu listener changes this flag.
     */
    private boolean isShown = false;
    private boolean enabled = true;
}
