/*
 * Callback returning a newly added comment, plus an error flag and message.
 */
package networking.interfaces;

import networking.beans.Comment;

public interface CommentAdded {
    public void onCommentAdded(Comment item, boolean isError, String error);
}
