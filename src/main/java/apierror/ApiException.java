/*
 * Checked exception whose message is the code, '#', then the text, e.g. 404#Not found.
 */
package apierror;

public class ApiException extends Exception {
    public ApiException(int code, String message) {
        super(code + "#" + message);
    }
}
