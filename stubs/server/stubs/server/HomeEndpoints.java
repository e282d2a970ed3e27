/*
 * Stand-in for the API server's home-screen endpoints, part of ApiStandIn: the dashboard's actions
 * (services/changeSpeedBoost, services/changeVolume, services/enableAccount, customers/disableAlertMessage) and the
 * help texts (config/tooltip, read from stubs/server-data/home.json). The actions change the service's state: its
 * "speed" (one of its "speedOptions"), "datacontrol" (the high speed quota, "yes" or "no"), "status" and
 * "dismissedMessages"; the dashboard shows that state (this file wraps it to leave out the dismissed messages).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(ApiStandIn api) {
        JsonObject seed = ApiStandIn.read("/home.json");
        ApiStandIn.Handler dashboard = api.secured.get("customers/dashboard");
        api.secured.put("customers/dashboard", call -> dashboard(ApiStandIn.service(call), dashboard.handle(call).getAsJsonArray()));
        api.secured.put("services/changeSpeedBoost", HomeEndpoints::changeSpeed);
        api.secured.put("services/changeVolume", HomeEndpoints::changeVolume);
        api.secured.put("services/enableAccount", HomeEndpoints::enableAccount);
        api.secured.put("customers/disableAlertMessage", HomeEndpoints::disableMessage);
        api.open.put("config/tooltip", call -> seed.getAsJsonArray("tooltips").deepCopy());
    }

    /** The dashboard without the messages the customer dismissed. */
    private static JsonArray dashboard(JsonObject service, JsonArray items) {
        JsonArray dismissed = service.has("dismissedMessages") ? service.getAsJsonArray("dismissedMessages") : new JsonArray();
        JsonArray shown = new JsonArray();
        for (JsonElement element : items) {
            if (!dismissed.contains(element.getAsJsonObject().get("type"))) {
                shown.add(element);
            }
        }
        return shown;
    }

    private static JsonElement changeSpeed(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        for (JsonElement option : service.getAsJsonArray("speedOptions")) {
            if (ApiStandIn.text(option.getAsJsonObject(), "value").equals(call.str("newSpeed"))) {
                service.addProperty("speed", ApiStandIn.text(option.getAsJsonObject(), "text"));
                call.message = "Your internet speed has been changed to " + ApiStandIn.text(service, "speed") + ".";
                return null;
            }
        }
        throw new ApiStandIn.Failure("This speed is not available for your service.");
    }

    private static JsonElement changeVolume(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        String volume = call.str("volume");
        if (!volume.equals("yes") && !volume.equals("no")) {
            throw new ApiStandIn.Failure("Please choose a valid option.");
        }
        service.addProperty("datacontrol", volume);
        call.message = "Your high speed quota is now " + (volume.equals("yes") ? "on" : "off") + ". Your router will restart shortly.";
        return null;
    }

    /** The account is the service, or the service the bill with that id belongs to. */
    private static JsonElement enableAccount(ApiStandIn.Call call) {
        String id = call.str("billingInfoId");
        for (JsonElement bill : call.customer.getAsJsonArray("bills")) {
            if (ApiStandIn.text(bill.getAsJsonObject(), "billingInfoId").equals(id)) {
                id = ApiStandIn.text(bill.getAsJsonObject(), "serviceId");
            }
        }
        JsonObject service = ApiStandIn.service(call.customer, id);
        if (!"Disabled".equals(ApiStandIn.text(service, "status"))) {
            throw new ApiStandIn.Failure("This service is already enabled.");
        }
        service.addProperty("status", "Active");
        call.message = "Your service has been enabled. Please clear your due soon.";
        return null;
    }

    private static JsonElement disableMessage(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        if (!service.has("dismissedMessages")) {
            service.add("dismissedMessages", new JsonArray());
        }
        service.getAsJsonArray("dismissedMessages").add(call.str("type"));
        call.message = "The message will not be shown again.";
        return null;
    }
}
