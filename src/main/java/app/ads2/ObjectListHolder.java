/*
 * Named, non-generic subclass that fixes TypeReference's type argument to
 * ArrayList<ArrayList<Object>>.
 */
package app.ads2;

import java.util.ArrayList;

import app.reflect.TypeReference;

public final class ObjectListHolder extends TypeReference<ArrayList<ArrayList<Object>>> {
}
