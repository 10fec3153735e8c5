package unnamed;

import android.graphics.drawable.Animatable;

/**
 * An animated drawable that is started and stopped through its wrapper.
 */
public interface AnimatedDrawableWrapper extends Animatable {
}
