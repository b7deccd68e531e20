/*
 * Spring bean definitions that wire the asset database application. dbDir resolves the HSQLDB
 * folder under APPDATA and seeds it with bundled default files on first use. basicDataSource
 * points a DBCP pool at the file database "rwa" in that folder. persistenceManagerFactory feeds
 * that data source to DataNucleus JDO, dataManager wraps the factory, and assetDatabase receives
 * the folder, data source and data manager.
 */
package ch.tkl.rw.asset;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.jdo.PersistenceManagerFactory;

import org.apache.commons.dbcp.BasicDataSource;
import org.datanucleus.api.jdo.JDOPersistenceManagerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;

@Configurable
public class RWBlueprintsConfig {

	@Bean
	public File dbDir() {
		// APPDATA must be set, since Paths.get rejects a null first element.
		String appData = System.getenv("APPDATA");
		Path p = Paths.get(appData, "RWInfo", "db");
		checkDB(p.toFile());
		return p.toFile();
	}

	@Lazy
	@Bean
	private BasicDataSource basicDataSource() {
		BasicDataSource bds = new BasicDataSource();
		bds.setDriverClassName("org.hsqldb.jdbc.JDBCDriver");
		// For a folder ending in RWInfo/db the URL ends in RWInfo/db/rwa, so HSQLDB uses
		// rwa.properties and rwa.script, the same names checkDB seeds.
		bds.setUrl("jdbc:hsqldb:" + dbDir().getPath() + "/" + "rwa");
		bds.setUsername("SA");
		bds.setPassword("SA");
		return bds;
	}

	/**
	 * Check if the db that we are using is already initialized. if not, install
	 * it with the default files available in the classpath
	 * 
	 * @param dbDir
	 */
	private void checkDB(File dbDir) {
		Path dbPath = dbDir.toPath();
		// Only the presence of rwa.properties decides, so a folder holding just rwa.script is
		// still seeded.
		if (Files.exists(dbDir.toPath().resolve("rwa.properties")))
			return;

		copyDBFiles(dbPath, "rwa");
	}

	private void copyDBFiles(Path p, String baseName) {
		try {
			Files.createDirectories(p);
			copyDBFile(p, baseName, ".properties");
			copyDBFile(p, baseName, ".script");
		} catch (IOException exception) {
		}
	}

	private void copyDBFile(Path p, String baseName, String extension) throws IOException {
		ClassLoader cl = this.getClass().getClassLoader();
		// For baseName "rwa" and extension ".script" the resource rwa-default.script is copied to
		// rwa.script; Files.copy without options refuses an existing target.
		try (InputStream is = cl.getResourceAsStream(baseName + "-default" + extension)) {
			Files.copy(is, p.resolve(baseName + extension));
		}
	}

	@Bean
	@Lazy
	public PersistenceManagerFactory persistenceManagerFactory() {
		Map<String, Object> props = new HashMap<>();
        // DataNucleus takes its connections from this pooled data source instead of its own URL
        // settings.
        props.put("datanucleus.ConnectionFactory", basicDataSource());
        props.put("datanucleus.NontransactionalRead", true);
        props.put("datanucleus.Multithreaded", true);
        props.put("datanucleus.attachSameDatastore", true);

		return JDOPersistenceManagerFactory.getPersistenceManagerFactory(props);
	}

	@Bean
	@Lazy
	public DataManager dataManager() {
		return new DataManager(persistenceManagerFactory());
	}

	@Bean
	@Lazy
	public AssetDatabase assetDatabase() {
		return new AssetDatabase(dbDir(), basicDataSource(), dataManager());
	}
}
