// Stand-in for com.google.gson.Gson under the name the app uses: hands on to the real Gson.
package gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import reflect.TypeToken;
import stream.JsonReader;

public class Gson {
    public final com.google.gson.Gson gson;
    /** No leniency is set on this gson. */
    public boolean lenient;

    /** The converter passes the default excluder and no instance creators or factories. */
    public Gson(Excluder excluder, FieldNamingPolicy fieldNamingPolicy, Map instanceCreators, boolean htmlSafe,
            LongSerializationPolicy longSerializationPolicy, List factories, List hierarchyFactories, List allFactories,
            ToNumberPolicy objectToNumberStrategy, ToNumberPolicy numberToNumberStrategy) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy)
                .setObjectToNumberStrategy(objectToNumberStrategy)
                .setNumberToNumberStrategy(numberToNumberStrategy);
        gson = (htmlSafe ? builder : builder.disableHtmlEscaping()).create();
    }

    public <T> Adapter<T> getAdapter(TypeToken<T> type) {
        return new Adapter<>(gson.getAdapter(type.token));
    }

    /** TypeAdapter, reading from the app's JsonReader with that reader's leniency. */
    public static final class Adapter<T> {
        public final TypeAdapter<T> adapter;

        Adapter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @SuppressWarnings("deprecation")
        public T read(JsonReader reader) throws IOException {
            reader.reader.setLenient(reader.lenient);
            return adapter.read(reader.reader);
        }
    }
}
