package app.ads6;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWriteCallback {

    void writeTo(JsonWriter jsonWriter) throws IOException;
}
