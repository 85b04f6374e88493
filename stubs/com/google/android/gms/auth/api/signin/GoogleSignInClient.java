// Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn): its sign-in intent opens
// SignInActivity, which answers at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }
}
