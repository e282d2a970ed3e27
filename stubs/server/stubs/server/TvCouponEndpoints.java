/*
 * Stand-in for the API server's TV package, TV box and event coupon endpoints, part of ApiStandIn:
 * packages/getPackages for type "viatv" (other types go to the handler registered before), packages/iptvPackageOrder,
 * packages/iptvPackageCancel, services/viatv/getIptvList, services/viatv/aliasList, services/viatv/saveAlias,
 * worldcup/worldcupCoupon, worldcup/paymentDetail with its gateway callbacks (worldcup/esewaCallback,
 * worldcup/khaltiCallback) and config/eventTooltip; it adds the service's TV boxes to customers/dashboard as its
 * "iptvList" section. State: each customer's TV boxes in "iptv" (as getIptvList answers
 * them, plus the internet "serviceId" they belong to; an ordered box is pending until it has a MAC address), and
 * coupons in "coupons"; the TV package catalogue, alias names, coupon offer, help texts and the seeded boxes from
 * stubs/server-data/tv_coupons.json, the gateway settings from api-seed.json; coupon payments handed to a gateway and
 * not yet confirmed.
 * Amounts are whole rupees with 13 % VAT. A customer may buy one coupon profile for each active TV box.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

final class TvCouponEndpoints {
    private static final String PENDING_ORDER = "You can't order any ViaTV now! You have a pending ViaTV Order.";

    private final ApiStandIn api;
    private final JsonObject seed;
    /** Coupon payments handed to a gateway, by payment id. */
    private final Map<String, JsonObject> payments = new HashMap<>();

    private TvCouponEndpoints(ApiStandIn api) {
        this.api = api;
        seed = ApiStandIn.read("/tv_coupons.json");
        JsonObject boxes = seed.getAsJsonObject("boxes");
        for (String customerId : boxes.keySet()) {
            api.customer(customerId).add("iptv", boxes.get(customerId).deepCopy());
        }
    }

    static void register(ApiStandIn api) {
        TvCouponEndpoints tv = new TvCouponEndpoints(api);
        ApiStandIn.Handler other = api.secured.get("packages/getPackages");
        api.secured.put("packages/getPackages", call -> "viatv".equals(call.str("serviceType")) ? tv.packages(call) : other.handle(call));
        api.secured.put("packages/iptvPackageOrder", tv::order);
        api.secured.put("packages/iptvPackageCancel", TvCouponEndpoints::cancel);
        api.secured.put("services/viatv/getIptvList", TvCouponEndpoints::boxes);
        api.secured.put("services/viatv/aliasList", tv::aliases);
        api.secured.put("services/viatv/saveAlias", TvCouponEndpoints::saveAlias);
        api.secured.put("worldcup/worldcupCoupon", tv::coupons);
        api.secured.put("worldcup/paymentDetail", tv::paymentDetail);
        api.secured.put("worldcup/esewaCallback", call -> tv.confirm(call, "esewa"));
        api.secured.put("worldcup/khaltiCallback", call -> tv.confirm(call, "khalti"));
        api.open.put("config/eventTooltip", call -> tv.seed.getAsJsonArray("eventTooltips").deepCopy());
        ApiStandIn.Handler dashboard = api.secured.get("customers/dashboard");
        api.secured.put("customers/dashboard", call -> withTv(call.customer, dashboard.handle(call).getAsJsonArray(), boxes(call).getAsJsonArray()));
    }

    /** The dashboard and, when the service has TV boxes, an "iptvList" item. */
    private static JsonArray withTv(JsonObject customer, JsonArray items, JsonArray boxes) {
        if (boxes.size() == 0 || items.size() == 0) {
            return items;
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : boxes) {
            JsonObject box = element.getAsJsonObject();
            String expiry = ApiStandIn.text(box, "expiryDate");
            JsonObject tv = ApiStandIn.object("expiry_date", expiry, "expiresin_days", expiry.isEmpty() ? ""
                    : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry))), "iptvstatus", ApiStandIn.text(box, "status"),
                    "mac_address", ApiStandIn.text(box, "macAddress"), "name", ApiStandIn.text(box, "alias_name"), "package", ApiStandIn.text(box, "package"),
                    "parent_expiry", "", "service_details", ApiStandIn.text(box, "package"), "service_name", ApiStandIn.text(box, "serviceName"),
                    "service_status", ApiStandIn.text(box, "status"), "service_type", ApiStandIn.text(box, "serviceType"), "type", ApiStandIn.text(box, "serviceType"));
            tv.add("id", box.get("billingInfoId"));
            tv.add("parentid", box.has("serviceId") ? box.get("serviceId") : box.get("billingInfoId"));
            tv.add("service_id", box.get("packageId"));
            list.add(tv);
        }
        items.add(ApiStandIn.item(customer, "iptvList", list));
        return items;
    }

    /** The catalogue as PackageIPTVResponse.Response, each option priced: total, 13 % VAT on it, grand total. */
    private JsonElement packages(ApiStandIn.Call call) {
        JsonArray options = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("tvPackages")) {
            JsonObject p = element.getAsJsonObject();
            int total = p.get("packageRate").getAsInt() + p.get("activationCharge").getAsInt() + p.get("depositCharge").getAsInt();
            JsonObject option = ApiStandIn.object("packageName", ApiStandIn.text(p, "packageName"), "promotionType", ApiStandIn.text(p, "promotionType"),
                    "packageRate", ApiStandIn.text(p, "packageRate"), "activationCharge", ApiStandIn.text(p, "activationCharge"),
                    "depositCharge", ApiStandIn.text(p, "depositCharge"), "total", String.valueOf(total), "vat", String.valueOf(total * 13 / 100),
                    "grandTotal", String.valueOf(total + total * 13 / 100));
            option.addProperty("serviceId", p.get("serviceId").getAsInt());
            options.add(option);
        }
        JsonObject pack = new JsonObject();
        pack.add("optionlist", options);
        JsonObject packages = ApiStandIn.object("customerId", call.str("customerId"), "serviceId", call.str("serviceId"), "serviceType", "viatv");
        packages.add("package", pack);
        JsonObject response = new JsonObject();
        response.add("packages", packages);
        response.add("gateway", new JsonObject());
        response.addProperty("rewardPoint", call.customer.get("rewardPoints").getAsInt());
        return response;
    }

    /** A new TV box for the service, pending (no MAC address) until it is installed; one pending order a service. */
    private JsonElement order(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        JsonObject option = null;
        for (JsonElement element : seed.getAsJsonArray("tvPackages")) {
            if (ApiStandIn.text(element.getAsJsonObject(), "serviceId").equals(call.str("packageId"))) {
                option = element.getAsJsonObject();
            }
        }
        if (option == null) {
            throw new ApiStandIn.Failure("No such ViaTV package.");
        }
        JsonArray boxes = boxesOf(call.customer);
        int ofService = 0;
        for (JsonElement box : boxes) {
            if (service.get("id").equals(box.getAsJsonObject().get("serviceId"))) {
                if (ApiStandIn.text(box.getAsJsonObject(), "macAddress").isEmpty()) {
                    throw new ApiStandIn.Failure(PENDING_ORDER);
                }
                ofService++;
            }
        }
        int next = api.nextId("iptv", "billingInfoId", 7001);
        JsonObject box = ApiStandIn.object("expiryDate", "", "macAddress", "", "package", ApiStandIn.text(option, "packageName"),
                "parentName", ApiStandIn.text(call.customer, "customerName"), "pendingBills", "0", "serviceName", ApiStandIn.text(service, "name"),
                "serviceType", ofService == 0 ? "Primary" : "Secondary", "type", "viatv", "alias_name", "ViaTV " + (ofService + 1), "status", "Pending");
        box.addProperty("billingInfoId", next);
        box.addProperty("taskId", next + 10000);
        box.addProperty("packageId", option.get("serviceId").getAsInt());
        box.add("serviceId", service.get("id"));
        boxes.add(box);
        call.message = "Your ViaTV order has been placed. Our team will install your TV box soon.";
        return null;
    }

    private static JsonElement cancel(ApiStandIn.Call call) {
        JsonObject box = box(call.customer, call.str("billingInfoId"));
        if (!ApiStandIn.text(box, "taskId").equals(call.str("taskId")) || !ApiStandIn.text(box, "macAddress").isEmpty()) {
            throw new ApiStandIn.Failure("Only a pending ViaTV order can be cancelled.");
        }
        boxesOf(call.customer).remove(box);
        call.message = "Your ViaTV order has been cancelled.";
        return null;
    }

    /** The boxes of the service the body names (a box saved without a service shows under every one), else all. */
    private static JsonElement boxes(ApiStandIn.Call call) {
        boolean ofService = false;
        for (JsonElement service : call.customer.getAsJsonArray("services")) {
            ofService |= ApiStandIn.text(service.getAsJsonObject(), "id").equals(call.str("serviceId"));
        }
        JsonArray shown = new JsonArray();
        for (JsonElement box : boxesOf(call.customer)) {
            JsonObject b = box.getAsJsonObject();
            if (!ofService || !b.has("serviceId") || ApiStandIn.text(b, "serviceId").equals(call.str("serviceId"))) {
                shown.add(b.deepCopy());
            }
        }
        return shown;
    }

    /** The alias names offered: those none of the customer's boxes uses yet. */
    private JsonElement aliases(ApiStandIn.Call call) {
        JsonObject customer = api.customer(call.query == null ? "" : call.query.replaceFirst("^customerId=", ""));
        if (customer == null || customer != call.customer) {
            throw new ApiStandIn.Failure("No such customer.");
        }
        JsonArray offered = new JsonArray();
        for (JsonElement alias : seed.getAsJsonArray("aliases")) {
            if (inUse(customer, alias.getAsString(), "") == null) {
                offered.add(alias);
            }
        }
        return offered;
    }

    /** The box is named by the body's serviceId (its billingInfoId). */
    private static JsonElement saveAlias(ApiStandIn.Call call) {
        JsonObject box = box(call.customer, call.str("serviceId"));
        String alias = call.str("alias").trim();
        if (alias.isEmpty()) {
            throw new ApiStandIn.Failure("Please choose an alias name.");
        }
        if (inUse(call.customer, alias, ApiStandIn.text(box, "billingInfoId")) != null) {
            throw new ApiStandIn.Failure("Another of your TV boxes is already called " + alias + ".");
        }
        box.addProperty("alias_name", alias);
        call.message = "Your TV box is now called " + alias + ".";
        return null;
    }

    /** The offer, the customer's coupons and how many more profiles they may buy (one for each active box). */
    private JsonElement coupons(ApiStandIn.Call call) {
        JsonObject offer = seed.getAsJsonObject("coupons");
        JsonObject response = new JsonObject();
        response.add("banner", offer.get("banner").deepCopy());
        response.add("baseRate", offer.get("baseRate"));
        response.add("couponList", couponsOf(call.customer).deepCopy());
        JsonObject gateway = new JsonObject();
        gateway.add("OnlinePayment", api.onlinePayment());
        response.add("gateway", gateway);
        response.addProperty("profiles", profiles(call.customer));
        return response;
    }

    private JsonElement paymentDetail(ApiStandIn.Call call) {
        int count = call.body.has("profileCount") ? call.body.get("profileCount").getAsInt() : 0;
        int profiles = profiles(call.customer);
        if (count < 1 || count > profiles) {
            throw new ApiStandIn.Failure(profiles == 0 ? "You have no coupon profiles to buy." : "You can buy up to " + profiles + " profiles.");
        }
        String name = call.str("gateway");
        JsonObject settings = api.gateway(name);
        JsonObject offer = seed.getAsJsonObject("coupons");
        int rate = count * offer.get("baseRate").getAsInt();
        String amount = String.valueOf(rate + rate * 13 / 100);
        String paymentId = "SB-" + (payments.size() + 1) + "-" + System.nanoTime() % 100000;
        JsonObject payment = ApiStandIn.object("customerId", ApiStandIn.text(call.customer, "customerId"), "gateway", name, "amount", amount,
                "profileCount", String.valueOf(count));
        payments.put(paymentId, payment);
        JsonObject gateway = ApiStandIn.object("callbackUrl", api.baseUrl() + "api/v2/android/worldcup/" + name + "Callback", "cancelUrl", "",
                "environment", ApiStandIn.text(settings, "environment"), "gateway", name, "merchantid", ApiStandIn.text(settings, "merchantid"),
                "packageId", "", "paymentId", paymentId, "productPrice", amount, "secret", ApiStandIn.text(settings, "secret"),
                "servicecode", ApiStandIn.text(settings, "merchantid"), "eventId", ApiStandIn.text(offer, "eventId"), "url", ApiStandIn.text(settings, "url"));
        JsonObject response = ApiStandIn.object("pid", paymentId, "productname", ApiStandIn.text(offer, "productName"), "productprice", amount);
        response.add("gateway", gateway);
        return response;
    }

    /** A gateway's confirmation of a coupon payment: the profiles paid for become unused coupons. */
    private JsonElement confirm(ApiStandIn.Call call, String gateway) {
        JsonObject payment = payments.get(call.str("paymentId"));
        if (payment == null || !ApiStandIn.text(payment, "customerId").equals(call.str("customerId")) || !ApiStandIn.text(payment, "gateway").equals(gateway)) {
            throw new ApiStandIn.Failure("We could not find this payment.");
        }
        if (!ApiStandIn.text(payment, "amount").equals(call.str("amount")) || call.str("refId").isEmpty()
                || !ApiStandIn.text(seed.getAsJsonObject("coupons"), "eventId").equals(call.str("eventId"))) {
            throw new ApiStandIn.Failure("The payment could not be verified.");
        }
        payments.remove(call.str("paymentId"));
        JsonArray coupons = couponsOf(call.customer);
        int count = Integer.parseInt(ApiStandIn.text(payment, "profileCount"));
        for (int i = 0; i < count; i++) {
            coupons.add(ApiStandIn.object("coupon", "SB" + ApiStandIn.text(call.customer, "customerId") + "-" + (coupons.size() + 1),
                    "used", "No", "service_type", "StreamBox", "used_id", ""));
        }
        call.message = "Your payment of Rs. " + ApiStandIn.text(payment, "amount") + " through " + gateway + " was successful. "
                + count + " coupon(s) have been added.";
        return null;
    }

    private static int profiles(JsonObject customer) {
        int active = 0;
        for (JsonElement box : boxesOf(customer)) {
            active += ApiStandIn.text(box.getAsJsonObject(), "macAddress").isEmpty() ? 0 : 1;
        }
        return Math.max(0, active - couponsOf(customer).size());
    }

    private static JsonArray boxesOf(JsonObject customer) {
        if (!customer.has("iptv")) {
            customer.add("iptv", new JsonArray());
        }
        return customer.getAsJsonArray("iptv");
    }

    private static JsonArray couponsOf(JsonObject customer) {
        if (!customer.has("coupons")) {
            customer.add("coupons", new JsonArray());
        }
        return customer.getAsJsonArray("coupons");
    }

    private static JsonObject box(JsonObject customer, String billingInfoId) {
        for (JsonElement box : boxesOf(customer)) {
            if (ApiStandIn.text(box.getAsJsonObject(), "billingInfoId").equals(billingInfoId)) {
                return box.getAsJsonObject();
            }
        }
        throw new ApiStandIn.Failure("No such TV box on this account.");
    }

    /** The customer's box other than the one given that is called alias, or null. */
    private static JsonObject inUse(JsonObject customer, String alias, String except) {
        for (JsonElement box : boxesOf(customer)) {
            JsonObject b = box.getAsJsonObject();
            if (ApiStandIn.text(b, "alias_name").equalsIgnoreCase(alias) && !ApiStandIn.text(b, "billingInfoId").equals(except)) {
                return b;
            }
        }
        return null;
    }
}
