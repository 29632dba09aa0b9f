/*
 * Robolectric tests that call the page's android bridge and follow each sign-in through
 * MainActivity. They check the activity started for a result, the answer fed back to it, the
 * progress and error dialogs, and the javascript: URLs loaded into the WebView. Before each test,
 * static singletons are cleared by reflection. A default ProxySelector records every non-loopback
 * request and sends it to a closed local port, so each Graph call fails and shows an error dialog.
 * restart replaces the activity, webView and bridge fields with those of a new launch.
 */
package com.bralenor.hype.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bralenor.hype.android.Calender.GoogleCalender;
import com.bralenor.hype.android.Calender.OutlookCalender;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hypelibrary.android.WebAppInterfaceNative;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.microsoft.identity.client.PublicClientApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Sign-in and calendar tokens, each run from the page's bridge call through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignInCalendarTest {

    /**
     * Replaced by every launch, so after restart these fields hold only the new objects.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private WebAppInterfaceNative bridge;
    /**
     * Filled from whatever thread opens a connection and read on the test thread, which is why it
     * is a copy-on-write list. Entries keep request order.
     */
    private final List<URI> requests = new CopyOnWriteArrayList<>();
    /**
     * The selector in place before the test, which restoreProxies puts back.
     */
    private ProxySelector systemProxies;

    @Before
    public void startApp() throws Exception {
        // The managers are singletons bound to the activity that made them: each test starts its own.
        forget(AzureManager.class, "myInstance");
        // Each call nulls a static field. A wrong field name throws, which fails setUp.
        forget(OutlookCalender.class, "myInstance");
        forget(GoogleCalender.class, "googleInstance");
        forget(GoogleCalender.class, "mGoogleSignInClient");

        // Graph stays at its fixed URL; requests to outside hosts are noted and refused here, never sent out.
        int closedPort;
        // Binding port 0 gets a free port. Closing the socket straight away leaves that port with
        // no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // An HTTP proxy on loopback at the closed port, so any request routed through it fails to
        // connect.
        final Proxy refused = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort));
        systemProxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Hosts named localhost or starting with 127. go direct. Every other URI is
                // recorded first and then routed to the closed port.
                if ("localhost".equals(uri.getHost()) || uri.getHost().startsWith("127.")) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                requests.add(uri);
                return Collections.singletonList(refused);
            }

            // No retry and no bookkeeping here: the failed connection is left to its caller.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });

        launch();
    }

    /**
     * startApp and restart both use this. It sleeps 2500 ms of wall time, runs 3 s of main-looper
     * time, then finds the WebView and casts its android interface to WebAppInterfaceNative.
     */
    private void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bralenor.hype.android");
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        webView = findWebView(activity.getWindow().getDecorView());
        bridge = (WebAppInterfaceNative) shadowOf(webView).getJavascriptInterface("android");
    }

    // the activity made again, as when the display turns
    private void restart() throws Exception {
        // The old activity is fully destroyed before the new one is built, so dialogs and results
        // afterwards belong to the new activity only.
        controller.pause().stop().destroy();
        launch();
    }

    @After
    public void restoreProxies() {
        // Restores the saved selector so later tests in the same JVM connect normally.
        ProxySelector.setDefault(systemProxies);
    }

    @Test
    public void azureSsoSignsInThenCallsGraph() throws Exception {
        // Type 3 with a client id starts a sign-in activity for a result and shows a progress
        // dialog.
        bridge.showSsoAuth(3, "azure-client");
        Intent signIn = startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE);
        assertEquals("azure-client", signIn.getStringExtra(PublicClientApplication.EXTRA_CLIENT_ID));
        assertTrue(progressShowing());

        // A token with a 3600 s lifetime leads to one Graph request. The proxy refuses it, and an
        // error dialog titled Error follows.
        answer(signIn, Activity.RESULT_OK, msalAnswer("azure-token", 3600));
        AlertDialog graphError = awaitErrorDialog(null);
        assertEquals("https://graph.microsoft.com/v1.0/me", requests.get(0).toString());
        assertEquals("Error", shadowOf(graphError).getTitle().toString());
        assertFalse(progressShowing());

        bridge.showSsoAuth(3, "azure-client");
        // A cancel hides the progress and shows no new alert, so the latest alert dialog is still
        // the progress one.
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_CANCELED, new Intent());
        assertFalse(progressShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); // a cancel shows no error

        bridge.showSsoAuth(3, "azure-client");
        // An OK answer without a token gives an authorization_failed message and makes no Graph
        // request, so the count stays at 1.
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_OK, new Intent());
        assertFalse(progressShowing());
        assertEquals("authorization_failed;No access token in the answer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, requests.size());

        // another client id, then a new activity: each sign-in runs with the client and activity of its call
        bridge.showSsoAuth(3, "azure-client-2");
        // The sign-in carries the client id of this call, azure-client-2, not the earlier one.
        Intent other = startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE);
        assertEquals("azure-client-2", other.getStringExtra(PublicClientApplication.EXTRA_CLIENT_ID));
        answer(other, Activity.RESULT_CANCELED, new Intent());
        restart();
        bridge.showSsoAuth(3, "azure-client-2");
        // The progress dialog's context unwraps to the activity built by restart.
        assertSame(activity, activityOf(ShadowDialog.getLatestDialog())); // its progress shows on the new activity
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_CANCELED, new Intent());
        assertFalse(progressShowing());
    }

    @Test
    public void outlookTokenSignsInRefreshesSilentlyAndSignsOut() throws Exception {
        // a blank client id, called as the page calls (off the main thread), does nothing
        Thread page = new Thread(() -> {
            // Two spaces and an empty string both count as blank ids.
            bridge.outlookAccessToken("  ");
            bridge.updateOutlookAccessToken("  ");
            bridge.signOutOutlook("");
        });
        // join waits for the thread to finish. Idling the looper then runs anything it posted
        // before the check.
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progressShowing());

        // interactive sign-in, then Graph; the token it caches has already expired
        bridge.outlookAccessToken("outlook-client");
        assertTrue(progressShowing());
        // An expiry of 0 seconds makes the token lapse at the moment of sign-in.
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_OK, msalAnswer("old-token", 0));
        // Graph is the first recorded request. Its refusal produces the dialog that is kept for a
        // later comparison.
        AlertDialog graphError = awaitErrorDialog(null);
        assertEquals("https://graph.microsoft.com/v1.0/me", requests.get(0).toString());
        assertFalse(progressShowing());

        // the silent path fails on the expired token and falls back to interactive; its error reaches the page
        bridge.updateOutlookAccessToken("outlook-client");
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_OK, new Intent());
        // The error reaches the page as a javascript: call to setOutlookGoogleToken.get with an
        // error object and the provider "outlook".
        assertEquals("javascript:setOutlookGoogleToken.get({\"error\":\"The sign-in window could not be opened.\"} , \"outlook\")", lastPageCall());
        assertFalse(progressShowing());

        // a fresh sign-in replaces the account; the silent path then hands its token to the page
        bridge.outlookAccessToken("outlook-client");
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_OK, msalAnswer("new-token", 3600));
        // Passing the earlier dialog makes the wait require a new one, which comes from this
        // second Graph request.
        awaitErrorDialog(graphError);
        assertEquals(2, requests.size());
        bridge.updateOutlookAccessToken("outlook-client");
        // Only the prefix is compared, because the expiry value depends on the current time.
        assertTrue(lastPageCall().startsWith("javascript:setOutlookGoogleToken.get({\"silentUpdate\":true,\"accessToken\":\"new-token\",\"expiry\":"));
        assertFalse(progressShowing());

        // signing out removes the cached account: the next update signs in interactively; its cancel reaches the page
        bridge.signOutOutlook("outlook-client");
        // A new PublicClientApplication for the same client id sees no cached accounts.
        assertTrue(new PublicClientApplication(activity, "outlook-client").getAccounts().isEmpty());
        bridge.updateOutlookAccessToken("outlook-client");
        answer(startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE), Activity.RESULT_CANCELED, new Intent());
        assertEquals("javascript:setOutlookGoogleToken.get({\"error\":\"Sign-in was cancelled.\"} , \"outlook\")", lastPageCall());
        assertFalse(progressShowing());

        // a new activity and another client id: the sign-in runs on the new activity with that client
        restart();
        // This call goes through the new bridge with a client id not used before in this test.
        bridge.updateOutlookAccessToken("outlook-client-2");
        assertSame(activity, activityOf(ShadowDialog.getLatestDialog()));
        Intent other = startedSignIn(PublicClientApplication.ACTION_SIGN_IN, PublicClientApplication.REQUEST_CODE);
        assertEquals("outlook-client-2", other.getStringExtra(PublicClientApplication.EXTRA_CLIENT_ID));
        answer(other, Activity.RESULT_CANCELED, new Intent());
        assertEquals("javascript:setOutlookGoogleToken.get({\"error\":\"Sign-in was cancelled.\"} , \"outlook\")", lastPageCall());
    }

    @Test
    public void googleSignInHandsTheAccountToThePage() throws Exception {
        // an answer without an account signs out and re-enables the integrate button
        bridge.googleAccessToken("google-client");
        // Google sign-in starts with GoogleSignIn.ACTION_SIGN_IN and GoogleCalender.RC_SIGN_IN.
        Intent signIn = startedSignIn(GoogleSignIn.ACTION_SIGN_IN, GoogleCalender.RC_SIGN_IN);
        assertEquals("google-client", signIn.getStringExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID));
        // A cancel carries no account, so the page is told to re-enable its integrate button.
        answer(signIn, Activity.RESULT_CANCELED, new Intent());
        assertEquals("javascript:setOutlookGoogleToken.enableIntegrate(\"true\")", lastPageCall());

        bridge.googleAccessToken("google-client");
        answer(startedSignIn(GoogleSignIn.ACTION_SIGN_IN, GoogleCalender.RC_SIGN_IN), Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_AUTH_CODE, "auth-code")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.org")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann"));
        // The auth code, email and display name reach the page as JSON with the provider "google".
        assertEquals("javascript:setOutlookGoogleToken.get({\"authCode\":\"auth-code\",\"userEmail\":\"ann@example.org\",\"displayName\":\"Ann\"} , \"google\")", lastPageCall());

        bridge.signOutGoogle("google-client");
        assertEquals("javascript:setOutlookGoogleToken.enableIntegrate(\"true\")", lastPageCall());

        bridge.showGoogleProgress(1, "google-client");
        // Type 1 shows a message about getting the token, and type 2 a message about refreshing
        // it.
        assertEquals("Getting Google token…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        bridge.showGoogleProgress(2, "google-client");
        assertEquals("Refreshing Google token…", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertTrue(progressShowing());
        bridge.hideGoogleProgress("google-client");
        assertFalse(progressShowing());

        restart(); // a new activity: the progress shows on it
        bridge.showGoogleProgress(1, "google-client");
        // After restart, the dialog's context unwraps to the new activity.
        assertSame(activity, activityOf(ShadowDialog.getLatestDialog()));
        bridge.hideGoogleProgress("google-client");
    }

    /**
     * Builds a sign-in answer holding the token, the lifetime in seconds as a long extra, and a
     * fixed username.
     */
    private static Intent msalAnswer(String token, long expiresInSeconds) {
        return new Intent()
                .putExtra(PublicClientApplication.EXTRA_ACCESS_TOKEN, token)
                .putExtra(PublicClientApplication.EXTRA_EXPIRES_IN, expiresInSeconds)
                .putExtra(PublicClientApplication.EXTRA_USERNAME, "ann@example.org");
    }

    /**
     * Takes the next activity started for a result and checks its action and request code. Each
     * call consumes one entry, and if none is left the null result throws at started.intent.
     */
    private Intent startedSignIn(String action, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /**
     * Delivers the result to the activity for that request, then runs the main-looper work the
     * activity posted.
     */
    private void answer(Intent request, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(request, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app calls the page by loading javascript: URLs, so the last loaded URL is the last page
     * call.
     */
    private String lastPageCall() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches the Activity that
     * owns the dialog.
     */
    private static Context activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * True when any dialog ever shown is a ProgressDialog that is still showing. Dismissed dialogs
     * remain in the list but fail isShowing.
     */
    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Waits (briefly) for Volley's failed Graph request to reach the main thread as a new error dialog. */
    private static AlertDialog awaitErrorDialog(AlertDialog previous) throws InterruptedException {
        // ProgressDialog extends AlertDialog, so it is excluded here. previous excludes the dialog
        // returned by an earlier wait.
        BooleanSupplier shown = () -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest != previous && !(latest instanceof ProgressDialog) && latest.isShowing();
        };
        // Waits up to 10 s of wall time, sleeping 50 ms and then idling the looper each round,
        // because the response arrives from another thread.
        for (long end = System.currentTimeMillis() + 10000; !shown.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("no error dialog from the Graph request", shown.getAsBoolean());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * setAccessible lets the private static field be written, and set(null, null) clears it.
     */
    private static void forget(Class<?> type, String field) throws Exception {
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
