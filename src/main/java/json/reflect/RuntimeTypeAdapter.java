/*
 * Wraps a Gson adapter so reading always uses the declared type's adapter, while writing may
 * switch to the adapter for the value's runtime class. The switch happens only when the declared
 * type is Object, a type variable or a Class. It is undone when the runtime adapter is merely
 * reflective and the declared one is not.
 */
package json.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;
    public final Gson gson;
    public final Type type;

    @Override
    public T read(JsonReader reader) throws IOException {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T obj) throws IOException {
        Type runtimeType;
        if (obj != null) {
            runtimeType = type;
            // For example, with the declared type Object and the value "x", runtimeType becomes
            // String.class and Gson's String adapter is used; a parameterized type such as
            // List<String> always stays as declared.
            if (type == Object.class || type instanceof TypeVariable || type instanceof Class) {
                runtimeType = obj.getClass();
            }
        } else {
            // A null value keeps the declared type, so the delegate writes the null.
            runtimeType = type;
        }

        TypeAdapter<T> chosen = delegate;
        // This is an identity check: if the runtime class is the same Class object as the declared
        // type, the delegate is used with no lookup.
        if (runtimeType != this.type) {
            chosen = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
            // Keep the declared adapter when the runtime type would only fall back to reflection.
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = delegate;
            }
        }
        chosen.write(writer, obj);
    }

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = gson;
        delegate = typeAdapter;
        this.type = type;
    }

}
