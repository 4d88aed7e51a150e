/*
 * Holds two numbers ordered so that number1's value is at least number2's; when the values are
 * equal, the second constructor argument comes first.
 */
package com.sybedor.cifras;

public class Pair {
    private final Number number1;
    private final Number number2;

    public Number getNumber1() {
        return number1;
    }

    public Number getNumber2() {
        return number2;
    }

    public Pair(Number number1, Number number2) {
        if(number1.getTheInteger() > number2.getTheInteger()){
            this.number1 = number1;
            this.number2 = number2;
        }else {
            this.number1 = number2;
            this.number2 = number1;
        }
    }
}
