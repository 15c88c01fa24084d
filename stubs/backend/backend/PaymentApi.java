/*
 * Stand-in for the app's REST backend (see BackendServer): credit packages, balances,
 * transactions, revenues, donations, and the card / Google Pay / PayPal / bank payment
 * endpoints. Those hand out tokens, client secrets and links but never complete a payment:
 * every payment stays unpaid until a test calls BackendServer.markPaid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stripe login and setup links here point at the reserved .invalid domain, which never resolves,
 * unlike real Stripe Connect links, which open Stripe's hosted pages.
 */
final class PaymentApi {
    private final BackendServer s;
    private final Db db;

    PaymentApi(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    static JsonObject balance(JsonObject u) {
        return Json.obj("emails", Json.integer(u, "_emails"), "sms", Json.integer(u, "_sms"), "sync", Json.integer(u, "_sync"));
    }

    static JsonObject paymentInfo(Db db, JsonObject u) {
        int id = u == null ? 0 : Json.integer(u, "id");
        JsonArray cards = new JsonArray(), banks = new JsonArray(), paypal = new JsonArray();
        for (JsonObject c : db.where("cards", c -> Json.integer(c, "_userId") == id)) cards.add(Json.pub(c));
        for (JsonObject b : db.where("bankAccounts", b -> Json.integer(b, "_userId") == id)) banks.add(Json.pub(b));
        for (JsonObject p : db.where("paypalAccounts", p -> Json.integer(p, "_userId") == id)) paypal.add(Json.pub(p));
        boolean stripe = u != null && Json.bool(u, "_stripeConnected");
        return Json.obj("stripeAccountLoginLink", stripe ? "https://connect.stripe.invalid/login/" + id : null, "savedCards", cards,
                "bankAccounts", banks, "paypal", paypal, "stripeConnected", stripe, "stripeConnectCompleted", stripe,
                "paypalConnected", paypal.size() > 0 || (u != null && Json.bool(u, "_paypalConnected")));
    }

    /** Starts a payment (unpaid) and returns its row; token is the one the client sent, or a new one. */
    private JsonObject start(Req r, String kind, String purpose, double amount, String token, JsonObject details) {
        JsonObject p = Json.obj("token", Json.blank(token) ? kind + "_" + Json.token() : token, "kind", kind, "purpose", purpose,
                "amount", Math.round(amount * 100) / 100.0, "userId", r.myId(), "paid", false, "details", details);
        db.insert("payments", p);
        p.addProperty("clientSecret", "pi_" + Json.integer(p, "id") + "_secret_" + Json.token().substring(0, 12));
        if (db.table("prepaid").values().stream().anyMatch(x -> Json.str(p, "token").equals(Json.str(x, "token"))))
            complete(s, Json.str(p, "token"));
        return p;
    }

    /** The unpaid answer: message and status only, as the managers read a failure's body as a plain DataResponse. */
    private static Res unpaid(JsonObject p) {
        if (Json.bool(p, "paid")) return null;
        return Res.fail(402, "Payment not completed: waiting for the payment provider's confirmation");
    }

    /** Completes a payment found by token, client secret, or id; applies what was bought. */
    static boolean complete(BackendServer s, String token) {
        Db db = s.db;
        JsonObject p = db.first("payments", x -> token.equals(Json.str(x, "token")) || token.equals(Json.str(x, "clientSecret"))
                || token.equals(String.valueOf(Json.integer(x, "id"))));
        if (p == null) {
            // a token the app has not sent yet (e.g. a payment SDK answer a test hands the app)
            db.insert("prepaid", Json.obj("token", token));
            return true;
        }
        if (Json.bool(p, "paid")) return true;
        p.addProperty("paid", true);
        p.addProperty("paid_at", Json.now());
        JsonObject u = db.get("users", Json.integer(p, "userId"));
        JsonObject d = p.getAsJsonObject("details");
        String purpose = Json.str(p, "purpose");
        String name;
        if ("package".equals(purpose)) {
            JsonObject pkg = db.get("packages", Json.integer(d, "packageId"));
            int count = Json.integer(d, "itemsCount");
            String type = Json.str(pkg, "type");
            u.addProperty("_" + type, Json.integer(u, "_" + type) + count);
            name = count + " " + Json.str(pkg, "name") + " credits";
        } else if ("donation".equals(purpose)) {
            JsonObject c = db.get("companies", Json.integer(d, "companyId"));
            db.insert("donations", Json.obj("amount", (int) Math.round(Json.num(p, "amount")), "user_id", Json.integer(u, "id"),
                    "company_id", Json.integer(d, "companyId"), "senderName", Json.str(u, "name"), "senderImage", Json.str(u, "image"),
                    "user", UserApi.userShort(u)));
            s.notify(0, Json.integer(d, "companyId"), u, "user", Json.str(u, "name") + " donated $" + Json.num(p, "amount"));
            name = "Donation to " + (c == null ? "a company" : Json.str(c, "name"));
        } else if ("number".equals(purpose)) {
            u.addProperty("SMSPhoneNumber", Json.str(d, "phoneNumber"));
            name = "SMS number " + Json.str(d, "phoneNumber");
        } else {
            int companyId = Json.integer(d, "companyId"), influencer = Json.integer(d, "influencerId");
            JsonObject c = db.get("companies", companyId);
            db.insert("revenues", Json.obj("_userId", influencer, "companyId", companyId, "totalAmount", String.valueOf(Json.num(p, "amount")),
                    "status", "paid", "type", Json.str(d, "paymentType"), "company", c == null ? null : Json.obj("id", companyId,
                            "name", Json.str(c, "name"), "slug", Json.str(c, "slug"), "logo", Json.str(c, "logo"))));
            db.insert("history", Json.obj("companyId", companyId, "userId", influencer, "type", "payment",
                    "text", "Payment of $" + Json.num(p, "amount") + " sent", "date", Json.now()));
            s.notify(influencer, 0, c, "company", "You received a payment of $" + Json.num(p, "amount"));
            name = "Payment to influencer";
        }
        if (Json.bool(d, "saveCard") && "card".equals(Json.str(p, "kind")) && Json.integer(d, "cardId") == 0) {
            boolean first = db.where("cards", x -> Json.integer(x, "_userId") == Json.integer(u, "id")).isEmpty();
            db.insert("cards", Json.obj("_userId", Json.integer(u, "id"), "name", "Card " + Json.random(4), "default", first, "isDefault", first));
        }
        db.insert("transactions", Json.obj("_userId", Json.integer(u, "id"), "name", name, "amount", Json.num(p, "amount"),
                "status", "paid", "createdAt", Json.now()));
        return true;
    }

    private JsonObject pkg(JsonObject b) {
        int id = Json.integer(b, "package_id") > 0 ? Json.integer(b, "package_id") : Json.integer(b, "packageId");
        return db.get("packages", id);
    }

    private int items(JsonObject b, JsonObject pkg) {
        int n = Json.integer(b, "itemsCount") > 0 ? Json.integer(b, "itemsCount") : Json.integer(b, "itemCount");
        return n > 0 ? n : Json.integer(pkg, "recommended");
    }

    private Res packagePayment(Req r, String kind, String token, boolean secretOnly) {
        JsonObject pkg = pkg(r.b());
        if (pkg == null) return Res.fail(422, "Choose a package");
        int n = items(r.b(), pkg);
        if (n < Json.integer(pkg, "minimum") || n > Json.integer(pkg, "maximum"))
            return Res.fail(422, "Choose between " + Json.integer(pkg, "minimum") + " and " + Json.integer(pkg, "maximum"));
        JsonObject p = start(r, kind, "package", n * Json.num(pkg, "price"), token, Json.obj("packageId", Json.integer(pkg, "id"),
                "itemsCount", n, "cardId", r.i("cardId"), "bankId", r.i("bankId"), "saveCard", Json.bool(r.b(), "saveCard") || Json.bool(r.b(), "save")));
        if (secretOnly) return Res.ok(Json.obj("clientSecret", Json.str(p, "clientSecret"), "url", null));
        Res unpaid = unpaid(p);
        return unpaid != null ? unpaid : Res.ok(balance(db.get("users", r.myId())), "Payment completed");
    }

    /** Any string in a client's payment result that names a payment we know. */
    private JsonObject findPayment(JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            JsonObject p = db.first("payments", x -> v.equals(Json.str(x, "token")) || v.equals(Json.str(x, "clientSecret")));
            if (p != null) return p;
        }
        return null;
    }

    void register() {
        s.get("api/v1/getAllPackages", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : db.rows("packages")) a.add(Json.pub(p));
            return Res.ok(a);
        });
        s.get("api/v1/user/credit", r -> Res.ok(balance(r.me)));
        s.get("api/v1/user/transactions", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : db.newestFirst(db.where("transactions", t -> Json.integer(t, "_userId") == r.myId()))) {
                JsonObject o = Json.pub(t);
                o.addProperty("created_at", Json.str(t, "createdAt"));
                a.add(o);
            }
            return Res.ok(a);
        });
        s.get("api/v1/user/transferes", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : db.newestFirst(db.where("revenues", t -> Json.integer(t, "_userId") == r.myId()))) a.add(Json.pub(t));
            return Res.ok(a);
        });
        s.get("api/v1/company/donations/{id}", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject d : db.where("donations", d -> Json.integer(d, "company_id") == r.pi("id"))) a.add(Json.pub(d));
            return Res.raw(a);
        });
        s.post("api/v1/user/donate", r -> {
            JsonObject c = db.get("companies", r.i("companyId"));
            if (c == null) return Res.notFound("Company");
            if (!Json.bool(c, "acceptsDonation")) return Res.fail(422, "This company doesn't accept donations");
            double amount = Json.num(r.b(), "amount") / 100.0;
            if (amount <= 0) return Res.fail(422, "Enter an amount");
            JsonObject p = start(r, "card", "donation", amount, r.s("paymentToken"), Json.obj("companyId", r.i("companyId"),
                    "cardId", r.i("cardId"), "saveCard", Json.bool(r.b(), "saveCard")));
            Res unpaid = unpaid(p);
            return unpaid != null ? unpaid : Res.done("Thank you for your donation");
        });
        s.post("api/v1/user/clicksend/buy-number", r -> {
            if (Json.blank(r.s("phoneNumber"))) return Res.fail(422, "Choose a number");
            boolean paypal = "paypal".equalsIgnoreCase(r.s("serviceName"));
            JsonObject p = start(r, paypal ? "paypal" : r.i("bankId") > 0 ? "bank" : "card", "number", 2.0, null,
                    Json.obj("phoneNumber", r.s("phoneNumber"), "cardId", r.i("cardId"), "bankId", r.i("bankId")));
            return Res.ok(Json.obj("clientSecret", Json.str(p, "clientSecret"),
                    "url", paypal ? s.getBaseUrl() + "paypal/checkout/" + Json.str(p, "token") : null));
        });
        s.post("api/v1/user/buyPackage", r -> r.b().has("package_id") ? packagePayment(r, Json.blank(r.s("payment_token")) ? "card" : "googlepay",
                r.s("payment_token"), false) : packagePayment(r, r.i("bankId") > 0 ? "bank" : "card", null, true));
        s.post("api/v1/paypal/make-payment", r -> packagePayment(r, "paypal", r.s("paymentMethodNonce"), false));
        s.post("api/v1/paypal/checkout-url", r -> {
            Res res = packagePayment(r, "paypal", null, true);
            if (!Json.bool(res.raw.getAsJsonObject(), "success")) return res;
            JsonObject p = db.rows("payments").get(db.rows("payments").size() - 1);
            return Res.ok(new com.google.gson.JsonPrimitive(s.getBaseUrl() + "paypal/checkout/" + Json.str(p, "token")));
        });
        s.post("api/v1/paypal/make-order", r -> {
            Res res = packagePayment(r, "paypal", null, true);
            if (!Json.bool(res.raw.getAsJsonObject(), "success")) return res;
            JsonObject p = db.rows("payments").get(db.rows("payments").size() - 1);
            return Res.ok(Json.obj("paymentToken", Json.str(p, "token"), "token", Json.str(p, "token")));
        });
        s.get("api/v1/paypal/token", r -> Res.raw(Json.obj("token", "paypal_client_" + Json.token())));
        s.post("api/v1/paypal/checkout-execute", r -> {
            JsonObject p = findPayment(r.b());
            if (p == null) return Res.fail(404, "Payment not found");
            Res unpaid = unpaid(p);
            return unpaid != null ? unpaid : Res.ok(balance(db.get("users", Json.integer(p, "userId"))), "Payment completed");
        });
        s.post("api/v1/paypal/confirm-send-money", r -> {
            JsonObject p = findPayment(r.b());
            if (p == null) return Res.fail(404, "Payment not found");
            Res unpaid = unpaid(p);
            return unpaid != null ? unpaid : Res.done("Payment sent");
        });
        s.post("api/v1/company/promoters/create-money-transfer", r -> transfer(r, r.i("cardId") > 0 || Json.blank(r.s("paymentMethod")) ? "card" : r.s("paymentMethod"), r.i("companyId")));
        s.post("api/v1/paypal/send-money", r -> {
            JsonObject c = db.company(r.s("slug"));
            if (c == null) return Res.notFound("Company");
            Res res = transfer(r, "paypal", Json.integer(c, "id"));
            if (!Json.bool(res.raw.getAsJsonObject(), "success")) return res;
            JsonObject p = db.rows("payments").get(db.rows("payments").size() - 1);
            String link = s.getBaseUrl() + "paypal/checkout/" + Json.str(p, "token");
            return Res.ok(Json.obj("href", link, "url", link));
        });
        // The setup-intent client secret is made up locally from random text rather than created
        // through Stripe's API, so no matching setup intent exists at Stripe.
        s.post("api/v1/stripe/create-setup-intent", r -> Res.ok(Json.obj("clientSecret", "seti_" + Json.token() + "_secret_" + Json.random(8))));
        s.get("api/v1/stripe/account-link", r -> Res.ok(Json.obj("url", "https://connect.stripe.invalid/setup/" + r.myId(), "href", null)));
        s.delete("api/v1/stripe/unlink-account", r -> {
            r.me.addProperty("_stripeConnected", false);
            return Res.done("Stripe account unlinked");
        });
        s.delete("api/v1/stripe/remove-card/{cardId}", r -> {
            JsonObject c = db.get("cards", r.pi("cardId"));
            if (c == null || Json.integer(c, "_userId") != r.myId()) return Res.notFound("Card");
            db.remove("cards", r.pi("cardId"));
            return Res.ok(paymentInfo(db, r.me).get("savedCards"), "Card removed");
        });
        s.get("api/v1/user/payment-info", r -> Res.ok(paymentInfo(db, r.me)));
        s.get("api/v1/paypal/account-link", r -> {
            String link = s.getBaseUrl() + "paypal/connect/" + r.myId();
            return Res.ok(Json.obj("url", link, "href", link));
        });
        s.get("api/v1/paypal/connect-link", r -> Res.ok(new com.google.gson.JsonPrimitive(s.getBaseUrl() + "paypal/connect/" + r.myId())));
        s.post("api/v1/paypal/connect", r -> {
            String email = r.s("email") != null ? r.s("email") : Json.str(r.me, "email");
            if (Json.blank(r.s("code")) && Json.blank(r.s("authCode")) && Json.blank(r.s("email")) && Json.blank(r.s("merchantIdInPayPal")))
                return Res.fail(422, "PayPal did not answer");
            addPaypal(r, email);
            r.me.addProperty("_paypalConnected", true);
            return Res.done("PayPal account connected");
        });
        s.post("api/v1/paypal/add", r -> {
            if (Json.blank(r.s("paymentMethodNonce"))) return Res.fail(422, "PayPal did not answer");
            return Res.ok(Json.pub(addPaypal(r, Json.str(r.me, "email"))), "PayPal account added");
        });
        s.post("api/v1/paypal/set-primary-account", r -> {
            JsonObject a = db.get("paypalAccounts", r.i("accountId"));
            if (a == null || Json.integer(a, "_userId") != r.myId()) return Res.notFound("PayPal account");
            for (JsonObject x : db.where("paypalAccounts", x -> Json.integer(x, "_userId") == r.myId())) x.addProperty("default", x == a);
            return Res.done("Primary account changed");
        });
        s.delete("api/v1/paypal", r -> {
            for (JsonObject x : db.where("paypalAccounts", x -> Json.integer(x, "_userId") == r.myId())) db.remove("paypalAccounts", Json.integer(x, "id"));
            r.me.addProperty("_paypalConnected", false);
            return Res.done("PayPal removed");
        });
        s.delete("api/v1/paypal/unlink-account", r -> {
            r.me.addProperty("_paypalConnected", false);
            for (JsonObject x : db.where("paypalAccounts", x -> Json.integer(x, "_userId") == r.myId())) db.remove("paypalAccounts", Json.integer(x, "id"));
            return Res.done("PayPal unlinked");
        });
        s.delete("api/v1/paypal/unlink/{paypalId}", r -> removePaypal(r));
        s.delete("api/v1/paypal/remove/{paypalId}", r -> removePaypal(r));
        s.post("api/v1/plaid/token", r -> Res.ok(Json.obj("linkToken", "link-sandbox-" + Json.token())));
        s.post("api/v1/plaid/add-bank-account", r -> {
            if (Json.blank(r.s("publicToken")) || Json.blank(r.s("accountId"))) return Res.fail(422, "The bank did not answer");
            String acc = r.s("accountId");
            db.insert("bankAccounts", Json.obj("_userId", r.myId(), "name", "Checking", "bankName", "Bank", "bankLogo", null,
                    "last4", acc.length() > 4 ? acc.substring(acc.length() - 4) : acc, "holderName", Json.str(r.me, "name"), "holderType", "individual"));
            return Res.done("Bank account added");
        });
        s.delete("api/v1/plaid/remove-bank-account/{bankAccountId}", r -> {
            JsonObject b = db.get("bankAccounts", r.pi("bankAccountId"));
            if (b == null || Json.integer(b, "_userId") != r.myId()) return Res.notFound("Bank account");
            db.remove("bankAccounts", r.pi("bankAccountId"));
            return Res.done("Bank account removed");
        });
    }

    private Res transfer(Req r, String kind, int companyId) {
        if (!UserApi.member(db, r.me, companyId)) return Res.forbidden();
        if (db.get("users", r.i("influencerId")) == null) return Res.notFound("Influencer");
        double amount = Json.num(r.b(), "amount");
        if (amount <= 0) return Res.fail(422, "Enter an amount");
        JsonObject p = start(r, kind.toLowerCase(Locale.ROOT), "transfer", amount, null, Json.obj("companyId", companyId,
                "influencerId", r.i("influencerId"), "paymentType", r.s("paymentType"), "taskId", r.i("taskId"), "cardId", r.i("cardId")));
        return Res.ok(Json.obj("clientSecret", Json.str(p, "clientSecret"), "url", null));
    }

    private JsonObject addPaypal(Req r, String email) {
        List<JsonObject> mine = db.where("paypalAccounts", x -> Json.integer(x, "_userId") == r.myId());
        for (JsonObject x : mine) if (String.valueOf(email).equalsIgnoreCase(Json.str(x, "email"))) return x;
        return db.insert("paypalAccounts", Json.obj("_userId", r.myId(), "email", email, "default", mine.isEmpty()));
    }

    private Res removePaypal(Req r) {
        JsonObject a = db.get("paypalAccounts", r.pi("paypalId"));
        if (a == null || Json.integer(a, "_userId") != r.myId()) return Res.notFound("PayPal account");
        db.remove("paypalAccounts", r.pi("paypalId"));
        return Res.done("PayPal account removed");
    }
}
