package org.torratro.codec.jackson;

import java.lang.reflect.Type;

import org.torratro.codec.spi.Codec;
import org.torratro.codec.spi.CodecFactory;

import tools.jackson.databind.ObjectMapper;

/**
 * A {@link CodecFactory} that creates {@link JacksonCodec} instances.
 *
 * <p>Every codec shares the one {@link ObjectMapper} given here.</p>
 */
public class JacksonCodecFactory implements CodecFactory {

    private final ObjectMapper objectMapper;

    public JacksonCodecFactory(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public <T> Codec<T> create(Type type) {
        // constructType carries the full generic Type, so decoding a List<Item> yields Item
        // records rather than maps.
        return new JacksonCodec<>(objectMapper, objectMapper.constructType(type));
    }
}
