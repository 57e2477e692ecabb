/*
 * Contract for turning an arbitrary object into a Gson JsonElement tree.
 */
package json.adapter;

import com.google.gson.JsonElement;

public interface ValueConverter<T> {

    JsonElement convert(Object src);

}
