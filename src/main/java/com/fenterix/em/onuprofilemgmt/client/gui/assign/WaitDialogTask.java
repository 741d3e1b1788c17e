/*
 * Runs a Task on a SwingWorker thread while a modal wait dialog blocks the calling thread, then
 * returns the task's result. execute starts the worker and shows the dialog. show() returns once
 * the dialog is disposed, either by finished() after the task ends or by onCancel when the user
 * cancels. execute then sets the task status: 1 at start, then 4 plus a rethrow if the task threw,
 * 3 if canceled, and 2 otherwise. Worker and dialog refer to each other, and the worker must be
 * handed to the dialog before the dialog can be canceled.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class WaitDialogTask {
    private Logger       fLogger = Logger.getLogger(WaitDialogTask.class);
    private WaitDialog   fDialog;

    private TaskThread   fThread;

    public WaitDialogTask(final Window parent, final Task task){
        fDialog = new WaitDialog(parent, task);
        fThread = new TaskThread(task, fDialog);
    }

    /**
     * The worker is started before the modal show(), so the task runs while this thread waits in
     * show().
     */
    public Object execute() throws Exception {
        Task tTask = fThread.getTask();

        fThread.start();

        tTask.setStatus((byte) 1);
        if (fDialog != null) {
            // onCancel calls fTaskThread.stop(), so the dialog needs the worker before the user
            // can press Cancel or close it.
            fDialog.setTaskThread(fThread);
            fDialog.setModal(true);
            // the modal fDialog.show() blocks until the dialog is disposed
            fDialog.show();
        }

        // Checked before the cancel flag, so a task that threw reports status 4 even if it was
        // also canceled.
        if (fThread.getException() != null){
            tTask.setStatus((byte) 4);
            throw fThread.getException();
        }

        if (fThread.isCanceled()){
            tTask.setStatus((byte) 3);
        } else tTask.setStatus((byte) 2);
        // When the task threw, construct returned null; on that path this line is not reached.
        return fThread.get();
    }

    private class WaitDialog extends JDialog {
        private static final long serialVersionUID = -7038638650649681018L;
        private TaskThread        fTaskThread      = null;
        private Task              fTask            = null;
        /**
         * Set by onCancel so that finished() neither disposes the dialog again nor waits for it to
         * show.
         */
        private boolean           fDisposed;

        public WaitDialog(final Window parent, final Task aTask){
            super(parent);
            fTask = aTask;
            init();
        }

        public boolean isDisposed() {
            return fDisposed;
        }

        /**
         * For a task that cannot be canceled, the closing event is dropped before reaching super,
         * so the dialog stays open.
         */
        protected void processWindowEvent(final WindowEvent e) {
            if (e != null && e.getID() == WindowEvent.WINDOW_CLOSING){
                if (!fTask.isCancelable()) return;// for dialog,we need cancelable to exit
                onCancel();
            }
            super.processWindowEvent(e);
        }

        /**
         * The prompt falls back to default text when the task gives none, and the clock icon
         * appears only if "Clock.gif" is found next to this class.
         */
        protected void init() {
            this.setResizable(false);
            this.setTitle(RES.getString("Operation_progress"));
            JPanel mainPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 6, 6));

            String prompt = RES.getString("Operation_in_process_please_wait");

            if (fTask != null && fTask.getWaitPrompt() != null) prompt = fTask.getWaitPrompt();

            JLabel label = new JLabel(prompt, JLabel.CENTER);

            URL imgUrl = this.getClass().getResource("Clock.gif");
            if (imgUrl != null){
                Icon tIcon = new ImageIcon(imgUrl);
                JLabel image = new JLabel(tIcon, JLabel.CENTER);
                mainPane.add(image);
            }

            mainPane.add(label);

            this.getContentPane().add(mainPane, BorderLayout.CENTER);
            this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.EAST);
            this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.WEST);

            // A Cancel button is added only for cancelable tasks, matching the close-box rule in
            // processWindowEvent.
            if (fTask.isCancelable()){
                JButton btnCancel = new JButton(RES.getString("Cancel"));
                btnCancel.addActionListener(new ActionListener() {
                    public void actionPerformed(final ActionEvent e) {
                        onCancel();
                    }
                });
                JPanel controlPane = new JPanel();
                controlPane.add(btnCancel);
                this.getContentPane().add(controlPane, BorderLayout.SOUTH);
            } 
        }

        private void onCancel() {
            fTaskThread.stop(); // stop the thread first , then to dispose the dialog.
            // The flag is set before dispose, so execute sees isCanceled() true once show()
            // returns.
            fTaskThread.setCanceled(true);
            this.dispose();
            fDisposed = true;// once we dispose,so we set the status 
        }

        public void setTaskThread(final TaskThread aThead) {
            fTaskThread = aThead;
        }

        /**
         * Packs and centres on the parent before the blocking modal show.
         */
        public void show() {
            this.pack();
            this.setLocationRelativeTo(this.getParent());
            super.show();
        }
    }

    private class TaskThread extends SwingWorker {

        private Task         fTask           = null;

        private WaitDialog   fWaitDialog     = null;

        private Exception    fException      = null;

        private boolean      fCanceled       = false;

        public TaskThread(final Task aTask, final WaitDialog aDialog){
            fTask = aTask;
            fWaitDialog = aDialog;
        }

        /**
         * Exceptions are logged and stored, not rethrown, so execute can rethrow them on the
         * caller's thread after the dialog closes.
         */
        public Object construct() {
            try{
                return fTask.execute();
            } catch (Exception ex) {
                fLogger.error("Error in execute task", ex); 
                fException = ex;
                return null;
            }
        }

        /**
         * if me finished,so the TaskThread to stop and let me notify the
         * WaitDialog to dispose
         */
        public void finished() {
            stop();
            // if the waitDialog was disposed manually, it is not disposed again
            if (fWaitDialog == null || fWaitDialog.isDisposed()) return;

            // If the task ends before the dialog appears, this polls every 100 ms until it shows.
            // Disposing only after show() makes the dispose release the blocked show() in execute.
            if (fWaitDialog.isShowing()){// whether dialog has showed
                fWaitDialog.dispose();
            } else {// if the dialog is not shown yet, we wait for it
                while (!fWaitDialog.isShowing()) {
                    try{
                        Thread.sleep(100L);
                    } catch (InterruptedException ex) {
                        // don't do anything...
                    }
                }
                fWaitDialog.dispose();
            }// disposing the dialog releases the blocked show() in execute()
        }

        public Exception getException() {
            return fException;
        }

        public boolean isCanceled() {
            return fCanceled;
        }

        /**
         * Read by execute after show() returns to choose status 3.
         */
        public void setCanceled(final boolean aCanceled) {
            fCanceled = aCanceled;
        }

        public Task getTask() {
            return fTask;
        }
    }

}
