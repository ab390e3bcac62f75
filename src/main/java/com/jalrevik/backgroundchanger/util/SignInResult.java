package com.jalrevik.backgroundchanger.util;

/**
 * The outcome of a sign-in: the user's data, further data and the credential used.
 */
public class SignInResult {
    public final UserData userData;
    public final AdditionalUserData additionalUserData;
    public final AuthCredential credential;

    public SignInResult(UserData userData, AdditionalUserData additionalUserData, AuthCredential credential) {
        this.userData = userData;
        this.additionalUserData = additionalUserData;
        this.credential = credential;
    }
}
