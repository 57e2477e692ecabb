// Stand-in for com.github.smarteist:autoimageslider (not served here): the page indicator styles.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
