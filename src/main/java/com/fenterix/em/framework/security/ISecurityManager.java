package com.fenterix.em.framework.security;

import com.fenterix.em.framework.ISession;

/**
 * Authorization manager.
 *
 */
public interface ISecurityManager {
    /**
     * Determines if a certain operation is authorized against a given session.
     *
     * @param session A session.
     * @param operation An operation to be checked.
     *
     * @return <code>true</code> if the operation is authorized; <code>false</code> otherwise.
     *
     */
    boolean isAuthorized(ISession session, String operation);
}
