/*
 * Stand-in for the app's own REST backend (see Backend): the main API, the paths of
 * mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface. Answers are built from the store in the
 * shapes of the app's models (rest.content.User, GarlaVel, Comment, GarlaVelFeed, ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Store.CommentRecord;
import backend.Store.ContentRecord;
import backend.Store.UserRecord;

final class Api {

	private final Backend backend;
	private final Store store;

	Api(Backend backend, Store store) {
		this.backend = backend;
		this.store = store;
	}

	/** The type of a ban from the chats, and how many reporters of one message bring it. */
	static final String BAN_CHAT_ACCESS = "chat_access";
	static final int CHAT_BAN_REPORTERS = 2;

	/** The chat server's answer for [userId] at chats/[path] (see Store.chatServer). */
	private JsonElement chats(String userId, String path) {
		if (store.chatServer == null) {
			throw new Failure(503, "chats_unavailable", "No chat server runs beside the backend");
		}
		return store.chatServer.apply(userId, path);
	}

	// ---- shapes ----

	private String image(String id) {
		return backend.host() + "/images/" + id + ".png";
	}

	/** A content item's picture, on the media (HTTPS) port. */
	private String media(String id) {
		return backend.mediaHost() + "/images/" + id + ".png";
	}

	/** A clip's video file (the store's one-colour MP4), on the media port. */
	private String clip(String id) {
		return backend.mediaHost() + "/videos/" + id + ".mp4";
	}

	/** A post's media file: a clip's video, else its picture. */
	static String url(Backend backend, ContentRecord c) {
		return backend.mediaHost() + ("video_clip".equals(c.type) ? "/videos/" + c.id + ".mp4" : "/images/" + c.id + ".png");
	}

	JsonObject user(UserRecord u, UserRecord viewer) {
		JsonObject json = new JsonObject();
		json.addProperty("id", u.id);
		json.addProperty("nick", u.nick);
		json.addProperty("about", u.about);
		json.add("photo", photo(u));
		json.addProperty("cover_url", u.cover == null ? null : image(u.cover));
		json.addProperty("cover_bg_color", u.color);
		JsonObject num = new JsonObject();
		num.addProperty("subscriptions", u.subscriptions.size());
		num.addProperty("subscribers", u.subscribers.size());
		num.addProperty("created", (int) store.content.stream().filter(c -> c.creator.equals(u.id) && visible(c)).count());
		num.addProperty("featured", (int) store.content.stream().filter(c -> c.creator.equals(u.id) && c.featured && visible(c)).count());
		json.add("num", num);
		json.addProperty("is_verified", u.verified);
		json.add("meme_experience", memeExperience(u));
		json.addProperty("nick_color", u.nickColor);
		json.addProperty("web_url", u.nick == null ? null : backend.host() + "/user/" + u.nick);
		if (viewer != null && viewer.id.equals(u.id)) {
			json.addProperty("email", u.email);
			json.addProperty("phone", u.phone);
			json.addProperty("sex", u.sex);
			json.addProperty("birth_date", u.birthDate);
			json.addProperty("need_account_setup", u.nick == null);
			json.addProperty("is_moderator", store.moderator(u));
			json.addProperty("is_garlavel_team_member", store.teamMember(u));
			json.addProperty("have_unnotified_bans", store.sanctions.values().stream().anyMatch(s -> s.userId.equals(u.id) && !s.strike && !s.shown));
			json.addProperty("have_unnotified_strikes", store.sanctions.values().stream().anyMatch(s -> s.userId.equals(u.id) && s.strike && !s.shown));
			json.addProperty("is_blocked_in_messenger", store.sanctions.values().stream()
					.anyMatch(s -> s.userId.equals(u.id) && !s.strike && BAN_CHAT_ACCESS.equals(s.type) && s.until > store.now()));
		} else if (viewer != null) {
			json.addProperty("is_in_subscriptions", viewer.subscriptions.contains(u.id));
			json.addProperty("is_in_subscribers", viewer.subscribers.contains(u.id));
			json.addProperty("is_blocked", viewer.blocked.contains(u.id));
			json.addProperty("are_you_blocked", u.blocked.contains(viewer.id));
			json.addProperty("is_subscribed_to_updates", viewer.updatesSubscriptions.contains(u.id));
		}
		return json;
	}

	/** The days since joining, the highest rank they reach, its badge and the days of the next rank (0 at the top). */
	private JsonObject memeExperience(UserRecord u) {
		int days = store.memeDays(u);
		JsonArray ranks = store.seed.getAsJsonArray("meme_ranks");
		int rank = 0;
		while (rank + 1 < ranks.size() && ranks.get(rank + 1).getAsJsonObject().get("days").getAsInt() <= days) {
			rank++;
		}
		JsonObject json = new JsonObject();
		json.addProperty("days", days);
		json.addProperty("rank", ranks.get(rank).getAsJsonObject().get("rank").getAsString());
		json.addProperty("badge_url", image("badge" + rank));
		JsonObject size = new JsonObject();
		size.addProperty("w", 200);
		size.addProperty("h", 100);
		json.add("badge_size", size);
		json.addProperty("next_milestone", rank + 1 < ranks.size() ? ranks.get(rank + 1).getAsJsonObject().get("days").getAsInt() : 0);
		return json;
	}

	/** The uploaded avatar, or the default one made from the user's colour. */
	private JsonObject photo(UserRecord u) {
		String id = u.photo != null ? u.photo : u.id;
		JsonObject photo = new JsonObject();
		photo.addProperty("url", image(id));
		photo.addProperty("bg_color", u.color);
		JsonObject thumb = new JsonObject();
		thumb.addProperty("small_url", image(id));
		thumb.addProperty("medium_url", image(id));
		thumb.addProperty("large_url", image(id));
		photo.add("thumb", thumb);
		return photo;
	}

	static boolean visible(ContentRecord c) {
		return "published".equals(c.state);
	}

	JsonObject content(ContentRecord c, UserRecord viewer) {
		JsonObject json = new JsonObject();
		json.addProperty("id", c.id);
		json.addProperty("type", c.type);
		json.addProperty("url", url(backend, c));
		// share_url: the file that goes out when the post is shared or saved (still on the plain port); link: the post's page.
		json.addProperty("share_url", "video_clip".equals(c.type) ? backend.host() + "/videos/" + c.id + ".mp4" : image(c.id));
		json.addProperty("link", backend.host() + "/fun/" + c.id);
		json.addProperty("title", c.title);
		json.addProperty("description", c.description);
		json.addProperty("state", c.state);
		json.addProperty("visibility", c.visibility);
		json.addProperty("publish_at", c.publishAt);
		json.addProperty("date_create", c.publishAt);
		json.addProperty("bg_color", c.color);
		json.addProperty("lat", c.lat);
		json.addProperty("lon", c.lon);
		JsonObject size = new JsonObject();
		size.addProperty("w", c.width);
		size.addProperty("h", c.height);
		json.add("size", size);
		JsonObject num = new JsonObject();
		num.addProperty("smiles", c.smiles.size());
		num.addProperty("unsmiles", c.unsmiles.size());
		num.addProperty("comments", (int) store.comments.stream().filter(m -> m.contentId.equals(c.id) && !"deleted".equals(m.state)).count());
		num.addProperty("republished", c.republished.size());
		num.addProperty("shares", c.shares);
		num.addProperty("views", c.views);
		json.add("num", num);
		JsonObject thumb = new JsonObject();
		thumb.addProperty("url", media(c.id));
		thumb.addProperty("large_url", media(c.id));
		thumb.addProperty("proportional_url", media(c.id));
		thumb.add("proportional_size", size);
		json.add("thumb", thumb);
		if ("video_clip".equals(c.type)) {
			// a clip plays from its url (the store's one-colour MP4); its still frame (thumb) is the item's picture
			JsonObject clip = new JsonObject();
			clip.addProperty("url", clip(c.id));
			clip.addProperty("screen_url", media(c.id));
			clip.addProperty("duration", 10);
			json.add("video_clip", clip);
		}
		json.add("creator", user(store.user(c.creator), viewer));
		json.add("tags", Store.array(c.tags));
		json.addProperty("is_featured", c.featured);
		String me = viewer == null ? null : viewer.id;
		json.addProperty("is_smiled", c.smiles.contains(me));
		json.addProperty("is_unsmiled", c.unsmiles.contains(me));
		json.addProperty("is_republished", c.republished.contains(me));
		json.addProperty("is_pinned", c.pinnedBy.contains(c.creator));
		json.addProperty("is_abused", c.abuses.containsKey(me));
		json.addProperty("is_created_by_me", c.creator.equals(me));
		// the viewer's gallery (profile posts): their own posts and the ones they republished
		json.addProperty("is_in_my_gallery", c.creator.equals(me) || c.republished.contains(me));
		json.addProperty("is_pinnable", c.creator.equals(me));
		json.addProperty("can_be_saved", true);
		json.addProperty("can_be_shared_as_file", true);
		return json;
	}

	JsonObject comment(CommentRecord m, UserRecord viewer) {
		JsonObject json = new JsonObject();
		json.addProperty("id", m.id);
		json.addProperty("cid", m.contentId);
		json.addProperty("text", m.text);
		json.addProperty("date", m.date);
		json.addProperty("state", m.state);
		json.addProperty("depth", m.parentId == null ? 0 : 1);
		if (m.parentId != null) {
			json.addProperty("root_comm_id", m.parentId);
		}
		json.add("user", user(store.user(m.author), viewer));
		JsonObject num = new JsonObject();
		num.addProperty("smiles", m.smiles.size());
		num.addProperty("unsmiles", m.unsmiles.size());
		num.addProperty("replies", (int) store.comments.stream().filter(r -> m.id.equals(r.parentId) && !"deleted".equals(r.state)).count());
		json.add("num", num);
		String me = viewer == null ? null : viewer.id;
		json.addProperty("is_smiled", m.smiles.contains(me));
		json.addProperty("is_unsmiled", m.unsmiles.contains(me));
		json.addProperty("is_my", m.author.equals(me));
		JsonObject attachments = new JsonObject();
		JsonArray attached = new JsonArray();
		if (m.attachment != null) {
			ContentRecord c = store.content(m.attachment);
			JsonObject post = new JsonObject();
			post.addProperty("id", c.id);
			post.addProperty("type", c.type);
			post.addProperty("url", image(c.id));
			post.addProperty("state", c.state);
			post.addProperty("shot_status", "approved");
			attached.add(post);
		}
		attachments.add("content", attached);
		attachments.add("mention_user", m.mentions);
		json.add("attachments", attachments);
		return json;
	}

	/**
	 * One page of a list: {items, paging}. The cursor is the position of the next item, read from
	 * next, next_cursor, key or offset; from=prev or prev/prev_cursor pages backwards.
	 */
	static <T> JsonObject page(List<T> all, Request r, Function<T, Object> shape) {
		int limit = Math.max(1, r.intArg("limit", 20));
		String prev = first(r, "prev", "prev_cursor");
		String next = first(r, "next", "next_cursor", "key", "offset", "start_id");
		int start;
		if (prev != null || "prev".equals(r.arg("from"))) {
			int end = Integer.parseInt(prev != null ? prev : next != null ? next : "0");
			start = Math.max(0, end - limit);
		} else {
			start = next == null ? 0 : Integer.parseInt(next);
		}
		int end = Math.min(all.size(), start + limit);
		JsonArray items = new JsonArray();
		for (int i = start; i < end; i++) {
			items.add(Backend.GSON.toJsonTree(shape.apply(all.get(i))));
		}
		JsonObject paging = new JsonObject();
		JsonObject cursors = new JsonObject();
		cursors.addProperty("next", end < all.size() ? String.valueOf(end) : null);
		cursors.addProperty("prev", start > 0 ? String.valueOf(start) : null);
		paging.add("cursors", cursors);
		paging.addProperty("hasNext", end < all.size());
		paging.addProperty("hasPrev", start > 0);
		JsonObject list = new JsonObject();
		list.add("items", items);
		list.add("paging", paging);
		return list;
	}

	private static String first(Request r, String... names) {
		for (String name : names) {
			String value = r.arg(name);
			if (value != null && !value.isEmpty() && value.chars().allMatch(Character::isDigit)) {
				return value;
			}
		}
		return null;
	}

	private static JsonObject wrap(String key, JsonObject value) {
		JsonObject json = new JsonObject();
		json.add(key, value);
		return json;
	}

	/** A feed of content: {content: {items, paging}}. */
	JsonObject feed(List<ContentRecord> items, Request r) {
		UserRecord viewer = r.user;
		List<ContentRecord> shown = new ArrayList<>();
		for (ContentRecord c : items) {
			if (visible(c) && (viewer == null || !viewer.blocked.contains(c.creator))) {
				shown.add(c);
			}
		}
		return wrap("content", page(shown, r, c -> content(c, viewer)));
	}

	JsonObject users(List<UserRecord> items, Request r) {
		return wrap("users", page(items, r, u -> user(u, r.user)));
	}

	private List<UserRecord> usersOf(Iterable<String> ids) {
		List<UserRecord> list = new ArrayList<>();
		ids.forEach(id -> list.add(store.user(id)));
		return list;
	}

	private static String required(Request r, String name) {
		String value = r.arg(name);
		if (value == null || value.isBlank()) {
			throw new Failure(400, "bad_request", name + " is required");
		}
		return value;
	}

	/** The smile counters of a post or a comment. */
	private static JsonObject smiles(Set<String> smiles, Set<String> unsmiles) {
		JsonObject json = new JsonObject();
		json.addProperty("num_smiles", smiles.size());
		json.addProperty("num_guest_smiles", 0);
		json.addProperty("num_unsmiles", unsmiles.size());
		return json;
	}

	private static JsonObject availability(boolean available) {
		JsonObject json = new JsonObject();
		json.addProperty("available", available);
		return json;
	}

	/** News of [type] for [to], unless he switched it off; the types are the app's notification settings' ones. */
	private void news(UserRecord to, String type, UserRecord from, String contentId) {
		if (to.id.equals(from.id) || to.disabledNewsTypes.contains(type)) {
			return;
		}
		to.news.add(0, type + ":" + from.id + ":" + (contentId == null ? "" : contentId));
	}

	// ---- routes ----

	void register() {
		oauth();
		account();
		profile();
		users();
		feeds();
		content();
		comments();
		search();
		inapps();
	}

	/**
	 * Paid items: the nick colours on sale, the signed-in user's purchases in force, and the colour
	 * change, allowed only while his nick colour purchase is in force (the store's payments are not
	 * the backend's; it keeps what was bought).
	 */
	private void inapps() {
		backend.route("GET", "inapps/nick_colors", r -> {
			JsonArray colors = new JsonArray();
			for (JsonElement color : store.seed.getAsJsonArray("nick_colors")) {
				JsonObject item = new JsonObject();
				item.addProperty("color", color.getAsString());
				colors.add(item);
			}
			JsonObject json = new JsonObject();
			json.add("colors", colors);
			return json;
		});
		backend.route("GET", "inapps/purchases/active", r -> {
			UserRecord me = r.requireUser();
			JsonArray items = new JsonArray();
			me.purchases.forEach((type, expires) -> {
				if (store.inForce(me, type)) {
					JsonObject item = new JsonObject();
					item.addProperty("purchase_type", type);
					item.addProperty("expire_timestamp", expires);
					items.add(item);
				}
			});
			JsonObject json = new JsonObject();
			json.add("items", items);
			return json;
		});
		backend.route("PATCH", "account/nick_color", r -> {
			UserRecord me = r.requireUser();
			if (!store.inForce(me, "nick_color")) {
				throw new Failure(403, "purchase_required", "No nick colour purchase in force");
			}
			String color = r.json.getAsJsonObject().get("color").getAsString();
			boolean onSale = false;
			for (JsonElement c : store.seed.getAsJsonArray("nick_colors")) {
				onSale |= c.getAsString().equalsIgnoreCase(color);
			}
			if (!onSale) {
				throw new Failure(400, "wrong_color", "Colour not on sale: " + color);
			}
			me.nickColor = color;
			return null;
		});
	}

	/** Sign-in by e-mail (or nick) and password; the token is then sent as Bearer. */
	private void oauth() {
		backend.routeRaw("POST", "oauth/token", r -> {
			if (!"password".equals(r.arg("grant_type"))) {
				throw new Failure(400, "unsupported_grant_type", "Only e-mail sign-in is served here");
			}
			String login = required(r, "username");
			String key = login.toLowerCase(Locale.ROOT);
			// after some wrong passwords the login needs a solved captcha before it is tried again
			if (store.failedSignIns.getOrDefault(key, 0) >= store.seed.get("captcha_after_failed_sign_ins").getAsInt()) {
				String id = store.captchas.entrySet().stream().filter(e -> e.getValue().equals(key)).map(java.util.Map.Entry::getKey)
						.findFirst().orElseGet(() -> { String n = store.newId("k"); store.captchas.put(n, key); return n; });
				JsonObject data = new JsonObject();
				data.addProperty("captcha_url", backend.host() + "/captcha/" + id);
				throw new Failure(403, "captcha_required", "Solve the captcha first", data);
			}
			UserRecord user = login.contains("@") ? store.byEmail(login) : store.byNick(login);
			if (user == null || !user.password.equals(r.arg("password"))) {
				store.failedSignIns.merge(key, 1, Integer::sum);
				throw new Failure(400, "invalid_grant", "Wrong login or password");
			}
			store.failedSignIns.remove(key);
			JsonObject json = new JsonObject();
			json.addProperty("access_token", store.signIn(user));
			json.addProperty("expires_in", 30L * 24 * 3600);
			return json;
		});
		backend.routeRaw("POST", "oauth/revoke", r -> {
			store.tokens.remove(required(r, "token"));
			return null;
		});
		// the featured feed gets a new issue every few hours: when the next one comes (epoch seconds)
		backend.route("GET", "issues/next", r -> {
			long interval = store.seed.get("issue_interval_hours").getAsLong() * 3600;
			long now = System.currentTimeMillis() / 1000;
			JsonObject json = new JsonObject();
			json.addProperty("time", now - now % interval + interval);
			return json;
		});
	}

	private void account() {
		backend.route("GET", "account", r -> user(r.requireUser(), r.user));
		backend.route("PUT", "account", r -> {
			UserRecord me = r.requireUser();
			String nick = r.arg("nick");
			if (nick != null && !nick.equals(me.nick)) {
				if (store.byNick(nick) != null) {
					throw new Failure(400, "nick_exists", "Nick is taken");
				}
				me.nick = nick;
			}
			if (r.arg("about") != null) me.about = r.arg("about");
			if (r.arg("sex") != null) me.sex = r.arg("sex");
			if (r.arg("birth_date") != null) me.birthDate = r.arg("birth_date");
			return null;
		});
		backend.route("PUT", "account/email", r -> {
			UserRecord me = r.requireUser();
			String email = required(r, "email");
			UserRecord other = store.byEmail(email);
			if (other != null && other != me) {
				throw new Failure(403, "email_exists", "E-mail is taken");
			}
			me.email = email;
			me.verified = false;
			return null;
		});
		backend.route("PUT", "account/email/confirmation", r -> {
			r.requireUser().verified = true;
			return null;
		});
		backend.route("PUT", "account/phone", r -> {
			r.requireUser().pendingPhone = required(r, "phone");
			return null;
		});
		// The chat badge's unread count and the chat invites, as the chat server counts them.
		for (String path : List.of("unreads", "invites")) {
			backend.route("GET", "chats/" + path, r -> chats(r.requireUser().id, path));
		}
		// The open chats (signed out too): trending as the chat server ranks them, or found by
		// their name, title or description and paged.
		backend.route("GET", "chats/trending", r -> chats(r.user == null ? "" : r.user.id, "trending"));
		backend.route("GET", "chats/open", r -> {
			String query = r.arg("q") == null ? "" : r.arg("q").trim().toLowerCase(Locale.ROOT);
			List<JsonObject> found = new ArrayList<>();
			for (JsonElement e : chats(r.user == null ? "" : r.user.id, "open").getAsJsonObject().getAsJsonArray("chats")) {
				JsonObject chat = e.getAsJsonObject();
				String text = (chat.get("name") + " " + chat.get("title") + " " + chat.get("description")).toLowerCase(Locale.ROOT);
				if (text.contains(query)) {
					found.add(chat);
				}
			}
			JsonObject json = new JsonObject();
			json.add("chats", page(found, r, chat -> chat));
			return json;
		});
		// A report of a chat message the reporter may read and did not write, kept once per
		// reporter (a repeat only changes its type). Once CHAT_BAN_REPORTERS users reported a
		// message, its author loses chat access for a day: a ban of type chat_access, which his
		// account shows as is_blocked_in_messenger.
		backend.route("POST", "chats/messages/{id}/report", r -> {
			UserRecord me = r.requireUser();
			String type = required(r, "type");
			if (!List.of("spam", "gore", "cp").contains(type)) {
				throw new Failure(400, "bad_request", "No report type " + type);
			}
			JsonElement message = chats(me.id, "messages/" + r.param("id"));
			if (message.isJsonNull()) {
				throw new Failure(404, "message_not_found", "No message " + r.param("id"));
			}
			String author = message.getAsJsonObject().getAsJsonObject("author").get("id").getAsString();
			if (author.equals(me.id)) {
				throw new Failure(400, "own_message", "Your own message can't be reported");
			}
			Map<String, String> reports = store.chatReports.computeIfAbsent(r.param("id"), id -> new LinkedHashMap<>());
			reports.put(me.id, type);
			long now = store.now();
			boolean banned = store.sanctions.values().stream().anyMatch(s -> s.userId.equals(author) && BAN_CHAT_ACCESS.equals(s.type) && s.until > now);
			if (reports.size() >= CHAT_BAN_REPORTERS && !banned && store.users.containsKey(author)) {
				CommunityApi.Sanction ban = new CommunityApi.Sanction();
				ban.id = store.newId("b");
				ban.userId = author;
				ban.type = BAN_CHAT_ACCESS;
				ban.reason = type;
				ban.created = now;
				ban.untilMinimum = now + 86_400;
				ban.until = now + 86_400;
				store.sanctions.put(ban.id, ban);
			}
			return null;
		});
		// A chat cover (part cover_file), kept and served back at the address answered.
		backend.route("POST", "chats/covers", r -> {
			r.requireUser();
			byte[] file = r.parts.get("cover_file");
			if (file == null || file.length == 0) {
				throw new Failure(400, "bad_request", "cover_file is required");
			}
			String id = store.newId("cover");
			store.chatCovers.put(id, file);
			JsonObject json = new JsonObject();
			json.addProperty("cover_url", image(id));
			return json;
		});
		// The countries the phone registration offers, with their dialling codes, from the seed.
		backend.route("GET", "app/country_codes", r -> {
			JsonObject json = new JsonObject();
			json.add("countries", store.seed.getAsJsonArray("country_codes"));
			return json;
		});
		// The confirmation code is the last four digits of the number sent to account/phone.
		backend.route("PUT", "account/phone/confirmation", r -> {
			UserRecord me = r.requireUser();
			String code = required(r, "code");
			if (me.pendingPhone == null || !me.pendingPhone.endsWith(code) || code.length() != 4) {
				throw new Failure(400, "wrong_code", "Wrong confirmation code");
			}
			me.phone = me.pendingPhone;
			me.pendingPhone = null;
			return null;
		});
		backend.route("DELETE", "account/phone", r -> {
			r.requireUser().phone = null;
			return null;
		});
		backend.route("GET", "account/promotion", r -> {
			UserRecord me = r.requireUser();
			if (!store.inForce(me, "promote_account")) {
				return null;
			}
			JsonObject json = new JsonObject();
			json.addProperty("expire_timestamp", me.purchases.get("promote_account"));
			json.addProperty("is_hidden", me.promotionHidden);
			return json;
		});
		backend.route("DELETE", "account/promotion", r -> {
			UserRecord me = r.requireUser();
			if (!store.inForce(me, "promote_account")) {
				throw new Failure(404, "promotion_not_found", "No promotion in force");
			}
			me.promotionHidden = true;
			return null;
		});
		backend.route("PUT", "account/socials", r -> {
			r.requireUser().socials.put(required(r, "social"), required(r, "access_token"));
			return null;
		});
		backend.route("DELETE", "account/socials/{social}", r -> {
			r.requireUser().socials.remove(r.param("social"));
			return null;
		});
		backend.route("POST", "account/password_change", r -> {
			UserRecord user = store.byEmail(required(r, "email"));
			if (user == null) {
				throw new Failure(404, "email_not_found", "No account with this e-mail");
			}
			user.passwordResets++;
			return null;
		});
		backend.route("POST", "account/data_deletion", r -> {
			r.requireUser().dataDeletionRequested = true;
			return null;
		});
		backend.route("GET", "account/gender_age", r -> {
			UserRecord me = r.requireUser();
			JsonObject json = new JsonObject();
			json.addProperty("sex", me.sex);
			json.addProperty("birth_date", me.birthDate);
			return json;
		});
		backend.route("PUT", "account/gender_age", r -> {
			UserRecord me = r.requireUser();
			me.sex = r.arg("sex");
			me.birthDate = r.arg("birth_date");
			return null;
		});
		backend.route("GET", "account/counters", r -> {
			// unread: featured and collective items this reader has not read, his unseen news
			Set<String> read = store.reads.getOrDefault(reader(r), Set.of());
			JsonObject json = new JsonObject();
			json.addProperty("featured", (int) store.content.stream().filter(c -> visible(c) && c.featured && !read.contains(c.id)).count());
			json.addProperty("collective", (int) store.content.stream().filter(c -> visible(c) && !c.featured && !read.contains(c.id)).count());
			json.addProperty("subscriptions", r.user == null ? 0 : (int) store.content.stream()
					.filter(c -> visible(c) && r.user.subscriptions.contains(c.creator) && !read.contains(c.id)).count());
			json.addProperty("news", r.user == null ? 0 : r.user.news.size());
			return json;
		});
		// asked on onboarding, before any sign-in: a guest's answer stays with his installation
		backend.route("PUT", "account/is_new", r -> {
			if (r.user == null) {
				store.installation(r).addProperty("is_new", "1".equals(r.arg("is_new")));
			} else {
				r.user.isNew = "1".equals(r.arg("is_new"));
			}
			return null;
		});
		backend.route("PUT", "account/timezone", r -> {
			r.requireUser().timezone = required(r, "timezone");
			return null;
		});
		backend.route("PUT", "account/languages", r -> {
			store.installation(r).addProperty("languages", required(r, "languages"));
			return null;
		});
	}

	/** A signed-in user who opens another's profile shows among that profile's guests. */
	private JsonObject visit(UserRecord u, Request r) {
		if (r.user != null && !r.user.id.equals(u.id)) {
			u.guests.removeIf(g -> g[0].equals(r.user.id));
			u.guests.add(0, new String[]{r.user.id, String.valueOf(store.now())});
		}
		return user(u, r.user);
	}

	/** Avatar, cover, profile guests and an anonymous reader's notification settings. */
	private void profile() {
		backend.route("PUT", "account/photo", r -> {
			UserRecord me = r.requireUser();
			if (r.parts.get("photo") == null) {
				throw new Failure(400, "bad_request", "photo is required");
			}
			me.photo = store.newId("p");
			JsonObject json = new JsonObject();
			json.addProperty("id", me.photo);
			json.add("photo", photo(me));
			return json;
		});
		backend.route("DELETE", "account/photo", r -> {
			r.requireUser().photo = null;
			return null;
		});
		// a cover is uploaded (part "cover") or chosen from account/covers by its id (field cover_id)
		backend.route("PUT", "account/cover", r -> {
			UserRecord me = r.requireUser();
			String chosen = r.arg("cover_id");
			if (chosen != null && !coverIds().contains(chosen)) {
				throw new Failure(404, "cover_not_found", "No cover " + chosen);
			}
			if (chosen == null && r.parts.get("cover") == null) {
				throw new Failure(400, "bad_request", "cover or cover_id is required");
			}
			me.cover = chosen != null ? chosen : store.newId("p");
			JsonObject json = new JsonObject();
			json.addProperty("id", me.cover);
			json.addProperty("url", image(me.cover));
			return json;
		});
		backend.route("DELETE", "account/cover", r -> {
			r.requireUser().cover = null;
			return null;
		});
		// the covers to choose from: the pictures of the featured posts
		backend.route("GET", "account/covers", r -> {
			r.requireUser();
			List<String> ids = coverIds();
			JsonObject json = new JsonObject();
			json.add("covers", page(ids, r, id -> {
				JsonObject cover = new JsonObject();
				cover.addProperty("url", image(id));
				cover.addProperty("thumb_url", image(id));
				cover.addProperty("hash", id);
				return cover;
			}));
			return json;
		});
		backend.route("GET", "users/{id}/guests", r -> {
			UserRecord u = store.user(r.param("id"));
			if (!u.id.equals(r.requireUser().id)) {
				throw new Failure(403, "forbidden", "Only your own guests");
			}
			JsonObject json = new JsonObject();
			json.add("guests", page(u.guests, r, g -> {
				JsonObject guest = new JsonObject();
				guest.addProperty("uid", g[0]);
				guest.add("user", user(store.user(g[0]), u));
				guest.addProperty("visit_timestamp", Long.parseLong(g[1]));
				return guest;
			}));
			return json;
		});
		backend.route("GET", "app/anon/notifications", r -> {
			JsonObject json = new JsonObject();
			json.add("disabled_types", store.installation(r).has("disabled_types")
					? store.installation(r).get("disabled_types") : new JsonArray());
			return json;
		});
		backend.route("PUT", "app/anon/notifications", r -> {
			String types = r.arg("disabled_types");
			store.installation(r).add("disabled_types", Store.array(types == null || types.isEmpty() ? List.of() : Arrays.asList(types.split(","))));
			return null;
		});
	}

	private List<String> coverIds() {
		return store.content.stream().filter(c -> visible(c) && c.featured).map(c -> c.id).toList();
	}

	/** Who reads: the signed-in user or the installation. */
	static String reader(Request r) {
		return r.user != null ? r.user.id : String.valueOf(r.installation);
	}

	private void users() {
		backend.route("POST", "users", r -> {
			String nick = required(r, "nick");
			String email = required(r, "email");
			if (store.byNick(nick) != null) {
				throw new Failure(400, "nick_exists", "Nick is taken");
			}
			if (store.byEmail(email) != null) {
				throw new Failure(400, "email_exists", "E-mail is taken");
			}
			store.addUser(nick, email, required(r, "password"));
			return null;
		});
		backend.route("GET", "users/nicks_available", r -> availability(store.byNick(required(r, "nick")) == null));
		backend.route("GET", "users/emails_available", r -> availability(store.byEmail(required(r, "email")) == null));
		backend.route("GET", "users/by_nick/{nick}", r -> {
			UserRecord u = store.byNick(r.param("nick"));
			if (u == null) {
				throw new Failure(404, "user_not_found", "No user " + r.param("nick"));
			}
			return visit(u, r);
		});
		backend.route("GET", "users/my/smiles", r -> {
			UserRecord me = r.requireUser();
			return feed(store.content.stream().filter(c -> c.smiles.contains(me.id)).toList(), r);
		});
		// the users the signed-in user mentioned in his comments, last mentioned first
		backend.route("GET", "users/my/mentions", r -> {
			UserRecord me = r.requireUser();
			Set<String> mentioned = new java.util.LinkedHashSet<>();
			store.comments.stream().filter(m -> m.author.equals(me.id)).sorted(Comparator.comparing((CommentRecord m) -> -m.date))
					.forEach(m -> m.mentions.forEach(e -> mentioned.add(e.getAsJsonObject().get("user_id").getAsString())));
			return users(usersOf(mentioned.stream().filter(store.users::containsKey).toList()), r);
		});
		backend.route("GET", "users/my/news", r -> {
			UserRecord me = r.requireUser();
			JsonObject json = new JsonObject();
			json.add("news", page(me.news, r, entry -> {
				String[] parts = entry.split(":", -1);
				JsonObject item = new JsonObject();
				item.addProperty("type", parts[0]);
				item.addProperty("text", store.user(parts[1]).nick + " " + parts[0]);
				item.add("user", user(store.user(parts[1]), me));
				if (!parts[2].isEmpty()) {
					item.add("content", content(store.content(parts[2]), me));
				}
				return item;
			}));
			return json;
		});
		backend.route("GET", "users/my/news/disabled_types", r -> {
			JsonObject json = new JsonObject();
			json.add("types", Store.array(r.requireUser().disabledNewsTypes));
			return json;
		});
		backend.route("PUT", "users/my/news/disabled_types", r -> {
			UserRecord me = r.requireUser();
			me.disabledNewsTypes.clear();
			String types = r.arg("types");
			if (types != null && !types.isEmpty()) {
				me.disabledNewsTypes.addAll(Arrays.asList(types.split(",")));
			}
			return null;
		});
		backend.route("GET", "users/{id}", r -> visit(store.user(r.param("id")), r));
		backend.route("GET", "users/{id}/subscribers", r -> users(usersOf(store.user(r.param("id")).subscribers), r));
		backend.route("GET", "users/{id}/subscriptions", r -> users(usersOf(store.user(r.param("id")).subscriptions), r));
		backend.route("PUT", "users/{id}/subscribers", r -> {
			UserRecord me = r.requireUser();
			UserRecord target = store.user(r.param("id"));
			if (target.blocked.contains(me.id)) {
				throw new Failure(403, "blocked", "This user blocked you");
			}
			me.subscriptions.add(target.id);
			target.subscribers.add(me.id);
			news(target, "new_subscriber", me, null);
			return null;
		});
		backend.route("DELETE", "users/{id}/subscribers", r -> {
			UserRecord me = r.requireUser();
			UserRecord target = store.user(r.param("id"));
			me.subscriptions.remove(target.id);
			target.subscribers.remove(me.id);
			return null;
		});
		backend.route("GET", "users/{id}/blocked", r -> users(usersOf(store.user(r.param("id")).blocked), r));
		backend.route("GET", "users/{id}/blocked/ids", r -> {
			JsonObject json = new JsonObject();
			json.add("ids", Store.array(store.user(r.param("id")).blocked));
			return json;
		});
		backend.route("PUT", "users/{id}/blocked", r -> {
			UserRecord me = r.requireUser();
			UserRecord target = store.user(r.param("id"));
			me.blocked.add(target.id);
			me.subscriptions.remove(target.id);
			me.subscribers.remove(target.id);
			target.subscribers.remove(me.id);
			target.subscriptions.remove(me.id);
			return null;
		});
		backend.route("DELETE", "users/{id}/blocked", r -> {
			r.requireUser().blocked.remove(r.param("id"));
			return null;
		});
		backend.route("PUT", "users/{id}/abuse", r -> {
			store.user(r.param("id")).abuses.merge(required(r, "type"), 1, Integer::sum);
			return null;
		});
		backend.route("POST", "users/{id}/share", r -> {
			store.user(r.param("id")).shares.add(required(r, "type"));
			return null;
		});
		backend.route("PUT", "users/{id}/updates_subscription", r -> {
			r.requireUser().updatesSubscriptions.add(store.user(r.param("id")).id);
			return null;
		});
		backend.route("DELETE", "users/{id}/updates_subscription", r -> {
			r.requireUser().updatesSubscriptions.remove(r.param("id"));
			return null;
		});
	}

	/** Featured first by publish time, then the rest: the collective holds what is not featured. */
	private void feeds() {
		// a post opened from a link comes first (the app sends its id as the key)
		backend.route("GET", "feeds/featured", r -> feed(store.content.stream().filter(c -> c.featured || c.id.equals(r.arg("key")))
				.sorted(Comparator.comparing((ContentRecord c) -> !c.id.equals(r.arg("key")))).toList(), r));
		backend.route("GET", "feeds/collective", r -> {
			String tags = r.arg("tags");
			Set<String> wanted = tags == null || tags.isEmpty() ? null : new HashSet<>(Arrays.asList(tags.split(",")));
			return feed(store.content.stream().filter(c -> !c.featured && (wanted == null || c.tags.stream().anyMatch(wanted::contains))).toList(), r);
		});
		// recommended: what this reader has not read yet, most smiled first
		backend.route("GET", "feeds/recommended", r -> {
			Set<String> read = store.reads.getOrDefault(reader(r), Set.of());
			List<String> liked = store.interests.getOrDefault(reader(r), List.of());
			List<ContentRecord> list = new ArrayList<>(store.content.stream().filter(c -> !read.contains(c.id)).toList());
			// the reader's chosen interests (app/preferences) first, then most smiled
			list.sort(Comparator.comparing((ContentRecord c) -> c.tags.stream().noneMatch(liked::contains)).thenComparing(c -> -c.smiles.size()));
			return feed(list, r);
		});
		// geo: the posts on the map the app names (MapContentIds, comma-separated), in that order; posts without a place are left out
		backend.route("POST", "feeds/geo", r -> {
			String ids = r.json.isJsonObject() && r.json.getAsJsonObject().has("ids") ? r.json.getAsJsonObject().get("ids").getAsString() : "";
			List<ContentRecord> list = new ArrayList<>();
			for (String id : ids.split(",")) {
				store.content.stream().filter(c -> c.id.equals(id.trim()) && c.lat != null && c.lon != null).findFirst().ifPresent(list::add);
			}
			return feed(list, r);
		});
		// The elements a feed shows between posts, as the reader's state calls for them (a signed-out
		// reader is asked to sign up, an unconfirmed e-mail to confirm, a user without posts to upload;
		// the most smiled comments trend), less those marked seen; priority is their order.
		backend.route("GET", "feeds/extra_elements", r -> {
			Set<String> viewed = store.viewedElements.getOrDefault(reader(r), Set.of());
			List<JsonObject> elements = new ArrayList<>();
			if (r.user == null) {
				elements.add(element("create_profile"));
			} else {
				if (!r.user.verified) {
					elements.add(element("email_confirmation"));
				}
				if (store.content.stream().noneMatch(c -> c.creator.equals(r.user.id))) {
					elements.add(element("upload_content"));
				}
			}
			List<CommentRecord> trending = store.comments.stream().filter(m -> "published".equals(m.state) && !m.smiles.isEmpty())
					.sorted(Comparator.comparing((CommentRecord m) -> -m.smiles.size())).limit(3).toList();
			if (!trending.isEmpty()) {
				JsonObject element = element("trending_comments");
				JsonArray comments = new JsonArray();
				trending.forEach(m -> comments.add(comment(m, r.user)));
				element.add("comments", comments);
				elements.add(element);
			}
			elements.removeIf(e -> viewed.contains(e.get("type").getAsString()));
			JsonArray list = new JsonArray();
			for (int i = 0; i < Math.min(elements.size(), r.intArg("limit", 50)); i++) {
				elements.get(i).addProperty("priority", i);
				list.add(elements.get(i));
			}
			JsonObject json = new JsonObject();
			json.add("elements", list);
			return json;
		});
		backend.route("PUT", "feeds/extra_elements/{id}/viewed", r -> {
			store.viewedElements.computeIfAbsent(reader(r), k -> new HashSet<>()).add(r.param("id"));
			return null;
		});
		backend.route("GET", "feeds/reads", r -> {
			Set<String> read = store.reads.getOrDefault(reader(r), Set.of());
			return feed(store.content.stream().filter(c -> read.contains(c.id)).toList(), r);
		});
		backend.route("DELETE", "feeds/reads", r -> {
			store.reads.remove(reader(r));
			return null;
		});
		backend.route("PUT", "reads", r -> {
			Set<String> read = store.reads.computeIfAbsent(reader(r), k -> new HashSet<>());
			for (String id : required(r, "ids").split(",")) {
				store.content(id).views++;
				read.add(id);
			}
			return null;
		});
		backend.route("PUT", "reads/{feed}/all", r -> {
			Set<String> read = store.reads.computeIfAbsent(reader(r), k -> new HashSet<>());
			String feed = r.param("feed");
			store.content.stream().filter(c -> "featured".equals(feed) ? c.featured : !"collective".equals(feed) || !c.featured).forEach(c -> read.add(c.id));
			return null;
		});
		backend.route("GET", "timelines/home", r -> {
			UserRecord me = r.requireUser();
			return feed(store.content.stream().filter(c -> me.subscriptions.contains(c.creator) || c.republished.stream().anyMatch(me.subscriptions::contains)).toList(), r);
		});
		backend.route("GET", "timelines/users/{id}", r -> {
			UserRecord u = store.user(r.param("id"));
			List<ContentRecord> list = new ArrayList<>(store.content.stream().filter(c -> c.creator.equals(u.id) || c.republished.contains(u.id)).toList());
			list.sort((a, b) -> Boolean.compare(b.pinnedBy.contains(u.id), a.pinnedBy.contains(u.id)));
			return feed(list, r);
		});
		backend.route("GET", "timelines/users/{id}/featured", r -> {
			UserRecord u = store.user(r.param("id"));
			return feed(store.content.stream().filter(c -> c.creator.equals(u.id) && c.featured).toList(), r);
		});
	}

	private ContentRecord own(Request r) {
		ContentRecord c = store.content(r.param("id"));
		if (!c.creator.equals(r.requireUser().id)) {
			throw new Failure(403, "forbidden", "Not your content");
		}
		return c;
	}

	/** An extra element of a feed: {type, priority}. */
	private static JsonObject element(String type) {
		JsonObject json = new JsonObject();
		json.addProperty("type", type);
		return json;
	}

	/** The interests a reader may choose (app/preferences): the tags of the stored posts. */
	private List<String> interests() {
		return store.content.stream().flatMap(c -> c.tags.stream()).distinct().toList();
	}

	private void content() {
		// A skipped post weighs 1, a disliked one 2, a second dislike 3: at 3 the reader's feed is
		// to be reset (isNeedToResetFeed) and the weight starts again.
		backend.route("POST", "content/{id}/skipped", r -> {
			store.content(r.param("id"));
			String action = r.json.isJsonObject() && r.json.getAsJsonObject().has("action") ? r.json.getAsJsonObject().get("action").getAsString() : "";
			int weight = switch (action) {
				case "skip" -> 1;
				case "dislike" -> 2;
				case "dislike_2" -> 3;
				default -> throw new Failure(400, "bad_request", "Unknown action " + action);
			};
			boolean reset = store.skips.merge(reader(r), weight, Integer::sum) >= 3;
			if (reset) {
				store.skips.remove(reader(r));
			}
			JsonObject json = new JsonObject();
			json.addProperty("isNeedToResetFeed", reset);
			return json;
		});
		backend.route("GET", "app/preferences", r -> {
			JsonArray preferences = new JsonArray();
			for (String tag : interests()) {
				JsonObject preference = new JsonObject();
				preference.addProperty("id", tag);
				preference.addProperty("name", "#" + tag);
				preferences.add(preference);
			}
			JsonObject json = new JsonObject();
			json.add("preferences", preferences);
			return json;
		});
		backend.route("PUT", "app/preferences", r -> {
			if (!r.json.isJsonObject() || !r.json.getAsJsonObject().has("preferences")) {
				throw new Failure(400, "bad_request", "preferences is required");
			}
			List<String> chosen = new ArrayList<>();
			for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("preferences")) {
				if (!interests().contains(e.getAsString())) {
					throw new Failure(400, "unknown_preference", "No preference " + e.getAsString());
				}
				chosen.add(e.getAsString());
			}
			store.interests.put(reader(r), chosen);
			return null;
		});
		backend.route("GET", "content/{id}", r -> content(store.content(r.param("id")), r.user));
		backend.route("PATCH", "content/{id}", r -> {
			ContentRecord c = own(r);
			if (r.arg("description") != null) c.description = r.arg("description");
			if (r.arg("visibility") != null) c.visibility = r.arg("visibility");
			if (r.arg("publish_at") != null) c.publishAt = Long.parseLong(r.arg("publish_at"));
			if (r.arg("tags") != null) {
				c.tags.clear();
				c.tags.addAll(Arrays.asList(r.arg("tags").split(",")));
			}
			if (r.arg("lat") != null) {
				c.lat = Double.parseDouble(r.arg("lat"));
				c.lon = Double.parseDouble(required(r, "lon"));
			}
			return null;
		});
		backend.route("DELETE", "content/{id}", r -> {
			own(r).state = "deleted";
			return null;
		});
		backend.route("PUT", "content/{id}/pinned", r -> {
			ContentRecord c = own(r);
			store.content.forEach(other -> other.pinnedBy.remove(c.creator));
			c.pinnedBy.add(c.creator);
			return null;
		});
		backend.route("DELETE", "content/{id}/pinned", r -> {
			own(r).pinnedBy.clear();
			return null;
		});
		backend.route("PUT", "content/{id}/smiles", r -> {
			ContentRecord c = store.content(r.param("id"));
			UserRecord me = r.requireUser();
			c.unsmiles.remove(me.id);
			if (c.smiles.add(me.id)) {
				news(store.user(c.creator), "content_smiled", me, c.id);
			}
			return smiles(c.smiles, c.unsmiles);
		});
		backend.route("DELETE", "content/{id}/smiles", r -> {
			ContentRecord c = store.content(r.param("id"));
			c.smiles.remove(r.requireUser().id);
			return smiles(c.smiles, c.unsmiles);
		});
		backend.route("PUT", "content/{id}/unsmiles", r -> {
			ContentRecord c = store.content(r.param("id"));
			UserRecord me = r.requireUser();
			c.smiles.remove(me.id);
			c.unsmiles.add(me.id);
			return smiles(c.smiles, c.unsmiles);
		});
		backend.route("DELETE", "content/{id}/unsmiles", r -> {
			ContentRecord c = store.content(r.param("id"));
			c.unsmiles.remove(r.requireUser().id);
			return smiles(c.smiles, c.unsmiles);
		});
		backend.route("PUT", "content/{id}/republished", r -> {
			ContentRecord c = store.content(r.param("id"));
			UserRecord me = r.requireUser();
			if (c.creator.equals(me.id)) {
				throw new Failure(400, "own_content", "You can't republish your own post");
			}
			if (!c.republished.add(me.id)) {
				throw new Failure(403, "already_republished", "You have republished this post already");
			}
			news(store.user(c.creator), "content_repubbed", me, c.id);
			JsonObject json = new JsonObject();
			json.addProperty("num_republished", c.republished.size());
			return json;
		});
		backend.route("DELETE", "content/{id}/republished", r -> {
			ContentRecord c = store.content(r.param("id"));
			c.republished.remove(r.requireUser().id);
			JsonObject json = new JsonObject();
			json.addProperty("num_republished", c.republished.size());
			return json;
		});
		backend.route("GET", "content/{id}/smiles", r -> users(usersOf(store.content(r.param("id")).smiles), r));
		backend.route("GET", "content/{id}/republished", r -> users(usersOf(store.content(r.param("id")).republished), r));
		backend.route("PUT", "content/{id}/abuse", r -> {
			store.content(r.param("id")).abuses.put(reader(r), required(r, "type"));
			return null;
		});
		backend.route("PUT", "content/{id}/tags", r -> {
			ContentRecord c = own(r);
			c.tags.clear();
			c.tags.addAll(Arrays.asList(required(r, "tags").split(",")));
			return null;
		});
		backend.route("POST", "content/{id}/stat", r -> {
			ContentRecord c = store.content(r.param("id"));
			if ("share".equals(r.arg("type"))) {
				c.shares++;
			}
			return null;
		});
		backend.route("GET", "content/categories", r -> {
			JsonArray categories = new JsonArray();
			for (String name : List.of("animals", "comics", "games", "movies", "sport")) {
				JsonObject category = new JsonObject();
				category.addProperty("id", name);
				category.addProperty("name", name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1));
				categories.add(category);
			}
			JsonObject json = new JsonObject();
			json.add("categories", categories);
			return json;
		});
		backend.route("PUT", "content/{id}/categories", r -> {
			ContentRecord c = own(r);
			c.categories.clear();
			c.categories.addAll(Arrays.asList(required(r, "categories").split(",")));
			return null;
		});
		// upload: the post is stored as a publishing task; polling the task publishes it
		backend.route("POST", "content", r -> {
			UserRecord me = r.requireUser();
			String type = r.part("type");
			ContentRecord c = store.addContent(me.id, String.valueOf(r.part("description")));
			c.type = type == null ? "pic" : type;
			c.description = r.part("description") == null ? "" : r.part("description");
			c.state = "processing";
			c.color = me.color;
			String tags = r.part("tags");
			if (tags != null && tags.startsWith("[")) {
				com.google.gson.JsonParser.parseString(tags).getAsJsonArray().forEach(t -> c.tags.add(t.getAsString()));
			} else if (tags != null && !tags.isEmpty()) {
				c.tags.addAll(Arrays.asList(tags.split(",")));
			}
			if (r.part("visibility") != null) {
				c.visibility = r.part("visibility");
			}
			if (r.part("lat") != null && r.part("lon") != null) {
				c.lat = Double.valueOf(r.part("lat"));
				c.lon = Double.valueOf(r.part("lon"));
			}
			String task = store.newId("t");
			store.tasks.put(task, c.id);
			return task(task, c);
		});
		backend.route("GET", "tasks/{id}", r -> {
			String contentId = store.tasks.get(r.param("id"));
			if (contentId == null) {
				throw new Failure(404, "task_not_found", "No task " + r.param("id"));
			}
			ContentRecord c = store.content.stream().filter(x -> x.id.equals(contentId)).findFirst().orElseThrow();
			c.state = "published";
			c.publishAt = store.now();
			return task(r.param("id"), c);
		});
	}

	private static JsonObject task(String id, ContentRecord c) {
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("state", visible(c) ? "success" : "pending");
		if (visible(c)) {
			JsonObject result = new JsonObject();
			result.addProperty("cid", c.id);
			json.add("result", result);
		}
		return json;
	}

	private void comments() {
		backend.route("GET", "content/{cid}/comments", r -> {
			ContentRecord c = store.content(r.param("cid"));
			List<CommentRecord> roots = store.comments.stream().filter(m -> m.contentId.equals(c.id) && m.parentId == null && !"deleted".equals(m.state)).toList();
			JsonObject json = new JsonObject();
			json.add("comments", page(roots, r, m -> comment(m, r.user)));
			JsonObject content = new JsonObject();
			content.addProperty("comments_count", roots.size());
			json.add("content", content);
			return json;
		});
		// the posts attached to the comments under a post
		backend.route("GET", "content/{id}/comments/content", r -> {
			ContentRecord c = store.content(r.param("id"));
			List<ContentRecord> attached = new ArrayList<>();
			store.comments.stream().filter(m -> m.contentId.equals(c.id) && m.attachment != null && !"deleted".equals(m.state))
					.forEach(m -> attached.add(store.content(m.attachment)));
			return feed(attached, r);
		});
		backend.route("GET", "content/{cid}/comments/{id}/replies", r -> {
			CommentRecord root = store.comment(r.param("cid"), r.param("id"));
			List<CommentRecord> replies = store.comments.stream().filter(m -> root.id.equals(m.parentId) && !"deleted".equals(m.state)).toList();
			JsonObject json = new JsonObject();
			json.add("replies", page(replies, r, m -> comment(m, r.user)));
			JsonObject content = new JsonObject();
			content.addProperty("replies_count", replies.size());
			json.add("content", content);
			return json;
		});
		backend.route("POST", "content/{cid}/comments", r -> addComment(r, null));
		backend.route("POST", "content/{cid}/comments/{id}/replies", r -> addComment(r, store.comment(r.param("cid"), r.param("id")).id));
		backend.route("PATCH", "content/{cid}/comments/{id}", r -> {
			CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			if (!m.author.equals(r.requireUser().id)) {
				throw new Failure(403, "forbidden", "Not your comment");
			}
			write(m, r);
			return commentResponse(m, r);
		});
		backend.route("DELETE", "content/{cid}/comments/{id}", r -> {
			deleteComment(store.comment(r.param("cid"), r.param("id")), r.requireUser());
			return null;
		});
		backend.route("DELETE", "content/{cid}/comments", r -> {
			UserRecord me = r.requireUser();
			// one answer per id, in the shape of RestErrorBody: status 200, or the failure
			JsonArray responses = new JsonArray();
			for (String id : required(r, "ids").split(",")) {
				JsonObject response = new JsonObject();
				try {
					deleteComment(store.comment(r.param("cid"), id), me);
					response.addProperty("status", 200);
				} catch (Failure failure) {
					response.addProperty("status", failure.status);
					response.addProperty("error", failure.error);
				}
				responses.add(response);
			}
			JsonObject json = new JsonObject();
			json.add("responses", responses);
			return json;
		});
		backend.route("PUT", "content/{cid}/comments/{id}/smiles", r -> {
			CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			m.unsmiles.remove(r.requireUser().id);
			m.smiles.add(r.user.id);
			return smiles(m.smiles, m.unsmiles);
		});
		backend.route("DELETE", "content/{cid}/comments/{id}/smiles", r -> {
			CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			m.smiles.remove(r.requireUser().id);
			return smiles(m.smiles, m.unsmiles);
		});
		backend.route("PUT", "content/{cid}/comments/{id}/unsmiles", r -> {
			CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			m.smiles.remove(r.requireUser().id);
			m.unsmiles.add(r.user.id);
			return smiles(m.smiles, m.unsmiles);
		});
		backend.route("DELETE", "content/{cid}/comments/{id}/unsmiles", r -> {
			CommentRecord m = store.comment(r.param("cid"), r.param("id"));
			m.unsmiles.remove(r.requireUser().id);
			return smiles(m.smiles, m.unsmiles);
		});
		backend.route("PUT", "content/{cid}/comments/{id}/abuse", r -> {
			store.comment(r.param("cid"), r.param("id")).abuses.put(reader(r), required(r, "type"));
			return null;
		});
		backend.route("GET", "users/my/comments", r -> {
			UserRecord me = r.requireUser();
			List<CommentRecord> mine = store.comments.stream().filter(m -> m.author.equals(me.id) && !"deleted".equals(m.state)).toList();
			JsonObject json = new JsonObject();
			json.add("comments", page(mine, r, m -> {
				JsonObject item = comment(m, me);
				item.add("content", content(store.content(m.contentId), me));
				return item;
			}));
			return json;
		});
	}

	private Object addComment(Request r, String parentId) {
		UserRecord me = r.requireUser();
		ContentRecord c = store.content(r.param("cid"));
		CommentRecord m = new CommentRecord();
		m.id = store.newId("m");
		m.contentId = c.id;
		m.parentId = parentId;
		m.author = me.id;
		write(m, r);
		m.date = store.now();
		store.comments.add(m);
		if (parentId == null) {
			news(store.user(c.creator), "content_commented", me, c.id);
		} else {
			news(store.user(store.comment(c.id, parentId).author), "comment_replied", me, c.id);
		}
		return commentResponse(m, r);
	}

	/**
	 * The text, the attached post and the mentions a new or edited comment carries; text or post is
	 * needed. The app's API declares the attached post's id as content_type and the mentions as img_url.
	 */
	private void write(CommentRecord m, Request r) {
		String attachment = r.arg("content_type");
		m.text = attachment == null || attachment.isEmpty() ? required(r, "text") : r.arg("text");
		m.attachment = attachment == null || attachment.isEmpty() ? null : store.content(attachment).id;
		m.mentions = new JsonArray();
		String mentions = r.arg("img_url");
		if (mentions != null && !mentions.isEmpty()) {
			for (JsonElement element : JsonParser.parseString(mentions).getAsJsonArray()) {
				JsonObject mention = element.getAsJsonObject().deepCopy();
				UserRecord user = store.user(mention.get("user_id").getAsString());
				mention.addProperty("id", m.id + "-" + user.id);
				mention.addProperty("nick", user.nick);
				m.mentions.add(mention);
			}
		}
	}

	private JsonObject commentResponse(CommentRecord m, Request r) {
		JsonObject json = new JsonObject();
		json.addProperty("id", m.id);
		json.add("comment", comment(m, r.user));
		return json;
	}

	/** The writer deletes his comment; the post's creator may delete any comment under it. */
	private void deleteComment(CommentRecord m, UserRecord me) {
		if (!m.author.equals(me.id) && !store.content(m.contentId).creator.equals(me.id)) {
			throw new Failure(403, "forbidden", "Not your comment");
		}
		m.state = "deleted";
	}

	private void search() {
		backend.route("GET", "search/users", r -> {
			String q = required(r, "q").toLowerCase(Locale.ROOT);
			return users(store.users.values().stream().filter(u -> u.nick != null && u.nick.toLowerCase(Locale.ROOT).contains(q)).toList(), r);
		});
		backend.route("GET", "search/users/chat", r -> {
			UserRecord me = r.requireUser();
			String q = required(r, "q").toLowerCase(Locale.ROOT);
			return users(store.users.values().stream().filter(u -> u != me && u.nick != null && u.nick.toLowerCase(Locale.ROOT).contains(q)
					&& !u.blocked.contains(me.id) && !me.blocked.contains(u.id)).toList(), r);
		});
		backend.route("GET", "search/users/mentions", r -> {
			String q = required(r, "q").toLowerCase(Locale.ROOT);
			return users(store.users.values().stream().filter(u -> u.nick != null && u.nick.toLowerCase(Locale.ROOT).startsWith(q)).toList(), r);
		});
		backend.route("GET", "search/content", r -> {
			String tag = required(r, "tag");
			return feed(store.content.stream().filter(c -> c.tags.contains(tag)).toList(), r);
		});
		backend.route("GET", "tags/suggested", r -> {
			String q = required(r, "q").toLowerCase(Locale.ROOT);
			Set<String> tags = new java.util.TreeSet<>();
			store.content.stream().filter(Api::visible).forEach(c -> c.tags.stream().filter(t -> t.startsWith(q)).forEach(tags::add));
			JsonArray items = new JsonArray();
			for (String tag : tags) {
				JsonObject item = new JsonObject();
				item.addProperty("tag", tag);
				item.addProperty("uses", (int) store.content.stream().filter(c -> visible(c) && c.tags.contains(tag)).count());
				items.add(item);
			}
			JsonObject list = new JsonObject();
			list.add("items", items);
			JsonObject json = new JsonObject();
			json.add("tags", list);
			return json;
		});
		// channels: one per tag in use, named and identified by the tag
		backend.route("GET", "channels", r -> {
			Set<String> tags = new java.util.TreeSet<>();
			store.content.stream().filter(Api::visible).forEach(c -> tags.addAll(c.tags));
			JsonArray channels = new JsonArray();
			for (String tag : tags) {
				JsonObject channel = new JsonObject();
				channel.addProperty("id", tag);
				channel.addProperty("name", tag);
				channel.addProperty("items_count", store.content.stream().filter(c -> visible(c) && c.tags.contains(tag)).count());
				channels.add(channel);
			}
			JsonObject json = new JsonObject();
			json.add("channels", channels);
			return json;
		});
		backend.route("GET", "channels/{id}/items", r -> feed(store.content.stream().filter(c -> c.tags.contains(r.param("id"))).toList(), r));
		backend.route("GET", "channels/tags/{tag}/items", r -> feed(store.content.stream().filter(c -> c.tags.contains(r.param("tag"))).toList(), r));
	}
}
