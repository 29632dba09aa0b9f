/*
 * Backs a list view of contacts, where each contact is a map holding name, email, cell and a
 * checked flag stored as the string "true" or "false". A search builds mSearchList from the same
 * map objects as mList, and while it is set every accessor reads it instead. A tick made while
 * filtered therefore also marks the full list. mSelectedCount counts the checked rows in whichever
 * list is shown, and after each change the fragment's checkboxCheckAll is told whether all of them
 * are checked. getSelectedContacts always reads the full list, whatever the filter.
 */
package com.bralenor.hype.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bralenor.hype.android.R;
import com.bralenor.hype.android.fragments.ContactsFragment;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.facebook.internal.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given rather than copied, so checking a row updates the
     * caller's maps.
     */
    private ArrayList<HashMap<String, String>> mList = null;
    /**
     * Null means no filter is active. When it is set, counts, lookups and bulk checks all use it
     * instead of mList.
     */
    private ArrayList<HashMap<String, String>> mSearchList = null;
    /**
     * Changes by one on each checkbox toggle, is set outright by select-all, and is recounted
     * whenever the search text changes.
     */
    private int mSelectedCount = 0;
    private LayoutInflater mInflater = null;
    private ContactsFragment mContactsFragment = null;
    /**
     * True only while getView sets a checkbox in code, so the listener ignores that change instead
     * of counting it as a user tick.
     */
    private boolean mIsSetCheckInProgress = false;

    public ContactsAdapter(Context context, ArrayList<HashMap<String, String>> list, ContactsFragment contactsFragment) {
        this.mList = list;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContactsFragment = contactsFragment;
    }

    public int getCount() {
        ArrayList<HashMap<String, String>> list = mList;
        if (mSearchList != null){
            list = mSearchList;
        }

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        ArrayList<HashMap<String, String>> list = mList;
        if (mSearchList != null){
            list = mSearchList;
        }

        if (list != null) {
            return list.get(position);
        } else {
            return null;
        }
    }

    /**
     * The id is just the position, so it points to a different contact once the filter changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.contacts_listview_item, parent, false);
        }

        try {
            final int rowPosition = position;
            TextView name = view.findViewById(R.id.contact_name_textview);
            TextView email = view.findViewById(R.id.contact_email_textview);
            TextView cell = view.findViewById(R.id.contact_cell_textview);
            final CheckBox addCheckbox = view.findViewById(R.id.contact_add_checkbox);

            ArrayList<HashMap<String, String>> list = mList;
            if (mSearchList != null){
                list = mSearchList;
            }

            // A position beyond the shown list leaves the view as it was inflated or recycled.
            if (rowPosition >= list.size()) {
                return view;
            }
            // The tag is updated before setChecked, so a listener still attached from a recycled
            // row reads this row's position.
            addCheckbox.setTag(rowPosition);

            HashMap<String, String> item = list.get(rowPosition);

            name.setText(item.get("name"));

            String txtCell = item.get("cell");
            if (! Utility.isNullOrEmpty(txtCell)){
                cell.setText(txtCell);
                // the row may be recycled from a contact without a phone number
                cell.setMinHeight(0);
                cell.setMaxHeight(Integer.MAX_VALUE);
            } else {
                cell.setText("");
                // A contact without a number collapses the cell line to zero height, and the other
                // branch undoes this when the row is reused.
                cell.setHeight(0);
            }

            String txtEmail = item.get("email");
            if (! Utility.isNullOrEmpty(txtEmail)){
                email.setText(txtEmail);
            } else {
                email.setText("");
            }

            mIsSetCheckInProgress = true;
            // Every item needs a checked entry. If one is missing this line throws, the exception
            // is handled below, and the rest of the row is not bound.
            addCheckbox.setChecked(item.get("checked").equalsIgnoreCase("true"));
            mIsSetCheckInProgress = false;

            // Each bind installs a new listener, which replaces the one left from the row's
            // previous contact.
            addCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mIsSetCheckInProgress) {
                        return;
                    }
                    try {
                        final int row = (Integer)addCheckbox.getTag();
                        setOnCheckedChange(row, isChecked);
                    } catch (Exception e) {
                        CommonExceptionHandler.handleException(e);
                    }
                }
            });

        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
        return view;

    }

    /**
     * Only the shown list is changed, so while a filter is active, contacts outside the matches
     * keep their state.
     */
    public void setOnCheckedAllChange(boolean isChecked) {
        if (mList == null) {
            return;
        }
        try {
            ArrayList<HashMap<String, String>> list = mList;
            if (mSearchList != null){
                list = mSearchList;
            }

            if (isChecked) {
                // The count is set to the size of the shown list, for example 5 for 5 matches,
                // however many were already ticked.
                mSelectedCount = list.size();
                for (HashMap<String, String> item : list){
                    item.put("checked", "true");
                }
            } else {
                mSelectedCount = 0;
                for (HashMap<String, String> item : list){
                    item.put("checked", "false");
                }
            }

            this.notifyDataSetChanged();
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Toggles the row's checkbox from the stored flag: "true" gives false and anything else gives
     * true. setChecked then fires the listener, which updates the item and the count through the
     * private overload.
     */
    public void setOnCheckedChange(View view, int row) {

        if (mList == null) {
            return;
        }
        try {

            ArrayList<HashMap<String, String>> list = mList;
            if (mSearchList != null){
                list = mSearchList;
            }
            CheckBox addCheckbox = view.findViewById(R.id.contact_add_checkbox);
            boolean is_checked = list.get(row).get("checked").equalsIgnoreCase("true") ? false : true;
            addCheckbox.setChecked(is_checked);
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }

    /**
     * Stores the new state and moves the count by one. Select-all is reported only when every
     * shown row is checked and at least one row is shown: with 3 shown and 2 ticked, ticking the
     * third gives 3 of 3 and checkboxCheckAll(true).
     */
    private void setOnCheckedChange(int row, boolean is_checked) {

        if (mList == null) {
            return;
        }
        try {

            ArrayList<HashMap<String, String>> list = mList;
            if (mSearchList != null){
                list = mSearchList;
            }
            HashMap<String, String> item = list.get(row);
            item.put("checked", is_checked ? "true" : "false");
            if (is_checked) {
                mSelectedCount += 1;
            } else {
                mSelectedCount -= 1;
            }
            if (mContactsFragment != null){
                if ((mSelectedCount == list.size()) && (mSelectedCount != 0)) {
                    mContactsFragment.checkboxCheckAll(true);
                } else {
                    mContactsFragment.checkboxCheckAll(false);
                }
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }

    }

    /**
     * Items without a name are left out, and the returned list holds the same map objects as
     * mList.
     */
    public ArrayList<HashMap<String, String>> getSelectedContacts() {
        if (mList == null) {
            return null;
        }
        try {
            ArrayList<HashMap<String, String>> selectedList = new ArrayList<HashMap<String, String>>();
            for (HashMap<String, String> item : mList){
                if ((item.get("name") != null) && (item.get("checked").equalsIgnoreCase("true"))) {
                    selectedList.add(item);
                }
            }
            return selectedList;
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
        return null;
    }

    public void onSearchTextChanged(String txtSearchValue) {

        if (mList == null) {
            return;
        }
        try {
            // Clearing the search drops the filter and recounts the ticked, named contacts across
            // the full list before updating select-all.
            if (Utility.isNullOrEmpty(txtSearchValue)) {
                mSearchList = null;
                mSelectedCount = 0;
                for (HashMap<String, String> item : mList){
                    if ((item.get("name") != null) && (item.get("checked").equalsIgnoreCase("true"))) {
                        mSelectedCount += 1;
                    }
                }

                if (mContactsFragment != null) {
                    if (mSelectedCount == mList.size()) {
                        mContactsFragment.checkboxCheckAll(true);
                    } else {
                        mContactsFragment.checkboxCheckAll(false);
                    }
                }

                this.notifyDataSetChanged();

            } else {
                // Names and emails are compared in lower case and cells as stored, so searching
                // "ANN" finds "Joanne". Every contact must have a name here, because it is
                // lowercased without a null check.
                txtSearchValue = txtSearchValue.toLowerCase();
                mSearchList = new ArrayList<HashMap<String, String>>();
                mSelectedCount = 0;
                for (HashMap<String, String> item : mList){
                    String item_name = item.get("name").toLowerCase();
                    String item_email = item.get("email") == null ? "" : item.get("email").toLowerCase();
                    String item_cell = item.get("cell") == null ? "" : item.get("cell");
                    if (item_name.contains(txtSearchValue) || item_email.contains(txtSearchValue) || item_cell.contains(txtSearchValue)) {
                        mSearchList.add(item);
                        if ((item.get("name") != null) && (item.get("checked").equalsIgnoreCase("true"))) {
                            mSelectedCount += 1;
                        }
                    }
                }
                if (mContactsFragment != null) {
                    // Select-all is reported only when there is at least one match and every match
                    // is ticked.
                    if ((mSelectedCount == mSearchList.size()) && (mSearchList.size() != 0)) {
                        mContactsFragment.checkboxCheckAll(true);
                    } else {
                        mContactsFragment.checkboxCheckAll(false);
                    }
                }

                this.notifyDataSetChanged();

                // When nothing matches, the fragment shows its no-contacts text; otherwise it
                // hides it.
                if (mSearchList.size() == 0) {
                    mContactsFragment.showNoContactsTextView(true);
                } else {
                    mContactsFragment.showNoContactsTextView(false);
                }
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
    }
}
