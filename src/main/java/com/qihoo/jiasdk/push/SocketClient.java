package com.qihoo.jiasdk.push;

import com.qihoo.jiasdk.push.model.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The socket to the push server. Packages are JSON objects, one a line. On connecting, the client
 * binds its user (op 6); it sends pings (op 2) and acknowledges message packages (op 4). Once
 * disconnected, it does not connect again.
 */
final class SocketClient {
    static final String SERVER = "push.example:8091";

    private final String uid;
    private Socket socket;
    private BufferedReader in;
    private Writer out;
    private boolean closed;

    SocketClient(String uid) {
        this.uid = uid;
    }

    /** Connects to the given address ("host:port"), or to the push server when it is null. */
    synchronized void connect(String address) throws IOException {
        if (closed) {
            throw new IOException("disconnected");
        }
        if (socket != null) {
            socket.close();
        }
        String[] hostPort = (address == null ? SERVER : address).split(":");
        socket = new Socket(hostPort[0], Integer.parseInt(hostPort[1]));
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        send("{\"op\":6,\"uid\":" + JSONObject.quote(uid) + "}");
    }

    synchronized void disconnect() throws IOException {
        closed = true;
        if (socket != null) {
            socket.close();
        }
    }

    /** The next package, or null for one that is not JSON; SocketTimeoutException after the timeout. */
    PushMessage receive(int timeoutSec) throws IOException {
        socket.setSoTimeout(timeoutSec * 1000);
        String line = in.readLine();
        if (line == null) {
            throw new IOException("closed by the server");
        }
        try {
            return new PushMessage(new JSONObject(line));
        } catch (JSONException e) {
            return null;
        }
    }

    void sendAck(String ack) throws IOException {
        send("{\"op\":4,\"ack\":" + JSONObject.quote(ack) + "}");
    }

    void sendPing() throws IOException {
        send("{\"op\":2}");
    }

    private synchronized void send(String line) throws IOException {
        out.write(line + "\n");
        out.flush();
    }
}
