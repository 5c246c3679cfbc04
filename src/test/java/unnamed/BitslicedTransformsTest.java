/*
 * Checks five bitsliced circuits against relations among CipherState words that should hold after
 * one run, and checks that no circuit mixes bit lanes. state fills every declared CipherState
 * field by reflection from a seeded Random, masked to chosen lanes. run builds a circuit over that
 * state, runs it on empty byte arrays and returns the same mutated state for the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BitslicedTransformsTest {
    /**
     * Every declared field counts as a word, so each must be a long field that this package can
     * set, or filling a state throws.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    /** A state whose every word is taken from a Random seeded with seed, then masked by lanes. */
    private static CipherState state(long seed, long lanes) throws IllegalAccessException {
        Random random = new Random(seed);
        CipherState state = new CipherState();
        for (Field word : WORDS) {
            // The same seed gives the same draw order, so the mask only clears bits; a mask of -1
            // keeps all 64 bits.
            word.setLong(state, random.nextLong() & lanes);
        }
        return state;
    }

    private static CipherState run(Function<CipherState, BlockTransform> circuit, CipherState state) {
        // The byte arrays are empty; the assertions afterwards read only the state's words.
        circuit.apply(state).transform(new byte[0], new byte[0]);
        return state;
    }

    @Test
    public void bitsliceRoundEndsWithTheCopiesItsCommentsState() throws Exception {
        CipherState s = run(BitsliceRound::new, state(1, -1));
        assertEquals(s.s123, s.s125);
        assertEquals(s.s118, s.s48);
        assertEquals(s.s72, s.s79);
        assertEquals(s.s131, s.s150);
        assertEquals(s.s131, s.s128);
        assertEquals(s.s97 ^ (s.s2 | s.s114), s.s67);
    }

    @Test
    public void bitsliceRound2EndsWithTheIdentitiesItsCommentsState() throws Exception {
        CipherState s = run(BitsliceRound2::new, state(2, -1));
        assertEquals(s.w187 & ~s.w14, s.w73);
        assertEquals((s.w31 & s.w39) ^ s.w63, s.w155);
    }

    @Test
    public void bitslicedRoundEndsWithTheIdentitiesItsCommentsState() throws Exception {
        CipherState s = run(BitslicedRound::new, state(3, -1));
        assertEquals(s.aq, s.ay);
        assertEquals((s.ab | s.T) & ~s.D, s.bj);
        assertEquals(s.ab & ~s.T, s.aL);
        assertEquals(s.T & ~s.ab, s.cb);
    }

    @Test
    public void bitslicedTransformEndsWithTheCopiesItsCommentsState() throws Exception {
        CipherState s = run(BitslicedTransform::new, state(4, -1));
        assertEquals(s.x157, s.x161);
    }

    @Test
    public void bitslicedTransform2EndsWithTheSharedTermsItsCommentsState() throws Exception {
        CipherState s = run(BitslicedTransform2::new, state(5, -1));
        assertEquals(s.wire115 | s.wire89, s.wire153);
        assertEquals(s.wire153, s.wire118);
        assertEquals(s.wire89 & ~s.wire115, s.wire133);
        assertEquals(s.wire133, s.wire109);
        assertEquals(s.wire133, s.wire36);
    }

    /** Each lane of a run on the whole state equals that lane of a run on that lane alone. */
    @Test
    public void everyCircuitKeepsItsLanesApart() throws Exception {
        List<Function<CipherState, BlockTransform>> circuits = List.of(BitsliceRound::new, BitsliceRound2::new,
                BitslicedRound::new, BitslicedTransform::new, BitslicedTransform2::new);
        for (Function<CipherState, BlockTransform> circuit : circuits) {
            // Seed 6 in both runs means each single-lane start holds exactly that lane's bits of
            // the full start, with zeros in every other lane.
            CipherState all = run(circuit, state(6, -1));
            for (int lane = 0; lane < 64; lane++) {
                // For lane 3 the mask is 8, so only bit 3 of each word survives.
                CipherState alone = run(circuit, state(6, 1L << lane));
                for (Field word : WORDS) {
                    // A circuit of bitwise operations alone gives equal bits here; a shift, add or
                    // carry across lanes would make them differ.
                    assertEquals(circuit + " " + word.getName() + " lane " + lane,
                            word.getLong(all) >>> lane & 1, word.getLong(alone) >>> lane & 1);
                }
            }
        }
    }
}
