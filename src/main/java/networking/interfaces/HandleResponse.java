/*
 * Parameterless callback signalling that a response should be handled; it carries no data.
 */
package networking.interfaces;

public interface HandleResponse {
    public void onHandleResponse();
}
