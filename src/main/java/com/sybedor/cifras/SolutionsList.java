/*
 * A list of solution numbers whose contains compares through Number.equals, that is, by how each
 * value was built, and returns false for null.
 */
package com.sybedor.cifras;

import java.util.ArrayList;

public class SolutionsList extends ArrayList<Number> {

    public boolean contains(Number number) {
        if (number==null) return false;
        if (super.contains(number)) return true;
        for (Number thisNum : this) {
            if (thisNum.equals(number)) {
                return true;
            }
        }
        return false;
    }
}
