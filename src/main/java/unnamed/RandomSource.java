/*
 * Abstract base that requires a Random; constructs ArrayContainer with 0.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends ArrayContainer {

    public abstract Random getRandom();

    public RandomSource() {
        super(0);
    }

}
