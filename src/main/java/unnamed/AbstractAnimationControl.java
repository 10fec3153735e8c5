/*
 * Abstract subclass of ResourceColors that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractAnimationControl extends ResourceColors {

    public AbstractAnimationControl() {
    }
}
