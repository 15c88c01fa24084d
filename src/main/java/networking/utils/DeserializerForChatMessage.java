/*
 * Reads a ChatMessage field by field like Gson would, leaving out the state of its
 * java.util.Observable superclass: that state belongs to the running app (its observers), never
 * comes from the server, and on a desktop JVM Gson may not reach into java.util's private fields.
 * A quoted reply is read the same way.
 */
package networking.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Observable;

import networking.beans.ChatMessage;

public class DeserializerForChatMessage implements JsonDeserializer<ChatMessage> {

    static final ExclusionStrategy SKIP_OBSERVABLE_STATE = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == Observable.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };

    private static final Gson GSON = new GsonBuilder()
            .addDeserializationExclusionStrategy(SKIP_OBSERVABLE_STATE)
            .addSerializationExclusionStrategy(SKIP_OBSERVABLE_STATE)
            .create();

    @Override
    public ChatMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(json, ChatMessage.class);
    }
}
