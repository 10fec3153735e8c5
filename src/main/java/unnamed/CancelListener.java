/*
 * Callback interface with one method, onCancel, for implementers to react to.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
