/*
 * Base for the type-specific profile editors, which hold parameters in fKeyValueMap as string
 * pairs that ConverUtil converts from and to OnuProfileParas vectors. The dialog loads a profile
 * with setKeyValue and then refresh. It saves with validateFrom, then update, then getKeyValue,
 * and subclasses depend on that order.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * This class is for the profile data visual panel.
 * For diff profile type, will need to extend the class
 *
 */
public abstract class AbstractProfilePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected int fLevel;

	/**
	 * Replaced as a whole, not merged, by setKeyValue.
	 */
	protected Map<String,String> fKeyValueMap = new HashMap<String,String>();

	public abstract void refresh();
	public abstract void update();

	public abstract void setEnabled(boolean canEdit);

	public int getLevel(){
		return fLevel;
	}

	public void setLevel(int aLevel){
		fLevel = aLevel;
	}

	public Vector<OnuProfileParas> getKeyValue() {
		return ConverUtil.map2Obj(fKeyValueMap);
	}

	public void setKeyValue(Vector<OnuProfileParas> aKeyValue) {
		fKeyValueMap = ConverUtil.obj2Map(aKeyValue);
	}
	public abstract boolean validateFrom();
}
