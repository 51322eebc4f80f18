/*
 * Stand-in for the chat service's server, on the app's host under /easemob/: chat accounts and their
 * sessions, and a queue of messages per user. The chat SDK stand-in (stubs/java/com/easemob) logs in
 * here, sends each message for its recipient, and takes its user's messages while the session lasts;
 * a receive request waits until a message arrives or the wait ends. A new login of the same user
 * ends the older session, which learns it at its next receive (409). Each user is sent the headlines
 * of headlines.json from account 100000 once; the publish endpoints deliver notices through
 * deliver().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ChatRelay {
	static final String HOST = "www.parent-app.example";
	private static final Map<String, String> passwords = new HashMap<>();
	private static final Map<String, String> sessions = new HashMap<>();
	private static final Map<String, List<JsonObject>> queues = new HashMap<>();
	private static final Set<String> greeted = new HashSet<>();
	private static JsonArray headlines;

	private ChatRelay() {
	}

	static void register() {
		headlines = Wire.load("headlines.json").getAsJsonArray("headlines");
		long time = System.currentTimeMillis();
		for (JsonElement headline : headlines) {
			time -= 86400000L;
			headline.getAsJsonObject().addProperty("UUID", UUID.randomUUID().toString());
			headline.getAsJsonObject().addProperty("time", time);
			headline.getAsJsonObject().addProperty("publisher", "100000");
		}
		StandInServer.route(HOST, "/easemob/", ChatRelay::handle);
	}

	/** Queues a text message from one account to each of the users, e.g. a published notice. */
	public static synchronized void deliver(String from, Collection<String> to, String text) {
		for (String user : to) {
			queueText(UUID.randomUUID().toString(), from, user, System.currentTimeMillis(), text);
		}
		ChatRelay.class.notifyAll();
	}

	private static void queueText(String msgId, String from, String to, long time, String text) {
		JsonObject message = new JsonObject();
		message.addProperty("msgId", msgId);
		message.addProperty("from", from);
		message.addProperty("to", to);
		message.addProperty("type", "TXT");
		message.addProperty("time", time);
		message.addProperty("text", text);
		queue(to).add(message);
	}

	private static synchronized StandInServer.Reply handle(String path, Map<String, String> query, byte[] body)
			throws InterruptedException {
		String action = path.substring("/easemob/".length());
		if (action.equals("receive")) {
			return receive(query.get("session"), Long.parseLong(query.get("wait")));
		}
		JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject reply = new JsonObject();
		if (action.equals("login")) {
			String user = request.get("user").getAsString();
			String password = request.get("password").getAsString();
			if (user.isEmpty() || !password.equals(passwords.getOrDefault(user, password))) {
				return Wire.fail("1", "wrong user name or password");
			}
			passwords.put(user, password);
			sessions.values().remove(user);
			String session = UUID.randomUUID().toString();
			sessions.put(session, user);
			reply.addProperty("session", session);
		} else if (action.equals("logout")) {
			sessions.remove(request.get("session").getAsString());
		} else if (action.equals("send")) {
			queue(request.get("to").getAsString()).add(request);
		} else {
			return new StandInServer.Reply(404, "text/plain", ("no action " + action).getBytes());
		}
		ChatRelay.class.notifyAll();
		return Wire.ok(reply);
	}

	/** The session user's queued messages, once some are there or the wait is over; 409 once the session ended. */
	private static StandInServer.Reply receive(String session, long wait) throws InterruptedException {
		String user = sessions.get(session);
		if (user != null && greeted.add(user)) {
			deliverHeadlines(user);
		}
		long end = System.currentTimeMillis() + wait;
		while (user != null && user.equals(sessions.get(session)) && queue(user).isEmpty()
				&& System.currentTimeMillis() < end) {
			ChatRelay.class.wait(Math.max(1, end - System.currentTimeMillis()));
		}
		if (user == null || !user.equals(sessions.get(session))) {
			return new StandInServer.Reply(409, "text/plain", "session ended".getBytes());
		}
		List<JsonObject> messages = queues.remove(user);
		return json(new Gson().toJsonTree(messages == null ? new ArrayList<JsonObject>() : messages));
	}

	private static void deliverHeadlines(String user) {
		for (JsonElement headline : headlines) {
			JsonObject info = headline.getAsJsonObject();
			queueText("headline-" + info.get("UUID").getAsString(), "100000", user, info.get("time").getAsLong(),
					info.toString());
		}
	}

	private static List<JsonObject> queue(String user) {
		return queues.computeIfAbsent(user, u -> new ArrayList<>());
	}

	private static StandInServer.Reply json(JsonElement json) {
		return new StandInServer.Reply(200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
	}
}
