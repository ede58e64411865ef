/*
 * Works on the windows Robolectric's WindowManagerGlobal keeps (its private view and params lists,
 * read by reflection) rather than on what a phone's display shows, and acts on views by direct
 * calls rather than by touch events; find, tap, swipe, scroll, print and screenshot all start from
 * windows(), so a change there changes what every command can see and reach.
 */
package stub.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): the phone's screen. It lists the windows on top
 * (the top activity, then the dialogs and popups shown over it, also those it showed before its own
 * window was added, in onCreate), prints their visible views (id name,
 * kind, text, checked state), finds a view by id name or text, taps it, swipes a pager, scrolls a list
 * and draws a screenshot.
 */
final class Screen {
    private final Device device;

    Screen(Device device) {
        this.device = device;
    }

    /** One window on the screen and what shows it (Activity, Dialog, PopupWindow or null). */
    static final class Win {
        final View root;
        final Object owner;
        final WindowManager.LayoutParams lp;

        Win(View root, Object owner, WindowManager.LayoutParams lp) {
            this.root = root;
            this.owner = owner;
            this.lp = lp;
        }
    }

    /** The top activity's window and everything shown over it, bottom to top. */
    List<Win> windows() {
        List<Win> out = new ArrayList<>();
        Activity top = device.top();
        if (top == null) return out;
        View topDecor = top.getWindow().peekDecorView();
        List<View> views;
        List<WindowManager.LayoutParams> params;
        try {
            WindowManagerGlobal g = WindowManagerGlobal.getInstance();
            views = new ArrayList<>(field(g, "mViews"));
            params = new ArrayList<>(field(g, "mParams"));
        } catch (Exception e) {
            views = new ArrayList<>();
            params = new ArrayList<>();
        }
        int from = views.indexOf(topDecor);
        if (from < 0) {
            if (topDecor != null) out.add(new Win(topDecor, top, null));
            from = views.size();
        } else if (topDecor.isAttachedToWindow() && topDecor.getVisibility() == View.VISIBLE) {
            out.add(new Win(topDecor, top, from < params.size() ? params.get(from) : null));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v == topDecor || !v.isAttachedToWindow() || v.getVisibility() != View.VISIBLE) continue;
            if (i < from && activityOf(v.getContext()) != top) continue;     // before it: only what it showed in onCreate
            Object owner = null;
            for (Device.Rec r : device.stack) if (r.activity != top && r.activity.getWindow().peekDecorView() == v) owner = r;
            if (owner instanceof Device.Rec) continue;            // another activity's window
            for (Dialog d : dialogs) if (d.getWindow() != null && d.getWindow().peekDecorView() == v) owner = d;
            if (owner instanceof Dialog && !((Dialog) owner).isShowing()) continue;
            if (owner == null && v.getClass().getName().endsWith("PopupDecorView")) {
                try {
                    owner = field(v, "this$0");
                } catch (Exception e) {
                    owner = null;
                }
                if (owner instanceof PopupWindow && !((PopupWindow) owner).isShowing()) continue;
            }
            out.add(new Win(v, owner, i < params.size() ? params.get(i) : null));
        }
        return out;
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The roots of the windows on top. */
    List<View> roots() {
        List<View> out = new ArrayList<>();
        for (Win w : windows()) out.add(w.root);
        return out;
    }

    Object topWindowOwner() {
        List<Win> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1).owner;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * What drawing a frame does besides pixels: every shown view's computeScroll, so a pager's or a
     * scroll view's animated scroll moves on with the clock (and ends). True while a pager still scrolls.
     */
    boolean frame() {
        boolean moving = false;
        for (Win w : windows()) moving |= computeScroll(w.root);
        return moving;
    }

    private static boolean computeScroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        v.computeScroll();
        boolean moving = false;
        if (v instanceof ViewPager) {
            try {
                moving = !((android.widget.Scroller) field(v, "mScroller")).isFinished();
            } catch (Exception e) {
                moving = false;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) moving |= computeScroll(g.getChildAt(i));
        }
        return moving;
    }

    // ---------------------------------------------------------------- printing

    String print() {
        StringBuilder b = new StringBuilder();
        List<Win> wins = windows();
        if (wins.isEmpty()) return "(no screen: the app is closed)\n";
        for (Win w : wins) {
            b.append("── ").append(title(w)).append(" ──\n");
            if (w.owner instanceof FragmentActivity) {
                List<String> shown = new ArrayList<>();
                for (Fragment f : ((FragmentActivity) w.owner).getSupportFragmentManager().getFragments()) {
                    if (f.isVisible()) shown.add(f.getClass().getSimpleName());
                }
                if (!shown.isEmpty()) b.append("   fragments: ").append(String.join(", ", shown)).append('\n');
            }
            dump(w.root, 1, b);
        }
        return b.toString();
    }

    private static String title(Win w) {
        if (w.owner instanceof Activity) return w.owner.getClass().getSimpleName();
        if (w.owner instanceof Dialog) return "dialog " + name(w.owner.getClass());
        if (w.owner instanceof PopupWindow) return "popup " + name(w.owner.getClass());
        return "window";
    }

    private void dump(View v, int depth, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        String where = where(v);
        if (where == null) return;
        String line = describe(v);
        int d = depth;
        if (line != null) {
            for (int i = 0; i < depth; i++) b.append("  ");
            b.append(line).append(where).append('\n');
            d++;
        }
        Web.Page page = v instanceof android.webkit.WebView ? device.web.page((android.webkit.WebView) v) : null;
        if (page != null) {      // what the page shows
            String pad = "  ".repeat(d);
            b.append(pad).append("page \"").append(clip(page.title)).append("\" ").append(page.url).append('\n');
            for (String l : page.lines) b.append(pad).append("  ").append(clip(l)).append('\n');
            for (String[] l : page.links) b.append(pad).append("  link \"").append(clip(l[0])).append("\"\n");
        }
        if (v instanceof ViewGroup && !(v instanceof TextView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), d, b);
        }
    }

    /** "" when v is on the screen, " (scrolled off)" when a list/scroll view can bring it, null when unseen. */
    private static String where(View v) {
        if (!v.isShown()) return null;
        if (v instanceof android.webkit.WebView && v.getWidth() == 0) return "";     // Robolectric's WebView measures nothing
        Rect r = new Rect();
        if (v.getGlobalVisibleRect(r)) return "";
        if (v.getWidth() == 0 || v.getHeight() == 0) return null;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int width = v.getRootView().getWidth();
        if (loc[0] >= width || loc[0] + v.getWidth() <= 0) return null;   // another pager page
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View pv = (View) p;
            if (pv.canScrollVertically(1) || pv.canScrollVertically(-1)) return " (scrolled off)";
        }
        return null;
    }

    /** Ids of AppCompat's own window and dialog frames: not worth a line when they show no text. */
    private static final java.util.Set<String> FRAME_IDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "action_bar_root", "decor_content_parent", "action_bar_container", "action_bar", "action_context_bar",
            "action_mode_bar_stub", "parentPanel", "topPanel", "title_template", "contentPanel", "scrollView",
            "textSpacerNoTitle", "textSpacerNoButtons", "scrollIndicatorUp", "scrollIndicatorDown", "customPanel",
            "custom", "buttonPanel", "spacer", "select_dialog_listview"));

    static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || id == 0) return null;
        try {
            Resources res = v.getResources();
            return res.getResourcePackageName(id).equals("android") ? "android:" + res.getResourceEntryName(id)
                    : res.getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }

    private static String name(Class<?> c) {
        while (c.isAnonymousClass()) c = c.getSuperclass();
        String n = c.getSimpleName();
        return n.startsWith("AppCompat") && n.length() > 9 ? n.substring(9) : n;
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) return clip(t.toString());
        }
        return null;
    }

    /** All texts shown in a view tree, joined by " / ". */
    static String texts(View v) {
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return String.join(" / ", out);
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = text(v);
        if (t != null) out.add(t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static String clip(String s) {
        s = s.replace("\n", " / ").trim();
        return s.length() > 80 ? s.substring(0, 77) + "..." : s;
    }

    /** The view's line, or null when it has nothing to show (no app id, no text, not checkable). */
    private static String describe(View v) {
        String id = idName(v);
        String text = text(v);
        String hint = null;
        if (v instanceof EditText && text == null && ((EditText) v).getHint() != null) {
            hint = clip(((EditText) v).getHint().toString());
        }
        CharSequence cd = v.getContentDescription();
        boolean appId = id != null && !id.startsWith("android:") && !FRAME_IDS.contains(id);
        if (!appId && text == null && hint == null && !(v instanceof Checkable) && !(v instanceof EditText)
                && (cd == null || !v.isClickable())) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        if (id != null) b.append('[').append(id).append("] ");
        b.append(name(v.getClass()));
        if (text != null) b.append(" \"").append(text).append('"');
        if (hint != null) b.append(" (hint \"").append(hint).append("\")");
        if (text == null && cd != null && cd.length() > 0) b.append(" (\"").append(clip(cd.toString())).append("\")");
        if (v instanceof Checkable) b.append(((Checkable) v).isChecked() ? " (checked)" : " (unchecked)");
        if (!v.isEnabled()) b.append(" (disabled)");
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            b.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" items)");
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            b.append(" (").append(((AdapterView<?>) v).getAdapter().getCount()).append(" items)");
        } else if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            b.append(" (page ").append(((ViewPager) v).getCurrentItem() + 1).append('/')
                    .append(((ViewPager) v).getAdapter().getCount()).append(')');
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- finding and acting

    private static final Pattern NTH = Pattern.compile("^(.*)#(\\d+)$");

    /**
     * The view the user means by target: an id name, else a text (exact, then contained), else a hint
     * or content description; "#n" picks the n-th, else a match that reacts to a tap comes before one
     * that does not. The topmost window with a match has it; over a dialog only the dialog can be touched.
     * field: look for text fields (a matched container gives its first field).
     */
    View find(String target, boolean field) {
        int nth = 1;
        Matcher m = NTH.matcher(target);
        boolean numbered = m.matches();
        if (numbered) {
            target = m.group(1).trim();
            nth = Integer.parseInt(m.group(2));
        }
        List<Win> wins = windows();
        for (int w = wins.size() - 1; w >= 0; w--) {
            List<View> all = new ArrayList<>();
            collect(wins.get(w).root, all);
            View first = null;
            for (int pass = 0; pass < 3; pass++) {
                if (pass == 2 && first != null) return first;
                List<View> hits = new ArrayList<>();
                for (View v : all) if (matches(v, target, pass)) hits.add(field ? firstField(v) : v);
                hits.removeIf(x -> x == null);
                if (!field && !numbered) {      // a word shown twice (an icon and its label): the one a finger gets an answer from
                    for (View h : hits) if (reacts(h)) return h;
                    if (first == null && !hits.isEmpty()) first = hits.get(0);
                } else if (hits.size() >= nth) {
                    return hits.get(nth - 1);
                }
            }
            if (first != null) return first;
            if (wins.get(w).owner instanceof Dialog) return null;     // modal: nothing behind it can be touched
        }
        return null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || where(v) == null) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static boolean matches(View v, String target, int pass) {
        String t = v instanceof TextView && ((TextView) v).getText() != null ? ((TextView) v).getText().toString().trim() : null;
        switch (pass) {
            case 0:
                String id = idName(v);
                return target.equals(id) || (t != null && t.equals(target));
            case 1:
                CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
                CharSequence cd = v.getContentDescription();
                return (hint != null && hint.toString().trim().equals(target))
                        || (cd != null && cd.toString().trim().equals(target));
            default:
                return t != null && !t.isEmpty() && t.contains(target);
        }
    }

    private static View firstField(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = firstField(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    String tap(View v) {
        if (!v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        View c = v.isClickable() ? v : under(v, centre(v));     // a finger on it lands on what is shown there
        if (c == null) c = v;
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        if (c == null) return "(" + label(v) + " does not react to taps)";
        if (!c.isEnabled()) return "(" + label(c) + " is disabled)";
        if (!c.isClickable() && c.getParent() instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) c.getParent();
            int pos = av.getPositionForView(c);
            av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
            return "";
        }
        // Unlike a finger on a phone, the tap calls performClick (or performItemClick for a list
        // row) directly, with no touch event, so an OnTouchListener or a touch-driven pressed
        // state never runs; only click and item-click listeners see it.
        c.performClick();
        return "";
    }

    /** Whether a tap on v reaches something that reacts (v, what is shown at its centre, a parent, a list item). */
    private static boolean reacts(View v) {
        if (under(v, centre(v)) != null) return true;
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable() || c.getParent() instanceof AdapterView) return true;
        }
        return false;
    }

    private static int[] centre(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return new int[]{r.centerX(), r.centerY()};
    }

    /** The topmost shown, clickable view inside g at that point of the screen, or null. */
    private static View under(View g, int[] at) {
        if (!(g instanceof ViewGroup)) return null;
        ViewGroup p = (ViewGroup) g;
        for (int i = p.getChildCount() - 1; i >= 0; i--) {
            View c = p.getChildAt(i);
            Rect r = new Rect();
            if (c.getVisibility() != View.VISIBLE || !c.getGlobalVisibleRect(r) || !r.contains(at[0], at[1])) continue;
            View inner = under(c, at);
            if (inner != null) return inner;
            if (c.isClickable()) return c;
        }
        return null;
    }

    private static String label(View v) {
        String id = idName(v);
        String t = text(v);
        return id != null ? id : t != null ? "\"" + t + "\"" : name(v.getClass());
    }

    private List<View> onScreen() {
        List<View> all = new ArrayList<>();
        List<Win> wins = windows();
        if (!wins.isEmpty()) collect(wins.get(wins.size() - 1).root, all);
        return all;
    }

    String swipe(String dir) {
        int step = dir.startsWith("l") ? 1 : dir.startsWith("r") ? -1 : 0;
        if (step == 0) return "swipe left or right?";
        for (View v : onScreen()) {
            if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
                ViewPager p = (ViewPager) v;
                int to = p.getCurrentItem() + step;
                if (to < 0 || to >= p.getAdapter().getCount()) return "(no more pages that way)";
                // Unlike a finger swipe, setCurrentItem(to, false) jumps straight to the page with
                // no drag and no scroll animation, so the pager's listeners get the page change
                // but never a dragging state.
                p.setCurrentItem(to, false);
                return "";
            }
            if (v instanceof ViewPager2 && ((ViewPager2) v).getAdapter() != null) {
                ViewPager2 p = (ViewPager2) v;
                int to = p.getCurrentItem() + step;
                if (to < 0 || to >= p.getAdapter().getItemCount()) return "(no more pages that way)";
                p.setCurrentItem(to, false);
                return "";
            }
        }
        return "(nothing to swipe here)";
    }

    String scroll(String dir) {
        int sign = dir.startsWith("u") ? -1 : 1;
        View best = null;
        long area = 0;
        for (View v : onScreen()) {
            Rect r = new Rect();
            if (v.canScrollVertically(sign) && v.getGlobalVisibleRect(r) && (long) r.width() * r.height() > area) {
                best = v;
                area = (long) r.width() * r.height();
            }
        }
        if (best == null) return "(nothing to scroll that way)";
        // Unlike a finger's scroll, this moves the view at once by four fifths of its height, with
        // no touch events and no fling; for example, a 1440 px list scrolled down moves by 1440 *
        // 4 / 5 = 1152 px, and up by -1152.
        int dy = sign * best.getHeight() * 4 / 5;
        if (best instanceof AbsListView) ((AbsListView) best).scrollListBy(dy);
        else best.scrollBy(0, dy);
        return "";
    }

    /** Draws the top activity and what is shown over it into a PNG file. */
    void screenshot(File f) throws Exception {
        List<Win> wins = windows();
        if (wins.isEmpty()) throw new IllegalStateException("no screen");
        View base = wins.get(0).root;
        // Unlike a phone's screenshot, the picture has the base window's size only (at least 1 x
        // 1), a white background, and no status or navigation bar; windows are drawn here one by
        // one, bottom to top.
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (Win win : wins) {
            if (win.lp != null && (win.lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim is painted as black at 255 * dimAmount alpha over everything drawn so
                // far; dimAmount 0.6 gives alpha 153.
                c.drawColor(Color.argb((int) (255 * win.lp.dimAmount), 0, 0, 0));
            }
            int[] loc = new int[2];
            win.root.getLocationOnScreen(loc);
            if (win.lp != null && !(win.owner instanceof Activity)) {     // where the phone's window manager puts it
                Rect at = new Rect();
                // Windows other than activities are placed by their gravity inside the base
                // window's size, with CENTER when no gravity is set, instead of where the view
                // reports itself on screen.
                int gravity = win.lp.gravity != 0 ? win.lp.gravity : android.view.Gravity.CENTER;
                android.view.Gravity.apply(gravity, win.root.getWidth(), win.root.getHeight(), new Rect(0, 0, w, h),
                        win.lp.x, win.lp.y, at);
                loc[0] = at.left;
                loc[1] = at.top;
            }
            c.save();
            c.translate(loc[0], loc[1]);
            win.root.draw(c);
            c.restore();
        }
        File dir = f.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
