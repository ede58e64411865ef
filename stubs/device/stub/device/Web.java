package stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the DEVICE STAND-IN (see {@link Device}): the phone's web engine, as far as the app's pages
 * need one. Robolectric's WebView renders nothing; when the app loads an http page of this machine
 * (127.0.0.1 or localhost: the backend stand-in), the phone fetches it and gives the app's own
 * WebViewClient/WebChromeClient what a WebView gives (onPageStarted, onReceivedTitle with the page's
 * title, onProgressChanged 100, onPageFinished). The screen prints the page's text and links, and a
 * tap on a link's text follows it (through the app's shouldOverrideUrlLoading, then in the WebView).
 * HTML the app hands a WebView itself (loadData, loadDataWithBaseURL: agreements, news, product texts)
 * is read the same way and its text printed. Other addresses are only reported: the phone has no
 * other network.
 */
final class Web {
    /** A page shown in a WebView: its address, title, text lines and links (text, absolute address). */
    static final class Page {
        final String url;
        final String title;
        final List<String> lines = new ArrayList<>();
        final List<String[]> links = new ArrayList<>();

        Page(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }

    private final Device device;
    /** Per WebView, the url string it was last asked to load and that was handled (compared by identity, so a reload counts). */
    private final Map<WebView, String> handled = new WeakHashMap<>();
    private final Map<WebView, Page> pages = new WeakHashMap<>();
    private final Map<WebView, Integer> historyMoves = new WeakHashMap<>();
    /** The HTML handed to web views (loadData, loadDataWithBaseURL calls) that has been read. */
    private final java.util.Set<Object> readData = Collections.newSetFromMap(new WeakHashMap<>());

    Web(Device device) {
        this.device = device;
    }

    Page page(WebView v) {
        return pages.get(v);
    }

    /** Loads what the web views in these window trees were asked to load since; true if any was. */
    boolean load(List<View> roots) {
        List<WebView> views = new ArrayList<>();
        for (View r : roots) collect(r, views);
        boolean any = false;
        for (WebView w : views) {
            ShadowWebView s = shadowOf(w);
            for (Object d : new Object[]{s.getLastLoadDataWithBaseURL(), s.getLastLoadData()}) {
                if (d == null || !readData.add(d)) continue;
                boolean based = d instanceof ShadowWebView.LoadDataWithBaseURL;
                String base = based ? ((ShadowWebView.LoadDataWithBaseURL) d).baseUrl : null;
                pages.put(w, read(base, based ? ((ShadowWebView.LoadDataWithBaseURL) d).data : ((ShadowWebView.LoadData) d).data));
                any = true;
            }
            String url = s.getLastLoadedUrl();
            int moves = s.getGoBackInvocations() + s.getGoForwardInvocations();
            boolean moved = moves != historyMoves.getOrDefault(w, 0);
            historyMoves.put(w, moves);
            if (moved && handled.get(w) == url) url = w.getOriginalUrl();     // back/forward: the page in the history
            else if (url == null || handled.get(w) == url) continue;
            else handled.put(w, url);
            if (url == null) continue;
            any = true;
            Uri u = Uri.parse(url);
            String host = u.getHost();
            if (!"http".equals(u.getScheme()) || !("127.0.0.1".equals(host) || "localhost".equals(host))) {
                pages.remove(w);
                device.note("(web page not loaded, the phone reaches only this machine: " + url + ")");
                continue;
            }
            Page p;
            try {
                p = fetch(url);
            } catch (IOException e) {
                pages.remove(w);
                device.note("(web page could not be loaded: " + url + ": " + e + ")");
                continue;
            }
            pages.put(w, p);
            if (!moved) s.pushEntryToHistory(url);
            WebViewClient client = s.getWebViewClient();
            WebChromeClient chrome = s.getWebChromeClient();
            if (client != null) client.onPageStarted(w, url, null);
            if (chrome != null) chrome.onReceivedTitle(w, p.title);
            if (chrome != null) chrome.onProgressChanged(w, 100);
            if (client != null) client.onPageFinished(w, url);
        }
        return any;
    }

    private static void collect(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Follows the link with this text (exact, else contained) on a shown page; null when there is none. */
    String tapLink(List<View> roots, String text, boolean exact) {
        List<WebView> views = new ArrayList<>();
        for (View r : roots) collect(r, views);
        for (int k = views.size() - 1; k >= 0; k--) {
            WebView w = views.get(k);
            Page p = pages.get(w);
            if (p == null || !w.isShown()) continue;
            for (String[] link : p.links) {
                if (exact ? link[0].equals(text) : link[0].contains(text)) {
                    follow(w, link[1]);
                    return "";
                }
            }
        }
        return null;
    }

    private static void follow(WebView w, String url) {
        WebViewClient client = shadowOf(w).getWebViewClient();
        Uri u = Uri.parse(url);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return u; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        if (client != null && client.shouldOverrideUrlLoading(w, request)) return;     // the app took it
        w.loadUrl(new String(url));
    }

    // ---------------------------------------------------------------- fetching and reading a page

    private static Page fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        int status = c.getResponseCode();
        String type = c.getContentType();
        if (status < 400 && type != null && !type.startsWith("text/")) {     // a picture or other file: a WebView shows it, the phone names it
            c.disconnect();
            Page p = new Page(url, url);
            p.lines.add("(picture " + type + ")");
            return p;
        }
        String html;
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            if (in != null) in.transferTo(b);
            html = b.toString(StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
        return read(url, html);
    }

    /** A page's title, text lines and links; url (the base of its links) may be null for HTML the app gave. */
    private static Page read(String url, String html) {
        if (html == null) html = "";
        Matcher t = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
        String title = t.find() ? plain(t.group(1)).trim() : "";
        String address = url != null && !url.isEmpty() ? url : "about:blank";
        Page p = new Page(address, title.isEmpty() ? address : title);     // a WebView's title is its address when the page has none
        String body = html.replaceAll("(?is)<(head|script|style)[^>]*>.*?</\\1>", " ");
        Matcher a = Pattern.compile("<a\\s[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(body);
        while (a.find()) {
            String text = plain(a.group(2)).replaceAll("\\s+", " ").trim();
            String href = plain(a.group(1));
            try {
                if (url != null) href = new URL(new URL(url), href).toString();
            } catch (java.net.MalformedURLException e) {
                href = plain(a.group(1));
            }
            if (!text.isEmpty()) p.links.add(new String[]{text, href});
        }
        body = body.replaceAll("(?i)<br\\s*/?>|</(p|div|h[1-6]|li|tr|table|ul|ol|section)>", "\n");
        for (String line : plain(body).split("\n")) {
            line = line.replaceAll("[ \\t\\u00a0]+", " ").trim();
            if (!line.isEmpty()) p.lines.add(line);
        }
        return p;
    }

    /** Tags dropped, the common entities decoded. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
