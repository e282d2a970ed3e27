/*
 * Gson-mapped response body with a status string, a numeric status code and a list of message
 * strings. The no-argument constructor fills defaults first, so when Gson builds an instance
 * through it, any field missing from the JSON keeps its default.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ApiResponse {
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("message")
    private List<String> message;
    @SerializedName("status")
    private String status;

    public ApiResponse() {
        // Mask 7 sets bits 1, 2 and 4, so every field takes its default.
        this(null, 0, null, 7, null);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ApiResponse(String status, int statusCode, List<String> message) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.statusCode = statusCode;
        this.message = message;
    }

    public ApiResponse(String status, int statusCode, List message, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for its default: 1 makes the status an empty string, 2
        // makes the code -1, 4 makes the message a new ArrayList.
        this((mask & 1) != 0 ? "" : status, (mask & 2) != 0 ? -1 : statusCode, (mask & 4) != 0 ? new ArrayList() : message);
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final List<String> getMessage() {
        return this.message;
    }

    public final void setMessage(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.message = list;
    }
}
