/*
 * Reads a Notification like Gson would, with "read" taken either as true/false or as 1/0.
 */
package networking.utils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import networking.beans.Notification;

/**
 * Only the read flag is rewritten. Every other key goes unchanged to a plain Gson, so this class's
 * adapters are not applied to nested values.
 */
public class DeserializerForNotification implements JsonDeserializer<Notification> {

    private static final Gson GSON = new Gson();

    @Override
    public Notification deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Arrays, primitives and JSON null all yield null.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement read = object.get("read");
        // For example, {"read":1} becomes true, {"read":0} becomes false and {"read":2} becomes
        // true. A boolean, or a string such as "1", is passed through as it is.
        if (read != null && read.isJsonPrimitive() && read.getAsJsonPrimitive().isNumber()) {
            // The object is copied first so the rewrite leaves the caller's tree unaltered.
            object = object.deepCopy();
            object.add("read", new JsonPrimitive(read.getAsInt() != 0));
        }
        return GSON.fromJson(object, Notification.class);
    }
}
