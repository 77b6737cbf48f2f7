/*
 * Login screen that shows the app version, runs a one-time extraction of bundled sound samples for
 * this version, and sets up Google Sign-In on the shared GoogleSignInHelper. The helper's client
 * is built from the default sign-in options plus the app's server client id. Its callback sends
 * the server auth code to the login API. Tapping sign-in launches the sign-in intent with request
 * code 100, and onActivityResult turns the returned extras into an account or an ApiException
 * before calling that callback. An optional action extra can sign out, clear saved preferences or
 * show an update dialog.
 */
package com.evderio.bandishplus;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import api.LoginService;

import com.afollestad.materialdialogs.MaterialDialog;

import base.ActivityContext;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.listeners.LoginCallback;
import app.ui.ExtractHost;

import app.network.ApiClient;
import app.network.ApiCallback;

import requests.LoginRequest;

import app.sound.GoogleSignInHelper;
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

        // The listener reads helper.client only when tapped, which works because the client is
        // assigned later in this same onCreate.
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleSignInHelper helper = GoogleSignInHelper.instance;
                GoogleSignInClient client = helper.client;
                int mode = client.signInMode();
                // modeIndex is mode minus one. Mode 3 gets the fallback action, mode 4 gets the
                // intent unchanged, and every other nonzero mode gets the NO_IMPL action.
                int modeIndex = mode - 1;
                if (mode == 0) {
                    throw null;
                }
                GoogleSignInOptions options = client.getApiOptions();
                Context clientContext = client.getApplicationContext();
                // Build the sign-in intent for the client's mode
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        m_2.logger.d("getNoImplementationSignInIntent()");
                        intent = m_2.signInIntent(clientContext, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = m_2.signInIntent(clientContext, options);
                    }
                } else {
                    m_2.logger.d("getFallbackSignInIntent()");
                    intent = m_2.signInIntent(clientContext, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // onActivityResult only handles this request code, 100.
                helper.activity.startActivityForResult(intent, 100);
            }
        });

        // Runs before sign-in setup and returns at once if this version's files are already marked
        // as extracted.
        this.extractSoundFiles();

        GoogleSignInHelper googleSignIn = GoogleSignInHelper.instance;
        // onActivityResult calls this callback directly, so it is set here during onCreate.
        googleSignIn.callback = new GoogleSignInHelper.Callback() {
            @Override
            public void onSignIn(String code) {
                ApiClient.createService(context, LoginService.class, false)
                        .login(new LoginRequest(code))
                        .enqueue(new ApiCallback<>(LoginActivity.this, new LoginCallback(LoginActivity.this)));
            }
        };


        // This activity is used both to read the server client id below and to launch the sign-in
        // intent.
        googleSignIn.activity = this;
        GoogleSignInOptions gso;

        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(defaultOptions);
        // Each field of the default options is copied so that a new options object can be built
        // with the server client id added.
        HashSet scopes = new HashSet<>(defaultOptions.getScopes());
        boolean idTokenRequested = defaultOptions.isIdTokenRequested();
        Account account = defaultOptions.getAccount();
        String hostedDomain = defaultOptions.getHostedDomain();
        HashMap extensions = GoogleSignInOptions.extensionMap(defaultOptions.getExtensions());
        String logSessionId = defaultOptions.getLogSessionId();
        String serverClientId = googleSignIn.activity.getString(R.string.server_client_id);
        Preconditions.checkNotEmpty(serverClientId);
        String existingClientId = defaultOptions.getServerClientId();
        // Fails if the defaults already carry a different server client id; a null one or the same
        // one passes.
        Preconditions.checkArgument(existingClientId == null || existingClientId.equals(serverClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the games scope is present, the lite games scope is dropped so the set does not
        // hold both.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // The email scope was just added, so the set is never empty here, and the open id scope is
        // added whenever an id token is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        gso = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account, idTokenRequested, true, false,
                serverClientId, hostedDomain, extensions, logSessionId);

        googleSignIn.client = new GoogleSignInClient(googleSignIn.activity, gso);

        String action = getIntent().getStringExtra("action");
        // Matching ignores case; an unknown action does nothing.
        if (action != null) {
            if (action.equalsIgnoreCase("unauthorized")) {
                googleSignIn.client.signOut();

                // Clears the whole preference file named after the package, including the
                // FileExtracted flags read by extractSoundFiles.
                context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE).edit().clear().apply();

                if (getIntent().getStringExtra("message") != null) {
                    showMessage(getIntent().getStringExtra("message"));
                }
            } else if (action.equalsIgnoreCase("update")) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.title = "Update";
                builder.content(getIntent().getStringExtra("message"));
                builder.positiveText = "Update";
                builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        openPlayStore(context.getPackageName());
                        finish();
                    }
                };
                // Back and outside taps cannot dismiss it, so the only way out is the Update
                // button, which opens the store listing and finishes this activity.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.show();
            } else if (action.equalsIgnoreCase("logout")) {
                googleSignIn.client.signOut();
            }
        }
    }

    private void extractSoundFiles() {
        String version = getAppVersion();

        // The key is FileExtracted- followed by the app version. For example, version 2.1 checks
        // FileExtracted-2.1, so each new version extracts again.
        if (context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                .getBoolean("FileExtracted-" + version, false)) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title = "Completing Installation";
        builder.content("Please wait ...");
        builder.showMinMax = false;
        builder.progress(false, 169);
        builder.progressPercentFormat = NumberFormat.getPercentInstance();
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        progressDialog = new MaterialDialog(builder);

        try {
            // If the asset cannot be opened, the catch block shows a toast, and neither the dialog
            // nor the extraction starts.
            InputStream soundArchive = getAssets().open("samples.zip");
            String destinationLocation = getFilesDir().getAbsolutePath() + "/loops";

            File destinationDir = new File(destinationLocation);
            // Old contents of the loops folder are removed before new files are extracted into it.
            if (destinationDir.exists()) {
                if (destinationDir.listFiles().length > 0) {
                    ActivityContext.clearDirectory(destinationDir);
                }
            }
            ZipExtractor extractor = new ZipExtractor(soundArchive, destinationLocation);
            extractor.listener = new ExtractHost(this);
            // Progress goes to an ExtractHost holding this activity, and this method does not wait
            // for the task to end.
            extractor.new ExtractTask().execute(soundArchive, destinationLocation);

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
        GoogleSignInHelper signIn = GoogleSignInHelper.instance;

        // Only results for the request code used by the sign-in button are handled.
        if (requestCode == 100) {
            GoogleSignInResult result;
            // A missing intent becomes an internal-error result. A missing account uses the status
            // extra if present, and otherwise an internal error.
            if (data == null) {
                result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status statusExtra = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount accountExtra = data.getParcelableExtra("googleSignInAccount");
                if (accountExtra == null) {
                    result = new GoogleSignInResult(null, statusExtra == null ? Status.RESULT_INTERNAL_ERROR : statusExtra);
                } else {
                    result = new GoogleSignInResult(accountExtra, Status.RESULT_SUCCESS);
                }
            }
            Status status = result.getStatus();
            // A positive status code or a null account gives a failed task. Status.RESULT_SUCCESS
            // has code 0, so a present account passes. getResult then returns the account or
            // throws ApiException.
            Task task = status.getStatusCode() > 0 || result.getSignInAccount() == null ?
                    Tasks.forException(ApiExceptionUtil.fromStatus(status)) :
                    Tasks.forResult(result.getSignInAccount());
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult(ApiException.class);
                // The login request carries the server auth code, not the account.
                String authCode = account.getServerAuthCode();
                signIn.callback.onSignIn(authCode);
            } catch (ApiException e) {
                // On failure only the status code is shown in a toast, and no login request is
                // sent.
                String message = "signInResult:failed code=" + e.getStatus().getStatusCode();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
