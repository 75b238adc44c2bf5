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
		time = ticks * 10L;
		current = false;
	}

	@Override
	public final Object clone()
    {
        Object obj1;
        try
        {
            obj1 = super.clone();
        }
        catch(Exception e)
        {
            obj1 = null;
        }
        return obj1;
    }

	@Override
	public final int compareTo(Object obj) {
		CpuStateEntry cpustateentry = (CpuStateEntry) obj;
		Long long1 = new Long(frequency);
		Long long2 = new Long(cpustateentry.frequency);
		return long1.compareTo(long2);
	}
}
