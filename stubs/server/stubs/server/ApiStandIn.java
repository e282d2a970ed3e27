/*
 * Stand-in for the app's API server (com.app.vianet.data.VianetCustomerApi, reached through Retrofit), which can't
 * be had here. It listens on 127.0.0.1 at an ephemeral port and keeps its state in memory, seeded from
 * stubs/server-data/api-seed.json. Each endpoint is a small handler over that state, keyed by its path under
 * api/v2/android/. Replies use the app's envelope {status "True"/"False", statusCode, message[], response}.
 * Endpoints past login need the token that verifyCustomerOtp hands out, sent as "Authorization: Bearer <token>";
 * without it they answer HTTP 401. The "SMS" it sends (login OTP, forgotten customer id) is printed and kept in sms().
 * It also serves the files whose addresses it hands out (avatars, KYC images), from the sources in files.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class ApiStandIn {
    private static final String API = "/api/v2/android/";

    /** One endpoint: reads the call's body and the state, returns the reply's "response" part (null for none). */
    interface Handler {
        JsonElement handle(Call call);
    }

    /** A request as a handler sees it; customer and token are those of the session (null before login). */
    static final class Call {
        final JsonObject body;
        final String query;
        final JsonObject customer;
        final String token;
        String message = "Success";

        Call(JsonObject body, String query, JsonObject customer, String token) {
            this.body = body;
            this.query = query;
            this.customer = customer;
            this.token = token;
        }

        String str(String key) {
            return text(body, key);
        }
    }

    /** Ends a call with status "False" and the message; HTTP 200 unless it is a 401/404. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(String message) {
            this(400, message);
        }

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One "SMS" the server sent; otp is null for one that carries no OTP. */
    public static final class Sms {
        public final String mobileNumber;
        public final String text;
        public final String customerId;
        public final String otp;

        Sms(String mobileNumber, String text, String customerId, String otp) {
            this.mobileNumber = mobileNumber;
            this.text = text;
            this.customerId = customerId;
            this.otp = otp;
        }
    }

    final JsonObject state;
    final Map<String, Handler> open = new HashMap<>();
    final Map<String, Handler> secured = new HashMap<>();
    /** Sources of the files it serves (avatars, KYC images): each gives the bytes at a path (no leading "/"), or null. */
    final List<Function<String, byte[]>> files = new CopyOnWriteArrayList<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Sms> sms = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private HttpServer server;

    public ApiStandIn() {
        state = read("/api-seed.json");
        open.put("customers/login", this::login);
        open.put("customers/verifyCustomerOtp", this::verifyOtp);
        open.put("sendSmsCustomerId", this::sendCustomerId);
        secured.put("customers/refreshData", call -> user(call.customer, call.token));
        secured.put("customers/dashboard", this::dashboard);
        secured.put("customers/userInfo", this::userInfo);
        secured.put("customers/connectionStatus", this::connectionStatus);
        secured.put("packages/getPackages", call -> { throw new Failure("There are no packages of this type."); });
        // each area's endpoints: one register line each
        RegistrationEndpoints.register(this);
        UsageRewardEndpoints.register(this);
        AccountEndpoints.register(this);
        BillingEndpoints.register(this);
        SupportEndpoints.register(this);
        WifiEndpoints.register(this);
        HomeEndpoints.register(this);
        TvCouponEndpoints.register(this);
    }

    /** A seed file of stubs/server-data, parsed. */
    static JsonObject read(String name) {
        try (Reader reader = new InputStreamReader(ApiStandIn.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ApiStandIn start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Base URL for Retrofit, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Every "SMS" sent so far, oldest first. */
    public List<Sms> sms() {
        return sms;
    }

    /** The OTP of the last "SMS" to this mobile number that carried one, or null. */
    public String lastOtp(String mobileNumber) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).otp != null && sms.get(i).mobileNumber.equals(mobileNumber)) {
                return sms.get(i).otp;
            }
        }
        return null;
    }

    /** The customer's live state (as seeded, then changed by calls), or null. */
    public JsonObject customer(String customerId) {
        for (JsonElement customer : state.getAsJsonArray("customers")) {
            if (text(customer.getAsJsonObject(), "customerId").equals(customerId)) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /** Ends every session: the next call with an old token gets 401. */
    public void expireSessions() {
        tokens.clear();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = file(path.substring(1));
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        path = path.startsWith(API) ? path.substring(API.length()) : path;
        int code = 200;
        JsonObject reply;
        try {
            Handler handler = open.get(path);
            JsonObject customer = null;
            String token = null;
            if (handler == null && (handler = secured.get(path)) != null) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                token = header == null ? "" : header.replaceFirst("^Bearer ", "").trim();
                customer = tokens.containsKey(token) ? customer(tokens.get(token)) : null;
                if (customer == null) {
                    throw new Failure(401, "Your session has expired. Please log in again.");
                }
            }
            if (handler == null) {
                throw new Failure(404, "No such endpoint: " + path);
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            Call call = new Call(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), exchange.getRequestURI().getQuery(), customer, token);
            JsonElement response;
            synchronized (state) {
                response = handler.handle(call);
            }
            reply = envelope("True", 200, call.message);
            if (response != null) {
                reply.add("response", response);
            }
        } catch (Failure failure) {
            code = failure.code == 400 ? 200 : failure.code;
            reply = envelope("False", failure.code, failure.getMessage());
            reply.addProperty("errorMessage", failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = envelope("False", 500, "Server error: " + e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private byte[] file(String path) {
        synchronized (state) {
            for (Function<String, byte[]> source : files) {
                byte[] bytes = source.apply(path);
                if (bytes != null) {
                    return bytes;
                }
            }
        }
        return null;
    }

    private JsonElement login(Call call) {
        String customerId = call.str("customerId");
        String mobileNumber = call.str("mobileNumber");
        JsonObject customer = customer(customerId);
        if (customer == null || !text(customer, "mobileNumber").equals(mobileNumber)) {
            throw new Failure("The customer ID and mobile number do not match our records.");
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(customerId, otp);
        send(mobileNumber, "Your login OTP is " + otp, customerId, otp);
        call.message = "An OTP has been sent to your mobile number.";
        return new JsonObject();
    }

    private JsonElement verifyOtp(Call call) {
        String customerId = call.str("customerId");
        String otp = otps.get(customerId);
        if (otp == null || !otp.equals(call.str("regCode"))) {
            throw new Failure("The OTP you entered is invalid.");
        }
        otps.remove(customerId);
        String token = UUID.randomUUID().toString();
        tokens.put(token, customerId);
        call.message = "Login successful.";
        return user(customer(customerId), token);
    }

    private JsonElement sendCustomerId(Call call) {
        String mobileNumber = call.str("mobileNumber");
        StringBuilder ids = new StringBuilder();
        for (JsonElement customer : state.getAsJsonArray("customers")) {
            if (text(customer.getAsJsonObject(), "mobileNumber").equals(mobileNumber)) {
                ids.append(ids.length() == 0 ? "" : ", ").append(text(customer.getAsJsonObject(), "customerId"));
            }
        }
        if (ids.length() == 0) {
            throw new Failure("No customer is registered with this mobile number.");
        }
        send(mobileNumber, "Your customer ID: " + ids, ids.toString(), null);
        call.message = "Your customer ID has been sent to your mobile number.";
        return null;
    }

    private JsonElement dashboard(Call call) {
        JsonObject customer = call.customer;
        JsonObject service = service(call);
        LocalDate today = LocalDate.now();
        LocalDate stop = today.plusDays(service.get("stopInDays").getAsInt());
        LocalDate start = stop.minusDays(service.get("periodDays").getAsInt());
        long daysLeft = service.get("stopInDays").getAsLong();
        double complete = Math.min(100, Math.max(0, 100.0 * (service.get("periodDays").getAsInt() - daysLeft) / service.get("periodDays").getAsInt()));
        String status = status(service);
        String usage = service.get("usedGb").getAsInt() + " GB";
        String total = service.get("totalGb").getAsInt() + " GB";
        int percent = 100 * service.get("usedGb").getAsInt() / Math.max(1, service.get("totalGb").getAsInt());
        String dues = dues(customer, service);

        JsonObject details = new JsonObject();
        details.addProperty("id", service.get("id").getAsInt());
        details.addProperty("customer_id", Integer.parseInt(text(customer, "customerId")));
        details.addProperty("name", text(service, "name"));
        details.addProperty("service_details", text(service, "package_name"));
        details.addProperty("service_status", status);
        details.addProperty("service_type", text(service, "type"));
        details.addProperty("packageType", text(service, "type"));
        details.addProperty("routerType", text(service, "routerType"));
        details.addProperty("routerStatus", "CHECKING");
        details.addProperty("auto_disable", "no");
        details.addProperty("auto_renew", service.get("autoRenew").getAsBoolean() ? "yes" : "no");
        details.addProperty("bill_date", lastBillDate(customer, service));
        details.addProperty("dues", dues);
        details.addProperty("start_date", start.toString());
        details.addProperty("stop_date", stop.toString());
        details.addProperty("expiresin", daysLeft < 0 ? "Expired" : daysLeft + " days");
        details.addProperty("expiresin_days", String.valueOf(daysLeft));
        details.addProperty("complete_percent", complete);
        details.addProperty("remaining_percent", 100 - complete);
        details.addProperty("disable_button_text", "Disable");
        details.add("bluebarsection", object("left", text(service, "package_name"), "right", daysLeft < 0 ? "Expired on " + stop : "Expires on " + stop));
        details.add("statussection", object("expiry", stop.toString(), "status", status));
        JsonObject boost = object("speedboost", service.getAsJsonArray("speedOptions").size() > 0 ? "yes" : "no", "currentspeed", text(service, "speed"));
        boost.add("optionlist", service.get("speedOptions").deepCopy());
        details.add("speedboostsection", boost);
        details.add("progressbarsection", object("status", status, "datacontrol", service.has("datacontrol") ? text(service, "datacontrol") : "yes",
                "current_hsq", usage, "service_details", text(service, "package_name"), "current_usage", usage, "total_hsq", total,
                "percentage", String.valueOf(percent), "text", usage + " of " + total + " used"));

        JsonObject graph = new JsonObject();
        graph.add("fupDetail", fup(service));
        graph.add("graph", service.get("usage").deepCopy());

        JsonArray tickets = new JsonArray();
        for (JsonElement ticket : customer.getAsJsonArray("tickets")) {
            JsonObject t = ticket.getAsJsonObject();
            if (!"Closed".equals(text(t, "ticketStatus")) && t.get("serviceId").getAsInt() == service.get("id").getAsInt()) {
                tickets.add(t.deepCopy());
            }
        }

        // One item per dashboard section; its "type" names the field that carries the section. A service whose new
        // connection order is not installed yet has its order's progress in place of the service and usage cards.
        JsonArray items = new JsonArray();
        JsonObject order = service.getAsJsonObject("newConnection");
        if (order != null && !"Done".equals(text(order, "installation"))) {
            items.add(item(customer, "orderTracking", order.deepCopy()));
        } else {
            items.add(item(customer, "serviceDetails", details));
            items.add(item(customer, "customerGraph", graph));
        }
        Map<String, String> messages = new LinkedHashMap<>();
        if ("Disabled".equals(status)) {
            messages.put("disabledMessage", "Your service is disabled.");
        }
        if ("Expired".equals(status)) {
            messages.put("expiredMessage", "Your service expired on " + stop + ". Renew it to continue.");
        }
        if (!"0".equals(dues)) {
            messages.put("pendingBills", "You have pending bills of Rs. " + dues + ".");
        }
        if (!"Verified".equals(text(customer.getAsJsonObject("kyc"), "verified_status"))) {
            messages.put("kycMessage", "Please update your KYC documents.");
        }
        if (!customer.get("emailVerified").getAsBoolean()) {
            messages.put("securityMessage", "Please verify your email address.");
        }
        if (customer.get("rewardPoints").getAsInt() > 0) {
            messages.put("rewardMessage", "You have " + customer.get("rewardPoints").getAsInt() + " reward points.");
        }
        messages.forEach((type, text) -> items.add(item(customer, type, new JsonPrimitive(text))));
        if (tickets.size() > 0) {
            items.add(item(customer, "TicketInfo", tickets));
        }
        JsonObject sections = state.getAsJsonObject("dashboard");
        for (String type : new String[]{"menu", "serivce", "slider"}) {
            items.add(item(customer, type, sections.get(type).deepCopy()));
        }
        return items;
    }

    private JsonElement userInfo(Call call) {
        JsonObject customer = call.customer;
        String picture = text(customer, "profilePicture");
        JsonObject info = object("profilePicture", picture.isEmpty() ? picture : baseUrl() + picture, "rewardService", text(customer, "rewardService"),
                "routerType", customer.getAsJsonArray("services").size() == 0 ? "" : text(service(call), "routerType"));
        info.addProperty("reward", customer.get("rewardPoints").getAsInt());
        info.add("kyc", customer.get("kyc").deepCopy());
        return info;
    }

    private JsonElement connectionStatus(Call call) {
        JsonObject service = service(call);
        JsonObject connection = object("accountStatus", status(service), "deviceStatus", text(service, "deviceStatus"),
                "dues", dues(call.customer, service), "opticalPower", text(service, "opticalPower"),
                "restorationTIme", service.get("networkIncident").getAsBoolean() ? LocalDate.now().plusDays(1) + " 18:00" : "");
        connection.addProperty("networkIncident", service.get("networkIncident").getAsBoolean());
        return connection;
    }

    /** The user as verifyCustomerOtp and refreshData return it. */
    JsonObject user(JsonObject customer, String token) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"customerId", "userId", "deviceId", "customerName", "branchCode"}) {
            user.addProperty(key, text(customer, key));
        }
        JsonArray services = new JsonArray();
        for (JsonElement service : customer.getAsJsonArray("services")) {
            JsonObject s = service.getAsJsonObject();
            JsonObject brief = object("name", text(s, "name"), "package_name", text(s, "package_name"), "address", text(s, "address"));
            brief.addProperty("id", s.get("id").getAsInt());
            services.add(brief);
        }
        user.add("services", services);
        user.addProperty("updateKyc", !"Verified".equals(text(customer.getAsJsonObject("kyc"), "verified_status")));
        user.addProperty("token", token);
        return user;
    }

    /** The session customer's service named by the body's serviceId. */
    static JsonObject service(Call call) {
        return service(call.customer, call.str("serviceId"));
    }

    static JsonObject service(JsonObject customer, String serviceId) {
        for (JsonElement service : customer.getAsJsonArray("services")) {
            if (text(service.getAsJsonObject(), "id").equals(serviceId)) {
                return service.getAsJsonObject();
            }
        }
        throw new Failure("No such service on this account.");
    }

    /** The service's fair usage: used volume, and level 1 once its quota is used up. */
    static JsonObject fup(JsonObject service) {
        int percent = 100 * service.get("usedGb").getAsInt() / Math.max(1, service.get("totalGb").getAsInt());
        JsonObject fup = object("fupUsage", service.get("usedGb").getAsInt() + " GB", "packageType", text(service, "type"), "speed", text(service, "speed"));
        fup.addProperty("fupLevel", percent >= 100 ? 1 : 0);
        return fup;
    }

    /** The settings of the payment gateway named (esewa, khalti), which the app passes on to its SDK. */
    JsonObject gateway(String name) {
        JsonObject settings = state.getAsJsonObject("gateways").getAsJsonObject(name);
        if (settings == null) {
            throw new Failure("Please choose a payment method.");
        }
        return settings;
    }

    /** The gateways offered for paying online, one {icon, name} each. */
    JsonArray onlinePayment() {
        JsonArray online = new JsonArray();
        for (String name : state.getAsJsonObject("gateways").keySet()) {
            online.add(object("icon", "", "name", name));
        }
        return online;
    }

    /** The next id of the customers' lists' items under key: one above the highest there, and at least first. */
    int nextId(String list, String key, int first) {
        int next = first;
        for (JsonElement customer : state.getAsJsonArray("customers")) {
            JsonArray items = customer.getAsJsonObject().getAsJsonArray(list);
            for (JsonElement item : items == null ? new JsonArray() : items) {
                next = Math.max(next, item.getAsJsonObject().get(key).getAsInt() + 1);
            }
        }
        return next;
    }

    private static String status(JsonObject service) {
        if ("Disabled".equals(text(service, "status"))) {
            return "Disabled";
        }
        return service.get("stopInDays").getAsInt() < 0 ? "Expired" : "Active";
    }

    private static String dues(JsonObject customer, JsonObject service) {
        long dues = 0;
        for (JsonElement bill : customer.getAsJsonArray("bills")) {
            JsonObject b = bill.getAsJsonObject();
            if ("Unpaid".equals(text(b, "status")) && b.get("serviceId").getAsInt() == service.get("id").getAsInt()) {
                dues += Long.parseLong(text(b, "amount"));
            }
        }
        return String.valueOf(dues);
    }

    private static String lastBillDate(JsonObject customer, JsonObject service) {
        String date = "";
        for (JsonElement bill : customer.getAsJsonArray("bills")) {
            JsonObject b = bill.getAsJsonObject();
            if (b.get("serviceId").getAsInt() == service.get("id").getAsInt() && text(b, "billDate").compareTo(date) > 0) {
                date = text(b, "billDate");
            }
        }
        return date;
    }

    /** A dashboard item: the customer's common fields plus the section under the field its type names. */
    static JsonObject item(JsonObject customer, String type, JsonElement section) {
        JsonObject item = object("type", type, "menuItem", type, "color", "#FFFFFF", "textColor", "#000000",
                "rewardService", text(customer, "rewardService"));
        item.addProperty("rewardPoints", customer.get("rewardPoints").getAsInt());
        item.add(type, section);
        return item;
    }

    void send(String mobileNumber, String text, String customerId, String otp) {
        sms.add(new Sms(mobileNumber, text, customerId, otp));
        System.out.println("[SMS to " + mobileNumber + "] " + text);
    }

    private static JsonObject envelope(String status, int statusCode, String message) {
        JsonObject reply = object("status", status);
        reply.addProperty("statusCode", statusCode);
        JsonArray messages = new JsonArray();
        messages.add(message);
        reply.add("message", messages);
        return reply;
    }

    static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
