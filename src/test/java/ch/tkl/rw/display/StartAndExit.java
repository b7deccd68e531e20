package ch.tkl.rw.display;

/**
 * Starts the program as a user does (SMain) and, once its window lists the routes, chooses
 * File → Exit; run in a child JVM by TrackMainTest.
 */
public final class StartAndExit {
	private StartAndExit() {
	}

	public static void main(String[] args) throws Exception {
		SMain.main(args);
		TrackMainTest.mainWindow();
		TrackMainTest.choose(TrackMainTest.text("exit"));
	}
}
