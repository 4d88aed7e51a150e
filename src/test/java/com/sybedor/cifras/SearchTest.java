package com.sybedor.cifras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The search rules that the screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void stepsAndDistinctSolutions() {
        Number seven = new Number(new Number(4), new Number(3), Operator.PLUS);
        Number fourteen = new Number(seven, new Number(2), Operator.MULTIPLYBY);
        assertEquals("4 + 3 = 7\n7 x 2 = 14\n", fourteen.toStringSolution());
        assertEquals(2, fourteen.getDepth());

        // The same value by other steps is another solution.
        SolutionsList list = new SolutionsList();
        list.add(seven);
        assertTrue(list.contains(new Number(new Number(4), new Number(3), Operator.PLUS)));
        assertFalse(list.contains(new Number(new Number(5), new Number(2), Operator.PLUS)));
        assertFalse(list.contains(new Number(7)));
    }

    @Test
    public void findsSolutionsOrTheClosestApproach() {
        MainActivity.TARGET = 13;
        Node root = new Node(new Integer[]{2, 3, 7});
        root.calculate();
        ArrayList<Number> solutions = root.getFoundSolutions();
        assertEquals(1, solutions.size());
        assertEquals("3 x 2 = 6\n7 + 6 = 13\n", solutions.get(0).toStringSolution());

        // 42 is the closest to 100; the later 7 x 2 x 3 is as close and as deep, so it does not
        // replace the first.
        MainActivity.TARGET = 100;
        root = new Node(new Integer[]{2, 3, 7});
        root.calculate();
        assertTrue(root.getFoundSolutions().isEmpty());
        assertEquals("3 x 2 = 6\n7 x 6 = 42\n", Node.getBestApproach().toStringSolution());
    }
}
