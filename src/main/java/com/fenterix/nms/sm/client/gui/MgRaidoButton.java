package com.fenterix.nms.sm.client.gui;

import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import javax.swing.Action;
import javax.swing.JRadioButton;

public class MgRaidoButton extends JRadioButton{
    public MgRaidoButton() {
    }

    public MgRaidoButton(Action a) {
        super(a);
    }
  
	/**
	 * Non-null text is always translated through the resource bundle, and then the client font is
	 * applied.
	 */
	public void setText(String pStr){
	    super.setText(pStr == null ? null : MgProperties.getResourceString(pStr));
	    SMClientUtil.setFont( this );
        }
    
	/**
	 * When isNeedResource is false, the text is used literally, but the client font is still
	 * applied.
	 */
	public void setText(String pStr, boolean isNeedResource){
	    if ( isNeedResource == true )
	        this.setText(pStr);
	    else
	    {
	        super.setText(pStr);
	        SMClientUtil.setFont( this );
	    }
        }
}
