// Stand-in for com.google.gson.reflect.TypeToken built from a Type: hands on to the real token.
package reflect;

import java.lang.reflect.Type;

public class TypeToken<T> {
    public final com.google.gson.reflect.TypeToken<T> token;

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        token = (com.google.gson.reflect.TypeToken<T>) com.google.gson.reflect.TypeToken.get(type);
    }
}
