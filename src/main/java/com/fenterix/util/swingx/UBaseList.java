/*
 * Wraps a JList backed by a DefaultListModel inside its own JScrollPane, which getDisplayer
 * returns for placing in a layout. It dispatches two kinds of events to UBaseListChangeListener:
 * selection changes and left-button double clicks. Both go through notifyListeners, which builds a
 * UBaseListChangeEvent holding the values selected at that moment and chooses the listener vector
 * by type. deleteRows uses isInDeleting to limit selection events to the last removal.
 */
package com.fenterix.util.swingx;

import com.fenterix.util.CollectionUtil;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UBaseList extends JList
{
    public UBaseList()
    {
        initList();
    }

    /**
     * Skips initList, so the model, scroll pane and event hooks are not created; a subclass using
     * this constructor must call initList before any row method, since model is still null.
     */
    public UBaseList(Object objDummy)
    {

    }

    public void addChangeListener(int iChangeTypeInterested, UBaseListChangeListener listener)
    {
        if (iChangeTypeInterested == UBaseList.CT_SELECTION_CHANGED)
        {
            CollectionUtil.addElementToVector(vSelectionChangeListeners, listener);
            // A newly added selection listener is called right away with the current selection,
            // unless a deletion is in progress.
            notifyListeners(UBaseList.CT_SELECTION_CHANGED);
        }

        if (iChangeTypeInterested == UBaseList.CT_DOUBLE_CLICKED)
            CollectionUtil.addElementToVector(vDoubleClickListeners, listener);

    }

    public void removeChangeListener(int iChangeTypeInterested, UBaseListChangeListener listener)
    {
        if (iChangeTypeInterested == UBaseList.CT_SELECTION_CHANGED)
            CollectionUtil.removeElementFromVector(vSelectionChangeListeners, listener);

        if (iChangeTypeInterested == UBaseList.CT_DOUBLE_CLICKED)
            CollectionUtil.removeElementFromVector(vDoubleClickListeners, listener);
    }


    public void setRows(List lsTargets)
    {
        model.removeAllElements();
        for (int i = 0; i < CollectionUtil.getVectorLength(lsTargets); i++)
            model.addElement(lsTargets.get(i));
    }

    public void setRows(String[] stra)
    {
        model.removeAllElements();

        if (stra == null)
            return;

        for (int i = 0; i < stra.length; i++)
            model.addElement(stra[i]);
    }

    public void appendRow(Object target)
    {
        if (target != null)
            model.addElement(target);
    }

    public void deleteRow(Object target)
    {
        if (target != null)
            model.removeElement(target);
    }

    public void deleteRows(Vector vToDelete)
    {
        // Selection events are suppressed while the earlier rows are removed and re-enabled just
        // before the last removal. Deleting three rows leaves the first two silent and lets the
        // third report the final selection. A failing row is printed and the loop moves on; an
        // empty vector just resets the flag.
        isInDeleting = true;
        int count = CollectionUtil.getVectorLength(vToDelete);
        for (int i = 0; i < count; i++)
        {
            if (i == count - 1)
                isInDeleting = false;

            try
            {
                deleteRow(vToDelete.elementAt(i));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        isInDeleting = false;
    }

    public void scrollToEnd()
    {
        // On an empty list the index is -1 and getCellBounds gives null, so nothing scrolls.
        int lastRowIndex = model.getSize() - 1;
        Rectangle bounds = getCellBounds(lastRowIndex, lastRowIndex);
        if (bounds != null)
            scrollRectToVisible(bounds);
    }

    public Vector getAllElements()
    {
        int count = getRowCount();

        // Returns null, not an empty vector, when there are no rows, so callers must check.
        if(count == 0)
            return null;

        Vector v = new Vector(count);

        for (int i = 0; i < count; i++)
            v.addElement(model.getElementAt(i));

        return v;
    }

    public int getRowCount()
    {
        return model.getSize();
    }


    protected void initList()
    {
        model = new DefaultListModel();
        setModel(model);

        scrollpane = new JScrollPane(this);

        this.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    notifyListeners(CT_SELECTION_CHANGED);
                }
            });

        addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if (e.getClickCount() == 2)
                    {
                        // Only a double click with button 1 in the event modifiers counts.
                        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)   // left button
                            notifyListeners(UBaseList.CT_DOUBLE_CLICKED);
                    }
                }
            });
    }

    public JComponent getDisplayer()
    {
        return scrollpane;
    }

    private void notifyListeners(int iChangeType)
    {
        // getSelectedValues gives an array copy of the selection at this moment.
        UBaseListChangeEvent event = new UBaseListChangeEvent(this, iChangeType, this.getSelectedValues());
        notifyListeners(event);
    }


    private void notifyListeners(UBaseListChangeEvent event)
    {
        Vector v = null;

        // The change type matches only one branch. Selection listeners are skipped while
        // isInDeleting is set, and an empty vector leaves v null.
        if (event.getChangeType() == UBaseList.CT_SELECTION_CHANGED
            && !isInDeleting && vSelectionChangeListeners.size() > 0)
            v = vSelectionChangeListeners;

        if (event.getChangeType() == UBaseList.CT_DOUBLE_CLICKED
            && vDoubleClickListeners.size() > 0)
            v = vDoubleClickListeners;

        if (v == null)
            return;

        for (int i = 0; i < CollectionUtil.getVectorLength(v); i++)
        {
            UBaseListChangeListener listener = (UBaseListChangeListener) v.elementAt(i);
            listener.listChanged(event);
        }

    }


    private JScrollPane scrollpane = null;
    private DefaultListModel model = null;

    public static final int CT_SELECTION_CHANGED = 0;
    public static final int CT_DOUBLE_CLICKED = 1;

    private Vector vSelectionChangeListeners = new Vector();
    private Vector vDoubleClickListeners = new Vector();
    private boolean isInDeleting = false;

}
