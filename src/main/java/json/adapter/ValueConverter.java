package json.adapter;

/**
 * Turns any source object into a ValueNode tree.
 */
public interface ValueConverter<T> {

    ValueNode convert(Object src);

}
