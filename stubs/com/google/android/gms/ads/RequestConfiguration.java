// Stand-in for the Google Mobile Ads SDK: the request configuration (a, b = child / under-age tags, -1 = unset).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public final int a;
    public final int b;

    public RequestConfiguration(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.a = a;
        builder.b = b;
        return builder;
    }

    public Builder a() {
        return toBuilder();
    }

    public static class Builder {
        public int a = -1;
        public int b = -1;

        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public Builder b(String rating) {
            return setMaxAdContentRating(rating);
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(a, b);
        }

        public RequestConfiguration a() {
            return build();
        }
    }
}
