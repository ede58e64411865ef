package com.sylavio.YMSJ.viewpresent.mine;
/** SCRATCH (part start, dev only; deleted before the end). */
public class MineFragment extends androidx.fragment.app.Fragment {
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater i, android.view.ViewGroup c, android.os.Bundle b) {
        android.widget.TextView t = new android.widget.TextView(getContext());
        t.setText("(scratch MineFragment)");
        return t;
    }
}
