/*
 * Device series levels, each carrying its number from 0 (invalid) through 5.
 */
package unnamed;

public enum DeviceSeries {
    INVALID_SERIES(0),
    UNKNOWN(1),
    SERIES2(2),
    SERIES3(3),
    SERIES4(4),
    SERIES5(5);
    
    private int seriesNumber;

    DeviceSeries(int i) {
        this.seriesNumber = i;
    }
}
