// Stand-in for Firebase Remote Config's settings (nothing is kept: a fetch always reads the defaults).
package com.jalrevik.backgroundchanger.util;

public class RemoteConfigSettings {
    public RemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(this);
        }
    }
}
