/*
 * Stand-in for the camera SDK's cloud, which can't be had here. Its log upload host (upload.example,
 * port 80) keeps each log file uploaded to it. Its push server (push.example, port 8091) binds
 * each client socket to its user and sends that user's messages, encrypted (AES, keyed with the
 * MD5 of the user's push key), until the client acknowledges them. Packages are JSON objects, one
 * a line: bind (op 6), ping (2) and pong (1), message (3) and ack (4), and connected (7), which it
 * sends on a bound socket when told. Both listen where the hosts file points their names.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CameraCloud {
	/** Uploaded log files: name to content. */
	public static final Map<String, String> uploads = new ConcurrentHashMap<>();
	/** Ids of the messages that clients have acknowledged. */
	public static final Set<String> acknowledged = ConcurrentHashMap.newKeySet();
	/** Messages not yet acknowledged, by id: the user and the package sent. */
	private static final Map<String, String[]> pending = new ConcurrentHashMap<>();
	/** The socket each user is bound on. */
	private static final Map<String, PrintWriter> bound = new ConcurrentHashMap<>();
	private static final AtomicInteger ids = new AtomicInteger();
	private static final Pattern FILE = Pattern.compile("filename=\"([^\"]+)\"\r\n[^\r]*\r\n\r\n");
	private static HttpServer upload;

	private CameraCloud() {
	}

	static synchronized void start() throws IOException {
		if (upload != null) {
			return;
		}
		InetAddress uploadHost;
		InetAddress pushHost;
		try {
			uploadHost = InetAddress.getByName("upload.example");
			pushHost = InetAddress.getByName("push.example");
		} catch (UnknownHostException e) {
			System.err.println("camera cloud not started, the hosts file lacks its names: " + e);
			return;
		}
		upload = HttpServer.create(new InetSocketAddress(uploadHost, 80), 0);
		upload.createContext("/upload", CameraCloud::upload);
		upload.start();
		ServerSocket push = new ServerSocket(8091, 50, pushHost);
		daemon(() -> {
			while (true) {
				try {
					Socket socket = push.accept();
					daemon(() -> serve(socket));
				} catch (IOException e) {
					return;
				}
			}
		});
	}

	/** Sends a message of one or more pushes to the user, each encrypted with the user's push key; returns its id. */
	public static String push(String user, String pushKey, String... contents) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(pushKey.getBytes(StandardCharsets.UTF_8)), "AES"));
		JsonArray items = new JsonArray();
		for (String content : contents) {
			JsonObject item = new JsonObject();
			item.addProperty("data", Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8))));
			items.add(item);
		}
		String id = String.valueOf(ids.incrementAndGet());
		JsonObject message = new JsonObject();
		message.addProperty("op", 3);
		message.addProperty("ack", id);
		message.add("messages", items);
		pending.put(id, new String[] {user, message.toString()});
		PrintWriter out = bound.get(user);
		if (out != null) {
			out.println(message);
		}
		return id;
	}

	/** Tells the user's client, on the socket it is bound on, that its connection stands. */
	public static void connected(String user) {
		bound.get(user).println("{\"op\":7}");
	}

	public static boolean isBound(String user) {
		return bound.containsKey(user);
	}

	private static void serve(Socket socket) {
		String user = null;
		try (Socket s = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
			PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8);
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				JsonObject request = JsonParser.parseString(line).getAsJsonObject();
				switch (request.get("op").getAsInt()) {
				case 6:
					user = request.get("uid").getAsString();
					bound.put(user, out);
					out.println("{\"op\":6,\"r\":\"0\"}");
					for (String[] message : pending.values()) {
						if (message[0].equals(user)) {
							out.println(message[1]);
						}
					}
					break;
				case 2:
					out.println("{\"op\":1}");
					break;
				case 4:
					String id = request.get("ack").getAsString();
					if (pending.remove(id) != null) {
						acknowledged.add(id);
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// the client went away
		} finally {
			if (user != null) {
				bound.remove(user);
			}
		}
	}

	/** Keeps the file of a multipart upload; errcode 0 when there was one. */
	private static void upload(HttpExchange exchange) throws IOException {
		byte[] body;
		try (InputStream in = exchange.getRequestBody()) {
			body = in.readAllBytes();
		}
		String text = new String(body, StandardCharsets.ISO_8859_1);
		Matcher file = FILE.matcher(text);
		int errcode = 1;
		if (file.find()) {
			int end = text.indexOf("\r\n--", file.end());
			if (end >= 0) {
				uploads.put(file.group(1), new String(body, file.end(), end - file.end(), StandardCharsets.UTF_8));
				errcode = 0;
			}
		}
		byte[] reply = ("{\"errcode\":" + errcode + "}").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static void daemon(Runnable run) {
		Thread thread = new Thread(run, "camera cloud");
		thread.setDaemon(true);
		thread.start();
	}
}
