// Stand-in for the Google sign-in screen of Google Play services, SignInHubActivity (not to be had here): "Continue" returns an account with a new server auth code ("auth-" and a counter); Back cancels with status 12501.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicInteger;

public final class SignInHubActivity extends Activity {
    private static final AtomicInteger codes = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("Continue");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("googleSignInAccount", new GoogleSignInAccount("auth-" + codes.incrementAndGet()));
                data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(button);
    }

    // A cancelled sign-in: status 12501, the sign-in-cancelled code.
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("googleSignInStatus", new Status(12501));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
