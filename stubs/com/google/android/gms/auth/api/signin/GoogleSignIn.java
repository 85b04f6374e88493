// Stand-in for Google Sign-In (play-services-auth's com.google.android.gms.auth.api.signin): no
// account service is rebuilt. The account is given by the system properties stub.signin.id,
// stub.signin.email and stub.signin.name; with no stub.signin.id the sign-in fails with an
// ApiException of status CANCELED, as when the user backs out of the account picker.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = configuredAccount();
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(account);
    }

    static GoogleSignInAccount configuredAccount() {
        String id = System.getProperty("stub.signin.id");
        if (id == null || id.isEmpty()) {
            return null;
        }
        return new GoogleSignInAccount(id, System.getProperty("stub.signin.email"), System.getProperty("stub.signin.name"));
    }
}
