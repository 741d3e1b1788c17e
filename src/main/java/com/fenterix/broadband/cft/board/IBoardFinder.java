/*
 * Contract for finding the boards that match a given context.
 */
package com.fenterix.broadband.cft.board;

import com.fenterix.broadband.cft.context.Context;

public interface IBoardFinder {

    IBoard[] find(Context context);
}
