package com.fenvanor.shiyanbuilding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Starts the backend replacement (stubs/backend/server.py) once per test JVM and points the app
 * at it with the network setting (http.proxyHost / http.proxyPort); waits on the main looper.
 */
public final class Backend {
	private Backend() {
	}

	public static synchronized void start() {
		if (System.getProperty("http.proxyPort") != null) {
			return;
		}
		try {
			Process process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
					.redirectErrorStream(true).start();
			BufferedReader out = new BufferedReader(
					new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
			String line = out.readLine();
			if (line == null || !line.startsWith("backend ready on port ")) {
				throw new IllegalStateException("backend did not start: " + line);
			}
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			Thread drain = new Thread(() -> {
				try {
					while (out.readLine() != null) {
					}
				} catch (Exception ignored) {
				}
			});
			drain.setDaemon(true);
			drain.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", line.substring("backend ready on port ".length()).trim());
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (answers arrive on other threads), 15 s at most. */
	public static void await(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
