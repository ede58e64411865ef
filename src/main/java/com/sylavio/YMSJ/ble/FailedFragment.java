/*
 * Shows the failure layout with a single retry button. A tap on that button calls restart() on the
 * BleActivity.next callback that was handed to newInstance.
 */
package com.sylavio.YMSJ.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.R;

public class FailedFragment extends Fragment implements View.OnClickListener {
    /**
     * Set only by newInstance and not stored in the fragment's arguments. Create the fragment
     * through newInstance so this is non-null when retry is tapped.
     */
    private BleActivity.next callback;

    public static FailedFragment newInstance(BleActivity.next callback) {
        FailedFragment failedFragment = new FailedFragment();
        failedFragment.callback = callback;
        return failedFragment;
    }

    public FailedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failed, container, false);
        view.findViewById(R.id.retry).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The retry button is the only view wired to this listener, so every click here means
        // retry.
        callback.restart();
    }
}
