/*
 * Tests HypeInterface under Robolectric: key events mapped to codes with and without shift, custom
 * analytics events reaching the tracker, and a ring sound started while another is ringing. The
 * ring test reads the private incoming-player field by reflection.
 */
package com.bralenor.hypelibrary.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HypeInterfaceTest {

    private static int ascii(int keyCode, int metaState) {
        // Builds a key-down event with the given key code and meta state, with zero times and
        // repeat count, and returns what a fresh HypeInterface maps it to.
        return new HypeInterface().getAsciiCode(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, metaState));
    }

    @Test
    public void keyCodesMapToTheirAsciiCodes() {
        // Letters give upper-case codes, so A is 65 and Z is 90; digits give 48 to 57; Delete,
        // Enter and Space give 8, 13 and 32.
        assertEquals(65, ascii(KeyEvent.KEYCODE_A, 0));
        assertEquals(90, ascii(KeyEvent.KEYCODE_Z, 0));
        assertEquals(48, ascii(KeyEvent.KEYCODE_0, 0));
        assertEquals(57, ascii(KeyEvent.KEYCODE_9, 0));
        assertEquals(8, ascii(KeyEvent.KEYCODE_DEL, 0));
        assertEquals(13, ascii(KeyEvent.KEYCODE_ENTER, 0));
        assertEquals(32, ascii(KeyEvent.KEYCODE_SPACE, 0));
        // Comma and period give 188 and 190 rather than their character codes.
        assertEquals(188, ascii(KeyEvent.KEYCODE_COMMA, 0));
        assertEquals(190, ascii(KeyEvent.KEYCODE_PERIOD, 0));
        // Keys with no mapping, such as right shift or F1, give -1.
        assertEquals(-1, ascii(KeyEvent.KEYCODE_SHIFT_RIGHT, 0));
        assertEquals(-1, ascii(KeyEvent.KEYCODE_F1, 0));
    }

    @Test
    public void shiftChangesPunctuation() {
        assertEquals(47, ascii(KeyEvent.KEYCODE_SLASH, 0));
        // With META_SHIFT_ON a key gives its shifted character: / 47 becomes ? 63, - 45 becomes _
        // 95, and ' 39 becomes " 34.
        assertEquals(63, ascii(KeyEvent.KEYCODE_SLASH, KeyEvent.META_SHIFT_ON));
        assertEquals(45, ascii(KeyEvent.KEYCODE_MINUS, 0));
        assertEquals(95, ascii(KeyEvent.KEYCODE_MINUS, KeyEvent.META_SHIFT_ON));
        assertEquals(39, ascii(KeyEvent.KEYCODE_APOSTROPHE, 0));
        assertEquals(34, ascii(KeyEvent.KEYCODE_APOSTROPHE, KeyEvent.META_SHIFT_ON));
    }

    @Test
    public void customEventsReachTheTrackerAndAnEmptyCategoryIsRefused() {
        HypeInterface hypeInterface = new HypeInterface();
        assertTrue(hypeInterface.initializeAnalytics(RuntimeEnvironment.getApplication(), "UA-1", true));
        // The sent-hits list of the tracker created last is held and read again after later calls,
        // so hits added afterwards show up in it.
        List<Map<String, String>> hits = hypeInterface.getGoogleAnalytics().getTrackers()
                .get(hypeInterface.getGoogleAnalytics().getTrackers().size() - 1).getSentHits();

        assertTrue(HypeInterface.logCustomEvent("Meeting", "Join", "room", 3));
        // &ec, &ea and &ev are the event category, action and value keys of a hit; the value 3 is
        // sent as the string "3".
        assertEquals("Meeting", hits.get(0).get("&ec"));
        assertEquals("Join", hits.get(0).get("&ea"));
        assertEquals("3", hits.get(0).get("&ev"));

        // An empty category or a null action returns false and sends nothing, so the hit count
        // stays at one.
        assertFalse(HypeInterface.logCustomEvent("", "Join", "room", 3));
        assertFalse(HypeInterface.logCustomEvent("Meeting", null, "room", 3));
        assertEquals(1, hits.size());
    }

    @Test
    public void aRingStartedAgainReplacesTheOneRingingAndRingsItsOwnTime() throws Exception {
        // Every media source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Field incoming = HypeInterface.class.getDeclaredField("mMediaPlayerIncoming");
        incoming.setAccessible(true);
        HypeInterface hypeInterface = new HypeInterface();
        hypeInterface.playRingSound(0, 1, RuntimeEnvironment.getApplication());
        MediaPlayer first = (MediaPlayer) incoming.get(hypeInterface);
        hypeInterface.playRingSound(0, 3, RuntimeEnvironment.getApplication());
        MediaPlayer second = (MediaPlayer) incoming.get(hypeInterface);
        // The second call ends the first player; END is the state a player reaches after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // stopped and released
        Thread.sleep(1500); // the first ring's time is over
        // The second player must still be playing, so the first call's timing does not stop its
        // replacement.
        assertTrue(second.isPlaying());
    }
}
