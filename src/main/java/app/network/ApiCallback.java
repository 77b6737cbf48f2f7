/*
 * Adapts a Retrofit callback to a screen-level listener that shows loading when built and hides it
 * when the call ends. Successful responses go to onSuccess. For an error response the body is
 * decoded; a 401, or a 400 whose text starts with Client, sends the user to the login screen in a
 * fresh task with an action and a message, and any other status goes to onOtherError. A transport
 * failure shows a toast and calls onNetworkError.
 */
package app.network;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.evderio.bandishplus.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public final class ApiCallback<T> implements Callback<T> {
    public final Activity activity;
    public final ResponseListener<T> callback;

    /**
     * After hideLoading, each response or failure reaches exactly one of onSuccess, onNetworkError
     * or onOtherError, except redirected errors, which call none of them.
     */
    public interface ResponseListener<T> {
        void showLoading();

        void hideLoading();

        void onSuccess(Response response);

        void onNetworkError();

        void onOtherError();
    }

    public ApiCallback(Activity activity, ResponseListener<T> callback) {
        this.activity = activity;
        this.callback = callback;

        // The loading state starts as soon as the callback is built; onResponse and onFailure
        // both hide it before doing anything else.
        callback.showLoading();
    }

    public final void redirectToLogin(String action, String message) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so the login screen
        // starts a new task instead of stacking on the failed screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The action is unauthorized or update, as chosen in onResponse.
        intent.putExtra("action", action);
        intent.putExtra("message", message);
        activity.startActivity(intent);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        callback.hideLoading();

        // isSuccessful is true only for codes 200 to 299; any other code takes the error path.
        if (response.raw().isSuccessful()) {
            callback.onSuccess(response);
        } else {
            okhttp3.Response rawResponse = response.raw();
            // error starts as rawResponse.message() and is replaced by the decoded body only if reading
            // succeeds; any exception keeps the earlier value.
            String error = rawResponse.message();

            try {
                ResponseBody errorResponse = response.errorBody();
                BufferedSource errorResponseString = errorResponse.source();
                String body;
                try {
                    MediaType contentType = errorResponse.contentType();
                    Charset charset = StandardCharsets.UTF_8;
                    // A missing or unrecognised charset name leaves the default UTF-8 in place.
                    if (contentType != null) {
                        try {
                            Charset charsetName = contentType.charset();
                            if (charsetName != null) {
                                charset = charsetName;
                            }
                        } catch (IllegalArgumentException e) {
                            // unknown charset, keep the default
                        }
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                        }
                    }
                    // bomAwareCharset lets a byte order mark at the start of the body override the
                    // charset chosen above.
                    body = errorResponseString.readString(Util.bomAwareCharset(errorResponseString, charset));
                } catch (Throwable t) {
                    // The source is closed on both the failing and the normal path before the
                    // decoded text is used.
                    errorResponseString.close();
                    throw t;
                }
                errorResponseString.close();
                error = body;
            } catch (Exception e) {
                // A failure while reading or decoding is only printed, and status handling goes on
                // with the status message.
                e.printStackTrace();
            }

            String action;
            String message;
            int code = rawResponse.code();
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

            // Only the 401 case and the matching 400 case get here, and the listener receives no
            // further call.
            redirectToLogin(action, message);
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        callback.hideLoading();

        String msg = "Something went wrong. Please try again later.";
        // IOException covers connection, timeout and other transport errors; any other Throwable
        // gets the generic text.
        if (t instanceof IOException) {
            msg = "Please make sure you have an active internet connection and try again.";
        }

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

        // Called for every failure, not only for IOException.
        callback.onNetworkError();
    }
}
