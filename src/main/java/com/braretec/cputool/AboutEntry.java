package com.braretec.cputool;

/**
 * Plain holder for one "#url|Text" link marker in the About text, filled in by the constructor.
 */
final class AboutEntry
{
    final AboutActivity outerActivity;
    public int start;
    public int end;
    String url;
    String text;

    AboutEntry(AboutActivity activity, int start, int end, String url, String text)
    {
        this.outerActivity = activity;
        this.start = start;
        this.end = end;
        this.url = url;
        this.text = text;
    }
}
