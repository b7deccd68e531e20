/*
 * Loads the RWInfo settings to find the base directory, then gives one file path to a ReadSerz,
 * calling buildNodes and printing its nodes and info afterwards, even when building fails.
 */
package ch.tkl.rwbase.test;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.utils.Settings;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CheckAsset {
	private static String rwBase;

	public static void main(String[] args) throws IOException {
		Settings.loadSettings("RWInfo");
		rwBase = Settings.get(BaseSettings.RW_DIR);
		readSingleFile();
	}

	private static void readSingleFile() throws FileNotFoundException, IOException {
		Path f = Paths.get("data\\InitialSave.bin");
		f = Paths.get("data\\-000007-000002.bin");
		f = Paths.get("data\\GP9 Engine Simulation.bin");
		f = Paths.get("data\\Test.bin");
		f = Paths.get("data\\Scenario.bin");
		f = Paths.get("data\\Tracks.bin");
		f = Paths.get(rwBase, "Assets\\Kuju\\RailSimulator\\RailNetwork\\Buffers\\sieg_hage_Buffer01.GeoPcDx");
		f = Paths.get(rwBase,
				"Assets\\Kuju\\RailSimulator\\RailVehicles\\Diesel\\HST\\Grand_Central\\Mk3TSO\\mk3tso-np_B.bin");
		f = Paths.get(rwBase, "Content\\Routes\\00000025-0000-0000-0000-000000000000\\RouteProperties.xml");
		f = Paths.get("dummy.xml");
		f = Paths.get(rwBase, "Content\\Routes\\1b99a16b-f5f5-4a5b-bcfc-49e1a60b1470\\Networks\\Tracks.bin");
		// Each assignment replaces the one before, so only this path is read; it resolves under
		// rwBase, which main sets before calling this method.
		f = Paths.get(rwBase, "Content/Routes/3ac72360-5296-48df-ab5c-5a678a66d495/Scenery/+000048-000095.bin");

		ReadSerz rs = new ReadSerz();
		try {
			rs.buildNodes(f);
		} catch (RuntimeException e) {
			System.out.println("File: " + f.toAbsolutePath());
			throw e;
		} finally {
			rs.printNodes();
			rs.printInfo();
		}
	}

}
