package com.fenterix.em.onuprofilemgmt.client.gui.status;

import java.util.Vector;

import javax.swing.JComponent;

/**
 * A monitored value: setting it tells every StatusChangeListener. toView builds the component
 * that shows the value.
 */
public abstract class Status<T> {

    private T fStatus;

    private Vector<StatusChangeListener<T>> fListeners = new Vector<StatusChangeListener<T>>();

    public T getStatus() {
        return fStatus;
    }

    /**
     * The value is stored before any listener runs, so getStatus inside a listener already sees
     * it. Listeners run on the caller's thread.
     */
    public void setStatus(T aStatus) {
        fStatus = aStatus;
        for (StatusChangeListener<T> listener : fListeners) {
            listener.statusChanged(aStatus);
        }
    }

    public void addStatusChangeListener(StatusChangeListener<T> aListener) {
        fListeners.add(aListener);
    }


    public abstract JComponent toView();
}
