/*
 * Robolectric tests that drive FcmEventListenerService with push intents and check the
 * notifications, ringtone playback and statuses that reach a local HypeServer. Each test points
 * the app at a fresh server through shared preferences and marks the activity paused. The helpers
 * work together: ring pushes an invite and waits for statuses 0 and 1, posted finds a notification
 * by tag, and send fires a PendingIntent and returns any started activity. FcmEventListenerService
 * keeps ringing calls in a static list, so each test depends on earlier tests leaving that list
 * empty.
 */
package com.bralenor.hype.android.FCMServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.bralenor.hype.android.Receiver.NotificationReceiver;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hypelibrary.android.utilities.CommonURL;
import com.bralenor.hypeserver.HypeServer;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager is where posted and the tests read active notifications from.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private HypeServer server;

    @Before
    public void setUp() throws Exception {
        server = new HypeServer();
        // commit writes synchronously, so the server URL is stored before any push is handled.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("WEB_BASE_URL", server.url()).commit();
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, and
        // the isPlaying checks later depend on this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the ringtone plays
        // Puts the app in the paused state. appInForegroundPostsNothing shows that a resumed
        // MainActivity suppresses notifications.
        HypeApplication.activityPaused();
    }

    @After
    public void tearDown() {
        // Stops this test's server before the next setUp creates another one.
        server.stop();
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 50 ms each round, which is about
     * 15 s. The condition is checked once more afterwards, so a late success still passes.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void push(String... data) {
        Intent intent = new Intent(app, FcmEventListenerService.class);
        // Arguments alternate between key and value. An odd count throws
        // ArrayIndexOutOfBoundsException when it reads the last key's missing value.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Each call builds a new service instance and delivers the intent with flags 0 and start
        // id 1.
        Robolectric.buildService(FcmEventListenerService.class, intent).create().startCommand(0, 1);
    }

    // an invite for user u1 (and u2) pushed; waits until it rings and the server was told "displayed"
    private void ring(String referenceId, int ringTimeout) throws InterruptedException {
        // u2 is a second invitee, which lets a test change another user's status. The timeout goes
        // out as a string extra, so 30 becomes "30".
        server.putInvite(referenceId, "u1", "u2");
        push("referenceId", referenceId, "notificationId", "n-" + referenceId, "authToken", "token-1", "userId", "u1",
                "userName", "ann", "participantName", "Bob", "title", "Meeting", "body", "Bob calls", "ringTimeout", "" + ringTimeout);
        // List.of(0, 1) must match exactly and in order, so any extra status keeps this waiting
        // until await fails.
        await(() -> server.statuses(referenceId, "u1").equals(List.of(0, 1)));
    }

    /**
     * Returns the first active notification whose tag equals the given one, or null. The tests
     * look up posted("r1") after ring("r1"), so the tag is the reference id.
     */
    private Notification posted(String tag) {
        for (StatusBarNotification posted : shadowOf(notifications).getActiveNotifications()) {
            if (tag.equals(posted.getTag())) {
                return posted.getNotification();
            }
        }
        return null;
    }

    @Test
    public void meetingInviteRingsUntilTheCallerCancels() throws Exception {
        // Checks the channel, the two actions (accept at index 0 and reject at index 1, as the
        // later test uses them) and the delete intent. get(0) assumes r1 is the only ringing call.
        ring("r1", 30);
        Notification notification = posted("r1");
        assertEquals("Meeting_Notification", notification.getChannelId());
        assertEquals(2, notification.actions.length);
        assertNotNull(notification.deleteIntent);
        NotificationRingCall ringCall = FcmEventListenerService.notificationRingCallList.get(0);
        assertTrue(ringCall.mediaPlayer.isPlaying());

        // Call status 7 from the server ends the ring: the notification is removed, the player
        // stops and the static list empties.
        server.setCallStatus("r1", 7);
        await(() -> posted("r1") == null);
        assertFalse(ringCall.mediaPlayer.isPlaying());
        assertTrue(FcmEventListenerService.notificationRingCallList.isEmpty());
    }

    @Test
    public void inviteEndsWhenTheServerSaysSoOrItsRingTimePasses() throws Exception {
        // Five invites ring with a 30 s timeout. The server then moves every one of them except
        // otherAccepted to a status that ends it.
        for (String referenceId : new String[]{"accepted", "joined", "rejected", "timedOut", "otherAccepted"}) {
            ring(referenceId, 30);
        }
        // A ring timeout of 0 makes this call end on time alone, with no change on the server.
        ring("rings", 0);
        server.setStatus("accepted", "u1", 2); // on another device
        server.setStatus("joined", "u1", 6);
        server.setCallStatus("rejected", 3);
        server.setCallStatus("timedOut", 4);
        // Status 2 comes from u2 rather than u1, so u1's call keeps ringing.
        server.setStatus("otherAccepted", "u2", 2);
        await(() -> FcmEventListenerService.notificationRingCallList.size() == 1); // "rings" ends 5 s after its ring time 0
        assertNotNull(posted("otherAccepted"));
        // Only otherAccepted is still posted, which shows that the other five ended.
        assertEquals(1, shadowOf(notifications).getActiveNotifications().length);
        server.setCallStatus("otherAccepted", 7);
        await(() -> posted("otherAccepted") == null);
    }

    // what Android does with a notification's PendingIntent: a broadcast reaches NotificationReceiver, an activity starts
    private Intent send(android.app.PendingIntent pendingIntent) throws Exception {
        // Idling the looper lets the broadcast or activity start run before the started-activity
        // queue is read. When nothing started, that read gives null.
        pendingIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void acceptRejectOrDismissFromTheNotification() throws Exception {
        ring("A", 30);
        ring("B", 30);
        // actions[1] rejects, so status 3 is appended after 0 and 1.
        send(posted("A").actions[1].actionIntent); // reject
        await(() -> posted("A") == null && server.statuses("A", "u1").equals(List.of(0, 1, 3)));
        // Dismissing removes the notification but sends no new status, as the next assertion
        // checks.
        send(posted("B").deleteIntent); // dismissed
        await(() -> posted("B") == null);
        assertEquals(List.of(0, 1), server.statuses("B", "u1"));

        ring("C", 30);
        ring("D", 30);
        // A tap opens MainActivity with accept=1 in its data. Building and pausing the activity
        // lets it handle that link and go back to the background.
        Intent opened = send(posted("C").contentIntent); // the notification tapped
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getDataString().contains("referenceId=C&notificationId=n-C&accept=1"));
        Robolectric.buildActivity(MainActivity.class, opened).setup().pause();
        // Accepting C also ends D, which was still ringing: C gets 2 and D gets 3.
        await(() -> server.statuses("C", "u1").equals(List.of(0, 1, 2)) && server.statuses("D", "u1").equals(List.of(0, 1, 3)));
        assertEquals(0, shadowOf(notifications).getActiveNotifications().length);

        ring("E", 30);
        ring("F", 30);
        // actions[0] accepts E. The extra URI then lists both E and F, the calls that were
        // ringing, joined by commas.
        opened = send(posted("E").actions[0].actionIntent); // accept
        assertTrue(opened.getDataString().contains("referenceId=E&notificationId=n-E&accept=1"));
        Robolectric.buildActivity(MainActivity.class, opened).setup().pause();
        assertTrue(CommonURL.getHypeExtraURI().toString().endsWith("?referenceIds=E,F&notificationIds=n-E,n-F&openUrlFlag=0"));
        assertEquals(0, shadowOf(notifications).getActiveNotifications().length);
        assertTrue(FcmEventListenerService.notificationRingCallList.isEmpty());

        // an action that fails on a ringing call (one without its reference id) leaves the calls' lock free
        NotificationRingCall broken = new NotificationRingCall();
        // A bare NotificationRingCall has no reference id. Adding it to the static list makes both
        // actions meet it.
        FcmEventListenerService.notificationRingCallList.add(broken);
        try {
            for (String action : new String[]{FcmEventListenerService.PUSH_CONTENT_ACTION, FcmEventListenerService.PUSH_REJECT_ACTION}) {
                // onReceive is called directly with a hype-scheme URI carrying referenceId G, with
                // no PendingIntent involved.
                new NotificationReceiver().onReceive(app, new Intent(action, Uri.parse(FcmEventListenerService.HYPE_SCHEME + "x?referenceId=G")));
                // The lock must be free after each action, even when handling the broken call
                // failed inside onReceive.
                assertFalse(FcmEventListenerService.notificationRingCallLock.isLocked());
            }
        } finally {
            // Removing it in finally keeps the shared static list clean for later tests, even when
            // an assertion fails.
            FcmEventListenerService.notificationRingCallList.remove(broken);
        }
    }

    @Test
    public void generalPushPostsAGeneralNotification() throws Exception {
        // With no referenceId, the push becomes a general notification.
        push("title", "News", "body", "Hype has a new look");
        await(() -> shadowOf(notifications).getActiveNotifications().length == 1);
        Notification notification = shadowOf(notifications).getActiveNotifications()[0].getNotification();
        assertEquals("General_Notification", notification.getChannelId());
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent exposes the intent inside the PendingIntent so its target activity can be
        // checked.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void appInForegroundPostsNothing() throws Exception {
        // setup resumes MainActivity, which puts the app in the foreground.
        Robolectric.buildActivity(MainActivity.class).setup();
        server.putInvite("r1", "u1");
        push("referenceId", "r1", "notificationId", "n-r1", "authToken", "token-1", "userId", "u1", "ringTimeout", "30");
        push("title", "News", "body", "Hype has a new look");
        // A fixed 1 s sleep is used because await cannot wait for something to stay absent.
        Thread.sleep(1000);
        assertEquals(0, shadowOf(notifications).getActiveNotifications().length);
        // u1 has only status 0, because the 1 that ring waits for never arrives.
        assertEquals(List.of(0), server.statuses("r1", "u1"));
    }

    @Test
    public void tokenRefreshSendsTheTokenAndDeviceUuid() throws Exception {
        // Starting the service sends the current token. await then compares it with what the
        // server stored for this device UUID.
        Robolectric.buildService(FcmIDListenerService.class).create().startCommand(0, 1);
        String deviceUuid = ((HypeApplication) app).getDeviceUuid();
        await(() -> FirebaseInstanceId.getInstance().getToken().equals(server.pushToken(deviceUuid)));
    }
}
