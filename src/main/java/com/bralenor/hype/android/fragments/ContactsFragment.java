/*
 * Shows the device's contacts that have an e-mail address or a phone number in a list that can be
 * searched and checked, and uploads the checked ones. onCreateView builds the rows once with
 * readContacts and hands them to ContactsAdapter, which also receives this fragment; row taps,
 * search text and the check-all box all act through that adapter. Pressing send posts the selected
 * contacts as JSON, then invites the contacts the server returns under data.others. The fragment
 * removes itself as soon as the upload is sent, without waiting for any reply.
 */
package com.bralenor.hype.android.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.adapters.ContactsAdapter;
import com.bralenor.hype.android.application.HypeApplication;
import com.bralenor.hypelibrary.android.HypeInterface;
import com.bralenor.hypelibrary.android.WebServices.ContactsWebServices;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import cz.msebera.android.httpclient.Header;

public class ContactsFragment extends Fragment {
    /**
     * Created in onCreateView; the listeners and the send step all act on it.
     */
    private ContactsAdapter mContactsAdapter = null;
    private CheckBox mCheckAllCheckbox = null;
    private TextView mNoContactsTextView = null;
    /**
     * True only while checkboxCheckAll changes the box, so the listener can tell that change from
     * a user tap and does not check or uncheck every row.
     */
    private boolean mIsSetCheckAllInProgress = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen name is reported before the layout is inflated.
        HypeInterface.setScreenName(getClass().getSimpleName());
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        // A failure while wiring the views goes to the common handler, and the inflated view is
        // still returned, possibly without its listeners.
        try {
            mCheckAllCheckbox = view.findViewById(R.id.contacts_check_all_checkbox);
            mNoContactsTextView = view.findViewById(R.id.contacts_no_contacts_textview);
            final ListView listView = view.findViewById(R.id.contacts_listview);
            EditText searchEditText = view.findViewById(R.id.contacts_search_edittext);

            mContactsAdapter = new ContactsAdapter(getActivity(), readContacts(), this);
            listView.setAdapter(mContactsAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Checking is done by the adapter, based on the tapped row's view and
                    // position.
                    mContactsAdapter.setOnCheckedChange(itemView, position);
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The empty-list message is hidden before each new filter runs.
                    showNoContactsTextView(false);
                    mContactsAdapter.onSearchTextChanged(s.toString());
                }
            });
            mCheckAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Changes made through checkboxCheckAll are ignored here; only user taps reach
                    // the rows.
                    if (!mIsSetCheckAllInProgress) {
                        mContactsAdapter.setOnCheckedAllChange(isChecked);
                    }
                }
            });
            view.findViewById(R.id.contacts_send_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendSelectedContacts();
                }
            });
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
        return view;
    }

    /**
     * Sets the check-all box without passing the change on to the rows: the flag is raised around
     * setChecked so the listener skips it.
     */
    public void checkboxCheckAll(boolean isChecked) {
        mIsSetCheckAllInProgress = true;
        mCheckAllCheckbox.setChecked(isChecked);
        mIsSetCheckAllInProgress = false;
    }

    public void showNoContactsTextView(boolean isShow) {
        mNoContactsTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // the device's contacts with their first e-mail address and phone number
    private ArrayList<HashMap<String, String>> readContacts() {
        // Keyed by CONTACT_ID. LinkedHashMap keeps the order in which contacts are first seen,
        // which is the display-name order of the query.
        LinkedHashMap<String, HashMap<String, String>> contacts = new LinkedHashMap<>();
        // Reads only the e-mail and phone rows of the Data table, sorted by display name, so one
        // contact can produce several rows.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1},
                ContactsContract.Data.MIMETYPE + " IN (?, ?)",
                new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                ContactsContract.Data.DISPLAY_NAME);
        // A null cursor gives an empty list.
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> contact = contacts.get(cursor.getString(0));
                // A new contact starts with an empty email and cell and with checked set to the
                // string "false".
                if (contact == null) {
                    contact = new HashMap<>();
                    contact.put("name", cursor.getString(1));
                    contact.put("email", "");
                    contact.put("cell", "");
                    contact.put("checked", "false");
                    contacts.put(cursor.getString(0), contact);
                }
                // Any row that is not an e-mail row is a phone row, since the query admits only
                // those two types.
                String key = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(cursor.getString(2)) ? "email" : "cell";
                // Only the first non-null value of each kind is kept. Example: rows phone A,
                // e-mail B, phone C for one contact give cell A and email B, and C is dropped.
                if (contact.get(key).isEmpty() && cursor.getString(3) != null) {
                    contact.put(key, cursor.getString(3));
                }
            }
        } finally {
            // The cursor is closed even when reading throws.
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }

    private void sendSelectedContacts() {
        try {
            // Builds [{"name":...,"email":...,"cell":...}, ...]; a missing address or number stays
            // an empty string.
            JSONArray selectedContacts = new JSONArray();
            for (HashMap<String, String> contact : mContactsAdapter.getSelectedContacts()) {
                selectedContacts.put(new JSONObject().put("name", contact.get("name"))
                        .put("email", contact.get("email")).put("cell", contact.get("cell")));
            }
            // Captured before the request because the fragment is removed right after sending, and
            // the reply handlers use this application rather than the fragment.
            final HypeApplication application = (HypeApplication) getActivity().getApplication();
            ContactsWebServices.sendLocalContacts(application.getWebBaseUrl(), application.getUserToken(),
                    application.getHypeUserId(), selectedContacts.toString(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                // the selected contacts who are not Hype users are invited
                                JSONArray others = new JSONObject(new String(responseBody)).getJSONObject("data").getJSONArray("others");
                                // Invitations are sent only when at least one contact is listed.
                                if (others.length() > 0) {
                                    ContactsWebServices.sendInvitations(application.getWebBaseUrl(), application.getUserToken(),
                                            application.getHypeUserId(), others.toString(), new AsyncHttpResponseHandler() {
                                                @Override
                                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                }

                                                @Override
                                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                CommonExceptionHandler.handleException(e);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        }
                    });
            // Removed right away, without waiting for the upload's reply.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }
}
