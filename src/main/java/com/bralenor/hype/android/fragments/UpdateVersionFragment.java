/*
 * Shows a localized update prompt with a release note. setReleaseNote must be called before the
 * view is created, because the note is copied into the text view only in onCreateView. "Remind me
 * later" removes the fragment. The update button opens the store listing for the app's own package
 * through a market: URI, and falls back to the https store page when no activity handles that
 * scheme.
 */
package com.bralenor.hype.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralenor.hype.android.R;
import com.bralenor.hypelibrary.android.utilities.CommonUtil;

import java.util.Locale;

public class UpdateVersionFragment extends Fragment{
    /**
     * Empty by default, so the note area is blank if setReleaseNote is never called.
     */
    private String releaseNote = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_update_version, container, false);
        mIgnoreBtn = view.findViewById(R.id.update_version_ignore_button);
        mPlayStoreBtn = view.findViewById(R.id.update_version_goto_store_button);
        mReleaseNoteTextView = view.findViewById(R.id.version_update_release_note_textview);
        TextView version_update_top_title_textview = view.findViewById(R.id.version_update_top_title_textview);

        Locale currentLocale = new Locale(CommonUtil.getPrefsData(getActivity(), "Locale.Helper.Selected.Language"));

        mIgnoreBtn.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.remind_me_later_button, getActivity()));
        mPlayStoreBtn.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.update_button, getActivity()));
        version_update_top_title_textview.setText(CommonUtil.getLocaleStringResource(currentLocale, R.string.update_available, getActivity()));

        mReleaseNoteTextView.setText(releaseNote);
        mIgnoreBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                 getActivity().getSupportFragmentManager().beginTransaction().remove(UpdateVersionFragment.this).commit();
            }
        });

        mPlayStoreBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                final String appPackageName = getActivity().getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        return view;
    }

    /**
     * Has no effect on a view that is already shown.
     */
    public void setReleaseNote(String releaseNote) {
        this.releaseNote=releaseNote;
    }

    /**
     * Assigned in onCreateView and null before it runs.
     */
    private Button mIgnoreBtn;
    private Button mPlayStoreBtn;
    private TextView mReleaseNoteTextView;
}
