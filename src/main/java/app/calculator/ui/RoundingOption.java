/*
 * Maps each integer code from 0 to 4 to a java.math.RoundingMode, so a stored code can select a
 * rounding mode.
 */
package app.calculator.ui;

import java.math.RoundingMode;

/**
 * enum of rounding options to java.math.RoundingMode.
 * */
public enum RoundingOption {
    ROUND_HALF_EVEN(0, RoundingMode.HALF_EVEN),
    ROUND_DOWN(1,RoundingMode.DOWN),
    ROUND_UP(2, RoundingMode.UP),
    ROUND_HALF_UP(3,RoundingMode.HALF_UP),
    ROUND_HALF_DOWN(4,RoundingMode.HALF_DOWN);
    public final RoundingMode roundingMode;
    public final int code;
    RoundingOption(int code, RoundingMode roundingMode){
        this.code = code;
        this.roundingMode = roundingMode;
    }
}
