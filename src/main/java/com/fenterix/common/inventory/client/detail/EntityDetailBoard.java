/*
 * Binds the shared EntityDetail view to the board inventory type key.
 */
package com.fenterix.common.inventory.client.detail;

/**
 * Detail view of inv_type_board.
 */
public class EntityDetailBoard extends EntityDetail {
    public EntityDetailBoard() {
        super("inv_type_board");
    }
}
