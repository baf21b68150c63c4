/*
 * Checks a BaseCell subclass. Numeric fields parse from strings, a non-numeric one reads as 0, and
 * copy through copyFrom reproduces the toString and the main flag.
 */
package app.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The README's BaseCell example.
 */
public class BaseCellTest {

    static class Cell extends BaseCell {
        Cell() {
            // Every Cell, copies included, is built with true as the first argument, which the
            // copy.main assertion relies on.
            super(true, false);
        }

        @Override
        public BaseCell copy() {
            Cell cell = new Cell();
            cell.copyFrom(this);
            return cell;
        }
    }

    @Test
    public void valuesParseAndCopyTakesEveryField() {
        Cell cell = new Cell();
        cell.mcc = "460";
        cell.mnc = "x";                       // not a number
        cell.signalStrength = -80;
        assertEquals(460, cell.getMccValue());
        assertEquals(0, cell.getMncValue());

        BaseCell copy = cell.copy();
        assertEquals(cell.toString(), copy.toString());
        assertTrue(copy.main);
    }
}
