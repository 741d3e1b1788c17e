/*
 * Carries one saved query of a user as a plain serializable bean: an id, the owner's name, a
 * display name and the query content as text.
 */
package com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel;

import java.io.Serializable;

/**
 * A saved query of a user: a row of onu_profile_query.
 */
public class OnuProfileQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An int, so it reads 0 until set.
     */
    private int queryid;
    private String username;
    private String queryname;
    /**
     * Kept as an opaque string; nothing here checks or parses it.
     */
    private String querycontent;

    public int getQueryid() {
        return queryid;
    }

    public void setQueryid(int queryid) {
        this.queryid = queryid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getQueryname() {
        return queryname;
    }

    public void setQueryname(String queryname) {
        this.queryname = queryname;
    }

    public String getQuerycontent() {
        return querycontent;
    }

    public void setQuerycontent(String querycontent) {
        this.querycontent = querycontent;
    }
}
