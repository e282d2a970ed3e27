/*
 * Stand-in for the API server's new-connection endpoints (customer/personalInfo, customer/packageFilter,
 * customer/packageOrder, customer/packagePay, newCustomer/payLater, the gateways' payment/*ResponseHandlerForNew and
 * customer/orderDetail), part of ApiStandIn. State: the registrations (personal details, then the package type and
 * package ordered) by register id; the customers they become (added to the seed's "customers", so they can log in
 * with their mobile number), each with its order's progress under "newConnection" and its ordered service, which
 * holds the same order (the dashboard shows that order while its installation is not done); and the payments handed
 * to a gateway and not yet confirmed. The package catalogue, charges and routers come from
 * stubs/server-data/registration.json, the gateway settings from api-seed.json. Amounts are whole rupees: package rate + support + installation + cable +
 * Wi-Fi deposit, + the router, + the set-top box when TV is taken, + VAT. Only orderDetail needs a login.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class RegistrationEndpoints {
    private final ApiStandIn api;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> registrations = new HashMap<>();
    /** Payments handed to a gateway, by payment id (the product id the gateway reports back). */
    private final Map<String, JsonObject> payments = new HashMap<>();
    private int lastRegisterId = 5000;
    private int lastCustomerId = 200000;
    private int lastServiceId = 6000;

    private RegistrationEndpoints(ApiStandIn api) {
        this.api = api;
        seed = ApiStandIn.read("/registration.json");
    }

    static void register(ApiStandIn api) {
        RegistrationEndpoints registration = new RegistrationEndpoints(api);
        api.open.put("customer/personalInfo", registration::personalInfo);
        api.open.put("customer/packageFilter", registration::packageFilter);
        api.open.put("customer/packageOrder", registration::packageOrder);
        api.open.put("customer/packagePay", registration::packagePay);
        api.open.put("newCustomer/payLater", registration::payLater);
        api.open.put("payment/esewaResponseHandlerForNew", call -> registration.paid(call, "esewa"));
        api.open.put("payment/khaltiResponseHandlerForNew", call -> registration.paid(call, "khalti"));
        api.secured.put("customer/orderDetail", RegistrationEndpoints::orderDetail);
    }

    private JsonElement personalInfo(ApiStandIn.Call call) {
        for (String key : new String[]{"firstName", "lastName", "address"}) {
            if (call.str(key).isBlank()) {
                throw new ApiStandIn.Failure("Please fill in your " + key.replace("Name", " name") + ".");
            }
        }
        if (!call.str("mobileNumber").matches("\\d{10}")) {
            throw new ApiStandIn.Failure("Please enter a valid 10-digit mobile number.");
        }
        AccountEndpoints.validEmail(call.str("emailId"));
        JsonObject registration = call.body.deepCopy();
        registration.addProperty("registerId", ++lastRegisterId);
        registrations.put(lastRegisterId, registration);
        call.message = "Your details have been saved.";
        JsonObject response = ApiStandIn.object("address", call.str("address"), "latitude", call.str("latitude"), "longitude", call.str("longitude"));
        response.addProperty("registerId", lastRegisterId);
        return response;
    }

    private JsonElement packageFilter(ApiStandIn.Call call) {
        JsonObject registration = registration(call);
        JsonArray packages = new JsonArray();
        for (JsonElement element : packagesOf(call.str("packageType"))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject view = ApiStandIn.object("base_service_rate", ApiStandIn.text(item, "rate"), "description", ApiStandIn.text(item, "description"),
                    "duration", ApiStandIn.text(item, "duration"), "service_name", ApiStandIn.text(item, "service_name"),
                    "service_rate", "Rs. " + ApiStandIn.text(item, "rate"), "service_rate_back", ApiStandIn.text(item, "rate"),
                    "showMore", ApiStandIn.text(item, "showMore"), "speed", ApiStandIn.text(item, "speed"), "support_charge", ApiStandIn.text(item, "support_charge"));
            view.addProperty("service_id", item.get("service_id").getAsInt());
            view.add("features", item.get("features").deepCopy());
            packages.add(view);
        }
        registration.addProperty("packageType", call.str("packageType"));
        JsonObject response = new JsonObject();
        response.add("packages", packages);
        response.addProperty("registerId", registration.get("registerId").getAsInt());
        return response;
    }

    private JsonElement packageOrder(ApiStandIn.Call call) {
        JsonObject registration = registration(call);
        JsonObject item = packageOf(call.str("packageType"), call.str("packageId"));
        registration.addProperty("packageType", call.str("packageType"));
        registration.addProperty("packageId", item.get("service_id").getAsInt());

        JsonObject charges = seed.getAsJsonObject("charges");
        int base = base(item);
        JsonArray routers = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("routers")) {
            JsonObject router = element.getAsJsonObject();
            JsonObject detail = ApiStandIn.object("name", ApiStandIn.text(router, "name"), "price", ApiStandIn.text(router, "price"));
            detail.addProperty("id", router.get("id").getAsInt());
            for (boolean tv : new boolean[]{true, false}) {
                int subtotal = base + router.get("price").getAsInt() + (tv ? settopBox() : 0);
                String suffix = tv ? "withSTB" : "withoutSTB";
                detail.addProperty("subtotal" + suffix, String.valueOf(subtotal));
                detail.addProperty("vat" + suffix, String.valueOf(vat(subtotal)));
                detail.addProperty("total" + suffix, String.valueOf(subtotal + vat(subtotal)));
            }
            routers.add(detail);
        }
        JsonObject chargesView = ApiStandIn.object("packageCharge", ApiStandIn.text(item, "rate"), "installationCharge", ApiStandIn.text(charges, "installation"),
                "ftthCableCharge", ApiStandIn.text(charges, "ftthCable"), "primarySTBDeposit", ApiStandIn.text(charges, "stbDeposit"),
                "primaryStbActivationCharge", ApiStandIn.text(charges, "stbActivation"), "routerCharge", "0", "routerName", "",
                "vat", String.valueOf(vat(base)), "wifiDeviceDeposit", ApiStandIn.text(charges, "wifiDeviceDeposit"));
        chargesView.add("routerDetail", routers);
        chargesView.addProperty("subTotal", base);
        chargesView.addProperty("total", base + vat(base));

        JsonObject gateway = new JsonObject();
        gateway.add("OnlinePayment", api.onlinePayment());

        JsonObject serviceInfo = ApiStandIn.object("service_name", ApiStandIn.text(item, "service_name"), "service_rate", ApiStandIn.text(item, "rate"));
        serviceInfo.addProperty("base_service_rate", item.get("rate").getAsDouble());
        serviceInfo.addProperty("service_id", item.get("service_id").getAsInt());
        serviceInfo.addProperty("support_charge", item.get("support_charge").getAsDouble());
        JsonObject packageDetail = ApiStandIn.object("description", ApiStandIn.text(item, "description"), "duration", ApiStandIn.text(item, "duration"),
                "speed", ApiStandIn.text(item, "speed"));
        packageDetail.add("features", item.get("features").deepCopy());
        packageDetail.add("serviceInfo", serviceInfo);

        JsonObject response = ApiStandIn.object("packageType", call.str("packageType"));
        response.add("charges", chargesView);
        response.add("gateway", gateway);
        response.add("packageDetail", packageDetail);
        response.addProperty("registerId", registration.get("registerId").getAsInt());
        return response;
    }

    private JsonElement packagePay(ApiStandIn.Call call) {
        JsonObject settings = api.gateway(call.str("gateway"));
        JsonObject registration = ordered(call);
        int amount = amount(registration, call);
        JsonObject customer = customerOf(registration);
        String paymentId = "NC-" + ApiStandIn.text(customer, "customerId") + "-" + (payments.size() + 1);
        JsonObject payment = ApiStandIn.object("customerId", ApiStandIn.text(customer, "customerId"), "gateway", call.str("gateway"));
        payment.addProperty("amount", amount);
        payments.put(paymentId, payment);

        JsonObject gateway = ApiStandIn.object("callbackUrl", "api/v2/android/payment/" + call.str("gateway") + "ResponseHandlerForNew",
                "environment", ApiStandIn.text(settings, "environment"), "gateway", call.str("gateway"), "merchantid", ApiStandIn.text(settings, "merchantid"),
                "paymentId", paymentId, "productName", "new_connection", "productPrice", String.valueOf(amount),
                "secret", ApiStandIn.text(settings, "secret"), "servicecode", "", "url", ApiStandIn.text(settings, "url"));
        gateway.addProperty("customerId", Integer.parseInt(ApiStandIn.text(customer, "customerId")));
        JsonObject response = ApiStandIn.object("pid", paymentId, "productname", "new_connection", "productprice", String.valueOf(amount));
        response.add("gateway", gateway);
        return response;
    }

    private JsonElement payLater(ApiStandIn.Call call) {
        JsonObject registration = ordered(call);
        int amount = amount(registration, call);
        JsonObject customer = customerOf(registration);
        call.message = "Your order has been placed. Please pay Rs. " + amount + " at installation.";
        return ApiStandIn.object("customerId", ApiStandIn.text(customer, "customerId"));
    }

    /** A gateway's confirmation of a new connection's payment: the order's payment is received. */
    private JsonElement paid(ApiStandIn.Call call, String gateway) {
        JsonObject payment = payments.get(call.str("productId"));
        if (payment == null || !gateway.equals(ApiStandIn.text(payment, "gateway")) || !ApiStandIn.text(payment, "customerId").equals(call.str("customerId"))) {
            throw new ApiStandIn.Failure("This payment was not found.");
        }
        if (call.str("referenceId").isEmpty() || ("khalti".equals(gateway) && call.str("token").isEmpty())) {
            throw new ApiStandIn.Failure("The payment could not be verified.");
        }
        if (!ApiStandIn.text(payment, "amount").equals(call.str("totalAmount"))) {
            throw new ApiStandIn.Failure("The amount paid does not match the order.");
        }
        payments.remove(call.str("productId"));
        api.customer(ApiStandIn.text(payment, "customerId")).getAsJsonObject("newConnection").addProperty("paymentReceived", LocalDate.now().toString());
        call.message = "Payment received. Your order has been placed.";
        return null;
    }

    private static JsonElement orderDetail(ApiStandIn.Call call) {
        JsonObject order = call.customer.getAsJsonObject("newConnection");
        if (order == null) {
            throw new ApiStandIn.Failure("No new connection order was found for this account.");
        }
        return order.deepCopy();
    }

    private JsonObject registration(ApiStandIn.Call call) {
        JsonObject registration = registrations.get(number(call.str("registerId")));
        if (registration == null) {
            throw new ApiStandIn.Failure("Please fill in your personal details first.");
        }
        return registration;
    }

    /** The registration with the package the call names ordered. */
    private JsonObject ordered(ApiStandIn.Call call) {
        JsonObject registration = registration(call);
        if (!ApiStandIn.text(registration, "packageId").equals(call.str("packageId"))) {
            throw new ApiStandIn.Failure("Please select a package first.");
        }
        return registration;
    }

    /** The registration's customer, created with its order on the first payment request or pay-later. */
    private JsonObject customerOf(JsonObject registration) {
        if (registration.has("customerId")) {
            return api.customer(ApiStandIn.text(registration, "customerId"));
        }
        String customerId = String.valueOf(++lastCustomerId);
        JsonObject customer = ApiStandIn.object("customerId", customerId, "mobileNumber", ApiStandIn.text(registration, "mobileNumber"),
                "customerName", ApiStandIn.text(registration, "firstName") + " " + ApiStandIn.text(registration, "lastName"),
                "userId", String.valueOf(lastCustomerId - 199000), "deviceId", "", "branchCode", "", "email", ApiStandIn.text(registration, "emailId"),
                "profilePicture", "", "rewardService", "");
        customer.addProperty("emailVerified", false);
        customer.addProperty("rewardPoints", 0);
        customer.add("kyc", ApiStandIn.object("verified_status", "Not Submitted"));
        // What the other areas read of every customer, empty for a new one.
        JsonObject contact = ApiStandIn.object("address", ApiStandIn.text(registration, "address"), "mobileAlt", "", "home", "", "checkMeans", "Email");
        contact.addProperty("altVerified", false);
        contact.addProperty("homeVerified", false);
        customer.add("contact", contact);
        for (String list : new String[]{"services", "bills", "tickets", "rewards", "referrals", "notifications", "profiles", "rewardDays", "mails", "feedback", "bugReports", "kycDocuments"}) {
            customer.add(list, new JsonArray());
        }
        JsonObject order = ApiStandIn.object("orderReceived", LocalDate.now().toString(), "paymentReceived", "Not yet",
                "locationVerified", "Unverified", "locationName", ApiStandIn.text(registration, "address"), "installation", "Pending", "installationDate", "");
        customer.add("newConnection", order);
        // The ordered service, not installed yet: no period run, no usage, no router online.
        JsonObject item = packageOf(ApiStandIn.text(registration, "packageType"), ApiStandIn.text(registration, "packageId"));
        JsonObject service = ApiStandIn.object("name", ApiStandIn.text(registration, "packageType"), "package_name", ApiStandIn.text(item, "service_name"),
                "address", ApiStandIn.text(registration, "address"), "type", "internet", "status", "Active", "routerType", "",
                "speed", ApiStandIn.text(item, "speed"), "deviceStatus", "Offline", "opticalPower", "");
        int period = number(ApiStandIn.text(item, "duration").split(" ")[0]);
        service.addProperty("id", ++lastServiceId);
        service.addProperty("periodDays", period);
        service.addProperty("stopInDays", period);
        service.addProperty("autoRenew", false);
        service.addProperty("usedGb", 0);
        service.addProperty("totalGb", 0);
        service.addProperty("networkIncident", false);
        for (String list : new String[]{"speedOptions", "usage", "devices", "sessions"}) {
            service.add(list, new JsonArray());
        }
        service.add("wifi", ApiStandIn.object("ssid", "", "password", ""));
        service.getAsJsonObject("wifi").addProperty("channel", 0);
        service.add("newConnection", order);
        customer.getAsJsonArray("services").add(service);
        api.state.getAsJsonArray("customers").add(customer);
        registration.addProperty("customerId", customerId);
        return customer;
    }

    private int amount(JsonObject registration, ApiStandIn.Call call) {
        int subtotal = base(packageOf(ApiStandIn.text(registration, "packageType"), ApiStandIn.text(registration, "packageId")));
        if (number(call.str("routerId")) != 0) {
            JsonObject router = null;
            for (JsonElement element : seed.getAsJsonArray("routers")) {
                router = ApiStandIn.text(element.getAsJsonObject(), "id").equals(call.str("routerId")) ? element.getAsJsonObject() : router;
            }
            if (router == null) {
                throw new ApiStandIn.Failure("No such router.");
            }
            subtotal += router.get("price").getAsInt();
        }
        subtotal += "true".equals(call.str("isViatvEnabled")) ? settopBox() : 0;
        return subtotal + vat(subtotal);
    }

    private JsonArray packagesOf(String packageType) {
        JsonArray packages = seed.getAsJsonObject("packages").getAsJsonArray(packageType);
        if (packages == null) {
            throw new ApiStandIn.Failure("There are no packages of this type.");
        }
        return packages;
    }

    private JsonObject packageOf(String packageType, String packageId) {
        for (JsonElement element : packagesOf(packageType)) {
            if (ApiStandIn.text(element.getAsJsonObject(), "service_id").equals(packageId)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiStandIn.Failure("No such package.");
    }

    /** Package rate, support, installation, cable and Wi-Fi deposit, before router, set-top box and VAT. */
    private int base(JsonObject item) {
        JsonObject charges = seed.getAsJsonObject("charges");
        return item.get("rate").getAsInt() + item.get("support_charge").getAsInt() + charges.get("installation").getAsInt()
                + charges.get("ftthCable").getAsInt() + charges.get("wifiDeviceDeposit").getAsInt();
    }

    private int settopBox() {
        JsonObject charges = seed.getAsJsonObject("charges");
        return charges.get("stbDeposit").getAsInt() + charges.get("stbActivation").getAsInt();
    }

    private int vat(int subtotal) {
        return Math.round(subtotal * seed.getAsJsonObject("charges").get("vatPercent").getAsInt() / 100f);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
