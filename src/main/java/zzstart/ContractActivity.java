package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract;
/** SCRATCH (part start, dev only; deleted before the end): stands for the real class while it is not built. */
public class ContractActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle b) {
        super.onCreate(b);
        android.widget.TextView t = new android.widget.TextView(this);
        t.setText("(scratch ContractActivity)");
        setContentView(t);
    }
}
