/*
 * Holds a customer id and a data string, both checked non-null at construction. It also nests the
 * Data type, which holds a document type, a customer id and a file string with the same checks.
 * The outer data field is a String, not a Data instance, and nothing in this class converts
 * between the two.
 */
package com.app.vianet.data.request;

import kotlin.jvm.internal.Intrinsics;

public final class KYCUploadRequest {
    private final String customerId;
    private final String data;

    public KYCUploadRequest(String customerId, String data) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(data, "data");
        this.customerId = customerId;
        this.data = data;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getData() {
        return this.data;
    }

    /**
     * The constructor order is documentType, customerId, file, which puts the document type ahead
     * of the customer id, unlike the outer class.
     */
    public static final class Data {
        private final String customerId;
        private final String documentType;
        private final String file;

        public Data(String documentType, String customerId, String file) {
            Intrinsics.checkNotNullParameter(documentType, "documentType");
            Intrinsics.checkNotNullParameter(customerId, "customerId");
            Intrinsics.checkNotNullParameter(file, "file");
            this.documentType = documentType;
            this.customerId = customerId;
            this.file = file;
        }

        public final String getCustomerId() {
            return this.customerId;
        }

        public final String getDocumentType() {
            return this.documentType;
        }

        public final String getFile() {
            return this.file;
        }
    }
}
