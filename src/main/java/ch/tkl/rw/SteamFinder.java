/*
 * Finds a Steam app's install directory from the registry and Steam's own files. readSteamPath
 * runs `reg query` for the current user's SteamPath value. findManifestPath looks for the app's
 * manifest under that path first, then under each folder listed in libraryfolders.vdf. installDir
 * reads the InstallDir value from the manifest and resolves a relative value against it. Any step
 * that finds nothing yields an empty Optional, and the next step passes that emptiness on.
 */
package ch.tkl.rw;

import ch.tkl.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;
import java.util.stream.Stream;

public class SteamFinder {
	/**
	 * Argument array for a single reg invocation; readSteamPath scans its output for the line
	 * naming SteamPath.
	 */
	private static final String[] command = new String[]{ "reg", "query", "HKCU\\Software\\Valve\\Steam", "/v", "SteamPath" };

	public static Optional<Path> installDir(Optional<Path> manifest) throws IOException {
		if(!manifest.isPresent())
			return Optional.empty();

		Optional<String> d;
		try(Stream<String> lines = Files.lines(manifest.get())) {
			d = lines
				.map(s -> {
					// Splits a manifest line into key and rest, e.g. `"InstallDir"   "Game"` gives
					// "InstallDir" and "Game" once quotes are stripped; the key match is
					// case-sensitive.
					String[] parts = s.trim().split("\\s+", 2);

					if(parts.length == 2 && "InstallDir".equals(stripQuotes(parts[0])))
						return stripQuotes(parts[1]);

					// Non-matching lines become the empty string, which the length filter below
					// drops, so findFirst yields the first InstallDir value of two or more
					// characters.
					return "";
				})
				.filter(s -> s.length() > 1)
				.findFirst();
		}

		if(!d.isPresent())
			return Optional.empty();

		// a relative install dir lives below steamapps/common
		Path p = Paths.get(d.get());

		if(p.isAbsolute())
			return Optional.of(p);

		// For a manifest at C:/Steam/steamapps/appmanifest_1.acf and InstallDir "Game" this gives
		// C:/Steam/steamapps/common/Game.
		return Optional.of(manifest.get().resolveSibling("common").resolve(p));
	}
	public static Optional<Path> findManifestPath(String appId) throws IOException {
		String manifestName = "steamapps/appmanifest_" + appId + ".acf";

		String steamPath = readSteamPath();
		if(steamPath == null)
			return Optional.empty();

		// The Steam directory's own steamapps folder is checked before any library folder.
		Path p = Paths.get(steamPath, manifestName);
		if(Files.exists(p))
			return Optional.of(p);

		Path l = Paths.get(steamPath, "steamapps/libraryfolders.vdf");
		if(Files.exists(l))
			try(Stream<String> lines = Files.lines(l)) {
				return lines
					.map(s -> {
						// The second token of every two-token line is taken as a candidate folder;
						// values that are not existing paths, or lack the manifest, fall out in
						// the filters below.
						String[] parts = s.trim().split("\\s+", 2);
						if(parts.length == 2) {
							return stripQuotes(parts[1]);
						}
						return "";
					})
					.map(s -> Paths.get(s))
					.filter(s -> Files.exists(s))
					.map(s -> s.resolve(manifestName))
					.filter(s -> Files.exists(s))
					.findFirst();
			}

		return Optional.empty();
	}

	public static String readSteamPath() {
		BufferedReader br = null;
		String result = null;

		try {
			 Process p = Runtime.getRuntime().exec(command);
			 br = new BufferedReader(new InputStreamReader(p.getInputStream(), Charset.defaultCharset()));
			 
			 String line;
			 while((line=br.readLine()) != null) {
				 if(line.contains("SteamPath")) {
					 // A reg output line such as "SteamPath    REG_SZ    c:/program files/steam"
					 // is split at most twice so the path keeps its inner spaces; the last
					 // matching line wins.
					 String[] parts = line.trim().split("\\s+", 3);
					 result = parts[2];
				 }
			 }
		} catch(IOException ex) {
			ex.printStackTrace();
		} finally {
			Utils.close(br);
		}
		return result;
	}

	public static String stripQuotes(String s) {
		// Drops the first and last character, so a leading quote is expected to have a closing
		// quote at the end.
		if(s.charAt(0) == '"') {
			return s.substring(1, s.length()-1);
		}
		return s;
	}

	
}
