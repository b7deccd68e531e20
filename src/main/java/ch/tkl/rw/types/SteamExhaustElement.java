/*
 * Pairs one sound with one modifier chain.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.ModifierChain;
import ch.tkl.rw.types.loud.Sound;

public class SteamExhaustElement {
    private Sound sound;

    private ModifierChain modifierChain;
}
