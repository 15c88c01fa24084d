/*
 * Callback reporting blast results as success, failed and credit counts, plus error state.
 */
package networking.interfaces;

public interface BlastSent {
    public void onBlastSent(int success, int failed, int credits, boolean isError, String error);
}
