/*
 * Stand-in for the API server's usage, reward and referral endpoints (customers/usageGraph, customers/usageList,
 * services/getServiceReward, services/getReward, referral/*), part of ApiStandIn. State: each service's usage
 * sessions and each customer's reward days, from stubs/server-data/usage_rewards.json (a session starts hoursAgo
 * hours before now, or at a fixed "start"); the customer's reward points, points history ("rewards"), reward service
 * and referrals from api-seed.json. A referral's stage is Pending, Installed or Failed; an installed one shows as
 * "Claim" until its points are claimed, then as "Claimed". Claiming reward days adds them to the service.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class UsageRewardEndpoints {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PER_PAGE = 10;

    private UsageRewardEndpoints() {
    }

    static void register(ApiStandIn api) {
        JsonObject seed = ApiStandIn.read("/usage_rewards.json");
        for (JsonElement element : api.state.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            JsonElement days = seed.getAsJsonObject("rewardDays").get(ApiStandIn.text(customer, "customerId"));
            customer.add("rewardDays", days == null ? new JsonArray() : days.deepCopy());
            for (JsonElement service : customer.getAsJsonArray("services")) {
                JsonElement sessions = seed.getAsJsonObject("sessions").get(ApiStandIn.text(service.getAsJsonObject(), "id"));
                service.getAsJsonObject().add("sessions", sessions == null ? new JsonArray() : sessions.deepCopy());
            }
        }
        int referralPoints = seed.get("referralPoints").getAsInt();
        api.secured.put("customers/usageGraph", UsageRewardEndpoints::usageGraph);
        api.secured.put("customers/usageList", UsageRewardEndpoints::usageList);
        api.secured.put("services/getServiceReward", call -> serviceReward(call.customer));
        api.secured.put("services/getReward", call -> call.customer.getAsJsonArray("rewards").deepCopy());
        api.secured.put("referral/claimReferralService", UsageRewardEndpoints::claimRewardDays);
        api.secured.put("referral/list", call -> referrals(call, api));
        api.secured.put("referral/claimReferral", call -> claimReferral(call, referralPoints));
        api.secured.put("referral/addReferral", call -> addReferral(call, api));
    }

    private static LocalDateTime start(JsonObject session, LocalDateTime now) {
        return session.has("start") ? LocalDateTime.parse(ApiStandIn.text(session, "start"), MINUTE)
                : now.minusHours(session.get("hoursAgo").getAsLong());
    }

    /** Average speeds (Kbps) per step of the period, oldest first, the last step holding now. */
    private static JsonElement usageGraph(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        String type = call.str("usageType");
        LocalDateTime now = LocalDateTime.now();
        int steps;
        ChronoUnit unit;
        LocalDateTime last;
        switch (type) {
            case "daily": steps = 24; unit = ChronoUnit.HOURS; last = now.truncatedTo(ChronoUnit.HOURS); break;
            case "weekly": steps = 7; unit = ChronoUnit.DAYS; last = now.truncatedTo(ChronoUnit.DAYS); break;
            case "monthly": steps = 30; unit = ChronoUnit.DAYS; last = now.truncatedTo(ChronoUnit.DAYS); break;
            case "yearly": steps = 12; unit = ChronoUnit.MONTHS; last = now.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1); break;
            default: throw new ApiStandIn.Failure("Unknown usage type: " + type);
        }
        double[] download = new double[steps];
        double[] upload = new double[steps];
        LocalDateTime first = last.minus(steps - 1, unit);
        for (JsonElement element : service.getAsJsonArray("sessions")) {
            JsonObject session = element.getAsJsonObject();
            LocalDateTime start = start(session, now);
            if (start.isBefore(first) || start.isAfter(now)) {
                continue;
            }
            int step = (int) unit.between(first, start);
            download[step] += session.get("downloadMb").getAsDouble();
            upload[step] += session.get("uploadMb").getAsDouble();
        }
        JsonArray graph = new JsonArray();
        for (int i = 0; i < steps; i++) {
            LocalDateTime from = first.plus(i, unit);
            double seconds = ChronoUnit.SECONDS.between(from, from.plus(1, unit));
            double down = Math.round(download[i] * 8192 / seconds * 100) / 100.0;
            double up = Math.round(upload[i] * 8192 / seconds * 100) / 100.0;
            JsonObject point = new JsonObject();
            point.addProperty("download", down);
            point.addProperty("upload", up);
            point.addProperty("t", Math.round((down + up) * 100) / 100.0);
            graph.add(point);
        }
        JsonObject response = ApiStandIn.object("msg", "", "status", "True", "usageType", type);
        response.add("graph", graph);
        response.add("fupDetail", ApiStandIn.fup(service));
        return response;
    }

    /** The sessions of the month and year asked, one row each (mode "S") or one row a day (mode "D"). */
    private static JsonElement usageList(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        int month = Integer.parseInt(call.str("month"));
        int year = Integer.parseInt(call.str("year"));
        boolean sessions = "S".equals(call.str("mode"));
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> rows = new ArrayList<>();
        Map<String, long[]> days = new TreeMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : service.getAsJsonArray("sessions")) {
            LocalDateTime start = start(element.getAsJsonObject(), now);
            if (start.getMonthValue() == month && start.getYear() == year && !start.isAfter(now)) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((a, b) -> start(a, now).compareTo(start(b, now)));
        for (JsonObject session : found) {
            LocalDateTime start = start(session, now);
            long seconds = session.get("minutes").getAsLong() * 60;
            long mb = session.get("downloadMb").getAsLong() + session.get("uploadMb").getAsLong();
            if (sessions) {
                rows.add(usageRow(start.format(SECOND) + "/" + start.plusSeconds(seconds).format(SECOND), mb, seconds));
            } else {
                long[] day = days.computeIfAbsent(start.toLocalDate().toString(), key -> new long[2]);
                day[0] += mb;
                day[1] += seconds;
            }
        }
        days.forEach((date, day) -> rows.add(usageRow(date, day[0], day[1])));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("s_no", i + 1);
            list.add(rows.get(i));
        }
        return list;
    }

    private static JsonObject usageRow(String date, long mb, long seconds) {
        JsonObject row = ApiStandIn.object("date", date, "data_usage", String.valueOf(mb));
        row.addProperty("acctsessiontime", seconds);
        return row;
    }

    private static int remainingDays(JsonObject reward) {
        String claimed = ApiStandIn.text(reward, "claimed_days");
        return Integer.parseInt(ApiStandIn.text(reward, "earned_days")) - (claimed.isEmpty() ? 0 : Integer.parseInt(claimed));
    }

    private static boolean expired(JsonObject reward) {
        return expiry(reward).isBefore(LocalDate.now());
    }

    private static LocalDate expiry(JsonObject reward) {
        return earned(reward).plusMonths(reward.get("svc_months_validity").getAsInt());
    }

    private static LocalDate earned(JsonObject reward) {
        return LocalDate.now().minusDays(reward.get("earnedDaysAgo").getAsLong());
    }

    private static int claimableDays(JsonObject customer) {
        int days = 0;
        for (JsonElement reward : customer.getAsJsonArray("rewardDays")) {
            days += expired(reward.getAsJsonObject()) ? 0 : remainingDays(reward.getAsJsonObject());
        }
        return days;
    }

    private static JsonElement serviceReward(JsonObject customer) {
        JsonArray history = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("rewardDays")) {
            JsonObject reward = element.getAsJsonObject();
            JsonObject row = ApiStandIn.object("title", ApiStandIn.text(reward, "title"), "description", ApiStandIn.text(reward, "description"),
                    "earned_date", earned(reward).toString(), "expiry_date", expiry(reward).toString(),
                    "earned_days", ApiStandIn.text(reward, "earned_days"), "claimed_days", ApiStandIn.text(reward, "claimed_days"),
                    "remaining_days", remainingDays(reward) == 0 || expired(reward) ? "" : String.valueOf(remainingDays(reward)),
                    "reward_option", ApiStandIn.text(reward, "reward_option"), "service_points", ApiStandIn.text(reward, "service_points"));
            row.addProperty("expiry_status", expired(reward));
            for (String key : new String[]{"id", "referrer", "svc_months_validity"}) {
                row.addProperty(key, reward.get(key).getAsInt());
            }
            history.add(row);
        }
        int days = claimableDays(customer);
        JsonObject total = ApiStandIn.object("claim_days", days + (days == 1 ? " Day" : " Days"), "reward_service", ApiStandIn.text(customer, "rewardService"),
                "message", days > 0 ? "Do you want to add " + days + " free day(s) to your service?" : "You have no reward days to claim right now.");
        total.addProperty("reward_points", customer.get("rewardPoints").getAsInt());
        total.addProperty("claim_status", days > 0);
        total.addProperty("show_claim", history.size() > 0);
        JsonObject response = new JsonObject();
        response.add("pointsHistory", customer.getAsJsonArray("rewards").deepCopy());
        response.add("serviceHistory", history);
        response.add("totalReward", total);
        return response;
    }

    private static JsonElement claimRewardDays(ApiStandIn.Call call) {
        JsonObject service = ApiStandIn.service(call);
        int days = claimableDays(call.customer);
        if (days == 0) {
            throw new ApiStandIn.Failure("You have no reward days to claim right now.");
        }
        for (JsonElement element : call.customer.getAsJsonArray("rewardDays")) {
            JsonObject reward = element.getAsJsonObject();
            if (!expired(reward)) {
                reward.addProperty("claimed_days", ApiStandIn.text(reward, "earned_days"));
            }
        }
        service.addProperty("stopInDays", service.get("stopInDays").getAsInt() + days);
        call.customer.addProperty("rewardService", "0");
        call.message = days + " free day(s) have been added to " + ApiStandIn.text(service, "package_name") + ".";
        return null;
    }

    private static String shownStatus(JsonObject referral) {
        String stage = ApiStandIn.text(referral, "current_status");
        if (!"Installed".equals(stage)) {
            return stage;
        }
        return referral.get("is_claimed").getAsBoolean() ? "Claimed" : "Claim";
    }

    /** filterBy: "All", referrals of the last 3 or 6 months or year ("… Older"), or those of more than a year. */
    private static boolean inDuration(JsonObject referral, String filterBy) {
        LocalDate date = LocalDate.parse(ApiStandIn.text(referral, "inquiry_date"));
        LocalDate yearAgo = LocalDate.now().minusYears(1);
        switch (filterBy) {
            case "3 Months Older": return !date.isBefore(LocalDate.now().minusMonths(3));
            case "6 Months Older": return !date.isBefore(LocalDate.now().minusMonths(6));
            case "1 Year Older": return !date.isBefore(yearAgo);
            case "1 Year and more": return date.isBefore(yearAgo);
            default: return true;
        }
    }

    private static JsonElement referrals(ApiStandIn.Call call, ApiStandIn api) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.customer.getAsJsonArray("referrals")) {
            if (inDuration(element.getAsJsonObject(), call.str("filterBy"))) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((a, b) -> ApiStandIn.text(b, "inquiry_date").compareTo(ApiStandIn.text(a, "inquiry_date")));
        int lastPage = Math.max(1, (found.size() + PER_PAGE - 1) / PER_PAGE);
        int page = Math.min(Math.max(1, call.body.has("page") ? call.body.get("page").getAsInt() : 1), lastPage);
        JsonArray data = new JsonArray();
        for (JsonObject referral : found.subList(Math.min(found.size(), (page - 1) * PER_PAGE), Math.min(found.size(), page * PER_PAGE))) {
            JsonObject row = referral.deepCopy();
            row.addProperty("status", ApiStandIn.text(referral, "current_status"));
            row.addProperty("current_status", shownStatus(referral));
            row.addProperty("marketing_staff", ApiStandIn.text(referral, "marketing_staff"));
            data.add(row);
        }
        String path = api.baseUrl() + "api/v2/android/referral/list";
        JsonObject pages = ApiStandIn.object("path", path, "first_page_url", path + "?page=1", "last_page_url", path + "?page=" + lastPage);
        pages.addProperty("next_page_url", page < lastPage ? path + "?page=" + (page + 1) : null);
        pages.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        pages.addProperty("current_page", page);
        pages.addProperty("last_page", lastPage);
        pages.addProperty("per_page", PER_PAGE);
        pages.addProperty("total", found.size());
        pages.addProperty("from", (page - 1) * PER_PAGE + (data.size() == 0 ? 0 : 1));
        pages.addProperty("to", (page - 1) * PER_PAGE + data.size());
        pages.add("data", data);
        JsonObject response = new JsonObject();
        response.add("banner", api.state.getAsJsonObject("dashboard").get("slider").deepCopy());
        response.add("referrals", pages);
        return response;
    }

    private static JsonElement claimReferral(ApiStandIn.Call call, int referralPoints) {
        for (JsonElement element : call.customer.getAsJsonArray("referrals")) {
            JsonObject referral = element.getAsJsonObject();
            if (referral.get("inquiry_id").getAsInt() == call.body.get("inquiryId").getAsInt()) {
                if (!"Claim".equals(shownStatus(referral))) {
                    throw new ApiStandIn.Failure("This referral has no reward to claim.");
                }
                referral.addProperty("is_claimed", true);
                referral.addProperty("referral_points", referralPoints);
                call.customer.addProperty("rewardPoints", call.customer.get("rewardPoints").getAsInt() + referralPoints);
                JsonObject reward = ApiStandIn.object("date", LocalDate.now().toString(), "description", "Referral reward: " + ApiStandIn.text(referral, "customer_name"),
                        "points", String.valueOf(referralPoints), "type", "Referral");
                call.customer.getAsJsonArray("rewards").add(reward);
                call.message = referralPoints + " reward points have been added for referring " + ApiStandIn.text(referral, "customer_name") + ".";
                return null;
            }
        }
        throw new ApiStandIn.Failure("No such referral.");
    }

    private static JsonElement addReferral(ApiStandIn.Call call, ApiStandIn api) {
        String mobile = call.str("mobile");
        int next = 1;
        for (JsonElement customer : api.state.getAsJsonArray("customers")) {
            if (ApiStandIn.text(customer.getAsJsonObject(), "mobileNumber").equals(mobile)) {
                throw new ApiStandIn.Failure("This mobile number already belongs to a customer.");
            }
            for (JsonElement referral : customer.getAsJsonObject().getAsJsonArray("referrals")) {
                if (ApiStandIn.text(referral.getAsJsonObject(), "mobile").equals(mobile)) {
                    throw new ApiStandIn.Failure("This mobile number has already been referred.");
                }
                next = Math.max(next, referral.getAsJsonObject().get("inquiry_id").getAsInt() + 1);
            }
        }
        JsonObject referral = ApiStandIn.object("customer_name", call.str("firstName") + " " + call.str("lastName"), "current_status", "Pending",
                "inquiry_date", LocalDate.now().toString(), "mobile", mobile, "alt_mobile", call.str("altMobile"),
                "address", call.str("address"), "email", call.str("email"));
        referral.addProperty("inquiry_id", next);
        referral.addProperty("is_claimed", false);
        call.customer.getAsJsonArray("referrals").add(referral);
        call.message = "Thank you! " + call.str("firstName") + " has been referred; our team will contact them soon.";
        return null;
    }
}
