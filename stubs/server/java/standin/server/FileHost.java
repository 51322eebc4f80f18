/*
 * Part of the stand-in server (see StandInServer): the file and image host
 * www.parent-service.example. PUT <path> stores the bytes the app's upload sends; GET <path> serves
 * them back, or the seed file of that path under stubs/server/files/.
 */
package standin.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FileHost {
	private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

	private FileHost() {
	}

	static void register() {
		StandInServer.route("www.parent-service.example", "/", FileHost::handle);
	}

	private static StandInServer.Reply handle(String path, Map<String, String> query, byte[] body) throws IOException {
		if ("PUT".equals(StandInServer.method())) {
			files.put(path, body);
			return new StandInServer.Reply(200, "text/plain", new byte[0]);
		}
		byte[] bytes = files.get(path);
		Path seed = Paths.get(Wire.DIR + "files").resolve(path.substring(1)).normalize();
		if (bytes == null && seed.startsWith(Paths.get(Wire.DIR + "files")) && Files.isRegularFile(seed)) {
			bytes = Files.readAllBytes(seed);
		}
		if (bytes == null) {
			return new StandInServer.Reply(404, "text/plain", ("no file " + path).getBytes());
		}
		String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
				: path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".html") ? "text/html" : "application/octet-stream";
		return new StandInServer.Reply(200, type, bytes);
	}
}
