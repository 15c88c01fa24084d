/*
 * A chat message record that is both Serializable and a java.util.Observable. It may nest the
 * message it replies to. Only seen and mine can change after reading, and equality and hashing use
 * only id. Observable itself is not Serializable, so the observer list is not written out and
 * starts empty after deserialization.
 */
package networking.beans;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Observable;

public class ChatMessage extends Observable implements Serializable {

    int id;
    String content;
    String avatar;
    String timestamp;
    String date;
    String username;
    boolean seen;
    /**
     * The JSON key is new, a reserved word in Java, so the field takes another name.
     */
    @SerializedName("new")
    boolean newMessage;
    boolean updated;
    boolean deleted;
    boolean mine;
    int senderId;
    String fromType;
    /**
     * Has no annotation, so the field name itself matches created_at.
     */
    String created_at;
    int conversationId;

    /**
     * The nested message this one replies to, or null when there is none.
     */
    ChatMessage replyMessage;

    /**
     * Neither setter calls setChanged or notifyObservers, so observers hear nothing of these
     * changes.
     */
    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public boolean isMine() {
        return mine;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getDate() {
        return date;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSeen() {
        return seen;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getFromType() {
        return fromType;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ChatMessage getReplyMessage() {
        return replyMessage;
    }

    public int getConversationId() {
        return conversationId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Null and instances of other classes, subclasses included, are never equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        ChatMessage that = (ChatMessage) obj;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Equals 31 + id; for example, id 7 hashes to 38. It matches equals, which also compares
        // only id.
        return Objects.hash(id);
    }
}
