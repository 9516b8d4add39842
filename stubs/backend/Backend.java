/*
 * Stand-in for the app's own REST backend, which can't be had: a small working server on this
 * machine, on the JDK's HTTP server, with an in-memory store (Store) seeded from seed.json. It
 * serves the paths the app's API interfaces declare (mobi.garlavel.rest.retrofit.Retrofit,
 * PrivacyRetrofit, ShopNetworkApi, ChallengeNetworkApi; CommunityApi for moderation, the map, explore,
 * link import and data deletion) under /v4/, the DWH and logs intake under
 * /dwh/ and /logs/, the geo-IP lookup at /, the captcha pages of its captcha_required errors under
 * /captcha/, and the placeholder images and clips of its content under
 * /images/ and /videos/ (the content's media also on an HTTPS port, see MediaTls). Every answer is computed from
 * the store and the request. Not compiled into the app:
 * tests start it on a free loopback port, and tools/backend.sh runs it as its own process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

	static final Gson GSON = new GsonBuilder().serializeNulls().create();

	/** An answer other than 200: the app reads status, error and error_description. */
	static final class Failure extends RuntimeException {
		final int status;
		final String error;
		/** What goes with the error (a captcha's page), or null. */
		JsonElement data;

		Failure(int status, String error, String description) {
			super(description);
			this.status = status;
			this.error = error;
		}

		Failure(int status, String error, String description, JsonElement data) {
			this(status, error, description);
			this.data = data;
		}
	}

	interface Handler {
		/** Returns the envelope's data (null for none). */
		Object handle(Request request);
	}

	/** One call: path parameters, query, form or JSON body, multipart parts and the caller. */
	static final class Request {
		final String method;
		final String path;
		final Map<String, String> params = new HashMap<>();
		final Map<String, String> query;
		final Map<String, String> form = new LinkedHashMap<>();
		final Map<String, byte[]> parts = new LinkedHashMap<>();
		JsonElement json = JsonNull.INSTANCE;
		/** The installation hash sent in Basic authorization, or null. */
		String installation;
		/** The signed-in user (Bearer token), or null. */
		Store.UserRecord user;
		final Map<String, String> headers = new HashMap<>();

		Request(String method, String path, Map<String, String> query) {
			this.method = method;
			this.path = path;
			this.query = query;
		}

		String header(String name) {
			return headers.get(name.toLowerCase(java.util.Locale.ROOT));
		}

		String param(String name) {
			return params.get(name);
		}

		/** A query or form value. */
		String arg(String name) {
			String value = query.get(name);
			return value != null ? value : form.get(name);
		}

		int intArg(String name, int fallback) {
			String value = arg(name);
			return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
		}

		String part(String name) {
			byte[] value = parts.get(name);
			return value == null ? null : new String(value, StandardCharsets.UTF_8);
		}

		Store.UserRecord requireUser() {
			if (user == null) {
				throw new Failure(401, "unauthorized", "Sign in first");
			}
			return user;
		}
	}

	/** raw: the answer is the data itself, with no status/data envelope (the store and challenges services). */
	private record Route(String method, Pattern pattern, List<String> names, Handler handler, boolean raw) {
	}

	private final List<Route> routes = new ArrayList<>();
	public final Store store;
	private HttpServer server;
	/** The media (pictures, clips) also on HTTPS, as the app's content client needs (see MediaTls). */
	private HttpsServer mediaServer;

	public Backend(Store store) {
		this.store = store;
		new Api(this, store).register();
		new FeatureApi(this, store).register();
		new CommunityApi(this, store).register();
	}

	/** Adds a route; template segments in braces, like content/{id}/smiles, are parameters. */
	void route(String method, String template, Handler handler) {
		route(method, template, handler, false);
	}

	void routeRaw(String method, String template, Handler handler) {
		route(method, template, handler, true);
	}

	private void route(String method, String template, Handler handler, boolean raw) {
		List<String> names = new ArrayList<>();
		Matcher m = Pattern.compile("\\{([a-z_A-Z]+)}").matcher(template);
		StringBuilder regex = new StringBuilder();
		int last = 0;
		while (m.find()) {
			regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
			names.add(m.group(1));
			last = m.end();
		}
		regex.append(Pattern.quote(template.substring(last)));
		routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler, raw));
	}

	/** Starts on 127.0.0.1; port 0 takes a free one. */
	public Backend start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		try {
			mediaServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			mediaServer.setHttpsConfigurator(new HttpsConfigurator(MediaTls.serverContext()));
		} catch (Exception e) {
			throw new IOException(e);
		}
		mediaServer.createContext("/", this::serve);
		mediaServer.setExecutor(Executors.newCachedThreadPool());
		mediaServer.start();
		return this;
	}

	/** Where the content's media are, like https://127.0.0.1:8443 */
	public String mediaHost() {
		return "https://127.0.0.1:" + mediaServer.getAddress().getPort();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The host the app's endpoint setting takes, like http://127.0.0.1:8080 */
	public String host() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
		mediaServer.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try (exchange) {
			String path = exchange.getRequestURI().getRawPath();
			if (path.startsWith("/images/")) {
				byte[] png = store.image(path.substring("/images/".length()));
				send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
				return;
			}
			if (path.startsWith("/videos/")) {
				byte[] mp4;
				synchronized (store) {
					mp4 = store.clipsServed ? store.clip(path.substring("/videos/".length())) : null;
				}
				send(exchange, mp4 == null ? 404 : 200, "video/mp4", mp4 == null ? new byte[0] : mp4);
				return;
			}
			if (path.startsWith("/captcha/")) {
				captchaPage(exchange, path.substring("/captcha/".length()));
				return;
			}
			String api = path.startsWith("/v4/") ? path.substring(4) : path.startsWith("/") ? path.substring(1) : path;
			Request request = new Request(exchange.getRequestMethod(), api, decodeForm(exchange.getRequestURI().getRawQuery()));
			exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(java.util.Locale.ROOT), values.get(0)));
			readBody(exchange, request);
			authorize(exchange.getRequestHeaders().getFirst("Authorization"), request);
			int status = 200;
			JsonObject answer = new JsonObject();
			JsonElement body = answer;
			try {
				Route route = find(request);
				Object data;
				synchronized (store) {
					data = route.handler.handle(request);
				}
				JsonElement json = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
				answer.addProperty("status", 200);
				answer.add("data", json);
				if (route.raw) {
					body = json;
				}
			} catch (Failure failure) {
				status = failure.status;
				answer.addProperty("status", failure.status);
				answer.addProperty("error", failure.error);
				answer.addProperty("error_description", failure.getMessage());
				if (failure.data != null) {
					answer.add("data", failure.data);
				}
			}
			send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The captcha page a captcha_required error points to: it asks to type a number (computed from
	 * the captcha's id); the right answer clears the captcha and the failed sign-ins behind it and
	 * sends the browser to the app's "solved" address, as a captcha page does.
	 */
	private void captchaPage(HttpExchange exchange, String id) throws IOException {
		String page;
		synchronized (store) {
			String login = store.captchas.get(id);
			if (login == null) {
				send(exchange, 404, "text/html; charset=utf-8", "<p>No such captcha</p>".getBytes(StandardCharsets.UTF_8));
				return;
			}
			String code = String.valueOf(1000 + Math.floorMod(id.hashCode() * 31 + login.hashCode(), 9000));
			if ("POST".equals(exchange.getRequestMethod())) {
				String form;
				try (InputStream in = exchange.getRequestBody()) {
					form = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
				}
				if (code.equals(decodeForm(form).get("answer"))) {
					store.captchas.remove(id);
					store.failedSignIns.remove(login);
					exchange.getResponseHeaders().set("Location", "garlavel://captcha_resolved");
					send(exchange, 302, "text/html; charset=utf-8", new byte[0]);
					return;
				}
			}
			page = "<form method=\"post\"><p>Type " + code + "</p><input name=\"answer\"><button>OK</button></form>";
		}
		send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/** A path without parameters (content/restriction) wins over a template (content/{id}). */
	private Route find(Request request) {
		boolean pathKnown = false;
		List<Route> ordered = new ArrayList<>(routes);
		ordered.sort((a, b) -> Boolean.compare(!a.names.isEmpty(), !b.names.isEmpty()));
		for (Route route : ordered) {
			Matcher m = route.pattern.matcher(request.path);
			if (!m.matches()) {
				continue;
			}
			pathKnown = true;
			if (!route.method.equals(request.method)) {
				continue;
			}
			for (int i = 0; i < route.names.size(); i++) {
				request.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
			}
			return route;
		}
		throw pathKnown ? new Failure(405, "method_not_allowed", request.method + " " + request.path)
				: new Failure(404, "not_found", request.path);
	}

	private void authorize(String header, Request request) {
		if (header == null) {
			return;
		}
		if (header.startsWith("Bearer ")) {
			request.user = store.userForToken(header.substring(7).trim());
		} else if (header.startsWith("Basic ")) {
			String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
			int colon = pair.indexOf(':');
			request.installation = colon < 0 ? pair : pair.substring(0, colon);
		}
	}

	private static void readBody(HttpExchange exchange, Request request) throws IOException {
		byte[] body;
		try (InputStream in = exchange.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("application/x-www-form-urlencoded")) {
			request.form.putAll(decodeForm(new String(body, StandardCharsets.ISO_8859_1)));
		} else if (type.startsWith("application/json") && body.length > 0) {
			request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
		} else if (type.startsWith("multipart/")) {
			readParts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
		}
	}

	/** Splits a multipart body on its boundary; a part's name comes from Content-Disposition. */
	private static void readParts(byte[] body, String boundary, Request request) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String chunk : text.split("--" + Pattern.quote(boundary))) {
			int headerEnd = chunk.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk.substring(0, headerEnd));
			if (!name.find()) {
				continue;
			}
			String value = chunk.substring(headerEnd + 4);
			if (value.endsWith("\r\n")) {
				value = value.substring(0, value.length() - 2);
			}
			request.parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	static Map<String, String> decodeForm(String raw) {
		Map<String, String> values = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) {
			return values;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			values.merge(key, value, (a, b) -> a + "," + b);
		}
		return values;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/** Runs the server as its own process: java backend.Backend [port] */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Backend backend = new Backend(Store.seeded()).start(port);
		System.out.println("backend stand-in on " + backend.host() + "/v4/");
	}
}
