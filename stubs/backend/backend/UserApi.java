/*
 * Stand-in for the app's REST backend (see BackendServer): accounts, sign-in, profiles, follows,
 * conversations and messages, notifications, search, influencer profiles, ratings and offers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class UserApi {
    private final BackendServer s;
    private final Db db;

    UserApi(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    // ---------------------------------------------------------------- shared views

    /** A user as the app reads networking.beans.User, seen by viewer. */
    static JsonObject userOut(Db db, JsonObject u, JsonObject viewer) {
        if (u == null) return null;
        JsonObject o = Json.pub(u);
        int id = Json.integer(u, "id");
        int vid = viewer == null ? 0 : Json.integer(viewer, "id");
        o.addProperty("isFollowing", db.first("userFollows", f -> Json.integer(f, "followerId") == vid && Json.integer(f, "userId") == id) != null);
        List<JsonObject> rates = db.where("influencerRates", r -> Json.integer(r, "userId") == id);
        double sum = 0;
        int[] stars = new int[6];
        for (JsonObject r : rates) {
            sum += Json.num(r, "rating");
            stars[Math.max(1, Math.min(5, Json.integer(r, "rating")))]++;
        }
        o.addProperty("rateCount", rates.size());
        o.addProperty("rateValue", rates.isEmpty() ? 0 : (float) (sum / rates.size()));
        JsonArray slider = new JsonArray();
        for (int k = 5; k >= 1; k--) slider.add(Json.obj("key", k, "value", stars[k], "title", k + " Stars"));
        o.add("influencerRateSlider", slider);
        JsonObject b = PaymentApi.balance(u);
        o.addProperty("emailContactsCount", String.valueOf(MarketingApi.contactsOf(db, id, "email")));
        o.addProperty("smsContactsCount", String.valueOf(MarketingApi.contactsOf(db, id, "phone")));
        o.add("paymentInfo", PaymentApi.paymentInfo(db, u));
        o.add("savedCards", o.getAsJsonObject("paymentInfo").get("savedCards").deepCopy());
        JsonObject info = o.getAsJsonObject("paymentInfo");
        o.addProperty("hasBankAccount", info.getAsJsonArray("bankAccounts").size() > 0);
        o.addProperty("hasPrimaryBankAccount", info.getAsJsonArray("bankAccounts").size() > 0);
        o.addProperty("hasStripePrimaryCard", info.getAsJsonArray("savedCards").size() > 0);
        o.addProperty("isStripeConnected", Json.bool(info, "stripeConnected"));
        o.addProperty("unreadCount", unread(db, id).get("unreadNotifications").getAsInt());
        o.add("influencer", influencer(u).deepCopy());
        if (vid == id) o.add("balance", b);
        JsonArray companies = new JsonArray();
        for (JsonObject m : db.where("members", m -> Json.integer(m, "userId") == id)) {
            JsonObject c = db.get("companies", Json.integer(m, "companyId"));
            if (c != null) companies.add(CompanyApi.companyOut(db, c, viewer, true));
        }
        o.add("companies", companies);
        return o;
    }

    /** A user's influencer settings; a user who never saved any gets the switched-off defaults,
     *  with one page of services per social network (prices empty, all off). */
    static JsonObject influencer(JsonObject u) {
        JsonObject inf = u.getAsJsonObject("influencer");
        if (inf != null) return inf;
        JsonArray pages = new JsonArray();
        for (String network : new String[]{"alvorix", "facebook", "instagram", "twitter", "linkedin", "youtube", "tiktok", "other"}) {
            JsonArray rows = new JsonArray();
            if (!network.equals("other"))
                for (String title : new String[]{"Post", "Story", "Video"}) rows.add(Json.obj("title", title, "price", "", "status", false));
            pages.add(Json.obj("title", network, "services", rows));
        }
        return Json.obj("status", false, "services", pages);
    }

    /** A short user (no nested lists), for embedding in other rows. */
    static JsonObject userShort(JsonObject u) {
        if (u == null) return null;
        return Json.obj("id", Json.integer(u, "id"), "name", Json.str(u, "name"), "username", Json.str(u, "username"),
                "image", Json.str(u, "image"), "email", Json.str(u, "email"), "status", Json.str(u, "status"),
                "status_color", Json.str(u, "status_color"), "gender", Json.str(u, "gender"));
    }

    static JsonObject unread(Db db, int userId) {
        int notes = db.where("notifications", n -> Json.integer(n, "_userId") == userId && Json.integer(n, "_companyId") == 0
                && !Json.bool(n, "read")).size();
        int messages = 0, campaign = 0;
        for (JsonObject c : db.rows("conversations")) {
            if (!isParty(c, "user", userId)) continue;
            int n = unreadIn(db, c, "user", userId);
            if (Json.integer(c, "_campaignId") > 0) campaign += n;
            else messages += n;
        }
        return Json.obj("unreadMessages", messages, "unreadCampaignMessages", campaign, "unreadNotifications", notes);
    }

    private JsonObject follower(JsonObject other, JsonObject row) {
        JsonObject shortUser = userOut(db, other, null);
        // "id" is the other user's id: the app removes a follower by it (delete-follower/{userId})
        return Json.obj("id", Json.integer(other, "id"), "userId", Json.str(other, "id"), "company_id", Json.str(row, "company_id"),
                "created_at", Json.str(row, "created_at"), "user", shortUser, "follower", shortUser.deepCopy());
    }

    // ---------------------------------------------------------------- conversations

    static boolean isParty(JsonObject c, String type, int id) {
        return (type.equals(Json.str(c, "senderType")) && Json.integer(c, "senderId") == id)
                || (type.equals(Json.str(c, "receiverType")) && Json.integer(c, "receiverId") == id);
    }

    static int unreadIn(Db db, JsonObject c, String type, int id) {
        int cid = Json.integer(c, "id");
        return db.where("messages", m -> Json.integer(m, "conversationId") == cid && !Json.bool(m, "seen") && !Json.bool(m, "deleted")
                && !(type.equals(Json.str(m, "fromType")) && Json.integer(m, "senderId") == id)).size();
    }

    static JsonObject party(Db db, String type, int id) {
        return "company".equals(type) ? db.get("companies", id) : db.get("users", id);
    }

    static JsonObject participant(Db db, String type, int id) {
        JsonObject p = party(db, type, id);
        return Json.obj("id", id, "type", type, "username", p == null ? null : Json.str(p, "company".equals(type) ? "name" : "username"),
                "slug", p == null ? null : Json.str(p, "company".equals(type) ? "slug" : "username"));
    }

    /** A conversation as seen by one party (type/id): the other party's name and image. */
    static JsonObject conversationOut(Db db, JsonObject c, String type, int id) {
        JsonObject o = Json.pub(c);
        boolean iAmSender = type.equals(Json.str(c, "senderType")) && Json.integer(c, "senderId") == id;
        String otherType = Json.str(c, iAmSender ? "receiverType" : "senderType");
        int otherId = Json.integer(c, iAmSender ? "receiverId" : "senderId");
        JsonObject other = party(db, otherType, otherId);
        o.addProperty("roomName", other == null ? "" : Json.str(other, "name"));
        o.addProperty("avatar", other == null ? null : Json.str(other, "company".equals(otherType) ? "logo" : "image"));
        o.addProperty("roomId", Json.integer(c, "id"));
        o.addProperty("unread", unreadIn(db, c, type, id));
        int cid = Json.integer(c, "id");
        List<JsonObject> msgs = db.where("messages", m -> Json.integer(m, "conversationId") == cid);
        if (!msgs.isEmpty()) {
            JsonObject last = messageOut(msgs.get(msgs.size() - 1), type, id);
            o.add("lastMessage", last);
            o.addProperty("date", Json.str(last, "created_at"));
        } else {
            o.add("lastMessage", null);
            o.addProperty("date", Json.str(c, "created_at"));
        }
        JsonArray users = new JsonArray();
        users.add(participant(db, Json.str(c, "senderType"), Json.integer(c, "senderId")));
        users.add(participant(db, Json.str(c, "receiverType"), Json.integer(c, "receiverId")));
        o.add("users", users);
        if (Json.integer(c, "_campaignId") > 0) o.addProperty("campaignId", Json.integer(c, "_campaignId"));
        return o;
    }

    static JsonObject messageOut(JsonObject m, String type, int id) {
        JsonObject o = Json.pub(m);
        o.addProperty("mine", type.equals(Json.str(m, "fromType")) && Json.integer(m, "senderId") == id);
        return o;
    }

    static JsonObject openConversation(Db db, String aType, int aId, String bType, int bId, int campaignId) {
        JsonObject c = db.first("conversations", x -> isParty(x, aType, aId) && isParty(x, bType, bId)
                && Json.integer(x, "_campaignId") == campaignId);
        if (c == null) {
            c = db.insert("conversations", Json.obj("senderId", aId, "senderType", aType, "receiverId", bId,
                    "receiverType", bType, "_campaignId", campaignId));
        }
        return c;
    }

    /** Whether the signed-in user may act for that company. */
    static boolean member(Db db, JsonObject me, int companyId) {
        int uid = Json.integer(me, "id");
        return db.first("members", m -> Json.integer(m, "userId") == uid && Json.integer(m, "companyId") == companyId) != null;
    }

    private boolean mayActAs(Req r, String type, int id) {
        return "company".equals(type) ? member(db, r.me, id) : id == r.myId();
    }

    // ---------------------------------------------------------------- routes

    void register() {
        s.route("GET", "api/v1/appVersion/check", false, r -> {
            String v = r.q("version");
            boolean supported = Json.compareVersions(v, s.settings.minimumVersion) >= 0;
            boolean update = Json.compareVersions(v, s.settings.currentVersion) < 0;
            return Res.ok(Json.obj("updateAvailable", update, "supported", supported,
                    "currentVersion", s.settings.currentVersion, "minimumVersion", s.settings.minimumVersion, "platform", r.q("platform")));
        });
        s.route("GET", "api/v1/chk-available/username/{username}", false, r -> {
            String name = r.p("username").trim();
            if (name.length() < 3 || name.startsWith(".") || !name.matches("[A-Za-z0-9._-]+"))
                return Res.fail(422, "Username is not valid");
            return findUsername(name) != null ? Res.fail(422, "Username is already taken") : Res.done("Username is available");
        });
        s.route("POST", "api/v1/user/register", false, this::registerUser);
        s.route("POST", "oauth/token", false, r -> {
            JsonObject u = db.userByEmail(r.s("email") != null ? r.s("email") : r.s("username"));
            if (u == null || r.s("password") == null || !r.s("password").equals(Json.str(u, "_password")))
                return Res.fail(400, "Invalid e-mail or password");
            if (!Json.bool(u, "_verified")) return Res.fail(403, "Please verify your e-mail address first");
            return Res.ok(login(u));
        });
        s.route("POST", "api/v1/user/reSendVerificationEmail", false, r -> {
            JsonObject u = db.userByEmail(r.s("email"));
            if (u == null) return Res.fail(404, "No account with this e-mail");
            if (Json.bool(u, "_verified")) return Res.fail(422, "This account is already verified");
            sendVerification(u);
            return Res.ok(null, "An activation link has been sent to your e-mail");
        });
        s.route("POST", "api/v1/reset-password-email", false, r -> {
            JsonObject u = db.userByEmail(r.s("email"));
            if (u == null) return Res.fail(404, "No account with this e-mail");
            String token = Json.token();
            u.addProperty("_resetToken", token);
            s.send("email", Json.str(u, "email"), "Reset your password", "Follow the link to choose a new password.",
                    s.getBaseUrl() + "reset-password/" + token, null, Json.integer(u, "id"));
            return Res.done("An email has been sent to reset your password");
        });
        s.route("GET", "verify-email/{token}", false, r -> {
            JsonObject u = db.first("users", x -> r.p("token").equals(Json.str(x, "_verifyToken")));
            if (u == null) return Res.html("<html><body>Invalid link</body></html>");
            s.verifyUser(Json.str(u, "email"));
            return Res.html("<html><body>Your e-mail is verified. You can log in now.</body></html>");
        });
        s.route("GET", "api/v1/oauth/twitter/callback", false, r -> socialLogin("twitter", r.q("user"), r.q("oauth_token")));
        s.route("GET", "api/v1/oauth/{socialType}/callback", false, r -> socialLogin(r.p("socialType"), r.q("code"), r.q("code")));
        s.route("GET", "api/v1/oauth/{socialType}", false, r -> Res.ok(new com.google.gson.JsonPrimitive(
                s.getBaseUrl() + "oauth-page/" + r.p("socialType"))));
        s.route("POST", "api/v1/apply-support", false, r -> {
            if (Json.blank(r.s("email")) || Json.blank(r.s("message"))) return Res.fail(422, "E-mail and message are required");
            JsonObject row = db.insert("supportRequests", Json.obj("email", r.s("email"), "message", r.s("message"), "userId", r.myId()));
            s.send("email", "support@backend.invalid", "Support request #" + Json.integer(row, "id"), r.s("message"), null, null, r.myId());
            return Res.done("Your message has been sent");
        });

        s.get("api/v1/user/getProfile", r -> Res.ok(userOut(db, r.me, r.me)));
        s.get("api/v1/user/getUserByUserName/{id}", r -> {
            JsonObject u = db.user(r.p("id"));
            return u == null ? Res.notFound("User") : Res.ok(userOut(db, u, r.me));
        });
        s.post("api/v1/user/complete-profile", r -> {
            String email = r.s("email");
            if (Json.blank(email) || Json.blank(r.s("password"))) return Res.fail(422, "E-mail and password are required");
            JsonObject other = db.userByEmail(email);
            if (other != null && other != r.me) return Res.fail(422, "This e-mail is already taken");
            r.me.addProperty("email", email.trim());
            r.me.addProperty("_password", r.s("password"));
            r.me.add("action", null);
            return Res.ok(userOut(db, r.me, r.me), "Updated");
        });
        s.post("api/v1/user/updateProfile", r -> {
            JsonObject b = r.b();
            if (b.has("username") && !Json.blank(r.s("username"))) {
                JsonObject other = db.first("users", u -> r.s("username").equalsIgnoreCase(Json.str(u, "username")));
                if (other != null && other != r.me) return Res.fail(422, "Username is already taken");
            }
            if (b.has("email") && !Json.blank(r.s("email"))) {
                JsonObject other = db.userByEmail(r.s("email"));
                if (other != null && other != r.me) return Res.fail(422, "This e-mail is already taken");
            }
            Json.copy(b, r.me, "name", "email", "phone", "gender", "username", "status", "status_color", "facebook", "twitter",
                    "instagram", "linkedin", "alvorix", "birthday", "lastJobTitle", "lastCompanyName");
            if (!Json.blank(r.s("image"))) r.me.addProperty("image", storeImage("users", r.myId(), r.s("image")));
            r.me.addProperty("updated_at", Json.now());
            return Res.ok(userOut(db, r.me, r.me), "Updated");
        });
        s.post("api/v1/user/updatePassword", r -> {
            if (!Json.str(r.me, "_password").equals(r.s("oldPassword"))) return Res.fail(422, "The old password is wrong");
            String np = r.s("newPassword");
            if (Json.blank(np) || np.length() < 6) return Res.fail(422, "The new password is too short");
            if (!np.equals(r.s("newPassword_confirmation"))) return Res.fail(422, "The passwords do not match");
            r.me.addProperty("_password", np);
            return Res.done("Password changed");
        });

        // follows between users
        s.get("api/v1/user/following/{userId}", r -> Res.ok(new com.google.gson.JsonPrimitive(
                db.first("userFollows", f -> Json.integer(f, "followerId") == r.myId() && Json.integer(f, "userId") == r.pi("userId")) != null)));
        s.get("api/v1/user/followers", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : db.where("userFollows", f -> Json.integer(f, "userId") == r.myId()))
                a.add(follower(db.get("users", Json.integer(f, "followerId")), f));
            return Res.ok(a);
        });
        s.get("api/v1/user/following", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : db.where("userFollows", f -> Json.integer(f, "followerId") == r.myId()))
                a.add(follower(db.get("users", Json.integer(f, "userId")), f));
            return Res.ok(a);
        });
        s.post("api/v1/user/follow-user/{userId}", r -> {
            JsonObject u = db.get("users", r.pi("userId"));
            if (u == null) return Res.notFound("User");
            if (u == r.me) return Res.fail(422, "You can't follow yourself");
            if (db.first("userFollows", f -> Json.integer(f, "followerId") == r.myId() && Json.integer(f, "userId") == r.pi("userId")) == null) {
                db.insert("userFollows", Json.obj("followerId", r.myId(), "userId", r.pi("userId")));
                s.notify(r.pi("userId"), 0, r.me, "user", Json.str(r.me, "name") + " started following you");
            }
            return Res.done("Followed");
        });
        s.post("api/v1/user/unfollow-user/{userId}", r -> {
            JsonObject f = db.first("userFollows", x -> Json.integer(x, "followerId") == r.myId() && Json.integer(x, "userId") == r.pi("userId"));
            if (f == null) return Res.fail(422, "You don't follow this user");
            db.remove("userFollows", Json.integer(f, "id"));
            return Res.done("Unfollowed");
        });
        s.delete("api/v1/user/delete-follower/{userId}", r -> {
            JsonObject f = db.first("userFollows", x -> Json.integer(x, "followerId") == r.pi("userId") && Json.integer(x, "userId") == r.myId());
            if (f == null) return Res.notFound("Follower");
            db.remove("userFollows", Json.integer(f, "id"));
            return Res.done("Follower removed");
        });

        // search: each hit is the company or user itself, with its "type"
        s.get("api/v1/search/{search}", r -> {
            String q = r.p("search");
            JsonArray a = new JsonArray();
            for (JsonObject c : db.rows("companies")) {
                if (Json.contains(c, q, "name", "companyName", "slug", "city", "country", "company_type"))
                    a.add(typed(CompanyApi.companyOut(db, c, r.me, false), "company"));
            }
            for (JsonObject u : db.rows("users")) {
                if (Json.contains(u, q, "name", "username"))
                    a.add(typed(userOut(db, u, r.me), "user"));
            }
            return Res.ok(a);
        });

        // notifications
        s.get("api/v1/user/notifications", r -> Res.page(notes(r.myId(), 0), r.page(), s.settings.pageSize));
        s.get("api/v1/user/notifications/unread-count", r -> Res.ok(new com.google.gson.JsonPrimitive(
                unread(db, r.myId()).get("unreadNotifications").getAsInt())));
        s.get("api/v1/user/notification/{id}", r -> {
            JsonObject n = db.get("notifications", r.pi("id"));
            if (n == null || Json.integer(n, "_userId") != r.myId() || Json.integer(n, "_companyId") != 0) return Res.notFound("Notification");
            n.addProperty("read", true);
            n.addProperty("isRead", true);
            return Res.ok(Json.pub(n));
        });
        s.get("api/v1/company/notifications/{companyId}/unread-count", r -> {
            if (!member(db, r.me, r.pi("companyId"))) return Res.forbidden();
            return Res.ok(new com.google.gson.JsonPrimitive(db.where("notifications", n -> Json.integer(n, "_companyId") == r.pi("companyId")
                    && !Json.bool(n, "read")).size()));
        });
        s.get("api/v1/company/notifications/{companyId}", r -> {
            if (!member(db, r.me, r.pi("companyId"))) return Res.forbidden();
            return Res.page(notes(0, r.pi("companyId")), r.page(), s.settings.pageSize);
        });
        s.get("api/v1/company/{companyId}/notification/{id}", r -> {
            JsonObject n = db.get("notifications", r.pi("id"));
            if (n == null || Json.integer(n, "_companyId") != r.pi("companyId")) return Res.notFound("Notification");
            if (!member(db, r.me, r.pi("companyId"))) return Res.forbidden();
            n.addProperty("read", true);
            n.addProperty("isRead", true);
            return Res.ok(Json.pub(n));
        });
        s.get("api/v1/user/unread", r -> Res.ok(unread(db, r.myId())));

        // conversations
        s.get("api/v1/user/conversations", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.newestFirst(db.where("conversations", c -> isParty(c, "user", r.myId()))))
                a.add(conversationOut(db, c, "user", r.myId()));
            return Res.ok(a);
        });
        s.get("api/v1/company/conversations/{id}", r -> {
            if (!member(db, r.me, r.pi("id"))) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject c : db.newestFirst(db.where("conversations", c -> isParty(c, "company", r.pi("id")))))
                a.add(conversationOut(db, c, "company", r.pi("id")));
            return Res.ok(a);
        });
        s.get("api/v1/user/conversation/info/{conversationId}", r -> {
            JsonObject c = db.get("conversations", r.pi("conversationId"));
            if (c == null) return Res.notFound("Conversation");
            if (!isParty(c, "user", r.myId())) return Res.forbidden();
            return Res.ok(conversationOut(db, c, "user", r.myId()));
        });
        s.get("api/v1/company/conversation/info/{conversationId}/{companyId}", r -> {
            JsonObject c = db.get("conversations", r.pi("conversationId"));
            if (c == null) return Res.notFound("Conversation");
            if (!member(db, r.me, r.pi("companyId")) || !isParty(c, "company", r.pi("companyId"))) return Res.forbidden();
            return Res.ok(conversationOut(db, c, "company", r.pi("companyId")));
        });
        s.get("api/v1/user/conversation/{userId}", r -> {
            if (db.get("users", r.pi("userId")) == null) return Res.notFound("User");
            if (r.pi("userId") == r.myId()) return Res.fail(422, "You can't message yourself");
            return Res.ok(conversationOut(db, openConversation(db, "user", r.myId(), "user", r.pi("userId"), 0), "user", r.myId()));
        });
        s.get("api/v1/company/conversation/{companyId}", r -> {
            if (db.get("companies", r.pi("companyId")) == null) return Res.notFound("Company");
            int campaign = r.q("campaignId") == null ? 0 : Integer.parseInt(r.q("campaignId"));
            return Res.ok(conversationOut(db, openConversation(db, "user", r.myId(), "company", r.pi("companyId"), campaign), "user", r.myId()));
        });
        s.get("api/v1/company/conversation/{companyId}/{userId}", r -> {
            if (!member(db, r.me, r.pi("companyId"))) return Res.forbidden();
            if (db.get("users", r.pi("userId")) == null) return Res.notFound("User");
            int campaign = r.q("campaignId") == null ? 0 : Integer.parseInt(r.q("campaignId"));
            return Res.ok(conversationOut(db, openConversation(db, "company", r.pi("companyId"), "user", r.pi("userId"), campaign),
                    "company", r.pi("companyId")));
        });
        s.get("api/v1/conversation/messages/{id}", r -> {
            JsonObject c = db.get("conversations", r.pi("id"));
            if (c == null) return Res.notFound("Conversation");
            String type = r.q("type") == null ? "user" : r.q("type");
            int id = r.q("id") == null ? r.myId() : Integer.parseInt(r.q("id"));
            if (!mayActAs(r, type, id) || !isParty(c, type, id)) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject m : db.where("messages", m -> Json.integer(m, "conversationId") == r.pi("id"))) {
                boolean mine = type.equals(Json.str(m, "fromType")) && Json.integer(m, "senderId") == id;
                JsonObject out = messageOut(m, type, id);
                if (!mine && !Json.bool(m, "seen")) {
                    m.addProperty("seen", true);
                    m.addProperty("new", false);
                }
                a.add(out);
            }
            return Res.ok(a);
        });
        s.post("api/v1/conversation/message/{id}", r -> {
            JsonObject c = db.get("conversations", r.pi("id"));
            if (c == null) return Res.notFound("Conversation");
            String type = r.s("senderType") == null ? "user" : r.s("senderType");
            int senderId = r.b().has("senderId") ? r.i("senderId") : r.myId();
            if (!mayActAs(r, type, senderId) || !isParty(c, type, senderId)) return Res.forbidden();
            if (Json.blank(r.s("content"))) return Res.fail(422, "The message is empty");
            JsonObject sender = party(db, type, senderId);
            JsonObject m = Json.obj("conversationId", r.pi("id"), "senderId", senderId, "fromType", type, "content", r.s("content"),
                    "username", Json.str(sender, "company".equals(type) ? "name" : "username"),
                    "avatar", Json.str(sender, "company".equals(type) ? "logo" : "image"),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "date", Json.now(),
                    "seen", false, "new", true, "updated", false, "deleted", false);
            if (r.b().has("replyId") && r.i("replyId") > 0) {
                JsonObject reply = db.get("messages", r.i("replyId"));
                if (reply != null) m.add("replyMessage", Json.pub(reply));
            }
            if (r.q("campaignId") != null) m.addProperty("_campaignId", Integer.parseInt(r.q("campaignId")));
            db.insert("messages", m);
            boolean iAmSender = isParty(Json.obj("senderType", Json.str(c, "senderType"), "senderId", Json.integer(c, "senderId")), type, senderId);
            String toType = Json.str(c, iAmSender ? "receiverType" : "senderType");
            int toId = Json.integer(c, iAmSender ? "receiverId" : "senderId");
            if ("user".equals(toType)) s.notify(toId, 0, sender, type, "New message from " + Json.str(sender, "name"));
            else s.notify(0, toId, sender, type, "New message from " + Json.str(sender, "name"));
            return Res.ok(messageOut(m, type, senderId));
        });
        s.put("api/v1/conversation/message/{id}", r -> {
            JsonObject m = db.get("messages", r.pi("id"));
            if (m == null) return Res.notFound("Message");
            if (!mayActAs(r, Json.str(m, "fromType"), Json.integer(m, "senderId"))) return Res.forbidden();
            if (Json.blank(r.s("content"))) return Res.fail(422, "The message is empty");
            m.addProperty("content", r.s("content"));
            m.addProperty("updated", true);
            m.addProperty("updated_at", Json.now());
            return Res.ok(messageOut(m, Json.str(m, "fromType"), Json.integer(m, "senderId")));
        });
        s.delete("api/v1/conversation/message/{id}", r -> {
            JsonObject m = db.get("messages", r.pi("id"));
            if (m == null) return Res.notFound("Message");
            if (!mayActAs(r, Json.str(m, "fromType"), Json.integer(m, "senderId"))) return Res.forbidden();
            m.addProperty("deleted", true);
            m.addProperty("content", "This message was deleted");
            return Res.ok(messageOut(m, Json.str(m, "fromType"), Json.integer(m, "senderId")));
        });
        s.get("api/v1/conversation/history/{companyId}/{userId}", r -> {
            int cid = r.pi("companyId"), uid = r.pi("userId");
            if (!member(db, r.me, cid) && r.myId() != uid) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject h : db.where("history", h -> Json.integer(h, "companyId") == cid && Json.integer(h, "userId") == uid))
                a.add(Json.pub(h));
            return Res.ok(a);
        });

        // influencer profile, ratings
        // the app saves the profile fields and the service prices from two forms, each sending only
        // its own fields: what a body holds replaces the stored value, the rest is kept
        s.post("api/v1/user/influencer-settings", r -> {
            JsonObject settings = influencer(r.me).deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : r.b().entrySet()) settings.add(e.getKey(), e.getValue().deepCopy());
            r.me.add("influencer", settings);
            return Res.ok(settings, "Saved");
        });
        s.post("api/v1/user/influencer/add-rate", r -> {
            int uid = r.i("userId");
            if (db.get("users", uid) == null) return Res.notFound("User");
            if (uid == r.myId()) return Res.fail(422, "You can't rate yourself");
            int rating = r.i("rate");
            if (rating < 1 || rating > 5) return Res.fail(422, "The rating must be 1 to 5");
            JsonObject old = db.first("influencerRates", x -> Json.integer(x, "userId") == uid && Json.integer(x, "raterId") == r.myId());
            if (old != null) db.remove("influencerRates", Json.integer(old, "id"));
            db.insert("influencerRates", Json.obj("userId", uid, "raterId", r.myId(), "rating", rating, "review", r.s("review")));
            s.notify(uid, 0, r.me, "user", Json.str(r.me, "name") + " rated you " + rating + " stars");
            return Res.ok(userOut(db, db.get("users", uid), r.me), "Rated");
        });
        s.get("api/v1/influencer/titles", r -> {
            List<String> t = new ArrayList<>();
            for (String x : Seed.INFLUENCER_TITLES) t.add(x);
            return Res.ok(Json.strings(t));
        });
        s.route("POST", "api/v1/explore-influencers", true, r -> {
            JsonObject f = r.b();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                JsonObject inf = u.getAsJsonObject("influencer");
                if (inf == null || !Json.bool(inf, "status")) continue;
                if (!Json.contains(u, Json.str(f, "search"), "name", "username") && !Json.contains(inf, Json.str(f, "search"), "industry", "title", "tags")) continue;
                if (!Json.blank(Json.str(f, "country")) && !Json.str(f, "country").equalsIgnoreCase(String.valueOf(Json.str(inf, "country")))) continue;
                if (!Json.blank(Json.str(f, "industry")) && !Json.str(f, "industry").equalsIgnoreCase(String.valueOf(Json.str(inf, "industry")))) continue;
                if (!Json.blank(Json.str(f, "zip")) && !Json.str(f, "zip").equalsIgnoreCase(String.valueOf(Json.str(inf, "zipCode")))) continue;
                if (!Json.blank(Json.str(f, "city")) && !Json.contains(inf, Json.str(f, "city"), "address", "state")) continue;
                boolean keywords = true;
                for (String k : Json.list(f, "keywords")) keywords &= Json.contains(inf, k, "tags", "title", "industry");
                if (!keywords) continue;
                if (!Json.list(f, "gender").isEmpty() && !Json.list(f, "gender").contains(String.valueOf(Json.str(u, "gender")))) continue;
                JsonObject fol = Json.obj("facebook", Json.str(u, "facebook") == null ? "0" : "1", "twitter", Json.str(u, "twitter") == null ? "0" : "1",
                        "instagram", Json.str(u, "instagram") == null ? "0" : "1", "linkedin", Json.str(u, "linkedin") == null ? "0" : "1");
                out.add(Json.obj("id", Json.integer(u, "id"), "name", Json.str(u, "name"), "image", Json.str(u, "image"),
                        "username", Json.str(u, "username"), "industry", Json.str(inf, "industry"), "country", Json.str(inf, "country"),
                        "followers", fol));
            }
            return Res.page(out, r.page(), s.settings.pageSize);
        });
        s.get("api/v1/user/check-promote", r -> {
            boolean sms = false, email = false;
            for (JsonObject l : db.where("lists", l -> Json.integer(l, "_userId") == r.myId())) {
                sms |= Json.integer(MarketingApi.listOut(db, l), "SMSCount") > 0;
                email |= Json.integer(MarketingApi.listOut(db, l), "emailCount") > 0;
            }
            JsonObject info = PaymentApi.paymentInfo(db, r.me);
            return Res.ok(Json.obj(
                    "social", Json.obj("facebook", !Json.blank(Json.str(r.me, "facebook")), "twitter", !Json.blank(Json.str(r.me, "twitter")),
                            "instagram", !Json.blank(Json.str(r.me, "instagram")), "linkedin", !Json.blank(Json.str(r.me, "linkedin"))),
                    "contactLists", Json.obj("SMSList", sms, "emailList", email),
                    "paymentAccount", Json.obj("paypal", info.getAsJsonArray("paypal").size() > 0,
                            "bankAccount", info.getAsJsonArray("bankAccounts").size() > 0, "stripeConnect", Json.bool(info, "stripeConnected"))));
        });
    }

    private List<JsonObject> notes(int userId, int companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : db.newestFirst(db.where("notifications", n -> Json.integer(n, "_userId") == userId
                && Json.integer(n, "_companyId") == companyId))) out.add(Json.pub(n));
        return out;
    }

    private Res registerUser(Req r) {
        JsonObject b = r.b();
        String email = r.s("email"), username = r.s("username"), password = r.s("password");
        if (Json.blank(r.s("name")) || Json.blank(email) || Json.blank(username) || Json.blank(password))
            return Res.fail(422, "Name, username, e-mail and password are required");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Res.fail(422, "The e-mail is not valid");
        if (db.userByEmail(email) != null) return Res.fail(422, "This e-mail is already registered");
        if (db.first("users", u -> username.equalsIgnoreCase(Json.str(u, "username"))) != null)
            return Res.fail(422, "Username is already taken");
        if (b.has("password_confirmation") && !password.equals(r.s("password_confirmation")))
            return Res.fail(422, "The passwords do not match");
        JsonObject u = Json.obj("name", r.s("name").trim(), "username", username.trim(), "email", email.trim(), "phone", r.s("phone"),
                "gender", r.s("gender"), "birthday", r.s("birthday"), "image", null, "status", null, "status_color", null,
                "email_verified", null, "_password", password, "_verified", s.settings.usersStartVerified,
                "_emails", 0, "_sms", 0, "_sync", 0);
        db.insert("users", u);
        u.addProperty("qrCode", s.getBaseUrl() + "qr/user/" + Json.integer(u, "id"));
        if (s.settings.usersStartVerified) u.addProperty("email_verified", Json.now());
        else sendVerification(u);
        return Res.ok(userOut(db, u, u), "Account created. An activation link has been sent to your e-mail");
    }

    private void sendVerification(JsonObject u) {
        String token = Json.token();
        u.addProperty("_verifyToken", token);
        s.send("email", Json.str(u, "email"), "Verify your e-mail", "Follow the link to activate your account.",
                s.getBaseUrl() + "verify-email/" + token, null, Json.integer(u, "id"));
    }

    private JsonObject login(JsonObject u) {
        String access = Json.token(), refresh = Json.token();
        db.tokens.put(access, Json.integer(u, "id"));
        return Json.obj("accessToken", access, "refreshToken", refresh, "action", Json.str(u, "action"),
                "tokenType", "Bearer", "userId", Json.integer(u, "id"));
    }

    /** Social sign-in: the provider can't be asked here, so its code stands for the identity. */
    private Res socialLogin(String provider, String identity, String code) {
        if (Json.blank(identity) || Json.blank(code)) return Res.fail(422, "Authentication failed");
        String key = provider.toLowerCase(Locale.ROOT) + ":" + identity;
        JsonObject u = db.first("users", x -> key.equals(Json.str(x, "_social")));
        if (u == null) {
            String base = provider.toLowerCase(Locale.ROOT) + "_user";
            u = db.insert("users", Json.obj("name", provider + " user", "username", uniqueName(base), "email", null,
                    "_social", key, "_verified", true, "_password", Json.token(), "action", "complete_user_info",
                    "_emails", 0, "_sms", 0, "_sync", 0));
        }
        return Res.ok(login(u));
    }

    private JsonObject findUsername(String name) {
        return db.first("users", x -> name.equalsIgnoreCase(Json.str(x, "username")));
    }

    private String uniqueName(String base) {
        String name = base;
        for (int i = 2; findUsername(name) != null; i++) name = base + i;
        return name;
    }

    /** Stores a base64 image upload: keeps its size and gives it a URL on this server. */
    String storeImage(String kind, int id, String base64) {
        JsonObject row = db.insert("uploads", Json.obj("kind", kind, "ownerId", id, "size", base64.length() * 3 / 4));
        return s.getBaseUrl() + "uploads/" + Json.integer(row, "id") + ".jpg";
    }

    private static JsonObject typed(JsonObject o, String type) {
        o.addProperty("type", type);
        return o;
    }
}
