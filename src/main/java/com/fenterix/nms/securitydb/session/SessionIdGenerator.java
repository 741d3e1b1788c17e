package com.fenterix.nms.securitydb.session;

import java.security.SecureRandom;
import java.util.Random;

/**
 * <p>Description: This class generates and returns the session ID!</p>
 *
 */
public class SessionIdGenerator {

    // State for generating session IDs
    private static int session_count = 0;

    private static long lastTimeVal = 0;

    private static Random randomSource;
    /**
     * 36^6: six base36 digits per random block.
     */
    public static final long maxRandomLen    = 2176782336L;
    /**
     * 36^3: the time part wraps after 46656 tics of 2 s, about 25.9 hours.
     */
    public static final long maxSessionLifespanTics = 46656L;

    public static final long ticDifference   = 2000L;

    /**
     * Both entry points are synchronized, so the shared counter, tic and random source change
     * under one lock.
     */
    public static synchronized String generateId(String jsIdent) {
      return getIdentifier(jsIdent);
    }

    /**
      * Generate an anonymous session identifier
      * @param jsIdent String a comment after the identifier.
     */
     public static synchronized String getIdentifier(String jsIdent) {
        // Use a single random source for all identifiers
        StringBuffer sessionId = new StringBuffer();
        // Created once. The system property may name a Random subclass; if it is unset or fails,
        // SecureRandom is used.
        if (randomSource == null) {
          String className = System.getProperty("tomcat.sessionid.randomclass");
          if (className != null) {
            // A custom Random implementation was requested
            try {
              Class randomClass = Class.forName (className);
              randomSource = (Random)randomClass.newInstance ();
            }
            catch (Exception e) {
              e.printStackTrace ();
              /*
               * Ok...if anything went wrong then we'll use SecureRandom
               */
            }
          }
          //If no class was name was requested (or there was a problem)...use SecureRandom
          if (randomSource == null)
            randomSource = new SecureRandom ();
        }
        // Random part made of several blocks of 6 base36 (alphanumeric) digits,
        // each block a space of about 2.2 billion possibilities
        for (int i = 0; i < 4; i++) {
          long n = randomSource.nextLong();
          // Use only positive numbers
          n = n & Long.MAX_VALUE;
          n = n %  maxRandomLen;

          // Pad so the number always has a leading digit that is cut off below.
          n += maxRandomLen;

          // Dropping the leading 1 leaves exactly six digits, e.g. 5 + 36^6 = "1000005" gives
          // "000005".
          sessionId.append(Long.toString(n, 36).substring(1));
        }

        // Random part followed by a 3 digit time part (2 second tics) and a sequence within that tic

        long timeVal = System.currentTimeMillis() / ticDifference;
        timeVal = timeVal % maxSessionLifespanTics;
        timeVal += maxSessionLifespanTics;
        // Same padding: the time part is always three digits.
        sessionId.append(Long.toString(timeVal, 36).substring(1));
        if (lastTimeVal != timeVal) {
            lastTimeVal = timeVal;
            session_count = 0;
        }

        // The counter restarts at 1 in each new tic and is appended without padding, so IDs in a
        // busy tic grow longer.
        sessionId.append(Long.toString(++session_count, 36));

        if (jsIdent != null && jsIdent.length() > 0)
            return sessionId.toString() + "." + jsIdent;
        else
            return sessionId.toString();
    }

}
