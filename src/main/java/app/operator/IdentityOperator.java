/*
 * Abstract RxJava Observable of T that declares no members, so concrete subclasses must implement
 * subscribeActual themselves.
 */
package app.operator;

import io.reactivex.Observable;

public abstract class IdentityOperator<T> extends Observable<T> {
}
