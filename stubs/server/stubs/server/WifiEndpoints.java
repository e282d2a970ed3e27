/*
 * Stand-in for the API server's router and Wi-Fi endpoints (services/wifiManagement/*, tickets/opticalIssue), part
 * of ApiStandIn. State is kept per service: its "wifi" object (SSIDs, passwords, channels, hidden flags, PPPoE
 * password, restarts) from api-seed.json, completed at start from stubs/server-data/wifi.json (the router model of
 * each service and the channels it offers), its "devices" (USER_STATUS "Allowed" is connected, "Blocked" is on the
 * blacklist), its "opticalPower" and "deviceStatus", and the customer's "tickets".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Reads wifi.json once, deep-copies each service's router entry into that service's "wifi" object
 * (seed keys overwrite seeded ones; services with no entry keep theirs), then binds each endpoint
 * path in api.secured to a handler, so api.state must already hold the customers when register
 * runs. Every handler finds its service through ApiStandIn.service and edits that shared JSON in
 * place, so changes made by one call are seen by later calls. Write handlers return null and
 * report through call.message, while the read handlers return copies of the stored data. Rejected
 * input raises ApiStandIn.Failure. Channel choices come from the top level of wifi.json and are
 * the same for every service.
 */
final class WifiEndpoints {
    private static final String WIFI = "services/wifiManagement/";

    private WifiEndpoints() {
    }

    static void register(ApiStandIn api) {
        JsonObject seed = ApiStandIn.read("/wifi.json");
        for (JsonElement customer : api.state.getAsJsonArray("customers")) {
            for (JsonElement element : customer.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject service = element.getAsJsonObject();
                JsonObject router = seed.getAsJsonObject("routers").getAsJsonObject(ApiStandIn.text(service, "id"));
                if (router != null) {
                    for (Map.Entry<String, JsonElement> entry : router.entrySet()) {
                        service.getAsJsonObject("wifi").add(entry.getKey(), entry.getValue().deepCopy());
                    }
                }
            }
        }
        api.secured.put(WIFI + "getWifiDetails", call -> details(ApiStandIn.service(call), seed));
        api.secured.put(WIFI + "changeWifiSetting", call -> changeSetting(call, seed));
        api.secured.put(WIFI + "restartRouter", WifiEndpoints::restart);
        api.secured.put(WIFI + "connectedDevices", call -> devices(ApiStandIn.service(call), "Allowed"));
        api.secured.put(WIFI + "blockedDevices", call -> devices(ApiStandIn.service(call), "Blocked"));
        api.secured.put(WIFI + "macFilter", WifiEndpoints::macFilter);
        api.secured.put(WIFI + "changePpoePassword", WifiEndpoints::changePppoePassword);
        api.secured.put("tickets/opticalIssue", call -> opticalIssue(call, api));
    }

    private static JsonElement details(JsonObject service, JsonObject seed) {
        if ("PPPOE".equals(ApiStandIn.text(service, "routerType"))) {
            throw new ApiStandIn.Failure("Currently this service is not available for this device!!");
        }
        JsonObject wifi = service.getAsJsonObject("wifi");
        boolean dualBand = "DUAL_BAND".equals(ApiStandIn.text(wifi, "category"));
        JsonObject details = ApiStandIn.object("DEViCE_TYPE", ApiStandIn.text(wifi, "deviceType"),
                "DEVICE_CATEGORY", ApiStandIn.text(wifi, "category"), "DEVICE_STATUS", ApiStandIn.text(service, "deviceStatus"),
                "OPTICALPOWER", ApiStandIn.text(service, "opticalPower"), "SSID", ApiStandIn.text(wifi, "ssid"),
                "PASSWORD", ApiStandIn.text(wifi, "password"), "SSID_HIDE", ApiStandIn.text(wifi, "ssidHide"));
        details.addProperty("CHANNEL", wifi.get("channel").getAsInt());
        details.add("POSSIBLE_CHANNEL", seed.get("possibleChannels").deepCopy());
        details.add("POSSIBLE_CHANNEL_5G", dualBand ? seed.get("possibleChannels5G").deepCopy() : new JsonArray());
        details.addProperty("CHANNEL_5G", dualBand ? wifi.get("channel5G").getAsInt() : 0);
        if (dualBand) {
            details.addProperty("SSID_5G", ApiStandIn.text(wifi, "ssid5G"));
            details.addProperty("PASSWORD_5G", ApiStandIn.text(wifi, "password5G"));
            details.addProperty("SSID_HIDE_5G", ApiStandIn.text(wifi, "ssidHide5G"));
        }
        return details;
    }

    /** process names the setting (a "5G" ending for the 5 GHz band); value is its new value. */
    private static JsonElement changeSetting(ApiStandIn.Call call, JsonObject seed) {
        JsonObject service = ApiStandIn.service(call);
        JsonObject wifi = service.getAsJsonObject("wifi");
        String process = call.str("process");
        String value = call.str("value");
        boolean band5 = process.endsWith("5G");
        if (band5 && !"DUAL_BAND".equals(ApiStandIn.text(wifi, "category"))) {
            throw new ApiStandIn.Failure("This router has no 5 GHz band.");
        }
        if (value.isEmpty()) {
            throw new ApiStandIn.Failure("Value cannot be empty.");
        }
        String suffix = band5 ? "5G" : "";
        switch (band5 ? process.substring(0, process.length() - 2) : process) {
            case "ssid":
                wifi.addProperty("ssid" + suffix, value);
                call.message = "WiFi name changed successfully.";
                break;
            case "password":
                if (value.length() < 8) {
                    throw new ApiStandIn.Failure("The password must have at least 8 characters.");
                }
                wifi.addProperty("password" + suffix, value);
                call.message = "WiFi password changed successfully.";
                break;
            case "ssidhide":
                if (!value.equals("Yes") && !value.equals("No")) {
                    throw new ApiStandIn.Failure("Hide SSID must be Yes or No.");
                }
                wifi.addProperty("ssidHide" + suffix, value);
                call.message = "Hide SSID set to " + value + ".";
                break;
            case "channel":
                if (!seed.getAsJsonArray(band5 ? "possibleChannels5G" : "possibleChannels").contains(new JsonPrimitive(value))) {
                    throw new ApiStandIn.Failure("Channel " + value + " is not available on this router.");
                }
                wifi.addProperty("channel" + suffix, Integer.parseInt(value));
                call.message = "WiFi channel changed to " + value + ".";
                break;
            default:
                throw new ApiStandIn.Failure("Unknown setting: " + process);
        }
        return null;
    }

    private static JsonElement restart(ApiStandIn.Call call) {
        JsonObject wifi = ApiStandIn.service(call).getAsJsonObject("wifi");
        wifi.addProperty("restarts", wifi.has("restarts") ? wifi.get("restarts").getAsInt() + 1 : 1);
        call.message = "Your router is restarting. It will be back online in a few minutes.";
        return null;
    }

    private static JsonElement devices(JsonObject service, String status) {
        JsonArray devices = new JsonArray();
        for (JsonElement device : service.getAsJsonArray("devices")) {
            if (status.equals(ApiStandIn.text(device.getAsJsonObject(), "USER_STATUS"))) {
                devices.add(device.deepCopy());
            }
        }
        return devices;
    }

    /** action "True" blocks the device with MAC macId, "False" lets it connect again. */
    private static JsonElement macFilter(ApiStandIn.Call call) {
        boolean block = "True".equals(call.str("action"));
        for (JsonElement device : ApiStandIn.service(call).getAsJsonArray("devices")) {
            if (ApiStandIn.text(device.getAsJsonObject(), "MAC").equalsIgnoreCase(call.str("macId"))) {
                device.getAsJsonObject().addProperty("USER_STATUS", block ? "Blocked" : "Allowed");
                call.message = block ? "Device blocked successfully." : "Device removed from the blacklist.";
                return null;
            }
        }
        throw new ApiStandIn.Failure("No device with this MAC address on your router.");
    }

    private static JsonElement changePppoePassword(ApiStandIn.Call call) {
        JsonObject wifi = ApiStandIn.service(call).getAsJsonObject("wifi");
        if (!wifi.has("pppoePassword")) {
            throw new ApiStandIn.Failure("This service has no PPPoE router.");
        }
        if (!ApiStandIn.text(wifi, "pppoePassword").equals(call.str("oldPassword"))) {
            throw new ApiStandIn.Failure("Your old password is incorrect.");
        }
        if (call.str("newPassword").isEmpty() || !call.str("newPassword").equals(call.str("confirmPassword"))) {
            throw new ApiStandIn.Failure("Password doesn't match");
        }
        wifi.addProperty("pppoePassword", call.str("newPassword"));
        call.message = "PPPoE password changed successfully.";
        return null;
    }

    /** Files an Open ticket on the service for its optical power loss. */
    private static JsonElement opticalIssue(ApiStandIn.Call call, ApiStandIn api) {
        JsonObject service = ApiStandIn.service(call);
        JsonObject ticket = SupportEndpoints.file(call, api, service, "Internet",
                "Optical power loss (" + ApiStandIn.text(service, "opticalPower") + " dBm), issue " + call.str("issueId"));
        ticket.addProperty("issueDescrFinal", "Optical power loss");
        ticket.addProperty("category", "Optical Power");
        call.message = "Your ticket has been filed. Our team will contact you soon.";
        return null;
    }
}
