/*
 * Runs two Spring contexts: one checks that the codec follows the application's Jackson settings
 * and keeps generic element types through a round trip, the other that an application-defined
 * CodecFactory is the only one registered.
 */
package org.torratro.codec.jackson;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.torratro.codec.spi.Codec;
import org.torratro.codec.spi.CodecFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.core.ParameterizedTypeReference;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.json.JsonMapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class JacksonCodecAutoConfigurationTest {

    record Item(String itemName, int itemCount) {
    }

    @EnableAutoConfiguration
    static class App {
    }

    @EnableAutoConfiguration
    static class OwnFactoryApp {

        @Bean
        CodecFactory ownCodecFactory() {
            return new JacksonCodecFactory(new JsonMapper());
        }
    }

    @Test
    void codecUsesApplicationMapperAndKeepsGenericTypes() {
        // Snake case is set only through this property, so the snake_case keys asserted below show
        // the codec uses the context's mapper.
        try (ConfigurableApplicationContext context = SpringApplication.run(App.class,
                "--spring.jackson.property-naming-strategy=SNAKE_CASE")) {
            // With the raw List type, Jackson would decode elements as maps and the equality check
            // would fail.
            Codec<List<Item>> codec = context.getBean(CodecFactory.class)
                    .create(new ParameterizedTypeReference<List<Item>>() { }.getType());
            List<Item> items = List.of(new Item("pen", 2));

            byte[] json = codec.encode(items);

            assertEquals("[{\"item_name\":\"pen\",\"item_count\":2}]", new String(json));
            assertEquals(items, codec.decode(json));
            // Truncated JSON must surface as a JacksonException, not some other exception.
            assertThrows(JacksonException.class, () -> codec.decode("[{".getBytes()));
        }
    }

    @Test
    void backsOffWhenApplicationDefinesCodecFactory() {
        try (ConfigurableApplicationContext context = SpringApplication.run(OwnFactoryApp.class)) {
            // The keys are bean names, so an auto-configured factory alongside ownCodecFactory
            // would add a second name and fail this check.
            assertEquals(Set.of("ownCodecFactory"), context.getBeansOfType(CodecFactory.class).keySet());
        }
    }
}
