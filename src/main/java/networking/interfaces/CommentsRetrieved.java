/*
 * Callback delivering a list of comments, plus an error flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Comment;

public interface CommentsRetrieved {
    public void onCommentsRetrieved(ArrayList<Comment> items, boolean isError, String error);
}
