package com.evderio.bandishplus;

import a5.o_2;

import a6.l_2;
import a6.y_2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import api.LoginService;

import b2.h_2;

import base.ActivityContext;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.host.HostHandle;
import app.listeners.LoginCallback;
import app.ui.ExtractHost;

import app.network.ApiClient;
import app.network.ApiCallback;

import requests.LoginRequest;

import app.sound.ActivityState;
import app.sound.DeviceUtils;
import app.sound.ZipExtractor;

import v4.m_2;

public class LoginActivity extends ActivityContext {

    public static final int ENTRY_TAB = 0;

    @Override
    public final String getTitleText() {
        return null;
    }

    @Override
    public final void onSetup() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView versionText = findViewById(R.id.tv_app_version);
        String version = "v" + this.getAppVersion();
        versionText.setText(version);

        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityState helper = ActivityState.instance;
                HostHandle client = helper.host;
                int mode = client.e();
                int modeIndex = mode - 1;
                if (mode == 0) {
                    throw null;
                }
                GoogleSignInOptions options = client.d;
                Context clientContext = client.a;
                // Build the sign-in intent for the client's mode
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        m_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                        intent = m_2.a(clientContext, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = m_2.a(clientContext, options);
                    }
                } else {
                    m_2.a.a("getFallbackSignInIntent()", new Object[0]);
                    intent = m_2.a(clientContext, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                helper.activity.startActivityForResult(intent, 100);
            }
        });

        this.extractSoundFiles();

        ActivityState googleSignIn = ActivityState.instance;
        googleSignIn.callback = new ActivityState.Callback() {
            @Override
            public void onSignIn(String code) {
                ApiClient.createService(context, LoginService.class, false)
                        .login(new LoginRequest(code))
                        .enqueue(new ApiCallback<>(LoginActivity.this, new LoginCallback(LoginActivity.this)));
            }
        };


        googleSignIn.activity = this;
        GoogleSignInOptions gso;

        GoogleSignInOptions defaultOptions = GoogleSignInOptions.F;
        new HashSet<>();
        new HashMap<>();
        o_2.h(defaultOptions);
        HashSet scopes = new HashSet<>(defaultOptions.w);
        boolean idTokenRequested = defaultOptions.y;
        Account account = defaultOptions.x;
        String hostedDomain = defaultOptions.C;
        HashMap extensions = GoogleSignInOptions.x(defaultOptions.D);
        String logSessionId = defaultOptions.E;
        String serverClientId = googleSignIn.activity.getString(R.string.server_client_id);
        o_2.e(serverClientId);
        String existingClientId = defaultOptions.B;
        o_2.a("two different server client ids provided",
                existingClientId == null || existingClientId.equals(serverClientId));
        scopes.add(GoogleSignInOptions.G);
        if (scopes.contains(GoogleSignInOptions.J)) {
            Scope scope = GoogleSignInOptions.I;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.H);
        }
        gso = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account, idTokenRequested, true, false,
                serverClientId, hostedDomain, extensions, logSessionId);

        googleSignIn.host = new HostHandle(googleSignIn.activity, gso);

        String tmp = getIntent().getStringExtra("action");
        if (tmp != null) {
            if (tmp.equalsIgnoreCase("unauthorized")) {
                googleSignIn.host.signOut();

                context.getSharedPreferences(context.getPackageName(), 0).edit().clear().apply();

                if (getIntent().getStringExtra("message") != null) {
                    showMessage(getIntent().getStringExtra("message"));
                }
            } else if (tmp.equalsIgnoreCase("update")) {
                h_2.a_2 builder = new h_2.a_2(context);
                builder.b = "Update";
                builder.a(getIntent().getStringExtra("message"));
                builder.m = "Update";
                builder.u = new h_2.d_2() {
                    @Override
                    public void a(h_2 dialog) {
                        openPlayStore(context.getPackageName());
                        finish();
                    }
                };
                builder.y = false;
                builder.z_3 = false;
                builder.g();
            } else if (tmp.equalsIgnoreCase("logout")) {
                googleSignIn.host.signOut();
            }
        }
    }

    private void extractSoundFiles() {
        String version = getAppVersion();

        if (context.getSharedPreferences(context.getPackageName(), 0)
                .getBoolean("FileExtracted-" + version, false)) {
            return;
        }

        h_2.a_2 builder = new h_2.a_2(this);
        builder.b = "Completing Installation";
        builder.a("Please wait ...");
        builder.J = false;
        builder.f(169, false);
        builder.N = NumberFormat.getPercentInstance();
        builder.y = false;
        builder.z_3 = false;
        progressDialog = new h_2(builder);

        try {
            InputStream soundDatabase = getAssets().open("samples.zip");
            String destinationLocation = getFilesDir().getAbsolutePath() + "/loops";

            File tmp = new File(destinationLocation);
            if (tmp.exists()) {
                if (tmp.listFiles().length > 0) {
                    ActivityContext.clearDirectory(tmp);
                }
            }
            ZipExtractor extractor = new ZipExtractor(soundDatabase, destinationLocation);
            extractor.listener = new ExtractHost(this);
            extractor.new ExtractTask().execute(soundDatabase, destinationLocation);

            DeviceUtils.setFileExtracted(context, getAppVersion(), false);
            progressDialog.show();
        } catch (IOException e) {
            Toast.makeText(context, "Unable to build sound files", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityState signIn = ActivityState.instance;

        if (requestCode == 100) {
            d5.a_2 logger = m_2.a;
            u4.b_2 result;
            if (data == null) {
                result = new u4.b_2(null, Status.C);
            } else {
                Status statusExtra = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (accountExtra == null) {
                    result = new u4.b_2(null, statusExtra == null ? Status.C : statusExtra);
                } else {
                    result = new u4.b_2(accountExtra, Status.A);
                }
            }
            Status status = result.v;
            y_2 task = status.w > 0 || result.w == null ?
                    l_2.d(a5.b_2.d(status)) :
                    l_2.e(result.w);
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.k(y4.b_2.class);
                String authCode = account.B;
                signIn.callback.onSignIn(authCode);
            } catch (y4.b_2 e) {
                String message = "signInResult:failed code=" + e.v.w;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
