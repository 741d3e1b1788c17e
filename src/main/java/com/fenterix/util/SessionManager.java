/*
 * Contract for tracking sessions by ID: adding, removing, touching and checking validity.
 */
package com.fenterix.util;

public interface SessionManager {
    public void addSession(String sessionID, String userName);
    public void removeSession(String sessionID);
    public void hitSession(String sessionID);
    public boolean isValid(String sessionID);
}
