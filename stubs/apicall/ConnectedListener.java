// Stands in for Play services' ConnectionCallbacks.
package apicall;

public interface ConnectedListener {
}
