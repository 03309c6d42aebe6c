// Stands in for Play services' OnConnectionFailedListener.
package apicall;

public interface FailureListener {
}
