/*
 * Holds one process-wide precision setting of 12 significant digits with half-even rounding, and
 * derives from it the largest value that has that many digits.
 */
package app.format;


import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Using global precision configuration.
 */
public final class PrecisionConfig {

    public static final PrecisionConfig INSTANCE = new PrecisionConfig();

    public int precision = 12;
    public BigDecimal maxValue;

    public int digits;
    public RoundingMode roundingMode = RoundingMode.HALF_EVEN;
    /**
     * The context is built from the field values at construction. Later changes to precision or
     * roundingMode do not update it, and maxValue only follows them if initMaxValue is called
     * again.
     */
    public MathContext mathContext = new MathContext(precision, roundingMode);

    public PrecisionConfig() {
        super();
        this.initMaxValue();
        this.initMinValue();
    }

    /**
     * Singleton.
     */
    public static synchronized PrecisionConfig getInstance(){
        return INSTANCE;
    }

    public final void initMinValue() {
        String tmp = "0.";
        for (int i = 0; i < precision - 1; i++) {
            tmp = Strings.concat(tmp,  "0");
        }
        tmp = Strings.concat(tmp, "1");
        BigDecimal minValue = new BigDecimal(tmp);
    }

    public final void initMaxValue() {
        String tmp = "";
        // With precision 12 the loop appends twelve nines, so maxValue becomes 999999999999.
        for (int i = 0; i < precision; i++) {
            tmp = Strings.concat(tmp, "9");
        }
        this.maxValue = new BigDecimal(tmp);
    }
}
