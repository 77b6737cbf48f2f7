package app.network;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.internal.ads.qr0;
import com.evderio.bandishplus.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;

import lb.i_2;

import nb.g0_2;

import za.c0_2;
import za.d0_2;
import za.t_2;

public final class LogoutCallback<T> implements nb.d_2<T> {
    public final Activity activity;
    public final ResponseListener<T> callback;

    public interface ResponseListener<T> {
        void showLoading();

        void hideLoading();

        void onSuccess(g0_2 response);

        void onNetworkError();

        void onOtherError();
    }

    public LogoutCallback(Activity activity, ResponseListener<T> callback) {
        this.activity = activity;
        this.callback = callback;

        // The loading state starts as soon as the callback is built; both a and b hide it before
        // doing anything else.
        callback.showLoading();
    }

    public final void redirectToLogin(String action, String message) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens from
        // the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("action", action);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    public final void a(nb.b_2<T> call, g0_2<T> response) {
        callback.hideLoading();

        if (response.a.e()) {
            callback.onSuccess(response);
        } else {
            c0_2 rawResponse = response.a;
            // error starts as rawResponse.y and is replaced by the decoded body only if reading
            // succeeds; any exception keeps the earlier value.
            String error = rawResponse.y;

            try {
                d0_2 errorResponse = response.c;
                i_2 errorResponseString = errorResponse.e();
                String body;
                try {
                    t_2 contentType = errorResponse.d();
                    Charset charset = va.a_2.b;
                    // A missing or unrecognised charset name leaves the default va.a_2.b in place.
                    if (contentType != null) {
                        try {
                            String charsetName = contentType.c;
                            if (charsetName != null) {
                                charset = Charset.forName(charsetName);
                            }
                        } catch (IllegalArgumentException e) {
                            // unknown charset, keep the default
                        }
                        if (charset == null) {
                            charset = va.a_2.b;
                        }
                    }
                    body = errorResponseString.L(ab.c_2.r(errorResponseString, charset));
                } catch (Throwable t) {
                    qr0.e(errorResponseString, t);
                    throw t;
                }
                qr0.e(errorResponseString, null);
                error = body;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String action;
            String message;
            int code = rawResponse.z;
            // Only a 401, or a 400 whose body starts with "Client", sends the user to login. Every
            // other failure goes to onOtherError and stays on the current screen.
            if (code == 401) {
                action = "unauthorized";
                message = "Session expired. Please login again";
            } else if (code == 400 && error.startsWith("Client")) {
                action = "update";
                message = "A new update is available. Please update the app to continue";
            } else {
                callback.onOtherError();
                return;
            }

            redirectToLogin(action, message);
        }
    }

    @Override
    public final void b(nb.b_2<T> call, Throwable t) {
        callback.hideLoading();

        String msg = "Something went wrong. Please try again later.";
        // An IOException is shown as a connectivity problem; any other throwable gets the generic
        // message. The toast appears before onNetworkError runs.
        if (t instanceof IOException) {
            msg = "Please make sure you have an active internet connection and try again.";
        }

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

        callback.onNetworkError();
    }
}
