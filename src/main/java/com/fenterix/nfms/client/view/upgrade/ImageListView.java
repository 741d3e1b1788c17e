/*
 * Lists the image files found on the server under the property view's image location, and lets the
 * user select those to transfer. refresh asks the task model for the files. It strips the location
 * prefix from each entry, turns backslashes into forward slashes and, when editing a task,
 * reselects the names stored in its image_files. checkCommit requires at least one selection.
 * getImageFiles joins the selected names with ";". The reload button runs refresh again.
 */
package com.fenterix.nfms.client.view.upgrade;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nms.taskapi.UTask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The image files of an upgrade task: the files found on the server under the image location of
 * the property view, of which the user picks those to transfer. They are kept as paths relative
 * to the image location, joined by ";" (the image_files UpgradeJob reads).
 */
public class ImageListView extends JPanel {

    private final UpgradeTaskAddView addView;

    private final UpgradeTaskPropertyView propView;

    private final UTask task;

    /**
     * Backs the JList. Its entries are the cut-down names, which are also what getImageFiles
     * returns.
     */
    private final DefaultListModel listModel = new DefaultListModel();

    private final JList list = new JList(listModel);

    public ImageListView(UpgradeTaskAddView addView, UpgradeTaskPropertyView propView, UTask task) {
        this.addView = addView;
        this.propView = propView;
        this.task = task;
        setLayout(new BorderLayout());
        setBorder(new TitledBorder(new EtchedBorder(), UIRes.getString("title.image.list")));
        JScrollPane pane = new JScrollPane(list);
        // Gives the list a fixed preferred area of 200 by 200 pixels inside the scroll pane.
        pane.setPreferredSize(new Dimension(200, 200));
        add(pane, BorderLayout.CENTER);
        JButton reload = new JButton(UIRes.getString("image.list.reload"));
        reload.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reloads from whatever image location the property view currently holds.
                refresh();
            }
        });
        add(reload, BorderLayout.SOUTH);
    }

    /** Lists the files under the current image location; a task's own images start selected. */
    public void refresh() {
        // Cleared first, so an empty or blank location leaves an empty list.
        listModel.clear();
        String location = propView.getImageLocation();
        if (location == null || location.trim().length() == 0)
            return;
        String[] files = addView.getParentView().getModel().getImageFiles(location);
        for (int i = 0; i < files.length; i++) {
            // The prefix is checked before backslashes are replaced, so it must match the server's
            // own separators. With location "C:\img\", the entry "C:\img\v2\a.bin" becomes
            // "v2\a.bin" and then "v2/a.bin". An entry not under the location keeps its full path.
            String name = files[i].startsWith(location) ? files[i].substring(location.length()) : files[i];
            listModel.addElement(name.replace('\\', '/'));
        }
        if (task != null) {
            // Only a task being edited has stored names to restore. A null task or a missing
            // parameter leaves nothing selected.
            String selected = task.getTaskParameters().getProperty("image_files");
            if (selected != null) {
                // Names are compared exactly with the list entries, so stored names that are no
                // longer listed are ignored. An empty image_files splits into one empty name that
                // matches nothing.
                List names = Arrays.asList(selected.split(";"));
                List indices = new ArrayList();
                for (int i = 0; i < listModel.size(); i++) {
                    if (names.contains(listModel.get(i)))
                        indices.add(new Integer(i));
                }
                // Turns the collected Integer list into the int array that setSelectedIndices
                // takes.
                int[] idx = new int[indices.size()];
                for (int i = 0; i < idx.length; i++)
                    idx[i] = ((Integer) indices.get(i)).intValue();
                // Replaces any earlier selection with the matches found.
                list.setSelectedIndices(idx);
            }
        }
    }

    public String checkCommit() {
        // Returns null when at least one file is selected, and otherwise the localized message to
        // show.
        if (list.getSelectedIndices().length == 0)
            return UIRes.getString("no.image.selected");
        return null;
    }

    public String getImageFiles() {
        StringBuffer buffer = new StringBuffer();
        // Selected values come back in index order. For example, "a.bin" and "v2/b.bin" become
        // "a.bin;v2/b.bin", and no selection gives an empty string.
        Object[] values = list.getSelectedValues();
        for (int i = 0; i < values.length; i++) {
            if (i > 0)
                buffer.append(";");
            buffer.append(values[i]);
        }
        return buffer.toString();
    }
}
