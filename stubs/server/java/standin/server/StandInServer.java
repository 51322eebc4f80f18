/*
 * Stand-in for the app's three back-end hosts (www.parent-app.example, watch-server.example,
 * www.parent-service.example, all on port 8090), which can't be had here. One HTTP server on
 * 127.0.0.1:8090 tells them apart by the Host header; each host's routes answer from real state kept
 * while it runs. The app reaches it through -Djdk.net.hosts.file=stubs/hosts, and the server listens
 * on the address that file gives the app's host.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
	public static final int PORT = 8090;

	/** Answers one request on one host; path is the request path. */
	public interface Route {
		Reply handle(String path, Map<String, String> query, byte[] body) throws Exception;
	}

	/** Status code, content type and bytes of a reply. */
	public static final class Reply {
		final int status;
		final String type;
		final byte[] bytes;

		public Reply(int status, String type, byte[] bytes) {
			this.status = status;
			this.type = type;
			this.bytes = bytes;
		}
	}

	/** Host name to path prefix to route; the longest matching prefix answers. */
	private static final Map<String, TreeMap<String, Route>> routes = new ConcurrentHashMap<>();
	private static HttpServer server;
	private static final ThreadLocal<String> method = new ThreadLocal<>();

	private StandInServer() {
	}

	public static void route(String host, String pathPrefix, Route route) {
		routes.computeIfAbsent(host, h -> new TreeMap<>()).put(pathPrefix, route);
	}

	/** The method (GET, PUT, POST) of the request being answered on this thread. */
	public static String method() {
		return method.get();
	}

	/** Starts the server once, with every host's routes; later calls do nothing. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		ParentApi.register();
		WatchApi.register();
		FileHost.register();
		ChatRelay.register();
		InetAddress address = InetAddress.getByName("www.parent-app.example");
		server = HttpServer.create(new InetSocketAddress(address, PORT), 0);
		server.createContext("/", StandInServer::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		CameraCloud.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
			String path = exchange.getRequestURI().getPath();
			method.set(exchange.getRequestMethod());
			Route route = find(host, path);
			byte[] body;
			try (InputStream in = exchange.getRequestBody()) {
				body = in.readAllBytes();
			}
			reply = route == null ? new Reply(404, "text/plain", ("no route " + host + path).getBytes())
					: route.handle(path, query(exchange.getRequestURI().getRawQuery()), body);
		} catch (Exception e) {
			reply = new Reply(500, "text/plain", String.valueOf(e).getBytes());
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply.bytes);
		}
	}

	private static Route find(String host, String path) {
		TreeMap<String, Route> hostRoutes = routes.get(host);
		if (hostRoutes == null) {
			return null;
		}
		for (Map.Entry<String, Route> e : hostRoutes.descendingMap().entrySet()) {
			if (path.startsWith(e.getKey())) {
				return e.getValue();
			}
		}
		return null;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> out = new TreeMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				out.put(java.net.URLDecoder.decode(kv[0], java.nio.charset.StandardCharsets.UTF_8),
						kv.length > 1 ? java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8) : "");
			}
		}
		return out;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Stand-in server on " + server.getAddress());
	}
}
