/*
 * Stand-in for Play services' client settings that an API client is built with, under the name that
 * the app's code gives it (a type only).
 */
package settings;

public interface ClientConfig {
}
