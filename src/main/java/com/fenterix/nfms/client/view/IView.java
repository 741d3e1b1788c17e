/*
 * Supplies the Swing component that displays a view.
 */
package com.fenterix.nfms.client.view;

import java.awt.Component;

public interface IView {

	Component getView();

}
