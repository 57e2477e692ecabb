/*
 * Shared WebView callback that takes a result, casts it to Boolean and drops it.
 */
package ui.listeners;

import android.webkit.ValueCallback;

public final class IgnoreResultCallback implements ValueCallback
{
    public final static IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

    @Override
    public final void onReceiveValue(Object value)
    {
        // A non-Boolean result makes this cast throw ClassCastException.
        Boolean ignored = (Boolean) value;
    }
}
