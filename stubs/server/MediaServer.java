package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's text and media server, which cannot be reached here. It serves real
 * files from its own data folder on 127.0.0.1, with the JDK's built-in HTTP server:
 * GET /text/L.zip zips the files of data/text/L, GET /audio/L/book/chapter.mp3 sends
 * data/audio/L/book/chapter.mp3, and anything it does not hold answers 404.
 * The app reaches it when the system property holybible.server is http://127.0.0.1:PORT.
 * Start it with: java stubs/server/MediaServer.java PORT [DATA_FOLDER]
 */
public class MediaServer {

	public static HttpServer start(int port, File data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/text/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring("/text/".length());
			File folder = new File(data, "text/" + name.replaceFirst("\\.zip$", ""));
			if (!name.matches("\\d+\\.zip") || !folder.isDirectory()) {
				send(exchange, 404, new byte[0]);
				return;
			}
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			try (ZipOutputStream out = new ZipOutputStream(zip)) {
				File[] files = folder.listFiles();
				Arrays.sort(files);
				for (File file : files) {
					out.putNextEntry(new ZipEntry(file.getName()));
					out.write(Files.readAllBytes(file.toPath()));
					out.closeEntry();
				}
			}
			send(exchange, 200, zip.toByteArray());
		});
		server.createContext("/audio/", exchange -> {
			String tail = exchange.getRequestURI().getPath().substring("/audio/".length());
			File file = new File(data, "audio/" + tail);
			if (tail.matches("\\d+/\\d+/\\d+\\.mp3") && file.isFile()) {
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, new byte[0]);
			}
		});
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File data = new File(args.length > 1 ? args[1] : "stubs/data");
		start(port, data);
		System.out.println("serving " + data + " on http://127.0.0.1:" + port);
	}
}
