/*
 * Part of the stand-in server (see StandInServer): the watch service on watch-server.example,
 * /watch_service/api/trustsec/<name>. The watches come from seed.json (no endpoint makes one); their
 * guardians, settings, phone book, alarms, report and do-not-disturb slots, fences and location fixes
 * are kept while the server runs. Status is numeric: "0" on success, "1" otherwise.
 */
package standin.server;

import static standin.server.Wire.fail;
import static standin.server.Wire.find;
import static standin.server.Wire.num;
import static standin.server.Wire.obj;
import static standin.server.Wire.ok;
import static standin.server.Wire.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class WatchApi {
	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	/** Watch number to its state. */
	private static final JsonObject watches = ParentApi.state.getAsJsonObject("watches");

	static {
		for (Map.Entry<String, JsonElement> e : watches.entrySet()) {
			for (JsonElement fix : e.getValue().getAsJsonObject().getAsJsonArray("locations")) {
				long ago = fix.getAsJsonObject().remove("minutes_ago").getAsLong() * 60 * 1000;
				fix.getAsJsonObject().addProperty("locTime",
						new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - ago)));
			}
		}
	}

	private WatchApi() {
	}

	static void register() {
		StandInServer.route("watch-server.example", "/watch_service/api/trustsec/", WatchApi::handle);
	}

	private static StandInServer.Reply handle(String path, Map<String, String> query, byte[] body) {
		JsonObject in = Wire.request(body);
		String name = path.substring(path.lastIndexOf('/') + 1);
		synchronized (watches) {
			switch (name) {
			case "trylogin": return watchesOf(str(in, "mobile"));
			case "devicebind": return bind(in);
			case "deleteuser": return deleteUser(str(in, "mobile"));
			case "editfenceinfo": return editFence(in);
			default: break;
			}
			JsonObject watch = str(in, "tNumber") == null ? null : watches.getAsJsonObject(str(in, "tNumber"));
			if (watch == null) {
				return fail("1", "Unknown watch.");
			}
			switch (name) {
			case "deviceinfo": return ok(obj("power", str(watch, "power"), "tName", str(watch, "tName"),
					"tNumber", str(in, "tNumber"), "keynum", str(watch, "keynum"), "keysos", str(watch, "keysos"),
					"notioo", str(watch, "notioo"), "notipl", str(watch, "notipl"), "signl", str(watch, "signl")));
			case "modifytinfo": return modify(watch, in);
			case "querydailsinfos": return ok(obj("dailsInfos", watch.get("dails")));
			case "editdailsinfo": return edit(watch, "dails", in.getAsJsonObject("dailsInfo"), "number");
			case "queryalarminfos": return ok(obj("alarmInfos", watch.get("alarms")));
			case "editalarminfo": return edit(watch, "alarms", in.getAsJsonObject("alarmInfo"), "time");
			case "queryloctimes": return ok(obj("locReportInfos", watch.get("reports")));
			case "editloctime": return edit(watch, "reports", in.getAsJsonObject("reportInfo"),
					"week", "stime", "etime");
			case "querydisturbinfos": return ok(obj("locReportInfos", watch.get("disturbs")));
			case "editdisturbinfo": return edit(watch, "disturbs", in.getAsJsonObject("disturbInfo"),
					"week", "stime", "etime");
			case "queryfenceinfos": return fences(watch);
			case "curlocinfo": return currentLocation(watch);
			case "locrecordinfo": return track(watch, in);
			case "guarderinfos": return guardians(watch);
			default: return fail("1", "Unknown request " + path);
			}
		}
	}

	/** The watches a mobile guards; isMaster tells whether it is the first guardian of the first. */
	private static StandInServer.Reply watchesOf(String mobile) {
		JsonArray users = new JsonArray();
		String master = "0";
		for (Map.Entry<String, JsonElement> e : watches.entrySet()) {
			JsonObject g = find(e.getValue().getAsJsonObject().getAsJsonArray("guardians"), "mobile", mobile);
			if (g != null) {
				if (users.isEmpty()) {
					master = g.get("master").getAsBoolean() ? "1" : "0";
				}
				users.add(obj("tNumber", e.getKey(), "tName", str(e.getValue().getAsJsonObject(), "tName")));
			}
		}
		return users.isEmpty() ? fail("1", "No watch is bound to this account.")
				: ok(obj("isMaster", master, "userInfos", users));
	}

	/** Binds a mobile to a watch: tName carries the watch's number and tNumber its password. */
	private static StandInServer.Reply bind(JsonObject in) {
		String number = str(in, "tName");
		JsonObject watch = number == null ? null : watches.getAsJsonObject(number);
		String mobile = str(in, "mobile");
		if (watch == null || mobile == null || !str(watch, "password").equals(str(in, "tNumber"))) {
			return fail("1", "Wrong watch number or password.");
		}
		JsonArray guardians = watch.getAsJsonArray("guardians");
		if (find(guardians, "mobile", mobile) == null) {
			guardians.add(obj("mobile", mobile, "name", str(in, "name"), "master", guardians.isEmpty()));
		}
		return watchesOf(mobile);
	}

	/** Drops a mobile's guardianships; a master's leaving unbinds the watch from everyone. */
	private static StandInServer.Reply deleteUser(String mobile) {
		boolean found = false;
		for (Map.Entry<String, JsonElement> e : watches.entrySet()) {
			JsonObject watch = e.getValue().getAsJsonObject();
			JsonObject g = find(watch.getAsJsonArray("guardians"), "mobile", mobile);
			if (g != null) {
				found = true;
				if (g.get("master").getAsBoolean()) {
					watch.add("guardians", new JsonArray());
				} else {
					watch.getAsJsonArray("guardians").remove(g);
				}
			}
		}
		return found ? ok(new JsonObject()) : fail("1", "No watch is bound to this account.");
	}

	private static StandInServer.Reply guardians(JsonObject watch) {
		JsonArray out = new JsonArray();
		for (JsonElement g : watch.getAsJsonArray("guardians")) {
			out.add(obj("name", str(g.getAsJsonObject(), "name"), "number", str(g.getAsJsonObject(), "mobile"),
					"isMaster", g.getAsJsonObject().get("master").getAsBoolean()));
		}
		return ok(obj("guarders", out));
	}

	private static StandInServer.Reply modify(JsonObject watch, JsonObject in) {
		for (String field : new String[] {"tName", "keynum", "keysos", "notioo", "notipl"}) {
			if (str(in, field) != null) {
				watch.addProperty(field, str(in, field));
			}
		}
		return ok(new JsonObject());
	}

	/**
	 * One entry of the watch's list of the kind: ID "0" adds it under an ID that no watch's entry of
	 * the kind holds; with all the erasing fields null it deletes entry ID; else its non-null fields
	 * replace those of entry ID.
	 */
	private static StandInServer.Reply edit(JsonObject watch, String kind, JsonObject item, String... erasing) {
		JsonArray list = watch.getAsJsonArray(kind);
		if (item == null) {
			return fail("1", "Nothing to change.");
		}
		boolean erase = true;
		for (String field : erasing) {
			erase &= str(item, field) == null;
		}
		String id = str(item, "ID");
		if ("0".equals(id) && !erase) {
			int next = 1;
			for (JsonElement w : watches.asMap().values()) {
				for (JsonElement e : w.getAsJsonObject().getAsJsonArray(kind)) {
					next = Math.max(next, num(e.getAsJsonObject(), "ID", 0) + 1);
				}
			}
			item.addProperty("ID", String.valueOf(next));
			list.add(item);
			return ok(new JsonObject());
		}
		JsonObject entry = find(list, "ID", id);
		if (entry == null) {
			return fail("1", "No entry " + id + ".");
		}
		if (erase) {
			list.remove(entry);
		} else {
			for (Map.Entry<String, JsonElement> field : item.entrySet()) {
				entry.add(field.getKey(), field.getValue());
			}
		}
		return ok(new JsonObject());
	}

	/**
	 * Fence edits; a deletion may come without the watch's number (and without the mobile, when a
	 * fence is unlinked), so it is found by the fence.
	 */
	private static StandInServer.Reply editFence(JsonObject in) {
		JsonObject fence = in.getAsJsonObject("fenceInfo");
		String number = str(in, "tNumber");
		for (Map.Entry<String, JsonElement> e : watches.entrySet()) {
			JsonObject watch = e.getValue().getAsJsonObject();
			if (number == null ? (str(in, "mobile") == null
					|| find(watch.getAsJsonArray("guardians"), "mobile", str(in, "mobile")) != null) && fence != null
					&& find(watch.getAsJsonArray("fences"), "ID", str(fence, "ID")) != null : number.equals(e.getKey())) {
				return edit(watch, "fences", fence, "name", "LRID", "latitude", "longitude");
			}
		}
		return fail("1", "Unknown watch.");
	}

	/** The fences, each with the week and the times of the report slot it is linked to. */
	private static StandInServer.Reply fences(JsonObject watch) {
		JsonArray out = new JsonArray();
		for (JsonElement e : watch.getAsJsonArray("fences")) {
			JsonObject fence = e.getAsJsonObject().deepCopy();
			fence.addProperty("lridWeek", "");
			fence.addProperty("lridTime", "0:00-23:59");
			for (JsonElement r : watch.getAsJsonArray("reports")) {
				JsonObject slot = r.getAsJsonObject();
				if (str(slot, "ID").equals(str(fence, "LRID"))) {
					fence.addProperty("lridWeek", str(slot, "week"));
					fence.addProperty("lridTime", str(slot, "stime") + "-" + str(slot, "etime"));
				}
			}
			out.add(fence);
		}
		return ok(obj("fenceInfos", out));
	}

	private static StandInServer.Reply currentLocation(JsonObject watch) {
		JsonArray fixes = watch.getAsJsonArray("locations");
		JsonObject last = fixes.isEmpty() ? obj("latitude", "0.000000", "longitude", "0.000000", "clatitude",
				"0.000000", "clongitude", "0.000000", "address", "", "loctype", "0", "locTime", "")
				: fixes.get(fixes.size() - 1).getAsJsonObject();
		return ok(obj("locInfo", last));
	}

	/** The fixes between stime and etime, at most count of them; times may carry "%20" for the space. */
	private static StandInServer.Reply track(JsonObject watch, JsonObject in) {
		SimpleDateFormat format = new SimpleDateFormat(TIME);
		Date from;
		Date to;
		try {
			from = format.parse(String.valueOf(str(in, "stime")).replace("%20", " "));
			to = format.parse(String.valueOf(str(in, "etime")).replace("%20", " "));
		} catch (ParseException e) {
			return fail("1", "Give the start and the end of the track.");
		}
		JsonArray out = new JsonArray();
		for (JsonElement e : watch.getAsJsonArray("locations")) {
			Date at = format.parse(str(e.getAsJsonObject(), "locTime"), new ParsePosition(0));
			if (!at.before(from) && !at.after(to) && out.size() < num(in, "count", Integer.MAX_VALUE)) {
				out.add(e);
			}
		}
		return ok(obj("locInfos", out));
	}
}
