/*
 * Part of the stand-in server (see StandInServer): the app's API on www.parent-app.example,
 * /quanotor/api/user/<name>. State starts from seed.json (school, classes, children, accounts and
 * their bindings, cameras, articles, ads, version) and is kept while the server runs; every reply
 * is computed from it.
 */
package standin.server;

import static standin.server.Wire.contains;
import static standin.server.Wire.fail;
import static standin.server.Wire.filter;
import static standin.server.Wire.find;
import static standin.server.Wire.num;
import static standin.server.Wire.obj;
import static standin.server.Wire.ok;
import static standin.server.Wire.page;
import static standin.server.Wire.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lib.codec.text.TextCodec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class ParentApi {
	private static final long DAY = 24L * 3600 * 1000;

	/** The state; tests may change it (the version, say) with their own calls. */
	public static final JsonObject state = Wire.load("seed.json");
	private static final JsonObject users = state.getAsJsonObject("users");
	private static final JsonObject children = state.getAsJsonObject("children");
	private static final JsonObject classes = state.getAsJsonObject("classes");
	private static final JsonObject schools = state.getAsJsonObject("schools");
	private static final JsonArray messages = new JsonArray();
	private static final JsonArray drabs = new JsonArray();
	/** Child code to day (yyyy-MM-dd) to that day's record. */
	private static final Map<String, TreeMap<String, JsonObject>> health = new TreeMap<>();
	private static final JsonObject cards = new JsonObject();
	private static final JsonArray problems = new JsonArray();
	private static final Map<String, Integer> counts = new TreeMap<>();

	static {
		long now = System.currentTimeMillis();
		for (JsonElement e : state.getAsJsonArray("drabs")) {
			JsonObject drab = e.getAsJsonObject().deepCopy();
			drab.addProperty("time", now - drab.remove("days_ago").getAsLong() * DAY);
			drabs.add(drab);
		}
		for (JsonElement e : state.getAsJsonArray("health")) {
			JsonObject record = e.getAsJsonObject().deepCopy();
			String child = record.remove("child").getAsString();
			record.addProperty("time", now - record.remove("days_ago").getAsLong() * DAY);
			health.computeIfAbsent(child, c -> new TreeMap<>()).put(day(record.get("time").getAsLong()), record);
		}
	}

	private ParentApi() {
	}

	static void register() {
		StandInServer.route("www.parent-app.example", "/quanotor/api/user/", ParentApi::handle);
	}

	private static StandInServer.Reply handle(String path, Map<String, String> query, byte[] body) {
		JsonObject in = Wire.request(body);
		synchronized (state) {
			switch (path.substring(path.lastIndexOf('/') + 1)) {
			case "reglog": return reglog(in);
			case "changepwd": return changePassword(in);
			case "headphoto": return set(users, str(in, "userName"), "head", str(in, "headUrl"));
			case "childheadphoto": return set(children, str(in, "childCode"), "url", str(in, "headUrl"));
			case "parentcontacts": return parentContacts(str(in, "userName"));
			case "teachercontacts": return teacherContacts(str(in, "userName"));
			case "mudboyinfos": return classChildren(str(in, "userName"));
			case "thedayhealthyinfos": return todayHealth(str(in, "childCode"));
			case "updatehealthyinfos": return updateHealth(in);
			case "multihealthyinfos": return healthHistory(str(in, "childCode"), num(in, "itemNumber", 0));
			case "gethistoryinfos": return history(in);
			case "infopublish":
			case "announcementpublish": return publish(in);
			case "surveyfeedback": return survey(in);
			case "infofeedback": return receipt(in);
			case "infofeedbacklist": return receipts(str(in, "UUID"));
			case "drabsinfos": return drabs(in);
			case "drabspublish": return publishDrab(in);
			case "deletemydrib": return deleteDrab(str(in, "UUID"));
			case "drabthumbsup": return thumbUp(str(in, "UUID"), str(in, "userName"));
			case "allthumbspeople": return thumbsPeople(str(in, "UUID"));
			case "versioninfo": return version(num(in, "myVersionCode", 0));
			case "adinfos": return ads(str(in, "adType"));
			case "spotadstatistics": return adStatistics(str(in, "UUID"), str(in, "type"));
			case "resstatistics": return used(str(in, "UUID"));
			case "getteacherinfo": return teacherInfo(str(in, "userName"));
			case "getpclassifyinfo": return classify(in);
			case "parentinginfos": return parenting(in);
			case "problemfeedback": return problem(in);
			case "monitorlogin": return monitor(in);
			case "activitydegree": return count("activity:" + str(in, "userName"));
			case "cardapply": return cardApply(in);
			case "cardpaysuccess": return cardPaid(str(in, "UUID"), str(in, "paymode"));
			default: return fail("1", "Unknown request " + path);
			}
		}
	}

	// Accounts

	private static StandInServer.Reply reglog(JsonObject in) {
		String name = decode(str(in, "userName"));
		String password = decode(str(in, "passWord"));
		String again = decode(str(in, "rePassWord"));
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			return fail("1", "Enter an account and a password.");
		}
		JsonObject user = users.getAsJsonObject(name);
		if (again != null) {
			if (user != null) {
				return fail("1", "This account is already registered.");
			}
			if (!again.equals(password)) {
				return fail("1", "The two passwords differ.");
			}
			users.add(name, obj("password", password, "name", name, "head", ""));
		} else if (user == null || !password.equals(str(user, "password"))) {
			return fail("1", "Wrong account or password.");
		}
		return ok(profile(name));
	}

	private static String decode(String text) {
		return text == null ? null : TextCodec.decode(text);
	}

	private static StandInServer.Reply changePassword(JsonObject in) {
		String password = decode(str(in, "passWord"));
		return set(users, decode(str(in, "userName")), "password",
				password == null || password.isEmpty() ? str(state, "default_password") : password);
	}

	private static StandInServer.Reply set(JsonObject table, String key, String field, String value) {
		if (key == null || !table.has(key)) {
			return fail("1", "Unknown account or child " + key + ".");
		}
		table.getAsJsonObject(key).addProperty(field, value);
		return ok(new JsonObject());
	}

	/** The reply to a login: the account's bindings, cameras, name and identity. */
	private static JsonObject profile(String name) {
		JsonObject user = users.getAsJsonObject(name);
		JsonArray bindings = new JsonArray();
		for (String child : childrenOf(name)) {
			JsonObject info = children.getAsJsonObject(child);
			bindings.add(binding(1, str(info, "class"), obj("child_name", str(info, "name"), "child_code", child,
					"child_url", str(info, "url"))));
		}
		for (String code : classesOf(name)) {
			bindings.add(binding(16, code, obj("child_name", "", "child_code", "", "child_url", "")));
		}
		JsonArray cameras = new JsonArray();
		List<String> schoolCodes = schoolsOf(name);
		for (JsonElement e : state.getAsJsonArray("cameras")) {
			if (schoolCodes.contains(str(e.getAsJsonObject(), "school"))) {
				cameras.add(e);
			}
		}
		return obj("bind_info", bindings, "monitor_info", cameras, "my_name", str(user, "name"),
				"my_identity", identity(name), "head_url", str(user, "head"));
	}

	private static JsonObject binding(int identity, String classCode, JsonObject child) {
		JsonObject info = classes.getAsJsonObject(classCode);
		JsonObject school = schools.getAsJsonObject(str(info, "school"));
		child.addProperty("identity", identity);
		child.addProperty("school_code", str(info, "school"));
		child.addProperty("school_card_fee", str(school, "card_fee"));
		child.addProperty("school_name", str(school, "name"));
		child.addProperty("class_name", str(info, "name"));
		child.addProperty("class_code", classCode);
		return child;
	}

	/** 1 parent, 16 teacher, 17 both; an account bound to nothing is a parent. */
	private static int identity(String name) {
		int identity = (childrenOf(name).isEmpty() ? 0 : 1) | (classesOf(name).isEmpty() ? 0 : 16);
		return identity == 0 ? 1 : identity;
	}

	private static List<String> childrenOf(String name) {
		return listing(children, "parents", name);
	}

	private static List<String> classesOf(String name) {
		return listing(classes, "teachers", name);
	}

	/** The keys of the table's entries whose list under field holds the account. */
	private static List<String> listing(JsonObject table, String field, String name) {
		List<String> out = new ArrayList<>();
		for (Map.Entry<String, JsonElement> e : table.entrySet()) {
			if (contains(e.getValue().getAsJsonObject().getAsJsonArray(field), name)) {
				out.add(e.getKey());
			}
		}
		return out;
	}

	/** The classes an account's children are in, and those it teaches. */
	private static List<String> classesAround(String name) {
		List<String> out = classesOf(name);
		for (String child : childrenOf(name)) {
			out.add(str(children.getAsJsonObject(child), "class"));
		}
		return out;
	}

	private static List<String> schoolsOf(String name) {
		List<String> out = new ArrayList<>();
		for (String code : classesAround(name)) {
			out.add(str(classes.getAsJsonObject(code), "school"));
		}
		return out;
	}

	// Contacts

	private static JsonObject contact(String name, int identity) {
		JsonObject user = users.getAsJsonObject(name);
		return obj("username", name, "nick", str(user, "name"), "avatar", str(user, "head"), "identity", identity);
	}

	/** The message channels an account sees, by its roles. */
	private static void addChannels(JsonArray out, String name) {
		boolean parent = !childrenOf(name).isEmpty();
		boolean teacher = !classesOf(name).isEmpty();
		boolean master = users.getAsJsonObject(name).has("master");
		for (JsonElement e : state.getAsJsonArray("channels")) {
			JsonArray roles = e.getAsJsonObject().getAsJsonArray("roles");
			if (parent && contains(roles, "parent") || teacher && contains(roles, "teacher")
					|| master && contains(roles, "master")) {
				out.add(obj("username", str(e.getAsJsonObject(), "username"), "nick",
						str(e.getAsJsonObject(), "nick"), "avatar", "", "identity", 16));
			}
		}
	}

	/** The teachers of the classes given, registered ones only, without the account itself. */
	private static void addTeachers(JsonArray out, List<String> classCodes, String self) {
		List<String> seen = new ArrayList<>();
		seen.add(self);
		for (String code : classCodes) {
			for (JsonElement t : classes.getAsJsonObject(code).getAsJsonArray("teachers")) {
				if (!seen.contains(t.getAsString()) && users.has(t.getAsString())) {
					seen.add(t.getAsString());
					out.add(contact(t.getAsString(), 16));
				}
			}
		}
	}

	private static StandInServer.Reply parentContacts(String name) {
		if (name == null || !users.has(name)) {
			return fail("1", "Unknown account.");
		}
		JsonArray out = new JsonArray();
		List<String> around = new ArrayList<>();
		for (String child : childrenOf(name)) {
			around.add(str(children.getAsJsonObject(child), "class"));
		}
		addTeachers(out, around, name);
		addChannels(out, name);
		return ok(obj("users", out));
	}

	private static StandInServer.Reply teacherContacts(String name) {
		if (name == null || !users.has(name)) {
			return fail("1", "Unknown account.");
		}
		List<String> taught = classesOf(name);
		List<String> schoolCodes = schoolsOf(name);
		List<String> school = new ArrayList<>();
		for (Map.Entry<String, JsonElement> e : classes.entrySet()) {
			if (schoolCodes.contains(str(e.getValue().getAsJsonObject(), "school"))) {
				school.add(e.getKey());
			}
		}
		JsonArray teachers = new JsonArray();
		addTeachers(teachers, school, name);
		addChannels(teachers, name);
		JsonArray parents = new JsonArray();
		for (String code : taught) {
			JsonArray group = new JsonArray();
			for (Map.Entry<String, JsonElement> e : children.entrySet()) {
				JsonObject child = e.getValue().getAsJsonObject();
				if (code.equals(str(child, "class"))) {
					for (JsonElement p : child.getAsJsonArray("parents")) {
						if (users.has(p.getAsString()) && !group.contains(contact(p.getAsString(), 0))) {
							group.add(contact(p.getAsString(), 0));
						}
					}
				}
			}
			parents.add(obj("class_code", Integer.parseInt(code), "class_name",
					str(classes.getAsJsonObject(code), "name"), "parent_users", group));
		}
		return ok(obj("teacher_users", teachers, "parents", parents));
	}

	// Children's health

	private static String day(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	private static JsonObject today(String child) {
		JsonObject record = health.getOrDefault(child, new TreeMap<>()).get(day(System.currentTimeMillis()));
		if (record != null) {
			return record;
		}
		record = obj("time", System.currentTimeMillis(), "description", "");
		for (String item : new String[] {"siesta", "enter", "temperature", "breakfast", "lunch", "snack", "drink",
				"mood", "shit", "overall"}) {
			record.addProperty(item + "_state", 0);
		}
		return record;
	}

	private static StandInServer.Reply classChildren(String name) {
		if (name == null || !users.has(name)) {
			return fail("1", "Unknown account.");
		}
		JsonArray out = new JsonArray();
		for (String code : classesOf(name)) {
			JsonArray infos = new JsonArray();
			for (Map.Entry<String, JsonElement> e : children.entrySet()) {
				JsonObject child = e.getValue().getAsJsonObject();
				if (code.equals(str(child, "class"))) {
					infos.add(obj("child_name", str(child, "name"), "child_code", e.getKey(), "child_url",
							str(child, "url"), "birthday", str(child, "birthday"), "current_state",
							today(e.getKey()).get("enter_state").getAsInt()));
				}
			}
			out.add(obj("class_code", Integer.parseInt(code), "class_name", str(classes.getAsJsonObject(code), "name"),
					"school_code", Integer.parseInt(str(classes.getAsJsonObject(code), "school")),
					"quanotor_infos", infos));
		}
		return ok(obj("mudboys", out));
	}

	private static StandInServer.Reply todayHealth(String child) {
		return child == null || !children.has(child) ? fail("1", "Unknown child.")
				: ok(obj("healthy_info", today(child)));
	}

	private static StandInServer.Reply updateHealth(JsonObject in) {
		String child = str(in, "childCode");
		if (child == null || !children.has(child) || !in.has("healthy_info")) {
			return fail("1", "Unknown child.");
		}
		JsonObject record = in.getAsJsonObject("healthy_info");
		record.addProperty("time", System.currentTimeMillis());
		health.computeIfAbsent(child, c -> new TreeMap<>()).put(day(System.currentTimeMillis()), record);
		return ok(new JsonObject());
	}

	private static StandInServer.Reply healthHistory(String child, int count) {
		if (child == null || !children.has(child)) {
			return fail("1", "Unknown child.");
		}
		JsonArray out = new JsonArray();
		for (JsonObject record : health.getOrDefault(child, new TreeMap<>()).descendingMap().values()) {
			if (out.size() < count) {
				out.add(record);
			}
		}
		return ok(obj("healthy_infos", out));
	}

	// Kindergarten messages and their receipts

	private static JsonObject message(String uuid) {
		for (JsonElement e : messages) {
			if (e.getAsJsonObject().getAsJsonObject("publishInfo").get("UUID").getAsString().equals(uuid)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static StandInServer.Reply publish(JsonObject in) {
		JsonObject info = in.getAsJsonObject("publishInfo");
		if (info == null || !schools.has(String.valueOf(str(in, "schoolCode"))) || !in.has("classCodes")) {
			return fail("1", "Nothing to publish.");
		}
		info.addProperty("UUID", UUID.randomUUID().toString());
		if (!info.has("time") || info.get("time").getAsLong() <= 0) {
			info.addProperty("time", System.currentTimeMillis());
		}
		in.add("receipts", new JsonObject());
		in.add("answers", new JsonObject());
		messages.add(in);
		ChatRelay.deliver(str(in, "infoAccount"), audience(in), info.toString());
		return ok(new JsonObject());
	}

	/** The parents of the children of a message's classes and the classes' teachers in its range (1 teachers, 2 parents), but its publisher. */
	private static List<String> audience(JsonObject m) {
		List<String> members = new ArrayList<>();
		String range = str(m.getAsJsonObject("publishInfo"), "receiverRanger");
		for (JsonElement code : m.getAsJsonArray("classCodes")) {
			for (JsonElement child : children.asMap().values()) {
				if (code.getAsString().equals(str(child.getAsJsonObject(), "class")) && !"1".equals(range)) {
					child.getAsJsonObject().getAsJsonArray("parents").forEach(p -> members.add(p.getAsString()));
				}
			}
			JsonObject info = classes.getAsJsonObject(code.getAsString());
			(info == null || "2".equals(range) ? new JsonArray() : info.getAsJsonArray("teachers")).forEach(t -> members.add(t.getAsString()));
		}
		List<String> out = new ArrayList<>();
		for (String member : members) {
			if (!out.contains(member) && !member.equals(str(m.getAsJsonObject("publishInfo"), "publisher"))) {
				out.add(member);
			}
		}
		return out;
	}

	private static StandInServer.Reply history(JsonObject in) {
		List<String> around = classesAround(String.valueOf(str(in, "publisher")));
		JsonArray out = new JsonArray();
		for (int i = messages.size() - 1; i >= 0; i--) {
			JsonObject m = messages.get(i).getAsJsonObject();
			boolean addressed = false;
			for (JsonElement code : m.getAsJsonArray("classCodes")) {
				addressed |= around.contains(code.getAsString());
			}
			if (String.valueOf(str(in, "schoolCode")).equals(str(m, "schoolCode"))
					&& String.valueOf(str(in, "infoAccount")).equals(str(m, "infoAccount"))
					&& (addressed || String.valueOf(str(in, "publisher")).equals(str(m.getAsJsonObject("publishInfo"), "publisher")))) {
				out.add(m.get("publishInfo"));
			}
		}
		return ok(obj("publish_info_lists", out));
	}

	private static StandInServer.Reply survey(JsonObject in) {
		JsonObject m = message(str(in, "UUID"));
		if (m == null || str(in, "state") == null) {
			return fail("1", "Unknown message.");
		}
		JsonObject answers = m.getAsJsonObject("answers");
		answers.addProperty(str(in, "state"), num(answers, str(in, "state"), 0) + 1);
		return ok(new JsonObject());
	}

	private static StandInServer.Reply receipt(JsonObject in) {
		JsonObject m = message(str(in, "UUID"));
		if (m == null || str(in, "audienceCode") == null) {
			return fail("1", "Unknown message.");
		}
		m.getAsJsonObject("receipts").add(str(in, "audienceCode"), obj("state", str(in, "state"),
				"remarks", str(in, "remarks"), "imageUrl", str(in, "imageUrl")));
		return ok(new JsonObject());
	}

	/** The audience of a message, children of its classes and their teachers, with receipt states. */
	private static StandInServer.Reply receipts(String uuid) {
		JsonObject m = message(uuid);
		if (m == null) {
			return fail("1", "Unknown message.");
		}
		JsonObject done = m.getAsJsonObject("receipts");
		JsonArray parents = new JsonArray();
		JsonArray teachers = new JsonArray();
		List<String> seen = new ArrayList<>();
		for (JsonElement code : m.getAsJsonArray("classCodes")) {
			for (Map.Entry<String, JsonElement> e : children.entrySet()) {
				JsonObject child = e.getValue().getAsJsonObject();
				if (code.getAsString().equals(str(child, "class"))) {
					JsonArray mobiles = child.getAsJsonArray("parents");
					parents.add(feedback(str(child, "name"), done.getAsJsonObject(e.getKey()),
							mobiles.isEmpty() ? "" : mobiles.get(0).getAsString()));
				}
			}
			JsonObject info = classes.getAsJsonObject(code.getAsString());
			for (JsonElement t : info == null ? new JsonArray() : info.getAsJsonArray("teachers")) {
				if (!seen.contains(t.getAsString()) && users.has(t.getAsString())) {
					seen.add(t.getAsString());
					teachers.add(feedback(str(users.getAsJsonObject(t.getAsString()), "name"),
							done.getAsJsonObject(t.getAsString()), t.getAsString()));
				}
			}
		}
		return ok(obj("parentFeedbackInfos", parents, "teacherFeedbackInfos", teachers));
	}

	private static JsonObject feedback(String name, JsonObject receipt, String mobile) {
		return obj("audienceName", name, "state", receipt == null ? "0" : str(receipt, "state"),
				"remarks", str(receipt, "remarks"), "imageUrl", str(receipt, "imageUrl"), "parentMobile", mobile);
	}

	// The class album

	private static String nameOf(String account) {
		JsonObject user = users.getAsJsonObject(account);
		return user == null ? account : str(user, "name");
	}

	private static StandInServer.Reply drabs(JsonObject in) {
		JsonArray wanted = in.has("classCodes") ? in.getAsJsonArray("classCodes") : new JsonArray();
		String me = str(in, "userName");
		JsonArray all = new JsonArray();
		for (int i = drabs.size() - 1; i >= 0; i--) {
			JsonObject d = drabs.get(i).getAsJsonObject();
			boolean shown = false;
			for (JsonElement code : d.getAsJsonArray("classCodes")) {
				shown |= contains(wanted, code.getAsString());
			}
			if (!shown) {
				continue;
			}
			JsonArray thumbs = d.getAsJsonArray("thumbs");
			StringBuilder first = new StringBuilder();
			for (int t = 0; t < thumbs.size() && t < 5; t++) {
				first.append(t == 0 ? "" : ",").append(nameOf(thumbs.get(t).getAsString()));
			}
			all.add(obj("UUID", str(d, "UUID"), "publisher", str(d, "publisher"), "publisher_nickname",
					nameOf(str(d, "publisher")), "publisher_headurl",
					users.has(str(d, "publisher")) ? str(users.getAsJsonObject(str(d, "publisher")), "head") : "",
					"images", d.get("images").deepCopy(), "title", str(d, "title"), "content", str(d, "content"),
					"time", d.get("time"), "attachDatas", first.toString(), "thumbsCount", thumbs.size(),
					"thumbFlag", contains(thumbs, String.valueOf(me)) ? 1 : 0, "videoHWratio", 0));
		}
		return paged("drabs_infos", all, in);
	}

	/** The page that in asks for (requestPage, numberPerPage; 1 and 10 when not given) of all, under key. */
	private static StandInServer.Reply paged(String key, JsonArray all, JsonObject in) {
		int page = num(in, "requestPage", 1);
		int per = num(in, "numberPerPage", 10);
		return ok(obj(key, page(all, page, per), "has_next_page", all.size() > page * per));
	}

	private static StandInServer.Reply publishDrab(JsonObject in) {
		if (!in.has("classCodes") || in.getAsJsonArray("classCodes").isEmpty() || str(in, "publisher") == null) {
			return fail("1", "Nothing to publish.");
		}
		drabs.add(obj("UUID", UUID.randomUUID().toString(),
				"classCodes", in.get("classCodes"), "publisher", str(in, "publisher"), "title", str(in, "title"),
				"content", str(in, "content"), "images", in.has("images") ? in.get("images") : new JsonArray(),
				"time", System.currentTimeMillis(), "thumbs", new JsonArray()));
		return ok(new JsonObject());
	}

	private static StandInServer.Reply deleteDrab(String uuid) {
		JsonObject d = find(drabs, "UUID", uuid);
		if (d == null) {
			return fail("1", "This post no longer exists.");
		}
		drabs.remove(d);
		return ok(new JsonObject());
	}

	private static StandInServer.Reply thumbUp(String uuid, String name) {
		JsonObject d = find(drabs, "UUID", uuid);
		if (d == null || name == null) {
			return fail("1", "This post no longer exists.");
		}
		if (contains(d.getAsJsonArray("thumbs"), name)) {
			return fail("1", "You like this already.");
		}
		d.getAsJsonArray("thumbs").add(name);
		return ok(obj("attachDatas", nameOf(name)));
	}

	private static StandInServer.Reply thumbsPeople(String uuid) {
		JsonObject d = find(drabs, "UUID", uuid);
		if (d == null) {
			return fail("1", "This post no longer exists.");
		}
		List<String> names = new ArrayList<>();
		for (JsonElement t : d.getAsJsonArray("thumbs")) {
			names.add(nameOf(t.getAsString()));
		}
		return ok(obj("thumbspeople", String.join(",", names)));
	}

	// Version, ads, articles

	private static StandInServer.Reply version(int mine) {
		JsonObject latest = state.getAsJsonObject("version");
		if (num(latest, "version_code", 0) <= mine) {
			return fail("1", "You have the latest version.");
		}
		JsonObject info = latest.deepCopy();
		info.remove("version_code");
		return ok(obj("version_info", info));
	}

	private static StandInServer.Reply ads(String type) {
		return ok(obj("Ad_infos", filter(state.getAsJsonArray("ads"), "adType", type)));
	}

	private static StandInServer.Reply adStatistics(String uuid, String type) {
		return find(state.getAsJsonArray("ads"), "UUID", uuid) == null ? fail("1", "Unknown ad.")
				: count("ad:" + uuid + ("1".equals(type) ? ":clicked" : ":shown"));
	}

	private static StandInServer.Reply count(String key) {
		counts.merge(key, 1, Integer::sum);
		return ok(new JsonObject());
	}

	/** How often an ad was shown ("ad:<UUID>:shown") or clicked (":clicked"), or an account reported its activity ("activity:<account>"). */
	public static int counted(String key) {
		synchronized (state) {
			return counts.getOrDefault(key, 0);
		}
	}

	private static StandInServer.Reply used(String uuid) {
		JsonObject item = find(state.getAsJsonArray("classify"), "UUID", uuid);
		if (item == null) {
			return fail("1", "Unknown resource.");
		}
		item.addProperty("usedNum", String.valueOf(num(item, "usedNum", 0) + 1));
		return ok(obj("usedNum", str(item, "usedNum")));
	}

	private static StandInServer.Reply classify(JsonObject in) {
		return paged("p_classify_infos", filter(state.getAsJsonArray("classify"), "type", str(in, "type")), in);
	}

	private static StandInServer.Reply parenting(JsonObject in) {
		return paged("parenting_infos", state.getAsJsonArray("parenting"), in);
	}

	private static StandInServer.Reply teacherInfo(String name) {
		JsonObject user = name == null ? null : users.getAsJsonObject(name);
		if (user == null || classesOf(name).isEmpty()) {
			return fail("1", "Unknown teacher.");
		}
		return ok(obj("fullName", str(user, "name"), "jobTitle", str(user, "job_title"), "address",
				str(user, "address"), "briefIntroduction", str(user, "intro")));
	}

	// Feedback, camera sessions, school cards

	private static StandInServer.Reply problem(JsonObject in) {
		if (str(in, "feedbackContent") == null || str(in, "feedbackContent").trim().isEmpty()) {
			return fail("1", "Describe the problem first.");
		}
		problems.add(in);
		return ok(new JsonObject());
	}

	private static StandInServer.Reply monitor(JsonObject in) {
		String name = str(in, "userName");
		for (JsonElement e : state.getAsJsonArray("cameras")) {
			JsonObject camera = e.getAsJsonObject();
			if (str(camera, "ipc_sn").equals(str(in, "sn")) && name != null && users.has(name)
					&& schoolsOf(name).contains(str(camera, "school"))) {
				return ok(obj("deviceSn", str(camera, "ipc_sn"), "expire",
						String.valueOf(System.currentTimeMillis() / 1000 + 3600), "pushKey", UUID.randomUUID().toString(),
						"snToken", UUID.randomUUID().toString(), "uid", name, "usid", UUID.randomUUID().toString()));
			}
		}
		return fail("1", "No camera for you.");
	}

	private static StandInServer.Reply cardApply(JsonObject in) {
		JsonObject school = str(in, "schoolCode") == null ? null : schools.getAsJsonObject(str(in, "schoolCode"));
		int number = num(in, "number", 0);
		if (school == null || number <= 0) {
			return fail("1", "Choose the school and the number of cards.");
		}
		String uuid = UUID.randomUUID().toString();
		in.addProperty("fee_total", String.valueOf(num(school, "card_fee", 0) * number));
		cards.add(uuid, in);
		return ok(obj("UUID", uuid, "fee_total", str(in, "fee_total")));
	}

	private static StandInServer.Reply cardPaid(String uuid, String mode) {
		if (uuid == null || !cards.has(uuid)) {
			return fail("1", "Unknown application.");
		}
		cards.getAsJsonObject(uuid).addProperty("paid", String.valueOf(mode));
		return ok(new JsonObject());
	}
}
