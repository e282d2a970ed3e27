/*
 * Stand-in for the API server's account endpoints (accounts/*, getAvatar, personalInfo/*, kyc/*, notification/getAll,
 * customers/reportBug, customers/sendFeedback), part of ApiStandIn. State is kept on each customer of api-seed.json,
 * completed at start from stubs/server-data/accounts.json: "profiles" (the accounts linked to it, each with its
 * avatar; the customer is their main account, its own avatar is "profilePicture"), "contact" (alternative and home
 * numbers, their verification, the preferred contact means; email and mobile are the customer's own fields),
 * "kycDocuments" (with "kyc".verified_status "" not submitted, "Pending" being verified, "Verified"), "notifications",
 * and the "feedback" and "bugReports" received. OTPs go out as "SMS" through ApiStandIn.send; a changed email gets its
 * verification link in "mails".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AccountEndpoints {
    private final ApiStandIn api;
    private final JsonArray avatars;
    /** Pending OTPs by customer id, purpose and the value they verify (a linked account, number or email). */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextDocumentId = 1;

    private AccountEndpoints(ApiStandIn api, JsonArray avatars) {
        this.api = api;
        this.avatars = avatars;
    }

    static void register(ApiStandIn api) {
        JsonObject seed = ApiStandIn.read("/accounts.json");
        AccountEndpoints accounts = new AccountEndpoints(api, seed.getAsJsonArray("avatars"));
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("customers").entrySet()) {
            accounts.seed(api.customer(entry.getKey()), entry.getValue().getAsJsonObject());
        }
        api.secured.put("accounts/profiles", accounts::profiles);
        api.secured.put("getAvatar", accounts::avatars);
        api.secured.put("accounts/addProfile", accounts::addProfile);
        api.secured.put("accounts/verifyOTP", accounts::verifyProfileOtp);
        api.secured.put("accounts/editProfile", accounts::editProfile);
        api.secured.put("accounts/deleteProfile", accounts::deleteProfile);
        api.secured.put("accounts/switchUser", accounts::switchUser);
        api.secured.put("personalInfo/detail", accounts::personalDetails);
        api.secured.put("personalInfo/savePreferredMeans", call -> saved(call, contact(call.customer), "checkMeans", call.str("means"), "Your preferred contact means has been saved."));
        api.secured.put("personalInfo/sendEmail", accounts::sendEmail);
        api.secured.put("personalInfo/sendOTPForEmail", call -> accounts.sendOtp(call, "email", call.str("email"), ApiStandIn.text(call.customer, "mobileNumber")));
        api.secured.put("personalInfo/verifyOTPEmail", accounts::verifyEmail);
        api.secured.put("personalInfo/sendOTPMobile", call -> accounts.sendOtp(call, "mobile", validNumber(call.str("mobileNumber")), call.str("mobileNumber")));
        api.secured.put("personalInfo/verifyOTPMobile", accounts::verifyMobile);
        api.secured.put("personalInfo/sendOtpAltHomeNumber", call -> accounts.sendOtp(call, type(call), validNumber(call.str("number")),
                "home".equals(type(call)) ? ApiStandIn.text(call.customer, "mobileNumber") : call.str("number")));
        api.secured.put("personalInfo/verifyAltHomeOtp", accounts::verifyAltHome);
        api.secured.put("kyc/update", accounts::updateKyc);
        api.secured.put("kyc/getDocuments", accounts::kycDocuments);
        api.secured.put("kyc/deleteKYC", AccountEndpoints::deleteKyc);
        api.secured.put("notification/getAll", AccountEndpoints::notifications);
        api.secured.put("customers/reportBug", call -> received(call, "bugReports", "Please describe the bug.", "Thank you for reporting the bug. Our team will look into it."));
        api.secured.put("customers/sendFeedback", call -> received(call, "feedback", "Please write your feedback.", "Thank you for your feedback"));
        api.files.add(accounts::file);
    }

    private void seed(JsonObject customer, JsonObject seed) {
        customer.add("profiles", seed.has("profiles") ? seed.get("profiles").deepCopy() : new JsonArray());
        customer.add("contact", seed.get("contact").deepCopy());
        customer.add("mails", new JsonArray());
        customer.add("feedback", new JsonArray());
        customer.add("bugReports", new JsonArray());
        JsonArray documents = new JsonArray();
        boolean verified = "Verified".equals(ApiStandIn.text(customer.getAsJsonObject("kyc"), "verified_status"));
        if (seed.has("kycDocuments")) {
            for (JsonElement type : seed.getAsJsonArray("kycDocuments")) {
                documents.add(document(customer, type.getAsString(), verified ? "Verified" : "", "2024-03-01"));
            }
        }
        customer.add("kycDocuments", documents);
        if (seed.has("notifications")) {
            for (JsonElement element : seed.getAsJsonArray("notifications")) {
                JsonObject notification = element.getAsJsonObject().deepCopy();
                String date = LocalDate.now().minusDays(notification.remove("daysAgo").getAsLong()).toString();
                notification.addProperty("created_at", date);
                notification.addProperty("updated_at", date);
                customer.getAsJsonArray("notifications").add(notification);
            }
        }
    }

    // ---- linked accounts

    /** The main account of the session customer's group: the one whose profiles hold it, or itself. */
    private JsonObject owner(JsonObject customer) {
        for (JsonElement element : api.state.getAsJsonArray("customers")) {
            for (JsonElement profile : element.getAsJsonObject().getAsJsonArray("profiles")) {
                if (ApiStandIn.text(profile.getAsJsonObject(), "customerId").equals(ApiStandIn.text(customer, "customerId"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return customer;
    }

    /** The group member with this customer id (the owner's own entry holds only its id), or null. */
    private static JsonObject find(JsonObject owner, String customerId) {
        if (ApiStandIn.text(owner, "customerId").equals(customerId)) {
            return ApiStandIn.object("customerId", customerId);
        }
        for (JsonElement profile : owner.getAsJsonArray("profiles")) {
            if (ApiStandIn.text(profile.getAsJsonObject(), "customerId").equals(customerId)) {
                return profile.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(JsonObject owner, String customerId) {
        JsonObject member = find(owner, customerId);
        if (member == null) {
            throw new ApiStandIn.Failure("This account is not linked to yours.");
        }
        return member;
    }

    private JsonElement profiles(ApiStandIn.Call call) {
        JsonObject owner = owner(call.customer);
        JsonArray list = new JsonArray();
        list.add(profile(call, owner, api.customer(ApiStandIn.text(owner, "customerId")), ApiStandIn.text(owner, "profilePicture"), "main"));
        for (JsonElement element : owner.getAsJsonArray("profiles")) {
            JsonObject linked = element.getAsJsonObject();
            list.add(profile(call, owner, api.customer(ApiStandIn.text(linked, "customerId")), ApiStandIn.text(linked, "image"), "linked"));
        }
        return list;
    }

    private JsonObject profile(ApiStandIn.Call call, JsonObject owner, JsonObject customer, String image, String type) {
        JsonObject profile = ApiStandIn.object("address", ApiStandIn.text(customer.getAsJsonObject("contact"), "address"),
                "company_name", ApiStandIn.text(customer, "customerName"), "device_id", call.str("deviceId"), "image", url(image), "type", type,
                "status", customer == call.customer ? "Active" : "Inactive");
        profile.addProperty("customer_id", Integer.parseInt(ApiStandIn.text(customer, "customerId")));
        return profile;
    }

    private JsonElement avatars(ApiStandIn.Call call) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < avatars.size(); i++) {
            JsonObject avatar = ApiStandIn.object("image", url(avatars.get(i).getAsString()), "status", "Active");
            avatar.addProperty("id", i + 1);
            list.add(avatar);
        }
        return list;
    }

    /** Avatars and documents are named by a path on this server; the app is given their full address. */
    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : api.baseUrl() + path;
    }

    /**
     * The files at those paths: the avatars (placeholders in stubs/server-data/avatars) and each KYC document's image as
     * uploaded; a seeded document, which has none, shows the placeholder stubs/server-data/kyc/document.png.
     */
    private byte[] file(String path) {
        if (avatars.contains(new JsonPrimitive(path))) {
            return resource("/" + path);
        }
        for (JsonElement customer : api.state.getAsJsonArray("customers")) {
            JsonArray documents = customer.getAsJsonObject().getAsJsonArray("kycDocuments");
            for (JsonElement document : documents == null ? new JsonArray() : documents) {
                if (ApiStandIn.text(document.getAsJsonObject(), "image_url").equals(path)) {
                    String file = ApiStandIn.text(document.getAsJsonObject(), "file");
                    return file.isEmpty() ? resource("/kyc/document.png") : Base64.getMimeDecoder().decode(file);
                }
            }
        }
        return null;
    }

    private static byte[] resource(String name) {
        try (InputStream in = AccountEndpoints.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String path(String url) {
        return url.replaceFirst("^http://[^/]+/", "");
    }

    private JsonElement addProfile(ApiStandIn.Call call) {
        String profileId = call.str("profileId");
        JsonObject customer = api.customer(profileId);
        if (customer == null || !ApiStandIn.text(customer, "mobileNumber").equals(call.str("mobileNumber"))) {
            throw new ApiStandIn.Failure("The customer ID and mobile number do not match our records.");
        }
        JsonObject owner = owner(call.customer);
        if (find(owner, profileId) != null) {
            throw new ApiStandIn.Failure("This account is already in your list.");
        }
        String otp = newOtp(call, "link", profileId);
        otps.put(key(call, "linkImage", profileId), path(call.str("image")));
        api.send(call.str("mobileNumber"), otp + " is your OTP to link your account to " + ApiStandIn.text(owner, "customerId") + ".", profileId, otp);
        call.message = "An OTP has been sent to the mobile number of " + profileId + ".";
        return null;
    }

    private JsonElement verifyProfileOtp(ApiStandIn.Call call) {
        String profileId = call.str("profileId");
        checkOtp(call, "link", profileId, call.str("regCode"));
        owner(call.customer).getAsJsonArray("profiles").add(ApiStandIn.object("customerId", profileId, "image", otps.remove(key(call, "linkImage", profileId))));
        call.message = "The account " + profileId + " has been added.";
        return null;
    }

    private JsonElement editProfile(ApiStandIn.Call call) {
        JsonObject owner = owner(call.customer);
        String image = path(call.str("image"));
        if (ApiStandIn.text(owner, "customerId").equals(call.str("profileId"))) {
            owner.addProperty("profilePicture", image);
        } else {
            member(owner, call.str("profileId")).addProperty("image", image);
        }
        call.message = "Your profile avatar has been updated.";
        return null;
    }

    private JsonElement deleteProfile(ApiStandIn.Call call) {
        JsonObject owner = owner(call.customer);
        JsonObject member = member(owner, call.str("profileId"));
        if (ApiStandIn.text(owner, "customerId").equals(call.str("profileId")) || ApiStandIn.text(call.customer, "customerId").equals(call.str("profileId"))) {
            throw new ApiStandIn.Failure("The main account and the account in use cannot be removed.");
        }
        owner.getAsJsonArray("profiles").remove(member);
        call.message = "The account has been removed from your list.";
        return null;
    }

    private JsonElement switchUser(ApiStandIn.Call call) {
        member(owner(call.customer), call.str("profileId"));
        String token = UUID.randomUUID().toString();
        api.tokens.put(token, call.str("profileId"));
        call.message = "Account switched successfully";
        return api.user(api.customer(call.str("profileId")), token);
    }

    // ---- personal details

    private static JsonObject contact(JsonObject customer) {
        return customer.getAsJsonObject("contact");
    }

    private static String state(boolean verified) {
        return verified ? "verified" : "not verified";
    }

    private JsonElement personalDetails(ApiStandIn.Call call) {
        JsonObject customer = call.customer;
        JsonObject contact = contact(customer);
        JsonObject details = ApiStandIn.object("address", ApiStandIn.text(contact, "address"), "company_name", ApiStandIn.text(customer, "customerName"),
                "contact_home", ApiStandIn.text(contact, "home"), "contact_office", "", "customer_name", ApiStandIn.text(customer, "customerName"),
                "email", ApiStandIn.text(customer, "email"), "is_active", "1", "mobile", ApiStandIn.text(customer, "mobileNumber"),
                "mobile_alt", ApiStandIn.text(contact, "mobileAlt"), "uid", ApiStandIn.text(customer, "userId"), "username", ApiStandIn.text(customer, "customerId"));
        details.addProperty("customer_id", Integer.parseInt(ApiStandIn.text(customer, "customerId")));
        JsonObject info = ApiStandIn.object("checkAltNumber", state(contact.get("altVerified").getAsBoolean()),
                "isEmailVerified", state(customer.get("emailVerified").getAsBoolean()),
                "isHomeNumberVerified", state(contact.get("homeVerified").getAsBoolean()),
                "checkMeans", ApiStandIn.text(contact, "checkMeans"), "isNumberVerified", state(true));
        info.add("customerDetails", details);
        info.addProperty("strongPassword", 1);
        return info;
    }

    private static JsonElement saved(ApiStandIn.Call call, JsonObject object, String key, String value, String message) {
        object.addProperty(key, value);
        call.message = message;
        return null;
    }

    static String validEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiStandIn.Failure("Please enter a valid email address.");
        }
        return email;
    }

    private static String validNumber(String number) {
        if (!number.matches("\\d{9,10}")) {
            throw new ApiStandIn.Failure("Please enter a valid phone number.");
        }
        return number;
    }

    private static String type(ApiStandIn.Call call) {
        if (!"home".equals(call.str("type")) && !"alternative".equals(call.str("type"))) {
            throw new ApiStandIn.Failure("Unknown number type: " + call.str("type"));
        }
        return call.str("type");
    }

    private JsonElement sendEmail(ApiStandIn.Call call) {
        String email = validEmail(call.str("newEmail"));
        call.customer.addProperty("email", email);
        call.customer.addProperty("emailVerified", false);
        String link = api.baseUrl() + "verifyEmail/" + UUID.randomUUID();
        call.customer.getAsJsonArray("mails").add(ApiStandIn.object("to", email, "text", "Verify your email address: " + link));
        call.message = "A verification link has been sent to " + email + ".";
        return null;
    }

    /** Sends an OTP for the purpose and value to the mobile number given. */
    private JsonElement sendOtp(ApiStandIn.Call call, String purpose, String value, String mobileNumber) {
        if ("email".equals(purpose)) {
            validEmail(value);
        }
        String otp = newOtp(call, purpose, value);
        api.send(mobileNumber, otp + " is your OTP to verify " + value + ".", ApiStandIn.text(call.customer, "customerId"), otp);
        call.message = "An OTP has been sent to " + mobileNumber + ".";
        return null;
    }

    private JsonElement verifyEmail(ApiStandIn.Call call) {
        checkOtp(call, "email", call.str("email"), call.str("otp"));
        call.customer.addProperty("email", call.str("email"));
        call.customer.addProperty("emailVerified", true);
        call.message = "Your email has been verified.";
        return null;
    }

    private JsonElement verifyMobile(ApiStandIn.Call call) {
        checkOtp(call, "mobile", call.str("mobileNumber"), call.str("otp"));
        return saved(call, call.customer, "mobileNumber", call.str("mobileNumber"), "Your primary number has been verified.");
    }

    private JsonElement verifyAltHome(ApiStandIn.Call call) {
        String type = type(call);
        checkOtp(call, type, call.str("number"), call.str("otp"));
        boolean home = "home".equals(type);
        contact(call.customer).addProperty(home ? "homeVerified" : "altVerified", true);
        return saved(call, contact(call.customer), home ? "home" : "mobileAlt", call.str("number"), "Your " + type + " number has been verified.");
    }

    private String key(ApiStandIn.Call call, String purpose, String value) {
        return ApiStandIn.text(call.customer, "customerId") + "|" + purpose + "|" + value;
    }

    private String newOtp(ApiStandIn.Call call, String purpose, String value) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key(call, purpose, value), otp);
        return otp;
    }

    private void checkOtp(ApiStandIn.Call call, String purpose, String value, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(key(call, purpose, value)))) {
            throw new ApiStandIn.Failure("The OTP you entered is invalid.");
        }
        otps.remove(key(call, purpose, value));
    }

    // ---- KYC

    private JsonObject document(JsonObject customer, String type, String verifiedStatus, String date) {
        int id = nextDocumentId++;
        JsonObject document = ApiStandIn.object("ident_type", type, "verified_status", verifiedStatus, "filename", "kyc-" + id + ".jpg",
                "image_url", "kyc/kyc-" + id + ".jpg", "uploaded_at", date, "added_by", "customer", "verified_by", "");
        document.addProperty("id", id);
        document.addProperty("customer_id", Integer.parseInt(ApiStandIn.text(customer, "customerId")));
        return document;
    }

    private JsonElement updateKyc(ApiStandIn.Call call) {
        JsonObject kyc = call.customer.getAsJsonObject("kyc");
        if ("Verified".equals(ApiStandIn.text(kyc, "verified_status"))) {
            throw new ApiStandIn.Failure("Your KYC is already verified.");
        }
        JsonArray documents = new JsonArray();
        StringBuilder types = new StringBuilder("|");
        for (JsonElement element : JsonParser.parseString(call.str("data")).getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            JsonObject document = document(call.customer, ApiStandIn.text(data, "documentType"), "", LocalDate.now().toString());
            document.addProperty("file", ApiStandIn.text(data, "file"));
            documents.add(document);
            types.append(ApiStandIn.text(data, "documentType")).append('|');
        }
        boolean identity = types.indexOf("|Passport|") >= 0 || types.indexOf("|Citizenship_front|") >= 0 && types.indexOf("|Citizenship_back|") >= 0
                || types.indexOf("|Driving_license_front|") >= 0 && types.indexOf("|Driving_license_back|") >= 0;
        if (types.indexOf("|Passport_size_photo|") < 0 || !identity) {
            throw new ApiStandIn.Failure("Please upload your photo and both sides of your identity document.");
        }
        call.customer.add("kycDocuments", documents);
        kyc.addProperty("verified_status", "Pending");
        call.message = "Your KYC documents have been submitted. They will be verified soon.";
        return null;
    }

    private JsonElement kycDocuments(ApiStandIn.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.customer.getAsJsonArray("kycDocuments")) {
            JsonObject document = element.getAsJsonObject().deepCopy();
            document.remove("file");
            document.addProperty("image_url", url(ApiStandIn.text(document, "image_url")));
            list.add(document);
        }
        return list;
    }

    private static JsonElement deleteKyc(ApiStandIn.Call call) {
        JsonObject kyc = call.customer.getAsJsonObject("kyc");
        if ("Verified".equals(ApiStandIn.text(kyc, "verified_status")) || call.customer.getAsJsonArray("kycDocuments").size() == 0) {
            throw new ApiStandIn.Failure("There is no pending KYC submission to cancel.");
        }
        call.customer.add("kycDocuments", new JsonArray());
        return saved(call, kyc, "verified_status", "", "Your KYC submission has been cancelled.");
    }

    // ---- notifications, feedback, bug reports

    /** Notifications of the last seven days are the latest; the older ones are earlier. */
    private static JsonElement notifications(ApiStandIn.Call call) {
        JsonArray latest = new JsonArray();
        JsonArray earlier = new JsonArray();
        String weekAgo = LocalDate.now().minusDays(7).toString();
        for (JsonElement element : call.customer.getAsJsonArray("notifications")) {
            (ApiStandIn.text(element.getAsJsonObject(), "created_at").compareTo(weekAgo) > 0 ? latest : earlier).add(element.deepCopy());
        }
        JsonObject response = new JsonObject();
        response.add("latest", latest);
        response.add("earlier", earlier);
        return response;
    }

    private static JsonElement received(ApiStandIn.Call call, String list, String empty, String message) {
        if (call.str("description").trim().isEmpty()) {
            throw new ApiStandIn.Failure(empty);
        }
        JsonObject item = call.body.deepCopy();
        item.addProperty("received", LocalDate.now().toString());
        call.customer.getAsJsonArray(list).add(item);
        call.message = message;
        return null;
    }
}
