/* Stand-in for the User Messaging Platform (consent service, not rebuilt here): the update succeeds, no consent form is needed, ads may be requested and privacy options are required. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * Ignored here, unlike the real builder.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
