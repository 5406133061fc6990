/*
 * Holds a user login result: a pass token, a room number, a server time, a third-party token, a
 * queue size and two memory-word arrays for herbal and Western medicines. The fields are
 * independent and only pass through their setters and getters; the token, room and server time
 * fields are declared again in the FMS login reply rather than shared through a common type.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 登陆用户
 */
public class LoginResponse extends ControllerResponse {

    /**
     * @param passToken       随机秘钥
     * @param roomId          房间号
     * @param serverTime      服务器时间
     * @param thirdPartToken  第三方令牌
     * @param waitNum         排队人数
     * @param memoryWordHerbs 记忆字中药
     * @param memoryWordWestern 记忆字西药
     */
    private String passToken;
    private String roomId;
    private long serverTime;
    private String thirdPartToken;
    private int waitNum;
    private String[] memoryWordHerbs;
    private String[] memoryWordWestern;

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public String getPassToken() {
        return passToken;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setThirdPartToken(String thirdPartToken) {
        this.thirdPartToken = thirdPartToken;
    }

    public String getThirdPartToken() {
        return thirdPartToken;
    }

    /**
     * An int count that reads 0 when unset, so an empty queue and a missing value look the same.
     */
    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public int getWaitNum() {
        return waitNum;
    }

    /**
     * Both memory-word arrays are stored by reference and returned as they are, without copying.
     */
    public void setMemoryWordHerbs(String[] memoryWordHerbs) {
        this.memoryWordHerbs = memoryWordHerbs;
    }

    public String[] getMemoryWordHerbs() {
        return memoryWordHerbs;
    }

    public void setMemoryWordWestern(String[] memoryWordWestern) {
        this.memoryWordWestern = memoryWordWestern;
    }

    public String[] getMemoryWordWestern() {
        return memoryWordWestern;
    }
}
