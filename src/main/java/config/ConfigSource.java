package config;

/** Marks a class that holds configuration values of the app (DebugLog, AdConfigHelper); it asks for no member. */
public interface ConfigSource {
}
