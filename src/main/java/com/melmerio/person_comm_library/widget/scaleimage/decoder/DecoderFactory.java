package com.melmerio.person_comm_library.widget.scaleimage.decoder;

/**
 * A factory for reusable decoders. The {@code make} method must return a new instance.
 */
public interface DecoderFactory<T> {
    /**
     * Each call must return a new instance; both checked exceptions pass to callers.
     */
    T make() throws IllegalAccessException, InstantiationException;
}
