package json.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Binds one reflected field to the adapter that reads and writes its JSON value. The adapter is
 * resolved once, here, and reused for every read and write.
 */
public class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {
    public final ReflectiveTypeAdapterFactory factory;
    public final boolean skipNull;
    public final Gson gson;
    public final TypeToken token;
    public final Field field;
    public final TypeAdapter<?> typeAdapter;

    public ReflectiveBoundField(ReflectiveTypeAdapterFactory reflectiveTypeAdapterFactory, String fieldName, boolean serialize, boolean deserialize, Gson gson, Field field, TypeToken token, boolean skipNull) {
        super(fieldName, serialize, deserialize);
        factory = reflectiveTypeAdapterFactory;
        this.gson = gson;
        this.field = field;
        this.token = token;
        this.skipNull = skipNull;

        // A @JsonAdapter annotation on the field takes precedence over the adapter registered for its type.
        JsonAdapter jsonAdapterAnnotation = field.getAnnotation(JsonAdapter.class);
        // An annotation that yields no adapter falls back to the Gson adapter for the field's
        // declared type.
        TypeAdapter adapter = jsonAdapterAnnotation != null
                ? JsonAdapterAnnotationTypeAdapterFactory.getTypeAdapter(factory.constructorConstructor, gson, token, jsonAdapterAnnotation)
                : null;
        if (adapter == null) {
            adapter = gson.getAdapter(token);
        }
        typeAdapter = adapter;
    }

    @Override
    public void read(JsonReader reader, Object object) throws IOException, IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // With skipNull set, a JSON null leaves the field's current value in place rather than
        // overwriting it.
        if (fieldValue != null || !skipNull) {
            field.set(object, fieldValue);
        }
    }

    @Override
    public void write(JsonWriter writer, Object object) throws IOException, IllegalAccessException {
        // Wrapping the adapter lets a value whose runtime class is more specific than the declared
        // type use that class's adapter.
        Object fieldValue = field.get(object);
        (new RuntimeTypeAdapter(gson, typeAdapter, token.getType())).write(writer, fieldValue);
    }

    @Override
    public boolean writeField(Object object) throws IOException, IllegalAccessException {
        // Fields not marked for serialization are never written.
        return !serialized ? false : field.get(object) != object;
    }
}
