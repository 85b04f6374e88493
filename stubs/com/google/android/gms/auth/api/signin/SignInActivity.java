// Stand-in for Google Sign-In's account picker (see GoogleSignIn): finishes at once, with
// RESULT_OK when an account is configured, else RESULT_CANCELED. Declared in the app manifest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(GoogleSignIn.configuredAccount() != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
