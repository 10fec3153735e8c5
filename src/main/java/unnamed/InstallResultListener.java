package unnamed;

/**
 * Hears the result code of a profile install (with its data) and diagnostics.
 */
public interface InstallResultListener {
    void onResult(int code, Object data);

    void logDiagnostic();
}
