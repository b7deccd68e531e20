/*
 * Closes idle asset packs after a delay. AssetPack queues a timestamped entry when its last user
 * leaves and removes it again when reopened. A daemon thread calls cleanup every five seconds, and
 * cleanup closes the packs whose entries are more than twenty seconds old.
 */
package ch.tkl.rw.fs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssetPackCloser {
	private static class Close {
		private final long timestamp;
		private final AssetPack ap;

		public Close(long timestamp, AssetPack ap) {
			this.timestamp = timestamp;
			this.ap = ap;
		}
	}

	/**
	 * Declared before t, so instance is already set when the static block starts the thread.
	 */
	private static AssetPackCloser instance = new AssetPackCloser();

	public static AssetPackCloser getInstance() {
		return instance;
	}

	/**
	 * Runs until interrupted; being a daemon it does not keep the JVM alive.
	 */
	private static Thread t = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				while(true) {
					Thread.sleep(5000);
					instance.cleanup();
				}
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	});
	static {
		t.setDaemon(true);
		t.start();
	}

	private List<Close> workList = Collections.synchronizedList(new ArrayList<>());

	private AssetPackCloser() {
		
	}
	
	public void add(AssetPack ap) {
		workList.add(new Close(System.currentTimeMillis(), ap));
	}
	
	public void remove(AssetPack ap) {
		workList.removeIf((c) -> c.ap == ap);
	}

	public void cleanup() {
		// Packs are closed after the list lock is released: openZipFile takes the pack lock first.
		List<Close> timedOut = new ArrayList<>();
		// Timed-out entries are collected in the same pass; add returns true, so the predicate
		// equals the timeout check.
		workList.removeIf((c) -> checkTimeout(c) && timedOut.add(c));
		timedOut.forEach((c) -> c.ap.reallyClose());
	}

	private static boolean checkTimeout(Close c) {
		// An entry queued at 1000 ms times out once the clock passes 21000 ms.
		return c.timestamp < System.currentTimeMillis() - 20000;
	}
}
