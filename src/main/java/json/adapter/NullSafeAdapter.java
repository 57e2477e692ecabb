/*
 * Wraps another ValueAdapter so JSON nulls never reach it: reading a null token yields Java null,
 * writing null emits a JSON null, and every other value passes to the delegate.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends ValueAdapter<Object> {

  public final ValueAdapter delegate;

  public NullSafeAdapter(ValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    // token code 9 stands for a JSON null
    if (in.peek() == JsonToken.NULL) {
      // nextNull consumes the token so the reader advances; peeking alone would leave the null in
      // place for the next read.
      in.nextNull();
      return null;
    }
    return delegate.read(in);
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    delegate.write(out, value);
  }

}
