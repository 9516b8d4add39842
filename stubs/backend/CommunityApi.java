/*
 * Stand-in for the app's own REST backend (see Backend): moderation (strikes by moderators, the
 * struck or banned user's bans, strikes and appeals), the map (locations, objects in an area,
 * location requests), explore tabs and compilations, tag search, link import (content/parse with
 * its task), the studio's publishing restriction and rewarded ads watched, the top users (paid
 * promotions first) and data deletion without an account. Paths of
 * mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface; every answer is computed from the store
 * and what this service keeps below.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Store.ContentRecord;
import backend.Store.UserRecord;

final class CommunityApi {

	/** A ban or a strike of one user; an appeal points back to it. */
	static final class Sanction {
		String id;
		String userId;
		boolean strike;
		String type = "content_creation";
		String reason;
		long created;
		long until;
		long untilMinimum;
		boolean shown;
		String appealId;
		String contentId;
	}

	/** What a ban of a type keeps its user from, in the words of the popup's texts. */
	private static final Map<String, String> TYPE_MESSAGES = Map.of("content_creation", "post", "chat_access", "use the chats");

	private final Backend backend;
	private final Store store;
	private final Api shapes;
	/** appeal id -> sanction id. */
	private final Map<String, String> appeals = new LinkedHashMap<>();
	/** user id -> {lat, lng}. */
	private final Map<String, double[]> locations = new LinkedHashMap<>();
	/** "from>to" -> "sent", "accepted" or "rejected". */
	private final Map<String, String> locationRequests = new LinkedHashMap<>();
	/** parse task id -> the link it parses. */
	private final Map<String, String> parseTasks = new LinkedHashMap<>();

	CommunityApi(Backend backend, Store store) {
		this.backend = backend;
		this.store = store;
		this.shapes = new Api(backend, store);
	}

	void register() {
		moderation();
		map();
		explore();
		studio();
		support();
	}

	private static String required(Request r, String name) {
		String value = r.arg(name);
		if (value == null || value.isBlank()) {
			throw new Failure(400, "bad_request", name + " is required");
		}
		return value;
	}

	private static JsonObject wrap(String key, JsonElement value) {
		JsonObject json = new JsonObject();
		json.add(key, value);
		return json;
	}

	// ---- bans, strikes, appeals ----

	private Sanction mine(Request r, boolean strike) {
		Sanction s = store.sanctions.get(r.param("id"));
		if (s == null || s.strike != strike || !s.userId.equals(r.requireUser().id)) {
			throw new Failure(404, strike ? "strike_not_found" : "ban_not_found", "No " + (strike ? "strike " : "ban ") + r.param("id"));
		}
		return s;
	}

	private JsonObject sanction(Sanction s, UserRecord viewer) {
		long now = store.now();
		JsonObject json = new JsonObject();
		json.addProperty("id", s.id);
		json.addProperty("creation_date", s.created);
		json.addProperty("reason", s.reason);
		json.addProperty("date_until", s.until);
		json.addProperty("date_until_minimum", s.untilMinimum);
		json.addProperty("is_appealed", s.appealId != null);
		json.addProperty("can_be_appealed", s.appealId == null && s.until > now);
		json.addProperty("type", s.type);
		// The texts the popup shows: what the ban keeps the user from ("You can't … until"), and why.
		json.addProperty("type_message", TYPE_MESSAGES.getOrDefault(s.type, s.type.replace('_', ' ')));
		json.addProperty("ban_reason_message", s.reason.replace('_', ' '));
		json.addProperty("was_shown", s.shown);
		json.addProperty("is_active", s.until > now);
		json.addProperty("is_shortable", s.untilMinimum < s.until);
		ContentRecord c = s.contentId == null ? null : store.content.stream().filter(x -> x.id.equals(s.contentId)).findFirst().orElse(null);
		json.add("related_content", c == null ? null : shapes.content(c, viewer));
		if (s.strike) {
			json.addProperty("ban_days", (s.until - s.created) / 86400);
		}
		return json;
	}

	private JsonObject sanctions(Request r, boolean strike) {
		UserRecord me = r.requireUser();
		JsonArray list = new JsonArray();
		store.sanctions.values().stream().filter(s -> s.strike == strike && s.userId.equals(me.id)).forEach(s -> list.add(sanction(s, me)));
		return wrap(strike ? "strikes" : "bans", list);
	}

	private Object appeal(Request r, boolean strike) {
		Sanction s = mine(r, strike);
		if (s.appealId != null || s.until <= store.now()) {
			throw new Failure(409, "appeal_not_allowed", "This " + (strike ? "strike" : "ban") + " can't be appealed");
		}
		s.appealId = store.newId("a");
		appeals.put(s.appealId, s.id);
		return null;
	}

	private void moderation() {
		backend.route("POST", "strikes", r -> {
			UserRecord me = r.requireUser();
			if (!store.moderator(me) && !store.teamMember(me)) {
				throw new Failure(403, "forbidden", "Only moderators can strike users");
			}
			UserRecord target = store.user(required(r, "user_id"));
			long min = Long.parseLong(required(r, "min_duration"));
			long max = Long.parseLong(required(r, "max_duration"));
			if (min < 0 || max < min) {
				throw new Failure(400, "bad_request", "max_duration must not be below min_duration");
			}
			Sanction s = new Sanction();
			s.id = store.newId("s");
			s.userId = target.id;
			s.strike = true;
			s.reason = r.arg("reason") == null ? "other" : r.arg("reason");
			s.created = store.now();
			s.untilMinimum = s.created + min;
			s.until = s.created + max;
			String contentId = r.arg("content_id");
			if (contentId != null && !contentId.isBlank()) {
				ContentRecord c = store.content(contentId);
				if (!c.creator.equals(target.id)) {
					throw new Failure(400, "bad_request", "The content is not the user's");
				}
				c.state = "banned";
				s.contentId = c.id;
			}
			store.sanctions.put(s.id, s);
			return wrap("id", new com.google.gson.JsonPrimitive(s.id));
		});
		backend.route("GET", "strikes", r -> sanctions(r, true));
		backend.route("GET", "bans", r -> sanctions(r, false));
		backend.route("GET", "strikes/{id}", r -> wrap("strike", sanction(mine(r, true), r.user)));
		backend.route("GET", "bans/{id}", r -> wrap("ban", sanction(mine(r, false), r.user)));
		backend.route("PUT", "strikes/{id}/viewed", r -> {
			mine(r, true).shown = Boolean.parseBoolean(required(r, "viewed"));
			return null;
		});
		backend.route("PUT", "bans/{id}/viewed", r -> {
			mine(r, false).shown = Boolean.parseBoolean(required(r, "viewed"));
			return null;
		});
		backend.route("POST", "strikes/{id}/appeals", r -> appeal(r, true));
		backend.route("POST", "bans/{id}/appeals", r -> appeal(r, false));
		backend.route("GET", "appeals", r -> {
			UserRecord me = r.requireUser();
			JsonArray list = new JsonArray();
			appeals.forEach((id, sanctionId) -> {
				Sanction s = store.sanctions.get(sanctionId);
				if (s.userId.equals(me.id)) {
					JsonObject a = new JsonObject();
					a.addProperty("id", id);
					a.addProperty(s.strike ? "strike_id" : "ban_id", s.id);
					a.addProperty("status", "pending");
					a.addProperty("reason", s.reason);
					a.addProperty("creation_date", s.created);
					list.add(a);
				}
			});
			return wrap("appeals", list);
		});
		backend.route("DELETE", "appeals/{id}", r -> {
			String sanctionId = appeals.get(r.param("id"));
			if (sanctionId == null || !store.sanctions.get(sanctionId).userId.equals(r.requireUser().id)) {
				throw new Failure(404, "appeal_not_found", "No appeal " + r.param("id"));
			}
			appeals.remove(r.param("id"));
			store.sanctions.get(sanctionId).appealId = null;
			return null;
		});
		backend.route("DELETE", "bans/content/{id}", r -> {
			UserRecord me = r.requireUser();
			ContentRecord c = store.content.stream().filter(x -> x.id.equals(r.param("id")) && !"deleted".equals(x.state)).findFirst()
					.orElseThrow(() -> new Failure(404, "content_not_found", "No content " + r.param("id")));
			if (!c.creator.equals(me.id)) {
				throw new Failure(403, "forbidden", "Not your content");
			}
			c.state = "deleted";
			return null;
		});
		backend.route("DELETE", "bans/content/{cid}/comments/{id}", r -> {
			Store.CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			if (!m.author.equals(r.requireUser().id)) {
				throw new Failure(403, "forbidden", "Not your comment");
			}
			m.state = "deleted";
			return null;
		});
	}

	// ---- map ----

	private String requestStatus(String from, String to) {
		return locationRequests.getOrDefault(from + ">" + to, "none");
	}

	/** A user on the map is shown by name to themself and to whoever they accepted a location request from; to others anonymously. */
	private boolean revealed(UserRecord viewer, String id) {
		return viewer != null && (viewer.id.equals(id) || requestStatus(viewer.id, id).equals("accepted"));
	}

	private void map() {
		backend.route("POST", "map/location", r -> {
			double lat = Double.parseDouble(required(r, "lat"));
			double lng = Double.parseDouble(required(r, "lng"));
			if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
				throw new Failure(400, "bad_request", "No such place");
			}
			locations.put(r.requireUser().id, new double[]{lat, lng});
			return null;
		});
		backend.route("DELETE", "map/location", r -> {
			locations.remove(r.requireUser().id);
			return null;
		});
		backend.route("GET", "map/objects", r -> {
			double latMin = Double.parseDouble(required(r, "lat_bottom_left"));
			double lngMin = Double.parseDouble(required(r, "lng_bottom_left"));
			double latMax = Double.parseDouble(required(r, "lat_top_right"));
			double lngMax = Double.parseDouble(required(r, "lng_top_right"));
			int userLimit = r.intArg("user_limit", 100);
			int limit = r.intArg("limit", 100);
			JsonArray items = new JsonArray();
			int users = 0;
			for (Map.Entry<String, double[]> e : locations.entrySet()) {
				double[] p = e.getValue();
				boolean blocked = r.user != null && (r.user.blocked.contains(e.getKey()) || store.user(e.getKey()).blocked.contains(r.user.id));
				if (p[0] >= latMin && p[0] <= latMax && p[1] >= lngMin && p[1] <= lngMax && !blocked && users < userLimit && items.size() < limit) {
					items.add(mapObject(e.getKey(), revealed(r.user, e.getKey()) ? "u" : "a", p[0], p[1]));
					users++;
				}
			}
			for (ContentRecord c : store.content) {
				if (Api.visible(c) && c.lat != null && c.lon != null && c.lat >= latMin && c.lat <= latMax && c.lon >= lngMin && c.lon <= lngMax
						&& items.size() < limit) {
					items.add(mapObject(c.id, "c", c.lat, c.lon));
				}
			}
			JsonObject box = new JsonObject();
			box.addProperty("lat_bottom_left", latMin);
			box.addProperty("lon_bottom_left", lngMin);
			box.addProperty("lat_top_right", latMax);
			box.addProperty("lon_top_right", lngMax);
			JsonObject json = wrap("items", items);
			json.add("box", box);
			return json;
		});
		backend.route("POST", "map/users", r -> {
			UserRecord me = r.requireUser();
			String ids = r.json.isJsonObject() && r.json.getAsJsonObject().has("ids") ? r.json.getAsJsonObject().get("ids").getAsString() : "";
			JsonArray items = new JsonArray();
			// the map's panels name each marker's user as its type and id ("u:<id>", "a:<id>")
			for (String typed : ids.split(",")) {
				String id = typed.trim().replaceFirst("^[ua]:", "");
				if (!id.isBlank() && store.users.containsKey(id) && locations.containsKey(id)) {
					JsonObject item = new JsonObject();
					item.addProperty("type", revealed(me, id) ? "user" : "anon_user");
					item.add("user", shapes.user(store.user(id), me));
					item.addProperty("request_status", requestStatus(me.id, id));
					items.add(item);
				}
			}
			return wrap("items", items);
		});
		backend.route("GET", "map/location_requests", r -> {
			UserRecord me = r.requireUser();
			JsonArray items = new JsonArray();
			locationRequests.forEach((key, status) -> {
				String[] pair = key.split(">");
				if (pair[1].equals(me.id) && status.equals("sent")) {
					items.add(wrap("user", shapes.user(store.user(pair[0]), me)));
				}
			});
			return wrap("items", items);
		});
		backend.route("POST", "map/location_requests/{id}", r -> {
			UserRecord me = r.requireUser();
			UserRecord to = store.user(r.param("id"));
			if (to.id.equals(me.id) || to.blocked.contains(me.id)) {
				throw new Failure(403, "forbidden", "Can't ask this user");
			}
			if (requestStatus(me.id, to.id).equals("rejected")) {
				throw new Failure(409, "request_rejected", "This user rejected your request");
			}
			locationRequests.put(me.id + ">" + to.id, "sent");
			return null;
		});
		backend.route("PUT", "map/location_requests/{id}/accepted", r -> answerRequest(r, "accepted"));
		backend.route("PUT", "map/location_requests/{id}/rejected", r -> answerRequest(r, "rejected"));
		backend.route("DELETE", "map/location_requests", r -> {
			String me = r.requireUser().id;
			locationRequests.entrySet().removeIf(e -> e.getKey().endsWith(">" + me) && e.getValue().equals("sent"));
			return null;
		});
	}

	private Object answerRequest(Request r, String answer) {
		String key = store.user(r.param("id")).id + ">" + r.requireUser().id;
		if (!"sent".equals(locationRequests.get(key))) {
			throw new Failure(404, "request_not_found", "No request from " + r.param("id"));
		}
		locationRequests.put(key, answer);
		return null;
	}

	private static JsonObject mapObject(String id, String type, double lat, double lon) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("type", type);
		json.addProperty("lat", lat);
		json.addProperty("lon", lon);
		return json;
	}

	// ---- explore and tag search ----

	private static final String[] TABS = {"Popular", "Fresh"};

	/** A compilation: {value: {id, type, title, share_url, tab_id, context}, layout}. */
	private JsonObject compilation(String id, String type, String title, int tab, JsonObject context, String layout) {
		JsonObject value = new JsonObject();
		value.addProperty("id", id);
		value.addProperty("type", type);
		value.addProperty("title", title);
		value.addProperty("share_url", backend.host() + "/compilations/" + id);
		value.addProperty("tab_id", tab);
		value.add("context", context);
		JsonObject json = new JsonObject();
		json.add("value", value);
		json.addProperty("layout", layout);
		return json;
	}

	private List<ContentRecord> compilationContent(String id) {
		List<ContentRecord> all = store.content.stream().filter(Api::visible).toList();
		return switch (id) {
			case "featured" -> all.stream().filter(c -> c.featured).toList();
			case "fresh" -> all;
			default -> {
				if (id.startsWith("tag-")) {
					yield all.stream().filter(c -> c.tags.contains(id.substring(4))).toList();
				}
				throw new Failure(404, "compilation_not_found", "No compilation " + id);
			}
		};
	}

	private boolean promoted(UserRecord u) {
		return store.inForce(u, "promote_account") && !u.promotionHidden;
	}

	private List<UserRecord> topUsers() {
		List<UserRecord> users = new ArrayList<>(store.users.values());
		users.sort((a, b) -> Integer.compare(b.subscribers.size(), a.subscribers.size()));
		return users;
	}

	private JsonObject activeTab(int tab, Request r) {
		JsonArray compilations = new JsonArray();
		if (tab == 1) {
			compilations.add(compilation("featured", "content", "Featured", 1, Api.page(compilationContent("featured"), r, c -> shapes.content(c, r.user)), "content_list_short"));
			compilations.add(compilation("top-users", "user", "Top users", 1, Api.page(topUsers(), r, u -> shapes.user(u, r.user)), "users_list_vertical"));
			compilations.add(compilation("tags", "tag", "Tags", 1, tags("", r), "tags_list_vertical_short"));
			if (store.chatServer != null) {
				compilations.add(compilation("trending-chats", "chat", "Trending chats", 1, chats("trending-chats", r), "chats_list_vertical"));
			}
		} else if (tab == 2) {
			compilations.add(compilation("fresh", "content", "Fresh", 2, Api.page(compilationContent("fresh"), r, c -> shapes.content(c, r.user)), "content_list"));
		} else {
			throw new Failure(404, "tab_not_found", "No tab " + tab);
		}
		JsonObject json = new JsonObject();
		json.addProperty("id", tab);
		json.add("compilations", compilations);
		return json;
	}

	private JsonObject tabs() {
		JsonArray tabs = new JsonArray();
		for (int i = 0; i < TABS.length; i++) {
			JsonObject tab = new JsonObject();
			tab.addProperty("id", i + 1);
			tab.addProperty("title", TABS[i]);
			tabs.add(tab);
		}
		return wrap("tabs", tabs);
	}

	/** Tags of visible posts starting with q, with their uses: {items, paging}. */
	private JsonObject tags(String q, Request r) {
		Set<String> found = new TreeSet<>();
		store.content.stream().filter(Api::visible).forEach(c -> c.tags.stream().filter(t -> t.startsWith(q)).forEach(found::add));
		return Api.page(new ArrayList<>(found), r, tag -> {
			JsonObject item = new JsonObject();
			item.addProperty("tag", tag);
			item.addProperty("uses", (int) store.content.stream().filter(c -> Api.visible(c) && c.tags.contains(tag)).count());
			return item;
		});
	}

	/** What the explore search finds for q on a tab: 1 users, 2 posts by tag or title, 3 tags; each as a list over the whole page, in the paged layouts the app reads. */
	private JsonObject searchTab(int tab, String q, Request r) {
		String lower = q.toLowerCase(Locale.ROOT);
		JsonObject compilation = switch (tab) {
			case 1 -> compilation("search-users", "user", "Users", 1,
					Api.page(store.users.values().stream().filter(u -> u.nick != null && u.nick.toLowerCase(Locale.ROOT).contains(lower)).toList(), r, u -> shapes.user(u, r.user)), "users_list_vertical_paged");
			case 2 -> compilation("search-content", "content", "Posts", 2,
					Api.page(store.content.stream().filter(c -> Api.visible(c) && (c.tags.contains(lower) || c.title.toLowerCase(Locale.ROOT).contains(lower))).toList(), r, c -> shapes.content(c, r.user)), "content_list_paged");
			case 3 -> compilation("search-tags", "tag", "Tags", 3, tags(lower, r), "tags_list_vertical_paged");
			default -> throw new Failure(404, "tab_not_found", "No search tab " + tab);
		};
		JsonArray compilations = new JsonArray();
		compilations.add(compilation);
		JsonObject json = new JsonObject();
		json.addProperty("id", tab);
		json.add("compilations", compilations);
		return json;
	}

	/**
	 * A page of a chats compilation: the open chats as the chat server that runs beside the backend
	 * ranks them (trending-chats) or lists them (open-chats).
	 */
	private JsonObject chats(String id, Request r) {
		String path = switch (id) {
			case "trending-chats" -> "trending";
			case "open-chats" -> "open";
			default -> throw new Failure(404, "compilation_not_found", "No compilation " + id);
		};
		if (store.chatServer == null) {
			throw new Failure(503, "chats_unavailable", "No chat server runs beside the backend");
		}
		List<JsonElement> chats = new ArrayList<>();
		store.chatServer.apply(r.user == null ? "" : r.user.id, path).getAsJsonObject().getAsJsonArray("chats").forEach(chats::add);
		return Api.page(chats, r, chat -> chat);
	}

	private void explore() {
		// The top users' element: accounts with a paid promotion in force (not cancelled) first.
		backend.route("GET", "users/top/compilation", r -> {
			List<UserRecord> users = new ArrayList<>(topUsers());
			users.sort((a, b) -> Boolean.compare(promoted(b), promoted(a)));
			JsonArray shaped = new JsonArray();
			users.forEach(u -> shaped.add(shapes.user(u, r.user)));
			return wrap("users", shaped);
		});
		backend.route("GET", "explore/tabs", r -> {
			JsonObject json = tabs();
			json.add("active_tab", activeTab(1, r));
			return json;
		});
		backend.route("GET", "explore/tabs/{id}", r -> activeTab(Integer.parseInt(r.param("id")), r));
		backend.route("GET", "explore/compilations/{id}/content", r -> compilation(r.param("id"), "content", null, 0,
				Api.page(compilationContent(r.param("id")), r, c -> shapes.content(c, r.user)), "content_grid"));
		// A compilation's gallery asks for it from the post it opens at (next = that post's id).
		backend.route("GET", "explore/compilations/{id}", r -> {
			List<ContentRecord> all = compilationContent(r.param("id"));
			List<ContentRecord> from = all.subList(Math.max(0, all.stream().map(c -> c.id).toList().indexOf(r.arg("next"))), all.size());
			return compilation(r.param("id"), "content", null, 0, Api.page(from, r, c -> shapes.content(c, r.user)), "content_grid");
		});
		backend.route("GET", "explore/compilations/{id}/users", r -> {
			if (!r.param("id").equals("top-users")) {
				throw new Failure(404, "compilation_not_found", "No compilation " + r.param("id"));
			}
			return compilation("top-users", "user", null, 0, Api.page(topUsers(), r, u -> shapes.user(u, r.user)), "user_list");
		});
		backend.route("GET", "explore/compilations/{id}/chats", r -> compilation(r.param("id"), "chat", null, 0, chats(r.param("id"), r), "chat_list"));
		backend.route("GET", "explore/search", r -> {
			String q = required(r, "q");
			JsonArray tabs = new JsonArray();
			String[] titles = {"Users", "Posts", "Tags"};
			for (int i = 0; i < titles.length; i++) {
				JsonObject tab = new JsonObject();
				tab.addProperty("id", i + 1);
				tab.addProperty("title", titles[i]);
				tabs.add(tab);
			}
			JsonObject json = wrap("tabs", tabs);
			json.add("active_tab", searchTab(1, q, r));
			return json;
		});
		backend.route("GET", "explore/search/{id}", r -> searchTab(Integer.parseInt(r.param("id")), required(r, "q"), r));
		backend.route("GET", "search/tags", r -> wrap("tags", tags(required(r, "q").toLowerCase(Locale.ROOT), r)));
	}

	// ---- studio: link import and the publishing restriction ----

	private static boolean media(String url) {
		String path = url.toLowerCase(Locale.ROOT).replaceAll("[?#].*", "");
		return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".mp4");
	}

	/**
	 * A direct media link is answered at once; any other link gets a task. Its first poll is still
	 * pending; the next finds the post the link points to (its last path segment is a post id of
	 * this store), or fails.
	 */
	private void studio() {
		backend.route("POST", "content/parse", r -> {
			r.requireUser();
			String url = required(r, "url");
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				throw new Failure(400, "bad_url", "Not a link: " + url);
			}
			JsonObject json = new JsonObject();
			if (media(url)) {
				json.add("content_urls", Store.array(List.of(url)));
				return json;
			}
			String id = store.newId("p");
			parseTasks.put(id, url);
			json.add("task", parseTask(id, "pending", null, null));
			return json;
		});
		backend.route("GET", "content/parse/{id}", r -> {
			String url = parseTasks.get(r.param("id"));
			if (url == null) {
				throw new Failure(404, "task_not_found", "No task " + r.param("id"));
			}
			if (!url.endsWith("#polled")) {
				parseTasks.put(r.param("id"), url + "#polled");
				return parseTask(r.param("id"), "pending", null, null);
			}
			String link = url.substring(0, url.length() - "#polled".length()).replaceAll("[?#].*", "").replaceAll("/+$", "");
			String postId = link.substring(link.lastIndexOf('/') + 1);
			for (ContentRecord c : store.content) {
				if (c.id.equals(postId) && Api.visible(c)) {
					return parseTask(r.param("id"), "success", List.of(Api.url(backend, c)), null);
				}
			}
			return parseTask(r.param("id"), "failed", null, "No media found at " + link);
		});
		backend.route("PUT", "content/ad_watched", r -> {
			r.requireUser().adsWatched++;
			return null;
		});
		backend.route("GET", "content/restriction", r -> {
			UserRecord me = r.requireUser();
			boolean struck = store.sanctions.values().stream().anyMatch(s -> s.userId.equals(me.id) && s.until > store.now() && s.type.equals("content_creation"));
			JsonObject json = new JsonObject();
			json.addProperty("is_allowed", !struck);
			if (struck) {
				json.addProperty("reason", "other");
			}
			return json;
		});
	}

	private static JsonObject parseTask(String id, String state, List<String> urls, String error) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("state", state);
		json.addProperty("retry_after", 1);
		json.addProperty("error_description", error);
		json.add("result", urls == null ? null : wrap("content_urls", Store.array(urls)));
		return json;
	}

	// ---- data deletion without an account ----

	private void support() {
		backend.route("GET", "app/data_deletion", r -> {
			if (store.installation(r).has("data_deletion_email")) {
				throw new Failure(409, "already_requested", "A data deletion request was already sent from this device");
			}
			return null;
		});
		backend.route("POST", "app/data_deletion", r -> {
			String email = required(r, "email");
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
				throw new Failure(400, "invalid_email", "Not an e-mail address");
			}
			if (store.installation(r).has("data_deletion_email")) {
				throw new Failure(409, "already_requested", "A data deletion request was already sent from this device");
			}
			store.installation(r).addProperty("data_deletion_email", email);
			return null;
		});
	}
}
