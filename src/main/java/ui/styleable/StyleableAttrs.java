package ui.styleable;

import cd.b_2;

import ed.c_2;

import java.util.Objects;

import re.t_2;

import s6.b3_2;
import s6.pa_2;

import w6.h1_2;
import w6.i1_2;
import w6.j1_2;

/**
 * Holds attribute ID arrays for styled views and also implements t_2 and h1_2. The instance has no
 * fields of its own, so the single INSTANCE can be shared.
 */
public class StyleableAttrs implements t_2, h1_2 {
    /**
     * This is a compile-time constant, so code in other classes that uses it gets the value
     * inlined; changing it means recompiling those callers too.
     */
    public static final int zeroValue = 0;
    /**
     * Each array lists attribute IDs in a fixed order. When one is passed to
     * Context.obtainStyledAttributes, the TypedArray answers by position in that array, so
     * inserting, removing or reordering an entry shifts every index after it. Here index 0 is
     * layout_scrollEffect and index 2 is layout_scrollInterpolator.
     */
    public static final int[] layoutScrollAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.backgroundColor, ixsano.photoeditor.photomontage.R.attr.badgeGravity, ixsano.photoeditor.photomontage.R.attr.badgeRadius, ixsano.photoeditor.photomontage.R.attr.badgeTextColor, ixsano.photoeditor.photomontage.R.attr.badgeWidePadding, ixsano.photoeditor.photomontage.R.attr.badgeWithTextRadius, ixsano.photoeditor.photomontage.R.attr.horizontalOffset, ixsano.photoeditor.photomontage.R.attr.horizontalOffsetWithText, ixsano.photoeditor.photomontage.R.attr.maxCharacterCount, ixsano.photoeditor.photomontage.R.attr.number, ixsano.photoeditor.photomontage.R.attr.verticalOffset, ixsano.photoeditor.photomontage.R.attr.verticalOffsetWithText};
    /**
     * Plain numeric IDs and R.attr references share one index space. The three numbers take
     * indexes 0 to 2, so backgroundTint is at 3 and shapeAppearance is at 20.
     */
    public static final int[] bottomSheetAttrs = new int[]{16843039, 16843040, 16843840, com.karumi.dexter.R.attr.backgroundTint, ixsano.photoeditor.photomontage.R.attr.behavior_draggable, ixsano.photoeditor.photomontage.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents, ixsano.photoeditor.photomontage.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, ixsano.photoeditor.photomontage.R.attr.behavior_saveFlags, com.karumi.dexter.R.attr.behavior_skipCollapsed, ixsano.photoeditor.photomontage.R.attr.gestureInsetBottomIgnored, ixsano.photoeditor.photomontage.R.attr.marginLeftSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.marginRightSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.marginTopSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.paddingBottomSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.paddingLeftSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.paddingRightSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.paddingTopSystemWindowInsets, ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay};
    /**
     * The same attribute can sit at different positions in different arrays: shapeAppearance is
     * index 37 here but 20 in bottomSheetAttrs. Indexes read for one array must not be reused for
     * another.
     */
    public static final int[] chipAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, ixsano.photoeditor.photomontage.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight, ixsano.photoeditor.photomontage.R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, ixsano.photoeditor.photomontage.R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible, ixsano.photoeditor.photomontage.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding, com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = new int[]{com.karumi.dexter.R.attr.checkedChip, com.karumi.dexter.R.attr.chipSpacing, com.karumi.dexter.R.attr.chipSpacingHorizontal, com.karumi.dexter.R.attr.chipSpacingVertical, ixsano.photoeditor.photomontage.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleLine, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] clockFaceAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.clockFaceBackgroundColor, ixsano.photoeditor.photomontage.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.clockHandColor, ixsano.photoeditor.photomontage.R.attr.materialCircleRadius, ixsano.photoeditor.photomontage.R.attr.selectorSize};
    public static final int[] extendedFabAttrs = new int[]{com.karumi.dexter.R.attr.behavior_autoHide, ixsano.photoeditor.photomontage.R.attr.behavior_autoShrink};
    public static final int[] fabAttrs = new int[]{16842766, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.borderWidth, com.karumi.dexter.R.attr.elevation, ixsano.photoeditor.photomontage.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.hoveredFocusedTranslationZ, com.karumi.dexter.R.attr.maxImageSize, com.karumi.dexter.R.attr.pressedTranslationZ, com.karumi.dexter.R.attr.rippleColor, ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.useCompatPadding};
    public static final int[] fabBehaviorAttrs = new int[]{com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] flowLayoutAttrs = new int[]{com.karumi.dexter.R.attr.itemSpacing, com.karumi.dexter.R.attr.lineSpacing};
    public static final int[] foregroundAttrs = new int[]{16843017, 16843264, com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] insetAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.backgroundInsetBottom, ixsano.photoeditor.photomontage.R.attr.backgroundInsetEnd, ixsano.photoeditor.photomontage.R.attr.backgroundInsetStart, ixsano.photoeditor.photomontage.R.attr.backgroundInsetTop};
    public static final int[] spinnerAttrs = new int[]{16843296, ixsano.photoeditor.photomontage.R.attr.simpleItemLayout, ixsano.photoeditor.photomontage.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] toggleButtonGroupAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.checkedButton, ixsano.photoeditor.photomontage.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};
    public static final int[] calendarAttrs = new int[]{16843277, ixsano.photoeditor.photomontage.R.attr.dayInvalidStyle, ixsano.photoeditor.photomontage.R.attr.daySelectedStyle, ixsano.photoeditor.photomontage.R.attr.dayStyle, ixsano.photoeditor.photomontage.R.attr.dayTodayStyle, ixsano.photoeditor.photomontage.R.attr.nestedScrollable, ixsano.photoeditor.photomontage.R.attr.rangeFillColor, ixsano.photoeditor.photomontage.R.attr.yearSelectedStyle, ixsano.photoeditor.photomontage.R.attr.yearStyle, ixsano.photoeditor.photomontage.R.attr.yearTodayStyle};
    public static final int[] itemAttrs = new int[]{16843191, 16843192, 16843193, 16843194, ixsano.photoeditor.photomontage.R.attr.itemFillColor, ixsano.photoeditor.photomontage.R.attr.itemShapeAppearance, ixsano.photoeditor.photomontage.R.attr.itemShapeAppearanceOverlay, ixsano.photoeditor.photomontage.R.attr.itemStrokeColor, ixsano.photoeditor.photomontage.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] compoundButtonAttrs = new int[]{com.karumi.dexter.R.attr.buttonTint, ixsano.photoeditor.photomontage.R.attr.centerIfNoTextEnabled, ixsano.photoeditor.photomontage.R.attr.useMaterialThemeColors};
    public static final int[] materialCheckBoxAttrs = new int[]{com.karumi.dexter.R.attr.buttonTint, ixsano.photoeditor.photomontage.R.attr.useMaterialThemeColors};
    public static final int[] shapeAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay};
    public static final int[] lineHeightAttrs = new int[]{16843958, 16844159, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] lineHeightCompatAttrs = new int[]{16842804, 16844159, com.karumi.dexter.R.attr.lineHeight};
    public static final int[] toolbarAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.logoAdjustViewBounds, ixsano.photoeditor.photomontage.R.attr.logoScaleType, ixsano.photoeditor.photomontage.R.attr.navigationIconTint, ixsano.photoeditor.photomontage.R.attr.subtitleCentered, ixsano.photoeditor.photomontage.R.attr.titleCentered};
    public static final int[] materialCircleAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.materialCircleRadius};
    public static final int[] overlapTopAttrs = new int[]{com.karumi.dexter.R.attr.behavior_overlapTop};
    public static final int[] shapeCornerAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.cornerFamily, ixsano.photoeditor.photomontage.R.attr.cornerFamilyBottomLeft, ixsano.photoeditor.photomontage.R.attr.cornerFamilyBottomRight, ixsano.photoeditor.photomontage.R.attr.cornerFamilyTopLeft, ixsano.photoeditor.photomontage.R.attr.cornerFamilyTopRight, ixsano.photoeditor.photomontage.R.attr.cornerSize, ixsano.photoeditor.photomontage.R.attr.cornerSizeBottomLeft, ixsano.photoeditor.photomontage.R.attr.cornerSizeBottomRight, ixsano.photoeditor.photomontage.R.attr.cornerSizeTopLeft, ixsano.photoeditor.photomontage.R.attr.cornerSizeTopRight};
    public static final int[] snackbarAttrs = new int[]{16843039, ixsano.photoeditor.photomontage.R.attr.actionTextColorAlpha, ixsano.photoeditor.photomontage.R.attr.animationMode, ixsano.photoeditor.photomontage.R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth};
    public static final int[] tabLayoutAttrs = new int[]{com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint, com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator, com.karumi.dexter.R.attr.tabIndicatorAnimationDuration, ixsano.photoeditor.photomontage.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding, com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd, com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop, com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor, com.karumi.dexter.R.attr.tabUnboundedRipple};
    public static final int[] textAppearanceAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, ixsano.photoeditor.photomontage.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = new int[]{ixsano.photoeditor.photomontage.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * This is the longest list, so it is the most exposed to index shifts. Adding an attribute in
     * the middle moves every later attribute, for example everything after boxBackgroundColor at
     * index 7.
     */
    public static final int[] textInputAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor, ixsano.photoeditor.photomontage.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth, ixsano.photoeditor.photomontage.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, ixsano.photoeditor.photomontage.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, ixsano.photoeditor.photomontage.R.attr.counterTextColor, ixsano.photoeditor.photomontage.R.attr.endIconCheckable, ixsano.photoeditor.photomontage.R.attr.endIconContentDescription, ixsano.photoeditor.photomontage.R.attr.endIconDrawable, ixsano.photoeditor.photomontage.R.attr.endIconMode, ixsano.photoeditor.photomontage.R.attr.endIconTint, ixsano.photoeditor.photomontage.R.attr.endIconTintMode, ixsano.photoeditor.photomontage.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, ixsano.photoeditor.photomontage.R.attr.errorIconDrawable, ixsano.photoeditor.photomontage.R.attr.errorIconTint, ixsano.photoeditor.photomontage.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, ixsano.photoeditor.photomontage.R.attr.errorTextColor, ixsano.photoeditor.photomontage.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance, ixsano.photoeditor.photomontage.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, ixsano.photoeditor.photomontage.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, ixsano.photoeditor.photomontage.R.attr.placeholderText, ixsano.photoeditor.photomontage.R.attr.placeholderTextAppearance, ixsano.photoeditor.photomontage.R.attr.placeholderTextColor, ixsano.photoeditor.photomontage.R.attr.prefixText, ixsano.photoeditor.photomontage.R.attr.prefixTextAppearance, ixsano.photoeditor.photomontage.R.attr.prefixTextColor, ixsano.photoeditor.photomontage.R.attr.shapeAppearance, ixsano.photoeditor.photomontage.R.attr.shapeAppearanceOverlay, ixsano.photoeditor.photomontage.R.attr.startIconCheckable, ixsano.photoeditor.photomontage.R.attr.startIconContentDescription, ixsano.photoeditor.photomontage.R.attr.startIconDrawable, ixsano.photoeditor.photomontage.R.attr.startIconTint, ixsano.photoeditor.photomontage.R.attr.startIconTintMode, ixsano.photoeditor.photomontage.R.attr.suffixText, ixsano.photoeditor.photomontage.R.attr.suffixTextAppearance, ixsano.photoeditor.photomontage.R.attr.suffixTextColor};
    public static final int[] themeEnforcementAttrs = new int[]{16842804, com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};
    /**
     * Built during static initialization after every array above, so the first touch of any static
     * member here also creates it. The constructor reads none of the arrays, so moving this line
     * would not change them.
     */
    public static final StyleableAttrs INSTANCE = new StyleableAttrs();

    // Returns the cached intercepted continuation, resolving and caching it from the context on first use.
    public static final cd.a_2 interceptContinuation(cd.a_2 continuation) {
        b3_2.g(continuation, "$this$intercepted");
        // Only c_2 instances get caching. Any other argument is handed back unchanged at the end,
        // with no lookup in any context.
        c_2 continuationImpl = (c_2) (!(continuation instanceof c_2) ? null : continuation);
        if (continuationImpl != null) {
            // A non-null u is returned without reading v, so once set, the value stays fixed for
            // that object.
            cd.a_2 cached = continuationImpl.u;
            if (cached != null) {
                return cached;
            }
            cd.c_2 context = continuationImpl.v;
            b3_2.e(context);
            // If get() returns something that is not a b_2, this cast throws ClassCastException
            // before u is written, so the next call repeats the lookup.
            b_2 interceptor = (b_2) context.get();
            cd.a_2 intercepted = interceptor != null ? interceptor.b() : null;
            // With no b_2 in the context, or one whose b() yields null, the object stands for
            // itself, so a c_2 argument never gets null back.
            if (intercepted == null) {
                intercepted = continuationImpl;
            }
            // The result is stored even when it is the fallback object itself, so later calls
            // return it at once and never consult the context again; b() runs at most once per
            // object as long as u stays set.
            continuationImpl.u = intercepted;
            return intercepted;
        }
        return continuation;
    }

    @Override
    public Object getSelectedValue() {
        // Touches j1_2 so that it is initialized first.
        i1_2 holder = j1_2.b;
        return (int) pa_2.u.a().I();
    }

    public static Object checkNonNull(Object obj) {
        Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }
}
