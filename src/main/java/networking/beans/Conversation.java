/*
 * Describes a chat conversation from JSON: sender and receiver ids with their types, room data, an
 * unread count, the last message, and participants read from the "users" key. getOtherParticipant
 * finds the participant on the other side for a given identity. The unread count and last message
 * can be set so a list can show new messages locally.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Conversation implements Serializable {
    int id;
    int senderId,receiverId,roomId,unread;
    String senderType,receiverType, avatar,roomName,date;
    ChatMessage lastMessage;
    @SerializedName("users")
    ArrayList<Participant>participants;

    public int getId() {
        return id;
    }

    public int getSenderId() {
        return senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getDate() {
        return date;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Conversation && ((Conversation) obj).getId() == id;
    }

    /**
     * A missing participants list gives a fresh empty list, which is not stored.
     */
    public ArrayList<Participant> getParticipants() {
        return participants==null?new ArrayList<Participant>():participants;
    }
    /**
     * Returns null when there are fewer than two participants, and otherwise looks only at the
     * first two. If the first matches both type and id, it returns the second; if not, it returns
     * the first. For example, with participants [("user",7), ("company",3)], asking as ("user",7)
     * gives the company, and asking as ("company",3) gives the user.
     */
    public Participant getOtherParticipant(String type,int id){
        if(getParticipants().size()<2){
            return null;
        }
        Participant p=getParticipants().get(0);
        if(p.getType().equals(type)&&p.getId()==id){
            return participants.get(1);
        }
        return participants.get(0);
    }

    public static class Participant implements Serializable{
        int id;
        String type,username,slug;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public String getSlug() {
            return slug;
        }
    }
}
