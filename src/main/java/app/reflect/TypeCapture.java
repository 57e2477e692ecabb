/*
 * Captures a full generic type, either from the type argument of an anonymous subclass or from a
 * given Type, in Gson's canonical form, together with its raw class and a cached hash. Equality
 * compares the canonical types.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeCapture<T>
{
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeCapture()
    {
        // For new TypeCapture<List<String>>(){} this is TypeCapture<List<String>>, and
        // List<String> is taken from it below.
        Type superclass = getClass().getGenericSuperclass();

        // The type argument is only available when instantiated through a subclass
        if (superclass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }

        this.type = $Gson$Types.canonicalize(
                ((ParameterizedType) superclass).getActualTypeArguments()[0]
        );
        // For List<String>, the raw type is List.
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        // Cached once, since type is final after construction.
        this.hash = type.hashCode();
    }

    public TypeCapture(Type type)
    {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public final Type getType()
    {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // The comparison is structural through Gson, so captures of the same type made through
        // different subclasses are equal.
        return obj instanceof TypeCapture<?> && $Gson$Types.equals(type, ((TypeCapture<?>) obj).type);
    }

    @Override
    public final int hashCode()
    {
        return hash;
    }

    @Override
    public final String toString()
    {
        return $Gson$Types.typeToString(this.type);
    }
}
