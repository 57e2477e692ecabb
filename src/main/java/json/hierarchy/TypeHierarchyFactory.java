package json.hierarchy;

import java.io.IOException;

import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import json.adapter.ValueAdapter;
import json.adapter.ValueException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Hands out {@code delegate} for every requested type assignable to
 * {@code baseType} and checks that each value read is an instance of the
 * requested raw type.
 */
public final class TypeHierarchyFactory implements TypeAdapterFactory
{
    public final Class baseType;

    public final ValueAdapter delegate;

    /**
     * Constructs a new {@code TypeHierarchyFactory}.
     *
     * @param baseType            The base type
     * @param delegate            The adapter that reads and writes the values
     */
    public TypeHierarchyFactory(Class baseType, ValueAdapter delegate){
        this.baseType = baseType;
        this.delegate = delegate;
    }

    @Override
    public <T2> ValueAdapter<T2> create(final Gson gson, TypeToken<T2> type) {
        final Class<? super T2> rawType = type.getRawType();
        // Returning null declines any type that is neither baseType nor a subtype of it.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }
        return new ValueAdapter<T2>() {
            @Override
            public T2 read(JsonReader in) throws IOException {
                T2 value  = (T2) delegate.read(in);
                // The delegate reads values for the whole hierarchy, so a value of a sibling
                // subtype fails here; null passes through unchecked.
                if (value != null && !rawType.isInstance(value)) {
                    throw new ValueException("Expected a " + rawType.getName()
                            + " but was " + value.getClass().getName());
                }
                return value;
            }

            @Override
            public void write(JsonWriter out, T2 value) throws IOException {
                // Writes are not checked; the delegate gets every value as given.
                delegate.write(out, value);
            }
        };
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
        builder.append(baseType.getName());
        builder.append(",adapter=");
        builder.append(delegate);
        builder.append("]");
        return builder.toString();
    }
}
