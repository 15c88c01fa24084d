/*
 * Stand-in for the app's REST backend (see BackendServer): company pages, their followers,
 * mailing lists, propositions, representatives and permissions, claims; reviews with ratings,
 * likes, dislikes, comments and views; influencer promote requests, templates and campaign offers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CompanyApi {
    static final String[] OWNER_PERMISSIONS = {"editCompanyProfile", "managePropositions", "FAQSettings", "manageInfluencers",
            "respondCompanyMessages", "manageAdmins"};

    private final BackendServer s;
    private final Db db;

    CompanyApi(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    // ---------------------------------------------------------------- views

    static JsonObject companyOut(Db db, JsonObject c, JsonObject viewer, boolean deep) {
        JsonObject o = Json.pub(c);
        int id = Json.integer(c, "id");
        int vid = viewer == null ? 0 : Json.integer(viewer, "id");
        List<JsonObject> followers = db.where("companyFollowers", f -> Json.integer(f, "company_id") == id && !Json.bool(f, "blocked"));
        o.addProperty("followersCount", String.valueOf(followers.size()));
        o.addProperty("following", db.first("companyFollowers", f -> Json.integer(f, "company_id") == id && Json.integer(f, "userId") == vid && !Json.bool(f, "blocked")) != null);
        o.addProperty("subscribersCount", String.valueOf(db.where("subscribers", x -> Json.integer(x, "companyId") == id).size()));
        o.addProperty("subscribed", db.first("subscribers", x -> Json.integer(x, "companyId") == id && Json.integer(x, "userId") == vid) != null);
        List<JsonObject> reviews = db.where("reviews", r -> Json.integer(r, "_companyId") == id);
        o.addProperty("reviewsCount", reviews.size());
        int[] stars = new int[6];
        double sum = 0;
        int rated = 0;
        JsonArray userRates = new JsonArray();
        for (JsonObject r : reviews) {
            double v = Json.num(r, "videoRate");
            if (v <= 0) continue;
            rated++;
            sum += v;
            stars[Math.max(1, Math.min(5, (int) Math.round(v)))]++;
            userRates.add(Json.obj("id", Json.integer(r, "id"), "userId", Json.integer(r, "_userId"), "companyId", id, "rate", v,
                    "created_at", Json.str(r, "created_at")));
        }
        int largest = 0;
        for (int k = 1; k <= 5; k++) largest = Math.max(largest, stars[k]);
        JsonArray slider = new JsonArray();
        for (int k = 5; k >= 1; k--) slider.add(Json.obj("key", k, "value", stars[k], "title", k + " Stars"));
        o.addProperty("rateCount", rated);
        o.addProperty("totalRateValue", rated);
        o.addProperty("rateValue", rated == 0 ? 0 : (float) (sum / rated));
        o.addProperty("largestRateValue", largest);
        o.add("rates", userRates);
        o.add("rateSlider", slider);
        JsonObject m = db.first("members", x -> Json.integer(x, "companyId") == id && Json.integer(x, "userId") == vid);
        o.add("permissions", m == null ? new JsonArray() : m.get("permissions").deepCopy());
        if (!o.has("followers") || o.get("followers").isJsonNull())
            o.add("followers", Json.obj("facebook", "0", "twitter", "0", "instagram", "0", "linkedin", "0"));
        JsonObject owner = db.get("users", Json.integer(c, "_ownerId"));
        o.add("paymentInfo", owner == null ? null : PaymentApi.paymentInfo(db, owner));
        JsonArray reps = new JsonArray();
        if (deep) {
            for (JsonObject x : db.where("members", x -> Json.integer(x, "companyId") == id)) reps.add(memberOut(db, x));
        }
        o.add("representatives", reps);
        return o;
    }

    /** A representative: the user with position, permissions, pivot and video. */
    static JsonObject memberOut(Db db, JsonObject m) {
        JsonObject u = UserApi.userShort(db.get("users", Json.integer(m, "userId")));
        if (u == null) return null;
        u.addProperty("position", Json.str(m, "position"));
        u.add("permissions", m.get("permissions").deepCopy());
        u.add("video", m.has("video") ? m.get("video").deepCopy() : null);
        u.add("pivot", Json.obj("company_id", Json.integer(m, "companyId"), "user_id", Json.integer(m, "userId"),
                "role_id", Json.integer(m, "roleId"), "position", Json.str(m, "position"), "company_email", Json.str(m, "email"),
                "verification_code", null, "email_verified", 1));
        return u;
    }

    static JsonObject reviewOut(Db db, JsonObject r, JsonObject viewer) {
        JsonObject o = Json.pub(r);
        int id = Json.integer(r, "id");
        int vid = viewer == null ? 0 : Json.integer(viewer, "id");
        o.addProperty("likesCount", db.where("reactions", x -> Json.integer(x, "reviewId") == id && "like".equals(Json.str(x, "type"))).size());
        o.addProperty("dislikesCount", db.where("reactions", x -> Json.integer(x, "reviewId") == id && "dislike".equals(Json.str(x, "type"))).size());
        o.addProperty("commentsCount", db.where("comments", x -> Json.integer(x, "reviewId") == id).size());
        o.addProperty("viewsCount", db.where("views", x -> Json.integer(x, "reviewId") == id).size());
        JsonObject mine = db.first("reactions", x -> Json.integer(x, "reviewId") == id && Json.integer(x, "userId") == vid);
        o.addProperty("reaction", mine == null ? "none" : Json.str(mine, "type"));
        JsonObject author = db.get("users", Json.integer(r, "_userId"));
        o.add("user", author == null ? Json.obj("id", 0, "name", Json.str(r, "_guestName"), "username", null, "email", Json.str(r, "_guestEmail"))
                : UserApi.userShort(author));
        JsonObject c = db.get("companies", Json.integer(r, "_companyId"));
        o.add("company", c == null ? null : Json.obj("id", Json.integer(c, "id"), "name", Json.str(c, "name"), "slug", Json.str(c, "slug"),
                "logo", Json.str(c, "logo")));
        return o;
    }

    private List<JsonObject> reviewsPage(List<JsonObject> rows, Req r) {
        String search = r.q("search");
        String by = r.q("sortBy") == null ? "date" : r.q("sortBy").toLowerCase(Locale.ROOT);
        boolean asc = "asc".equalsIgnoreCase(r.q("sortMode"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = reviewOut(db, x, r.me);
            if (search == null || Json.contains(o, search, "videoTitle", "videoDescription")
                    || Json.contains(o.getAsJsonObject("user"), search, "name", "username")) out.add(o);
        }
        String key = by.contains("rate") ? "videoRate" : by.contains("like") ? "likesCount" : by.contains("view") ? "viewsCount"
                : by.contains("comment") ? "commentsCount" : "id";
        Comparator<JsonObject> cmp = Comparator.comparingDouble(o -> Json.num(o, key));
        out.sort(asc ? cmp : cmp.reversed());
        return out;
    }

    private JsonObject company(Req r, String key) {
        return db.company(r.p(key));
    }

    private boolean can(Req r, int companyId, String permission) {
        JsonObject m = db.first("members", x -> Json.integer(x, "companyId") == companyId && Json.integer(x, "userId") == r.myId());
        return m != null && (permission == null || Json.list(m, "permissions").contains(permission));
    }

    private JsonObject addMember(int companyId, int userId, String position, String email, List<String> permissions, int role) {
        JsonObject m = db.first("members", x -> Json.integer(x, "companyId") == companyId && Json.integer(x, "userId") == userId);
        if (m == null) m = db.insert("members", Json.obj("companyId", companyId, "userId", userId));
        m.addProperty("position", position);
        m.addProperty("email", email);
        m.addProperty("roleId", role);
        m.add("permissions", Json.strings(permissions));
        return m;
    }

    static List<String> ownerPermissions() {
        List<String> p = new ArrayList<>();
        for (String x : OWNER_PERMISSIONS) p.add(x);
        return p;
    }

    private JsonObject newCompany(JsonObject b, JsonObject owner) {
        String name = Json.str(b, "name") != null ? Json.str(b, "name") : Json.str(b, "companyName");
        String base = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        String slug = base.isEmpty() ? "company" : base;
        for (int i = 2; db.company(slug) != null; i++) slug = base + "-" + i;
        JsonObject c = Json.obj("name", name, "companyName", name, "slug", slug, "verified", 0, "active", 1, "acceptsDonation", true,
                "_ownerId", Json.integer(owner, "id"));
        Json.copy(b, c, "address", "city", "country", "state", "zip", "establishedDate", "about", "longDescription", "linkedin",
                "facebook", "twitter", "instagram", "phone", "website", "employeesNumber", "email", "stockName", "company_type", "industry", "category");
        db.insert("companies", c);
        c.addProperty("qrCode", s.getBaseUrl() + "qr/company/" + Json.integer(c, "id"));
        c.addProperty("token", Json.token());
        addMember(Json.integer(c, "id"), Json.integer(owner, "id"), Json.str(b, "jobTitle") == null ? "Owner" : Json.str(b, "jobTitle"),
                Json.str(owner, "email"), ownerPermissions(), 1);
        return c;
    }

    private JsonObject promoteOut(JsonObject p, JsonObject viewer) {
        JsonObject o = Json.pub(p);
        o.add("user", UserApi.userShort(db.get("users", Json.integer(p, "influencerId"))));
        JsonObject c = db.get("companies", Json.integer(p, "companyId"));
        o.add("company", c == null ? null : companyOut(db, c, viewer, false));
        JsonObject t = db.get("offers", Json.integer(p, "templateId"));
        o.add("template", t == null ? null : offerOut(t, viewer));
        return o;
    }

    private JsonObject offerOut(JsonObject t, JsonObject viewer) {
        JsonObject o = Json.pub(t);
        int id = Json.integer(t, "id"), vid = viewer == null ? 0 : Json.integer(viewer, "id");
        o.addProperty("isMine", Json.integer(t, "userId") == vid || UserApi.member(db, viewer, Json.integer(t, "companyId")));
        o.addProperty("applied", db.first("promoteRequests", p -> Json.integer(p, "templateId") == id && Json.integer(p, "influencerId") == vid) != null);
        JsonObject c = db.get("companies", Json.integer(t, "companyId"));
        o.add("company", c == null ? null : Json.obj("id", Json.integer(c, "id"), "name", Json.str(c, "name"), "slug", Json.str(c, "slug"), "logo", Json.str(c, "logo")));
        o.add("user", UserApi.userShort(db.get("users", Json.integer(t, "userId"))));
        return o;
    }

    private static final String[] OFFER_FIELDS = {"companyId", "budget", "date", "time", "duration", "country", "state", "minIGFollowers",
            "sharedUrl", "filesUrl", "campaignContent", "videoContent", "instructions", "channels"};

    private JsonObject promoteRequest(int companyId, int influencerId, int templateId, String source) {
        JsonObject p = db.first("promoteRequests", x -> Json.integer(x, "companyId") == companyId && Json.integer(x, "influencerId") == influencerId
                && Json.integer(x, "templateId") == templateId);
        if (p == null) {
            p = db.insert("promoteRequests", Json.obj("companyId", companyId, "influencerId", influencerId, "userId", influencerId,
                    "templateId", templateId == 0 ? null : templateId, "status", false, "source", source, "totalPayment", "0"));
            db.insert("history", Json.obj("companyId", companyId, "userId", influencerId, "type", source,
                    "text", "hire".equals(source) ? "Hire request sent" : "Promotion request sent", "date", Json.now()));
        }
        return p;
    }

    // ---------------------------------------------------------------- routes

    private Res userCompanies(Req r, JsonObject u) {
        if (u == null) return Res.notFound("User");
        JsonArray a = new JsonArray();
        for (JsonObject m : db.where("members", m -> Json.integer(m, "userId") == Json.integer(u, "id"))) {
            JsonObject c = db.get("companies", Json.integer(m, "companyId"));
            if (c != null) a.add(companyOut(db, c, r.me, false));
        }
        return Res.ok(a);
    }

    void register() {
        s.route("GET", "api/v1/company/categories", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.rows("categories")) a.add(Json.obj("name", Json.str(c, "name"), "subCategories", c.get("subCategories").deepCopy()));
            return Res.ok(a);
        });
        s.route("GET", "api/v1/company/industries", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.rows("industries")) a.add(Json.str(c, "title"));
            return Res.ok(a);
        });
        s.post("api/v1/company/createCompany", r -> {
            if (Json.blank(r.s("name")) && Json.blank(r.s("companyName"))) return Res.fail(422, "The company name is required");
            return Res.ok(companyOut(db, newCompany(r.b(), r.me), r.me, true), "Company created");
        });
        s.get("api/v1/company/getCompanyByName/{id}", r -> {
            JsonObject c = company(r, "id");
            return c == null ? Res.notFound("Company") : Res.ok(companyOut(db, c, r.me, true));
        });
        s.post("api/v1/company/updateCompany/{id}", r -> {
            JsonObject c = company(r, "id");
            if (c == null) return Res.notFound("Company");
            if (!can(r, Json.integer(c, "id"), "editCompanyProfile")) return Res.forbidden();
            Json.copy(r.b(), c, "name", "companyName", "address", "city", "country", "state", "zip", "establishedDate", "about",
                    "longDescription", "linkedin", "facebook", "twitter", "instagram", "phone", "website", "employeesNumber", "email",
                    "stockName", "company_type", "sms_phone", "acceptsDonation", "emails", "facebookId", "location", "followers");
            if (!Json.blank(r.s("logo"))) {
                JsonObject up = db.insert("uploads", Json.obj("kind", "companyLogo", "ownerId", Json.integer(c, "id"), "size", r.s("logo").length() * 3 / 4));
                c.addProperty("logo", s.getBaseUrl() + "uploads/" + Json.integer(up, "id") + ".jpg");
            }
            c.addProperty("updated_at", Json.now());
            return Res.ok(companyOut(db, c, r.me, true), "Updated");
        });
        s.get("api/v1/search-company/{query}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.rows("companies"))
                if (Json.contains(c, r.p("query"), "name", "companyName", "slug", "city", "country", "company_type")) out.add(companyOut(db, c, r.me, false));
            return Res.page(out, r.page(), s.settings.pageSize);
        });
        s.get("api/v1/user/recommended-companies", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.rows("companies")) {
                JsonObject o = companyOut(db, c, r.me, false);
                if (!Json.bool(o, "following") && !can(r, Json.integer(c, "id"), null)) out.add(o);
            }
            out.sort(Comparator.comparingInt((JsonObject o) -> Json.integer(o, "followersCount")).reversed());
            return Res.ok(s.arr(out.subList(0, Math.min(10, out.size()))));
        });

        // followers of a company
        s.post("api/v1/company/addNormalFollowers", r -> {
            int cid = r.i("company_id");
            if (db.get("companies", cid) == null) return Res.notFound("Company");
            JsonObject f = db.first("companyFollowers", x -> Json.integer(x, "company_id") == cid && Json.integer(x, "userId") == r.myId());
            boolean follow;
            if (f != null && Json.bool(f, "blocked")) return Res.fail(403, "You are blocked by this company");
            if (f == null) {
                db.insert("companyFollowers", Json.obj("company_id", cid, "userId", r.myId(), "blocked", false));
                s.notify(0, cid, r.me, "user", Json.str(r.me, "name") + " started following your company");
                follow = true;
            } else {
                db.remove("companyFollowers", Json.integer(f, "id"));
                follow = false;
            }
            int count = db.where("companyFollowers", x -> Json.integer(x, "company_id") == cid && !Json.bool(x, "blocked")).size();
            return Res.ok(Json.obj("follow", follow, "followersCount", count), follow ? "Followed" : "Unfollowed");
        });
        s.get("api/v1/company/is-following/{id}", r -> Res.ok(Json.obj("isFollowing",
                db.first("companyFollowers", x -> Json.integer(x, "company_id") == r.pi("id") && Json.integer(x, "userId") == r.myId() && !Json.bool(x, "blocked")) != null)));
        s.get("api/v1/company/getCompanyNormalFollowers/{id}", r -> Res.ok(followers(r.pi("id"), false)));
        s.get("api/v1/company/blocked-followers/{id}", r -> {
            if (!can(r, r.pi("id"), null)) return Res.forbidden();
            return Res.ok(followers(r.pi("id"), true));
        });
        s.post("api/v1/company/blockFollower/{companyId}/{followerId}", r -> setBlocked(r, true));
        s.post("api/v1/company/unblockFollower/{companyId}/{followerId}", r -> setBlocked(r, false));
        s.post("api/v1/company/unfollow/{companyId}/{followerId}", r -> {
            if (!can(r, r.pi("companyId"), null)) return Res.forbidden();
            JsonObject f = db.first("companyFollowers", x -> Json.integer(x, "company_id") == r.pi("companyId") && Json.integer(x, "userId") == r.pi("followerId"));
            if (f == null) return Res.notFound("Follower");
            db.remove("companyFollowers", Json.integer(f, "id"));
            return Res.done("Follower removed");
        });
        s.get("api/v1/company/getCompanyInfluencers/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : db.where("promoteRequests", p -> Json.integer(p, "companyId") == r.pi("id") && Json.bool(p, "status")))
                a.add(Json.obj("id", Json.integer(p, "id"), "userId", Json.integer(p, "influencerId"), "companyId", r.pi("id"),
                        "user", UserApi.userShort(db.get("users", Json.integer(p, "influencerId")))));
            return Res.ok(a);
        });
        s.get("api/v1/company/getCompanyAssociates/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : db.where("members", x -> Json.integer(x, "companyId") == r.pi("id"))) a.add(memberOut(db, m));
            return Res.ok(a);
        });

        // mailing list
        s.get("api/v1/company/mailing-list/is-joined/{companySlug}", r -> {
            JsonObject c = company(r, "companySlug");
            if (c == null) return Res.notFound("Company");
            return Res.ok(Json.obj("joined", db.first("subscribers", x -> Json.integer(x, "companyId") == Json.integer(c, "id") && Json.integer(x, "userId") == r.myId()) != null));
        });
        s.post("api/v1/company/mailing-list/join-list/{companySlug}", r -> {
            JsonObject c = company(r, "companySlug");
            if (c == null) return Res.notFound("Company");
            int cid = Json.integer(c, "id");
            if (db.first("subscribers", x -> Json.integer(x, "companyId") == cid && Json.integer(x, "userId") == r.myId()) != null)
                return Res.fail(422, "You already joined this mailing list");
            db.insert("subscribers", Json.obj("companyId", cid, "userId", r.myId(), "name", Json.str(r.me, "name"), "email", Json.str(r.me, "email")));
            s.send("email", Json.str(r.me, "email"), "Welcome to the mailing list of " + Json.str(c, "name"), "You joined the mailing list.", null, null, r.myId());
            return Res.done("Joined");
        });
        s.delete("api/v1/company/mailing-list/leave/{companySlug}", r -> {
            JsonObject c = company(r, "companySlug");
            if (c == null) return Res.notFound("Company");
            JsonObject x = db.first("subscribers", y -> Json.integer(y, "companyId") == Json.integer(c, "id") && Json.integer(y, "userId") == r.myId());
            if (x == null) return Res.fail(422, "You are not on this mailing list");
            db.remove("subscribers", Json.integer(x, "id"));
            return Res.done("Left");
        });
        s.get("api/v1/company/mailing-list/{id}", r -> {
            if (!can(r, r.pi("id"), null)) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject x : db.where("subscribers", y -> Json.integer(y, "companyId") == r.pi("id"))) a.add(Json.pub(x));
            return Res.ok(a);
        });
        s.delete("api/v1/company/mailing-list/{subscriberId}", r -> {
            JsonObject x = db.get("subscribers", r.pi("subscriberId"));
            if (x == null) return Res.notFound("Subscriber");
            if (!can(r, Json.integer(x, "companyId"), null)) return Res.forbidden();
            db.remove("subscribers", r.pi("subscriberId"));
            return Res.done("Removed");
        });

        // propositions
        s.get("api/v1/company/getPropositionByCompanyId/{id}", r -> Res.ok(propositions(r.pi("id"))));
        s.post("api/v1/company/proposition/{id}", r -> {
            if (!can(r, r.pi("id"), "managePropositions")) return Res.forbidden();
            if (Json.blank(r.s("proposition"))) return Res.fail(422, "The proposition is empty");
            int order = db.where("propositions", p -> Json.integer(p, "_companyId") == r.pi("id")).size();
            JsonObject p = Json.obj("_companyId", r.pi("id"), "_order", order, "proposition", r.s("proposition"),
                    "color", r.s("background") != null ? r.s("background") : r.s("color"), "link", r.s("link"), "dateTime", Json.now());
            db.insert("propositions", p);
            p.addProperty("shortLink", s.getBaseUrl() + "p/" + Json.integer(p, "id"));
            return Res.ok(propositions(r.pi("id")), "Added");
        });
        s.put("api/v1/company/updateOneProposition/{id}", r -> {
            JsonObject p = db.get("propositions", r.pi("id"));
            if (p == null) return Res.notFound("Proposition");
            if (!can(r, Json.integer(p, "_companyId"), "managePropositions")) return Res.forbidden();
            if (r.s("proposition") != null) p.addProperty("proposition", r.s("proposition"));
            if (r.s("background") != null) p.addProperty("color", r.s("background"));
            if (r.s("link") != null) p.addProperty("link", r.s("link"));
            return Res.ok(propositions(Json.integer(p, "_companyId")), "Updated");
        });
        s.delete("api/v1/company/deleteProposition/{id}", r -> {
            JsonObject p = db.get("propositions", r.pi("id"));
            if (p == null) return Res.notFound("Proposition");
            if (!can(r, Json.integer(p, "_companyId"), "managePropositions")) return Res.forbidden();
            db.remove("propositions", r.pi("id"));
            return Res.done("Deleted");
        });
        s.post("api/v1/company/sort-propositions/{id}", r -> {
            if (!can(r, r.pi("id"), "managePropositions")) return Res.forbidden();
            List<String> ids = Json.list(r.b(), "propositions");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject p = db.get("propositions", Integer.parseInt(ids.get(i)));
                if (p != null && Json.integer(p, "_companyId") == r.pi("id")) p.addProperty("_order", i);
            }
            return Res.ok(propositions(r.pi("id")), "Sorted");
        });

        // reviews
        s.post("api/v1/company/createReview/{id}", r -> {
            JsonObject c = company(r, "id");
            if (c == null) return Res.notFound("Company");
            JsonObject review = Json.obj("_companyId", Json.integer(c, "id"), "_userId", r.myId(), "date", Json.today(), "time", Json.time());
            if (r.multipart != null) {
                JsonObject video = r.multipart.file("video"), image = r.multipart.file("image");
                if (video == null) return Res.fail(422, "The video is required");
                review.addProperty("videoTitle", r.s("videoTitle"));
                review.addProperty("videoDescription", r.s("videoDescription"));
                review.addProperty("videoRate", (float) Json.num(r.b(), "rate"));
                review.add("_video", video);
                review.add("_image", image);
                review.addProperty("videoToken", Json.token());
            } else {
                if (Json.blank(r.s("video_token"))) return Res.fail(422, "The video is required");
                review.addProperty("videoToken", r.s("video_token"));
                if (r.b().has("rate")) review.addProperty("videoRate", (float) Json.num(r.b(), "rate"));
                Json.copy(r.b(), review, "videoTitle", "videoDescription");
            }
            return Res.ok(reviewOut(db, saveReview(review, c), r.me), "Review posted");
        });
        s.route("POST", "api/v1/collect-reviews/{id}", true, r -> {
            JsonObject c = company(r, "id");
            if (c == null) return Res.notFound("Company");
            if (r.multipart == null || r.multipart.file("video") == null) return Res.fail(422, "The video is required");
            JsonObject b = r.b();
            JsonObject review = Json.obj("_companyId", Json.integer(c, "id"), "_userId", 0, "_guestName", Json.str(b, "name"),
                    "_guestEmail", Json.str(b, "email"), "_customer", b, "date", Json.today(), "time", Json.time(),
                    "videoTitle", Json.str(b, "name") == null ? "Customer review" : "Review by " + Json.str(b, "name"),
                    "videoToken", Json.token());
            review.add("_video", r.multipart.file("video"));
            review.add("_image", r.multipart.file("thumbnail"));
            JsonObject u = db.userByEmail(Json.str(b, "email"));
            if (u != null) review.addProperty("_userId", Json.integer(u, "id"));
            return Res.ok(reviewOut(db, saveReview(review, c), r.me), "Review collected");
        });
        s.get("api/v1/company/reviews/{id}", r -> Res.page(reviewsPage(db.where("reviews", x -> Json.integer(x, "_companyId") == r.pi("id")), r),
                r.page(), s.settings.pageSize));
        s.get("api/v1/user/reviews/{id}", r -> {
            JsonObject u = db.user(r.p("id"));
            if (u == null) return Res.notFound("User");
            return Res.page(reviewsPage(db.where("reviews", x -> Json.integer(x, "_userId") == Json.integer(u, "id")), r), r.page(), s.settings.pageSize);
        });
        s.get("api/v1/user/wall-posts", r -> {
            List<Integer> users = new ArrayList<>(), companies = new ArrayList<>();
            users.add(r.myId());
            for (JsonObject f : db.where("userFollows", f -> Json.integer(f, "followerId") == r.myId())) users.add(Json.integer(f, "userId"));
            for (JsonObject f : db.where("companyFollowers", f -> Json.integer(f, "userId") == r.myId())) companies.add(Json.integer(f, "company_id"));
            return Res.page(reviewsPage(db.where("reviews", x -> users.contains(Json.integer(x, "_userId")) || companies.contains(Json.integer(x, "_companyId"))), r),
                    r.page(), s.settings.pageSize);
        });
        s.get("api/v1/user/reviewed-companies/{userId}", r -> {
            JsonArray a = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject x : db.where("reviews", x -> Json.integer(x, "_userId") == r.pi("userId"))) {
                int cid = Json.integer(x, "_companyId");
                if (seen.contains(cid) || db.get("companies", cid) == null) continue;
                seen.add(cid);
                a.add(companyOut(db, db.get("companies", cid), r.me, false));
            }
            return Res.ok(a);
        });
        s.get("api/v1/user/companies/{id}", r -> userCompanies(r, db.user(r.p("id"))));
        // the app asks for its own user's companies with an empty id (UserManager.getUserCompanies)
        s.get("api/v1/user/companies", r -> userCompanies(r, r.me));
        s.get("api/v1/company/review/comments/{id}", r -> {
            if (db.get("reviews", r.pi("id")) == null) return Res.notFound("Review");
            JsonArray a = new JsonArray();
            for (JsonObject c : db.where("comments", c -> Json.integer(c, "reviewId") == r.pi("id"))) a.add(commentOut(c, r.myId()));
            return Res.ok(a);
        });
        s.post("api/v1/company/review/comment/{reviewId}", r -> {
            JsonObject review = db.get("reviews", r.pi("reviewId"));
            if (review == null) return Res.notFound("Review");
            if (Json.blank(r.s("comment"))) return Res.fail(422, "The comment is empty");
            JsonObject c = db.insert("comments", Json.obj("reviewId", r.pi("reviewId"), "userId", r.myId(), "comment", r.s("comment")));
            if (Json.integer(review, "_userId") != r.myId() && Json.integer(review, "_userId") > 0)
                s.notify(Json.integer(review, "_userId"), 0, r.me, "user", Json.str(r.me, "name") + " commented on your review");
            return Res.ok(commentOut(c, r.myId()), "Comment added");
        });
        s.post("api/v1/company/review/view/{reviewId}", r -> {
            if (db.get("reviews", r.pi("reviewId")) == null) return Res.notFound("Review");
            db.insert("views", Json.obj("reviewId", r.pi("reviewId"), "userId", r.myId()));
            return Res.done("Viewed");
        });
        s.get("api/v1/company/review/likeOrUnLikeReview/{reviewId}", r -> react(r, "like"));
        s.get("api/v1/company/review/dislikeOrUnDisikeReview/{reviewId}", r -> react(r, "dislike"));
        s.get("api/v1/company/review/comment/likeOrUnLike/{commentId}", r -> reactComment(r, "like"));
        s.get("api/v1/company/review/comment/dislikeOrUnDislike/{commentId}", r -> reactComment(r, "dislike"));
        s.get("api/v1/company/review/views/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : db.where("views", v -> Json.integer(v, "reviewId") == r.pi("id")))
                a.add(Json.obj("user", UserApi.userShort(db.get("users", Json.integer(v, "userId"))), "duration", null, "created_at", Json.str(v, "created_at")));
            return Res.ok(a);
        });
        s.get("api/v1/company/review/{id}/{action}", r -> {
            String type = r.p("action").startsWith("dislike") ? "dislike" : "like";
            JsonArray a = new JsonArray();
            for (JsonObject v : db.where("reactions", v -> Json.integer(v, "reviewId") == r.pi("id") && type.equals(Json.str(v, "type"))))
                a.add(Json.obj("user", UserApi.userShort(db.get("users", Json.integer(v, "userId"))), "duration", null, "created_at", Json.str(v, "created_at")));
            return Res.ok(a);
        });
        s.get("api/v1/company/review/{id}", r -> {
            JsonObject x = db.get("reviews", r.pi("id"));
            return x == null ? Res.notFound("Review") : Res.ok(reviewOut(db, x, r.me));
        });
        s.delete("api/v1/user/delete-review/{id}", r -> {
            JsonObject x = db.get("reviews", r.pi("id"));
            if (x == null) return Res.notFound("Review");
            if (Json.integer(x, "_userId") != r.myId() && !can(r, Json.integer(x, "_companyId"), null)) return Res.forbidden();
            db.remove("reviews", r.pi("id"));
            for (String t : new String[]{"comments", "reactions", "views"})
                for (JsonObject y : db.where(t, y -> Json.integer(y, "reviewId") == r.pi("id"))) db.remove(t, Json.integer(y, "id"));
            return Res.done("Review deleted");
        });

        // representatives, claims
        s.post("api/v1/company/associate/{companyId}", r -> saveRepresentative(r, 0));
        s.post("api/v1/company/associate/{companyId}/{associateId}", r -> saveRepresentative(r, r.pi("associateId")));
        s.delete("api/v1/company/associate/{companyId}/{associateId}", r -> {
            if (!can(r, r.pi("companyId"), "manageAdmins")) return Res.forbidden();
            JsonObject m = db.first("members", x -> Json.integer(x, "companyId") == r.pi("companyId") && Json.integer(x, "userId") == r.pi("associateId"));
            if (m == null) return Res.notFound("Representative");
            JsonObject c = db.get("companies", r.pi("companyId"));
            if (Json.integer(c, "_ownerId") == r.pi("associateId")) return Res.fail(422, "The owner can't be removed");
            db.remove("members", Json.integer(m, "id"));
            return Res.done("Representative removed");
        });
        s.post("api/v1/company/sendEmailVerification", r -> {
            if (Json.blank(r.s("email")) || Json.blank(r.s("companyName"))) return Res.fail(422, "E-mail and company name are required");
            JsonObject b = r.b().deepCopy();
            b.addProperty("name", r.s("companyName"));
            b.addProperty("email", r.s("email"));
            JsonObject c = newCompany(b, r.me);
            String code = Json.random(6);
            c.addProperty("_verificationCode", code);
            s.send("email", r.s("email"), "Your company verification code", "Hello " + r.s("name") + ", your code is " + code, null, code, r.myId());
            return Res.ok(Json.obj("code", code, "companyId", Json.integer(c, "id"), "companyName", Json.str(c, "name")), "A verification code has been sent");
        });
        s.post("api/v1/company/sendEmailAssociates", r -> {
            int cid = r.i("companyId");
            if (!can(r, cid, "manageAdmins")) return Res.forbidden();
            if (Json.blank(r.s("email"))) return Res.fail(422, "The e-mail is required");
            JsonObject c = db.get("companies", cid);
            s.send("email", r.s("email"), "Join " + Json.str(c, "name") + " as " + r.s("position"),
                    "Hello " + r.s("name") + ", you are invited to represent " + Json.str(c, "name") + ".",
                    s.getBaseUrl() + "company/" + (r.s("slug") != null ? r.s("slug") : Json.str(c, "slug")), null, r.myId());
            return Res.done("Invitation sent");
        });
        s.post("api/v1/company/claim/{companyId}", r -> {
            JsonObject c = db.get("companies", r.pi("companyId"));
            if (c == null) return Res.notFound("Company");
            if (Json.blank(r.s("email"))) return Res.fail(422, "The e-mail is required");
            String code = Json.random(6);
            db.insert("claims", Json.obj("companyId", r.pi("companyId"), "userId", r.myId(), "email", r.s("email"), "code", code));
            s.send("email", r.s("email"), "Claim " + Json.str(c, "name"), "Your claim code is " + code, null, code, r.myId());
            return Res.done("A verification code has been sent");
        });
        s.post("api/v1/company/claim/verify/{companyId}", r -> {
            JsonObject claim = db.first("claims", x -> Json.integer(x, "companyId") == r.pi("companyId") && Json.integer(x, "userId") == r.myId()
                    && String.valueOf(r.s("code")).trim().equals(Json.str(x, "code")));
            if (claim == null) return Res.fail(422, "The code is wrong");
            JsonObject c = db.get("companies", r.pi("companyId"));
            c.addProperty("verified", 1);
            c.addProperty("_ownerId", r.myId());
            addMember(r.pi("companyId"), r.myId(), "Owner", Json.str(claim, "email"), ownerPermissions(), 1);
            db.remove("claims", Json.integer(claim, "id"));
            return Res.ok(companyOut(db, c, r.me, true), "Page claimed");
        });

        // influencers and promotions
        s.get("api/v1/company/promoter/{id}", r -> {
            JsonObject p = db.get("promoteRequests", r.pi("id"));
            if (p == null) return Res.notFound("Request");
            if (!can(r, Json.integer(p, "companyId"), null) && Json.integer(p, "influencerId") != r.myId()) return Res.forbidden();
            return Res.ok(promoteOut(p, r.me));
        });
        s.get("api/v1/company/promoters/{id}", r -> {
            if (!can(r, r.pi("id"), null)) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject p : db.newestFirst(db.where("promoteRequests", p -> Json.integer(p, "companyId") == r.pi("id")))) a.add(promoteOut(p, r.me));
            return Res.ok(a);
        });
        s.put("api/v1/company/promoters/toggle-status/{id}", r -> {
            JsonObject p = db.get("promoteRequests", r.pi("id"));
            if (p == null) return Res.notFound("Request");
            if (!can(r, Json.integer(p, "companyId"), "manageInfluencers")) return Res.forbidden();
            p.addProperty("status", !Json.bool(p, "status"));
            db.insert("history", Json.obj("companyId", Json.integer(p, "companyId"), "userId", Json.integer(p, "influencerId"), "type", "status",
                    "text", Json.bool(p, "status") ? "Request accepted" : "Request declined", "date", Json.now()));
            s.notify(Json.integer(p, "influencerId"), 0, db.get("companies", Json.integer(p, "companyId")), "company",
                    Json.bool(p, "status") ? "Your promotion request was accepted" : "Your promotion request was declined");
            return Res.ok(promoteOut(p, r.me));
        });
        s.post("api/v1/company/influencer/hire/{id}", r -> {
            int cid = r.i("companyId");
            if (!can(r, cid, "manageInfluencers")) return Res.forbidden();
            if (db.get("users", r.pi("id")) == null) return Res.notFound("Influencer");
            JsonObject p = promoteRequest(cid, r.pi("id"), 0, "hire");
            s.notify(r.pi("id"), 0, db.get("companies", cid), "company", Json.str(db.get("companies", cid), "name") + " wants to hire you");
            return Res.ok(promoteOut(p, r.me), "Hire request sent");
        });
        s.post("api/v1/user/promote/apply", r -> {
            int cid = r.i("companyId");
            if (db.get("companies", cid) == null) return Res.notFound("Company");
            JsonObject inf = r.me.getAsJsonObject("influencer");
            if (inf == null || !Json.bool(inf, "status")) return Res.fail(422, "Complete your influencer profile first");
            JsonObject p = promoteRequest(cid, r.myId(), 0, "apply");
            s.notify(0, cid, r.me, "user", Json.str(r.me, "name") + " wants to promote your company");
            return Res.ok(promoteOut(p, r.me), "Request sent");
        });
        s.get("api/v1/user/influencer/requested-promotions", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : db.newestFirst(db.where("promoteRequests", p -> Json.integer(p, "influencerId") == r.myId()))) a.add(promoteOut(p, r.me));
            return Res.ok(a);
        });
        s.post("api/v1/user/influencer/ask-payment-info", r -> {
            JsonObject u = db.get("users", r.i("influencerId"));
            if (u == null) return Res.notFound("Influencer");
            s.send("email", Json.str(u, "email"), "Complete your payment settings",
                    Json.str(r.me, "name") + " wants to pay you: please add a payment account in the app.", null, null, r.myId());
            s.notify(Json.integer(u, "id"), 0, r.me, "user", "Please complete your payment settings");
            return Res.done("E-mail sent");
        });
        s.get("api/v1/user/check-payment-availability/{userId}/{promoteRequestId}", r -> {
            JsonObject p = db.get("promoteRequests", r.pi("promoteRequestId"));
            if (p == null) return Res.notFound("Request");
            if (!can(r, Json.integer(p, "companyId"), null)) return Res.forbidden();
            JsonObject offer = db.get("offers", Json.integer(p, "templateId"));
            if (offer == null) return Res.fail(422, "No tasks available", 1);
            JsonObject info = PaymentApi.paymentInfo(db, db.get("users", r.pi("userId")));
            boolean paypal = info.getAsJsonArray("paypal").size() > 0;
            boolean bank = info.getAsJsonArray("bankAccounts").size() > 0 || Json.bool(info, "stripeConnected");
            if (!paypal && !bank) return Res.fail(422, "The influencer didn't complete payment settings", 2);
            return Res.ok(offerOut(offer, r.me));
        });
        s.get("api/v1/company/promotion/templates/{companyId}", r -> {
            if (!can(r, r.pi("companyId"), null)) return Res.forbidden();
            JsonArray a = new JsonArray();
            for (JsonObject t : db.where("templates", t -> Json.integer(t, "companyId") == r.pi("companyId"))) a.add(Json.pub(t));
            return Res.ok(a);
        });
        s.post("api/v1/company/promotion/add-template/{companyId}", r -> {
            if (!can(r, r.pi("companyId"), "manageInfluencers")) return Res.forbidden();
            JsonObject t = Json.obj("companyId", r.pi("companyId"));
            Json.copy(r.b(), t, OFFER_FIELDS);
            t.addProperty("companyId", r.pi("companyId"));
            return Res.ok(Json.pub(db.insert("templates", t)), "Template saved");
        });
        s.put("api/v1/company/promotion/update-template/{companyId}/{templateId}", r -> {
            JsonObject t = db.get("templates", r.pi("templateId"));
            if (t == null || Json.integer(t, "companyId") != r.pi("companyId")) return Res.notFound("Template");
            if (!can(r, r.pi("companyId"), "manageInfluencers")) return Res.forbidden();
            Json.copy(r.b(), t, OFFER_FIELDS);
            t.addProperty("companyId", r.pi("companyId"));
            t.addProperty("updated_at", Json.now());
            return Res.ok(Json.pub(t), "Template saved");
        });
        s.delete("api/v1/company/promotion/remove-template/{id}", r -> {
            JsonObject t = db.get("templates", r.pi("id"));
            if (t == null) return Res.notFound("Template");
            if (!can(r, Json.integer(t, "companyId"), "manageInfluencers")) return Res.forbidden();
            db.remove("templates", r.pi("id"));
            return Res.done("Template removed");
        });
        s.post("api/v1/company/promotion/send-promotion", r -> {
            int cid = r.i("companyId"), influencer = r.i("influencerId");
            if (!can(r, cid, "manageInfluencers")) return Res.forbidden();
            if (db.get("users", influencer) == null) return Res.notFound("Influencer");
            JsonObject offer = db.get("offers", r.i("campaignOfferId"));
            if (offer == null) {
                offer = Json.obj("userId", r.myId());
                Json.copy(r.b(), offer, OFFER_FIELDS);
                offer.addProperty("companyId", cid);
                offer.addProperty("_private", true);
                db.insert("offers", offer);
            }
            JsonObject p = db.first("promoteRequests", x -> Json.integer(x, "companyId") == cid && Json.integer(x, "influencerId") == influencer);
            if (p == null) p = promoteRequest(cid, influencer, Json.integer(offer, "id"), "hire");
            p.addProperty("templateId", Json.integer(offer, "id"));
            p.addProperty("totalPayment", Json.str(offer, "budget") == null ? "0" : Json.str(offer, "budget"));
            db.insert("history", Json.obj("companyId", cid, "userId", influencer, "type", "task", "text", "Task assigned: "
                    + (Json.str(offer, "campaignContent") == null ? "" : Json.str(offer, "campaignContent")), "date", Json.now()));
            s.notify(influencer, 0, db.get("companies", cid), "company", "You have a new promotion task");
            return Res.ok(promoteOut(p, r.me), "Promotion sent");
        });
        s.post("api/v1/user/campaign-offer/new-offer", r -> {
            int cid = r.i("companyId");
            if (cid > 0 && !can(r, cid, null)) return Res.forbidden();
            JsonObject o = Json.obj("userId", r.myId());
            Json.copy(r.b(), o, OFFER_FIELDS);
            return Res.ok(offerOut(db.insert("offers", o), r.me), "Offer posted");
        });
        s.put("api/v1/user/campaign-offer/update-offer", r -> {
            JsonObject o = db.get("offers", r.i("id"));
            if (o == null) return Res.notFound("Offer");
            if (Json.integer(o, "userId") != r.myId() && !can(r, Json.integer(o, "companyId"), null)) return Res.forbidden();
            Json.copy(r.b(), o, OFFER_FIELDS);
            o.addProperty("updated_at", Json.now());
            return Res.ok(offerOut(o, r.me), "Offer updated");
        });
        s.post("api/v1/user/campaign-offers", r -> {
            JsonObject f = r.b();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db.newestFirst(db.where("offers", o -> !Json.bool(o, "_private")))) {
                if (!Json.contains(o, Json.str(f, "search"), "campaignContent", "instructions", "videoContent")) continue;
                if (!Json.blank(Json.str(f, "country")) && !Json.str(f, "country").equalsIgnoreCase(String.valueOf(Json.str(o, "country")))) continue;
                if (!Json.blank(Json.str(f, "city")) && !Json.contains(o, Json.str(f, "city"), "state")) continue;
                JsonObject c = db.get("companies", Json.integer(o, "companyId"));
                if (!Json.blank(Json.str(f, "industry")) && (c == null || !Json.str(f, "industry").equalsIgnoreCase(String.valueOf(Json.str(c, "industry"))))) continue;
                if (!Json.blank(Json.str(f, "zip")) && (c == null || !Json.str(f, "zip").equals(Json.str(c, "zip")))) continue;
                boolean keywords = true;
                for (String k : Json.list(f, "keywords")) keywords &= Json.contains(o, k, "campaignContent", "instructions", "channels");
                if (keywords) out.add(offerOut(o, r.me));
            }
            return Res.page(out, r.page(), s.settings.pageSize);
        });
        s.post("api/v1/user/campaign-offer/apply", r -> {
            JsonObject o = db.get("offers", r.i("offerId"));
            if (o == null) return Res.notFound("Offer");
            int id = Json.integer(o, "id");
            if (db.first("promoteRequests", p -> Json.integer(p, "templateId") == id && Json.integer(p, "influencerId") == r.myId()) != null)
                return Res.fail(422, "You already applied for this offer");
            JsonObject p = promoteRequest(Json.integer(o, "companyId"), r.myId(), id, "offer");
            p.addProperty("totalPayment", Json.str(o, "budget") == null ? "0" : Json.str(o, "budget"));
            if (Json.integer(o, "companyId") > 0) s.notify(0, Json.integer(o, "companyId"), r.me, "user", Json.str(r.me, "name") + " applied for your offer");
            else s.notify(Json.integer(o, "userId"), 0, r.me, "user", Json.str(r.me, "name") + " applied for your offer");
            return Res.ok(promoteOut(p, r.me), "Applied");
        });
    }

    private JsonArray followers(int companyId, boolean blocked) {
        JsonArray a = new JsonArray();
        for (JsonObject f : db.where("companyFollowers", x -> Json.integer(x, "company_id") == companyId && Json.bool(x, "blocked") == blocked)) {
            JsonObject u = UserApi.userShort(db.get("users", Json.integer(f, "userId")));
            a.add(Json.obj("id", Json.integer(f, "id"), "userId", Json.str(f, "userId"), "company_id", Json.str(f, "company_id"),
                    "created_at", Json.str(f, "created_at"), "user", u, "follower", u == null ? null : u.deepCopy()));
        }
        return a;
    }

    private Res setBlocked(Req r, boolean blocked) {
        if (!can(r, r.pi("companyId"), null)) return Res.forbidden();
        JsonObject f = db.first("companyFollowers", x -> Json.integer(x, "company_id") == r.pi("companyId") && Json.integer(x, "userId") == r.pi("followerId"));
        if (f == null) return Res.notFound("Follower");
        f.addProperty("blocked", blocked);
        return Res.done(blocked ? "Follower blocked" : "Follower unblocked");
    }

    private JsonArray propositions(int companyId) {
        List<JsonObject> list = db.where("propositions", p -> Json.integer(p, "_companyId") == companyId);
        list.sort(Comparator.comparingInt(p -> Json.integer(p, "_order")));
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(Json.pub(p));
        return a;
    }

    private JsonObject saveReview(JsonObject review, JsonObject c) {
        db.insert("reviews", review);
        int id = Json.integer(review, "id");
        review.addProperty("videoUrl", s.getBaseUrl() + "videos/" + Json.str(review, "videoToken") + ".mp4");
        review.addProperty("videoImage", s.getBaseUrl() + "videos/" + Json.str(review, "videoToken") + ".jpg");
        review.addProperty("link", s.getBaseUrl() + "review/" + id);
        JsonObject author = db.get("users", Json.integer(review, "_userId"));
        s.notify(0, Json.integer(c, "id"), author, "user", (author == null ? "A customer" : Json.str(author, "name")) + " posted a review");
        return review;
    }

    private JsonObject commentOut(JsonObject c, int viewerId) {
        JsonObject o = Json.pub(c);
        int id = Json.integer(c, "id");
        o.addProperty("likes_count", db.where("commentReactions", x -> Json.integer(x, "commentId") == id && "like".equals(Json.str(x, "type"))).size());
        o.addProperty("dislikes_count", db.where("commentReactions", x -> Json.integer(x, "commentId") == id && "dislike".equals(Json.str(x, "type"))).size());
        JsonObject mine = db.first("commentReactions", x -> Json.integer(x, "commentId") == id && Json.integer(x, "userId") == viewerId);
        o.addProperty("myAction", mine == null ? "none" : Json.str(mine, "type"));
        o.add("user", UserApi.userShort(db.get("users", Json.integer(c, "userId"))));
        return o;
    }

    private Res react(Req r, String type) {
        JsonObject review = db.get("reviews", r.pi("reviewId"));
        if (review == null) return Res.notFound("Review");
        JsonObject x = db.first("reactions", y -> Json.integer(y, "reviewId") == r.pi("reviewId") && Json.integer(y, "userId") == r.myId());
        if (x != null) db.remove("reactions", Json.integer(x, "id"));
        if (x == null || !type.equals(Json.str(x, "type"))) {
            db.insert("reactions", Json.obj("reviewId", r.pi("reviewId"), "userId", r.myId(), "type", type));
            if (Json.integer(review, "_userId") > 0 && Json.integer(review, "_userId") != r.myId())
                s.notify(Json.integer(review, "_userId"), 0, r.me, "user", Json.str(r.me, "name") + " " + type + "d your review");
            return Res.done(type.equals("like") ? "Liked" : "Disliked");
        }
        return Res.done(type.equals("like") ? "Unliked" : "Undisliked");
    }

    private Res reactComment(Req r, String type) {
        if (db.get("comments", r.pi("commentId")) == null) return Res.notFound("Comment");
        JsonObject x = db.first("commentReactions", y -> Json.integer(y, "commentId") == r.pi("commentId") && Json.integer(y, "userId") == r.myId());
        if (x != null) db.remove("commentReactions", Json.integer(x, "id"));
        if (x == null || !type.equals(Json.str(x, "type"))) {
            db.insert("commentReactions", Json.obj("commentId", r.pi("commentId"), "userId", r.myId(), "type", type));
            return Res.done(type.equals("like") ? "Liked" : "Disliked");
        }
        return Res.done(type.equals("like") ? "Unliked" : "Undisliked");
    }

    private Res saveRepresentative(Req r, int userId) {
        int cid = r.pi("companyId");
        if (db.get("companies", cid) == null) return Res.notFound("Company");
        if (!can(r, cid, "manageAdmins")) return Res.forbidden();
        JsonObject b = r.b();
        JsonObject u = userId > 0 ? db.get("users", userId) : db.userByEmail(Json.str(b, "email"));
        if (userId > 0 && u == null) return Res.notFound("Representative");
        if (u == null) {
            if (Json.blank(Json.str(b, "email")) || Json.blank(Json.str(b, "name"))) return Res.fail(422, "Name and e-mail are required");
            String base = Json.str(b, "email").split("@")[0].replaceAll("[^A-Za-z0-9._-]", "");
            String name = base;
            for (int i = 2; db.user(name) != null; i++) name = base + i;
            u = db.insert("users", Json.obj("name", Json.str(b, "name"), "username", name, "email", Json.str(b, "email"),
                    "_password", Json.token(), "_verified", false, "_emails", 0, "_sms", 0, "_sync", 0));
            String token = Json.token();
            u.addProperty("_verifyToken", token);
            s.send("email", Json.str(b, "email"), "You were added as a representative", "Activate your account to represent "
                    + Json.str(db.get("companies", cid), "name") + ".", s.getBaseUrl() + "verify-email/" + token, null, r.myId());
        }
        JsonObject m = addMember(cid, Json.integer(u, "id"), Json.str(b, "position"), Json.str(b, "email") == null ? Json.str(u, "email") : Json.str(b, "email"),
                Json.list(b, "permissions"), 2);
        if (r.multipart != null && r.multipart.file("video") != null) {
            String token = Json.token();
            m.add("video", Json.obj("id", 0, "videoToken", token, "videoUrl", s.getBaseUrl() + "videos/" + token + ".mp4",
                    "videoImage", s.getBaseUrl() + "videos/" + token + ".jpg", "videoTitle", Json.str(b, "name"),
                    "size", Json.integer(r.multipart.file("video"), "size")));
        }
        return Res.ok(memberOut(db, m), userId > 0 ? "Representative updated" : "Representative added");
    }
}
