/*
 * Carries the room number from entering a room, held here as an int, while the login replies hold
 * their room number as a String.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 进入房间请求返回类
 */

public class InterpreEnterRoomResponse extends ControllerResponse {

    /**
     * @param roomId 房间号
     */
    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

}
