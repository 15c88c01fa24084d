/*
 * The envelope every endpoint answers with: whether the call worked, a message to show, an error
 * code for the cases a screen tells apart, and the paging of a list answer.
 */
package networking.responses.Base;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public boolean success;
    public String message;
    public int errorCode;
    public Pagination pagination;

    public static class Pagination implements Serializable {
        public Integer totalPages;
        public Integer totalItems;
    }
}
