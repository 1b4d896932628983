package org.torratro.codec.jackson;

import org.torratro.codec.spi.Codec;

import tools.jackson.databind.JavaType;
import tools.jackson.databind.ObjectMapper;

/**
 * A {@link Codec} implementation that uses Jackson's {@link ObjectMapper}
 * to serialize values to JSON bytes and deserialize them back.
 *
 * <p>The target type is captured as a {@link JavaType} at construction time,
 * which enables correct deserialization of generic types such as
 * {@code List<String>} or {@code Map<String, Integer>} without losing
 * type information due to erasure.</p>
 *
 * @param <T> the type of object this codec handles
 */
public class JacksonCodec<T> implements Codec<T> {

    /**
     * The mapper is shared and never copied here; its configuration must not be mutated after
     * codecs are created.
     */
    private final ObjectMapper objectMapper;
    private final JavaType javaType;

    /**
     * Creates a new codec using the given Jackson {@link ObjectMapper}
     * and target type descriptor.
     *
     * @param objectMapper the Jackson mapper used for serialization and deserialization
     * @param javaType     the type descriptor identifying the target class and any generic parameters
     */
    JacksonCodec(ObjectMapper objectMapper, JavaType javaType) {
        this.objectMapper = objectMapper;
        this.javaType = javaType;
    }

    @Override
    public byte[] encode(T value) {
        // Output follows whatever features and modules the injected mapper was configured with, so
        // changing the mapper changes the bytes.
        return objectMapper.writeValueAsBytes(value);
    }

    @Override
    public T decode(byte[] bytes) {
        // Reading with the stored JavaType rather than a Class keeps generic parameters, so a List
        // of records decodes as records instead of maps.
        return objectMapper.readValue(bytes, javaType);
    }
}
