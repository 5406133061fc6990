/*
 * Wraps a single media type string for reconnecting as a serializable bean; it reads null until
 * setMediaType is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSReconnectInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 媒体类型 Value Object：mediaType**/
    private String mediaType;

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }

}
