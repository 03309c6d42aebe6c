// Stands in for Play services' AppSetIdInfo: the id and its scope.
package appsetapi;

public final class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
