package ch.tkl.rw.verify;

import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;

import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VerifyFromAssetsTest {

	@BeforeAll
	static void stubs() throws Exception {
		StubInstallation.use();
	}

	/** Every serz file under Assets, packs included, is built; only the stubbed misfits are reported, the candle alias per file. */
	@Test
	void reportsWhatDoesNotFit() throws Exception {
		String out = ProgramRun.run(Paths.get("target/verifyfromassets"), "ch.tkl.rw.verify.VerifyFromAssets");

		assertTrue(out.contains("/Assets/Acme/Scenery/Trees/Stub Oak.bin, cannot find object class ch.tkl.rw.types.BlueprintLibrary$BlueprintInfo"), out);
		assertTrue(out.contains("/Assets/TKL/Core/RailNetwork/TrackRules/Stub Yard.bin - Enum case mismatch - should be KPH, but is kph"), out);
		assertTrue(out.contains("Core.ap"), out);
		// both track rules name their default line type CandleLineType
		assertEquals(2, out.split("Item contains field candleLineType").length - 1, out);
		assertFalse(out.contains("Exception"), out);
	}
}
