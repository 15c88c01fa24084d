/*
 * Reads a Conversation like Gson would, with its last message read by DeserializerForChatMessage.
 */
package networking.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import networking.beans.ChatMessage;
import networking.beans.Conversation;

/**
 * Hands the whole object to a private Gson whose only custom adapter is the chat-message reader. A
 * nested last message therefore skips its Observable state, while every other field gets Gson's
 * default mapping.
 */
public class DeserializerForConversation implements JsonDeserializer<Conversation> {

    /**
     * Built once and shared by every call. The context argument is never used, so adapters
     * registered on the outer Gson do not reach inside a Conversation.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ChatMessage.class, new DeserializerForChatMessage())
            .create();

    @Override
    public Conversation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Both a missing element and a JSON null yield null, not an empty Conversation.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(json, Conversation.class);
    }
}
