/*
 * View with a validation step, checkCommit, and a commit step.
 */
package com.fenterix.nfms.client.view;

public interface ICommitView extends IView {

	String checkCommit();

	void commit();

}
