// Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar, not served): a
// plain horizontal ProgressBar, 0..100, on which the code calls setProgress.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundCornerProgressBar extends ProgressBar {

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
