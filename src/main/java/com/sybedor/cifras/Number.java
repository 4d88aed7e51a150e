/*
 * Represents a value in an expression tree. A leaf holds a starting integer, while a derived value
 * keeps its two operands and operator and computes its value once, at construction. Depth counts
 * the operations used, toStringSolution prints the steps in order, and equals compares how a value
 * was built rather than the value alone. compareTo orders by value so lists can be sorted.
 */
package com.sybedor.cifras;

import java.util.Comparator;

public class Number implements Comparable<Number> {

    public static final Comparator<Number> CompareTheInteger = Comparator.comparingInt(num -> num.theInteger);

    public static final Comparator<Number> CompareDepth = Comparator.comparingInt(Number::getDepth);

    private int theInteger;
    private final Number greaterParentNumber;
    private final Number lesserParentNumber;
    private final Operator parentOperator;

    public Number(int theInteger) {
        this.theInteger = theInteger;
        greaterParentNumber = null;
        lesserParentNumber = null;
        parentOperator = null;
    }

    /**
     * number1 is expected to be the larger operand; minus and divide compute number1 op number2,
     * and division is integer division.
     */
    public Number(Number number1, Number number2, Operator operator) {
        this.greaterParentNumber = number1;
        this.lesserParentNumber = number2;
        this.parentOperator = operator;
        int a = number1.theInteger;
        int b = number2.theInteger;
        switch(operator){
            case PLUS:      this.theInteger = a+b;break;
            case MINUS:     this.theInteger = a-b;break;
            case DIVIDEBY:  this.theInteger = a/b;break;
            case MULTIPLYBY:this.theInteger = a*b;break;
        }
    }

    public int getTheInteger() {
        return theInteger;
    }

    public void setTheInteger(int theInteger) {
        this.theInteger = theInteger;
    }


    //Profundidad del elemento en el arbol
    public int getDepth() {
        // Counts all operations in the tree, not its height: (2+3)*4 has depth 2, and (2+3)*(4+5)
        // has depth 3.
        if (greaterParentNumber == null && lesserParentNumber==null) return 0;
        int profundidadGE = greaterParentNumber == null ? 0 : greaterParentNumber.getDepth();
        int profundidadLE = lesserParentNumber == null ? 0 : lesserParentNumber.getDepth();
        return profundidadGE + profundidadLE + 1;
    }

    @Override
    public String toString() {
        return Integer.toString(theInteger);
    }

    /**
     * Post-order: the steps that built each operand come first, then one line for this step; a
     * leaf contributes nothing.
     */
    public String toStringSolution() {
        StringBuilder builder = new StringBuilder();
        if (this.parentOperator == null) return "";
        else {
            String greaterSolution = greaterParentNumber.toStringSolution();
            String lesserSolution = lesserParentNumber.toStringSolution();
            String line = greaterParentNumber + " " + parentOperator + " " + lesserParentNumber + " = " + theInteger;
            builder.append(greaterSolution).append(lesserSolution).append(line).append("\n");
            return builder.toString();
        }

    }

    public boolean isSolution() {
        return theInteger == MainActivity.TARGET;
    }

    public Operator getParentOperator() {
        return parentOperator;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Number number = (Number) object;
        // The depth check rejects different shapes early; leaves then compare by value, and inner
        // nodes compare by operator and both operands recursively, so 2+3 and 1+4 are unequal
        // although both equal 5.
        if (number.getDepth()!=this.getDepth()) return false;
        if (this.getDepth()==0) return this.theInteger == number.theInteger;
        if (this.parentOperator!=number.parentOperator) return false;
        return this.greaterParentNumber.equals(number.greaterParentNumber) && this.lesserParentNumber.equals(number.lesserParentNumber);
    }

    @Override
    public int compareTo(Number o) {
        // Gives an ascending order of theInteger.
        return this.theInteger-o.theInteger;
    }
}
