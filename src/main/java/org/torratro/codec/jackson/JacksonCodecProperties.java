package org.torratro.codec.jackson;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Configuration properties for the Jackson-based codec library.
 *
 * <p>These properties bind to the {@code codec.jackson} prefix in
 * {@code application.properties} or {@code application.yml}.</p>
 *
 * <p>Currently no properties are defined.</p>
 */
@ConfigurationProperties(prefix = "codec.jackson")
public record JacksonCodecProperties() {
}
