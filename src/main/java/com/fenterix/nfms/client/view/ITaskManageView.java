/*
 * View that receives task actions and separators contributed by callers.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.action.UITaskAction;

public interface ITaskManageView extends IView {

	void contributeAction(UITaskAction action);

	void contributeActionSep();

}
