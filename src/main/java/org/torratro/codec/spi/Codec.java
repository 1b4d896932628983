package org.torratro.codec.spi;

/**
 * Turns values of one type into bytes and back.
 *
 * @param <T> the type of object this codec handles
 */
public interface Codec<T> {

    byte[] encode(T value);

    /**
     * The Jackson codec throws on malformed bytes instead of returning null.
     */
    T decode(byte[] bytes);
}
