package com.syvafen.information;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.syvafen.information.stub.RestServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app's HTTP at this machine, as stubs/run does: at the REST stand-in of stubs/, or at
 * a server that gives one fixed reply to every request, for replies the stand-in won't give.
 */
public class RestStandIn extends ExternalResource {
    private final String fixedReply;
    private RestServer restServer;
    private HttpServer fixedServer;

    /** The REST stand-in with stubs/data.json. */
    public RestStandIn() {
        this(null);
    }

    /** A server answering every request with this JSON. */
    public RestStandIn(String fixedReply) {
        this.fixedReply = fixedReply;
    }

    @Override
    protected void before() throws IOException {
        int port;
        if (fixedReply == null) {
            restServer = new RestServer().start();
            port = restServer.getPort();
        } else {
            // Port 0 takes any free port on loopback; a backlog of 0 means the system default.
            fixedServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fixedServer.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    // Content length must be the byte count of the UTF-8 body, not its character
                    // count.
                    byte[] body = fixedReply.getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    // Closing the body ends the exchange.
                    out.close();
                }
            });
            fixedServer.start();
            port = fixedServer.getAddress().getPort();
        }
        // The JVM's default proxy selector reads these, so plain HTTP requests go to this port
        // whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Override
    protected void after() {
        stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Stops the server while the proxy still points at it, so requests fail to connect. */
    public void stop() {
        // Fields are nulled so a second stop(), as from after() following a test's own stop(),
        // does nothing.
        if (restServer != null) {
            restServer.stop();
            restServer = null;
        }
        if (fixedServer != null) {
            // Delay 0: stops at once without waiting for open exchanges.
            fixedServer.stop(0);
            fixedServer = null;
        }
    }

    /**
     * Runs the main looper, where Retrofit delivers its replies, until the condition holds; fails
     * after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round runs 50 ms of looper time, then sleeps 50 ms of real time so the HTTP threads
        // can finish; 200 sleeps make the ten seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
