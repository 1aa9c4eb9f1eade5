/*
 * Holds a piece of text with start and end offsets and a match range, and exposes the text as a
 * CharSequence. length, charAt, subSequence and toString all work on the text alone, so their
 * indices count from 0 within it, not from start.
 */
package unnamed;

public class TextSegment implements CharSequence
{
    /**
     * -1 marks unset offsets for the no-argument constructor. That constructor also leaves the
     * text empty, so length() returns 0.
     */
    private int start = -1;
    private int end = -1;
    private String text = "";

    /**
     * Set only by the five-argument constructor.
     */
    private int matchStart = -1;
    private int matchEnd = -1;

    public TextSegment()
    {
        super();
    }


    public TextSegment(int start, int end, String text, int matchStart, int matchEnd)
    {
        super();
        this.start = start;
        this.end = end;
        this.text = text;
        this.matchStart = matchStart;
        this.matchEnd = matchEnd;
    }


    public int getStart()
    {
        return start;
    }


    public int getEnd()
    {
        return end;
    }


    public String getText()
    {
        return text;
    }


    /*
     * @see java.lang.CharSequence#length()
     */
    @Override
    public int length()
    {
        // A null text passed to the five-argument constructor makes this and the other
        // CharSequence methods throw NullPointerException.
        return getText().length();
    }


    /*
     * @see java.lang.CharSequence#charAt(int)
     */
    @Override
    public char charAt(int index)
    {
        return getText().charAt(index);
    }


    /*
     * @see java.lang.CharSequence#subSequence(int, int)
     */
    @Override
    public CharSequence subSequence(int start, int end)
    {
        return getText().subSequence(start, end);
    }


    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return getText();
    }
}
