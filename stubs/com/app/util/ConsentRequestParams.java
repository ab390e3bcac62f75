// Stand-in for the User Messaging Platform's consent request parameters.
package com.app.util;

public class ConsentRequestParams {
    public ConsentRequestParams(Builder builder) {
    }

    public static class Builder {
        public boolean underAgeOfConsent;
    }
}
