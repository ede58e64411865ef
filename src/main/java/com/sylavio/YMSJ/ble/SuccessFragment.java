/*
 * Shows the three strings passed to setInfo in text views and calls restart on the callback given
 * to newInstance when the ok button is tapped. setInfo must run before the view is created,
 * because onCreateView reads the fields only once.
 */
package com.sylavio.YMSJ.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.R;

public class SuccessFragment extends Fragment implements View.OnClickListener {
    private String mid, mac, ip;
    /**
     * Set only through newInstance; onClick dereferences it.
     */
    private BleActivity.next callback;

    public static SuccessFragment newInstance(BleActivity.next callback) {
        SuccessFragment successFragment = new SuccessFragment();
        successFragment.callback = callback;
        return successFragment;
    }

    public void setInfo(String mid, String mac, String ip) {
        this.mid = mid;
        this.mac = mac;
        this.ip = ip;
    }

    /**
     * Leaves callback and the three fields null; only newInstance and setInfo fill them.
     */
    public SuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_success, container, false);
        ((TextView) view.findViewById(R.id.mid)).setText(mid);
        ((TextView) view.findViewById(R.id.mac)).setText(mac);
        ((TextView) view.findViewById(R.id.ip)).setText(ip);
        view.findViewById(R.id.ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        callback.restart();
    }
}
