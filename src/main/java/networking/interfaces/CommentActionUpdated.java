/*
 * Callback reporting whether a comment action update failed, with an error message.
 */
package networking.interfaces;

public interface CommentActionUpdated {
    public void onCommentActionUpdated(boolean isError, String error);
}
