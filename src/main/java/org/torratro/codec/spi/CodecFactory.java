package org.torratro.codec.spi;

import java.lang.reflect.Type;

/**
 * Creates {@link Codec} instances for a target type.
 *
 * <p>The type may be a {@link Class} or a generic type such as {@code List<String>}.</p>
 */
public interface CodecFactory {

    <T> Codec<T> create(Type type);
}
