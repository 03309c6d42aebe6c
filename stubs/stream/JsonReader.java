// Stand-in for com.google.gson.stream.JsonReader under the name the app uses: hands on to the real reader.
package stream;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;
    public boolean lenient;

    public JsonReader(Reader in) {
        reader = new com.google.gson.stream.JsonReader(in);
    }

    /** The next token as its JsonToken ordinal plus one, so END_DOCUMENT is 10. */
    @SuppressWarnings("deprecation")
    public int peek() throws IOException {
        reader.setLenient(lenient);
        return reader.peek().ordinal() + 1;
    }
}
