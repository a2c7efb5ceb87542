/*
 * Stand-in for the school back end (academic, student affairs, HR, OA, portal/CAS, vendor MP and
 * enrolment servers), which can't be had here. A plain ServerSocket loop on loopback that reads each
 * request itself (request line, headers, body by Content-Length), so it takes any request line a real
 * server takes, JavaScript-escaped (%uXXXX) queries included; it answers each request, one at a time,
 * with the file stored in its data folder for the request's path, or, when the request has
 * an "action" parameter, for path + "." + action (wap/wapController.jsp.get_schoolinfo); anything
 * else gets 404. It decrypts nothing and decides nothing, and records every request (method, path,
 * query, body) so a run can read what the app sent.
 *
 * As a program: CampusServer DATA_FOLDER [PORT] serves until stopped and prints each request.
 */
package com.dorlalia.stub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CampusServer implements Runnable {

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
	private final ServerSocket server;
	private final Thread thread;
	private final List<Request> requests = new ArrayList<Request>();
	private boolean print;

	public CampusServer(Path data, int port) throws IOException {
		this.data = data.toAbsolutePath().normalize();
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		thread = new Thread(this, "campus-server");
		thread.start();
	}

	/** http://127.0.0.1:PORT */
	public String url() {
		return "http://127.0.0.1:" + server.getLocalPort();
	}

	public synchronized List<Request> requests() {
		return new ArrayList<Request>(requests);
	}

	public void stop() {
		try {
			server.close();
			thread.join();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void run() {
		while (!server.isClosed()) {
			try (Socket client = server.accept()) {
				handle(client);
			} catch (Exception e) {
				// stopped, or a request it could not read: that connection is closed unanswered
			}
		}
	}

	private void handle(Socket client) throws IOException {
		InputStream in = new BufferedInputStream(client.getInputStream());
		String[] line = readLine(in).split(" ");
		int length = 0;
		for (String header; !(header = readLine(in)).isEmpty();) {
			if (header.toLowerCase().startsWith("content-length:")) {
				length = Integer.parseInt(header.substring("content-length:".length()).trim());
			}
		}
		int mark = line[1].indexOf('?');
		String path = (mark < 0 ? line[1] : line[1].substring(0, mark)).replaceAll("/+", "/");
		String query = mark < 0 ? null : line[1].substring(mark + 1);
		String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
		Request request = new Request(line[0], path, query, body);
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
		OutputStream os = client.getOutputStream();
		os.write(((answer == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
				+ "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + (answer == null ? 0 : answer.length)
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		if (answer != null) {
			os.write(answer);
		}
		os.flush();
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

	/** One line of the request head, without its CR LF ("" at the end of the stream). */
	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int c; (c = in.read()) != -1 && c != '\n';) {
			out.write(c);
		}
		return out.toString(StandardCharsets.ISO_8859_1).replaceFirst("\r$", "");
	}

	public static void main(String[] args) throws IOException {
		CampusServer server = new CampusServer(Paths.get(args[0]).toAbsolutePath().normalize(),
				args.length > 1 ? Integer.parseInt(args[1]) : 0);
		server.print = true;
		System.out.println("campus stand-in serving " + args[0] + " at " + server.url());
	}
}
