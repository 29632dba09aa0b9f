/*
 * Shows a localized prompt offering to import contacts. Process checks READ_CONTACTS: if granted,
 * ContactsFragment replaces this fragment inside the container given by setContainerId; otherwise
 * a rationale dialog is shown or the permission is requested with code 2, and
 * onRequestPermissionsResult picks up that result. Skip just removes this fragment. When
 * isFromSignup is true (the default), the same permission flow also runs as soon as the view is
 * created, so setContainerId must be called before the view is created.
 */
package com.bralenor.hype.android.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralenor.hype.android.R;
import com.bralenor.hypelibrary.android.HypeInterface;
import com.bralenor.hypelibrary.android.utilities.CommonExceptionHandler;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;

import java.util.Locale;

public class ImportContactFragment extends Fragment {
    /**
     * Id of the view that receives ContactsFragment; 0 until setContainerId is called.
     */
    private int mContainerId = 0;
    /**
     * True by default, so the permission check runs automatically unless set false before the view
     * is created.
     */
    private boolean isFromSignup = true;
    public void setContainerId(int containerId){
        mContainerId = containerId;
    }
    public void setIsFromSignup(boolean isFromSignup)
    {
        this.isFromSignup = isFromSignup;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        HypeInterface.setScreenName(getClass().getSimpleName());
        // The language comes from a stored preference, and every text is looked up through this
        // locale rather than the device configuration.
        Locale currentLocale = new Locale(CommonUtil.getPrefsData(getActivity(), "Locale.Helper.Selected.Language"));
        View mainContent = null;
        // Any failure while inflating or binding is handled below; if inflation itself fails the
        // method returns null.
        try {
            mainContent = inflater.inflate(R.layout.fragment_import_contact, container,
                    false);

            TextView import_contact_title_textview = mainContent.findViewById(R.id.import_contact_title_textview);
            TextView import_contact_description_textview = mainContent.findViewById(R.id.import_contact_description_textview);
            Button import_contact_process_button = mainContent.findViewById(R.id.import_contact_process_button);
            Button import_contact_skip_button = mainContent.findViewById(R.id.import_contact_skip_button);

            import_contact_process_button.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.button_process, getActivity()));
            import_contact_skip_button.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.button_skip, getActivity()));

            import_contact_title_textview.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.import_contact_title, getActivity()));
            import_contact_description_textview.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.import_contact_description, getActivity()));

            import_contact_process_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean permissionStatus = CommonUtil.checkPermission(
                                getActivity().getApplicationContext(),
                                Manifest.permission.READ_CONTACTS);

                        if (permissionStatus) {
                            showContactsFragment();
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                                getActivity(), Manifest.permission.READ_CONTACTS)) {
                            CommonUtil.showDialog(
                                    getActivity(),
                                    CommonUtil.getLocaleStringResource(currentLocale, R.string.button_skip, getActivity()),
                                    CommonUtil.getLocaleStringResource(currentLocale, R.string.dialogue_message_contacts_access_denied, getActivity()),
                                    0,
                                    null,
                                    null,
                                    CommonUtil.getLocaleStringResource(currentLocale, R.string.button_skip, getActivity()),
                                    null

                            );
                        } else {
                            // Request code 2 must match the case in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(
                                    getActivity(),
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    2);
                        }
                    } catch (Exception e){
                        CommonExceptionHandler.handleException(e);
                    }
                }
            });
            import_contact_skip_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Removes only this fragment; no contacts screen is shown.
                        getActivity().getSupportFragmentManager().beginTransaction().remove(ImportContactFragment.this).commit();
                    }catch (Exception e){
                        CommonExceptionHandler.handleException(e);
                    }
                }
            });
            // The if controls only the try block that follows; the flow matches the Process button
            // handler.
            if(this.isFromSignup)
            try {
                boolean permissionStatus = CommonUtil.checkPermission(
                        getActivity().getApplicationContext(),
                        Manifest.permission.READ_CONTACTS);

                if (permissionStatus) {
                    showContactsFragment();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(), Manifest.permission.READ_CONTACTS)) {
                    CommonUtil.showDialog(
                            getActivity(),
                            CommonUtil.getLocaleStringResource(currentLocale, R.string.button_skip, getActivity()),
                            CommonUtil.getLocaleStringResource(currentLocale, R.string.dialogue_message_contacts_access_denied, getActivity()),
                            0,
                            null,
                            null,
                            CommonUtil.getLocaleStringResource(currentLocale, R.string.button_skip, getActivity()),
                            null

                    );
                } else {
                    ActivityCompat.requestPermissions(
                            getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS},
                            2);
                }
            } catch (Exception e){
                CommonExceptionHandler.handleException(e);
            }
        } catch (Exception e) {
            CommonExceptionHandler.handleException(e);
        }
        return mainContent;
    }
    /**
     * Acts only on code 2. An empty result (a cancelled request) or a denial leaves the prompt on
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showContactsFragment();
                    }
                } catch (Exception e) {
                    CommonExceptionHandler.handleException(e);
                }
                break;
        }
    }

    /**
     * Adds a new ContactsFragment to mContainerId, then removes this fragment in a second
     * transaction.
     */
    private void showContactsFragment(){
        try {
            Fragment contactsFragment = new ContactsFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            if (transaction== null){
                return;
            }

            transaction.add(mContainerId, contactsFragment);
            // The add tolerates a saved instance state. The following remove uses plain commit,
            // which can throw in that state, and the catch below handles it.
            transaction.commitAllowingStateLoss();

            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();

        }catch (Exception e){
            CommonExceptionHandler.handleException(e);
        }
    }
}
