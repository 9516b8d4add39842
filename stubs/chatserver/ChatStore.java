/*
 * Stand-in for the app's chat server, which can't be had: its in-memory store (users, chats,
 * members, admins and operators, invites, messages, read marks, mutes, hidden chats, blocks) and
 * the procedures chats.<name> the app's ChatBackendFacade calls, answered in the JSON shapes of the
 * app's messenger2 models (Chat, ChatUser, ChatMessage, ChatListResponse, ChatMembersResponse,
 * ChatOperatorsResponse, ChatUsersResponse, ChatShareResponse, ChatUpdatedEvent,
 * ChatsListUpdatesEvent). Used by ChatServer only.
 */
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keeps users and chats in insertion-ordered maps and answers each chats.<name> call by finding
 * the chat named by chat_name, checking membership or role (admin above operator above member),
 * changing the store, and returning the JSON of a chat, a message, a page or null; a refusal
 * throws ChatServer.Failure with a chats.error URI. Each change is announced through
 * server.publish: list events 100 to 103 go to chats.user.<id>, and message, read and freeze
 * events go to chats.chat.<name>, with the payload built for each receiving user. A read mark
 * counts how many of a chat's messages a member has read; it drives unreads_count and sets a
 * message's status to 1 once every other member's mark is past it. Message ids come from nextId
 * and times from a clock that grows by at least one millisecond per use, so a chat's messages are
 * stored in pub_at order. The store holds no lock of its own; ChatServer calls it from its
 * synchronized methods and blocks.
 */
final class ChatStore {

	static final int DIRECT = 1, GROUP = 2, OPEN = 3;
	static final int ROLE_MEMBER = 0, ROLE_OPERATOR = 1, ROLE_ADMIN = 2;
	static final int NOT_JOINED = 0, INVITED = 1, JOINED = 2;
	static final int TEXT = 1, FILE = 3;
	static final int LIST_UPDATE = 100, LIST_DELETE = 101, LIST_MUTE = 102, LIST_OPERATORS = 103;
	static final int CHAT_MESSAGE = 200, CHAT_READ = 203, CHAT_FROZEN = 204, CHAT_UNFROZEN = 205;
	// Names the app makes for chats without a link are 20 letters and digits and a millisecond time (33).
	private static final Pattern CHAT_NAME = Pattern.compile("[a-z0-9_]{3,64}");

	static final class User {
		String id;
		String nick;
		int connections;
		long lastSeen;
		final Set<String> blocked = new HashSet<>();
	}

	static final class Message {
		String id;
		String chat;
		String author;
		long at;
		int type;
		String text;
		String localId;
		JsonObject payload;
	}

	static final class Chat {
		String name;
		int type;
		String title;
		String description;
		String cover;
		String admin;
		boolean frozen;
		final Set<String> members = new LinkedHashSet<>();
		final Set<String> operators = new LinkedHashSet<>();
		/** Invited user -> who invited him. */
		final Map<String, String> invites = new LinkedHashMap<>();
		final List<Message> messages = new ArrayList<>();
		/** Member -> how many of the messages he has read. */
		final Map<String, Integer> read = new HashMap<>();
		final Map<String, Long> mutedUntil = new HashMap<>();
		final Set<String> hiddenBy = new HashSet<>();
	}

	private final ChatServer server;
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, Chat> chats = new LinkedHashMap<>();
	private long clock;
	private int nextId = 1;

	ChatStore(ChatServer server) {
		this.server = server;
	}

	/** Milliseconds, strictly growing. */
	long now() {
		clock = Math.max(clock + 1, System.currentTimeMillis());
		return clock;
	}

	User user(String id, String nick) {
		User user = users.computeIfAbsent(id, key -> new User());
		user.id = id;
		user.nick = nick;
		return user;
	}

	/** The user, made known with the server's nick for him when first seen. */
	User known(String id) {
		User user = users.get(id);
		if (user != null) {
			return user;
		}
		String nick = server.nickOfUser.apply(id);
		return user(id, nick != null ? nick : id);
	}

	/** Known, or a user the server's nick lookup knows (which then makes him known). */
	private boolean exists(String id) {
		if (id == null || users.containsKey(id)) {
			return id != null;
		}
		String nick = server.nickOfUser.apply(id);
		if (nick != null) {
			user(id, nick);
		}
		return nick != null;
	}

	boolean maySubscribe(String userId, String topic) {
		if (topic.equals("chats.user." + userId)) {
			return true;
		}
		if (topic.startsWith("chats.chat.")) {
			Chat chat = chats.get(topic.substring("chats.chat.".length()));
			return chat != null && (chat.members.contains(userId) || chat.type == OPEN);
		}
		return false;
	}

	JsonElement call(String me, String procedure, JsonObject args) {
		switch (procedure) {
			case "get_chat": {
				Chat chat = chat(args);
				if (!chat.members.contains(me) && !chat.invites.containsKey(me) && chat.type != OPEN) {
					throw new ChatServer.Failure("chats.error.not_member", "Not a member of " + chat.name);
				}
				return chatJson(chat, me);
			}
			case "get_or_create_direct":
				return chatJson(direct(me, string(args, "other_user_id")), me);
			case "get_chats": {
				List<Chat> mine = new ArrayList<>();
				for (Chat chat : chats.values()) {
					if ((chat.members.contains(me) && !chat.hiddenBy.contains(me)) || chat.invites.containsKey(me)) {
						mine.add(chat);
					}
				}
				mine.sort(Comparator.comparingLong(this::lastActivity).reversed());
				if (bool(args, "single_request") && mine.size() > 20) {
					mine = mine.subList(0, 20);
				}
				JsonArray list = new JsonArray();
				mine.forEach(chat -> list.add(chatJson(chat, me)));
				JsonObject answer = new JsonObject();
				answer.add("chats", list);
				return answer;
			}
			case "create_chat": {
				int type = integer(args, "type", GROUP);
				List<String> ids = strings(args, "user_ids");
				if (type == DIRECT) {
					if (ids.size() != 1) {
						throw new ChatServer.Failure("chats.error.invalid_argument", "A direct chat has one other user");
					}
					return chatJson(direct(me, ids.get(0)), me);
				}
				if (type != GROUP && type != OPEN) {
					throw new ChatServer.Failure("chats.error.invalid_argument", "No chat type " + type);
				}
				String name = string(args, "chat_name");
				if (name == null || name.isEmpty()) {
					if (type == OPEN) {
						throw new ChatServer.Failure("chats.error.invalid_chat_name", "An open chat needs a name");
					}
					name = "group" + nextId++;
				}
				if (!nameFree(name)) {
					throw new ChatServer.Failure("chats.error.invalid_chat_name", "Chat name taken or malformed: " + name);
				}
				Chat chat = new Chat();
				chat.name = name;
				chat.type = type;
				chat.title = orNull(string(args, "title"));
				chat.description = orNull(string(args, "description"));
				chat.cover = orNull(string(args, "cover"));
				chat.admin = me;
				join(chat, me);
				for (String id : ids) {
					if (!exists(id)) {
						throw new ChatServer.Failure("chats.error.no_such_user", "No user " + id);
					}
				}
				for (String id : ids) {
					if (!known(id).blocked.contains(me)) {
						join(chat, id);
					}
				}
				chats.put(name, chat);
				listUpdate(chat, chat.members);
				return chatJson(chat, me);
			}
			case "edit_chat": {
				Chat chat = chat(args);
				requireRole(chat, me, ROLE_OPERATOR);
				if (args.has("title")) {
					chat.title = orNull(string(args, "title"));
				}
				if (args.has("description")) {
					chat.description = orNull(string(args, "description"));
				}
				if (bool(args, "remove_cover")) {
					chat.cover = null;
				} else if (args.has("cover")) {
					chat.cover = orNull(string(args, "cover"));
				}
				listUpdate(chat, chat.members);
				return chatJson(chat, me);
			}
			case "delete_chat": {
				Chat chat = chat(args);
				requireRole(chat, me, ROLE_ADMIN);
				chats.remove(chat.name);
				listDelete(chat, chat.members);
				return JsonNull.INSTANCE;
			}
			case "hide_chat": {
				Chat chat = member(args, me);
				chat.hiddenBy.add(me);
				listDelete(chat, Set.of(me));
				return JsonNull.INSTANCE;
			}
			case "leave_chat": {
				Chat chat = member(args, me);
				if (chat.type == DIRECT) {
					throw new ChatServer.Failure("chats.error.direct_chat", "A direct chat can only be hidden");
				}
				if (me.equals(chat.admin) && chat.members.size() > 1) {
					String next = string(args, "new_admin_id");
					if (next == null || next.equals(me) || !chat.members.contains(next)) {
						throw new ChatServer.Failure("chats.error.new_admin_required", "Name a member as the new admin");
					}
					chat.admin = next;
					chat.operators.remove(next);
				}
				remove(chat, me);
				return JsonNull.INSTANCE;
			}
			case "mute_chat":
			case "unmute_chat": {
				Chat chat = member(args, me);
				if (procedure.equals("mute_chat")) {
					chat.mutedUntil.put(me, args.has("muted_until") ? args.get("muted_until").getAsLong() : Long.MAX_VALUE);
				} else {
					chat.mutedUntil.remove(me);
				}
				listEvent(LIST_MUTE, chat, Set.of(me));
				return JsonNull.INSTANCE;
			}
			case "freeze_chat":
			case "unfreeze_chat": {
				Chat chat = chat(args);
				requireRole(chat, me, ROLE_ADMIN);
				chat.frozen = procedure.equals("freeze_chat");
				int type = chat.frozen ? CHAT_FROZEN : CHAT_UNFROZEN;
				server.publish("chats.chat." + chat.name, user -> {
					JsonObject event = new JsonObject();
					event.addProperty("type", type);
					return event;
				});
				listUpdate(chat, chat.members);
				return JsonNull.INSTANCE;
			}
			case "join_chat": {
				Chat chat = chat(args);
				if (chat.type != OPEN && !chat.invites.containsKey(me)) {
					throw new ChatServer.Failure("chats.error.not_open", chat.name + " is not an open chat");
				}
				join(chat, me);
				listUpdate(chat, chat.members);
				return JsonNull.INSTANCE;
			}
			case "accept_invite":
			case "reject_invite": {
				Chat chat = chat(args);
				if (!chat.invites.containsKey(me)) {
					throw new ChatServer.Failure("chats.error.no_invite", "No invite to " + chat.name);
				}
				if (procedure.equals("accept_invite")) {
					join(chat, me);
					listUpdate(chat, chat.members);
				} else {
					chat.invites.remove(me);
					listDelete(chat, Set.of(me));
				}
				return JsonNull.INSTANCE;
			}
			case "send_invites": {
				Chat chat = member(args, me);
				if (chat.type == DIRECT) {
					throw new ChatServer.Failure("chats.error.direct_chat", "No invites to a direct chat");
				}
				Set<String> invited = new LinkedHashSet<>();
				for (String id : strings(args, "user_ids")) {
					if (!exists(id)) {
						throw new ChatServer.Failure("chats.error.no_such_user", "No user " + id);
					}
					if (!chat.members.contains(id) && !known(id).blocked.contains(me)) {
						chat.invites.put(id, me);
						invited.add(id);
					}
				}
				listUpdate(chat, invited);
				return JsonNull.INSTANCE;
			}
			case "kick_user": {
				Chat chat = chat(args);
				requireRole(chat, me, ROLE_OPERATOR);
				String id = string(args, "user_id");
				if (!chat.members.contains(id)) {
					throw new ChatServer.Failure("chats.error.not_member", id + " is not in " + chat.name);
				}
				if (role(chat, id) >= role(chat, me)) {
					throw new ChatServer.Failure("chats.error.forbidden", "Cannot kick " + id);
				}
				remove(chat, id);
				return JsonNull.INSTANCE;
			}
			case "get_members":
			case "search_members":
			case "get_operators": {
				Chat chat = chat(args);
				if (!chat.members.contains(me) && chat.type != OPEN) {
					throw new ChatServer.Failure("chats.error.not_member", "Not a member of " + chat.name);
				}
				String query = procedure.equals("search_members") ? string(args, "query") : null;
				List<String> ids = new ArrayList<>();
				for (String id : procedure.equals("get_operators") ? chat.operators : chat.members) {
					if (matches(id, query)) {
						ids.add(id);
					}
				}
				int from = args.has("next") && !args.get("next").isJsonNull() ? Integer.parseInt(args.get("next").getAsString()) : 0;
				int limit = integer(args, "limit", 50);
				int to = Math.min(ids.size(), from + Math.max(limit, 1));
				JsonArray page = new JsonArray();
				for (String id : ids.subList(Math.min(from, to), to)) {
					page.add(userJson(id, role(chat, id)));
				}
				JsonObject answer = new JsonObject();
				answer.add(procedure.equals("get_operators") ? "operators" : "members", page);
				answer.add("next", to < ids.size() ? new JsonPrimitive(String.valueOf(to)) : JsonNull.INSTANCE);
				return answer;
			}
			case "add_operators":
			case "remove_operators": {
				Chat chat = chat(args);
				requireRole(chat, me, ROLE_ADMIN);
				for (String id : strings(args, "user_ids")) {
					if (!chat.members.contains(id)) {
						throw new ChatServer.Failure("chats.error.not_member", id + " is not in " + chat.name);
					}
					if (procedure.equals("add_operators") && !id.equals(chat.admin)) {
						chat.operators.add(id);
					} else {
						chat.operators.remove(id);
					}
				}
				listEvent(LIST_OPERATORS, chat, chat.members);
				return JsonNull.INSTANCE;
			}
			case "get_contacts":
			case "search_contacts": {
				Chat chat = args.has("chat_name") && !args.get("chat_name").isJsonNull() ? chat(args) : null;
				String query = procedure.equals("search_contacts") ? string(args, "query") : null;
				int limit = integer(args, "limit", 50);
				List<User> found = new ArrayList<>();
				for (User user : users.values()) {
					if (!user.id.equals(me) && !blockedBetween(me, user.id) && matches(user.id, query)
							&& (chat == null || !chat.members.contains(user.id))) {
						found.add(user);
					}
				}
				found.sort(Comparator.comparing(user -> user.nick.toLowerCase(Locale.ROOT)));
				JsonArray list = new JsonArray();
				found.stream().limit(Math.max(limit, 0)).forEach(user -> list.add(userJson(user.id, ROLE_MEMBER)));
				JsonObject answer = new JsonObject();
				answer.add("users", list);
				return answer;
			}
			case "check_chat_name":
				return new JsonPrimitive(nameFree(string(args, "chat_name")));
			case "send_message": {
				Chat chat = member(args, me);
				JsonObject payload = args.has("payload") && args.get("payload").isJsonObject() ? args.getAsJsonObject("payload") : new JsonObject();
				return messageJson(post(chat, me, integer(args, "type", TEXT), string(args, "text"), payload));
			}
			case "get_messages": {
				Chat chat = member(args, me);
				JsonElement ts = args.get("ts");
				int limit = integer(args, "limit", 50);
				boolean up = !"down".equals(string(args, "direction"));
				List<Message> all = chat.messages;
				int from = 0;
				int to = all.size();
				if (ts != null && !ts.isJsonNull()) {
					long at = ts.getAsLong();
					while (from < to && (up ? all.get(from).at < at : all.get(from).at <= at)) {
						from++;
					}
					if (up) {
						to = from;
						from = 0;
					}
				}
				if (up) {
					from = Math.max(from, to - limit);
				} else {
					to = Math.min(to, from + limit);
				}
				JsonArray page = new JsonArray();
				for (Message message : all.subList(from, to)) {
					page.add(messageJson(message));
				}
				if (to == all.size() && to > chat.read.getOrDefault(me, 0)) {
					markRead(chat, me);
				}
				JsonObject answer = new JsonObject();
				answer.add("messages", page);
				answer.add("up", from > 0 && from < to ? new JsonPrimitive(all.get(from).at) : JsonNull.INSTANCE);
				answer.add("down", to < all.size() && from < to ? new JsonPrimitive(all.get(to - 1).at) : JsonNull.INSTANCE);
				return answer;
			}
			case "create_file_message":
				return new JsonPrimitive(post(member(args, me), me, FILE, "", new JsonObject()).id);
			case "share_message": {
				String text = string(args, "text");
				JsonObject errorChats = new JsonObject();
				JsonObject errorUsers = new JsonObject();
				for (String name : strings(args, "chat_names")) {
					Chat chat = chats.get(name);
					if (chat == null || !chat.members.contains(me)) {
						errorChats.addProperty(name, chat == null ? "not_found" : "not_member");
					} else if (chat.frozen || (chat.type == DIRECT && blockedInDirect(chat, me))) {
						errorChats.addProperty(name, "blocked");
					} else {
						post(chat, me, TEXT, text, new JsonObject());
					}
				}
				for (String id : strings(args, "user_ids")) {
					try {
						post(direct(me, id), me, TEXT, text, new JsonObject());
					} catch (ChatServer.Failure failure) {
						errorUsers.addProperty(id, failure.uri.substring(failure.uri.lastIndexOf('.') + 1));
					}
				}
				JsonObject answer = new JsonObject();
				answer.add("error_chats", errorChats);
				answer.add("error_users", errorUsers);
				return answer;
			}
			default:
				throw new ChatServer.Failure("wamp.error.no_such_procedure", "chats." + procedure);
		}
	}

	/**
	 * The REST backend's chats/unreads and chats/invites of [me]; "open": every open chat as [me]
	 * sees it ("" for a reader signed out), the most members first; "trending": the open chats with
	 * messages in the last day, the most such messages first; "messages/<id>": the message if [me]
	 * may read it (his chat or an open one), else null.
	 */
	JsonElement rest(String me, String path) {
		if (path.startsWith("messages/")) {
			String id = path.substring("messages/".length());
			for (Chat chat : chats.values()) {
				for (Message message : chat.messages) {
					if (message.id.equals(id)) {
						return chat.members.contains(me) || chat.type == OPEN ? messageJson(message) : JsonNull.INSTANCE;
					}
				}
			}
			return JsonNull.INSTANCE;
		}
		if (path.equals("open") || path.equals("trending")) {
			long dayAgo = now() - 86_400_000L;
			Map<Chat, Long> recent = new HashMap<>();
			for (Chat chat : chats.values()) {
				if (chat.type == OPEN) {
					recent.put(chat, chat.messages.stream().filter(message -> message.at > dayAgo).count());
				}
			}
			List<Chat> open = new ArrayList<>(recent.keySet());
			if (path.equals("trending")) {
				open.removeIf(chat -> recent.get(chat) == 0);
				open.sort(Comparator.comparing((Chat chat) -> recent.get(chat)).thenComparing(chat -> chat.members.size()).reversed());
			} else {
				open.sort(Comparator.comparing((Chat chat) -> chat.members.size()).reversed());
			}
			JsonArray list = new JsonArray();
			open.forEach(chat -> list.add(chatJson(chat, me)));
			JsonObject answer = new JsonObject();
			answer.add("chats", list);
			return answer;
		}
		JsonObject answer = new JsonObject();
		JsonArray invites = new JsonArray();
		int unreads = 0;
		for (Chat chat : chats.values()) {
			if (chat.invites.containsKey(me)) {
				invites.add(chatJson(chat, me));
			} else if (chat.members.contains(me) && !chat.hiddenBy.contains(me)) {
				unreads += chatJson(chat, me).get("unreads_count").getAsInt();
			}
		}
		if (path.equals("unreads")) {
			answer.addProperty("unreads_count", unreads);
		} else {
			answer.add("chats", invites);
		}
		return answer;
	}

	/** The direct chat of the two users, made when missing. */
	private Chat direct(String me, String other) {
		if (other == null || !exists(other) || other.equals(me)) {
			throw new ChatServer.Failure("chats.error.no_such_user", "No user " + other);
		}
		for (Chat chat : chats.values()) {
			if (chat.type == DIRECT && chat.members.contains(me) && chat.members.contains(other)) {
				chat.hiddenBy.remove(me);
				return chat;
			}
		}
		if (blockedBetween(me, other)) {
			throw new ChatServer.Failure("chats.error.blocked", "Blocked");
		}
		Chat chat = new Chat();
		// Named as the app's ChatUtils.generateDirectChatId names it: the greater id first.
		chat.name = me.compareTo(other) > 0 ? me + "_" + other : other + "_" + me;
		chat.type = DIRECT;
		join(chat, me);
		join(chat, other);
		chats.put(chat.name, chat);
		listUpdate(chat, chat.members);
		return chat;
	}

	/** A new message: stored, then sent to the chat's subscribers and to its members' chat lists. */
	private Message post(Chat chat, String me, int type, String text, JsonObject payload) {
		if (chat.frozen) {
			throw new ChatServer.Failure("chats.error.frozen", chat.name + " is frozen");
		}
		if (chat.type == DIRECT && blockedInDirect(chat, me)) {
			throw new ChatServer.Failure("chats.error.blocked", "Blocked");
		}
		if (type == TEXT && (text == null || text.isBlank())) {
			throw new ChatServer.Failure("chats.error.empty_message", "No text");
		}
		Message message = new Message();
		message.id = "m" + nextId++;
		message.chat = chat.name;
		message.author = me;
		message.at = now();
		message.type = type;
		message.text = text;
		message.payload = payload;
		message.localId = payload.has("localId") ? payload.get("localId").getAsString()
				: payload.has("local_id") ? payload.get("local_id").getAsString() : null;
		chat.messages.add(message);
		chat.read.put(me, chat.messages.size());
		chat.hiddenBy.clear();
		server.publish("chats.chat." + chat.name, user -> {
			if (!chat.members.contains(user) && chat.type != OPEN) {
				return null;
			}
			JsonObject event = new JsonObject();
			event.addProperty("type", CHAT_MESSAGE);
			event.add("message", messageJson(message));
			event.addProperty("message_id", message.id);
			return event;
		});
		listUpdate(chat, chat.members);
		return message;
	}

	/**
	 * A member who loaded the newest message has read the chat: his mark moves to its end, and the
	 * chat's subscribers hear 203 with the id of the last message read.
	 */
	private void markRead(Chat chat, String me) {
		chat.read.put(me, chat.messages.size());
		String last = chat.messages.get(chat.messages.size() - 1).id;
		server.publish("chats.chat." + chat.name, user -> {
			JsonObject event = new JsonObject();
			event.addProperty("type", CHAT_READ);
			event.addProperty("message_id", last);
			return event;
		});
		listUpdate(chat, Set.of(me));
	}

	private void join(Chat chat, String id) {
		chat.members.add(id);
		chat.invites.remove(id);
		chat.hiddenBy.remove(id);
		chat.read.put(id, chat.messages.size());
	}

	private void remove(Chat chat, String id) {
		chat.members.remove(id);
		chat.operators.remove(id);
		chat.read.remove(id);
		chat.mutedUntil.remove(id);
		listDelete(chat, Set.of(id));
		if (chat.members.isEmpty()) {
			chats.remove(chat.name);
		} else {
			listUpdate(chat, chat.members);
		}
	}

	private void listUpdate(Chat chat, Set<String> to) {
		listEvent(LIST_UPDATE, chat, to);
	}

	private void listDelete(Chat chat, Set<String> to) {
		for (String id : Set.copyOf(to)) {
			server.publish("chats.user." + id, user -> {
				JsonObject event = new JsonObject();
				event.addProperty("type", LIST_DELETE);
				event.addProperty("chat_name", chat.name);
				return event;
			});
		}
	}

	/** ChatsListUpdatesEvent of [type] carrying the chat as each receiver sees it. */
	private void listEvent(int type, Chat chat, Set<String> to) {
		for (String id : Set.copyOf(to)) {
			server.publish("chats.user." + id, user -> {
				JsonObject event = new JsonObject();
				event.addProperty("type", type);
				event.addProperty("chat_name", chat.name);
				JsonArray list = new JsonArray();
				list.add(chatJson(chat, user));
				event.add("chats", list);
				return event;
			});
		}
	}

	JsonObject chatJson(Chat chat, String me) {
		JsonObject json = new JsonObject();
		json.addProperty("name", chat.name);
		String other = null;
		if (chat.type == DIRECT) {
			for (String id : chat.members) {
				if (!id.equals(me)) {
					other = id;
				}
			}
		}
		json.addProperty("title", other != null ? known(other).nick : chat.title);
		json.addProperty("type", chat.type);
		json.addProperty("cover", chat.cover);
		json.addProperty("description", chat.description);
		json.add("title_color", JsonNull.INSTANCE);
		json.add("user", other != null ? userJson(other, role(chat, other)) : JsonNull.INSTANCE);
		json.addProperty("role", role(chat, me));
		json.addProperty("join_state", chat.members.contains(me) ? JOINED : chat.invites.containsKey(me) ? INVITED : NOT_JOINED);
		json.addProperty("members_total", chat.members.size());
		json.addProperty("operators_count", chat.operators.size());
		int unread = 0;
		if (chat.members.contains(me)) {
			for (Message message : chat.messages.subList(chat.read.getOrDefault(me, 0), chat.messages.size())) {
				unread += message.author.equals(me) ? 0 : 1;
			}
		}
		json.addProperty("unreads_count", unread);
		long muted = chat.mutedUntil.getOrDefault(me, 0L);
		json.addProperty("muted_until", muted > System.currentTimeMillis() ? muted : 0L);
		json.addProperty("frozen", chat.frozen);
		json.add("last_msg", chat.messages.isEmpty() ? JsonNull.INSTANCE : messageJson(chat.messages.get(chat.messages.size() - 1)));
		String inviter = chat.invites.get(me);
		json.add("inviter", inviter != null ? userJson(inviter, role(chat, inviter)) : JsonNull.INSTANCE);
		return json;
	}

	/** ChatMessage; status 1 once every other member has read it, 0 (delivered) before; 2 is the app's failed status. */
	JsonObject messageJson(Message message) {
		Chat chat = chats.get(message.chat);
		int index = chat == null ? -1 : chat.messages.indexOf(message);
		boolean readByAll = chat != null && chat.members.size() > 1;
		if (chat != null) {
			for (String id : chat.members) {
				if (!id.equals(message.author) && chat.read.getOrDefault(id, 0) <= index) {
					readByAll = false;
				}
			}
		}
		JsonObject json = new JsonObject();
		json.addProperty("id", message.id);
		json.addProperty("local_id", message.localId);
		json.add("author", userJson(message.author, chat == null ? ROLE_MEMBER : role(chat, message.author)));
		json.addProperty("pub_at", message.at);
		json.addProperty("status", readByAll ? 1 : 0);
		json.addProperty("text", message.text);
		json.addProperty("chat_name", message.chat);
		json.addProperty("type", message.type);
		json.add("files", new JsonArray());
		json.add("payload", message.payload);
		return json;
	}

	/** ChatUser; last_seen_at 0 while connected. */
	JsonObject userJson(String id, int role) {
		User user = known(id);
		JsonObject json = new JsonObject();
		json.addProperty("id", user.id);
		json.addProperty("nick", user.nick);
		json.add("avatar_url", JsonNull.INSTANCE);
		json.add("bg_color", JsonNull.INSTANCE);
		json.addProperty("last_seen_at", user.connections > 0 ? 0L : user.lastSeen);
		json.addProperty("role", role);
		json.addProperty("is_verified", false);
		return json;
	}

	private int role(Chat chat, String id) {
		return id.equals(chat.admin) ? ROLE_ADMIN : chat.operators.contains(id) ? ROLE_OPERATOR : ROLE_MEMBER;
	}

	private void requireRole(Chat chat, String me, int role) {
		if (!chat.members.contains(me) || role(chat, me) < role) {
			throw new ChatServer.Failure("chats.error.forbidden", "Not allowed in " + chat.name);
		}
	}

	private Chat chat(JsonObject args) {
		String name = string(args, "chat_name");
		Chat chat = name == null ? null : chats.get(name);
		if (chat == null) {
			throw new ChatServer.Failure("chats.error.not_found", "No chat " + name);
		}
		return chat;
	}

	private Chat member(JsonObject args, String me) {
		Chat chat = chat(args);
		if (!chat.members.contains(me)) {
			throw new ChatServer.Failure("chats.error.not_member", "Not a member of " + chat.name);
		}
		return chat;
	}

	private boolean nameFree(String name) {
		return name != null && CHAT_NAME.matcher(name).matches() && !chats.containsKey(name);
	}

	private boolean blockedBetween(String a, String b) {
		return known(a).blocked.contains(b) || known(b).blocked.contains(a);
	}

	private boolean blockedInDirect(Chat chat, String me) {
		for (String id : chat.members) {
			if (!id.equals(me) && blockedBetween(me, id)) {
				return true;
			}
		}
		return false;
	}

	private boolean matches(String id, String query) {
		return query == null || known(id).nick.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
	}

	private long lastActivity(Chat chat) {
		return chat.messages.isEmpty() ? 0 : chat.messages.get(chat.messages.size() - 1).at;
	}

	private static String string(JsonObject args, String key) {
		JsonElement value = args.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static String orNull(String value) {
		return value == null || value.isEmpty() ? null : value;
	}

	private static int integer(JsonObject args, String key, int fallback) {
		JsonElement value = args.get(key);
		return value == null || value.isJsonNull() ? fallback : value.getAsInt();
	}

	private static boolean bool(JsonObject args, String key) {
		JsonElement value = args.get(key);
		return value != null && !value.isJsonNull() && value.getAsBoolean();
	}

	private static List<String> strings(JsonObject args, String key) {
		List<String> values = new ArrayList<>();
		JsonElement value = args.get(key);
		if (value != null && value.isJsonArray()) {
			value.getAsJsonArray().forEach(item -> values.add(item.getAsString()));
		}
		return values;
	}
}
