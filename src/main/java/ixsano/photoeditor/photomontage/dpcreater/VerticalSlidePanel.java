package ixsano.photoeditor.photomontage.dpcreater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.photoselect.SlideAnimationListener;

/**
 * A layout of two children: the main content (first child) and a panel (second child) that sits
 * at the bottom. Collapsed, only the panel's drag view shows; a tap on the drag view slides the
 * panel up (expanded) or back down. The listener hears when it has expanded or collapsed.
 */
public class VerticalSlidePanel extends FrameLayout {

    public interface PanelSlideListener {
        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelShown(View panel);
    }

    public static final int SLIDE_DURATION = 300;

    /** The slide in progress, or null. */
    public Animation runningAnimation;

    public View dragView;
    public PanelSlideListener panelSlideListener;
    public boolean expanded = false;
    public boolean dragViewTouchEvents = false;

    public VerticalSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPanelExpanded() {
        return expanded;
    }

    public void collapsePanel() {
        slideTo(false);
    }

    /**
     * The drag view and its children take their own touches (the only caller passes true); a tap
     * on the drag view toggles the panel.
     */
    public void setEnableDragViewTouchEvents(boolean enabled) {
        dragViewTouchEvents = enabled;
    }

    public void setDragView(View view) {
        dragView = view;
        if (dragView != null) {
            dragView.setOnClickListener(new ToggleClickListener());
        }
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** How far down the panel sits when collapsed: all of it but the drag view. */
    public int collapsedOffset() {
        View panel = getPanel();
        if (panel == null) {
            return 0;
        }
        int visible = dragView != null ? dragView.getHeight() : 0;
        return Math.max(0, panel.getHeight() - visible);
    }

    public void slideTo(boolean expand) {
        View panel = getPanel();
        if (panel == null || expand == expanded) {
            return;
        }
        expanded = expand;
        float from = panel.getTranslationY();
        float to = expand ? 0 : collapsedOffset();
        panel.setTranslationY(to);
        if (runningAnimation != null) {
            runningAnimation.cancel();
        }
        runningAnimation = new TranslateAnimation(0, 0, from - to, 0);
        runningAnimation.setDuration(SLIDE_DURATION);
        runningAnimation.setAnimationListener(new SlideAnimationListener(this, panel));
        panel.startAnimation(runningAnimation);
        if (panelSlideListener != null) {
            if (expand) {
                panelSlideListener.onPanelExpanded(panel);
            } else {
                panelSlideListener.onPanelCollapsed(panel);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        if (panel != null && runningAnimation == null) {
            panel.setTranslationY(expanded ? 0 : collapsedOffset());
        }
    }

    public final class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            slideTo(!expanded);
        }
    }
}
