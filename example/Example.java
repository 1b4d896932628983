/*
 * Starts a Spring context, takes its CodecFactory bean, gets a codec for List<String>, prints the
 * arguments encoded as JSON and then the list decoded from those same bytes.
 */
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.torratro.codec.spi.Codec;
import org.torratro.codec.spi.CodecFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.ParameterizedTypeReference;

/** Encodes the command-line arguments as a JSON array and decodes them back. */
@EnableAutoConfiguration
public class Example {

    public static void main(String[] args) {
        // The extra arguments keep the startup banner and non-error logs out of the output;
        // try-with-resources closes the context at the end.
        try (ConfigurableApplicationContext context = SpringApplication.run(Example.class, "--spring.main.banner-mode=off",
                "--logging.level.root=error")) {
            // The anonymous subclass captures List<String>, so the factory receives the full
            // generic type and not the raw List.
            Codec<List<String>> codec = context.getBean(CodecFactory.class)
                    .create(new ParameterizedTypeReference<List<String>>() { }.getType());
            byte[] json = codec.encode(Arrays.asList(args));
            System.out.println(new String(json, StandardCharsets.UTF_8));
            System.out.println(codec.decode(json));
        }
    }
}
