package org.torratro.codec.jackson;

import org.torratro.codec.spi.CodecFactory;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;

import tools.jackson.databind.ObjectMapper;

/**
 * Spring Boot auto-configuration for the Jackson-based codec library.
 *
 * <p>This configuration is activated when {@link ObjectMapper} is on the classpath.
 * It registers a {@link JacksonCodecFactory} that creates typed {@link JacksonCodec}
 * instances using Jackson's {@link ObjectMapper}.</p>
 *
 * <p>If a {@link CodecFactory} bean is already defined in the application context
 * (for example by another serialization library's auto-configuration or user-provided code),
 * this auto-configuration will back off and not create its own factory.</p>
 *
 * @see JacksonCodecFactory
 */
@AutoConfiguration
@ConditionalOnClass(ObjectMapper.class)
@EnableConfigurationProperties(JacksonCodecProperties.class)
public class JacksonCodecAutoConfiguration {

    /**
     * Creates a {@link JacksonCodecFactory} bean using the application's
     * {@link ObjectMapper}.
     *
     * <p>This bean is only created if no other {@link CodecFactory} has been
     * defined in the application context.</p>
     *
     * @param objectMapper the application's Jackson mapper
     * @return a new Jackson-based codec factory
     */
    @Bean
    @ConditionalOnMissingBean(CodecFactory.class)
    public JacksonCodecFactory jacksonCodecFactory(ObjectMapper objectMapper) {
        // The factory receives the application's mapper bean, so any Jackson customizations
        // applied by Spring Boot also govern codec output.
        return new JacksonCodecFactory(objectMapper);
    }
}
