/*
 * Searches for ways to combine the starting numbers with the four operators to reach
 * MainActivity.TARGET. Each node holds a sorted list of numbers, and calculate tries every pair
 * with each allowed operator. A result equal to the target goes into a solution list shared by all
 * nodes and stops that node's loop. Any other result may replace the shared best approach and is
 * searched further in a child node, where the pair is replaced by its result. The Integer[]
 * constructor resets the shared state, so the root must be built with it before calculate runs.
 */
package com.sybedor.cifras;

import java.util.ArrayList;
import java.util.Collections;

public class Node {


    /**
     * Kept in ascending order of value after every change, so pairs are always produced in value
     * order.
     */
    private final ArrayList<Number> numberList;
    private static SolutionsList foundSolutions;
    private static Number bestApproach;

    /**
     * Copies the list so a child can remove and add numbers without changing its parent's list.
     */
    public Node(ArrayList<Number> numberList) {
        this.numberList = new ArrayList<>(numberList);
        Collections.sort(this.numberList);
    }

    public Node(Integer[] startingNumbers) {
        this.numberList = new ArrayList<>();
        for (int number : startingNumbers) {
            this.numberList.add(new Number(number));
        }
        Collections.sort(this.numberList);

        // Static state, so every node of one search writes to the same list; a best approach with
        // value 0 means none has been set yet.
        foundSolutions = new SolutionsList();
        bestApproach = new Number(0);
    }

    /**
     * Builds every pair of distinct positions, so n numbers give n(n-1)/2 pairs (six give 15);
     * equal values at different positions still form a pair.
     */
    private ArrayList<Pair> generaPares() {
        ArrayList<Pair> retorno = new ArrayList<>();
        for (int i = 0; i < numberList.size()-1; i++) {
            for (int j = i+1; j < numberList.size(); j++) {
                retorno.add(new Pair(numberList.get(i), numberList.get(j)));
            }
        }
        return retorno;
    }

    /**
     * Operators are tried in the order plus, minus, multiply, divide, and the loop over all pairs
     * ends as soon as apply reports that a result hit the target directly.
     */
    public void calculate() {
        for (Pair pair : generaPares()) {
            if (apply(pair.getNumber1(),pair.getNumber2(),Operator.PLUS)) {
                break;
            }
            if (apply(pair.getNumber1(),pair.getNumber2(),Operator.MINUS)) {
                break;
            }
            if (apply(pair.getNumber1(),pair.getNumber2(),Operator.MULTIPLYBY)) {
                break;
            }
            if (apply(pair.getNumber1(),pair.getNumber2(),Operator.DIVIDEBY)) {
                break;
            }
        }
    }

    /**
     * Pair puts the larger value first, so a >= b holds throughout these checks.
     */
    private boolean apply(Number number1, Number number2, Operator operator){
        int a = number1.getTheInteger();
        int b = number2.getTheInteger();
        boolean apply = true;
        switch(operator){
            case PLUS:
                // Skips adding zero, and skips adding when either operand came from a subtraction.
                if (a==0 || b==0 || number1.getParentOperator()==Operator.MINUS || number2.getParentOperator()==Operator.MINUS) {
                    apply=false;
                }
                break;
            case MINUS:
                // Rejects zero or negative results and a difference equal to b, e.g. 8-4=4, which
                // only gives back b.
                if (b==0 || b >= a || a==b*2) {
                    apply=false;
                }
                break;
            case MULTIPLYBY:
                // Multiplying by 1 yields nothing new; products of a quotient are also skipped.
                if (a==1 || b==1 || number1.getParentOperator()==Operator.DIVIDEBY || number2.getParentOperator()==Operator.DIVIDEBY) {
                    apply=false;
                }
                break;
            case DIVIDEBY:
                // Only exact division passes; dividing by 1 and a quotient equal to the divisor,
                // e.g. 9/3=3, are skipped.
                if (b==1 || a%b !=0 || a==b*b) {
                    apply=false;
                }
                break;
        }

        if(apply){
            Number nextNumber = new Number(number1, number2, operator);
            // A hit is stored only if no structurally equal solution is already present, and it
            // returns true without searching deeper.
            if (nextNumber.isSolution()) {
                if (!foundSolutions.contains(nextNumber))foundSolutions.add(nextNumber);
                return true; //break the cycle when a solution is found

            }
            else if (isBestApproach(nextNumber)) {
                bestApproach=nextNumber;
            }

            // Each child has one fewer number than its parent, which bounds the recursion by the
            // list size.
            Node nextNode = generateChild(number1, number2, nextNumber);
            nextNode.calculate();
        }else {
            return false;
        }
        return false;
    }

    /**
     * Removal uses Number.equals, which for leaves compares values, so the first element equal to
     * each operand is removed.
     */
    private Node generateChild(Number number1, Number number2, Number number3) {
        Node retorno = new Node(this.numberList);
        retorno.remove(number1);
        retorno.remove(number2);
        retorno.add(number3);
        return retorno;
    }

    /**
     * The distance to the target decides, and ties go to the candidate with the smaller depth. For
     * example, with a target of 100 and a best of 95 (distance 5), a candidate of 103 (distance 3)
     * wins.
     */
    private static boolean isBestApproach(Number candidate) {
        int oldNearness = bestApproach.getTheInteger();
        int currentNearness = candidate.getTheInteger();

        if (oldNearness == 0) return true;

        int a, b;
        a = Math.abs(MainActivity.TARGET - oldNearness);
        b = Math.abs(MainActivity.TARGET - currentNearness);
        if (a>b) return true;
        else if (a==b) return bestApproach.getDepth() > candidate.getDepth();
        else return false;
    }

    private void remove(Number remove) {
        numberList.remove(remove);
        Collections.sort(numberList);
    }

    private void add(Number add) {
        numberList.add(add);
        Collections.sort(numberList);
    }

    /**
     * Returns the static list that is shared by every node.
     */
    public ArrayList<Number> getFoundSolutions() {
        return foundSolutions;
    }

    public static Number getBestApproach() {
        return bestApproach;
    }
}
