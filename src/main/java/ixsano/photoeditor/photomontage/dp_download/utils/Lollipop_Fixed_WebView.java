/*
 * A WebView subclass that adds no behaviour, with only the constructor needed to inflate it from
 * layout XML.
 */
package ixsano.photoeditor.photomontage.dp_download.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Lollipop_Fixed_WebView extends WebView {
    public Lollipop_Fixed_WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
