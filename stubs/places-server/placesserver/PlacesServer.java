package placesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Places web service, which can't be reached here: it answers the nearby search
 * (/maps/api/place/nearbysearch/json?location=LAT,LNG&radius=M&keyword=K) on this machine's
 * loopback with the places of a data file (places.json beside this folder) that lie within the
 * radius of the location and name the keyword, in the service's JSON shape.
 */
public class PlacesServer {

	static class Entry {
		String name;
		String vicinity;
		double lat;
		double lng;
	}

	/** Starts the server on the given port (0 for any free one) of 127.0.0.1. */
	public static HttpServer start(final int port, final File data) throws IOException {
		final Entry[] places = new Gson().fromJson(
				new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), Entry[].class);
		final HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/maps/api/place/nearbysearch/json", new HttpHandler() {
			@Override
			public void handle(final HttpExchange exchange) throws IOException {
				final byte[] reply = search(places, query(exchange)).toString()
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(reply);
				}
			}
		});
		server.start();
		return server;
	}

	static JsonObject search(final Entry[] places, final Map<String, String> query) {
		final String[] location = query.get("location").split(",");
		final double lat = Double.parseDouble(location[0]);
		final double lng = Double.parseDouble(location[1]);
		// Any key parameter is ignored and all matches come back in one page, in data order; the
		// real service requires a key, pages 20 results at a time and ranks them by prominence.
		final double radius = Double.parseDouble(query.get("radius"));
		final String keyword = query.containsKey("keyword") ? query.get("keyword").toLowerCase() : "";
		final JsonArray results = new JsonArray();
		for (final Entry place : places) {
			// The keyword matches only a case-insensitive substring of name and vicinity, unlike
			// the real service, which matches all content it indexes for a place.
			if (metres(lat, lng, place.lat, place.lng) <= radius
					&& (place.name + " " + place.vicinity).toLowerCase().contains(keyword)) {
				final JsonObject point = new JsonObject();
				point.addProperty("lat", place.lat);
				point.addProperty("lng", place.lng);
				final JsonObject geometry = new JsonObject();
				geometry.add("location", point);
				final JsonObject result = new JsonObject();
				result.addProperty("name", place.name);
				result.addProperty("vicinity", place.vicinity);
				result.add("geometry", geometry);
				results.add(result);
			}
		}
		final JsonObject reply = new JsonObject();
		reply.add("results", results);
		reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
		return reply;
	}

	/** Great-circle distance in metres (haversine). */
	static double metres(final double lat1, final double lng1, final double lat2, final double lng2) {
		final double dLat = Math.toRadians(lat2 - lat1);
		final double dLng = Math.toRadians(lng2 - lng1);
		final double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
	}

	static Map<String, String> query(final HttpExchange exchange) throws IOException {
		final Map<String, String> query = new HashMap<String, String>();
		final String raw = exchange.getRequestURI().getRawQuery();
		for (final String pair : raw == null ? new String[0] : raw.split("&")) {
			final int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}
}
