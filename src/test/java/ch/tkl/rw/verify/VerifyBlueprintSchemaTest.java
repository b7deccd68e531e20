/*
 * Runs VerifyBlueprintSchema.main in this JVM on the stub installation with standard output
 * captured, then compares the whole report line by line. Each finding starts with a code such as
 * FNF, FLI, EXI, CNF, ENU or ENC, and its detail lines follow it in print order.
 */
package ch.tkl.rw.verify;

import ch.tkl.rw.StubInstallation;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VerifyBlueprintSchemaTest {

	@BeforeAll
	static void stubs() throws Exception {
		StubInstallation.use();
	}

	/** stubs/…/temp/BlueprintSchema.xml; cMapProjection maps to an interface (superclass null); SDScenario.requiredDLC is a List<Integer> that fits. */
	@Test
	void reportsHowTheSchemaAndTheTypesDiffer() throws Exception {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Autoflush makes sure the buffer holds everything main printed once it returns.
		System.setOut(new PrintStream(buffer, true));
		try {
			VerifyBlueprintSchema.main(new String[0]);
		} finally {
			// Restored in finally so that later output goes to the console even when main throws.
			System.setOut(out);
		}

		// Stripping each line and dropping empty ones makes the comparison ignore indentation and
		// blank lines, but not the order of the lines.
		assertEquals(List.of("Info",
				"FNF: Field ch.tkl.rw.types.network.TrackRibbon.ribbonWidth not found",
				"private float ribbonWidth;",
				"FLI: Class ch.tkl.rw.types.RouteProperties field types",
				"Field infrastructureModified should be boolean, but is class java.lang.Boolean",
				"FNF: Field ch.tkl.rw.types.MapProjection.origin not found",
				"private GeoPosition origin;",
				"EXI: Class ch.tkl.rw.types.TrackRulesBlueprint should extend ch.tkl.rw.types.EntityBlueprint",
				"EXI: Class ch.tkl.rw.types.WeatherPatternExtensionBlueprint should implement ch.tkl.rw.types.BrowseableBlueprint",
				"FLI: Class ch.tkl.rw.types.ScenarioProperties field types",
				"Field scenarioClass should be ScenarioClasses, but is class java.lang.String",
				"FLI: Class ch.tkl.rw.types.hc.HcRVector4 field types",
				"Field element should be int[]",
				"FLI: Class ch.tkl.rw.types.RouteCoordinate field types",
				"Field distance should be List<int>",
				"CNF: Class cStubTurntableBlueprint - ch.tkl.rw.types.StubTurntableBlueprint not found",
				"ENU: ch.tkl.rw.types.ScenarioClasses",
				"eStubScenarioClass,",
				"ENC: enum-Class ch.tkl.rw.types.StubWeather not found",
				"ENU: ch.tkl.rw.types.StubWeather",
				"eStubSunny, eStubFog;"),
				buffer.toString().lines().map(String::strip).filter(l -> !l.isEmpty()).collect(Collectors.toList()));
	}
}
