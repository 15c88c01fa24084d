/*
 * Callback delivering app version check results as force and old flags, plus error state.
 */
package networking.interfaces;

public interface AppVersionRetrieved {
    public void onAppVersionRetrieved(boolean isError, boolean isForce, boolean isOld, String error);
}
