// Stand-in for the User Messaging Platform's consent request parameters.
package com.app.util;

public class ConsentRequestParams {
    public final boolean underAgeOfConsent;

    public ConsentRequestParams(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static class Builder {
        public boolean underAgeOfConsent;
    }
}
