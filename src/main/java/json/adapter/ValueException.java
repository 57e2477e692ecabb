package json.adapter;

/**
 * Carries value-handling failures with a message, a cause, or both.
 */
public final class ValueException extends ValueBaseException {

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
