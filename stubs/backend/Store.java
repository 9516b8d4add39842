/*
 * Stand-in for the app's own REST backend (see Backend): the in-memory store behind it. A new
 * store is filled from seed.json (a few users and posts); the images it serves are plain
 * one-colour PNGs made from each item's colour, and its clips one-colour MP4s (made with jcodec).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

public final class Store {

	static final class UserRecord {
		String id;
		String nick;
		String email;
		String password;
		String about = "";
		String sex;
		String birthDate;
		String phone;
		String pendingPhone;
		String color = "#3F51B5";
		boolean verified;
		boolean isNew = true;
		/** When the user joined (seconds, the store's clock); his meme experience counts the days since. */
		long joined;
		/** The nick colour: the first one on sale (the plain one) until a paid one is chosen. */
		String nickColor;
		/** Paid items in force: purchase type (nick_color, ...) -> when it expires (seconds). */
		final Map<String, Long> purchases = new LinkedHashMap<>();
		final Set<String> subscriptions = new LinkedHashSet<>();
		final Set<String> subscribers = new LinkedHashSet<>();
		final Set<String> blocked = new LinkedHashSet<>();
		final Set<String> disabledNewsTypes = new LinkedHashSet<>();
		final Set<String> updatesSubscriptions = new LinkedHashSet<>();
		final List<String> news = new ArrayList<>();
		final Map<String, String> socials = new LinkedHashMap<>();
		final Map<String, Integer> abuses = new HashMap<>();
		/** Uploaded avatar and cover (ids of images in the store), or null for none. */
		String photo;
		String cover;
		/** Who opened this profile: visitor id and time (seconds), the latest first. */
		final List<String[]> guests = new ArrayList<>();
		String timezone;
		String pushToken;
		boolean dataDeletionRequested;
		/** Password resets asked for this account (the mail with the reset link is not sent). */
		int passwordResets;
		/** Shares of this profile the app reported, by the code of where they went (u, w, cl, ...). */
		final List<String> shares = new ArrayList<>();
		/** The account's paid promotion was cancelled: it runs to its end, hidden from the top. */
		boolean promotionHidden;
		/** Rewarded ads this user watched to the end (PUT content/ad_watched). */
		int adsWatched;
	}

	static final class ContentRecord {
		String id;
		String creator;
		String type = "pic";
		String title = "";
		String description = "";
		String color = "#009688";
		String state = "published";
		String visibility = "public";
		int width = 600;
		int height = 600;
		long publishAt;
		boolean featured;
		Double lat;
		Double lon;
		final List<String> tags = new ArrayList<>();
		final List<String> categories = new ArrayList<>();
		final Set<String> smiles = new LinkedHashSet<>();
		final Set<String> unsmiles = new LinkedHashSet<>();
		final Set<String> republished = new LinkedHashSet<>();
		final Set<String> pinnedBy = new LinkedHashSet<>();
		final Map<String, String> abuses = new LinkedHashMap<>();
		int shares;
		int views;
	}

	static final class CommentRecord {
		String id;
		String contentId;
		String parentId;
		String author;
		String text;
		/** The attached post, if any. */
		String attachment;
		/** The mentioned users: user_id, nick, start_index, stop_index. */
		com.google.gson.JsonArray mentions = new com.google.gson.JsonArray();
		long date;
		String state = "published";
		final Set<String> smiles = new LinkedHashSet<>();
		final Set<String> unsmiles = new LinkedHashSet<>();
		final Map<String, String> abuses = new LinkedHashMap<>();
	}

	final Map<String, UserRecord> users = new LinkedHashMap<>();
	/** Newest first. */
	final List<ContentRecord> content = new ArrayList<>();
	final List<CommentRecord> comments = new ArrayList<>();
	final Map<String, String> tokens = new HashMap<>();
	/** Publishing tasks: task id -> content id, published when the app polls. */
	final Map<String, String> tasks = new LinkedHashMap<>();
	/** Per installation or user: the content ids it has read. */
	final Map<String, Set<String>> reads = new HashMap<>();
	final Map<String, JsonObject> installations = new HashMap<>();
	final List<JsonElement> stats = new ArrayList<>();
	final List<String> logs = new ArrayList<>();
	/** Shop: coins per user, his wallet operations and product purchases (newest first), stock left. */
	final Map<String, Long> balances = new HashMap<>();
	final Map<String, List<JsonObject>> walletOperations = new HashMap<>();
	final Map<String, List<JsonObject>> productOperations = new HashMap<>();
	final Map<String, Integer> stock = new HashMap<>();
	/** How often each user did each wallet or challenge action: user -> action -> count. */
	final Map<String, Map<String, Integer>> actionsDone = new HashMap<>();
	/** Challenge: participants' scores and join times, in joining order. */
	final Map<String, Integer> challengeScores = new LinkedHashMap<>();
	final Map<String, String> challengeJoined = new LinkedHashMap<>();
	/** Moderation (CommunityApi): bans and strikes by id. */
	final Map<String, CommunityApi.Sanction> sanctions = new LinkedHashMap<>();
	/** Sign-in guard: wrong passwords per login (lower case), and the open captchas: captcha id -> login. */
	final Map<String, Integer> failedSignIns = new HashMap<>();
	final Map<String, String> captchas = new LinkedHashMap<>();
	/** Reports of chat messages: message id -> reporter id -> report type. */
	final Map<String, Map<String, String>> chatReports = new LinkedHashMap<>();
	/**
	 * Per installation or user: the interests (tags) chosen in app/preferences, the feed's extra
	 * elements marked seen, and the weight of the posts skipped or disliked since the feed was last reset.
	 */
	final Map<String, List<String>> interests = new HashMap<>();
	final Map<String, Set<String>> viewedElements = new HashMap<>();
	final Map<String, Integer> skips = new HashMap<>();
	/** Uploaded chat covers by image id, served back as they came. */
	final Map<String, byte[]> chatCovers = new HashMap<>();
	/** While false the media port answers 404 for every clip, as a CDN that can't serve them (tests set it). */
	public volatile boolean clipsServed = true;
	/** The clips made so far, by post id; each lasts the clip duration the API gives (CLIP_SECONDS). */
	final Map<String, byte[]> clips = new HashMap<>();
	static final int CLIP_SECONDS = 10;
	final JsonObject seed;
	/**
	 * The app's settings (app/settings), filled from the seed: "experiments" and "features", each a
	 * setting's parameters by its name (is_enabled, an experiment's variant "id", its own values).
	 */
	JsonObject appSettings;
	/**
	 * The chat server that runs beside the backend (tests link the chat stand-in here): answers the
	 * REST chats/* paths for a user id and the path below chats/; null when none runs.
	 */
	public volatile java.util.function.BiFunction<String, String, JsonElement> chatServer;
	private long clock = 1_700_000_000L;
	private int nextId = 1;

	private Store(JsonObject seed) {
		this.seed = seed;
	}

	/** A new store filled from seed.json beside this class. */
	public static Store seeded() {
		try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
			JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			Store store = new Store(seed);
			store.fill();
			return store;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void fill() {
		appSettings = seed.getAsJsonObject("app_settings").deepCopy();
		for (JsonElement e : seed.getAsJsonArray("users")) {
			JsonObject u = e.getAsJsonObject();
			UserRecord user = addUser(u.get("nick").getAsString(), u.get("email").getAsString(), u.get("password").getAsString());
			user.about = u.get("about").getAsString();
			user.color = u.get("color").getAsString();
			user.phone = u.has("phone") ? u.get("phone").getAsString() : null;
			user.verified = true;
			user.isNew = false;
			user.joined = java.time.LocalDate.parse(u.get("joined").getAsString()).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
		}
		for (JsonElement e : seed.getAsJsonArray("purchases")) {
			JsonObject p = e.getAsJsonObject();
			byNick(p.get("user").getAsString()).purchases.put(p.get("type").getAsString(),
					java.time.LocalDate.parse(p.get("expires").getAsString()).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
		}
		for (JsonElement e : seed.getAsJsonArray("products")) {
			stock.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("inStock").getAsInt());
		}
		for (JsonElement e : seed.getAsJsonArray("content")) {
			JsonObject c = e.getAsJsonObject();
			ContentRecord item = addContent(byNick(c.get("creator").getAsString()).id, c.get("title").getAsString());
			item.color = c.get("color").getAsString();
			item.featured = c.get("featured").getAsBoolean();
			item.type = c.has("type") ? c.get("type").getAsString() : item.type;
			for (JsonElement tag : c.getAsJsonArray("tags")) {
				item.tags.add(tag.getAsString());
			}
		}
	}

	String newId(String prefix) {
		return prefix + (nextId++);
	}

	/** Whole days from the user's joining to now: his meme experience. */
	int memeDays(UserRecord u) {
		return (int) ((clock - u.joined) / 86_400);
	}

	/** True while the user's purchase of this type has not expired. */
	boolean inForce(UserRecord u, String type) {
		return u.purchases.getOrDefault(type, 0L) > clock;
	}

	long now() {
		return clock++;
	}

	UserRecord addUser(String nick, String email, String password) {
		UserRecord user = new UserRecord();
		user.id = newId("u");
		user.nick = nick;
		user.joined = now();
		user.nickColor = seed.getAsJsonArray("nick_colors").get(0).getAsString();
		user.email = email;
		user.password = password;
		users.put(user.id, user);
		return user;
	}

	ContentRecord addContent(String creator, String title) {
		ContentRecord item = new ContentRecord();
		item.id = newId("c");
		item.creator = creator;
		item.title = title;
		item.publishAt = now();
		content.add(0, item);
		return item;
	}

	boolean moderator(UserRecord user) {
		return listed("moderators", user);
	}

	/** A member of the app's own team (is_garlavel_team_member): bans as a moderator does. */
	boolean teamMember(UserRecord user) {
		return listed("team_members", user);
	}

	private boolean listed(String list, UserRecord user) {
		for (JsonElement nick : seed.getAsJsonArray(list)) {
			if (nick.getAsString().equalsIgnoreCase(user.nick)) {
				return true;
			}
		}
		return false;
	}

	UserRecord byNick(String nick) {
		for (UserRecord user : users.values()) {
			if (user.nick.equalsIgnoreCase(nick)) {
				return user;
			}
		}
		return null;
	}

	UserRecord byEmail(String email) {
		for (UserRecord user : users.values()) {
			if (user.email != null && user.email.equalsIgnoreCase(email)) {
				return user;
			}
		}
		return null;
	}

	UserRecord user(String id) {
		UserRecord user = users.get(id);
		if (user == null) {
			throw new Backend.Failure(404, "user_not_found", "No user " + id);
		}
		return user;
	}

	ContentRecord content(String id) {
		for (ContentRecord item : content) {
			if (item.id.equals(id) && !"deleted".equals(item.state)) {
				return item;
			}
		}
		throw new Backend.Failure(404, "content_not_found", "No content " + id);
	}

	CommentRecord comment(String contentId, String id) {
		for (CommentRecord comment : comments) {
			if (comment.id.equals(id) && comment.contentId.equals(contentId) && !"deleted".equals(comment.state)) {
				return comment;
			}
		}
		throw new Backend.Failure(404, "comment_not_found", "No comment " + id);
	}

	/** What the store keeps of the caller's installation (Basic authorization's hash). */
	JsonObject installation(Backend.Request r) {
		return installations.computeIfAbsent(String.valueOf(r.installation), k -> new JsonObject());
	}

	/** A new session for the user: its access token. */
	String signIn(UserRecord user) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, user.id);
		return token;
	}

	/**
	 * The id of the user a session token (the app's access token) belongs to, or null: what the chat
	 * server stand-in (stubs/chatserver) takes as its ticket check when both run together.
	 */
	/** Sets one setting of a part (experiments or features) to these parameters; null removes it. */
	public synchronized void putAppSetting(String part, String name, JsonObject params) {
		if (params == null) {
			appSettings.getAsJsonObject(part).remove(name);
		} else {
			appSettings.getAsJsonObject(part).add(name, params);
		}
	}

	public String userIdForToken(String token) {
		synchronized (this) {
			return tokens.get(token);
		}
	}

	/** The nick of the user [id], or null when there is no such user. */
	public String nickOf(String id) {
		synchronized (this) {
			UserRecord user = users.get(id);
			return user == null ? null : user.nick;
		}
	}

	/** How many password resets were asked for the account with this e-mail (0 when none has it). */
	public int passwordResetsOf(String email) {
		synchronized (this) {
			UserRecord user = byEmail(email);
			return user == null ? 0 : user.passwordResets;
		}
	}

	/** Gives the user [id] a paid item of this type (promote_account, nick_color, ...) for [days] days. */
	public void grant(String id, String type, int days) {
		synchronized (this) {
			user(id).purchases.put(type, clock + days * 86_400L);
		}
	}

	/** How many rewarded ads the user [id] reported watched to the end. */
	public int adsWatchedBy(String id) {
		synchronized (this) {
			return user(id).adsWatched;
		}
	}

	/** What the installations sent under this name (install referrer, attestation, ...), in no order. */
	public List<String> installationValues(String name) {
		synchronized (this) {
			List<String> values = new ArrayList<>();
			installations.values().stream().filter(i -> i.has(name)).forEach(i -> values.add(i.get(name).getAsString()));
			return values;
		}
	}

	/** The shares of the profile [id] the app reported, by where they went, in order. */
	public List<String> profileSharesOf(String id) {
		synchronized (this) {
			return new ArrayList<>(user(id).shares);
		}
	}

	UserRecord userForToken(String token) {
		String id = tokens.get(token);
		return id == null ? null : users.get(id);
	}

	/** The colour of an item, user or comment image by its file name (id.png). */
	byte[] image(String name) {
		String id = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
		if (chatCovers.containsKey(id)) {
			return chatCovers.get(id);
		}
		if (users.containsKey(id)) {
			return png(users.get(id).color, 120, 120);
		}
		for (UserRecord user : users.values()) {
			if (id.equals(user.photo) || id.equals(user.cover)) {
				return png(user.color, 120, 120);
			}
		}
		for (ContentRecord item : content) {
			if (item.id.equals(id)) {
				return png(item.color, item.width, item.height);
			}
		}
		JsonArray ranks = seed.getAsJsonArray("meme_ranks");
		for (int i = 0; i < ranks.size(); i++) {
			if (id.equals("badge" + i)) {
				return png(ranks.get(i).getAsJsonObject().get("color").getAsString(), 200, 100);
			}
		}
		for (JsonElement product : seed.getAsJsonArray("products")) {
			if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
				return png(product.getAsJsonObject().get("color").getAsString(), 200, 200);
			}
		}
		// the challenge's popup and banner
		JsonObject challenge = seed.getAsJsonObject("challenge");
		if (id.startsWith(challenge.get("id").getAsString() + "-")) {
			return png(challenge.get("color").getAsString(), 360, 200);
		}
		return null;
	}

	/** The clip of a video post by its file name (id.mp4), or null for none; made once per post. */
	byte[] clip(String name) {
		String id = name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : name;
		for (ContentRecord item : content) {
			if (item.id.equals(id) && "video_clip".equals(item.type)) {
				return clips.computeIfAbsent(id, key -> mp4(item.color, item.width, item.height, CLIP_SECONDS));
			}
		}
		return null;
	}

	/** A plain H.264 MP4 of one colour (#RRGGBB), one frame a second. */
	static byte[] mp4(String color, int width, int height, int seconds) {
		int rgb = Integer.parseInt(color.substring(1), 16);
		Picture frame = Picture.create(width, height, ColorSpace.RGB);
		byte[] pixels = frame.getPlaneData(0);
		for (int i = 0; i < pixels.length; i += 3) {
			// jcodec holds each component less 128
			pixels[i] = (byte) ((rgb >> 16 & 0xFF) - 128);
			pixels[i + 1] = (byte) ((rgb >> 8 & 0xFF) - 128);
			pixels[i + 2] = (byte) ((rgb & 0xFF) - 128);
		}
		try {
			ByteBufferSeekableByteChannel out = ByteBufferSeekableByteChannel.writeToByteBuffer(ByteBuffer.allocate(width * height * 3 * seconds + 65536));
			SequenceEncoder encoder = SequenceEncoder.createWithFps(out, Rational.R(1, 1));
			for (int i = 0; i < seconds; i++) {
				encoder.encodeNativeFrame(frame);
			}
			encoder.finish();
			ByteBuffer contents = out.getContents();
			byte[] bytes = new byte[(int) out.size()];
			contents.position(0);
			contents.get(bytes);
			return bytes;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A plain PNG of one colour (#RRGGBB). */
	static byte[] png(String color, int width, int height) {
		int rgb = Integer.parseInt(color.substring(1), 16);
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0, i = 0; y < height; y++) {
			raw[i++] = 0;
			for (int x = 0; x < width; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) {
			zipped.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", zipped.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(typeBytes);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	static JsonArray array(Iterable<String> values) {
		JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}
}
