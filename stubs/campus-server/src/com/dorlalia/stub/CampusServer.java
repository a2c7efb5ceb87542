/*
 * Stand-in for the school back end (academic, student affairs, HR, OA, portal/CAS, vendor MP and
 * enrolment servers), which can't be had here. A plain JDK HttpServer on loopback: it answers each
 * request with the file stored in its data folder for the request's path, or, when the request has
 * an "action" parameter, for path + "." + action (wap/wapController.jsp.get_schoolinfo); anything
 * else gets 404. It decrypts nothing and decides nothing, and records every request (method, path,
 * query, body) so a run can read what the app sent.
 *
 * As a program: CampusServer DATA_FOLDER [PORT] serves until stopped and prints each request.
 */
package com.dorlalia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CampusServer implements HttpHandler {

	/** One request as the app sent it. */
	public static final class Request {
		public final String method, path, query, body;

		Request(String method, String path, String query, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
		}

		public String toString() {
			return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
		}
	}

	private final Path data;
	private final HttpServer server;
	private final List<Request> requests = new ArrayList<Request>();
	private boolean print;

	public CampusServer(Path data, int port) throws IOException {
		this.data = data.toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** http://127.0.0.1:PORT */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		Request request = new Request(exchange.getRequestMethod(), path, query, body);
		synchronized (this) {
			requests.add(request);
		}
		if (print) {
			System.out.println(request);
		}
		String action = param(query, "action");
		if (action == null) {
			action = param(body, "action");
		}
		Path file = data.resolve(path.substring(1) + (action == null ? "" : "." + action)).normalize();
		byte[] answer = file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
		OutputStream os = exchange.getResponseBody();
		if (answer != null) {
			os.write(answer);
		}
		os.close();
	}

	private static String param(String form, String name) {
		if (form == null) {
			return null;
		}
		for (String pair : form.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		CampusServer server = new CampusServer(Paths.get(args[0]).toAbsolutePath().normalize(),
				args.length > 1 ? Integer.parseInt(args[1]) : 0);
		server.print = true;
		System.out.println("campus stand-in serving " + args[0] + " at " + server.url());
	}
}
