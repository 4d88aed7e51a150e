/*
 * Reads six positive numbers and a target from the screen and stores the target in the static
 * TARGET. It then builds a Node from the numbers and runs its search. Found solutions are sorted
 * by depth and printed as blocks of step lines, separated by blank lines. If there are none, the
 * static best approach left by the search is shown instead. A non-numeric or non-positive field
 * stops before any search and shows an error message.
 */
package com.sybedor.cifras;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's start: reads six numbers and a target, runs the search and shows its result.
 */
public class MainActivity extends Activity {

    // Read by Number.isSolution and Node.isBestApproach; set before each search.
    public static int TARGET;

    private static final int[] NUMBER_IDS = {R.id.number1, R.id.number2, R.id.number3,
            R.id.number4, R.id.number5, R.id.number6};

    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        result = findViewById(R.id.result);
        findViewById(R.id.solve).setOnClickListener(view -> solve());
    }

    private void solve() {
        Integer[] numbers = new Integer[NUMBER_IDS.length];
        try {
            for (int i = 0; i < NUMBER_IDS.length; i++) {
                numbers[i] = readPositive(NUMBER_IDS[i]);
            }
            // This runs only after all six numbers parse, so a bad field leaves TARGET as it was.
            TARGET = readPositive(R.id.target);
        } catch (NumberFormatException e) {
            result.setText(R.string.invalid_input);
            return;
        }

        Node root = new Node(numbers);
        root.calculate();
        ArrayList<Number> solutions = root.getFoundSolutions();
        StringBuilder builder = new StringBuilder();
        if (solutions.isEmpty()) {
            // Static, so it holds whatever the search just run left there.
            Number best = Node.getBestApproach();
            builder.append(getString(R.string.best_approach, best.getTheInteger()))
                    .append("\n").append(best.toStringSolution());
        } else {
            // Shortest first.
            Collections.sort(solutions, Number.CompareDepth);
            builder.append(getString(R.string.solutions, solutions.size()));
            for (Number solution : solutions) {
                builder.append("\n\n").append(solution.toStringSolution());
            }
        }
        // trim drops the trailing newline that each step string ends with, so "... = 812\n"
        // becomes "... = 812".
        result.setText(builder.toString().trim());
    }

    // The search assumes positive numbers: a 0 operand would divide by zero.
    private int readPositive(int id) {
        String text = ((EditText) findViewById(id)).getText().toString().trim();
        int value = Integer.parseInt(text);
        // Zero and negatives reuse NumberFormatException, so solve's single catch covers them
        // along with empty or non-numeric text.
        if (value <= 0) throw new NumberFormatException(text);
        return value;
    }
}
