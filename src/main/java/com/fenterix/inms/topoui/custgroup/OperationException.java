package com.fenterix.inms.topoui.custgroup;

import com.fenterix.inms.topoui.TextResourceAPI;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Unchecked exception with two message forms. Prop mode appends the parameters; otherwise an
 * optional extra string is appended. The localized forms look the message up in TextResourceAPI.
 */
public class OperationException extends RuntimeException {

	private String _msg = null;

	private Properties _prop = null;

	private String _extra = null;

	private boolean _propmode = false;

	/**
	 * Provide an error message.
	 * 
	 * @param msg
	 *            error message
	 */
	public OperationException(String msg) {
		super(msg);
		_msg = msg;
		_propmode = false;
	}

	/**
	 * Provide an error message and its Parameters
	 * 
	 * @param msg
	 *            error message
	 * @param prop
	 *            Parameters Properties
	 */
	public OperationException(String msg, Properties prop) {
		// prop must not be null, because both message getters read it in prop mode.
		super(msg);
		_msg = msg;
		_prop = prop;
		_propmode = true;
	}

	/**
	 * Provide an error message and some extra infomation
	 * 
	 * @param msg
	 *            error message
	 * @param extra
	 *            extra info
	 */
	public OperationException(String msg, String extra) {
		super(msg);
		this._msg = msg;
		this._extra = extra;
		this._propmode = false;
	}

	/**
	 * set the Parameters Properties for current Exception
	 * 
	 * @param prop
	 *            Parameters Properties
	 */
	public void setProperties(Properties prop) {
		// Switches to prop mode even after the extra-string constructor, so the extra is no longer
		// shown.
		_prop = prop;
		_propmode = true;
	}

	/**
	 * English message retrieval
	 */
	public String getMessage() {
		return _propmode ? getMsgProp(false) : getMsgExtra(false);
	}

	/**
	 * Local language message retrieval
	 */
	public String getLocalizedMessage() {
		return _propmode ? getMsgProp(true) : getMsgExtra(true);
	}

	/**
	 * get Message with Parameters Properties
	 * 
	 * @param local
	 * @return
	 */
	private String getMsgProp(boolean local) {
		String ret = null;
		if (local)
			ret = getMsgPropLocal();
		else
			ret = getMsgPropEn();
		return ret;
	}

	/**
	 * get English Message with Parameters Properties
	 * 
	 * @return
	 */
	private String getMsgPropEn() {
		// E.g. msg "bad" with one parameter a=1 gives "bad!{a=1}".
		StringBuffer sb = new StringBuffer();
		sb.append(_msg);
		sb.append('!');
		sb.append(_prop.toString());
		return sb.toString();
	}

	/**
	 * get localized Message with some extra infomation
	 * 
	 * @param local
	 * @return
	 */
	private String getMsgExtra(boolean local) {
		// With no extra the result is only the message, e.g. "bad"; with extra "x" it is "bad:x".
		StringBuffer sb = new StringBuffer();
		if (local)
			sb.append(text(_msg));
		else
			sb.append(_msg);
		if (_extra != null) {
			sb.append(':');
			sb.append(_extra);
		}
		return sb.toString();
	}

	/**
	 * get localized Message with Parameters Properties
	 * 
	 * @return
	 */
	private String getMsgPropLocal() {
		StringBuffer sb = new StringBuffer();
		sb.append(text(_msg));
		sb.append('!');
		sb.append(localizedString(_prop));
		return sb.toString();
	}

	/**
	 * localized Message of Properties
	 * 
	 * @param prop
	 * @return
	 */
	private String localizedString(Properties prop) {
		// max is size-1, so empty Properties give an empty string. Entries are joined by ", ",
		// keys are translated, values are not.
		int max = prop.size() - 1;
		StringBuffer buf = new StringBuffer();
		Iterator it = prop.entrySet().iterator();
		for (int i = 0; i <= max; i++) {
			Map.Entry e = (Map.Entry) it.next();
			// Keys and values must be Strings; any other type throws ClassCastException.
			String key = (String) e.getKey();
			String value = (String) e.getValue();
			buf.append(text(key));
			buf.append("=");
			buf.append(value);
			if (i < max)
				buf.append(", ");
		}
		return buf.toString();
	}

	private String text(String msg) {
		return TextResourceAPI.getString(msg);
	}
}
