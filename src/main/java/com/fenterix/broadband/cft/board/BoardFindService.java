/*
 * Picks the finder registered for the context's MO type through the factory and returns the boards
 * that finder reports.
 */
package com.fenterix.broadband.cft.board;

import com.fenterix.broadband.cft.context.Context;

public class BoardFindService {

    private BoardFindService(){}

    public static IBoard[] findBoards(Context context){
        IBoardFinder finder = BoardFinderFactory.newInstance(context.getMoType());
        return finder.find(context);
    }

}
