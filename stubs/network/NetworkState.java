// Stands in for WorkManager's NetworkState.
package network;

/**
 * Compares by identity, unlike WorkManager's NetworkState, which compares its four flags.
 */
public final class NetworkState {
    public final boolean isConnected, isValidated, isMetered, isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }
}
