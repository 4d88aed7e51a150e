/*
 * Each test builds a fresh activity, types strings into the six number fields and then the target,
 * clicks solve and reads back the result text. The tests check the header, the block layout of
 * solutions, the best-approach fallback and the error message for bad input.
 */
package com.sybedor.cifras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The three jobs through the real screen: fill the fields, click Solve, read the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] FIELD_IDS = {R.id.number1, R.id.number2, R.id.number3,
            R.id.number4, R.id.number5, R.id.number6, R.id.target};

    private String solve(String... fields) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(FIELD_IDS[i])).setText(fields[i]);
        }
        activity.findViewById(R.id.solve).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void listsSolutionsShortestFirst() {
        String result = solve("75", "50", "2", "3", "8", "7", "812");
        // The shortest solution, three steps, comes first; each step is its own line, and
        // solutions are split by a blank line.
        assertTrue(result, result.startsWith("26 solutions:\n\n50 + 8 = 58\n7 x 2 = 14\n58 x 14 = 812\n\n"));
        // Each solution is a block of steps; no block is shorter than the one before it.
        String[] blocks = result.split("\n\n");
        // One header block plus the 26 solution blocks.
        assertEquals(27, blocks.length);
        // Starts at 2 because block 0 is the header, so the first pair compared is solutions one
        // and two.
        for (int i = 2; i < blocks.length; i++) {
            assertTrue(blocks[i], blocks[i].split("\n").length >= blocks[i - 1].split("\n").length);
            assertTrue(blocks[i], blocks[i].endsWith(" = 812"));
        }
    }

    @Test
    public void showsBestApproachWithoutSolution() {
        String result = solve("1", "1", "1", "1", "1", "2", "999");
        assertTrue(result, result.startsWith("No exact solution. Best approach: 12\n"));
        // One header line plus five step lines, the last of which reaches 12.
        assertEquals(6, result.split("\n").length);
        assertTrue(result, result.endsWith(" = 12"));
    }

    @Test
    public void rejectsEmptyOrNonPositiveField() {
        String message = "Every field needs a positive whole number.";
        // Empty text fails to parse; zero and negative numbers are rejected the same way.
        assertEquals(message, solve("75", "50", "2", "3", "8", "", "812"));
        assertEquals(message, solve("75", "50", "0", "3", "8", "7", "812"));
        assertEquals(message, solve("75", "50", "2", "3", "8", "7", "-5"));
    }
}
