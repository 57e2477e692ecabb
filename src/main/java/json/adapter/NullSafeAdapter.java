package json.adapter;

import jsonstream.JsonTokenReader;
import jsonstream.JsonTokenWriter;

import java.io.IOException;

/**
 * Maps JSON null to Java null in both directions, so the delegate never receives null.
 */
public final class NullSafeAdapter extends ValueAdapter<Object> {

  public final ValueAdapter delegate;

  public NullSafeAdapter(ValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonTokenReader in) throws IOException {
    // token code 9 stands for a JSON null
    if (in.peekToken() == 9) {
      // The null token is consumed first, which leaves the reader at the next value.
      in.nextNull();
      return null;
    }
    return delegate.read(in);
  }

  @Override
  public void write(JsonTokenWriter out, Object value) throws IOException {
    if (value == null) {
      out.writeNull();
      return;
    }
    delegate.write(out, value);
  }

}
