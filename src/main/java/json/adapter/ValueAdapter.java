package json.adapter;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

import java.io.IOException;

/**
 * Moves one type T to and from the JSON token stream. Both directions may throw IOException.
 */
public abstract class ValueAdapter<T> {

  public abstract void write(JsonTokenWriter out, T value) throws IOException;

  public abstract T read(JsonTokenReader in) throws IOException;

}
