/*
 * Stand-in for the API server's bill, payment and package-renewal endpoints (billing, bill/sendEmail, payment/*,
 * advance/*, packages/getPackages for internet), part of ApiStandIn. State: each customer's "bills" (status "Paid" or
 * "Unpaid", shown to the app as "Pending"; a bill gains "discount", "payDate" and "gateway" here), "rewardPoints" and
 * "services" (package_name, stopInDays) and the gateway settings from api-seed.json, the internet package catalogue
 * from stubs/server-data/billing.json, and the payments handed to a gateway and not yet confirmed. A gateway confirms
 * a payment by POSTing to the callback URL the payment came with (payment/esewaCallback or payment/khaltiCallback):
 * then the bill is paid or the package renewed. Amounts are whole rupees; the total is rate + 13 % VAT.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class BillingEndpoints {
    private final ApiStandIn api;
    private final JsonObject seed;
    /** Payments handed to a gateway, by their payment id (the product id the gateway reports back). */
    private final Map<String, JsonObject> payments = new HashMap<>();

    private BillingEndpoints(ApiStandIn api) {
        this.api = api;
        seed = ApiStandIn.read("/billing.json");
    }

    static void register(ApiStandIn api) {
        BillingEndpoints billing = new BillingEndpoints(api);
        api.secured.put("billing", billing::bills);
        api.secured.put("bill/sendEmail", billing::sendEmail);
        api.secured.put("payment/pendingBillsConfirmation", billing::payBill);
        api.secured.put("payment/useReward", billing::useReward);
        api.secured.put("payment/rewardToDiscount", billing::rewardToDiscount);
        api.secured.put("advance/renewPackage", billing::packages);
        api.secured.put("advance/renewPay", billing::renewPay);
        api.secured.put("advance/payLater", billing::payLater);
        api.secured.put("payment/esewaCallback", call -> billing.confirm(call, "esewa"));
        api.secured.put("payment/khaltiCallback", call -> billing.confirm(call, "khalti"));
        // packages/getPackages: the internet catalogue here; other types go to the handler registered before
        ApiStandIn.Handler other = api.secured.get("packages/getPackages");
        api.secured.put("packages/getPackages", call -> "internet".equals(call.str("serviceType")) ? billing.packages(call) : other.handle(call));
    }

    private JsonElement bills(ApiStandIn.Call call) {
        JsonArray bills = new JsonArray();
        for (JsonElement bill : call.customer.getAsJsonArray("bills")) {
            if (ApiStandIn.text(bill.getAsJsonObject(), "serviceId").equals(call.str("serviceId"))) {
                bills.add(view(call.customer, bill.getAsJsonObject()));
            }
        }
        return bills;
    }

    private JsonElement sendEmail(ApiStandIn.Call call) {
        String email = AccountEndpoints.validEmail(call.str("email"));
        JsonObject bill = bill(call.customer, "billingInfoId", call.str("taskId"));
        if (!call.customer.has("billEmails")) {
            call.customer.add("billEmails", new JsonArray());
        }
        call.customer.getAsJsonArray("billEmails").add(ApiStandIn.object("billingInfoId", ApiStandIn.text(bill, "billingInfoId"), "email", email));
        call.message = "The bill has been sent to " + email + ".";
        return null;
    }

    private JsonElement payBill(ApiStandIn.Call call) {
        JsonObject bill = unpaid(call.customer, call.str("pId"));
        JsonObject payment = ApiStandIn.object("kind", "bill", "billingInfoId", ApiStandIn.text(bill, "billingInfoId"));
        return gateway(call, payment, total(bill), "Bill Payment");
    }

    private JsonElement useReward(ApiStandIn.Call call) {
        JsonObject bill = unpaid(call.customer, call.str("paymentId"));
        int points = Math.min(call.customer.get("rewardPoints").getAsInt(), rate(bill));
        if (points < 1) {
            throw new ApiStandIn.Failure("You have no reward points to use.");
        }
        JsonObject reward = ApiStandIn.object("bill_date", ApiStandIn.text(bill, "billDate"), "billing_interval", "Monthly",
                "name", ApiStandIn.text(call.customer, "customerName"), "points_msg", "You can use " + points + " reward points on this bill.",
                "service_details", ApiStandIn.text(bill, "serviceName"), "service_type", "internet");
        reward.addProperty("points", points);
        reward.addProperty("amount", total(bill));
        reward.addProperty("billing_info_id", bill.get("billingInfoId").getAsInt());
        reward.addProperty("discount", discount(bill));
        reward.addProperty("service_rate", rate(bill) + discount(bill));
        reward.addProperty("vat", total(bill) - rate(bill));
        return reward;
    }

    private JsonElement rewardToDiscount(ApiStandIn.Call call) {
        JsonObject bill = unpaid(call.customer, call.str("paymentId"));
        int points = number(call.str("rewardPoints"));
        if (points < 1 || points > call.customer.get("rewardPoints").getAsInt() || points > rate(bill)) {
            throw new ApiStandIn.Failure("These reward points can't be used on this bill.");
        }
        call.customer.addProperty("rewardPoints", call.customer.get("rewardPoints").getAsInt() - points);
        int before = total(bill);
        bill.addProperty("discount", discount(bill) + points);
        bill.addProperty("amount", String.valueOf(withVat(rate(bill) - points)));
        call.message = points + " reward points used: the bill is now Rs. " + total(bill) + " instead of Rs. " + before + ".";
        JsonArray bills = new JsonArray();
        bills.add(view(call.customer, bill));
        return bills;
    }

    /** The service's current package, the internet catalogue priced for the customer, and the gateways. */
    private JsonElement packages(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        int points = call.customer.get("rewardPoints").getAsInt();
        JsonArray options = new JsonArray();
        int selected = 0;
        for (JsonElement element : seed.getAsJsonArray("internetPackages")) {
            JsonObject option = element.getAsJsonObject();
            int rate = option.get("rate").getAsInt();
            int discount = Math.min(points, rate);
            JsonObject view = ApiStandIn.object("service_name", ApiStandIn.text(option, "service_name"), "speed", ApiStandIn.text(option, "speed"),
                    "duration", ApiStandIn.text(option, "duration"), "promotionType", ApiStandIn.text(option, "promotionType"),
                    "service_rate", String.valueOf(rate), "service_rate_back", "Rs. " + rate, "vat_later", "Rs. " + (withVat(rate) - rate),
                    "final_with_vat_before", String.valueOf(withVat(rate)), "discount", String.valueOf(discount),
                    "final_with_vat", String.valueOf(withVat(rate - discount)));
            view.addProperty("service_id", option.get("service_id").getAsInt());
            view.add("features", option.get("features").deepCopy());
            options.add(view);
            if (ApiStandIn.text(option, "service_name").equals(ApiStandIn.text(service, "package_name"))) {
                selected = option.get("service_id").getAsInt();
            }
        }
        JsonObject pack = new JsonObject();
        pack.add("optionlist", options);
        JsonObject selectedId = new JsonObject();
        selectedId.addProperty("id", selected);
        pack.add("selected", selectedId);
        JsonObject packages = new JsonObject();
        packages.add("package", pack);
        JsonArray current = new JsonArray();
        current.add(ApiStandIn.object("alias_name", ApiStandIn.text(service, "package_name"),
                "stop_date", LocalDate.now().plusDays(service.get("stopInDays").getAsInt()).toString()));
        JsonObject response = new JsonObject();
        response.add("currentPackage", current);
        response.add("gateway", gateways());
        response.add("packages", packages);
        response.addProperty("rewardPoint", points);
        return response;
    }

    private JsonElement renewPay(ApiStandIn.Call call) {
        ApiStandIn.service(call);
        JsonObject option = option(call.str("packageId"));
        int discount = number(call.str("discount"));
        if (discount < 0 || discount > call.customer.get("rewardPoints").getAsInt() || discount > option.get("rate").getAsInt()) {
            throw new ApiStandIn.Failure("These reward points can't be used on this package.");
        }
        JsonObject payment = ApiStandIn.object("kind", "renew", "serviceId", call.str("serviceId"), "packageId", call.str("packageId"));
        payment.addProperty("discount", discount);
        int amount = withVat(option.get("rate").getAsInt() - discount);
        JsonObject response = ApiStandIn.object("pid", "", "productname", "advance_renew", "productprice", String.valueOf(amount));
        JsonObject gateway = gateway(call, payment, amount, "advance_renew");
        response.addProperty("pid", ApiStandIn.text(gateway, "paymentId"));
        response.add("gateway", gateway);
        return response;
    }

    private JsonElement payLater(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        JsonObject option = option(call.str("packageId"));
        JsonObject bill = renew(call.customer, service, option, "Unpaid");
        call.message = "Your package is renewed to " + ApiStandIn.text(option, "service_name") + ". Please pay the bill of Rs. "
                + total(bill) + " later.";
        return null;
    }

    /** A gateway's confirmation, POSTed to the callback URL a payment came with: completes that payment. */
    private JsonElement confirm(ApiStandIn.Call call, String gateway) {
        JsonObject payment = payments.get(call.str("productId"));
        if (payment == null || !ApiStandIn.text(payment, "customerId").equals(call.str("customerId"))
                || !ApiStandIn.text(payment, "gateway").equals(gateway)) {
            throw new ApiStandIn.Failure("We could not find this payment.");
        }
        if (!ApiStandIn.text(payment, "amount").equals(call.str("totalAmount")) || call.str("referenceId").isEmpty()
                || "khalti".equals(gateway) && call.str("token").isEmpty()) {
            throw new ApiStandIn.Failure("The payment could not be verified.");
        }
        payments.remove(call.str("productId"));
        if ("bill".equals(ApiStandIn.text(payment, "kind"))) {
            JsonObject bill = unpaid(call.customer, ApiStandIn.text(payment, "billingInfoId"));
            bill.addProperty("status", "Paid");
            bill.addProperty("payDate", LocalDate.now().toString());
            bill.addProperty("gateway", gateway);
        } else {
            JsonObject service = ApiStandIn.service(call.customer, ApiStandIn.text(payment, "serviceId"));
            int discount = payment.get("discount").getAsInt();
            call.customer.addProperty("rewardPoints", call.customer.get("rewardPoints").getAsInt() - discount);
            JsonObject bill = renew(call.customer, service, option(ApiStandIn.text(payment, "packageId")), "Paid");
            bill.addProperty("discount", discount);
            bill.addProperty("amount", ApiStandIn.text(payment, "amount"));
            bill.addProperty("payDate", LocalDate.now().toString());
            bill.addProperty("gateway", gateway);
        }
        call.message = "Your payment of Rs. " + ApiStandIn.text(payment, "amount") + " through " + gateway + " was successful.";
        return null;
    }

    /** Hands a payment to the gateway the app chose: the details the app passes on to eSewa or Khalti. */
    private JsonObject gateway(ApiStandIn.Call call, JsonObject payment, int amount, String productName) {
        String name = call.str("gateway");
        JsonObject settings = api.gateway(name);
        String paymentId = "PAY-" + (payments.size() + 1) + "-" + System.nanoTime() % 100000;
        payment.addProperty("customerId", ApiStandIn.text(call.customer, "customerId"));
        payment.addProperty("gateway", name);
        payment.addProperty("amount", String.valueOf(amount));
        payments.put(paymentId, payment);
        JsonObject details = ApiStandIn.object("callbackUrl", api.baseUrl() + "api/v2/android/payment/" + name + "Callback",
                "environment", ApiStandIn.text(settings, "environment"), "gateway", name, "merchantid", ApiStandIn.text(settings, "merchantid"),
                "paymentId", paymentId, "productName", productName, "productPrice", String.valueOf(amount),
                "secret", ApiStandIn.text(settings, "secret"), "servicecode", ApiStandIn.text(settings, "merchantid"), "url", ApiStandIn.text(settings, "url"));
        details.addProperty("customerId", call.customer.get("customerId").getAsInt());
        return details;
    }

    /** Moves the service to the package for its period and adds the bill for it. */
    private JsonObject renew(JsonObject customer, JsonObject service, JsonObject option, String status) {
        service.addProperty("package_name", ApiStandIn.text(option, "service_name"));
        service.addProperty("speed", ApiStandIn.text(option, "speed"));
        service.addProperty("stopInDays", Math.max(0, service.get("stopInDays").getAsInt()) + option.get("days").getAsInt());
        service.addProperty("periodDays", option.get("days").getAsInt());
        JsonObject bill = ApiStandIn.object("billingInfoId", String.valueOf(api.nextId("bills", "billingInfoId", 9001)), "billDate", LocalDate.now().toString(),
                "amount", String.valueOf(withVat(option.get("rate").getAsInt())), "serviceName", ApiStandIn.text(option, "service_name"),
                "status", status, "type", "Renew");
        bill.addProperty("serviceId", service.get("id").getAsInt());
        customer.getAsJsonArray("bills").add(bill);
        return bill;
    }

    /** A bill as the app reads it (BillingResponse.Response). */
    private JsonObject view(JsonObject customer, JsonObject bill) {
        boolean paid = "Paid".equals(ApiStandIn.text(bill, "status"));
        String id = ApiStandIn.text(bill, "billingInfoId");
        JsonObject view = ApiStandIn.object("advanceAdj", "0", "advancePayment", "0", "amount", String.valueOf(total(bill)),
                "billDate", ApiStandIn.text(bill, "billDate"), "discount", String.valueOf(discount(bill)), "billingInfoId", id,
                "payDate", ApiStandIn.text(bill, "payDate"), "paymentId", id, "serviceDetails", ApiStandIn.text(bill, "serviceName"),
                "serviceName", ApiStandIn.text(bill, "serviceName"), "serviceRate", String.valueOf(rate(bill) + discount(bill)),
                "serviceType", "internet", "status", paid ? "Paid" : "Pending", "tsc", "0", "type", ApiStandIn.text(bill, "type"),
                "vatAmount", String.valueOf(total(bill) - rate(bill)), "vatExcludedAmount", String.valueOf(rate(bill)));
        view.addProperty("taskId", Integer.parseInt(id));
        view.addProperty("rewardPoints", customer.get("rewardPoints").getAsInt());
        JsonObject option = new JsonObject();
        option.add("option", gateways());
        view.add("gateway", option);
        if (paid) {
            view.add("paymentGateway", ApiStandIn.object("option", bill.has("gateway") ? ApiStandIn.text(bill, "gateway") : "Cash"));
        }
        return view;
    }

    private JsonObject gateways() {
        JsonObject gateway = new JsonObject();
        gateway.add("Online Payment", api.onlinePayment());
        return gateway;
    }

    private JsonObject option(String serviceId) {
        for (JsonElement option : seed.getAsJsonArray("internetPackages")) {
            if (ApiStandIn.text(option.getAsJsonObject(), "service_id").equals(serviceId)) {
                return option.getAsJsonObject();
            }
        }
        throw new ApiStandIn.Failure("No such package.");
    }

    private static JsonObject bill(JsonObject customer, String key, String value) {
        for (JsonElement bill : customer.getAsJsonArray("bills")) {
            if (ApiStandIn.text(bill.getAsJsonObject(), key).equals(value)) {
                return bill.getAsJsonObject();
            }
        }
        throw new ApiStandIn.Failure("No such bill on this account.");
    }

    private static JsonObject unpaid(JsonObject customer, String billingInfoId) {
        JsonObject bill = bill(customer, "billingInfoId", billingInfoId);
        if (!"Unpaid".equals(ApiStandIn.text(bill, "status"))) {
            throw new ApiStandIn.Failure("This bill has already been paid.");
        }
        return bill;
    }

    private static int total(JsonObject bill) {
        return Integer.parseInt(ApiStandIn.text(bill, "amount"));
    }

    /** The bill's amount before VAT (after any discount). */
    private static int rate(JsonObject bill) {
        return Math.round(total(bill) * 100f / 113);
    }

    private static int discount(JsonObject bill) {
        return bill.has("discount") ? bill.get("discount").getAsInt() : 0;
    }

    private static int withVat(int rate) {
        return rate + Math.round(rate * 0.13f);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ApiStandIn.Failure("\"" + text + "\" is not a number of points.");
        }
    }
}
