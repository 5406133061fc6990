/*
 * Returns the updated memory words after a change, split into herbal and Western arrays, the same
 * pair of fields the login reply carries. Both setters keep the array reference passed in and the
 * getters return it unchanged, or null while unset.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 修改记忆字请求返回类
 */

public class UpdateMemoryWordResponse extends ControllerResponse {

    /**
     * @param memoryWordHerbs   记忆字中药
     * @param memoryWordWestern 记忆字西药
     */
    private String[] memoryWordHerbs;
    private String[] memoryWordWestern;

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
