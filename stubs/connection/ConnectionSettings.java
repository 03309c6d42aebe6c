// Stands in for Play services' ClientSettings.
package connection;

public final class ConnectionSettings {
}
