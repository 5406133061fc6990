/*
 * Holds one int, useServerCard, in a ControllerResponse. It is 0 until the setter runs, and this
 * class gives its values no meaning.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class UseServerCardResponse extends ControllerResponse {
    private int useServerCard;

    public void setUseServerCard(int useServerCard) {
        this.useServerCard = useServerCard;
    }

    public int getUseServerCard() {
        return useServerCard;
    }
}
