package unnamed;

/**
 * The payment config Promote hands the billing client: its local check of the store's answers.
 */
public final class ResultPublisher {
    public final ResultProvider securityCheck;

    public ResultPublisher(ResultProvider securityCheck) {
        this.securityCheck = securityCheck;
    }
}
