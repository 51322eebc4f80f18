/*
 * Part of the stand-in server (see StandInServer): the wire rules of the app's Requester. A request
 * body is the URL-encoded JSON of the request bean, with no key; a reply is the JSON of the reply
 * bean with "status" ("0" only on success) and a "message" that the app shows on failure.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class Wire {
	/** Where the server's data file and seed files are, relative to the project. */
	static final String DIR = "stubs/server/";

	private Wire() {
	}

	static JsonObject request(byte[] body) {
		String text = URLDecoder.decode(new String(body, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
		return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	static StandInServer.Reply ok(JsonObject reply) {
		return reply("0", "ok", reply);
	}

	static StandInServer.Reply fail(String status, String message) {
		return reply(status, message, new JsonObject());
	}

	private static StandInServer.Reply reply(String status, String message, JsonObject reply) {
		reply.addProperty("status", status);
		reply.addProperty("message", message);
		return new StandInServer.Reply(200, "application/json; charset=UTF-8",
				reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The string value of a field, or null when it is missing or null. */
	static String str(JsonObject object, String key) {
		JsonElement value = object == null ? null : object.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	static int num(JsonObject object, String key, int fallback) {
		try {
			return Integer.parseInt(str(object, key));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** An object of the given key and value pairs; null values are left out. */
	static JsonObject obj(Object... pairs) {
		JsonObject object = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			Object value = pairs[i + 1];
			if (value instanceof JsonElement) {
				object.add((String) pairs[i], (JsonElement) value);
			} else if (value instanceof Number) {
				object.addProperty((String) pairs[i], (Number) value);
			} else if (value instanceof Boolean) {
				object.addProperty((String) pairs[i], (Boolean) value);
			} else if (value != null) {
				object.addProperty((String) pairs[i], value.toString());
			}
		}
		return object;
	}

	static boolean contains(JsonArray array, String value) {
		for (JsonElement element : array) {
			if (element.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	/** The first object of the list whose field key equals value, or null. */
	static JsonObject find(JsonArray list, String key, String value) {
		for (JsonElement e : list) {
			if (str(e.getAsJsonObject(), key).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The objects of the list whose field key equals value. */
	static JsonArray filter(JsonArray list, String key, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list) {
			if (str(e.getAsJsonObject(), key).equals(value)) {
				out.add(e);
			}
		}
		return out;
	}

	/** Page number page (1-based) of per items. */
	static JsonArray page(JsonArray all, int page, int per) {
		JsonArray out = new JsonArray();
		for (int i = Math.max(0, (page - 1) * per); i < all.size() && i < page * per; i++) {
			out.add(all.get(i));
		}
		return out;
	}

	static JsonObject load(String file) {
		try (Reader reader = Files.newBufferedReader(Paths.get(DIR + file), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server: cannot read " + DIR + file, e);
		}
	}
}
