/*
 * Drives the contact import flow end to end under Robolectric. A fake contacts provider and a
 * local HypeServer are set up, MainActivity is launched, and the page's native interface is called
 * to open the import screen. With READ_CONTACTS granted, the first test searches, checks and sends
 * contacts, then reads back what the server received. Without the permission, the second test
 * walks through the permission request, the denial dialog and the skip button. The helpers share
 * the activity and server fields, and each ends by idling the main looper so posted work has run
 * before the assertions.
 */
package com.bralenor.hype.android.fragments;

import static com.bralenor.hype.android.FCMServices.PushNotificationTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.activity.MainActivity;
import com.bralenor.hypelibrary.android.WebAppInterfaceNative;
import com.bralenor.hypeserver.HypeServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactImportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HypeServer server;
    private MainActivity activity;

    // the device's contacts provider, holding ContactsContract.Data rows
    public static class ContactsProvider extends ContentProvider {
        /**
         * A null path gives an in-memory database, so the provider starts empty and the rows
         * inserted in setUp are the only contacts the app can read.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE data (contact_id, display_name, mimetype, data1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri and grouping are ignored, so every query to the contacts authority reads
            // this one table, with the caller's projection, filter and order passed through.
            return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("data", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Inserts through the content resolver, so the row reaches ContactsProvider once it is
     * registered; a contact with several phones or emails takes one call per value, all sharing
     * the id and name.
     */
    private void contact(int id, String name, String mimetype, String data) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.CONTACT_ID, id);
        values.put(ContactsContract.Data.DISPLAY_NAME, name);
        values.put(ContactsContract.Data.MIMETYPE, mimetype);
        values.put(ContactsContract.Data.DATA1, data);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    @Before
    public void setUp() throws Exception {
        server = new HypeServer();
        // commit() writes synchronously, so the local server's URL is stored before MainActivity
        // is built below.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putString("WEB_BASE_URL", server.url()).commit();
        // The provider is registered before the inserts, since contact() goes through the
        // resolver.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Six rows make three contacts: Bob (id 2) has a name, a phone and two emails, Ann (id 1)
        // has only an email, and Cy (id 3) has only a phone.
        contact(2, "Bob Stone", StructuredName.CONTENT_ITEM_TYPE, "Bob Stone");
        contact(2, "Bob Stone", Phone.CONTENT_ITEM_TYPE, "+1 555 0102");
        contact(2, "Bob Stone", Email.CONTENT_ITEM_TYPE, "bob@example.com");
        contact(2, "Bob Stone", Email.CONTENT_ITEM_TYPE, "bob@work.example");
        contact(1, "Ann Lee", Email.CONTENT_ITEM_TYPE, "ann@example.com");
        contact(3, "Cy Dunn", Phone.CONTENT_ITEM_TYPE, "+1 555 0103");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Real time passes here, while idle() only advances the paused main looper's clock.
        Thread.sleep(2500);
        idle(); // the splash is over, the page is loaded
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void idle() {
        // Runs main-looper tasks due within the next three seconds of simulated time, so posted UI
        // updates, filtering and fragment transactions finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void showImportContacts() {
        ViewGroup container = activity.findViewById(com.bralenor.hypelibrary.android.R.id.container_web);
        WebView webView = (WebView) container.getChildAt(0);
        ((WebAppInterfaceNative) shadowOf(webView).getJavascriptInterface("android")).showImportContacts(1, "token-1", "u1", false);
        idle();
    }

    private boolean showing(Class<?> fragmentClass) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(fragmentClass::isInstance);
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.contacts_search_edittext)).setText(text);
        idle();
    }

    private void tapRow(ListView list, int position) {
        // The index counts child views currently laid out, so positions follow the rows the
        // current search shows.
        list.getChildAt(position).findViewById(R.id.contact_add_checkbox).performClick();
        idle();
    }

    @Test
    public void importWithPermission() throws Exception {
        // The permission is granted before opening, so the import list appears directly and the
        // permission screen is skipped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        showImportContacts();
        assertFalse(showing(ImportContactFragment.class));
        ListView list = activity.findViewById(R.id.contacts_listview);
        // Six provider rows collapse to one list row per contact, ordered Ann, Bob, Cy, as Bob's
        // index below shows.
        assertEquals(3, list.getAdapter().getCount());
        View bob = list.getChildAt(1);
        assertEquals("Bob Stone", ((TextView) bob.findViewById(R.id.contact_name_textview)).getText().toString());
        // Bob has two emails, and the row shows the one inserted first.
        assertEquals("bob@example.com", ((TextView) bob.findViewById(R.id.contact_email_textview)).getText().toString());
        assertEquals("+1 555 0102", ((TextView) bob.findViewById(R.id.contact_cell_textview)).getText().toString());

        View noContacts = activity.findViewById(R.id.contacts_no_contacts_textview);
        // 0103 matches only Cy's phone, so search covers the cell field as well as names.
        search("0103");
        assertEquals(1, list.getAdapter().getCount());
        // That row view first showed Ann, who has no phone, so a positive height shows that the
        // cell field is laid out again for Cy.
        assertTrue(list.getChildAt(0).findViewById(R.id.contact_cell_textview).getHeight() > 0); // Ann's row, now Cy's
        search("zed");
        assertEquals(0, list.getAdapter().getCount());
        // A search with no match empties the list and shows the no-contacts text; clearing the
        // search hides that text again.
        assertEquals(View.VISIBLE, noContacts.getVisibility());
        search("");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, noContacts.getVisibility());

        CheckBox checkAll = activity.findViewById(R.id.contacts_check_all_checkbox);
        // Check-all selects all three contacts. The taps on row 2 (Cy) then uncheck him, recheck
        // him and uncheck him again, leaving Ann and Bob selected.
        checkAll.performClick();
        idle();
        tapRow(list, 2); // Cy unchecked
        assertFalse(checkAll.isChecked());
        tapRow(list, 2);
        assertTrue(checkAll.isChecked());
        tapRow(list, 2);
        search("Stone");
        // Check-all reflects only the rows the search shows: under Stone only Bob is listed, and
        // he is checked, while the full list still holds the unchecked Cy.
        assertTrue(checkAll.isChecked()); // all the search found are checked
        search("");
        assertFalse(checkAll.isChecked());

        // Ann's email becomes a registered user, so the send splits the selection: Ann goes under
        // hype and Bob under others.
        server.addUser("ann@example.com");
        activity.findViewById(R.id.contacts_send_button).performClick();
        idle();
        assertFalse(showing(ContactsFragment.class));
        await(() -> server.contacts("u1") != null);
        JSONObject sent = server.contacts("u1");
        // Each sent contact carries one email and one cell, with an empty string where the contact
        // has none; Cy is absent because he was left unchecked.
        assertEquals("[{\"name\":\"Ann Lee\",\"email\":\"ann@example.com\",\"cell\":\"\"}]", sent.getJSONArray("hype").toString());
        assertEquals("[{\"name\":\"Bob Stone\",\"email\":\"bob@example.com\",\"cell\":\"+1 555 0102\"}]", sent.getJSONArray("others").toString());
        await(() -> server.invitations("u1") != null);
        // The server records one invitation for u1, holding exactly the others array as a JSON
        // string.
        assertEquals(List.of(sent.getJSONArray("others").toString()), server.invitations("u1"));
    }

    @Test
    public void importWithoutPermission() throws Exception {
        String[] readContacts = {Manifest.permission.READ_CONTACTS};
        showImportContacts();
        // Without the permission, opening import requests READ_CONTACTS with request code 2, the
        // same code the results below are delivered with.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The grant is applied to the app as well, so the permission state matches the result
        // handed to the activity.
        shadowOf(app).grantPermissions(readContacts);
        activity.onRequestPermissionsResult(2, readContacts, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(showing(ContactsFragment.class));
        assertFalse(showing(ImportContactFragment.class));

        shadowOf(app).denyPermissions(readContacts);
        showImportContacts();
        activity.onRequestPermissionsResult(2, readContacts, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(readContacts[0], true);
        // After the denial the import screen stays open, and with the rationale flag set its
        // process button brings up the access-denied dialog.
        activity.findViewById(R.id.import_contact_process_button).performClick();
        assertEquals(app.getString(R.string.dialogue_message_contacts_access_denied),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Skip closes the import screen even though access was never given.
        activity.findViewById(R.id.import_contact_skip_button).performClick();
        idle();
        assertFalse(showing(ImportContactFragment.class));
    }
}
