/* Stand-in for the User Messaging Platform (consent service, not rebuilt here): the update succeeds, no consent form is needed, ads may be requested and privacy options are required. */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public enum DebugGeography { DEBUG_GEOGRAPHY_EEA }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(DebugGeography geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        /**
         * Drops all settings, unlike the real builder.
         */
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
