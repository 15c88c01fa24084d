/*
 * A search hit is a company or a user, told apart by its "type" key ("company" or "user"); the
 * other keys are those of that Company or User. The hit becomes a SearchResult holding one of the
 * two. A hit of any other type holds neither.
 */
package networking.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import networking.beans.Company;
import networking.beans.SearchResult;
import networking.beans.User;

public class DeserializerForSearchResult implements JsonDeserializer<SearchResult> {

    @Override
    public SearchResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement type = object.get("type");
        String kind = type != null && type.isJsonPrimitive() ? type.getAsString() : "";
        if ("company".equalsIgnoreCase(kind)) {
            return new SearchResult((Company) context.deserialize(object, Company.class), null);
        }
        if ("user".equalsIgnoreCase(kind)) {
            return new SearchResult(null, (User) context.deserialize(object, User.class));
        }
        return new SearchResult(null, null);
    }
}
