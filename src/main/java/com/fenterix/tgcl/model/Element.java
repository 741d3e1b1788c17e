package com.fenterix.tgcl.model;

import com.fenterix.tgcl.PropertyBox;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.alarm.AlarmState;
import com.fenterix.tgcl.state.State;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Class implements methods for drawable elements inside the tgo universe.
 * 
 */
public abstract class Element implements Serializable {
	/**
	 * Get Element Label, If the label is not available use the string
	 * representation of the userObject.
	 * 
	 * @return Element Label
	 */
	public String getLabel() {
		if (label != null) {
			return label;
		} else if (userObject != null) {
			return userObject.toString();
		}
		
		// Returned when neither a label nor a user object is set.
		return "unknown label";
	}

	/**
	 * Sets Element label.
	 * 
	 * @param newLabel
	 *            to be set for the element
	 */
	public void setLabel(String newLabel) {
		label = newLabel;
		// The event fires on every call, even when the label is unchanged.
		UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_ELEMENT_LABEL_CHANGED);
	}

	/**
	 * Gets a property of this element.
	 * 
	 * @param aPropertyId
	 *            id of the property
	 * @return the property value, or <code>null</code> if not set
	 */
	public Object getElementProperty(Short aPropertyId) {
		// The property box is created on the first put; until then every lookup gives null.
		return elementProperties == null ? null : elementProperties.getProperty(aPropertyId);
	}

	/**
	 * Puts a property of this element. A <code>null</code> value removes the
	 * property.
	 * 
	 * @param aPropertyId
	 *            id of the property
	 * @param newValue
	 *            contains new value of the property
	 */
	public void putElementProperty(Short aPropertyId, Object newValue) {
		if (elementProperties == null) {
			elementProperties = new PropertyBox();
		}
		
		// A null value removes the entry; the event fires either way, even if nothing was stored.
		if(newValue != null){
			elementProperties.setProperty(aPropertyId, newValue);			
		} else {
			elementProperties.removeProperty(aPropertyId);
		}
		
		UIParams.getPropertyNotifier().firePropertyChange(this, aPropertyId);
	}

	/**
	 * Sets the userObject for the graph element.
	 * 
	 * @param obj
	 *            to be set for the element
	 */
	public void setUserObject(Object obj) {
		// The user object can be set once; a second non-null set throws. Setting null, or calling
		// release, leaves it settable again.
		if (userObject != null) {
			throw new IllegalArgumentException("Currently user object can't be changed if it has already been set!");
		}

		userObject = obj;
	}

	/**
	 * Gets a user object bound to the Element.
	 * 
	 * @return user object
	 */
	public Object getUserObject() {
		return userObject;
	}

	/**
	 * Gets element type.
	 * 
	 * @return type of the element.
	 */
	public TypeInfo getTypeInfo() {
		return type;
	}

	/**
	 * Sets element type
	 * 
	 * @param newType
	 *            to be set for the element
	 */
	public void setTypeInfo(TypeInfo newType) {
		final TypeInfo oldType = type;
		
		// Null-safe equality; an equal type returns early. No change event is fired in either
		// case.
		final boolean isEqual = (newType == null && oldType == null ? true :
			(newType != null && oldType != null ? newType.equals(oldType) : false));
		if(isEqual) return;	// both are the same
		
		type = newType;
	}

	/**
	 * Gets the alarm state of this element, creating it on first use.
	 * 
	 * @return AlarmState
	 */
	public AlarmState getAlarmState() {
		// Created on first call and kept until release.
		if (alarmState == null) {
			alarmState = new AlarmState(this);
		}
		return alarmState;
	}

	/**
	 * Adds a state to this element.
	 * 
	 * @param newState
	 *            to be set for this element
	 */
	public void setState(State newState) {
		ensureStatesArrayReady();
		// Duplicates, judged by equals, are ignored; the event fires only when the list changes.
		if (!states.contains(newState)) {
			states.add(newState);
			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_ELEMENT_STATES_CHANGED);
		}
	}

	/**
	 * Clears an old state of this.
	 * 
	 * @param oldState
	 *            to be cleared of this element
	 */
	public void clearState(State oldState) {
		ensureStatesArrayReady();
		if (states.remove(oldState)) {
			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_ELEMENT_STATES_CHANGED);
		}
	}

	/**
	 * Gets unsorted list of all states of this element. Note that the altering
	 * of this object would cause unwanted side-effects.
	 * 
	 * @return states of this element
	 */
	public List<State> getAllStates() {
		// Null until a state is first set or cleared, and again after release.
		return states;
	}

	/**
	 * Get the tool tip text associated with this element.
	 * 
	 * @return Returns the tooltipText.
	 */
	public String getTooltipText() {
		// Falls back to the label, which in turn falls back to the user object.
		return tooltipText == null ? getLabel() : tooltipText;
	}

	/**
	 * Set the tool tip text associated with this element.
	 * 
	 * @param tooltipText
	 *            The tooltipText to set.
	 */
	public void setTooltipText(String tooltipText) {
		this.tooltipText = tooltipText;
	}

	/**
	 * Gets X coordinate of the element.
	 * 
	 * @return x
	 */
	public double getX() {
		return x;
	}

	/**
	 * Gets Y coordinate of the element.
	 * 
	 * @return y
	 */
	public double getY() {
		return y;
	}

	/**
	 * Sets a new location for this element.
	 * 
	 * @param newX
	 *            X coordinate
	 * @param newY
	 *            Y coordinate
	 */
	public void setLocation(double newX, double newY) {
		// Exact comparison; the event fires only when either coordinate changes.
		if (newX != x || newY != y) {
			x = newX;
			y = newY;
			UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_NETWORK_ELEMENT_LOCATION);
		}
	}

	/**
	 * Gets the Image Icon for Element
	 * 
	 * @return imageIcon
	 */
	public ImageIcon getImage() {
		// The icon is an element property, so setting null removes it.
		return (ImageIcon) getElementProperty(UIConstants.ELEMENT_ICON);
	}

	/**
	 * Sets the Image Icon for Element
	 * 
	 * @param newImage
	 *            contains imageIcon
	 */
	public void setImage(ImageIcon newImage) {
		putElementProperty(UIConstants.ELEMENT_ICON, newImage);
	}

	/**
	 * Drops references held by this element; states, properties and alarm state are recreated on
	 * next use. Label, type and location are kept.
	 */
	public void release() {
		// clears references to the other objects
		if (elementProperties != null) {
			elementProperties.clear();
			elementProperties = null;
		}

		userObject = null;

		alarmState = null;
		if (states != null) {
			states.clear();
			states = null;
		}
	}

	/**
	 * Final equals implementation which simply checks whether the objects are
	 * identical in memory.
	 * 
	 * @param obj
	 * @return identical in memory status
	 */
	public final boolean equals(Object obj) {
		// Identity equality, final so subclasses keep it; list contains and remove on elements and
		// states rely on it.
		return (this == obj);
	}

	/**
	 * Gets element label as string representation.
	 * 
	 * @return element label
	 */
	public String toString() {
		return getLabel();
	}

	/**
	 * This method ensures that states array is alocated.
	 */
	private void ensureStatesArrayReady() {
		if (states == null) {
			states = new ArrayList<State>(1);
		}
	}

	private String label;
	private PropertyBox elementProperties;
	private Object userObject;
	private TypeInfo type;
	private AlarmState alarmState;
	private List<State> states;
	private String tooltipText;

	private double x = 0;
	private double y = 0;
}
