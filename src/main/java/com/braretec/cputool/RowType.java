/*
 * Kinds of rows in the CPU list, each with a fixed integer code.
 */
package com.braretec.cputool;

enum RowType {
	None(0),
	CPUTime(1),
	CPUTimeOther(2),
	Header(5),
	Info(6),
	OPTIONS(7);

	private final int code;

	private RowType(int code)
    {
        this.code = code;
    }
}
