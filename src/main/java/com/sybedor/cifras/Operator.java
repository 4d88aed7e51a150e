package com.sybedor.cifras;

/**
 * The four operations of the search. toString gives the sign printed in a step line.
 */
public enum Operator {
    PLUS("+"), MINUS("-"), MULTIPLYBY("x"), DIVIDEBY("/");

    private final String sign;

    Operator(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return sign;
    }
}
