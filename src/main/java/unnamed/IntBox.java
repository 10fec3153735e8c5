/*
 * Final subclass of IntHolder that only passes its value to the parent constructor.
 */
package unnamed;

public final class IntBox extends IntHolder{
    public IntBox(int value) {
        super(value);
    }
}
