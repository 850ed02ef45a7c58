/* Stand-in for the User Messaging Platform (consent service, not rebuilt here): the update succeeds, no consent form is needed, ads may be requested and privacy options are required. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
