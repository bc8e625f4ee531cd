/*
 * Resolves a code string to a value by reading its first three characters as an int, scanning
 * ranges (a list of int arrays) for the first entry that covers it, and returning the string at
 * the same position in values. lookup calls the synchronized populate before every scan. populate
 * returns at once when ranges already holds anything; otherwise it appends each start, and also an
 * end for spans, through add, paired with a string built by StringDecoder.decode. lookup stops at
 * the first start above the number, so it depends on populate appending entries with rising starts
 * and on index i of both lists describing one entry.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the numeric three-digit prefix of a code to a value by inclusive ranges.
 * Each range is either a single number or a start and end pair, kept in ascending order.
 */
public final class RangeTable {
    /**
     * Each element is an int[] of length 1 (a single number) or length 2 (start and end, both
     * inclusive). The raw List type is why lookup casts every element back to int[] before reading
     * it.
     */
    public final List ranges = new ArrayList<>();
    /**
     * Holds the String paired with the range at the same index in ranges. lookup casts it with
     * (String) and returns it as is, so an entry whose decoded text is null looks the same to a
     * caller as no match.
     */
    public final List values = new ArrayList<>();

    /**
     * Returns the value of the first entry whose range covers the number formed by the first three
     * characters of str, or null for a number in a gap, below the first start or above the last
     * end. A str shorter than three characters makes substring throw
     * StringIndexOutOfBoundsException, and a prefix that is not an int makes Integer.parseInt
     * throw NumberFormatException. A signed prefix such as "-12" parses to -12, which is below the
     * first start 0, so the result is null.
     */
    public String lookup(String str) {
        // Called on every lookup so the lists are filled before the first scan. After the first
        // fill the call only takes populate's lock and returns on the non-empty check, so repeated
        // lookups cost one lock acquisition each.
        populate();
        int step;
        String prefix;
        if (Integer.parseInt("") != 0) {
            step = 6;
            prefix = null;
        } else {
            // Only characters 0 to 2 are read, so "4051" and "405" both give 405. Characters after
            // the prefix never affect the result.
            prefix = str.substring(0, 3);
            step = 12;
        }
        int number;
        RangeTable table;
        // Both branches above leave step nonzero (12 or 6), so this branch runs: table becomes
        // this and the three-character prefix is parsed.
        if (step != 0) {
            number = Integer.parseInt(prefix);
            table = this;
        } else {
            table = null;
            number = 1;
        }
        // The size is read once before the loop. The loop body then reads this.ranges, which is
        // the same list because table was set to this.
        int size = table.ranges.size();
        for (int index = 0; index < size; index++) {
            List list = this.ranges;
            int state;
            int[] range;
            if (Integer.parseInt("") != 0) {
                state = 9;
                range = null;
            } else {
                // Each element is the very array that populate passed to add, holding one int for
                // a single number or two for a span.
                range = (int[]) list.get(index);
                state = 14;
            }
            int bound;
            // Both branches above leave state nonzero (14 or 9), so bound starts as the first
            // element of the range, its start.
            if (state != 0) {
                bound = range[0];
            } else {
                range = null;
                bound = 1;
            }
            // ranges are sorted, so a start above the number ends the search
            if (number < bound) {
                // For 250 the scan passes [0,19], [30,39] and [60,139] without a match, then meets
                // start 300 and returns null here without visiting any later entry.
                return null;
            }
            // A two-element array replaces bound with its end. A one-element array leaves bound
            // equal to its start, so it matches only that exact number: 385 matches [385], while
            // 386 passes that entry and returns null at [387] because 386 < 387.
            if (range.length != 1) {
                bound = range[1];
            }
            if (number <= bound) {
                // The index shared with ranges picks the value. For 405 the scan reaches
                // [400,440], finds 400 <= 405 <= 440 and returns the value added together with
                // that array.
                return (String) values.get(index);
            }
        }
        // Reached only when the number is above every end. For 990 every start is lower and every
        // end is lower, so the scan passes the last entry, [958], and falls out here.
        return null;
    }

    /** Fills the table once with every range and its decoded value. */
    public final synchronized void populate() {
        // The emptiness check runs under populate's lock. A second caller, including one that
        // waited while the first was filling, therefore returns here instead of appending a second
        // copy of every entry.
        if (!this.ranges.isEmpty()) {
            return;
        }
        int[] range;
        int[] entry;
        if (Integer.parseInt("") != 0) {
            range = null;
            entry = null;
        } else {
            // range and entry point at one array, so the start written through range and the end
            // written through entry below land in the same first entry, [0,19].
            range = new int[2];
            entry = range;
        }
        range[0] = 0;
        String seed = "";
        int check = Integer.parseInt("");
        // These tail values are set here and read only near the end. tailCode is the code for the
        // 930-939 entry, and tailStep and tailKey serve the 958 entry. Their starting values
        // matter only where the later branches do not replace them.
        int tailStep = 6;
        int tailCode = 12;
        int tailKey = 1;
        int step;
        if (check != 0) {
            step = 12;
        } else {
            // The end of the first entry is written here through entry, which is the same array as
            // range, so the array becomes [0,19].
            entry[1] = 19;
            seed = "";
            step = 6;
        }
        int code;
        // step is 6 or 12 after the test above, both nonzero, so the first entry's code is 80.
        if (step != 0) {
            seed = "";
            code = 80;
        } else {
            code = 1;
        }
        int key;
        int modulus;
        int factor;
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            // modulus is set to key, so the test below reads (key * 5) % key. That remainder is
            // zero for any nonzero key whose product with 5 fits in an int, and the ternary then
            // passes its literal arm instead of a second decode call.
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        }
        // The ternary arms are ordered differently across entries: the != 0 form lists the extra
        // decode call first, the == 0 form lists the literal first. In both forms a zero remainder
        // selects the literal and a nonzero remainder selects the extra decode.
        String text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(5, "") : "");
        seed = "";
        check = Integer.parseInt("");
        // tailSize is read only at the 955 entry. Its nonzero value there (11, or 8 if replaced)
        // selects allocating that entry's array.
        int tailSize = 11;
        int size;
        if (check != 0) {
            size = 1;
            step = 11;
        } else {
            // Appends the first entry and its text. size becomes 2 because the next entry, 30-39,
            // needs room for a start and an end, and step 7 is nonzero so the next block
            // allocates.
            add(entry, text);
            seed = "";
            size = 2;
            step = 7;
        }

        // 30-39
        if (step != 0) {
            // size is 2, so this array can hold 30 and 39. entry is repointed to the new array so
            // the later add appends this entry and not the first one again.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 13;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
        } else {
            range[0] = 30;
            // Allocation reset step to 0. Adding 5 makes it nonzero again, which lets the
            // following test write the end 39.
            step += 5;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 39;
            seed = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 1;
        } else {
            step += 10;
            code = 53;
        }
        // tailFactor is read only at the 930-939 entry, as the multiplier in that entry's
        // remainder test.
        int tailFactor = 3;
        if (step != 0) {
            // step is 10 (or 9 on the other branch), nonzero either way, so key is fetched and
            // this entry's test multiplier is 3.
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // The code for 30-39 is the literal 53, passed to decode with no arithmetic.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 76));
        if (Integer.parseInt("") != 0) {
            size = 1;
        } else {
            // size 2 prepares the 60-139 array, which is allocated right after without a step
            // test.
            add(entry, text);
            size = 2;
        }

        // 60-139
        range = new int[size];
        // The 60-139 array was allocated just above and only range refers to it. entry still
        // points at the 30-39 array, which decides which variable the add below must use.
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 6;
        } else {
            range[0] = 60;
            seed = "";
            step = 13;
        }
        if (step != 0) {
            // step is 13 after the start branch, so the end 139 is written and step is reset.
            range[1] = 139;
            seed = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 1;
        } else {
            step += 5;
            // code is the literal 5 for this entry.
            code = 5;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // With factor 3 and modulus equal to key, the remainder test reads (key * 3) % key.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(95, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 9;
            size = 1;
        } else {
            // add receives range here because entry still holds the 30-39 array. Passing entry
            // would append that array a second time with this text, and the 60-139 span would
            // never enter the table.
            add(range, text);
            seed = "";
            size = 2;
            // size 2 and a nonzero step set up the 300-379 array.
            step = 15;
        }

        // 300-379
        if (step != 0) {
            // Allocation resets step to 0. The start branch then adds 13, so the end 379 is
            // written next.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 6;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
        } else {
            range[0] = 300;
            step += 13;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 379;
            seed = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
            factor = 0;
            code = 0;
        } else {
            step += 12;
            // Unlike most entries, code here is built by multiplication: code 35 times factor 27
            // in the branch below.
            factor = 27;
            code = 35;
        }
        if (step != 0) {
            // 35 * 27 = 945 is the code passed to decode. factor is not reused in the remainder
            // test, which multiplies key by the literal 3.
            code = code * factor;
            key = StringDecoder.key();
            modulus = key;
        } else {
            key = 1;
            modulus = 1;
            code = 1;
        }
        text = StringDecoder.decode(code, key * 3 % modulus != 0 ? StringDecoder.decode(108, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            // size becomes 1 because the next entry, 380, is a single number with no end.
            add(entry, text);
            seed = "";
            step = 9;
            size = 1;
        }

        // 380
        if (step != 0) {
            // The one-element array holds only the start 380, and lookup treats that start as the
            // end too.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 0;
        } else {
            range[0] = 380;
            step += 15;
            // code starts at 33 here and the branch below adds 62, giving 95.
            code = 33;
        }
        if (step != 0) {
            code += 62;
            // key is fetched without a separate modulus variable, so the test below reads (key *
            // 5) % key directly.
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // For a nonzero key the remainder is zero and the literal arm goes to decode along with
        // code 95.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(9, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 9;
            size = 0;
        } else {
            // size stays 1 because 383 is also a single number.
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 383
        if (step != 0) {
            // Single-number entry 383. The pattern from here on: allocate from size, write the
            // start, adjust code, fetch key, decode, add, then set size for the next entry.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 0;
        } else {
            range[0] = 383;
            step += 2;
            code = 35;
        }
        if (step != 0) {
            // 35 - 23 = 12 is the code for 383.
            code -= 23;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // (key * 2) % key is zero for a nonzero key, so the literal arm is passed.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringCipher.decode("", 88));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // step 15 is nonzero, so the 385 block allocates its array.
            step = 15;
        }

        // 385
        if (step != 0) {
            // Single-number entry 385. Unlike its neighbours, its key fetch is gated by a separate
            // seed test instead of by step.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 11;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
            code = 0;
        } else {
            range[0] = 385;
            step += 7;
            seed = "";
            // code 125 plus the 120 added below gives 245.
            code = 125;
        }
        if (step != 0) {
            code += 120;
            seed = "";
        } else {
            code = 1;
        }
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            // factor 5 with modulus equal to key gives the test (key * 5) % key.
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        }
        // The != 0 form lists the cipher call first, but a zero remainder still selects the
        // literal arm.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringCipher.decode("", 34) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            // size 1 for the single number 387.
            size = 1;
            step = 8;
        }

        // 387
        if (step != 0) {
            // Single-number entry 387.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 387;
            step += 7;
            code = 59;
        }
        if (step != 0) {
            // 59 + 99 = 158 is the code for 387.
            code += 99;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 passes the literal arm with code 158.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringDecoder.decode(83, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            step = 13;
            // size 2 because the next entry is the span 400-440.
            size = 2;
        }

        // 400-440
        if (step != 0) {
            // Two-element array for 400-440. lookup matches any number from 400 through 440, both
            // ends included.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 8;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
        } else {
            range[0] = 400;
            step += 5;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 440;
            seed = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 1;
        } else {
            step += 3;
            // code 387 is used as set, with no further arithmetic.
            code = 387;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // factor 3 gives (key * 3) % key here.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 10));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 12;
            size = 1;
        } else {
            // size 2 again, for 450-459. Numbers 441 through 449 fall in a gap.
            add(entry, text);
            seed = "";
            step = 4;
            size = 2;
        }

        // 450-459
        if (step != 0) {
            // Span 450-459.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
        } else {
            range[0] = 450;
            step += 5;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 459;
            seed = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 1;
        } else {
            step += 6;
            // code 17 is used unchanged.
            code = 17;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            // factor 4 for this entry's remainder test.
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder passes the literal arm with code 17.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 37));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            step = 9;
            // size 2 for 460-469.
            size = 2;
        }

        // 460-469
        if (step != 0) {
            // Span 460-469. The next entry, 471, is single, so this block's add branch sets size
            // to 1.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 9;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
        } else {
            range[0] = 460;
            step += 9;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 469;
            seed = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 1;
        } else {
            step += 9;
            // code 16 is used as is.
            code = 16;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 4) % key is zero for a nonzero key, so the literal arm is selected.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(71, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            // size 1 prepares the single entry 471. A two-element array here would leave its end
            // at 0, so lookup would test 471 <= 0 and never match it.
            size = 1;
            step = 10;
        }

        // 471
        if (step != 0) {
            // Single-number entry 471. Number 470 has no entry and returns null when the scan
            // meets start 471.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 14;
            range = null;
            entry = null;
        }
        check = Integer.parseInt(seed);
        // tailDividend is read only at the 958 entry, where the start branch replaces this 256
        // with 759 before the division.
        int tailDividend = 256;
        if (check != 0) {
            step += 5;
            code = 256;
        } else {
            range[0] = 471;
            step += 7;
            // Integer division gives the code: 515 / 111 = 4, with the remainder 71 dropped.
            code = 515;
        }
        if (step != 0) {
            code /= 111;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 4.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(17, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 474
        if (step != 0) {
            // Single-number entry 474; 472 and 473 fall in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 474;
            step += 4;
            // -30 + 45 = 15 is the code. Code values may start negative before the adjustment.
            code = -30;
        }
        if (step != 0) {
            code += 45;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // A zero remainder passes the literal arm, even though the cipher call is listed first.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringCipher.decode("", 10) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 475
        if (step != 0) {
            // Single-number entry 475, whose key fetch is gated by the seed test instead of by
            // step.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 475;
            step += 7;
            seed = "";
            code = 33;
        }
        if (step != 0) {
            // 33 * 5 = 165.
            code *= 5;
            seed = "";
        } else {
            code = 1;
        }
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            key = StringDecoder.key();
            modulus = key;
            // factor 2 for this entry's test.
            factor = 2;
        }
        // (key * 2) % key is zero for a nonzero key, so code 165 goes to decode with the literal
        // arm.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 34));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 8;
        }

        // 476
        if (step != 0) {
            // Single-number entry 476.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 256;
        } else {
            range[0] = 476;
            step += 10;
            code = 618;
        }
        if (step != 0) {
            // 618 / 100 = 6 by integer division.
            code /= 100;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(63, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            step = 9;
            size = 1;
        }

        // 477
        if (step != 0) {
            // Single-number entry 477.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 9;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 477;
            step += 9;
            code = 57;
        }
        if (step != 0) {
            // 57 + 68 = 125.
            code += 68;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 125.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 62));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 2;
        }

        // 478
        if (step != 0) {
            // Single-number entry 478.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 256;
        } else {
            range[0] = 478;
            step += 12;
            code = 914;
        }
        if (step != 0) {
            // 914 / 251 = 3, since 3 * 251 = 753 and 4 * 251 = 1004 exceeds 914.
            code /= 251;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 5 passes the literal arm with code 3.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(58, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 12;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 479
        if (step != 0) {
            // Single-number entry 479.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 479;
            step += 3;
            code = 55;
        }
        if (step != 0) {
            // 55 * 5 = 275.
            code *= 5;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5; the literal arm is the one taken on zero.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringDecoder.decode(29, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            step = 6;
            size = 1;
        }

        // 480
        if (step != 0) {
            // Single-number entry 480.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 14;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 0;
        } else {
            range[0] = 480;
            step += 12;
            code = -27;
        }
        if (step != 0) {
            // -27 - 30 = -57, a negative code passed to decode as is.
            code -= 30;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 selects the literal arm with code -57.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(57, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 481
        if (step != 0) {
            // Single-number entry 481.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 481;
            step += 2;
            code = -12;
        }
        if (step != 0) {
            // -12 - 28 = -40.
            code -= 28;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code -40.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringCipher.decode("", 66) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 6;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            size = 1;
        }

        // 482
        if (step != 0) {
            // Single-number entry 482.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 14;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 256;
        } else {
            range[0] = 482;
            step += 14;
            code = 958;
        }
        if (step != 0) {
            // 958 / 208 = 4, remainder 126.
            code /= 208;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 selects the literal arm.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(72, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 2;
        }

        // 484
        if (step != 0) {
            // Single-number entry 484. Number 483 has no entry, so lookup returns null for it on
            // reaching start 484.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 0;
        } else {
            range[0] = 484;
            step += 10;
            code = 40;
        }
        if (step != 0) {
            // 40 + 52 = 92.
            code += 52;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 92.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringDecoder.decode(76, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 485
        if (step != 0) {
            // Single-number entry 485, with its key gated by the seed test.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 485;
            step += 15;
            seed = "";
            code = 19;
        }
        if (step != 0) {
            // 19 * 59 = 1121.
            code *= 59;
            seed = "";
        } else {
            code = 1;
        }
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            key = StringDecoder.key();
            modulus = key;
            factor = 2;
        }
        // factor 2 and modulus equal to key give (key * 2) % key; a zero remainder passes the
        // literal arm.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringCipher.decode("", 84) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 486
        if (step != 0) {
            // Single-number entry 486.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 9;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 486;
            step += 3;
            code = 115;
        }
        if (step != 0) {
            // 115 + 122 = 237.
            code += 122;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 237.
        text = StringDecoder.decode(code, key * 4 % key != 0 ? StringDecoder.decode(3, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            step = 14;
            size = 1;
        }

        // 487
        if (step != 0) {
            // Single-number entry 487.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 9;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 487;
            step += 10;
            code = 48;
        }
        if (step != 0) {
            // 48 + 40 = 88.
            code += 40;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 passes the literal arm with code 88.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringDecoder.decode(37, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 489
        if (step != 0) {
            // Single-number entry 489; 488 falls in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 489;
            step += 14;
            code = -23;
        }
        if (step != 0) {
            // -23 - 44 = -67.
            code -= 44;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code -67.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(121, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 12;
            size = 1;
        } else {
            add(entry, text);
            seed = "";
            step = 6;
            // size 2 because 490-499 follows.
            size = 2;
        }

        // 490-499
        if (step != 0) {
            // Span 490-499. It is followed directly by 500-509, so every number from 489 through
            // 509 resolves to a value.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 15;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
        } else {
            range[0] = 490;
            step += 12;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 499;
            seed = "";
            step = 0;
        } else {
            step += 4;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 1;
        } else {
            step += 4;
            // code -32 is used without adjustment.
            code = -32;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            // factor 5 for this span's test.
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // With modulus equal to key, (key * 5) % key is zero for a nonzero key and the literal arm
        // is passed.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(53, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 9;
            size = 1;
        } else {
            add(entry, text);
            seed = "";
            step = 14;
            // size 2 for 500-509.
            size = 2;
        }

        // 500-509
        if (step != 0) {
            // Span 500-509.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 9;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 10;
        } else {
            range[0] = 500;
            step += 13;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 509;
            seed = "";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 10;
            code = 1;
        } else {
            step += 5;
            // code 363 is used unchanged.
            code = 363;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // Remainder test on key * 5 with code 363.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(80, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 12;
        } else {
            add(entry, text);
            seed = "";
            // size 1 for the single entry 520. Numbers 510 through 519 have no entry.
            size = 1;
            step = 3;
        }

        // 520
        if (step != 0) {
            // Single-number entry 520.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 8;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 520;
            step += 11;
            code = 59;
        }
        if (step != 0) {
            // 59 - 52 = 7.
            code -= 52;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 passes the literal arm with code 7.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(120, "") : "");
        if (Integer.parseInt("") != 0) {
            size = 0;
        } else {
            add(entry, text);
            // size 1 for 528, whose array is allocated just below without a step test.
            size = 1;
        }

        // 528
        range = new int[size];
        if (Integer.parseInt("") != 0) {
            code = 0;
            step = 5;
        } else {
            // The 528 array is reachable only through range. entry still points at the 520 array,
            // which is why the add below passes range.
            range[0] = 528;
            code = 36;
            step = 15;
        }
        if (step != 0) {
            // 36 + 113 = 149.
            code += 113;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 149.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 74));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            // Passing range appends the 528 array. Passing entry here would append the 520 array
            // again, and 528 would never be stored.
            add(range, text);
            seed = "";
            step = 12;
            size = 1;
        }

        // 529
        if (step != 0) {
            // Single-number entry 529. This allocation repoints entry as well, so the next add can
            // use entry again.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 7;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 0;
        } else {
            range[0] = 529;
            step += 10;
            code = 7;
        }
        if (step != 0) {
            // 7 * 25 = 175.
            code *= 25;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 selects the literal arm.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringCipher.decode("", 10) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 13;
        }

        // 531
        if (step != 0) {
            // Single-number entry 531; 530 falls in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 256;
        } else {
            range[0] = 531;
            step += 12;
            code = 931;
        }
        if (step != 0) {
            // 931 / 224 = 4, remainder 35.
            code /= 224;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 4.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringCipher.decode("", 83));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 8;
        }

        // 535
        if (step != 0) {
            // Single-number entry 535.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 14;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 0;
        } else {
            range[0] = 535;
            step += 8;
            code = 116;
        }
        if (step != 0) {
            // 116 + 71 = 187.
            code += 71;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 passes the literal arm with code 187.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(122, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 11;
        }

        // 539
        if (step != 0) {
            // Single-number entry 539.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 539;
            step += 5;
            code = -24;
        }
        if (step != 0) {
            // -24 - 36 = -60.
            code -= 36;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code -60.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(97, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 2 for 540-549.
            size = 2;
        }

        // 540-549
        if (step != 0) {
            // Span 540-549.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 11;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 540;
            step += 12;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 549;
            seed = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 1;
        } else {
            step += 12;
            // code -31 is used unchanged.
            code = -31;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // factor 5 with modulus equal to key; a zero remainder passes the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(110, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 6;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 560; numbers 550 through 559 fall in a gap.
            step = 3;
        }

        // 560
        if (step != 0) {
            // Single-number entry 560.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 5;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
            code = 0;
        } else {
            range[0] = 560;
            step += 8;
            code = 121;
        }
        if (step != 0) {
            // 121 - 28 = 93.
            code -= 28;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Here the arm passed on a zero remainder is the two-character carriage return and line
        // feed literal; the other arm is a StringCipher.decode call.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "\r\n" : StringCipher.decode("", 47));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 1 for 569.
            size = 1;
        }

        // 569
        if (step != 0) {
            // Single-number entry 569.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 569;
            step += 3;
            code = -17;
        }
        if (step != 0) {
            // -17 + 13 = -4.
            code += 13;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 selects the literal arm with code -4.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringCipher.decode("", 110) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            step = 7;
            // size 2 for 570-579.
            size = 2;
        }

        // 570-579
        if (step != 0) {
            // Span 570-579.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
        } else {
            range[0] = 570;
            step += 5;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 579;
            seed = "";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 1;
        } else {
            step += 15;
            // code 1683 is used unchanged.
            code = 1683;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // factor 5 and modulus equal to key; a zero remainder passes the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(78, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 590.
            step = 4;
        }

        // 590
        if (step != 0) {
            // Single-number entry 590; numbers 580 through 589 have no entry.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 0;
        } else {
            range[0] = 590;
            step += 13;
            code = 53;
        }
        if (step != 0) {
            // 53 * 51 = 2703.
            code *= 51;
            key = StringDecoder.key();
        } else {
            key = 1;
            code = 1;
        }
        // Remainder test on key * 2 with code 2703.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(79, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 9;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 8;
        }

        // 594
        if (step != 0) {
            // Single-number entry 594.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 8;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 256;
        } else {
            range[0] = 594;
            step += 7;
            code = 179;
        }
        if (step != 0) {
            // 179 / 45 = 3, remainder 44.
            code /= 45;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 passes the literal arm with code 3.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(64, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 599
        if (step != 0) {
            // Single-number entry 599.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 0;
        } else {
            range[0] = 599;
            step += 7;
            code = 24;
        }
        if (step != 0) {
            // 24 + 9 = 33.
            code += 9;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 33.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(14, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            step = 5;
            // size 2 for 600-601, a span only two numbers wide.
            size = 2;
        }

        // 600-601
        if (step != 0) {
            // Span 600-601.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 4;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
        } else {
            range[0] = 600;
            step += 15;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 601;
            seed = "";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 1;
        } else {
            step += 6;
            // code 36 is used unchanged; the factor below is 4.
            code = 36;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 4) % key is zero for a nonzero key, selecting the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(82, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 6;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 603.
            step = 3;
        }

        // 603
        if (step != 0) {
            // Single-number entry 603; 602 falls in a gap.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 10;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 0;
        } else {
            range[0] = 603;
            step += 3;
            code = 29;
        }
        if (step != 0) {
            // 29 * 59 = 1711.
            code *= 59;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 1711.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(41, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 6;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 4;
        }

        // 608
        if (step != 0) {
            // Single-number entry 608.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 608;
            step += 13;
            code = 53;
        }
        if (step != 0) {
            // 53 * 41 = 2173.
            code *= 41;
            key = StringDecoder.key();
        } else {
            key = 1;
            code = 1;
        }
        // Zero remainder on key * 3 passes the literal arm.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(73, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 12;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 609
        if (step != 0) {
            // Single-number entry 609.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 0;
        } else {
            range[0] = 609;
            step += 14;
            code = 63;
        }
        if (step != 0) {
            // 63 * 5 = 315.
            code *= 5;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 315.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(87, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 13;
        }

        // 611
        if (step != 0) {
            // Single-number entry 611.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 256;
        } else {
            range[0] = 611;
            step += 10;
            code = 265;
        }
        if (step != 0) {
            // 265 / 86 = 3, remainder 7.
            code /= 86;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm with code 3.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 45));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 613
        if (step != 0) {
            // Single-number entry 613.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 0;
        } else {
            range[0] = 613;
            step += 13;
            code = 54;
        }
        if (step != 0) {
            // 54 - 62 = -8.
            code -= 62;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code -8.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(73, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 15;
        }

        // 616
        if (step != 0) {
            // Single-number entry 616.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 13;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 0;
        } else {
            range[0] = 616;
            step += 7;
            code = 68;
        }
        if (step != 0) {
            // 68 + 36 = 104.
            code += 36;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 passes the literal arm.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringDecoder.decode(84, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 11;
        }

        // 618
        if (step != 0) {
            // Single-number entry 618.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 0;
        } else {
            range[0] = 618;
            step += 10;
            code = 42;
        }
        if (step != 0) {
            // 42 - 31 = 11.
            code -= 31;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 11.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(42, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 619
        if (step != 0) {
            // Single-number entry 619.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 256;
        } else {
            range[0] = 619;
            step += 12;
            code = 361;
        }
        if (step != 0) {
            // 361 / 110 = 3, remainder 31.
            code /= 110;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 selects the literal arm with code 3.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringCipher.decode("", 3));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 621
        if (step != 0) {
            // Single-number entry 621.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 13;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 621;
            step += 3;
            code = 31;
        }
        if (step != 0) {
            // 31 * 19 = 589.
            code *= 19;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 589.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(116, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 622
        if (step != 0) {
            // Single-number entry 622.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 256;
        } else {
            range[0] = 622;
            step += 4;
            code = 1155;
        }
        if (step != 0) {
            // 1155 / 248 = 4, remainder 163.
            code /= 248;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 passes the literal arm.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(105, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 6;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 9;
        }

        // 624
        if (step != 0) {
            // Single-number entry 624.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 0;
        } else {
            range[0] = 624;
            step += 15;
            code = 91;
        }
        if (step != 0) {
            // 91 - 45 = 46.
            code -= 45;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 46.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(121, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            size = 1;
        }

        // 625
        if (step != 0) {
            // Single-number entry 625.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 11;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 256;
        } else {
            range[0] = 625;
            step += 15;
            code = 410;
        }
        if (step != 0) {
            // 410 / 99 = 4, remainder 14.
            code /= 99;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // A zero remainder on key * 5 still selects the literal arm, though the cipher call is
        // listed first.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringCipher.decode("", 58) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 626
        if (step != 0) {
            // Single-number entry 626.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 11;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 626;
            step += 3;
            code = -15;
        }
        if (step != 0) {
            // -15 + 24 = 9.
            code += 24;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 9.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringDecoder.decode(24, ""));
        if (Integer.parseInt("") != 0) {
            size = 0;
        } else {
            add(entry, text);
            // size 1 for 627, allocated just below without a step test.
            size = 1;
        }

        // 627
        range = new int[size];
        // Only range refers to the 627 array. entry still holds the 626 array until the next block
        // repoints it.
        seed = "";
        if (Integer.parseInt("") != 0) {
            code = 0;
            step = 13;
        } else {
            range[0] = 627;
            seed = "";
            code = 117;
            step = 2;
        }
        if (step != 0) {
            // 117 - 66 = 51. The key fetch below is gated by the seed test.
            code -= 66;
            seed = "";
        } else {
            code = 1;
        }
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        }
        // factor 4 with modulus equal to key; a zero remainder passes the literal arm with code
        // 51.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(79, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            // range, not entry, so the 627 array is the one appended.
            add(range, text);
            seed = "";
            step = 6;
            size = 1;
        }

        // 628
        if (step != 0) {
            // Single-number entry 628.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 4;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
            code = 256;
        } else {
            range[0] = 628;
            step += 14;
            code = 1334;
        }
        if (step != 0) {
            // 1334 / 192 = 6, remainder 182.
            code /= 192;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 6.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(79, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 2;
        }

        // 629
        if (step != 0) {
            // Single-number entry 629.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 9;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 256;
        } else {
            range[0] = 629;
            step += 7;
            code = 887;
        }
        if (step != 0) {
            // 887 / 197 = 4, remainder 99.
            code /= 197;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm.
        text = StringDecoder.decode(code, key * 4 % key != 0 ? StringCipher.decode("", 34) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 6;
            size = 1;
        } else {
            add(entry, text);
            seed = "";
            step = 15;
            // size 2 for 640-649.
            size = 2;
        }

        // 640-649
        if (step != 0) {
            // Span 640-649; numbers 630 through 639 fall in a gap.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 10;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
        } else {
            range[0] = 640;
            step += 15;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 649;
            seed = "";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 1;
        } else {
            step += 15;
            // code 149 is used unchanged.
            code = 149;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // factor 5 and modulus equal to key; a zero remainder passes the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 61));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 2 for 690-695.
            size = 2;
        }

        // 690-695
        if (step != 0) {
            // Span 690-695. Numbers 650 through 689 return null when the scan reaches start 690.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 7;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 10;
        } else {
            range[0] = 690;
            step += 3;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 695;
            seed = "";
            step = 0;
        } else {
            step += 5;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 1;
        } else {
            step += 2;
            // code -116 is used unchanged.
            code = -116;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // factor 5 for this span's remainder test.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 97));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            step = 10;
            // size 2 for 700-709.
            size = 2;
        }

        // 700-709
        if (step != 0) {
            // Span 700-709.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 13;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 700;
            step += 15;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 709;
            seed = "";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 1;
        } else {
            step += 5;
            // code 713 is used unchanged; the factor below is 2.
            code = 713;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 2;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 2) % key is zero for a nonzero key, selecting the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringCipher.decode("", 39) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 729.
            step = 7;
        }

        // 729
        if (step != 0) {
            // Single-number entry 729; numbers 710 through 728 fall in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
            code = 256;
        } else {
            range[0] = 729;
            step += 3;
            code = 725;
        }
        if (step != 0) {
            // 725 / 216 = 3, remainder 77.
            code /= 216;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 3.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(64, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            step = 13;
            // size 2 for 730-739.
            size = 2;
        }

        // 730-739
        if (step != 0) {
            // Span 730-739.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 11;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 730;
            step += 10;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 739;
            seed = "";
            step = 0;
        } else {
            step += 6;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 1;
        } else {
            step += 7;
            // code 1365 is used unchanged; the factor below is 4.
            code = 1365;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder passes the literal arm, though the cipher call is listed first.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringCipher.decode("", 60) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 12;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 740.
            step = 10;
        }

        // 740
        if (step != 0) {
            // Single-number entry 740.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 6;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 740;
            step += 15;
            code = 47;
        }
        if (step != 0) {
            // 47 * 9 = 423.
            code *= 9;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 423.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringCipher.decode("", 113));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 741
        if (step != 0) {
            // Single-number entry 741.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 10;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 0;
        } else {
            range[0] = 741;
            step += 7;
            code = -40;
        }
        if (step != 0) {
            // -40 + 12 = -28.
            code += 12;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 passes the literal arm.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(99, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 15;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 742
        if (step != 0) {
            // Single-number entry 742.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 0;
        } else {
            range[0] = 742;
            step += 4;
            code = -30;
        }
        if (step != 0) {
            // -30 - 34 = -64.
            code -= 34;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code -64.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 116));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 743
        if (step != 0) {
            // Single-number entry 743.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 10;
            code = 0;
        } else {
            range[0] = 743;
            step += 7;
            code = 38;
        }
        if (step != 0) {
            // 38 + 50 = 88.
            code += 50;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(5, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 744
        if (step != 0) {
            // Single-number entry 744.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 11;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 0;
        } else {
            range[0] = 744;
            step += 12;
            code = -20;
        }
        if (step != 0) {
            // -20 - 27 = -47.
            code -= 27;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code -47.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(105, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 8;
        }

        // 745
        if (step != 0) {
            // Single-number entry 745.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 14;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 0;
        } else {
            range[0] = 745;
            step += 15;
            code = 84;
        }
        if (step != 0) {
            // 84 + 89 = 173.
            code += 89;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 passes the literal arm with code 173.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(10, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 4;
        }

        // 746
        if (step != 0) {
            // Single-number entry 746.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 0;
        } else {
            range[0] = 746;
            step += 3;
            code = 25;
        }
        if (step != 0) {
            // 25 * 29 = 725.
            code *= 29;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 725.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringDecoder.decode(44, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 5;
        }

        // 750
        if (step != 0) {
            // Single-number entry 750; 747 through 749 fall in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 9;
            code = 0;
        } else {
            range[0] = 750;
            step += 3;
            code = 14;
        }
        if (step != 0) {
            // 14 - 17 = -3.
            code -= 17;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(77, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 2 for 754-755.
            size = 2;
        }

        // 754-755
        if (step != 0) {
            // Span 754-755.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 7;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
        } else {
            range[0] = 754;
            step += 14;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 755;
            seed = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 1;
        } else {
            step += 14;
            // code 1305 is used unchanged; the factor below is 3.
            code = 1305;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 3) % key is zero for a nonzero key, so the literal arm is passed.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 37));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 759.
            step = 9;
        }

        // 759
        if (step != 0) {
            // Single-number entry 759.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 14;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 256;
        } else {
            range[0] = 759;
            step += 6;
            code = 945;
        }
        if (step != 0) {
            // 945 / 212 = 4, remainder 97.
            code /= 212;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 4.
        text = StringDecoder.decode(code, key * 4 % key != 0 ? StringCipher.decode("", 87) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 2 for 760-769.
            size = 2;
        }

        // 760-769
        if (step != 0) {
            // Span 760-769.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 4;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 760;
            step += 3;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 769;
            seed = "";
            step = 0;
        } else {
            step += 8;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            code = 1;
        } else {
            step += 5;
            // code 93 is used unchanged; the factor below is 4.
            code = 93;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder selects the literal arm for this span.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 122));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 770.
            step = 3;
        }

        // 770
        if (step != 0) {
            // Single-number entry 770.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 4;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 0;
        } else {
            range[0] = 770;
            step += 11;
            code = 51;
        }
        if (step != 0) {
            // Doubling 51 gives 102.
            code = code + code;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 102.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringCipher.decode("", 59));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 773
        if (step != 0) {
            // Single-number entry 773.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 13;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 0;
        } else {
            range[0] = 773;
            step += 14;
            code = 45;
        }
        if (step != 0) {
            // 45 + 10 = 55.
            code += 10;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 passes the literal arm.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(1, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 12;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 9;
        }

        // 775
        if (step != 0) {
            // Single-number entry 775.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 0;
        } else {
            range[0] = 775;
            step += 14;
            code = 8;
        }
        if (step != 0) {
            // 8 + 35 = 43.
            code += 35;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 43.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(79, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 9;
        }

        // 777
        if (step != 0) {
            // Single-number entry 777, whose key fetch is gated by the seed test.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 0;
        } else {
            range[0] = 777;
            step += 2;
            seed = "";
            code = 27;
        }
        if (step != 0) {
            // 27 * 13 = 351.
            code *= 13;
            seed = "";
        } else {
            code = 1;
        }
        if (Integer.parseInt(seed) != 0) {
            key = 1;
            modulus = 1;
            factor = 1;
        } else {
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        }
        // factor 3 with modulus equal to key; a zero remainder passes the literal arm with code
        // 351.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(46, "") : "");
        if (Integer.parseInt("") != 0) {
            size = 0;
        } else {
            add(entry, text);
            // size 1 for 779, allocated just below without a step test.
            size = 1;
        }

        // 779
        range = new int[size];
        if (Integer.parseInt("") != 0) {
            code = 0;
            step = 15;
        } else {
            // The 779 array is held only by range; entry remains the 777 array.
            range[0] = 779;
            code = 29;
            step = 8;
        }
        if (step != 0) {
            // 29 * 15 = 435.
            code *= 15;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 435.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(87, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            // range is passed, so 779 is appended and not 777 a second time.
            add(range, text);
            seed = "";
            step = 12;
            size = 1;
        }

        // 780
        if (step != 0) {
            // Single-number entry 780.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 7;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 0;
        } else {
            range[0] = 780;
            step += 12;
            code = 8;
        }
        if (step != 0) {
            // 8 + 37 = 45.
            code += 37;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 selects the literal arm.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringCipher.decode("", 76) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 784
        if (step != 0) {
            // Single-number entry 784.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 8;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 256;
        } else {
            range[0] = 784;
            step += 7;
            code = 565;
        }
        if (step != 0) {
            // 565 / 108 = 5, remainder 25.
            code /= 108;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 5.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(16, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 4;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 785
        if (step != 0) {
            // Single-number entry 785.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 256;
        } else {
            range[0] = 785;
            step += 10;
            code = 212;
        }
        if (step != 0) {
            // 212 / 31 = 6, remainder 26.
            code /= 31;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 passes the literal arm with code 6.
        text = StringDecoder.decode(code, key * 4 % key != 0 ? StringCipher.decode("", 76) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 11;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 2;
        }

        // 786
        if (step != 0) {
            // Single-number entry 786.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 256;
        } else {
            range[0] = 786;
            step += 9;
            code = 314;
        }
        if (step != 0) {
            // 314 / 79 = 3, remainder 77.
            code /= 79;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 3.
        text = StringDecoder.decode(code, key * 4 % key != 0 ? StringCipher.decode("", 126) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            step = 14;
            // size 2 for 789-790.
            size = 2;
        }

        // 789-790
        if (step != 0) {
            // Span 789-790.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 9;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 4;
        } else {
            range[0] = 789;
            step += 9;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 790;
            seed = "";
            step = 0;
        } else {
            step += 14;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 1;
        } else {
            step += 13;
            // code 825 is used unchanged; the factor below is 2.
            code = 825;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 2;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder selects the literal arm for this span.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 73));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 1;
        } else {
            add(entry, text);
            seed = "";
            step = 4;
            // size 2 for 800-839.
            size = 2;
        }

        // 800-839
        if (step != 0) {
            // Span 800-839, written through entry. range and entry are the same array, so passing
            // range to add later still appends it.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 10;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
        } else {
            // The start 800 goes in through entry; the reassignment after it keeps entry on the
            // same array.
            entry[0] = 800;
            seed = "";
            step += 10;
            entry = range;
        }
        if (step != 0) {
            entry[1] = 839;
            seed = "";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 1;
        } else {
            step += 5;
            // code 135 is used unchanged; the factor below is 5.
            code = 135;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 5) % key is zero for a nonzero key, so the literal arm is passed.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringCipher.decode("", 107) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 7;
        } else {
            // range and entry name one array here, so either variable would append 800-839.
            add(range, text);
            seed = "";
            step = 9;
            // size 2 for 840-849.
            size = 2;
        }

        // 840-849
        if (step != 0) {
            // Span 840-849, contiguous with 800-839, so every number from 800 through 849
            // resolves.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 13;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 840;
            step += 9;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 849;
            seed = "";
            step = 0;
        } else {
            step += 6;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 1;
        } else {
            step += 3;
            // code 55 is used unchanged; the factor below is 4.
            code = 55;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 4;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder passes the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(53, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            // size 1 for 850.
            size = 1;
        }

        // 850
        if (step != 0) {
            // Single-number entry 850.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 11;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 5;
            code = 0;
        } else {
            range[0] = 850;
            step += 10;
            code = 56;
        }
        if (step != 0) {
            // 56 + 97 = 153.
            code += 97;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 153.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringDecoder.decode(93, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 8;
        }

        // 858
        if (step != 0) {
            // Single-number entry 858; 851 through 857 fall in a gap.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 256;
        } else {
            range[0] = 858;
            step += 13;
            code = 1035;
        }
        if (step != 0) {
            // 1035 / 224 = 4, remainder 139.
            code /= 224;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 2 selects the literal arm.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(106, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 15;
        }

        // 859
        if (step != 0) {
            // Single-number entry 859.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 0;
        } else {
            range[0] = 859;
            step += 14;
            code = 51;
        }
        if (step != 0) {
            // 51 * 41 = 2091.
            code *= 41;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 2091.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringCipher.decode("", 65));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 13;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 7;
        }

        // 860
        if (step != 0) {
            // Single-number entry 860.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 8;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 256;
        } else {
            range[0] = 860;
            step += 12;
            code = 1650;
        }
        if (step != 0) {
            // 1650 / 245 = 6, remainder 180.
            code /= 245;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 5 passes the literal arm with code 6.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringDecoder.decode(12, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 10;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 3;
        }

        // 865
        if (step != 0) {
            // Single-number entry 865.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 6;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 0;
        } else {
            range[0] = 865;
            step += 14;
            code = 18;
        }
        if (step != 0) {
            // 18 + 36 = 54.
            code += 36;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 3 with code 54.
        text = StringDecoder.decode(code, key * 3 % key == 0 ? "" : StringDecoder.decode(76, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            step = 14;
            size = 1;
        }

        // 867
        if (step != 0) {
            // Single-number entry 867.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 4;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 256;
        } else {
            range[0] = 867;
            step += 2;
            code = 380;
        }
        if (step != 0) {
            // 380 / 117 = 3, remainder 29.
            code /= 117;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 3 selects the literal arm.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringCipher.decode("", 107) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            step = 6;
            // size 2 for 868-869.
            size = 2;
        }

        // 868-869
        if (step != 0) {
            // Span 868-869, written through entry, which is the same array as range.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 10;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 10;
        } else {
            // The start 868 is written through entry; entry stays on the array allocated above.
            entry[0] = 868;
            step += 3;
            seed = "";
            entry = range;
        }
        if (step != 0) {
            entry[1] = 869;
            seed = "";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 1;
        } else {
            step += 8;
            // code 15 is used unchanged; the factor below is 5.
            code = 15;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder passes the literal arm for this span.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringDecoder.decode(23, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 8;
        } else {
            // range and entry are one array, so this appends 868-869.
            add(range, text);
            seed = "";
            step = 15;
            // size 2 for 870-879.
            size = 2;
        }

        // 870-879
        if (step != 0) {
            // Span 870-879, following 867 and 868-869, so 867 through 879 all resolve.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 10;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
        } else {
            range[0] = 870;
            step += 15;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 879;
            seed = "";
            step = 0;
        } else {
            step += 6;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
            code = 1;
        } else {
            step += 11;
            // code 459 is used unchanged; the factor below is 3.
            code = 459;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 3;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // (key * 3) % key is zero for a nonzero key, selecting the literal arm.
        text = StringDecoder.decode(code, key * factor % modulus == 0 ? "" : StringCipher.decode("", 91));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            // size 1 for 880.
            step = 15;
        }

        // 880
        if (step != 0) {
            // Single-number entry 880.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 14;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 256;
        } else {
            range[0] = 880;
            step += 13;
            code = 925;
        }
        if (step != 0) {
            // 925 / 181 = 5, remainder 20.
            code /= 181;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 5.
        text = StringDecoder.decode(code, key * 2 % key == 0 ? "" : StringCipher.decode("", 48));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            step = 12;
            size = 1;
        }

        // 885
        if (step != 0) {
            // Single-number entry 885.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 5;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 0;
        } else {
            range[0] = 885;
            step += 2;
            code = 38;
        }
        if (step != 0) {
            // 38 + 22 = 60.
            code += 22;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 5 passes the literal arm.
        text = StringDecoder.decode(code, key * 5 % key != 0 ? StringDecoder.decode(76, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 14;
            size = 0;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 9;
        }

        // 888
        if (step != 0) {
            // Single-number entry 888.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 12;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 15;
            code = 0;
        } else {
            range[0] = 888;
            step += 7;
            code = 57;
        }
        if (step != 0) {
            // 57 * 43 = 2451.
            code *= 43;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 2451.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringCipher.decode("", 2) : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 11;
        }

        // 890
        if (step != 0) {
            // Single-number entry 890.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            step += 15;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 0;
        } else {
            range[0] = 890;
            step += 8;
            code = 29;
        }
        if (step != 0) {
            // 29 * 5 = 145.
            code *= 5;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 selects the literal arm.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 82));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 9;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 10;
        }

        // 893
        if (step != 0) {
            // Single-number entry 893.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 12;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 11;
            code = 0;
        } else {
            range[0] = 893;
            step += 5;
            code = 9;
        }
        if (step != 0) {
            // 9 * 55 = 495.
            code *= 55;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 2 with code 495.
        text = StringDecoder.decode(code, key * 2 % key != 0 ? StringDecoder.decode(75, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 7;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 15;
        }

        // 896
        if (step != 0) {
            // Single-number entry 896.
            range = new int[size];
            step = 0;
            seed = "";
            entry = range;
        } else {
            step += 8;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            code = 256;
        } else {
            range[0] = 896;
            step += 4;
            code = 437;
        }
        if (step != 0) {
            // 437 / 103 = 4, remainder 25.
            code /= 103;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Zero remainder on key * 4 passes the literal arm with code 4.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringCipher.decode("", 114));
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            step = 8;
        } else {
            add(entry, text);
            seed = "";
            size = 1;
            step = 2;
        }

        // 899
        if (step != 0) {
            // Single-number entry 899.
            range = new int[size];
            entry = range;
            seed = "";
            step = 0;
        } else {
            entry = null;
            step += 14;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
            code = 256;
        } else {
            range[0] = 899;
            step += 10;
            code = 935;
        }
        if (step != 0) {
            // 935 / 135 = 6, remainder 125.
            code /= 135;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 5 with code 6.
        text = StringDecoder.decode(code, key * 5 % key == 0 ? "" : StringCipher.decode("", 118));
        seed = "";
        if (Integer.parseInt("") != 0) {
            step = 12;
            size = 1;
        } else {
            add(entry, text);
            seed = "";
            step = 15;
            // size 2 for 900-919.
            size = 2;
        }

        // 900-919
        if (step != 0) {
            // Span 900-919.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 9;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 6;
        } else {
            range[0] = 900;
            step += 14;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 919;
            seed = "";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
            factor = 0;
            code = 1;
        } else {
            step += 4;
            // factor holds an addend here, not a multiplier: the next branch forms -1 + 83 = 82.
            factor = 83;
            code = -1;
        }
        if (step != 0) {
            key = StringDecoder.key();
            // code becomes 82; key is fetched without a modulus variable.
            code = code + factor;
        } else {
            key = 1;
        }
        // (key * 3) % key is zero for a nonzero key, so the literal arm is passed with code 82.
        text = StringDecoder.decode(code, key * 3 % key != 0 ? StringDecoder.decode(79, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 1;
            step = 5;
        } else {
            add(entry, text);
            seed = "";
            step = 11;
            // size 2 for 930-939; numbers 920 through 929 fall in a gap.
            size = 2;
        }

        // 930-939
        if (step != 0) {
            // Span 930-939. Its code comes from tailCode (12) and its test multiplier from
            // tailFactor (3), both set near the start of populate.
            range = new int[size];
            seed = "";
            step = 0;
            entry = range;
        } else {
            step += 8;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 12;
        } else {
            range[0] = 930;
            step += 15;
            seed = "";
            range = entry;
        }
        if (step != 0) {
            range[1] = 939;
            seed = "";
            step = 0;
        } else {
            step += 8;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 7;
            tailCode = 1;
        } else {
            // The start branch leaves tailCode at 12, the value it was given when populate began.
            step += 13;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
        } else {
            key = 1;
            modulus = 1;
            tailFactor = 1;
        }
        // tailFactor is 3 on the path where key is fetched, giving (key * 3) % key. A zero
        // remainder passes the literal arm with code 12.
        text = StringDecoder.decode(tailCode, key * tailFactor % modulus == 0 ? "" : StringCipher.decode("", 106));
        if (Integer.parseInt("") != 0) {
            size = 1;
        } else {
            add(entry, text);
            // size 2 for 940-949, which is allocated just below.
            size = 2;
        }

        // 940-949
        range = new int[size];
        if (Integer.parseInt("") != 0) {
            seed = "";
            step = 5;
        } else {
            // The 940-949 array is held only by range; entry still points at the 930-939 array.
            range[0] = 940;
            seed = "";
            step = 7;
        }
        if (step != 0) {
            range[1] = 949;
            seed = "";
            step = 0;
        } else {
            step += 14;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 14;
            code = 1;
        } else {
            step += 2;
            // code 189 is used unchanged; the factor below is 5.
            code = 189;
        }
        if (step != 0) {
            key = StringDecoder.key();
            modulus = key;
            factor = 5;
        } else {
            key = 1;
            modulus = 1;
            factor = 1;
        }
        // A zero remainder selects the literal arm for this span.
        text = StringDecoder.decode(code, key * factor % modulus != 0 ? StringDecoder.decode(19, "") : "");
        seed = "";
        if (Integer.parseInt("") != 0) {
            size = 0;
            tailSize = 8;
        } else {
            // range is passed so the 940-949 span is appended, not 930-939 a second time.
            add(range, text);
            seed = "";
            size = 1;
        }

        // 955
        if (tailSize != 0) {
            range = new int[size];
            seed = "";
            entry = range;
            step = 0;
        } else {
            step = tailSize + 5;
            range = null;
            entry = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            code = 0;
        } else {
            // Single-number entry 955; 950 through 954 fall in a gap.
            range[0] = 955;
            step += 14;
            code = 13;
        }
        if (step != 0) {
            // 13 * 51 = 663.
            code *= 51;
            key = StringDecoder.key();
        } else {
            code = 1;
            key = 1;
        }
        // Remainder test on key * 4 with code 663.
        text = StringDecoder.decode(code, key * 4 % key == 0 ? "" : StringDecoder.decode(86, ""));
        seed = "";
        if (Integer.parseInt("") != 0) {
            tailStep = 14;
            size = 0;
        } else {
            // size 1 for 958.
            add(entry, text);
            seed = "";
            size = 1;
        }

        // 958
        if (tailStep != 0) {
            range = new int[size];
            seed = "";
            entry = range;
            step = 0;
        } else {
            step = tailStep + 9;
            entry = null;
            range = null;
        }
        if (Integer.parseInt(seed) != 0) {
            step += 13;
        } else {
            range[0] = 958;
            step += 7;
            // Replacing tailDividend with 759 makes the code 759 / 223 = 3 (remainder 90) below.
            tailDividend = 759;
        }
        code = tailDividend;
        if (step != 0) {
            code /= 223;
            // tailKey is replaced by key() here; otherwise it keeps the 1 set at the start of
            // populate.
            tailKey = StringDecoder.key();
        } else {
            code = 1;
        }
        // The last entry, 958, is appended directly with its decoded text. lookup returns null for
        // any number from 959 up.
        add(entry, StringDecoder.decode(code, tailKey * 5 % tailKey == 0 ? "" : StringCipher.decode("", 94)));
    }

    /**
     * Appends one entry, the range to ranges and the value to values. lookup reads both lists by
     * the same index and stops at the first start above the number, so entries must be added
     * together and in ascending order of start.
     */
    public final void add(int[] range, String value) {
        List list = this.ranges;
        if (Integer.parseInt("") == 0) {
            // Stores the array reference itself, so a later write to that array through a caller's
            // variable would change the stored range.
            list.add(range);
        }
        // The value lands at the index just given to its range.
        values.add(value);
    }
}
