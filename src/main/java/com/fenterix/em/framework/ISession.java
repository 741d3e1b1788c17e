package com.fenterix.em.framework;

/**
 * The session of the user working in the application.
 */
public interface ISession {
    /**
     * The name of the user the session belongs to.
     */
    String getUser();
}
