// Stand-in for the Google Mobile Ads SDK: the request configuration (a, b = child / under-age tags, -1 = unset).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public final int a;
    public final int b;
    public final String maxAdContentRating;

    public RequestConfiguration(int a, int b, String maxAdContentRating) {
        this.a = a;
        this.b = b;
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.a = a;
        builder.b = b;
        builder.maxAdContentRating = maxAdContentRating;
        return builder;
    }

    public Builder a() {
        return toBuilder();
    }

    public static class Builder {
        public int a = -1;
        public int b = -1;
        public String maxAdContentRating;

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating;
            return this;
        }

        public Builder b(String rating) {
            return setMaxAdContentRating(rating);
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(a, b, maxAdContentRating);
        }

        public RequestConfiguration a() {
            return build();
        }
    }
}
