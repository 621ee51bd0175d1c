/*
 * Supplies a fixed set of configuration defaults, all held as strings, to SmallRye Config. A
 * static initializer fills a map once when the class is initialized, wraps it in a default-values
 * source with the highest int ordinal, and keeps that in a shared field. Each call to
 * configBuilder then adds that same source instance to the builder it is given and hands the
 * builder back, so one source object is shared by every builder that calls it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Assigned exactly once in the static block below; being final and static, it cannot be
     * reassigned after class initialization.
     */
    final static ConfigSource source;
    static {
        // Keys are unique, so a second put with the same key would replace the first value;
        // insertion order is not kept, which does not matter since lookups go by key.
        Map<String, String> propertyMap = new HashMap<String, String>();
        // Values stay text here; numbers like 3000 and booleans like true are converted only when
        // a consumer reads them as a typed value.
        propertyMap.put("quarkus.analytics.timeout", "3000");
        propertyMap.put("quarkus.application.name", "osserver");
        propertyMap.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        propertyMap.put("quarkus.application.version", "7.5.0-73");
        // A * segment matches any single name in that position, so these entries give defaults to
        // every named datasource; for example a lookup of quarkus.datasource.objects.jdbc resolves
        // to true through quarkus.datasource.*.jdbc.
        propertyMap.put("quarkus.datasource.*.devservices.reuse", "true");
        propertyMap.put("quarkus.datasource.*.devservices.show-logs", "false");
        propertyMap.put("quarkus.datasource.*.health-exclude", "false");
        propertyMap.put("quarkus.datasource.*.jdbc", "true");
        propertyMap.put("quarkus.datasource.*.jdbc.telemetry", "false");
        propertyMap.put("quarkus.datasource.*.jdbc.transactions", "enabled");
        propertyMap.put("quarkus.datasource.dev-ui.allow-sql", "false");
        propertyMap.put("quarkus.datasource.dev-ui.enabled", "true");
        // The keys without a name segment cover the default, unnamed datasource, which the
        // wildcard entries above do not match.
        propertyMap.put("quarkus.datasource.devservices.reuse", "true");
        propertyMap.put("quarkus.datasource.devservices.show-logs", "false");
        propertyMap.put("quarkus.datasource.health-exclude", "false");
        propertyMap.put("quarkus.datasource.health.enabled", "true");
        propertyMap.put("quarkus.datasource.jdbc", "true");
        propertyMap.put("quarkus.datasource.jdbc.telemetry", "false");
        propertyMap.put("quarkus.datasource.jdbc.transactions", "enabled");
        propertyMap.put("quarkus.datasource.metrics.enabled", "false");
        // Only the datasource named objects gets a kind here; its other settings come from the
        // wildcard keys.
        propertyMap.put("quarkus.datasource.objects.db-kind", "sqlite");
        propertyMap.put("quarkus.flyway.*.locations", "db/migration");
        propertyMap.put("quarkus.flyway.enabled", "true");
        propertyMap.put("quarkus.flyway.locations", "db/migration");
        // An exact key takes precedence over the wildcard quarkus.flyway.*.locations, so the
        // objects datasource uses these two comma-separated locations instead of db/migration.
        propertyMap.put("quarkus.flyway.objects.locations", "db-migrations,eu/storware/osserver/db/migrations");
        propertyMap.put("quarkus.hibernate-validator.fail-fast", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        propertyMap.put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        propertyMap.put("quarkus.http.auth.form.enabled", "false");
        propertyMap.put("quarkus.http.auth.proactive", "true");
        propertyMap.put("quarkus.http.auth.propagate-security-identity", "false");
        // One comma-separated string; splitting into the nine media types happens when the value
        // is read as a list.
        propertyMap.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        propertyMap.put("quarkus.http.compressors", "gzip,deflate");
        propertyMap.put("quarkus.http.enable-compression", "false");
        propertyMap.put("quarkus.http.enable-decompression", "false");
        propertyMap.put("quarkus.http.non-application-root-path", "q");
        propertyMap.put("quarkus.http.root-path", "/");
        propertyMap.put("quarkus.http.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.http.static-dir.enabled", "true");
        propertyMap.put("quarkus.http.static-dir.endpoint", "static");
        propertyMap.put("quarkus.http.virtual", "false");
        propertyMap.put("quarkus.jackson.accept-case-insensitive-enums", "true");
        propertyMap.put("quarkus.jackson.fail-on-empty-beans", "true");
        propertyMap.put("quarkus.jackson.fail-on-unknown-properties", "false");
        propertyMap.put("quarkus.jackson.timezone", "UTC");
        propertyMap.put("quarkus.jackson.write-dates-as-timestamps", "true");
        propertyMap.put("quarkus.jackson.write-durations-as-timestamps", "true");
        // Durations and sizes such as 30s, 2s and 10k are also stored as plain text and parsed by
        // whoever reads them.
        propertyMap.put("quarkus.live-reload.connect-timeout", "30s");
        propertyMap.put("quarkus.live-reload.enabled", "true");
        propertyMap.put("quarkus.live-reload.instrumentation", "false");
        propertyMap.put("quarkus.live-reload.retry-interval", "2s");
        propertyMap.put("quarkus.live-reload.retry-max-attempts", "10");
        propertyMap.put("quarkus.locales", "en-US");
        propertyMap.put("quarkus.log.category.*.min-level", "inherit");
        propertyMap.put("quarkus.log.decorate-stacktraces", "true");
        propertyMap.put("quarkus.log.metrics.enabled", "false");
        propertyMap.put("quarkus.log.min-level", "DEBUG");
        propertyMap.put("quarkus.management.auth.enabled", "false");
        propertyMap.put("quarkus.management.auth.proactive", "true");
        propertyMap.put("quarkus.management.enable-compression", "false");
        propertyMap.put("quarkus.management.enable-decompression", "false");
        propertyMap.put("quarkus.management.enabled", "false");
        // Written with a leading slash, whereas the non-application root path above is the bare q.
        propertyMap.put("quarkus.management.root-path", "/q");
        propertyMap.put("quarkus.management.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.rest.build-time-condition-aware", "true");
        propertyMap.put("quarkus.rest.default-produces", "true");
        propertyMap.put("quarkus.rest.fail-on-duplicate", "true");
        propertyMap.put("quarkus.rest.input-buffer-size", "10k");
        propertyMap.put("quarkus.rest.min-chunk-size", "128");
        propertyMap.put("quarkus.rest.output-buffer-size", "8191");
        propertyMap.put("quarkus.rest.removes-trailing-slash", "true");
        propertyMap.put("quarkus.rest.resume-on404", "false");
        propertyMap.put("quarkus.rest.single-default-produces", "true");
        propertyMap.put("quarkus.scheduler.cron-type", "quartz");
        propertyMap.put("quarkus.scheduler.metrics.enabled", "false");
        propertyMap.put("quarkus.scheduler.tracing.enabled", "false");
        propertyMap.put("quarkus.scheduler.use-composite-scheduler", "false");
        propertyMap.put("quarkus.security.jdbc.enabled", "false");
        propertyMap.put("quarkus.security.jdbc.realm-name", "Quarkus");
        propertyMap.put("quarkus.virtual-threads.enabled", "true");
        propertyMap.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        propertyMap.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        propertyMap.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // The ordinal Integer.MAX_VALUE is the largest possible, and MicroProfile Config prefers
        // the source with the higher ordinal, so for any key in this map no source with a lower
        // ordinal can override it.
        ConfigSource defaultSource = new DefaultValuesConfigSource(propertyMap, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        // Builders receive this wrapper, not the default-values source itself.
        source = new DisableableConfigSource(defaultSource);
    }

        /**
         * Returns the same builder it was given, with the source added, so it can be chained with
         * other builder calls.
         */
        @Override
    public SmallRyeConfigBuilder configBuilder (final SmallRyeConfigBuilder builder) {
        builder.withSources(source);
        return builder;
    }
    }
