/*
 * Stand-in for the app's REST backend (see BackendServer): contact categories, lists and
 * contacts (imports, moves, syncs), e-mail/SMS campaigns with their analytics and inbox, SMS
 * numbers. Campaign messages are recorded in the server's outbox instead of being sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Serves the marketing routes from the in-memory Db. Each handler that register binds checks that
 * the caller owns the category, list, contact, sync job or campaign before reading or changing the
 * shared tables. Contacts belong to lists and lists to categories, so deleting a category also
 * removes its lists and their contacts. Sending a campaign takes the e-mail and SMS credits from
 * the caller first. It then stores one delivery per contact and channel, and the analytics and
 * inbox routes read these back.
 */
final class MarketingApi {
    private final BackendServer s;
    private final Db db;

    MarketingApi(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    static final String[] CONTACT_FIELDS = {"name", "email", "phone", "gender", "address", "country", "state", "zipCode", "company",
            "jobTitle", "hashtag", "website", "facebook", "twitter", "instagram", "linkedin", "youtube", "tiktok", "alvorix", "languages"};

    /** How many of a user's contacts have that field (email or phone). */
    static int contactsOf(Db db, int userId, String field) {
        return db.where("contacts", c -> Json.integer(c, "_userId") == userId && !Json.blank(Json.str(c, field))).size();
    }

    static JsonObject listOut(Db db, JsonObject l) {
        JsonObject o = Json.pub(l);
        int id = Json.integer(l, "id");
        o.addProperty("id", String.valueOf(id));
        List<JsonObject> contacts = db.where("contacts", c -> Json.integer(c, "listId") == id);
        int emails = 0, phones = 0;
        for (JsonObject c : contacts) {
            if (!Json.blank(Json.str(c, "email"))) emails++;
            if (!Json.blank(Json.str(c, "phone"))) phones++;
        }
        o.addProperty("count", contacts.size());
        o.addProperty("emailCount", emails);
        o.addProperty("SMSCount", phones);
        // The opt-out counts are always 0 in this stub, because no stored contact carries an
        // opt-out flag.
        o.addProperty("emailOptOut", 0);
        o.addProperty("SMSOptOut", 0);
        return o;
    }

    private JsonObject categoryOut(JsonObject c) {
        JsonObject o = Json.pub(c);
        int id = Json.integer(c, "id");
        List<JsonObject> lists = db.where("lists", l -> Json.integer(l, "categoryId") == id);
        int emails = 0, sms = 0;
        for (JsonObject l : lists) {
            JsonObject lo = listOut(db, l);
            emails += Json.integer(lo, "emailCount");
            sms += Json.integer(lo, "SMSCount");
        }
        o.addProperty("lists_count", lists.size());
        o.addProperty("emails", emails);
        o.addProperty("sms", sms);
        return o;
    }

    private JsonObject contactOut(JsonObject c) {
        JsonObject o = Json.pub(c);
        if (!o.has("languages") || !o.get("languages").isJsonArray()) o.add("languages", new JsonArray());
        return o;
    }

    private JsonObject myList(Req r, String key) {
        JsonObject l;
        try {
            l = db.get("lists", Integer.parseInt(r.p(key)));
        } catch (NumberFormatException e) {
            return null;
        }
        return l != null && Json.integer(l, "_userId") == r.myId() ? l : null;
    }

    private JsonObject category(int userId, int id, String name) {
        if (id > 0) {
            JsonObject c = db.get("contactCategories", id);
            return c != null && Json.integer(c, "userId") == userId ? c : null;
        }
        if (Json.blank(name)) return null;
        JsonObject c = db.first("contactCategories", x -> Json.integer(x, "userId") == userId && name.trim().equalsIgnoreCase(Json.str(x, "name")));
        if (c == null) c = db.insert("contactCategories", Json.obj("userId", userId, "name", name.trim(), "normalName", name.trim(),
                "date", Json.today(), "time", Json.time(), "image", null));
        return c;
    }

    private JsonObject newContact(int userId, int listId, JsonObject from) {
        JsonObject c = Json.obj("_userId", userId, "listId", listId);
        Json.copy(from, c, CONTACT_FIELDS);
        String image = Json.str(from, "image") != null ? Json.str(from, "image") : Json.str(from, "photoBase64");
        if (!Json.blank(image) && !image.startsWith("http")) {
            JsonObject up = db.insert("uploads", Json.obj("kind", "contact", "ownerId", userId, "size", image.length() * 3 / 4));
            c.addProperty("image", s.getBaseUrl() + "uploads/" + Json.integer(up, "id") + ".jpg");
        } else if (!Json.blank(Json.str(from, "photoLink"))) c.addProperty("image", Json.str(from, "photoLink"));
        return db.insert("contacts", c);
    }

    void register() {
        // categories
        s.get("api/v1/user/contacts/categories", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : db.where("contactCategories", c -> Json.integer(c, "userId") == r.myId())) a.add(categoryOut(c));
            return Res.ok(a);
        });
        s.post("api/v1/user/contacts/new-category", r -> {
            if (Json.blank(r.s("title"))) return Res.fail(422, "The name is required");
            if (db.first("contactCategories", x -> Json.integer(x, "userId") == r.myId() && r.s("title").trim().equalsIgnoreCase(Json.str(x, "name"))) != null)
                return Res.fail(422, "A category with this name exists");
            return Res.ok(categoryOut(category(r.myId(), 0, r.s("title"))), "Category created");
        });
        s.delete("api/v1/user/contacts/delete-category/{categoryId}", r -> {
            JsonObject c = category(r.myId(), r.pi("categoryId"), null);
            if (c == null) return Res.notFound("Category");
            deleteCategory(c);
            return Res.done("Category deleted");
        });
        s.post("api/v1/user/contacts/delete-categories", r -> {
            for (String id : Json.list(r.b(), "ids")) {
                JsonObject c = category(r.myId(), Integer.parseInt(id), null);
                if (c != null) deleteCategory(c);
            }
            return Res.done("Categories deleted");
        });

        // lists
        s.get("api/v1/user/contacts/lists", r -> {
            int cat = r.q("categoryId") == null ? 0 : Integer.parseInt(r.q("categoryId"));
            JsonArray a = new JsonArray();
            for (JsonObject l : db.where("lists", l -> Json.integer(l, "_userId") == r.myId() && (cat == 0 || Json.integer(l, "categoryId") == cat)))
                a.add(listOut(db, l));
            return Res.ok(a);
        });
        s.post("api/v1/user/contacts/new-list", r -> {
            if (Json.blank(r.s("title"))) return Res.fail(422, "The name is required");
            JsonObject c = category(r.myId(), r.i("categoryId"), r.s("categoryName"));
            if (c == null) return Res.fail(422, "Choose a category");
            JsonObject l = db.insert("lists", Json.obj("_userId", r.myId(), "categoryId", Json.integer(c, "id"), "title", r.s("title").trim(), "image", null));
            return Res.ok(listOut(db, l), "List created");
        });
        s.put("api/v1/user/contacts/edit-list/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            if (Json.blank(r.s("title"))) return Res.fail(422, "The name is required");
            l.addProperty("title", r.s("title").trim());
            l.addProperty("updated_at", Json.now());
            return Res.ok(listOut(db, l), "List updated");
        });
        s.delete("api/v1/user/contacts/delete-list/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            deleteList(l);
            return Res.done("List deleted");
        });
        s.post("api/v1/user/contacts/delete-lists", r -> {
            for (String id : Json.list(r.b(), "ids")) {
                JsonObject l = db.get("lists", Integer.parseInt(id));
                if (l != null && Json.integer(l, "_userId") == r.myId()) deleteList(l);
            }
            return Res.done("Lists deleted");
        });
        s.post("api/v1/user/contacts/add-contacts-to-list/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            if (r.body == null || !r.body.isJsonArray()) return Res.fail(422, "No contacts given");
            int added = 0;
            for (JsonElement e : r.body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject x = e.getAsJsonObject();
                if (Json.blank(Json.str(x, "email")) && Json.blank(Json.str(x, "phone"))) continue;
                newContact(r.myId(), Json.integer(l, "id"), x);
                added++;
            }
            return Res.ok(listOut(db, l), added + " contacts imported");
        });

        // contacts
        s.get("api/v1/user/contacts/list/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("contacts", c -> Json.integer(c, "listId") == Json.integer(l, "id")))
                if (Json.contains(c, r.q("search"), "name", "email", "phone", "company", "hashtag")) out.add(contactOut(c));
            String by = r.q("sortBy") == null ? "name" : r.q("sortBy");
            String key = by.toLowerCase(Locale.ROOT).contains("mail") ? "email" : by.toLowerCase(Locale.ROOT).contains("phone") ? "phone"
                    : by.toLowerCase(Locale.ROOT).contains("image") ? "image" : by.toLowerCase(Locale.ROOT).contains("social") ? "facebook" : "name";
            Comparator<JsonObject> cmp = Comparator.comparing(o -> String.valueOf(Json.str(o, key) == null ? "" : Json.str(o, key)).toLowerCase(Locale.ROOT));
            out.sort("desc".equalsIgnoreCase(r.q("sortOrder")) ? cmp.reversed() : cmp);
            return Res.page(out, r.page(), s.settings.pageSize);
        });
        s.post("api/v1/user/contacts/new-contact/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            if (Json.blank(r.s("email")) && Json.blank(r.s("phone")) && Json.blank(r.s("name"))) return Res.fail(422, "The contact is empty");
            return Res.ok(contactOut(newContact(r.myId(), Json.integer(l, "id"), r.b())), "Contact saved");
        });
        s.put("api/v1/user/contacts/edit-contact/{contactId}", r -> {
            JsonObject c = db.get("contacts", r.pi("contactId"));
            if (c == null || Json.integer(c, "_userId") != r.myId()) return Res.notFound("Contact");
            Json.copy(r.b(), c, CONTACT_FIELDS);
            if (!Json.blank(r.s("image")) && !r.s("image").startsWith("http")) {
                JsonObject up = db.insert("uploads", Json.obj("kind", "contact", "ownerId", r.myId(), "size", r.s("image").length() * 3 / 4));
                c.addProperty("image", s.getBaseUrl() + "uploads/" + Json.integer(up, "id") + ".jpg");
            }
            c.addProperty("updated_at", Json.now());
            return Res.ok(contactOut(c), "Contact saved");
        });
        s.delete("api/v1/user/contacts/delete-contact/{contactId}", r -> {
            JsonObject c = db.get("contacts", r.pi("contactId"));
            if (c == null || Json.integer(c, "_userId") != r.myId()) return Res.notFound("Contact");
            db.remove("contacts", r.pi("contactId"));
            return Res.done("Contact deleted");
        });
        s.post("api/v1/user/contacts/delete-contacts", r -> {
            int n = 0;
            for (String id : Json.list(r.b(), "ids")) {
                JsonObject c = db.get("contacts", Integer.parseInt(id));
                if (c != null && Json.integer(c, "_userId") == r.myId()) {
                    db.remove("contacts", Integer.parseInt(id));
                    n++;
                }
            }
            return Res.done(n + " contacts deleted");
        });
        s.get("api/v1/user/contacts/move-contact/{contactId}/{listId}", r -> {
            JsonObject c = db.get("contacts", r.pi("contactId"));
            JsonObject l = myList(r, "listId");
            if (c == null || Json.integer(c, "_userId") != r.myId()) return Res.notFound("Contact");
            if (l == null) return Res.notFound("List");
            c.addProperty("listId", Json.integer(l, "id"));
            return Res.ok(contactOut(c), "Contact moved");
        });
        s.post("api/v1/user/contacts/move-contacts/{listId}", r -> {
            JsonObject l = myList(r, "listId");
            if (l == null) return Res.notFound("List");
            int n = 0;
            for (String id : Json.list(r.b(), "ids")) {
                JsonObject c = db.get("contacts", Integer.parseInt(id));
                if (c != null && Json.integer(c, "_userId") == r.myId()) {
                    c.addProperty("listId", Json.integer(l, "id"));
                    n++;
                }
            }
            return Res.done(n + " contacts moved");
        });

        // sync (social-data enrichment, paid with sync credits)
        s.post("api/v1/user/contacts/sync-cost", r -> {
            List<JsonObject> contacts = syncTargets(r, r.s("listId"), Json.list(r.b(), "contactsIds"));
            int pending = 0;
            for (JsonObject c : contacts) if (!Json.bool(c, "_synced")) pending++;
            int balance = Json.integer(r.me, "_sync");
            JsonObject pkg = db.first("packages", p -> "sync".equals(Json.str(p, "type")));
            int missing = Math.max(0, pending - balance);
            return Res.ok(Json.obj("totalContacts", contacts.size(), "pendingContacts", pending, "syncBalance", balance,
                    "hasSufficientBalance", missing == 0, "totalCost", String.valueOf(pending),
                    "totalPayment", String.format(Locale.US, "%.2f", missing * Json.num(pkg, "price")), "package", Json.pub(pkg)));
        });
        s.post("api/v1/user/contacts/sync-full-contact", r -> {
            String listId = "list".equals(r.s("type")) ? r.s("listId") : null;
            List<JsonObject> contacts = syncTargets(r, listId, Json.list(r.b(), "contacts"));
            if (contacts.isEmpty()) return Res.fail(422, "No contacts to synchronize");
            int balance = Json.integer(r.me, "_sync"), used = 0, ok = 0;
            JsonArray ids = new JsonArray();
            for (JsonObject c : contacts) {
                ids.add(Json.integer(c, "id"));
                if (Json.bool(c, "_synced")) {
                    ok++;
                    continue;
                }
                if (used >= balance) continue;
                used++;
                ok++;
                c.addProperty("_synced", true);
            }
            r.me.addProperty("_sync", balance - used);
            // The job is stored as already completed, with every target counted as finished, so
            // there is no progress to poll even though the reply says synchronization has started.
            JsonObject job = db.insert("syncs", Json.obj("_userId", r.myId(), "_contacts", ids, "total", contacts.size(),
                    "finished", contacts.size(), "successed", ok, "usedBalance", used, "availableBalance", balance - used, "completed", true));
            return Res.ok(Json.obj("id", Json.integer(job, "id")), "Synchronization started");
        });
        s.get("api/v1/user/contacts/contacts-cache/{syncId}", r -> {
            JsonObject job = db.get("syncs", r.pi("syncId"));
            if (job == null || Json.integer(job, "_userId") != r.myId()) return Res.notFound("Synchronization");
            JsonObject o = Json.pub(job);
            JsonArray contacts = new JsonArray();
            for (JsonElement id : job.getAsJsonArray("_contacts")) {
                JsonObject c = db.get("contacts", id.getAsInt());
                if (c != null) contacts.add(contactOut(c));
            }
            o.add("contacts", contacts);
            return Res.ok(o);
        });

        // campaigns
        s.post("api/v1/user/campaigns/check-balance", r -> {
            int[] need = need(r, Json.list(r.b(), "lists"), Json.list(r.b(), "channels"));
            return Res.ok(Json.obj("emails", need[0], "sms", need[1], "sync", 0));
        });
        s.post("api/v1/user/campaigns/new-campaign", this::sendBlast);
        s.get("api/v1/user/campaigns/sent-campaigns", r -> campaigns(r, "sent"));
        s.get("api/v1/user/campaigns/scheduled-campaigns", r -> campaigns(r, "scheduled"));
        s.get("api/v1/user/campaigns/statistics/email/{id}", r -> analytics(r, "email"));
        s.get("api/v1/user/campaigns/statistics/sms/{id}", r -> analytics(r, "sms"));
        s.get("api/v1/user/inbox/email/messages", r -> inbox(r, "email"));
        s.get("api/v1/user/inbox/sms/messages", r -> inbox(r, "sms"));
        s.get("api/v1/user/clicksend/numbers/{countryCode}", r -> {
            String cc = r.p("countryCode").toUpperCase(Locale.ROOT);
            String prefix = cc.equals("US") || cc.equals("CA") ? "+1" : cc.equals("GB") ? "+44" : cc.equals("AU") ? "+61" : "+1";
            JsonArray a = new JsonArray();
            int seed = Math.abs(cc.hashCode());
            for (int i = 0; i < 5; i++) {
                // Candidate numbers come from the hash of the country code, so the same code
                // always gives the same five numbers, less any already held by a user. A code
                // other than US, CA, GB or AU falls back to the +1 prefix.
                String number = prefix + String.format(Locale.US, "%03d555%04d", 200 + (seed + i * 37) % 700, (seed / 7 + i * 1031) % 10000);
                if (db.first("users", u -> number.equals(Json.str(u, "SMSPhoneNumber"))) == null)
                    a.add(Json.obj("number", number, "fees", "2.00"));
            }
            return Res.ok(a);
        });
    }

    private void deleteList(JsonObject l) {
        int id = Json.integer(l, "id");
        for (JsonObject c : db.where("contacts", c -> Json.integer(c, "listId") == id)) db.remove("contacts", Json.integer(c, "id"));
        db.remove("lists", id);
    }

    private void deleteCategory(JsonObject c) {
        int id = Json.integer(c, "id");
        for (JsonObject l : db.where("lists", l -> Json.integer(l, "categoryId") == id)) deleteList(l);
        db.remove("contactCategories", id);
    }

    private List<JsonObject> syncTargets(Req r, String listId, List<String> contactIds) {
        List<JsonObject> out = new ArrayList<>();
        if (!Json.blank(listId)) {
            out.addAll(db.where("contacts", c -> Json.integer(c, "_userId") == r.myId() && String.valueOf(Json.integer(c, "listId")).equals(listId)));
        } else {
            for (String id : contactIds) {
                JsonObject c = db.get("contacts", Integer.parseInt(id));
                if (c != null && Json.integer(c, "_userId") == r.myId()) out.add(c);
            }
        }
        return out;
    }

    private List<JsonObject> contactsOfLists(Req r, List<String> lists) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : lists) {
            JsonObject l = db.get("lists", Integer.parseInt(id));
            if (l == null || Json.integer(l, "_userId") != r.myId()) continue;
            out.addAll(db.where("contacts", c -> Json.integer(c, "listId") == Json.integer(l, "id")));
        }
        return out;
    }

    /** Credits needed: {emails, sms}. */
    private int[] need(Req r, List<String> lists, List<String> channels) {
        int emails = 0, sms = 0;
        for (JsonObject c : contactsOfLists(r, lists)) {
            if (channels.contains("email") && !Json.blank(Json.str(c, "email"))) emails++;
            if (channels.contains("sms") && !Json.blank(Json.str(c, "phone"))) sms++;
        }
        return new int[]{emails, sms};
    }

    private Res sendBlast(Req r) {
        JsonObject b = r.b();
        List<String> lists = Json.list(b, "lists"), channels = Json.list(b, "channels");
        if (lists.isEmpty()) return Res.fail(422, "Choose at least one list");
        if (channels.isEmpty()) return Res.fail(422, "Choose at least one channel");
        if (Json.blank(r.s("content"))) return Res.fail(422, "The content is empty");
        if (channels.contains("sms") && Json.blank(Json.str(r.me, "SMSPhoneNumber")))
            return Res.fail(422, "You need an SMS number to send SMS campaigns", 1);
        int[] need = need(r, lists, channels);
        int emails = Json.integer(r.me, "_emails"), sms = Json.integer(r.me, "_sms");
        if (need[0] > emails) return Res.fail(422, "Not enough e-mail credits: " + need[0] + " needed, " + emails + " left", 2);
        if (need[1] > sms) return Res.fail(422, "Not enough SMS credits: " + need[1] + " needed, " + sms + " left", 3);
        r.me.addProperty("_emails", emails - need[0]);
        r.me.addProperty("_sms", sms - need[1]);
        List<String> fromNames = new ArrayList<>();
        for (String id : Json.list(b, "from")) {
            int from = Integer.parseInt(id);
            JsonObject c = db.get("companies", from);
            fromNames.add(c != null && UserApi.member(db, r.me, from) ? Json.str(c, "name") : Json.str(r.me, "name"));
        }
        if (fromNames.isEmpty()) fromNames.add(Json.str(r.me, "name"));
        List<String> listNames = new ArrayList<>();
        for (String id : lists) {
            JsonObject l = db.get("lists", Integer.parseInt(id));
            if (l != null && Json.integer(l, "_userId") == r.myId()) listNames.add(Json.str(l, "title"));
        }
        boolean scheduled = b.has("times") && b.get("times").isJsonArray() && b.getAsJsonArray("times").size() > 0;
        List<JsonObject> contacts = contactsOfLists(r, lists);
        JsonObject camp = Json.obj("_userId", r.myId(), "user_id", r.myId(), "title", r.s("title"), "content", r.s("content"),
                "link", r.s("link"), "status", scheduled ? "scheduled" : "sent", "contacts", contacts.size(), "receivers", need[0] + need[1],
                "send_to", need[0] + need[1], "emailCount", need[0], "smsCount", need[1], "clicks", 0, "opens", 0, "bounce", 0,
                "complaints", 0, "list_id", lists.get(0), "channels", Json.strings(channels), "fromName", Json.strings(fromNames),
                "listsName", Json.strings(listNames), "times", scheduled ? b.get("times").deepCopy() : new JsonArray());
        db.insert("campaigns", camp);
        camp.addProperty("shortLink", r.s("link") == null ? null : s.getBaseUrl() + "l/" + Json.integer(camp, "id"));
        JsonObject l0 = db.get("lists", Integer.parseInt(lists.get(0)));
        if (l0 != null) camp.add("contact_list", listOut(db, l0));
        if (!scheduled) {
            for (JsonObject c : contacts) {
                int cid = Json.integer(camp, "id");
                if (channels.contains("email") && !Json.blank(Json.str(c, "email"))) {
                    s.send("email", Json.str(c, "email"), r.s("title"), r.s("content"), r.s("link"), null, r.myId());
                    db.insert("deliveries", Json.obj("campaignId", cid, "channel", "email", "contactId", Json.integer(c, "id"),
                            "userId", r.myId(), "subject", r.s("title"), "body", r.s("content"), "from", fromNames.get(0),
                            "to", Json.str(c, "email"), "status", "sent"));
                }
                if (channels.contains("sms") && !Json.blank(Json.str(c, "phone"))) {
                    s.send("sms", Json.str(c, "phone"), r.s("title"), r.s("content"), r.s("link"), null, r.myId());
                    db.insert("deliveries", Json.obj("campaignId", cid, "channel", "sms", "contactId", Json.integer(c, "id"),
                            "userId", r.myId(), "subject", r.s("title"), "body", r.s("content"), "from", Json.str(r.me, "SMSPhoneNumber"),
                            "to", Json.str(c, "phone"), "status", "sent"));
                }
            }
        }
        return Res.ok(PaymentApi.balance(r.me), scheduled ? "Campaign scheduled" : "Campaign sent");
    }

    private Res campaigns(Req r, String status) {
        JsonArray a = new JsonArray();
        for (JsonObject c : db.newestFirst(db.where("campaigns", c -> Json.integer(c, "_userId") == r.myId() && status.equals(Json.str(c, "status")))))
            a.add(Json.pub(c));
        return Res.ok(a);
    }

    private Res analytics(Req r, String channel) {
        JsonObject camp = db.get("campaigns", r.pi("id"));
        if (camp == null || Json.integer(camp, "_userId") != r.myId()) return Res.notFound("Campaign");
        JsonArray a = new JsonArray();
        for (JsonObject d : db.where("deliveries", d -> Json.integer(d, "campaignId") == r.pi("id") && channel.equals(Json.str(d, "channel")))) {
            JsonObject c = db.get("contacts", Json.integer(d, "contactId"));
            JsonObject contact = c == null ? Json.obj("id", Json.integer(d, "contactId"), "email", Json.str(d, "to"), "phone", Json.str(d, "to")) : contactOut(c);
            if (channel.equals("email")) {
                // Open, click and bounce counts are fixed at 0, because this stub never records
                // opens or clicks for a delivery.
                a.add(Json.obj("email_campaign_id", r.pi("id"), "status", Json.str(d, "status"), "open_count", 0, "click_count", 0,
                        "soft_bounce_count", 0, "hard_bounce_count", 0, "client", contact, "to", Json.str(d, "to")));
            } else {
                a.add(Json.obj("client", contact, "open_count", 0, "date_opened", null, "user_geo_country", null, "user_geo_region", null,
                        "user_device", null, "user_browser", null, "user_os", null, "status", Json.str(d, "status"), "to", Json.str(d, "to")));
            }
        }
        return Res.ok(Json.obj("data", a, "campaign", Json.pub(camp)));
    }

    private Res inbox(Req r, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.newestFirst(db.where("deliveries", d -> Json.integer(d, "userId") == r.myId() && channel.equals(Json.str(d, "channel"))))) {
            if (r.q("date") != null && !String.valueOf(Json.str(d, "created_at")).startsWith(r.q("date"))) continue;
            if (!Json.contains(d, r.q("search"), "subject", "body", "to")) continue;
            JsonObject c = db.get("contacts", Json.integer(d, "contactId"));
            out.add(Json.obj("id", Json.integer(d, "id"), "userId", r.myId(), "subject", Json.str(d, "subject"), "messageType", channel,
                    "body", Json.str(d, "body"), "fromEmail", Json.str(d, "from"), "toEmail", Json.str(d, "to"), "date", Json.str(d, "created_at"),
                    "providerType", channel, "contactId", Json.integer(d, "contactId"), "user", UserApi.userShort(r.me),
                    "contact", c == null ? null : contactOut(c), "created_at", Json.str(d, "created_at")));
        }
        return Res.page(out, r.page(), s.settings.pageSize);
    }
}
