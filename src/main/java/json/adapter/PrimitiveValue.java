/*
 * Holds one JSON scalar, a Number, String or Boolean, as a Gson JsonElement, with a Character
 * stored as a one-letter String. Accessors convert between these forms, and equals and hashCode
 * compare numbers by value rather than by boxed type, so Integer 5 and Long 5 are equal.
 */
package json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class PrimitiveValue extends JsonElement {

  public static final Class<?>[] primitiveAndWrapperTypes = {
      int.class, long.class, short.class, float.class, double.class, byte.class,
      boolean.class, char.class, Integer.class, Long.class, Short.class, Float.class,
      Double.class, Byte.class, Boolean.class, Character.class
  };

  /**
   * Holds a Number, String or Boolean once setValue has checked it.
   */
  public Object value;

    public PrimitiveValue(Boolean bool) {
        setValue(bool);
    }

    public PrimitiveValue(Number number) {
        setValue(number);
    }

    public PrimitiveValue(String string) {
        setValue(string);
    }

    public PrimitiveValue(Object primitive) { setValue(primitive); }

    /**
     * Returns this same instance instead of a copy.
     */
    @Override
    public PrimitiveValue deepCopy() {
        return this;
    }

    @Override
    public String getAsString() {
        // Numbers go through getAsNumber, booleans become "true" or "false", and anything else is
        // cast to String.
        if (value instanceof Number) {
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    public boolean getAsBoolean() {
        // Non-Boolean values are parsed from their string form, so "TRUE" gives true while the
        // number 1 becomes "1" and therefore false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
    }

    public void setValue(Object primitive) {
        // A Character becomes a one-letter String, e.g. 'x' is stored as "x".
        if (primitive instanceof Character) {
            char c = ((Character) primitive).charValue();
            this.value = String.valueOf(c);
        } else {
            // Any Number subclass, any String and the boxed types in primitiveAndWrapperTypes
            // pass; other types fail checkArgument, and null throws NullPointerException at
            // getClass.
            $Gson$Preconditions.checkArgument(primitive instanceof Number
                    || primitive instanceof String
                    || isPrimitiveOrWrapper(primitive.getClass()));
            this.value = primitive;
        }
    }

    private static boolean isPrimitiveOrWrapper(Class<?> type) {
        for (Class<?> classType : primitiveAndWrapperTypes) {
            if (classType.isAssignableFrom(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a raw Number counts, so a numeric String such as "5" is not integral even though
     * getAsNumber could parse it.
     */
    public static boolean isIntegral(PrimitiveValue primitiveValue) {
        if (primitiveValue.value instanceof Number) {
            Number number = (Number) primitiveValue.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrimitiveValue preValue = (PrimitiveValue) obj;
        if (value == null) {
            return preValue.value == null;
        }
        // Two integral values compare as longs, e.g. Integer 5 equals Long 5; mixing integral and
        // floating compares doubles, so 1 equals 1.0, and NaN equals NaN.
        if (isIntegral(this) && isIntegral(preValue)) {
            return getAsNumber().longValue() == preValue.getAsNumber().longValue();
        } else if (value instanceof Number && preValue.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = preValue.getAsNumber().doubleValue();
            return a == b || Double.isNaN(a) && Double.isNaN(b);
        } else {
            // A String and a Number never match here: "1".equals(1) is false.
            return value.equals(preValue.value);
        }
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        // Hashing follows equals, which compares an integral and a floating value as doubles:
        // every number hashes from its double bits, so 1 and 1.0 hash alike.
        if (isIntegral(this)) {
            // E.g. 1 gives bits 0x3FF0000000000000, which fold to 0x3FF00000, the same hash that
            // 1.0 gets below.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int)(value ^ (value >>> 32));
        }
        if (!(value instanceof Number)) {
            return value.hashCode();
        }
        long value = Double.doubleToLongBits(getAsNumber().doubleValue());
        return (int)(value ^ (value >>> 32));
    }

    public Number getAsNumber() {
        // A stored String is parsed lazily as a number; a stored Boolean fails the cast and throws
        // ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }
}
