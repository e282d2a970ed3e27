/*
 * Stand-in for the API server's support ticket endpoints (tickets/view, add, update, nudge), part of ApiStandIn.
 * State: the customer's "tickets" in api-seed.json (a ticket is active until its ticketStatus is "Closed"; its
 * "detail" is the conversation). A TV ticket names its box by billingInfoId among those that getIptvList answers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class SupportEndpoints {

    private SupportEndpoints() {
    }

    static void register(ApiStandIn api) {
        api.secured.put("tickets/view", SupportEndpoints::view);
        api.secured.put("tickets/add", call -> add(call, api));
        api.secured.put("tickets/update", SupportEndpoints::update);
        api.secured.put("tickets/nudge", SupportEndpoints::nudge);
    }

    private static JsonElement view(ApiStandIn.Call call) {
        JsonArray active = new JsonArray();
        JsonArray closed = new JsonArray();
        for (JsonElement ticket : call.customer.getAsJsonArray("tickets")) {
            ("Closed".equals(ApiStandIn.text(ticket.getAsJsonObject(), "ticketStatus")) ? closed : active).add(ticket.deepCopy());
        }
        JsonObject tickets = new JsonObject();
        tickets.add("active", active);
        tickets.add("closed", closed);
        JsonObject response = new JsonObject();
        response.add("tickets", tickets);
        return response;
    }

    /** type "internet" files against one of the customer's services, "iptv" against a TV box (by billingInfoId). */
    private static JsonElement add(ApiStandIn.Call call, ApiStandIn api) {
        JsonObject service = null;
        String supportType = "Internet";
        if ("iptv".equals(call.str("type"))) {
            for (JsonElement box : api.secured.get("services/viatv/getIptvList").handle(call).getAsJsonArray()) {
                if (ApiStandIn.text(box.getAsJsonObject(), "billingInfoId").equals(call.str("serviceId"))) {
                    service = box.getAsJsonObject();
                }
            }
            supportType = "ViaTV";
        } else {
            service = ApiStandIn.service(call);
        }
        if (service == null) {
            throw new ApiStandIn.Failure("No such service on this account.");
        }
        file(call, api, service, supportType, call.str("description"));
        call.message = "Your ticket has been added. Our team will contact you soon.";
        return null;
    }

    /** Files an Open ticket on the service (or TV box) the call's serviceId names; the description opens its conversation. */
    static JsonObject file(ApiStandIn.Call call, ApiStandIn api, JsonObject service, String supportType, String description) {
        String now = now();
        JsonObject ticket = ApiStandIn.object("ticketId", String.valueOf(api.nextId("tickets", "ticketId", 1)), "date", now,
                "serviceDetails", ApiStandIn.text(service, service.has("package_name") ? "package_name" : "package"),
                "supportType", supportType, "serviceName", ApiStandIn.text(service, service.has("name") ? "name" : "serviceName"),
                "taskDescr", description, "ticketStatus", "Open", "issueDescrFinal", description, "category", supportType);
        ticket.addProperty("serviceId", Integer.parseInt(call.str("serviceId")));
        ticket.addProperty("isNudged", false);
        ticket.addProperty("nudgeStatus", false);
        JsonArray detail = new JsonArray();
        detail.add(ApiStandIn.object("date", now, "supportStaff", "You", "updates", description));
        ticket.add("detail", detail);
        call.customer.getAsJsonArray("tickets").add(ticket);
        return ticket;
    }

    private static JsonElement update(ApiStandIn.Call call) {
        JsonObject ticket = openTicket(call);
        String now = now();
        ticket.getAsJsonArray("detail").add(ApiStandIn.object("date", now, "supportStaff", "You", "updates", call.str("description")));
        call.message = "Your reply has been added to the ticket.";
        return ApiStandIn.object("customer_id", ApiStandIn.text(call.customer, "customerId"), "dateTime", now, "description", call.str("description"));
    }

    /** A ticket can be nudged once, and only when the server allows it (nudgeStatus). */
    private static JsonElement nudge(ApiStandIn.Call call) {
        JsonObject ticket = openTicket(call);
        if (!ticket.get("nudgeStatus").getAsBoolean() || ticket.get("isNudged").getAsBoolean()) {
            throw new ApiStandIn.Failure("This ticket can't be nudged now.");
        }
        ticket.addProperty("isNudged", true);
        call.message = "We have been nudged about ticket " + ApiStandIn.text(ticket, "ticketId") + ". Our team will get back to you soon.";
        return null;
    }

    private static JsonObject openTicket(ApiStandIn.Call call) {
        for (JsonElement ticket : call.customer.getAsJsonArray("tickets")) {
            if (ApiStandIn.text(ticket.getAsJsonObject(), "ticketId").equals(call.str("ticketId"))) {
                if ("Closed".equals(ApiStandIn.text(ticket.getAsJsonObject(), "ticketStatus"))) {
                    throw new ApiStandIn.Failure("This ticket is closed.");
                }
                return ticket.getAsJsonObject();
            }
        }
        throw new ApiStandIn.Failure("No such ticket on this account.");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
