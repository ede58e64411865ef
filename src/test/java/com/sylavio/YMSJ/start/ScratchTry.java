package com.sylavio.YMSJ.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import stub.device.Device;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTry {
    public static class A extends AppCompatActivity {
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.VERTICAL);
            TextView t = new TextView(this); t.setText("hello"); l.addView(t);
            EditText e = new EditText(this); e.setHint("name"); l.addView(e);
            Button go = new Button(this); go.setText("go"); l.addView(go);
            go.setOnClickListener(v -> startActivityForResult(new Intent(this, B.class), 7));
            Button net = new Button(this); net.setText("net"); l.addView(net);
            net.setOnClickListener(v -> Observable.fromCallable(() -> {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("ymsj.host") + "api/x").openConnection();
                Thread.sleep(500);
                return c.getResponseCode();
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(code -> t.setText("code " + code + " for " + e.getText())));
            Button dlg = new Button(this); dlg.setText("dialog"); l.addView(dlg);
            dlg.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage("sure?").setPositiveButton("yes", (d, w) -> t.setText("yes!")).setNegativeButton("no", null).show());
            setContentView(l);
            new CountDownTimer(2000, 1000) { public void onTick(long m) {} public void onFinish() { t.setText("timer done"); } }.start();
        }
        protected void onActivityResult(int rq, int rc, Intent d) { super.onActivityResult(rq, rc, d); setTitle("r" + rc); }
        protected void onResume() { super.onResume(); android.util.Log.i("A", "resumed"); }
    }
    public static class B extends Activity {
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            Button done = new Button(this); done.setText("done");
            done.setOnClickListener(v -> { setResult(RESULT_OK); finish(); });
            setContentView(done);
        }
    }

    @Test
    public void run() throws Exception {
        Device d = Device.boot(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), A.class));
        for (String c : new String[]{"screen", "wait", "type name Bob", "tap net", "tap go", "tap done", "screen", "tap dialog", "tap yes", "shot /tmp/shot1.png", "tap dialog", "back", "back", "log 5"})
            System.out.println("> " + c + "\n" + d.run(c));
    }
}
