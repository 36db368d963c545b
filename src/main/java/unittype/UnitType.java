package unittype;

/**
 * The kinds of unit the converter knows, in the order of their titles in UnitConvertActivity.
 * Each unit converts to its type's base unit as base = value × factor + offset.
 */
public enum UnitType {
    /**
     * Base is the metre: 1 mi = 1609.344 m, so 2 mi shows as 3218.688 m.
     */
    LENGTH(new Unit("千米", "km", 1000), new Unit("米", "m", 1), new Unit("分米", "dm", 0.1), new Unit("厘米", "cm", 0.01),
            new Unit("毫米", "mm", 0.001), new Unit("英里", "mi", 1609.344), new Unit("英尺", "ft", 0.3048), new Unit("英寸", "in", 0.0254)),
    /**
     * Base is the square metre; 亩 is 10000 / 15 ≈ 666.67 m².
     */
    AREA(new Unit("平方千米", "km²", 1e6), new Unit("公顷", "ha", 1e4), new Unit("平方米", "m²", 1), new Unit("平方厘米", "cm²", 1e-4),
            new Unit("亩", "亩", 10000 / 15.0)),
    /**
     * Base is m/s: 36 km/h × (1 / 3.6) = 10 m/s.
     */
    SPEED(new Unit("米/秒", "m/s", 1), new Unit("千米/时", "km/h", 1 / 3.6), new Unit("英里/时", "mph", 0.44704), new Unit("节", "kn", 1852 / 3600.0)),
    TIME(new Unit("天", "d", 86400), new Unit("小时", "h", 3600), new Unit("分钟", "min", 60), new Unit("秒", "s", 1),
            new Unit("毫秒", "ms", 0.001)),
    POWER(new Unit("千瓦", "kW", 1000), new Unit("瓦", "W", 1), new Unit("马力", "hp", 735.49875)),
    WORK(new Unit("焦耳", "J", 1), new Unit("千焦", "kJ", 1000), new Unit("卡", "cal", 4.1868), new Unit("千瓦时", "kWh", 3.6e6)),
    POWER_DENSITY(new Unit("瓦/平方米", "W/m²", 1), new Unit("千瓦/平方米", "kW/m²", 1000), new Unit("瓦/平方厘米", "W/cm²", 1e4)),
    CURRENT(new Unit("安", "A", 1), new Unit("毫安", "mA", 0.001), new Unit("千安", "kA", 1000)),
    /**
     * 4186.8 J per kcal over 3600 s: 1 kcal/(h·m²) ≈ 1.163 W/m².
     */
    THERMAL_RADIATION(new Unit("瓦/平方米", "W/m²", 1), new Unit("千卡/(时·平方米)", "kcal/(h·m²)", 4186.8 / 3600)),
    ILLUMINANCE(new Unit("勒克斯", "lx", 1), new Unit("辐透", "ph", 1e4), new Unit("英尺烛光", "fc", 10.763910417)),
    /**
     * Base is the kilogram; 斤 is 0.5 kg.
     */
    WEIGHT(new Unit("吨", "t", 1000), new Unit("千克", "kg", 1), new Unit("克", "g", 0.001), new Unit("斤", "斤", 0.5),
            new Unit("磅", "lb", 0.45359237)),
    VOLTAGE(new Unit("千伏", "kV", 1000), new Unit("伏", "V", 1), new Unit("毫伏", "mV", 0.001)),
    VOLUME(new Unit("立方米", "m³", 1), new Unit("升", "L", 0.001), new Unit("毫升", "mL", 1e-6), new Unit("加仑", "gal", 0.003785411784)),
    /**
     * Base is the kelvin, using offsets. 100 ℉ becomes 100 × 5/9 + 273.15 − 160/9 ≈ 310.93 K,
     * which is 37.78 ℃.
     */
    TEMPERATURE(new Unit("摄氏度", "℃", 1, 273.15), new Unit("华氏度", "℉", 5 / 9.0, 273.15 - 160 / 9.0), new Unit("开尔文", "K", 1, 0));

    public final Unit[] units;

    UnitType(Unit... units) {
        this.units = units;
    }

    /** One unit: its name, its symbol and how it converts to the type's base unit. */
    public static class Unit {
        public final String name;
        public final String symbol;
        public final double factor;
        public final double offset;

        public Unit(String name, String symbol, double factor, double offset) {
            this.name = name;
            this.symbol = symbol;
            this.factor = factor;
            this.offset = offset;
        }

        public Unit(String name, String symbol, double factor) {
            this(name, symbol, factor, 0);
        }

        /** The value in this unit of {@code value} in unit {@code from}. */
        public double convert(double value, Unit from) {
            // Goes through the base unit: 5 km to m is (5 × 1000 + 0 − 0) / 1 = 5000. The factor
            // must not be zero, and only temperature has offsets.
            return (value * from.factor + from.offset - offset) / factor;
        }
    }
}
