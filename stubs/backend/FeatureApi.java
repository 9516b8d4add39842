/*
 * Stand-in for the app's own REST backend (see Backend): the store (coin wallet and products,
 * ShopNetworkApi) and challenges (ChallengeNetworkApi) services, which answer without the
 * status/data envelope, the app's intake of push tokens, stats, the install referrer, attestation
 * (nonce issued, token kept) and logs, the ad-protection pixel, and the app's settings (experiments
 * and features).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Store.UserRecord;

final class FeatureApi {

	private final Backend backend;
	private final Store store;

	FeatureApi(Backend backend, Store store) {
		this.backend = backend;
		this.store = store;
	}

	void register() {
		shop();
		challenges();
		intake();
	}

	private JsonObject seedAction(String listName, String type) {
		JsonArray list = listName.equals("challenge") ? store.seed.getAsJsonObject("challenge").getAsJsonArray("actions") : store.seed.getAsJsonArray(listName);
		for (JsonElement e : list) {
			if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
				return e.getAsJsonObject();
			}
		}
		throw new Failure(400, "unknown_action", "No action " + type);
	}

	private int done(UserRecord user, String key) {
		return store.actionsDone.getOrDefault(user.id, Map.of()).getOrDefault(key, 0);
	}

	/** Counts one action of the user; refuses it past the action's limit. */
	private void count(UserRecord user, String key, int limit) {
		Map<String, Integer> counts = store.actionsDone.computeIfAbsent(user.id, k -> new HashMap<>());
		if (counts.getOrDefault(key, 0) >= limit) {
			throw new Failure(409, "limit_reached", key + " done " + limit + " times already");
		}
		counts.merge(key, 1, Integer::sum);
	}

	/** Products of the seed, in its order. */
	private JsonObject product(JsonObject seed) {
		JsonObject json = new JsonObject();
		String id = seed.get("id").getAsString();
		json.addProperty("id", id);
		json.addProperty("name", seed.get("name").getAsString());
		json.addProperty("price", seed.get("price").getAsInt());
		json.addProperty("pictureUrl", backend.host() + "/images/" + id + ".png");
		json.addProperty("bgColor", seed.get("color").getAsString());
		json.addProperty("description", seed.get("description").getAsString());
		json.addProperty("type", seed.get("type").getAsString());
		json.addProperty("inStock", store.stock.get(id));
		return json;
	}

	private JsonObject seedProduct(String id) {
		for (JsonElement e : store.seed.getAsJsonArray("products")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		throw new Failure(404, "not_found", "No product " + id);
	}

	private JsonObject wallet(UserRecord user) {
		JsonObject json = new JsonObject();
		json.addProperty("balance", store.balances.getOrDefault(user.id, 0L));
		JsonArray actions = new JsonArray();
		// each way to earn: the coins it gives, how often it was done and may be done
		for (JsonElement e : store.seed.getAsJsonArray("wallet_actions")) {
			JsonObject action = e.getAsJsonObject().deepCopy();
			action.addProperty("multiplier", action.get("value").getAsInt());
			action.addProperty("divider", 1);
			action.addProperty("value", done(user, "wallet:" + action.get("type").getAsString()));
			actions.add(action);
		}
		json.add("actions", actions);
		return json;
	}

	/** {data, navigation} with cursors as positions, newest first. */
	private static JsonObject cursorPage(List<JsonObject> all, Request r) {
		int limit = Math.max(1, r.intArg("limit", 20));
		String prev = r.arg("prev");
		String next = r.arg("next");
		int start = prev != null ? Math.max(0, Integer.parseInt(prev) - limit) : next != null ? Integer.parseInt(next) : 0;
		int end = Math.min(all.size(), start + limit);
		JsonArray data = new JsonArray();
		all.subList(start, end).forEach(data::add);
		JsonObject navigation = new JsonObject();
		navigation.addProperty("prev", start > 0 ? String.valueOf(start) : null);
		navigation.addProperty("next", end < all.size() ? String.valueOf(end) : null);
		navigation.addProperty("hasNext", end < all.size());
		JsonObject json = new JsonObject();
		json.add("data", data);
		json.add("navigation", navigation);
		return json;
	}

	private void shop() {
		backend.routeRaw("GET", "store/wallets", r -> wallet(r.requireUser()));
		backend.routeRaw("GET", "store/aggregations/wallets", r -> wallet(r.requireUser()));
		// earning coins: the action's value, at most its limit times
		backend.routeRaw("POST", "store/wallets/operations", r -> {
			UserRecord me = r.requireUser();
			String type = r.json.getAsJsonObject().get("action").getAsString();
			JsonObject action = seedAction("wallet_actions", type);
			count(me, "wallet:" + type, action.get("limit").getAsInt());
			int value = action.get("value").getAsInt();
			store.balances.merge(me.id, (long) value, Long::sum);
			JsonObject operation = new JsonObject();
			operation.addProperty("id", store.newId("w"));
			operation.addProperty("action", type);
			operation.addProperty("value", value);
			operation.addProperty("time", store.now());
			store.walletOperations.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, operation);
			return null;
		});
		backend.routeRaw("GET", "store/wallets/operations", r -> cursorPage(store.walletOperations.getOrDefault(r.requireUser().id, List.of()), r));
		backend.routeRaw("GET", "store/aggregations/products", r -> {
			List<JsonObject> products = new ArrayList<>();
			store.seed.getAsJsonArray("products").forEach(e -> products.add(product(e.getAsJsonObject())));
			return cursorPage(products, r);
		});
		backend.routeRaw("GET", "store/aggregations/products/operations", r -> cursorPage(store.productOperations.getOrDefault(r.requireUser().id, List.of()), r));
		backend.routeRaw("GET", "store/aggregations/products/{id}", r -> product(seedProduct(r.param("id"))));
		// buying: refused when out of stock or short of coins
		backend.routeRaw("POST", "store/products/operations", r -> {
			UserRecord me = r.requireUser();
			JsonObject product = seedProduct(r.json.getAsJsonObject().get("productId").getAsString());
			String id = product.get("id").getAsString();
			int price = product.get("price").getAsInt();
			if (store.stock.get(id) <= 0) {
				throw new Failure(409, "out_of_stock", product.get("name").getAsString() + " is sold out");
			}
			if (store.balances.getOrDefault(me.id, 0L) < price) {
				throw new Failure(409, "out_of_balance", "Not enough coins");
			}
			store.stock.merge(id, -1, Integer::sum);
			store.balances.merge(me.id, (long) -price, Long::sum);
			JsonObject operation = new JsonObject();
			operation.addProperty("id", store.newId("o"));
			operation.addProperty("name", product.get("name").getAsString());
			operation.addProperty("price", price);
			operation.addProperty("time", store.now());
			operation.addProperty("type", product.get("type").getAsString());
			// the code the buyer shows to redeem his purchase
			operation.addProperty("code", id.toUpperCase() + "-" + operation.get("id").getAsString().toUpperCase());
			store.productOperations.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, operation);
			JsonObject spent = new JsonObject();
			spent.addProperty("id", store.newId("w"));
			spent.addProperty("action", "PURCHASE");
			spent.addProperty("value", -price);
			spent.addProperty("time", store.now());
			store.walletOperations.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, spent);
			return null;
		});
	}

	private String challengeId() {
		return store.seed.getAsJsonObject("challenge").get("id").getAsString();
	}

	private void requireChallenge(String id) {
		if (!challengeId().equals(id)) {
			throw new Failure(404, "not_found", "No challenge " + id);
		}
	}

	private List<String> ranking() {
		List<String> ids = new ArrayList<>(store.challengeScores.keySet());
		ids.sort((a, b) -> store.challengeScores.get(b) - store.challengeScores.get(a));
		return ids;
	}

	private JsonObject leader(String userId, int place) {
		UserRecord user = store.user(userId);
		JsonObject json = new JsonObject();
		json.addProperty("uid", user.id);
		json.addProperty("name", user.nick);
		json.addProperty("score", store.challengeScores.get(userId));
		json.addProperty("avatarUrl", backend.host() + "/images/" + user.id + ".png");
		json.addProperty("place", place);
		if (place == 1) {
			json.addProperty("reward", store.seed.getAsJsonObject("challenge").get("reward").getAsString());
		}
		return json;
	}

	private JsonObject details(UserRecord me) {
		List<String> ranking = ranking();
		JsonObject json = new JsonObject();
		boolean participant = store.challengeScores.containsKey(me.id);
		json.addProperty("participated", participant);
		if (participant) {
			json.addProperty("score", store.challengeScores.get(me.id));
			json.addProperty("place", ranking.indexOf(me.id) + 1);
			json.addProperty("joinedAt", store.challengeJoined.get(me.id));
		}
		JsonArray actions = new JsonArray();
		for (JsonElement e : store.seed.getAsJsonObject("challenge").getAsJsonArray("actions")) {
			String type = e.getAsJsonObject().get("type").getAsString();
			JsonObject action = new JsonObject();
			action.addProperty("type", type);
			action.addProperty("multiplier", e.getAsJsonObject().get("value").getAsInt());
			JsonObject state = new JsonObject();
			state.addProperty("value", done(me, "challenge:" + type));
			state.addProperty("limit", e.getAsJsonObject().get("limit").getAsInt());
			action.add("state", state);
			actions.add(action);
		}
		json.add("actions", actions);
		JsonArray leaders = new JsonArray();
		for (int i = 0; i < ranking.size() && i < 10; i++) {
			leaders.add(leader(ranking.get(i), i + 1));
		}
		json.add("leaders", leaders);
		return json;
	}

	private void challenges() {
		backend.routeRaw("POST", "challenges/participants", r -> {
			UserRecord me = r.requireUser();
			requireChallenge(r.json.getAsJsonObject().get("challengeId").getAsString());
			if (store.challengeScores.putIfAbsent(me.id, 0) != null) {
				throw new Failure(409, "already_participant", "Already taking part");
			}
			store.challengeJoined.put(me.id, String.valueOf(store.now()));
			return null;
		});
		// an action adds its value to the participant's score, at most its limit times
		backend.routeRaw("POST", "challenges/actions", r -> {
			UserRecord me = r.requireUser();
			JsonObject body = r.json.getAsJsonObject();
			requireChallenge(body.get("challengeId").getAsString());
			if (!store.challengeScores.containsKey(me.id)) {
				throw new Failure(403, "not_participant", "Join the challenge first");
			}
			String type = body.get("action").getAsString();
			JsonObject action = seedAction("challenge", type);
			count(me, "challenge:" + type, action.get("limit").getAsInt());
			store.challengeScores.merge(me.id, action.get("value").getAsInt(), Integer::sum);
			return null;
		});
		backend.routeRaw("GET", "challenges/aggregations/participant", r -> {
			requireChallenge(r.arg("challenge-id"));
			return details(r.requireUser());
		});
		// the winners of the challenge before this one, as the seed has them
		backend.routeRaw("GET", "challenges/aggregations/participant/previous", r -> {
			r.requireUser();
			JsonObject json = new JsonObject();
			json.addProperty("participated", false);
			JsonArray leaders = new JsonArray();
			for (JsonElement e : store.seed.getAsJsonObject("challenge").getAsJsonArray("past_winners")) {
				UserRecord user = store.byNick(e.getAsJsonObject().get("nick").getAsString());
				JsonObject winner = e.getAsJsonObject().deepCopy();
				winner.remove("nick");
				winner.addProperty("uid", user.id);
				winner.addProperty("name", user.nick);
				winner.addProperty("avatarUrl", backend.host() + "/images/" + user.id + ".png");
				winner.addProperty("place", leaders.size() + 1);
				leaders.add(winner);
			}
			json.add("leaders", leaders);
			return json;
		});
		backend.routeRaw("GET", "challenges/previous", r -> null);
		backend.routeRaw("GET", "challenges/{challengeId}", r -> {
			requireChallenge(r.param("challengeId"));
			JsonObject challenge = store.seed.getAsJsonObject("challenge");
			JsonObject json = new JsonObject();
			json.addProperty("id", challenge.get("id").getAsString());
			json.addProperty("title", challenge.get("title").getAsString());
			json.addProperty("reward", challenge.get("reward").getAsString());
			json.addProperty("participants", store.challengeScores.size());
			json.addProperty("to", challenge.get("to").getAsString());
			json.addProperty("popupUrl", backend.host() + "/images/" + challenge.get("id").getAsString() + "-popup.png");
			json.addProperty("bannerUrl", backend.host() + "/images/" + challenge.get("id").getAsString() + "-banner.png");
			return json;
		});
	}


	private static String required(Request r, String name) {
		String value = r.arg(name);
		if (value == null || value.isBlank()) {
			throw new Failure(400, "bad_request", name + " is required");
		}
		return value;
	}

	private void intake() {
		backend.route("PUT", "app/push_token", r -> {
			String token = r.arg("token");
			if (r.user != null) {
				r.user.pushToken = token;
			}
			store.installation(r).addProperty("push_token", token);
			return null;
		});
		backend.route("POST", "app/feedback", r -> {
			String email = r.part("sender_email");
			if (email == null || email.isBlank()) {
				throw new Failure(400, "bad_request", "sender_email is required");
			}
			store.logs.add("feedback from " + email + " (" + r.part("claim_type") + "): " + r.part("description"));
			return null;
		});
		backend.route("PUT", "stats/appsflyer", r -> {
			store.installation(r).addProperty("af_status", r.arg("af_status"));
			return null;
		});
		backend.route("PUT", "stats/install_referrer", r -> {
			store.installation(r).addProperty("install_referrer", required(r, "referrer_url"));
			return null;
		});
		backend.route("GET", "app/attestation/nonce", r -> {
			String nonce = java.util.UUID.randomUUID().toString().replace("-", "");
			store.installation(r).addProperty("attestation_nonce", nonce);
			JsonObject json = new JsonObject();
			json.addProperty("nonce", nonce);
			return json;
		});
		backend.route("POST", "app/attestation", r -> {
			// The token is checked by the store's own service, which this stand-in can't reach: it
			// keeps what was sent (the token and its kind in the nonce field: "pi" for Play Integrity).
			if (!store.installation(r).has("attestation_nonce")) {
				throw new Failure(409, "no_nonce", "No nonce was issued to this installation");
			}
			store.installation(r).addProperty("attestation", required(r, "attestation"));
			store.installation(r).addProperty("attestation_kind", r.arg("nonce"));
			return null;
		});
		backend.routeRaw("GET", "pixel", r -> {
			// The ad-protection service's pixel (OthersRetrofit, at the endpoint app settings name).
			store.logs.add("pixel " + new java.util.TreeMap<>(r.query));
			return null;
		});
		backend.route("PUT", "stats/gaid", r -> {
			store.installation(r).addProperty("gaid", r.arg("gaid"));
			return null;
		});
		backend.route("POST", "dwh/events", r -> {
			store.stats.add(r.json);
			return null;
		});
		backend.routeRaw("POST", "logs/events", r -> {
			r.json.getAsJsonArray().forEach(e -> store.logs.add(e.toString()));
			return null;
		});
		privacy();
		// The app's settings: the experiments and features the store holds, with their parameters.
		backend.route("GET", "app/settings", r -> store.appSettings.deepCopy());
		backend.route("GET", "v2/region", this::region);
		backend.route("GET", "region", this::region);
	}

	/**
	 * Consent per installation: each law applies by the caller's region; PUT accepts and DELETE
	 * withdraws the permissions named in the query.
	 */
	private void privacy() {
		backend.route("GET", "app/privacy", r -> {
			JsonObject region = region(r);
			JsonObject accepted = store.installation(r).has("privacy") ? store.installation(r).getAsJsonObject("privacy") : new JsonObject();
			JsonObject json = new JsonObject();
			for (String law : List.of("gdpr", "ccpa", "lgpd", "privacy")) {
				JsonObject permission = new JsonObject();
				permission.addProperty("is_applicable", law.equals("privacy") || region.get("is_" + law + "_zone").getAsBoolean());
				permission.addProperty("is_accepted", accepted.has(law) && accepted.get(law).getAsBoolean());
				json.add(law, permission);
			}
			return json;
		});
		backend.route("PUT", "app/privacy", r -> consent(r, true));
		backend.route("DELETE", "app/privacy", r -> consent(r, false));
		backend.route("GET", "app/gvl", r -> store.seed.getAsJsonObject("gvl"));
		backend.route("GET", "app/gvl/non_tcf_vendors", r -> store.seed.getAsJsonArray("non_tcf_vendors"));
		backend.route("PUT", "app/tc_string", r -> {
			String tcString = r.arg("tc_string");
			if (tcString == null || tcString.isBlank()) {
				throw new Failure(400, "bad_request", "tc_string is required");
			}
			store.installation(r).addProperty("tc_string", tcString);
			return null;
		});
	}

	private Object consent(Request r, boolean accepted) {
		String permissions = r.arg("permissions");
		if (permissions == null || permissions.isBlank()) {
			throw new Failure(400, "bad_request", "permissions are required");
		}
		JsonObject installation = store.installation(r);
		if (!installation.has("privacy")) {
			installation.add("privacy", new JsonObject());
		}
		for (String law : permissions.split(",")) {
			installation.getAsJsonObject("privacy").addProperty(law, accepted);
		}
		return null;
	}

	/**
	 * Geo-IP: a loopback caller has no country, so the region is read from the country of the
	 * Accept-Language header, else the seed's default; with the privacy zones of that country.
	 */
	private JsonObject region(Request r) {
		String country = store.seed.get("default_region").getAsString();
		String language = r.header("Accept-Language");
		if (language != null && language.length() >= 5 && language.charAt(2) == '-') {
			country = language.substring(3, 5).toUpperCase();
		}
		if (country.equals("GB")) {
			country = "UK";
		}
		JsonObject json = new JsonObject();
		json.addProperty("code", country);
		json.addProperty("is_gdpr_zone", List.of("DE", "IT", "FR", "ES", "UK", "NL", "PL", "AT", "BE", "SE").contains(country));
		json.addProperty("is_ccpa_zone", country.equals("US"));
		json.addProperty("is_lgpd_zone", country.equals("BR"));
		return json;
	}
}
