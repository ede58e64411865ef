/*
 * Starts a local HTTP server that records the USER_TOKEN header of each request. It then sends
 * requests through the OkHttpClient that RetrofitUtil holds, and checks that the header follows
 * whatever token is stored at the time of each request.
 */
package com.sylavio.YMSJ.base;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.sylavio.YMSJ.DealerApp;
import com.valviren.appframe.util.SPUtils;
import com.valviren.appframe.util.net.RetrofitUtil;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Application's HTTP client (TokenHeaderInterceptor): every request carries the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenHeaderTest {
    private HttpServer server;
    private final List<String> tokens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The JDK's Headers looks names up ignoring case, so this matches however the
            // interceptor spells the header.
            tokens.add(exchange.getRequestHeaders().getFirst("USER_TOKEN"));
            // Length -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call() throws Exception {
        // The client DealerApp handed to RetrofitUtil (read directly, so the shared Retrofit keeps
        // its host).
        Field field = RetrofitUtil.class.getDeclaredField("mHttpClient");
        field.setAccessible(true);
        // The field is static, hence get(null).
        OkHttpClient client = (OkHttpClient) field.get(null);
        // try-with-resources closes the response; its content is not needed.
        try (Response ignored = client.newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/ping").build()).execute()) {
        }
    }

    @Test
    public void requestCarriesStoredTokenAndEmptyOneBeforeLogin() throws Exception {
        call();
        new SPUtils(DealerApp.getContext(), "token");
        SPUtils.putString("token", "abc123");
        call();
        // Before any token is stored, the header is present but empty; the second request shows
        // the token is read again for each request.
        assertEquals("", tokens.get(0));
        assertEquals("abc123", tokens.get(1));
    }
}
