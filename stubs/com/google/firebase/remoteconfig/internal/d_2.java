// Stand-in for com.google.firebase.remoteconfig.internal.d_2 of firebase-config (its realtime-update HTTP client), which no registry serves: it listens to no stream; a connection it is handed is closed again.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.util.Date;

public class d_2 {
    /** Retries left before the client gives up. */
    public int c;
    /** Whether a request is in flight. */
    public boolean inFlight;
    /** When the next retry may start. */
    public Date retryAfter;
    /** The last error reported to the listeners. */
    public FirebaseRemoteConfigException lastError;
    /** The stored backoff metadata. */
    public final Metadata o = new Metadata();

    /** The stored backoff metadata: failed attempts and the state it is in. */
    public static class Metadata {
        public int failedAttempts;
        public c_2 state;

        public void e(int failedAttempts, c_2 state) {
            this.failedAttempts = failedAttempts;
            this.state = state;
        }
    }

    /** Reads the stream of one open connection. */
    public static class StreamListener {
        private final HttpURLConnection connection;

        public StreamListener(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Listens to the stream; the stand-in hears no updates, so it only closes the stream. */
        public void c() {
            try {
                connection.getInputStream().close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The namespace of the config this client listens for. */
    public String l;

    /** The address of the update stream of the namespace. */
    public String c(String namespace) {
        return "https://firebaseremoteconfigrealtime.googleapis.com/v1/namespaces/" + namespace;
    }

    /** Puts the installation id and auth token on the request. */
    public void j(HttpURLConnection connection, String installationId, String token) {
        connection.setRequestProperty("X-Installation-Id", installationId);
        connection.setRequestProperty("Authorization", token);
    }

    public void i(boolean inFlight) {
        this.inFlight = inFlight;
    }

    public StreamListener k(HttpURLConnection connection) {
        return new StreamListener(connection);
    }

    /** Closes the connection, if there is one. */
    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether the status code is worth retrying (timeouts and server errors). */
    public static boolean d(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    /** Reads the error body of a response as text. */
    public static String f(InputStream stream) {
        if (stream == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(stream)) {
            char[] buffer = new char[1024];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                text.append(buffer, 0, n);
            }
        } catch (IOException ignored) {
        }
        return text.toString();
    }

    public void l(Date retryAfter) {
        this.retryAfter = retryAfter;
    }

    /** Schedules the next connection attempt; the stand-in opens no stream, so there is nothing to schedule. */
    public void h() {
    }

    public void g(FirebaseRemoteConfigException error) {
        this.lastError = error;
    }
}
