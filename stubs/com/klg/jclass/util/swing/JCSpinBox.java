/*
 * Stand-in for com.klg.jclass.util.swing.JCSpinBox of the JClass widget suite (commercial, not
 * served by any registry): an editor with up and down arrows that steps through the items of a
 * list model. Subclasses step through other values by overriding Up(), Down() and commit().
 */
package com.klg.jclass.util.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.text.JTextComponent;

public class JCSpinBox extends JComponent implements ItemSelectable {

    protected JButton upArrow = new BasicArrowButton(SwingConstants.NORTH);
    protected JButton downArrow = new BasicArrowButton(SwingConstants.SOUTH);

    private ComboBoxModel model;
    private JCSpinBoxEditor editor;
    private boolean editable = true;
    private final EventListenerList itemListeners = new EventListenerList();

    private final ListDataListener selectionWatcher = new ListDataListener() {
        public void contentsChanged(ListDataEvent e) {
            if (e.getIndex0() == -1 && e.getIndex1() == -1)
                selectionChanged();
        }

        public void intervalAdded(ListDataEvent e) {
        }

        public void intervalRemoved(ListDataEvent e) {
        }
    };

    private final KeyAdapter keys = new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            handleKeyPressed(e);
        }
    };

    public JCSpinBox() {
        setLayout(new BorderLayout());
        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.add(upArrow);
        arrows.add(downArrow);
        add(arrows, BorderLayout.EAST);
        upArrow.addActionListener(e -> spin(Up()));
        downArrow.addActionListener(e -> spin(Down()));
        install(new TextEditor());
    }

    public ComboBoxModel getModel() {
        return model;
    }

    public void setModel(ComboBoxModel newModel) {
        if (model != null)
            model.removeListDataListener(selectionWatcher);
        model = newModel;
        if (model != null)
            model.addListDataListener(selectionWatcher);
        editor.setItem(model == null ? null : model.getSelectedItem());
        checkArrowButtons();
    }

    public int getSelectedIndex() {
        if (!(model instanceof DefaultComboBoxModel))
            return -1;
        return ((DefaultComboBoxModel) model).getIndexOf(model.getSelectedItem());
    }

    public void setSelectedIndex(int index) {
        if (model != null && index >= 0 && index < model.getSize())
            model.setSelectedItem(model.getElementAt(index));
    }

    public void addItemListener(ItemListener l) {
        itemListeners.add(ItemListener.class, l);
    }

    public void removeItemListener(ItemListener l) {
        itemListeners.remove(ItemListener.class, l);
    }

    public Object[] getSelectedObjects() {
        Object item = model == null ? null : model.getSelectedItem();
        return item == null ? new Object[0] : new Object[] { item };
    }

    public JCSpinBoxEditor getEditor() {
        return editor;
    }

    public void setEditor(JCSpinBoxEditor newEditor) {
        install(newEditor);
        if (model != null)
            editor.setItem(model.getSelectedItem());
    }

    private void install(JCSpinBoxEditor newEditor) {
        if (editor != null) {
            Component old = editor.getEditorComponent();
            old.removeKeyListener(keys);
            remove(old);
        }
        editor = newEditor;
        Component c = editor.getEditorComponent();
        if (c instanceof JTextField)
            ((JTextField) c).addActionListener(e -> commit(editor.getItem()));
        c.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                if (editor.getEditorComponent() == e.getComponent() && editable)
                    commit(editor.getItem());
            }
        });
        c.addKeyListener(keys);
        if (c instanceof JTextComponent)
            ((JTextComponent) c).setEditable(editable);
        add(c, BorderLayout.CENTER);
        revalidate();
    }

    public void setEditable(boolean flag) {
        editable = flag;
        Component c = editor.getEditorComponent();
        if (c instanceof JTextComponent)
            ((JTextComponent) c).setEditable(flag);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editor.getEditorComponent().setEnabled(enabled);
        checkArrowButtons();
    }

    /** The item after the current one, or null at the end. */
    protected Object Up() {
        int i = getSelectedIndex();
        return model != null && i + 1 < model.getSize() ? model.getElementAt(i + 1) : null;
    }

    /** The item before the current one, or null at the start. */
    protected Object Down() {
        int i = getSelectedIndex();
        return model != null && i > 0 ? model.getElementAt(i - 1) : null;
    }

    /** Takes the given item (stepped to or typed in) as the current one. */
    protected void commit(Object item) {
        if (model != null && item != null)
            model.setSelectedItem(item);
    }

    protected void checkArrowButtons() {
        setArrowEnabled(upArrow, isEnabled() && Up() != null);
        setArrowEnabled(downArrow, isEnabled() && Down() != null);
    }

    protected void setArrowEnabled(JButton arrow, boolean enabled) {
        arrow.setEnabled(enabled);
    }

    /** Up and down keys step like the arrows. */
    protected void handleKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_UP)
            spin(Up());
        else if (evt.getKeyCode() == KeyEvent.VK_DOWN)
            spin(Down());
    }

    private void spin(Object next) {
        if (next != null && isEnabled())
            commit(next);
        checkArrowButtons();
    }

    private void selectionChanged() {
        Object item = model.getSelectedItem();
        editor.setItem(item);
        ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED);
        for (ItemListener l : itemListeners.getListeners(ItemListener.class))
            l.itemStateChanged(e);
        checkArrowButtons();
    }

    /** The default editor: a text field holding the item's text. */
    private static class TextEditor extends JTextField implements JCSpinBoxEditor {
        TextEditor() {
            super(4);
        }

        public Component getEditorComponent() {
            return this;
        }

        public Object getItem() {
            return getText();
        }

        public void setItem(Object item) {
            setText(item == null ? "" : item.toString());
        }
    }
}
