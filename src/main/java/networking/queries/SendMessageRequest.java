/*
 * Body of a chat message: its text, who sends it and to whom (each an id with its type, "user" or
 * "company"), and the message it answers, if any.
 */
package networking.queries;

public class SendMessageRequest {
    String content;
    int senderId;
    String senderType;
    int receiverId;
    String receiverType;
    Integer replyId;

    public SendMessageRequest(String content, int senderId, String senderType, int receiverId, String receiverType) {
        this.content = content;
        this.senderId = senderId;
        this.senderType = senderType;
        this.receiverId = receiverId;
        this.receiverType = receiverType;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }
}
