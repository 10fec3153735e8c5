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
    public int state;
    public Object view;
    public Object tintInfo;

    /**
     * In this form tintInfo holds a DragCallbackHelper and state holds i.
     */
    public ImageViewHelper(DrawerLayout drawerLayout, int i) {
        this.drawer = drawerLayout;
        this.tintInfo = new DragCallbackHelper(4,this);
        this.state = i;
    }

    /**
     * On API 21, the view's own tint is copied into a TintInfo kept in drawer and applied to the
     * drawable. Otherwise the TintInfo in tintInfo is used, if present. The image view constructor
     * leaves tintInfo null.
     */
    public void applyTint() {
        ImageView imageView = (ImageView) this.view;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            TintModeUtil.fixDrawable(drawable);
        }
        if (drawable == null) {
            return;
        }

        if (Build.VERSION.SDK_INT <= 21) {
            TintInfo tintInfo = (TintInfo) this.drawer;
            if (Build.VERSION.SDK_INT == 21) {
                if (tintInfo == null) {
                    tintInfo = new TintInfo();
                    this.drawer = tintInfo;
                }
                // Reset on every call, so a tint removed from the view stops applying.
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
                // With neither a tint list nor a mode set, execution falls through to the tintInfo
                // field.
                if (tintInfo.mHasTintList || tintInfo.mHasTintMode) {
                    PorterDuff.Mode mode = TintDefaults.DEFAULT_TINT_MODE;
                    DrawableTintApplier.tintDrawable(drawable, tintInfo, imageView.getDrawableState());
                    return;
                }
            }
        }

        TintInfo tintInfo2 = (TintInfo) this.tintInfo;
        if (tintInfo2 != null) {
            PorterDuff.Mode mode2 = TintDefaults.DEFAULT_TINT_MODE;
            DrawableTintApplier.tintDrawable(drawable, tintInfo2, imageView.getDrawableState());
        }
    }

    /**
     * When the drawer is on the left edge, the position is clamped to [-viewWidth, 0]. Otherwise it
     * is clamped to [layoutWidth - viewWidth, layoutWidth]. For a 300-wide view in a 1080-wide
     * layout, that range is [780, 1080].
     */
    public int clampViewPosition(View view, int i) {
        DrawerLayout drawerLayout = (DrawerLayout) this.drawer;
        if ((Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, drawerLayout.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT) {
            return Math.max(-view.getWidth(), Math.min(i, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(i, width));
    }

    /**
     * Index 1 supplies a drawable only when the view has none yet; index 2 is the tint list and
     * index 3 the tint mode. The reader is recycled in finally, even if reading throws.
     */
    public void loadAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = (ImageView) this.view;
        Context context = imageView.getContext();
        int[] attrs = StyleableAttrs.attrsPreference;
        PageReader reader = PageReader.obtain(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) reader.wrapped;
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), attrs, attributeSet, (TypedArray) reader.wrapped, i, 0);
        try {
            int resourceId;
            Drawable drawable2;
            Drawable drawable3;
            Drawable drawable = imageView.getDrawable();
            if (drawable == null && (resourceId = typedArray.getResourceId(1, -1)) != -1 && (drawable = ResourceColors.getDrawable(imageView.getContext(), resourceId)) != null) {
                imageView.setImageDrawable(drawable);
            }
            if (drawable != null) {
                TintModeUtil.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(reader.getColorStateList(2));
                // On API 21 the drawable's state is synced and the drawable is set again, so the
                // tint just set is applied to it.
                if (Build.VERSION.SDK_INT == 21 && (drawable2 = imageView.getDrawable()) != null && imageView.getImageTintList() != null) {
                    if (drawable2.isStateful()) {
                        drawable2.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(drawable2);
                }
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(TintModeUtil.parseTintMode(typedArray.getInt(3, -1), null));
                if (Build.VERSION.SDK_INT == 21 && (drawable3 = imageView.getDrawable()) != null && imageView.getImageTintList() != null) {
                    if (drawable3.isStateful()) {
                        drawable3.setState(imageView.getDrawableState());
                    }
                    imageView.setImageDrawable(drawable3);
                }
            }
        } finally {
            reader.recycle();
        }
    }

    /**
     * f is the fraction of the drawer on screen. For a left drawer, width 300 and i = -150, f
     * = 150/300 = 0.5. In the other case, a layout of 1080 and i = 930 also give 0.5.
     */
    public void updateDrawerOffset(View view, int i) {
        int width = view.getWidth();
        DrawerLayout drawerLayout = (DrawerLayout) this.drawer;
        float width2 = (float) (i + width);
        if (!((Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity, drawerLayout.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT)) {
            width2 = (float) (drawerLayout.getWidth() - i);
        }
        float f = width2 / width;
        // The offset itself is the drawer's own state; at the ends it is settled through its
        // public calls.
        if (f == 0.0f) {
            drawerLayout.closeDrawer(view, false);
        } else if (f == 1.0f) {
            drawerLayout.openDrawer(view, false);
        }
        // Fully hidden (f == 0) becomes INVISIBLE (4); any other value becomes VISIBLE (0).
        view.setVisibility(f == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }

    /**
     * drawer and tintInfo start null; applyTint fills drawer on API 21.
     */
    public ImageViewHelper(ImageView imageView) {
        this.state = 0;
        this.view = imageView;
    }
}
