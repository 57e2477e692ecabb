/*
 * Unchecked JSON parse error, a JsonParseException subclass whose three constructors pass message,
 * cause or both straight to the parent.
 */
package json.adapter;

import com.google.gson.JsonParseException;

public final class ValueException extends JsonParseException {

  public ValueException(String message) {
    super(message);
  }

  public ValueException(String message, Throwable cause) {
    super(message, cause);
  }

  public ValueException(Throwable cause) {
    super(cause);
  }

}
