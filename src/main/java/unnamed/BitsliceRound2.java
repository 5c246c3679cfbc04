/*
 * Runs one fixed straight-line sequence of bitwise AND, OR, XOR and NOT over integer words held in
 * a CipherState that the caller owns and may share with other code. The constructor binds the
 * instance to that object, and transform then rewrites its fields in a single order with no
 * branches or loops. Each operator acts per bit, so bit i of every result comes only from bit i of
 * its operands, and a word of n bits carries n independent evaluations side by side. Many fields
 * serve first as inputs, then as scratch, then are folded by XOR into longer-lived words, which
 * makes the statement order part of the result.
 */
package unnamed;

/**
 * Keeps no data of its own besides the CipherState reference, so every input and result of a call
 * lives in that object's fields, and two instances built on the same CipherState work on the same
 * words.
 */
final class BitsliceRound2 implements BlockTransform {
    /**
     * Final, so an instance stays bound to one CipherState for its whole life; what changes on
     * each call is the fields of that object, not this reference.
     */
    private final CipherState state;

    /**
     * Keeps the reference, not a copy, so every round changes the caller's CipherState object in
     * place and anyone else holding it sees the new words. A null argument is accepted here and
     * only fails with a NullPointerException at the first field access in transform.
     */
    BitsliceRound2(CipherState state) {
        this.state = state;
    }

    // Evaluates a fixed bitsliced boolean network in place on the shared state words;
    // the byte array arguments are not read.
    @Override
    public final void transform(byte[] input, byte[] output) {

        // These first steps need the values the caller left in w81, w83 and w140, so they must
        // stay ahead of the statements below that reuse those fields as scratch. For the same
        // reason a second call starts from different inputs than the first.
        state.w83 = state.w81 ^ state.w83;

        // a & ~b keeps a bit of w164 only where the XOR just formed is 0. For one lane with
        // w164=1, w81=1 and old w83=1, w81^w83 is 0 and the result bit is 1; with old w83=0 the
        // XOR is 1 and the bit is 0.
        state.w83 = (state.w164) & (~ state.w83);

        state.w83 = state.w140 ^ state.w83;

        // w31 is changed by XOR, not replaced, so its previous value stays mixed in; every term
        // built from w31 below reads this new value, so this update must come first.
        state.w31 = state.w83 ^ state.w31;

        // From here a family of terms is built from w31, w39, w63 and w15, each parked in a field
        // whose earlier contents are no longer needed; once w55, w47 and w89 are ready, later
        // statements combine these terms with them.
        state.w83 = state.w15 | state.w31;

        state.w140 = state.w63 | state.w31;

        state.w81 = state.w31 & state.w63;

        state.w18 = state.w39 & state.w81;

        // w155 holds w63 ^ w31 only until it is recomputed further down from w31, w39 and w63;
        // every read of w155 between here and that point sees this XOR form.
        state.w155 = state.w63 ^ state.w31;

        state.w153 = (state.w39) & (~ state.w155);

        state.w153 = state.w140 ^ state.w153;

        state.w48 = state.w39 & state.w155;

        state.w48 = state.w155 ^ state.w48;

        state.w160 = ((state.w39) & (~ state.w155));

        state.w95 = state.w155 ^ state.w39;

        state.w58 = state.w39 & ~state.w31;

        state.w178 = ((state.w39) & (state.w31));

        state.w178 = state.w140 ^ state.w178;

        state.w140 = state.w39 & state.w31;

        // Combined with w81 = w31 & w63 from above, this gives w140 = w31 & (w39 ^ w63). With
        // 4-bit lanes w39=1100, w31=1010, w63=0110: w39&w31=1000, w81=0010, and their XOR 1010
        // matches 1010 & 1010.
        state.w140 = state.w81 ^ state.w140;

        // w81 is free for reuse only because the statement above has already consumed it; this new
        // w31 & w15 value is read again much later, once w7 has been updated.
        state.w81 = state.w31 & state.w15;

        state.w179 = state.w63 & (~ state.w31);

        state.w180 = state.w39 & ~ state.w179;

        // w179 shares no bits with w31, so this OR equals w63 | w31: with w63=0110 and w31=1010,
        // w179=0100 and w181=1110.
        state.w181 = state.w179 | state.w31;

        state.w182 = state.w39 & state.w181;

        state.w182 = state.w179 ^ state.w182;

        // w147 is updated by XOR and keeps its earlier bits; it is read again once w55 is
        // available.
        state.w147 = state.w181 ^ state.w147;

        state.w181 = state.w39 & state.w181;

        state.w181 = state.w155 ^ state.w181;

        // The old w179 was already read by the statements above, so overwriting it here leaves
        // them unchanged.
        state.w179 = (state.w39) & (~ state.w179);

        state.w155 = (state.w31 & state.w39) ^ state.w63;

        state.w183 = state.w39 & (~ state.w31);

        state.w184 = state.w31 & (~ state.w63);

        // w31 & ~(w31 & ~w63) reduces to w31 & w63: with w31=1010 and w63=0110, w184=1000 and
        // w185=0010.
        state.w185 = (state.w31) & (~ state.w184);

        state.w180 = state.w185 ^ state.w180;

        // w85 keeps its prior bits XORed with w185; it is masked by w47 once w47 has been updated.
        state.w85 = state.w185 ^ state.w85;

        state.w185 = state.w39 & (~ state.w184);

        state.w185 = state.w184 ^ state.w185;

        state.w183 = state.w184 ^ state.w183;

        state.w186 = state.w39 & (~ state.w184);

        state.w186 = state.w31 ^ state.w186;

        state.w187 = state.w184 ^ state.w39;

        // A separate chain starts here: w24 is folded into w145, and w145 then feeds the w188 and
        // w120/w25 chains that end in w107, w37, w103 and w89.
        state.w145 = state.w24 ^ state.w145;

        state.w188 = state.w145 & state.w149;

        state.w188 = state.w62 ^ state.w188;

        // w40 acts as a mask: a result bit is 1 only where w40 is 1 and the w188 value is 0.
        state.w188 = state.w40 & (~ state.w188);

        state.w188 = state.w170 ^ state.w188;

        state.w107 = state.w188 ^ state.w107;

        // w37 takes the updated w107, so w107 must be updated first; w37 is then paired with w7 in
        // the products further down.
        state.w37 = state.w107 ^ state.w37;

        state.w120 = state.w145 ^ state.w120;

        state.w120 = state.w40 & (~ state.w120);

        state.w120 = state.w77 ^ state.w120;

        // Clears the bits of w120 where w32 is set, using w32's present value; w32 is itself
        // rewritten much later, so moving this statement past that point would change the result.
        state.w120 = (state.w120) & (~ state.w32);

        state.w25 = state.w145 ^ state.w25;

        state.w103 = state.w25 ^ state.w103;

        state.w120 = state.w103 ^ state.w120;

        // w89 leaves this chain as a selector: several later stages AND their terms with w89 or
        // with its complement.
        state.w89 = state.w120 ^ state.w89;

        // Clears the bits of w0 where w129 is 1, using w129's value before it is rewritten further
        // down; this w0 also feeds the w19 and w71 chains before w0 is reused as scratch.
        state.w0 = state.w0 & ( ~ state.w129);

        state.w169 = state.w0 ^ state.w169;

        state.w109 = state.w169 ^ state.w109;

        state.w109 = state.w75 & (~ state.w109);

        state.w109 = state.w16 ^ state.w109;

        // w42 is XOR-updated here and again much later; the statements in between use this first
        // new value as a mask on many stored words.
        state.w42 = state.w109 ^ state.w42;

        // w109 has been consumed by the w42 update, so the field is reused for w152 ^ w42.
        state.w109 = state.w152 ^ state.w42;

        state.w80 = (state.w42) & (~ state.w80);

        state.w141 = state.w42 & state.w141;

        state.w141 = state.w151 ^ state.w141;

        // w26 selects in the second step: each result bit is 1 only where w26 is 1 and the inner
        // value is 0.
        state.w141 = state.w26 & (~ state.w141);

        state.w151 = state.w42 & (~ state.w34);

        state.w151 = state.w13 ^ state.w151;

        state.w151 = state.w26 & state.w151;

        state.w13 = state.w42 & state.w50;

        state.w13 = state.w59 ^ state.w13;

        state.w144 = state.w42 & state.w144;

        state.w144 = state.w26 & state.w144;

        state.w144 = state.w80 ^ state.w144;

        // ORing with w124 forces each lane where w124 is 1 to 1, whatever the terms beneath
        // produced; w124 here still holds the value it had when the call began.
        state.w144 = state.w124 | state.w144;

        state.w78 = state.w42 & state.w78;

        state.w78 = state.w138 ^ state.w78;

        state.w27 = state.w42 & state.w27;

        state.w27 = (state.w26) & (~ state.w27);

        state.w165 = state.w42 & (~ state.w165);

        state.w165 = state.w152 ^ state.w165;

        state.w165 = state.w26 & (~ state.w165);

        state.w165 = state.w78 ^ state.w165;

        state.w165 = state.w124 | state.w165;

        state.w52 = state.w42 & (~ state.w52);

        state.w52 = state.w137 ^ state.w52;

        state.w141 = state.w52 ^ state.w141;

        state.w165 = state.w141 ^ state.w165;

        // w7 takes the combined w42/w26 result; the products right after read this new w7 together
        // with w37.
        state.w7 = state.w165 ^ state.w7;

        // Uses w81 = w31 & w15 from the opening block; the w7 masking can only happen now because
        // w7 has just been updated.
        state.w81 = state.w7 & (~ state.w81);

        // The next statements split the pair w7, w37 into products: w165 = w7&~w37, w141 = w7|w37,
        // w52 = w7&~w37, w137 = w7&w37, w78 = w37&~w7. For w7=1100 and w37=1010 they give 0100,
        // 1110, 0100, 1000 and 0010.
        state.w165 = (state.w7) & (~ state.w37);

        state.w141 = state.w37 | state.w7;

        state.w52 = (state.w141) & (~ state.w37);

        state.w137 = state.w7 & state.w37;

        state.w78 = state.w37 & (~ state.w7);

        state.w79 = state.w42 & state.w79;

        state.w79 = state.w106 ^ state.w79;

        state.w151 = state.w79 ^ state.w151;

        state.w151 = state.w124 | state.w151;

        state.w110 = state.w42 & (~ state.w110);

        state.w110 = state.w116 ^ state.w110;

        state.w110 = state.w26 & state.w110;

        state.w110 = state.w13 ^ state.w110;

        state.w151 = state.w110 ^ state.w151;

        // w47 is XOR-updated from the w151 chain; from here it acts as a mask, first on w85 just
        // below and later on the terms selected by w55.
        state.w47 = state.w151 ^ state.w47;

        state.w85 = state.w47 & (~ state.w85);

        state.w166 = state.w42 & state.w166;

        state.w166 = state.w35 ^ state.w166;

        state.w166 = state.w26 & state.w166;

        state.w166 = state.w109 ^ state.w166;

        state.w142 = state.w42 & (~ state.w142);

        state.w142 = state.w118 ^ state.w142;

        state.w73 = state.w42 & (~ state.w73);

        state.w73 = state.w69 ^ state.w73;

        state.w73 = state.w26 & ~ state.w73;

        state.w73 = state.w142 ^ state.w73;

        state.w73 = state.w73 & (~ state.w124);

        state.w73 = state.w166 ^ state.w73;

        // w161 is updated by XOR and its new value is read at once when ORed with w134, and later
        // as a mask in the w117 stage.
        state.w161 = state.w73 ^ state.w161;

        state.w73 = state.w161 | state.w134;

        // w3 & ~w42 clears the lanes where the new w42 is 1; the chain then runs through w27 and
        // w144 into w21.
        state.w3 = state.w3 & ( ~ state.w42);

        state.w3 = state.w138 ^ state.w3;

        state.w27 = state.w3 ^ state.w27;

        state.w144 = state.w27 ^ state.w144;

        state.w21 = state.w144 ^ state.w21;

        // w0 here is the value cleared by w129 above; the complement keeps only lanes of w19 where
        // that w0 is 0.
        state.w19 = (state.w19) & (~ state.w0);

        state.w19 = (state.w117) & (~ state.w19);

        state.w19 = state.w131 ^ state.w19;

        state.w128 = state.w19 ^ state.w128;

        // w38 is XOR-updated from the w19/w128 chain and becomes the main mask for the long run
        // that follows; it is updated a second time much later.
        state.w38 = state.w128 ^ state.w38;

        // w128 is reused as scratch from here, since its previous value has just been folded into
        // w38.
        state.w128 = (state.w38) & (~ state.w66);

        state.w128 = state.w43 ^ state.w128;

        // Both w19 and the next w128 come from the same w128 value, so the AND must run before the
        // OR overwrites it; with w128=1010 and w54=0110, w19 becomes 1000 and w128 becomes 1110.
        state.w19 = state.w128 & (~ state.w54);

        state.w128 = state.w54 | state.w128;

        state.w131 = state.w157 ^ state.w38;

        state.w144 = state.w131 & (~ state.w54);

        state.w111 = state.w131 ^ state.w111;

        state.w27 = state.w125 ^ state.w38;

        state.w27 = (state.w27) & (~ state.w54);

        state.w3 = state.w38 & state.w164;

        state.w3 = state.w43 ^ state.w3;

        // w88 keeps its prior bits ORed with w38 before w17 is XORed in; w17 is overwritten later
        // only after this read.
        state.w88 = state.w88 | state.w38;

        state.w88 = state.w17 ^ state.w88;

        state.w143 = state.w38 | state.w143;

        state.w143 = state.w104 ^ state.w143;

        // w132 is an OR mask in this step and an AND-NOT mask in others, so lanes where w132 is 1
        // are forced to 1 here and cleared there.
        state.w143 = state.w132 | state.w143;

        state.w104 = state.w57 ^ state.w38;

        state.w100 = state.w104 ^ state.w100;

        state.w104 = (state.w38) & (~ state.w164);

        state.w104 = state.w157 ^ state.w104;

        state.w90 = state.w90 | state.w38;

        state.w90 = state.w96 ^ state.w90;

        state.w17 = state.w68 | state.w38;

        state.w17 = state.w132 | state.w17;

        state.w138 = state.w38 & state.w43;

        state.w166 = state.w138 & (~ state.w54);

        state.w142 = state.w38 & state.w30;

        state.w142 = state.w30 ^ state.w142;

        state.w144 = state.w142 ^ state.w144;

        state.w142 = (state.w38) & (~ state.w91);

        state.w142 = state.w43 ^ state.w142;

        state.w19 = state.w142 ^ state.w19;

        state.w19 = state.w76 | state.w19;

        state.w146 = state.w38 & state.w146;

        state.w146 = state.w126 ^ state.w146;

        state.w142 = state.w133 & (~ state.w38);

        state.w142 = state.w92 ^ state.w142;

        state.w142 = state.w142 & (~ state.w132);

        state.w142 = state.w113 ^ state.w142;

        // w56 selects between the w132-step term and w100, which already has w57 ^ w38 folded into
        // it a few steps back.
        state.w142 = state.w56 & ~ state.w142;

        state.w142 = state.w100 ^ state.w142;

        // w112 is folded here and read much later as a mask on the w9/w115 terms and in the w117
        // stage.
        state.w112 = state.w142 ^ state.w112;

        state.w142 = state.w38 & state.w30;

        state.w142 = state.w142 & (~ state.w54);

        state.w100 = (state.w38) & (~ state.w30);

        state.w100 = state.w43 ^ state.w100;

        state.w100 = state.w100 & (~ state.w54);

        state.w100 = state.w104 ^ state.w100;

        // w76 and w46 are the last two selectors of this step: the term is cleared where w76 is 1,
        // XORed with w3, then forced to 1 where w46 is 1.
        state.w100 = (state.w100) & (~ state.w76);

        state.w100 = state.w3 ^ state.w100;

        state.w100 = state.w46 | state.w100;

        state.w3 = state.w38 & state.w126;

        state.w17 = state.w3 ^ state.w17;

        state.w17 = state.w56 & state.w17;

        // w3 is recomputed from w38 and w164 because its previous value has already gone into w17;
        // the new w3 feeds both w104 and w142.
        state.w3 = (state.w38) & (~ state.w164);

        state.w3 = state.w139 ^ state.w3;

        state.w104 = state.w54 | state.w3;

        state.w142 = state.w3 ^ state.w142;

        state.w150 = state.w150 | state.w38;

        state.w150 = state.w87 ^ state.w150;

        state.w150 = state.w150 & (~ state.w132);

        state.w150 = state.w88 ^ state.w150;

        state.w88 = (state.w38) & (state.w164);

        state.w88 = state.w139 ^ state.w88;

        // w27 collects the w88 term, then passes through w76, w144 and w46; lanes where w46 is 1
        // end as 1 whatever came before.
        state.w27 = state.w88 ^ state.w27;

        state.w27 = state.w76 | state.w27;

        state.w27 = state.w144 ^ state.w27;

        state.w27 = state.w27 | state.w46;

        state.w144 = (state.w38) & (state.w157);

        state.w144 = state.w139 ^ state.w144;

        state.w65 = state.w38 & state.w65;

        state.w65 = state.w70 ^ state.w65;

        state.w143 = state.w65 ^ state.w143;

        state.w65 = (state.w38) & (~ state.w139);

        state.w65 = state.w157 ^ state.w65;

        state.w148 = state.w65 ^ state.w148;

        state.w166 = state.w65 ^ state.w166;

        state.w166 = state.w166 & (~ state.w76);

        // w57 is overwritten only after w104 = w57 ^ w38 has read it above; this chain ends by
        // folding into w51.
        state.w57 = state.w57 | state.w38;

        state.w57 = state.w70 ^ state.w57;

        state.w57 = state.w132 | state.w57;

        state.w57 = state.w90 ^ state.w57;

        state.w57 = state.w56 & state.w57;

        state.w57 = state.w143 ^ state.w57;

        state.w51 = state.w57 ^ state.w51;

        // w57 is reused at once for a new chain, which must read w91 before the next statement
        // overwrites w91.
        state.w57 = state.w38 & state.w30;

        state.w57 = state.w91 ^ state.w57;

        state.w91 = state.w54 & (~ state.w57);

        state.w91 = state.w65 ^ state.w91;

        state.w91 = state.w91 & (~ state.w76);

        state.w91 = state.w142 ^ state.w91;

        state.w91 = (state.w46) | state.w91;

        state.w57 = state.w54 | state.w57;

        state.w57 = state.w138 ^ state.w57;

        state.w57 = state.w76 | state.w57;

        state.w57 = state.w148 ^ state.w57;

        // This w57 waits until the w166 result is ready, after which both are folded into w129.
        state.w57 = state.w57 & (~ state.w46);

        state.w148 = state.w38 & (~ state.w66);

        state.w148 = state.w54 | state.w148;

        state.w148 = state.w144 ^ state.w148;

        state.w19 = state.w148 ^ state.w19;

        state.w100 = state.w19 ^ state.w100;

        // w9 takes the combined w100 result; the following terms pair w9 with w134 and w63 and are
        // masked by w89 as updated earlier in this call.
        state.w9 = state.w100 ^ state.w9;

        state.w100 = state.w9 ^ state.w134;

        state.w19 = (state.w100) & (~ state.w63);

        state.w148 = (state.w134) & (~ state.w9);

        state.w144 = (state.w148) & (state.w63);

        state.w138 = (state.w134) & (~ state.w9);

        state.w142 = (state.w134) & (state.w9);

        // (w134 & w9) ^ w9 reduces to w9 & ~w134: with w9=1010 and w134=0110, the AND is 0010 and
        // the XOR leaves 1000.
        state.w142 = state.w9 ^ state.w142;

        state.w19 = state.w142 ^ state.w19;

        state.w19 = (state.w89) & (~ state.w19);

        state.w133 = state.w38 & (~ state.w133);

        state.w133 = state.w126 ^ state.w133;

        state.w133 = state.w132 | state.w133;

        state.w133 = state.w146 ^ state.w133;

        state.w133 = (state.w56) & (~ state.w133);

        state.w133 = state.w150 ^ state.w133;

        // w55 is XOR-updated and now selects among the w31/w39/w63 terms prepared near the start;
        // the results are then narrowed by w47 and finally by w89.
        state.w55 = state.w133 ^ state.w55;

        // w140 here is still w31 & (w39 ^ w63) from the opening block; ANDing with w55 keeps it
        // only in lanes where w55 is 1.
        state.w140 = state.w140 & (state.w55);

        state.w140 = state.w153 ^ state.w140;

        state.w140 = state.w47 & (~ state.w140);

        state.w179 = state.w55 | state.w179;

        state.w179 = state.w153 ^ state.w179;

        state.w85 = state.w179 ^ state.w85;

        state.w58 = state.w58 & ~ state.w55;

        state.w58 = state.w147 ^ state.w58;

        state.w58 = state.w47 & state.w58;

        state.w179 = state.w180 & (state.w55);

        state.w179 = state.w160 ^ state.w179;

        state.w140 = state.w179 ^ state.w140;

        state.w140 = (state.w89) & (~ state.w140);

        state.w140 = state.w85 ^ state.w140;

        // w86 receives the first result of this stage and later masks the w24 terms.
        state.w86 = state.w140 ^ state.w86;

        state.w140 = state.w55 & (state.w147);

        state.w140 = state.w63 ^ state.w140;

        state.w187 = state.w55 & ~ state.w187;

        state.w187 = state.w8 ^ state.w187;

        state.w187 = state.w47 & ~ state.w187;

        state.w184 = (state.w184) & (state.w55);

        state.w184 = state.w182 ^ state.w184;

        state.w184 = (state.w47) & (~ state.w184);

        state.w184 = state.w140 ^ state.w184;

        state.w140 = state.w183 & (state.w55);

        state.w140 = state.w185 ^ state.w140;

        state.w140 = (state.w47) & (state.w140);

        state.w185 = state.w55 | state.w63;

        state.w185 = state.w95 ^ state.w185;

        state.w182 = state.w55 & (~ state.w95);

        state.w182 = state.w155 ^ state.w182;

        state.w182 = state.w47 & state.w182;

        state.w182 = state.w185 ^ state.w182;

        state.w186 = state.w186 & (~ state.w55);

        state.w186 = state.w147 ^ state.w186;

        state.w180 = (state.w55) & (~ state.w180);

        state.w180 = state.w63 ^ state.w180;

        state.w187 = state.w180 ^ state.w187;

        state.w187 = (state.w89) & (~ state.w187);

        state.w187 = state.w182 ^ state.w187;

        // w187 is finished by XOR with w56 rather than folded into its own old value; it is paired
        // with w22 further down.
        state.w187 = state.w187 ^ state.w56;

        state.w178 = ( state.w55) & ( ~ state.w178);

        state.w178 = state.w95 ^ state.w178;

        state.w58 = state.w178 ^ state.w58;

        state.w18 = state.w18 & (state.w55);

        state.w18 = state.w48 ^ state.w18;

        state.w140 = state.w18 ^ state.w140;

        state.w140 = (state.w89) & (~ state.w140);

        state.w140 = state.w184 ^ state.w140;

        // w10 receives the second result of the w55 stage.
        state.w10 = state.w140 ^ state.w10;

        state.w183 = (state.w183) & (state.w55);

        state.w183 = state.w181 ^ state.w183;

        state.w183 = (state.w47) & (~ state.w183);

        state.w183 = state.w186 ^ state.w183;

        state.w183 = (state.w89) & (state.w183);

        state.w183 = state.w58 ^ state.w183;

        // w124 changes only here, so the ORs with w124 earlier in this call used its old value and
        // those near the end use this one.
        state.w124 = state.w183 ^ state.w124;

        // w96 and w68 are overwritten after their earlier reads in the w38 stage; w96 reads w68
        // before w68 is replaced, and the new values feed w17 and w125.
        state.w96 = state.w38 & (~ state.w96);

        state.w96 = state.w68 ^ state.w96;

        state.w96 = (state.w96) & (~ state.w132);

        state.w68 = (state.w38) & (~ state.w30);

        state.w68 = state.w139 ^ state.w68;

        state.w68 = state.w68 & (state.w54);

        state.w68 = state.w131 ^ state.w68;

        state.w131 = (state.w38) & (~ state.w164);

        state.w131 = state.w125 ^ state.w131;

        state.w104 = state.w131 ^ state.w104;

        state.w166 = state.w104 ^ state.w166;

        state.w57 = state.w166 ^ state.w57;

        // w129 is rewritten only now, after its earlier value masked w0; the w117 stage later
        // reads this new value.
        state.w129 = state.w57 ^ state.w129;

        state.w125 = state.w38 & state.w125;

        state.w125 = state.w30 ^ state.w125;

        state.w125 = state.w54 | state.w125;

        state.w125 = state.w3 ^ state.w125;

        state.w125 = (state.w125) & (~ state.w76);

        state.w125 = state.w68 ^ state.w125;

        state.w91 = state.w125 ^ state.w91;

        // w121 is XOR-updated from the w125/w91 chain, and the two statements after it read the
        // new w121.
        state.w121 = state.w91 ^ state.w121;

        state.w91 = (state.w121) | state.w33;

        state.w125 = (state.w154) & (~ state.w121);

        // Reads w66 before it is replaced; the result reaches w61 through w128 and w27.
        state.w66 = (state.w38) & (~ state.w66);

        state.w66 = state.w127 ^ state.w66;

        state.w128 = state.w66 ^ state.w128;

        state.w128 = (state.w76) | state.w128;

        state.w128 = state.w111 ^ state.w128;

        state.w27 = state.w128 ^ state.w27;

        state.w61 = state.w27 ^ state.w61;

        // With w61 ready, the next statements form products of w61 with w7, w37, w15, w31 and with
        // the w7/w37 products built earlier, overwriting scratch words whose earlier values are no
        // longer read.
        state.w27 = (state.w61) & (~ state.w7);

        state.w128 = state.w61 & state.w7;

        // w128 here is (w61 & w7) ^ w37; it is read again in the w29 stage.
        state.w128 = state.w37 ^ state.w128;

        state.w111 = (state.w61) & (state.w137);

        state.w66 = (state.w61) & (state.w7);

        state.w66 = state.w141 ^ state.w66;

        state.w127 = state.w31 & (~ state.w61);

        state.w68 = (state.w61) & (~ state.w15);

        state.w3 = state.w61 & state.w78;

        state.w3 = state.w137 ^ state.w3;

        state.w57 = (state.w61) & (~ state.w7);

        state.w57 = state.w137 ^ state.w57;

        state.w166 = state.w61 & ~ state.w37;

        state.w166 = state.w141 ^ state.w166;

        state.w104 = state.w52 ^ state.w61;

        state.w131 = state.w61 | state.w31;

        // (w61 | w31) & ~w31 reduces to w61 & ~w31: with w61=0110 and w31=1010, w131=1110 and
        // w139=0100.
        state.w139 = state.w131 & (~ state.w31);

        state.w183 = state.w15 | state.w131;

        state.w58 = state.w131 & (~ state.w15);

        state.w186 = state.w61 & state.w31;

        // With w186 = w61 & w31 just stored, w181 = w31 & ~w61: for w31=1010 and w61=0110,
        // w186=0010 and w181=1000.
        state.w181 = state.w31 & (~ state.w186);

        state.w140 = state.w181 & (~ state.w15);

        state.w184 = state.w15 | state.w181;

        state.w18 = state.w141 ^ state.w61;

        state.w48 = state.w61 & state.w7;

        state.w178 = state.w61 ^ state.w31;

        state.w95 = (state.w61) & (~ state.w137);

        state.w95 = state.w7 ^ state.w95;

        state.w52 = state.w61 & (~ state.w52);

        state.w52 = state.w37 ^ state.w52;

        state.w182 = state.w61 & state.w78;

        state.w182 = state.w7 ^ state.w182;

        state.w180 = state.w61 & (~ state.w31);

        state.w180 = state.w180 & (~ state.w15);

        state.w147 = state.w61 & state.w165;

        state.w147 = state.w137 ^ state.w147;

        state.w185 = state.w61 & state.w7;

        state.w185 = state.w137 ^ state.w185;

        // w137 is reused only after the products above that read it; the new chain feeds w96 and
        // w17 into w29.
        state.w137 = state.w38 & (~ state.w30);

        state.w137 = state.w113 ^ state.w137;

        state.w96 = state.w137 ^ state.w96;

        state.w17 = state.w96 ^ state.w17;

        // w29 is XOR-updated and then selects the w61/w7 products; w53 and w45 narrow the results
        // before four of them are folded into w2, w159, w4 and w22.
        state.w29 = state.w17 ^ state.w29;

        state.w17 = (state.w29) & (~ state.w7);

        state.w17 = state.w128 ^ state.w17;

        state.w182 = state.w182 & (~ state.w29);

        state.w182 = state.w18 ^ state.w182;

        state.w18 = (state.w111) & (~ state.w29);

        state.w18 = state.w37 ^ state.w18;

        // Clears lanes where w53 is 1; this stage mixes AND-NOT and OR with w53, so some terms are
        // cleared and others forced to 1 in those lanes.
        state.w18 = state.w18 & (~ state.w53);

        state.w147 = state.w147 & (~ state.w29);

        state.w147 = state.w48 ^ state.w147;

        state.w141 = state.w141 | state.w29;

        state.w141 = state.w66 ^ state.w141;

        state.w141 = state.w141 & (~ state.w53);

        state.w66 = state.w185 & (~ state.w29);

        state.w66 = state.w78 ^ state.w66;

        state.w66 = state.w66 & (~ state.w53);

        state.w78 = (state.w165) & (~ state.w29);

        state.w78 = state.w185 ^ state.w78;

        state.w78 = state.w78 & (~ state.w53);

        state.w78 = state.w147 ^ state.w78;

        // w45 selects last: a lane gives 1 only where w45 is 1 and the inner value is 0.
        state.w78 = state.w45 & (~ state.w78);

        state.w147 = (state.w29) & (~ state.w7);

        state.w147 = state.w165 ^ state.w147;

        state.w165 = state.w3 & (~ state.w29);

        state.w165 = state.w52 ^ state.w165;

        state.w66 = state.w165 ^ state.w66;

        state.w66 = state.w45 & (~ state.w66);

        state.w165 = state.w21 & (~ state.w29);

        state.w52 = state.w29 | state.w104;

        state.w52 = state.w52 & (~ state.w53);

        state.w166 = state.w166 | state.w29;

        state.w166 = state.w57 ^ state.w166;

        state.w166 = state.w53 | state.w166;

        state.w166 = state.w17 ^ state.w166;

        state.w78 = state.w166 ^ state.w78;

        // w2 receives the first of the four results of the w29 stage; w78 is recomputed right
        // after for the next one.
        state.w2 = state.w78 ^ state.w2;

        // w27 is still w61 & ~w7 from the w61 products; it is read twice in this stage before
        // being overwritten.
        state.w78 = (state.w29) & (state.w27);

        state.w78 = state.w78 & (~ state.w53);

        state.w78 = state.w147 ^ state.w78;

        state.w78 = state.w45 & ~ state.w78;

        state.w147 = state.w95 & (~ state.w29);

        state.w147 = state.w128 ^ state.w147;

        state.w52 = state.w147 ^ state.w52;

        state.w66 = state.w52 ^ state.w66;

        // w159 is updated here and pairs with w32 and w76 in later stages.
        state.w159 = state.w66 ^ state.w159;

        state.w111 = (state.w29) & (~ state.w111);

        state.w111 = state.w95 ^ state.w111;

        state.w18 = state.w111 ^ state.w18;

        state.w104 = state.w29 & (~ state.w104);

        state.w104 = state.w128 ^ state.w104;

        state.w141 = state.w104 ^ state.w141;

        state.w141 = (state.w45) & (~ state.w141);

        state.w141 = state.w18 ^ state.w141;

        // w4 receives the third result and later pairs with w50 and w26.
        state.w4 = state.w141 ^ state.w4;

        state.w27 = (state.w29) & (state.w27);

        state.w27 = state.w3 ^ state.w27;

        state.w27 = (state.w53) | state.w27;

        state.w27 = state.w182 ^ state.w27;

        state.w78 = state.w27 ^ state.w78;

        // w22 receives the fourth result; the statements after it split the pair w187, w22 into
        // its products.
        state.w22 = state.w78 ^ state.w22;

        state.w78 = (state.w187) | state.w22;

        state.w27 = state.w187 ^ state.w22;

        state.w182 = (state.w187) & (~ state.w22);

        // w3 = (w187 & ~w22) | w22 equals w187 | w22, and w18 reduces to w22 & w187. With
        // w187=0110 and w22=1010: w78=1110, w27=1100, w182=0100, w141=1000, w18=0010, w104=0010.
        state.w3 = state.w182 | state.w22;

        state.w141 = (state.w22) & (~ state.w187);

        state.w18 = (state.w22) & (~ state.w141);

        state.w104 = (state.w22) & (state.w187);

        // w71 reads w0 as cleared near the start; w0 is overwritten later in this stage, so this
        // statement must stay before that.
        state.w71 = state.w0 ^ state.w71;

        state.w114 = state.w71 ^ state.w114;

        state.w114 = (state.w117) & (~ state.w114);

        state.w114 = state.w94 ^ state.w114;

        state.w102 = state.w114 ^ state.w102;

        // w44 is XOR-updated and, with w132 and w122, forms the terms of the next stage, which
        // w56, w36 and w108 narrow.
        state.w44 = state.w102 ^ state.w44;

        state.w102 = (state.w44) & (~ state.w132);

        state.w114 = state.w102 & (~ state.w122);

        state.w102 = state.w102 & ~ state.w122;

        state.w94 = state.w132 | state.w44;

        state.w71 = state.w122 | state.w94;

        // (w122 | w94) ^ w94 reduces to w122 & ~w94: with w122=1100 and w94=1010, the OR is 1110
        // and the XOR leaves 0100.
        state.w71 = state.w94 ^ state.w71;

        state.w82 = state.w71 ^ state.w82;

        state.w82 = state.w36 | state.w82;

        state.w71 = (state.w94) & (~ state.w132);

        state.w71 = state.w122 | state.w71;

        state.w102 = state.w94 ^ state.w102;

        state.w102 = state.w56 & ~ state.w102;

        state.w102 = state.w132 ^ state.w102;

        state.w162 = state.w102 ^ state.w162;

        state.w162 = state.w108 | state.w162;

        state.w102 = (state.w132) & (~ state.w44);

        state.w99 = state.w102 ^ state.w99;

        state.w99 = (state.w56) & (state.w99);

        state.w82 = state.w99 ^ state.w82;

        state.w82 = state.w82 & (~ state.w108);

        state.w99 = (state.w102) & (~ state.w122);

        state.w99 = (state.w99) & (~ state.w56);

        state.w99 = state.w36 | state.w99;

        state.w102 = state.w102 & ~ state.w122;

        state.w102 = state.w94 ^ state.w102;

        state.w101 = state.w102 ^ state.w101;

        state.w101 = state.w36 | state.w101;

        state.w102 = state.w44 ^ state.w132;

        // w0 is reused only now, after its earlier value fed w71; this new w0 is read again when
        // w71 is finished.
        state.w0 = state.w122 | state.w102;

        state.w0 = state.w94 ^ state.w0;

        state.w128 = state.w56 & ~ state.w0;

        state.w114 = state.w102 ^ state.w114;

        state.w114 = state.w56 | state.w114;

        state.w111 = (state.w44) & (state.w132);

        state.w72 = state.w111 ^ state.w72;

        state.w72 = state.w36 | state.w72;

        state.w95 = state.w111 & (~ state.w122);

        state.w95 = state.w94 ^ state.w95;

        state.w95 = state.w36 | state.w95;

        state.w66 = state.w122 | state.w111;

        state.w66 = state.w111 ^ state.w66;

        state.w163 = state.w66 ^ state.w163;

        state.w163 = state.w36 | state.w163;

        state.w66 = state.w111 & state.w56;

        state.w52 = state.w122 | state.w111;

        state.w52 = state.w102 ^ state.w52;

        state.w66 = state.w52 ^ state.w66;

        state.w99 = state.w66 ^ state.w99;

        state.w66 = state.w132 & (~ state.w111);

        state.w52 = state.w122 | state.w66;

        state.w52 = state.w56 & ~ state.w52;

        state.w147 = state.w122 | state.w66;

        state.w147 = state.w94 ^ state.w147;

        state.w52 = state.w147 ^ state.w52;

        state.w95 = state.w52 ^ state.w95;

        state.w95 = state.w95 & (~ state.w108);

        state.w71 = state.w66 ^ state.w71;

        state.w156 = state.w71 ^ state.w156;

        state.w72 = state.w156 ^ state.w72;

        state.w162 = state.w72 ^ state.w162;

        // w23 is XOR-updated and then pairs with w61-derived words: w139 (w61 & ~w31), w178 (w61 ^
        // w31), w131, w186 and w127.
        state.w23 = state.w162 ^ state.w23;

        state.w162 = state.w139 ^ state.w23;

        state.w72 = state.w15 | state.w162;

        state.w156 = (state.w162) & (state.w15);

        state.w156 = state.w162 ^ state.w156;

        state.w156 = (state.w7) & (~ state.w156);

        state.w162 = state.w23 & (~ state.w186);

        state.w162 = state.w131 ^ state.w162;

        state.w68 = state.w162 ^ state.w68;

        state.w68 = (state.w7) & (~ state.w68);

        state.w66 = state.w23 & state.w178;

        state.w66 = state.w131 ^ state.w66;

        state.w66 = state.w15 | state.w66;

        state.w52 = (state.w23) & (~ state.w131);

        state.w52 = state.w127 ^ state.w52;

        state.w72 = state.w52 ^ state.w72;

        state.w72 = state.w7 & ~ state.w72;

        state.w52 = (state.w23) & (state.w61);

        state.w66 = state.w52 ^ state.w66;

        state.w72 = state.w66 ^ state.w72;

        // w39 selects last in this chain, after w7 has masked the inner terms.
        state.w72 = state.w39 & state.w72;

        state.w66 = state.w23 & (~ state.w186);

        state.w66 = state.w127 ^ state.w66;

        state.w180 = state.w66 ^ state.w180;

        state.w68 = state.w180 ^ state.w68;

        state.w68 = state.w39 & state.w68;

        state.w180 = state.w23 & state.w61;

        state.w180 = state.w31 ^ state.w180;

        state.w140 = state.w180 ^ state.w140;

        state.w140 = (state.w7) & (state.w140);

        state.w180 = (state.w23) & (~ state.w131);

        state.w180 = state.w139 ^ state.w180;

        state.w140 = state.w180 ^ state.w140;

        state.w140 = state.w39 & ~ state.w140;

        state.w178 = state.w23 & (~ state.w178);

        state.w178 = state.w186 ^ state.w178;

        state.w58 = state.w178 ^ state.w58;

        state.w178 = state.w23 & state.w131;

        state.w178 = state.w181 ^ state.w178;

        state.w184 = state.w178 ^ state.w184;

        state.w184 = (state.w7) & (state.w184);

        state.w83 = state.w178 ^ state.w83;

        state.w81 = state.w83 ^ state.w81;

        state.w140 = state.w81 ^ state.w140;

        state.w140 = state.w140 ^ state.w122;

        state.w81 = state.w23 & state.w61;

        state.w81 = state.w61 ^ state.w81;

        state.w81 = (state.w81) & (state.w15);

        state.w81 = (state.w7) & (~ state.w81);

        state.w81 = state.w58 ^ state.w81;

        state.w58 = state.w23 & (~ state.w131);

        state.w58 = state.w131 ^ state.w58;

        state.w183 = state.w58 ^ state.w183;

        state.w183 = (state.w7) & (state.w183);

        state.w183 = state.w39 & ~ state.w183;

        state.w183 = state.w81 ^ state.w183;

        // w32 is XOR-updated; the statements right after split it against w159 into products.
        state.w32 = state.w183 ^ state.w32;

        state.w183 = (state.w32) & (~ state.w159);

        state.w81 = (state.w32) & (~ state.w159);

        state.w58 = (state.w32) & (~ state.w159);

        state.w131 = state.w159 | state.w32;

        // (w159 | w32) ^ w32 reduces to w159 & ~w32: with w159=1100 and w32=1010, 1110 ^ 1010 is
        // 0100.
        state.w131 = state.w32 ^ state.w131;

        state.w83 = state.w159 | state.w32;

        state.w178 = state.w23 & ~ state.w61;

        state.w178 = state.w139 ^ state.w178;

        state.w139 = state.w178 ^ state.w15;

        state.w184 = state.w139 ^ state.w184;

        state.w68 = state.w184 ^ state.w68;

        state.w50 = state.w68 ^ state.w50;

        // w50 was just updated and is now paired with w4: with w4=1010 and w50=0110, w68=1110,
        // w184=0010, w139=1100, w181=1000, w186=0010 (w4 & w50), w180=0100 and w66=1110.
        state.w68 = (state.w4) | state.w50;

        state.w184 = (state.w50) & (state.w4);

        state.w139 = state.w50 ^ state.w4;

        state.w181 = (state.w4) & (~ state.w50);

        state.w186 = (state.w4) & (~ state.w181);

        state.w180 = (state.w50) & (~ state.w4);

        state.w66 = state.w4 | state.w180;

        state.w178 = state.w15 | state.w178;

        state.w178 = state.w162 ^ state.w178;

        state.w156 = state.w178 ^ state.w156;

        state.w72 = state.w156 ^ state.w72;

        // w54 changes only here, so each earlier use of w54 as a mask in this call saw its
        // previous value.
        state.w54 = state.w72 ^ state.w54;

        state.w71 = state.w56 | state.w71;

        state.w71 = state.w0 ^ state.w71;

        state.w71 = (state.w71) & (~ state.w36);

        state.w111 = state.w56 | state.w111;

        state.w163 = state.w111 ^ state.w163;

        state.w163 = state.w108 | state.w163;

        state.w163 = state.w99 ^ state.w163;

        // w117 is XOR-updated from the w163 chain and drives most of the remaining work, together
        // with w134, w11, w161, w129 and w41.
        state.w117 = state.w163 ^ state.w117;

        state.w163 = (state.w117) & (~ state.w134);

        state.w99 = (state.w163) & (~ state.w11);

        state.w99 = state.w117 ^ state.w99;

        state.w111 = state.w161 | state.w99;

        state.w111 = state.w117 ^ state.w111;

        state.w111 = state.w41 | state.w111;

        state.w56 = (state.w163) & (~ state.w161);

        state.w0 = (state.w163) & (~ state.w161);

        state.w158 = state.w117 & (~ state.w158);

        state.w158 = state.w1 ^ state.w158;

        // w129 here is the value updated in the w38 stage, not the one that masked w0 near the
        // start.
        state.w1 = (state.w129) & (state.w158);

        state.w72 = state.w117 | state.w67;

        state.w72 = state.w72 & (~ state.w129);

        state.w72 = state.w158 ^ state.w72;

        state.w158 = (state.w134) & (~ state.w117);

        state.w156 = (state.w158) & (~ state.w11);

        state.w178 = (state.w156) & (~ state.w161);

        state.w156 = state.w161 | state.w156;

        state.w130 = state.w117 | state.w130;

        state.w130 = state.w64 ^ state.w130;

        state.w1 = state.w130 ^ state.w1;

        state.w130 = state.w134 | state.w117;

        state.w162 = state.w11 | state.w130;

        state.w127 = state.w161 | state.w130;

        state.w127 = state.w130 ^ state.w127;

        state.w52 = (state.w130) & (~ state.w11);

        state.w52 = state.w134 ^ state.w52;

        state.w0 = state.w52 ^ state.w0;

        state.w0 = state.w41 | state.w0;

        state.w52 = (state.w130) & (~ state.w11);

        state.w147 = (state.w130) & (~ state.w11);

        state.w94 = (state.w130) & (~ state.w117);

        state.w166 = state.w11 | state.w94;

        state.w166 = (state.w163) ^ state.w166;

        state.w17 = state.w130 & ~ state.w11;

        state.w17 = state.w161 | state.w17;

        state.w168 = state.w117 & state.w168;

        state.w168 = state.w129 & (~ state.w168);

        state.w57 = state.w134 & state.w117;

        state.w185 = state.w57 & (~ state.w11);

        state.w185 = state.w117 ^ state.w185;

        state.w48 = state.w161 | state.w185;

        state.w185 = (state.w185) & (state.w161);

        state.w185 = state.w117 ^ state.w185;

        state.w185 = (state.w41) | state.w185;

        state.w96 = (state.w117) & (~ state.w57);

        state.w137 = state.w11 | state.w96;

        state.w137 = state.w130 ^ state.w137;

        state.w156 = state.w137 ^ state.w156;

        state.w111 = state.w156 ^ state.w111;

        state.w147 = state.w96 ^ state.w147;

        state.w73 = state.w147 ^ state.w73;

        state.w73 = (state.w73) & (~ state.w41);

        state.w73 = state.w127 ^ state.w73;

        state.w73 = (state.w112) & (~ state.w73);

        state.w178 = state.w57 ^ state.w178;

        state.w127 = (state.w57) & (~ state.w11);

        state.w127 = state.w158 ^ state.w127;

        state.w158 = state.w11 | state.w117;

        state.w158 = state.w130 ^ state.w158;

        state.w158 = state.w161 & (~ state.w158);

        state.w158 = state.w117 ^ state.w158;

        state.w158 = state.w158 & (~ state.w41);

        // Clears lanes where the new w117 is 1; the result is read later in the w119 chain.
        state.w6 = (state.w6) & (~ state.w117);

        state.w74 = state.w117 & state.w74;

        state.w74 = state.w98 ^ state.w74;

        state.w74 = (state.w129) & (state.w74);

        state.w74 = state.w176 ^ state.w74;

        state.w74 = state.w161 | state.w74;

        state.w74 = state.w1 ^ state.w74;

        // Second update of w42 in this call; only the statements below see it, including the final
        // w26 products.
        state.w42 = state.w74 ^ state.w42;

        // w186 and w180 are the w4/w50 products (w4 & w50 and w50 & ~w4) formed after w50 was
        // updated.
        state.w74 = (state.w42) & (~ state.w186);

        state.w74 = state.w50 ^ state.w74;

        state.w74 = (state.w124) | state.w74;

        state.w1 = (state.w42) & (~ state.w180);

        // w176 = w134 ^ w117 is read by several later chains, the last being the w52 update, so it
        // must stay intact until then.
        state.w176 = state.w134 ^ state.w117;

        state.w98 = (state.w176) & (~ state.w11);

        state.w98 = state.w57 ^ state.w98;

        state.w48 = state.w98 ^ state.w48;

        state.w185 = state.w48 ^ state.w185;

        state.w162 = state.w176 ^ state.w162;

        state.w17 = state.w162 ^ state.w17;

        state.w0 = state.w17 ^ state.w0;

        state.w73 = state.w0 ^ state.w73;

        // w14 is XOR-updated and then combined with the w187/w22 products.
        state.w14 = state.w73 ^ state.w14;

        state.w73 = state.w14 & state.w187;

        // (w14 & w187) ^ w187 reduces to w187 & ~w14: with w14=1100 and w187=0110, the AND is 0100
        // and the XOR leaves 0010.
        state.w73 = state.w187 ^ state.w73;

        // w78 still holds w187 | w22 here, so w0 becomes (w187 | w22) ^ w14.
        state.w0 = state.w78 ^ state.w14;

        state.w17 = state.w14 & state.w187;

        state.w17 = state.w22 ^ state.w17;

        state.w162 = (state.w14) & (state.w141);

        state.w48 = state.w14 & ~ state.w187;

        state.w48 = state.w187 ^ state.w48;

        state.w98 = (state.w14) & (state.w22);

        state.w98 = state.w141 ^ state.w98;

        state.w57 = (state.w14) & (state.w182);

        state.w57 = state.w3 ^ state.w57;

        state.w3 = (state.w14) & (state.w3);

        state.w3 = state.w104 ^ state.w3;

        state.w130 = (state.w14) & (~ state.w27);

        state.w130 = state.w141 ^ state.w130;

        state.w147 = (state.w14) & (~ state.w187);

        state.w147 = state.w22 ^ state.w147;

        state.w96 = (state.w14) & (~ state.w187);

        state.w96 = state.w182 ^ state.w96;

        state.w156 = (state.w14) & (state.w27);

        state.w156 = state.w27 ^ state.w156;

        state.w137 = (state.w14) & (~ state.w78);

        state.w137 = state.w104 ^ state.w137;

        state.w104 = state.w14 & state.w187;

        state.w104 = state.w182 ^ state.w104;

        state.w182 = state.w176 & ~ state.w11;

        state.w182 = state.w163 ^ state.w182;

        state.w56 = state.w182 ^ state.w56;

        state.w56 = state.w56 & (~ state.w41);

        state.w56 = state.w112 & ~ state.w56;

        state.w182 = state.w161 | state.w176;

        state.w182 = state.w99 ^ state.w182;

        state.w182 = state.w182 & (~ state.w41);

        state.w182 = state.w178 ^ state.w182;

        state.w182 = state.w112 & state.w182;

        state.w182 = state.w111 ^ state.w182;

        // w105 receives the w182 result of the w117 stage.
        state.w105 = state.w182 ^ state.w105;

        state.w52 = state.w176 ^ state.w52;

        state.w52 = state.w161 | state.w52;

        state.w52 = state.w166 ^ state.w52;

        state.w158 = state.w52 ^ state.w158;

        state.w56 = state.w158 ^ state.w56;

        // w36 changes only here, after serving as a mask in the w44 stage above.
        state.w36 = state.w56 ^ state.w36;

        // Clears lanes where w117 is 1; the w173 chain then folds this with w97 and w72 into w38.
        state.w172 = state.w172 & (~ state.w117);

        state.w93 = state.w117 & state.w93;

        state.w93 = state.w129 & state.w93;

        state.w119 = state.w117 & (~ state.w119);

        state.w119 = state.w177 ^ state.w119;

        state.w119 = state.w129 & state.w119;

        state.w119 = state.w6 ^ state.w119;

        state.w119 = state.w161 | state.w119;

        state.w173 = state.w117 & state.w173;

        state.w173 = state.w97 ^ state.w173;

        state.w173 = state.w129 & state.w173;

        state.w173 = state.w172 ^ state.w173;

        state.w173 = state.w161 | state.w173;

        state.w173 = state.w72 ^ state.w173;

        // Second XOR update of w38; the w38 stage earlier in the call used its first updated
        // value.
        state.w38 = state.w173 ^ state.w38;

        state.w173 = (state.w161) | state.w117;

        state.w173 = state.w127 ^ state.w173;

        state.w173 = state.w41 | state.w173;

        state.w174 = state.w117 & (~ state.w174);

        state.w174 = state.w60 ^ state.w174;

        state.w60 = (state.w11) | state.w117;

        state.w60 = (state.w161) | state.w60;

        state.w60 = state.w94 ^ state.w60;

        state.w173 = state.w60 ^ state.w173;

        state.w173 = (state.w112) & (~ state.w173);

        state.w173 = state.w185 ^ state.w173;

        // w76 changes only here, after its uses as a mask earlier in this call; the products that
        // follow pair the new w76 with w32 and w159.
        state.w76 = state.w173 ^ state.w76;

        state.w173 = state.w32 | state.w76;

        state.w185 = (state.w159) | state.w173;

        state.w173 = state.w159 | state.w173;

        // w173 reduces to (w159 | w32) & ~w76: with w76=1100, w32=1010 and w159=0110, w185=1110
        // and w173=1110 ^ 1100=0010.
        state.w173 = state.w76 ^ state.w173;

        state.w60 = state.w76 ^ state.w32;

        state.w94 = (state.w159) | state.w60;

        state.w127 = (state.w60) & (~ state.w159);

        state.w72 = state.w60 ^ state.w159;

        state.w172 = (state.w32) & (~ state.w76);

        state.w97 = (state.w32) & (~ state.w172);

        state.w97 = (state.w159) | state.w97;

        state.w97 = state.w172 ^ state.w97;

        state.w183 = state.w172 ^ state.w183;

        state.w127 = state.w172 ^ state.w127;

        state.w6 = state.w76 & (state.w32);

        state.w6 = state.w6 ^ state.w159;

        state.w177 = (state.w76) & (~ state.w32);

        state.w56 = state.w32 | state.w177;

        state.w94 = state.w56 ^ state.w94;

        state.w56 = (state.w56) & (~ state.w159);

        state.w56 = state.w76 ^ state.w56;

        state.w158 = state.w159 | state.w177;

        state.w158 = (state.w60) ^ state.w158;

        state.w60 = (state.w177) & (~ state.w159);

        state.w58 = state.w177 ^ state.w58;

        state.w171 = (state.w117) & (~ state.w171);

        state.w171 = state.w154 ^ state.w171;

        state.w171 = (state.w129) & (~ state.w171);

        state.w171 = state.w174 ^ state.w171;

        state.w119 = state.w171 ^ state.w119;

        // w24 changes here, after it was folded into w145 near the start; the w32/w76/w159
        // products are now selected by w24 and then by w86.
        state.w24 = state.w119 ^ state.w24;

        state.w173 = (state.w173) & (~ state.w24);

        state.w173 = state.w72 ^ state.w173;

        state.w119 = (state.w131) & (state.w24);

        // w83 here is w159 | w32 and w131 is w159 & ~w32, both from the products formed after w32
        // was updated.
        state.w119 = state.w83 ^ state.w119;

        state.w119 = (state.w86) & (~ state.w119);

        state.w56 = state.w24 | state.w56;

        state.w81 = (state.w24) & (~ state.w81);

        state.w81 = state.w94 ^ state.w81;

        state.w131 = (state.w131) & (state.w24);

        state.w131 = state.w185 ^ state.w131;

        state.w119 = state.w131 ^ state.w119;

        state.w131 = state.w172 & ~state.w24;

        state.w131 = state.w172 ^ state.w131;

        state.w131 = (state.w86) & (~ state.w131);

        state.w131 = state.w81 ^ state.w131;

        state.w158 = (state.w24) & (~ state.w158);

        state.w158 = state.w72 ^ state.w158;

        state.w83 = (state.w24) & (~ state.w83);

        state.w83 = state.w127 ^ state.w83;

        state.w83 = (state.w86) & (~ state.w83);

        state.w83 = state.w56 ^ state.w83;

        state.w172 = (state.w24) & (~ state.w172);

        state.w172 = state.w76 ^ state.w172;

        state.w172 = (state.w86) & (~ state.w172);

        state.w172 = state.w173 ^ state.w172;

        state.w97 = state.w97 ^ state.w24;

        state.w173 = (state.w24) & (~ state.w6);

        state.w173 = state.w76 ^ state.w173;

        state.w173 = state.w173 & (state.w86);

        state.w173 = state.w97 ^ state.w173;

        state.w6 = (state.w24) | state.w6;

        state.w6 = state.w72 ^ state.w6;

        state.w6 = (state.w86) & (~ state.w6);

        state.w72 = (state.w32) | state.w24;

        state.w58 = (state.w58) & (state.w24);

        state.w58 = state.w183 ^ state.w58;

        state.w58 = (state.w86) & (~ state.w58);

        state.w58 = state.w158 ^ state.w58;

        state.w158 = (state.w24) & (~ state.w32);

        state.w60 = (state.w60) & (state.w24);

        state.w60 = state.w32 ^ state.w60;

        state.w6 = state.w60 ^ state.w6;

        state.w60 = (state.w24) & (~ state.w32);

        state.w175 = (state.w117) & (state.w175);

        state.w175 = state.w136 ^ state.w175;

        state.w93 = state.w175 ^ state.w93;

        state.w93 = (state.w93) & (~ state.w161);

        state.w64 = (state.w117) & (~ state.w64);

        state.w64 = state.w167 ^ state.w64;

        state.w168 = state.w64 ^ state.w168;

        state.w93 = state.w168 ^ state.w93;

        // w93 ends with an XOR of w44, which still holds the value it got in the w44 stage; w44 is
        // replaced a few statements later.
        state.w93 = state.w93 ^ state.w44;

        state.w122 = (state.w44) & (~ state.w122);

        state.w122 = state.w102 ^ state.w122;

        state.w114 = state.w122 ^ state.w114;

        state.w71 = state.w114 ^ state.w71;

        state.w95 = state.w71 ^ state.w95;

        // w115 is XOR-updated and split against w9 and w134, with w63, w89 and w112 selecting; the
        // results reach w30, w40, w12 and w26.
        state.w115 = state.w95 ^ state.w115;

        state.w95 = (state.w9) & (~ state.w115);

        state.w71 = (state.w134) & (state.w95);

        state.w114 = (state.w115) & (state.w9);

        state.w102 = (state.w134) & (state.w114);

        state.w102 = state.w95 ^ state.w102;

        state.w102 = state.w63 | state.w102;

        state.w95 = (state.w9) | state.w115;

        state.w95 = (state.w134) & (~ state.w95);

        state.w95 = (state.w95) & (state.w63);

        state.w95 = state.w100 ^ state.w95;

        state.w100 = (state.w115) & (~ state.w9);

        state.w44 = (state.w134) & (state.w100);

        state.w44 = state.w100 ^ state.w44;

        state.w44 = (state.w44) & (state.w63);

        state.w71 = state.w100 ^ state.w71;

        state.w168 = state.w63 | state.w71;

        state.w71 = (state.w71) & (state.w63);

        state.w100 = (state.w9) | state.w100;

        state.w64 = (state.w134) & (state.w100);

        state.w64 = state.w114 ^ state.w64;

        state.w71 = state.w64 ^ state.w71;

        state.w100 = state.w100 ^ state.w134;

        state.w100 = state.w63 & (state.w100);

        state.w100 = state.w142 ^ state.w100;

        state.w100 = state.w89 & ~ state.w100;

        state.w142 = state.w115 & ~ state.w63;

        state.w142 = state.w148 ^ state.w142;

        state.w142 = (state.w89) & (~ state.w142);

        state.w142 = state.w71 ^ state.w142;

        state.w142 = (state.w142) & (~ state.w112);

        // w71 is reused once its value has gone into w142.
        state.w71 = state.w115 ^ state.w9;

        state.w144 = state.w71 ^ state.w144;

        state.w144 = (state.w89) & (state.w144);

        state.w144 = state.w95 ^ state.w144;

        state.w95 = (state.w134) & (~ state.w71);

        state.w95 = state.w9 ^ state.w95;

        state.w148 = state.w63 | state.w95;

        state.w95 = state.w63 | state.w95;

        state.w64 = (state.w134) & (~ state.w71);

        state.w64 = state.w115 ^ state.w64;

        state.w95 = state.w64 ^ state.w95;

        state.w95 = (state.w89) & (~ state.w95);

        state.w95 = state.w168 ^ state.w95;

        state.w95 = (state.w95) & (~ state.w112);

        state.w168 = (state.w134) & (~ state.w71);

        state.w168 = state.w63 | state.w168;

        state.w114 = state.w134 & (~ state.w115);

        state.w114 = state.w71 ^ state.w114;

        state.w114 = (state.w114) ^ state.w63;

        state.w138 = state.w115 ^ state.w138;

        state.w102 = state.w138 ^ state.w102;

        state.w19 = state.w102 ^ state.w19;

        state.w95 = state.w19 ^ state.w95;

        // w30 changes only here; w17 is masked by it next, and w17 at this point is w22 ^ (w14 &
        // w187) from the w14 products.
        state.w30 = state.w95 ^ state.w30;

        state.w17 = (state.w17) & (~ state.w30);

        state.w95 = state.w89 & (state.w138);

        state.w95 = state.w114 ^ state.w95;

        state.w142 = state.w95 ^ state.w142;

        // w40 is updated and paired with w24 and w32 in the products that follow.
        state.w40 = state.w142 ^ state.w40;

        state.w142 = state.w40 ^ state.w24;

        state.w95 = state.w32 | state.w40;

        state.w95 = state.w142 ^ state.w95;

        state.w114 = (state.w40) & (~ state.w24);

        state.w19 = (state.w114) & (~ state.w32);

        state.w102 = (state.w114) & (~ state.w32);

        state.w167 = state.w24 | state.w114;

        state.w175 = (state.w167) & ( ~ state.w32);

        state.w136 = (state.w167) & ( ~ state.w32);

        state.w136 = state.w24 ^ state.w136;

        state.w60 = state.w114 ^ state.w60;

        state.w183 = (state.w114) & (~ state.w32);

        state.w183 = state.w24 ^ state.w183;

        state.w97 = state.w40 | state.w24;

        state.w72 = state.w97 ^ state.w72;

        state.w97 = (state.w40) & (~ state.w32);

        state.w56 = (state.w24) & (~ state.w40);

        state.w102 = state.w56 ^ state.w102;

        // With w56 = w24 & ~w40, w127 = w24 & ~w56 equals w24 & w40: for w24=1010 and w40=0110,
        // w56=1000 and w127=0010.
        state.w127 = (state.w24) & (~ state.w56);

        state.w175 = state.w127 ^ state.w175;

        state.w81 = state.w32 | state.w127;

        state.w81 = state.w56 ^ state.w81;

        state.w185 = (state.w56) & (~ state.w32);

        state.w185 = state.w167 ^ state.w185;

        state.w167 = state.w56 ^ state.w32;

        state.w94 = (state.w40) & (~ state.w32);

        state.w94 = state.w40 ^ state.w94;

        state.w171 = (state.w40) & (state.w24);

        state.w171 = (state.w171) & (~ state.w32);

        state.w171 = state.w127 ^ state.w171;

        state.w148 = state.w138 ^ state.w148;

        state.w148 = state.w89 & (state.w148);

        state.w168 = state.w138 ^ state.w168;

        state.w148 = state.w168 ^ state.w148;

        state.w148 = state.w148 | state.w112;

        state.w148 = state.w144 ^ state.w148;

        // w12 receives the w148 result before w148 is reused.
        state.w12 = state.w148 ^ state.w12;

        state.w148 = (state.w134) & (state.w115);

        state.w148 = state.w71 ^ state.w148;

        state.w71 = state.w63 & state.w148;

        state.w71 = state.w138 ^ state.w71;

        state.w100 = state.w71 ^ state.w100;

        state.w148 = (state.w63) & (~ state.w148);

        state.w148 = state.w64 ^ state.w148;

        state.w148 = state.w89 & state.w148;

        state.w148 = state.w44 ^ state.w148;

        state.w148 = state.w112 | state.w148;

        state.w148 = state.w100 ^ state.w148;

        // w26 changes only here; the final products pair it with w4 and with the w4/w50 words
        // w181, w180, w186 and w139, selected by the second updated w42 and by w124.
        state.w26 = state.w148 ^ state.w26;

        state.w148 = (state.w26) & (state.w4);

        // (w26 & w4) ^ w4 reduces to w4 & ~w26: with w26=1100 and w4=1010, 1000 ^ 1010 is 0010.
        state.w148 = state.w4 ^ state.w148;

        state.w148 = (state.w42) & (~ state.w148);

        state.w100 = (state.w26) & (state.w180);

        state.w100 = state.w4 ^ state.w100;

        state.w44 = state.w42 & (~ state.w100);

        state.w100 = (state.w42) & (~ state.w100);

        state.w64 = (state.w4) ^ state.w26;

        state.w64 = (state.w42) & (~ state.w64);

        state.w71 = (state.w26) & (state.w139);

        state.w71 = state.w139 ^ state.w71;

        state.w138 = state.w42 & ~ state.w26;

        state.w144 = state.w26 & (state.w4);

        state.w144 = state.w186 ^ state.w144;

        state.w144 = (state.w42) & (~ state.w144);

        state.w168 = state.w26 & (~ state.w180);

        state.w168 = state.w181 ^ state.w168;

        state.w138 = state.w168 ^ state.w138;

        state.w148 = state.w168 ^ state.w148;

        state.w148 = state.w148 & (~ state.w124);

        state.w168 = state.w26 & ~ state.w4;

        state.w168 = state.w181 ^ state.w168;

        state.w168 = state.w42 & (state.w168);

        state.w127 = state.w26 & state.w181;

        state.w127 = state.w181 ^ state.w127;

        state.w174 = state.w26 & ~ state.w181;

        state.w174 = state.w50 ^ state.w174;

        state.w64 = state.w174 ^ state.w64;

        state.w64 = state.w64 & (~ state.w124);

        state.w68 = (state.w26) & (~ state.w68);

        state.w68 = state.w68 & (~ state.w42);

        state.w68 = state.w124 | state.w68;

        state.w68 = state.w138 ^ state.w68;

        state.w138 = (state.w26) & (state.w50);

        state.w138 = state.w186 ^ state.w138;

        state.w138 = (state.w42) & ~ state.w138;

        state.w174 = (state.w26) & (state.w4);

        state.w174 = (state.w42) & (~ state.w174);

        state.w174 = state.w71 ^ state.w174;

        state.w174 = state.w174 & (~ state.w124);

        state.w177 = state.w26 & ~ state.w181;

        state.w177 = (state.w4) ^ state.w177;

        // w1 here is w42 & ~w180, taken just after the second w42 update; it absorbs w177 and then
        // is folded into w74.
        state.w1 = state.w177 ^ state.w1;

        // w74 still holds w124 | ((w42 & ~w186) ^ w50), so this XOR is its last change in the
        // call.
        state.w74 = state.w1 ^ state.w74;

    }
}
