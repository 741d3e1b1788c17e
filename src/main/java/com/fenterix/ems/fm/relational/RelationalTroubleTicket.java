package com.fenterix.ems.fm.relational;

/**
 * Database access for trouble tickets. FMManager holds one; no trouble ticket is read or written
 * through it yet.
 */
public class RelationalTroubleTicket {
}
