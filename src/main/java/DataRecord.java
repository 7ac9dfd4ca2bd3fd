/**
 * Holds four coordinates, two line counters, flags and sixteen string slots.
 */
final class DataRecord
{
	int		startX;
	int		startY;
	int		endX;
	int		endY;
	int		lineCount;
	int		lineHeight;
	byte	flags;
	String	lines[]		= new String[16];
}
