// Stand-in for com.google.gson.Gson under the name the app uses: hands on to the real Gson.
package gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import m5.b_2;
import m5.u_2;
import m5.v_2;
import o5.f_2;
import reflect.TypeToken;
import stream.JsonReader;

public class Gson {
    public final com.google.gson.Gson gson;
    /** No leniency is set on this gson. */
    public boolean lenient;

    /** The converter passes the default excluder and no instance creators or factories. */
    public Gson(f_2 excluder, b_2 fieldNamingPolicy, Map instanceCreators, boolean htmlSafe,
            u_2 longSerializationPolicy, List factories, List hierarchyFactories, List allFactories,
            v_2 objectToNumberStrategy, v_2 numberToNumberStrategy) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.valueOf(fieldNamingPolicy.name()))
                .setLongSerializationPolicy(LongSerializationPolicy.valueOf(longSerializationPolicy.name()))
                .setObjectToNumberStrategy(ToNumberPolicy.valueOf(objectToNumberStrategy.name()))
                .setNumberToNumberStrategy(ToNumberPolicy.valueOf(numberToNumberStrategy.name()));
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
