/*
 * Holds the state for one of two separate jobs, chosen by the constructor: drag handling for a
 * DrawerLayout, or loading and applying image tint for an ImageView. In the drawer form,
 * clampViewPosition bounds a dragged drawer's horizontal position. updateDrawerOffset then turns
 * that position into an open fraction, a visibility and open or close calls on the layout. In the
 * image form, loadAttributes reads the view's styled attributes to set a source drawable and tint,
 * and applyTint later pushes the tint onto the current drawable. Fields are typed Object and cast
 * on use, so each method only works in its own form.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ImageViewHelper {
    // Serves either a drawer's drag handling or an image view's tinting, depending on the constructor used;
    // in the image view case "drawer" holds the internal tint info.
    public Object drawer;
    /**
     * The drawer constructor stores the given state and the image constructor sets 0; no method
     * here reads it.
     */
    public int state;
    public Object view;
    /**
     * In the image form, applyTint reads this as the TintInfo for the image; null means that step
     * applies nothing.
     */
    public Object tintInfo;

    /**
     * In this form tintInfo holds a DragCallbackHelper and state holds the given state.
     */
    public ImageViewHelper(DrawerLayout drawerLayout, int state) {
        this.drawer = drawerLayout;
        this.tintInfo = new DragCallbackHelper(4,this);
        this.state = state;
    }

    public void applyTint() {
        ImageView imageView = (ImageView) this.view;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            TintModeUtil.fixDrawable(drawable);
        }
        // With no drawable there is nothing to tint, so the method returns before touching any
        // tint state.
        if (drawable == null) {
            return;
        }

        // Only API 21 enters the inner branch; earlier levels go straight to the image tint below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            TintInfo tintInfo = (TintInfo) this.drawer;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                if (tintInfo == null) {
                    tintInfo = new TintInfo();
                    this.drawer = tintInfo;
                }
                // The cached TintInfo is cleared on each call, so a tint list or mode since
                // removed from the view is not applied again.
                tintInfo.mTintList = null;
                tintInfo.mHasTintList = false;
                tintInfo.mTintMode = null;
                tintInfo.mHasTintMode = false;
                ColorStateList tintList = imageView.getImageTintList();
                if (tintList != null) {
                    tintInfo.mHasTintList = true;
                    tintInfo.mTintList = tintList;
                }
                PorterDuff.Mode tintMode = imageView.getImageTintMode();
                if (tintMode != null) {
                    tintInfo.mHasTintMode = true;
                    tintInfo.mTintMode = tintMode;
                }
                // When the view has a tint list or a tint mode, that tint is applied and the image
                // tint below is skipped; with neither, control falls through.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    DrawableTintApplier.tintDrawable(drawable, tintInfo, imageView.getDrawableState());
                    return;
                }
            }
        }

        TintInfo imageTint = (TintInfo) this.tintInfo;
        if (imageTint != null) {
            DrawableTintApplier.tintDrawable(drawable, imageTint, imageView.getDrawableState());
        }
    }

    /**
     * When the drawer is on the left edge, the position is clamped to [-viewWidth, 0]. Otherwise it
     * is clamped to [layoutWidth - viewWidth, layoutWidth]. For a 300-wide view in a 1080-wide
     * layout, that range is [780, 1080].
     */
    public int clampViewPosition(View view, int left) {
        DrawerLayout drawerLayout = (DrawerLayout) this.drawer;
        // Gravity is resolved against the layout direction, so a START drawer in a right-to-left
        // layout counts as right-side.
        if ((Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, drawerLayout.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT) {
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    /**
     * Reads the AppCompatImageView styleable through PageReader, and the finally block recycles it
     * even when reading throws. Index 1 supplies a source drawable only when the view has none.
     * Index 2 sets the tint list, and index 3 sets the tint mode, which TintModeUtil parses with a
     * null fallback.
     */
    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = (ImageView) this.view;
        Context context = imageView.getContext();
        int[] attrs = StyleableAttrs.attrsAppCompatImageView;
        PageReader reader = PageReader.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) reader.wrapped;
        // Records the attribute data on the view for inspection tools before any values are read.
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), attrs, attributeSet, typedArray, defStyleAttr, 0);
        try {
            int resourceId;
            Drawable listTinted;
            Drawable modeTinted;
            Drawable drawable = imageView.getDrawable();
            // -1 marks a missing resource id; an id whose drawable fails to load leaves the view
            // without an image.
            if (drawable == null && (resourceId = typedArray.getResourceId(1, -1)) != -1 && (drawable = ResourceColors.getDrawable(imageView.getContext(), resourceId)) != null) {
                imageView.setImageDrawable(drawable);
            }
            if (drawable != null) {
                TintModeUtil.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(reader.getColorStateList(2));
                // On API 21 only, when a drawable and a tint list exist, the drawable takes the
                // view's current drawable state and is set on the view again.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && (listTinted = imageView.getDrawable()) != null && imageView.getImageTintList() != null) {
                    if (listTinted.isStateful()) {
                        listTinted.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(listTinted);
                }
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(TintModeUtil.parseTintMode(typedArray.getInt(3, -1), null));
                // This refresh checks the tint list rather than the mode, so a mode set without a
                // list does not trigger it.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && (modeTinted = imageView.getDrawable()) != null && imageView.getImageTintList() != null) {
                    if (modeTinted.isStateful()) {
                        modeTinted.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(modeTinted);
                }
            }
        } finally {
            reader.recycle();
        }
    }

    /**
     * offset is the fraction of the drawer on screen. For a left drawer, width 300 and left =
     * -150, offset = 150/300 = 0.5. In the other case, a layout of 1080 and left = 930 also give 0.5.
     */
    public void updateDrawerOffset(View view, int left) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = (DrawerLayout) this.drawer;
        float visibleWidth = (float) (left + width);
        if (!((Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, drawerLayout.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT)) {
            visibleWidth = (float) (drawerLayout.getWidth() - left);
        }
        // A zero-width view divides by zero and gives NaN or infinity, so neither end branch runs
        // and the view stays visible.
        float offset = visibleWidth / width;
        // The offset itself is the drawer's own state; at the ends it is settled through its
        // public calls.
        if (offset == 0.0f) {
            drawerLayout.closeDrawer(view, false);
        } else if (offset == 1.0f) {
            drawerLayout.openDrawer(view, false);
        }
        // The view is hidden only at exactly 0, so a drawer showing even one pixel stays visible.
        view.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    /**
     * Image form: drawer and tintInfo start null, and applyTint creates the cached TintInfo when
     * it is first needed.
     */
    public ImageViewHelper(ImageView imageView) {
        this.state = 0;
        this.view = imageView;
    }
}
