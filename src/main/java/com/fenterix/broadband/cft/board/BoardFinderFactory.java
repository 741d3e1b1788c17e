/*
 * Creates board finders by reflection and caches one per type, so each later request for that type
 * gets the same shared finder.
 */
package com.fenterix.broadband.cft.board;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.config.Repository;

import java.util.Hashtable;

public class BoardFinderFactory {

    private BoardFinderFactory() {

    }

    private static Hashtable finderCache = new Hashtable();

    public static IBoardFinder newInstance(String type) {
        try {
            IBoardFinder finder = (IBoardFinder) finderCache.get(type);
            if (finder == null) {
                String clazz = Repository.getBoardFinderClass(type);
                // The class name comes from the repository and needs a no-arg constructor. Any
                // failure is wrapped in InternalException and nothing is cached, so the next call
                // tries again.
                finder = (IBoardFinder) Class.forName(clazz).newInstance();
                finderCache.put(type,finder);
            }
            return finder;
        } catch (Exception e) {
            throw new InternalException(e);
        }
    }
}
