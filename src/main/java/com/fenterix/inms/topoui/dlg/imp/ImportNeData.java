/*
 * Holds one row of the import results table: the item's label, its sequence number as text, and
 * the outcome text.
 */
package com.fenterix.inms.topoui.dlg.imp;

public class ImportNeData {
    /**
     * The result stays null here. ImportDialog sets it once the item's import finishes.
     */
    public ImportNeData(String label, String no) {
        setLabel(label);
        setNo(no);
    }

    public ImportNeData(String label, String no, String result) {
        setLabel(label);
        setNo(no);
        setResult(result);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String ne) {
        this.no = ne;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String label;
    private String no;
    private String result;
}
