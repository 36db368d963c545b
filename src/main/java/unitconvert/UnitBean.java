package unitconvert;

import unittype.UnitType;

/**
 * One row of the unit converter: a unit and the value shown for it.
 */
public class UnitBean {
    public final UnitType.Unit unit;
    /**
     * Kept as text as it is shown; the unit itself never changes.
     */
    public String value;

    public UnitBean(UnitType.Unit unit, String value) {
        this.unit = unit;
        this.value = value;
    }
}
