/*
 * Single-method callback through which a ResultEvent is handed to its receiver.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultEvent resultEvent);
}
