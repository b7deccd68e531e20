package ch.tkl.rw;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs a program's main class in a child JVM, as the README starts it: in a fresh working folder
 * under target/, with stubs/ (the reg stand-in) on PATH and the build's APPDATA.
 */
public final class ProgramRun {
	private ProgramRun() {
	}

	/**
	 * Makes workDir afresh with the given subfolders and returns the program's stdout and stderr;
	 * fails unless it exits with 0.
	 */
	public static String run(Path workDir, String mainClass, String... folders) throws IOException, InterruptedException {
		return runOn(Paths.get("stubs"), workDir, mainClass, folders);
	}

	/** As run, with the reg stand-in, and so the Steam folder beside it, taken from the given folder. */
	public static String runOn(Path stubs, Path workDir, String mainClass, String... folders) throws IOException, InterruptedException {
		Process p = start(stubs, workDir, mainClass, folders);
		String out = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset());
		assertEquals(0, p.waitFor(), out);
		return out;
	}

	/**
	 * As run, but fails unless the program ends by itself within the given seconds; it is ended
	 * then.
	 */
	public static String runWithin(long seconds, Path workDir, String mainClass, String... folders) throws Exception {
		Process p = start(Paths.get("stubs"), workDir, mainClass, folders);
		// read alongside, so that a full pipe cannot hold the program
		FutureTask<byte[]> output = new FutureTask<>(p.getInputStream()::readAllBytes);
		new Thread(output).start();
		boolean ended = p.waitFor(seconds, TimeUnit.SECONDS);
		if (!ended) {
			p.destroyForcibly();
		}
		String out = new String(output.get(), Charset.defaultCharset());
		assertTrue(ended, "ended by itself within " + seconds + " s\n" + out);
		assertEquals(0, p.exitValue(), out);
		return out;
	}

	private static Process start(Path stubs, Path workDir, String mainClass, String... folders) throws IOException {
		if (Files.exists(workDir)) {
			try (Stream<Path> old = Files.walk(workDir)) {
				old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		Files.createDirectories(workDir);
		for (String folder : folders) {
			Files.createDirectories(workDir.resolve(folder));
		}
		ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass);
		pb.directory(workDir.toFile());
		pb.environment().put("PATH", stubs.toAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		pb.redirectErrorStream(true);
		return pb.start();
	}
}
