/*
 * Dialog that wraps a PreviewSettingPanel, relabels OK as preview and Cancel as close, and on OK
 * redraws the chart preview before the base class's OK handling runs.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDialog;
import com.fenterix.inms.upm.client.util.TextResource;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class PreviewSettingDialog extends CommonDialog {

    public PreviewSettingDialog(JFrame parent) {
        super(parent);
    }

    public PreviewSettingDialog(final JDialog parent, JPanel contentPanel) {
        super(parent, contentPanel);

        okBtn.setText(TemplateTextConstant.CHART_PREVIEW);
        // The mnemonic is the label's first character, so the label text must not be empty.
        okBtn.setMnemonic(okBtn.getText().charAt(0));

        cancelBtn.setText(TextResource.getText("btn_cls"));
        cancelBtn.setMnemonic(cancelBtn.getText().charAt(0));

    }


    /**
     * The content panel must be a PreviewSettingPanel or the cast throws; super.doOK runs even
     * when preview returned early after a failed bound check.
     */
    public void doOK() {
        ((PreviewSettingPanel) getContentPanel()).preview(this);
        super.doOK();
    }
}
