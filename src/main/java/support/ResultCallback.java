/*
 * Single-method callback that receives an untyped result.
 */
package support;

public interface ResultCallback {
    void run(Object result);
}
