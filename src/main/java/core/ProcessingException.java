/*
 * A checked exception that wraps the cause of a processing failure.
 */
package core;

public class ProcessingException extends Exception {
    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
