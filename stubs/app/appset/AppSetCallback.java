// Stands in for Play services' app set id callback base.
package app.appset;

public class AppSetCallback extends AppSetIdCallbackStub {
}
