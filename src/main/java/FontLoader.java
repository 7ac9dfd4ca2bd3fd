import javax.microedition.lcdui.Graphics;

/**
 * Draws text with the device's own font.
 */
final class FontLoader
{
	private static FontLoader	instance;

	/**
	 * Creates the one shared instance on first call; the null check is not synchronized.
	 */
	static FontLoader getInstance()
	{
		if (instance == null)
			instance = new FontLoader();
		return instance;
	}

	// White, so the text shows on the black screens it is drawn on.
	void drawString(Graphics g, String s, int x, int y, int anchor)
	{
		g.setColor(0xFFFFFF);
		g.drawString(s, x, y, anchor);
	}
}
