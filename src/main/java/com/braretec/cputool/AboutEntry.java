package com.braretec.cputool;

/**
 * Plain holder for one About row, filled in by the constructor.
 */
final class AboutEntry
{
    final AboutActivity outerActivity;
    public int index;
    public int count;
    String title;
    String summary;

    AboutEntry(AboutActivity activity, int index, int count, String title, String summary)
    {
        this.outerActivity = activity;
        this.index = index;
        this.count = count;
        this.title = title;
        this.summary = summary;
    }
}
