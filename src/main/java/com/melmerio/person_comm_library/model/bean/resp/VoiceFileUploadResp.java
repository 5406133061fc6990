/*
 * The outer type has no fields; the static nested bean holds one audio string that has a getter
 * and no setter.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class VoiceFileUploadResp implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class VoiceDataBean implements Serializable {
        private String audio;

        public String getAudio() {
            return audio;
        }
    }
}
