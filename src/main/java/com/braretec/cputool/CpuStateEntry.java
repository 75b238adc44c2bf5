/*
 * One row of the CPU list, holding a frequency, its time in milliseconds, percent values, a
 * current flag and the RowType that decides its layout. Rows can be copied with clone and sorted
 * by frequency.
 */
package com.braretec.cputool;

public final class CpuStateEntry implements Cloneable, Comparable {
	long frequency;
	long time;
	long growth;
	public RowType type;
	int percent;
	boolean current;
	int wholePercent;

	public CpuStateEntry() {
		type = RowType.None;
		current = false;
	}

	public CpuStateEntry(long frequency, long ticks) {
		type = RowType.CPUTime;
		this.frequency = frequency;
		// Ticks are multiplied by 10, so 150 ticks are stored as 1500 ms.
		time = ticks * 10L;
		current = false;
	}

	@Override
	public final Object clone()
    {
        try
        {
            // Shallow copy of all fields; on failure null is returned.
            return super.clone();
        }
        catch(Exception e)
        {
            return null;
        }
    }

	@Override
	public final int compareTo(Object obj) {
		CpuStateEntry other = (CpuStateEntry) obj;
		// Sorts rows in ascending order of frequency only.
		return Long.compare(frequency, other.frequency);
	}
}
