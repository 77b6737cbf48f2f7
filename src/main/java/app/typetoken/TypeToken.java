package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type can be used to retrieve types with generics.
 *
 * @param <T> the type to retrieve
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Constructs a type token using the type parameter of the child.
     * The subclass must supply a type argument.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw anonymous subclass such as new TypeToken() {} has no type argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // The type is canonicalized so that equals and hashCode agree for equivalent Type
        // implementations.
        type = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>)$Gson$Types.getRawType(type);
        // The hash is computed once; type is final, so it cannot go stale.
        hash = type.hashCode();
    }

    /** Construct an instance if you know the Type only at runtime.
     *
     * @param type the runtime type
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        rawType = (Class<? super T>)$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Checks the equality with another generic type object.
     */
    @Override
    public final boolean equals(Object o) {
        // Any two tokens with equal types are equal, whatever their concrete subclasses are.
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(type, ((TypeToken<?>)o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
