/*
 * Stand-in for the app's chat server, which can't be had: a small working WAMP (wamp.2.json) router
 * over a websocket, served by OkHttp's MockWebServer, with an in-memory store (ChatStore). It runs
 * the session the app's ChatSocketClient opens (HELLO, ticket CHALLENGE/AUTHENTICATE, WELCOME),
 * answers the CALLs of the procedures chats.<name> that ChatBackendFacade makes, and relays events
 * to the subscriptions of chats.chat.<name> and chats.user.<uid>. Every answer is computed from the
 * store and what was sent. Not compiled into the app: tests start it on a free loopback port, and
 * tools/chatserver.sh runs it as its own process.
 */
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ChatServer {

	static final int HELLO = 1, WELCOME = 2, ABORT = 3, CHALLENGE = 4, AUTHENTICATE = 5, GOODBYE = 6, ERROR = 8,
			PUBLISH = 16, PUBLISHED = 17, SUBSCRIBE = 32, SUBSCRIBED = 33, UNSUBSCRIBE = 34, UNSUBSCRIBED = 35,
			EVENT = 36, CALL = 48, RESULT = 50;

	/** A call the store refuses: its error URI goes back in a WAMP ERROR. */
	static final class Failure extends RuntimeException {
		final String uri;

		Failure(String uri, String message) {
			super(message);
			this.uri = uri;
		}
	}

	/** One websocket: its user once authenticated, and its subscriptions (id -> topic). */
	final class Session extends WebSocketListener {
		WebSocket socket;
		String realm;
		String userId;
		final Map<Long, String> subscriptions = new HashMap<>();

		@Override
		public void onOpen(WebSocket webSocket, Response response) {
			socket = webSocket;
		}

		@Override
		public void onMessage(WebSocket webSocket, String text) {
			socket = webSocket;
			synchronized (ChatServer.this) {
				try {
					handle(this, JsonParser.parseString(text).getAsJsonArray());
				} catch (RuntimeException e) {
					send(this, array(ABORT, new JsonObject(), "wamp.error.protocol_violation"));
					webSocket.close(1002, "protocol violation");
				}
			}
		}

		@Override
		public void onClosing(WebSocket webSocket, int code, String reason) {
			webSocket.close(1000, null);
			gone(this);
		}

		@Override
		public void onFailure(WebSocket webSocket, Throwable t, Response response) {
			gone(this);
		}
	}

	final ChatStore store;
	private final Function<String, String> ticketToUserId;
	final Function<String, String> nickOfUser;
	private final List<Session> sessions = new ArrayList<>();
	private long nextId = 1;
	/** The events a call publishes, sent after its RESULT (null outside a call). */
	private List<Runnable> deferred;
	private MockWebServer server;

	/** Tickets are resolved to user ids by [ticketToUserId] (null: refused); nicks are the ids. */
	public ChatServer(Function<String, String> ticketToUserId) {
		this(ticketToUserId, id -> id);
	}

	/**
	 * [ticketToUserId]: the user id of a ticket (the signed-in user's access token), null to refuse
	 * it; [nickOfUser]: the nick a user id is shown with, asked once when the user is first seen.
	 */
	public ChatServer(Function<String, String> ticketToUserId, Function<String, String> nickOfUser) {
		this.ticketToUserId = ticketToUserId;
		this.nickOfUser = nickOfUser;
		this.store = new ChatStore(this);
	}

	/** Makes a user known before he connects (contacts, invites and direct chats find him). */
	public synchronized ChatServer addUser(String id, String nick) {
		store.user(id, nick);
		return this;
	}

	/**
	 * What the REST backend answers for the chats of [userId] at chats/[path] ("unreads": the
	 * unread messages of his chats, "invites": the chats he is invited to, "open" and "trending":
	 * the open chats, "messages/<id>": a message he may read); the backend stand-in asks it
	 * through Store.chatServer.
	 */
	public synchronized JsonElement restAnswer(String userId, String path) {
		return store.rest(userId, path);
	}

	/** [userId] blocks [otherId]: no direct messages either way. */
	public synchronized void block(String userId, String otherId) {
		store.known(userId).blocked.add(otherId);
	}

	/** Starts on 127.0.0.1; port 0 takes a free one. */
	public ChatServer start(int port) throws IOException {
		server = new MockWebServer();
		server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest request) {
				if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
					return new MockResponse().setResponseCode(426).setBody("WAMP over websocket only");
				}
				Session session = new Session();
				synchronized (ChatServer.this) {
					sessions.add(session);
				}
				return new MockResponse().setHeader("Sec-WebSocket-Protocol", "wamp.2.json").withWebSocketUpgrade(session);
			}
		});
		server.start(InetAddress.getByName("127.0.0.1"), port);
		return this;
	}

	public int port() {
		return server.getPort();
	}

	/** The value of the app's setting garlavel.chat.socket.url, like ws://127.0.0.1:8090/chat */
	public String url() {
		return "ws://127.0.0.1:" + port() + "/chat";
	}

	public void stop() throws IOException {
		List<Session> open;
		synchronized (this) {
			open = new ArrayList<>(sessions);
		}
		for (Session session : open) {
			if (session.socket != null) {
				session.socket.close(1001, "server stopped");
			}
		}
		server.shutdown();
	}

	private void handle(Session session, JsonArray message) {
		int type = message.get(0).getAsInt();
		if (session.userId == null) {
			if (type == HELLO) {
				session.realm = message.get(1).getAsString();
				JsonArray methods = message.get(2).getAsJsonObject().getAsJsonArray("authmethods");
				if (methods == null || !methods.contains(JsonParser.parseString("\"ticket\""))) {
					send(session, array(ABORT, new JsonObject(), "wamp.error.no_auth_method"));
					return;
				}
				send(session, array(CHALLENGE, "ticket", new JsonObject()));
			} else if (type == AUTHENTICATE && session.realm != null) {
				String userId = ticketToUserId.apply(message.get(1).getAsString());
				if (userId == null) {
					send(session, array(ABORT, new JsonObject(), "wamp.error.not_authorized"));
					session.socket.close(1000, "not authorized");
					return;
				}
				session.userId = userId;
				store.known(userId).connections++;
				JsonObject details = new JsonObject();
				details.addProperty("authid", userId);
				details.addProperty("authrole", "user");
				details.addProperty("authmethod", "ticket");
				details.addProperty("realm", session.realm);
				JsonObject roles = new JsonObject();
				roles.add("broker", new JsonObject());
				roles.add("dealer", new JsonObject());
				details.add("roles", roles);
				send(session, array(WELCOME, nextId++, details));
			} else {
				send(session, array(ABORT, new JsonObject(), "wamp.error.protocol_violation"));
			}
			return;
		}
		switch (type) {
			case CALL -> {
				long requestId = message.get(1).getAsLong();
				String procedure = message.get(3).getAsString();
				JsonObject kwargs = message.size() > 5 && message.get(5).isJsonObject() ? message.get(5).getAsJsonObject() : new JsonObject();
				deferred = new ArrayList<>();
				try {
					if (!procedure.startsWith("chats.")) {
						throw new Failure("wamp.error.no_such_procedure", procedure);
					}
					JsonElement answer = store.call(session.userId, procedure.substring("chats.".length()), kwargs);
					JsonArray args = new JsonArray();
					args.add(answer);
					send(session, array(RESULT, requestId, new JsonObject(), args, new JsonObject()));
				} catch (Failure failure) {
					JsonArray args = new JsonArray();
					args.add(failure.getMessage());
					send(session, array(ERROR, CALL, requestId, new JsonObject(), failure.uri, args, new JsonObject()));
				} finally {
					List<Runnable> events = deferred;
					deferred = null;
					events.forEach(Runnable::run);
				}
			}
			case SUBSCRIBE -> {
				long requestId = message.get(1).getAsLong();
				String topic = message.get(3).getAsString();
				if (!store.maySubscribe(session.userId, topic)) {
					send(session, array(ERROR, SUBSCRIBE, requestId, new JsonObject(), "wamp.error.not_authorized", new JsonArray(), new JsonObject()));
					return;
				}
				long subscriptionId = nextId++;
				session.subscriptions.put(subscriptionId, topic);
				send(session, array(SUBSCRIBED, requestId, subscriptionId));
			}
			case UNSUBSCRIBE -> {
				long requestId = message.get(1).getAsLong();
				if (session.subscriptions.remove(message.get(2).getAsLong()) == null) {
					send(session, array(ERROR, UNSUBSCRIBE, requestId, new JsonObject(), "wamp.error.no_such_subscription", new JsonArray(), new JsonObject()));
				} else {
					send(session, array(UNSUBSCRIBED, requestId));
				}
			}
			case PUBLISH -> {
				// The chat server takes no publications from clients: every event comes from a call.
				JsonObject options = message.get(2).getAsJsonObject();
				if (options.has("acknowledge") && options.get("acknowledge").getAsBoolean()) {
					send(session, array(ERROR, PUBLISH, message.get(1).getAsLong(), new JsonObject(), "wamp.error.not_authorized", new JsonArray(), new JsonObject()));
				}
			}
			case GOODBYE -> {
				send(session, array(GOODBYE, new JsonObject(), "wamp.close.goodbye_and_out"));
				session.socket.close(1000, null);
			}
			default -> send(session, array(ERROR, type, message.size() > 1 ? message.get(1).getAsLong() : 0, new JsonObject(), "wamp.error.invalid_argument", new JsonArray(), new JsonObject()));
		}
	}

	/**
	 * EVENT [36, subscription, publication, details, [payload], {}] to every subscription of [topic];
	 * the payload is made for each subscriber's user (null: none for him). Inside a call it goes
	 * out after the call's RESULT.
	 */
	void publish(String topic, Function<String, JsonObject> payloadForUser) {
		if (deferred != null) {
			deferred.add(() -> deliver(topic, payloadForUser));
		} else {
			deliver(topic, payloadForUser);
		}
	}

	private void deliver(String topic, Function<String, JsonObject> payloadForUser) {
		long publicationId = nextId++;
		for (Session session : sessions) {
			for (Map.Entry<Long, String> subscription : session.subscriptions.entrySet()) {
				if (subscription.getValue().equals(topic) && session.userId != null) {
					JsonObject payload = payloadForUser.apply(session.userId);
					if (payload != null) {
						JsonArray args = new JsonArray();
						args.add(payload);
						send(session, array(EVENT, subscription.getKey(), publicationId, new JsonObject(), args, new JsonObject()));
					}
				}
			}
		}
	}

	private void gone(Session session) {
		synchronized (this) {
			if (sessions.remove(session) && session.userId != null) {
				ChatStore.User user = store.known(session.userId);
				user.connections--;
				user.lastSeen = store.now();
			}
		}
	}

	private static void send(Session session, JsonArray message) {
		if (session.socket != null) {
			session.socket.send(message.toString());
		}
	}

	private static JsonArray array(Object... items) {
		JsonArray array = new JsonArray();
		for (Object item : items) {
			if (item instanceof JsonElement element) {
				array.add(element);
			} else if (item instanceof Number number) {
				array.add(number);
			} else {
				array.add(String.valueOf(item));
			}
		}
		return array;
	}

	/**
	 * Runs the server as its own process: java chatserver.ChatServer [port] [seed.json]. The seed
	 * (by default the one beside this class) lists the users, each with the ticket he signs in with.
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		JsonObject seed;
		try (Reader reader = args.length > 1
				? Files.newBufferedReader(Path.of(args[1]), StandardCharsets.UTF_8)
				: new InputStreamReader(seedStream(), StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(reader).getAsJsonObject();
		}
		Map<String, String> tickets = new HashMap<>();
		Map<String, String> nicks = new HashMap<>();
		for (JsonElement element : seed.getAsJsonArray("users")) {
			JsonObject user = element.getAsJsonObject();
			tickets.put(user.get("ticket").getAsString(), user.get("id").getAsString());
			nicks.put(user.get("id").getAsString(), user.get("nick").getAsString());
		}
		ChatServer server = new ChatServer(tickets::get, id -> nicks.getOrDefault(id, id));
		nicks.forEach(server::addUser);
		server.start(port);
		System.out.println("chat server stand-in on " + server.url() + " (tickets: " + tickets.keySet() + ")");
	}

	private static InputStream seedStream() {
		return ChatServer.class.getResourceAsStream("seed.json");
	}
}
