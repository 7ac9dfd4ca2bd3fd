/**
 * Holds two ints, a selected index and scroll offset, both starting at zero.
 */
final class Menu
{
	int	selectedIndex;
	int	scrollOffset;
}
